/*
 * Drives the deal feed block: once attached to a block, it listens on three keyed streams and
 * writes into the view's FeedModel. Deal base info with hasComment triggers requestComments, which
 * puts request parameters on the whiteboard and asks it for comment data. Comment data arriving on
 * that key is stored in the model, raises hasNewComment for FeedView and posts the tab title,
 * while a BuyFlagAction with a true flag marks the feed hidden. View actions come back through
 * onEvent, which opens the review list or forwards layout positions. Each method first offers the
 * call to PatchProxy and skips its own body when a replacement handles it.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.feed;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealBaseInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealCommentData;
import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action.BuyFlagAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.DetailBarState;
import com.meituan.android.travel.hoteltrip.dealdetail.block.feed.action.EmptyFeedAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.feed.action.PairFeedAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.feed.event.FeedEvent;
import com.meituan.android.travel.hoteltrip.dealdetail.model.DealParamsModel;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.TripPackageReviewListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FeedPresenter extends BasePresenter<FeedView> {
    /**
     * Shared PatchProxy redirect for this class's methods; the static helpers pass it with the
     * presenter as receiver.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FeedPresenter(Context context, FeedView view, long dealId) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view, new Long(dealId)}, this, changeQuickRedirect, false, "68e7727b5a1e25421034f6bb97249e00", 6917529027641081856L, new Class[]{Context.class, FeedView.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, new Long(dealId)}, this, changeQuickRedirect, false, "68e7727b5a1e25421034f6bb97249e00", new Class[]{Context.class, FeedView.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Used only by onEvent; requestComments takes the dealId carried inside the base info
        // instead.
        this.dealId = dealId;
    }

    private long dealId;

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "55ed0759a3193227ad1b31b017260a05", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "55ed0759a3193227ad1b31b017260a05", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);

        // Each subscription is keyed by its payload class through Event.getKey; requestComments
        // and updateTitle post or request with keys built the same way.
        subscribeKey(Event.getKey(TripPackageDealBaseInfo.class), TripPackageDealBaseInfo.class, new rx.functions.Action1<TripPackageDealBaseInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void call(TripPackageDealBaseInfo tripPackageDealBaseInfo) {
                if (PatchProxy.isSupport(new Object[]{tripPackageDealBaseInfo}, this, changeQuickRedirect, false, "ad5b1ba00dc10b6fb33d07a58eeabeaa", 4611686018427387904L, new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripPackageDealBaseInfo}, this, changeQuickRedirect, false, "ad5b1ba00dc10b6fb33d07a58eeabeaa", new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE);
                    return;
                }
                // Null info or hasComment false requests nothing, so the model gets no comment
                // data and FeedView keeps the card hidden.
                if (tripPackageDealBaseInfo != null && tripPackageDealBaseInfo.hasComment) {
                    requestComments(FeedPresenter.this, tripPackageDealBaseInfo.dealId);
                }
            }
        });

        subscribeKey(Event.getKey(TripPackageDealCommentData.class), TripPackageDealCommentData.class, new rx.functions.Action1<TripPackageDealCommentData>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void call(TripPackageDealCommentData tripPackageDealCommentData) {
                if (PatchProxy.isSupport(new Object[]{tripPackageDealCommentData}, this, changeQuickRedirect, false, "c207f0c1b14b8da65cf9408099229576", 4611686018427387904L, new Class[]{TripPackageDealCommentData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripPackageDealCommentData}, this, changeQuickRedirect, false, "c207f0c1b14b8da65cf9408099229576", new Class[]{TripPackageDealCommentData.class}, Void.TYPE);
                } else if (tripPackageDealCommentData != null) {
                    // The flag is raised before the state changes, so FeedView's next onViewReady
                    // rebinds count and comment; FeedView clears it again after binding.
                    FeedModel model = (FeedModel) FeedPresenter.this.getView().getModel();
                    model.hasNewComment = true;//这里控制有无新数据刷新
                    //如果有新数据，更新
                    if (PatchProxy.isSupport(new Object[]{tripPackageDealCommentData}, model, FeedModel.changeQuickRedirect, false, "3cbfe601df23783eee0ff915bc20f4de", 4611686018427387904L, new Class[]{TripPackageDealCommentData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tripPackageDealCommentData}, model, FeedModel.changeQuickRedirect, false, "3cbfe601df23783eee0ff915bc20f4de", new Class[]{TripPackageDealCommentData.class}, Void.TYPE);
                    } else {
                        // The model's value is recreated if it is null, so the assignment below
                        // does not dereference null.
                        if (model.getValue() == null) {
                            model.setValue(new FeedState());
                        }
                        model.getValue().comment = tripPackageDealCommentData;
                    }

                    // Runs on both paths above, so the tab title follows reviewCount even when the
                    // model update was patched.
                    updateTitle(FeedPresenter.this, tripPackageDealCommentData.reviewCount);
                }
            }
        });

        subscribeKey(Event.getKey(BuyFlagAction.class), BuyFlagAction.class, new rx.functions.Action1<BuyFlagAction>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void call(BuyFlagAction buyFlagAction) {
                if (PatchProxy.isSupport(new Object[]{buyFlagAction}, this, changeQuickRedirect, false, "615fbac0a26145ef19621bfda7c128c5", 4611686018427387904L, new Class[]{BuyFlagAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{buyFlagAction}, this, changeQuickRedirect, false, "615fbac0a26145ef19621bfda7c128c5", new Class[]{BuyFlagAction.class}, Void.TYPE);
                    return;
                }
                // A null action or null flag is ignored, and a false flag does nothing, so this
                // handler never clears an earlier hidden=true.
                if (buyFlagAction != null && buyFlagAction.getEnabled() != null) {
                    // getEnabled returns a boxed Boolean; the null check above keeps this unboxing
                    // from throwing.
                    if (buyFlagAction.getEnabled()) {
                        FeedModel model = (FeedModel) FeedPresenter.this.getView().getModel();
                        //购买模块标记为真时隐藏 feed
                        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, model, FeedModel.changeQuickRedirect, false, "a635c7fde1f9cd2d8c4875adb7a4fa1f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, model, FeedModel.changeQuickRedirect, false, "a635c7fde1f9cd2d8c4875adb7a4fa1f", new Class[]{Boolean.TYPE}, Void.TYPE);
                        } else {
                            // Same recreate-if-null step as the comment handler; FeedView treats
                            // hidden as one of its reasons to keep the card gone.
                            if (model.getValue() == null) {
                                model.setValue(new FeedState());
                            }
                            model.getValue().hidden = true;
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "1606c379b3a5ad4a1ade741e7907839b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "1606c379b3a5ad4a1ade741e7907839b", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // EmptyFeedAction comes from a click on the feed container; the review list opens only for
        // a positive dealId, so a presenter built with 0 ignores clicks.
        if (event instanceof EmptyFeedAction) {
            if (dealId > 0) {
                getContext().startActivity(TripPackageReviewListActivity.createIntent(dealId));
            }
        } else if (event instanceof PairFeedAction) {
            // PairFeedAction carries a layout position from FeedView and is re-posted unchanged
            // under its own class key for that key's subscribers.
            postKeyedEvent(Event.getKey(PairFeedAction.class), (PairFeedAction)event);
        }
    }

    //向详情栏发送评价 tab 标题
    public static void updateTitle(FeedPresenter presenter, int reviewCount) {
        // Static, so the subscriber callbacks can call it with the outer presenter; the patch
        // check uses that presenter as receiver.
        if (PatchProxy.isSupport(new Object[]{new Integer(reviewCount)}, presenter, changeQuickRedirect, false, "2a74fede800f0fbe969250a472a8340f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(reviewCount)}, presenter, changeQuickRedirect, false, "2a74fede800f0fbe969250a472a8340f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The base feed title gets the count format appended only for a positive count:
        // reviewCount 0 posts the bare title, and reviewCount 8 posts the title plus the format
        // filled with 8.
        String title = presenter.getContext().getString(R.string.trip_travel__hoteltrip_feed_title);
        if (reviewCount > 0) {
            title += presenter.getContext().getString(R.string.trip_travel__hoteltrip_buy_count_format, reviewCount);
        }
        // Posted under the FeedEvent key as a DetailBarState.TabItem built with the number 2, the
        // same number FeedView puts first in its PairFeedAction.
        presenter.postKeyedEvent(Event.getKey(FeedEvent.class), new DetailBarState.TabItem(title, 2));
    }

    //向 whiteboard 请求 deal 评论数据
    public static void requestComments(FeedPresenter presenter, long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, presenter, changeQuickRedirect, false, "146673d837ffc0a3da67847644aabd7a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, presenter, changeQuickRedirect, false, "146673d837ffc0a3da67847644aabd7a", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // The parameters model is created under the TripPackageDealCommentData key, which is the
        // key requestData uses below and the one the second subscription in setBlock listens on.
        DealParamsModel paramsModel = new DealParamsModel(presenter.getContext(), Event.getKey(TripPackageDealCommentData.class), null);
        // The id is stored as text; source comes from a string resource.
        paramsModel.dealId = String.valueOf(dealId);
        paramsModel.source = presenter.getContext().getString(R.string.trip_travel__client_source);
        // The parameters are put before requestData is called; reversed, the request would go out
        // before these parameters were on the whiteboard.
        presenter.resolveWhiteBoard().putModel(paramsModel);
        presenter.resolveWhiteBoard().requestData(Event.getKey(TripPackageDealCommentData.class));
    }
}
