/*
 * Turns operation-slot ad data and city-id updates into model changes for the middle banner view,
 * and opens the url of a clicked ad. When setBlock runs, it registers two subscriptions: the one
 * under operationKey builds a fresh InOperationViewState from each InOperationAdData and stores it
 * with setData, and the other copies each non-null city id into the model's cityId. Both write to
 * the model owned by the view, which applies them in its onViewCreated. Each method, including the
 * anonymous callbacks, first asks PatchProxy whether the call is redirected; if it is, the call is
 * dispatched there and the local body is skipped.
 */
package com.meituan.android.travel.destinationhomepage.block.inoperation;

import com.meituan.android.travel.utils.TravelCompatUtils;
import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationhomepage.action.CityNameAction;
import com.meituan.android.travel.destinationhomepage.data.InOperationAdData;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class InOperationPresenter extends BasePresenter<InOperationView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key under which the ad data is subscribed; it comes from the block's constructor and is not
     * checked for null here.
     */
    private String operationKey;

    public InOperationPresenter(Context context, InOperationView view, String operationKey) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view, operationKey}, this, changeQuickRedirect, false, "3977804fa3a0c9d8c4a1ed7eb6c92e71", 6917529027641081856L, new Class[]{Context.class, InOperationView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, operationKey}, this, changeQuickRedirect, false, "3977804fa3a0c9d8c4a1ed7eb6c92e71", new Class[]{Context.class, InOperationView.class, String.class}, Void.TYPE);
        } else {
            this.operationKey = operationKey;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 blockListener) {
        if (PatchProxy.isSupport(new Object[]{blockListener}, this, changeQuickRedirect, false, "410afb3a3bbd4652c3fc4988502668a5", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockListener}, this, changeQuickRedirect, false, "410afb3a3bbd4652c3fc4988502668a5", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Subscriptions are registered only here, so no ad or city update reaches this presenter
        // before setBlock has been called.
        super.setBlock(blockListener);
        // 订阅运营位数据
        subscribeKey(operationKey, InOperationAdData.class, new Action1<InOperationAdData>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(InOperationAdData searchData) {
                if (PatchProxy.isSupport(new Object[]{searchData}, this, changeQuickRedirect, false, "cd07b683b6fe939b55e30ac053111f21", 4611686018427387904L, new Class[]{InOperationAdData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{searchData}, this, changeQuickRedirect, false, "cd07b683b6fe939b55e30ac053111f21", new Class[]{InOperationAdData.class}, Void.TYPE);
                    return;
                }
                // A new state is built for every delivery, starting hidden with visibility 8 and a
                // null image and ad config, so nothing carries over from the previous data.
                InOperationViewState viewState = new InOperationViewState();
                // When a redirect is registered for InOperationViewState, it fills viewState from
                // searchData; otherwise the inline branches below run.
                if (PatchProxy.isSupport(new Object[]{searchData}, viewState, InOperationViewState.changeQuickRedirect, false, "269be89ca3cf21c34bfb642c9f835a19", 4611686018427387904L, new Class[]{InOperationAdData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{searchData}, viewState, InOperationViewState.changeQuickRedirect, false, "269be89ca3cf21c34bfb642c9f835a19", new Class[]{InOperationAdData.class}, Void.TYPE);
                } else if (searchData != null) {
                    // The display type is used directly as the visibility value, and the view
                    // counts only 0 as visible when it decides whether to report an exposure.
                    viewState.visibility = searchData.getDisplayType();
                    // 取第一个运营位的第一张图片
                    if (PatchProxy.isSupport(new Object[0], searchData, InOperationAdData.changeQuickRedirect, false, "17b38385ca2702574c559b5b271eed1f", 4611686018427387904L, new Class[0], String.class)) {
                        viewState.imageUrl = (String) PatchProxy.accessDispatch(new Object[0], searchData, InOperationAdData.changeQuickRedirect, false, "17b38385ca2702574c559b5b271eed1f", new Class[0], String.class);
                    } else if (searchData.getDisplayType() == 0 && searchData.adConfigs.get(0) != null
                            && !TravelCompatUtils.isCollectionEmpty(searchData.adConfigs.get(0).getImageConfig())
                            && searchData.adConfigs.get(0).getImageConfig().get(0) != null) {
                        viewState.imageUrl = searchData.adConfigs.get(0).getImageConfig().get(0).getImageUrl();
                    } else {
                        // Any other display type, or a missing first config or first image, leaves
                        // the url null; for example displayType 8 gives visibility 8 and imageUrl
                        // null.
                        viewState.imageUrl = null;
                    }
                    if (PatchProxy.isSupport(new Object[0], searchData, InOperationAdData.changeQuickRedirect, false, "55016571af3aab2dbe43367b714f3b82", 4611686018427387904L, new Class[0], FloatAdConfig.class)) {
                        viewState.floatAdConfig = (FloatAdConfig) PatchProxy.accessDispatch(new Object[0], searchData, InOperationAdData.changeQuickRedirect, false, "55016571af3aab2dbe43367b714f3b82", new Class[0], FloatAdConfig.class);
                    } else {
                        // For display type 0, the whole first ad config is kept, the same object
                        // the image url came from; any other type stores null.
                        viewState.floatAdConfig = searchData.getDisplayType() == 0 ? searchData.adConfigs.get(0) : null;
                    }
                } else {
                    // Null data gives the same hidden, empty state as the constructor default, so
                    // a missing slot replaces any earlier state with a hidden one.
                    viewState.visibility = 8;
                    viewState.imageUrl = null;
                    viewState.floatAdConfig = null;
                }
                ((InOperationModel) getView().getModel()).setData(viewState);
            }
        });
        // 订阅城市切换
        subscribeKey("travel_destination_city_id", Long.class, new Action1<Long>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Long l) {
                if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "e21183010bae6493e5adb32c56fc474e", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "e21183010bae6493e5adb32c56fc474e", new Class[]{Long.class}, Void.TYPE);
                    return;
                }
                // A null id is ignored, so the previous cityId stays in place (initially -1).
                if (l != null) {
                    // The id goes straight into the model without setting its changed flag, so it
                    // reaches the tracker only on the next onViewCreated that finds a change.
                    InOperationModel model = (InOperationModel) getView().getModel();
                    long longValue = l;
                    if (PatchProxy.isSupport(new Object[]{new Long(longValue)}, model, InOperationModel.changeQuickRedirect, false, "f76fd7ac3876bb47e968e9b79f13921c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(longValue)}, model, InOperationModel.changeQuickRedirect, false, "f76fd7ac3876bb47e968e9b79f13921c", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        // The view passes this id to IcebergHelper in onViewCreated.
                        model.cityId = longValue;
                    }
                }
            }
        });

    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "05d3bb25e17afa6eaa7b7e1633e41b5a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "05d3bb25e17afa6eaa7b7e1633e41b5a", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Only CityNameAction is handled, and other events are dropped. The view sends the clicked
        // ad's redirect url here, and that value is opened with TravelCompatUtils.openUrl.
        if (event instanceof CityNameAction) {
            // For example, a click on an ad whose redirect url is U arrives here as
            // CityNameAction(U), and U is passed unchanged to openUrl.
            String cityName = ((CityNameAction) event).value;
            TravelCompatUtils.openUrl(getContext(), cityName);
        }
    }
}
