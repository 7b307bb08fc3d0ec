/*
 * A full-screen dimmed overlay that shows a title, a wrapped message and a footer. Callers fill
 * these through the setters before switching to the screen. Releasing any touch returns to the
 * previous screen.
 */
package com.quariro.domdom.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.quariro.domdom.Assets;
import com.quariro.domdom.Game;
import com.quariro.domdom.screenElements.OnScreenPicture;
import com.quariro.domdom.screenElements.OnScreenText;

public class MessageScreen extends Screen {

	private OnScreenPicture bg;
	private OnScreenText title, message, footer;

	public MessageScreen() {
		bg = new OnScreenPicture(0, 0, Assets.black_texture, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		bg.setAlpha(0.7f);
		addElement(bg);
		title = new OnScreenText("", Assets.font_chulk_big, 0, 0);
		addElement(title);
		message = new OnScreenText("", Assets.font_chulk, 0, 0);
		addElement(message);
		footer = new OnScreenText("", Assets.font_chulk, 10, 100);
		addElement(footer);
		mult.addProcessor(this);
	}

	public void setMessage(String msg) {
		message.setText(msg);
		// The message starts at the left edge, just above the vertical middle. The footer keeps
		// its fixed spot.
		message.move(10, Gdx.graphics.getHeight() / 2 + 50);
		message.wrap = true;
	}

	public void setTitle(String title) {
		this.title.setText(title);
		// Centers the title by measuring its pixel width in the big font. For example, a 200-pixel
		// title on an 800-pixel-wide screen starts at x = 300.
		this.title.move(Gdx.graphics.getWidth() / 2 - new GlyphLayout(Assets.font_chulk_big, title).width / 2, Gdx.graphics.getHeight() - 170);
	}
	
	public void setFooter(String f)
	{
		footer.setText(f);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		Game.game.changeToPreviousScreen();
		Assets.sound_button2.play();
		return true;
	}

	@Override
	public void reset() {
	}

}
