/*
 * Holds every texture, bitmap font, sound effect and music track of the game in public static
 * fields, so any class can read them as Assets.name once they are loaded. The static basicLoad
 * fills only a black texture and the two chalk fonts, so it can run before any Assets instance
 * exists. The instance methods loadTextures, loadSound and loadFont fill the remaining static
 * fields from internal files. loadFontData instead parses four fonts into two per-instance lists
 * and leaves the static font fields untouched. Each call builds new objects and overwrites the
 * fields it sets.
 */
package com.quariro.domdom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class Assets {

    /**
     * Drawn by Engine.createBox for 64 by 64 boxes.
     */
    public static Texture boxTexture;
    /**
     * Drawn by Engine.createPillar for 32 by 129 pillars.
     */
    public static Texture pillarTexture;

    public static Texture lostBoxTexture;

    /**
     * The corner textures come in pairs, a plain image and a "_selected" image loaded from a
     * separate file, for box, pillar and rope.
     */
    public static Texture cornerBoxSelectedTexture;
    public static Texture cornerBoxTexture;
    public static Texture cornerPillarTexture;
    public static Texture cornerPillarSelectedTexture;
    public static Texture cornerRopeTexture;
    public static Texture cornerRopeSelectedTexture;
    public static Texture back_buttonTexture;
    public static Texture bg;
    public static Texture ground_plateform_Texture;
    public static Texture foreground_grass_Texture;
    public static Texture white_texture;
    public static Texture black_texture;

    public static Texture rope_texture;

    public static Texture tree_bruch_texture;
    public static Texture one_grassTexture;

    public static Texture main_menu_bgTexture;
    /**
     * Each button texture has a "_t" partner loaded from the matching "-t.png" file; both fields
     * of a pair must be loaded before either is drawn as that button.
     */
    public static Texture free_mode_buttonTexture;
    public static Texture free_mode_t_buttonTexture;

    public static Texture challenge_buttonTexture;
    public static Texture challenge_t_buttonTexture;
    public static Texture help_buttonTexture;
    public static Texture help_t_buttonTexture;

    public static Texture restart_buttonTexture;
    public static Texture resume_buttonTexture;

    /**
     * font_chulk and font_chulk_big are set by basicLoad; font_papyrus, font_record,
     * font_currentHeight and font_dollar are set by loadFont.
     */
    public static BitmapFont font_papyrus;
    public static BitmapFont font_record;
    public static BitmapFont font_chulk;
    public static BitmapFont font_chulk_big;
    public static BitmapFont font_sound;
    public static BitmapFont font_currentHeight;
    public static BitmapFont font_dollar;


    public static Texture resume_t_buttonTexture;
    public static Texture restart_t_buttonTexture;
    public static Texture main_menu_buttonTexture;
    public static Texture main_menu_t_buttonTexture;

    public static Texture music_Texture;
    public static Texture sound_Texture;
    /**
     * Filled by loadTextures with six help images in a fixed order, so an index into this list
     * depends on the order of the add calls there.
     */
    public static ArrayList<Texture> help_pics;

    /**
     * Numbered variants of the same effect, such as the four box drops or the four rope sounds,
     * are separate Sound objects loaded from separate files.
     */
    public static Sound sound_drag;
    public static Sound sound_error;
    public static Sound sound_object_created1;
    public static Sound sound_object_created2;
    public static Sound sound_tick1;
    public static Sound sound_tick2;
    public static Sound sound_tick3;

    public static Sound sound_box_drop1;
    public static Sound sound_box_drop2;
    public static Sound sound_box_drop3;
    public static Sound sound_box_drop4;
    public static Sound sound_board_drop1;
    public static Sound sound_board_drop2;

    public static Sound sound_knock1;
    public static Sound sound_knock2;

    public static Sound sound_rope1;
    public static Sound sound_rope2;
    public static Sound sound_rope3;
    public static Sound sound_rope4;

    public static Sound sound_grass1;
    public static Sound sound_grass2;

    public static Sound sound_button1;
    public static Sound sound_button2;
    public static Sound sound_box_lost1;
    public static Sound sound_box_lost2;

    public static Sound sound_start;
    public static Sound sound_game_over;



    /**
     * Unlike the Sound fields, these are libGDX Music objects, which stream from their file
     * instead of being loaded fully into memory.
     */
    public static Music music_jungle1;
    public static Music music_intro;

    /**
     * fontData and fontTextures are parallel lists filled only by loadFontData: index 0 is
     * papyrus, 1 recordFont, 2 currentHeight and 3 dollar in both.
     */
    private ArrayList<BitmapFont.BitmapFontData> fontData;
    /**
     * Holds one TextureRegion per font image, each covering its whole texture, in the same order
     * as fontData.
     */
    private ArrayList<TextureRegion> fontTextures;

    /**
     * Static, so it can run before an instance is made; passing false as the flip argument keeps
     * the fonts in the usual y-up orientation of libGDX.
     */
    public static void basicLoad() {
        black_texture = new Texture(Gdx.files.internal("black.png"));
        font_chulk = new BitmapFont(Gdx.files.internal("fonts/chulk.fnt"), Gdx.files.internal("fonts/chulk.png"), false);
        font_chulk_big = new BitmapFont(Gdx.files.internal("fonts/chulk_big.fnt"), Gdx.files.internal("fonts/chulk_big.png"), false);
    }

    /**
     * Every texture here is read from the internal assets folder and assigned straight to its
     * static field, so a file name change must also be made here.
     */
    public void loadTextures() {

        boxTexture = new Texture(Gdx.files.internal("box64.png"));
        lostBoxTexture = new Texture(Gdx.files.internal("lost_boxes.png"));
        cornerBoxTexture = new Texture(Gdx.files.internal("corner_box_64.png"));
        cornerBoxSelectedTexture = new Texture(Gdx.files.internal("corner_box_64_selected.png"));
        cornerPillarTexture = new Texture(Gdx.files.internal("corner_pillar_64.png"));
        cornerPillarSelectedTexture = new Texture(Gdx.files.internal("corner_pillar_64_selected.png"));
        cornerRopeTexture = new Texture(Gdx.files.internal("corner_rope_64.png"));
        cornerRopeSelectedTexture = new Texture(Gdx.files.internal("corner_rope_64_selected.png"));
        back_buttonTexture = new Texture(Gdx.files.internal("back-button.png"));
        ground_plateform_Texture = new Texture(Gdx.files.internal("ground-plateform.png"));
        foreground_grass_Texture = new Texture(Gdx.files.internal("ground-1024-512.png"));
        pillarTexture = new Texture(Gdx.files.internal("pillar.png"));
        bg = new Texture(Gdx.files.internal("background-hd-1024-2048.jpg"));
        white_texture = new Texture(Gdx.files.internal("white.png"));

        rope_texture = new Texture(Gdx.files.internal("rope-segment.png"));
        tree_bruch_texture = new Texture(Gdx.files.internal("tree-brunch.png"));
        one_grassTexture = new Texture(Gdx.files.internal("one_grass.png"));

        main_menu_bgTexture = new Texture(Gdx.files.internal("main_menu-1024-1024.jpg"));
        free_mode_buttonTexture = new Texture(Gdx.files.internal("free-mode.png"));
        free_mode_t_buttonTexture = new Texture(Gdx.files.internal("free-mode-t.png"));
        challenge_buttonTexture = new Texture(Gdx.files.internal("challenge.png"));
        challenge_t_buttonTexture = new Texture(Gdx.files.internal("challenge-t.png"));
        help_buttonTexture = new Texture(Gdx.files.internal("help.png"));
        help_t_buttonTexture = new Texture(Gdx.files.internal("help-t.png"));
        restart_buttonTexture = new Texture(Gdx.files.internal("restart.png"));
        resume_buttonTexture = new Texture(Gdx.files.internal("resume.png"));
        main_menu_buttonTexture = new Texture(Gdx.files.internal("button-main-menu.png"));
        restart_t_buttonTexture = new Texture(Gdx.files.internal("restart-t.png"));
        resume_t_buttonTexture = new Texture(Gdx.files.internal("resume-t.png"));
        main_menu_t_buttonTexture = new Texture(Gdx.files.internal("button-main-menu-t.png"));

        music_Texture = new Texture(Gdx.files.internal("music.png"));
        sound_Texture = new Texture(Gdx.files.internal("sound.png"));

        // A new list is created on each call, so the six images are never added twice to one list.
        help_pics = new ArrayList<>();
        help_pics.add(new Texture(Gdx.files.internal("help/select-an-object.png")));
        help_pics.add(new Texture(Gdx.files.internal("help/touch-to-create.png")));
        help_pics.add(new Texture(Gdx.files.internal("help/rotate.png")));
        help_pics.add(new Texture(Gdx.files.internal("help/touch-again-to-move.png")));
        help_pics.add(new Texture(Gdx.files.internal("help/push-manually.png")));
        help_pics.add(new Texture(Gdx.files.internal("help/current-height.png")));
    }

    /**
     * Loads every sound effect plus the two music tracks; music_jungle1 and music_intro are
     * created with newMusic while all other entries use newSound.
     */
    public void loadSound() {
        sound_box_lost1 = Gdx.audio.newSound(Gdx.files.internal("sound/box-lost1.ogg"));
        sound_box_lost2 = Gdx.audio.newSound(Gdx.files.internal("sound/box-lost2.ogg"));
        sound_drag = Gdx.audio.newSound(Gdx.files.internal("sound/drag.ogg"));
        sound_error = Gdx.audio.newSound(Gdx.files.internal("sound/error.ogg"));
        sound_object_created1 = Gdx.audio.newSound(Gdx.files.internal("sound/box-created1.ogg"));
        sound_object_created2 = Gdx.audio.newSound(Gdx.files.internal("sound/box-created2.ogg"));
        sound_tick1 = Gdx.audio.newSound(Gdx.files.internal("sound/tick1.ogg"));
        sound_tick2 = Gdx.audio.newSound(Gdx.files.internal("sound/tick2.ogg"));
        sound_tick3 = Gdx.audio.newSound(Gdx.files.internal("sound/tick3.ogg"));

        sound_box_drop1 = Gdx.audio.newSound(Gdx.files.internal("sound/box1.ogg"));
        sound_box_drop2 = Gdx.audio.newSound(Gdx.files.internal("sound/box2.ogg"));
        sound_box_drop3 = Gdx.audio.newSound(Gdx.files.internal("sound/box3.ogg"));
        sound_box_drop4 = Gdx.audio.newSound(Gdx.files.internal("sound/box4.ogg"));

        sound_board_drop1 = Gdx.audio.newSound(Gdx.files.internal("sound/board1.ogg"));
        sound_board_drop2 = Gdx.audio.newSound(Gdx.files.internal("sound/board2.ogg"));

        sound_knock1 = Gdx.audio.newSound(Gdx.files.internal("sound/knock1.ogg"));
        sound_knock2 = Gdx.audio.newSound(Gdx.files.internal("sound/knock2.ogg"));

        sound_grass1 = Gdx.audio.newSound(Gdx.files.internal("sound/grass1.ogg"));
        sound_grass2 = Gdx.audio.newSound(Gdx.files.internal("sound/grass2.ogg"));

        sound_rope1 = Gdx.audio.newSound(Gdx.files.internal("sound/rope1.ogg"));
        sound_rope2 = Gdx.audio.newSound(Gdx.files.internal("sound/rope2.ogg"));
        sound_rope3 = Gdx.audio.newSound(Gdx.files.internal("sound/rope3.ogg"));
        sound_rope4 = Gdx.audio.newSound(Gdx.files.internal("sound/rope4.ogg"));

        music_jungle1 = Gdx.audio.newMusic(Gdx.files.internal("sound/jungle1.ogg"));
        sound_button1 = Gdx.audio.newSound(Gdx.files.internal("sound/button1.ogg"));
        sound_button2 = Gdx.audio.newSound(Gdx.files.internal("sound/button2.ogg"));
        sound_start = Gdx.audio.newSound(Gdx.files.internal("sound/start.ogg"));
        sound_game_over = Gdx.audio.newSound(Gdx.files.internal("sound/game-over.ogg"));

        music_intro = Gdx.audio.newMusic(Gdx.files.internal("sound/intro.ogg"));
    }

    /**
     * Synchronized on the instance, so two threads calling it on one Assets object cannot
     * interleave their writes to the two lists.
     */
    public synchronized void loadFontData() {
        // The initial capacity of 4 matches the four fonts added below.
        fontData = new ArrayList<>(4);
        fontTextures = new ArrayList<>(4);

        // load bitmap fonts
        fontData.add(new BitmapFont.BitmapFontData(Gdx.files.internal("fonts/papyrus.fnt"), false));
        // BitmapFontData parses only the .fnt description; the glyph images are loaded separately
        // below.
        fontData.add(new BitmapFont.BitmapFontData(Gdx.files.internal("fonts/recordFont.fnt"), false));
        fontData.add(new BitmapFont.BitmapFontData(Gdx.files.internal("fonts/currentHeight.fnt"), false));
        fontData.add(new BitmapFont.BitmapFontData(Gdx.files.internal("fonts/dollar.fnt"), false));
        // These images must be added in the same order as the fontData entries above, because the
        // two lists are matched by index.
        fontTextures.add(new TextureRegion(new Texture(Gdx.files.internal("fonts/papyrus.png"))));
        fontTextures.add(new TextureRegion(new Texture(Gdx.files.internal("fonts/recordFont.png"))));
        fontTextures.add(new TextureRegion(new Texture(Gdx.files.internal("fonts/currentHeight.png"))));
        fontTextures.add(new TextureRegion(new Texture(Gdx.files.internal("fonts/dollar.png"))));
    }

    /**
     * Builds the four fonts directly from their .fnt and .png files, without using the fontData or
     * fontTextures lists.
     */
    public void loadFont() {
        font_papyrus = new BitmapFont(Gdx.files.internal("fonts/papyrus.fnt"), Gdx.files.internal("fonts/papyrus.png"), false);
        font_record = new BitmapFont(Gdx.files.internal("fonts/recordFont.fnt"), Gdx.files.internal("fonts/recordFont.png"), false);
        font_currentHeight = new BitmapFont(Gdx.files.internal("fonts/currentHeight.fnt"), Gdx.files.internal("fonts/currentHeight.png"), false);
        font_dollar = new BitmapFont(Gdx.files.internal("fonts/dollar.fnt"), Gdx.files.internal("fonts/dollar.png"), false);
    }
}
