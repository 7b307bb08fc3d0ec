/*
 * Taps the start screen's buttons through the harness and checks which screen Game.current_screen
 * ends on. Challenge opens a message screen that a tap dismisses. Free mode goes through the help
 * only while Setting.firstTime is set. Help steps through Assets.help_pics and then returns. The
 * sound button toggles the intro music, and the back key exits. Screen contents are read through
 * the harness's field helper by their private names.
 */
package com.quariro.domdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.quariro.domdom.screenElements.OnScreenPicture;
import com.quariro.domdom.screenElements.OnScreenText;
import com.quariro.domdom.screenElements.PictureButton;
import com.quariro.domdom.screens.StartScreen;

import org.junit.Test;

public class StartScreenTest extends GameHarness {

    /**
     * Screen y of the three stacked buttons, all tapped at x 240.
     */
    private static final int CHALLENGE = 336, FREE_MODE = 464, HELP = 592;

    @Test
    public void challengeShowsTheComingSoonMessageUntilATap() {
        start();
        StartScreen startScreen = field(game, "startScreen");

        // A press without a release shows the button's pressed texture.
        press(240, CHALLENGE);
        assertSame(Assets.challenge_t_buttonTexture, startScreen.challenge_button.sprite.getTexture());
        release();

        assertEquals(Game.GAME_SCREEN.message, Game.current_screen);
        OnScreenText title = field(Game.messageScreen, "title");
        OnScreenText message = field(Game.messageScreen, "message");
        OnScreenText footer = field(Game.messageScreen, "footer");
        assertEquals("Comming Soon!", field(title, "text"));
        assertTrue(message.wrap);
        // More than one glyph run in the layout shows that the wrapped message was laid out over
        // several lines.
        assertTrue(message.fontCache.getLayouts().first().runs.size > 1);
        assertEquals("The builder", field(footer, "text"));

        tap(100, 100);
        assertEquals(Game.GAME_SCREEN.start, Game.current_screen);
    }

    @Test
    public void freeModeShowsTheHelpTheFirstTimeAndThenGoesStraightToTheGame() {
        start();
        tap(240, FREE_MODE);
        assertEquals(Game.GAME_SCREEN.help, Game.current_screen);
        // Five taps step through the help pictures and leave the help screen showing. The sixth
        // tap goes on into the game.
        for (int i = 0; i < 5; i++) {
            tap(240, 400);
        }
        assertEquals(Game.GAME_SCREEN.help, Game.current_screen);
        tap(240, 400);
        assertEquals(Game.GAME_SCREEN.game, Game.current_screen);
        assertFalse(Setting.firstTime);

        // Pausing and starting again stands for reopening the game. Because firstTime is now
        // false, free mode skips the help.
        game.pause();
        start();
        tap(240, FREE_MODE);
        assertEquals(Game.GAME_SCREEN.game, Game.current_screen);
        verify(Assets.sound_start).play();
    }

    @Test
    public void helpShowsEachPictureInTurnThenReturnsToTheStartScreen() {
        // firstTime is stored as false before start, so this run is not a first run.
        preferences("domdom").putBoolean("firstTime", false).flush();
        start();

        tap(240, HELP);
        assertEquals(Game.GAME_SCREEN.help, Game.current_screen);
        OnScreenPicture pic = field(field(game, "helpScreen"), "pic");
        // Picture 0 shows on opening. Each tap then shows pictures 1 to 5 in order, and one more
        // tap leaves the help.
        for (Texture next : Assets.help_pics.subList(1, 6)) {
            tap(240, 400);
            assertSame(next, pic.sprite.getTexture());
        }
        tap(240, 400);
        assertEquals(Game.GAME_SCREEN.start, Game.current_screen);
    }

    @Test
    public void soundButtonTogglesTheIntroAndBackExits() {
        start();
        PictureButton sound = ((StartScreen) field(game, "startScreen")).sound_button;

        // The sound button sits near the top-right corner, and its alpha drops to 0.5 while sound
        // is off.
        tap(448, 32);
        assertFalse(Setting.soundEnabled);
        verify(Assets.music_intro).pause();
        assertEquals(0.5f, sound.getAlpha(), 0.01f);

        // Recorded calls are cleared, so the next verify sees only the play caused by the second
        // tap.
        clearInvocations(Assets.music_intro);
        tap(448, 32);
        assertTrue(Setting.soundEnabled);
        verify(Assets.music_intro).play();
        assertEquals(1f, sound.getAlpha(), 0.01f);

        key(Keys.BACK);
        verify(Gdx.app, atLeastOnce()).exit();
    }
}
