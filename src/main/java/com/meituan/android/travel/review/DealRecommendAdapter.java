/*
 * Builds one vertical cell per deal in code: a square image, a single-line title, the price
 * through a format string, and a distance line only when distanceOf finds one. The deal list and
 * the user's location are fixed at construction, and distanceOf compares the two for each cell.
 */
package com.meituan.android.travel.review;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.util.ImageLoadHelper;
import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.dao.Deal;

import java.util.List;

/**
 * Cells of the recommended deals: image, title and price, plus the distance when the deal and the
 * user's location are known.
 */
public class DealRecommendAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final List<Deal> deals;
    /**
     * May be null; then no cell shows a distance.
     */
    private final Location location;

    public DealRecommendAdapter(Context context, List<Deal> deals, Location location) {
        this.context = context;
        this.deals = deals;
        this.location = location;
    }

    @Override
    public int getCount() {
        return this.deals == null ? 0 : this.deals.size();
    }

    @Override
    public Object getItem(int position) {
        return this.deals.get(position);
    }

    @Override
    public long getItemId(int position) {
        Deal deal = this.deals.get(position);
        // Falls back to the row position when the deal has no id.
        return deal.getId() == null ? position : deal.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Deal deal = this.deals.get(position);
        LinearLayout cell = new LinearLayout(this.context);
        cell.setOrientation(LinearLayout.VERTICAL);
        // This is 100 dp in pixels: at density 2.0 the image is 200 by 200 px.
        int size = (int) (this.context.getResources().getDisplayMetrics().density * 100);
        ImageView image = new ImageView(this.context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadHelper.loadImage(this.context, PicassoSingleton.getInstance(), ImageLoadHelper.formatImageUrl(deal.getImgUrl()), R.drawable.review_deallist_default_image, image);
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(this.context);
        title.setSingleLine();
        title.setText(deal.getTitle());
        cell.addView(title);
        TextView price = new TextView(this.context);
        price.setText(this.context.getString(R.string.trip_travel__price_format, String.valueOf(deal.getPrice())));
        cell.addView(price);
        double distance = distanceOf(deal);
        // -1 means unknown. A deal at exactly the user's spot gives 0 and still shows "0m".
        if (distance >= 0) {
            TextView distanceView = new TextView(this.context);
            // Under 1000 m the meters are truncated to an int, so 850.7 shows "850m". From 1000 on
            // it is kilometers to one decimal, so 1234 shows "1.2km".
            distanceView.setText(distance < 1000 ? ((int) distance) + "m" : String.format("%.1fkm", distance / 1000));
            cell.addView(distanceView);
        }
        return cell;
    }

    /** Meters from the user to the deal's location ("lat,lng"), or -1 when either is unknown. */
    private double distanceOf(Deal deal) {
        if (this.location == null || deal.getLocation() == null) {
            return -1;
        }
        // Expects exactly one comma, for example "31.2,121.4"; any other number of parts yields
        // -1.
        String[] latLng = deal.getLocation().split(",");
        if (latLng.length != 2) {
            return -1;
        }
        try {
            float[] result = new float[1];
            // distanceBetween writes the distance in meters into result[0].
            Location.distanceBetween(this.location.getLatitude(), this.location.getLongitude(), Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]), result);
            return result[0];
        } catch (NumberFormatException e) {
            // A non-numeric part such as "abc,121.4" lands here and hides the distance line.
            return -1;
        }
    }
}
