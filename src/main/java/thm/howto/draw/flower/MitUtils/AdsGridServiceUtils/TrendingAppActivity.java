/*
 * Builds a three-column grid in code as the whole content view and starts the ads request; the
 * grid gets an adapter over the main-page list and a click handler only once MitGridAds calls
 * back, so a failed request leaves it empty.
 */
package thm.howto.draw.flower.MitUtils.AdsGridServiceUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import thm.howto.draw.flower.MitUtils.PlayStoreGo;
import thm.howto.draw.flower.R;

/** A grid of the ads service's apps; a tap opens that app's store page. */
public class TrendingAppActivity extends AppCompatActivity implements MitGridAds.OnMitAdsLoad {
    GridView gridView;
    MitGridAds mitGridAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gridView = new GridView(this);
        gridView.setNumColumns(3);
        setContentView(gridView);
        mitGridAds = new MitGridAds(this);
    }

    @Override
    public void onMitGridLoading() {
        // The adapter wraps the same list that the click handler indexes, so grid position i is
        // the same entry in both.
        gridView.setAdapter(new AdsGridAdapter(this, R.layout.ads_griditem, mitGridAds.arrMainPageAdData));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PlayStoreGo.onClickToGoPlayStore(TrendingAppActivity.this, mitGridAds.arrMainPageAdData.get(i).getPackage_name());
            }
        });
    }
}
