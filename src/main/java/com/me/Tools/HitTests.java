/*
 * Reports whether the bird overlaps any cloud row while not fully inside that row's opening, which
 * runs from x to x2.
 */
package com.me.Tools;

import com.me.characters.Bird;
import com.me.characters.Cloud;

import java.util.LinkedList;

public class HitTests {


	private Bird myBird;
	private LinkedList<Cloud> myClouds;

	//Going to check if the player is colliding with an object
	public boolean died(Bird bird,LinkedList<Cloud> clouds){
		myBird = bird;
		myClouds = clouds;
		Cloud c;
		for(int i=0; i<myClouds.size(); i++){
			c = myClouds.get(i);
			// With bird height 5 and cloud height 2, the rows overlap when |c.y - pos.y| < 3.5.
			if(Math.abs(c.y - myBird.pos.y) < bird.height/2+c.height/2){
				if(myBird.pos.x <= c.x || myBird.pos.x+myBird.width >= c.x2){
					return true;
				}
			}

		}
		return false;
	}
}
