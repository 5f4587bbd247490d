/*
 * Inflates a layout for one rank entry into this frame and keeps its image, tag, title and
 * subtitle views in package-private fields, so classes in this package can set their contents
 * directly. When the constructor's PatchProxy check dispatches, it returns before inflating,
 * leaving all four fields null.
 */
package com.meituan.android.travel.hoteltrip.list.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialRankItemView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView imageView;
    TextView subtitleView;
    TextView tagView;
    TextView titleView;

    public SpecialRankItemView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fbb487ff160ae27a983a3f7f5c967801", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fbb487ff160ae27a983a3f7f5c967801", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating with this view as parent attaches the layout, and the following lookups search
        // within it.
        View view = LayoutInflater.from(context).inflate(R.layout.trip_travel__item_jj_special_rank, this);
        imageView = (ImageView) view.findViewById(R.id.image);
        tagView = (TextView) view.findViewById(R.id.tag);
        titleView = (TextView) view.findViewById(R.id.title);
        subtitleView = (TextView) view.findViewById(R.id.subtitle);
    }
}
