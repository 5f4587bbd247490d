/*
 * Configures a SectionReview widget for one poi and reports readiness through Gate. createModel
 * supplies a FeedBlockModel, createView builds the widget once, and onViewReady builds a new
 * SectionReviewPresenter only when the model is dirty and holds a poi id. Each rebuild releases
 * the previous presenter and applies fixed tag, color, text and layout settings. It can also tie
 * the container's visibility to the section, and it adds click handlers that open the poi's review
 * list only when new reviews are flagged. isReady is true only while the widget is shown.
 */
package com.meituan.android.travel.poidetail.blocks.feed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.DealDetailUtils;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewListViewModel;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.android.travel.widgets.feed.utils.ReviewNavigator;
import com.meituan.android.ugc.sectionreview.ContentStyle;
import com.meituan.android.ugc.sectionreview.SectionReview;
import com.meituan.android.ugc.sectionreview.SectionReviewConfig;
import com.meituan.android.ugc.sectionreview.SectionReviewPresenter;
import com.meituan.android.ugc.sectionreview.SectionVisibilityListener;
import com.meituan.android.ugc.sectionreview.TagColors;
import com.meituan.android.ugc.sectionreview.TagStyle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedBlockView extends BaseRipperView implements Gate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter from the last rebuild, kept so it can be released before a new one takes over
     * the same widget.
     */
    public SectionReviewPresenter sectionPresenter;
    /**
     * Created lazily by createView and reused afterwards; onViewReady binds and loads into this
     * same instance.
     */
    public SectionReview sectionReview;

    @Override
    public final ValueHolder createModel() {
        // Each block gets a fresh FeedBlockModel whose dirty flag starts true, so the first
        // onViewReady that finds a poi id builds the section.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90582f33510ea99606bce56a5f71ca69", 4611686018427387904L, new Class[0], FeedBlockModel.class) ? (FeedBlockModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90582f33510ea99606bce56a5f71ca69", new Class[0], FeedBlockModel.class) : new FeedBlockModel();
    }

    public FeedBlockView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9d0761d274b75b06ea75c2021d04d375", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9d0761d274b75b06ea75c2021d04d375", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{bundle, container}, this, changeQuickRedirect, false, "6c71dbff6e91991fe440f381152b91fb", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, container}, this, changeQuickRedirect, false, "6c71dbff6e91991fe440f381152b91fb", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Builds the widget only once; if there is no context yet, nothing is created and null is
        // returned.
        if (this.sectionReview == null && getContext() != null) {
            this.sectionReview = new SectionReview(getContext());
            View sectionReview = this.sectionReview;
            // Adds a 10 dp top inset, converted to pixels by dp2px.
            sectionReview.setPadding(0, BaseConfig.dp2px(10), 0, 0);
        }
        return this.sectionReview;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, container}, this, changeQuickRedirect, false, "cfea7be49fe524d039d39d6da28c0c70", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, container}, this, changeQuickRedirect, false, "cfea7be49fe524d039d39d6da28c0c70", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, container);
        FeedBlockModel model = (FeedBlockModel) getModel();
        // Without a model there is nothing to bind, and the method ends after the base call.
        if (model != null) {
            Long poiId = model.getValue();
            // Rebuilds only when something changed and the id is known. For example, if dirty is
            // true but the value is still null, dirty stays set and the build happens on a later
            // call once the refresh key delivers an id.
            if (model.dirty && poiId != null) {
                // Cleared before building, so later calls skip the rebuild until a subscription or
                // setValue marks the model dirty again.
                model.dirty = false;
                if (this.sectionPresenter != null) {
                    // Releases the old presenter first so two presenters never drive the shared
                    // widget.
                    this.sectionPresenter.release();
                }
                // Binds the widget to this poi id before the presenter for it is configured.
                DealDetailUtils.bindSectionReview(this.sectionReview, poiId.longValue(), 0);
                // Tag style: enabled, text size 17, corners of 6 dp converted to pixels.
                TagStyle.Builder borderBuilder = new TagStyle.Builder();
                borderBuilder.style.enabled = true;
                borderBuilder.style.textSize = 17.0f;
                borderBuilder.style.cornerRadius = BaseConfig.dp2px(6);
                TagStyle border = borderBuilder.style;
                // Tag colors: the border and background come from two orange color resources
                // resolved against the current context.
                int borderColor = ContextCompat.getColor(getContext(), R.color.trip_travel__orange4);
                int backgroundColor = ContextCompat.getColor(getContext(), R.color.trip_travel__orange8);
                TagColors.Builder backgroundBuilder = new TagColors.Builder();
                backgroundBuilder.colors.backgroundColor = backgroundColor;
                backgroundBuilder.colors.borderColor = borderColor;
                TagColors background = backgroundBuilder.colors;
                int textColor = ContextCompat.getColor(getContext(), R.color.trip_travel__grey32);
                // Review text: not bold, grey, size 12, with 12 dp line spacing.
                ContentStyle.Builder styleBuilder = new ContentStyle.Builder().setBold(false);
                styleBuilder.style.textColor = textColor;
                styleBuilder.style.textSize = 12.0f;
                styleBuilder.style.lineSpacing = BaseConfig.dp2px(12);
                ContentStyle textStyle = styleBuilder.style;
                // Section layout: title, tags, images, time and the more entry are shown; divider,
                // score, avatar and reply are hidden.
                SectionReviewConfig.Builder configBuilder = new SectionReviewConfig.Builder();
                configBuilder.config.showTitle = true;
                configBuilder.config.showDivider = false;
                SectionReviewConfig.Builder configuredBuilder = configBuilder.setShowScore(false).setShowAvatar(false).setShowTags(true);
                configuredBuilder.config.showImages = true;
                configuredBuilder.config.showReply = false;
                configuredBuilder.config.showTime = true;
                configuredBuilder.config.showMore = true;
                configuredBuilder.config.tagStyle = border;
                configuredBuilder.config.tagColors = background;
                SectionReviewConfig config = configuredBuilder.setContentStyle(textStyle).config;
                // The builder takes the poi id as a string and the shared widget, with a max count
                // of 2 and the config assembled above.
                SectionReviewPresenter.Builder builder = new SectionReviewPresenter.Builder(getContext(), 0, String.valueOf(poiId), this.sectionReview).setMaxCount(2).setConfig(config);
                // Only a presenter created with reviewEnabled links the container passed to
                // onViewReady to the section's visibility; otherwise this code leaves the
                // container's visibility alone.
                if (((FeedBlockPresenter) getPresenter()).reviewEnabled) {
                    // Show or hide the whole container together with the section
                    builder.setVisibilityListener(new SectionVisibilityListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public final void onShow() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bd01d629689656d06ef25088206329e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bd01d629689656d06ef25088206329e", new Class[0], Void.TYPE);
                            } else {
                                container.setVisibility(View.VISIBLE);
                            }
                        }

                        public final void onHide() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "296c9f867fc778209c18f5cfc4a39685", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "296c9f867fc778209c18f5cfc4a39685", new Class[0], Void.TYPE);
                            } else {
                                // The whole container stops taking up space.
                                container.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                // Uses only the first feed entry; it stays null when reviewData is null or its
                // poiFeedbackList is empty.
                FatherReviewListViewModel.PoiFeedListData firstFeed = null;
                if (!(model.reviewData == null || ListUtils.isEmpty(model.reviewData.poiFeedbackList))) {
                    firstFeed = model.reviewData.poiFeedbackList.get(0);
                }
                // Handlers are added when the first entry reports newReviewCount or the new-review
                // key delivered true. For example, an empty list with hasNewReview false leaves
                // both listeners unset.
                if ((firstFeed != null && firstFeed.newReviewCount) || model.hasNewReview) {
                    // Opens the review list for this poi, the same target as the item click below.
                    SectionReviewPresenter.OnMoreClickListener moreClickListener = new SectionReviewPresenter.OnMoreClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public final void onMoreClick() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "870529bf929c00e4297f7efa70e3850a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "870529bf929c00e4297f7efa70e3850a", new Class[0], Void.TYPE);
                            } else {
                                ReviewNavigator.openPoiReviewList(FeedBlockView.this.getContext(), poiId, 0);
                            }
                        }
                    };
                    // If PatchProxy intercepts the builder's setter, the call goes there;
                    // otherwise the listener is attached straight to the builder's presenter
                    // through the static setter.
                    if (PatchProxy.isSupport(new Object[]{moreClickListener}, builder, SectionReviewPresenter.Builder.changeQuickRedirect, false, "b5686c9fc9e1986706e48dac148e3c7e", 4611686018427387904L, new Class[]{SectionReviewPresenter.OnMoreClickListener.class}, SectionReviewPresenter.Builder.class)) {
                        PatchProxy.accessDispatch(new Object[]{moreClickListener}, builder, SectionReviewPresenter.Builder.changeQuickRedirect, false, "b5686c9fc9e1986706e48dac148e3c7e", new Class[]{SectionReviewPresenter.OnMoreClickListener.class}, SectionReviewPresenter.Builder.class);
                    } else {
                        SectionReviewPresenter.setMoreClickListener(builder.presenter, moreClickListener);
                    }
                    SectionReviewPresenter.OnItemClickListener clickListener = new SectionReviewPresenter.OnItemClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Every item click opens the same review list; the str and type arguments
                        // are not used.
                        public final void onItemClick(String str, int type) {
                            if (PatchProxy.isSupport(new Object[]{str, new Integer(type)}, this, changeQuickRedirect, false, "f1e1124fd68b883ee95791deda210f83", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{str, new Integer(type)}, this, changeQuickRedirect, false, "f1e1124fd68b883ee95791deda210f83", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                ReviewNavigator.openPoiReviewList(FeedBlockView.this.getContext(), poiId, 0);
                            }
                        }
                    };
                    // Same dispatch-or-direct pattern as for the more listener.
                    if (PatchProxy.isSupport(new Object[]{clickListener}, builder, SectionReviewPresenter.Builder.changeQuickRedirect, false, "ea877ddac28cd184c0bce307f943c4a2", 4611686018427387904L, new Class[]{SectionReviewPresenter.OnItemClickListener.class}, SectionReviewPresenter.Builder.class)) {
                        PatchProxy.accessDispatch(new Object[]{clickListener}, builder, SectionReviewPresenter.Builder.changeQuickRedirect, false, "ea877ddac28cd184c0bce307f943c4a2", new Class[]{SectionReviewPresenter.OnItemClickListener.class}, SectionReviewPresenter.Builder.class);
                    } else {
                        SectionReviewPresenter.setItemClickListener(builder.presenter, clickListener);
                    }
                }
                // Keeps the new presenter so the next rebuild can release it, then starts its
                // load.
                this.sectionPresenter = builder.presenter;
                this.sectionPresenter.load();
            }
        }
    }

    @Override
    public final boolean isReady() {
        // Returns false when no widget exists; otherwise View.isShown is true only if the widget
        // and all its ancestors are visible.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d15a68d460fd78f83ecd9fee5a5b6c42", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d15a68d460fd78f83ecd9fee5a5b6c42", new Class[0], Boolean.TYPE)).booleanValue() : this.sectionReview != null ? this.sectionReview.isShown() : false;
    }
}
