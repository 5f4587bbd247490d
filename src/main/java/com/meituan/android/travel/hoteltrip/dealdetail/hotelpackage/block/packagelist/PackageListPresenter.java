/*
 * Presenter for the hotel package list block. Once setBlock has subscribed to the whiteboard, a
 * chosen DateInfo is formatted, written into the view model's PackageListData and sent as the
 * check-in date of a lazily created DealPackageModel, which requests a DealPackageBean. When that
 * bean arrives, its package list is stored in the model, refresh is flagged and loading is
 * cleared. Cell clicks open a buy URL carrying orderchannel and dealId parameters, and
 * package-detail actions open the detail screen. On STOP a view event is logged with the selected
 * package ids, which are then cleared; on DESTROY the visibility tracker of each package cell is
 * released.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean.DealPackageBean;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean.PackageCellInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.action.CellClickAction;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.action.PackageDetailAction;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.widget.DealPackageCellView;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.model.DealPackageModel;
import com.meituan.android.travel.hoteltrip.packagedetail.activity.HotelXPackageDetailActivity;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public final class PackageListPresenter extends BasePresenter<PackageListView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; used as the request's deal id and appended to buy and detail
     * links.
     */
    private long dealId;
    private String orderChannel;
    /**
     * Created on the first date selection and registered on the whiteboard once; later selections
     * change only its check-in date.
     */
    private DealPackageModel packageModel;

    public PackageListPresenter(Context context, PackageListView packageListView, long dealId, String orderChannel) {
        super(context, packageListView);
        if (PatchProxy.isSupport(new Object[]{context, packageListView, new Long(dealId), orderChannel}, this, changeQuickRedirect, false, "dee69efd03789d2624f74e675e12b48a", 6917529027641081856L, new Class[]{Context.class, PackageListView.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, packageListView, new Long(dealId), orderChannel}, this, changeQuickRedirect, false, "dee69efd03789d2624f74e675e12b48a", new Class[]{Context.class, PackageListView.class, Long.TYPE, String.class}, Void.TYPE);
            // When PatchProxy handles the constructor, the assignments below are skipped and
            // dealId and orderChannel keep their default values of 0 and null.
            return;
        }
        this.dealId = dealId;
        this.orderChannel = orderChannel;
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "5df34c3cc83d30f83794c55fee2bbe76", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "5df34c3cc83d30f83794c55fee2bbe76", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Both subscriptions are made here, so date and result events are handled only after the
        // block has been set.
        super.setBlock(ripperBlock2);
        resolveWhiteBoard().getObservable(Event.getKey(DateInfo.class), DateInfo.class, null).subscribe(new Action1<DateInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(DateInfo dateInfo) {
                if (PatchProxy.isSupport(new Object[]{dateInfo}, this, changeQuickRedirect, false, "02237e07eaa587e1dc4f8724689007cf", 4611686018427387904L, new Class[]{DateInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dateInfo}, this, changeQuickRedirect, false, "02237e07eaa587e1dc4f8724689007cf", new Class[]{DateInfo.class}, Void.TYPE);
                    return;
                }
                // A DateInfo that is null, or that carries a null date, is ignored: no request is
                // sent and the model is not changed.
                Date date = dateInfo != null ? dateInfo.date : null;
                if (date != null) {
                    PackageListModel packageListModel = (PackageListModel) PackageListPresenter.this.getView().getModel();
                    // The loading state is shown only when the model already has a title; with an
                    // empty title the request is still sent, but no spinner appears.
                    if (!TextUtils.isEmpty(packageListModel.getTitle())) {
                        PackageListPresenter.this.getView().setLoading(true);
                    }
                    String dateString = DateUtils.ymdFormatter.format(date);
                    // The request goes out before the date is stored in the model.
                    PackageListPresenter.sendSelectedDate(PackageListPresenter.this, dateString);
                    if (PatchProxy.isSupport(new Object[]{dateString}, packageListModel, PackageListModel.changeQuickRedirect, false, "7a67f8680c96caf197b88dbd191e5f18", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dateString}, packageListModel, PackageListModel.changeQuickRedirect, false, "7a67f8680c96caf197b88dbd191e5f18", new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // The data holder is created on first use, so whichever of the two
                    // subscriptions fires first creates it.
                    if (packageListModel.getValue() == null) {
                        packageListModel.setValue(new PackageListData());
                    }
                    packageListModel.getValue().date = dateString;
                }
            }
        });
        subscribeKey(Event.getKey(DealPackageBean.class), DealPackageBean.class, new Action1<DealPackageBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(DealPackageBean dealPackageBean) {
                if (PatchProxy.isSupport(new Object[]{dealPackageBean}, this, changeQuickRedirect, false, "86afcf789ee9a00d8b3777a8e544044e", 4611686018427387904L, new Class[]{DealPackageBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealPackageBean}, this, changeQuickRedirect, false, "86afcf789ee9a00d8b3777a8e544044e", new Class[]{DealPackageBean.class}, Void.TYPE);
                    return;
                }
                // Loading is cleared and needsRefresh is set for every result, including a null
                // bean.
                PackageListPresenter.this.getView().setLoading(false);
                PackageListModel packageListModel = (PackageListModel) PackageListPresenter.this.getView().getModel();
                packageListModel.needsRefresh = true;
                // A null bean yields a null list, which replaces the empty ArrayList that
                // PackageListData starts with.
                List<DealPackageBean.PackageInfo> list = dealPackageBean != null ? dealPackageBean.packageList : null;
                if (PatchProxy.isSupport(new Object[]{list}, packageListModel, PackageListModel.changeQuickRedirect, false, "e4d16e176f4495d722790d63f1ba20ab", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, packageListModel, PackageListModel.changeQuickRedirect, false, "e4d16e176f4495d722790d63f1ba20ab", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                if (packageListModel.getValue() == null) {
                    packageListModel.setValue(new PackageListData());
                }
                packageListModel.getValue().packages = list;
            }
        });
    }

    /**
     * Static helper that receives the presenter explicitly. It builds the model on the first call,
     * and on every call it sets the check-in date and asks the whiteboard to fetch data for the
     * DealPackageBean key.
     */
    public static void sendSelectedDate(PackageListPresenter packageListPresenter, String date) {
        if (PatchProxy.isSupport(new Object[]{date}, packageListPresenter, changeQuickRedirect, false, "e52ef86ef24c488bf6626635bacfa18e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, packageListPresenter, changeQuickRedirect, false, "e52ef86ef24c488bf6626635bacfa18e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (packageListPresenter.packageModel == null) {
            packageListPresenter.packageModel = new DealPackageModel(packageListPresenter.getContext(), Event.getKey(DealPackageBean.class), null);
            packageListPresenter.packageModel.dealId = String.valueOf(packageListPresenter.dealId);
            packageListPresenter.packageModel.checkOutDate = packageListPresenter.getContext().getString(R.string.trip_travel__client_source);
            // Registering the model under its key is what lets requestData below find it and
            // publish the DealPackageBean that the second subscription in setBlock receives.
            packageListPresenter.resolveWhiteBoard().putModel(packageListPresenter.packageModel);
        }
        packageListPresenter.packageModel.checkInDate = date;
        // A request is made on every call, even when the date has not changed.
        packageListPresenter.resolveWhiteBoard().requestData(Event.getKey(DealPackageBean.class));
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "169fc8f3b3c7c9c028e97d521d474bd9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "169fc8f3b3c7c9c028e97d521d474bd9", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof CellClickAction) {
            PackageCellInfo packageCellInfo = ((CellClickAction) obj).cellInfo;
            if (packageCellInfo != null) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "269420967965784af85c4f36c89d3692", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "269420967965784af85c4f36c89d3692", new Class[0], Void.TYPE);
                } else if (!TextUtils.equals(BaseConfig.stid, "0") && !BaseConfig.stid.contains("_g2")) {
                    BaseConfig.setStid(BaseConfig.stid + "_g2");
                }
                String buyUrl = packageCellInfo.buyUrl;
                if (TextUtils.isEmpty(buyUrl)) {
                    // This default buy link is used when the cell provides no URL.
                    buyUrl = "imeituan://www.meituan.com/hotel/package/buy";
                }
                String url = buyUrl;
                if (!url.contains("orderchannel")) {
                    url = url + (url.contains("?") ? "&" : "?") + "orderchannel=" + this.orderChannel;
                }
                if (!url.contains("dealId")) {
                    url = url + (url.contains("?") ? "&" : "?") + "dealId=" + this.dealId;
                }
                TravelNavigator.openLink(getContext(), url);
            }
        } else if (obj instanceof PackageDetailAction) {
            PackageDetailAction action = (PackageDetailAction) obj;
            Long packageId;
            if (PatchProxy.isSupport(new Object[0], action, PackageDetailAction.changeQuickRedirect, false, "ee8a7fde3df36f8a34615545f57335b9", 4611686018427387904L, new Class[0], Long.class)) {
                packageId = (Long) PatchProxy.accessDispatch(new Object[0], action, PackageDetailAction.changeQuickRedirect, false, "ee8a7fde3df36f8a34615545f57335b9", new Class[0], Long.class);
            } else {
                packageId = action.packageId;
            }
            String title = ((PackageListModel) getView().getModel()).getTitle();
            // The detail screen opens only for a positive package id and a non-empty title; any
            // other click does nothing.
            if (packageId != null && packageId.longValue() > 0 && !TextUtils.isEmpty(title)) {
                HotelXPackageDetailActivity.start(getContext(), this.dealId, packageId.longValue(), title, this.orderChannel);
            }
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "ee1e61991a7d8f45fb20b1ebd05497eb", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "ee1e61991a7d8f45fb20b1ebd05497eb", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        // The base handling runs before this block's own STOP and DESTROY work.
        super.onLifecycleEvent(event);
        if (event == com.trello.rxlifecycle.android.FragmentEvent.STOP) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cacfc00b3a363f35fe21d0cd209fbb26", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cacfc00b3a363f35fe21d0cd209fbb26", new Class[0], Void.TYPE);
            } else {
                EventInfo eventInfo = new EventInfo();
                // bid and act both follow hasRoomInfo, so the two always describe the same
                // cell type.
                eventInfo.val_bid = ((PackageListModel) getView().getModel()).hasRoomInfo ? "b_dHluX" : "b_wAcsb";
                eventInfo.event_type = "view";
                eventInfo.val_act = ((PackageListModel) getView().getModel()).hasRoomInfo ? "trade_type_cell" : "trade_cell";
                // The anonymous HashMap fills itself in its initializer, reading the model at the
                // moment the event is built.
                eventInfo.val_lab = new HashMap<String, Object>() {
                    {
                        PackageListModel packageListModel = (PackageListModel) PackageListPresenter.this.getView().getModel();
                        put("package_id", TextUtils.join(",", PatchProxy.isSupport(new Object[0], packageListModel, PackageListModel.changeQuickRedirect, false, "7b9f701a6ff9840a163254a34849929c", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], packageListModel, PackageListModel.changeQuickRedirect, false, "7b9f701a6ff9840a163254a34849929c", new Class[0], List.class) : packageListModel.selectedIds == null ? new ArrayList() : packageListModel.selectedIds));
                    }
                };
                Statistics.getChannel("travel").writeEvent(eventInfo);
            }
            // Clearing happens after the event is written, so each STOP logs the ids selected
            // since the previous STOP; clearing them first would always log an empty list.
            PackageListModel packageListModel = (PackageListModel) getView().getModel();
            if (PatchProxy.isSupport(new Object[0], packageListModel, PackageListModel.changeQuickRedirect, false, "016376d806005d2e2cb808834fb2f87a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], packageListModel, PackageListModel.changeQuickRedirect, false, "016376d806005d2e2cb808834fb2f87a", new Class[0], Void.TYPE);
            } else if (!ListUtils.isEmpty(packageListModel.selectedIds)) {
                packageListModel.selectedIds.clear();
            }
        } else if (event == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            PackageListView view = getView();
            if (PatchProxy.isSupport(new Object[0], view, PackageListView.changeQuickRedirect, false, "43378db4fa3df9fd4504fad9ff77a9d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, PackageListView.changeQuickRedirect, false, "43378db4fa3df9fd4504fad9ff77a9d5", new Class[0], Void.TYPE);
            } else if (view.packageContainer != null && view.packageContainer.getChildCount() > 0) {
                for (int i = 0; i < view.packageContainer.getChildCount(); i++) {
                    View childAt = view.packageContainer.getChildAt(i);
                    if (childAt instanceof DealPackageCellView) {
                        DealPackageCellView dealPackageCellView = (DealPackageCellView) childAt;
                        if (PatchProxy.isSupport(new Object[0], dealPackageCellView, DealPackageCellView.changeQuickRedirect, false, "c72d5d394bb426089a759aae65ff1f97", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], dealPackageCellView, DealPackageCellView.changeQuickRedirect, false, "c72d5d394bb426089a759aae65ff1f97", new Class[0], Void.TYPE);
                        } else if (dealPackageCellView.visibilityTracker != null) {
                            dealPackageCellView.visibilityTracker.release();
                        }
                    }
                }
            }
        }
    }
}
