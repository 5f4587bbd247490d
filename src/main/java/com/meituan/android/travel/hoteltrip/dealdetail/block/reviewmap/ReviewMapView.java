/*
 * Builds the review-and-map strip of a deal page as a horizontal LinearLayout that stays hidden
 * until the model holds data and is marked dirty. createView makes the empty container and keeps
 * an inflater. When the model's dirty flag is set, onViewReady clears it and empties the
 * container. It then inflates a review part, a divider and a map part in a 50dp row when mapTitle
 * is non-empty, or a single review part in a 44dp row otherwise. Score, comment count, map title
 * and description are then bound to whichever child views those layouts contain, and clicks on the
 * review or map part send ReviewMapPanelAction or ReviewMapAction to this view's
 * ReviewMapPresenter.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.reviewmap;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.block.reviewmap.action.ReviewMapAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.reviewmap.action.ReviewMapPanelAction;
import com.meituan.android.travel.utils.NumberUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReviewMapView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root container returned by createView. onViewReady empties it, refills it and switches its
     * visibility.
     */
    private LinearLayout contentLayout;
    /**
     * Kept from createView for inflating the review and map layouts in onViewReady, and null until
     * createView has run.
     */
    private LayoutInflater inflater;

    @Override
    public final ValueHolder createModel() {
        // Starts the block with an empty, non-null ReviewMapData and a cleared dirty flag, so
        // nothing is drawn until the presenter marks the model dirty.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1aaeefdaebe38ba86fd30a87dd99b506", 4611686018427387904L, new Class[0], ReviewMapModel.class) ? (ReviewMapModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1aaeefdaebe38ba86fd30a87dd99b506", new Class[0], ReviewMapModel.class) : new ReviewMapModel(new ReviewMapData());
    }

    public ReviewMapView(Context context) {
        super(context);
        // Apart from the PatchProxy dispatch the constructor does no setup; all views are built
        // later in createView and onViewReady.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e6e156973cab9e6c34cc25921ea89172", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e6e156973cab9e6c34cc25921ea89172", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "5a440af6c0ae7ef4579f1e497c0740fb", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "5a440af6c0ae7ef4579f1e497c0740fb", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // getContext2 supplies the context for the container, its white background and the
        // inflater.
        contentLayout = new LinearLayout(getContext2());
        contentLayout.setBackgroundColor(getContext2().getResources().getColor(R.color.trip_travel__white));
        LayoutInflater inflater = LayoutInflater.from(getContext2());
        Transformer.collectInflater("com.meituan.android.travel.hoteltrip.dealdetail.block.reviewmap.DealReviewAndMapViewLayer", inflater);
        this.inflater = inflater;
        // Starts GONE so the block takes no space until onViewReady has data to bind.
        contentLayout.setVisibility(View.GONE);
        return contentLayout;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "3966c98a3c83da299febe7a49d5a795f", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "3966c98a3c83da299febe7a49d5a795f", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, savedInstanceState, container);

        // Rebuilds only when the presenter has flagged new data. Because the flag is cleared
        // first, a later onViewReady with no new data leaves the current layout untouched.
        if (((ReviewMapModel) getModel()).dirty) {
            ((ReviewMapModel) getModel()).dirty = false;
            // The flag is already cleared, so a null value keeps the strip hidden until the flag
            // is raised again.
            if (((ReviewMapModel) getModel()).getValue() == null) { //数据还没拿到, 先不显示
                contentLayout.setVisibility(View.GONE);
            } else {
                // Old children are removed first so each rebuild starts from an empty container
                // instead of adding a second copy of the review and map parts.
                contentLayout.removeAllViews();
                contentLayout.setVisibility(View.VISIBLE);
                // The container may have no layout params yet, for example before it is added to a
                // parent. In that case MATCH_PARENT by WRAP_CONTENT params are made, and the fixed
                // height below is set on them.
                ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                View subView;
                RatingBar ratingBar;
                TextView scoreTextView;
                TextView ratioTagTextView;
                ImageView arrow;
                TextView mapTitleView;
                TextView mapDescView;
                // 有地图标题时同时展示点评和地图
                ReviewMapModel model = (ReviewMapModel) getModel();
                boolean hasAddress;
                // hasAddress is true only when a value exists and its mapTitle is non-empty. If
                // PatchProxy reports a redirect on the model, the dispatched result is used
                // instead.
                if (PatchProxy.isSupport(new Object[0], model, ReviewMapModel.changeQuickRedirect, false, "cd6a4fa0583f75d1f764c9f16d9fcc0b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    hasAddress = ((Boolean) PatchProxy.accessDispatch(new Object[0], model, ReviewMapModel.changeQuickRedirect, false, "cd6a4fa0583f75d1f764c9f16d9fcc0b", new Class[0], Boolean.TYPE)).booleanValue();
                } else {
                    hasAddress = model.getValue() != null && !TextUtils.isEmpty(model.getValue().mapTitle);
                }
                // Example: a mapTitle of "Lake hotel" gives the 50dp three-part row. A null or
                // empty mapTitle gives the 44dp review-only row.
                if (hasAddress) {
                    contentLayout.setOrientation(LinearLayout.HORIZONTAL);
                    // The row height is fixed at 50dp, converted to pixels by BaseConfig.dp2px,
                    // and applied back to the container.
                    lp.height = BaseConfig.dp2px(50);
                    contentLayout.setLayoutParams(lp);
                    // Inflated with attachToRoot false so the child itself is returned and added
                    // explicitly. subView then serves as the target for the review click listener.
                    subView = inflater.inflate(R.layout.trip_travel__hoteltrip_deal_review_style1, contentLayout, false);
                    contentLayout.addView(subView);

                    View divider;
                    // When PatchProxy reports a redirect, the divider it returns is used instead
                    // of the one built here.
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e09d1743c396441e46f806009e2e4796", 4611686018427387904L, new Class[0], View.class)) {
                        divider = (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e09d1743c396441e46f806009e2e4796", new Class[0], View.class);
                    } else {
                        divider = new View(getContext2());
                        // The divider is 1 pixel wide and 30dp tall, centred vertically in the
                        // 50dp row. It uses LinearLayout params so that gravity applies inside the
                        // LinearLayout parent.
                        LinearLayout.LayoutParams dividerLp = new LinearLayout.LayoutParams(1, BaseConfig.dp2px(30));
                        dividerLp.gravity = Gravity.CENTER_VERTICAL;
                        divider.setLayoutParams(dividerLp);
                        divider.setBackgroundColor(getContext2().getResources().getColor(R.color.trip_travel__gray1));
                    }
                    contentLayout.addView(divider);
                    View mapView = inflater.inflate(R.layout.trip_travel__hoteltrip_deal_map, contentLayout, false);
                    contentLayout.addView(mapView);
                    // Lookups go through contentLayout so an id is found in whichever inflated
                    // child holds it. An id missing from both layouts comes back null, and the
                    // null checks below allow for that.
                    ratingBar = (RatingBar) contentLayout.findViewById(R.id.rating);
                    scoreTextView = (TextView) contentLayout.findViewById(R.id.score);
                    ratioTagTextView = (TextView) contentLayout.findViewById(R.id.ratio_tag);
                    arrow = (ImageView) contentLayout.findViewById(R.id.right_arrow);
                    mapTitleView = (TextView) contentLayout.findViewById(R.id.map_title);
                    mapDescView = (TextView) contentLayout.findViewById(R.id.map_desc);

                    // Example: a score of 4.5 compares above 0.0, so the rating bar shows 4.5 and
                    // the score text is formatted from it. A score of 0 or below hides only the
                    // score text and leaves the rating bar as inflated.
                    if (NumberUtils.compare(((ReviewMapModel) getModel()).getValue().score, 0.0) > 0) {
                        if (ratingBar != null) {
                            ratingBar.setRating(((ReviewMapModel) getModel()).getValue().score);
                        }
                        if (scoreTextView != null) {
                            scoreTextView.setText(getContext2().getString(R.string.trip_travel__hoteltrip_deal_score, ((ReviewMapModel) getModel()).getValue().score));
                        }
                    } else if (scoreTextView != null) {
                        scoreTextView.setVisibility(View.GONE);
                    }
                    // Example: a commentCount of 12 fills the suffix text with 12, makes the
                    // review part clickable and shows the arrow. A count of 0 shows the
                    // no-comments text and collapses the arrow. If ratioTagTextView is missing,
                    // neither branch runs and no listener is set.
                    if (((ReviewMapModel) getModel()).getValue().commentCount > 0 && ratioTagTextView != null) {
                        ratioTagTextView.setText(getContext2().getString(R.string.trip_travel__hoteltrip_deal_review_suffix, ((ReviewMapModel) getModel()).getValue().commentCount));
                        // 点评 ViewGroup 初始化 DA
                        if (subView != null) {
                            // Attaches the click-tracking bid and tag to the review part, only
                            // when there are comments to open.
                            IcebergTracker.clickEvent(subView).bid("b_BMaOh");
                            IcebergTracker.bindTag(subView, "hotelX_dealinfo_feedback");
                            // The click goes through getReviewPresenter to
                            // ReviewMapPresenter.onEvent, which opens the review list only when
                            // its dealId is above zero.
                            subView.setOnClickListener(new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8a1b248dada1b9f65f6a75d0122c14ac", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8a1b248dada1b9f65f6a75d0122c14ac", new Class[]{View.class}, Void.TYPE);
                                        return;
                                    }
                                    ((ReviewMapPresenter) getReviewPresenter(ReviewMapView.this)).onEvent(new ReviewMapPanelAction());
                                }
                            });
                        }
                        // arrow is used without a null check, unlike the other looked-up views, so
                        // both review layouts are expected to contain right_arrow.
                        arrow.setVisibility(View.VISIBLE);
                        // The cast expects the arrow to sit in a RelativeLayout. When it has no
                        // params, WRAP_CONTENT ones are made and then sized to 6 by 10dp with a
                        // 6dp left margin.
                        RelativeLayout.LayoutParams arrowLp = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
                        if (arrowLp == null) {
                            arrowLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        arrowLp.width = DisplayUtils.dp2px(getContext2(), 6.0f);
                        arrowLp.height = DisplayUtils.dp2px(getContext2(), 10.0f);
                        arrowLp.setMargins(DisplayUtils.dp2px(getContext2(), 6.0f), 0, 0, 0);
                        arrow.setLayoutParams(arrowLp);
                    } else if (ratioTagTextView != null) {//没点评数则无法点击
                        ratioTagTextView.setText(getContext2().getString(R.string.trip_travel__feed_rating_no_comments));
                        arrow.setVisibility(View.INVISIBLE);
                        RelativeLayout.LayoutParams arrowLp = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
                        if (arrowLp == null) {
                            arrowLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        arrowLp.width = 0;
                        arrowLp.height = 0;
                        arrowLp.setMargins(0, 0, 0, 0);
                        arrow.setLayoutParams(arrowLp);
                    }

                    // mapTitle is non-empty on this branch, since hasAddress required it.
                    if (mapTitleView != null) {
                        mapTitleView.setText(((ReviewMapModel) getModel()).getValue().mapTitle);
                    }
                    if (mapDescView != null) {
                        // A null or empty description sets its view to GONE so it takes no space
                        // under the title.
                        if (!TextUtils.isEmpty(((ReviewMapModel) getModel()).getValue().mapDesc)) {
                            mapDescView.setText(((ReviewMapModel) getModel()).getValue().mapDesc);
                            mapDescView.setVisibility(View.VISIBLE);
                        } else {
                            mapDescView.setVisibility(View.GONE);
                        }
                    }

                    // 地图 DA 初始化
                    if (mapView != null) {
                        // The map part is tagged for click tracking. Its click sends
                        // ReviewMapAction, which the presenter turns into a map screen only when
                        // poiInfos is non-empty.
                        IcebergTracker.bindTag(mapView, "hotelX_dealinfo_map");
                        IcebergTracker.clickEvent(mapView).bid("b_6oDBs");
                        mapView.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c6ed035d24e402ed13c20e14670e6c08", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c6ed035d24e402ed13c20e14670e6c08", new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                ((ReviewMapPresenter) getMapPresenter(ReviewMapView.this)).onEvent(new ReviewMapAction());
                            }
                        });
                    }
                } else {
                    // Without a map title, a single review part from the second review layout
                    // fills a 44dp row with no divider or map part.
                    contentLayout.setOrientation(LinearLayout.HORIZONTAL);
                    lp.height = BaseConfig.dp2px(44);
                    contentLayout.setLayoutParams(lp);
                    // As in the map branch, attachToRoot is false and the child is added
                    // explicitly so subView can take the review click listener.
                    subView = inflater.inflate(R.layout.trip_travel__hoteltrip_deal_review_style2, contentLayout, false);
                    contentLayout.addView(subView);
                    // The same ids are looked up as in the map branch. map_title and map_desc are
                    // bound only if this layout contains them; otherwise they are null and
                    // skipped.
                    ratingBar = (RatingBar) contentLayout.findViewById(R.id.rating);
                    scoreTextView = (TextView) contentLayout.findViewById(R.id.score);
                    ratioTagTextView = (TextView) contentLayout.findViewById(R.id.ratio_tag);
                    arrow = (ImageView) contentLayout.findViewById(R.id.right_arrow);
                    mapTitleView = (TextView)contentLayout.findViewById(R.id.map_title);
                    mapDescView = (TextView)contentLayout.findViewById(R.id.map_desc);

                    // Uses the same score rule as the map branch: a positive score sets both the
                    // rating and the text, and zero or below hides only the text.
                    if (NumberUtils.compare(((ReviewMapModel) getModel()).getValue().score, 0.0) > 0) {
                        if (ratingBar != null) {
                            ratingBar.setRating(((ReviewMapModel) getModel()).getValue().score);
                        }
                        if (scoreTextView != null) {
                            scoreTextView.setText(getContext2().getString(R.string.trip_travel__hoteltrip_deal_score, ((ReviewMapModel) getModel()).getValue().score));
                        }
                    } else if (scoreTextView != null) {
                        scoreTextView.setVisibility(View.GONE);
                    }
                    // Uses the same comment rule as the map branch: a positive count enables the
                    // review click and shows a 6 by 10dp arrow, and zero shows the no-comments
                    // text with a collapsed arrow.
                    if (((ReviewMapModel) getModel()).getValue().commentCount > 0 && ratioTagTextView != null) {
                        ratioTagTextView.setText(getContext2().getString(R.string.trip_travel__hoteltrip_deal_review_suffix, ((ReviewMapModel) getModel()).getValue().commentCount));
                        // 点评 ViewGroup 初始化 DA
                        if (subView != null) {
                            IcebergTracker.clickEvent(subView).bid("b_BMaOh");
                            IcebergTracker.bindTag(subView, "hotelX_dealinfo_feedback");
                            subView.setOnClickListener(new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8a1b248dada1b9f65f6a75d0122c14ac", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8a1b248dada1b9f65f6a75d0122c14ac", new Class[]{View.class}, Void.TYPE);
                                        return;
                                    }
                                    ((ReviewMapPresenter) getReviewPresenter(ReviewMapView.this)).onEvent(new ReviewMapPanelAction());
                                }
                            });
                        }
                        arrow.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams arrowLp = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
                        if (arrowLp == null) {
                            arrowLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        arrowLp.width = DisplayUtils.dp2px(getContext2(), 6.0f);
                        arrowLp.height = DisplayUtils.dp2px(getContext2(), 10.0f);
                        arrowLp.setMargins(DisplayUtils.dp2px(getContext2(), 6.0f), 0, 0, 0);
                        arrow.setLayoutParams(arrowLp);
                    } else if (ratioTagTextView != null) {//没点评数则无法点击
                        ratioTagTextView.setText(getContext2().getString(R.string.trip_travel__feed_rating_no_comments));
                        arrow.setVisibility(View.INVISIBLE);
                        RelativeLayout.LayoutParams arrowLp = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
                        if (arrowLp == null) {
                            arrowLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        arrowLp.width = 0;
                        arrowLp.height = 0;
                        arrowLp.setMargins(0, 0, 0, 0);
                        arrow.setLayoutParams(arrowLp);
                    }

                    // On this branch mapTitle is null or empty, so a found title view receives
                    // that value as its text.
                    if (mapTitleView != null) {
                        mapTitleView.setText(((ReviewMapModel) getModel()).getValue().mapTitle);
                    }
                    // The description is shown only when non-empty, the same as in the map branch.
                    if (mapDescView != null) {
                        if (!TextUtils.isEmpty(((ReviewMapModel) getModel()).getValue().mapDesc)) {
                            mapDescView.setText(((ReviewMapModel) getModel()).getValue().mapDesc);
                            mapDescView.setVisibility(View.VISIBLE);
                        } else {
                            mapDescView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns this view's own presenter, so review clicks reach the ReviewMapPresenter whose
     * onEvent tells actions apart by their type.
     */
    public static BasePresenter getReviewPresenter(ReviewMapView view) {
        return view.getPresenter();
    }

    /**
     * Returns the same presenter as getReviewPresenter. The cast at each call site expects it to
     * be a ReviewMapPresenter.
     */
    public static BasePresenter getMapPresenter(ReviewMapView view) {
        return view.getPresenter();
    }
}
