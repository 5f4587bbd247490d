/*
 * Handles a click on the rank name. It looks up the URL stored for the currently selected tab in
 * the shared bean and sends it to the presenter as a PopularRankNameAction. The bean is read at
 * click time, so the listener follows whichever tab is selected when the click happens.
 */
package com.meituan.android.travel.destinationhomepage.block.popularrank;

import android.view.View;

import com.meituan.android.travel.destinationhomepage.block.popularrank.action.PopularRankNameAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopularRankNameClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PopularRankViewModelBean bean;
    public final PopularRankBlockView blockView;

    public PopularRankNameClickListener(PopularRankViewModelBean popularRankViewModelBean, PopularRankBlockView popularRankBlockView) {
        this.bean = popularRankViewModelBean;
        this.blockView = popularRankBlockView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // If PatchProxy supports this method, accessDispatch handles the click in place of the
        // lookup below.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0e8a19c1eb974d09334edd5aebaf64fc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0e8a19c1eb974d09334edd5aebaf64fc", new Class[]{View.class}, Void.TYPE);
        } else {
            // selectedIndex must be a valid index into tabTitles. A title with no entry in
            // urlByTab gives a null URL in the action.
            this.blockView.getPresenter2().onEvent(new PopularRankNameAction(this.bean.urlByTab.get(this.bean.tabTitles.get(this.bean.selectedIndex))));
        }
    }
}
