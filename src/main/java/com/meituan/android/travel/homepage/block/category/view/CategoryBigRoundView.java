/*
 * Builds one category tile as a RelativeLayout that inflates a layout resource into itself and
 * exposes the icon, title and tag child views as public fields; the class binds no data of its
 * own.
 */
package com.meituan.android.travel.homepage.block.category.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CategoryBigRoundView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView iconView;
    public TextView titleView;
    public TextView tagView;
    public Context context;
    private View rootView;

    /**
     * Each PatchProxy check hands its step to accessDispatch when a redirect is present; the first
     * returns before even the context is stored, the second skips only the inflation.
     */
    public CategoryBigRoundView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "71e0532232927719ec68460540a98c24", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "71e0532232927719ec68460540a98c24", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03074f2833aefeb4ff09cf993e315b79", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03074f2833aefeb4ff09cf993e315b79", new Class[0], Void.TYPE);
        } else if (this.context != null) {
            // With attachToRoot true the inflated children are added to this view, and rootView is
            // this view itself. With a null context nothing is inflated, and the three view fields
            // stay null.
            this.rootView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__category_big_round_view, this, true);
            this.iconView = (ImageView) this.rootView.findViewById(R.id.category_big_round_icon);
            this.titleView = (TextView) this.rootView.findViewById(R.id.category_big_round_title);
            this.tagView = (TextView) this.rootView.findViewById(R.id.category_big_round_tag);
        }
    }
}
