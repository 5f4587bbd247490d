/*
 * Custom RelativeLayout for a header with an icon, title, subtitle, divider, photo area and
 * weather area, inflated from one layout into itself. The constructor looks up each child view and
 * keeps it in a public field for other code to fill. Only the icon and the photo area get click
 * handling, which onClick forwards to the OnHeaderClickListener given through setClickListener.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;

public class TravelDestHeaderView extends RelativeLayout implements View.OnClickListener {

    public interface OnHeaderClickListener {
        void onPhotoClick(String url);

        void onIconClick();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public View dividerView;
    public View photoLayout;
    public ImageView photoIconView;
    public TextView photoTextView;

    public ImageView weatherIconView;
    public TextView weatherTextView;
    public View weatherLayout;

    public OnHeaderClickListener clickListener;

    public TravelDestHeaderView(Context context) {
        this(context, null);
    }

    public TravelDestHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 15dp horizontal padding, converted to pixels for the screen density; no vertical
        // padding.
        int padding = DisplayUtils.dp2px(getContext(), 15.0f);
        setPadding(padding, 0, padding, 0);

        // Inflating with this view as root attaches the layout's children to it, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__destination_header_view, this);
        iconView = (ImageView) findViewById(R.id.header_icon);
        titleView = (TextView) findViewById(R.id.header_title);
        subtitleView = (TextView) findViewById(R.id.header_subtitle);
        dividerView = findViewById(R.id.header_divider);

        photoLayout = findViewById(R.id.header_photo_layout);
        photoIconView = (ImageView) findViewById(R.id.header_photo_icon);
        photoTextView = (TextView) findViewById(R.id.header_photo_text);

        weatherIconView = (ImageView) findViewById(R.id.header_weather_icon);
        weatherTextView = (TextView) findViewById(R.id.header_weather_text);
        weatherLayout = findViewById(R.id.header_weather_layout);

        iconView.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
    }

    public void setClickListener(OnHeaderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_photo_layout) {
            // A photo click is reported only when the photo layout carries a String tag, which is
            // passed on as the URL.
            if (v.getTag() instanceof String) {
                clickListener.onPhotoClick((String) v.getTag());
            }
        } else if (v.getId() == R.id.header_icon) {
            // clickListener is not null-checked, so setClickListener must be called before the
            // icon or photo area can be clicked.
            clickListener.onIconClick();
        }
    }
}
