/*
 * Shows one service-guarantee entry as a picture inside a frame. The image view fills the frame,
 * and the frame's click listener reads the data and listener fields only when tapped, so setData
 * and setOnServeSafeguaredListener can be called in either order. A later call to either replaces
 * the earlier value.
 */
package com.meituan.android.travel.triphomepage.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.travel.triphomepage.data.ServeSafeguaredBaseData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The service-guarantee banner: the entry's picture fills the view, and a tap hands the entry's
 * jump URL to the listener.
 */
public class ServeSafeguaredView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ImageView imageView;
    private ServeSafeguaredBaseData data;
    private OnServeSafeguaredListener listener;

    public interface OnServeSafeguaredListener {
        void onClick(String jumpUrl);
    }

    public ServeSafeguaredView(Context context) {
        super(context);
        this.imageView = new ImageView(context);
        // FIT_XY stretches the picture to the view's bounds, so an image with a different aspect
        // ratio is distorted rather than cropped.
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(this.imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener is on the frame, and the image view is never made clickable, so a tap on
        // the picture falls through to the frame.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no entry bound yet there is nowhere to go.
                if (ServeSafeguaredView.this.listener != null && ServeSafeguaredView.this.data != null) {
                    ServeSafeguaredView.this.listener.onClick(ServeSafeguaredView.this.data.jumpUrl);
                }
            }
        });
    }

    public void setOnServeSafeguaredListener(OnServeSafeguaredListener listener) {
        this.listener = listener;
    }

    /** The tracking tag of the banner's picture. */
    public void setSpTag(String spTag) {
        IcebergTracker.bindTag(this.imageView, spTag);
    }

    /**
     * Passing null clears the entry so that later taps do nothing, but the last loaded picture
     * stays in the image view.
     */
    public void setData(ServeSafeguaredBaseData data) {
        this.data = data;
        if (data != null) {
            CollectionUtils2.loadImage(getContext(), data.getImageUrl(), this.imageView);
        }
    }
}
