/*
 * Builds a dialog with an image, a title, a subtitle, a cancel button and a share button. Every
 * view that gets a tracking tag also gets the detail id, and gets an exposure or click event on
 * the travel channel. The cancel button only dismisses the dialog. The share button gets no
 * listener here; ShareButtonListener, which takes this popup, reads its context and dialog fields
 * directly. The dialog is created but not shown in this class, and the image and text views are
 * left empty.
 */
package com.meituan.android.travel.advert;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

/**
 * 分享弹出框
 */
public final class TravelAdvertSharePopup {

    /**
     * ShareButtonListener reads context, and later dismisses dialog, straight from these public
     * fields.
     */
    public Context context;
    public Picasso picasso;

    public Dialog dialog;

    public DisplayMetrics displayMetrics;

    private View cancelView;
    public View shareView;

    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * detail is set as the id on the root, cancel and share views, so every tracked event carries
     * the same value.
     */
    public TravelAdvertSharePopup(Context context, Picasso picasso, long detail) {
        if (PatchProxy.isSupport(new Object[]{context, picasso, new Long(detail)}, this, changeQuickRedirect, false, "28150ecc65fa704eb5171243b81cc36b", 6917529027641081856L, new Class[]{Context.class, Picasso.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, picasso, new Long(detail)}, this, changeQuickRedirect, false, "28150ecc65fa704eb5171243b81cc36b", new Class[]{Context.class, Picasso.class, Long.TYPE}, Void.TYPE);
            return;
        }

        this.context = context;
        this.picasso = picasso;

        if (PatchProxy.isSupport(new Object[]{new Long(detail)}, this, changeQuickRedirect, false, "9c9277b2bdc7ec2ba5ff0701fb8be336", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(detail)}, this, changeQuickRedirect, false, "9c9277b2bdc7ec2ba5ff0701fb8be336", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            displayMetrics = context.getResources().getDisplayMetrics();
            dialog = new Dialog(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(context).inflate(R.layout.trip_travel__pay_advert_share_pop_layout, null);
            // Side padding is 12% of width, wider than the advert popup's 8%: about 129 px per
            // side on a 1080 px screen.
            int padding = (int) (displayMetrics.widthPixels * 0.12f);
            view.setPadding(padding, 0, padding, 0);
            // The tag and id are bound to the root before it goes into the dialog; the cancel and
            // share buttons follow the same pattern below.
            IcebergTracker.bindTag(view, "pay_result_pop_show");
            IcebergTracker.extras(view).setId(detail);
            // Feature 1 is Window.FEATURE_NO_TITLE and must come before setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(view, layoutParams);
            dialog.setCanceledOnTouchOutside(false);

            cancelView = view.findViewById(R.id.advert_cancel);
            shareView = view.findViewById(R.id.advert_share);
            IcebergTracker.bindTag(cancelView, "pay_result_pop_close");
            IcebergTracker.extras(cancelView).setId(detail);
            IcebergTracker.bindTag(shareView, "pay_result_pop_share");
            IcebergTracker.extras(shareView).setId(detail);

            imageView = (ImageView) view.findViewById(R.id.advert_image);
            titleView = (TextView) view.findViewById(R.id.advert_title);
            subtitleView = (TextView) view.findViewById(R.id.advert_subtitle);

            // Cancel only dismisses; unlike TravelAdvertPopup, no close listener is notified.
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "86c3eb0a699acf3697da85f813260bc7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "86c3eb0a699acf3697da85f813260bc7", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    dialog.dismiss();
                }
            });

            // The root gets an exposure event and both buttons get click events, each with a fixed
            // bid on the travel channel.
            IcebergTracker.viewEvent(view).bid("b_hix1zuax").channel("travel");
            IcebergTracker.clickEvent(cancelView).bid("b_ctvj68t9").channel("travel");
            IcebergTracker.clickEvent(shareView).bid("b_1lgpw4op").channel("travel");
        }
    }
}
