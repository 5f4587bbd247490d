/*
 * Shows the screen that follows a submitted order review. It reads the order, the review and the
 * edit result from the launching intent, then builds a header that shows a highlighted tip or a
 * points message and an optional share button. It also chooses between a movie comment layout and
 * the common review layout. At the end of onCreate two background tasks start: one loads further
 * orders to review, the other requests deal recommendations, and each adds a fragment and a
 * FragmentHolder when it returns items. A scroll listener walks those holders and reports each one
 * once, when it first becomes visible.
 */
package com.meituan.android.travel.review;

import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.base.util.ImageLoadHelper;
import com.meituan.android.singleton.LocationSingleton;
import com.meituan.android.singleton.PassportSingleton;
import com.meituan.android.singleton.SessionSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.deal.CollaborativeRecommend;
import com.meituan.android.travel.deal.CollaborativeRecommendEntity;
import com.meituan.android.travel.deal.RecommendScene;
import com.meituan.android.travel.order.OrderRefreshFlags;
import com.meituan.android.travel.share.ShareUrlBuilder;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.util.ShareUtils;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.android.spawn.base.ExposureItem;
import com.sankuai.android.spawn.base.FragmentHolder;
import com.sankuai.android.spawn.task.SafeAsyncTask;
import com.sankuai.android.spawn.utils.AnalyticsUtils;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.meituan.model.dao.Order;
import com.sankuai.meituan.model.dao.OrderDao;
import com.sankuai.meituan.model.dao.OrderRequestIds;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.review.request.OrderReviewEditResult;
import com.sankuai.model.Clock;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Activity that serves as its own TextWatcher for the movie comment box and its own click listener
 * for the share and report views. onCreate needs a non-null edit result in the intent; without one
 * it finishes.
 */
public class TravelOrderReviewSuccessActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    /**
     * Patch hook read by the PatchProxy checks in this class's own methods. When a replacement is
     * registered, the call is forwarded through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView commentTextSizeView;
    private Deal deal;
    private TextView headerShareView;
    private TextView headerTipsView;
    private com.meituan.hotel.android.compat.geo.GeoLocator geoClient;
    private EditText commentInput;
    private RatingBar movieRatingBar;
    private OrderReviewEditResult editResult;
    private Order order;
    private OrderReview orderReview;
    /**
     * Opaque state strings handed to the recommend and review FragmentHolders. They are restored
     * from the saved bundle and written back in onSaveInstanceState, and reviewState is also
     * overwritten with the loader's request URL in OrderLoadTask.
     */
    private String recState;
    private String reviewState;
    private com.sankuai.android.spawn.locate.LocationProvider locationClient;
    private com.meituan.android.base.QueryProvider sessionClient;
    private PassportManager passportClient;
    /**
     * True when the launching intent reports that the share already succeeded; it hides the share
     * button.
     */
    private boolean shareSuccess;
    /**
     * Holders scanned by ExposureScrollListener and filled on the main thread by the onSuccess
     * callbacks of the two load tasks.
     */
    private List<FragmentHolder> fragmentHolders;

    /**
     * Static accessor used by ExposureScrollListener, which is a static class and holds the
     * activity as an explicit field rather than as an enclosing instance.
     */
    public static List getFragmentHolders(TravelOrderReviewSuccessActivity activity) {
        return activity.fragmentHolders;
    }

    /**
     * Takes the location, session and passport singletons and creates the empty holder list. The
     * geo locator needs the activity as a Context, so it is created later, in onCreate.
     */
    public TravelOrderReviewSuccessActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc4386644bdb7e2c9cd0de897b059e2c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc4386644bdb7e2c9cd0de897b059e2c", new Class[0], Void.TYPE);
            return;
        }
        this.locationClient = LocationSingleton.getInstance();
        this.sessionClient = SessionSingleton.getInstance();
        this.passportClient = PassportSingleton.getInstance();
        this.fragmentHolders = new ArrayList();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A redirect here returns before super.onCreate, so the whole setup below is skipped.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1cd2c4d35c4e4fc247ff5ab93698b62e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1cd2c4d35c4e4fc247ff5ab93698b62e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Created before the load tasks start, because RecommendLoadTask reads it to get the city
        // id.
        this.geoClient = com.meituan.hotel.android.compat.geo.GeoLocatorFactory.create(this);
        setContentView(R.layout.trip_travel__activity_order_review_success);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar();
        // The view lookups form their own patchable block, and the code below uses these five
        // fields.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3fee345027691b38d32132ca91465f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3fee345027691b38d32132ca91465f7", new Class[0], Void.TYPE);
        } else {
            this.headerTipsView = (TextView) findViewById(R.id.header_tips);
            this.headerShareView = (TextView) findViewById(R.id.header_share);
            this.movieRatingBar = (RatingBar) findViewById(R.id.movie_rating_bar);
            this.commentInput = (EditText) findViewById(R.id.comment);
            this.commentTextSizeView = (TextView) findViewById(R.id.comment_text_size);
        }
        // Only a recreated activity has saved state; on a first launch both strings stay null.
        if (bundle != null) {
            this.recState = bundle.getString("state_rec");
            this.reviewState = bundle.getString("state_review");
        }
        if (getIntent() != null) {
            this.shareSuccess = getIntent().getBooleanExtra("suc_share", false);
            this.order = (Order) getIntent().getSerializableExtra("suc_order");
            // The deal comes from the order through OrderDealFetcher. With no order it stays null,
            // and the category checks below then take the common layout path.
            this.deal = this.order == null ? null : new OrderDealFetcher(this.order).getDeal();
            this.orderReview = (OrderReview) getIntent().getSerializableExtra("suc_review");
            this.editResult = (OrderReviewEditResult) getIntent().getSerializableExtra("suc_result");
        }
        // With no edit result there is nothing to show, so the activity finishes. The rest of
        // onCreate still runs, including setTitle and both load tasks.
        if (this.editResult == null) {
            finish();
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef5d281006a0e8487b7424cbbf8b2ff3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef5d281006a0e8487b7424cbbf8b2ff3", new Class[0], Void.TYPE);
        } else {
            // The header text has three sources: server tips, a points message for a first review,
            // or a fixed edit-success string. With no tips, an edit count of zero or below, and
            // zero points, the header is hidden.
            if (this.editResult != null) {
                if (this.editResult.getTips() != null) {
                    String charSequence = this.editResult.getTips().text;
                    String highlight = this.editResult.getTips().highlight;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    // The highlight spans start at the first %s. That matches where String.format
                    // puts the highlight, as long as no other format specifier comes before it.
                    // For the text "Got %s points" and the highlight "20", indexOf is 4 and both
                    // spans cover characters 4 to 6.
                    int indexOf = charSequence.indexOf("%s");
                    if (indexOf >= 0) {
                        spannableStringBuilder.append(String.format(charSequence, highlight));
                        // An empty highlight gets no red or enlarged span; the formatted text is
                        // still shown.
                        if (!TextUtils.isEmpty(highlight)) {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), indexOf, highlight.length() + indexOf, 0);
                            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.2f), indexOf, highlight.length() + indexOf, 0);
                        }
                    } else {
                        spannableStringBuilder.append(charSequence);
                    }
                    this.headerTipsView.setText(spannableStringBuilder);
                } else {
                    // An edit count of zero or below means a first review; any positive count
                    // means the review was modified, and that gets the fixed message.
                    if (this.editResult.getEditCount() <= 0) {
                        if (this.editResult.getPoints() > 0) {
                            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                            String valueOf = String.valueOf(this.editResult.getPoints());
                            spannableStringBuilder2.append(getString(R.string.order_review_success));
                            spannableStringBuilder2.append(valueOf);
                            spannableStringBuilder2.append(getString(R.string.order_review_points));
                            // The red span starts right after the success prefix. For a prefix of
                            // length 6 and 15 points, valueOf is "15" and the span covers
                            // characters 6 to 8.
                            int length = getString(R.string.order_review_success).length();
                            spannableStringBuilder2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), length, valueOf.length() + length, 0);
                            this.headerTipsView.setText(spannableStringBuilder2);
                        } else {
                            this.headerTipsView.setVisibility(View.GONE);
                        }
                    } else {
                        this.headerTipsView.setText(getString(R.string.order_review_modify_success));
                    }
                }
            }
            this.headerShareView.setOnClickListener(this);
            // The button label comes from the server share text and falls back to a resource
            // string when that text is absent or empty.
            this.headerShareView.setText((this.editResult == null || TextUtils.isEmpty(this.editResult.getShareText())) ? getString(R.string.review_share_to_weixin) : this.editResult.getShareText());
            // Hidden when there is no share payload or a share has already succeeded. A click
            // therefore only reaches onClick when getShareWeixin is non-null.
            if (this.editResult == null || this.editResult.getShareWeixin() == null || this.shareSuccess) {
                this.headerShareView.setVisibility(View.GONE);
            }
            // The report entry shows only when the server allows it, the review score is 1 or
            // lower, and the order status is not 1.
            if (this.editResult != null && this.editResult.isShowReport() && this.orderReview != null && this.orderReview.score <= 1 && this.order != null && this.order.getStatus().shortValue() != 1) {
                findViewById(R.id.report).setVisibility(View.VISIBLE);
                findViewById(R.id.report).setOnClickListener(this);
            }
            // A first review of a deal whose category string is "99" shows the movie comment
            // layout and attaches the 140-character watcher. Every other case, including a null
            // deal, shows the common layout.
            if (this.editResult != null && this.editResult.getEditCount() <= 0 && this.deal != null && "99".equals(this.deal.getCategory())) {
                findViewById(R.id.movie_comment_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.common_review_layout).setVisibility(View.GONE);
                findViewById(R.id.check_movie_detail_container).setOnClickListener(this);
                this.commentInput.addTextChangedListener(this);
            } else {
                findViewById(R.id.movie_comment_layout).setVisibility(View.GONE);
                findViewById(R.id.common_review_layout).setVisibility(View.VISIBLE);
            }
            // The exposure listener is attached before any holder exists. It does nothing while
            // the holder list is empty.
            final ScrollView scrollView = (ScrollView) findViewById(R.id.success_scroll);
            if (scrollView != null) {
                scrollView.getViewTreeObserver().addOnScrollChangedListener(new ExposureScrollListener(this, scrollView));
            }
        }
        // The title tells a first review from an edit using the same edit-count rule as the
        // header.
        setTitle((this.editResult == null || this.editResult.getEditCount() <= 0) ? R.string.review_success : R.string.edit_success);
        // Same test as the layout choice, run on a freshly fetched deal. When it holds, the right
        // button is a submit button; otherwise it is a complete button that finishes the activity.
        Deal deal3 = this.order == null ? null : new OrderDealFetcher(this.order).getDeal();
        if (this.editResult != null && this.editResult.getEditCount() <= 0 && deal3 != null && "99".equals(deal3.getCategory())) {
            addActionBarRightButton(R.string.submit, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "21bcc2c31ef6e09ef3a82e3730b72706", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "21bcc2c31ef6e09ef3a82e3730b72706", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Shows a fixed reminder toast and leaves the activity open.
                        ToastUtils.showToast(TravelOrderReviewSuccessActivity.this, "请先选择电影", true);
                    }
                }
            });
        } else {
            addActionBarRightButton(R.string.complete, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "17f855c99400dcddbe9230236e5b140c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "17f855c99400dcddbe9230236e5b140c", new Class[]{View.class}, Void.TYPE);
                    } else {
                        TravelOrderReviewSuccessActivity.this.finish();
                    }
                }
            });
        }
        // Both tasks run off the main thread independently, so their onSuccess callbacks can
        // arrive in either order.
        new OrderLoadTask().execute(new Void[0]);
        new RecommendLoadTask().execute(new Void[0]);
    }

    /**
     * Request code 100 with RESULT_OK (-1) closes this screen as well. Other request codes and
     * results are ignored.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "3f46b0cdcf2b8db3103a02d55c4e7a4b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "3f46b0cdcf2b8db3103a02d55c4e7a4b", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        switch (i) {
            case 100:
                if (i2 == -1) {
                    finish();
                }
                break;
            default:
                return;
        }
    }

    /**
     * Saves the two state strings so that holders created after recreation get the same values.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "147aa892b4e3f0c77537db8e7f8e29ba", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "147aa892b4e3f0c77537db8e7f8e29ba", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(bundle);
        bundle.putString("state_rec", this.recState);
        bundle.putString("state_review", this.reviewState);
    }

    /**
     * Required by TextWatcher; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Caps the movie comment at 140 characters and keeps the counter view in step with the text
     * length.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "6ea5415429059ce1644c742127d843ab", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "6ea5415429059ce1644c742127d843ab", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        String obj = editable.toString();
        // Pasting 150 characters cuts the text to its first 140 and moves the cursor to the end.
        // setText fires this watcher again; the second pass sees 140 characters, takes the lower
        // path and sets the counter, and the line after setSelection then sets the counter to 140
        // again.
        if (!TextUtils.isEmpty(obj) && obj.length() > 140) {
            String substring = obj.substring(0, 140);
            ToastUtils.showToast(this, "影评最多140个字", false);
            this.commentInput.setText(substring);
            this.commentInput.setSelection(140);
            this.commentTextSizeView.setText(getResources().getString(R.string.trip_travel__format_one_num, Integer.valueOf(substring.length())));
            return;
        }
        this.commentTextSizeView.setText(getResources().getString(R.string.trip_travel__format_one_num, Integer.valueOf(editable.length())));
    }

    /**
     * Handles the share header and the report entry by view id.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "acbce0b5082293497de7f76d58535c79", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "acbce0b5082293497de7f76d58535c79", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view.getId() == R.id.header_share) {
            OrderReviewEditResult.ShareWeixinBean bean = this.editResult.getShareWeixin();
            // ShareUrlBuilder adds a channel and a source tag to the server URL. The same content
            // text is used as both the title and the description of the share bean.
            String shareUrl = ShareUrlBuilder.buildShareUrl(bean.url, "weixinpengyouquan", "review");
            String imageUrl = ImageLoadHelper.formatImageUrl(bean.imgurl);
            ShareBaseBean shareBaseBean = new ShareBaseBean(bean.content.text, bean.content.text, shareUrl, imageUrl);
            ShareUtils.share(this, OnShareListener.ShareType.WEIXIN_MOMENTS, shareBaseBean, null);
        } else if (view.getId() == R.id.report) {
            // The report id comes from the edit result and may be null; the safeguard page is
            // started with it either way.
            String reportId = this.editResult != null ? this.editResult.getReportId() : null;
            TravelSafeGuardRightV2Activity.start(this, reportId);
        }
    }

    /**
     * Loads other orders the user can still review and, when any come back, shows them in the
     * review container.
     */
    private final class OrderLoadTask extends SafeAsyncTask<List<Order>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OrderLoadTask() {
            if (PatchProxy.isSupport(new Object[]{TravelOrderReviewSuccessActivity.this}, this, changeQuickRedirect, false, "b27097f49c40cca0fdbd6e8c895bf3b1", 6917529027641081856L, new Class[]{TravelOrderReviewSuccessActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelOrderReviewSuccessActivity.this}, this, changeQuickRedirect, false, "b27097f49c40cca0fdbd6e8c895bf3b1", new Class[]{TravelOrderReviewSuccessActivity.class}, Void.TYPE);
            }
        }

        /**
         * SafeAsyncTask passes the result as an Object, so it is cast back to a list before the
         * patch check.
         */
        @Override
        public final void onSuccess(Object obj) {
            List list = (List) obj;
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "1c1c1a45ceab906f9328f105dffe285e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "1c1c1a45ceab906f9328f105dffe285e", new Class[]{List.class}, Void.TYPE);
                return;
            }
            super.onSuccess(list);
            if (!CollectionUtils.isEmpty(list)) {
                // Replaces any fragment in R.id.review and registers a holder so its exposure is
                // reported on scroll. The holder takes reviewState, which loadInBackground has
                // just set.
                TravelReviewMoreOrderViewFragment newInstance = TravelReviewMoreOrderViewFragment.newInstance(list, TravelOrderReviewSuccessActivity.this.getString(R.string.review_more));
                TravelOrderReviewSuccessActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.review, newInstance).commit();
                FragmentHolder holder = new FragmentHolder(TravelOrderReviewSuccessActivity.this.findViewById(R.id.review), newInstance, TravelOrderReviewSuccessActivity.this.reviewState);
                TravelOrderReviewSuccessActivity.this.fragmentHolders.add(holder);
            }
        }

        /**
         * Runs the loader's steps inline. It records the request URL as reviewState, decides
         * whether the cached order ids are usable, and then either loads orders through the loader
         * or rebuilds the list from the local DAO.
         */
        public final Object loadInBackground() throws Exception {
            List list;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ecfadfb41fa49b4848bf49211676c05", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ecfadfb41fa49b4848bf49211676c05", new Class[0], List.class);
            }
            ReviewOrderLoader reviewOrderLoader = new ReviewOrderLoader(TravelOrderReviewSuccessActivity.this);
            // reviewState becomes the URL of the loader's request, or an empty string when there
            // is no request call. It is written on the background thread and read later in
            // onSuccess.
            TravelOrderReviewSuccessActivity.this.reviewState = PatchProxy.isSupport(new Object[0], reviewOrderLoader, ReviewOrderLoader.changeQuickRedirect, false, "82305ba0dea2f597d3f7e23d3dbc86fd", 4611686018427387904L, new Class[0], String.class)
                    ? (String) PatchProxy.accessDispatch(new Object[0], reviewOrderLoader, ReviewOrderLoader.changeQuickRedirect, false, "82305ba0dea2f597d3f7e23d3dbc86fd", new Class[0], String.class)
                    : reviewOrderLoader.requestCall == null ? "" : reviewOrderLoader.requestCall.request().url();
            if (PatchProxy.isSupport(new Object[0], reviewOrderLoader, ReviewOrderLoader.changeQuickRedirect, false, "50f728ffeaefb3708762a21c8bbc383b", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], reviewOrderLoader, ReviewOrderLoader.changeQuickRedirect, false, "50f728ffeaefb3708762a21c8bbc383b", new Class[0], List.class);
            }
            // Use the cached order ids when they are fresh (30 minutes) and no refresh was requested
            boolean useCachedIds;
            if (PatchProxy.isSupport(new Object[0], reviewOrderLoader, ReviewOrderLoader.changeQuickRedirect, false, "8c8ee27b2a6383fa9cb76ce4a12092b6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                useCachedIds = (Boolean) PatchProxy.accessDispatch(new Object[0], reviewOrderLoader, ReviewOrderLoader.changeQuickRedirect, false, "8c8ee27b2a6383fa9cb76ce4a12092b6", new Class[0], Boolean.TYPE);
            } else {
                // The cached id record is keyed by the loader's request id. A missing record
                // counts as not recent.
                OrderRequestIds ids = reviewOrderLoader.daoSession.getOrderRequestIdsDao().load(reviewOrderLoader.getRequestId());
                boolean recent = ids != null && Clock.currentTimeMillis() - ids.getUpdateTime().longValue() <= 1800000L;
                OrderRefreshFlags refreshFlags = OrderRefreshFlags.getInstance(reviewOrderLoader.orderId);
                boolean needFeedback;
                if (PatchProxy.isSupport(new Object[]{"needfeedback"}, refreshFlags, OrderRefreshFlags.changeQuickRedirect, false, "618184655cdbad52fa80bbd75767d895", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                    needFeedback = (Boolean) PatchProxy.accessDispatch(new Object[]{"needfeedback"}, refreshFlags, OrderRefreshFlags.changeQuickRedirect, false, "618184655cdbad52fa80bbd75767d895", new Class[]{String.class}, Boolean.TYPE);
                } else {
                    // The refresh flag is a boolean preference whose key is built from the format
                    // and "needfeedback". It reads as false when it was never written.
                    String key = String.format("order_refresh_flag_%s", "needfeedback");
                    needFeedback = refreshFlags.preferences.getBoolean(key, false);
                }
                useCachedIds = recent && !needFeedback;
            }
            if (!useCachedIds) {
                // A stale cache or a pending feedback refresh sends the request to the loader for
                // a fresh list.
                return reviewOrderLoader.loadOrders();
            }
            if (PatchProxy.isSupport(new Object[0], reviewOrderLoader, ReviewOrderLoader.changeQuickRedirect, false, "85e13bad653019734bc44e6c2a6fc454", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], reviewOrderLoader, ReviewOrderLoader.changeQuickRedirect, false, "85e13bad653019734bc44e6c2a6fc454", new Class[0], List.class);
            }
            // Cached path: read the comma-separated id string and load each order by id from the
            // local order table.
            if (reviewOrderLoader.daoSession != null && reviewOrderLoader.daoSession.getOrderRequestIdsDao() != null) {
                OrderRequestIds ids = reviewOrderLoader.daoSession.getOrderRequestIdsDao().load(reviewOrderLoader.getRequestId());
                if (ids != null) {
                    String idString = ids.getIds();
                    if (!TextUtils.isEmpty(idString)) {
                        // Any part for which parseLong returns its fallback of -1 is skipped. For
                        // "12,34" the orders with ids 12 and 34 are loaded in that order.
                        String[] idParts = idString.split(",");
                        list = new ArrayList<>();
                        OrderDao orderDao = reviewOrderLoader.daoSession.getOrderDao();
                        for (String idPart : idParts) {
                            long orderId = NumberUtils.parseLong(idPart, -1L);
                            if (orderId != -1L) {
                                list.add(orderDao.load(Long.valueOf(orderId)));
                            }
                        }
                        return list;
                    }
                }
            }
            // No DAO, no record, or an empty id string returns null. onSuccess only adds a
            // fragment when CollectionUtils reports the list as non-empty.
            return null;
        }

        /**
         * A failure shows the exception message in a toast, and no fragment is added.
         */
        @Override
        public final void onException(Exception exception) {
            if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "4589047f19548dbcd635e2dec556fe7d", 4611686018427387904L, new Class[]{Exception.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "4589047f19548dbcd635e2dec556fe7d", new Class[]{Exception.class}, Void.TYPE);
                return;
            }
            super.onException(exception);
            ToastUtils.showToast(TravelOrderReviewSuccessActivity.this, exception.getMessage(), true);
        }
    }

    /**
     * Requests deal recommendations for the reviewed deal and shows them in the recommend
     * container.
     */
    private final class RecommendLoadTask extends SafeAsyncTask<CollaborativeRecommend> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RecommendLoadTask() {
            if (PatchProxy.isSupport(new Object[]{TravelOrderReviewSuccessActivity.this}, this, changeQuickRedirect, false, "ca79ace36738ce67ea746bfe85fc80b0", 6917529027641081856L, new Class[]{TravelOrderReviewSuccessActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelOrderReviewSuccessActivity.this}, this, changeQuickRedirect, false, "ca79ace36738ce67ea746bfe85fc80b0", new Class[]{TravelOrderReviewSuccessActivity.class}, Void.TYPE);
            }
        }

        @Override
        public final void onSuccess(Object obj) {
            CollaborativeRecommend collaborativeRecommend = (CollaborativeRecommend) obj;
            if (PatchProxy.isSupport(new Object[]{collaborativeRecommend}, this, changeQuickRedirect, false, "391c2385fe109d65c48b29255077137f", 4611686018427387904L, new Class[]{CollaborativeRecommend.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{collaborativeRecommend}, this, changeQuickRedirect, false, "391c2385fe109d65c48b29255077137f", new Class[]{CollaborativeRecommend.class}, Void.TYPE);
                return;
            }
            super.onSuccess(collaborativeRecommend);
            TravelOrderReviewSuccessActivity.this.fragmentHolders = new ArrayList();
            if (collaborativeRecommend != null && !CollectionUtils.isEmpty(collaborativeRecommend.deals)) {
                TravelDealRecommendViewV4Fragment newInstance = TravelDealRecommendViewV4Fragment.newInstance(collaborativeRecommend.deals, TravelOrderReviewSuccessActivity.this.getString(R.string.order_review_recommend));
                TravelOrderReviewSuccessActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.recommend, newInstance).commit();
                // The recommend holder takes recState, which is restored from saved state and
                // stays null on a first launch.
                FragmentHolder holder = new FragmentHolder(TravelOrderReviewSuccessActivity.this.findViewById(R.id.recommend), newInstance, TravelOrderReviewSuccessActivity.this.recState);
                TravelOrderReviewSuccessActivity.this.fragmentHolders.add(holder);
            }
        }

        /**
         * Builds a RecommendScene for the deal from the geo locator's city, a scene name, the
         * session query's filters and the last known location. It then runs the recommend request
         * synchronously on this background thread.
         */
        public final Object loadInBackground() throws Exception {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9db4d6d1c76965673e298b953294a8f0", 4611686018427387904L, new Class[0], CollaborativeRecommend.class)) {
                return (CollaborativeRecommend) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9db4d6d1c76965673e298b953294a8f0", new Class[0], CollaborativeRecommend.class);
            }
            Deal deal = TravelOrderReviewSuccessActivity.this.deal;
            RecommendScene scene = RecommendScene.create(deal.getId());
            scene.setCityId(CollectionUtils2.getCityId(TravelOrderReviewSuccessActivity.this.geoClient));
            // A launch URI carrying push=true selects the push scene. Any other launch, including
            // one with no data URI, uses the plain comment scene.
            if (!(TravelOrderReviewSuccessActivity.this.getIntent() == null || TravelOrderReviewSuccessActivity.this.getIntent().getData() == null || !"true".equals(TravelOrderReviewSuccessActivity.this.getIntent().getData().getQueryParameter("push")))) {
                scene.setScene("pushcomment");
            } else {
                scene.setScene("comment");
            }
            Query query = TravelOrderReviewSuccessActivity.this.sessionClient.getQuery();
            if (query != null) {
                // A missing category id is sent as -1 and a missing area id as -2; the sort enum's
                // name is copied as is.
                scene.setCateId(query.getCategoryId() == null ? -1L : query.getCategoryId().longValue())
                        .setAreaId(query.getAreaId() == null ? -2L : query.getAreaId().longValue()).sort = query.getSort().name();
                // Distance is set only for a concrete range, with 0 as the parse fallback. A null
                // range or Range.all leaves the field unset.
                if (!(query.getRange() == null || query.getRange() == Query.Range.all)) {
                    scene.distance = NumberUtils.parseInt(query.getRange().getKey(), 0);
                }
            }
            Location location = TravelOrderReviewSuccessActivity.this.locationClient.getLocation();
            if (location != null) {
                // Locale.US keeps a dot as the decimal separator, so a latitude of 31.2 and a
                // longitude of 121.5 format as "31.200000,121.500000" whatever the device locale.
                scene.latlng = String.format(Locale.US, "%f,%f", new Object[]{Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())});
            }
            Response execute = com.meituan.android.travel.retrofit.fromrequest.CollaborativeRecommendRequests.requestCollaborativeRecommend(scene.toParamMap()).execute();
            // A null response or body gives a null result, which onSuccess treats as no
            // recommendations.
            return (execute == null || execute.body() == null) ? null : ((CollaborativeRecommendEntity) execute.body()).data;
        }

        @Override
        public final void onException(Exception exception) {
            if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "cc43fc9b62b72b7b01fdb1ed82a0609b", 4611686018427387904L, new Class[]{Exception.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "cc43fc9b62b72b7b01fdb1ed82a0609b", new Class[]{Exception.class}, Void.TYPE);
                return;
            }
            super.onException(exception);
            ToastUtils.showToast(TravelOrderReviewSuccessActivity.this, exception.getMessage(), true);
        }
    }

    /**
     * Scroll listener that keeps the activity and the scroll view as explicit fields.
     */
    public static final class ExposureScrollListener implements ViewTreeObserver.OnScrollChangedListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelOrderReviewSuccessActivity this$0;
        /**
         * The success scroll view this listener is attached to; its hit rect is read on each
         * scroll.
         */
        public final ScrollView val$b;

        public ExposureScrollListener(TravelOrderReviewSuccessActivity travelOrderReviewSuccessActivity, ScrollView scrollView) {
            this.this$0 = travelOrderReviewSuccessActivity;
            this.val$b = scrollView;
        }

        /**
         * Runs on every scroll change of the success scroll view. It looks only at holders that
         * are not yet exposed, so each holder is reported at most once.
         */
        @Override
        public final void onScrollChanged() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f3eaabe14013090a4d9e1f04a913a3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f3eaabe14013090a4d9e1f04a913a3e", new Class[0], Void.TYPE);
            } else if (!CollectionUtils.isEmpty(TravelOrderReviewSuccessActivity.getFragmentHolders(this.this$0))) {
                // Report each item once, the first time it becomes visible inside the scroll view.
                for (ExposureItem fragmentHolder : (List<ExposureItem>) TravelOrderReviewSuccessActivity.getFragmentHolders(this.this$0)) {
                    // Holders that were already reported, or that have no view, are skipped.
                    if (!(fragmentHolder.isExposed() || fragmentHolder.getView() == null)) {
                        Rect visibleRect = new Rect();
                        this.val$b.getHitRect(visibleRect);
                        // getLocalVisibleRect fills the rect with the view's visible part and
                        // returns true when any of it is on screen. Only then is the event
                        // reported and the holder marked, so later scrolls ignore it.
                        if (fragmentHolder.getView().getLocalVisibleRect(visibleRect)) {
                            AnalyticsUtils.report(AnalyticsUtils.createEvent(fragmentHolder.getEventKey()), fragmentHolder.getEventInfo());
                            fragmentHolder.markExposed();
                        }
                    }
                }
            }
        }
    }
}
