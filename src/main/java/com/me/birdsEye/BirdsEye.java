package com.me.birdsEye;

import com.badlogic.gdx.Game;
import com.me.Screens.GameScreen;

/**
 * create() runs once the graphics context exists, which GameScreen's constructor needs to read the
 * screen size.
 */
public class BirdsEye extends Game{

	/*
	 * BirdsEye.java
	 * This is the main class, it initializes the game and sets the first screen.
	 */

	@Override
	public void create() {
		setScreen(new GameScreen()); // Initialize GameScreen by setting Game's screen field equal to another instance of GameScreen. 
	}
}
