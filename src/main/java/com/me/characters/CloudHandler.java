package com.me.characters;

import java.util.LinkedList;

public class CloudHandler {
	
	private int midpoint;
	private float delta;
	private boolean spawnable;
	
	public LinkedList<Cloud> myClouds;
	public Bird myBird;
	
	public int score;
	public int width = 50;
	
	private float speed;
	
	public CloudHandler(int midpoint, Bird bird){
		this.myBird = bird;
		this.midpoint = midpoint;
		speed = 100;
		score = 0;
	}

	/**
	 * Clears the list last passed to handle(), which GameWorld holds as its clouds. The next
	 * handle() then sees an empty list and spawns at once.
	 */
	public void reset(){
		myClouds.clear();
	}
	
	//Method to manage Clouds
	public LinkedList<Cloud> handle(LinkedList<Cloud> clouds, float deltaTime){
		// A new cloud is added only when no cloud is at or above the midpoint. An empty list
		// always spawns one.
		spawnable = true;
		myClouds = clouds;
		delta = deltaTime;
		Cloud c;
		for(int i=0; i<myClouds.size(); i++){
			c = myClouds.get(i);
			
			//Handling movement.
			c.y += speed*delta;
			myClouds.set(i, c);
			
			//Handling dynamic cloud spawning
			if(c.y <= midpoint){ //Means that it is not time to spawn a new cloud. Therefor, when spawnable is still true at the end of the loop, we know we have reached the next cloud.
				spawnable = false;
			}
			
			// y grows downward, so a larger y means the cloud has passed the bird. The scored flag
			// makes each cloud count once.
			if(c.y > myBird.pos.y && !c.scored){//Scoring, when the bird gets past a cloud
				c.scored = true;
				score ++;
			} 
			if(c.y >= midpoint*2+c.height){ //When the cloud has gone past the lower bounds of the device, remove it.
				myClouds.remove(i);
			}
		}
		
		if(spawnable){
			Cloud cloud = new Cloud(width);
			myClouds.add(cloud);
			// Each spawn narrows the gap by 1 unit, from 50 down to a floor of 28, which is
			// reached after 22 spawns.
			width -= 1;
			if(width < 28) width = 28;
		}
		
		return myClouds; //Return it to gameworld to enforce it
	}
}
