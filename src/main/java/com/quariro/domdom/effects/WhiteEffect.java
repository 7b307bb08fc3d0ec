package com.quariro.domdom.effects;

import com.badlogic.gdx.Gdx;
import com.quariro.domdom.Assets;
import com.quariro.domdom.screenElements.OnScreenPicture;

public class WhiteEffect extends OnScreenPicture {

	public float initialAlpha = 1f;
	public float factor = 1f;
	private float stepAlpha = 0f;
	
	public WhiteEffect() {
		super(0, 0, Assets.white_texture, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}
	
	@Override
	public void step() {
		super.step();
		// A fade runs only while stepAlpha is positive; start() arms it and each frame lowers it
		// by deltaTime * factor, so factor 2 takes 0.5 s to go from 1 to 0.
		if(this.stepAlpha > 0f) {
			// The decrement is applied only when the result stays at or above zero; otherwise the
			// fade ends at zero.
			if(this.stepAlpha - Gdx.graphics.getDeltaTime() * factor >= 0) {
				this.stepAlpha -= Gdx.graphics.getDeltaTime() * factor;
			} else {
				this.stepAlpha = 0f;
			}
			this.setAlpha(this.stepAlpha);
		} else {
			this.setAlpha(0f);
		}
	}
	
	public void start() {
		this.stepAlpha = this.initialAlpha;
	}
}
