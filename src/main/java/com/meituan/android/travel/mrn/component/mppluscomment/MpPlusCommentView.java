/*
 * A layout hosted by React Native that loads one deal's review block and shows it as a total
 * count, a set of tags, a list of review feeds and an optional see-all footer. setDealId builds a
 * request, wraps it in DataLoadAction as an RxJava Observable, observes on the main thread and
 * hands the result to renderBlock. Errors become a null block, which hides everything. The
 * constructor builds the block hidden and wires up the feed adapter, whose attach is undone by
 * MpPlusCommentManager when the view is dropped. Tag and footer clicks open the full review list
 * using the block that renderBlock stored as a view tag.
 */
package com.meituan.android.travel.mrn.component.mppluscomment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dianping.archive.DPObject;
import com.dianping.feed.adapter.FeedListAdapter;
import com.dianping.feed.album.PhotoAlbumLauncher;
import com.dianping.feed.common.DataRequestService;
import com.dianping.feed.common.UserInfoProvider;
import com.dianping.feed.model.FeedItemModel;
import com.dianping.feed.model.FeedPhotoModel;
import com.dianping.feed.widget.FeedListConfig;
import com.dianping.feed.widget.FeedViewConfig;
import com.dianping.imagemanager.utils.ImageManagerInitializer;
import com.meituan.android.travel.R;
import com.meituan.android.travel.mrn.component.common.ReactHeightChangeLayout;
import com.meituan.android.travel.utils.TravelCollectionUtils;
import com.meituan.android.travel.widgets.feed.block.BlockListenerHost;
import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.android.travel.widgets.feed.request.DealReviewListRequest;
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
import com.sankuai.meituan.videopick.utils.VideoFileUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class MpPlusCommentView extends ReactHeightChangeLayout {

    /**
     * Package-private so MpPlusCommentManager can detach and destroy it. It stays null only when
     * the constructor's adapter setup was redirected.
     */
    FeedListAdapter adapter;
    private Context context;
    private View commentBlock;
    private TextView navigateTitleView;
    private TagFlowLayout tagLayout;
    private RecyclerView commentsRecycler;
    private View footerView;
    private TextView titleCountView;
    /**
     * Created in the constructor and handed to the adapter, which reads the user's id, name and
     * avatar through it.
     */
    private UserInfoProvider userProvider;
    /**
     * Set to 1 in the constructor and passed to openReviewList on tag clicks.
     */
    private int sourceType;
    /**
     * Holds the request built by the most recent setDealId call. Each call replaces it.
     */
    private DataRequestService request;

    public static ChangeQuickRedirect changeQuickRedirect;

    public MpPlusCommentView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "91f5528d908b994618a30d861e7ca4cb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "91f5528d908b994618a30d861e7ca4cb", new Class[]{Context.class}, Void.TYPE);
        } else {
            // sourceType and userProvider are assigned before the layout and adapter are built,
            // because the adapter setup below passes userProvider on.
            this.sourceType = 1;
            this.userProvider = new FeedUserProvider();
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ca3b8aacba2255ddeb6d6a583ad3c4e6", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ca3b8aacba2255ddeb6d6a583ad3c4e6", new Class[]{Context.class}, Void.TYPE);
            } else {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71753f17f6850bfb07df0309a6440b89", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71753f17f6850bfb07df0309a6440b89", new Class[0], Void.TYPE);
                } else {
                    // Image loading is initialised before the block is inflated and before the
                    // adapter that shows feed photos is created.
                    new ImageManagerInitializer(getContext()).init();
                }
                this.context = context;
                // Inflated with attachToRoot false, so it can be added at the end of the
                // constructor with explicit MATCH_PARENT by WRAP_CONTENT params.
                this.commentBlock = LayoutInflater.from(context).inflate(R.layout.trip_travel__mpplus_mrn_comment_block, this, false);
                this.titleCountView = (TextView) this.commentBlock.findViewById(R.id.titleCount);
                this.tagLayout = (TagFlowLayout) this.commentBlock.findViewById(R.id.tags);
                this.tagLayout.setNumLine(2);
                // Both click listeners forward to static handlers that read a block stored later
                // by renderBlock. A click before any data has arrived finds no block and does
                // nothing.
                this.tagLayout.setOnTagClickListener((tagView, position, parent) -> onTagClick(this, tagView, position, parent));
                this.navigateTitleView = (TextView) this.commentBlock.findViewById(R.id.navigate_title);
                this.footerView = this.commentBlock.findViewById(R.id.footer);
                this.footerView.setOnClickListener(clickedView -> onFooterClick(this, clickedView));
                this.commentsRecycler = (RecyclerView) this.commentBlock.findViewById(R.id.comments);
                // Variable size and disabled nested scrolling let the list size itself to its
                // items rather than take part in nested scrolling with a parent.
                this.commentsRecycler.setHasFixedSize(false);
                this.commentsRecycler.setNestedScrollingEnabled(false);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e090d4ce281ec69ed00e0bdf5c3b172", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e090d4ce281ec69ed00e0bdf5c3b172", new Class[0], Void.TYPE);
                } else {
                    this.adapter = new FeedListAdapter(1);
                    // Loading, empty and end rows are switched off, so the list holds only the
                    // review items that renderBlock adds.
                    this.adapter.setLoadingEnabled(false);
                    this.adapter.setEmptyViewEnabled(false);
                    this.adapter.setEndViewEnabled(false);
                    // The favour request holds the context only through a WeakReference, so it
                    // does not keep that context reachable.
                    ReviewFavorRequest reviewFavorRequest = new ReviewFavorRequest(new WeakReference(getContext()));
                    FeedListAdapter favorAdapter = this.adapter;
                    favorAdapter.setFavorService(reviewFavorRequest);
                    this.adapter.photoClickListener = (position, model) -> onPhotoClick(this, position, model);
                    VideoLibConfig videoConfig = VideoLibConfig.getInstance();
                    Context currentContext = getContext();
                    // The record directory is set on the object returned by
                    // VideoLibConfig.getInstance, not on anything owned by this view.
                    videoConfig.setRecordDirectory(VideoFileUtils.getDirectory(currentContext, "/videorecord"));
                    this.adapter.videoClickListener = (clickedView, videoUrl, coverUrl) -> onVideoClick(this, clickedView, videoUrl, coverUrl);
                    FeedListAdapter userAdapter = this.adapter;
                    userAdapter.setUserInfoProvider(this.userProvider);
                    // Attached here and detached again in MpPlusCommentManager.onDropViewInstance.
                    this.adapter.attach(getContext());
                    // Review content and replies show every line with no folding, because max
                    // lines is Integer.MAX_VALUE and the fold mode is NONE. User info and photos
                    // are on; shop info, recommend, follow and action controls are off.
                    FeedViewConfig viewConfig = new FeedViewConfig.Builder().showUserInfo(true).showShopInfo(false).showPhotos(true).showRecommend(false).showFollowButton(false).showActions(false).contentMaxLines(Integer.MAX_VALUE).contentFoldMode(FeedViewConfig.FoldMode.NONE).replyMaxLines(Integer.MAX_VALUE).replyFoldMode(FeedViewConfig.FoldMode.NONE).config;
                    // Photos are laid out in a grid of 2 rows by 3 columns, with no dividers
                    // between items.
                    this.adapter.setListConfig(new FeedListConfig.Builder().photoRows(2).photoColumns(3).showDivider(false).viewConfig(viewConfig).config);
                }
                this.commentsRecycler.setAdapter((RecyclerView.Adapter) this.adapter);
                // Starts GONE and stays hidden until renderBlock gets a block with a non-zero
                // totalCount.
                this.commentBlock.setVisibility(View.GONE);
                addView(this.commentBlock, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    // Opens the review list of the block bound to the tag layout
    public static boolean onTagClick(MpPlusCommentView view, View tagView, int position, FlowLayout parent) {
        // Returns true only when the clicked tag view's tag is a non-null DPObject and the block
        // stored on the layout has a positive id.
        if (PatchProxy.isSupport(new Object[]{view, tagView, new Integer(position), parent}, null, changeQuickRedirect, true, "ef5de102929373359c96e57074d4a0f7", 4611686018427387904L, new Class[]{MpPlusCommentView.class, View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, tagView, new Integer(position), parent}, null, changeQuickRedirect, true, "ef5de102929373359c96e57074d4a0f7", new Class[]{MpPlusCommentView.class, View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)).booleanValue();
        }
        if (((DPObject) tagView.getTag()) == null) {
            return false;
        }
        // The block comes from the layout, not the clicked tag, so every tag opens the same full
        // list and position goes unused.
        CommentBlockBean block = (CommentBlockBean) view.tagLayout.getTag();
        if (block != null && block.id > 0L) {
            ReviewNavigator.openReviewList(view.getContext(), block.id, view.sourceType);
            return true;
        }
        return false;
    }

    public static void onFooterClick(MpPlusCommentView view, View footerView2) {
        if (PatchProxy.isSupport(new Object[]{view, footerView2}, null, changeQuickRedirect, true, "ddacb1f0a8d4c75ffd3e7a678c07c1bc", 4611686018427387904L, new Class[]{MpPlusCommentView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, footerView2}, null, changeQuickRedirect, true, "ddacb1f0a8d4c75ffd3e7a678c07c1bc", new Class[]{MpPlusCommentView.class, View.class}, Void.TYPE);
        } else {
            // renderBlock stores the block on the footer only when totalCount is above 2. A footer
            // that was never shown therefore has no tag, and clicks on it do nothing.
            CommentBlockBean block = (CommentBlockBean) footerView2.getTag();
            if (block != null && block.id > 0L) {
                ReviewNavigator.openReviewList(view.getContext(), block.id, 1);
            }
        }
    }

    /**
     * Used with onErrorReturn in setDealId. Every load error, including a status error from
     * BlockCallback, becomes null, and renderBlock hides the block for null.
     */
    public static CommentBlockBean emptyBlockOnError(Throwable throwable) {
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "933455e8e85b4e1ea6e46cf6a5b83fdc", 4611686018427387904L, new Class[]{Throwable.class}, CommentBlockBean.class) ? (CommentBlockBean) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "933455e8e85b4e1ea6e46cf6a5b83fdc", new Class[]{Throwable.class}, CommentBlockBean.class) : null;
    }

    public void setDealId(String dealId) {
        if (PatchProxy.isSupport(new Object[]{dealId}, this, changeQuickRedirect, false, "9a833fddcad42dd63ccfced441220494", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealId}, this, changeQuickRedirect, false, "9a833fddcad42dd63ccfced441220494", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Long.valueOf throws NumberFormatException for a null or non-numeric dealId, before any
        // request is built or sent.
        this.request = new DealReviewListRequest(new WeakReference(this.context), Long.valueOf(dealId));
        // The load starts at subscribe: DataLoadAction.call registers the callback and sends the
        // request. observeOn delivers the result on the main thread because renderBlock changes
        // views.
        Observable.create(new DataLoadAction(this.request)).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(MpPlusCommentView::emptyBlockOnError).subscribe(block -> renderBlock(this, block));
    }

    public static void renderBlock(MpPlusCommentView view, CommentBlockBean block) {
        if (PatchProxy.isSupport(new Object[]{view, block}, null, changeQuickRedirect, true, "e41f1c1bed6eabd57b6f7828840594c5", 4611686018427387904L, new Class[]{MpPlusCommentView.class, CommentBlockBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, block}, null, changeQuickRedirect, true, "e41f1c1bed6eabd57b6f7828840594c5", new Class[]{MpPlusCommentView.class, CommentBlockBean.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{block}, view, changeQuickRedirect, false, "2de9b4f1f9954135a16f8ccc11daa19d", 4611686018427387904L, new Class[]{CommentBlockBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, view, changeQuickRedirect, false, "2de9b4f1f9954135a16f8ccc11daa19d", new Class[]{CommentBlockBean.class}, Void.TYPE);
        } else if (block == null || block.totalCount == 0) {
            view.commentBlock.setVisibility(View.GONE);
        } else {
            view.commentBlock.setVisibility(View.VISIBLE);
            // A total of 15, for example, shows as "(15)", formatted with the default locale.
            view.titleCountView.setText(String.format(Locale.getDefault(), "(%d)", new Object[]{Integer.valueOf(block.totalCount)}));
            if (ListUtils.isEmpty(block.tagList)) {
                view.tagLayout.setVisibility(View.GONE);
            } else {
                view.tagLayout.setVisibility(View.VISIBLE);
                // Stored so that onTagClick can read the block's id.
                view.tagLayout.setTag(block);
                view.tagLayout.setAdapter(new CommentTagAdapter(new WeakReference(view.getContext()), block.tagList));
            }
            // The models are copied into an array because addFeeds takes one. When there are no
            // models, the array stays null and null is passed on.
            FeedItemModel[] modelBases = null;
            if (!TravelCollectionUtils.isEmpty(block.feedModelList)) {
                modelBases = new FeedItemModel[block.feedModelList.size()];
                for (int i = 0; i < block.feedModelList.size(); i++) {
                    modelBases[i] = block.feedModelList.get(i);
                }
            }
            // Clearing first makes each render replace the previous list instead of appending to
            // it.
            view.adapter.clear();
            view.adapter.addFeeds(-1, modelBases, -1);
            // The footer shows only for more than 2 reviews. A total of 3 shows it with the count
            // in its label, while 2 hides it. The block is stored on it for onFooterClick.
            if (block.totalCount > 2) {
                view.footerView.setVisibility(View.VISIBLE);
                view.footerView.setTag(block);
                view.navigateTitleView.setText(view.getContext().getResources().getString(R.string.check_all_comments_withcount, new Object[]{Integer.valueOf(block.totalCount)}));
                return;
            }
            view.footerView.setVisibility(View.GONE);
        }
    }

    public static void onPhotoClick(MpPlusCommentView view, int position, FeedPhotoModel model) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), model}, null, changeQuickRedirect, true, "27dfd7bbcd223666537bc2e495cd889a", 4611686018427387904L, new Class[]{MpPlusCommentView.class, Integer.TYPE, FeedPhotoModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), model}, null, changeQuickRedirect, true, "27dfd7bbcd223666537bc2e495cd889a", new Class[]{MpPlusCommentView.class, Integer.TYPE, FeedPhotoModel.class}, Void.TYPE);
        } else {
            try {
                // An Exception from the launcher is printed instead of propagating out of the
                // click callback.
                PhotoAlbumLauncher.launch(view.getContext(), position, model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onVideoClick(MpPlusCommentView view, View clickedView, String videoUrl, String coverUrl) {
        if (PatchProxy.isSupport(new Object[]{view, clickedView, videoUrl, coverUrl}, null, changeQuickRedirect, true, "d1a76f5b9bd82d9de2dbb31c9de72156", 4611686018427387904L, new Class[]{MpPlusCommentView.class, View.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, clickedView, videoUrl, coverUrl}, null, changeQuickRedirect, true, "d1a76f5b9bd82d9de2dbb31c9de72156", new Class[]{MpPlusCommentView.class, View.class, String.class, String.class}, Void.TYPE);
        } else {
            try {
                // The feed item's cover and video URLs are passed along with a fixed text
                // argument. Exceptions are printed and swallowed, as in onPhotoClick.
                VideoPlayerLauncher.getInstance().play(view.getContext(), coverUrl, videoUrl, "\u4ee5\u4e0a\u5185\u5bb9\u6765\u81ea\u7528\u6237\uff0c\u975e\u793a\u4f8b\u5e73\u53f0\u63d0\u4f9b", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Emits the comment block delivered by the request service and cancels the request on unsubscribe
    static final class DataLoadAction implements Observable.OnSubscribe<CommentBlockBean> {
        /**
         * Stays at -1 until requestData returns a token, and LoadSubscription cancels only tokens
         * above 0.
         */
        private int requestToken;
        /**
         * The same object as dataRequestService, used through its listener-registration interface.
         */
        private BlockListenerHost blockObservable;
        private DataRequestService dataRequestService;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * These static accessors let LoadSubscription read the private token and service.
         */
        public static int getRequestToken(DataLoadAction action) {
            return action.requestToken;
        }

        public static DataRequestService getDataRequestService(DataLoadAction action) {
            return action.dataRequestService;
        }

        public DataLoadAction(DataRequestService service) {
            if (PatchProxy.isSupport(new Object[]{service}, this, changeQuickRedirect, false, "88c90c5b46f0720912d384c64c46de53", 6917529027641081856L, new Class[]{DataRequestService.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{service}, this, changeQuickRedirect, false, "88c90c5b46f0720912d384c64c46de53", new Class[]{DataRequestService.class}, Void.TYPE);
            } else {
                this.requestToken = -1;
                this.dataRequestService = service;
                // The service must also implement BlockListenerHost, because results come back
                // only through its listener. Any other service makes construction throw
                // IllegalArgumentException.
                if (service instanceof BlockListenerHost) {
                    this.blockObservable = (BlockListenerHost) service;
                    return;
                }
                throw new IllegalArgumentException("dataRequestService must implement CommentsBlockObservable");
            }
        }

        public final void call(Subscriber<? super CommentBlockBean> subscriber) {
            if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "3938a248e7a5be54bd1bfc034f173cb6", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "3938a248e7a5be54bd1bfc034f173cb6", new Class[]{Subscriber.class}, Void.TYPE);
                return;
            }
            // The callback is registered before requestData is called, so a result delivered for
            // this request reaches this subscriber. The subscription is added before the token
            // exists, which is why LoadSubscription checks for a positive token.
            this.blockObservable.setListener(new BlockCallback(this, subscriber));
            subscriber.add(new LoadSubscription(this));
            // The token returned by requestData is kept here for LoadSubscription to use when
            // cancelling.
            this.requestToken = this.dataRequestService.requestData(0);
        }
    }
}
