/*
 * Tests the flower menu reached by Start on the launcher: its header font, its thirty flower
 * buttons, a banner only while online, how a ready interstitial ad affects opening a lesson, both
 * ways of closing the menu, and a lesson's header.
 */
package thm.howto.draw.flower.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import thm.howto.draw.flower.AppTest;
import thm.howto.draw.flower.R;
import thm.howto.draw.flower.utils.LotoActivity;
import thm.howto.draw.flower.utils.RosaActivity;

public class MainActivityTest extends AppTest {

    /** Opens the menu as the app does: Start on the launcher screen. */
    private static MainActivity openMenu() {
        // The menu is built from the intent that Start produced, so it sees what the launcher
        // passed.
        return Robolectric.buildActivity(MainActivity.class, tap(launch(), R.id.btn_start)).setup().get();
    }

    private static boolean bannerLoaded() {
        // The banner's load is seen only through this log line under the tag "TAG".
        return ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("onAdLoaded: loaded"));
    }

    @Test
    public void menuShowsItsHeaderFontThirtyFlowersAndABannerOnlyWhenOnline() {
        MainActivity menu = openMenu();
        assertNotEquals(Typeface.DEFAULT, ((TextView) menu.findViewById(R.id.txt_header)).getTypeface());
        ViewGroup buttons = (ViewGroup) menu.findViewById(R.id.btAgapanthus).getParent();
        // All flower buttons share the first one's parent; thirty children in it, and a laid-out
        // height one level up, show the whole list.
        assertEquals(30, buttons.getChildCount());
        assertTrue(((View) buttons.getParent()).getHeight() > 0);
        assertTrue(bannerLoaded());

        ShadowLog.reset();
        goOffline();
        openMenu();
        assertFalse(bannerLoaded());
    }

    @Test
    public void aLoadedInterstitialShowsBeforeTheLessonOtherwiseTheLessonOpensAtOnce() {
        MainActivity menu = openMenu();
        assertTrue(menu.mInterstitialAd.isLoaded());
        // With an ad ready, tapping Rosa still starts RosaActivity, and afterwards the ad no
        // longer reports loaded.
        assertEquals(RosaActivity.class.getName(), tap(menu, R.id.btRosa).getComponent().getClassName());

        assertFalse(menu.mInterstitialAd.isLoaded());
        assertEquals(LotoActivity.class.getName(), tap(menu, R.id.btLoto).getComponent().getClassName());
        // Idling the main looper lets the next ad load, so one is ready again for a later tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.mInterstitialAd.isLoaded());
    }

    @Test
    public void backButtonAndBackKeyCloseTheMenu() {
        MainActivity menu = openMenu();
        menu.findViewById(R.id.btnBack).performClick();
        assertTrue(menu.isFinishing());

        menu = openMenu();
        // Both the down and the up event are sent, as a real key press would send them.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void lessonShowsItsFlowerAndBackClosesIt() {
        Intent lesson = tap(openMenu(), R.id.btRosa);
        RosaActivity rose = Robolectric.buildActivity(RosaActivity.class, lesson).setup().get();
        // LessonActivity puts the activity's title, here "Rose", into the header.
        assertEquals("Rose", ((TextView) rose.findViewById(R.id.txt_header)).getText().toString());
        rose.findViewById(R.id.btnBack).performClick();
        assertTrue(rose.isFinishing());
    }
}
