/*
 * Flips the favorite state of one deal each time refresh is called, and publishes the controller's
 * FavoriteResult as this model's data. The constructor stores the shared FavoriteController and
 * the deal id. refresh starts an AsyncTask: its background step checks the current state and then
 * removes or adds the deal, and its main-thread step hands the result to setData through
 * deliverResult. The static accessors let the anonymous task reach the model's private fields and
 * setData.
 */
package com.meituan.android.travel.dealdetail.weak.net;

import android.content.Context;

import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.singleton.FavoriteControllerSingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteController;
import com.sankuai.android.favorite.rx.config.FavoriteResult;
import com.sankuai.android.favorite.rx.model.Favorite;

public final class DealFavoriteModel extends RipperModel<FavoriteResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from FavoriteControllerSingleton, so every instance that completes its constructor
     * shares one controller.
     */
    private FavoriteController favorites;
    /**
     * Deal whose favorite state is checked and toggled; it is set once, at construction.
     */
    private long dealId;

    public DealFavoriteModel(Context context, String str, RipperBlock ripperBlock, long dealId) {
        super(str, ripperBlock);
        // When PatchProxy reports a redirect for this constructor, the call is dispatched there,
        // and the early return skips both field assignments below.
        if (PatchProxy.isSupport(new Object[]{context, str, ripperBlock, new Long(dealId)}, this, changeQuickRedirect, false, "5445927d57ce6170656a9fa6d4642725", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, ripperBlock, new Long(dealId)}, this, changeQuickRedirect, false, "5445927d57ce6170656a9fa6d4642725", new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.favorites = FavoriteControllerSingleton.getInstance();
        this.dealId = dealId;
    }

    /**
     * Each call starts a new AsyncTask that toggles the state once instead of only reloading it.
     * Two completed calls therefore return an unfavorited deal to unfavorited.
     */
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "278b52659b19cad747d4100611730ef0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "278b52659b19cad747d4100611730ef0", new Class[0], Void.TYPE);
        } else {
            // doInBackground runs off the main thread, so the controller calls inside it do not
            // block the UI while they wait.
            new android.os.AsyncTask<Void, Void, FavoriteResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // toggles the deal's favorite state in the background
                public final FavoriteResult doInBackground(Void... params) {
                    if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "32e52ffaf10014ae2102fa18213c8cc5", 4611686018427387904L, new Class[]{Void[].class}, FavoriteResult.class)) {
                        return (FavoriteResult) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "32e52ffaf10014ae2102fa18213c8cc5", new Class[]{Void[].class}, FavoriteResult.class);
                    } else if (DealFavoriteModel.getFavorites(DealFavoriteModel.this).isFavorite(DealFavoriteModel.getDealId(DealFavoriteModel.this), "deal_type", false)) {
                        // removeFavorites takes an array of ids; here the array holds only this
                        // deal.
                        return DealFavoriteModel.getFavorites(DealFavoriteModel.this).removeFavorites("deal_type", new long[]{DealFavoriteModel.getDealId(DealFavoriteModel.this)});
                    } else {
                        // Not yet a favorite: a Favorite is built with this deal's id and the type
                        // "deal", then added.
                        Favorite favorite = new Favorite();
                        favorite.id = DealFavoriteModel.getDealId(DealFavoriteModel.this);
                        favorite.type = "deal";
                        return DealFavoriteModel.getFavorites(DealFavoriteModel.this).addFavorite(favorite);
                    }
                }

                @Override
                public final void onPostExecute(FavoriteResult result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "49e3b8fc14aaa99b8e135061a2537dd8", 4611686018427387904L, new Class[]{FavoriteResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "49e3b8fc14aaa99b8e135061a2537dd8", new Class[]{FavoriteResult.class}, Void.TYPE);
                        return;
                    }
                    // AsyncTask calls onPostExecute on the main thread, so setData below is always
                    // invoked there. The result from either branch is passed on unchanged.
                    super.onPostExecute(result);
                    DealFavoriteModel.deliverResult(DealFavoriteModel.this, (Object) result);
                }
            }.execute(new Void[0]);
        }
    }

    /**
     * Static accessors that let the anonymous AsyncTask read this model's private fields and call
     * setData.
     */
    public static long getDealId(DealFavoriteModel dealFavoriteModel) {
        return dealFavoriteModel.dealId;
    }

    /**
     * The object is cast back to FavoriteResult; any other type would throw ClassCastException
     * here.
     */
    public static void deliverResult(DealFavoriteModel dealFavoriteModel, Object obj) {
        dealFavoriteModel.setData((FavoriteResult) obj);
    }

    public static FavoriteController getFavorites(DealFavoriteModel dealFavoriteModel) {
        return dealFavoriteModel.favorites;
    }
}
