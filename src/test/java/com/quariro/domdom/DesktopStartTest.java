/*
 * Starts the game as the desktop launcher does and checks the start screen, the loaded assets and
 * the intro music, whose play calls are counted on the mocked music object in Assets.
 */
package com.quariro.domdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Test;

public class DesktopStartTest extends GameHarness {

    @Test
    public void loadsTheAssetsShowsTheStartScreenAndPlaysTheIntro() {
        start();

        assertSame(game, Game.game);
        assertEquals(true, Game.isDesktop);
        assertNotNull(Assets.boxTexture);
        assertEquals(6, Assets.help_pics.size());
        assertEquals(Game.GAME_SCREEN.start, Game.current_screen);
        verify(Assets.music_intro, atLeastOnce()).play();
    }

    @Test
    public void keepsTheIntroSilentWhenThePlayerTurnedSoundOff() {
        // Written to this test's folder before start, so Setting.load reads sound as off and the
        // intro's play is never called.
        preferences("domdom").putBoolean("soundEnabled", false).flush();

        start();

        assertEquals(Game.GAME_SCREEN.start, Game.current_screen);
        verify(Assets.music_intro, never()).play();
    }
}
