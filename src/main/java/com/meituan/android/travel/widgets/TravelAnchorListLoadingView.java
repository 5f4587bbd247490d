/*
 * Loading row for an anchor list that keeps the last item data given to setData, so callers can
 * read it back through getLoadingData. The constructor and setData first ask PatchProxy whether a
 * patch is registered for them, and if one is, they dispatch to it instead of running their own
 * body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorListItemData;
import com.meituan.widget.anchorlistview.widgets.AnchorListLoadingView;

public class TravelAnchorListLoadingView extends AnchorListLoadingView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData has run; it holds the same reference that was passed in.
     */
    private AnchorListItemData loadingData;

    public TravelAnchorListLoadingView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "51f0b8aabe5b19e322ff7aba57d90929", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "51f0b8aabe5b19e322ff7aba57d90929", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public void setData(AnchorListItemData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "eba0cbeb7e67f4f8f8c7118fef58df43", 4611686018427387904L, new Class[]{AnchorListItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "eba0cbeb7e67f4f8f8c7118fef58df43", new Class[]{AnchorListItemData.class}, Void.TYPE);
            return;
        }
        // When a patch handles the call, the method returns above, so neither super.setData nor
        // this assignment runs and loadingData keeps its previous value.
        super.setData(data);
        this.loadingData = data;
    }

    public AnchorListItemData getLoadingData() {
        return this.loadingData;
    }
}
