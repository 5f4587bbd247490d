/*
 * Base for popup ads shown in a dialog. The constructor inflates the popup layout and wraps it in
 * an AlertDialog that ignores outside touches. It then exposes the close view and image view, so
 * helpers such as CloseClickListener and ImageLoadCallback can wire clicks and show or dismiss the
 * shared dialog. Subclasses supply binding, the closed check, click handling and impression
 * tracking.
 */
package com.meituan.android.travel.widgets.ad;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

/**
 * 弹窗广告模块抽象类
 */
public abstract class AbstractPopupAd {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public Picasso picasso;
    /**
     * Package-private so the listener and callback classes in this package can show and dismiss
     * it; it is still null if a constructor redirect returns early.
     */
    AlertDialog dialog;
    public View closeView;
    public ImageView imageView;

    public AbstractPopupAd(Context context, Picasso picasso) {
        // When PatchProxy reports a redirect for this constructor through changeQuickRedirect,
        // accessDispatch runs instead and no fields are set.
        if (PatchProxy.isSupport(new Object[]{context, picasso}, this, changeQuickRedirect, false, "3c7d3b92cd713cece8c87f7565ee009e", 6917529027641081856L, new Class[]{Context.class, Picasso.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, picasso}, this, changeQuickRedirect, false, "3c7d3b92cd713cece8c87f7565ee009e", new Class[]{Context.class, Picasso.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.picasso = picasso;
        // A second redirect check guards the view setup; if it is taken, context and picasso are
        // set but dialog, closeView and imageView stay null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3791e145a3e36f0024007b6dfd60d684", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3791e145a3e36f0024007b6dfd60d684", new Class[0], Void.TYPE);
            return;
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__fragment_popup_ad, null);
        // dialog built around the inflated popup layout
        this.dialog = new AlertDialog.Builder(this.context).setView(view).create();
        this.closeView = view.findViewById(R.id.close);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        // Tapping outside the dialog does not cancel it, so it closes through the code paths that
        // call dismiss.
        this.dialog.setCanceledOnTouchOutside(false);
    }

    public abstract void bindAd(View view, FloatAdConfig floatAdConfig);

    /**
     * ImageLoadCallback checks this before showing, so a true result keeps the dialog hidden once
     * the image loads.
     */
    public abstract boolean isClosed();

    public abstract void onAdClick(View view, String clickUrl, String impressionUrl, String clickTag);

    public abstract void trackImpression(String impressionUrl);
}
