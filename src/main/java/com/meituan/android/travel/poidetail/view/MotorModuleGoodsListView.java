/*
 * Renders a white, vertical goods block from MotorModuleGoodsListData: an optional bold title row
 * without an icon, followed by a MotorModuleTabItemView that renders the cells under the
 * "goodsList" key. Each setData call rebuilds all children, and the whole block is hidden when
 * there is no data or no cells. The poi id is copied into the item view only when setData builds
 * it, so setPoiId must be called first. The listener, by contrast, is read at event time and may
 * be set at any point. Item tracking events are forwarded through OnViewBuriedListener.
 */
package com.meituan.android.travel.poidetail.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.poidetail.bean.MotorModuleGoodsListData;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

public class MotorModuleGoodsListView extends LinearLayout {
    /**
     * Robust hot-patch hook: when PatchProxy.isSupport reports a replacement for a method,
     * accessDispatch runs it and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean initialized;
    private OnViewBuriedListener onViewBuriedListener;
    private String poiId;

    public interface OnViewBuriedListener {
        void onBuried(String bid, String value);
    }

    public MotorModuleGoodsListView(Context context) {
        this(context, null);
        // This check runs after the two-argument constructor has already done its setup, so a
        // patch here adds to that work rather than replacing it.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ed7d721323a2531e5be1b2c708079770", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ed7d721323a2531e5be1b2c708079770", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public MotorModuleGoodsListView(Context context, @Nullable AttributeSet attributeSet) {
        // The attribute set is dropped and the superclass always receives null, so XML attributes
        // on this view are not applied.
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "1ea414d2c460f45f1a78cd014e19b686", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "1ea414d2c460f45f1a78cd014e19b686", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // The flag is set before the second patch check, so it is true even when a patch takes
        // over the layout setup below.
        this.initialized = true;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0fa53094e5e6ecc15f2f4ce236270cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0fa53094e5e6ecc15f2f4ce236270cd", new Class[0], Void.TYPE);
            return;
        }
        // Padding is 15dp above and 18dp below.
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(0, DimenUtils.dp2px(getContext(), 15.0f), 0, DimenUtils.dp2px(getContext(), 18.0f));
    }

    public void setData(MotorModuleGoodsListData motorModuleGoodsListData) {
        if (PatchProxy.isSupport(new Object[]{motorModuleGoodsListData}, this, changeQuickRedirect, false, "4abcc75c5fe64b742f7f87a47b399942", 4611686018427387904L, new Class[]{MotorModuleGoodsListData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{motorModuleGoodsListData}, this, changeQuickRedirect, false, "4abcc75c5fe64b742f7f87a47b399942", new Class[]{MotorModuleGoodsListData.class}, Void.TYPE);
        } else if (motorModuleGoodsListData == null || ToastUtils.isEmpty((Collection) motorModuleGoodsListData.cells)) {
            setVisibility(View.GONE);
        } else {
            // Clearing first keeps repeated setData calls from stacking headers and item views.
            removeAllViews();
            setVisibility(View.VISIBLE);
            if (motorModuleGoodsListData.headerInfo != null) {
                IconTitleArrowView iconTitleArrowView = new IconTitleArrowView(getContext());
                iconTitleArrowView.setIconVisible(false);
                iconTitleArrowView.setData(motorModuleGoodsListData.headerInfo.getIconTitleArrowData());
                iconTitleArrowView.setTitleBold(true);
                addView(iconTitleArrowView);
            }
            // A new item view is created on each call and takes the poi id current at this moment.
            MotorModuleTabItemView motorModuleTabItemView = new MotorModuleTabItemView(getContext());
            motorModuleTabItemView.setPoiId(this.poiId);
            MotorModuleTabItemView renderItems = motorModuleTabItemView.renderItems(motorModuleGoodsListData.cells, "goodsList");
            // When renderItems returns null, no item view is added, though a header added above
            // stays visible.
            if (renderItems != null) {
                renderItems.setOnItemViewBuriedListener(new MotorModuleTabItemView.ItemBuriedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onBuried(String bid, String value) {
                        if (PatchProxy.isSupport(new Object[]{bid, value}, this, changeQuickRedirect, false, "ebc2d20c5c358cb666f42a2049c040c1", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{bid, value}, this, changeQuickRedirect, false, "ebc2d20c5c358cb666f42a2049c040c1", new Class[]{String.class, String.class}, Void.TYPE);
                        } else if (MotorModuleGoodsListView.this.onViewBuriedListener != null) {
                            MotorModuleGoodsListView.this.onViewBuriedListener.onBuried(bid, value);
                        }
                    }
                });
                addView(motorModuleTabItemView);
            }
        }
    }

    /**
     * The poi id is only read by setData, so a change made after setData does not reach the item
     * view already built.
     */
    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setOnViewBuriedListener(OnViewBuriedListener onViewBuriedListener) {
        this.onViewBuriedListener = onViewBuriedListener;
    }
}
