/*
 * Gives each test a headless libGDX: real files, and preferences kept in a temporary folder, with
 * mocks for the app, audio, GL, graphics and input. Touch state lives in small arrays that the
 * mocked Gdx.input reads back. The processor the game registers through setInputProcessor is
 * captured, so press, moveTo, release and key can call it directly. Every input helper renders at
 * least one frame, so its effect is visible to the next assertion. start must run before any
 * helper that uses processor or game.
 */
package com.quariro.domdom;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.quariro.domdom.gameObjects.Physical.Box;
import com.quariro.domdom.screens.GameScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game as the desktop launcher does, new Game(true, false), on libGDX's headless files
 * and Mockito stand-ins for the device, and drives it through the input processor it hands to
 * Gdx.input. Screen coordinates are those of the 480x800 window, y counting down from the top.
 */
public abstract class GameHarness {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected Game game;
    private InputProcessor processor;
    /**
     * Index 0 is the main finger and index 1 the second; only secondFinger writes index 1.
     */
    private final int[] pointerX = new int[2];
    private final int[] pointerY = new int[2];
    private final boolean[] touched = new boolean[2];

    @Before
    public void setUpDevice() {
        // Loads libGDX's native libraries before any class that needs them is used.
        GdxNativesLoader.load();
        Gdx.files = new HeadlessFiles();
        Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
        Gdx.app = mock(Application.class);
        // Each preferences name maps to a file in this test's folder, so tests never share saved
        // settings or keep them afterwards.
        when(Gdx.app.getPreferences(anyString())).thenAnswer(call -> preferences(call.getArgument(0)));

        // stubOnly keeps Mockito from recording calls, so GL calls made every frame do not pile up
        // in memory.
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        // Nonzero handles, and a status of 1 for compile and link, let SpriteBatch build its
        // shader program.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(call -> status(call.getArgument(1), GL20.GL_COMPILE_STATUS, call.getArgument(2)))
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(call -> status(call.getArgument(1), GL20.GL_LINK_STATUS, call.getArgument(2)))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;

        Gdx.graphics = mock(Graphics.class, withSettings().stubOnly());
        when(Gdx.graphics.getWidth()).thenReturn(480);
        when(Gdx.graphics.getHeight()).thenReturn(800);
        // Every frame counts as 1/60 s, so 60 rendered frames are one second for anything driven
        // by the delta.
        when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);

        Gdx.input = mock(Input.class, withSettings().stubOnly());
        when(Gdx.input.getX()).thenAnswer(call -> pointerX[0]);
        when(Gdx.input.getY()).thenAnswer(call -> pointerY[0]);
        when(Gdx.input.isTouched()).thenAnswer(call -> touched[0]);
        when(Gdx.input.isTouched(anyInt())).thenAnswer(call -> touched[(int) call.getArgument(0)]);
        // The game sets a new input processor on each screen change; keeping only the latest one
        // lets the helpers always reach the current screen.
        doAnswer(call -> processor = call.getArgument(0)).when(Gdx.input).setInputProcessor(any());
    }

    /**
     * Writes 1 into the result only when the query asks for the status of interest; any other
     * query leaves the buffer unchanged.
     */
    private static Object status(int asked, int status, IntBuffer result) {
        if (asked == status) {
            result.put(0, 1);
        }
        return null;
    }

    /** The preferences libGDX keeps for the player, in this test's own folder. */
    protected Preferences preferences(String name) {
        return new HeadlessPreferences(new HeadlessFileHandle(new File(folder.getRoot(), name), FileType.Absolute));
    }

    /** Starts the program, as a launcher does, and renders its first frame. */
    protected void start() {
        // current_screen is static and outlives a Game; without clearing it, the first
        // changeScreen would hide a screen of the new game that was never shown.
        Game.current_screen = null;
        game = new Game(true, false);
        game.create();
        render(1);
    }

    protected void render(int frames) {
        for (int i = 0; i < frames; i++) {
            game.render();
        }
    }

    /** Renders frames until the given milliseconds of wall-clock time have passed. */
    protected void renderFor(long millis) {
        // Wall-clock time, not frames, because lastImpactTime comes from the system clock; how
        // many frames this renders depends on the machine's speed.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            render(1);
        }
    }

    protected void press(int x, int y) {
        pointerX[0] = x;
        pointerY[0] = y;
        touched[0] = true;
        // Gdx.input is updated before the event, so code that polls getX, getY or isTouched during
        // the event sees the same finger.
        processor.touchDown(x, y, 0, 0);
        render(1);
    }

    protected void moveTo(int x, int y) {
        pointerX[0] = x;
        pointerY[0] = y;
        processor.touchDragged(x, y, 0);
        render(1);
    }

    protected void release() {
        touched[0] = false;
        // touchUp reports the finger at its last position, where press or moveTo left it.
        processor.touchUp(pointerX[0], pointerY[0], 0, 0);
        render(1);
    }

    protected void tap(int x, int y) {
        press(x, y);
        release();
    }

    protected void secondFinger(int x, int y) {
        pointerX[1] = x;
        pointerY[1] = y;
        touched[1] = true;
        // A quick tap of the second finger while the first finger stays down.
        processor.touchDown(x, y, 1, 0);
        touched[1] = false;
        processor.touchUp(x, y, 1, 0);
        render(1);
    }

    protected void key(int keycode) {
        processor.keyDown(keycode);
        processor.keyUp(keycode);
        render(1);
    }

    /** The screen point at the centre of a world rectangle, as a finger would touch it. */
    protected int screenX(Rectangle r) {
        // x is used as it is; y is flipped against the 800-pixel height and shifted by cam_diff,
        // so a box centred at world y 300 with cam_diff 0 is touched at screen y 500.
        return (int) (r.x + r.width / 2);
    }

    protected int screenY(Rectangle r) {
        return (int) (800 - (r.y + r.height / 2) + GameScreen.cam_diff);
    }

    /** Taps the tool button at the right edge of the game screen, 0 box, 1 board, 2 rope. */
    protected void tapTool(int row) {
        // Buttons sit 64 pixels apart starting at y 32, so row 2 is tapped at x 448, y 160.
        tap(448, 32 + 64 * row);
    }

    /** From the start screen, as a returning player: free mode straight into the game. */
    protected void enterGame() {
        Setting.firstTime = false;
        tap(240, 464);
        render(30);
    }

    protected List<Box> boxes() {
        List<Box> boxes = new ArrayList<>();
        // Boxes are found among the current screen's processors, so only boxes registered for
        // input count, and the newest box comes last.
        for (InputProcessor p : ((InputMultiplexer) processor).getProcessors()) {
            if (p instanceof Box) {
                boxes.add((Box) p);
            }
        }
        return boxes;
    }

    /** Places a box with the box tool at a screen point and lets it settle. */
    protected Box placeBox(int x, int y) {
        tap(x, y);
        // 120 frames, two seconds at the fixed delta, let the box fall and come to rest.
        render(120);
        List<Box> boxes = boxes();
        return boxes.get(boxes.size() - 1);
    }

    protected void grab(Box box) {
        Rectangle r = box.sprite.getBoundingRectangle();
        press(screenX(r), screenY(r));
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            Class<?> c = owner.getClass();
            while (true) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return (T) f.get(owner);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                    if (c == null) {
                        throw e;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
