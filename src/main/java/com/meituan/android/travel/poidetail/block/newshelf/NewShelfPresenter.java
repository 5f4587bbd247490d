/*
 * Presenter for the new shelf block. It turns shelf actions from the view into navigation,
 * tracking and scrolling, and keeps the block's model in step with data and position events.
 * setBlock registers three subscriptions: view-model beans go into the ShelfDataRipper model,
 * while position events and the second expand toggle re-run the anchor selection on a
 * NestedScrollView parent. onEvent picks one branch by the event's class, and onLifecycleEvent
 * releases shelf caches on destroy and flushes pending tracking on stop. The constructor and each
 * override first offer the call to PatchProxy; when it reports a redirect, they hand the call to
 * accessDispatch and skip their own body.
 */
package com.meituan.android.travel.poidetail.block.newshelf;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.dealdetail.weak.WeakDealBitmapHolder;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.PoiDetailTracker2;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfDealAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfIntegerAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfKeyAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfRefreshAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfScrollEvent;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfTabAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfTextAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfToggleEvent;
import com.meituan.android.travel.poidetail.block.newshelf.bean.DealBuriedData;
import com.meituan.android.travel.poidetail.block.newshelf.bean.NewShelflViewModelBean;
import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.sputag.SpuTagView;
import com.meituan.android.travel.poidetail.block.shelf.action.BundleAction;
import com.meituan.android.travel.poidetail.block.shelf.action.ShelfMoreAction;
import com.meituan.android.travel.poidetail.block.shelf.bean.FullPoiDetail;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiDetailShelfViewPositionBean;
import com.meituan.android.travel.poidetail.blocks.shelf.ShelfHelper;
import com.meituan.android.travel.poidetail.event.PoiDetailPositionEvent;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ScreenCapture;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.ViewOffsetUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class NewShelfPresenter extends BasePresenter<NewShelfBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Counts the ShelfToggleEvents that arrive with expanded set; the toggle subscription compares
     * it against 2.
     */
    private int count;
    /**
     * Supplies the activity whose screen is captured before a ShelfTextAction opens its link.
     */
    private Fragment fragment;
    /**
     * True from construction until the post-expand anchor re-sync has been handled, so that
     * handling happens at most once per presenter.
     */
    private boolean pending;

    /**
     * Post-increments count and returns the old value: with count 1 it stores 2 and returns 1. The
     * toggle handler does not use the returned value.
     */
    public static int incrementCount(NewShelfPresenter newShelfPresenter) {
        int i = newShelfPresenter.count;
        newShelfPresenter.count = i + 1;
        return i;
    }

    /**
     * Sets pending to false; the method always returns false.
     */
    public static boolean clearPending(NewShelfPresenter newShelfPresenter, boolean value) {
        newShelfPresenter.pending = false;
        return false;
    }

    public static int getCount(NewShelfPresenter newShelfPresenter) {
        return newShelfPresenter.count;
    }

    public static boolean isPending(NewShelfPresenter newShelfPresenter) {
        return newShelfPresenter.pending;
    }

    public NewShelfPresenter(Context context, NewShelfBlock newShelfBlock, Fragment fragment) {
        super(context, newShelfBlock);
        if (PatchProxy.isSupport(new Object[]{context, newShelfBlock, fragment}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, NewShelfBlock.class, Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, newShelfBlock, fragment}, this, changeQuickRedirect, false, "", new Class[]{Context.class, NewShelfBlock.class, Fragment.class}, Void.TYPE);
            return;
        }
        // pending starts true so that the first time count reaches 2, the anchor re-sync is
        // scheduled.
        this.pending = true;
        this.fragment = fragment;
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        subscribeType(NewShelflViewModelBean.class, new Action1<NewShelflViewModelBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(NewShelflViewModelBean newShelflViewModelBean) {
                if (PatchProxy.isSupport(new Object[]{newShelflViewModelBean}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{NewShelflViewModelBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{newShelflViewModelBean}, this, changeQuickRedirect, false, "", new Class[]{NewShelflViewModelBean.class}, Void.TYPE);
                    return;
                }
                // The block's model is cast to ShelfDataRipper, so any other model type throws
                // ClassCastException here.
                ShelfDataRipper shelfDataRipper = (ShelfDataRipper) NewShelfPresenter.this.getView().getModel();
                // A null bean first resets the model's status, and setData is then called with
                // null, so setData has to accept null.
                if (newShelflViewModelBean == null) {
                    shelfDataRipper.status = "";
                }
                shelfDataRipper.setData(newShelflViewModelBean);
            }
        });
        subscribeType(PoiDetailPositionEvent.class, new Action1<PoiDetailPositionEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(PoiDetailPositionEvent poiDetailPositionEvent) {
                if (PatchProxy.isSupport(new Object[]{poiDetailPositionEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{PoiDetailPositionEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{poiDetailPositionEvent}, this, changeQuickRedirect, false, "", new Class[]{PoiDetailPositionEvent.class}, Void.TYPE);
                } else if (poiDetailPositionEvent != null) {
                    NewShelfBlock view = NewShelfPresenter.this.getView();
                    if (PatchProxy.isSupport(new Object[0], view, NewShelfBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], view, NewShelfBlock.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                        return;
                    }
                    // Only a NestedScrollView parent is handled, and its current scrollY is passed
                    // to updateAnchorSelection; any other parent type leaves the anchors
                    // untouched.
                    if (view.scrollParent instanceof NestedScrollView) {
                        NestedScrollView nestedScrollView = (NestedScrollView) view.scrollParent;
                        view.updateAnchorSelection(nestedScrollView, nestedScrollView.getScrollY());
                    }
                }
            }
        });
        subscribeKey(Event.getKey(ShelfToggleEvent.class), ShelfToggleEvent.class, new Action1<ShelfToggleEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ShelfToggleEvent shelfToggleEvent) {
                if (PatchProxy.isSupport(new Object[]{shelfToggleEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ShelfToggleEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{shelfToggleEvent}, this, changeQuickRedirect, false, "", new Class[]{ShelfToggleEvent.class}, Void.TYPE);
                } else if (shelfToggleEvent != null) {
                    // Only expanded toggles raise count, but collapsed ones still reach the check
                    // below.
                    if (shelfToggleEvent.expanded) {
                        NewShelfPresenter.incrementCount(NewShelfPresenter.this);
                    }
                    // Worked case: the first expanded toggle moves count from 0 to 1, and nothing
                    // runs. The second moves it to 2 while pending is still true, so a re-sync is
                    // posted and pending is cleared. Every later toggle, expanded or not, fails
                    // the check because count is above 2 or pending is false.
                    if (NewShelfPresenter.getCount(NewShelfPresenter.this) == 2 && NewShelfPresenter.isPending(NewShelfPresenter.this)) {
                        final NewShelfBlock view = NewShelfPresenter.this.getView();
                        if (PatchProxy.isSupport(new Object[0], view, NewShelfBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], view, NewShelfBlock.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                        } else {
                            // Without a shelf container nothing is posted, yet pending is still
                            // cleared below, so the re-sync is not tried again.
                            if (view.shelfContainer != null) {
                                // re-sync the anchor tabs once the expanded shelf has been laid out
                                view.shelfContainer.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The parent type is checked again when the Runnable runs,
                                        // 500 ms after posting, and the scrollY read is the one at
                                        // that moment.
                                        if (view.scrollParent instanceof NestedScrollView) {
                                            NestedScrollView nestedScrollView = (NestedScrollView) view.scrollParent;
                                            view.updateAnchorSelection(nestedScrollView, nestedScrollView.getScrollY());
                                        }
                                    }
                                }, 500L);
                            }
                        }
                        // Runs whether or not the re-sync was posted, including when the block's
                        // PatchProxy redirect took over.
                        NewShelfPresenter.clearPending(NewShelfPresenter.this, false);
                    }
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            if (obj instanceof ShelfTabAction) {
                ShelfTabAction shelfTabAction = (ShelfTabAction) obj;
                if (PatchProxy.isSupport(new Object[]{shelfTabAction}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ShelfTabAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{shelfTabAction}, this, changeQuickRedirect, false, "", new Class[]{ShelfTabAction.class}, Void.TYPE);
                    return;
                }
                final ShelfTabAction.ShelfTabInfo shelfTabInfo = shelfTabAction.info;
                // A tab action without info does nothing.
                if (shelfTabInfo != null) {
                    final String poiId = ((ShelfDataRipper) getView().getModel()).getPoiId();
                    // A tab whose url marks a TC, Gty or trade-car deal takes the view-more path
                    // below and returns. Any other tab is tracked as a deal click and then opens
                    // its name as a uri.
                    if (PoiDealCellBean.isTCDeal(shelfTabInfo.url) || PoiDealCellBean.isGtyDeal(shelfTabInfo.url) || PoiDealCellBean.isTradeCarDeal(shelfTabInfo.url)) {
                        Context context = getContext();
                        ShelfMoreAction.MoreInfo moreInfo = new ShelfMoreAction.MoreInfo(shelfTabInfo.name, shelfTabInfo.url, poiId, shelfTabInfo.subtitle);
                        // When ShelfHelper's PatchProxy redirect is reported, it handles the
                        // more-click and this method returns; otherwise the tracking and
                        // navigation below run here.
                        if (PatchProxy.isSupport(new Object[]{context, moreInfo}, null, ShelfHelper.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Context.class, ShelfMoreAction.MoreInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{context, moreInfo}, null, ShelfHelper.changeQuickRedirect, true, "", new Class[]{Context.class, ShelfMoreAction.MoreInfo.class}, Void.TYPE);
                            return;
                        }
                        String url = moreInfo.url;
                        String dealType = moreInfo.dealType;
                        String clickType;
                        // clickType is open when the MoreInfo url is empty and jump otherwise; for
                        // example, a non-empty url gives jump and also starts an activity further
                        // down.
                        if (TextUtils.isEmpty(url)) {
                            clickType = "open";
                        } else {
                            clickType = "jump";
                        }
                        String globalId = moreInfo.globalId;
                        // An empty deal type sends no tracking. At most one tracker fires, the
                        // first whose type matches, and the MP case fires only when there is no
                        // url.
                        if (!TextUtils.isEmpty(dealType)) {
                            if (FullPoiDetail.isTCDeal(dealType)) {
                                PoiDetailTracker.sendViewMoreClick(clickType, globalId);
                            } else if (FullPoiDetail.isGtyDeal(dealType)) {
                                PoiDetailTracker.sendTradeLinkClick("", "trade_gty_more", clickType);
                            } else if (FullPoiDetail.isMpDeal(dealType) && TextUtils.isEmpty(url)) {
                                PoiDetailTracker.sendTradeEvent("", "trade_mp_deal_more", "", "", (List) null, "click");
                            } else if (FullPoiDetail.isTradeCarDeal(dealType)) {
                                PoiDetailTracker.sendCarDealMoreEvent(moreInfo.poiId);
                            }
                        }
                        // The url is parsed and turned into an intent by UriUtils.Builder; an
                        // empty url starts no activity, though the tracking above may still have
                        // been sent.
                        if (!TextUtils.isEmpty(url)) {
                            context.startActivity(new UriUtils.Builder(Uri.parse(url)).toIntent());
                        }
                        return;
                    }
                    // The deal-click record sets isMore, takes status 0 for a selected tab and 1
                    // otherwise, and carries the tab subtitle as globalId.
                    DealBuriedData dealBuriedData = new DealBuriedData();
                    dealBuriedData.isMore = true;
                    dealBuriedData.status = shelfTabInfo.selected ? 0 : 1;
                    dealBuriedData.poiId = poiId;
                    dealBuriedData.globalId = shelfTabInfo.subtitle;
                    PoiDetailTracker2.trackDealClick(dealBuriedData, 0L, 0, false);
                    // The tab's name field is what gets opened as a uri; an empty name opens
                    // nothing, but the click has already been tracked.
                    if (!TextUtils.isEmpty(shelfTabInfo.name)) {
                        CollectionUtils2.openUri(getContext(), shelfTabInfo.name);
                    }
                }
            } else if (obj instanceof ShelfDealAction) {
                final ShelfDealAction.ShelfDealInfo shelfDealInfo = ((ShelfDealAction) obj).data;
                // A deal needs a non-empty id, which is opened as a uri before any tracking. A TC
                // deal then sends a content click, and a Gty deal updates the list tag before
                // tracking its tab position; other deal types send nothing.
                if (shelfDealInfo != null && !TextUtils.isEmpty(shelfDealInfo.id)) {
                    CollectionUtils2.openUri(getContext(), shelfDealInfo.id);
                    if (FullPoiDetail.isTCDeal(shelfDealInfo.url)) {
                        PoiDetailTracker2.trackPoiContentClick(((ShelfDataRipper) getView().getModel()).getPoiId(), shelfDealInfo.title, shelfDealInfo.subtitle);
                    } else if (FullPoiDetail.isGtyDeal(shelfDealInfo.url)) {
                        PoiDetailTracker2.updateDealListTag(shelfDealInfo.subtitle, shelfDealInfo.title, shelfDealInfo.position);
                        PoiDetailTracker2.trackTabPosition(((ShelfDataRipper) getView().getModel()).getPoiId(), shelfDealInfo.subtitle, shelfDealInfo.title, shelfDealInfo.position);
                    }
                }
            } else if (obj instanceof ShelfTextAction) {
                // Fast repeated clicks are dropped entirely. Otherwise the action is re-posted,
                // and the current activity is captured into the shared bitmap holder before the
                // link is opened.
                if (!TravelCompatUtils.isFastClick()) {
                    postEvent(obj);
                    ShelfTextAction shelfTextAction = (ShelfTextAction) obj;
                    WeakDealBitmapHolder.getInstance(getContext().getApplicationContext()).bitmap = ScreenCapture.captureActivity(this.fragment.getActivity());
                    CollectionUtils2.openUri(getContext(), shelfTextAction.text);
                }
            } else if (obj instanceof ShelfKeyAction) {
                // The action is re-posted first, then its key is opened as a url for result under
                // request code 100.
                postEvent(obj);
                TravelCompatUtils.openUrlForResult(getContext(), 100, ((ShelfKeyAction) obj).key);
            } else if (obj instanceof BundleAction) {
                Context context = getContext();
                Bundle bundle = ((BundleAction) obj).bundle;
                if (PatchProxy.isSupport(new Object[]{context, bundle}, null, ShelfHelper.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Context.class, Bundle.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, bundle}, null, ShelfHelper.changeQuickRedirect, true, "", new Class[]{Context.class, Bundle.class}, Void.TYPE);
                } else if (context != null && !TextUtils.isEmpty(bundle.getString("")) && !TextUtils.isEmpty(bundle.getString("date"))) {
                    StringBuilder builder = new StringBuilder("iapp://www.travelapp.example/trip/list?");
                    builder.append("cateId=");
                    builder.append(20175L);
                    builder.append("&");
                    builder.append("");
                    builder.append(bundle.getString(""));
                    builder.append("&");
                    builder.append("startDate=");
                    builder.append(bundle.getString("date"));
                    // A further bundle value is appended as another query pair only when it is
                    // non-empty.
                    if (!TextUtils.isEmpty(bundle.getString(""))) {
                        builder.append("&");
                        builder.append("");
                        builder.append(bundle.getString(""));
                    }
                    // The assembled uri string is opened through TravelNavigator.
                    TravelNavigator.openUri(context, builder.toString());
                }
            } else if (obj instanceof ShelfIntegerAction) {
                NewShelfBlock view = getView();
                // The integer is the index of the shelf view to scroll to.
                int i = ((ShelfIntegerAction) obj).value;
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, view, NewShelfBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, view, NewShelfBlock.changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (view.scrollParent instanceof NestedScrollView) {
                    // The target scroll y is the view's top inside the shelf plus the container's
                    // offset, minus the top margin and the anchor tab height, so the view lands
                    // below the tabs. For example, top 300, offset 1200, margin 50 and tab height
                    // 100 give scrollTo(0, 1350). The position map must hold an entry for the
                    // index.
                    PoiDetailShelfViewPositionBean poiDetailShelfViewPositionBean = ((ShelfDataRipper) view.getModel()).shelfViewPosition;
                    // offsetPoint is a field of the block reused across calls, so it is zeroed
                    // before accumulateOffset writes the shelf container's offset into it.
                    view.offsetPoint.set(0, 0);
                    ViewOffsetUtils.accumulateOffset(view.scrollParent, view.shelfContainer.getParent(), view.shelfContainer, view.offsetPoint);
                    ((NestedScrollView) view.scrollParent).scrollTo(0, (poiDetailShelfViewPositionBean.viewTopMap.get(i).intValue() + view.offsetPoint.y) - (view.topMargin + view.anchorView.getTabHeight()));
                }
            } else if (obj instanceof ShelfRefreshAction) {
                // A refresh action only sends a banner-click tracking event with the poi id.
                PoiDetailTracker2.trackPoiBannerClick(((ShelfDataRipper) getView().getModel()).getPoiId());
            } else if (obj instanceof ShelfScrollEvent) {
                // Scroll events are only passed on through postEvent.
                postEvent(obj);
            }
        }
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        // The base presenter handles the lifecycle event first, and this presenter's own cleanup
        // runs after it.
        super.onLifecycleEvent(event);
        if (event == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            // On DESTROY both caches are released through static calls on their classes.
            ShelfViewCache.release();
            SpuTagView.clearTagCache();
        } else if (event == com.trello.rxlifecycle.android.FragmentEvent.STOP) {
            // A PatchProxy redirect reported here replaces the whole stop-time flush.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            } else if (getView() != null && getView().getModel() != null) {
                ShelfDataRipper shelfDataRipper = (ShelfDataRipper) getView().getModel();
                PoiDetailTracker2.trackShownSpuTabs(shelfDataRipper.getPoiId());
                PoiDetailTracker2.flushPendingDeals();
                PoiDetailTracker2.flushPendingMore(shelfDataRipper.getPoiId());
                PoiDetailTracker2.flushPendingTabsAndTitles(shelfDataRipper.getPoiId());
                PoiDetailTracker2.flushPendingModuleIndexes(shelfDataRipper.getPoiId());
            }
        }
    }
}
