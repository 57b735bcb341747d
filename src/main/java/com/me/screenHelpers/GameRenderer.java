/*
 * Draws the three phases of play, opening(), render() and ending(), with one y-down camera that is
 * 136 units wide and 204 tall. Each call reads the bird, the clouds and the scores from the
 * GameWorld, clears the screen and draws inside a single batch begin/end. The bird's frame number,
 * from 1 to 6, picks one of six textures. opening() and ending() also move the public strX and toX
 * text positions, which bounce between the world edges and which GameScreen sets to 0 when the
 * phase changes.
 */
package com.me.screenHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.me.characters.Cloud;

public class GameRenderer {

	private GameWorld myWorld;

	private OrthographicCamera cam;
	private SpriteBatch batch;

	// Game Objects.
	private Texture birdPic;
	/**
	 * Textures load while the object is being built, so construction needs the libGDX graphics
	 * context to be running already.
	 */
	private Texture birdPic1 = new Texture(
			Gdx.files.internal("data/bird1.png"));
	private Texture birdPic2 = new Texture(
			Gdx.files.internal("data/bird2.png"));
	private Texture birdPic3 = new Texture(
			Gdx.files.internal("data/bird3.png"));
	private Texture birdPic4 = new Texture(
			Gdx.files.internal("data/bird4.png"));
	private Texture birdPic5 = new Texture(
			Gdx.files.internal("data/bird5.png"));
	private Texture birdPic6 = new Texture(
			Gdx.files.internal("data/bird6.png"));
	/**
	 * Field initializers run from top to bottom, so this array must stay below the six textures or
	 * it would hold nulls.
	 */
	private Texture[] birdPics = { birdPic1, birdPic2, birdPic3, birdPic4,
			birdPic5, birdPic6 }; // The frames, loaded once

	// This text is the end and start text for scrolling
	public float toX = 55;
	public float strX = 40;
	/**
	 * These velocities are added once per call and are not scaled by delta, so the text moves at a
	 * speed tied to the frame rate.
	 */
	private float toVel = 2;
	private float strVel = 1;

	private String highscore;
	private String score;
	private BitmapFont font;

	private Texture cloudPic;
	private Texture cloudPic2;

	public GameRenderer(GameWorld world) {
		myWorld = world;

		cam = new OrthographicCamera();
		// y grows downward, so y = 0 is the top edge, where the scores are drawn.
		cam.setToOrtho(true, 136, 204);

		batch = new SpriteBatch();
		batch.setProjectionMatrix(cam.combined);

		font = new BitmapFont(Gdx.files.internal("data/text.fnt"));
		// The negative y scale turns the glyphs upright again under the y-down camera.
		font.getData().setScale(.25f, -.25f); // Flip it

		cloudPic = new Texture(Gdx.files.internal("data/cloud.png"));
		cloudPic2 = new Texture(Gdx.files.internal("data/cloud2.png"));

	}

	public void render() {

		// Figure out which animation frame to use
		switch (myWorld.getBird().frame) {
		case 1:
			birdPic = birdPic1;
			break;
		case 2:
			birdPic = birdPic2;
			break;
		case 3:
			birdPic = birdPic3;
			break;
		case 4:
			birdPic = birdPic4;
			break;
		case 5:
			birdPic = birdPic5;
			break;
		case 6:
			birdPic = birdPic6;
			break;
		}

		highscore =""+myWorld.getHighScore();
		score = ""+myWorld.getScore();

		Gdx.gl.glClearColor(0.4f, .698f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		// Centres the texture on the bird's 22-wide hitbox: a 30-wide texture is drawn at pos.x -
		// 4, because 30/2 - 22/2 = 4.
		batch.draw(birdPic, (myWorld.getBird().pos.x)
				- (birdPic.getWidth() / 2 - myWorld.getBird().width / 2),
				myWorld.getBird().pos.y - (birdPic.getHeight() / 4));

		for (Cloud c : myWorld.getClouds()) {
			// Each row is drawn as two pieces on either side of the opening, and each piece
			// reaches 2 units into it. With x = 30 and width 40, the left piece spans 0 to 32 and
			// the right piece spans 68 to 136.
			batch.draw(cloudPic, 0, (c.y - 35), c.x + 2, 40);
			batch.draw(cloudPic2, c.x2 - 2, (c.y - 35), 136 - (c.x + c.width)	+ 2, 40);
		}

		font.draw(batch, score, 0, 0); // Score
		font.draw(batch, "High: " + highscore, 66, 0); // High Score

		batch.end();

	}

	public void opening() {
		highscore = ""+myWorld.getHighScore();

		Gdx.gl.glClearColor(0.4f, .698f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		birdPic = birdPics[myWorld.getBird().frame - 1];

		batch.begin();
		batch.draw(birdPic, (myWorld.getBird().pos.x)
				- (birdPic.getWidth() / 2 - myWorld.getBird().width / 2),
				myWorld.getBird().pos.y - (birdPic.getHeight() / 4));
		font.draw(batch, "Touch", strX, myWorld.midpoint / 2);
		font.draw(batch, "to", toX, myWorld.midpoint / 2 + 20);
		font.draw(batch, "Start", strX, myWorld.midpoint / 2 + 40);
		font.draw(batch, "High: " + highscore, 37, myWorld.midpoint * 2 - 55);
		batch.end();

		toX += toVel; // Move the text
		strX += strVel;

		// The bounce check comes after the move, so the text can pass an edge by one step before
		// it turns back.
		if (toX + 20 > 136 || toX < 0) { // Screen bounds of the text
			toVel *= -1;
		}
		if ((strX < 0) || (strX + 50 > 136)) {
			strVel *= -1;
		}
	}

	public void ending(){
		
		highscore = ""+myWorld.getHighScore();
		score = ""+myWorld.getScore();

		Gdx.gl.glClearColor(0.4f, .698f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		birdPic = birdPics[myWorld.getBird().frame - 1];
		batch.begin();
		batch.draw(birdPic, (myWorld.getBird().pos.x)
				- (birdPic.getWidth() / 2 - myWorld.getBird().width / 2),
				myWorld.getBird().pos.y - (birdPic.getHeight() / 4));
		
		for (Cloud c : myWorld.getClouds()) {
			// Unlike render(), these pieces end exactly at x and x2, and they sit 30 units above y
			// instead of 35.
			batch.draw(cloudPic, 0, (c.y - 30), c.x, 40);
			batch.draw(cloudPic2, c.x2, (c.y - 30), 136 - (c.x + c.width), 40);
		}
		
		font.draw(batch, score, 10, 10); // Score
		font.draw(batch, "Game Over", strX, myWorld.midpoint / 2);
		font.draw(batch, "High: " + highscore, 37, myWorld.midpoint * 2 - 55);

		batch.end();

		strX += strVel;

		if ((strX < 0) || (strX + 93 > 136)) {
			strVel *= -1;
		}
	}

	public void dispose() {
		batch.dispose();
		birdPic.dispose();
		cloudPic.dispose();
		cloudPic2.dispose();
	}

}
