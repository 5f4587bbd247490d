/*
 * Ripper view for the feedback block: it creates a FeedBackModel, builds one GroupDealFeedBackView
 * and redraws that widget from the model's evaluation. createView connects the widget's
 * FeedBackListener directly to FeedBackPresenter.onEvent. A title tap sends an EmptyAction, and a
 * review tap sends a PositionAction with the review id. onViewReady binds only when the presenter
 * has flagged new data, clears that flag, and then either fills the widget with the evaluation
 * summary and its first review or hides it. getLayoutId returns 0 when the model has an evaluation
 * and 8 otherwise.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.feedback;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.action.EmptyAction;
import com.meituan.android.travel.grouptour.dealdetail.action.PositionAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.NumberUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

public class FeedBackView extends BaseRipperView {

    /**
     * The widget created in createView; onViewReady writes to it, so createView must have run
     * before any bind.
     */
    private GroupDealFeedBackView feedBackView;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FeedBackView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f475ffcddb2d9c1e32c92ff9d016133c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f475ffcddb2d9c1e32c92ff9d016133c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        // Returns a FeedBackModel, which both the presenter and onViewReady rely on when they cast
        // getModel.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76b2baf6ef2bc1e16c6220780b4527a1", 4611686018427387904L, new Class[0], FeedBackModel.class) ? new FeedBackModel() : (FeedBackModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76b2baf6ef2bc1e16c6220780b4527a1", new Class[0], FeedBackModel.class);
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "68891cf35cf7a8a1068d45aa96b25f2e", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "68891cf35cf7a8a1068d45aa96b25f2e", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Each createView call builds a new widget and replaces this field, so later binds go to
        // the newest one.
        this.feedBackView = new GroupDealFeedBackView(getContext2());
        // Both callbacks cast getPresenter to FeedBackPresenter and call onEvent directly, so this
        // view only works when paired with that presenter.
        this.feedBackView.setClickListener(new GroupDealFeedBackView.FeedBackListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFeedBackClick() {
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af5f347c4988b173b9bf591a00717b0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    ((FeedBackPresenter) FeedBackView.this.getPresenter()).onEvent(new EmptyAction());
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af5f347c4988b173b9bf591a00717b0a", new Class[0], Void.TYPE);
                }
            }

            @Override
            public final void onScoreSelected(int i) {
                if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ad7ccf2662a60801b20ead2fb150bc90", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    ((FeedBackPresenter) FeedBackView.this.getPresenter()).onEvent(new PositionAction(i));
                } else {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ad7ccf2662a60801b20ead2fb150bc90", new Class[]{Integer.TYPE}, Void.TYPE);
                }
            }
        });
        return this.feedBackView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (!PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "dfc4beaf80e4cc32d1aa5581a8a1a41c", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            super.onViewReady(view, bundle, viewGroup);
            // Binding only happens when the presenter has delivered a bean since the last bind;
            // otherwise the widget keeps what it last showed.
            if (((FeedBackModel) getModel()).needsRefresh) {
                ((FeedBackModel) getModel()).needsRefresh = false;
                // The flag has already been cleared at this point, so a repeated onViewReady
                // without new data leaves the widget alone. A bean without an evaluation drops to
                // the hide step at the end.
                if (((FeedBackModel) getModel()).hasEvaluation()) {
                    this.feedBackView.setVisibility(View.VISIBLE);
                    GroupDealFeedBackView groupDealFeedBackView = this.feedBackView;
                    GroupTourDealDetailBean.EvaluationBean evaluation = ((FeedBackModel) getModel()).getValue().evaluation;
                    // Binds the evaluation summary and its first review into the view
                    if (PatchProxy.isSupport(new Object[]{evaluation}, groupDealFeedBackView, GroupDealFeedBackView.changeQuickRedirect, false, "aa7544f22c9c6d93282af0d7e2b082fa", 4611686018427387904L, new Class[]{GroupTourDealDetailBean.EvaluationBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{evaluation}, groupDealFeedBackView, GroupDealFeedBackView.changeQuickRedirect, false, "aa7544f22c9c6d93282af0d7e2b082fa", new Class[]{GroupTourDealDetailBean.EvaluationBean.class}, Void.TYPE);
                    } else if (evaluation == null) {
                        groupDealFeedBackView.setVisibility(View.GONE);
                    } else {
                        groupDealFeedBackView.setVisibility(View.VISIBLE);
                        // An empty title falls back to the default review-title string resource.
                        groupDealFeedBackView.reviewTitle.setText(!TextUtils.isEmpty(evaluation.getTitle()) ? evaluation.getTitle() : groupDealFeedBackView.getResources().getString(R.string.trip_travel__group_deal_review_title));
                        // The stars come from the score string parsed with 0 as the fallback
                        // value, while the score text shows the raw string through the score
                        // format resource.
                        groupDealFeedBackView.rating.setRating(NumberUtils.parseFloat(evaluation.getScore(), 0.0F));
                        groupDealFeedBackView.score.setText(groupDealFeedBackView.getContext().getString(R.string.trip_travel__poi_score, evaluation.getScore()));
                        groupDealFeedBackView.ratioTag.setText(groupDealFeedBackView.getContext().getString(R.string.trip_travel__group_deal_review_count, Integer.valueOf(evaluation.getEvalCount())));
                        // The review row is hidden first and shown again only when the content
                        // list has a non-null first entry, so a bean without reviews leaves no
                        // stale review from an earlier bind.
                        groupDealFeedBackView.reviewContentLayout.setVisibility(View.GONE);
                        if (!CollectionUtils.isEmpty((Collection) evaluation.getContent()) && evaluation.getContent().get(0) != null) {
                            groupDealFeedBackView.reviewContentLayout.setVisibility(View.VISIBLE);
                            // Only the first review is shown; any later entries in the list are
                            // not displayed.
                            GroupTourDealDetailBean.ContentBean contentBean = evaluation.getContent().get(0);
                            if (!TextUtils.isEmpty(contentBean.getAvatar())) {
                                // The avatar path goes through ImageUrlUtils.formatUrl before
                                // loading. An empty path uses the bundled default drawable
                                // instead, which also replaces any image from an earlier bind.
                                String avatarUrl = com.meituan.android.base.util.ImageUrlUtils.formatUrl(contentBean.getAvatar());
                                groupDealFeedBackView.feedUserAvatar.setImageUrl(avatarUrl);
                            } else {
                                groupDealFeedBackView.feedUserAvatar.setImageResource(R.drawable.trip_travel__hoteltrip_deal_comment_avatar_default);
                            }
                            groupDealFeedBackView.feedUserName.setText(contentBean.getUsername());
                            groupDealFeedBackView.feedCreatedTime.setText(contentBean.getFeedbacktime());
                            groupDealFeedBackView.feedShopPower.setRating(contentBean.getScore());
                            groupDealFeedBackView.feedContent.setText(contentBean.getComment());
                            // The listener captures this contentBean, so a tap reports this
                            // review's id through notifyContentClick and reaches FeedBackPresenter
                            // as a PositionAction.
                            groupDealFeedBackView.reviewContentLayout.setOnClickListener(ContentClickListener.create(groupDealFeedBackView, contentBean));
                        }
                    }
                    return;
                }
                // Reached when new data has no evaluation, in which case the whole widget is
                // hidden.
                this.feedBackView.setVisibility(View.GONE);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "dfc4beaf80e4cc32d1aa5581a8a1a41c", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        }
    }

    @Override
    public final int getLayoutId() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e979b50e2b409a164c62a200d0582b7a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e979b50e2b409a164c62a200d0582b7a", new Class[0], Integer.TYPE)).intValue();
        }
        // With no bean yet, hasEvaluation is false and this returns 8; with an evaluation present
        // it returns 0.
        if (!((FeedBackModel) getModel()).hasEvaluation()) {
            i = 8;
        }
        return i;
    }
}
