/*
 * A pause menu over a dimmed background, with buttons to resume, restart or quit to the start
 * menu. Each button is an anonymous PictureButton. Its downLogic plays a click and swaps in the
 * pressed texture, and its upLogic switches screens. Restart and quit call Game.game.reset()
 * first. Every button is added to this screen's input multiplexer and sways sideways in a looping
 * MoveBy. The Sin offsets of 0, 0.5 and 1 give each button a different setting.
 */
package com.quariro.domdom.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.quariro.domdom.Assets;
import com.quariro.domdom.Game;
import com.quariro.domdom.ObjectType;
import com.quariro.domdom.animations.MoveBy;
import com.quariro.domdom.animations.Sin;
import com.quariro.domdom.screenElements.OnScreenPicture;
import com.quariro.domdom.screenElements.PictureButton;

public class PauseScreen extends Screen {

	private OnScreenPicture b;
	private PictureButton resume_button, restart_button, main_menu_button;

	public PauseScreen() {
		// The screen goes first in the multiplexer. The InputAdapter defaults return false, so
		// events fall through to the buttons registered below.
		mult.addProcessor(this);
		type = Game.GAME_SCREEN.pause;
		b = new OnScreenPicture(0, 0, Assets.main_menu_bgTexture, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		b.setAlpha(0.7f);
		addElement(b);
		// Resume button
		resume_button = new PictureButton(ObjectType.nothing, Gdx.graphics.getWidth() / 2 - 128, Gdx.graphics.getHeight() / 2, Assets.resume_buttonTexture,
				Assets.resume_buttonTexture.getWidth(), Assets.resume_buttonTexture.getHeight()) {

			@Override
			public boolean upLogic(int x, int y) {
				// Resuming only switches back and leaves the game state as it is.
				Game.game.changeScreen(Game.GAME_SCREEN.game);
				return true;
			}

			@Override
			public boolean downLogic(int x, int y) {
				Assets.sound_button1.play();
				// Swaps in the pressed-look texture, which stays until something sets it back.
				setTexture(Assets.resume_t_buttonTexture);
				return false;
			}

		};
		mult.addProcessor(resume_button);
		addElement(resume_button);
		MoveBy move1=new MoveBy(resume_button, new Vector2(20, 0), new Sin());
		move1.setLoop(true);
		play(move1);
		// restart button
		restart_button = new PictureButton(ObjectType.nothing, Gdx.graphics.getWidth() / 2 - 128, Gdx.graphics.getHeight() / 2 - 128,
				Assets.restart_buttonTexture, Assets.restart_buttonTexture.getWidth(), Assets.restart_buttonTexture.getHeight()) {
			@Override
			public boolean upLogic(int x, int y) {
				// Resets before switching, so the game screen starts fresh.
				Game.game.reset();
				Game.game.changeScreen(Game.GAME_SCREEN.game);
				return false;
			}

			@Override
			public boolean downLogic(int x, int y) {
				Assets.sound_button1.play();
				setTexture(Assets.restart_t_buttonTexture);
				return true;
			}
		};
		mult.addProcessor(restart_button);
		addElement(restart_button);
		Sin s2=new Sin();
		// Each button gets a different Sin offset, so the three sways are not set up the same.
		s2.offset=0.5f;
		MoveBy move2=new MoveBy(restart_button, new Vector2(20, 0), s2);
		move2.setLoop(true);
		play(move2);
		// Main-menu button
		main_menu_button = new PictureButton(ObjectType.nothing, Gdx.graphics.getWidth() / 2 - Assets.main_menu_buttonTexture.getWidth() / 2, Gdx.graphics.getHeight() / 2
				- 256, Assets.main_menu_buttonTexture, Assets.main_menu_buttonTexture.getWidth(), Assets.main_menu_buttonTexture.getHeight()) {
			@Override
			public boolean downLogic(int x, int y) {
				setTexture(Assets.main_menu_t_buttonTexture);
				Assets.sound_button1.play();
				return true;
			}

			@Override
			public boolean upLogic(int x, int y) {
				// Quitting also resets, so the next game does not continue the paused one.
				Game.game.reset();
				Game.game.changeScreen(Game.GAME_SCREEN.start);
				return true;
			}
		};
		mult.addProcessor(main_menu_button);
		addElement(main_menu_button);
		Sin s3=new Sin();
		s3.offset=1.0f;
		MoveBy move3=new MoveBy(main_menu_button, new Vector2(20, 0), s3);
		move3.setLoop(true);
		play(move3);
	}
	
	@Override
	public void show() {
		super.show();
		// Re-applies the 0.7 dim on every show, so an alpha change made to the group while away
		// does not carry over.
		b.setAlpha(0.7f);
	}

}
