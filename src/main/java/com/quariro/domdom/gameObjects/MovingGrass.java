/*
 * Shows six copies of the grass texture clustered around the horizontal centre of the screen at a
 * given height, each driven by its own looping Rotate built on a Sin curve. The constructor places
 * and configures every picture and its Rotate; step advances each Rotate and then its picture once
 * per frame, draw renders all six, and setLayer applies one layer value to the whole group. The
 * pairs r1/grass1 to r6/grass6 are kept in step by index, so adding a blade needs a new field in
 * the constructor and in all three methods.
 */
package com.quariro.domdom.gameObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quariro.domdom.Assets;
import com.quariro.domdom.animations.Rotate;
import com.quariro.domdom.animations.Sin;
import com.quariro.domdom.screenElements.LayerPicture;

public class MovingGrass implements GameObject{

	private Rotate r1;
	private Rotate r2;
	private Rotate r3;
	private Rotate r4;
	private Rotate r5;
	private Rotate r6;
	private LayerPicture grass1;
	private LayerPicture grass2;
	private LayerPicture grass3;
	private LayerPicture grass4;
	private LayerPicture grass5;
	private LayerPicture grass6;
	
	public MovingGrass(float y) {
		// Integer division, since getWidth returns an int: a 1081 px wide screen gives x = 540.
		float x = Gdx.graphics.getWidth() / 2;
		
		
		// All six share the texture's full size; only the positions differ, as pixel offsets from
		// (x, y) such as grass2 at 110 left and 40 below.
		grass1 = new LayerPicture(x, y, Assets.one_grassTexture, Assets.one_grassTexture.getWidth(), Assets.one_grassTexture.getHeight());
		grass2 = new LayerPicture(x - 110, y - 40, Assets.one_grassTexture, Assets.one_grassTexture.getWidth(), Assets.one_grassTexture.getHeight());
		grass3 = new LayerPicture(x - 90, y - 30, Assets.one_grassTexture, Assets.one_grassTexture.getWidth(), Assets.one_grassTexture.getHeight());
		grass4 = new LayerPicture(x + 90, y - 20, Assets.one_grassTexture, Assets.one_grassTexture.getWidth(), Assets.one_grassTexture.getHeight());
		grass5 = new LayerPicture(x + 110, y, Assets.one_grassTexture, Assets.one_grassTexture.getWidth(), Assets.one_grassTexture.getHeight());
		grass6 = new LayerPicture(x + 75, y - 50, Assets.one_grassTexture, Assets.one_grassTexture.getWidth(), Assets.one_grassTexture.getHeight());
		
		// Origin (0, 0) makes the sprite rotate about its lower-left corner instead of its centre.
		this.grass1.sprite.setOrigin(0, 0);
		this.grass1.setAlpha(0.7f);
		this.grass1.maxHeight = -50f;
		// Each blade gets different Rotate arguments, so the six do not move in unison even though
		// speed and loop are the same for all.
		this.r1 = new Rotate(  
			this.grass1,
			20,
			25,			
			new Sin()
		);
		this.r1.loop = true;
		this.r1.speed = 0.9f;
		
		this.grass2.sprite.setOrigin(0, 0);
		this.grass2.setAlpha(0.7f);
		this.grass2.maxHeight = -50f;
		this.r2 = new Rotate(  
			this.grass2,
			0,
			3,			
			new Sin()
		);
		this.r2.loop = true;
		this.r2.speed = 0.9f;
		
		this.grass3.flipHorizontal();
		this.grass3.sprite.setOrigin(0, 0);
		this.grass3.setAlpha(0.7f);
		this.grass3.maxHeight = -50f;
		this.r3 = new Rotate(  
			this.grass3,
			10,
			20,			
			new Sin()
		);
		this.r3.loop = true;
		this.r3.speed = 0.9f;
		
		this.grass4.flipHorizontal();
		this.grass4.sprite.setOrigin(0, 0);
		this.grass4.setAlpha(0.7f);
		this.grass4.maxHeight = -50f;
		this.r4 = new Rotate(  
			this.grass4,
			0,
			4,			
			new Sin()
		);
		this.r4.loop = true;
		this.r4.speed = 0.9f;
		
		this.grass5.sprite.setOrigin(0, 0);
		this.grass5.setAlpha(0.7f);
		this.grass5.maxHeight = -50f;
		this.r5 = new Rotate(  
			this.grass5,
			10,
			13,			
			new Sin()
		);
		this.r5.loop = true;
		this.r5.speed = 0.9f;
		
		this.grass6.sprite.setOrigin(0, 0);
		this.grass6.setAlpha(0.7f);
		this.grass6.maxHeight = -50f;
		this.r6 = new Rotate(  
			this.grass6,
			15,
			20,			
			new Sin()
		);
		this.r6.loop = true;
		this.r6.speed = 0.9f;
	}
	
	@Override
	public void step() {
		// Each Rotate is stepped just before the picture it was built with, in the same order for
		// all six pairs.
		this.r1.step();
		this.grass1.step();
		this.r2.step();
		this.grass2.step();
		this.r3.step();
		this.grass3.step();
		this.r4.step();
		this.grass4.step();
		this.r5.step();
		this.grass5.step();
		this.r6.step();
		this.grass6.step();
	}

	@Override
	public void draw(SpriteBatch batch) {
		// Pictures are drawn in declaration order, grass1 first.
		this.grass1.draw(batch);
		this.grass2.draw(batch);
		this.grass3.draw(batch);
		this.grass4.draw(batch);
		this.grass5.draw(batch);
		this.grass6.draw(batch);
	}

	/**
	 * Writes the same layer value to all six pictures directly, with no per-blade offset.
	 */
	public void setLayer(float layer) {
		this.grass1.layer = layer;
		this.grass2.layer = layer;
		this.grass3.layer = layer;
		this.grass4.layer = layer;
		this.grass5.layer = layer;
		this.grass6.layer = layer;
	}
}
