/*
 * Shows a menu of thirty flower buttons, each opening its own drawing screen, with a banner ad at
 * the bottom of the flow and an optional full-screen interstitial ad shown before navigation.
 * onCreate wires everything. The banner loads only when a network is active, and the interstitial
 * gets its unit id, listener and first load request only when the isAdVisible resource is true.
 * Each button stores its number, 1 to 30, in the shared check field, then either shows a loaded
 * interstitial or starts its screen directly. When the interstitial closes, its listener reads
 * check to start the screen the user picked and requests the next interstitial, so check must be
 * set before show is called.
 */
package thm.howto.draw.flower.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import thm.howto.draw.flower.R;
import thm.howto.draw.flower.utils.AgapanthusActivity;
import thm.howto.draw.flower.utils.AgrostemaActivity;
import thm.howto.draw.flower.utils.AlstroemeriaActivity;
import thm.howto.draw.flower.utils.AveActivity;
import thm.howto.draw.flower.utils.CallaActivity;
import thm.howto.draw.flower.utils.CampanillasActivity;
import thm.howto.draw.flower.utils.ClavelActivity;
import thm.howto.draw.flower.utils.DaliaActivity;
import thm.howto.draw.flower.utils.Flowera;
import thm.howto.draw.flower.utils.Flowerb;
import thm.howto.draw.flower.utils.Flowerc;
import thm.howto.draw.flower.utils.Flowerd;
import thm.howto.draw.flower.utils.Flowere;
import thm.howto.draw.flower.utils.Flowerg;
import thm.howto.draw.flower.utils.Flowerh;
import thm.howto.draw.flower.utils.Flowerk;
import thm.howto.draw.flower.utils.Flowerm;
import thm.howto.draw.flower.utils.Flowerp;
import thm.howto.draw.flower.utils.Flowerr;
import thm.howto.draw.flower.utils.GirasolActivity;
import thm.howto.draw.flower.utils.HippeastrumActivity;
import thm.howto.draw.flower.utils.LiliumActivity;
import thm.howto.draw.flower.utils.LotoActivity;
import thm.howto.draw.flower.utils.MargaritaActivity;
import thm.howto.draw.flower.utils.NarcisoActivity;
import thm.howto.draw.flower.utils.OrquideaActivity;
import thm.howto.draw.flower.utils.PasionActivity;
import thm.howto.draw.flower.utils.PensamientoActivity;
import thm.howto.draw.flower.utils.RosaActivity;
import thm.howto.draw.flower.utils.TulipanActivity;

public class MainActivity extends Activity {

    TextView txtHeader;
    /**
     * Back button in the layout; its click goes through onBackPressed, so it behaves exactly like
     * the system back key here.
     */
    ImageButton btnBack;
    public static final String PREFS_NAME = "MyPrefsFile";

    /**
     * Banner view from the layout; a request is sent to it once in onCreate, and only if isOnline
     * reports a network at that moment.
     */
    AdView adView;
    /**
     * Created in every onCreate, but it is given an ad unit id, a listener and a load request only
     * when R.bool.isAdVisible is true; otherwise isLoaded stays false and every button navigates
     * directly.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Number of the last tapped flower button, 1 to 30, read later by the interstitial's
     * onAdClosed to choose which screen to open; it is 0 until the first tap, and no branch in
     * onAdClosed matches 0.
     */
    int check;

    /**
     * Starts an asynchronous load of the next interstitial; isLoaded turns true only once it
     * finishes, so taps made before then skip the ad. It is called once at setup and again after
     * each close, because a shown interstitial is not shown a second time.
     */
    private void requestNewInterstitial() {
        //admob ads
        mInterstitialAd.loadAd(new AdRequest.Builder()
                        .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                        .build());
    }


    /**
     * Builds the menu; the order matters because the layout must be set before any findViewById
     * call, and mInterstitialAd must exist before a click listener can call isLoaded on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the menu layout, which must contain every view id looked up below, or
        // findViewById returns null and the following setOnClickListener call fails.
        setContentView(R.layout.activity_main);

        //admob banner
        adView = findViewById(R.id.adsview);
        // When no network is active or connecting, no banner request is sent, and no later code in
        // this class retries, so the banner stays empty while this activity lives.
        if (isOnline()) {
            adView.loadAd(new AdRequest.Builder().build());
        }

        // The banner listener only logs load success and failure under the tag "TAG"; the other
        // callbacks are left empty.
        adView.setAdListener(new AdListener() {


            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.e("TAG", "onAdLoaded: loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.e("TAG", "onAdFailedToLoad: fail");

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        });


        // Created even when ads are switched off, so the click handlers can always call isLoaded
        // on it without a null check.
        mInterstitialAd = new InterstitialAd(MainActivity.this);

        // Resource flag that turns the interstitial on or off; when false, nothing below in this
        // block runs and no ad is ever requested.
        if (getResources().getBoolean(R.bool.isAdVisible)) {


            // The ad unit id has to be in place before the first loadAd call made by
            // requestNewInterstitial at the end of this block.
            mInterstitialAd.setAdUnitId(getString(R.string.INTERSTIAL_ID));

            // Only onAdLoaded and onAdClosed are overridden; a failed load leaves isLoaded false,
            // so taps keep going straight to their screens until a later request succeeds.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                // Runs when the user dismisses the interstitial and maps check to a screen; for
                // example tapping btRosa sets check to 12, the ad shows, and on close the branch
                // for 12 starts RosaActivity. These numbers must stay in step with the ones set in
                // the click handlers below.
                @Override
                public void onAdClosed() {
                    // Checked in order from 1 to 30; a value outside that range, such as the
                    // initial 0, matches no branch and starts nothing, though a new ad is still
                    // requested.
                    if (check == 1) {
                        startActivity(new Intent(MainActivity.this, AgapanthusActivity.class));
                    } else if (check == 2) {
                        startActivity(new Intent(MainActivity.this, LotoActivity.class));
                    } else if (check == 3) {
                        startActivity(new Intent(MainActivity.this, HippeastrumActivity.class));
                    } else if (check == 4) {
                        startActivity(new Intent(MainActivity.this, AlstroemeriaActivity.class));
                    } else if (check == 5) {
                        startActivity(new Intent(MainActivity.this, AgrostemaActivity.class));
                    } else if (check == 6) {
                        startActivity(new Intent(MainActivity.this, TulipanActivity.class));
                    } else if (check == 7) {
                        startActivity(new Intent(MainActivity.this, MargaritaActivity.class));
                    } else if (check == 8) {
                        startActivity(new Intent(MainActivity.this, LiliumActivity.class));
                    } else if (check == 9) {
                        startActivity(new Intent(MainActivity.this, CallaActivity.class));
                    } else if (check == 10) {
                        startActivity(new Intent(MainActivity.this, ClavelActivity.class));
                    } else if (check == 11) {
                        startActivity(new Intent(MainActivity.this, GirasolActivity.class));
                    } else if (check == 12) {
                        startActivity(new Intent(MainActivity.this, RosaActivity.class));
                    } else if (check == 13) {
                        startActivity(new Intent(MainActivity.this, DaliaActivity.class));
                    } else if (check == 14) {
                        startActivity(new Intent(MainActivity.this, CampanillasActivity.class));
                    } else if (check == 15) {
                        startActivity(new Intent(MainActivity.this, NarcisoActivity.class));
                    } else if (check == 16) {
                        startActivity(new Intent(MainActivity.this, OrquideaActivity.class));
                    } else if (check == 17) {
                        startActivity(new Intent(MainActivity.this, AveActivity.class));
                    } else if (check == 18) {
                        startActivity(new Intent(MainActivity.this, PasionActivity.class));
                    } else if (check == 19) {
                        startActivity(new Intent(MainActivity.this, PensamientoActivity.class));
                    } else if (check == 20) {
                        startActivity(new Intent(MainActivity.this, Flowera.class));
                    } else if (check == 21) {
                        startActivity(new Intent(MainActivity.this, Flowerb.class));
                    } else if (check == 22) {
                        startActivity(new Intent(MainActivity.this, Flowerc.class));
                    } else if (check == 23) {
                        startActivity(new Intent(MainActivity.this, Flowerd.class));
                    } else if (check == 24) {
                        startActivity(new Intent(MainActivity.this, Flowere.class));
                    } else if (check == 25) {
                        startActivity(new Intent(MainActivity.this, Flowerg.class));
                    } else if (check == 26) {
                        startActivity(new Intent(MainActivity.this, Flowerh.class));
                    } else if (check == 27) {
                        startActivity(new Intent(MainActivity.this, Flowerk.class));
                    } else if (check == 28) {
                        startActivity(new Intent(MainActivity.this, Flowerm.class));
                    } else if (check == 29) {
                        startActivity(new Intent(MainActivity.this, Flowerp.class));
                    } else if (check == 30) {
                        startActivity(new Intent(MainActivity.this, Flowerr.class));
                    }
                    // Asks for the next ad after starting the chosen screen; without this call
                    // isLoaded would stay false after the first show and every later tap would go
                    // straight to its screen.
                    requestNewInterstitial();
                }
            });

            //load ads
            requestNewInterstitial();
        }

        txtHeader = findViewById(R.id.txt_header);
        btnBack = findViewById(R.id.btnBack);
        // Delegates to onBackPressed so the on-screen button and the system back key share one
        // behaviour.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Every flower button follows the same pattern: store its number in check first, then show
        // the interstitial if one is ready, or otherwise open its screen at once.
        findViewById(R.id.btAgapanthus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be stored before show, since onAdClosed reads it later to pick the screen;
                // setting it after show would make the close handler open the previous button's
                // screen.
                check = 1;
                // isLoaded is false when ads are switched off, when the device was offline, while
                // a request is still in flight or after a failed load; in all these cases the
                // screen opens immediately.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // Direct navigation path; the screen opened here must match the branch for the
                    // same number in onAdClosed, so both places change together.
                    startActivity(new Intent(MainActivity.this, AgapanthusActivity.class));
                }
            }
        });
        findViewById(R.id.btLoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Numbers continue one per button in layout order; each button's number and target
                // screen appear here and again in onAdClosed.
                check = 2;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, LotoActivity.class));
                }
            }
        });
        findViewById(R.id.btHippeastrum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 3;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, HippeastrumActivity.class));
                }
            }
        });
        findViewById(R.id.btAlstroemeria).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 4;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, AlstroemeriaActivity.class));
                }
            }
        });
        findViewById(R.id.btAgrostema).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 5;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, AgrostemaActivity.class));
                }
            }
        });
        findViewById(R.id.btTulipan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 6;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, TulipanActivity.class));
                }
            }
        });
        findViewById(R.id.btMargarita).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 7;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, MargaritaActivity.class));
                }
            }
        });
        findViewById(R.id.btLilium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 8;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, LiliumActivity.class));
                }
            }
        });
        findViewById(R.id.btCalla).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 9;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, CallaActivity.class));
                }
            }
        });
        findViewById(R.id.btClavel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 10;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, ClavelActivity.class));
                }
            }
        });
        findViewById(R.id.btGirasol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 11;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, GirasolActivity.class));
                }
            }
        });
        findViewById(R.id.btRosa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 12;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, RosaActivity.class));
                }
            }
        });
        findViewById(R.id.btDalia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 13;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, DaliaActivity.class));
                }
            }
        });
        findViewById(R.id.btCampanillas).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 14;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, CampanillasActivity.class));
                }
            }
        });
        findViewById(R.id.btNarciso).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 15;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, NarcisoActivity.class));
                }
            }
        });
        findViewById(R.id.btOrquidea).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 16;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, OrquideaActivity.class));
                }
            }
        });
        findViewById(R.id.btAve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 17;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, AveActivity.class));
                }
            }
        });
        findViewById(R.id.btPasion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 18;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, PasionActivity.class));
                }
            }
        });
        findViewById(R.id.btPensamiento).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 19;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, PensamientoActivity.class));
                }
            }
        });

        //flower buttons
        findViewById(R.id.btFlowera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons 20 to 30 open the Flowera to Flowerr screens in the order listed here,
                // matching branches 20 to 30 in onAdClosed.
                check = 20;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, Flowera.class));
                }
            }
        });
        findViewById(R.id.btFlowerb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 21;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, Flowerb.class));
                }
            }
        });
        findViewById(R.id.btFlowerc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 22;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, Flowerc.class));
                }
            }
        });
        findViewById(R.id.btFlowerd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 23;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, Flowerd.class));
                }
            }
        });
        findViewById(R.id.btFlowere).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 24;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, Flowere.class));
                }
            }
        });
        findViewById(R.id.btFlowerg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 25;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, Flowerg.class));
                }
            }
        });
        findViewById(R.id.btFlowerh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 26;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, Flowerh.class));
                }

            }
        });
        findViewById(R.id.btFlowerk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 27;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, Flowerk.class));
                }
            }
        });
        findViewById(R.id.btFlowerm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 28;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, Flowerm.class));
                }
            }
        });
        findViewById(R.id.btFlowerp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 29;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, Flowerp.class));
                }
            }
        });
        findViewById(R.id.btFlowerr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highest number in use; adding a button means picking 31, setting it here and
                // adding a matching branch in onAdClosed.
                check = 30;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, Flowerr.class));
                }
            }
        });

    }

    /**
     * Asks the ConnectivityManager for the active default network; getActiveNetworkInfo returns
     * null when there is none, which counts as offline, while a network that is still connecting
     * counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Both tests are needed: the null check guards the method call, and
        // isConnectedOrConnecting rules out a known but disconnected network.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Finishes this activity directly, so the back key and btnBack both close the menu and return
     * to whatever lies beneath it in the task's back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
