package com.me.screenHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.me.Tools.HitTests;
import com.me.characters.Bird;
import com.me.characters.Cloud;
import com.me.characters.CloudHandler;

import java.util.LinkedList;

public class GameWorld {
	
	// The "game object" so to speak
	private Bird bird;
	private LinkedList<Cloud> clouds;
	
	private CloudHandler cloudHandler;
	private HitTests hittests;
	
	public int midpoint; // Stores the half point of the screen, useful for positioning
	public boolean active; // Will recognize when you've died
	
	/**
	 * Static, so every GameWorld shares it, and each new instance reassigns it.
	 */
	public static Preferences prefs;

	/**
	 * Starts inactive with one 50-wide cloud at y = 0, so the opening screen shows a single row.
	 */
	public GameWorld(int midpointY) {
		
		// Defining these instances
		midpoint = midpointY;
		active = false;
		bird = new Bird(midpointY);
		clouds = new LinkedList<Cloud>();
		cloudHandler = new CloudHandler(midpointY, bird);
		hittests = new HitTests();
		
		Cloud c = new Cloud(50);
		clouds.add(c);
		
		prefs = Gdx.app.getPreferences("BirdsEye"); // Get preferences, aka game data (score mostly)
		// This first-run default is written to disk only on the first flush, which happens on a
		// new high score.
		if(!prefs.contains("highScore")) prefs.putInteger("highScore", 0); // If this is running for the first time, there is no record of high score, so set it to zero.
		
		
	}
	
	//This method controls most movement.
	public void updateWorld(float delta) {
		// This is checked before movement and in every phase. Once false, active is set true again
		// only by GameScreen or by reset().
		if(hittests.died(bird, clouds)){ //This is where logic takes place in finding out if a player is hitting a collidable object.
			active = false;
		}
		if(active){ //If we are currently playing a game (that is, if we have not died)
			bird.loop(delta);
			clouds = cloudHandler.handle(clouds, delta);
		}
		
		// Compared every frame. A flush happens only when the record rises, so at most one write
		// per point gained.
		if(cloudHandler.score > prefs.getInteger("highScore")){ //Save the high score if beaten. 
			prefs.putInteger("highScore", cloudHandler.score);
			prefs.flush(); // Persist the preferences.
		}
	}

	public void dispose() {

	}

	public int getHighScore() {
		return prefs.getInteger("highScore");
	}
	
	public int getScore(){
		return cloudHandler.score;
	}
	
	/**
	 * Clearing the clouds lets the next update spawn a fresh 50-wide row.
	 */
	public void reset(){
		cloudHandler.width = 50;
		cloudHandler.score = 0;
		
		active = true; //Re-trigger this, we are starting back up the game!
		
		bird.reset(); //Reset position, etc. Every time a new game is started
		cloudHandler.reset();
	}
	

	public Bird getBird() {
		return bird;
	}
	
	public LinkedList<Cloud> getClouds() {
		return clouds;
	}

}
