package thm.howto.draw.flower.MitUtils;

import android.content.Context;

import thm.howto.draw.flower.R;

public class LoadMakSekure {
    private final Context mContext;

    public LoadMakSekure(Context context) {
        mContext = context;
    }

    /** The base address of the app's ads and update service, ending in '/'. */
    public String MitAdsService() {
        return mContext.getString(R.string.ads_service_url);
    }
}
