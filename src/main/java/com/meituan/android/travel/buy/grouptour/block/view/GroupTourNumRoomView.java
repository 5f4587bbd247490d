/*
 * Shows a row built from a NumRoomModel. The constructor inflates a layout holding label, sublabel
 * and value TextViews. setData either fills those three texts or hides the whole row. The label
 * falls back to a fixed default, and the value always carries a fixed unit suffix.
 */
package com.meituan.android.travel.buy.grouptour.block.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.grouptour.block.numroom.NumRoomModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupTourNumRoomView extends RelativeLayout {
    /**
     * Redirect handle checked by PatchProxy.isSupport in the constructors and setData; a reported
     * redirect sends the call to accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView labelView;
    private TextView sublabelView;
    private TextView valueView;

    /**
     * Chains through the two-argument constructor to the three-argument one, which does all the
     * setup; the redirect checks in the shorter constructors run after it.
     */
    public GroupTourNumRoomView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "347e0125c06b67917481b7e98ba384ba", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "347e0125c06b67917481b7e98ba384ba", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public GroupTourNumRoomView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "28d3fcd1952fb6bb4ca30fb4610282e6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "28d3fcd1952fb6bb4ca30fb4610282e6", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public GroupTourNumRoomView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        // A redirect returns before the background and inflation steps, which leaves the three
        // TextViews null.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "c8c4e646b601569c89100acd8cd39741", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "c8c4e646b601569c89100acd8cd39741", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        setBackgroundColor(Color.WHITE);
        // Inflation has its own redirect check; without one, it inflates the layout into this view
        // and looks up label, sublabel and value by id.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aba648966ec3eea22132e9002ba97950", 4611686018427387904L, new Class[0], Void.TYPE)) {
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__grouptour_quaroom_view, this);
            this.labelView = (TextView) findViewById(R.id.label);
            this.sublabelView = (TextView) findViewById(R.id.sublabel);
            this.valueView = (TextView) findViewById(R.id.value);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aba648966ec3eea22132e9002ba97950", new Class[0], Void.TYPE);
    }

    /**
     * numRoomModel must be non-null, since its fields are read directly.
     */
    public void setData(NumRoomModel numRoomModel) {
        if (PatchProxy.isSupport(new Object[]{numRoomModel}, this, changeQuickRedirect, false, "37bf57b13e038bb88417a6ab03021676", 4611686018427387904L, new Class[]{NumRoomModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{numRoomModel}, this, changeQuickRedirect, false, "37bf57b13e038bb88417a6ab03021676", new Class[]{NumRoomModel.class}, Void.TYPE);
            return;
        }
        // Both flags must be true for the row to be VISIBLE. If either is false, the row is
        // set to GONE without touching its text.
        if (numRoomModel.hasRoomType && numRoomModel.hasSingleSupplement) {
            setVisibility(View.VISIBLE);
            // A null or empty roomLabel falls back to a fixed default label.
            this.labelView.setText(TextUtils.isEmpty(numRoomModel.roomLabel) ? "房间数量" : numRoomModel.roomLabel);
            // The sublabel shows only for non-empty displayText, so a previous sublabel is hidden
            // when the new text is empty.
            if (TextUtils.isEmpty(numRoomModel.displayText)) {
                this.sublabelView.setVisibility(View.GONE);
            } else {
                this.sublabelView.setVisibility(View.VISIBLE);
                this.sublabelView.setText(numRoomModel.displayText);
            }
            // The value is roomCount followed by a fixed unit string; for example, roomCount 2
            // gives "2" and then the unit, and 0 is shown as is.
            this.valueView.setText(numRoomModel.roomCount + "间");
            return;
        }
        setVisibility(View.GONE);
    }
}
