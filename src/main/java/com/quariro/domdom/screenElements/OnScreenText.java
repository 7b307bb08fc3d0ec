/*
 * Text held at a fixed screen spot: each step lays it out again at y plus the camera shift plus
 * one line height.
 */
package com.quariro.domdom.screenElements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.quariro.domdom.screens.GameScreen;

public class OnScreenText extends Text {

	public OnScreenText(String text, BitmapFont f, float x, float y) {
		super(text, f, x, y);
	}
	
	public void setText(String s){
		text = s;
	}
	
	private float newY;
	
	public boolean wrap = false;

	@Override
	public void step() {
		newY = y + GameScreen.cam_diff + fontCache.getFont().getLineHeight();
		// With wrap set, lines break at the screen width less 20 pixels and are left-aligned.
		if(wrap)
			fontCache.setText(text, x, newY, Gdx.graphics.getWidth() - 20, Align.left, true);
		else
			fontCache.setText(text, x, newY);
	}

}
