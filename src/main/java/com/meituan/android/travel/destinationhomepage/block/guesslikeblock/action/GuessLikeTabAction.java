/*
 * Bundles a tab title, its anchor view and a start and an end index into one Action typed on
 * AnchorTitle. The constructor copies all four arguments into public fields. If the patch hook
 * takes the call instead, every field keeps its default of null or 0.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.action;

import android.view.View;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.android.travel.widgets.TravelScrollAnchorTabGroupView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessLikeTabAction extends Action<TravelScrollAnchorTabGroupView.AnchorTitle> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelScrollAnchorTabGroupView.AnchorTitle anchorTab;
    public View anchorView;
    public int startIndex, endIndex;

    public GuessLikeTabAction(TravelScrollAnchorTabGroupView.AnchorTitle anchorTab, View anchorView, int startIndex, int endIndex) {
        // The two ints are boxed because the hook receives its arguments as an Object array.
        Object[] objArr = {anchorTab, anchorView, new Integer(startIndex), new Integer(endIndex)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e3b53c780db0144c9640a311e023f29b", 6917529027641081856L, new Class[]{TravelScrollAnchorTabGroupView.AnchorTitle.class, View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{anchorTab, anchorView, new Integer(startIndex), new Integer(endIndex)}, this, changeQuickRedirect, false, "e3b53c780db0144c9640a311e023f29b", new Class[]{TravelScrollAnchorTabGroupView.AnchorTitle.class, View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.anchorTab = anchorTab;
        this.anchorView = anchorView;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
