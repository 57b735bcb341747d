/*
 * Exercises GameWorld, InputHandler and CloudHandler on a headless app whose preferences sit in a
 * temporary folder. Each test starts from cleared preferences and a world with midpoint 102 whose
 * first gap is moved under the bird, then steps updateWorld with chosen times and checks bird
 * position, cloud count and y, gap width, score and the stored high score. GameScreenTest reuses
 * startApp and stopApp.
 */
package com.me.screenHelpers;

import static org.junit.Assert.*;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.me.Tools.InputHandler;
import com.me.characters.Bird;
import com.me.characters.Cloud;
import com.me.characters.CloudHandler;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameWorldTest {

	// Joined as GameScreen does for a 408 x 612 window: midpoint 102, the bird at x 57, y 133.5
	static HeadlessApplication app;
	static String prefsDir;
	GameWorld world;
	InputHandler input;
	Cloud first;

	@BeforeClass
	public static void startApp() throws Exception {
		// Preferences are External files (under the home folder): point them at a temporary folder
		Path home = Paths.get(System.getProperty("user.home")).toRealPath();
		// The preferences directory is read relative to the home folder; both paths are made real
		// first so relativize sees matching prefixes.
		prefsDir = home.relativize(Files.createTempDirectory("birdseye").toRealPath()).toString();
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = prefsDir;
		app = new HeadlessApplication(new ApplicationAdapter() {}, config);
	}

	@AfterClass
	public static void stopApp() {
		app.exit();
	}

	@Before
	public void newWorld() {
		// Without this a high score saved by an earlier test would carry over.
		Gdx.app.getPreferences("BirdsEye").clear();
		world = new GameWorld(102);
		// With width 408, touches at x below 204 push left.
		input = new InputHandler(world.getBird(), 408, world);
		first = world.getClouds().getFirst();
		setGap(first, 45); // The bird (57 .. 79) flies through this gap
		world.active = true; // The opening screen's touch
	}

	void setGap(Cloud c, float x) {
		// Both edges move together so x2 stays x + width.
		c.x = x;
		c.x2 = x + c.width;
	}

	@Test
	public void touchOnEachHalfPushesTheBirdThatWay() {
		assertTrue(input.touchDown(300, 100, 0, 0));
		world.updateWorld(.1f);
		world.updateWorld(.1f);
		// These expect 50 units per second: 57 + 50 * .2 = 67 to the right, 57 - 50 * .1 = 52 to
		// the left.
		assertEquals(67, world.getBird().pos.x, .01f);

		// Called directly to start the second half from a fresh world.
		newWorld();
		input.touchDown(100, 100, 0, 0);
		world.updateWorld(.1f);
		assertEquals(52, world.getBird().pos.x, .01f);
	}

	@Test
	public void noTouchMovesTheBirdWhileTheWorldIsNotActive() {
		world.active = false;
		assertFalse(input.touchDown(300, 100, 0, 0));
		world.updateWorld(.1f);
		world.active = true;
		world.updateWorld(.1f);
		// The refused touch leaves the bird at 57 even after the world is active again.
		assertEquals(57, world.getBird().pos.x, .01f);
	}

	@Test
	public void birdStaysWithinTheWorld() {
		Bird bird = world.getBird();
		for (int i = 0; i < 3; i++) input.touchDown(300, 100, 0, 0);
		world.updateWorld(1);
		// Three pushes over a whole second would carry the bird past the 136-wide world, so it
		// stops at the edge.
		assertEquals(136 - bird.width, bird.pos.x, .01f);

		newWorld();
		for (int i = 0; i < 3; i++) input.touchDown(100, 100, 0, 0);
		world.updateWorld(1);
		assertEquals(0, world.getBird().pos.x, .01f);
	}

	@Test
	public void cloudsFallAndANewOneComesPastTheMidpoint() {
		world.updateWorld(1);
		// Clouds fall 100 per second; after .05 s more the first is at 105, past midpoint 102, and
		// a new cloud starts at y 0.
		assertEquals(100, first.y, .01f);
		assertEquals(1, world.getClouds().size());
		world.updateWorld(.05f);
		assertEquals(2, world.getClouds().size());
		assertEquals(0, world.getClouds().getLast().y, .01f);
	}

	@Test
	public void eachNewGapIsOneNarrowerDownTo28() {
		CloudHandler handler = new CloudHandler(102, world.getBird());
		for (int i = 0; i < 30; i++) {
			Cloud c = handler.handle(new LinkedList<Cloud>(), 0).getLast();
			// Width 50 - i floored at 28: i = 0 gives 50, i = 22 and later give 28.
			assertEquals(Math.max(50 - i, 28), c.width, 0);
		}
	}

	@Test
	public void cloudPastTheBottomIsDropped() {
		LinkedList<Cloud> clouds = new LinkedList<Cloud>();
		clouds.add(first);
		// 205 is below the 204-high world.
		first.y = 205;
		new CloudHandler(102, world.getBird()).handle(clouds, .02f);
		assertFalse(clouds.contains(first));
	}

	@Test
	public void passingAGapScoresAndKeepsTheHighScore() {
		world.updateWorld(1.3f);
		world.updateWorld(.1f);
		assertTrue(world.active);
		assertEquals(1, world.getScore());
		// A new world reads the saved high score, and the preferences file holds it too.
		assertEquals(1, new GameWorld(102).getHighScore());
		assertEquals(1, new HeadlessPreferences("BirdsEye", prefsDir).getInteger("highScore"));
	}

	@Test
	public void hittingACloudEndsTheGameAndResetStartsAgain() {
		setGap(first, 0);
		input.touchDown(300, 100, 0, 0);
		world.updateWorld(1.32f);
		world.updateWorld(.01f);
		assertFalse(world.active);
		assertEquals(0, world.getScore());

		// Reset must restore the bird's start position, zero the score and empty the clouds.
		world.reset();
		assertTrue(world.active);
		assertEquals(0, world.getScore());
		assertEquals(57, world.getBird().pos.x, .01f);
		assertEquals(133.5f, world.getBird().pos.y, .01f);
		assertTrue(world.getClouds().isEmpty());
	}
}
