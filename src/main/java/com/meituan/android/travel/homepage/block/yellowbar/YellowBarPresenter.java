/*
 * Connects the yellow bar block to the page's shared whiteboard: it owns the ad-loading model,
 * feeds ad lists into the view's model and ad widget, and routes bar taps. The constructor creates
 * the loading model with a starting city id, and setBlock must then run so that the model is
 * registered and the two subscriptions exist. A page-load event updates the city and requests ads.
 * The ad result is stored in YellowBarModel with dataUpdated set, and YellowBarView's onViewReady
 * later consumes that flag. A fragment START also sets the flag so that the bar redraws.
 */
package com.meituan.android.travel.homepage.block.yellowbar;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.block.yellowbar.action.YellowBarDefaultAction;
import com.meituan.android.travel.homepage.block.yellowbar.action.YellowBarIntAction;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.homepage.model.YellowBarAdModel;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class YellowBarPresenter extends BasePresenter<YellowBarView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Loads ad configs for the current city; it is registered on the whiteboard in setBlock and
     * pointed at a new city in handleCommonParams.
     */
    private YellowBarAdModel cityModel;

    private RipperBlock block;

    /**
     * Each PatchProxy.isSupport check in these files hands the call to PatchProxy.accessDispatch
     * when it reports true; the body below it runs only when the check reports false.
     */
    public YellowBarPresenter(Context context, YellowBarView view, RipperBlock block) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view, block}, this, changeQuickRedirect, false, "b0fa79873d165eaf65e57131069e5862", 6917529027641081856L, new Class[]{Context.class, YellowBarView.class, RipperBlock.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, view, block}, this, changeQuickRedirect, false, "b0fa79873d165eaf65e57131069e5862", new Class[]{Context.class, YellowBarView.class, RipperBlock.class}, void.class);
            return;
        }
        this.block = block;

        // A second dispatch check wraps only the model creation, so the block is already stored
        // when YellowBarAdModel receives it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50f5f7537713d12782d1a524cb098625", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50f5f7537713d12782d1a524cb098625", new Class[0], Void.TYPE);
        } else {
            // the context field kept by the base presenter, not the constructor argument
            this.cityModel = new YellowBarAdModel(this.context, Event.getKey(YellowBarAdModel.AdConfigHolder.class), this.block);
            // The starting city id comes from the device location; handleCommonParams later
            // overwrites it with the page's city.
            this.cityModel.setCityId(GeoLocatorFactory.getInstance(this.context).getCityId());
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "8299c16b305bbd34a6721a666d5bc8bc", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "8299c16b305bbd34a6721a666d5bc8bc", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // The model gets the whiteboard as its eventModel and is then registered on it, before
        // either subscription below is set up.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de850ab2b615128a8dcc2043b28ac073", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de850ab2b615128a8dcc2043b28ac073", new Class[0], Void.TYPE);
        } else {
            ((BaseLoadModel) this.cityModel).eventModel = resolveWhiteBoard();
            resolveWhiteBoard().putModel(this.cityModel);
        }
        // Page-load events carry CommonParamsData; each one updates the city and triggers a new ad
        // request.
        subscribeKey(Event.getKey(TripHomeLoadEvent.class), CommonParamsData.class, new Action1<CommonParamsData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(CommonParamsData commonParamsData) {
                if (PatchProxy.isSupport(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "96a55ba5063a85e6ae2e1abb2c822303", 4611686018427387904L, new Class[]{CommonParamsData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "96a55ba5063a85e6ae2e1abb2c822303", new Class[]{CommonParamsData.class}, Void.TYPE);
                } else {
                    YellowBarPresenter.handleCommonParams(YellowBarPresenter.this, commonParamsData);
                }
            }
        });
        // Receives ad results under the same key that handleCommonParams requests; a null holder
        // or an empty list is ignored, so ads already shown stay in place.
        subscribeKey(Event.getKey(YellowBarAdModel.AdConfigHolder.class), YellowBarAdModel.AdConfigHolder.class, new Action1<YellowBarAdModel.AdConfigHolder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(YellowBarAdModel.AdConfigHolder adConfigHolder) {
                if (PatchProxy.isSupport(new Object[]{adConfigHolder}, this, changeQuickRedirect, false, "a412aa2af9bed0230f6b0b85f1f5b380", 4611686018427387904L, new Class[]{YellowBarAdModel.AdConfigHolder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adConfigHolder}, this, changeQuickRedirect, false, "a412aa2af9bed0230f6b0b85f1f5b380", new Class[]{YellowBarAdModel.AdConfigHolder.class}, Void.TYPE);
                } else if (adConfigHolder != null && !CollectionUtils2.isEmpty(adConfigHolder.adConfigs)) {
                    // The view's model is a YellowBarModel because YellowBarView.createModel
                    // builds it, and that method also sets adView, which the update below
                    // dereferences.
                    YellowBarModel yellowBarModel = (YellowBarModel) getView().getModel();
                    List<AdConfig> list = adConfigHolder.adConfigs;
                    if (PatchProxy.isSupport(new Object[]{list}, yellowBarModel, YellowBarModel.changeQuickRedirect, false, "88196b81850917b66550277f01b0fc7d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, yellowBarModel, YellowBarModel.changeQuickRedirect, false, "88196b81850917b66550277f01b0fc7d", new Class[]{List.class}, Void.TYPE);
                    } else if (CollectionUtils2.isEmpty(list)) {
                        yellowBarModel.visible = false;
                    } else {
                        // Marks the data as fresh so that the next onViewReady calls
                        // refreshDisplay once; the list is stored as the model value and pushed to
                        // the widget at once.
                        yellowBarModel.dataUpdated = true;
                        yellowBarModel.setValue(list);
                        yellowBarModel.adView.setAdConfigs(list);
                    }
                }
            }
        });
    }

    /**
     * Takes the presenter as an argument and reads its private cityModel; a null params object
     * does nothing.
     */
    public static void handleCommonParams(YellowBarPresenter yellowBarPresenter, CommonParamsData commonParamsData) {
        if (PatchProxy.isSupport(new Object[]{commonParamsData}, yellowBarPresenter, changeQuickRedirect, false, "f16743bf7168b9028da42ee2bc18f6b3", 4611686018427387904L, new Class[]{CommonParamsData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commonParamsData}, yellowBarPresenter, changeQuickRedirect, false, "f16743bf7168b9028da42ee2bc18f6b3", new Class[]{CommonParamsData.class}, Void.TYPE);
        } else if (commonParamsData != null) {
            // The city id is updated first, then ads are requested under the AdConfigHolder key
            // that setBlock subscribes to.
            yellowBarPresenter.cityModel.setCityId(commonParamsData.cityId);
            yellowBarPresenter.resolveWhiteBoard().requestData(Event.getKey(YellowBarAdModel.AdConfigHolder.class));
        }
    }

    /**
     * Only START is handled beyond the base class: it flags the model so that the next onViewReady
     * redraws the ads even if no new list has arrived, then puts a null value under the empty key
     * on the whiteboard.
     */
    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "42c9100be9939d875e394e56f96e0399", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "42c9100be9939d875e394e56f96e0399", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(event);
        if (event != null && event == com.trello.rxlifecycle.android.FragmentEvent.START) {
            ((YellowBarModel) getView().getModel()).dataUpdated = true;
            resolveWhiteBoard().putValue("", (Object) null);
        }
    }

    /**
     * Handles the two actions that YellowBarView sends from its click listener; null and any other
     * object are ignored.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "60f9c8e9057f3af68f23294f13c2314d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "60f9c8e9057f3af68f23294f13c2314d", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            // An ad tap is reported to HomepageEventTracker with the tag "horn"; a close tap posts
            // an event through the block with the empty key and no payload.
            if (!(obj instanceof YellowBarIntAction)) {
                if (obj instanceof YellowBarDefaultAction) {
                    postEventWithBlock("", null);
                }
            } else {
                HomepageEventTracker.reportTag("horn");
            }
        }
    }
}
