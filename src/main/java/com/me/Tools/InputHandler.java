package com.me.Tools;

import com.badlogic.gdx.InputAdapter;
import com.me.characters.Bird;
import com.me.screenHelpers.GameWorld;

public class InputHandler extends InputAdapter {

	private Bird myBird;
	private float screenWidth;
	private GameWorld myWorld;

	public InputHandler(Bird bird, float screenWidth, GameWorld world) {
		myBird = bird;
		this.screenWidth = screenWidth;
		myWorld = world;
	}

	//Push the bird toward the half of the screen that was touched, only while playing
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Returning false leaves the touch unhandled, so the bird gets no push while the world is
		// inactive.
		if(!myWorld.active){
			return false;
		}
		// screenX is in window pixels, so screenWidth must be the window width (408 in the tests),
		// not the 136-wide world.
		if(screenX < screenWidth / 2){
			myBird.leftPressed();
		}else{
			myBird.rightPressed();
		}
		return true;
	}
}
