/*
 * Drives the navigation block's data and click handling. setBlock registers a NavigationDataModel
 * on the white board and requests navigation data each time a TripHomeLoadEvent carries non-null
 * CommonParamsData. It copies each NavigationDataBean that arrives into the block's
 * NavigationModel with needsRefresh set. onEvent receives the StringAction that NavigationBlock
 * sends on clicks: it turns the two scroll names into JumpEvent posts and opens any other string
 * as a URL.
 */
package com.meituan.android.travel.homepage.block.navigation;

import android.content.Context;
import com.meituan.android.travel.utils.CollectionUtils2;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.action.StringAction;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.bean.NavigationDataBean;
import com.meituan.android.travel.homepage.block.navigation.event.JumpEvent;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.NavigationDataModel;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class NavigationPresenter extends BasePresenter<NavigationBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by the constructor and read once in setBlock to build the NavigationDataModel.
     */
    private RipperBlock ripperBlock;

    public NavigationPresenter(Context context, NavigationBlock view, RipperBlock ripperBlock) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view, ripperBlock}, this, changeQuickRedirect, false, "9809250a685ab22f3bbc1fd0cfb6277c", 6917529027641081856L, new Class[]{Context.class, NavigationBlock.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, ripperBlock}, this, changeQuickRedirect, false, "9809250a685ab22f3bbc1fd0cfb6277c", new Class[]{Context.class, NavigationBlock.class, RipperBlock.class}, Void.TYPE);
            return;
        }

        this.ripperBlock = ripperBlock;
    }

    @Override
    public final void setBlock(RipperBlock2 host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "62a8b96b62b715fd997f0fa3d517774b", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "62a8b96b62b715fd997f0fa3d517774b", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(host);
        // The model is keyed by the NavigationDataBean event key, the same key requestData uses
        // below. The load subscriber captures it, so each new cityId lands on this one instance.
        final NavigationDataModel dataModel = new NavigationDataModel(Event.getKey(NavigationDataBean.class), this.ripperBlock);
        dataModel.eventModel = resolveWhiteBoard();
        whiteBoard.putModel(dataModel);
        // Each home load event with non-null params triggers a fresh request. Null params are
        // ignored, so no request is made and the bar keeps what it had.
        this.subscribeKey(Event.getKey(TripHomeLoadEvent.class), CommonParamsData.class, new Action1<CommonParamsData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(CommonParamsData params) {
                if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "2509f6489c751ee0003b8bf2895c11bb", 4611686018427387904L, new Class[]{CommonParamsData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "2509f6489c751ee0003b8bf2895c11bb", new Class[]{CommonParamsData.class}, Void.TYPE);
                    return;
                }

                if (params != null) {
                    long cityId = params.cityId;
                    // cityId goes through NavigationDataModel's own dispatch check when one is
                    // active and is otherwise assigned directly. Either way this happens before
                    // requestData, so the model holds the current city when the request starts.
                    if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, dataModel, NavigationDataModel.$robustUpdateFlag, false, "c669798091aae87e56ea282a3eeabd5a", 4611686018427387904L, new Class[]{long.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, dataModel, NavigationDataModel.$robustUpdateFlag, false, "c669798091aae87e56ea282a3eeabd5a", new Class[]{long.class}, Void.TYPE);
                    } else {
                        dataModel.cityId = cityId;
                    }
                    whiteBoard.requestData(Event.getKey(NavigationDataBean.class));
                }
            }
        });

        // Receives each NavigationDataBean delivered on the white board and stores it in the
        // block's model. The block redraws only in onViewReady and only when needsRefresh is true,
        // so the flag must be set together with the value.
        this.subscribeType(NavigationDataBean.class, new Action1<NavigationDataBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void call(NavigationDataBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "632c7c8d067da318f42bf92f8667e168", 4611686018427387904L, new Class[]{NavigationDataBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "632c7c8d067da318f42bf92f8667e168", new Class[]{NavigationDataBean.class}, Void.TYPE);
                    return;
                }

                ((NavigationModel) getView().getModel()).needsRefresh = true;//有网络获取数据时，标记需要刷新view。
                ((NavigationModel) getView().getModel()).setValue(data);
            }
        });
    }


    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "d2aff891d3234a51fd0250c67e6989c1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "d2aff891d3234a51fd0250c67e6989c1", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (event instanceof StringAction) {
            // Reported for every StringAction, whether it is a scroll action or a URL.
            HomepageEventTracker.reportTag("end_tab");

            String data = ((StringAction) event).value;

            if ("jump_to_top".equals(data)) {//对于当前view展示jump_to_top 和 jump_to_guesslike的跳转事件做特殊通知。
                // jump_to_top posts JumpEvent(true) and jump_to_guesslike posts JumpEvent(false).
                // NavigationView alternates these names on repeated taps of its first tab,
                // starting with jump_to_guesslike.
                this.postKeyedEvent(Event.getKey(JumpEvent.class), new JumpEvent(true));
            } else if ("jump_to_guesslike".equals(data)) {
                this.postKeyedEvent(Event.getKey(JumpEvent.class), new JumpEvent(false));
            } else {
                // Any other string is the cell URL from NavigationView, opened with the
                // presenter's context. A cell whose URL is literally jump_to_top or
                // jump_to_guesslike would be handled as a scroll instead.
                CollectionUtils2.openUrl(this.getContext(), data);
            }
        }
    }

}
