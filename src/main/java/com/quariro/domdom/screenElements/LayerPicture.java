/*
 * Draws a picture that follows only part of the camera movement, with an optional cap on its
 * height.
 */
package com.quariro.domdom.screenElements;

import com.badlogic.gdx.graphics.Texture;
import com.quariro.domdom.screens.GameScreen;

public class LayerPicture extends Picture{

	public float layer = 1;

	public float maxHeight = 0;
	
	protected float newY;
	

	public LayerPicture(float xPos, float yPos, Texture t, int w, int h) {
		super(xPos, yPos, t, w, h);
	}
	
	@Override
	public void step() {
		// layer controls how much of the camera movement is cancelled out (parallax)
		newY = y + GameScreen.cam_diff - layer * GameScreen.cam_diff;
		// Worked example: layer 0.5, y 100 and cam_diff 200 give newY 200. A maxHeight of 0 means
		// no cap.
		if(maxHeight == 0)
			sprite.setPosition(x, newY);
		else{
			if(newY <= maxHeight)
				sprite.setPosition(x, newY);
			else
				sprite.setPosition(x, maxHeight);
		}
	}
}
