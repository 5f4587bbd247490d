/*
 * A horizontal, full-width row inflated from the purchase-note layout, holding a checkbox and a
 * protocol TextView. Each checkbox click reports the box's current state to the one listener set
 * through setCheckBoxClickListener. The class also exposes the notice URL that the block's link
 * opens, and the block fills protocolText directly through package access.
 */
package com.meituan.android.travel.buy.grouptour.block.purchasenote;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PurchaseNoteView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so PurchaseNoteBlock can set its text and movement method.
     */
    TextView protocolText;
    /**
     * Built once, when the class loads, from the API base URL plus a fixed path.
     */
    private static final String noticeUrl = com.sankuai.meituan.model.ApiConstants.BASE_URL + "/trip/lvyou/order/gtynotice";
    private CheckBox checkBox;
    private CheckBoxClickListener clickListener;

    /** Page opened when the purchase note link is tapped. */
    public static String getNoticeUrl() {
        return noticeUrl;
    }

    public PurchaseNoteView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4d1172022d1b645482e03cc8cefa09a2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4d1172022d1b645482e03cc8cefa09a2", new Class[]{Context.class}, Void.TYPE);
        } else {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e64e54185a31d7fa22db9e30ae04525b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e64e54185a31d7fa22db9e30ae04525b", new Class[0], Void.TYPE);
                return;
            }
            setOrientation(HORIZONTAL);
            setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            inflate(getContext(), R.layout.trip_travel__group_tour_order_purchase_note, this);
            this.checkBox = (CheckBox) findViewById(R.id.checkbox);
            // The box starts checked, so the first click reports false.
            this.checkBox.setChecked(true);
            this.checkBox.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b0b0f353f186699242180e50fb366af2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b0b0f353f186699242180e50fb366af2", new Class[]{View.class}, Void.TYPE);
                    } else if (PurchaseNoteView.this.clickListener != null) {
                        // isChecked is read inside the click handler, after the CheckBox has
                        // toggled, so the listener receives the new state; with no listener set, a
                        // click only toggles the box.
                        PurchaseNoteView.this.clickListener.onClick(PurchaseNoteView.this.checkBox.isChecked());
                    }
                }
            });
            this.protocolText = (TextView) findViewById(R.id.protocol);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops reporting.
     */
    public void setCheckBoxClickListener(CheckBoxClickListener listener) {
        this.clickListener = listener;
    }

    public interface CheckBoxClickListener {
        void onClick(boolean checked);
    }
}
