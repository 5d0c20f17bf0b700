package thm.howto.draw.flower;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import adsservice.AdsService;
import thm.howto.draw.flower.MitUtils.AdsGridServiceUtils.AppController;
import thm.howto.draw.flower.activity.SplashActivity;

/** Runs each test against the stand-in ads and update service, at the address the app's setting names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AdsService service;

    @Before
    public void startService() throws IOException {
        service = AdsService.start(serviceUrl(), Path.of("stubs/service/apps.tsv"));
    }

    @After
    public void stopService() {
        service.stop();
        AppController.getInstance().getRequestQueue().cancelAll(request -> true);
    }

    /** Restarts the service with other data rows. */
    protected void serve(String rows) throws IOException {
        service.stop();
        Path data = Files.createTempFile("apps", ".tsv");
        Files.writeString(data, rows);
        service = AdsService.start(serviceUrl(), data);
    }

    protected static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Clicks a view and gives the screen that it started, if any. */
    protected static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main thread (and its clock) until the condition holds, for five seconds at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for a log line of the tag whose message starts so. */
    public static void waitForLog(String tag, String start) throws InterruptedException {
        waitUntil(() -> ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(start)));
    }

    private static String serviceUrl() {
        return RuntimeEnvironment.getApplication().getString(R.string.ads_service_url);
    }
}
