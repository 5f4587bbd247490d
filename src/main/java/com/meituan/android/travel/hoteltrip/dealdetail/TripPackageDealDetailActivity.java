/*
 * Shows the detail page for a hotel-and-trip package deal, or hands it off to another page when a
 * config switch is on. onCreate reads the deal id and other parameters from the launching intent.
 * It then either starts the page built by TravelMrnConfig and finishes, or builds the native
 * layout: a title bar over a TripPackageDealDetailFragment. The fragment reports back through
 * onTitleBarUpdate, onUpdate and onScroll, which swap the progress, content and error views and
 * fade the title bar and status bar in as the user scrolls. Title-bar taps go to the inner
 * handler, which shares, goes back or toggles the favorite on a background task. Most methods
 * first ask PatchProxy whether a replacement is registered and, if so, dispatch to it instead of
 * running their own body.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.singleton.FavoriteSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelMrnConfig;
import com.meituan.android.travel.abtest.TravelAbTests;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.hoteltrip.dealdetail.titlebar.DealInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.titlebar.TripPackageTitleBar;
import com.meituan.android.travel.hoteltrip.dealdetail.titlebar.titlebar.FavorCallback;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.zoomview.TravelZoomStickyScrollView;
import com.meituan.hotel.android.hplus.bearseek.BearSeekHelper;
import com.meituan.hplatform.fpsanalyser.FpsAnalyser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sankuai.android.favorite.rx.config.FavoriteController;
import com.sankuai.android.favorite.rx.config.FavoriteResult;
import com.sankuai.android.favorite.rx.util.FavoriteJsonUtils;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.util.ShareHelper;

/**
 * Acts as the fragment's DealDetailCallback, so load results come back here to pick the visible
 * view. It is also the scroll callback that drives the title-bar fade.
 */
public class TripPackageDealDetailActivity extends TravelBaseActivity implements DealDetailCallback, TravelZoomStickyScrollView.ScrollCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TripPackageTitleBar titleBar;
    /**
     * Height of the title bar in pixels: 44dp, plus the status bar height on KitKat and later. It
     * is passed to the fragment as its top offset and is subtracted from the fade distance in
     * getTitleBarAlpha.
     */
    private int titleBarHeight;
    private SystemBarTintManager systemBarTintManager;
    /**
     * Stays 0 unless one of the deal id parameters parses, and onCreate finishes the activity when
     * it is not positive.
     */
    private long dealId;
    private String defaultDate;
    private String orderChannel;
    private String statId;
    /**
     * Taken from FavoriteSingleton in the constructor. It is read both on the main thread
     * (isFavorite) and inside the favorite AsyncTask (add/remove).
     */
    protected FavoriteController favoriteManager;

    /**
     * Receives the title bar's icon taps. The constructor installs it as titleBarListener, and
     * onCreate attaches it to the bar.
     */
    private class TitleIconClickHandler implements TripPackageTitleBar.TitleIconClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        TitleIconClickHandler() {
        }

        @Override
        public final void onShareClick(DealInfo dealInfo) {
            // A null dealInfo, for example before the deal has loaded, makes a share tap do
            // nothing.
            if (PatchProxy.isSupport(new Object[]{dealInfo}, this, changeQuickRedirect, false, "8673c58e0b3709027d47c9f13486f9df", 4611686018427387904L, new Class[]{DealInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dealInfo}, this, changeQuickRedirect, false, "8673c58e0b3709027d47c9f13486f9df", new Class[]{DealInfo.class}, Void.TYPE);
            } else if (dealInfo != null) {
                ShareBaseBean shareBean = new ShareBaseBean(dealInfo.title, dealInfo.subtitle, dealInfo.shareUrl, dealInfo.imageUrl);
                ShareHelper.share(TripPackageDealDetailActivity.this, shareBean);
            }
        }

        /**
         * deleteEntire selects removal of dataId from the favorites; otherwise dataId is added.
         * The result reaches callback only after the background work finishes.
         */
        @Override
        public final void onFavorClick(boolean deleteEntire, long dataId, FavorCallback callback) {
            if (PatchProxy.isSupport(new Object[]{new Byte(deleteEntire ? (byte) 1 : (byte) 0), new Long(dataId), callback}, this, changeQuickRedirect, false, "b3f9e965858b6d5094d3e0342ad4690f", 4611686018427387904L, new Class[]{Boolean.TYPE, Long.TYPE, FavorCallback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(deleteEntire ? (byte) 1 : (byte) 0), new Long(dataId), callback}, this, changeQuickRedirect, false, "b3f9e965858b6d5094d3e0342ad4690f", new Class[]{Boolean.TYPE, Long.TYPE, FavorCallback.class}, Void.TYPE);
                return;
            }
            // The store calls run in doInBackground, off the main thread. The callback is invoked
            // from onPostExecute, back on the main thread.
            AsyncTask<Void, Void, FavoriteResult> task = new AsyncTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final Object doInBackground(Object[] params) {
                    Void[] voids = (Void[]) params;
                    if (PatchProxy.isSupport(new Object[]{voids}, this, changeQuickRedirect, false, "abae239e87e94ed383c61db5f5d9a29b", 4611686018427387904L, new Class[]{Void[].class}, FavoriteResult.class)) {
                        return (FavoriteResult) PatchProxy.accessDispatch(new Object[]{voids}, this, changeQuickRedirect, false, "abae239e87e94ed383c61db5f5d9a29b", new Class[]{Void[].class}, FavoriteResult.class);
                    } else if (deleteEntire) {
                        // Removal takes an array of ids under the "deal_type" category, so a
                        // single id is wrapped in a one-element array.
                        return TripPackageDealDetailActivity.this.favoriteManager.removeFavorites("deal_type", new long[]{dataId});
                    } else {
                        // Adding needs a deal object, so a minimal JSON carrying only the id is
                        // built. For example, dataId 123 gives {"id":123}, which FavoriteJsonUtils
                        // turns into that object.
                        String jsonString = "{\"id\":" + dataId + "}";
                        return TripPackageDealDetailActivity.this.favoriteManager.addFavorite(FavoriteJsonUtils.fromDealJson(jsonString));
                    }
                }

                @Override
                public final void onPostExecute(Object value) {
                    FavoriteResult result = (FavoriteResult) value;
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "3823309edf3382f07c5684ad80d9a6a7", 4611686018427387904L, new Class[]{FavoriteResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "3823309edf3382f07c5684ad80d9a6a7", new Class[]{FavoriteResult.class}, Void.TYPE);
                    } else {
                        super.onPostExecute(result);
                        // A null result invokes neither callback method, so the title bar keeps
                        // whatever state it showed before the tap.
                        if (result != null) {
                            // On failure the error message is reported first, and onFavorResult
                            // below still runs so the bar can resync.
                            if (!result.success && callback != null) {
                                callback.onFavorError(result.message);
                            }
                            // XOR of the requested removal and the outcome gives the favorite
                            // state that now holds. A removal that succeeds (true^true) gives
                            // false. A removal that fails gives true, so the deal is still
                            // favored. An add that succeeds (false^true) gives true, and an add
                            // that fails gives false.
                            boolean newState = deleteEntire ^ result.success;
                            if (callback != null) {
                                callback.onFavorResult(newState);
                            }
                        }
                    }
                }
            };
            task.execute(new Void[0]);
        }

        @Override
        public final void onBackClick() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7ba74e0f5dcf548511ebb39e7c8e6a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7ba74e0f5dcf548511ebb39e7c8e6a7", new Class[0], Void.TYPE);
            } else if (TripPackageDealDetailActivity.this != null) {
                TripPackageDealDetailActivity.this.onBackPressed();
            }
        }
    }

    public TripPackageDealDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91da157f6947348f412d8feb255f7e0f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91da157f6947348f412d8feb255f7e0f", new Class[0], Void.TYPE);
        } else {
            // Both fields are set when the activity is constructed, before onCreate, so the
            // listener exists by the time the title bar is looked up.
            this.favoriteManager = FavoriteSingleton.getInstance();
            this.titleBarListener = new TitleIconClickHandler();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5dc159e088de7f8acc60ea3194651fe6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5dc159e088de7f8acc60ea3194651fe6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "f424615845512e1f14dea6bf1292cba6", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "f424615845512e1f14dea6bf1292cba6", new Class[]{Intent.class}, Void.TYPE);
        } else if (intent != null) {
            // The deal id is looked up under three keys in order: "dealid", "dealId", then "did".
            // An empty value or the literal text "null" counts as absent, and the next key is
            // tried.
            UriUtils.Parser parser = new UriUtils.Parser(getIntent());
            this.defaultDate = parser.getParam("defaultDate");
            this.orderChannel = parser.getParam("orderchannel");
            this.statId = parser.getParam("stid");
            String dealid = parser.getParam("dealid");
            if (!TextUtils.isEmpty(dealid) && !TextUtils.equals(dealid, "null")) {
                this.dealId = CollectionUtils2.parseLong(dealid);
            } else {
                String dealid2 = parser.getParam("dealId");
                if (!TextUtils.isEmpty(dealid2) && !TextUtils.equals(dealid2, "null")) {
                    this.dealId = CollectionUtils2.parseLong(dealid2);
                } else {
                    String did = parser.getParam("did");
                    if (!TextUtils.isEmpty(did) && !TextUtils.equals(did, "null")) {
                        this.dealId = CollectionUtils2.parseLong(did);
                    }
                }
            }
        }
        // A missing or unparsable id leaves dealId at 0, so the page closes without showing
        // anything.
        if (this.dealId <= 0) {
            finish();
        } else if (TravelMrnConfig.isHPXOpen2()) {
            // When the switch is on, the deal opens in the page described by this URI and this
            // activity finishes at once. String.valueOf turns a missing defaultDate or
            // orderchannel into the text "null", while stid is appended as read.
            Uri.Builder mrnUriBuilder = TravelMrnConfig.buildMrnUri();
            mrnUriBuilder.appendQueryParameter("mrn_component", "hpxdealdetail");
            mrnUriBuilder.appendQueryParameter("dealId", String.valueOf(this.dealId));
            mrnUriBuilder.appendQueryParameter("defaultDate", String.valueOf(this.defaultDate));
            mrnUriBuilder.appendQueryParameter("orderchannel", String.valueOf(this.orderChannel));
            mrnUriBuilder.appendQueryParameter("stid", this.statId);
            startActivity(new UriUtils.Builder(mrnUriBuilder.build()).toIntent());
            finish();
        } else {
            setContentView(R.layout.trip_travel__hoteltrip_activity_deal_detail_new);
            // Records the stid for this activity; onStart records it again each time the activity
            // starts.
            CollectionUtils2.setStid(this, this.statId);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d9e0b7996bc01883ac8196d420c6f2b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d9e0b7996bc01883ac8196d420c6f2b", new Class[0], Void.TYPE);
            } else {
                this.titleBar = (TripPackageTitleBar) findViewById(R.id.title_bar);
                if (this.titleBar != null) {
                    this.titleBar.setTitleIconClickListener(this.titleBarListener);
                }
                // The action bar is hidden because the custom TripPackageTitleBar takes its place
                // over the content.
                setTheme(R.style.App_ActionBarOverlay);
                getSupportActionBar().hide();
                setStatusBarTint(1);
                int statusBarHeight = TravelCompatUtils.getStatusBarHeight(this);
                this.titleBarHeight = BaseConfig.dp2px(44);
                // From KitKat the window is made translucent under the status bar (see
                // setStatusBarTint). The bar is therefore pushed down by the status bar height,
                // and that height is counted in titleBarHeight. For example, a 44dp bar at 132px
                // with a 72px status bar gives 204.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.titleBarHeight += statusBarHeight;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.titleBar.getLayoutParams();
                    if (params != null) {
                        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseConfig.dp2px(44));
                    }
                    params.setMargins(0, statusBarHeight, 0, 0);
                    this.titleBar.setLayoutParams(params);
                }
            }
            // Starts in the loading state; onTitleBarUpdate or onUpdate later switches to content
            // or error.
            setViewState(0);
            // After recreation the fragment manager has already restored the fragment into
            // R.id.content, so that fragment is reused. Adding a new one would stack two copies.
            Fragment restoredFragment = getSupportFragmentManager().findFragmentById(R.id.content);
            TripPackageDealDetailFragment mFragment = restoredFragment instanceof TripPackageDealDetailFragment ? (TripPackageDealDetailFragment) restoredFragment : TripPackageDealDetailFragment.newInstance(this.dealId, this.titleBarHeight, this.orderChannel, this.defaultDate);
            // Set on both the restored and the new fragment, because this reference is a plain
            // field that does not survive recreation.
            mFragment.bottomHolder = this;
            if (mFragment != restoredFragment) {
                getSupportFragmentManager().beginTransaction().add(R.id.content, mFragment).commit();
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "574da94a75485149de48f9a7869765b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "574da94a75485149de48f9a7869765b0", new Class[0], Void.TYPE);
            } else {
                // Tapping the error view returns to the loading state and asks the content
                // fragment to load again. Nothing happens if the fragment is not a
                // TripPackageDealDetailFragment.
                findViewById(R.id.error).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6ae1aacf26b8b7c6e0de9194c70e9ef1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6ae1aacf26b8b7c6e0de9194c70e9ef1", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        Fragment contentFragment = TripPackageDealDetailActivity.this.getSupportFragmentManager().findFragmentById(R.id.content);
                        if (contentFragment instanceof TripPackageDealDetailFragment) {
                            TripPackageDealDetailActivity.this.setViewState(0);
                            ((TripPackageDealDetailFragment) contentFragment).loadData();
                        }
                    }
                });
            }
            // Applies the scroll-0 look: the bar background fully transparent and the status bar
            // alpha 0.
            updateTitleBarAlpha(0);
            // "a" is both the value tested and the fallback, so BearSeekHelper is also initialized
            // when no experiment value is returned.
            if ("a".equals(TravelAbTests.getAbTestString(this, "ab_i_group_80_19_travel_icon2", "a"))) {
                BearSeekHelper.init(getApplicationContext());
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a54941238b5692ed8ae05442bc2c440f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a54941238b5692ed8ae05442bc2c440f", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        CollectionUtils2.setStid(this, this.statId);
    }

    /**
     * statusBarMode is not read in the body; the status bar alpha is set to 1 here, and
     * updateTitleBarAlpha later replaces it.
     */
    @TargetApi(19)
    private void setStatusBarTint(int statusBarMode) {
        if (PatchProxy.isSupport(new Object[]{1}, this, changeQuickRedirect, false, "6151bc800a0c6a746da6f3d94ae6244e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{1}, this, changeQuickRedirect, false, "6151bc800a0c6a746da6f3d94ae6244e", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The translucent flag and tint manager are set up only once. A second call just
                // reapplies the alpha to the existing manager. Any exception is dropped, leaving
                // the status bar as it was.
                if (this.systemBarTintManager == null) {
                    // FLAG_TRANSLUCENT_STATUS
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    this.systemBarTintManager = new SystemBarTintManager(this);
                    this.systemBarTintManager.setStatusBarTintEnabled(true);
                }
                TravelCompatUtils.setStatusBarAlpha(1, this.systemBarTintManager);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called by the fragment when deal data arrives. Non-null data shows the content and fills the
     * title bar, and null shows the error view.
     */
    @Override
    public final void onTitleBarUpdate(DealInfo dealInfo) {
        if (PatchProxy.isSupport(new Object[]{dealInfo}, this, changeQuickRedirect, false, "a4193a83e1a3eb33b87e5aca0176bee1", 4611686018427387904L, new Class[]{DealInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealInfo}, this, changeQuickRedirect, false, "a4193a83e1a3eb33b87e5aca0176bee1", new Class[]{DealInfo.class}, Void.TYPE);
        } else if (dealInfo != null) {
            setViewState(1);
            if (this.titleBar != null) {
                // The favorite state is read from the local store and seeds the bar's icon. Later
                // taps update it through onFavorResult.
                boolean favored = this.favoriteManager.isFavorite(dealInfo.dealId, "deal_type", false);
                TripPackageTitleBar bar = this.titleBar;
                if (PatchProxy.isSupport(new Object[]{dealInfo, new Byte(favored ? (byte) 1 : (byte) 0)}, bar, TripPackageTitleBar.changeQuickRedirect, false, "d9dd19c8c5beb4375de0ed33068367f6", 4611686018427387904L, new Class[]{DealInfo.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealInfo, new Byte(favored ? (byte) 1 : (byte) 0)}, bar, TripPackageTitleBar.changeQuickRedirect, false, "d9dd19c8c5beb4375de0ed33068367f6", new Class[]{DealInfo.class, Boolean.TYPE}, Void.TYPE);
                } else {
                    bar.dealInfo = dealInfo;
                    bar.setFavored(favored);
                    // The share action is visible only when the deal has a non-empty share URL.
                    bar.setActionVisibility(dealInfo != null && !TextUtils.isEmpty(dealInfo.shareUrl), true);
                }
            }
        } else {
            setViewState(2);
        }
    }

    /**
     * Any update reported this way switches to the error view.
     */
    @Override
    public final void onUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "162d3ce0d1b1d596b5c3e721f3866e91", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "162d3ce0d1b1d596b5c3e721f3866e91", new Class[0], Void.TYPE);
        } else {
            setViewState(2);
        }
    }

    /**
     * y is the scroll offset reported by TravelZoomStickyScrollView.
     */
    @Override
    public final void onScroll(int y) {
        if (PatchProxy.isSupport(new Object[]{new Integer(y)}, this, changeQuickRedirect, false, "29d79aacc851ac593a093793216f6ab6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(y)}, this, changeQuickRedirect, false, "29d79aacc851ac593a093793216f6ab6", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            updateTitleBarAlpha(y);
        }
    }

    private void updateTitleBarAlpha(int y) {
        if (PatchProxy.isSupport(new Object[]{new Integer(y)}, this, changeQuickRedirect, false, "2b13a5f12c0b88a3d2701f5cec15a1e5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(y)}, this, changeQuickRedirect, false, "2b13a5f12c0b88a3d2701f5cec15a1e5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.titleBar != null) {
            // The fraction is scaled to 0..255 and clamped. For example, an alpha of 0.5 gives
            // 127, and a negative scroll gives 0.
            float alpha = getTitleBarAlpha(y);
            int iconAlpha = CollectionUtils2.clamp((int) (255.0f * alpha), 0, 255);
            TripPackageTitleBar bar = this.titleBar;
            if (PatchProxy.isSupport(new Object[]{new Integer(iconAlpha)}, bar, TripPackageTitleBar.changeQuickRedirect, false, "b1bf34556c485c8294a1cc001c6268e0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(iconAlpha)}, bar, TripPackageTitleBar.changeQuickRedirect, false, "b1bf34556c485c8294a1cc001c6268e0", new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (bar.backView != null && bar.favorView != null && bar.titleText != null && bar.moreMenuItem != null) {
                // Icon backgrounds fade out while the icons' dark layers and the bar background fade in
                bar.iconBackground.setAlpha(255 - iconAlpha);
                bar.backDrawable.getDrawable(1).mutate().setAlpha(iconAlpha);
                bar.backView.setBackground(bar.iconBackground);
                bar.backView.setImageDrawable(bar.backDrawable);
                Drawable drawable = bar.shareDrawable.getDrawable(1).mutate();
                drawable.setAlpha(iconAlpha);
                bar.shareDrawable.setDrawableByLayerId(1, drawable);
                bar.shareView.setBackground(bar.iconBackground);
                bar.shareView.setImageDrawable(bar.shareDrawable);
                bar.whiteBackground.setAlpha(iconAlpha);
                // The more-menu icon only switches at the two ends. Intermediate values leave it
                // in whichever state it last had.
                if (iconAlpha == 255) {
                    bar.setMoreDrawableAlpha(1);
                } else if (iconAlpha == 0) {
                    bar.setMoreDrawableAlpha(0);
                }
                // Favorite layers 0 and 2 cross-fade, so their alphas always sum to 255.
                bar.favoriteDrawable.getDrawable(0).mutate().setAlpha(255 - iconAlpha);
                bar.favoriteDrawable.getDrawable(2).mutate().setAlpha(iconAlpha);
                bar.defaultBackground.setAlpha(255 - iconAlpha);
                bar.setTitleForegroundAlpha(iconAlpha);
            }
            // The tint manager exists only on KitKat and later. Its alpha is kept within 0..1,
            // because the raw fraction exceeds 1 once the scroll passes the fade distance.
            if (this.systemBarTintManager != null) {
                if (CollectionUtils2.compare(0.0d, alpha) > 0) {
                    alpha = 0.0f;
                } else if (CollectionUtils2.compare(alpha, 1.0d) > 0) {
                    alpha = 1.0f;
                }
                this.systemBarTintManager.setStatusBarAlpha(alpha);
            }
        }
    }

    /**
     * Fade progress is the scroll offset divided by 186dp minus titleBarHeight. For example, with
     * 186dp at 558px and a 204px bar, the distance is 354px, so y=177 gives 0.5 and y≥354 gives 1
     * or more. The result is not clamped here.
     */
    private float getTitleBarAlpha(int y) {
        if (PatchProxy.isSupport(new Object[]{new Integer(y)}, this, changeQuickRedirect, false, "f5049bc2bb75f829a14fda66fcccdbd5", 4611686018427387904L, new Class[]{Integer.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{new Integer(y)}, this, changeQuickRedirect, false, "f5049bc2bb75f829a14fda66fcccdbd5", new Class[]{Integer.TYPE}, Float.TYPE)).floatValue();
        }
        if (this.titleBar == null) {
            return 0.0f;
        }
        return (float) y / (BaseConfig.dp2px(186) - this.titleBarHeight);
    }

    private TripPackageTitleBar.TitleIconClickListener titleBarListener;

    /**
     * 0 shows only the progress view, 1 only the content, and 2 only the error view. Any other
     * value hides all three.
     */
    public final void setViewState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "58ab8dd84596c90317c7696427c9f124", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "58ab8dd84596c90317c7696427c9f124", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        boolean taskRunning = false;
        boolean contentVisibility = false;
        boolean showError = false;
        switch (state) {
            case 0:
                taskRunning = true;
                break;
            case 1:
                contentVisibility = true;
                break;
            case 2:
                showError = true;
                break;
        }
        findViewById(R.id.progress).setVisibility(taskRunning ? View.VISIBLE : View.GONE);
        findViewById(R.id.content).setVisibility(contentVisibility ? View.VISIBLE : View.GONE);
        findViewById(R.id.error).setVisibility(showError ? View.VISIBLE : View.GONE);
    }

    /**
     * Only results with request code 1 are forwarded to the content fragment; other codes stop at
     * the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "c6e97bc28dd30a18c121b62791281f4e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "c6e97bc28dd30a18c121b62791281f4e", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        Fragment mFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (requestCode == 1 && mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Registers this page with the FPS analyser and sets the statistics channel and page name, all
     * before the superclass resume runs.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c6495b04f2a21c677acdf6f08b1c8ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c6495b04f2a21c677acdf6f08b1c8ba", new Class[0], Void.TYPE);
            return;
        }
        FpsAnalyser.getInstance().onPageResumed(TripPackageDealDetailActivity.class);
        Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(this), "travel");
        Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "c_LTXn0");
        super.onResume();
    }
}
