/*
 * Runs the app's full-screen start menu, whose buttons open the drawing, settings and trending-app
 * screens, share a store link, open the privacy page or raise an exit dialog. onCreate registers
 * the launch with the rating prompt, initializes mobile ads, builds the MitGridAds helper and
 * reads the request base URL from LoadMakSekure, then posts a version check. APP_URL must be set
 * before getUpdateAvailable runs. The check's reply, weighed against a stored remind-me-later flag
 * and time, decides whether showUpdateDialog opens. Ad grids on the screen and in the exit dialog
 * read the lists held by mitGridAds, and each tile opens the store page of its package.
 */
package thm.howto.draw.flower.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.MobileAds;
import com.kila.apprater_dialog.lars.AppRater;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import thm.howto.draw.flower.MitUtils.AdsGridServiceUtils.AdsGridAdapter;
import thm.howto.draw.flower.MitUtils.AdsGridServiceUtils.AppController;
import thm.howto.draw.flower.MitUtils.AdsGridServiceUtils.MitGridAds;
import thm.howto.draw.flower.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import thm.howto.draw.flower.MitUtils.ConnectivityReceiver;
import thm.howto.draw.flower.MitUtils.Constant;
import thm.howto.draw.flower.MitUtils.LoadMakSekure;
import thm.howto.draw.flower.MitUtils.PlayStoreGo;
import thm.howto.draw.flower.MitUtils.UnderlineTextView;
import thm.howto.draw.flower.R;
import thm.howto.draw.flower.utils.SpUtil;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener, MitGridAds.OnMitAdsLoad {
    /**
     * Wait after a "Remind Me Later" before the dialog may return. It is multiplied in int
     * arithmetic before being added to a long, so values up to 24 days fit, while 25 days gives
     * 2,160,000,000, which is above the int limit.
     */
    private static final int DAYS_UNTIL_PROMPT = 7;
    /**
     * This activity itself. It is set in onCreate before any listener, dialog or request parameter
     * can read it.
     */
    Activity mContext;
    ImageView btnStart,btnSetting,btnShare,btnTrending,imgPrivacyPolicy,btnExit;
    GridView adsGridView;
    LinearLayout layoutAdstext;
    /**
     * Shared by every instance of this screen. It holds the last update dialog until onDestroy
     * dismisses it and clears it.
     */
    private static AlertDialog alertDialog;
    static private long date_remindMeLater;
    boolean isUpdateAvailableApp;
    boolean isRemindMeLater;
    UnderlineTextView privacyPolicy;
    private LoadMakSekure loadMakSekure;
    /**
     * Empty until onCreate fills it. The version check posts to this value with
     * "check_version_code" appended.
     */
    private String APP_URL = "";
    MitGridAds mitGridAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Records this launch with the rating prompt, configured for three launches, a custom
        // title and rate label, and null for the not-now label.
        new AppRater.DefaultBuilder(this, getPackageName())
                .showDefault()
                .timesToLaunch(3)
                .title("Rate App")
                .notNowButton(null)
                .rateButton("I want to rate")
                .appLaunched();

        // Set before setContentView so the layout is first drawn without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        MobileAds.initialize(this,getString(R.string.APP_ID));

        mContext = this;

        // Must follow setContentView, because findViewById only searches the inflated layout.
        // Earlier, every view would be null and setting a listener would throw.
        findviewId();

        // Created before any exit dialog or ad callback, since both dereference mitGridAds and
        // read its lists.
        mitGridAds = new MitGridAds(mContext);

       loadMakSekure = new LoadMakSekure(mContext);
        APP_URL = loadMakSekure.MitAdsService();

        // Called only after APP_URL is filled; otherwise the request would go to the bare path
        // alone.
        getUpdateAvailable();

        privacyPolicy=findViewById(R.id.privacy);
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayStoreGo.onClickPrivacy(mContext);
            }
        });

    }

    /**
     * Binds the six menu buttons to this activity's onClick. The ad grid and its label are only
     * looked up here, and onMitGridLoading reveals them later.
     */
    private void findviewId(){

        layoutAdstext=findViewById(R.id.layout_adstext);

        btnStart=findViewById(R.id.btn_start);
        btnSetting=findViewById(R.id.btn_setting);
        btnShare=findViewById(R.id.btn_shareapp);
        btnTrending=findViewById(R.id.btn_trendingApp);
        imgPrivacyPolicy=findViewById(R.id.btn_privacy_policy);
        btnExit=findViewById(R.id.btn_exit);
        adsGridView = findViewById(R.id.ads_gridview);

        btnStart.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnTrending.setOnClickListener(this);
        btnExit.setOnClickListener(this);
        imgPrivacyPolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        String appPackageName = mContext.getPackageName();

        switch(v.getId()){

            case R.id.btn_start:
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                break;

            case R.id.btn_setting:
                startActivity(new Intent(SplashActivity.this, SettingsActivity.class));
                break;

            case R.id.btn_shareapp:

                // The text is the app name in quotes, a dash, then Constant.RATE_APP_LINK with
                // this package name appended directly after it.
                String shareText = "Check out \"" + getResources().getString(R.string.app_name) + "\" - "+ Constant.RATE_APP_LINK + appPackageName;
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, shareText);
                i.setType("text/plain");
                startActivity(i);

                break;

            case R.id.btn_trendingApp:
                startActivity(new Intent(getApplicationContext(), TrendingAppActivity.class));
                break;

            case R.id.btn_privacy_policy:
                // Offline, a toast replaces the browser launch instead of opening a page that
                // cannot load.
                if (ConnectivityReceiver.isConnected()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))));
                }else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;

            // Exit goes through the same confirmation dialog as the back key, so the activity
            // finishes only from that dialog's yes button.
            case R.id.btn_exit:
                showOnBackAdsDialog();

        }
    }

    @Override
    protected void onDestroy() {
        // Closes the update dialog so that the static field keeps neither it nor this screen.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Back never finishes the screen directly. It opens the confirmation dialog instead.
     */
    @Override
    public void onBackPressed() {
        showOnBackAdsDialog();
    }

    /**
     * Builds a new dialog on each call. Back and outside touches cannot cancel it, so only its two
     * buttons close it. Its ad grid is filled only when the device is connected and the exit list
     * is non-empty. Otherwise the grid and its label keep whatever visibility the layout gives
     * them.
     */
    public void showOnBackAdsDialog() {
        final Dialog onBackAdsDialog = new Dialog(mContext);
        onBackAdsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final View exitDialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_onbackdialog, null);

        ImageView btn_no_backadsdialog = exitDialogView.findViewById(R.id.btn_no_backadsdialog);
        ImageView btn_yes_backadsdialog = exitDialogView.findViewById(R.id.btn_yes_backadsdialog);
        LinearLayout layoutbdAds=exitDialogView.findViewById(R.id.layout_bdadstext);
        GridView adsGridViewDialog = exitDialogView.findViewById(R.id.ads_gridview);

        UnderlineTextView  privacyPolicyDialog=exitDialogView.findViewById(R.id.privacy);
        privacyPolicyDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayStoreGo.onClickPrivacy(mContext);
            }
        });

        onBackAdsDialog.setContentView(exitDialogView);
        onBackAdsDialog.setCancelable(false);
        onBackAdsDialog.setCanceledOnTouchOutside(false);
        onBackAdsDialog.show();
        // Attributes are read after show() and copied, so only width and height change from the
        // window's current settings.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = onBackAdsDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        if (ConnectivityReceiver.isConnected()){
            if(mitGridAds.arrExitAppAdData.size()!=0) {
                adsGridViewDialog.setVisibility(View.VISIBLE);
                layoutbdAds.setVisibility(View.VISIBLE);

                AdsGridAdapter exitAppAdAdapter = new AdsGridAdapter(mContext, R.layout.ads_griditem, mitGridAds.arrExitAppAdData);
                adsGridViewDialog.setAdapter(exitAppAdAdapter);
                adsGridViewDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position i indexes the same list the adapter was built from, so the
                        // tapped tile maps to its own package.
                        String packageName = mitGridAds.arrExitAppAdData.get(i).getPackage_name();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName + "&&referrer=thm.howto.draw.flower")));    }
                });
            }
        }

        btn_no_backadsdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackAdsDialog.dismiss();
            }
        });

        btn_yes_backadsdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before finish() so the dialog's window is not left attached to a
                // finishing activity.
                onBackAdsDialog.dismiss();
                mContext.finish();
            }
        });

    }


    /**
     * The OnMitAdsLoad callback. It fills the main-page grid from arrMainPageAdData. With an empty
     * list, the grid and its label are left untouched.
     */
    @Override
    public void onMitGridLoading() {
        if(mitGridAds.arrMainPageAdData.size()!=0) {
            adsGridView.setVisibility(View.VISIBLE);
            layoutAdstext.setVisibility(View.VISIBLE);
            AdsGridAdapter mainPageAdAdapter = new AdsGridAdapter(mContext, R.layout.ads_griditem, mitGridAds.arrMainPageAdData);
            adsGridView.setAdapter(mainPageAdAdapter);
            adsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String packageName = mitGridAds.arrMainPageAdData.get(i).getPackage_name();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName + "&&referrer=thm.howto.draw.flower")));
                }
            });
        }
    }

    /**
     * Static, and takes the activity as an argument, so the version-check listener passes mContext
     * in. "Update" clears the remind flag and opens the store. "Remind Me Later" starts the
     * waiting period.
     */
    public static void showUpdateDialog(final Activity activity) {
        // The update check may answer after the screen was left or destroyed; its window is gone.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }


        // The static field holds only the most recently created update dialog, until its screen is
        // destroyed.
        alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle)
                .setTitle("New update available!")
                .setMessage("New Update Availble to download. \nPlease Update This app to enjoy latest features.We have removed some minor bugs for you. \nThanks you.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // With the flag cleared, the next reply reporting an update shows the
                        // dialog at once instead of waiting DAYS_UNTIL_PROMPT.
                        SpUtil.getInstance().putBoolean("is_remind_me_later", false);
                        PlayStoreGo.onClickToGoPlayStore(activity,activity.getPackageName());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Remind Me Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // date_remindMeLater is static, so only the first "Remind Me Later" in a
                        // process stores the time and the flag. Later presses in the same process
                        // leave both as they are.
                        if (date_remindMeLater==0) {


                                date_remindMeLater = System.currentTimeMillis();
                                SpUtil.getInstance().putLong("date_first_launch", date_remindMeLater);
                                SpUtil.getInstance().putBoolean("is_remind_me_later", true);
                            }
                        dialog.dismiss();
                    }
                })
                .create();
        // Back or an outside touch closes it without writing preferences, so the next check that
        // reports an update shows it again.
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Posts the package name and a version code as form fields through the shared AppController
     * queue. If the JSON reply has "flag" true, the dialog shows immediately when no remind flag
     * is stored. When the flag is stored, it shows only once DAYS_UNTIL_PROMPT days have passed
     * since the stored time. Network errors are only logged, and a malformed reply ends in the
     * JSONException catch; neither case shows a dialog.
     */
    public void getUpdateAvailable() {
        try {

            String url = APP_URL + "check_version_code";
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Log.e("TAG", "onResponse: " + response);

                            try {

                                JSONObject obj = new JSONObject(response);
                                // Throws JSONException when "flag" is absent or not a boolean,
                                // which skips the dialog entirely.
                                isUpdateAvailableApp = obj.getBoolean("flag");
                                 // Written by the dialog's buttons: true after "Remind Me Later",
                                 // false after "Update".
                                 isRemindMeLater = SpUtil.getInstance().getBoolean("is_remind_me_later");
                                // If no time was ever stored, remindMeLaterDate is 0, so the deadline is
                                // 604,800,000 ms after the epoch. That is long past, so the dialog
                                // shows at once.
                                long remindMeLaterDate = SpUtil.getInstance().getLong("date_first_launch",0);
                                   Log.e("TAG", "onCreate: "+isUpdateAvailableApp );
                                if (isUpdateAvailableApp) {
                                    if (isRemindMeLater) {
                                        // Example: a stored time of 1,000,000,000,000 ms gives a
                                        // next prompt at 1,000,604,800,000 ms. A check three days
                                        // later shows nothing, while one seven days later shows
                                        // the dialog.
                                        long nextPromptTime = remindMeLaterDate + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000);

                                        if (System.currentTimeMillis() >= nextPromptTime) {
                                            showUpdateDialog(mContext);
                                        }
                                    } else {


                                        showUpdateDialog(mContext);
                                    }
                                }




                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // No dialog and no retry here. The next check happens only on the next
                    // onCreate.
                    Log.e("Error Grid Ads", "==>" + error.getMessage());
                }
            }) {

                // Volley encodes these pairs as the request body, matching the form content type
                // declared below. The version code is the fixed value 2, not read from the
                // installed package.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("package_name", mContext.getPackageName());
                    params.put("version_code", String.valueOf(2));

                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded; charset=UTF-8";
                }
            };
            // The reply listeners run on the main thread, which is why they can open a dialog
            // directly.
            AppController.getInstance().addToRequestQueue(stringRequest);
        }catch (Exception e){e.printStackTrace();}

    }

}
