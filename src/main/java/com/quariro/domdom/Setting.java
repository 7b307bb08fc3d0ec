/*
 * Holds the record and two flags in static fields; load copies them from the preferences named
 * below, and save writes all three back and flushes.
 */
package com.quariro.domdom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's settings and record, kept in libGDX Preferences so they outlive a restart.
 */
public class Setting {

    public static float MAX_RECORD = 0;
    public static boolean firstTime = true;
    public static boolean soundEnabled = true;

    private static final String PREFERENCES = "domdom";

    public static void load() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES);
        // Defaults apply on a first run: no record, first time true, sound on.
        MAX_RECORD = prefs.getFloat("MAX_RECORD", 0);
        firstTime = prefs.getBoolean("firstTime", true);
        soundEnabled = prefs.getBoolean("soundEnabled", true);
    }

    public static void save() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES);
        prefs.putFloat("MAX_RECORD", MAX_RECORD);
        prefs.putBoolean("firstTime", firstTime);
        prefs.putBoolean("soundEnabled", soundEnabled);
        // Without flush, libGDX may keep the values only in memory, and they would be lost on
        // exit.
        prefs.flush();
    }
}
