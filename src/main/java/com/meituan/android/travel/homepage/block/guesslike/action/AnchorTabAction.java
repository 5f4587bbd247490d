/*
 * Carries a tapped anchor tab, and the view it was tapped on, from the click listener to the
 * guess-like presenter as a BaseAction typed by the tab title.
 */
package com.meituan.android.travel.homepage.block.guesslike.action;

import android.view.View;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.widgets.TravelScrollAnchorTabGroupView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnchorTabAction extends BaseAction<TravelScrollAnchorTabGroupView.AnchorTitle> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelScrollAnchorTabGroupView.AnchorTitle anchorTab;
    /**
     * Left null, like anchorTab, when the constructor takes the PatchProxy dispatch path, since
     * that path returns before either field is set.
     */
    public View view;

    public AnchorTabAction(TravelScrollAnchorTabGroupView.AnchorTitle anchorTitle, View view2) {
        if (PatchProxy.isSupport(new Object[]{anchorTitle, view2}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{TravelScrollAnchorTabGroupView.AnchorTitle.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{anchorTitle, view2}, this, changeQuickRedirect, false, "", new Class[]{TravelScrollAnchorTabGroupView.AnchorTitle.class, View.class}, Void.TYPE);
            return;
        }
        this.anchorTab = anchorTitle;
        this.view = view2;
    }
}
