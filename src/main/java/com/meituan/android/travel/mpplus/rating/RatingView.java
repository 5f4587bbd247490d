/*
 * Renders a deal's rating summary from the CommentBlockBean held in its CommentBlockModel: a star
 * bar, a formatted score, a comment-count label and an arrow. createView inflates the layout and
 * caches the child views. onViewReady reads the model and sets text and visibility, and onClick
 * forwards a RatingEvent to RatingPresenter. The cached fields stay null until createView runs, so
 * onViewReady and setArrowVisibility depend on it being called first. RatingPresenter.pushComment
 * fills the model.
 */
package com.meituan.android.travel.mpplus.rating;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.mpplus.comment.CommentBlockModel;
import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RatingView extends BaseRipperView  implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated root; it is also the click target, and onViewReady registers it only when the
     * comment count is positive.
     */
    private View rootView;
    private RatingBar ratingBar;
    private TextView scoreView;
    private TextView ratioTagView;
    private ImageView arrowView;
    private ImageView smileView;

    /**
     * RatingPresenter.pushComment, onViewReady and onClick all cast getModel() to
     * CommentBlockModel, so this type must match those casts.
     */
    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c092ca7a8c0f30d6e79fdca42dddef15", 4611686018427387904L, new Class[0], CommentBlockModel.class)) {
            return (CommentBlockModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c092ca7a8c0f30d6e79fdca42dddef15", new Class[0], CommentBlockModel.class);
        }
        return new CommentBlockModel();
    }

    public RatingView(final Context context) {
        super(context);
        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fd5462fd7b35a76fe46d8b240c4dde8d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fd5462fd7b35a76fe46d8b240c4dde8d", new Class[]{Context.class}, Void.TYPE);
        }
    }


    @Override
    public final View createView(Bundle state, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{state, container}, this, changeQuickRedirect, false, "c1081e716f5da6d79735f42b6ef0ef80", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{state, container}, this, changeQuickRedirect, false, "c1081e716f5da6d79735f42b6ef0ef80", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // With attachToRoot false and a non-null container, the inflater gives rootView layout
        // params generated by the container, and the margin check below relies on them; with a
        // null container the params are null and the margin is skipped.
        rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__feed_rating_layout, container, false);
        ratingBar = (RatingBar) rootView.findViewById(R.id.rating);
        scoreView = (TextView) rootView.findViewById(R.id.score);
        ratioTagView = (TextView) rootView.findViewById(R.id.ratio_tag);
        arrowView = (ImageView) rootView.findViewById(R.id.right_arrow);
        smileView = (ImageView) rootView.findViewById(R.id.smile);

        // Adds a 10dp top margin only when the params support margins.
        if (rootView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            lp.topMargin = BaseConfig.dp2px(10);
            rootView.setLayoutParams(lp);
        }

        return rootView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup group) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, group}, this, changeQuickRedirect, false, "3631babe2d9c6d1696bd1523c6dfadbb", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, group}, this, changeQuickRedirect, false, "3631babe2d9c6d1696bd1523c6dfadbb", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {

            final CommentBlockBean commentBlockBean = ((CommentBlockModel) getModel()).getValue();
            // With no bean the whole block is hidden and no child view is touched.
            if (commentBlockBean == null) {
                rootView.setVisibility(View.GONE);
            } else {

                int commentCount = commentBlockBean.totalCount;
                double score = commentBlockBean.score;
                // Fallback label used when there are no comments; if the resource is empty, the
                // label is hidden instead.
                final String noJoinScore
                        = getContext2().getString(R.string.trip_travel__feed_rating_no_comments);

                // Positive-score path. For example, a score of 4.56 is passed to the bar as 4.56f,
                // and scoreView reads "4.6" plus its suffix, because %.1f rounds to one decimal.
                if (score > 0) {
                    rootView.setVisibility(View.VISIBLE);
                    ratingBar.setVisibility(View.VISIBLE);
                    ratioTagView.setVisibility(View.VISIBLE);
                    ratingBar.setRating((float) score);
                    smileView.setVisibility(View.GONE);
                    scoreView.getPaint().setTypeface(
                            Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
                    scoreView.setText(String.format("%.1f分", score));

                    // With 128 comments the label reads "128" plus its suffix, the arrow shows and
                    // the root becomes clickable; with zero comments the label falls back and the
                    // arrow hides.
                    if (commentCount > 0) {
                        //display number of comments with right arrow.
                        ratioTagView.setText(String.format("%d条评价", commentCount));
                        setArrowVisibility(View.VISIBLE);
                        rootView.setOnClickListener(this);
                    } else {
                        if (!TextUtils.isEmpty(noJoinScore)) {
                            ratioTagView.setText(noJoinScore);
                        } else {
                            ratioTagView.setVisibility(View.GONE);
                        }

                        setArrowVisibility(View.GONE);
                    }

                } else {
                    // For a zero or negative score the root is hidden, while the no-score text,
                    // bar, smile, label, arrow and click listener are still set below.
                    rootView.setVisibility(View.GONE);
                    scoreView.setText(R.string.trip_travel__feed_rating_no_score);
                    ratingBar.setVisibility(View.GONE);
                    smileView.setVisibility(View.GONE);

                    // Same label rule as the positive path, but here ratioTagView is made visible
                    // only in this branch, because this path never showed it earlier.
                    if (commentCount > 0) {
                        //display number of comments with right arrow
                        ratioTagView.setText(String.format("%d条评价", commentCount));
                        ratioTagView.setVisibility(View.VISIBLE);
                        rootView.setOnClickListener(this);
                        setArrowVisibility(View.VISIBLE);
                    } else {
                        if (!TextUtils.isEmpty(noJoinScore)) {
                            ratioTagView.setText(noJoinScore);
                        } else {
                            ratioTagView.setVisibility(View.GONE);
                        }

                        setArrowVisibility(View.GONE);
                    }

                }

            }
        }
    }


    /**
     * Requires createView to have run, since arrowView is assigned there.
     */
    public final void setArrowVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, false, "7766e75365cde9f78d2ef909018a6080", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, false, "7766e75365cde9f78d2ef909018a6080", new Class[]{int.class}, Void.TYPE);
        } else {
            arrowView.setVisibility(visibility);
        }
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "349b9721e6ba672a584d5783cd2cedd4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "349b9721e6ba672a584d5783cd2cedd4", new Class[]{View.class}, Void.TYPE);
        } else {
            final CommentBlockBean commentBlockBean = ((CommentBlockModel) getModel()).getValue();
            // Forwards only when the model holds a bean with a positive id; the presenter then
            // also needs a stored deal before anything happens.
            if (commentBlockBean != null && commentBlockBean.id > 0) {
                ((RatingPresenter) getPresenter()).onEvent(new RatingEvent());
            }
        }
    }

}
