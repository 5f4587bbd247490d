/*
 * Styles the inherited icon/title/arrow view as a section heading for the destination page, with
 * fixed title colours and sizes, a destination arrow image, no icon and fixed padding. All styling
 * is applied in initView after the base view has set itself up.
 */
package com.meituan.android.travel.destinationhomepage;

import android.content.Context;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelDestinationBlockTitleView extends IconTitleArrowView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelDestinationBlockTitleView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ed8c8017bb10ed96b6e13e1a0d686794", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ed8c8017bb10ed96b6e13e1a0d686794", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cb1583ca316a50f72d4bb1204700b544", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cb1583ca316a50f72d4bb1204700b544", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The base setup runs first so the setters below override its defaults rather than being
        // overwritten by them.
        super.initView(context);
        // The title colour is a fixed colour int here, while the more-title colour below comes
        // from a colour resource.
        setTitleColor(-14671067);
        // getDimensionPixelSize converts the dimension resource to whole pixels, so setTitleSize
        // receives a pixel value.
        setTitleSize(getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h16));
        setMoreTitleColor(getResources().getColor(R.color.trip_travel__destination_title_more_color));
        setMoreTitleSize(getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h12));
        setArrowImageResource(R.drawable.trip_travel__destination_title_arrow);
        // Hides the icon slot, leaving only the title, more text and arrow.
        setIconVisible(false);
        // Padding is given in dp and converted per screen: 12 dp left and right, 15 dp bottom and
        // no top padding.
        int bottomPadding = DisplayUtils.dp2px(getContext(), 15.0f);
        int horizontalPadding = DisplayUtils.dp2px(getContext(), 12.0f);
        setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding);
    }

    /**
     * Behaves exactly like the inherited method unless a patch is dispatched; the boolean is
     * passed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
     */
    @Override
    public void setTitleBold(boolean bold) {
        if (PatchProxy.isSupport(new Object[]{new Byte(bold ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1d1558a35972c53a831174b28c520296", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(bold ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1d1558a35972c53a831174b28c520296", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setTitleBold(bold);
    }
}
