/*
 * Builds the game-over overlay: a translucent black backdrop, a "Game Over" title, five animated
 * stat lines in one group, and a restart button. Each show() replays the fades and the slide-in
 * and loads the final figures from Game.engine. It also hides the restart button and takes it out
 * of mult. The button returns only when max_text's onFinish runs, which plays a splash, a
 * scale-down and a spin. Releasing the button resets the game and blows the button up while fading
 * it out. The fade's onFinish then switches to the game screen.
 */
package com.quariro.domdom.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.quariro.domdom.Assets;
import com.quariro.domdom.Game;
import com.quariro.domdom.ObjectType;
import com.quariro.domdom.animations.Animation;
import com.quariro.domdom.animations.Fade;
import com.quariro.domdom.animations.MoveBy;
import com.quariro.domdom.animations.Quadratic;
import com.quariro.domdom.animations.Rotate;
import com.quariro.domdom.animations.Scale;
import com.quariro.domdom.animations.Sin;
import com.quariro.domdom.animations.SinQuartar;
import com.quariro.domdom.animations.SquareRoot;
import com.quariro.domdom.screenElements.AnimatedText;
import com.quariro.domdom.screenElements.Group;
import com.quariro.domdom.screenElements.OnScreenPicture;
import com.quariro.domdom.screenElements.OnScreenText;
import com.quariro.domdom.screenElements.PictureButton;

public class GameOverScreen extends Screen
{
	private OnScreenPicture bg;
	public PictureButton restart_button;
	private OnScreenText game_over_text;
	private Animation gameover_fade;
	public AnimatedText boxes_text;
	public AnimatedText pillars_text;
	public AnimatedText ropes_text;
	public AnimatedText time_text;
	public AnimatedText max_text;
	private Animation text_anim;
	private Animation text_fade;
	
	public GameOverScreen()
	{
		type = Game.GAME_SCREEN.gameover;
		
		
		// Full-screen black picture at 70% opacity; show() applies the 0.7 alpha again each time.
		bg = new OnScreenPicture(0, 0, Assets.black_texture, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		bg.setAlpha(0.7f);
		addElement(bg);
		
		
		// The 256x128 button is centred horizontally (x = width/2 - 128, e.g. 272 on an 800-wide
		// screen) and placed 200 below the vertical middle.
		restart_button = new PictureButton(ObjectType.nothing, (Gdx.graphics.getWidth() / 2) - 128, Gdx.graphics.getHeight() / 2 - 200, Assets.restart_buttonTexture, 256, 128)
		{
			@Override
			public boolean downLogic(int x, int y)
			{
				// Press only swaps to the tapped texture and clicks; the restart itself waits for
				// the release in upLogic.
				setTexture(Assets.restart_t_buttonTexture);
				Assets.sound_button1.play();
				return true;
			}
			
			@Override
			public boolean upLogic(int x, int y)
			{
				// The game is reset at once, but the screen change is deferred to the fade's
				// onFinish. The player therefore sees the button scale from 1 to 10 and fade from
				// 1 to 0, both at speed 10, before the game screen appears.
				Game.game.reset();
				Assets.sound_start.play();
				
				Scale s = new Scale(Game.gameOverScreen.restart_button, 1, 10, new Quadratic());
				s.speed = 10;
				s.rewind();
				Game.gameOverScreen.play(s);
				
				Fade f = new Fade(Game.gameOverScreen.restart_button, 1, 0, new Quadratic())
				{
					@Override
					public void onFinish()
					{
						Game.game.changeScreen(Game.GAME_SCREEN.game);
					}
				};
				f.speed = 10;
				Game.gameOverScreen.play(f);
				
				
				return true;
			}
			
		};
		
		// Registered here, but show() removes it again, so taps reach it only after max_text's
		// onFinish adds it back.
		mult.addProcessor(restart_button);
		super.addElement(restart_button);
		
		// Endless 20-unit horizontal sway with Sin easing, running from construction on.
		MoveBy mov = new MoveBy(restart_button, new Vector2(20, 0), new Sin());
		mov.setLoop(true);
		play(mov);
		
		
		// Centred by subtracting half the title's measured GlyphLayout width from the screen
		// midpoint; the title sits 100 below the top edge.
		game_over_text = new OnScreenText("Game Over", Assets.font_chulk_big,
										   Gdx.graphics.getWidth() / 2 - (new GlyphLayout(Assets.font_chulk_big, "Game Over").width / 2),
										   Gdx.graphics.getHeight() - 100);
		super.addElement(game_over_text);
		
		// Built once here and restarted from show() on every visit.
		gameover_fade = new Fade(game_over_text, 0, 1, new SquareRoot());
		
		// The five lines start at x 0 and run 50 apart, from height-200 down to height-400; the
		// Group slide later moves them right.
		boxes_text = new AnimatedText("# Boxes: ", Assets.font_chulk, 0, Gdx.graphics.getHeight() - 200, true);
		pillars_text = new AnimatedText("# Boards: ", Assets.font_chulk, 0, Gdx.graphics.getHeight() - 250, true);
		ropes_text = new AnimatedText("# Ropes: ", Assets.font_chulk, 0, Gdx.graphics.getHeight() - 300, true);
		time_text = new AnimatedText("Time: ", Assets.font_chulk, 0, Gdx.graphics.getHeight() - 350, true);
		time_text.postfix = " secs";
		// max_text is the last line, and its onFinish is what brings the restart button back. The
		// button arrives scaled from 10 down to 1 while turning 0 to 360 degrees, both at speed 7,
		// with the splash effect and start sound. Only then is it shown and added to mult again.
		max_text = new AnimatedText("Height: ", Assets.font_chulk_big, 0, Gdx.graphics.getHeight() - 400, true)
		{
			@Override
			public void onFinish()
			{
				Game.effectsScreen.splash.start();
				Assets.sound_start.play();
				
				Scale s = new Scale(Game.gameOverScreen.restart_button, 10, 1, new Quadratic());
				s.speed = 7;
				Rotate r = new Rotate(Game.gameOverScreen.restart_button, 0, 360, new SquareRoot());
				r.speed = 7;
				
				Game.gameOverScreen.restart_button.show();
				Game.gameOverScreen.mult.addProcessor(Game.gameOverScreen.restart_button);
				Game.gameOverScreen.play(s);
				Game.gameOverScreen.play(r);
			}
		};
		max_text.postfix = " m";
		
		// Grouping lets a single MoveBy (50 units right) and a single Fade (0 to 1), both at speed
		// 40, animate all five lines together.
		Group g = new Group(5);
		g.add(boxes_text);
		g.add(pillars_text);
		g.add(ropes_text);
		g.add(time_text);
		g.add(max_text);
		addElement(g);
		
		text_anim = new MoveBy(g, new Vector2(50, 0), new SinQuartar());
		text_anim.speed = 40;
		
		text_fade = new Fade(g, 0, 1, new SinQuartar());
		text_fade.speed = 40;
	}
	
	
	@Override
	public void show()
	{
		super.show();
		
		// Values are read from Game.engine at show time, so the engine must hold the finished
		// run's figures before this screen is shown.
		gameover_fade.reset();
		play(gameover_fade);
		
		text_anim.rewind();
		play(text_anim);
		text_fade.rewind();
		play(text_fade);
		
		bg.setAlpha(0.7f);
		
		Assets.sound_game_over.play();
		
		max_text.setValue(Game.engine.max_height);
		time_text.setValue(Game.engine.time);
		boxes_text.setValue(Game.engine.used_boxes);
		pillars_text.setValue(Game.engine.used_pillars);
		ropes_text.setValue(Game.engine.used_ropes);
		
		// Stays hidden, and deaf to taps, until max_text's onFinish shows it.
		restart_button.hide();
		mult.removeProcessor(restart_button);
	}
}
