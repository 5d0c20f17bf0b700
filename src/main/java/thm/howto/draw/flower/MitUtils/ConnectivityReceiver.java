/*
 * Asks the system connectivity service, reached through the application instance, for the active
 * network, and reports false when there is none.
 */
package thm.howto.draw.flower.MitUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import thm.howto.draw.flower.MitUtils.AdsGridServiceUtils.AppController;

public class ConnectivityReceiver {

    /** True when a network is active and connected or connecting. */
    public static boolean isConnected() {
        // Needs AppController's onCreate to have run, or getInstance is null.
        ConnectivityManager cm = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
