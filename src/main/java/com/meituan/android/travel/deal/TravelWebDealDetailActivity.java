/*
 * Shows a travel deal as an embedded web page of its intro, with a native buy bar and options menu
 * added once the deal data arrives. onCreate reads the deal id and tracking parameters from the
 * launching intent and loads the intro URL into a CommonWebFragment. It then starts an Rx request
 * whose result, or null on error, DealLoadedAction stores in deal. The deal field gates the rest:
 * the favorite and share menu is inflated only when it is set, and buy taps are ignored until
 * then. Favorite toggling runs in an AsyncTask that swaps the menu's heart for a spinner and
 * reports the outcome with a toast, while buying extends the global stid and opens the submit
 * order screen with the deal serialized into the intent.
 */
package com.meituan.android.travel.deal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.GsonHolder;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.android.singleton.FavoriteManagerSingleton;
import com.meituan.android.singleton.FingerprintManagerSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.RxLifecycleActivity;
import com.meituan.android.travel.buy.utils.ClickFingerprintListener;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealBuyBarBlock;
import com.meituan.android.travel.dealdetail.rx.DealDetailRequest;
import com.meituan.android.travel.dealdetail.rx.DealDetailRetrofit;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.widgets.CommonWebFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteManager;
import com.sankuai.android.favorite.rx.config.FavoriteResult;
import com.sankuai.android.favorite.rx.util.FavoriteJsonUtils;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.model.GsonProvider;
import com.sankuai.meituan.model.UrlConstants;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The superclass supplies the bindLifecycle transformer applied to the deal request in onCreate.
 */
public class TravelWebDealDetailActivity extends RxLifecycleActivity {
    /**
     * Redirect slot consulted by the PatchProxy checks in this class's own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the intent's stid parameter and may be null. It is extended and written to
     * BaseConfig when the buy button is tapped.
     */
    private String stid;
    private String promotionSource;
    /**
     * Stays 0 when the intent has no poiId key, and 0 also suppresses the _f suffix on the stid.
     */
    private long poiId;
    private FavoriteManager favoriteManager;
    private FingerprintManager fingerprintManager;
    /**
     * Set only when the menu is inflated with a deal and replaced on every such rebuild, so it is
     * null before that; the favorite task checks for this.
     */
    private MenuItem favorMenuItem;
    /**
     * Parsed from the intent; it builds the intro URL and the load request, and sets the initial
     * favorite state of the menu.
     */
    private long dealId;
    /**
     * Written by DealLoadedAction. It stays null until the request succeeds and remains null if it
     * fails, which keeps the menu and the buy action disabled.
     */
    MpDeal deal;
    /**
     * Bound in onCreate before the request is subscribed, so it is set by the time
     * DealLoadedAction runs.
     */
    TravelDealBuyBarBlock buyBarBlock;

    public TravelWebDealDetailActivity() {
        // Like most methods here, the body sits behind a PatchProxy check: if a patch is
        // registered, the patched code runs and the original body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "0ce22907085c671735dabbe0f1f58d56", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0ce22907085c671735dabbe0f1f58d56", new Class[0], void.class);
        } else {
            // Both managers come from app-wide singletons and are fetched at construction, so
            // onCreate can hand the fingerprint manager to the buy listener.
            favoriteManager = FavoriteManagerSingleton.getInstance();
            fingerprintManager = FingerprintManagerSingleton.getInstance();
        }
    }

    /**
     * These static accessors let the anonymous menu listener, the favorite task and
     * BuyClickListener reach this activity's members.
     */
    public static void onFavorClicked(TravelWebDealDetailActivity travelWebDealDetailActivity) {
        travelWebDealDetailActivity.toggleFavorite();
    }

    public static MenuItem getFavorMenuItem(TravelWebDealDetailActivity travelWebDealDetailActivity) {
        return travelWebDealDetailActivity.favorMenuItem;
    }

    public static FavoriteManager getFavoriteManager(TravelWebDealDetailActivity travelWebDealDetailActivity) {
        return travelWebDealDetailActivity.favoriteManager;
    }

    public static MpDeal getDeal(TravelWebDealDetailActivity travelWebDealDetailActivity) {
        return travelWebDealDetailActivity.deal;
    }

    public static String getStid(TravelWebDealDetailActivity travelWebDealDetailActivity) {
        return travelWebDealDetailActivity.stid;
    }

    public static long getPoiId(TravelWebDealDetailActivity travelWebDealDetailActivity) {
        return travelWebDealDetailActivity.poiId;
    }

    public static String getPromotionSource(TravelWebDealDetailActivity travelWebDealDetailActivity) {
        return travelWebDealDetailActivity.promotionSource;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "b87025bbb428c4a98fd2ed13e5a2ae04", 4611686018427387904L, new Class[]{Bundle.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "b87025bbb428c4a98fd2ed13e5a2ae04", new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.trip_travel__activity_web_deal_detail);
            // The deal id comes from the parser's id, and the other values come from named query
            // parameters of the launching intent.
            UriUtils.Parser parser = new UriUtils.Parser(getIntent());
            this.dealId = parser.getId();
            stid = parser.getParam("stid");
            promotionSource = parser.getParam("promotionSource");
            // Without a poiId key the field keeps its default 0.
            if (parser.containsKey("poiId")) {
                poiId = NumberUtils.parseLong(parser.getParam("poiId"), 0L);
            }
            // The web content setup has its own patch hook, so a patch here replaces only the
            // fragment creation and not the rest of onCreate.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "a9db971c3802754afdb47aad0eb06ad9", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "a9db971c3802754afdb47aad0eb06ad9", new Class[0], void.class);
            } else {
                // For dealId 123 this appends trip/lvyou/tripdetail/deal/123/intro to the base
                // URL; appendEncodedPath adds each segment as given, without escaping it.
                String uri = Uri.parse(UrlConstants.BASE_URL).buildUpon().appendEncodedPath("trip/lvyou/tripdetail/deal")
                        .appendEncodedPath(String.valueOf(this.dealId)).appendEncodedPath("intro").build().toString();
                Bundle bundle = new Bundle();
                bundle.putString("url", uri);
                // commitAllowingStateLoss lets the transaction go through even after the activity
                // state was saved, at the cost of possibly losing it on restore.
                getSupportFragmentManager().beginTransaction().replace(R.id.webContent, CommonWebFragment.newInstance(bundle)).commitAllowingStateLoss();
            }
            // The layout's buyBar view is the block itself; DealLoadedAction makes it visible once
            // a non-null deal arrives.
            this.buyBarBlock = (TravelDealBuyBarBlock) findViewById(R.id.buyBar);
            // The listener is attached before the deal loads; onViewClicked ignores taps until a deal
            // is set.
            this.buyBarBlock.setOnBuyClickListener(new BuyClickListener(fingerprintManager, null));
            // The check is inverted here: the normal path subscribes and returns early, and the
            // dispatch below runs only when a patch is registered.
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "7d283befa9644a845ceb3882cc439168", 4611686018427387904L, new Class[0], void.class)) {
                // DealErrorHandler turns request failures into a null deal, so they reach
                // DealLoadedAction as a value rather than as an error. Results are observed on the
                // main thread because DealLoadedAction touches views.
                DealDetailRetrofit.getMpDeal(new DealDetailRequest(this.dealId)).onErrorReturn(new DealErrorHandler(this))
                        .compose(bindLifecycle()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DealLoadedAction(this));
                return;
            }
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7d283befa9644a845ceb3882cc439168", new Class[0], void.class);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false,
                "ec8c295e79c8d9050a366d77f6f8e0f0", 4611686018427387904L, new Class[]{Menu.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false,
                    "ec8c295e79c8d9050a366d77f6f8e0f0", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        // With no deal (still loading or failed), nothing is inflated and the menu stays empty.
        // DealLoadedAction asks for a rebuild once a deal with status 0 arrives.
        if (this.deal != null) {
            getMenuInflater().inflate(R.menu.trip_travel__menu_web_deal_detail, menu);
            // The initial heart state is read from the local favorite manager using the intent's
            // dealId, while toggleFavorite uses deal.id.
            boolean isFavorite = this.favoriteManager.isFavorite(this.dealId, "deal_type", false);
            // Index 1 takes the second entry of the menu resource as the favorite item, and this
            // reference is what the favorite task later updates.
            this.favorMenuItem = menu.getItem(1);
            // The favorite item uses a custom action view holding an image and a progress view, so
            // its taps are handled by the listener set below.
            View actionView = MenuItemCompat.getActionView(this.favorMenuItem);
            actionView.findViewById(R.id.image).setSelected(isFavorite);
            actionView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                            "46ec1846468e627c7f7c01fa77d02ed2", 4611686018427387906L, new Class[]{View.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                                "46ec1846468e627c7f7c01fa77d02ed2", new Class[]{View.class}, Void.TYPE);
                    } else {
                        TravelWebDealDetailActivity.onFavorClicked(TravelWebDealDetailActivity.this);
                    }
                }
            });
        }
        // Returns true even when nothing was inflated, so the menu is still displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false,
                "f2d593dac7220cfbd32f14c5cdcd5d8d", 4611686018427387904L, new Class[]{MenuItem.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false,
                    "f2d593dac7220cfbd32f14c5cdcd5d8d", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // The superclass result is computed first and returned from every branch, whatever this
        // method then does.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        // A plain menu click on favorite runs the same toggle as the action view's listener.
        if (menuItem.getItemId() == R.id.favor) {
            toggleFavorite();
            return onOptionsItemSelected;
        } else if (menuItem.getItemId() != R.id.share) {
            return onOptionsItemSelected;
        } else {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "8b46a92a1d9b266d5ff48c5ef72ea964", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "8b46a92a1d9b266d5ff48c5ef72ea964", new Class[0], Void.TYPE);
                return onOptionsItemSelected;
            }
            // Opens the common share dialog by intent action. The share item, and so this branch,
            // exists only in a menu inflated while deal was non-null, so toDeal receives a loaded
            // deal.
            Intent intent = new Intent("com.meituan.android.intent.action.COMMON_SHARE_DIALOG");
            intent.putExtra("extra_from", 2);
            intent.putExtra("extra_share_data", MpDeal.toDeal(this.deal));
            startActivity(intent);
            return onOptionsItemSelected;
        }
    }

    private void toggleFavorite() {
        // This method reads deal.id, so it needs a loaded deal; both callers are menu actions that
        // exist only once one is set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "708a00d4083d122d446af694a779a3a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "708a00d4083d122d446af694a779a3a4", new Class[0], Void.TYPE);
            return;
        }
        // The current state is captured once, before the task starts, so the background call and
        // the result messages agree on whether this is an add or a remove.
        final boolean isFavorite = this.favoriteManager.isFavorite(this.deal.id, "deal_type", false);
        // The favorite change runs off the main thread, while onPreExecute and onPostExecute run
        // on the main thread and update the action view.
        new android.os.AsyncTask<MpDeal, Void, FavoriteResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final FavoriteResult doInBackground(MpDeal... mpDealArr) {
                if (PatchProxy.isSupport(new Object[]{mpDealArr}, this, changeQuickRedirect, false,
                        "63eceec5f340621d5428302cf3d2c11e", 4611686018427387904L, new Class[]{MpDeal[].class},
                        FavoriteResult.class)) {
                    return (FavoriteResult) PatchProxy.accessDispatch(new Object[]{mpDealArr}, this, changeQuickRedirect, false,
                            "63eceec5f340621d5428302cf3d2c11e", new Class[]{MpDeal[].class}, FavoriteResult.class);
                }
                MpDeal mpDeal = mpDealArr[0];
                // A favorite deal is removed by its id alone. Otherwise the deal is serialized
                // with Gson and converted by FavoriteJsonUtils into the entry to add.
                return isFavorite ? TravelWebDealDetailActivity.getFavoriteManager(TravelWebDealDetailActivity.this).removeFavorites("deal_type", new long[]{mpDeal.id}) : TravelWebDealDetailActivity.getFavoriteManager(TravelWebDealDetailActivity.this).addFavorite(FavoriteJsonUtils.fromDealJson(GsonHolder.gson.toJson(mpDeal)));
            }

            @Override
            public final void onPostExecute(FavoriteResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false,
                        "9bf6ad086da9e2092ab745f19c29945a", 4611686018427387904L,
                        new Class[]{FavoriteResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false,
                            "9bf6ad086da9e2092ab745f19c29945a", new Class[]{FavoriteResult.class}, Void.TYPE);
                    return;
                }
                super.onPostExecute(result);
                // A null result, or no favorite item, skips all feedback and leaves the action
                // view as it is.
                if (result != null && TravelWebDealDetailActivity.this != null
                        && TravelWebDealDetailActivity.getFavorMenuItem(TravelWebDealDetailActivity.this) != null) {
                    // The heart image is restored in place of the spinner before the outcome is
                    // reported.
                    MenuItemCompat.getActionView(TravelWebDealDetailActivity.getFavorMenuItem(TravelWebDealDetailActivity.this))
                            .findViewById(R.id.progress).setVisibility(View.GONE);
                    MenuItemCompat.getActionView(TravelWebDealDetailActivity.getFavorMenuItem(TravelWebDealDetailActivity.this))
                            .findViewById(R.id.image).setVisibility(View.VISIBLE);
                    String string;
                    String string2;
                    // On success, the toast and the selected state follow the captured direction:
                    // removing unselects and adding selects. Both paths return before the failure
                    // message.
                    if (result.success) {
                        if (isFavorite && result.success) {
                            ToastUtils.show(TravelWebDealDetailActivity.this,
                                    TravelWebDealDetailActivity.this.getResources().getString(R.string.cancel_collect),
                                    true);
                            MenuItemCompat.getActionView(TravelWebDealDetailActivity.getFavorMenuItem(TravelWebDealDetailActivity.this))
                                    .findViewById(R.id.image).setSelected(false);
                        }
                        if (!isFavorite && result.success) {
                            ToastUtils.show(TravelWebDealDetailActivity.this,
                                    TravelWebDealDetailActivity.this.getResources().getString(R.string.collect_success),
                                    true);
                            MenuItemCompat.getActionView(TravelWebDealDetailActivity.getFavorMenuItem(TravelWebDealDetailActivity.this))
                                    .findViewById(R.id.image).setSelected(true);
                            return;
                        }
                        return;
                    }
                    // On failure, a direction-specific default text is chosen and the server's
                    // message replaces it when non-empty. For example, a failed add with an empty
                    // message shows the add-failure string.
                    if (isFavorite) {
                        string = TravelWebDealDetailActivity.this.getResources()
                                .getString(R.string.trip_travel__favorite_delete_failure);
                    } else {
                        string = TravelWebDealDetailActivity.this.getResources()
                                .getString(R.string.trip_travel__favorite_add_failure);
                    }
                    if (!TextUtils.isEmpty(result.message)) {
                        string2 = result.message;
                    } else {
                        string2 = string;
                    }
                    ToastUtils.show(TravelWebDealDetailActivity.this, string2, true);
                }
            }

            @Override
            public final void onPreExecute() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "3330ec6832a08e67caaae998af803ec6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "3330ec6832a08e67caaae998af803ec6", new Class[0], Void.TYPE);
                    return;
                }
                super.onPreExecute();
                // While the task runs, the spinner replaces the heart; this is skipped when no
                // menu item has been created yet.
                if (TravelWebDealDetailActivity.getFavorMenuItem(TravelWebDealDetailActivity.this) != null) {
                    MenuItemCompat.getActionView(TravelWebDealDetailActivity.getFavorMenuItem(TravelWebDealDetailActivity.this))
                            .findViewById(R.id.progress).setVisibility(View.VISIBLE);
                    MenuItemCompat.getActionView(TravelWebDealDetailActivity.getFavorMenuItem(TravelWebDealDetailActivity.this))
                            .findViewById(R.id.image).setVisibility(View.GONE);
                }
            }
        }.execute(new MpDeal[]{this.deal});
        // execute() runs onPreExecute synchronously first, so the spinner appears on the current
        // item. This rebuild then replaces favorMenuItem, and onPostExecute updates whichever item
        // exists when the task finishes.
        invalidateOptionsMenu();
    }

    /**
     * Click handler for the buy bar. It relies on ClickFingerprintListener, built with the
     * activity's fingerprint manager.
     */
    private final class BuyClickListener extends ClickFingerprintListener {
        /**
         * This listener's own patch slot, separate from the activity's.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The extra parameter is only passed to the patch hook; construction itself delegates to
         * the single-argument constructor.
         */
        public BuyClickListener(FingerprintManager manager, DealLoadedAction ignored) {
            this(manager);
            if (PatchProxy.isSupport(new Object[]{TravelWebDealDetailActivity.this, manager, null}, this, changeQuickRedirect,
                    false, "b66a7f2a1917ebaca237724077ed1758", 6917529027641081856L,
                    new Class[]{TravelWebDealDetailActivity.class, FingerprintManager.class, DealLoadedAction.class},
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelWebDealDetailActivity.this, manager, null}, this,
                        changeQuickRedirect, false, "b66a7f2a1917ebaca237724077ed1758",
                        new Class[]{TravelWebDealDetailActivity.class, FingerprintManager.class, DealLoadedAction.class},
                        Void.TYPE);
            }
        }

        /**
         * Hands the fingerprint manager to ClickFingerprintListener.
         */
        public BuyClickListener(FingerprintManager manager) {
            super(manager);
            if (PatchProxy.isSupport(new Object[]{TravelWebDealDetailActivity.this, manager}, this, changeQuickRedirect,
                    false, "0da498e6bb95de456ae969f593e4902c", 6917529027641081856L,
                    new Class[]{TravelWebDealDetailActivity.class, FingerprintManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelWebDealDetailActivity.this, manager}, this,
                        changeQuickRedirect, false, "0da498e6bb95de456ae969f593e4902c",
                        new Class[]{TravelWebDealDetailActivity.class, FingerprintManager.class}, Void.TYPE);
            }
        }

        @Override
        public final void onViewClicked(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                    "3d50a0eb1c0ec49ee1b53dc30527a789", 4611686018427387904L, new Class[]{View.class},
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                        "3d50a0eb1c0ec49ee1b53dc30527a789", new Class[]{View.class}, Void.TYPE);
            } else if (TravelWebDealDetailActivity.getDeal(TravelWebDealDetailActivity.this) != null) {
                // Logs a buy-click event carrying the deal id before the stid and order intent are
                // prepared.
                AnalyseUtils.mge(new String[]{TravelWebDealDetailActivity.this.getResources().getString(R.string.deal_detail),
                        TravelWebDealDetailActivity.this.getResources().getString(R.string.trip_travel__click_buy_button), "",
                        String.valueOf(TravelWebDealDetailActivity.getDeal(TravelWebDealDetailActivity.this).id)});
                // Append the _g7 marker and, when a poi is known, its _f suffix to the stid
                if (!(TextUtils.isEmpty(TravelWebDealDetailActivity.getStid(TravelWebDealDetailActivity.this))
                        || TravelWebDealDetailActivity.getStid(TravelWebDealDetailActivity.this).contains("_g7"))) {
                    String str = "";
                    if (TravelWebDealDetailActivity.getPoiId(TravelWebDealDetailActivity.this) > 0) {
                        str = String.format("_f%d", new Object[]{Long.valueOf(TravelWebDealDetailActivity.getPoiId(TravelWebDealDetailActivity.this))});
                    }
                    // Example: stid "abc" with poiId 42 becomes "abc_g7_f42", and with poiId 0 it
                    // becomes "abc_g7". An empty stid, or one already containing _g7, is left
                    // unchanged, so repeated taps do not append twice.
                    BaseConfig.setStid(String.format("%s_g7%s", new Object[]{TravelWebDealDetailActivity.getStid(TravelWebDealDetailActivity.this), str}));
                }
                // The order screen gets the deal id as a parameter and the whole deal as Gson JSON
                // under dealBean.
                UriUtils.Builder appendParam = new UriUtils.Builder("submitorder").appendParam("dealId", TravelWebDealDetailActivity.getDeal(TravelWebDealDetailActivity.this).id)
                        .add("dealBean", GsonProvider.getInstance().get().toJson(TravelWebDealDetailActivity.getDeal(TravelWebDealDetailActivity.this)));
                // promotionSource is passed on only when the launching intent supplied a non-empty
                // one.
                if (!TextUtils.isEmpty(TravelWebDealDetailActivity.getPromotionSource(TravelWebDealDetailActivity.this))) {
                    appendParam.appendParam("promotionSource", TravelWebDealDetailActivity.getPromotionSource(TravelWebDealDetailActivity.this));
                }
                // Started for a result with request code 100.
                TravelWebDealDetailActivity.this.startActivityForResult(appendParam.toIntent(), 100);
            }
        }
    }
}
