package com.me.characters;

import com.badlogic.gdx.math.Vector2;

public class Bird{

	public float height;
	public float width;
	public Vector2 pos;
	public Vector2 vel;
	public int frame;
	public float time;
	private boolean changed;
	private int midpoint;

	public Bird(int midpoint){
		width = 22;
		height = 5;
		
		//Starts at the center of the screen, y is changed based on the stage
		pos = new Vector2(68-width/2,midpoint-height/2+midpoint/3);
		vel = new Vector2(0,0);
		frame = 1;
		time = 0;
		changed = false;
		this.midpoint = midpoint;
	}
	
	public void reset(){
		pos = new Vector2(68-width/2, midpoint-height/2+midpoint/3);
		vel = new Vector2(0,0);
		frame = 1;
		time = 0;
		changed = false;
	}

	public void loop(float delta){
		pos.add(vel.cpy().scl(delta));
		
		//Left and right bounds of the screen
		if(pos.x < 0){
			pos.x = 0;
		}
		else if(pos.x > 136 - width){ // width of the game world
			pos.x = 136 - width;
		}
		
		//Switch images, limiting the refresh rate
		if(time > .01f && !changed){
			changed = true;
			if(frame < 6){
				frame ++;
			}
			else if(frame == 6){
				frame = 1;
			}	
		}
		else if(time > .01f){
			changed = false;
			time = 0;
		}
		time += delta;
	}
	
	//The acceleration is reset when you change direction
	public void rightPressed(){
		if(vel.x < 0){
			vel.x = 0;
		}else{
				vel.x += 50;
		}
		if(vel.x > 100){
			vel.x = 150;
		}
	}
	
	//The acceleration is reset when you change direction
	public void leftPressed(){
		if(vel.x > 0){
			vel.x = 0;
		}else{
			vel.x -= 50;
		}
		if(vel.x < -100){
			vel.x = -150;
		}
	}
}
