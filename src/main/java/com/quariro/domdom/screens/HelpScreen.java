/*
 * Shows the help pictures one tap at a time over a dimmed backdrop. After the last picture it
 * leaves for the game on the first run, or for the start menu otherwise. It then rewinds to the
 * first picture, so the next visit starts over.
 */
package com.quariro.domdom.screens;

import com.badlogic.gdx.Gdx;
import com.quariro.domdom.Assets;
import com.quariro.domdom.Game;
import com.quariro.domdom.Setting;
import com.quariro.domdom.screenElements.OnScreenPicture;

public class HelpScreen extends Screen {

	/**
	 * Index of the next picture to show. Picture 0 is set in the constructor, so counting starts
	 * at 1.
	 */
	private int count = 1;
	private OnScreenPicture bg;
	private OnScreenPicture pic;

	public HelpScreen() {
		type = Game.GAME_SCREEN.help;
		bg = new OnScreenPicture(0, 0, Assets.black_texture, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		bg.setAlpha(0.4f);
		addElement(bg);
		pic = new OnScreenPicture(Gdx.graphics.getWidth() / 2 - 128, Gdx.graphics.getHeight() / 2, Assets.help_pics.get(0), 256, 256);
		addElement(pic);
		mult.addProcessor(this);
	}

	@Override
	public void show() {
		super.show();
		bg.setAlpha(0.4f);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// With three pictures, the first two taps show pictures 1 and 2, and the third tap leaves
		// the screen.
		if (count < Assets.help_pics.size()) {
			pic.setTexture(Assets.help_pics.get(count));
			Assets.sound_button2.play();
			count++;
		} else {
			// The first run goes straight into play and clears the flag, so later visits return to
			// the menu.
			if (Setting.firstTime == true) {
				Game.game.changeScreen(Game.GAME_SCREEN.game);
				Setting.firstTime = false;
				Assets.sound_start.play();
			} else {
				Game.game.changeScreen(Game.GAME_SCREEN.start);
				
			}
			count = 1;
			pic.setTexture(Assets.help_pics.get(0));
		}
		return true;
	}
}
