/*
 * Shows a deal or product-aggregation detail as a bottom sheet over a blurred copy of the previous
 * screen, choosing the sheet's fragment from the launch URI's path and query. onCreate parses the
 * URI, takes the screenshot bitmap parked in WeakDealBitmapHolder, adds the matching fragment to
 * the content container and wires up the header-image overlay, the empty-area tap and the home-key
 * watcher. The home-key receiver is registered in onResume and unregistered in onPause, and
 * onResume also restarts pageStartTime, which each exit path (empty-area tap, back key, home key)
 * reports together with dealId. Back presses pass through an aspect hook and may be consumed by
 * the shown fragment before the activity closes, while WeakDealCallback lets the weak-deal
 * fragment stack a campaign web page on top and later pop it or close the activity.
 */
package com.meituan.android.travel.dealdetail.weak;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.dealdetail.spu.SPUAggregationDetailFragment;
import com.meituan.android.travel.dealdetail.spu.SPUAggregationDetailMRNFragment;
import com.meituan.android.travel.dealdetail.weak.block.dealinfo.DealInfoData;
import com.meituan.android.travel.poidetail.CampaignWebFragment;
import com.meituan.android.travel.utils.HomeKeyWatcher;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.android.travel.utils.ScreenCapture;
import com.meituan.android.travel.utils.TargetWidthTransformation;
import com.meituan.android.travel.utils.TravelDescriptions;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.template.base.BaseDetailFragment;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.aspect.FragmentStateAspect;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WeakDealDetailActivityNew extends TravelBaseActivity {
    /**
     * Static part for the onBackPressed join point, built once by the static initializer and
     * reused by every back press to make the join point passed to aroundBackPressed.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private HomeKeyWatcher homeKeyWatcher;
    /**
     * Set only on the weakdeal/new path, where the same instance is also stored as the fragment's
     * weakBlock, so it stays null for aggregation pages.
     */
    private WeakDealCallback activityCallback;

    /**
     * Screenshot taken over from WeakDealBitmapHolder in onCreate; it may be null, in which case
     * no blurred backdrop is drawn.
     */
    private Bitmap blurBitmap;
    /**
     * Deal id from the "dealId" query parameter, 0 when the parameter is absent; it is reported in
     * each exit event.
     */
    private long dealId;
    /**
     * Raw "vSpuStrategy" value, "" when absent; onCreate and performBackPress both compare it to
     * "a" ignoring case, so they agree on which aggregation fragment type sits under the
     * "spuFragment" tag.
     */
    private String spuStrategy;
    /**
     * Millisecond timestamp set on every onResume, so exit events receive the time of the latest
     * resume rather than that of creation.
     */
    long pageStartTime;
    private ImageView blurImage;
    private FrameLayout contentLayout;
    /**
     * Overlay shown when a deal's image is tapped; it holds headBgImage, headImage and closeImage,
     * and a tap on any of the three hides it again.
     */
    private FrameLayout headLayout;
    private ImageView headImage;
    private ImageView headBgImage;
    private ImageView closeImage;

    static {
        // Runs initJoinPoints when no patch takes over the static initializer, so
        // onBackPressedJoinPoint is ready before the first back press.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a620249ef515329f1ea40d5c2f4eaca7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a620249ef515329f1ea40d5c2f4eaca7", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    /**
     * These static accessors let the anonymous listeners in onCreate reach the private views, and
     * let the home-key listener reach dealId.
     */
    public static ImageView getHeadBgImage(WeakDealDetailActivityNew weakDealDetailActivityNew) {
        return weakDealDetailActivityNew.headBgImage;
    }

    public static ImageView getHeadImage(WeakDealDetailActivityNew weakDealDetailActivityNew) {
        return weakDealDetailActivityNew.headImage;
    }

    public static FrameLayout getHeadLayout(WeakDealDetailActivityNew weakDealDetailActivityNew) {
        return weakDealDetailActivityNew.headLayout;
    }

    public static long getDealId(WeakDealDetailActivityNew weakDealDetailActivityNew) {
        return weakDealDetailActivityNew.dealId;
    }

    public WeakDealDetailActivityNew() {
        // Every PatchProxy.isSupport check in this file has the same shape: when it returns true,
        // the call is handed to accessDispatch with the same arguments and the method's own body
        // is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3bc8a6415391a46a55ffb12a860a1f4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3bc8a6415391a46a55ffb12a860a1f4", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long vSpuId;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3780854f0311bae829a3312be80ddede", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3780854f0311bae829a3312be80ddede", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Enter and exit animations are zero at the activity level; the visible slide-up comes
        // from the custom animations on the fragment transaction below, and finish() supplies the
        // slide-down.
        Transformer.activity_overridePendingTransition(this, 0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_travel__weak_deal_detail_activity);
        this.blurImage = (ImageView) findViewById(R.id.bc_blur);
        this.contentLayout = (FrameLayout) findViewById(R.id.content);
        this.headLayout = (FrameLayout) findViewById(R.id.image_head_layout);
        this.headImage = (ImageView) findViewById(R.id.image_head);
        this.headBgImage = (ImageView) findViewById(R.id.image_head_bg);
        this.closeImage = (ImageView) findViewById(R.id.close_image);
        // Without an intent there is no URI to read, so the activity closes right after its layout
        // and views are set up.
        if (getIntent() == null) {
            finish();
            return;
        }
        // Automatic page views and page identification are turned off for this page's key; exit
        // events are reported explicitly through AnalyseUtils.bidmge further down.
        String pageKey = AppUtil.generatePageInfoKey(this);
        Statistics.disablePageIdentify(pageKey);
        Statistics.disableAutoPVPD(pageKey);
        MeituanUriHelper.UriQuery uriQuery = new MeituanUriHelper.UriQuery(getIntent());
        // Each numeric id falls back to 0 when its parameter is missing, and 0L is passed to
        // NumberParser as its default; for "?dealId=42&poiId=7", dealId is 42, poiId is 7 and
        // vSpuId is 0.
        this.dealId = uriQuery.hasQueryParameter("dealId") ? NumberParser.parseLong(uriQuery.getQueryParameter("dealId"), 0L) : 0;
        long poiId = uriQuery.hasQueryParameter("poiId") ? NumberParser.parseLong(uriQuery.getQueryParameter("poiId"), 0L) : 0;
        // The holder's bitmap is read and its slot cleared at once, so a screenshot goes to only
        // one activity instance; a later start without a fresh capture finds null.
        WeakDealBitmapHolder holder = WeakDealBitmapHolder.getInstance(getApplication().getApplicationContext());
        Bitmap temp = holder.bitmap;
        holder.bitmap = null;
        this.blurBitmap = temp;
        if (uriQuery.hasQueryParameter("vSpuId")) {
            vSpuId = NumberParser.parseLong(uriQuery.getQueryParameter("vSpuId"), 0L);
        } else {
            vSpuId = 0;
        }
        String title = uriQuery.getQueryParameter("title");
        String POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI = null;
        if (uriQuery.hasQueryParameter("POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI")) {
            POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI = uriQuery.getQueryParameter("POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI");
        }
        // stid defaults to "" while the POI filter flag defaults to null; both are passed
        // unchanged to whichever fragment is created.
        String str = "";
        if (uriQuery.hasQueryParameter("stid")) {
            str = uriQuery.getQueryParameter("stid");
        }
        this.spuStrategy = "";
        if (uriQuery.hasQueryParameter("vSpuStrategy")) {
            this.spuStrategy = uriQuery.getQueryParameter("vSpuStrategy");
        }
        // Only the suffix of the path selects the page; a path ending in neither suffix adds no
        // fragment, leaving the content area empty with only the exit handlers attached.
        String path = uriQuery.uri.getPath();
        if (path.endsWith("travel/weakdeal/new")) {
            WeakDealDetailNewFragment fragment = WeakDealDetailNewFragment.newInstance(poiId, POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI, this.dealId, str, vSpuId, title, this.spuStrategy);
            // The callback holds the activity and fragment weakly; storing it in the fragment's
            // weakBlock lets the fragment trigger onSelect, onShow and onHide.
            this.activityCallback = new WeakDealCallback(new WeakReference(this), new WeakReference(fragment));
            ((WeakDealDetailNewBaseFragment) fragment).weakBlock = this.activityCallback;
            // replace into R.id.content without addToBackStack, so the back stack stays empty
            // until a campaign page is pushed; the tag "weakDealDetailFragment" identifies this
            // fragment.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.trip_travel__popup_window_bottom_in, R.anim.trip_travel__popup_window_bottom_out).replace(R.id.content, fragment, "weakDealDetailFragment").commit();
            if (this.blurBitmap != null) {
                CollectionUtils2.setBlurImage(this, this.blurImage, this.blurBitmap, null, 50);
            }
            // Height 0 with weight 9 lets the parent LinearLayout size the content by its weight
            // share rather than by the content's own measured height.
            this.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 9.0f));
            final WeakDealDetailActivityNew weakDealDetailActivityNew2 = this;
            // Called by the fragment when a deal's info is tapped; an info without imageUrl leaves
            // the overlay untouched.
            fragment.clickListener = new WeakDealDetailNewFragment.OnDealInfoClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DealInfoData info) {
                    if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "cdf11fa785cbe89d8d58baad94b68ace", 4611686018427387904L, new Class[]{DealInfoData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "cdf11fa785cbe89d8d58baad94b68ace", new Class[]{DealInfoData.class}, Void.TYPE);
                    } else if (info.imageUrl != null) {
                        // The whole activity, sheet included, is captured and blurred into
                        // headBgImage, so the overlay sits on a frozen, blurred copy of the page.
                        Bitmap bg = ScreenCapture.captureActivity(weakDealDetailActivityNew2);
                        Context applicationContext = weakDealDetailActivityNew2.getApplicationContext();
                        Bitmap bitmap = bg;
                        CollectionUtils2.setBlurImage(applicationContext, WeakDealDetailActivityNew.getHeadBgImage(WeakDealDetailActivityNew.this), bitmap, null, 50);
                        // Picasso loads asynchronously, so headLayout becomes visible before the
                        // image arrives; the TargetWidthTransformation is constructed with
                        // headImage, the same view the image is loaded into.
                        String imageSRC = new ImageUrlUtils2.ImageUrlBuilder(info.imageUrl).buildUrl();
                        TargetWidthTransformation transformation = new TargetWidthTransformation(WeakDealDetailActivityNew.getHeadImage(WeakDealDetailActivityNew.this));
                        Picasso.with(WeakDealDetailActivityNew.getHeadImage(WeakDealDetailActivityNew.this).getContext()).load(imageSRC).transform(transformation).into(WeakDealDetailActivityNew.getHeadImage(WeakDealDetailActivityNew.this));
                        WeakDealDetailActivityNew.getHeadLayout(WeakDealDetailActivityNew.this).setVisibility(View.VISIBLE);
                    }
                }
            };
            // Tapping the blurred backdrop, the close icon or the image itself all hide the
            // overlay the same way.
            this.headBgImage.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1dd8a536f05a4d531f4c46c984529fbd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1dd8a536f05a4d531f4c46c984529fbd", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    WeakDealDetailActivityNew.getHeadLayout(WeakDealDetailActivityNew.this).setVisibility(View.GONE);
                }
            });
            this.closeImage.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "41a474900f26ffbee8456e7348dcdbfe", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "41a474900f26ffbee8456e7348dcdbfe", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    WeakDealDetailActivityNew.getHeadLayout(WeakDealDetailActivityNew.this).setVisibility(View.GONE);
                }
            });
            this.headImage.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b672ed1a8d8586f1c9b07de86159c917", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b672ed1a8d8586f1c9b07de86159c917", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    WeakDealDetailActivityNew.getHeadLayout(WeakDealDetailActivityNew.this).setVisibility(View.GONE);
                }
            });
        } else if (path.endsWith("travel/spu_aggregation")) {
            // Strategy "a" in any case picks the React Native-backed fragment, and anything else,
            // including "", picks the native one; both go under the tag "spuFragment" with the
            // same arguments, and performBackPress casts using the same test.
            if ("a".equalsIgnoreCase(this.spuStrategy)) {
                SPUAggregationDetailMRNFragment fragment2 = SPUAggregationDetailMRNFragment.newInstance(poiId, vSpuId, 0L, title, null, null, 0, POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI, str, null);
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.trip_travel__popup_window_bottom_in, R.anim.trip_travel__popup_window_bottom_out).replace(R.id.content, fragment2, "spuFragment").commit();
            } else {
                SPUAggregationDetailFragment fragment3 = SPUAggregationDetailFragment.newInstance(poiId, vSpuId, 0L, title, null, null, 0, POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI, str, null);
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.trip_travel__popup_window_bottom_in, R.anim.trip_travel__popup_window_bottom_out).replace(R.id.content, fragment3, "spuFragment").commit();
            }
        }
        // A tap on the view with id space logs an empty-area exit and closes the activity; this is
        // wired on both page paths.
        findViewById(R.id.space).setOnClickListener(view -> exitByEmptyArea(this, view));
        // Only the listener and receiver are assigned here; registration happens in onResume,
        // which runs after onCreate, and its null check skips registration if these assignments
        // have not been made.
        this.homeKeyWatcher = new HomeKeyWatcher(this);
        HomeKeyWatcher homeKeyWatcher2 = this.homeKeyWatcher;
        HomeKeyExitListener homeKeyListener = new HomeKeyExitListener(new WeakReference(this));
        if (PatchProxy.isSupport(new Object[]{homeKeyListener}, homeKeyWatcher2, HomeKeyWatcher.changeQuickRedirect, false, "64ad20507d76a66f59c6f860407385e2", 4611686018427387904L, new Class[]{HomeKeyWatcher.HomeKeyListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{homeKeyListener}, homeKeyWatcher2, HomeKeyWatcher.changeQuickRedirect, false, "64ad20507d76a66f59c6f860407385e2", new Class[]{HomeKeyWatcher.HomeKeyListener.class}, Void.TYPE);
            return;
        }
        homeKeyWatcher2.listener = homeKeyListener;
        // InnerRecevier is an inner class, so it is created through the watcher instance and can
        // reach that watcher's fields.
        HomeKeyWatcher.InnerRecevier innerRecevier = homeKeyWatcher2.new InnerRecevier();
        homeKeyWatcher2.receiver = innerRecevier;
    }

    /**
     * Static so the lambda above can call it with the activity; it logs the exit with the
     * empty-area reason, pageStartTime and dealId, then finishes, which plays the slide-down
     * animation.
     */
    public static void exitByEmptyArea(WeakDealDetailActivityNew activity, View view) {
        if (PatchProxy.isSupport(new Object[]{activity, view}, null, changeQuickRedirect, true, "f795fa02e64a58e4b6ba8b12a314795f", 4611686018427387904L, new Class[]{WeakDealDetailActivityNew.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, view}, null, changeQuickRedirect, true, "f795fa02e64a58e4b6ba8b12a314795f", new Class[]{WeakDealDetailActivityNew.class, View.class}, Void.TYPE);
            return;
        }
        // This is the same event that the back key and home key send; only the reason string
        // passed to formatExitInfo differs.
        String cidOrig = String.valueOf("0102100403");
        AnalyseUtils.bidmge(cidOrig, activity.getString(R.string.trip_travel__mtp_ticket_weak_deal_detail_show_time_cid), activity.getString(R.string.trip_travel__mtp_ticket_weak_deal_detail_show_time_act), "time,dealid,exitway", TravelDescriptions.formatExitInfo(activity.getString(R.string.trip_travel__mtp_ticket_page_exit_by_empty_area), activity.pageStartTime, activity.dealId));
        activity.finish();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "757e7cb9bd278c6b61d516573821e039", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "757e7cb9bd278c6b61d516573821e039", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Setting the time here rather than in onCreate means that coming back from the background
        // restarts the time reported at exit.
        this.pageStartTime = System.currentTimeMillis();
        HomeKeyWatcher homeKeyWatcher2 = this.homeKeyWatcher;
        if (PatchProxy.isSupport(new Object[0], homeKeyWatcher2, HomeKeyWatcher.changeQuickRedirect, false, "a36f233dca248be10a3ade767f4f378b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], homeKeyWatcher2, HomeKeyWatcher.changeQuickRedirect, false, "a36f233dca248be10a3ade767f4f378b", new Class[0], Void.TYPE);
        } else if (homeKeyWatcher2.receiver != null && homeKeyWatcher2.context != null) {
            try {
                homeKeyWatcher2.context.registerReceiver(homeKeyWatcher2.receiver, homeKeyWatcher2.filter);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecdcad0f9b7258f26a7032f04d481913", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecdcad0f9b7258f26a7032f04d481913", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        HomeKeyWatcher homeKeyWatcher2 = this.homeKeyWatcher;
        if (PatchProxy.isSupport(new Object[0], homeKeyWatcher2, HomeKeyWatcher.changeQuickRedirect, false, "0d6f08e106033430dfaf63d1f57e26e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], homeKeyWatcher2, HomeKeyWatcher.changeQuickRedirect, false, "0d6f08e106033430dfaf63d1f57e26e5", new Class[0], Void.TYPE);
        } else if (homeKeyWatcher2.receiver != null && homeKeyWatcher2.context != null) {
            try {
                homeKeyWatcher2.context.unregisterReceiver(homeKeyWatcher2.receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcd3f7e0d2bc5d0bbe5b3ee54c774511", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcd3f7e0d2bc5d0bbe5b3ee54c774511", new Class[0], Void.TYPE);
            return;
        }
        // The back press is not handled directly but through aroundBackPressed, with a join point
        // made from the static part built in initJoinPoints.
        JoinPoint makeJP = Factory.makeJP(onBackPressedJoinPoint, this, this);
        aroundBackPressed(this, makeJP, FragmentStateAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ff6759d0a3218c2c426dd04cb24b7f4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ff6759d0a3218c2c426dd04cb24b7f4", new Class[0], Void.TYPE);
            return;
        }
        // The revealed screen gets no enter animation and this one slides down; the call comes
        // right after super.finish() so that it applies to this closing transition.
        super.finish();
        Transformer.activity_overridePendingTransition(this, 0, R.anim.trip_travel__popup_window_bottom_out);
    }

    /**
     * super.onBackPressed can only be invoked from an instance method, so this wrapper lets the
     * static performBackPress reach it.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the static part that describes the execution of onBackPressed; the join points made
     * from it are what aroundBackPressed receives.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("WeakDealDetailActivityNew.java", WeakDealDetailActivityNew.class);
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.dealdetail.weak.WeakDealDetailActivityNew", "", "", "", "void"), 223);
    }

    private static final void aroundBackPressed(WeakDealDetailActivityNew weakDealDetailActivityNew, JoinPoint joinPoint, FragmentStateAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Clears the framework FragmentManager's saved-state flag before the back press is handled
        try {
            // Any reflection failure, such as a missing class or field or denied access, is
            // swallowed, so the back press still reaches performBackPress.
            Field field = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            field.setAccessible(true);
            field.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        performBackPress(weakDealDetailActivityNew, proceedingJoinPoint);
    }

    /**
     * The shown fragments are asked to consume the key only when the support back stack has an
     * entry, such as the "campaign" page pushed by WeakDealCallback.onSelect. If none consumes it,
     * the back-key exit is logged, the "travel" statistics tag is removed and the default back
     * handling runs, which pops the top entry or finishes.
     */
    private static final void performBackPress(WeakDealDetailActivityNew weakDealDetailActivityNew, JoinPoint joinPoint) {
        if (weakDealDetailActivityNew.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The cast matches the fragment type that onCreate creates for the same strategy test,
            // so the tag lookup returns the expected class.
            if ("a".equalsIgnoreCase(weakDealDetailActivityNew.spuStrategy)) {
                SPUAggregationDetailMRNFragment mrnFragment = (SPUAggregationDetailMRNFragment) weakDealDetailActivityNew.getSupportFragmentManager().findFragmentByTag("spuFragment");
                if (mrnFragment != null) {
                    boolean handled;
                    if (PatchProxy.isSupport(new Object[0], mrnFragment, SPUAggregationDetailMRNFragment.changeQuickRedirect, false, "b592686fbd5988a3b47f91b320179f1f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                        handled = (Boolean) PatchProxy.accessDispatch(new Object[0], mrnFragment, SPUAggregationDetailMRNFragment.changeQuickRedirect, false, "b592686fbd5988a3b47f91b320179f1f", new Class[0], Boolean.TYPE);
                    } else if (mrnFragment.getReactInstanceManager() != null && mrnFragment.getReactInstanceManager().getCurrentReactContext() != null
                            && mrnFragment.getReactInstanceManager().getCurrentReactContext() instanceof ReactApplicationContext) {
                        // Lets the React Native page handle the back key
                        ((ReactApplicationContext) mrnFragment.getReactInstanceManager().getCurrentReactContext()).getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("hardwareBackPress", null);
                        handled = true;
                    } else {
                        // Without a live React context the press is still treated as handled, so
                        // neither the exit log nor the default back action runs.
                        handled = true;
                    }
                    // Example: back stack count 1, strategy "A", fragment present and React
                    // context ready; "hardwareBackPress" is emitted and the method returns here
                    // without logging.
                    if (handled) {
                        return;
                    }
                }
            } else {
                SPUAggregationDetailFragment spuFragment = (SPUAggregationDetailFragment) weakDealDetailActivityNew.getSupportFragmentManager().findFragmentByTag("spuFragment");
                // The native aggregation fragment consumes the press when dispatchDealInfoEvent
                // returns true; otherwise, or when no fragment carries the tag, as on the
                // weak-deal path, handling falls through to the exit below.
                if (spuFragment != null && spuFragment.dispatchDealInfoEvent()) {
                    return;
                }
            }
        }
        String cidOrig = String.valueOf("0102100403");
        AnalyseUtils.bidmge(cidOrig, weakDealDetailActivityNew.getString(R.string.trip_travel__mtp_ticket_weak_deal_detail_show_time_cid), weakDealDetailActivityNew.getString(R.string.trip_travel__mtp_ticket_weak_deal_detail_show_time_act), "time,dealid,exitway", TravelDescriptions.formatExitInfo(weakDealDetailActivityNew.getString(R.string.trip_travel__mtp_ticket_page_exit_by_back_key), weakDealDetailActivityNew.pageStartTime, weakDealDetailActivityNew.dealId));
        Statistics.getChannel().removeTag("travel");
        weakDealDetailActivityNew.superOnBackPressed();
    }

    /**
     * Connects the weak-deal fragment and its campaign web page to the activity; both references
     * are weak, so holding this callback does not keep the activity or the fragment reachable.
     */
    private static final class WeakDealCallback implements WeakDealStateListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<WeakDealDetailActivityNew> activityRef;
        private WeakReference<BaseDetailFragment> fragmentRef;

        public WeakDealCallback(WeakReference<WeakDealDetailActivityNew> activityRef2, WeakReference<BaseDetailFragment> fragmentRef2) {
            if (PatchProxy.isSupport(new Object[]{activityRef2, fragmentRef2}, this, changeQuickRedirect, false, "7335fd739df32ba4ef48652041fa81e8", 6917529027641081856L, new Class[]{WeakReference.class, WeakReference.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activityRef2, fragmentRef2}, this, changeQuickRedirect, false, "7335fd739df32ba4ef48652041fa81e8", new Class[]{WeakReference.class, WeakReference.class}, Void.TYPE);
                return;
            }
            this.activityRef = activityRef2;
            this.fragmentRef = fragmentRef2;
        }

        @Override
        public final void onSelect(String type, String url) {
            if (PatchProxy.isSupport(new Object[]{type, url}, this, changeQuickRedirect, false, "a5a11313130e59d60bba394959f15e2a", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{type, url}, this, changeQuickRedirect, false, "a5a11313130e59d60bba394959f15e2a", new Class[]{String.class, String.class}, Void.TYPE);
            } else if (!TextUtils.isEmpty(url)) {
                WeakDealDetailActivityNew activity = this.activityRef.get();
                BaseDetailFragment fragment = this.fragmentRef.get();
                if (activity != null && fragment != null) {
                    Bundle arguments = new Bundle();
                    arguments.putString("url", url);
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    CampaignWebFragment webFragment = CampaignWebFragment.newInstance(type, url);
                    // The web fragment is given this same callback, which gives it access to
                    // onShow and onHide.
                    webFragment.callback = this;
                    // The deal fragment is hidden rather than removed, and the transaction is
                    // pushed as "campaign", so popping it shows the same fragment again; on this
                    // path a back press finds no "spuFragment" and falls through to the default
                    // action, which pops this entry.
                    transaction.hide(fragment).add(R.id.content, webFragment);
                    transaction.addToBackStack("campaign");
                    transaction.commit();
                }
            }
        }

        @Override
        public final void onShow() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07d89f4dfbc30800fe174620a018da80", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07d89f4dfbc30800fe174620a018da80", new Class[0], Void.TYPE);
            } else if (this.activityRef != null) {
                WeakDealDetailActivityNew activity = this.activityRef.get();
                if (activity != null && activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    activity.getSupportFragmentManager().popBackStack();
                }
            }
        }

        @Override
        public final void onHide() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2624b1adeab89982e6e17e41f0c0dbeb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2624b1adeab89982e6e17e41f0c0dbeb", new Class[0], Void.TYPE);
            } else if (this.activityRef != null) {
                WeakDealDetailActivityNew activity = this.activityRef.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Only logs the home-key exit with pageStartTime and dealId and does not finish the activity;
     * the weak reference keeps the watcher from holding the activity.
     */
    private static final class HomeKeyExitListener implements HomeKeyWatcher.HomeKeyListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<WeakDealDetailActivityNew> activityRef;

        public HomeKeyExitListener(WeakReference<WeakDealDetailActivityNew> activityRef2) {
            if (PatchProxy.isSupport(new Object[]{activityRef2}, this, changeQuickRedirect, false, "72520081785b6752539867ae99c74164", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activityRef2}, this, changeQuickRedirect, false, "72520081785b6752539867ae99c74164", new Class[]{WeakReference.class}, Void.TYPE);
            } else {
                this.activityRef = activityRef2;
            }
        }

        @Override
        public final void onHomeKeyPressed() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e773fe13c8acc709808a8d0b8af7f1cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e773fe13c8acc709808a8d0b8af7f1cb", new Class[0], Void.TYPE);
            } else if (this.activityRef != null) {
                WeakDealDetailActivityNew activity = this.activityRef.get();
                if (activity != null) {
                    String cidOrig = String.valueOf("0102100403");
                    AnalyseUtils.bidmge(cidOrig, activity.getString(R.string.trip_travel__mtp_ticket_weak_deal_detail_show_time_cid), activity.getString(R.string.trip_travel__mtp_ticket_weak_deal_detail_show_time_act), "time,dealid,exitway", TravelDescriptions.formatExitInfo(activity.getString(R.string.trip_travel__mtp_ticket_page_exit_by_home_key), activity.pageStartTime, WeakDealDetailActivityNew.getDealId(activity)));
                }
            }
        }
    }
}
