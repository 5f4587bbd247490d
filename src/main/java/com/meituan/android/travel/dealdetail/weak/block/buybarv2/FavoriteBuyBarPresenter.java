/*
 * Extends the buy bar with favorite and consult controls. On setBlock it registers a
 * DealFavoriteModel for the deal id found on the whiteboard, shows or hides consult based on
 * PreSaleChat values, and redoes the favorite fields whenever a FavoriteResult arrives. applyState
 * reads favorite status from the shared FavoriteController, both on deal updates and after
 * favorite results. On top of the base SPU handling, onEvent handles three user actions: following
 * a level link, toggling the favorite by asking the whiteboard for a new FavoriteResult, and
 * opening the consult page.
 */
package com.meituan.android.travel.dealdetail.weak.block.buybarv2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.singleton.FavoriteControllerSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.event.KeyEvent2;
import com.meituan.android.travel.buy.lion.session.level.LevelSpec;
import com.meituan.android.travel.dealdetail.weak.net.DealFavoriteModel;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.base.util.UriUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteController;
import com.sankuai.android.favorite.rx.config.FavoriteResult;

import rx.functions.Action1;

public final class FavoriteBuyBarPresenter extends BuyBarPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Instance taken from FavoriteControllerSingleton; applyState asks it whether the model's deal
     * is a favorite.
     */
    private FavoriteController favoriteManager;

    public FavoriteBuyBarPresenter(Context context, BuyBarBlock view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "fb61abaec1e17824f31277542c7aec1f", 6917529027641081856L, new Class[]{Context.class, BuyBarBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "fb61abaec1e17824f31277542c7aec1f", new Class[]{Context.class, BuyBarBlock.class}, Void.TYPE);
            return;
        }
        this.favoriteManager = FavoriteControllerSingleton.getInstance();
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "c5ed6fb8abc5ce1365731cc4721c4b08", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "c5ed6fb8abc5ce1365731cc4721c4b08", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // super.setBlock adds the deal and countdown subscriptions before the favorite and consult
        // ones below.
        super.setBlock(block);
        // The deal id must already be on the whiteboard under dealId. It is unboxed into a long,
        // so a missing value throws NullPointerException.
        long dealId = resolveWhiteBoard().getValue("dealId", Long.class);
        // The favorite model uses FavoriteResult's event key. This is the same key that a
        // FavToggleEvent requests and that the subscription below listens on.
        postModel(new DealFavoriteModel(getContext(), Event.getKey(FavoriteResult.class), block, dealId));
        subscribeKey(Event.getKey(PreSaleChat.class), PreSaleChat.class, new Action1<PreSaleChat>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(PreSaleChat preSaleChat) {
                if (PatchProxy.isSupport(new Object[]{preSaleChat}, this, changeQuickRedirect, false, "70e3f097594ab9239c5d6406e5981421", 4611686018427387904L, new Class[]{PreSaleChat.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{preSaleChat}, this, changeQuickRedirect, false, "70e3f097594ab9239c5d6406e5981421", new Class[]{PreSaleChat.class}, Void.TYPE);
                    return;
                }
                // Starting from the existing model keeps the prices and buy state that updateDeal
                // set.
                BuyBarData data = FavoriteBuyBarPresenter.this.getView().getModel().getValue();
                if (data == null) {
                    data = new BuyBarData();
                }
                // A null chat or an empty URL hides consult. consultUrl keeps its previous value when
                // hidden.
                if (preSaleChat == null || TextUtils.isEmpty(preSaleChat.url)) {
                    data.showConsult = false;
                } else {
                    data.showConsult = true;
                    data.consultUrl = preSaleChat.url;
                }
                FavoriteBuyBarPresenter.this.getView().getModel().setValue(data);
            }
        });
        subscribeKey(Event.getKey(FavoriteResult.class), FavoriteResult.class, new Action1<FavoriteResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(FavoriteResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "9ffe22efa014ab0dc49ea6b3cc0b2481", 4611686018427387904L, new Class[]{FavoriteResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "9ffe22efa014ab0dc49ea6b3cc0b2481", new Class[]{FavoriteResult.class}, Void.TYPE);
                    return;
                }
                // A result that arrives before any model exists is dropped, because there is
                // nothing to mark.
                BuyBarData data = FavoriteBuyBarPresenter.this.getView().getModel().getValue();
                if (data != null) {
                    // On failure the message is posted as a KeyEvent2. applyState still re-reads
                    // the controller afterwards and changes the existing model in place, with no
                    // setValue.
                    if (!result.success) {
                        FavoriteBuyBarPresenter.this.postEvent(new KeyEvent2(result.message));
                    }
                    FavoriteBuyBarPresenter.this.applyState(data);
                }
            }
        });
    }

    @Override
    public final void applyState(@NonNull BuyBarData prevData) {
        if (PatchProxy.isSupport(new Object[]{prevData}, this, changeQuickRedirect, false, "6cf1beb06f0ebf8c7531fb9beb316029", 4611686018427387904L, new Class[]{BuyBarData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{prevData}, this, changeQuickRedirect, false, "6cf1beb06f0ebf8c7531fb9beb316029", new Class[]{BuyBarData.class}, Void.TYPE);
            return;
        }
        prevData.showFav = true;
        if (this.favoriteManager.isFavorite(prevData.dealId, "deal_type", false)) {
            prevData.favState = BuyBarData.State.FAV;
            prevData.favText = getContext().getString(R.string.trip_travel__already_favorite);
            return;
        }
        prevData.favState = BuyBarData.State.UNFAV;
        prevData.favText = getContext().getString(R.string.trip_travel__favorite);
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "788a51d727286a48b9e4ec073d51b6e0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "788a51d727286a48b9e4ec073d51b6e0", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The base handler runs first, so SpuSelectEvent values still reach the whiteboard; the
        // branches below handle the other event types.
        super.onEvent(event);
        if (event != null) {
            if (event instanceof LevelSpec) {
                // The label holds a URI; an empty label does nothing.
                String urlLabel = ((LevelSpec) event).label;
                if (!TextUtils.isEmpty(urlLabel)) {
                    Uri uri = Uri.parse(urlLabel);
                    // getQueryParameter returns null when stid is absent; whatever it returns is
                    // saved before navigating.
                    String str = uri.getQueryParameter("stid");
                    CollectionUtils2.saveStid(getContext(), str);
                    Intent intent = new UriUtils.UriIntentBuilder(uri).buildIntent();
                    // FLAG_ACTIVITY_FORWARD_RESULT makes the new activity return its result to
                    // whatever started this one, because this activity finishes right after.
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    // The context must be an Activity here, because it is cast so the current page
                    // can finish once the new one has started.
                    getContext().startActivity(intent);
                    ((Activity) getContext()).finish();
                }
            } else if (event instanceof FavToggleEvent) {
                // The toggle only asks the whiteboard for the FavoriteResult key again; the result
                // handler in setBlock then redoes the favorite fields.
                resolveWhiteBoard().requestData(Event.getKey(FavoriteResult.class));
            } else if (event instanceof ConsultEvent) {
                ConsultEvent consultEvent = (ConsultEvent) event;
                // The consult page opens with the event's title formatted into the
                // trip_travel__price_with_begain string.
                TravelNavigator.openUrlWithPrice(getContext(), consultEvent.url, (CharSequence) getContext().getString(R.string.trip_travel__price_with_begain, consultEvent.title));
            }
        }
    }
}
