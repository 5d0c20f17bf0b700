/*
 * Checks the three ads grids against the test service's data: the launcher's main-page grid, the
 * exit dialog's exit-app grid and the trending screen. Each test opens the screen, waits for the
 * service's answer to reach the grid, then counts the items and taps one to read the store link it
 * starts.
 */
package thm.howto.draw.flower.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import thm.howto.draw.flower.AppTest;
import thm.howto.draw.flower.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import thm.howto.draw.flower.R;

public class AdsGridTest extends AppTest {

    /**
     * performItemClick needs a view, so one is built through the adapter, and the position also
     * serves as the row id; the result is the data URI of the screen that the tap started.
     */
    private static String tapItem(Activity activity, GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void splashGridShowsTheMainPageAppsAndOpensTheirStorePages() throws InterruptedException {
        SplashActivity splash = launch();
        GridView grid = splash.findViewById(R.id.ads_gridview);
        waitUntil(() -> grid.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_adstext).getVisibility());
        assertEquals(3, grid.getAdapter().getCount());
        // Position 2 is the third main-page app; the launcher's link adds a referrer naming this
        // app's package.
        assertEquals("market://details?id=com.example.leaf.sketch&&referrer=thm.howto.draw.flower", tapItem(splash, grid, 2));
    }

    private static void assertGridHidden() throws InterruptedException {
        ShadowLog.reset();
        SplashActivity splash = launch();
        // The prefix "on" matches both the onResponse and the onErrorResponse lines of MitGridAds,
        // so the wait ends on an answer or a failure; the log reset keeps an earlier launch's line
        // from ending it early.
        waitForLog("MitGridAds", "on");
        assertEquals(View.GONE, splash.findViewById(R.id.ads_gridview).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.layout_adstext).getVisibility());
    }

    @Test
    public void splashGridStaysHiddenWithNoAppsOrNoService() throws Exception {
        serve("");
        assertGridHidden();
        service.stop();
        assertGridHidden();
    }

    @Test
    public void exitDialogShowsTheExitAppsOnlyWhenConnected() throws InterruptedException {
        SplashActivity splash = launch();
        waitUntil(() -> splash.findViewById(R.id.ads_gridview).getVisibility() == View.VISIBLE);
        splash.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.ads_gridview);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_bdadstext).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("market://details?id=com.example.bird.drawing&&referrer=thm.howto.draw.flower", tapItem(splash, grid, 1));

        goOffline();
        splash.onBackPressed();
        // With no active network, the dialog opened by a second back press keeps its grid hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ads_gridview).getVisibility());
    }

    @Test
    public void trendingListsTheAppsAndOpensTheirStorePages() throws InterruptedException {
        TrendingAppActivity trending = Robolectric.buildActivity(TrendingAppActivity.class,
                tap(launch(), R.id.btn_trendingApp)).setup().get();
        // The grid is the content view itself, so it is the content frame's first child.
        GridView grid = (GridView) ((ViewGroup) trending.findViewById(android.R.id.content)).getChildAt(0);
        waitUntil(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("market://details?id=com.example.garden.planner", tapItem(trending, grid, 1));
    }
}
