/*
 * Builds footer views for a text unit as clickable title rows. createFooterView turns
 * header/footer data into a UnitTitleNewView wired to the stored footer listener, or returns null
 * when there is no data. setOnFooterClickListener only stores the listener for footers built
 * afterwards.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.content.Context;
import android.view.View;

import com.meituan.android.travel.travelscenicintro.data.IntroHeaderFooter;
import com.meituan.android.travel.travelscenicintro.widgets.TextUnitView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TextUnitNewView extends TextUnitView {
    // Set by the Robust hotfix framework when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every footer this view builds. If it is null, footers are created without a
     * listener, and taps on them do nothing.
     */
    private UnitTitleNewView.OnUnitTitleClickListener footerClickListener2;

    public TextUnitNewView(Context context) {
        super(context);
        // Nothing else is set up after super, so a redirect and the normal path leave the view in
        // the same state.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "044d1cb6d8550b803eaf15edebfeeaef", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "044d1cb6d8550b803eaf15edebfeeaef", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createFooterView(IntroHeaderFooter introHeaderFooter) {
        if (PatchProxy.isSupport(new Object[]{introHeaderFooter}, this, changeQuickRedirect, false, "88033e2a15e76eafcc64c7b7b81b558e", 4611686018427387904L, new Class[]{IntroHeaderFooter.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{introHeaderFooter}, this, changeQuickRedirect, false, "88033e2a15e76eafcc64c7b7b81b558e", new Class[]{IntroHeaderFooter.class}, View.class);
        }
        View view = null;
        // Null data gives no footer view at all (null), rather than a hidden row.
        if (introHeaderFooter != null) {
            UnitTitleNewView unitTitleNewView = new UnitTitleNewView(getContext());
            // The listener is copied at creation time. setOnFooterClickListener must be called
            // before createFooterView, because later calls don't reach titles already built.
            unitTitleNewView.setOnUnitTitleClickListener(this.footerClickListener2);
            unitTitleNewView.setData(introHeaderFooter);
            view = unitTitleNewView;
        }
        return view;
    }

    public void setOnFooterClickListener(UnitTitleNewView.OnUnitTitleClickListener onUnitTitleClickListener) {
        this.footerClickListener2 = onUnitTitleClickListener;
    }
}
