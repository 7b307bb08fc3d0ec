/*
 * Runs the free Android activity under Robolectric through its full startup. It checks that the
 * activity hosts Game full screen, with the libGDX view as the first child of a RelativeLayout and
 * the ad banner as the second, pinned to the bottom-right corner. It also checks that the back key
 * leaves the activity running.
 */
package com.quariro.domdom.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.ads.AdView;
import com.quariro.domdom.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DomDomAndroidFREETest {

    @Test
    public void startsFullScreenWithTheGameViewUnderTheBannerAndKeepsRunningOnBack() {
        // setup() takes the activity through create, start, resume and the first layout before the
        // checks.
        DomDomAndroidFREE activity = Robolectric.buildActivity(DomDomAndroidFREE.class).setup().get();

        assertTrue(activity.getApplicationListener() instanceof Game);
        assertFalse(Game.isDesktop);
        // FLAG_FULLSCREEN is one bit in the window flags, so the mask must be non-zero.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        ViewGroup content = activity.findViewById(android.R.id.content);
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        // Child order matters: the banner is added after the game view, so it is drawn above it.
        assertSame(((AndroidGraphics) activity.getGraphics()).getView(), layout.getChildAt(0));
        AdView banner = (AdView) layout.getChildAt(1);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);

        // The activity is still not finishing after Back.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
