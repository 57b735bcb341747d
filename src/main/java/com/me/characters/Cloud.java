/*
 * A cloud row whose opening runs from a random x in [0, 80) to x2 = x + width.
 */
package com.me.characters;

public class Cloud {

	
	public float height;
	public float width;
	public float x;
	public float y;
	public float x2;
	public boolean scored;
	
	public Cloud(int width){
		this.width = width;
		height = 2;
		x = (float) (Math.random()*80);
		y = 0;
		x2 = x+width;
		scored = false;
	}
}
