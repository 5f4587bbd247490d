/*
 * A deal-detail block that shows a deal's booking notes in a single BookNotesLayout child. Each
 * constructor builds that child through initView unless a patch proxy takes the call over. The
 * block then stays hidden until onDeal receives a deal whose bookNotes collection is non-empty.
 * Every later onDeal call decides visibility again, so a deal without notes hides a block that an
 * earlier deal had shown.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.contacts.utils.CollectionUtils2;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.mpdeal.DealListener;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.android.travel.dealdetail.weak.block.booknotesv2.BookNotesLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * All content comes from the MpDeal passed to onDeal; the block keeps no copy of the deal itself.
 */
public class TravelDealBookNoticeBlock extends LinearLayout implements DealListener {
    // Robust hot-fix hook; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sole child view, created once in initView and given the notes on each onDeal call that has
     * notes to show.
     */
    private BookNotesLayout bookNotesLayout;

    public TravelDealBookNoticeBlock(Context context) {
        super(context);
        // When a patch is active, the dispatched call replaces initView, so the child layout and
        // the hidden starting state are left to the patch.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "98a3d04ea824ab1826623d42d353fa58", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "98a3d04ea824ab1826623d42d353fa58", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public TravelDealBookNoticeBlock(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Same dispatch-or-initView choice as the one-argument constructor; the XML attributes
        // only reach the LinearLayout superclass.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "db7c2705f8e2542d6c3ed073e551e927", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "db7c2705f8e2542d6c3ed073e551e927", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public TravelDealBookNoticeBlock(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "feba2053e100ebd0ab3c672692a44776", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "feba2053e100ebd0ab3c672692a44776", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView();
        }
    }

    /**
     * Sets up a vertical white container holding one BookNotesLayout. It starts GONE so no
     * empty strip shows before data arrives.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac145f6815a1d22d1f48fc514f62bd49", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac145f6815a1d22d1f48fc514f62bd49", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.trip_travel__white));
        this.bookNotesLayout = new BookNotesLayout(getContext());
        addView(this.bookNotesLayout);
        setVisibility(View.GONE);
    }

    @Override // com.meituan.android.travel.dealdetail.mpdeal.DealListener
    public final void onDeal(MpDeal mpDeal) {
        if (PatchProxy.isSupport(new Object[]{mpDeal}, this, changeQuickRedirect, false, "b736d7ba3c348d0fa82f7cd769aab8d9", 4611686018427387904L, new Class[]{MpDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mpDeal}, this, changeQuickRedirect, false, "b736d7ba3c348d0fa82f7cd769aab8d9", new Class[]{MpDeal.class}, Void.TYPE);
        } else if (mpDeal == null || CollectionUtils2.isEmpty(mpDeal.bookNotes)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // The field is assigned only in initView, which a patched constructor skips, so the
            // null check keeps setData from running on a missing child.
            if (this.bookNotesLayout != null) {
                this.bookNotesLayout.setData(mpDeal.bookNotes);
            }
        }
    }
}
