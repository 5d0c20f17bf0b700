package thm.howto.draw.flower.MitUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import thm.howto.draw.flower.R;

public class PlayStoreGo {

    /** Opens the app's page in the store app, or on the store's web site when no store app answers. */
    public static void onClickToGoPlayStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.RATE_APP_LINK + packageName)));
        }
    }

    public static void onClickPrivacy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
    }
}
