/*
 * Shows a deal detail page. It reads a deal id and stid from the launch intent, then either
 * forwards to another screen when an A/B value is "a" or hosts TravelMpplusDealDetailFragment
 * under an overlay action bar. The fragment reports back through two callbacks. onDealLoaded
 * builds the menu controller once a deal arrives and triggers a menu rebuild, and onScrollChanged
 * fades the action bar background, title and back icon in together as the page scrolls.
 * initActionBar must run before any scroll callback, since that callback uses the drawables and
 * span it creates.
 */
package com.meituan.android.travel.mpplus;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.FavoriteControllerSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.abtest.AbTestStringLookup;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.utils.AlphaForegroundColorSpan;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.feed.block.TravelFeedCommentsView;
import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;
import com.meituan.hplatform.fpsanalyser.FpsAnalyser;
import com.meituan.metrics.speedmeter.SpeedMeter;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.favorite.rx.config.FavoriteController;
import com.sankuai.android.spawn.utils.CollectionUtils;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.model.dao.Deal;

import java.lang.ref.WeakReference;

public class TravelMpplusDealDetailActivity extends TravelBaseActivity
        implements TravelMpplusDealDetailFragment.OnDealLoadedListener,
        TripPullToRefreshScrollView.OnScrollChangedListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String className = TravelMpplusDealDetailActivity.class.getName();
    protected long dealId;
    protected MpplusDeal deal;
    private String stid;

    /**
     * Last alpha applied by onScrollChanged; -1 never matches a computed value (0 to 255), so the
     * first scroll event always updates the bar.
     */
    private int lastAlpha = -1;
    /**
     * Stays null until a deal loads; onCreateOptionsMenu skips building the menu while it is null.
     */
    private DealMenuController menuHelper;
    private Drawable actionBarBackground;
    private SpannableString titleText;
    private AlphaForegroundColorSpan titleSpan;
    private LayerDrawable backDrawable;
    private FavoriteController favoriteConfig = FavoriteControllerSingleton.getInstance();
    private SpeedMeter speedMeter;

    public TravelMpplusDealDetailActivity() {
        // Created in the constructor so the timer exists before onCreate records its first step;
        // onPostResume records the last step and reports.
        speedMeter = SpeedMeter.create(className);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        speedMeter.recordStep("page onCreate");
        // The overlay theme is applied before super.onCreate so the action bar is laid over the
        // content, which the scroll fade depends on.
        setTheme(R.style.App_ActionBarOverlay);
        getWindow().setBackgroundDrawableResource(R.color.trip_travel__grey24);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_travel__activity_base_fragment);

        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        // A missing or empty dealId leaves dealId at 0, and the parser is given 0 as its fallback,
        // so both cases fail the check below.
        if (!TextUtils.isEmpty(parser.getParam("dealId"))) {
            this.dealId = NumberParser.parseLong(parser.getParam("dealId"), 0L);
        }
        stid = parser.getParam("stid");
        CollectionUtils2.setStid(this, stid);

        // Any id of 0 or below closes the page before the fragment or action bar are set up.
        if (dealId <= 0) {
            finish();
            return;
        }
        // In group "a" (the lookup's default is "b") the page rebuilds the incoming URI with a new
        // scheme, authority and path, keeps its existing query, appends the deal id and routing
        // parameters, opens that target and closes itself.
        if ("a".equals(AbTestStringLookup.getAbTestV2String(this, "ab_A_group_mpplus_deal_detail", "b"))) {
            Uri.Builder builder = getIntent().getData().buildUpon();
            builder.scheme("iapp");
            builder.authority("www.app.example");
            builder.encodedPath("mrn");
            builder.appendQueryParameter("dealId", String.valueOf(dealId));
            builder.appendQueryParameter("mrn_biz", "hotel");
            builder.appendQueryParameter("mrn_entry", "travelmrn");
            builder.appendQueryParameter("mrn_component", "mpplusdealdetail");
            startActivity(new UriUtils.Builder(builder.build()).toIntent());
            finish();
            return;
        }
        // After recreation the fragment manager already holds the earlier fragment in
        // R.id.content. Reusing it avoids adding a second copy, and the listeners are set again
        // because these fields are assigned here rather than restored.
        Fragment restoredFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        TravelMpplusDealDetailFragment fragment = restoredFragment instanceof TravelMpplusDealDetailFragment ? (TravelMpplusDealDetailFragment) restoredFragment : TravelMpplusDealDetailFragment.newInstance(dealId);
        // The deal listener is held weakly so the fragment does not keep this activity alive.
        fragment.listener = new WeakReference<>(this);
        fragment.scrollListener = this;
        if (fragment != restoredFragment) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }

        initActionBar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets stid again on every start, so it is reapplied when the user returns to this page
        // from another.
        CollectionUtils2.setStid(this, stid);
    }

    @Override
    public void onResume() {
        super.onResume();
        FpsAnalyser.getInstance().onPageResumed(TravelMpplusDealDetailActivity.class);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        speedMeter.recordStep("page load done").report();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the comments block's adapter from the view's context and destroys it; skipped
        // when the block or its adapter is absent.
        TravelFeedCommentsView view = (TravelFeedCommentsView) findViewById(R.id.feed_comments_view_block);
        if (view != null && view.adapter != null) {
            view.adapter.detach(view.getContext());
            view.adapter.destroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // the menu is only built once the deal has loaded
        if (menuHelper != null) {
            menuHelper.onMenuCreated(menu, getMenuInflater());
            menuHelper.onPageSelected(0);
        }
        // Returning true keeps the options menu enabled even before it has items.
        return true;
    }

    private void initActionBar() {

        // mutate gives this screen its own drawable state so the alpha changes do not alter the
        // same resource used elsewhere; alpha 0 starts the bar fully transparent.
        actionBarBackground = getResources().getDrawable(R.drawable.bg_actionbar_white).mutate();
        getSupportActionBar().setBackgroundDrawable(actionBarBackground);
        setActionBarAlpha(0);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.trip_travel__transparent_acitonbar_logo));
        titleText = new SpannableString(getString(R.string.deal_detail));
        titleSpan = new AlphaForegroundColorSpan(getResources().getColor(R.color.black1));
        titleText.setSpan(titleSpan, 0, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(titleText);
        backDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.trip_travel__actionbar_back_shape);
        // Layer 0 starts opaque and layer 2 transparent. onScrollChanged swaps them as alpha
        // rises, so at 255 layer 0 is hidden and layer 2 is fully shown. Layer 1 is never touched.
        backDrawable.getDrawable(0).mutate().setAlpha(255);
        backDrawable.getDrawable(2).mutate().setAlpha(0);
        getSupportActionBar().setHomeAsUpIndicator(backDrawable);
    }

    private void setActionBarAlpha(final int alpha) {
        actionBarBackground.setAlpha(alpha);
    }

    // callback from TravelMpplusDealDetailFragment
    @Override
    public final void onDealLoaded(final MpplusDeal loadedDeal) {
        // A null deal is ignored, leaving any earlier deal and menu in place.
        if (loadedDeal == null) {
            return;
        }
        deal = loadedDeal;
        updateInteractionButtons(true);
    }

    private void updateInteractionButtons(final boolean dealNotNull) {
        final boolean favorited = favoriteConfig.isFavorite(this.deal.getDealId(), "deal_type", false);

        // The controller is created only once, and later loads do not replace it.
        // supportInvalidateOptionsMenu makes the framework call onCreateOptionsMenu again, which
        // now builds the menu.
        if (dealNotNull && menuHelper == null) {
            // convert the MpplusDeal into a Deal for the menu
            Deal menuDeal;
            if (this.deal == null) {
                menuDeal = null;
            } else {
                menuDeal = new Deal(Long.valueOf(this.deal.getDealId()));
                if (!CollectionUtils.isEmpty(this.deal.getImgUrls())) {
                    menuDeal.setImageUrl(this.deal.getImgUrls().get(0));
                }
                // The price is divided by 100 for the menu deal, e.g. 1990 becomes 19.9.
                menuDeal.setPrice(this.deal.getPrice() / 100.0F);
                menuDeal.setTitle(this.deal.getTitle());
            }
            menuHelper = new DealMenuController(this, menuDeal, favorited, favoriteConfig);
            supportInvalidateOptionsMenu();
        }
    }

    // callback from TripPullToRefreshScrollView
    @Override
    public final void onScrollChanged(int scrollY) {
        // Fade distance is 210 dp minus the action bar height. Example: with a threshold of 400
        // px, scrollY 200 gives 0.5 × 255 = 127.5, truncated to 127. scrollY -10 clamps to 0, and
        // 500 clamps to 400, giving 255.
        int threshold = BaseConfig.dp2px(210) - getSupportActionBar().getHeight();
        if (scrollY < 0) {
            scrollY = 0;
        }
        if (scrollY > threshold) {
            scrollY = threshold;
        }
        final int alpha = (int) (scrollY / (float) threshold * 255);
        // Skips redundant redraws while scrolling within the same alpha step or past either clamp.
        if (lastAlpha != alpha) {
            setActionBarAlpha(alpha);
            titleSpan.alpha = alpha;
            // Setting the span again and reassigning the title makes the action bar redraw with
            // the new text alpha.
            titleText.setSpan(titleSpan, 0, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(titleText);
            if (menuHelper != null) {
                menuHelper.onPageSelected(alpha);
            }
            // Crossfades the two back-icon layers so their alphas always sum to 255.
            backDrawable.getDrawable(0).mutate().setAlpha(255 - alpha);
            backDrawable.getDrawable(2).mutate().setAlpha(alpha);
            getSupportActionBar().setHomeAsUpIndicator(backDrawable);
            lastAlpha = alpha;
        }
    }

}
