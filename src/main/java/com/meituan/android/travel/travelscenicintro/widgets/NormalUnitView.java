/*
 * Gives units whose header and footer come from IntroHeaderFooter data a shared look: each header
 * and footer is shown as a UnitTitleView, and the unit gets a fixed background colour during init.
 * Subclasses supply only the body view. The click listeners are stored here and handed to each
 * title row at the moment UnitView.setData builds it, so they must be set before setData to reach
 * those rows.
 */
package com.meituan.android.travel.travelscenicintro.widgets;

import android.content.Context;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.travelscenicintro.data.IntroHeaderFooter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class NormalUnitView<HEADER_DATA extends IntroHeaderFooter, BODY_DATA, FOOTER_DATA extends IntroHeaderFooter> extends UnitView<HEADER_DATA, BODY_DATA, FOOTER_DATA> {
    /**
     * Read by each PatchProxy.isSupport check in this class; when a check succeeds, the call goes
     * to PatchProxy.accessDispatch and that result is returned instead of running the code below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both listeners are copied into a title row when the row is created and are not kept in sync
     * afterwards, so changing one only affects rows built by a later setData.
     */
    private UnitTitleView.OnUnitTitleClickListener headerClickListener;
    private UnitTitleView.OnUnitTitleClickListener footerClickListener;

    @Override
    public final View createHeaderView(HEADER_DATA headerData) {
        if (PatchProxy.isSupport(new Object[]{headerData}, this, changeQuickRedirect, false, "c214e52aa7696ed92747291f35894f12", 4611686018427387904L, new Class[]{IntroHeaderFooter.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{headerData}, this, changeQuickRedirect, false, "c214e52aa7696ed92747291f35894f12", new Class[]{IntroHeaderFooter.class}, View.class);
        }
        View headerView = null;
        // No header data means no header row: returning null makes UnitView.setData skip it, so no
        // divider appears for it either.
        if (headerData != null) {
            UnitTitleView header = new UnitTitleView(getContext());
            header.setOnUnitTitleClickListener(headerClickListener);
            header.setData(headerData);
            headerView = header;
        }
        return headerView;
    }

    public NormalUnitView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "674fa95c326c49586d46bbda4cdde089", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "674fa95c326c49586d46bbda4cdde089", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Runs from the UnitView constructor, before this class's constructor body; the base layout
     * setup comes first, then the background colour is read from resources.
     */
    @Override
    public final void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5200f51da1fd52c3354761d8c1536fb1", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5200f51da1fd52c3354761d8c1536fb1", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.init(context);
        setBackgroundColor(getResources().getColor(R.color.trip_travel__scenic_intro_unit_bg));
    }

    public View createFooterView(FOOTER_DATA footerData) {
        if (PatchProxy.isSupport(new Object[]{footerData}, this, changeQuickRedirect, false, "93a52798ce76643ac58761df14df0704", 4611686018427387904L, new Class[]{IntroHeaderFooter.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{footerData}, this, changeQuickRedirect, false, "93a52798ce76643ac58761df14df0704", new Class[]{IntroHeaderFooter.class}, View.class);
        }
        View footerView = null;
        if (footerData != null) {
            UnitTitleView footer = new UnitTitleView(getContext());
            footer.setOnUnitTitleClickListener(footerClickListener);
            footer.setData(footerData);
            footerView = footer;
        }
        return footerView;
    }

    public void setOnHeaderClickListener(UnitTitleView.OnUnitTitleClickListener l) {
        headerClickListener = l;
    }

    public void setOnFooterClickListener(UnitTitleView.OnUnitTitleClickListener l) {
        this.footerClickListener = l;
    }
}
