/*
 * Shows the review list for one travel package deal. onCreate reads the deal id, tag name, item id
 * and page type from the launch URI or extras. Only for a positive deal id does it build a
 * ReviewListWeaver, put a ReviewHeaderModel on the weaver's whiteboard and subscribe to
 * ReviewHeaderData. clearReviewHeader then requests that data, and the subscriber switches between
 * the progress, content and error views through showState; a tap on the error view re-runs this
 * through onRetryClick. Each method first hands its call to PatchProxy when a redirect is reported
 * on changeQuickRedirect, and then skips its own body.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dianping.imagemanager.utils.ImageManagerInitializer;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BlockWeaver;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.model.ReviewHeaderData;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.model.ReviewHeaderModel;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.weaver.ReviewListWeaver;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.videolib.VideoLibConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.common.utils.ListUtils;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.videopick.utils.VideoPathUtils;

import java.util.List;

import rx.functions.Action1;

public class TripPackageReviewListActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreate sees a positive deal id; each later use checks for null, so without a
     * weaver lifecycle calls reach only the base activity.
     */
    private BlockWeaver weaver;
    /**
     * Stays -1 unless the intent supplies a value, and only values above 0 start loading.
     */
    private long dealId;
    /**
     * Read from the URI or from the string extra, so it can be null when neither supplies it.
     */
    private String tagName;
    private long itemId;
    private int pageType;

    /**
     * These are the values onCreate keeps when the intent is null.
     */
    public TripPackageReviewListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "377d06afe58be4df738e507a1128ca85", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "377d06afe58be4df738e507a1128ca85", new Class[0], Void.TYPE);
        } else {
            this.dealId = -1L;
            this.tagName = "";
            this.itemId = 0L;
            this.pageType = 0;
        }
    }

    /**
     * Builds a VIEW intent limited to the app package whose URI carries only dealId. For example,
     * 42 gives the query dealId=42, and the page opened this way falls back to item id 0 and type
     * 0.
     */
    public static Intent createIntent(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "8c7d0a15907296b6816ff510cc899aab", 4611686018427387904L, new Class[]{Long.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "8c7d0a15907296b6816ff510cc899aab", new Class[]{Long.TYPE}, Intent.class);
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.sankuai.meituan");
        Uri.Builder buildUpon = Uri.parse("imeituan://www.meituan.com/travel/hoteltrip/reviewlist").buildUpon();
        buildUpon.appendQueryParameter("dealId", String.valueOf(j));
        intent.setData(buildUpon.build());
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "485452699db4ae030f5a8acf5b062fa5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "485452699db4ae030f5a8acf5b062fa5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__hoteltrip_review_list);
        setTitle(R.string.trip_travel__hoteltrip_review_page_title);
        // The error view doubles as the retry button, with taps routed through RetryClickListener
        // to onRetryClick.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "494c141aab7f2f69d0d2373ee42ce4d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "494c141aab7f2f69d0d2373ee42ce4d5", new Class[0], Void.TYPE);
        } else {
            findViewById(R.id.error).setOnClickListener(RetryClickListener.create(this));
        }
        // Starts on the progress view, which stays up until the header subscription reports, or
        // for good when no weaver is built.
        showState(0);
        Intent intent = getIntent();
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "4e41dda121657e0ed530de1bb20587ce", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "4e41dda121657e0ed530de1bb20587ce", new Class[]{Intent.class}, Void.TYPE);
        } else if (intent != null) {
            UriUtils.Parser parser = new UriUtils.Parser(intent);
            String param = parser.getParam("dealId");
            String param2 = parser.getParam("tagName");
            String param3 = parser.getParam("id");
            String param4 = parser.getParam("type");
            // Each value prefers the URI query parameter and uses the extra of the same key only
            // when the parameter is empty or absent. With dealId=123 in the URI the extra is
            // ignored and dealId becomes 123. A non-empty parameter goes to the parser with -1 as
            // its fallback, and the extra is never consulted.
            this.dealId = !TextUtils.isEmpty(param) ? NumberParser.parseLong(param, -1L) : intent.getLongExtra("dealId", -1L);
            this.tagName = !TextUtils.isEmpty(param2) ? param2 : intent.getStringExtra("tagName");
            this.itemId = !TextUtils.isEmpty(param3) ? NumberParser.parseLong(param3, 0L) : intent.getLongExtra("id", 0L);
            this.pageType = !TextUtils.isEmpty(param4) ? NumberParser.parseInt(param4, 0) : intent.getIntExtra("type", 0);
        }
        // Only a positive deal id builds the weaver and the subscription; with -1 or 0 nothing is
        // requested.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9d874e63a4f8ca4dcb05d422c12757f5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9d874e63a4f8ca4dcb05d422c12757f5", new Class[]{Bundle.class}, Void.TYPE);
        } else if (this.dealId > 0) {
            // Replaced right below by the review list weaver
            this.weaver = new BlockWeaver() {
                @Override
                public final ViewGroup getContainerView() {
                    return containerView;
                }

                @Override
                public final List<RipperBlock2> createBlocks() {
                    return null;
                }
            };
            // This weaver receives the tag name, item id and page type, and it is attached to the
            // content layout together with the incoming bundle.
            this.weaver = new ReviewListWeaver(this, getSupportFragmentManager(), this.tagName, this.itemId, this.pageType);
            this.weaver.onCreate((LinearLayout) findViewById(R.id.content), bundle);
            // The model is keyed by the ReviewHeaderData event key. clearReviewHeader requests the
            // same key and the subscription below observes it.
            ReviewHeaderModel reviewHeaderModel = new ReviewHeaderModel(this, Event.getKey(ReviewHeaderData.class), null);
            String valueOf = String.valueOf(this.dealId);
            String string = getString(R.string.trip_travel__client_source);
            // The deal id text goes into the model's sort field and the client source string into
            // filter. The model is on the whiteboard before the subscription and the first
            // request.
            reviewHeaderModel.sort = valueOf;
            reviewHeaderModel.filter = string;
            this.weaver.getWhiteBoard().putModel(reviewHeaderModel);
            // Data with at least one poi shows the content. Null data or an empty poi list shows
            // the error view, from which the user can retry.
            this.weaver.getWhiteBoard().getObservable(Event.getKey(ReviewHeaderData.class), ReviewHeaderData.class).subscribe(new Action1<ReviewHeaderData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(ReviewHeaderData reviewHeaderData) {
                    ReviewHeaderData reviewHeaderData2 = reviewHeaderData;
                    if (PatchProxy.isSupport(new Object[]{reviewHeaderData2}, this, changeQuickRedirect, false, "09473b82791da2cdbf9a42cc83285b3b", 4611686018427387904L, new Class[]{ReviewHeaderData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{reviewHeaderData2}, this, changeQuickRedirect, false, "09473b82791da2cdbf9a42cc83285b3b", new Class[]{ReviewHeaderData.class}, Void.TYPE);
                    } else if (reviewHeaderData2 != null && !ListUtils.isEmpty(reviewHeaderData2.pois)) {
                        TripPackageReviewListActivity.this.showState(1);
                    } else {
                        TripPackageReviewListActivity.this.showState(2);
                    }
                }
            });
        }
        // Issues the first header request now that the model and subscriber exist; with no weaver
        // it does nothing.
        clearReviewHeader();
        // A redirect here skips the video directory and image manager setup below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4a5302788a2102f9d1df92a93d58c40", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4a5302788a2102f9d1df92a93d58c40", new Class[0], Void.TYPE);
            return;
        }
        // Points video recording at the /videorecord directory that VideoPathUtils resolves for
        // this context, then initialises the image manager.
        VideoLibConfig.getInstance().setRecordDirectory(VideoPathUtils.getVideoDir(this, "/videorecord"));
        new ImageManagerInitializer(this).init();
    }

    /**
     * Neither calls super nor writes anything, so a bundle later passed to onCreate holds nothing
     * saved by this activity or its superclass.
     */
    @SuppressLint({"MissingSuperCall"})
    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * Asks the whiteboard for ReviewHeaderData; the result arrives through the subscriber set up
     * in onCreate, not as a return value.
     */
    private void clearReviewHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cc377f9178620857f966dcff4c0b7a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cc377f9178620857f966dcff4c0b7a4", new Class[0], Void.TYPE);
        } else if (this.weaver != null) {
            this.weaver.getWhiteBoard().requestData(Event.getKey(ReviewHeaderData.class));
        }
    }

    /**
     * Maps a state code to at most one visible view: 0 shows progress, 1 content and 2 error,
     * while any other code hides all three.
     */
    public final void showState(int i) {
        int i2;
        int i3;
        int i4;
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fc9d5ddd9e4b79ee5ab2124beb4b0213", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fc9d5ddd9e4b79ee5ab2124beb4b0213", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // i4 drives progress, i3 content and i2 error. For state 1 only i3 is 1, so content
        // becomes VISIBLE and the other two become GONE.
        switch (i) {
            case 0:
                i2 = 0;
                i3 = 0;
                i4 = 1;
                break;
            case 1:
                i2 = 0;
                i4 = 0;
                i3 = 1;
                break;
            case 2:
                i2 = 1;
                i3 = 0;
                i4 = 0;
                break;
            default:
                i2 = 0;
                i3 = 0;
                i4 = 0;
                break;
        }
        findViewById(R.id.progress).setVisibility(i4 != 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.content).setVisibility(i3 != 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.error).setVisibility(i2 != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows progress first and then re-requests header data, so the subscriber can switch to
     * content or error again. Without a weaver the request is skipped and progress stays up.
     */
    public static void onRetryClick(TripPackageReviewListActivity tripPackageReviewListActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{tripPackageReviewListActivity, view}, null, changeQuickRedirect, true, "087dc4f1a0687bf12a5a2d92941544b9", 4611686018427387904L, new Class[]{TripPackageReviewListActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripPackageReviewListActivity, view}, null, changeQuickRedirect, true, "087dc4f1a0687bf12a5a2d92941544b9", new Class[]{TripPackageReviewListActivity.class, View.class}, Void.TYPE);
            return;
        }
        tripPackageReviewListActivity.showState(0);
        tripPackageReviewListActivity.clearReviewHeader();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e61e46afd718941c194d00eb5af228f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e61e46afd718941c194d00eb5af228f", new Class[0], Void.TYPE);
            return;
        }
        // Here and in the callbacks below, the weaver is notified before the base activity.
        if (this.weaver != null) {
            this.weaver.onStart();
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a3efcf25d3635a69030a68c9419f895", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a3efcf25d3635a69030a68c9419f895", new Class[0], Void.TYPE);
            return;
        }
        if (this.weaver != null) {
            this.weaver.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "006f443a554a4b03f63aeab0bb725d92", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "006f443a554a4b03f63aeab0bb725d92", new Class[0], Void.TYPE);
            return;
        }
        if (this.weaver != null) {
            this.weaver.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d5f78f877eb8ee5df91b0d08b8d3c6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d5f78f877eb8ee5df91b0d08b8d3c6a", new Class[0], Void.TYPE);
            return;
        }
        if (this.weaver != null) {
            this.weaver.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6efdaad1d6c713ec7afecac5e8d5a662", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6efdaad1d6c713ec7afecac5e8d5a662", new Class[0], Void.TYPE);
            return;
        }
        if (this.weaver != null) {
            this.weaver.onDestroy();
        }
        // The soft keyboard is hidden only after both the weaver and the base activity have been
        // destroyed.
        super.onDestroy();
        TravelCompatUtils.hideSoftInput(this);
    }
}
