/*
 * Shows the SPU block: a title row that reports the chosen SPU when tapped. createView inflates
 * the layout and keeps the container and title, and onViewReady binds the SPU that
 * WeakSpuPresenter.updateSpu put in the model, hiding the block when there is none. Binding also
 * tags the container for Iceberg view tracking with the deal id and both SPU ids, and installs a
 * SpuClickListener for that SPU. A click updates a statistics tag and then sends a SpuSelectEvent
 * to the presenter.
 */
package com.meituan.android.travel.dealdetail.weak.block.spu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method first asks PatchProxy.isSupport. When that returns true, PatchProxy.accessDispatch
 * runs and the normal body is skipped.
 */
public class WeakSpuView extends BaseRipperView<ValueHolder<WeakDealV2.WeakSpu>, WeakSpuPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the block. It is null until createView runs, and onViewReady uses it without a null
     * check.
     */
    private View spuContainer;
    private TextView titleText;

    public WeakSpuView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bdf66592a97e61cd290858f3ef84d451", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bdf66592a97e61cd290858f3ef84d451", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder<WeakDealV2.WeakSpu> createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "197815bdf689d1bca736cdbee6149449", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "197815bdf689d1bca736cdbee6149449", new Class[0], ValueHolder.class) : new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "0ad547e895ae67590068b61e3f428e48", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "0ad547e895ae67590068b61e3f428e48", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Uses the parent's context, and attachToRoot is false, so the caller places the returned
        // root.
        this.spuContainer = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__weak_deal_detail_spu_new_view, viewGroup, false);
        this.titleText = (TextView) this.spuContainer.findViewById(R.id.title);
        return this.spuContainer;
    }

    @Override
    public final int getLayoutId() {
        // Returns the container's visibility, not a layout resource. It is View.GONE until
        // createView has run.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d08579cd82eeb86ee54ecc387d5543e", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d08579cd82eeb86ee54ecc387d5543e", new Class[0], Integer.TYPE)).intValue() : this.spuContainer == null ? 8 : this.spuContainer.getVisibility();
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        // The check is inverted here: the whole body runs only when PatchProxy does not handle the
        // call, and otherwise the dispatch at the end runs.
        if (!PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c5b15850a11199023f48113e10111c11", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            WeakDealV2.WeakSpu value = getModel().getValue();
            // No SPU means the block collapses and nothing below is bound or
            // tagged.
            if (value == null) {
                this.spuContainer.setVisibility(View.GONE);
                return;
            }
            this.spuContainer.setVisibility(View.VISIBLE);
            // 0L is passed as the default for a missing "dealId" entry, and the result is unboxed
            // for the tracking extras.
            long longValue = getPresenter().resolveWhiteBoard().getValue("dealId", Long.class, Long.valueOf(0L)).longValue();
            IcebergTracker.viewEvent(this.spuContainer).bid("c_LTXn0_0105_a");
            // Both ids are converted with String.valueOf before being put into the extras
            // alongside the deal id.
            IcebergTracker.extras(this.spuContainer).setDealId(longValue).put("spu_id", String.valueOf(value.spuId)).put("vspu_id", String.valueOf(value.virtualSpuId));
            this.titleText.setText(value.virtualSpuTitle);
            // A new listener is made on each bind and captures this value, so a click reports the
            // SPU shown at that time. A null model returns early above and leaves any earlier
            // listener in place while the block is hidden.
            this.spuContainer.setOnClickListener(SpuClickListener.create(this, value));
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c5b15850a11199023f48113e10111c11", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
    }

    /**
     * Static click handler reached through SpuClickListener.
     */
    public static void onSpuClicked(WeakSpuView weakSpuView, WeakDealV2.WeakSpu weakSpu, View view) {
        if (!PatchProxy.isSupport(new Object[]{weakSpuView, weakSpu, view}, null, changeQuickRedirect, true, "4c0e924fc81df8325f7698ab1c974859", 4611686018427387904L, new Class[]{WeakSpuView.class, WeakDealV2.WeakSpu.class, View.class}, Void.TYPE)) {
            Channel channel = Statistics.getChannel();
            Map<String, Object> map = new HashMap<>();
            map.put("dealdetail", "selectdeal");
            // The tag update on the default statistics channel comes before the presenter stores
            // the selection on the white board.
            channel.updateTag("travel", map);
            weakSpuView.getPresenter().onEvent(new SpuSelectEvent(weakSpu));
            return;
        }
        PatchProxy.accessDispatch(new Object[]{weakSpuView, weakSpu, view}, null, changeQuickRedirect, true, "4c0e924fc81df8325f7698ab1c974859", new Class[]{WeakSpuView.class, WeakDealV2.WeakSpu.class, View.class}, Void.TYPE);
    }
}
