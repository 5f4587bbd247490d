/*
 * Shows a rating summary made of a star bar, a formatted score, a smile icon, a review-count tag
 * and a right arrow. It is filled from either a comment block or POI rating data. Data arrives
 * through setPoiRatingData, bindCommentBlock, or attachSource; attachSource registers a weakly
 * held listener on the source, which later calls bindCommentBlock or refresh. Every non-null path
 * ends in updateView, which picks the score and fallback label by mode and decides which child
 * views show. The row only gets a click listener once a comment block with a positive totalCount
 * has been rendered.
 */
package com.meituan.android.travel.widgets.feed.block;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dianping.feed.common.DataRequestService;
import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.android.travel.widgets.feed.report.ReviewClickReporter;
import com.meituan.android.travel.widgets.feed.utils.ReviewNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class TravelFeedRatingView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View root;
    private RatingBar ratingBar;
    private TextView scoreText;
    private TextView ratioTag;
    private ImageView arrowImage;
    private ImageView smileImage;
    // -1 until set; 1 once attached to a data source, 0 uses the POI rating data
    private int mode;
    /**
     * When true, the smile icon stays hidden even with a positive score. It is read only during
     * updateView, so it takes effect on the next render or refresh.
     */
    public boolean smileHidden;
    /**
     * Consulted only in mode 0: its score becomes the displayed rating, and state 2 with no
     * reviews selects the fixed label.
     */
    private PoiRatingData poiRatingData;
    /**
     * Supplies totalCount in every mode, the score in modes 1 and 2, and the id used by onClick.
     * It stays null until bindCommentBlock receives a non-null block.
     */
    private CommentBlockBean commentBlock;
    /**
     * Created once in the constructor, so every attachSource registers the same listener instance.
     */
    private WeakRatingListener listener;

    /**
     * Re-renders from the current fields without changing them; this is what status callbacks from
     * the data source trigger.
     */
    public static void refresh(TravelFeedRatingView feedRatingView) {
        if (PatchProxy.isSupport(new Object[0], feedRatingView, changeQuickRedirect, false, "cbbf76419d7eee4dbd6f6d0532b90e64", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], feedRatingView, changeQuickRedirect, false, "cbbf76419d7eee4dbd6f6d0532b90e64", new Class[0], Void.TYPE);
        } else {
            feedRatingView.updateView();
        }
    }

    /**
     * A null block hides the whole view and keeps the previously bound block. A non-null block
     * replaces it and re-renders, and the re-render also makes the view visible again.
     */
    public static void bindCommentBlock(TravelFeedRatingView ratingView, CommentBlockBean commentBlock) {
        if (PatchProxy.isSupport(new Object[]{commentBlock}, ratingView, changeQuickRedirect, false, "3cf6a02d1f7f8f71c302853a5c95c5be", 4611686018427387904L, new Class[]{CommentBlockBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentBlock}, ratingView, changeQuickRedirect, false, "3cf6a02d1f7f8f71c302853a5c95c5be", new Class[]{CommentBlockBean.class}, Void.TYPE);
        } else if (commentBlock == null) {
            ratingView.setVisibility(View.GONE);
        } else {
            ratingView.commentBlock = commentBlock;
            ratingView.updateView();
        }
    }

    /**
     * The one- and two-argument constructors delegate down to the three-argument one, so all setup
     * runs there before their own PatchProxy checks.
     */
    public TravelFeedRatingView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "047c61638371a4d4c0748c38b8a685bb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "047c61638371a4d4c0748c38b8a685bb", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelFeedRatingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "546f7ff6a8b929b135b6d3249db6ce11", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "546f7ff6a8b929b135b6d3249db6ce11", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelFeedRatingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "47a7b6f3cb94ebed92849ecae0e25592", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "47a7b6f3cb94ebed92849ecae0e25592", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // mode starts at -1. In that mode updateView finds no score and no fallback label, so it
        // renders the no-score state.
        this.mode = -1;
        this.smileHidden = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c614f1cd4241e5eb0154dcd6328395d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c614f1cd4241e5eb0154dcd6328395d5", new Class[0], Void.TYPE);
            return;
        }
        try {
            // In edit mode (layout preview) nothing is inflated, so the child view fields stay
            // null there.
            if (!isInEditMode()) {
                this.poiRatingData = null;
                this.commentBlock = null;
                this.listener = new WeakRatingListener(new WeakReference<>(this));
                // Inflating with this view as parent attaches the layout's children to this
                // LinearLayout and returns this view, so the lookups below search those children.
                this.root = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__feed_rating_layout, this);
                if (this.root == null) {
                    throw new NullPointerException("PoiAddressBlock root can not been null");
                }
                this.ratingBar = (RatingBar) this.root.findViewById(R.id.rating);
                this.scoreText = (TextView) this.root.findViewById(R.id.score);
                this.ratioTag = (TextView) this.root.findViewById(R.id.ratio_tag);
                this.arrowImage = (ImageView) this.root.findViewById(R.id.right_arrow);
                this.smileImage = (ImageView) this.root.findViewById(R.id.smile);
            }
        } catch (Exception e) {
            // Any exception during setup is printed and swallowed, so construction itself does not
            // throw.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f6daa20f6fdf0a85dc129476ef897df6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f6daa20f6fdf0a85dc129476ef897df6", new Class[]{View.class}, Void.TYPE);
        } else if (this.commentBlock != null && this.commentBlock.id > 0) {
            // Acts only when a block with a positive id is bound. The click is reported before
            // navigation, and both calls receive the current mode along with the id.
            ReviewClickReporter.reportCommentItemClick(this.mode, this.commentBlock.id);
            ReviewNavigator.openReviewList(getContext(), this.commentBlock.id, this.mode);
        }
    }

    public final void attachSource(DataRequestService dataSource, int i) {
        if (PatchProxy.isSupport(new Object[]{dataSource, new Integer(1)}, this, changeQuickRedirect, false, "a1ca5d26e91a31a582d628661699458f", 4611686018427387904L, new Class[]{DataRequestService.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataSource, new Integer(1)}, this, changeQuickRedirect, false, "a1ca5d26e91a31a582d628661699458f", new Class[]{DataRequestService.class, Integer.TYPE}, Void.TYPE);
        } else if (dataSource != null) {
            this.mode = 1;
            // A null source is ignored and mode keeps its value. The listener is registered before
            // requestData(0), so a result delivered by that request can reach this view.
            if (dataSource instanceof BlockListenerHost) {
                ((BlockListenerHost) dataSource).setListener(this.listener);
            }
            dataSource.requestData(0);
        }
    }

    public void setPoiRatingData(PoiRatingData poiRatingData) {
        if (PatchProxy.isSupport(new Object[]{poiRatingData}, this, changeQuickRedirect, false, "68aa74032dcd3e408bb62a77fb7934a6", 4611686018427387904L, new Class[]{PoiRatingData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiRatingData}, this, changeQuickRedirect, false, "68aa74032dcd3e408bb62a77fb7934a6", new Class[]{PoiRatingData.class}, Void.TYPE);
            return;
        }
        // Replaces the POI data and re-renders immediately; the value only affects the display
        // when mode is 0.
        this.poiRatingData = poiRatingData;
        updateView();
    }

    private void updateView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55940a308991de1c8619dffd782fa35e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55940a308991de1c8619dffd782fa35e", new Class[0], Void.TYPE);
            return;
        }
        // str is the fallback tag label used when there are no reviews, i is the review count and
        // d is the score; they start as null, 0 and 0.0.
        String str = null;
        int i = 0;
        double d = 0.0d;
        if (this.commentBlock != null) {
            i = this.commentBlock.totalCount;
        }
        // Modes 1 and 2 take the score from the comment block and use the no-comments string as
        // the fallback label. Mode 0 takes the score from the POI data. Any other mode leaves d at
        // 0 and str null.
        if (this.mode == 1 || this.mode == 2) {
            if (this.commentBlock != null) {
                d = this.commentBlock.score;
            }
            str = getContext().getString(R.string.trip_travel__feed_rating_no_comments);
        } else if (this.mode == 0) {
            // The fixed label is chosen only when there are no reviews and the POI data has state
            // 2.
            if (i == 0 && this.poiRatingData != null && this.poiRatingData.state == 2) {
                str = "同行参考评分";
            }
            if (this.poiRatingData != null) {
                d = (double) this.poiRatingData.score;
            }
        }
        // A positive score selects the star branch; zero or a negative value falls through to the
        // no-score branch below.
        if (d > 0.0d) {
            // Showing
            // the view here undoes the hide done by bindCommentBlock(null).
            setVisibility(View.VISIBLE);
            this.ratingBar.setVisibility(View.VISIBLE);
            this.ratioTag.setVisibility(View.VISIBLE);
            // RatingBar takes a float, so the double score is narrowed here.
            this.ratingBar.setRating((float) d);
            if (!this.smileHidden) {
                this.smileImage.setVisibility(View.VISIBLE);
            } else {
                this.smileImage.setVisibility(View.GONE);
            }
            this.scoreText.getPaint();
            // Example: mode 1 with a block of score 4.5 and totalCount 12 gives 4.5 stars, text
            // "4.5分" and tag "12条评价", shows the arrow and makes the row clickable.
            this.scoreText.setText(String.format("%.1f分", new Object[]{Double.valueOf(d)}));
            // Tag priority is a positive count first, then a non-empty fallback label, otherwise
            // the tag is hidden. The arrow (0 is VISIBLE, 8 is GONE) shows only with a count,
            // which is also the only case that attaches the click listener.
            if (i > 0) {
                this.ratioTag.setText(String.format("%d条评价", new Object[]{Integer.valueOf(i)}));
                setArrowVisibility(0);
                this.root.setOnClickListener(this);
                return;
            } else if (TextUtils.isEmpty(str)) {
                this.ratioTag.setVisibility(View.GONE);
                setArrowVisibility(8);
                return;
            } else {
                this.ratioTag.setText(str);
                setArrowVisibility(8);
                return;
            }
        }
        // No-score branch: the view still shows, with the no-score text and no stars or smile.
        // Example: mode 0, no block, and POI data with score 0 and state 2 give i 0 and the fixed
        // label, so the tag text becomes that label and the arrow is hidden.
        setVisibility(View.VISIBLE);
        this.scoreText.setText(R.string.trip_travel__feed_rating_no_score);
        this.ratingBar.setVisibility(View.GONE);
        this.smileImage.setVisibility(View.GONE);
        // Same tag priority as the star branch: count first, then fallback label, otherwise the
        // tag is hidden.
        if (i > 0) {
            this.ratioTag.setText(String.format("%d条评价", new Object[]{Integer.valueOf(i)}));
            this.ratioTag.setVisibility(View.VISIBLE);
            this.root.setOnClickListener(this);
            setArrowVisibility(0);
        } else if (TextUtils.isEmpty(str)) {
            this.ratioTag.setVisibility(View.GONE);
            setArrowVisibility(8);
        } else {
            this.ratioTag.setText(str);
            setArrowVisibility(8);
        }
    }

    /**
     * Takes a raw View visibility constant and applies it to the arrow alone.
     */
    public void setArrowVisibility(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7e425d954d7be89601e17271cf61906a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7e425d954d7be89601e17271cf61906a", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.arrowImage.setVisibility(i);
        }
    }

    /**
     * Holder for POI rating input: score becomes the star value when positive, and state 2 enables
     * the fixed label when there are no reviews.
     */
    public static class PoiRatingData {
        public float score;
        public int state;
    }

    // Holds the view weakly so the data source does not keep it alive
    private static final class WeakRatingListener implements BlockListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<TravelFeedRatingView> viewRef;

        public WeakRatingListener(WeakReference<TravelFeedRatingView> weakReference) {
            if (PatchProxy.isSupport(new Object[]{weakReference}, this, changeQuickRedirect, false, "43c5dc6991bacd76dfbea2264a963ff6", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{weakReference}, this, changeQuickRedirect, false, "43c5dc6991bacd76dfbea2264a963ff6", new Class[]{WeakReference.class}, Void.TYPE);
            } else {
                // Keeps only the weak reference, so the data source holding this listener does not
                // keep the view alive.
                this.viewRef = weakReference;
            }
        }

        @Override
        public final void onCommentBlockChanged(CommentBlockBean commentBlockBean) {
            if (PatchProxy.isSupport(new Object[]{commentBlockBean}, this, changeQuickRedirect, false, "752e6a6b367d979667d40f5a0866c3f5", 4611686018427387904L, new Class[]{CommentBlockBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{commentBlockBean}, this, changeQuickRedirect, false, "752e6a6b367d979667d40f5a0866c3f5", new Class[]{CommentBlockBean.class}, Void.TYPE);
                return;
            }
            // The referent may already have been collected, in which case the new block is dropped
            // without error.
            TravelFeedRatingView travelFeedRatingView = this.viewRef != null ? this.viewRef.get() : null;
            if (travelFeedRatingView != null) {
                TravelFeedRatingView.bindCommentBlock(travelFeedRatingView, commentBlockBean);
            }
        }

        @Override
        public final void onStatusChanged(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "51cff5d775f9350d2400193a47fd74ee", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "51cff5d775f9350d2400193a47fd74ee", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            // The status code is not inspected; any status change simply re-renders the view if it
            // is still alive.
            TravelFeedRatingView travelFeedRatingView = this.viewRef != null ? this.viewRef.get() : null;
            if (travelFeedRatingView != null) {
                TravelFeedRatingView.refresh(travelFeedRatingView);
            }
        }
    }
}
