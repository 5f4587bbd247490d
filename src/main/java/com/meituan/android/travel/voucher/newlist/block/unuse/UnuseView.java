/*
 * Builds the voucher list's unuse button in code rather than from a layout: a full-width, centred
 * TextView with a border background. Its model is a plain ValueHolder that the button never reads.
 * The button carries click-tracking data with the item id. A tap sends a new UnuseClickAction,
 * with a null argument, to UnusePresenter, which reposts it for other blocks.
 */
package com.meituan.android.travel.voucher.newlist.block.unuse;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.voucher.newlist.block.list.UnuseClickAction;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnuseView extends BaseRipperView<ValueHolder, UnusePresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Item id from the constructor; createView reads it to set the button's tracking extras.
     */
    private long itemId;

    /**
     * Static accessor for the anonymous click listener, which casts the result to UnusePresenter.
     */
    public static BasePresenter getPresenter(UnuseView unuseView) {
        return unuseView.getPresenter();
    }

    public UnuseView(Context context, long itemId) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Long(itemId)}, this, changeQuickRedirect, false, "202e663daec81f9b40f8049ede070bd0", 6917529027641081856L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(itemId)}, this, changeQuickRedirect, false, "202e663daec81f9b40f8049ede070bd0", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
        } else {
            this.itemId = itemId;
        }
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abe607f29cbc3dbc35d229df5cc410fb", 4611686018427387904L, new Class[0], ValueHolder.class)) {
            return (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abe607f29cbc3dbc35d229df5cc410fb", new Class[0], ValueHolder.class);
        }
        // This block keeps no data in its model, and createView never reads it.
        return new ValueHolder();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "5e43f5d71112485c9be98f2f4af76493", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "5e43f5d71112485c9be98f2f4af76493", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        TextView textView = new TextView(getContext2());
        // The height is a fixed 40 dp converted to pixels.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getContext2(), 40.0f)));
        textView.setGravity(Gravity.CENTER);
        // Text, colour, text size and background all come from resources, so the button's look is
        // changed in those resources rather than here.
        textView.setText(R.string.trip_travel__voucher_unuse_button);
        textView.setTextColor(getContext2().getResources().getColor(R.color.trip_travel__black5));
        // The size is in pixels, because getDimensionPixelSize already returns
        // pixels and an sp unit would scale the size twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext2().getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h14));
        textView.setBackgroundResource(R.drawable.trip_travel__voucher_unuse_button_border);
        // Tracking is set up once, when the view is created, with fixed ids; the item id goes into
        // the same view's extras.
        IcebergTracker.clickEvent(textView).bid("c_zlk2gsfs_1106c").cid("c_zlk2gsfs").channel("travel");
        IcebergTracker.extras(textView).setItemId(this.itemId);
        // Each tap builds a new UnuseClickAction with a null argument and calls the presenter's
        // onEvent directly, which passes it on under the VoucherAction key.
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1c2e9c4406b9e554e45e652b5640aa93", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1c2e9c4406b9e554e45e652b5640aa93", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ((UnusePresenter) UnuseView.getPresenter(UnuseView.this)).onEvent(new UnuseClickAction(null));
            }
        });
        // Returned without a parent; viewGroup is not used in this method.
        return textView;
    }
}
