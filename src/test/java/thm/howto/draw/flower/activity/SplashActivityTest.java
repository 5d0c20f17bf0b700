/*
 * Tests the launcher screen: its full-screen window and buttons, the screens and links each button
 * opens, sharing, the exit dialog, the update check read from the test service, and the rate
 * prompt. The update tests drive the reminder flag and date kept through SpUtil, then wait on
 * dialogs or log lines, because the service answers on other threads and its results arrive on the
 * main looper.
 */
package thm.howto.draw.flower.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import thm.howto.draw.flower.AppTest;
import thm.howto.draw.flower.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import thm.howto.draw.flower.R;
import thm.howto.draw.flower.utils.SpUtil;

public class SplashActivityTest extends AppTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void opensFullScreenWithItsButtonsAndUnderlinedLink() {
        SplashActivity splash = launch();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        for (int id : new int[] {R.id.btn_start, R.id.btn_setting, R.id.btn_shareapp, R.id.btn_trendingApp,
                R.id.btn_privacy_policy, R.id.btn_exit}) {
            assertEquals(View.VISIBLE, splash.findViewById(id).getVisibility());
        }
        TextView privacy = splash.findViewById(R.id.privacy);
        assertTrue((privacy.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
    }

    @Test
    public void startSettingsAndTrendingOpenTheirScreens() {
        SplashActivity splash = launch();
        // tap returns the next started intent, whose target class names the screen that opens.
        assertEquals(MainActivity.class.getName(), tap(splash, R.id.btn_start).getComponent().getClassName());
        assertEquals(TrendingAppActivity.class.getName(), tap(splash, R.id.btn_trendingApp).getComponent().getClassName());

        // Settings is built from the intent its button started, so that its own links can be
        // clicked.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, tap(splash, R.id.btn_setting)).setup().get();
        settings.findViewById(R.id.txt_rate).performClick();
        assertEquals("market://details?id=thm.howto.draw.flower", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.txt_privacy).performClick();
        assertEquals(splash.getString(R.string.privacy_url), shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent share = tap(launch(), R.id.btn_shareapp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text ends with the store web address of this app's package.
        assertEquals("Check out \"How to Draw Flowers\" - https://play.google.com/store/apps/details?id=thm.howto.draw.flower",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyOpensThePolicyOnlyWhenConnected() {
        SplashActivity splash = launch();
        String url = splash.getString(R.string.privacy_url);
        assertEquals(url, tap(splash, R.id.btn_privacy_policy).getDataString());
        assertEquals(url, tap(splash, R.id.privacy).getDataString());

        goOffline();
        // Offline, the policy button starts nothing and shows a toast, while the plain privacy
        // link still opens the policy.
        assertNull(tap(splash, R.id.btn_privacy_policy));
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(url, tap(splash, R.id.privacy).getDataString());
    }

    @Test
    public void exitDialogClosesOnlyByItsButtons() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.btn_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        // A touch at (-50, -50) lies outside the dialog; neither it nor Back may close the dialog.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -50, -50, 0));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no_backadsdialog).performClick();
        assertFalse(dialog.isShowing());
        // No closes only the dialog; the launcher stays open.
        assertFalse(splash.isFinishing());

        splash.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.privacy).performClick();
        assertEquals(splash.getString(R.string.privacy_url), shadowOf(splash).getNextStartedActivity().getDataString());
        // Yes closes the dialog and finishes the launcher.
        dialog.findViewById(R.id.btn_yes_backadsdialog).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    /** Presses a button of the update dialog; its click reaches the listener on the main thread. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog waitForUpdateDialog() throws InterruptedException {
        // The dialog can come only after a network round trip, so the wait polls until the latest
        // dialog is both an AlertDialog and showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New update available!", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void updateDialogButtons() throws InterruptedException {
        SpUtil.getInstance().putBoolean("is_remind_me_later", true);
        SplashActivity splash = launch();
        // The positive button clears the reminder flag and opens this app's store page.
        press(waitForUpdateDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(SpUtil.getInstance().getBoolean("is_remind_me_later"));
        assertEquals("market://details?id=thm.howto.draw.flower", shadowOf(splash).getNextStartedActivity().getDataString());

        long before = System.currentTimeMillis();
        launch();
        // The negative button sets the reminder flag and stores the current time as
        // date_first_launch, so the stored time is at least the time read before the launch.
        press(waitForUpdateDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(SpUtil.getInstance().getBoolean("is_remind_me_later"));
        assertTrue(SpUtil.getInstance().getLong("date_first_launch", 0) >= before);
    }

    /** Launches with a reminder set that many days ago (none when negative) and waits for the update check. */
    private static boolean updateShown(long daysAgo) throws InterruptedException {
        ShadowDialog.reset();
        ShadowLog.reset();
        SpUtil.getInstance().putBoolean("is_remind_me_later", daysAgo >= 0);
        // For 6 days this is now − 518,400,000 ms and for 7 days now − 604,800,000 ms; -1 puts the
        // date a day ahead, while the flag is then false.
        SpUtil.getInstance().putLong("date_first_launch", System.currentTimeMillis() - daysAgo * DAY);
        launch();
        // The wait ends when a dialog appears or when the check logs its end, so a missing dialog
        // is told apart from a slow one.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog || logged());
        return ShadowDialog.getLatestDialog() instanceof AlertDialog;
    }

    private static boolean logged() {
        return ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.startsWith("onCreate: ") || log.tag.equals("Error Grid Ads"));
    }

    @Test
    public void updateCheckRules() throws Exception {
        assertTrue(updateShown(-1));
        // A reminder set 6 days ago hides the dialog; at 7 days the dialog shows again, and with
        // no reminder it shows as well.
        assertFalse(updateShown(6));
        assertTrue(updateShown(7));

        // The answer comes after the user has left by Exit, or after the screen was destroyed.
        SpUtil.getInstance().putBoolean("is_remind_me_later", false);
        SplashActivity left = launch();
        ActivityController<SplashActivity> rotated = Robolectric.buildActivity(SplashActivity.class).setup();
        left.finish();
        rotated.destroy();
        ShadowDialog.reset();
        ShadowLog.reset();
        // Both answers now arrive for activities that are finishing or destroyed, and neither may
        // show a dialog; the resets keep the earlier launches' dialogs and logs out of the check.
        left.getUpdateAvailable();
        rotated.get().getUpdateAvailable();
        // Two "onCreate: " lines under "TAG" mean that both answers have been handled.
        waitUntil(() -> ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.startsWith("onCreate: ")).count() == 2);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // With only this row served, and then with the service down, no update dialog appears.
        serve("-\tthm.howto.draw.flower\t-\t-\t2\n");
        assertFalse(updateShown(-1));
        service.stop();
        assertFalse(updateShown(-1));
    }

    @Test
    public void rateDialogOnTheThirdLaunch() {
        launch();
        launch();
        // Two launches are not enough; the rate prompt waits for the third.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launch();
        android.app.AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate App", shadowOf(rate).getTitle().toString());
        assertEquals("I want to rate", rate.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The prompt offers only its positive button; the negative one is hidden.
        assertEquals(View.GONE, rate.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}
