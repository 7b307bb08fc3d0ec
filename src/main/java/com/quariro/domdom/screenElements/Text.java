/*
 * Draws a string through a glyph cache laid out at construction. move and moveBy only store the
 * new coordinates. The cache is laid out again only by a subclass's step or by resetToInitial, so
 * a plain Text stays where it was built. Show, hide, rotation and scale do nothing.
 */
package com.quariro.domdom.screenElements;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quariro.domdom.animations.Animatable;

public class Text implements Animatable {

	public BitmapFontCache fontCache;
	
	protected float x, y;
	protected float initialX, initialY;
	
	protected String text;

	public Text(String txt, BitmapFont f, float xPos, float yPos){
		initialX = x = xPos;
		initialY = y =  yPos;
		fontCache = new BitmapFontCache(f);
		fontCache.setText(txt, xPos, yPos);
		text = txt;
	}
	
	@Override
	public void draw(SpriteBatch batch) {
		fontCache.draw(batch);
	}

	@Override
	public void step() {}

	@Override
	public void show() {}

	@Override
	public void hide() {}

	@Override
	public void move(float newX, float newY) {
		x = newX;
		y = newY;
	}
	
	@Override
	public void moveBy(float byX, float byY) {
		x += byX;
		y += byY;
	}
	
	@Override
	public void setRotate(float degrees) {}

	@Override
	public void setScale(float scaleX) {}

	/**
	 * Sets white with the given alpha, replacing any other colour.
	 */
	@Override
	public void setAlpha(float a) {
		fontCache.setColor(1, 1, 1, a);
	}

	@Override
	public Vector2 getPos() {
		return new Vector2(x,y);
	}

	@Override
	public float getScale() {
		return 0;
	}

	@Override
	public float getAlpha() {
		return fontCache.getColor().a;
	}

	@Override
	public float getRotation() {
		return 0;
	}

	/**
	 * Lays the text out again at its start spot with no line-height offset, unlike the subclasses'
	 * step.
	 */
	@Override
	public void resetToInitial() {
		this.x = initialX;
		this.y = initialY;
		fontCache.setText(text, initialX, initialY);
	}

}
