/*
 * Stand-in for the app-rater dialog library (com.kila.apprater_dialog.lars), which is not served
 * here: only the members that the app calls.
 */
package com.kila.apprater_dialog.lars;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {

    /** Counts launches and, on the launch that reaches timesToLaunch, asks the user to rate the app. */
    public static class DefaultBuilder {
        private final Context mContext;
        private final String mPackageName;
        private int mTimesToLaunch;
        private String mTitle;
        private String mNotNow;
        private String mRate;

        public DefaultBuilder(Context context, String packageName) {
            mContext = context;
            mPackageName = packageName;
        }

        /** The plain default dialog, the only kind this stand-in has. */
        public DefaultBuilder showDefault() {
            return this;
        }

        public DefaultBuilder timesToLaunch(int times) {
            mTimesToLaunch = times;
            return this;
        }

        public DefaultBuilder title(String title) {
            mTitle = title;
            return this;
        }

        public DefaultBuilder notNowButton(String label) {
            mNotNow = label;
            return this;
        }

        public DefaultBuilder rateButton(String label) {
            mRate = label;
            return this;
        }

        public void appLaunched() {
            SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
            int launches = prefs.getInt("launch_count", 0) + 1;
            prefs.edit().putInt("launch_count", launches).apply();
            if (launches != mTimesToLaunch) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                    .setTitle(mTitle)
                    .setPositiveButton(mRate, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + mPackageName)));
                        }
                    });
            if (mNotNow != null) {
                builder.setNegativeButton(mNotNow, null);
            }
            builder.show();
        }
    }
}
