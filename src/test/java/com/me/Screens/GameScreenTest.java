/*
 * Runs GameScreen frame by frame on the headless app that GameWorldTest starts, with Gdx.graphics,
 * Gdx.gl and Gdx.input replaced by dynamic proxies. Touch state lives in two static fields that
 * the input proxy reads and that frame() updates before each render. The tests check that the
 * opening and game-over frames create no textures, and that a touch held through the bird's death
 * must be released and pressed again before a new game starts.
 */
package com.me.Screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.me.screenHelpers.GameWorldTest;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameScreenTest {

	static int texturesMade;
	static boolean touched, justTouched;
	GameScreen screen;

	@BeforeClass
	public static void startApp() throws Exception {
		// The graphics proxy below wraps the headless Gdx.graphics, so that app must exist first.
		GameWorldTest.startApp();
		// A 408 x 612 window, a GL that draws nothing and counts the textures made, and a screen the test touches
		Graphics graphics = Gdx.graphics;
		// Only the window size is overridden; every other call goes to the wrapped headless
		// graphics.
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class[] {Graphics.class}, (proxy, method, args) ->
			method.getName().equals("getWidth") ? 408 : method.getName().equals("getHeight") ? 612 : method.invoke(graphics, args));
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] {GL20.class}, (proxy, method, args) -> {
			if (method.getName().equals("glGenTexture")) texturesMade++;
			// Compile and link status queries report 1, so shader programs built on this GL pass
			// their checks.
			if (method.getName().matches("glGet(Shader|Program)iv")) ((IntBuffer) args[2]).put(0, (int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS ? 1 : 0);
			// Every int-returning call gives 1, so generated ids are nonzero.
			return method.getReturnType() == int.class ? 1 : null;
		});
		Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class[] {Input.class}, (proxy, method, args) ->
			method.getName().equals("isTouched") ? (Object) touched : method.getName().equals("justTouched") ? justTouched : null);
	}

	@AfterClass
	public static void stopApp() {
		GameWorldTest.stopApp();
	}

	@Before
	public void newScreen() {
		// The fields are static and outlive each test, so they are cleared here.
		touched = justTouched = false;
		screen = new GameScreen();
	}

	// One frame with the screen touched or not
	void frame(boolean touch) {
		// True only on the first touched frame after an untouched one: frame(true), frame(true)
		// gives true, then false.
		justTouched = touch && !touched;
		touched = touch;
		screen.render(.01f);
	}

	@Test
	public void openingAndGameOverScreensLoadNoTexturePerFrame() {
		// The counter adds up across tests, so compare against a snapshot.
		int made = texturesMade;
		frame(false);
		frame(true); // Start
		screen.world.active = false; // The bird hits a cloud
		frame(false);
		frame(false);
		assertTrue(screen.end);
		assertEquals(made, texturesMade);
	}

	@Test
	public void touchHeldWhenTheBirdDiesLeavesGameOverUpUntilTheNextTouch() {
		frame(true); // Start, and steer with the touch held
		frame(true);
		screen.world.active = false; // The bird hits a cloud
		// A held touch keeps justTouched false, so these frames must not restart the game.
		frame(true);
		frame(true);
		assertTrue(screen.end);
		assertFalse(screen.world.active);

		frame(false);
		// Release then press makes justTouched true, which starts a new game.
		frame(true);
		assertTrue(screen.middle);
		assertTrue(screen.world.active);
	}
}
