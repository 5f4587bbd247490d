/*
 * Deal row view that binds a DealInfo: the base class binds first, then the title, subtitle,
 * coordinates and labels go to the two text views, the inherited distance view and the label
 * layout. DealInfo is the plain holder that the bound object is cast to.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DealView extends AbstractDealView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView subtitleView;
    private LabelLayout labelLayout;

    protected DealView() {
        super(null);
    }

    @Override
    public final void bind(Context context, @NonNull Object data) {
        // The cast comes before the PatchProxy check, so any object other than a DealInfo throws
        // ClassCastException even when a redirect exists.
        DealInfo dealInfo = (DealInfo) data;
        if (PatchProxy.isSupport(new Object[]{context, dealInfo}, this, changeQuickRedirect, false, "c60d3301f15cb93138f3be0fc92af174", 4611686018427387904L, new Class[]{Context.class, DealInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, dealInfo}, this, changeQuickRedirect, false, "c60d3301f15cb93138f3be0fc92af174", new Class[]{Context.class, DealInfo.class}, Void.TYPE);
            return;
        }
        super.bind(context, dealInfo);
        titleView.setText(dealInfo.title);
        subtitleView.setText(dealInfo.subtitle);
        distanceView.setLocation(dealInfo.latitude, dealInfo.longitude);
        labelLayout.setLabels(dealInfo.labels);
    }

    public static class DealInfo {
        public String title;
        public String subtitle;
        public double latitude;
        public double longitude;
        /**
         * Defaults to "0"; bind does not read it.
         */
        public String category = "0";
        public List<LabelView.LabelStyle> labels;
    }
}
