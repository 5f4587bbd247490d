/*
 * Builds a map marker as a vertically stacked, centered layout inflated with an icon above a
 * title, then lets callers change the icon image, the icon size in dp, and the title's text, size,
 * color and visibility. The constructor must inflate and look up both child views before any
 * setter runs, because every setter works on those two views.
 */
package com.meituan.android.travel.hoteltrip.map.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;

public class HotelTripMapMarkerView extends LinearLayout {
    public HotelTripMapMarkerView(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.trip_travel__map_marker_view, this);

        icon = (ImageView) findViewById(R.id.icon);
        title = (TextView) findViewById(R.id.title);
    }

    public void setImage(int res) {
        icon.setBackgroundResource(res);
    }

    /**
     * Resizes only the icon, not the whole marker; width and height are taken in dp and converted
     * with dpToPx.
     */
    public final void setSize(int width, int height) {
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        params.width = dpToPx(getContext(), width);
        params.height = dpToPx(getContext(), height);
        // The icon's params were changed in place, so a new layout pass is needed for the new size
        // to show.
        this.requestLayout();
    }

    public void setTitle(String value) {
        title.setText(value);
    }

    public void setTitleSize(float size) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    public void setTitleVisible(boolean visible) {
        // Hiding uses INVISIBLE rather than GONE, so the title keeps its space and the icon does
        // not shift when the title is toggled.
        title.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private ImageView icon;
    private TextView title;

    /**
     * Converts dp to whole pixels, rounding half up: 25dp at density 1.5 gives 37.5 + 0.5 = 38px;
     * with no context it just truncates dp.
     */
    private static int dpToPx(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        } else {
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
        }
    }
}
