/*
 * Shows a label built from prefix, number and postfix, where the number is eased from an old value
 * to a new one. setValue starts the animations. Each step call places the cached glyphs, advances
 * those animations, then rebuilds the string from stepValue.
 */
package com.quariro.domdom.screenElements;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.quariro.domdom.Util;
import com.quariro.domdom.animations.MoveTo;
import com.quariro.domdom.animations.SquareRoot;
import com.quariro.domdom.animations.TextIncrement;
import com.quariro.domdom.screens.GameScreen;

import java.text.DecimalFormat;

public class AnimatedText extends Text{
	
	public AnimatedText(String txt, BitmapFont f, float xPos, float yPos, boolean on_screen) {
		super(txt, f, xPos, yPos);
		prefix = txt;
		fixed_on_screen = on_screen;
	}
	
	public String postfix = "";
	
	private float val;
	public float stepValue;
	private TextIncrement textAnim;
	private MoveTo moveTo;
	
	/**
	 * Formats with at most one decimal and drops a trailing zero, e.g. 3.14 gives "3.1" and 12.0
	 * gives "12".
	 */
	private DecimalFormat f = new DecimalFormat("##.#");
	private boolean fixed_on_screen;
	
	public String prefix; 			
	
	private float newY;

	@Override
	public void step() {
		if(fixed_on_screen){
			newY = y + GameScreen.cam_diff + fontCache.getFont().getLineHeight();
			fontCache.setText(text, x, newY);
		}else{
			fontCache.setText(text, x, y + fontCache.getFont().getLineHeight());
			if(moveTo != null && !moveTo.isFinished())
				moveTo.update();
		}
		
		if(textAnim != null && !textAnim.isFinished())
			textAnim.step();
		// The string is rebuilt after the cache was filled, so the drawn glyphs show the previous
		// step's string.
		text = prefix + f.format(stepValue) + postfix;
	}
	
	public void setValue(float v){
		float old = val;
		val = v;
		if(!fixed_on_screen){
			// Only labels that are not fixed on screen travel, to the pixel height of the new
			// value.
			moveTo = new MoveTo(this, new Vector2(getPos().x, Util.toPixels(val)), new SquareRoot());
			moveTo.speed = 4f;
		}
		textAnim = new TextIncrement(this, old, v , new SquareRoot());
		textAnim.speed = 2f;
	}
	
	public void onFinish() {}
	
	public void setStep(float s){
		stepValue = s;
	}
	
	public void reset(){
		val = stepValue = 0;
	}

}
