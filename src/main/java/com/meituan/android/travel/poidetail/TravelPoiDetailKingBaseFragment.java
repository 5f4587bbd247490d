/*
 * Runs a scrolling detail page whose action bar background, back icon, title, menu and status bar
 * fade in as its app bar collapses, and which switches between loading, content, error and empty
 * views. Each lifecycle callback pushes a FragmentEvent into lifecycleSubject, and avoidStateLoss
 * and StartedBindingTransformer read that subject to hold or drop stream items. App bar offsets go
 * through applyActionBarAlpha and calculateAlpha and then to the onScrollChanged hook.
 * NestedScrollView scrolls fan out to the registered ScrollListeners. The menu presenter is built
 * lazily by initFavoriteMenu, and RecordSeenTask stores a viewed place either through a network
 * request or in a local table. Every method first asks PatchProxy.isSupport whether to hand the
 * call to PatchProxy.accessDispatch, and it skips its own body when that is so.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.utils.TravelUtils;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.text.SpannableString;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.EventKeys;
import com.meituan.android.singleton.FavoriteConfigSingleton;
import com.meituan.android.singleton.UserCenterSingleton;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.seen.db.TravelSeenDao;
import com.meituan.android.travel.seen.request.TravelSeenAddRequest;
import com.meituan.android.travel.seen.request.TravelSeenLocalData;
import com.meituan.android.travel.utils.AlphaColorSpan;
import com.meituan.android.travel.utils.LayoutUtils;
import com.meituan.android.travel.utils.StatusBarUtils;
import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.MeituanNewPlayerContainerView;
import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.MeituanNewPlayerView;
import com.meituan.hotel.android.compat.geo.GeoHelper;
import com.meituan.hotel.android.compat.geo.GeoHelperFactory;
import com.meituan.hplatform.fpsanalyser.FpsAnalyser;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sankuai.android.favorite.rx.config.FavoriteConfig;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.task.BackgroundTask;
import com.sankuai.model.Request;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelPoiDetailKingBaseFragment extends BaseFragment implements RipperBlock, VisibilityListener {
    /**
     * Static redirect slot that the PatchProxy.isSupport checks at the top of every method in this
     * class consult.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected FrameLayout videoPlayerContainer;
    ActionBar actionBar;
    /**
     * Pixel height reserved above the content: the toolbar height, plus the status bar height on
     * KITKAT and later, set in onViewCreated.
     */
    int topOffset;
    protected int stateLoading;
    protected int stateContent;
    protected int stateError;
    protected int stateEmpty;
    /**
     * While false, applyActionBarAlpha does nothing, so scrolling no longer repaints the action
     * bar until onToggled(true) turns this back on.
     */
    private boolean actionBarEnabled;
    private Drawable actionBarBackground;
    private LayerDrawable actionBarShape;
    protected RipperModel blockModel;
    SpannableString titleText;
    AlphaColorSpan titleColorSpan;
    /**
     * Holds the most recent lifecycle event and replays it to each new subscriber, which is what
     * lets withLatestFrom in the stream helpers know the current state at once.
     */
    rx.subjects.BehaviorSubject<FragmentEvent> lifecycleSubject;
    private View rootView;
    /**
     * Absolute app bar offset from the last onOffsetChanged; reused to restore the right alpha
     * after menu rebuilds and re-enabling.
     */
    private int scrollOffset;
    /**
     * Listeners notified on every NestedScrollView scroll; duplicates are kept and called once per
     * entry, and null entries are skipped at dispatch.
     */
    private List<ScrollListener> scrollListeners;
    float toolbarHeight;
    protected GeoHelper geoHelper;
    protected NestedScrollView scrollView;
    protected Channel statisticsChannel;
    protected AppBarLayout appBarLayout;
    /**
     * Scale factor in calculateAlpha: full opacity is reached after 0.7 of the app bar's scroll
     * range minus the toolbar height.
     */
    private float maxAlpha;
    /**
     * Null until initFavoriteMenu creates it; until then onCreateOptionsMenu adds no menu and
     * alpha changes reach no menu.
     */
    private PoiMenuCallback menuPresenter;
    protected FavoriteConfig favoriteConfig;
    private UserCenter userCenter;

    /**
     * Static accessor so the nested RecordSeenTask can reach the private UserCenter of the
     * fragment it was given.
     */
    public static UserCenter getUserCenter(TravelPoiDetailKingBaseFragment fragment) {
        return fragment.userCenter;
    }
    /**
     * True only when the host activity is TravelPoiDetailNewActivity; gates the translucent status
     * bar and its alpha updates.
     */
    boolean isNewPage;
    /**
     * Created at most once, the first time onCreateView runs on a new page on KITKAT or later, and
     * reused afterwards.
     */
    private SystemBarTintManager systemBarTint;
    private NestedScrollView.OnScrollChangeListener scrollChangeListener;

    /**
     * Sets defaults before any lifecycle call; the four state codes 0 to 3 are the same values
     * showState switches on.
     */
    public TravelPoiDetailKingBaseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a91ef257ae13dcdb379581a5f9411acb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a91ef257ae13dcdb379581a5f9411acb", new Class[0], Void.TYPE);
            return;
        }
        this.stateLoading = 0;
        this.stateContent = 1;
        this.stateError = 2;
        this.stateEmpty = 3;
        this.lifecycleSubject = rx.subjects.BehaviorSubject.create();
        this.statisticsChannel = Statistics.getChannel("travel");
        this.scrollOffset = 0;
        this.scrollListeners = new ArrayList<>();
        // With this factor the action bar reaches alpha 255 before the app bar has fully
        // collapsed.
        this.maxAlpha = 0.7f;
        this.favoriteConfig = FavoriteConfigSingleton.getInstance();
        this.userCenter = UserCenterSingleton.getInstance();
        this.isNewPage = false;
        this.actionBarEnabled = true;
        // Single listener installed on the scroll view in onViewCreated; it forwards only the
        // vertical positions to each ScrollListener in the order they were added.
        this.scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, changeQuickRedirect, false, "7aac9c2c307b60b6a7b131a99f36c5ff", 4611686018427387904L, new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, changeQuickRedirect, false, "7aac9c2c307b60b6a7b131a99f36c5ff", new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                for (ScrollListener listener : TravelPoiDetailKingBaseFragment.this.scrollListeners) {
                    if (listener != null) {
                        listener.onScrolled(view, scrollY, oldScrollY);
                    }
                }
            }
        };
    }

    /**
     * Emits CREATE after super.onCreate, sets up the geo helper, decides isNewPage from the host
     * activity type, and asks for the options menu so onCreateOptionsMenu gets called.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "abaffb0460603be4d37cc8ffa0549896", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "abaffb0460603be4d37cc8ffa0549896", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.lifecycleSubject.onNext(FragmentEvent.CREATE);
        this.geoHelper = GeoHelperFactory.create(getContext());
        if (getActivity() instanceof TravelPoiDetailNewActivity) {
            this.isNewPage = true;
        } else {
            this.isNewPage = false;
        }
        // Needed for onCreateOptionsMenu to run at all; without it the favourite menu would never
        // be attached.
        setHasOptionsMenu(true);
    }

    /**
     * Inflates the shared layout without attaching it to the parent, and on new pages turns on a
     * translucent, tinted status bar that starts fully opaque; failures there are printed and the
     * view is still returned.
     */
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "9894d6a4e995fe01b4dd3514f63abb21", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "9894d6a4e995fe01b4dd3514f63abb21", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Stored in rootView because onViewCreated, showState and the listeners look up child
        // views through it, not through the view argument.
        this.rootView = layoutInflater.inflate(R.layout.trip_travel__base_kingfragment_poi_detail, viewGroup, false);
        if (this.isNewPage) {
            if (PatchProxy.isSupport(new Object[]{1}, this, changeQuickRedirect, false, "b97421657fa34c2ed003d7793c680e05", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{1}, this, changeQuickRedirect, false, "b97421657fa34c2ed003d7793c680e05", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // The window flag and tint manager are set up only once, so a later view
                        // re-creation reuses the existing tint manager.
                        if (this.systemBarTint == null) {
                            // FLAG_TRANSLUCENT_STATUS
                            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            this.systemBarTint = new SystemBarTintManager(getActivity());
                            this.systemBarTint.setStatusBarTintEnabled(true);
                        }
                        // Starts at full opacity; applyActionBarAlpha later sets the tint alpha to
                        // calculateAlpha divided by 255 as the app bar collapses.
                        TravelCompatUtils.setStatusBarAlpha(1, this.systemBarTint);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return this.rootView;
    }

    /**
     * Emits CREATE_VIEW, wires the app bar, scroll view, touch and retry listeners, adds a hidden
     * player container, then reads the action bar and toolbar sizes and applies the starting
     * alpha.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "fe588f5898b0dea1ebbf4b65e16d57a1", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "fe588f5898b0dea1ebbf4b65e16d57a1", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // The offset listener below turns each app bar move into a new alpha and a call to the
        // onScrollChanged hook.
        this.appBarLayout = (AppBarLayout) this.rootView.findViewById(R.id.android_appbar_layout);
        this.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (PatchProxy.isSupport(new Object[]{appBarLayout, Integer.valueOf(verticalOffset)}, this, changeQuickRedirect, false, "efba30460a0d0bf41773b45e759e0354", 4611686018427387904L, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{appBarLayout, Integer.valueOf(verticalOffset)}, this, changeQuickRedirect, false, "efba30460a0d0bf41773b45e759e0354", new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // verticalOffset is zero or negative as the app bar collapses, so the absolute
                // value grows from 0 to the total scroll range.
                TravelPoiDetailKingBaseFragment.this.scrollOffset = Math.abs(verticalOffset);
                TravelPoiDetailKingBaseFragment.this.applyActionBarAlpha(TravelPoiDetailKingBaseFragment.this.scrollOffset);
                // Alpha is applied before the hook runs, so an override sees the action bar
                // already updated for this offset.
                TravelPoiDetailKingBaseFragment.this.onScrollChanged(TravelPoiDetailKingBaseFragment.this.scrollOffset, appBarLayout.getTotalScrollRange());
            }
        });
        this.scrollView = (NestedScrollView) this.rootView.findViewById(R.id.scrollview);
        // Routes NestedScrollView scroll changes to every registered ScrollListener.
        this.scrollView.setOnScrollChangeListener(this.scrollChangeListener);
        this.scrollView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                if (PatchProxy.isSupport(new Object[]{view, event}, this, changeQuickRedirect, false, "ac3ed54f75dadd1a285cb0ec3cf3dd2e", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, event}, this, changeQuickRedirect, false, "ac3ed54f75dadd1a285cb0ec3cf3dd2e", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                // Action codes 0 and 2 mark a scroll as running for the frame-rate analyser and
                // every other action marks it stopped; returning false leaves the touch unconsumed
                // so scrolling still works.
                switch (event.getAction()) {
                    case 0:
                    case 2:
                        FpsAnalyser.getInstance().onScrollStart();
                        return false;
                    default:
                        FpsAnalyser.getInstance().onScrollStop();
                        return false;
                }
            }
        });
        // Tapping the error view calls onRetry, which does nothing unless a subclass overrides it.
        this.rootView.findViewById(R.id.error).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d7135570872dcf0d07a8398823fd0209", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d7135570872dcf0d07a8398823fd0209", new Class[]{View.class}, Void.TYPE);
                } else {
                    TravelPoiDetailKingBaseFragment.this.onRetry();
                }
            }
        });
        this.videoPlayerContainer = (FrameLayout) this.rootView.findViewById(R.id.video_player_container);
        // The player container starts hidden until something else makes it
        // visible.
        MeituanNewPlayerContainerView meituanNewPlayerContainerView = new MeituanNewPlayerContainerView(getContext());
        meituanNewPlayerContainerView.setVisibility(View.GONE);
        this.videoPlayerContainer.addView(meituanNewPlayerContainerView);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e1a264b9ea486281c787593ff8ba6e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e1a264b9ea486281c787593ff8ba6e4", new Class[0], Void.TYPE);
        } else if (getActivity() != null) {
            // The action bar may be null here; applyActionBarAlpha and calculateAlpha both check
            // for null before using it.
            this.actionBar = ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar();
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "778d4fe5a52f851553a33321b6908b31", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "778d4fe5a52f851553a33321b6908b31", new Class[0], Void.TYPE);
            } else if (!(getActivity() == null || !(getActivity() instanceof android.support.v7.app.AppCompatActivity) || this.actionBar == null)) {
                int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
                this.toolbarHeight = LayoutUtils.getActionBarHeight(getActivity());
                // Example: a 144 px toolbar with a 60 px status bar gives topOffset 144 below
                // KITKAT and 204 from KITKAT on, where the status bar is translucent.
                this.topOffset = (int) this.toolbarHeight;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.topOffset = (int) (((float) statusBarHeight) + this.toolbarHeight);
                }
            }
            // The background and the layered back icon are kept in fields so each offset change
            // only updates their alpha instead of loading them again.
            this.actionBarBackground = getResources().getDrawable(R.drawable.trip_travel__actionbar_white_shape);
            this.actionBarShape = (LayerDrawable) getResources().getDrawable(R.drawable.trip_travel__actionbar_back_shape);
            this.titleColorSpan = new AlphaColorSpan(getResources().getColor(R.color.trip_travel__travelblock_text_color_black1));
            // Applies the alpha for the current offset, which is 0 on a fresh view, so the bar
            // starts transparent before the first scroll.
            applyActionBarAlpha(this.scrollOffset);
        }
    }

    /**
     * Hook with an empty body here; receives the absolute app bar offset and the app bar's total
     * scroll range after the alpha has been applied.
     */
    public void onScrollChanged(int offset, int totalScrollRange) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3d09d6f4d97dc0f0a32afe0e26753fe1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3d09d6f4d97dc0f0a32afe0e26753fe1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
    }

    /**
     * Like onCreate and onResume, this forwards the event after the super call; the pause, stop
     * and destroy callbacks forward it before the super call.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba952a6834a3e73940422a8323b433f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba952a6834a3e73940422a8323b433f8", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        this.lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b176aeeab4e3f236e2e8a2cc077b97c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b176aeeab4e3f236e2e8a2cc077b97c", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39a0961ab76148e8d33664b7747f3311", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39a0961ab76148e8d33664b7747f3311", new Class[0], Void.TYPE);
            return;
        }
        // Sent before super.onPause so stream subscribers see PAUSE while the fragment is still in
        // its resumed state.
        this.lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33fa2c986fc2f5cf0fad0e261c01d3a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33fa2c986fc2f5cf0fad0e261c01d3a7", new Class[0], Void.TYPE);
            return;
        }
        this.lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e402a52a3322a404797d77a2745521f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e402a52a3322a404797d77a2745521f", new Class[0], Void.TYPE);
            return;
        }
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    /**
     * Skipped when there is no action bar or the bar is toggled off; otherwise it reapplies
     * background, back icon and title settings, then spreads one alpha value over the title,
     * background, icon layers, menu and status bar.
     */
    private void applyActionBarAlpha(int offset) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(offset)}, this, changeQuickRedirect, false, "3e4622f5e001b51899f5d89b604e9d1a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(offset)}, this, changeQuickRedirect, false, "3e4622f5e001b51899f5d89b604e9d1a", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.actionBar != null && this.actionBarEnabled) {
            int calculateAlpha = calculateAlpha(offset);
            this.actionBar.setBackgroundDrawable(this.actionBarBackground);
            this.actionBar.setHomeAsUpIndicator((Drawable) this.actionBarShape);
            this.actionBar.setDisplayShowTitleEnabled(true);
            this.actionBar.setDisplayHomeAsUpEnabled(true);
            // The same 0 to 255 value is used as the title span alpha; the title is redrawn only
            // when titleText has been set.
            float titleAlpha = calculateAlpha;
            try {
                if (PatchProxy.isSupport(new Object[]{new Float(titleAlpha)}, this, changeQuickRedirect, false, "94d50ac0586aea9e15217bdcf607b1c1", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Float(titleAlpha)}, this, changeQuickRedirect, false, "94d50ac0586aea9e15217bdcf607b1c1", new Class[]{Float.TYPE}, Void.TYPE);
                } else {
                    this.titleColorSpan.alpha = (int) titleAlpha;
                    if (this.titleText != null) {
                        this.titleText.setSpan(this.titleColorSpan, 0, this.titleText.length(), 33);
                        this.actionBar.setTitle((CharSequence) this.titleText);
                    }
                }
                this.actionBarBackground.setAlpha(calculateAlpha);
                // Layer 0 fades out as layer 2 fades in, so at alpha 51 they get 204 and 51;
                // mutate keeps the change off other users of the same drawable resource.
                this.actionBarShape.getDrawable(0).mutate().setAlpha(255 - calculateAlpha);
                this.actionBarShape.getDrawable(2).mutate().setAlpha(calculateAlpha);
                // Lets the menu recolour its icons to match the bar's opacity.
                if (this.menuPresenter != null) {
                    this.menuPresenter.onPageSelected(calculateAlpha);
                }
                // The tint manager takes a 0 to 1 float, so alpha 51 becomes 0.2.
                if (this.systemBarTint != null && this.isNewPage) {
                    this.systemBarTint.setStatusBarAlpha(((float) calculateAlpha) / 255.0f);
                }
            } catch (Exception e) {
            }
        }
    }

    // Maps the app bar offset to an alpha in [0, 255]
    private int calculateAlpha(int offset) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(offset)}, this, changeQuickRedirect, false, "6057e38e6626faaa4d6274ed8e5c7f50", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(offset)}, this, changeQuickRedirect, false, "6057e38e6626faaa4d6274ed8e5c7f50", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        if (this.actionBar == null || this.appBarLayout == null) {
            return 0;
        }
        // Worked example: total scroll range 600 and toolbar 150 give (600 - 150) * 0.7 = 315, so
        // offset 63 gives 63 / 315 * 255 = 51 and any offset of 315 or more clamps to 255. A float
        // denominator of zero gives infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0 before the clamp.
        return LayoutUtils.clamp((int) ((((float) offset) / ((((float) this.appBarLayout.getTotalScrollRange()) - this.toolbarHeight) * this.maxAlpha)) * 255.0f), 0, 255);
    }

    /**
     * Puts the value under key "A" of the statistics tag "lvyou_tag" on the travel channel;
     * onDestroy removes that tag.
     */
    public final void updateTravelTag(long tagValue) {
        if (PatchProxy.isSupport(new Object[]{new Long(tagValue)}, this, changeQuickRedirect, false, "880d384dab93ea031e19d8d78f2ed12e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(tagValue)}, this, changeQuickRedirect, false, "880d384dab93ea031e19d8d78f2ed12e", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        Map hashMap = new HashMap<>();
        hashMap.put("A", Long.valueOf(tagValue));
        this.statisticsChannel.updateTag("lvyou_tag", hashMap);
    }

    /**
     * Exactly one of progress, error, empty or content is shown for codes 0 to 3, and any other
     * code hides all of them.
     */
    public final void showState(int state) {
        boolean showProgress;
        boolean showError;
        boolean showEmpty;
        boolean showContent;
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "7a0ff11b72867a8c6873a65691fc2dca", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "7a0ff11b72867a8c6873a65691fc2dca", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (state) {
            case 0:
                showProgress = true;
                showError = false;
                showEmpty = false;
                showContent = false;
                break;
            case 1:
                showProgress = false;
                showError = false;
                showEmpty = false;
                showContent = true;
                break;
            case 2:
                showProgress = false;
                showError = true;
                showEmpty = false;
                showContent = false;
                break;
            case 3:
                showProgress = false;
                showError = false;
                showEmpty = true;
                showContent = false;
                break;
            // An unknown state code leaves every region hidden rather than keeping the previous
            // one.
            default:
                showEmpty = false;
                showContent = false;
                showProgress = false;
                showError = false;
                break;
        }
        this.rootView.findViewById(R.id.progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        this.rootView.findViewById(R.id.error).setVisibility(showError ? View.VISIBLE : View.GONE);
        this.rootView.findViewById(R.id.black).setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        // Content shows both the scroll view and the app bar, so the collapsing header is hidden
        // during loading, error and empty states.
        this.rootView.findViewById(R.id.scrollview).setVisibility(showContent ? View.VISIBLE : View.GONE);
        this.rootView.findViewById(R.id.android_appbar_layout).setVisibility(showContent ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs again after each invalidateOptionsMenu; once a presenter exists it builds the menu and
     * syncs it to the alpha for the current offset.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (PatchProxy.isSupport(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "6e5e4cdf9be26863f9070ec3e4535873", 4611686018427387904L, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "6e5e4cdf9be26863f9070ec3e4535873", new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
            return;
        }
        if (this.menuPresenter != null) {
            this.menuPresenter.onMenuCreated(menu, menuInflater);
            // Without this the rebuilt menu would not match the bar's current opacity until the
            // next scroll.
            this.menuPresenter.onPageSelected(calculateAlpha(this.scrollOffset));
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Builds the menu presenter only the first time a non-null place arrives; later calls keep the
     * first presenter even if the favourite state has changed.
     */
    public final void initFavoriteMenu(boolean enabled, TravelPoi travelPoi) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1), travelPoi}, this, changeQuickRedirect, false, "b12bf1b3b798d2859589b051844d1d6e", 4611686018427387904L, new Class[]{Boolean.TYPE, TravelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1), travelPoi}, this, changeQuickRedirect, false, "b12bf1b3b798d2859589b051844d1d6e", new Class[]{Boolean.TYPE, TravelPoi.class}, Void.TYPE);
        } else if (travelPoi != null) {
            boolean isFavorite = this.favoriteConfig.isFavorite(travelPoi.getId(), "poi_type", travelPoi.getIsFavorite());
            // After the presenter is set, invalidateOptionsMenu makes onCreateOptionsMenu run
            // again so the new menu appears.
            if (this.menuPresenter == null) {
                this.menuPresenter = createMenuPresenter(travelPoi, isFavorite);
                invalidateOptionsMenu();
            }
        }
    }

    /**
     * Overridable factory; converts the travel place with TravelUtils.toPoi and passes the
     * favourite flag and shared favourite config to a PoiDetailMenu.
     */
    public PoiMenuCallback createMenuPresenter(TravelPoi travelPoi, boolean isFavorite) {
        if (PatchProxy.isSupport(new Object[]{travelPoi, new Byte(isFavorite ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2c77d9e3755c63fcb61b189044ed7b07", 4611686018427387904L, new Class[]{TravelPoi.class, Boolean.TYPE}, PoiMenuCallback.class)) {
            return (PoiMenuCallback) PatchProxy.accessDispatch(new Object[]{travelPoi, new Byte(isFavorite ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2c77d9e3755c63fcb61b189044ed7b07", new Class[]{TravelPoi.class, Boolean.TYPE}, PoiMenuCallback.class);
        }
        return new PoiDetailMenu(getContext(), TravelUtils.toPoi(travelPoi), isFavorite, this.favoriteConfig);
    }

    /**
     * Retry hook with an empty body here, reached by tapping the error view.
     */
    public void onRetry() {
    }

    /**
     * Emits DESTROY before the super call, then drops the "lvyou_tag" statistics tag set by
     * updateTravelTag.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b58bab43797b3bf8c05c8ab2ddbe0249", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b58bab43797b3bf8c05c8ab2ddbe0249", new Class[0], Void.TYPE);
            return;
        }
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        if (this.statisticsChannel != null) {
            this.statisticsChannel.removeTag("lvyou_tag");
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b287a4bd2d58ade25769819109eb470d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b287a4bd2d58ade25769819109eb470d", new Class[0], Void.TYPE);
            return;
        }
        this.lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "e9a7cd9b8f78144e814d669ea5d3efba", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "e9a7cd9b8f78144e814d669ea5d3efba", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        this.lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    /**
     * Turning the bar on again rebuilds the menu and restores the alpha for the saved offset, but
     * only while attached; turning it off clears the background and stores false for the player
     * key in the block model.
     */
    @Override
    public final void onToggled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d68727cc489ff86415e87618bcc9faf8", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d68727cc489ff86415e87618bcc9faf8", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Stored first so applyActionBarAlpha below, and any later scroll, sees the new setting.
        this.actionBarEnabled = enabled;
        if (enabled) {
            if (isAdded()) {
                invalidateOptionsMenu();
                applyActionBarAlpha(this.scrollOffset);
            }
        } else if (this.actionBarBackground != null && this.actionBar != null) {
            this.actionBarBackground.setAlpha(0);
            this.actionBar.setBackgroundDrawable(this.actionBarBackground);
            if (this.blockModel != null) {
                // In this branch enabled is always false, so the value written is always
                // Boolean.FALSE.
                this.blockModel.putValue(EventKeys.getKey(MeituanNewPlayerView.class), Boolean.valueOf(enabled));
            }
        }
    }

    /**
     * Listeners can be added at any time; they take effect on the next scroll change because
     * dispatch iterates the list directly.
     */
    public final void addScrollListener(ScrollListener scrollListener) {
        if (PatchProxy.isSupport(new Object[]{scrollListener}, this, changeQuickRedirect, false, "c4891ca4fa645001d7601e66b0875722", 4611686018427387904L, new Class[]{ScrollListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrollListener}, this, changeQuickRedirect, false, "c4891ca4fa645001d7601e66b0875722", new Class[]{ScrollListener.class}, Void.TYPE);
            return;
        }
        this.scrollListeners.add(scrollListener);
    }

    /**
     * Returns a transformer that pairs each item with the latest lifecycle event; items that
     * arrive before any event has been emitted are dropped by withLatestFrom.
     */
    @Override
    public <T> rx.Observable.Transformer<T, T> avoidStateLoss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "221f6ce8c99b5e8717f8a7617625824c", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class)) {
            return (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "221f6ce8c99b5e8717f8a7617625824c", new Class[0], rx.Observable.Transformer.class);
        }
        return new rx.Observable.Transformer<T, T>() {
            public rx.Observable<T> call(rx.Observable<T> observable) {
                // Items are only passed on while the view has not been destroyed
                return observable.withLatestFrom(TravelPoiDetailKingBaseFragment.this.lifecycleSubject, new rx.functions.Func2<T, FragmentEvent, rx.Observable<T>>() {
                    public rx.Observable<T> call(T item, FragmentEvent event) {
                        // FragmentEvent is an enum, so compareTo follows its declaration order;
                        // any event ranked at or after DESTROY_VIEW gives an empty observable and
                        // the item is lost.
                        if (event.compareTo(FragmentEvent.DESTROY_VIEW) < 0) {
                            return rx.Observable.just(item);
                        }
                        return rx.Observable.empty();
                    }
                }).flatMap(inner -> inner);
            }
        };
    }

    /**
     * Background job that records one viewed place id with a timestamp in whole seconds, returning
     * the int result of the request or the local save.
     */
    public static final class RecordSeenTask extends BackgroundTask<Integer> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final TravelPoiDetailKingBaseFragment fragment;

        public final long poiId;

        public RecordSeenTask(final TravelPoiDetailKingBaseFragment fragment, final long poiId) {
            super();
            this.fragment = fragment;
            this.poiId = poiId;
        }

        /**
         * Logged-in users get a network request carrying their token; others get a row saved
         * through TravelSeenDao, which is closed right after the save.
         */
        public Integer runInBackground() throws java.lang.Exception {
            Integer integer;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d198f3f5a10637b31d4848b43f1ebeac", 4611686018427387904L, new Class[0], Integer.class)) {
                integer = (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d198f3f5a10637b31d4848b43f1ebeac", new Class[0], Integer.class);
            } else {
                int intValue;
                if (TravelPoiDetailKingBaseFragment.getUserCenter(fragment).isLoggedIn()) {
                    List<TravelSeenLocalData> list = new ArrayList<TravelSeenLocalData>();
                    // Dividing milliseconds by 1000 with long arithmetic drops the fraction, so
                    // 5,500 ms becomes 5 seconds.
                    list.add(new TravelSeenLocalData(ServerTime.currentTimeMillis() / 1000, poiId));
                    TravelSeenAddRequest request = new TravelSeenAddRequest(fragment.getContext(), list);
                    // The user token is read at run time, so it reflects the account state when
                    // the task runs, not when it was created.
                    request.token = TravelPoiDetailKingBaseFragment.getUserCenter(fragment).getUser().token;
                    intValue = request.execute(Request.Origin.NET);
                } else {
                    // not logged in: keep the record locally
                    TravelSeenDao dao = new TravelSeenDao(fragment.getContext());
                    intValue = dao.save(new TravelSeenLocalData(ServerTime.currentTimeMillis() / 1000, poiId));
                    // Closed only after a successful save; an exception from save leaves the
                    // method before this line.
                    dao.close();
                }
                integer = intValue;
            }
            return integer;
        }
    }

    /**
     * Binds the source stream to the fragment's lifecycle. Each item is paired with a lifecycle value,
     * handled by StartWaiter, unwrapped back to the item by ItemUnwrapper, and finally run through the transformer
     * built from lifecycleSubject.
     */
    public static final class StartedBindingTransformer implements rx.Observable.Transformer {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final TravelPoiDetailKingBaseFragment owner;

        public StartedBindingTransformer(final TravelPoiDetailKingBaseFragment owner) {
            this.owner = owner;
        }

        /**
         * Moves the source onto the Android main thread, pairs each item with the latest lifecycle
         * event, waits through StartWaiter one item at a time via concatMap, maps with
         * ItemUnwrapper, and then applies the fragment binding.
         */
        public java.lang.Object call(final java.lang.Object o) {
            rx.Observable observable = (rx.Observable) o;
            if (PatchProxy.isSupport(new Object[]{observable}, this, changeQuickRedirect, false, "97b025116c75a5657d9f1f54e385fc4b", 4611686018427387904L, new Class[]{rx.Observable.class}, rx.Observable.class)) {
                return (rx.Observable) PatchProxy.accessDispatch(new Object[]{observable}, this, changeQuickRedirect, false, "97b025116c75a5657d9f1f54e385fc4b", new Class[]{rx.Observable.class}, rx.Observable.class);
            }
            TravelPoiDetailKingBaseFragment fragment = owner;
            // the fragment's lifecycle events, shared by the combining and the waiting step below
            rx.Observable lifecycle = (PatchProxy.isSupport(new Object[0], fragment, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "9adb995593f51da1418d78fc069f1d8e", 4611686018427387904L, new Class[0], rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[0], fragment, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "9adb995593f51da1418d78fc069f1d8e", new Class[0], rx.Observable.class) : fragment.lifecycleSubject.asObservable()).share();
            // Order matters. The pairing step must come before StartWaiter, which reads second, and ItemUnwrapper must
            // come last to restore the plain item.
            rx.Observable bound = observable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).withLatestFrom(lifecycle, new ItemEventPairer(this)).concatMap(new StartWaiter(this, lifecycle)).map(new ItemUnwrapper(this));
            // RxLifecycleAndroid.bindFragment ends the stream when the fragment reaches the
            // lifecycle event that matches the point of subscription.
            rx.Observable.Transformer transformer = PatchProxy.isSupport(new Object[0], fragment, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "95384c5f31a6cabeefd0337d0cffeb42", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class) ? (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], fragment, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "95384c5f31a6cabeefd0337d0cffeb42", new Class[0], rx.Observable.Transformer.class) : com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(fragment.lifecycleSubject);
            // The binding is applied last, so every step above it is also cut off when the
            // fragment's matching end event arrives.
            return bound.compose(transformer);
        }
    }

    /**
     * Pairs each item with a lifecycle value as Pair(item, state). StartWaiter then reads second and ItemUnwrapper
     * reads first.
     */
    public static final class ItemEventPairer
            implements rx.functions.Func2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final StartedBindingTransformer parent;

        public ItemEventPairer(final StartedBindingTransformer parent) {
            this.parent = parent;
        }

        /**
         * Casts the second argument to FragmentEvent before pairing, so a value of any other type
         * fails with a ClassCastException here.
         */
        @SuppressWarnings("unchecked")
        public java.lang.Object call(final java.lang.Object o, final java.lang.Object state) {
            com.trello.rxlifecycle.android.FragmentEvent event = (com.trello.rxlifecycle.android.FragmentEvent) state;
            return (PatchProxy.isSupport(new Object[]{o, event}, this, changeQuickRedirect, false, "f82eb2845070437002004ab28a3681ea", 4611686018427387904L, new Class[]{Object.class, com.trello.rxlifecycle.android.FragmentEvent.class}, Pair.class)) ? ((Pair) (PatchProxy.accessDispatch(new Object[]{o, event}, this, changeQuickRedirect, false, "f82eb2845070437002004ab28a3681ea", new Class[]{Object.class, com.trello.rxlifecycle.android.FragmentEvent.class}, Pair.class))) : new Pair(o, event);
        }
    }

    /**
     * Reads the lifecycle value from second of each pair. A value ranked from START up to, but not
     * including, STOP yields rx.Observable.just(START) directly. Any other value yields stateObservable passed through
     * StartEventFilter and take(1).
     */
    public static final class StartWaiter implements rx.functions.Func1 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final StartedBindingTransformer parent;

        public final rx.Observable stateObservable;

        public StartWaiter(final StartedBindingTransformer parent, final rx.Observable stateObservable) {
            this.parent = parent;
            this.stateObservable = stateObservable;
        }

        public java.lang.Object call(final java.lang.Object pair) {
            // Events ranked from START up to, but not including, STOP count as started. Otherwise
            // the shared lifecycle stream is searched for the next START, and take(1) completes
            // the inner observable so concatMap can go on to the next item.
            return (PatchProxy.isSupport(new Object[]{pair}, this, changeQuickRedirect, false, "faf9c9b7ba534f1f05c641202ed8eac1", 4611686018427387904L, new Class[]{Pair.class}, rx.Observable.class)) ? ((rx.Observable) (PatchProxy.accessDispatch(new Object[]{pair}, this, changeQuickRedirect, false, "faf9c9b7ba534f1f05c641202ed8eac1", new Class[]{Pair.class}, rx.Observable.class))) : (((com.trello.rxlifecycle.android.FragmentEvent) (((Pair) pair).second)).compareTo(com.trello.rxlifecycle.android.FragmentEvent.START) >= 0) && (((com.trello.rxlifecycle.android.FragmentEvent) (((Pair) pair).second)).compareTo(com.trello.rxlifecycle.android.FragmentEvent.STOP) < 0) ? rx.Observable.just(com.trello.rxlifecycle.android.FragmentEvent.START) : stateObservable.filter(new StartEventFilter(this)).take(1);
        }
    }

    /**
     * Returns true only when the given state is the constant START of com.trello.rxlifecycle.android.FragmentEvent, compared
     * by identity. Any other state, null included, gives false.
     */
    public static final class StartEventFilter
            implements rx.functions.Func1<com.trello.rxlifecycle.android.FragmentEvent, Boolean> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final StartWaiter parent;

        public StartEventFilter(final StartWaiter parent) {
            this.parent = parent;
        }

        public java.lang.Boolean call(final com.trello.rxlifecycle.android.FragmentEvent state) {
            // Identity comparison is enough because enum constants are singletons.
            return (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "16c3bded7956f4153396e36dacffaa1f", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Boolean.class)) ? ((Boolean) (PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "16c3bded7956f4153396e36dacffaa1f", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Boolean.class))) : Boolean.valueOf(state == com.trello.rxlifecycle.android.FragmentEvent.START);
        }
    }

    /**
     * Returns the first element of whatever Pair it receives; any input that is not an
     * android.util.Pair fails on the cast.
     */
    public static final class ItemUnwrapper
            implements rx.functions.Func1 {

        public final StartedBindingTransformer parent;

        public ItemUnwrapper(final StartedBindingTransformer parent) {
            this.parent = parent;
        }

        public java.lang.Object call(final java.lang.Object pair) {
            return ((Pair) pair).first;
        }
    }
}
