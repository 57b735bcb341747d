package com.me.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.me.Tools.InputHandler;
import com.me.screenHelpers.GameRenderer;
import com.me.screenHelpers.GameWorld;

/**
 * Drives three phases, start, middle and end, with exactly one of these flags true at a time.
 */
public class GameScreen implements Screen {

	boolean start = true;
	boolean middle = false;
	boolean end = false;

	GameWorld world;
	GameRenderer renderer;

	public GameScreen() {
		float screenWidth = Gdx.graphics.getWidth(); // Get screen dimensions
		float screenHeight = Gdx.graphics.getHeight();
		
		float gameWidth = 136;
		// Half the world height, in world units, for a world 136 units wide at the device's aspect
		// ratio. For example, on a 1080x1920 screen: 1920 / (1080 / 136) = 241.8, halved and
		// truncated gives 120.
		int midPointY = (int) (screenHeight / (screenWidth / gameWidth) / 2); // The world (not camera) should be the same ratio as the device.

		world = new GameWorld(midPointY); // Create the world.
		renderer = new GameRenderer(world); // Create the renderer.
		Gdx.input.setInputProcessor(new InputHandler(world.getBird(), screenWidth, world)); // Set the InputProcessor to the InputHandler, pass it the bird, screen width and GameWorld.
	}

	@Override
	public void render(float delta) {
		// This runs in every phase. The bird and clouds only move while world.active is true, so
		// the opening and ending screens show a still scene.
		world.updateWorld(delta); // Update the world. Note how this is at the beginning

		if(start) {
			renderer.opening(); // Render the opening screen instructions.
			if(Gdx.input.isTouched()) { // If the user has touched the screen.
				// Both scroll positions go back to the left edge, so the next text screen starts
				// from there.
				renderer.strX = 0; // Reset the scrolling text's x position to 0.
				renderer.toX = 0; // Reset the scrolling text's x position to 0.
				start = false; // This is so the user does not touch the screen again here.
				middle = true; // By this loop, the user is now ready to play the actual game.
				world.active = true; // Sets the GameWorld's active boolean to true. This will start the game.
			}
		} else if(middle) { // The middle is where the user playing now.
			renderer.render(); // Render the game world.
			if (!world.active) { // If the GameWorld's active boolean registers false, we died.
				middle = false; // Thus, we must be done playing this game.
				end = true; // It is now the end of the game. 
			}
		} else if(end){ // This is for when the GameWorld's active boolean is false - aka, we died.
			renderer.ending(); // Render the ending screen instructions.
			// justTouched fires only on the frame a touch begins, so a finger still held from play
			// does not restart the game at once.
			if(Gdx.input.justTouched()) { // If the user touches the screen.
				// reset() sets world.active to true itself.
				world.reset(); // Reset the GameWorld.
				end = false; // Now the user can't trigger this statement anymore, until they die again.
				middle = true; // Now, the user will see the game world again.
				renderer.toX = 0; // Reset the scrolling text's x position to 0.
				renderer.strX = 0; // Reset the scrolling text's x position to 0.
			}
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		world.dispose(); // Clear out GameWorld's garbage.
		renderer.dispose(); // Clear out GameRenderer's garbage.
		System.gc(); // Run the garbage collector.
	}



}
