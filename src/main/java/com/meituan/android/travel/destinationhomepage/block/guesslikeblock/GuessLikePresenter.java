/*
 * Presenter for the guess-you-like list. setBlock subscribes to two keys. The first is the block's
 * own data key, whose payload (a GuessLike, a Throwable, or anything else) becomes a flat item
 * list with an optional load-more row, with tab groups rewritten into tab bars by expandTabs. The
 * second is the destination city id. Both results go into the GuessLikeState held by the view's
 * GuessLikeModel. onEvent turns actions from the row and tab listeners into navigation or posted
 * events. onLifecycleEvent writes a one-off statistics event with the stored city id when the
 * fragment stops.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationhomepage.DestinationHomepageUtils;
import com.meituan.android.travel.destinationhomepage.CityIdParams;
import com.meituan.android.travel.destinationhomepage.action.CityNameAction;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.action.GuessLikeDealAction;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.action.GuessLikeTabAction;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.action.GuessLikeTailAction;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.event.GuessLikeLoadMoreEvent;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.event.GuessLikeTabEvent;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.event.GuessLikeTabKeyEvent;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.android.travel.trip.category.CategoryLauncher;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.anchorlist.NonAnchorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;
import com.meituan.widget.anchorlistview.data.AnchorTab;
import com.meituan.widget.anchorlistview.data.AnchorTabBarItem;
import com.meituan.widget.anchorlistview.data.AnchorTabEntry;
import com.meituan.widget.anchorlistview.data.AnchorTabsItem;
import com.meituan.widget.anchorlistview.data.LoadMoreItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

public final class GuessLikePresenter extends BasePresenter<GuessLikeBlockView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to open deal pages and category links from onEvent.
     */
    private Context context;
    /**
     * Last data payload received on cityKey. It is cleared on every emission, so after an error or
     * empty payload it is null and onEvent sends a null tab-name list.
     */
    private GuessLikeData.GuessLike guessLike;
    /**
     * Subscription key for list data, also attached to every GuessLikeLoadMoreEvent.
     */
    private String cityKey;

    public GuessLikePresenter(Context context, GuessLikeBlockView guessLikeBlockView, String cityKey) {
        super(context, guessLikeBlockView);
        // When PatchProxy.isSupport returns true, accessDispatch takes the call and context and
        // cityKey are left null.
        if (PatchProxy.isSupport(new Object[]{context, guessLikeBlockView, cityKey}, this, changeQuickRedirect, false, "898bcbe76ffedc7fa68831bacd863458", 6917529027641081856L, new Class[]{Context.class, GuessLikeBlockView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, guessLikeBlockView, cityKey}, this, changeQuickRedirect, false, "898bcbe76ffedc7fa68831bacd863458", new Class[]{Context.class, GuessLikeBlockView.class, String.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.cityKey = cityKey;
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "7dd5527e7b89aced3339b505ce50c08e", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "7dd5527e7b89aced3339b505ce50c08e", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Each emission rebuilds the whole item list rather than appending, so a later payload
        // replaces earlier items.
        subscribeKey(this.cityKey, Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object obj) {
                List list;
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6359c6c4c4901fd026d447940413bab2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6359c6c4c4901fd026d447940413bab2", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                GuessLikeModel guessLikeModel = (GuessLikeModel) GuessLikePresenter.this.getView().getModel();
                // Reset before the type checks so a non-GuessLike payload cannot leave stale data
                // for onEvent.
                GuessLikePresenter.this.guessLike = null;
                Throwable throwable = null;
                // Three cases apply. A GuessLike is kept as data. A Throwable is kept locally for
                // the list builder and sets an error status. Any other value, including null, sets
                // an empty-data status.
                if (obj instanceof GuessLikeData.GuessLike) {
                    GuessLikePresenter.this.guessLike = (GuessLikeData.GuessLike) obj;
                } else if (obj instanceof Throwable) {
                    throwable = (Throwable) obj;
                    guessLikeModel.status = "订阅异常数据";
                } else {
                    guessLikeModel.status = "订阅空数据";
                }
                GuessLikeState guessLikeState = guessLikeModel.getData();
                // The list is built either by accessDispatch or by the inline branch below. Here
                // guessLike is the outer field just assigned.
                if (PatchProxy.isSupport(new Object[]{guessLike, throwable}, GuessLikePresenter.this, GuessLikePresenter.changeQuickRedirect, false, "da94edc27edaba85d892c27133bf76ca", 4611686018427387904L, new Class[]{GuessLikeData.GuessLike.class, Throwable.class}, List.class)) {
                    list = (List) PatchProxy.accessDispatch(new Object[]{guessLike, throwable}, GuessLikePresenter.this, GuessLikePresenter.changeQuickRedirect, false, "da94edc27edaba85d892c27133bf76ca", new Class[]{GuessLikeData.GuessLike.class, Throwable.class}, List.class);
                } else {
                    // Example: items [X, Y], isEnd false, tab names ["hotel", "food"] and no
                    // throwable give [X, Y, LoadMore("hotel")]. With empty tab names and no
                    // throwable, the load-more row is dropped.
                    List arrayList = new ArrayList();
                    if (guessLike != null) {
                        List items = guessLike.getItems();
                        if (!CollectionUtils2.isEmpty(items)) {
                            arrayList.addAll(items);
                        }
                        String str = null;
                        if (!guessLike.isEnd()) {
                            items = guessLike.getTabNames();
                            if (!CollectionUtils2.isEmpty(items)) {
                                str = (String) items.get(0);
                            }
                            LoadMoreItem loadMoreItem = new LoadMoreItem();
                            loadMoreItem.setTabName(str);
                            // A load error on the data object always adds a failed load-more row,
                            // even when the tab name is null or empty.
                            if (guessLike.throwable != null) {
                                loadMoreItem.setFailed();
                                arrayList.add(loadMoreItem);
                            } else if (!TextUtils.isEmpty(str)) {
                                arrayList.add(loadMoreItem);
                            }
                        }
                    } else if (throwable != null) {
                        arrayList.add(new NonAnchorItem());
                    }
                    list = arrayList;
                }
                // Tab-group items are swapped for tab bars before the list is stored. An empty
                // result sets the refresh-empty status, replacing any status set above.
                guessLikeState.items = GuessLikePresenter.this.expandTabs(list);
                if (TravelCompatUtils.isCollectionEmpty((Collection) guessLikeState.items)) {
                    guessLikeModel.status = "刷新空数据";
                }
            }
        });
        // Stores each non-null city id in the state, and onLifecycleEvent later reports it. Until
        // an id arrives, the state keeps -1.
        subscribeKey("travel_destination_city_id", Long.class, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Long l) {
                if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "718650735f554faf399be4bc69738899", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "718650735f554faf399be4bc69738899", new Class[]{Long.class}, Void.TYPE);
                } else if (l != null) {
                    ((GuessLikeModel) GuessLikePresenter.this.getView().getModel()).getData().cityId = l.longValue();
                }
            }
        });
    }

    /**
     * Returns a new list of the same length in which each AnchorTabsItem becomes an
     * AnchorTabBarItem. Its entries carry each tab's id, title and anchor position from
     * findAnchorIndex, and all other items are copied in order. Positions are looked up in the
     * input list, which still contains the tabs items. A null or empty input yields an empty list.
     */
    public final List<AnchorItem> expandTabs(List<AnchorItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "cae4a443c2e038c8c77e409ee20f1336", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "cae4a443c2e038c8c77e409ee20f1336", new Class[]{List.class}, List.class);
        }
        List arrayList = new ArrayList();
        if (!CollectionUtils2.isEmpty(list)) {
            for (AnchorItem anchorItem : list) {
                if (anchorItem instanceof AnchorTabsItem) {
                    AnchorTabsItem tabsItem = (AnchorTabsItem) anchorItem;
                    List entries = new ArrayList();
                    for (AnchorTab tab : (List<AnchorTab>) (List) tabsItem.tabs) {
                        String tabID = tab.getTabID();
                        String title = tab.getTitle();
                        entries.add(new AnchorTabEntry(tabID, title, findAnchorIndex(tabID, list)));
                    }
                    arrayList.add(new AnchorTabBarItem(entries));
                } else {
                    arrayList.add(anchorItem);
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns how many items after the most recent preceding AnchorTabsItem the first item
     * anchored at tabID sits, with the tabs item itself counting as 0. Example: for [A, Tabs, B,
     * C] with C anchored at tabID, the result is 2. If the match comes before any tabs item, the
     * result is its index plus one, so A would give 1.
     */
    private int findAnchorIndex(String tabID, List<AnchorItem> list) {
        if (PatchProxy.isSupport(new Object[]{tabID, list}, this, changeQuickRedirect, false, "d12c2c60b8badb07b129d0ec766f2040", 4611686018427387904L, new Class[]{String.class, List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{tabID, list}, this, changeQuickRedirect, false, "d12c2c60b8badb07b129d0ec766f2040", new Class[]{String.class, List.class}, Integer.TYPE)).intValue();
        }
        int i = 0;
        // A null or empty list returns -1, the same as no match.
        if (TravelCompatUtils.isCollectionEmpty((Collection) list)) {
            return -1;
        }
        for (int j = 0; j < list.size(); j++) {
            i++;
            AnchorItem anchorItem = list.get(j);
            // positions are counted from the last tab group item
            if (anchorItem instanceof AnchorTabsItem) {
                i = 0;
            }
            // The first match wins, so duplicate anchors for one tab resolve to the earliest.
            if (anchorItem.isAnchor(tabID)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Dispatches actions from the block's listeners by type, and any other object is ignored.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "514cc89046e28d0753b243abb727e063", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "514cc89046e28d0753b243abb727e063", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof GuessLikeTabKeyEvent) {
            // Load-more requests carry the tab names of the last data payload, not the tab name
            // inside the event. They are null when no data is held.
            List tabNames = this.guessLike != null ? this.guessLike.getTabNames() : null;
            postEvent(new GuessLikeLoadMoreEvent(tabNames, this.cityKey));
        } else if (obj instanceof GuessLikeDealAction) {
            GuessLikeData.TabRealDataDeal tabRealDataDeal = ((GuessLikeDealAction) obj).deal;
            // Opens the deal using its URI, id, channel and stid, with the boxed id unboxed
            // through longValue.
            TravelNavigator.openDealWithFallback(this.context, tabRealDataDeal.deal.getUri(), tabRealDataDeal.deal.id.longValue(), tabRealDataDeal.deal.channel, tabRealDataDeal.deal.stid);
        } else if (obj instanceof GuessLikeTabAction) {
            GuessLikeTabAction guessLikeTabAction = (GuessLikeTabAction) obj;
            // Re-posts the tab selection under the GuessLikeTabEvent key, with its anchor tab,
            // anchor view and start and end indexes passed through unchanged.
            postKeyedEvent(Event.getKey(GuessLikeTabEvent.class), new GuessLikeTabEvent(guessLikeTabAction.anchorTab, guessLikeTabAction.anchorView, guessLikeTabAction.startIndex, guessLikeTabAction.endIndex));
        } else if (obj instanceof GuessLikeTailAction) {
            String moreDataUri = ((GuessLikeTailAction) obj).tail.moreDataUri;
            // An empty or null moreDataUri opens nothing.
            if (!TextUtils.isEmpty(moreDataUri)) {
                CategoryLauncher.openCategoryWithSource(this.context, moreDataUri, "_b4");
            }
        } else if (obj instanceof CityNameAction) {
            // Opens the URI carried by a POI tap.
            CollectionUtils2.openUri(getContext(), ((CityNameAction) obj).value);
        }
    }

    /**
     * On STOP only, writes the city statistics event at most once each time statsPending is set,
     * clearing the flag before writing.
     */
    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent lifecycleEvent) {
        if (PatchProxy.isSupport(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "5a0cb937e8c007f2fbfdfde973ea2fcc", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "5a0cb937e8c007f2fbfdfde973ea2fcc", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(lifecycleEvent);
        if (lifecycleEvent == com.trello.rxlifecycle.android.FragmentEvent.STOP) {
            GuessLikeBlockView guessLikeBlockView = getView();
            // This PatchProxy check guards the view-level report steps below. When it returns
            // true, accessDispatch takes over and nothing below runs.
            if (PatchProxy.isSupport(new Object[0], guessLikeBlockView, GuessLikeBlockView.changeQuickRedirect, false, "d95d87c0084b3bb9aeb9f89ed1a50372", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], guessLikeBlockView, GuessLikeBlockView.changeQuickRedirect, false, "d95d87c0084b3bb9aeb9f89ed1a50372", new Class[0], Void.TYPE);
            } else if (((GuessLikeModel) guessLikeBlockView.getModel()).getData().statsPending) {
                ((GuessLikeModel) guessLikeBlockView.getModel()).getData().statsPending = false;
                // The id is the last value from the city-id subscription, or -1 if none arrived,
                // sent as its decimal string.
                String cityId = String.valueOf(((GuessLikeModel) guessLikeBlockView.getModel()).getData().cityId);
                if (PatchProxy.isSupport(new Object[]{cityId}, null, DestinationHomepageUtils.changeQuickRedirect, true, "9b527d82f19fd126ce2ade87c43234ae", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{cityId}, null, DestinationHomepageUtils.changeQuickRedirect, true, "9b527d82f19fd126ce2ade87c43234ae", new Class[]{String.class}, Void.TYPE);
                    // The return skips the local event write when the statistics call is
                    // dispatched.
                    return;
                }
                EventInfo eventInfo = new EventInfo();
                eventInfo.val_bid = "c_T4Bsg_0726b";
                eventInfo.val_lab = new CityIdParams(cityId);
                // Sends the event on the travel statistics channel, with the city id as its lab
                // value.
                Statistics.getChannel("travel").writeEvent(eventInfo);
            }
        }
    }
}
