/*
 * Holds the detail bar's DetailBarState and a needsRefresh flag that marks when the tab items have
 * changed since the tab labels were last built. The presenter sets the flag in addTab, and
 * DetailBarView.onViewReady rebuilds the labels and clears it. setSelectedIndex creates an empty
 * state when none is held, so callers need not check for one first. findTabIndex maps a tab title
 * back to that tab's order value.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils;

/**
 * 锚点和导航栏的状态
 * */
public class DetailBarModel extends com.meituan.android.ripperweaver.model.ValueHolder<DetailBarState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true by DetailBarPresenter.addTab and reset by DetailBarView.onViewReady after it
     * hands new labels to the tab block. While it is false, a bind reuses the existing labels.
     */
    public boolean needsRefresh = false;

    public DetailBarModel(DetailBarState value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "78483b9aff5b94d6f0b5f89da999803d", 6917529027641081856L, new Class[]{DetailBarState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "78483b9aff5b94d6f0b5f89da999803d", new Class[]{DetailBarState.class}, Void.TYPE);
            return;
        }
        this.needsRefresh = false;
        setValue(value);
    }

    public final void setSelectedIndex(int tabIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabIndex)}, this, changeQuickRedirect, false, "04e007f49bbf3e2216e725f4a4fcadfc", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tabIndex)}, this, changeQuickRedirect, false, "04e007f49bbf3e2216e725f4a4fcadfc", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // A missing state is replaced by a fresh one, so the index is never written to null.
        if (getValue() == null) {
            setValue(new DetailBarState());
        }
        getValue().selectedIndex = tabIndex;
    }

    /**
     * Returns the order of the first non-null item whose title equals tabTitle; TextUtils.equals
     * treats two nulls as equal. With items A(1) and B(2), "B" gives 2. An unknown title, no state
     * or an empty list all give 0, which is also a real order value.
     */
    public final int findTabIndex(String tabTitle) {
        if (PatchProxy.isSupport(new Object[]{tabTitle}, this, changeQuickRedirect, false, "f5896a1bf2da11fdc9218036a794b717", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{tabTitle}, this, changeQuickRedirect, false, "f5896a1bf2da11fdc9218036a794b717", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        if (getValue() != null && !CollectionUtils.isEmpty(getValue().items)) {
            for (DetailBarState.TabItem item : getValue().items) {
                if (item != null && TextUtils.equals(item.title, tabTitle)) {
                    return item.order;
                }
            }
            return 0;
        }
        return 0;
    }
}
