/*
 * Contract for per-frame scene objects: step advances, draw renders, setLayer sets layer.
 */
package com.quariro.domdom.gameObjects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface GameObject {

	public void step();
	public void draw(SpriteBatch batch);
	public void setLayer(float layer);
}
