/*
 * Picasso load callback for an AdPopup. Once the image has loaded, it makes a click on the image
 * dismiss the dialog and open the stored uri, styles the dialog window and shows it. A failed load
 * does nothing, so the dialog is not shown. The callback shares the popup's dialog, image view and
 * context with AdPopup and with the close listener.
 */
package com.meituan.android.travel.poidetail.blocks.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Callback;

public final class LineupPopupImageCallback implements Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AdPopup adPopup;
    /**
     * The target opened when the image is clicked; if it is null or empty, the click only
     * dismisses the dialog.
     */
    public final String uri;

    public LineupPopupImageCallback(AdPopup adPopup, String str) {
        this.adPopup = adPopup;
        this.uri = str;
    }

    // Shows the popup unless the host activity is finishing.
    public final void onSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecf5e8bdfe0916e86a430cf4548b40f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecf5e8bdfe0916e86a430cf4548b40f3", new Class[0], Void.TYPE);
            return;
        }
        AdPopup popup = this.adPopup;
        boolean isFinishing;
        if (PatchProxy.isSupport(new Object[0], popup, AdPopup.changeQuickRedirect, false, "6bd327f6b04800677238cb764c59087e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            isFinishing = ((Boolean) PatchProxy.accessDispatch(new Object[0], popup, AdPopup.changeQuickRedirect, false, "6bd327f6b04800677238cb764c59087e", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // A context that is not an Activity counts as not finishing, so the popup is still
            // shown for it. For an Activity that is finishing, the dialog is not shown on a window
            // that is going away.
            isFinishing = popup.context instanceof Activity && ((Activity) popup.context).isFinishing();
        }
        if (!isFinishing) {
            this.adPopup.imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "286f8d5ae052e99d84030b8bbde8cc91", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "286f8d5ae052e99d84030b8bbde8cc91", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The dialog is dismissed first, and then the uri is opened through the
                    // popup's context only when it is neither null nor empty.
                    LineupPopupImageCallback.this.adPopup.dialog.dismiss();
                    if (!TextUtils.isEmpty(LineupPopupImageCallback.this.uri)) {
                        CollectionUtils2.openUri(LineupPopupImageCallback.this.adPopup.context, LineupPopupImageCallback.this.uri);
                    }
                }
            });
            // Styling and show both sit behind the window null check, so a dialog without a window
            // is not shown here. ColorDrawable(0) makes the window background fully transparent,
            // so only the inflated layout is drawn.
            if (this.adPopup.dialog.getWindow() != null) {
                this.adPopup.dialog.getWindow().setWindowAnimations(R.style.trip_travel__anim_popup_windows);
                this.adPopup.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                this.adPopup.dialog.show();
            }
        }
    }

    public final void onError() {
    }
}
