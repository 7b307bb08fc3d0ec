/*
 * Keeps a picture at a fixed screen spot by offsetting it by the camera's shift on each step.
 */
package com.quariro.domdom.screenElements;

import com.badlogic.gdx.graphics.Texture;
import com.quariro.domdom.screens.GameScreen;

public class OnScreenPicture extends Picture {

	protected float newY;
	float ydiff;
	
	public OnScreenPicture(float xPos, float yPos, Texture t, int w, int h) {
		super(xPos, yPos, t, w, h);
	}
	
	@Override
	public void step() {
		sprite.setPosition(x, y + GameScreen.cam_diff);
	}

	/**
	 * Only the stored position changes here; the sprite follows on the next step.
	 */
	@Override
	public void moveBy(float xx, float yy) {
		x += xx;
		y += yy;
	}

}
