/*
 * Holds one WhiteEffect and forwards each step and draw to it; other screens fire it through
 * Game.effectsScreen.splash.start().
 */
package com.quariro.domdom.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quariro.domdom.effects.WhiteEffect;

public class EffectsScreen
{
	public WhiteEffect splash;
	
	public EffectsScreen()
	{
		splash = new WhiteEffect();
	}
	
	public void step()
	{
		splash.step();
	}
	
	public void draw(SpriteBatch batch)
	{
		splash.draw(batch);
	}
}
