/*
 * Builds a white vertical card from a MotorModuleTabListData. setData clears any earlier children,
 * may add a bold header row with its icon hidden, then adds a MotorModuleTabListView holding the
 * tab items. The POI id is handed to the tab list when setData runs, so setPoiId has to be called
 * before it. The buried listener, by contrast, is looked up through getBuriedListener each time a
 * tab event fires, so it can be set at any point. Wherever PatchProxy.isSupport returns true, the
 * call goes through accessDispatch and the local body is skipped.
 */
package com.meituan.android.travel.poidetail.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.poidetail.bean.MotorModuleTabListData;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

public class MotorModuleTabView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String poiId;
    private OnViewBuriedListener buriedListener;
    /**
     * Set to true before the second PatchProxy check in the constructor, so it stays true even
     * when that check diverts the layout setup.
     */
    public boolean initialized;

    public interface OnViewBuriedListener {
        void onViewBuried(String buriedTag, String title);
    }

    /**
     * Lets the anonymous callback in setData read the listener at event time rather than when the
     * callback was created.
     */
    public static OnViewBuriedListener getBuriedListener(MotorModuleTabView view) {
        return view.buriedListener;
    }

    public MotorModuleTabView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3d5fad355f5ba3774751c62d4d8c1ea2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3d5fad355f5ba3774751c62d4d8c1ea2", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.initialized = true;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "181a9fed1da0014176de74376a8e9382", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "181a9fed1da0014176de74376a8e9382", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Pads 15dp at the top and 18dp at the bottom, converted to pixels for the current display
        // density.
        setPadding(0, DimenUtils.dp2px(getContext(), 15.0f), 0, DimenUtils.dp2px(getContext(), 18.0f));
    }

    public void setData(MotorModuleTabListData dataList) {
        if (PatchProxy.isSupport(new Object[]{dataList}, this, changeQuickRedirect, false, "71b1885a1b94abaabc7fcb0c513a028b", 4611686018427387904L, new Class[]{MotorModuleTabListData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataList}, this, changeQuickRedirect, false, "71b1885a1b94abaabc7fcb0c513a028b", new Class[]{MotorModuleTabListData.class}, Void.TYPE);
        } else if (dataList == null || ToastUtils.isEmpty((Collection) dataList.tabItems)) {
            setVisibility(View.GONE);
        } else {
            // Clears the old children so that repeated setData calls replace the header and tab
            // list instead of appending to them.
            removeAllViews();
            setVisibility(View.VISIBLE);
            if (dataList.headerInfo != null) {
                IconTitleArrowView headerView = new IconTitleArrowView(getContext());
                headerView.setIconVisible(false);
                headerView.setData(dataList.headerInfo.getIconTitleArrowData());
                headerView.setTitleBold(true);
                addView(headerView);
            }
            MotorModuleTabListView tagView = new MotorModuleTabListView(getContext());
            // The POI id is copied into the tab list now; a later setPoiId call reaches it only
            // after setData runs again.
            tagView.setPoiId(this.poiId);
            tagView.setOnViewBuriedListener(new MotorModuleTabListView.TabBuriedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.travel.poidetail.view.MotorModuleTabListView.TabBuriedListener
                public final void onBuried(String add, String title) {
                    if (PatchProxy.isSupport(new Object[]{add, title}, this, changeQuickRedirect, false, "37f3d12b34d9176dfa6e1c51e737e6b9", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{add, title}, this, changeQuickRedirect, false, "37f3d12b34d9176dfa6e1c51e737e6b9", new Class[]{String.class, String.class}, Void.TYPE);
                    } else if (MotorModuleTabView.getBuriedListener(MotorModuleTabView.this) != null) {
                        MotorModuleTabView.getBuriedListener(MotorModuleTabView.this).onViewBuried(add, title);
                    }
                }
            });
            tagView.setData(dataList.tabItems);
            addView(tagView);
        }
    }

    public void setPoiId(String poiId2) {
        this.poiId = poiId2;
    }

    public void setOnViewBuriedListener(OnViewBuriedListener buriedListener2) {
        this.buriedListener = buriedListener2;
    }
}
