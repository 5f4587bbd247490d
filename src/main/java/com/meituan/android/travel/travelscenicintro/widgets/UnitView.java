/*
 * Base container for one unit: a vertical LinearLayout that, on each setData, discards its
 * children and rebuilds them from the header, body and footer of an IntroDataSource through three
 * abstract factory methods. A factory may return null to leave its piece out, and dividers are
 * drawn only between the pieces actually added.
 */
package com.meituan.android.travel.travelscenicintro.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.travelscenicintro.data.IntroDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class UnitView<HEADER_DATA, BODY_DATA, FOOTER_DATA> extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the latest setData argument, including null.
     */
    protected IntroDataSource<HEADER_DATA, BODY_DATA, FOOTER_DATA> unitData;

    public UnitView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fe759509619d7343eae213f95735daea", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fe759509619d7343eae213f95735daea", new Class[]{Context.class}, Void.TYPE);
        } else {
            // init is called from this constructor, so a subclass override runs before the
            // subclass's own field initialisers and constructor body and must not rely on state
            // they set.
            init(context);
        }
    }

    public void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "614e36dacf4ce9ac65265b79a77d5a6e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "614e36dacf4ce9ac65265b79a77d5a6e", new Class[]{Context.class}, Void.TYPE);
        } else {
            setOrientation(LinearLayout.VERTICAL);
            // SHOW_DIVIDER_MIDDLE draws the divider only between children, never above the first
            // or below the last, so a unit with only a body shows none.
            setShowDividers(SHOW_DIVIDER_MIDDLE);
            setDividerDrawable(getResources().getDrawable(R.drawable.trip_travel__scenic_intro_margin_left_12dp_divider));
        }
    }

    public void setData(IntroDataSource<HEADER_DATA, BODY_DATA, FOOTER_DATA> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2af652c683f10944509d9ec005fe11a2", 4611686018427387904L, new Class[]{IntroDataSource.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2af652c683f10944509d9ec005fe11a2", new Class[]{IntroDataSource.class}, Void.TYPE);
            return;
        }
        this.unitData = data;
        // Clearing first means repeated calls replace rather than append; the old views are
        // dropped even when the new data is null.
        removeAllViews();
        if (data != null) {
            // The order of creation fixes the on-screen order: header on top, then body, then
            // footer.
            View headerView = createHeaderView(data.getHeaderData());
            if (headerView != null) {
                addView(headerView);
            }
            View bodyView = createBodyView(data.getBodyData());
            if (bodyView != null) {
                addView(bodyView);
            }
            View footerView = createFooterView(data.getFooterData());
            if (footerView != null) {
                addView(footerView);
            }
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public abstract View createHeaderView(HEADER_DATA headerData);
    public abstract View createBodyView(BODY_DATA bodyData);
    public abstract View createFooterView(FOOTER_DATA footerData);

}
