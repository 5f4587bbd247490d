/*
 * Picasso callback that reveals a popup ad once its image has loaded. Unless the ad reports itself
 * closed, it wires the image click, styles the dialog window, shows the dialog, and records a
 * browse and an impression. A click dismisses the dialog and records the click and forwards it to
 * the ad only when a click URL exists. Load errors are ignored, so a failed image never shows the
 * popup.
 */
package com.meituan.android.travel.widgets.ad;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Callback;

public final class ImageLoadCallback implements Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String clickTag;
    public final String clickUrl;
    public final String impressionUrl;
    public final AbstractPopupAd popupAd;
    public final FloatAdVisitTracker tracker;

    public ImageLoadCallback(AbstractPopupAd abstractPopupAd, String clickUrl, FloatAdVisitTracker tracker, String impressionUrl, String clickTag) {
        this.popupAd = abstractPopupAd;
        this.clickUrl = clickUrl;
        this.tracker = tracker;
        this.impressionUrl = impressionUrl;
        this.clickTag = clickTag;
    }

    @Override // com.squareup.picasso.Callback
    public final void onSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e05fdff0d249f137464112aa4ddce80f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e05fdff0d249f137464112aa4ddce80f", new Class[0], Void.TYPE);
        } else if (this.popupAd.isClosed()) {
        } else {
            this.popupAd.imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4f268f254921c6be78f63c4a7855e32c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4f268f254921c6be78f63c4a7855e32c", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    ImageLoadCallback.this.popupAd.dialog.dismiss();
                    // An empty or null click URL makes the image simply close the popup without
                    // recording a click.
                    if (TextUtils.isEmpty(ImageLoadCallback.this.clickUrl)) {
                        return;
                    }
                    ImageLoadCallback.this.tracker.recordClick();
                    ImageLoadCallback.this.popupAd.onAdClick(ImageLoadCallback.this.popupAd.imageView, ImageLoadCallback.this.clickUrl, ImageLoadCallback.this.impressionUrl, ImageLoadCallback.this.clickTag);
                }
            });
            // Without a window the dialog is not shown and no browse or impression is recorded,
            // although the click listener is already attached.
            if (this.popupAd.dialog.getWindow() == null) {
                return;
            }
            this.popupAd.dialog.getWindow().setWindowAnimations(R.style.trip_travel__anim_popup_windows);
            // Colour 0 is fully transparent, replacing the dialog's default window background so
            // only the inflated layout shows.
            this.popupAd.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.popupAd.dialog.show();
            // Browse and impression are recorded only after show(), so they count popups actually
            // displayed.
            this.tracker.recordBrowse();
            this.popupAd.trackImpression(this.impressionUrl);
        }
    }

    @Override // com.squareup.picasso.Callback
    public final void onError() {
    }
}
