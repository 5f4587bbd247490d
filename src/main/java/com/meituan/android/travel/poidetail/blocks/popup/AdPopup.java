/*
 * Builds an ad popup dialog around an inflated layout and keeps references to its close button,
 * its image view and a Picasso instance for the same context. The constructor does all of the
 * setup. The close listener and the image callback in this package later use the package-private
 * dialog to dismiss it or show it.
 */
package com.meituan.android.travel.poidetail.blocks.popup;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public final class AdPopup {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public View closeButton;
    public ImageView imageView;
    public Picasso picasso;
    /**
     * Package-private so that the close listener and the image callback in this package can
     * dismiss and show it directly.
     */
    AlertDialog dialog;

    public AdPopup(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0fb3466f5cbfb5cefd66e3abe3d61bdd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0fb3466f5cbfb5cefd66e3abe3d61bdd", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d0566096cf9cce266aa098f82e50425", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d0566096cf9cce266aa098f82e50425", new Class[0], Void.TYPE);
            return;
        }
        // The layout is inflated with a null parent because the dialog becomes its parent through
        // setView below.
        View view = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__fragment_popup_ad, null);
        this.dialog = new AlertDialog.Builder(this.context).setView(view).create();
        this.closeButton = view.findViewById(R.id.close);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        // Touches outside the dialog leave it open, so it is dismissed by explicit calls such as
        // the close listener's or the image click's.
        this.dialog.setCanceledOnTouchOutside(false);
        this.picasso = Picasso.with(this.context);
    }
}
