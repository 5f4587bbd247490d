/*
 * Connects the expand model and view through the block's whiteboard. setBlock registers the model
 * and subscribes to two keys. A Long on the refresh key reloads through the model's onLoad.
 * Whatever the model publishes on its data key is kept as the current list only if it is an
 * ExpandListBean, and is then pushed into the view's ExpandState. onEvent turns view actions into
 * statistics: DataAction clicks go to the travel channel, and NullDataAction sends a view event
 * with the list's ids. The poi_id in those events comes from the whiteboard's "poiId" value, not
 * from the model.
 */
package com.meituan.android.travel.poidetail.blocks.expand;

import android.content.Context;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.base.action.DataAction;
import com.meituan.android.travel.base.action.NullDataAction;
import com.meituan.android.travel.utils.BundleBuilder;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.widgets.picasso.ExpandListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.functions.Action1;

public final class ExpandPresenter extends BasePresenter<ExpandView> implements RipperBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last list received from the model. It is null before any data arrives and after a Throwable
     * or any other non-bean value.
     */
    private ExpandListBean expandList;
    /**
     * ExpandView.onViewReady reads this flag: when true, the parent container copies the frame's
     * visibility.
     */
    public boolean expanded;
    private ExpandModel model;

    /**
     * Creates its own ExpandModel under the data key that setBlock later subscribes to, passing
     * this presenter as the model's block.
     */
    public ExpandPresenter(Context context, ExpandView view, boolean z) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view, new Byte((byte) 0)}, this, changeQuickRedirect, false, "80e14681b8a005fe43f3f1c3baf92f9e", 6917529027641081856L, new Class[]{Context.class, ExpandView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, new Byte((byte) 0)}, this, changeQuickRedirect, false, "80e14681b8a005fe43f3f1c3baf92f9e", new Class[]{Context.class, ExpandView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.expanded = false;
        this.model = new ExpandModel(context, "poi_detail_expand_model_request_data_key", this);
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (!PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "e6504abecab7104f2902161a0f63d4db", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            super.setBlock(ripperBlock2);
            // The model goes onto this block's whiteboard, where it publishes under the key the
            // second subscription listens on.
            this.whiteBoard.putModel(this.model);
            subscribeKey("poi_detail_expand_refresh_key", Long.class, new Action1<Long>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Long l) {
                    if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "6c12b5973b88a5aebb9bab743248b949", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "6c12b5973b88a5aebb9bab743248b949", new Class[]{Long.class}, Void.TYPE);
                        return;
                    }
                    // A refresh reuses the same model: the Long is wrapped in a Bundle under
                    // poi_id_key and onLoad starts a new request. For example, posting 42 on the
                    // refresh key requests the list for "42".
                    ExpandPresenter.getModel(ExpandPresenter.this).onLoad(new BundleBuilder().putLong("poi_id_key", l).bundle);
                }
            });
            subscribeKey("poi_detail_expand_model_request_data_key", Object.class, new Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Object obj) {
                    if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c455067f467835261605ddbecc707156", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        // The list is cleared first, so a Throwable or any other non-bean leaves
                        // it null and only an ExpandListBean replaces it. The view's ExpandState
                        // then receives the result, null included, and setValue marks it for
                        // refresh.
                        ExpandPresenter.setExpandList(ExpandPresenter.this, null);
                        if (obj instanceof ExpandListBean) {
                            ExpandPresenter.setExpandList(ExpandPresenter.this, (ExpandListBean) obj);
                        }
                        ((ExpandState) ExpandPresenter.this.getView().getModel()).setValue(ExpandPresenter.getExpandList(ExpandPresenter.this));
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c455067f467835261605ddbecc707156", new Class[]{Object.class}, Void.TYPE);
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "e6504abecab7104f2902161a0f63d4db", new Class[]{RipperBlock2.class}, Void.TYPE);
    }

    @Override
    public final void onEvent(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "508302ebcad671e064612f3efcbe218a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            if (obj instanceof DataAction) {
                // The payload is the id string that ExpandList passed to onItemClick; it is logged
                // as click_zlid.
                final String str = (String) ((DataAction) obj).data;
                EventInfo eventInfo = new EventInfo();
                eventInfo.nm = EventName.CLICK;
                eventInfo.val_bid = "b_aeaWQ8wh";
                // The map captures str and this presenter, and poi_id is read from the whiteboard
                // when the event is built.
                eventInfo.val_lab = new HashMap<String, Object>() {
                    {
                        put("poi_id", ExpandPresenter.currentPoiId(ExpandPresenter.this));
                        put("click_zlid", str);
                    }
                };
                Statistics.getChannel("travel").writeEvent(eventInfo);
            } else if (obj instanceof NullDataAction) {
                MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
                mgeEventBuilder.eventName = EventName.MODEL_VIEW;
                mgeEventBuilder.valBid = "b_aeaWQ8ws";
                // The id string comes from the current list, so a bean must have arrived before
                // the visibility tracker fires.
                mgeEventBuilder.addCustom("poi_id", getPoiId()).addCustom("click_zlid", this.expandList.getExpandIdListStr()).send();
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "508302ebcad671e064612f3efcbe218a", new Class[]{Object.class}, Void.TYPE);
    }

    private Long getPoiId() {
        // Reads the whiteboard's "poiId" value as a Long, a separate source from the model's poiId
        // field.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "096fd0dfa0ed094dc924109cd1d7b830", 4611686018427387904L, new Class[0], Long.class) ? this.whiteBoard.getValue("poiId", Long.class) : (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "096fd0dfa0ed094dc924109cd1d7b830", new Class[0], Long.class);
    }

    /**
     * These static accessors let the anonymous subscribers reach private state; setExpandList
     * returns the value it stored.
     */
    public static ExpandListBean setExpandList(ExpandPresenter expandPresenter, ExpandListBean expandListBean) {
        expandPresenter.expandList = expandListBean;
        return expandListBean;
    }

    public static Long currentPoiId(ExpandPresenter expandPresenter) {
        return expandPresenter.getPoiId();
    }

    public static ExpandModel getModel(ExpandPresenter expandPresenter) {
        return expandPresenter.model;
    }

    public static ExpandListBean getExpandList(ExpandPresenter expandPresenter) {
        return expandPresenter.expandList;
    }
}
