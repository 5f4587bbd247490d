/*
 * Renders the comment block of the page: a review count, up to two lines of tags, at most two feed
 * items and a footer link to the full review list. createView inflates the layout and configures
 * the feed adapter. onViewReady then does one of two things: it binds the CommentBlockBean held in
 * the CommentBlockModel, or, once the presenter has marked the model blockLoaded, it only reloads
 * the account and refreshes the adapter. Tag, footer, photo and video taps come back through small
 * listener objects into the static methods here, which read the model again and open the review
 * list, album or video player.
 */
package com.meituan.android.travel.mpplus.comment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dianping.archive.DPObject;
import com.dianping.feed.adapter.AbstractFeedListAdapter;
import com.dianping.feed.adapter.FeedListAdapter;
import com.dianping.feed.album.PhotoAlbumLauncher;
import com.dianping.feed.common.FeedUserProvider;
import com.dianping.feed.model.FeedItemModel;
import com.dianping.feed.model.FeedPhotoModel;
import com.dianping.feed.widget.FeedItemStyle;
import com.dianping.feed.widget.FeedListStyle;
import com.dianping.imagemanager.utils.ImageManagerInitializer;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.android.travel.widgets.feed.request.ReviewFavorRequest;
import com.meituan.android.travel.widgets.feed.utils.ReviewNavigator;
import com.meituan.android.travel.widgets.feed.view.CommentTagAdapter;
import com.meituan.android.travel.widgets.feed.view.FlowLayout;
import com.meituan.android.travel.widgets.feed.view.TagFlowLayout;
import com.meituan.android.videolib.VideoLibConfig;
import com.meituan.android.videolib.VideoPlayerLauncher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;
import com.sankuai.meituan.videopick.utils.VideoPathUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * 评论详情Block的RipperView
 *
 */
public class CommentBlockView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View container;
    private TextView titleCountView;
    private TagFlowLayout tagLayout;
    private TextView navigateTitle;
    private View footer;
    private RecyclerView commentsList;
    private FeedListAdapter adapter;
    /**
     * Passed to ReviewNavigator.openReviewList on tag clicks; set to 1 in the constructor and not
     * changed elsewhere in this class.
     */
    private int sourceType;
    /**
     * Supplies the current user's id, name and avatar to the feed adapter; created in the
     * constructor and handed to the adapter in createView.
     */
    private FeedUserProvider userInfo;

    public CommentBlockView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "816c458b80b93edcaa781699428277fa", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "816c458b80b93edcaa781699428277fa", new Class[]{Context.class}, Void.TYPE);
            // When the constructor is redirected through PatchProxy it returns here, so the
            // assignments and image manager setup below are skipped, leaving sourceType at 0 and
            // userInfo null.
            return;
        }
        this.sourceType = 1;
        this.userInfo = new CommentUserProvider();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6031c2955ebc139973f10e5c2f9d18f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6031c2955ebc139973f10e5c2f9d18f8", new Class[0], Void.TYPE);
        } else {
            // Initializes the image manager with this view's context before any view is created,
            // behind its own PatchProxy check.
            new ImageManagerInitializer(getContext2()).init();
        }
    }

    @Override
    public final ValueHolder createModel() {
        // Builds a fresh CommentBlockModel unless PatchProxy redirects the call; every other
        // method casts getModel() to CommentBlockModel, so the type returned here must stay that
        // class.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d83e3190772b0cce4c1df83644c78862", 4611686018427387904L, new Class[0], CommentBlockModel.class) ? (CommentBlockModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d83e3190772b0cce4c1df83644c78862", new Class[0], CommentBlockModel.class) : new CommentBlockModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "6317bab9842ded6ee397c64d257ecee4", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "6317bab9842ded6ee397c64d257ecee4", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the container is not added to viewGroup here; it is
        // returned at the end of this method.
        this.container = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__mpplus_comment_block, viewGroup, false);
        this.titleCountView = (TextView) this.container.findViewById(R.id.titleCount);
        this.tagLayout = (TagFlowLayout) this.container.findViewById(R.id.tags);
        // Caps the tag flow at two lines; a tag click goes through TagClickListener to the static
        // onTagClick.
        this.tagLayout.setNumLine(2);
        this.tagLayout.setOnTagClickListener(TagClickListener.create(this));
        this.navigateTitle = (TextView) this.container.findViewById(R.id.navigate_title);
        this.footer = this.container.findViewById(R.id.footer);
        // Footer clicks are delivered through CommentClickListener; the footer's visibility and
        // text are decided in onViewReady.
        this.footer.setOnClickListener(CommentClickListener.create(this));
        this.commentsList = (RecyclerView) this.container.findViewById(R.id.comments);
        this.commentsList.setHasFixedSize(false);
        // hasFixedSize is false because the item count changes with each bind, and nested
        // scrolling is turned off so the list does not run its own nested scroll inside the
        // enclosing page.
        this.commentsList.setNestedScrollingEnabled(false);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0bc8393f9456dca63b80966ce0997a5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0bc8393f9456dca63b80966ce0997a5c", new Class[0], Void.TYPE);
        } else {
            // Adapter setup sits behind its own PatchProxy check; the normal path hides shop info,
            // recommendations and dividers.
            this.adapter = new FeedListAdapter(1);
            this.adapter.setShowShopInfo(false);
            this.adapter.setShowRecommend(false);
            this.adapter.setShowDivider(false);
            // The favor request holds the context only through a WeakReference, so this request
            // does not keep the context reachable by itself.
            ReviewFavorRequest reviewFavorRequest = new ReviewFavorRequest(new WeakReference<>(getContext2()));
            this.adapter.setFavorService(reviewFavorRequest);
            ((AbstractFeedListAdapter) this.adapter).photoClickListener = CommentPhotoClickListener.create(this);
            // The recording directory is set on the shared VideoLibConfig instance, at the
            // "/videorecord" path resolved by VideoPathUtils, before the video listener is
            // attached.
            VideoLibConfig.getInstance().setRecordDirectory(VideoPathUtils.getVideoDir(getContext2(), "/videorecord"));
            ((AbstractFeedListAdapter) this.adapter).videoClickListener = CommentGridPhotoListener.create(this);
            this.adapter.setUserProvider(this.userInfo);
            this.adapter.setContext(getContext2());
            // Items show user info and full content with no folding: Integer.MAX_VALUE line limits
            // and FoldMode.NONE apply to both content and replies, while shop name,
            // recommendation, tags and photo count are hidden.
            FeedItemStyle itemStyle = new FeedItemStyle.Builder().showUserInfo(true).showShopName(false).showContent(true).showRecommend(false)
                    .showTags(false).showPhotoCount(false).contentMaxLines(Integer.MAX_VALUE).contentFoldMode(FeedItemStyle.FoldMode.NONE).replyMaxLines(Integer.MAX_VALUE)
                    .replyFoldMode(FeedItemStyle.FoldMode.NONE).style;
            // The list shows at most two items and three photos, with no built-in "more" link; the
            // footer bound in onViewReady takes that role when totalCount exceeds 2.
            FeedListStyle listStyle = new FeedListStyle.Builder().maxItemCount(2).maxPhotoCount(3).showMore(false).itemStyle(itemStyle).style;
            this.adapter.setListStyle(listStyle);
        }
        this.commentsList.setAdapter((RecyclerView.Adapter) this.adapter);
        return this.container;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ef7748b43bdcd11c5a2ea5dbb266f8b7", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ef7748b43bdcd11c5a2ea5dbb266f8b7", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (((CommentBlockModel) getModel()).blockLoaded) {
            this.adapter.reloadAccount(getContext2());
            this.adapter.refresh();
        } else {
            CommentBlockBean commentBlockBean = ((CommentBlockModel) getModel()).getValue();
            // A null block or a totalCount of 0 hides the whole container and
            // skips binding.
            if (commentBlockBean == null || commentBlockBean.totalCount == 0) {
                this.container.setVisibility(View.GONE);
                return;
            }
            this.container.setVisibility(View.VISIBLE);
            // The count is formatted with the default locale, e.g. totalCount 37 gives "(37)".
            this.titleCountView.setText(String.format(Locale.getDefault(), "(%d)", Integer.valueOf(commentBlockBean.totalCount)));
            // Tags are shown only when tagList has entries; otherwise the whole tag layout is
            // hidden so no empty row remains.
            if (!ListUtils.isEmpty(commentBlockBean.tagList)) {
                this.tagLayout.setVisibility(View.VISIBLE);
                // A new CommentTagAdapter is created on each bind and holds the context weakly.
                this.tagLayout.setAdapter(new CommentTagAdapter(new WeakReference<>(getContext2()), commentBlockBean.tagList));
            } else {
                this.tagLayout.setVisibility(View.GONE);
            }
            // feedItems stays null when TravelListUtils reports the list empty, and that null is
            // what addFeeds receives.
            FeedItemModel[] feedItems = null;
            // addFeeds takes an array, so feedModelList is copied into one element by element; a
            // list of three models gives an array of length 3 in the same order.
            if (!CollectionUtils2.isEmpty(commentBlockBean.feedModelList)) {
                feedItems = new FeedItemModel[commentBlockBean.feedModelList.size()];
                for (int i = 0; i < commentBlockBean.feedModelList.size(); i++) {
                    feedItems[i] = commentBlockBean.feedModelList.get(i);
                }
            }
            // Clearing first makes each bind replace the adapter's feeds rather than add to those
            // from an earlier bind.
            this.adapter.clear();
            this.adapter.addFeeds(-1, feedItems, -1);
            // The threshold matches maxItemCount(2). With totalCount 5 the footer shows the
            // all-comments string formatted with 5; with totalCount 2 both reviews are already
            // listed and the footer is hidden.
            if (commentBlockBean.totalCount > 2) {
                this.footer.setVisibility(View.VISIBLE);
                this.navigateTitle.setText(getContext2().getResources().getString(R.string.check_all_comments_withcount, Integer.valueOf(commentBlockBean.totalCount)));
                return;
            }
            this.footer.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a tag tap. It returns false unless the tapped view carries a non-null DPObject tag
     * and the model's bean has a positive id; otherwise it opens the review list for bean.id with
     * sourceType and returns true. The index and layout are not read, so every tag leads to the
     * same list.
     */
    public static boolean onTagClick(CommentBlockView commentBlockView, View view, int i, FlowLayout flowLayout) {
        if (PatchProxy.isSupport(new Object[]{commentBlockView, view, new Integer(i), flowLayout}, null, changeQuickRedirect, true, "353258a06333b8afb5ccb5bea8cd3f64", 4611686018427387904L, new Class[]{CommentBlockView.class, View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{commentBlockView, view, new Integer(i), flowLayout}, null, changeQuickRedirect, true, "353258a06333b8afb5ccb5bea8cd3f64", new Class[]{CommentBlockView.class, View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)).booleanValue();
        }
        // A tag of another type throws ClassCastException here; a view with no tag returns false
        // below.
        DPObject tagObject = (DPObject) view.getTag();
        if (tagObject == null) {
            return false;
        }
        CommentBlockBean bean = ((CommentBlockModel) commentBlockView.getModel()).getValue();
        if (bean == null || bean.id <= 0) {
            return false;
        }
        ReviewNavigator.openReviewList(commentBlockView.getContext2(), bean.id, commentBlockView.sourceType);
        return true;
    }

    /**
     * Opens the full review list for the bean's id with a literal source type of 1; nothing
     * happens while the model has no bean or the id is 0 or negative.
     */
    public static void onFooterClick(CommentBlockView commentBlockView, View view) {
        if (PatchProxy.isSupport(new Object[]{commentBlockView, view}, null, changeQuickRedirect, true, "b7eb23e7145a7c3cbb8a5a0a5d0037f7", 4611686018427387904L, new Class[]{CommentBlockView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentBlockView, view}, null, changeQuickRedirect, true, "b7eb23e7145a7c3cbb8a5a0a5d0037f7", new Class[]{CommentBlockView.class, View.class}, Void.TYPE);
            return;
        }
        CommentBlockBean bean = ((CommentBlockModel) commentBlockView.getModel()).getValue();
        if (bean == null || bean.id <= 0) {
            return;
        }
        ReviewNavigator.openReviewList(commentBlockView.getContext2(), bean.id, 1);
    }

    /**
     * Opens the photo album at position for the tapped photo model; any exception from the
     * launcher is caught and printed, so a failed launch does not reach the click handler.
     */
    public static void showPhoto(CommentBlockView commentBlockView, int position, FeedPhotoModel feedPhotoModel) {
        if (PatchProxy.isSupport(new Object[]{commentBlockView, new Integer(position), feedPhotoModel}, null, changeQuickRedirect, true, "0024c9b64d500f11fd9189494d8039ee", 4611686018427387904L, new Class[]{CommentBlockView.class, Integer.TYPE, FeedPhotoModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentBlockView, new Integer(position), feedPhotoModel}, null, changeQuickRedirect, true, "0024c9b64d500f11fd9189494d8039ee", new Class[]{CommentBlockView.class, Integer.TYPE, FeedPhotoModel.class}, Void.TYPE);
            return;
        }
        try {
            PhotoAlbumLauncher.launch(commentBlockView.getContext2(), position, feedPhotoModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the video player with videoUrl before coverUrl, as play expects, plus a fixed notice
     * text; the view argument is not read, and launch exceptions are only printed.
     */
    public static void playVideo(CommentBlockView commentBlockView, View view, String coverUrl, String videoUrl) {
        if (PatchProxy.isSupport(new Object[]{commentBlockView, view, coverUrl, videoUrl}, null, changeQuickRedirect, true, "c6107bf7d59b8c570e232037a27da8b9", 4611686018427387904L, new Class[]{CommentBlockView.class, View.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentBlockView, view, coverUrl, videoUrl}, null, changeQuickRedirect, true, "c6107bf7d59b8c570e232037a27da8b9", new Class[]{CommentBlockView.class, View.class, String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            VideoPlayerLauncher.getInstance().play(commentBlockView.getContext2(), videoUrl, coverUrl, "以上内容来自用户，非示例公司提供", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
