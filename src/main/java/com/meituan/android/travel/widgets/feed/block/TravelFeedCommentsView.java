/*
 * Vertical LinearLayout that shows a block of user reviews: a clickable header with a title, an
 * optional tag row inserted right under it, a RecyclerView of feed items, and a footer with a
 * review count. The constructor adds header, list and footer in that child order, with the header
 * and footer hidden. bindBlock fills them from a CommentBlockBean and hides the whole view when
 * the block is null or its feed list is empty. attachSource connects a data source: loaded pages
 * go into the list adapter, and block and status events come back through ViewUpdateListener to
 * bindBlock or hide. Header taps, tag taps and onBottomClick open the review list and report a
 * click keyed by the block id and position.
 */
package com.meituan.android.travel.widgets.feed.block;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.feed.common.FeedCallback;
import com.dianping.feed.common.FeedUserInfoListener;
import com.dianping.imagemanager.utils.ImageManagerInitializer;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.android.travel.widgets.feed.report.ReviewClickReporter;
import com.meituan.android.travel.widgets.feed.request.ReviewFavorRequest.RequestStartListener;
import com.meituan.android.travel.widgets.feed.utils.ReviewNavigator;
import com.meituan.android.travel.widgets.feed.view.CommentTagAdapter;
import com.meituan.android.travel.widgets.feed.view.TagFlowLayout;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DisplayUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class TravelFeedCommentsView extends LinearLayout {
    private static final int HORIZONTAL_PADDING_DP = 15;
    private static final int TAG_SPACING_DP = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    public com.dianping.feed.adapter.FeedListAdapter adapter;
    public FeedCallback feedCallback;
    private int lineCount;
    private int bottomPadding;
    private int horizontalPadding;
    private int tagSpacing;
    private int footerTextColor;
    /**
     * Row index passed with every review-list open and click report; -1 from the constructor, and
     * public so the host can assign it.
     */
    public int position;
    protected UserCenter userCenter;
    /**
     * Supplies the feed adapter with the signed-in user's id, name and avatar, read from
     * userCenter on each call; each getter returns null when there is no center or no user.
     */
    public com.dianping.feed.common.FeedUserInfoProvider userInfoProvider;
    private View footerView;
    private View headerView;
    private LayoutInflater inflater;
    private TextView descView;
    public RecyclerView recyclerView;
    /**
     * Block last bound, null until bindBlock receives a non-null block. The header click,
     * onBottomClick and ReportListener check it for null; the tag and photo listeners do not.
     */
    private CommentBlockBean commentBlock;

    public TravelFeedCommentsView(Context context) {
        this(context, null);
        // By the time this check runs, the delegated three-argument constructor has already built
        // all the children.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e43700b8286d260b77dcb5dd406062a8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e43700b8286d260b77dcb5dd406062a8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelFeedCommentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "66b246c6ba8ca2273c65fde42bee04ff", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "66b246c6ba8ca2273c65fde42bee04ff", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelFeedCommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When PatchProxy reports a replacement registered through changeQuickRedirect, the call goes to
        // it and the body below is skipped. The same guard opens every method here.
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "0e9c06fa5073c25df43b3f653638b6ab", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "0e9c06fa5073c25df43b3f653638b6ab", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.lineCount = 2;
        this.horizontalPadding = HORIZONTAL_PADDING_DP;
        this.bottomPadding = 4;
        this.tagSpacing = TAG_SPACING_DP;
        // -1 means no row position has been assigned yet.
        this.position = -1;
        this.userCenter = UserCenterProvider.getInstance();
        this.userInfoProvider = new com.dianping.feed.common.FeedUserInfoProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.dianping.feed.common.FeedUserInfoProvider
            public final String getUserId() {
                // The numeric user id is returned as its decimal string.
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8ecb8aa32bc9c89582b4b10fd348111", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8ecb8aa32bc9c89582b4b10fd348111", new Class[0], String.class) : (TravelFeedCommentsView.this.userCenter == null || TravelFeedCommentsView.this.userCenter.getUser() == null) ? null : String.valueOf(TravelFeedCommentsView.this.userCenter.getUser().id);
            }

            @Override // com.dianping.feed.common.FeedUserInfoProvider
            public final String getUserName() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3edcfc0565a7c2febec386f30f04e4f", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3edcfc0565a7c2febec386f30f04e4f", new Class[0], String.class) : (TravelFeedCommentsView.this.userCenter == null || TravelFeedCommentsView.this.userCenter.getUser() == null) ? null : TravelFeedCommentsView.this.userCenter.getUser().username;
            }

            @Override // com.dianping.feed.common.FeedUserInfoProvider
            public final String getAvatarUrl() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2af3afa7b8d82e2574793719acf99a0c", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2af3afa7b8d82e2574793719acf99a0c", new Class[0], String.class) : (TravelFeedCommentsView.this.userCenter == null || TravelFeedCommentsView.this.userCenter.getUser() == null) ? null : TravelFeedCommentsView.this.userCenter.getUser().avatarurl;
            }

            @Override // com.dianping.feed.common.FeedUserInfoProvider
            public final boolean isAvailable() {
                // Reports available even when no user is signed in; the getters then return null.
                return true;
            }

            @Override // com.dianping.feed.common.FeedUserInfoProvider
            public final void setListener(FeedUserInfoListener listener) {
            }
        };
        // The guards below each cover one setup step (image manager, header, list, footer) that a
        // patch can replace on its own; a patch on this outer guard skips all of them.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3f30f5cdf8ccf9d30e1713820c23c59", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3f30f5cdf8ccf9d30e1713820c23c59", new Class[0], Void.TYPE);
        } else if (isInEditMode()) {
        } else {
            try {
                this.commentBlock = null;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78ee0a55fff69e294c1673f34b312353", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78ee0a55fff69e294c1673f34b312353", new Class[0], Void.TYPE);
                } else {
                    new ImageManagerInitializer(getContext()).init();
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c388794ed6521e22d5fcd5c974ebf32e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c388794ed6521e22d5fcd5c974ebf32e", new Class[0], Void.TYPE);
                } else {
                    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                    Transformer.collectInflater("com.meituan.android.travel.widgets.feed.block.TravelFeedCommentsView", layoutInflater);
                    this.inflater = layoutInflater;
                    // Inflated without attaching and then added explicitly, so the header becomes
                    // child 0; bindBlock relies on this when it inserts the tag row at index 1.
                    this.headerView = this.inflater.inflate(R.layout.trip_travel__feed_header_layout, this, false);
                    addView(this.headerView);
                    // Stays hidden until bindBlock receives a non-null block.
                    this.headerView.setVisibility(View.GONE);
                    this.headerView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c0d1fb67c5de155bc9a403990f9662dc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c0d1fb67c5de155bc9a403990f9662dc", new Class[]{View.class}, Void.TYPE);
                            } else if (TravelFeedCommentsView.this.commentBlock != null) {
                                ReviewNavigator.openReviewList(TravelFeedCommentsView.this.getContext(), TravelFeedCommentsView.this.commentBlock.id, TravelFeedCommentsView.this.position);
                                ReviewClickReporter.reportCommentAreaClick(TravelFeedCommentsView.this.position, TravelFeedCommentsView.this.commentBlock.id);
                            }
                        }
                    });
                    this.descView = (TextView) this.headerView.findViewById(R.id.comments_desc);
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adaa494053e23b602bedd074053b8769", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adaa494053e23b602bedd074053b8769", new Class[0], Void.TYPE);
                } else {
                    this.recyclerView = new RecyclerView(getContext());
                    this.recyclerView.setVisibility(View.VISIBLE);
                    this.recyclerView.setHasFixedSize(false);
                    // With nested scrolling, fading edges and overscroll turned off, the list does
                    // not scroll on its own and is laid out as part of the host's scrolling
                    // content.
                    this.recyclerView.setNestedScrollingEnabled(false);
                    this.recyclerView.setHorizontalFadingEdgeEnabled(false);
                    this.recyclerView.setVerticalFadingEdgeEnabled(false);
                    this.recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    this.recyclerView.setLayoutManager(linearLayoutManager);
                    this.recyclerView.setPadding(0, 0, 0, 0);
                    // The list starts one pixel tall, so it takes almost no space until a block
                    // with feed items is bound.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    addView(this.recyclerView, layoutParams);
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfcfa6ad2f808729fde871f2f0926f38", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfcfa6ad2f808729fde871f2f0926f38", new Class[0], Void.TYPE);
                    return;
                }
                // The footer is added last, below the list, and starts hidden. Its text color
                // defaults to the green resource, and bindBlock applies it when the footer is
                // shown.
                this.footerView = this.inflater.inflate(R.layout.trip_travel__feed_bottom_layout, this, false);
                this.footerTextColor = getResources().getColor(R.color.green);
                this.footerView.setOnClickListener(CommentsClickListener.create(this));
                addView(this.footerView);
                this.footerView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the view from a block. A null block hides the view and keeps the previously stored
     * block. Otherwise the block is stored, the header shows its topTitle, the tag row is rebuilt,
     * and the feed list decides visibility: an empty list hides the view; a non-empty list shows
     * it and also shows the footer when totalCount is above 2.
     */
    public static void bindBlock(TravelFeedCommentsView travelFeedCommentsView, CommentBlockBean commentBlockBean) {
        if (PatchProxy.isSupport(new Object[]{commentBlockBean}, travelFeedCommentsView, changeQuickRedirect, false, "078f1edddf8bbb2edb55cdc1002efb7e", 4611686018427387904L, new Class[]{CommentBlockBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentBlockBean}, travelFeedCommentsView, changeQuickRedirect, false, "078f1edddf8bbb2edb55cdc1002efb7e", new Class[]{CommentBlockBean.class}, Void.TYPE);
        } else if (commentBlockBean == null) {
            travelFeedCommentsView.setVisibility(View.GONE);
        } else {
            travelFeedCommentsView.commentBlock = commentBlockBean;
            if (PatchProxy.isSupport(new Object[]{commentBlockBean}, travelFeedCommentsView, changeQuickRedirect, false, "633c71bdecbd0ef3dd5fc0467d97181e", 4611686018427387904L, new Class[]{CommentBlockBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{commentBlockBean}, travelFeedCommentsView, changeQuickRedirect, false, "633c71bdecbd0ef3dd5fc0467d97181e", new Class[]{CommentBlockBean.class}, Void.TYPE);
            } else if (commentBlockBean != null) {
                travelFeedCommentsView.headerView.setVisibility(View.VISIBLE);
                travelFeedCommentsView.descView.setText(commentBlockBean.topTitle);
                if (PatchProxy.isSupport(new Object[0], travelFeedCommentsView, changeQuickRedirect, false, "05675a9c995c57db05db692f0ef8f23d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], travelFeedCommentsView, changeQuickRedirect, false, "05675a9c995c57db05db692f0ef8f23d", new Class[0], Void.TYPE);
                } else {
                    // the tag row always sits right below the header
                    if (travelFeedCommentsView.getChildAt(1) instanceof TagFlowLayout) {
                        // Removing the old row first keeps repeated binds from stacking tag rows.
                        travelFeedCommentsView.removeViewAt(1);
                    }
                    Context context = travelFeedCommentsView.getContext();
                    List list = travelFeedCommentsView.commentBlock.tagList;
                    TagFlowLayout tagFlowLayout;
                    if (PatchProxy.isSupport(new Object[]{context, list}, travelFeedCommentsView, changeQuickRedirect, false, "a595cef554744bc0f0c9dfd63349555a", 4611686018427387904L, new Class[]{Context.class, List.class}, TagFlowLayout.class)) {
                        tagFlowLayout = (TagFlowLayout) PatchProxy.accessDispatch(new Object[]{context, list}, travelFeedCommentsView, changeQuickRedirect, false, "a595cef554744bc0f0c9dfd63349555a", new Class[]{Context.class, List.class}, TagFlowLayout.class);
                    } else if (!CollectionUtils2.isEmpty(list)) {
                        tagFlowLayout = new TagFlowLayout(context);
                        tagFlowLayout.setNumLine(2);
                        tagFlowLayout.setPadding(DisplayUtils.dp2px(context, 15.0f), DisplayUtils.dp2px(context, 1.0f), 0, DisplayUtils.dp2px(context, 4.0f));
                        // The tag adapter gets the context only through a WeakReference.
                        tagFlowLayout.setAdapter(new CommentTagAdapter(new WeakReference<>(context), list));
                        tagFlowLayout.setOnTagClickListener(new TagClickListener(travelFeedCommentsView));
                    } else {
                        tagFlowLayout = null;
                    }
                    if (tagFlowLayout != null) {
                        // These dimension-resource paddings replace the dp paddings set when the
                        // row was built, so the resources decide the final insets.
                        tagFlowLayout.setPadding(travelFeedCommentsView.getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__comments_tag_layout_padding_left), travelFeedCommentsView.getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__comments_tag_layout_padding_top), 0, travelFeedCommentsView.getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__comments_tag_layout_padding_bottom));
                        // Index 1 places the tags between the header (child 0) and the list.
                        travelFeedCommentsView.addView(tagFlowLayout, 1);
                    }
                }
                // Only the feed list decides visibility; a block that has tags but no feed items
                // still hides the whole view.
                if (!CollectionUtils2.isEmpty(commentBlockBean.feedModelList)) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) travelFeedCommentsView.recyclerView.getLayoutParams();
                    // WRAP_CONTENT replaces the 1 px placeholder height.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    travelFeedCommentsView.recyclerView.setLayoutParams(layoutParams);
                    travelFeedCommentsView.setVisibility(View.VISIBLE);
                    // Example: totalCount 5 shows the footer, with 5 formatted into
                    // check_all_comments_withcount. At 2 or below the footer is not touched, so it
                    // keeps whatever visibility an earlier bind left.
                    if (commentBlockBean.totalCount > 2) {
                        travelFeedCommentsView.footerView.setVisibility(View.VISIBLE);
                        TextView textView = (TextView) travelFeedCommentsView.footerView.findViewById(R.id.navigate_title);
                        textView.setTextColor(travelFeedCommentsView.footerTextColor);
                        textView.setText(travelFeedCommentsView.getResources().getString(R.string.check_all_comments_withcount, Integer.valueOf(commentBlockBean.totalCount)));
                        return;
                    }
                    return;
                }
                travelFeedCommentsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the whole view but leaves the bound block and the children unchanged;
     * ViewUpdateListener calls this on every status change.
     */
    public static void hide(TravelFeedCommentsView travelFeedCommentsView) {
        if (PatchProxy.isSupport(new Object[0], travelFeedCommentsView, changeQuickRedirect, false, "ffbaa78bdc2476123feb6a18ae2df5d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], travelFeedCommentsView, changeQuickRedirect, false, "ffbaa78bdc2476123feb6a18ae2df5d6", new Class[0], Void.TYPE);
        } else {
            travelFeedCommentsView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the review list only when a block is bound and its id is above 0; an id of 0 or below
     * does nothing. The view argument is not used.
     */
    public static void onBottomClick(TravelFeedCommentsView travelFeedCommentsView, View view) {
        if (PatchProxy.isSupport(new Object[]{travelFeedCommentsView, view}, null, changeQuickRedirect, true, "1f5c1c9edd64bc4ebb25266c12554d02", 4611686018427387904L, new Class[]{TravelFeedCommentsView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelFeedCommentsView, view}, null, changeQuickRedirect, true, "1f5c1c9edd64bc4ebb25266c12554d02", new Class[]{TravelFeedCommentsView.class, View.class}, Void.TYPE);
        } else if (travelFeedCommentsView.commentBlock != null && travelFeedCommentsView.commentBlock.id > 0) {
            ReviewNavigator.openReviewList(travelFeedCommentsView.getContext(), travelFeedCommentsView.commentBlock.id, travelFeedCommentsView.position);
            ReviewClickReporter.reportCommentAreaClick(travelFeedCommentsView.position, travelFeedCommentsView.commentBlock.id);
        }
    }

    /**
     * Plays a video through the video player launcher, passing str2 before str, followed by a
     * fixed notice text. The view argument is not used, and any failure is printed and swallowed.
     */
    public static void reportComment(TravelFeedCommentsView travelFeedCommentsView, View view, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{travelFeedCommentsView, view, str, str2}, null, changeQuickRedirect, true, "ed21feabca7ab9ebe0a7b0b19a3ef67f", 4611686018427387904L, new Class[]{TravelFeedCommentsView.class, View.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelFeedCommentsView, view, str, str2}, null, changeQuickRedirect, true, "ed21feabca7ab9ebe0a7b0b19a3ef67f", new Class[]{TravelFeedCommentsView.class, View.class, String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            com.meituan.android.videolib.VideoPlayerLauncher.getInstance().play(travelFeedCommentsView.getContext(), str2, str, "以上内容来自用户，非示例平台提供", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static accessors let the listener classes read the bound block and the row position.
     */
    public static CommentBlockBean getCommentBlock(TravelFeedCommentsView travelFeedCommentsView) {
        return travelFeedCommentsView.commentBlock;
    }

    public static int getPosition(TravelFeedCommentsView travelFeedCommentsView) {
        return travelFeedCommentsView.position;
    }

    /**
     * Shows the reviews of a source (a deal's review list): its pages fill the list, made here on
     * first use with the list type given, and its block updates bind or hide this view. The load
     * starts at the first page.
     */
    public final void attachSource(com.dianping.feed.common.DataRequestService dataSource, int type) {
        // A null source leaves the view and its adapter untouched.
        if (dataSource == null) {
            return;
        }
        // The adapter is created only once; later calls reuse it and ignore their type argument.
        if (this.adapter == null) {
            this.adapter = new com.dianping.feed.adapter.FeedListAdapter(type);
            this.adapter.setContext(getContext());
            this.adapter.setFeedUserInfoProvider(this.userInfoProvider);
            this.recyclerView.setAdapter(this.adapter);
        }
        // Held in a final local so that the callback fills the adapter that exists at attach time.
        final com.dianping.feed.adapter.FeedListAdapter listAdapter = this.adapter;
        this.feedCallback = new FeedCallback<com.dianping.feed.model.FeedItemModel>() {
            @Override
            public void onDataLoaded(int token, com.dianping.feed.model.FeedItemModel[] items, int nextStart) {
                // Each loaded page is passed on with its token and next start offset; load
                // failures are ignored.
                listAdapter.addFeeds(token, items, nextStart);
            }

            @Override
            public void onDataFailed(int token) {
            }
        };
        // The callback is registered before the request, so the first page has a receiver.
        dataSource.setFeedCallback(this.feedCallback);
        // Only sources that also implement BlockListenerHost drive bindBlock and hide. Other
        // sources only fill the list, and the header, tags and footer stay as the constructor left
        // them.
        if (dataSource instanceof BlockListenerHost) {
            ((BlockListenerHost) dataSource).setListener(new ViewUpdateListener(new WeakReference<>(this)));
        }
        dataSource.requestData(0);
    }

    /**
     * Takes effect at the next bindBlock that shows the footer, since the color is applied there.
     */
    public void setFooterTextColor(int textColor) {
        this.footerTextColor = textColor;
    }

    /**
     * Resets the adapter with the current context, then reloads it. Before attachSource has
     * created the adapter, this does nothing.
     */
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e75a52bc066f0d8ed962e8e309e34f09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e75a52bc066f0d8ed962e8e309e34f09", new Class[0], Void.TYPE);
        } else if (this.adapter != null) {
            this.adapter.reset(getContext());
            this.adapter.reload();
        }
    }

    /**
     * Reports a comment-area click when a review-favor request starts. It holds the view only
     * weakly, so a pending request does not keep the view alive, and it skips the report once the
     * view is collected or has no block.
     */
    public static final class ReportListener implements RequestStartListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<TravelFeedCommentsView> viewRef;

        public ReportListener(WeakReference<TravelFeedCommentsView> weakReference) {
            if (PatchProxy.isSupport(new Object[]{weakReference}, this, changeQuickRedirect, false, "cc1fc96667dff6b39de6dbe1718f0f52", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{weakReference}, this, changeQuickRedirect, false, "cc1fc96667dff6b39de6dbe1718f0f52", new Class[]{WeakReference.class}, Void.TYPE);
            } else {
                this.viewRef = weakReference;
            }
        }

        @Override // com.meituan.android.travel.widgets.feed.request.ReviewFavorRequest.RequestStartListener
        public final void onRequestStart() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d32bfff5e1a91e3849946beacaed6ba5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d32bfff5e1a91e3849946beacaed6ba5", new Class[0], Void.TYPE);
            } else if (this.viewRef != null) {
                TravelFeedCommentsView travelFeedCommentsView = this.viewRef.get();
                if (travelFeedCommentsView == null || TravelFeedCommentsView.getCommentBlock(travelFeedCommentsView) == null) {
                    return;
                }
                ReviewClickReporter.reportCommentAreaClick(TravelFeedCommentsView.getPosition(travelFeedCommentsView), TravelFeedCommentsView.getCommentBlock(travelFeedCommentsView).id);
            }
        }
    }

    /**
     * Passes a source's block events to the view through a weak reference. A block change goes to
     * bindBlock, where a null block hides the view; every status change, whatever its value, hides
     * the view.
     */
    public static final class ViewUpdateListener implements BlockListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<TravelFeedCommentsView> viewRef;

        public ViewUpdateListener(WeakReference<TravelFeedCommentsView> weakReference) {
            if (PatchProxy.isSupport(new Object[]{weakReference}, this, changeQuickRedirect, false, "838f84d3b8098f47e8f0458b48fc9187", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{weakReference}, this, changeQuickRedirect, false, "838f84d3b8098f47e8f0458b48fc9187", new Class[]{WeakReference.class}, Void.TYPE);
            } else {
                this.viewRef = weakReference;
            }
        }

        @Override // com.meituan.android.travel.widgets.feed.block.BlockListener
        public final void onCommentBlockChanged(CommentBlockBean commentBlockBean) {
            if (PatchProxy.isSupport(new Object[]{commentBlockBean}, this, changeQuickRedirect, false, "23160bd44ce064e165b92840e2964368", 4611686018427387904L, new Class[]{CommentBlockBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{commentBlockBean}, this, changeQuickRedirect, false, "23160bd44ce064e165b92840e2964368", new Class[]{CommentBlockBean.class}, Void.TYPE);
            } else if (this.viewRef != null) {
                TravelFeedCommentsView travelFeedCommentsView = this.viewRef.get();
                // Once the view has been collected, the update does nothing.
                if (travelFeedCommentsView != null) {
                    TravelFeedCommentsView.bindBlock(travelFeedCommentsView, commentBlockBean);
                }
            }
        }

        @Override // com.meituan.android.travel.widgets.feed.block.BlockListener
        public final void onStatusChanged(int status) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(status)}, this, changeQuickRedirect, false, "9c6f3ebfdf8f668c29bb3a5a02459361", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(status)}, this, changeQuickRedirect, false, "9c6f3ebfdf8f668c29bb3a5a02459361", new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (this.viewRef != null) {
                TravelFeedCommentsView travelFeedCommentsView = this.viewRef.get();
                if (travelFeedCommentsView != null) {
                    TravelFeedCommentsView.hide(travelFeedCommentsView);
                }
            }
        }
    }
}
