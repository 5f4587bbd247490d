/*
 * Loads and shows the best-sell deal list and handles taps on its cards. setBlock registers an
 * ExplosiveDealModel on the shared whiteboard and subscribes two keys. CommonParamsData published
 * under the TripHomeLoadEvent key goes through CommonParamsAction to bindCityParams, which stores
 * the city id on that model and requests ExplosiveDeal data. Values published under the
 * ExplosiveDeal key go through DealSelectAction to showDeals, which marks the view's BestSellModel
 * as loaded and gives it the deal list. Taps come back from ExplosiveDealBlock as BestSellDealItem
 * objects to onEvent, which reports them and opens the deal's jump URL; setBlock must run before
 * either key can deliver anything.
 */
package com.meituan.android.travel.homepage.block.bestsell;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.bean.ExplosiveDeal;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.homepage.model.ExplosiveDealModel;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BestSellBlockPresenter extends BasePresenter<ExplosiveDealBlock> {
    /**
     * Every method of this class checks this through PatchProxy.isSupport; when a redirect is
     * found, accessDispatch runs instead and the body after the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Block passed at construction; setBlock hands it to each ExplosiveDealModel it creates.
     */
    public RipperBlock host;

    public BestSellBlockPresenter(Context context, ExplosiveDealBlock explosiveDealBlock, RipperBlock ripperBlock) {
        super(context, explosiveDealBlock);
        // If a redirect handles this constructor, the method returns early and host is never
        // assigned.
        if (PatchProxy.isSupport(new Object[]{context, explosiveDealBlock, ripperBlock}, this, changeQuickRedirect, false, "9e4820cc7b037624672bfa498482fbe0", 6917529027641081856L, new Class[]{Context.class, ExplosiveDealBlock.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, explosiveDealBlock, ripperBlock}, this, changeQuickRedirect, false, "9e4820cc7b037624672bfa498482fbe0", new Class[]{Context.class, ExplosiveDealBlock.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        this.host = ripperBlock;
    }

    /**
     * Runs for each CommonParamsData received under the TripHomeLoadEvent key. A null payload does
     * nothing, so no request is made. Otherwise the city id is stored first and the request
     * follows, in that order; for example, params with cityId 10 set model.cityId to 10 and then
     * ask the whiteboard for the ExplosiveDeal key.
     */
    public static void bindCityParams(BestSellBlockPresenter bestSellBlockPresenter, ExplosiveDealModel explosiveDealModel, CommonParamsData commonParamsData) {
        if (PatchProxy.isSupport(new Object[]{bestSellBlockPresenter, explosiveDealModel, commonParamsData}, null, changeQuickRedirect, true, "ad496e82559c296377e65d0c191f0de2", 4611686018427387904L, new Class[]{BestSellBlockPresenter.class, ExplosiveDealModel.class, CommonParamsData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bestSellBlockPresenter, explosiveDealModel, commonParamsData}, null, changeQuickRedirect, true, "ad496e82559c296377e65d0c191f0de2", new Class[]{BestSellBlockPresenter.class, ExplosiveDealModel.class, CommonParamsData.class}, Void.TYPE);
        } else if (commonParamsData != null) {
            long cityId = commonParamsData.cityId;
            // The model's cityId assignment written out inline, with the model's own redirect
            // check in front of it.
            if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, explosiveDealModel, ExplosiveDealModel.changeQuickRedirect, false, "fd28899ef333124a51430bb9b19618cc", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, explosiveDealModel, ExplosiveDealModel.changeQuickRedirect, false, "fd28899ef333124a51430bb9b19618cc", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                explosiveDealModel.cityId = cityId;
            }
            // Asks the presenter's whiteboard for the ExplosiveDeal key, the same key setBlock
            // created the model with and subscribed to.
            bestSellBlockPresenter.whiteBoard.requestData(Event.getKey(ExplosiveDeal.class));
        }
    }

    /**
     * Runs for each value received under the ExplosiveDeal key; a null deal leaves the model
     * untouched. loaded is raised before setValue because ExplosiveDealBlock.onViewReady rebuilds
     * its list only while that flag is true, and clears it when it does.
     */
    public static void showDeals(BestSellBlockPresenter bestSellBlockPresenter, ExplosiveDeal explosiveDeal) {
        if (PatchProxy.isSupport(new Object[]{bestSellBlockPresenter, explosiveDeal}, null, changeQuickRedirect, true, "6169c8bc7e2a1465c4686ba0e5ffe1e2", 4611686018427387904L, new Class[]{BestSellBlockPresenter.class, ExplosiveDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bestSellBlockPresenter, explosiveDeal}, null, changeQuickRedirect, true, "6169c8bc7e2a1465c4686ba0e5ffe1e2", new Class[]{BestSellBlockPresenter.class, ExplosiveDeal.class}, Void.TYPE);
        } else if (explosiveDeal != null) {
            ((BestSellModel) bestSellBlockPresenter.getView().getModel()).loaded = true;
            ((BestSellModel) bestSellBlockPresenter.getView().getModel()).setValue(explosiveDeal.dealInfo);
        }
    }

    /**
     * super.setBlock runs first, then the model is built with the host block, given the resolved
     * whiteboard and registered. Only after that are the two keys subscribed, and the
     * TripHomeLoadEvent subscription carries this same model instance, so the city id lands on the
     * registered model.
     */
    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "7a5fa2f22f147f3cb71ce9628ddb0e63", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "7a5fa2f22f147f3cb71ce9628ddb0e63", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        ExplosiveDealModel explosiveDealModel = new ExplosiveDealModel(Event.getKey(ExplosiveDeal.class), this.host);
        ((BaseLoadModel) explosiveDealModel).whiteBoard = resolveWhiteBoard();
        // The model carries the ExplosiveDeal key, the same key bindCityParams requests and the
        // second subscription below listens to.
        this.whiteBoard.putModel(explosiveDealModel);
        subscribeKey(Event.getKey(TripHomeLoadEvent.class), CommonParamsData.class, CommonParamsAction.create(this, explosiveDealModel));
        subscribeKey(Event.getKey(ExplosiveDeal.class), ExplosiveDeal.class, DealSelectAction.create(this));
    }

    /**
     * Receives taps forwarded by ExplosiveDealBlock.onDealClick; anything that is not a
     * BestSellDealItem is ignored. A deal with a null or empty jump URL is neither reported nor
     * opened. Otherwise the tag and the click are reported, the click together with the appInfoKey
     * string read from the whiteboard, and then an Intent built from the parsed URL is started
     * from the presenter's context.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "88676a85e64658c639ca8847afb90591", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "88676a85e64658c639ca8847afb90591", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null && (obj instanceof BestSellDealItem)) {
            BestSellDealItem bestSellDealItem = (BestSellDealItem) obj;
            String str = bestSellDealItem.dealInfo.jumpUrl;
            if (!TextUtils.isEmpty(str)) {
                HomepageEventTracker.reportSpecialSaleTag(bestSellDealItem.dealInfo);
                HomepageEventTracker.reportSpecialSaleClick(resolveWhiteBoard().getValue("appInfoKey", String.class), bestSellDealItem.dealInfo);
                getContext().startActivity(new MeituanUriHelper.UriIntentBuilder(Uri.parse(str)).buildIntent());
            }
        }
    }
}
