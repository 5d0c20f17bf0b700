/*
 * Wraps the private preferences file named by MainActivity.PREFS_NAME, opened through the
 * application instance; getInstance builds a new wrapper on each call, yet all of them share that
 * file. Writes use apply, so the in-memory values change at once and the disk copy later.
 */
package thm.howto.draw.flower.utils;

import android.content.Context;
import android.content.SharedPreferences;

import thm.howto.draw.flower.MitUtils.AdsGridServiceUtils.AppController;
import thm.howto.draw.flower.activity.MainActivity;

/** The app's preferences, kept across launches. */
public class SpUtil {
    private final SharedPreferences mPrefs;

    private SpUtil(Context context) {
        mPrefs = context.getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance() {
        return new SpUtil(AppController.getInstance());
    }

    public void putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return mPrefs.getBoolean(key, false);
    }

    public long getLong(String key, long defaultValue) {
        return mPrefs.getLong(key, defaultValue);
    }
}
