/*
 * The main menu has a background, three buttons that sway sideways in looping animations, and a
 * sound toggle in the top-right corner. Challenge fills the shared message screen and shows it.
 * Free mode leads to help on the first run and to the game afterwards. Help opens the help screen.
 * Intro music follows Setting.soundEnabled at construction, on show and on each toggle, and is
 * paused whenever the menu is hidden. Releasing the back key exits the app.
 */
package com.quariro.domdom.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.quariro.domdom.Assets;
import com.quariro.domdom.Game;
import com.quariro.domdom.ObjectType;
import com.quariro.domdom.Setting;
import com.quariro.domdom.animations.Animation;
import com.quariro.domdom.animations.MoveBy;
import com.quariro.domdom.animations.Sin;
import com.quariro.domdom.screenElements.OnScreenPicture;
import com.quariro.domdom.screenElements.PictureButton;

public class StartScreen extends Screen {
	private OnScreenPicture bg;
	public PictureButton challenge_button, free_mode_button, help_button, sound_button;
	/**
	 * The intro music volume, reset to full on every show.
	 */
	float volume = 1.0f;
	Animation anim1, anim2, anim3, anim4;

	public StartScreen() {
		mult.addProcessor(this);
		type = Game.GAME_SCREEN.start;
		bg = new OnScreenPicture(0, 0, Assets.main_menu_bgTexture, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		super.addElement(bg);
		// Challenge button
		challenge_button = new PictureButton(ObjectType.nothing, Gdx.graphics.getWidth() / 2 - Assets.challenge_buttonTexture.getWidth() / 2,
				Gdx.graphics.getHeight() / 2, Assets.challenge_buttonTexture, Assets.challenge_buttonTexture.getWidth(), Assets.challenge_buttonTexture.getHeight()) {
			@Override
			public boolean upLogic(int x, int y) {
				// Fills the message screen before switching, because it displays whatever was last
				// set.
				Game.messageScreen.setTitle("Comming Soon!");
				Game.messageScreen.setMessage("A journy to the moon. We shall build our great tower, by our hands, to reach the destination...");
				Game.messageScreen.setFooter("The builder");
				Game.game.changeScreen(Game.GAME_SCREEN.message);
				return true;
			}

			@Override
			public boolean downLogic(int x, int y) {
				Assets.sound_button1.play();
				// Pressed-look texture, changed through the button's sprite.
				sprite.setTexture(Assets.challenge_t_buttonTexture);
				return true;
			}
		};
		mult.addProcessor(challenge_button);
		super.addElement(challenge_button);
		anim1 = new MoveBy(challenge_button, new Vector2(20, 0), new Sin());
		anim1.setLoop(true);
		// All three sways share this delay and differ only in their Sin offset.
		anim1.delay = 2f;
		// free_mode button
		free_mode_button = new PictureButton(ObjectType.nothing, Gdx.graphics.getWidth() / 2 - Assets.free_mode_buttonTexture.getWidth() / 2,
				Gdx.graphics.getHeight() / 2 - 128, Assets.free_mode_buttonTexture, Assets.free_mode_buttonTexture.getWidth(), Assets.free_mode_buttonTexture.getHeight()) {

			@Override
			public boolean downLogic(int x, int y) {
				Assets.sound_button1.play();
				sprite.setTexture(Assets.free_mode_t_buttonTexture);
				return true;
			}

			@Override
			public boolean upLogic(int x, int y) {
				// The first run goes through help, and HelpScreen then starts the game and clears
				// the flag.
				if (Setting.firstTime == true) {
					Game.game.changeScreen(Game.GAME_SCREEN.help);
				} else {
					Assets.sound_start.play();
					Game.game.changeScreen(Game.GAME_SCREEN.game);
				}
				return true;
			}
		};
		mult.addProcessor(free_mode_button);
		super.addElement(free_mode_button);
		Sin s2 = new Sin();
		s2.offset = 0.5f;
		anim2 = new MoveBy(free_mode_button, new Vector2(20, 0), s2);
		anim2.setLoop(true);
		anim2.delay = 2f;
		// Help button
		help_button = new PictureButton(ObjectType.nothing, Gdx.graphics.getWidth() / 2 - Assets.help_buttonTexture.getWidth() / 2, Gdx.graphics.getHeight() / 2 - 256,
				Assets.help_buttonTexture, 256, 128) {
			@Override
			public boolean upLogic(int x, int y) {
				// Help can be opened at any time, and on leaving it returns here once the first
				// run is over.
				Game.game.changeScreen(Game.GAME_SCREEN.help);
				return true;
			}

			@Override
			public boolean downLogic(int x, int y) {
				Assets.sound_button1.play();
				sprite.setTexture(Assets.help_t_buttonTexture);
				return true;
			}
		};
		mult.addProcessor(help_button);
		super.addElement(help_button);
		Sin s3 = new Sin();
		s3.offset = 1.0f;
		anim3 = new MoveBy(help_button, new Vector2(20, 0), s3);
		anim3.setLoop(true);
		anim3.delay = 2f;
		// Sound toggle button
		sound_button = new PictureButton(ObjectType.nothing, Gdx.graphics.getWidth() - Assets.sound_Texture.getWidth(), Gdx.graphics.getHeight()
				- Assets.sound_Texture.getHeight(), Assets.sound_Texture, Assets.sound_Texture.getWidth(), Assets.sound_Texture.getHeight()) {
			// The toggle acts on press, not release. It flips the flag, pauses or plays the music,
			// and makes the button half transparent while muted.
			@Override
			public boolean downLogic(int x, int y) {
				if (Setting.soundEnabled == true) {
					Assets.music_intro.pause();
					Setting.soundEnabled = false;
					setAlpha(0.5f);
					Assets.sound_button2.play();
				} else {
					Assets.music_intro.play();
					Setting.soundEnabled = true;
					setAlpha(1);
					Assets.sound_button2.play();
				}
				return true;
			}
		};
		mult.addProcessor(sound_button);
		super.addElement(sound_button);
		// Matches the music and the button look to the current setting when the screen is built.
		if (Setting.soundEnabled == true) {
			Assets.music_intro.play();
			sound_button.setAlpha(1.0f);
		} else {
			Assets.music_intro.pause();
			sound_button.setAlpha(0.5f);
		}
		// Queues the sways last. Screen.step only advances them while the menu is shown.
		play(anim1);play(anim2);play(anim3);
	}

	@Override
	public void show() {
		super.show();
		// Starts the shared effects screen's splash each time the menu appears.
		Game.effectsScreen.splash.start();
		// Restores full alpha on the whole group in case it was faded while the menu was away.
		setAlpha(1);
		volume = 1.0f;
		Assets.music_intro.setVolume(volume);
		if (Setting.soundEnabled == true) {
			Assets.music_intro.play();
		}
		// Dims the toggle to 0.4 when sound is off.
		sound_button.setAlpha(Setting.soundEnabled == true ? 1 : 0.4f);
	}

	@Override
	public void hide() {
		super.hide();
		Assets.music_intro.pause();
		// Each hide lowers the stored volume by 0.1 and applies it clamped at 0. For example, 1.0
		// becomes 0.9. The next show sets it back to 1.0.
		volume -= 0.1f;
		Assets.music_intro.setVolume(volume > 0 ? volume : 0);
	}

	@Override
	public boolean keyUp(int button) {
		// Keys.BACK exits the app. Every key release is reported as handled by returning true.
		if (button == Keys.BACK) {
			Assets.sound_button2.play();
			Gdx.app.exit();
		}
		return true;
	}

}
