package com.me.birdsEye;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class Main {

	//Desktop launcher: a window three times the 136 x 204 game world
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("BirdsEye");
		// GameScreenTest and GameWorldTest both assume this 408 x 612 window.
		config.setWindowedMode(408, 612);
		new Lwjgl3Application(new BirdsEye(), config);
	}
}
