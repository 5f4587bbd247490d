/*
 * Turns shelf view positions into scroll positions on the fragment: the container height becomes
 * scrollLength, each view top is shifted by the shelf's offset in the scroll view and stored in
 * tabPositions, and scrollStart comes from key 0 or else that offset.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.shelf.bean.PoiDetailShelfViewPositionBean;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public final class PoiDetailShelfPositionHandler implements Action1<PoiDetailShelfViewPositionBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailShelfPositionHandler(TravelPoiDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(PoiDetailShelfViewPositionBean event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e807714df3b508ff6dc7bc43bd2b3558", 4611686018427387904L, new Class[]{PoiDetailShelfViewPositionBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e807714df3b508ff6dc7bc43bd2b3558", new Class[]{PoiDetailShelfViewPositionBean.class}, Void.TYPE);
        } else if (event != null) {
            // This is set for any non-null event, even when viewTopMap is empty.
            this.fragment.scrollLength = event.containerHeight;
            if (!ToastUtils.isEmpty(event.viewTopMap)) {
                int offset = this.fragment.getViewOffsetInScroll(TravelPoiDetailNewFragment.getShelfView(this.fragment));
                // Example: offset 300 and viewTopMap {0:0, 1:450} give tabPositions {0:300,
                // 1:750}; a null top counts as 0. Entries are only added or overwritten, never
                // cleared here.
                for (Map.Entry<Integer, Integer> entry : event.viewTopMap.entrySet()) {
                    ((HashMap) this.fragment.tabPositions).put(entry.getKey(), Integer.valueOf(offset + (entry.getValue() == null ? 0 : entry.getValue().intValue())));
                }
                // In the example scrollStart is 300; key 0 may also remain from an earlier event,
                // and without it scrollStart is the offset.
                this.fragment.scrollStart = this.fragment.tabPositions.containsKey(Integer.valueOf(0)) ? this.fragment.tabPositions.get(Integer.valueOf(0)).intValue() : offset;
            }
        }
    }
}
