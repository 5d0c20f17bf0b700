/*
 * Binds ad entries to grid cells: a cell is inflated from the given layout only when no recycled
 * view is offered, then every call rewrites its name and icon URL, so a recycled cell never keeps
 * an older entry's content.
 */
package thm.howto.draw.flower.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import thm.howto.draw.flower.R;

/** Shows each app of an ads list with its icon and name. */
public class AdsGridAdapter extends ArrayAdapter<MitGridAds.AdData> {
    private final int mLayoutId;

    public AdsGridAdapter(Context context, int layoutId, List<MitGridAds.AdData> apps) {
        super(context, layoutId, apps);
        mLayoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent without attaching lets the layout's params resolve against the
            // grid, which adds the view itself.
            convertView = LayoutInflater.from(getContext()).inflate(mLayoutId, parent, false);
        }
        MitGridAds.AdData app = getItem(position);
        ((TextView) convertView.findViewById(R.id.txt_appname)).setText(app.getApp_name());
        ((NetworkImageView) convertView.findViewById(R.id.img_appicon))
                .setImageUrl(app.getIcon(), AppController.getInstance().getImageLoader());
        return convertView;
    }
}
