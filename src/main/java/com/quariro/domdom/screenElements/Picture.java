/*
 * Wraps a sprite cut from the top-left w by h region of a texture and keeps x and y in step with
 * the sprite's position. The initial fields record a start state that resetToInitial restores, and
 * callers may change them after construction. Subclasses override step to place the sprite again
 * on each frame.
 */
package com.quariro.domdom.screenElements;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quariro.domdom.animations.Animatable;

public class Picture implements Animatable {

	public Sprite sprite;
	public float x, y;
	
	protected Texture initialTexture;
	public float initialX, initialY;

	public float initialRotation;
	public float initialAlpha = 1;
	public float initialScale = 1;

	public Picture(float xPos, float yPos, Texture t, int w, int h){
		x = initialX = xPos;
		y = initialY = yPos;
		initialTexture = t;
		sprite = new Sprite(t, 0, 0, w, h);
		sprite.setPosition(xPos, yPos);
	}
	
	@Override
	public void draw(SpriteBatch batch) {
		sprite.draw(batch);
	}
	
	public void setTexture(Texture t){
		sprite.setTexture(t);
	}
	
	@Override
	public void setAlpha(float a){
		// Alpha, hide and show all reset the tint to white, so any colour set directly on the
		// sprite is lost.
		sprite.setColor(1, 1, 1, a);
	}
	
	public void flipHorizontal(){
		// Replaces the whole scale, so an earlier setScale value is discarded, and flipping twice
		// still leaves the sprite flipped.
		sprite.setScale(-1, 1);
	}
	
	public void flipVertical(){
		sprite.setScale(1, -1);
	}
	
	@Override
	public void hide() {
		sprite.setColor(1, 1, 1, 0);
	}

	@Override
	public void show() {
		sprite.setColor(1, 1, 1, 1);
	}

	@Override
	public void moveBy(float xx, float yy) {
		x += xx;
		y += yy;
		sprite.setPosition(x, y);
	}
	
	@Override
	public void step() {}


	@Override
	public void move(float x, float y) {
		this.x = x;
		this.y = y;
		sprite.setPosition(x, y);
	}

	@Override
	public void setScale(float scaleX) {
		sprite.setScale(scaleX);
	}
	
	@Override
	public Vector2 getPos() {
	   return new Vector2(x,y);
	}

	/**
	 * Reports only the horizontal scale.
	 */
	@Override
	public float getScale() {
		return sprite.getScaleX();
	}

	@Override
	public float getAlpha() {
		return sprite.getColor().a;
	}
	
	@Override
	public void setRotate(float degree) {
		sprite.setRotation(degree);
	}

	@Override
	public float getRotation() {
		return sprite.getRotation();
	}

	/**
	 * The texture is left as it is; only position, alpha, rotation and scale are restored.
	 */
	@Override
	public void resetToInitial() {
		x = initialX;
		y = initialY;
		sprite.setPosition(initialX, initialY);
		sprite.setColor(1, 1, 1, initialAlpha);
		sprite.setRotation(initialRotation);
		sprite.setScale(initialScale);
	}


}
