/*
 * Checks that settings fall back to their defaults on load and survive a save and reload, plus
 * Util's unit conversions, its screen-to-world y mapping and its random picks.
 */
package com.quariro.domdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quariro.domdom.screens.GameScreen;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class SettingAndUtilTest extends GameHarness {

    @Test
    public void settingsStartAtTheirDefaultsAndOutliveARestart() {
        // Non-default values are set first, so passing asserts prove that load overwrote them.
        Setting.MAX_RECORD = 5;
        Setting.firstTime = false;
        Setting.soundEnabled = false;
        Setting.load();
        assertEquals(0, Setting.MAX_RECORD, 0);
        assertTrue(Setting.firstTime);
        assertTrue(Setting.soundEnabled);

        Setting.MAX_RECORD = 2.5f;
        Setting.firstTime = false;
        Setting.soundEnabled = false;
        Setting.save();
        // The fields are reset before reloading, so the asserted values can only come from the
        // save.
        Setting.MAX_RECORD = 0;
        Setting.firstTime = Setting.soundEnabled = true;
        Setting.load();
        assertEquals(2.5f, Setting.MAX_RECORD, 0);
        assertFalse(Setting.firstTime);
        assertFalse(Setting.soundEnabled);
    }

    @Test
    public void convertsBetweenPixelsMetersAndScreenAndWorld() {
        // 64 pixels give 0.64 meters and back, a factor of 100.
        assertEquals(0.64f, Util.toMeters(64), 1e-6);
        assertEquals(64, Util.toPixels(0.64f), 1e-4);

        // All three cases fit world y = 800 − screen y + cam_diff: 800 − 0 − 200 = 600, and 800 −
        // 400 + 150 = 550.
        GameScreen.cam_diff = -200;
        assertEquals(600, Util.screen_y_to_world_y(0), 0);
        assertEquals(-200, Util.screen_y_to_world_y(800), 0);
        GameScreen.cam_diff = 150;
        assertEquals(550, Util.screen_y_to_world_y(400), 0);
    }

    @Test
    public void randPicksEachCaseOfASwitch() {
        Set<Integer> seen = new HashSet<>();
        // Four hundred draws make a miss of any of 0 to 3 unlikely. The set equality also fails on
        // any value outside that range.
        for (int i = 0; i < 400; i++) {
            seen.add(Util.rand(4));
        }
        assertEquals(Set.of(0, 1, 2, 3), seen);
    }
}
