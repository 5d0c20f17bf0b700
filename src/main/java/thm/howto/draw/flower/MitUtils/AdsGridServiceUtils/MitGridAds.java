/*
 * Sends one request per instance, at construction, through AppController's shared queue; on
 * success both public lists are filled in place, and only then is the context notified. Readers
 * such as TrendingAppActivity must wait for that callback, because before it, and after any
 * failure, the lists are empty or only partly filled.
 */
package thm.howto.draw.flower.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import thm.howto.draw.flower.MitUtils.LoadMakSekure;

/**
 * Asks the ads service for its app lists: the one shown on the main page and the one shown when
 * leaving the app. Once they have arrived, a context that implements OnMitAdsLoad is told.
 */
public class MitGridAds {

    public interface OnMitAdsLoad {
        void onMitGridLoading();
    }

    public ArrayList<AdData> arrMainPageAdData = new ArrayList<>();
    public ArrayList<AdData> arrExitAppAdData = new ArrayList<>();

    public MitGridAds(final Context context) {
        // The base address ends in '/', so this gives base +
        // "app_list?package_name=thm.howto.draw.flower" for this app.
        String url = new LoadMakSekure(context).MitAdsService() + "app_list?package_name=" + context.getPackageName();
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("MitGridAds", "onResponse: " + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing key or a malformed body throws here and skips the callback; if
                    // only exit_app fails, the main list already holds its entries.
                    readApps(obj.getJSONArray("main_page"), arrMainPageAdData);
                    readApps(obj.getJSONArray("exit_app"), arrExitAppAdData);
                    // A context that does not implement the interface gets no notice, but the
                    // lists are still filled.
                    if (context instanceof OnMitAdsLoad) {
                        ((OnMitAdsLoad) context).onMitGridLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server failures are only logged, so the lists stay empty and no
                // callback comes.
                Log.e("MitGridAds", "onErrorResponse: " + error.getMessage());
            }
        });
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Appends rather than replaces, and each object needs package_name, app_name and icon as
     * strings, or the whole read stops.
     */
    private static void readApps(JSONArray apps, ArrayList<AdData> into) throws JSONException {
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            into.add(new AdData(app.getString("package_name"), app.getString("app_name"), app.getString("icon")));
        }
    }

    public static class AdData {
        private final String package_name;
        private final String app_name;
        private final String icon;

        AdData(String package_name, String app_name, String icon) {
            this.package_name = package_name;
            this.app_name = app_name;
            this.icon = icon;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
