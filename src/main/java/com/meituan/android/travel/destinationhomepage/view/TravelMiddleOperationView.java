/*
 * Shows one picture that fills the frame, cropped to fit, and reports taps together with the ad
 * config stored last. The picture, the config and the listener are set independently: setImgUri
 * loads the image, setFloatData stores what a tap hands out, and setOnImageViewClickListener picks
 * the receiver. A tap before setFloatData therefore passes null.
 */
package com.meituan.android.travel.destinationhomepage.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The operation banner in the middle of the destination page: one picture; a tap hands the ad
 * config it shows to the listener.
 */
public class TravelMiddleOperationView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView imageView;
    private FloatAdConfig floatData;
    private OnImageViewClickListener imageViewClickListener;

    public interface OnImageViewClickListener {
        void onClick(FloatAdConfig data);
    }

    public TravelMiddleOperationView(Context context) {
        super(context);
        // With a patch the constructor returns before imageView exists, so imageView stays null in
        // that case.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6b8d0f2a4c6e8a0b2d4f6a8c0e2a4c6e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6b8d0f2a4c6e8a0b2d4f6a8c0e2a4c6e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.imageView = new ImageView(context);
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(this.imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // Without a listener a tap does nothing. floatData is read at tap time, so a later
                // setFloatData changes what the next tap sends.
                if (TravelMiddleOperationView.this.imageViewClickListener != null) {
                    TravelMiddleOperationView.this.imageViewClickListener.onClick(TravelMiddleOperationView.this.floatData);
                }
            }
        });
    }

    public void setOnImageViewClickListener(OnImageViewClickListener listener) {
        this.imageViewClickListener = listener;
    }

    /** A View visibility constant: 0 shows the banner, 8 hides it. */
    public void setMiddleOperationVisibile(int visibility) {
        setVisibility(visibility);
    }

    public void setImgUri(String imageUrl) {
        // A null or empty URL leaves the current picture in place rather than clearing it.
        if (!TextUtils.isEmpty(imageUrl)) {
            CollectionUtils2.loadImage(getContext(), imageUrl, this.imageView);
        }
    }

    public void setFloatData(FloatAdConfig floatData) {
        // This only stores the config. Nothing is redrawn.
        this.floatData = floatData;
    }
}
