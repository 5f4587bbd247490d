/*
 * Drives the guess-like section of the travel home page through a shared whiteboard. setBlock
 * registers a GuessLikeModel and four subscriptions. A home-load event sets the model's city and
 * requests data. Each arriving GuessLike is merged into the adapter's GuessLikeState, tabs with no
 * items are pruned, and the anchor list is rebuilt. On the first arrival the remaining tab IDs go
 * out as a KeywordsEvent, whose handler requests more data. Tab selections scroll the list to the
 * chosen anchor, onEvent turns UI actions into events or navigation, and a fragment STOP flushes
 * collected exposure IDs. Nothing is subscribed until setBlock runs.
 */
package com.meituan.android.travel.homepage.block.guesslike;

import android.content.Context;
import com.meituan.android.travel.utils.CollectionUtils2;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.homepage.TravelPullToRefreshRecyclerView;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.block.guesslike.action.AnchorTabAction;
import com.meituan.android.travel.homepage.block.guesslike.action.TabDealAction;
import com.meituan.android.travel.homepage.block.guesslike.action.TabTailAction;
import com.meituan.android.travel.homepage.block.guesslike.action.TextAction;
import com.meituan.android.travel.homepage.block.guesslike.action.UriAction;
import com.meituan.android.travel.homepage.block.guesslike.event.KeywordsEvent;
import com.meituan.android.travel.homepage.block.guesslike.event.TabSelectEvent;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.homepage.model.GuessLikeModel;
import com.meituan.android.travel.homepage.monitor.GuessLikeMonitor;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.android.travel.trip.category.CategoryLauncher;
import com.meituan.android.travel.utils.TravelCeilingLayoutManager;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.anchorlist.GuessLikeTabData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorTabGroup;
import com.meituan.widget.anchorlistview.data.AnchorItem;
import com.meituan.widget.anchorlistview.data.AnchorTab;
import com.meituan.widget.anchorlistview.data.AnchorTabBarItem;
import com.meituan.widget.anchorlistview.data.AnchorTabEntry;
import com.meituan.widget.anchorlistview.data.LoadMoreItem;
import com.sankuai.model.utils.Strings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

public class GuessLikePresenter extends BasePresenter<GuessLikeBlockAdapter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Subtracted from the pull view's top margin when a tab jump computes its scroll offset.
     */
    private int headerOffset;
    /**
     * Cached from pullRecyclerView at construction, and both the tab-jump scroll and the delayed
     * onScrolled call go through this reference.
     */
    private RecyclerView recyclerView;
    /**
     * Handed to the GuessLikeModel that setBlock creates.
     */
    private RipperBlock block;
    private TravelPullToRefreshRecyclerView pullRecyclerView;

    public GuessLikePresenter(Context context, GuessLikeBlockAdapter view,
        TravelPullToRefreshRecyclerView pullRecyclerView, int headerOffset, RipperBlock block) {
        super(context, view);
        // When a redirect handles construction, the body is skipped and every field below stays
        // unset.
        if (PatchProxy.isSupport(new Object[]{context, view, pullRecyclerView, new Integer(headerOffset), block}, this, changeQuickRedirect, false, "3164ff9943c99f7d9efdb84bf12e1310", 6917529027641081856L, new Class[]{Context.class, GuessLikeBlockAdapter.class, TravelPullToRefreshRecyclerView.class, Integer.TYPE, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, pullRecyclerView, new Integer(headerOffset), block}, this, changeQuickRedirect, false, "3164ff9943c99f7d9efdb84bf12e1310", new Class[]{Context.class, GuessLikeBlockAdapter.class, TravelPullToRefreshRecyclerView.class, Integer.TYPE, RipperBlock.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.pullRecyclerView = pullRecyclerView;
        // pullRecyclerView must not be null here, since getRecyclerView is called on it
        // immediately.
        this.recyclerView = pullRecyclerView.getRecyclerView();
        this.headerOffset = headerOffset;
        this.block = block;
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "fd74b572763132f6c8a15eb2dbcdc301", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "fd74b572763132f6c8a15eb2dbcdc301", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Base setup runs before the model is created and before any subscription is registered.
        super.setBlock(ripperBlock);
        // The model is created under the GuessLike event key, the same key later passed to
        // requestData when the city arrives and when more keywords are requested.
        final GuessLikeModel guessLikeModel = new GuessLikeModel(getContext(), Event.getKey(GuessLikeData.GuessLike.class), this.block);
        ((BaseLoadModel) guessLikeModel).eventModel = resolveWhiteBoard();
        this.whiteBoard.putModel(guessLikeModel);
        // The first data request starts from the home-load event, which is keyed by
        // TripHomeLoadEvent and delivers CommonParamsData.
        subscribeKey(Event.getKey(TripHomeLoadEvent.class), CommonParamsData.class, new Action1<CommonParamsData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(CommonParamsData data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "956969e04fb2d1e8fb0bd4a454537c66", 4611686018427387904L, new Class[]{CommonParamsData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "956969e04fb2d1e8fb0bd4a454537c66", new Class[]{CommonParamsData.class}, Void.TYPE);
                } else if (data != null) {
                    long cityId = data.cityId;
                    // The city is written through the model's own redirect guard, so a replacement
                    // registered on GuessLikeModel handles the write when present.
                    if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, guessLikeModel, GuessLikeModel.changeQuickRedirect, false, "78d47f204dcd1a1ad10c88d2f4269488", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, guessLikeModel, GuessLikeModel.changeQuickRedirect, false, "78d47f204dcd1a1ad10c88d2f4269488", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        guessLikeModel.cityId = cityId;
                    }
                    GuessLikeMonitor.recordStage(GuessLikeMonitor.Stage.GET_ASYNC_DATA);
                    // Issued only after cityId is written, so the model already holds the new city
                    // when the request is made.
                    GuessLikePresenter.getBlockHolder(GuessLikePresenter.this).requestData(Event.getKey(GuessLikeData.GuessLike.class));
                } else {
                    ((GuessLikeRipper) GuessLikePresenter.this.getView().getModel()).status = "空参数";
                    // With null params the adapter model only gets a status text and no request is
                    // sent, so loading waits for a later non-null event.
                    GuessLikeMonitor.log("GET_ASYNC_DATA空参数");
                }
            }
        });
        subscribeType(GuessLikeData.GuessLike.class, new Action1<GuessLikeData.GuessLike>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(GuessLikeData.GuessLike guessLike) {
                if (PatchProxy.isSupport(new Object[]{guessLike}, this, changeQuickRedirect, false, "4b6554d75afca0d506ac3973fcb736a0", 4611686018427387904L, new Class[]{GuessLikeData.GuessLike.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{guessLike}, this, changeQuickRedirect, false, "4b6554d75afca0d506ac3973fcb736a0", new Class[]{GuessLikeData.GuessLike.class}, Void.TYPE);
                    return;
                }
                GuessLikeMonitor.recordStage(GuessLikeMonitor.Stage.OBSERVABLE_SUBSCRIBE);
                // The state comes from the adapter's model, and guessLike and anchorItems are
                // written onto it below.
                GuessLikeState state = ((GuessLikeRipper) GuessLikePresenter.this.getView().getModel()).getData();
                List<String> temp = new ArrayList<>();
                boolean firstTab = false;
                // Later arrivals are merged into the stored data, while the first arrival is
                // stored as it is and flagged as firstTab.
                if (state.guessLike != null) {
                    state.guessLike.merge(guessLike);
                    if (!(state.guessLike.tabInfos == null || state.guessLike.tabInfos.size() <= 1)) {
                        // Drop every tab after the first one that has no data
                        int i = 1;
                        // i advances only when a tab is kept, because remove shifts the next tab
                        // into slot i. With tabs [A, B, C] and B empty, B is removed and C is then
                        // checked at index 1. Tab 0 is never checked. A tab counts as empty when
                        // data has no list for its cateId or that list has no items.
                        while (i < state.guessLike.tabInfos.size()) {
                            String cateId = state.guessLike.tabInfos.get(i).cateId;
                            List<AnchorItem> dataItems = state.guessLike.data.get(cateId);
                            if (dataItems == null || dataItems.size() <= 0) {
                                state.guessLike.tabInfos.remove(i);
                            } else {
                                i++;
                            }
                        }
                    }
                } else {
                    state.guessLike = guessLike;
                    firstTab = true;
                }
                GuessLikeMonitor.log("firstTab:" + firstTab);
                // The Throwable argument is null here, so failure is read from the data's own
                // throwable inside buildAnchorListItems.
                List<AnchorItem> res = GuessLikePresenter.this.buildAnchorListItems(state.guessLike, null);
                // Tab groups in the flat item list become tab bars whose entries carry each
                // anchor's offset.
                state.anchorItems = GuessLikePresenter.this.buildAnchorList(res);
                // An empty rebuilt list is recorded in the adapter model's status, and anchorItems
                // is still replaced by the empty list.
                if (TravelCompatUtils.isCollectionEmpty((Collection) state.anchorItems)) {
                    ((GuessLikeRipper) GuessLikePresenter.this.getView().getModel()).status = "刷新空数据";
                }
                GuessLikeMonitor.log("getCount:" + GuessLikePresenter.this.getView().getItemCount());
                // Only the first arrival triggers a keyword load, and later merges never post a
                // KeywordsEvent from here.
                if (firstTab) {
                    if (state.guessLike != null && state.guessLike.tabInfos != null && state.guessLike.tabInfos.size() > 0) {
                        for (GuessLikeTabData item : state.guessLike.tabInfos) {
                            if (item.getTabID() != null) {
                                temp.add(item.getTabID());
                            }
                        }
                    }
                    if (temp.size() > 0) {
                        // The first collected ID is dropped, normally the first tab's; if that
                        // tab's ID is null, the second tab's ID is dropped instead. Tab IDs [t1,
                        // t2, t3] give a KeywordsEvent of [t2, t3], and a single tab posts
                        // nothing.
                        temp.remove(0);
                    }
                    if (temp.size() > 0) {
                        GuessLikePresenter.this.postEvent(new KeywordsEvent(temp));
                    }
                }
            }
        });
        subscribeKey(Event.getKey(KeywordsEvent.class), KeywordsEvent.class, new Action1<KeywordsEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(KeywordsEvent event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "4594299e15824f69cb3b5e3bf98f4e5a", 4611686018427387904L, new Class[]{KeywordsEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "4594299e15824f69cb3b5e3bf98f4e5a", new Class[]{KeywordsEvent.class}, Void.TYPE);
                    return;
                }
                GuessLikeState state = ((GuessLikeRipper) GuessLikePresenter.this.getView().getModel()).getData();
                // tabInfos must be an ArrayList at run time for this cast and for
                // putParcelableArrayList. With no data yet, a null list is put in the bundle.
                ArrayList<GuessLikeTabData> tabInfos = state.guessLike != null ? (ArrayList) state.guessLike.tabInfos : null;
                Bundle params = new Bundle();
                // The whole event is serialized to JSON with the Gson from TravelGsonHelper, so
                // its fields travel as one string in the bundle.
                params.putString("guess_like_load_more_event_key", TravelGsonHelper.getGson().toJson(event));
                params.putParcelableArrayList("guess_like_tab_data_key", tabInfos);
                // getRipperHolder and getBlockHolder both return the same whiteBoard, so this
                // request goes to the same holder as the home-load request, now with parameters.
                GuessLikePresenter.getRipperHolder(GuessLikePresenter.this).requestData(Event.getKey(GuessLikeData.GuessLike.class), params);
            }
        });
        subscribeKey(Event.getKey(TabSelectEvent.class), TabSelectEvent.class, new Action1<TabSelectEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TabSelectEvent anchorTabSelectEvent) {
                if (PatchProxy.isSupport(new Object[]{anchorTabSelectEvent}, this, changeQuickRedirect, false, "33e43e006acb6c3a1058bc07fc9e510d", 4611686018427387904L, new Class[]{TabSelectEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{anchorTabSelectEvent}, this, changeQuickRedirect, false, "33e43e006acb6c3a1058bc07fc9e510d", new Class[]{TabSelectEvent.class}, Void.TYPE);
                    return;
                } else if (anchorTabSelectEvent != null && anchorTabSelectEvent.view != null && anchorTabSelectEvent.view.getParent() != null) {
                    // The list cell is taken as the tapped view's grandparent, and that is the
                    // view getChildAdapterPosition looks up.
                    View cellWrapper = (View) anchorTabSelectEvent.view.getParent().getParent();
                    if (!(cellWrapper == null || GuessLikePresenter.getPullRecyclerView(GuessLikePresenter.this) == null || GuessLikePresenter.getPullRecyclerView(GuessLikePresenter.this).getRecyclerView() == null)) {
                        int itemAdapterPosition = GuessLikePresenter.getPullRecyclerView(GuessLikePresenter.this).getRecyclerView().getChildAdapterPosition(cellWrapper);
                        // The target position is the cell's position plus the tab's offset minus
                        // one. A tab bar cell at 5 with offset 3 scrolls to 7, offset 1 targets
                        // the cell itself, and an offset of -1 from findTabIndex gives 3.
                        int pos = (anchorTabSelectEvent.tab.offset + itemAdapterPosition) - 1;
                        // The pull view's layout params must be FrameLayout.LayoutParams. With
                        // topMargin 150 and headerOffset 50, the offset starts at 100.
                        int offset = ((FrameLayout.LayoutParams) GuessLikePresenter.getPullRecyclerView(GuessLikePresenter.this).getLayoutParams()).topMargin - GuessLikePresenter.getHeaderOffset(GuessLikePresenter.this);
                        // Targets below the tab bar's cell also account for the section tail
                        if (pos > itemAdapterPosition) {
                            // With a tail height of 30 and a cell height of 120, an offset of 100
                            // becomes 10.
                            offset += (GuessLikePresenter.getContext(GuessLikePresenter.this).getResources().getDimensionPixelSize(R.dimen.trip_travel__homepage_guesslike_section_tail_height) - cellWrapper.getHeight()) - 0;
                        }
                        ((TravelCeilingLayoutManager) GuessLikePresenter.getRecyclerView(GuessLikePresenter.this).getLayoutManager()).scrollToItem(pos, offset);
                        // The jump above needs a TravelCeilingLayoutManager on the list. 200 ms
                        // after it is requested, the adapter's onScrolled is called on the same
                        // list with zero dx and dy.
                        GuessLikePresenter.getRecyclerView(GuessLikePresenter.this).postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public final void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06572d58292f5c6c4435c0bf2a77a3af", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06572d58292f5c6c4435c0bf2a77a3af", new Class[0], Void.TYPE);
                                } else {
                                    GuessLikePresenter.this.getView().onScrolled(GuessLikePresenter.getRecyclerView(GuessLikePresenter.this), 0, 0);
                                }
                            }
                        }, 200);
                    }
                }
            }
        });
    }

    /**
     * Each AnchorTabGroup is replaced one-for-one by an AnchorTabBar, so item positions and the
     * indices computed over origin stay valid in the result. A null or empty origin gives an empty
     * list.
     */
    public final List<AnchorItem> buildAnchorList(List<AnchorItem> origin) {
        if (PatchProxy.isSupport(new Object[]{origin}, this, changeQuickRedirect, false, "38bb89879dd51c4d57db632d09dd4717", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{origin}, this, changeQuickRedirect, false, "38bb89879dd51c4d57db632d09dd4717", new Class[]{List.class}, List.class);
        }
        List<AnchorItem> anchorItems = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(origin)) {
            for (AnchorItem item : origin) {
                if (item instanceof AnchorTabGroup) {
                    AnchorTabGroup group = (AnchorTabGroup) item;
                    List<AnchorTabEntry> anchor = new ArrayList<>();
                    // group.tabs is cast through a raw List to List<AnchorTab>, so each element
                    // must actually be an AnchorTab.
                    for (AnchorTab tab : (List<AnchorTab>) (List) group.tabs) {
                        String anchorId = tab.getTabID();
                        String anchorName = tab.getTitle();
                        // findTabIndex scans the whole origin list from its start for each tab, so
                        // the offset always comes from the first item whose isAnchor accepts the
                        // ID, even if that item sits under another group.
                        anchor.add(new AnchorTabEntry(anchorId, anchorName, findTabIndex(anchorId, origin)));
                    }
                    anchorItems.add(new AnchorTabBarItem(anchor));
                } else {
                    anchorItems.add(item);
                }
            }
        }
        GuessLikeMonitor.log("handlerAnchorList:" + anchorItems.size());
        return anchorItems;
    }

    // Distance of the anchor item from the last group before it, or -1 if absent
    private int findTabIndex(String anchorId, List<AnchorItem> dataList) {
        if (PatchProxy.isSupport(new Object[]{anchorId, dataList}, this, changeQuickRedirect, false, "69151668286570fad50ecf422cf26f83", 4611686018427387904L, new Class[]{String.class, List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{anchorId, dataList}, this, changeQuickRedirect, false, "69151668286570fad50ecf422cf26f83", new Class[]{String.class, List.class}, Integer.TYPE)).intValue();
        }
        if (!TravelCompatUtils.isCollectionEmpty((Collection) dataList)) {
            int distance = 0;
            // distance restarts at 0 on every AnchorTabGroup and grows by one for each later item.
            // For [X, G, A, B] and B's ID: X gives 1, G resets to 0, A gives 1 and B gives 2, so 2
            // is returned. Before any group the result is index + 1, and a group that itself
            // matches gives 0.
            for (int i = 0; i < dataList.size(); i++) {
                distance++;
                AnchorItem item = dataList.get(i);
                if (item instanceof AnchorTabGroup) {
                    distance = 0;
                }
                if (item.isAnchor(anchorId)) {
                    return distance;
                }
            }
        }
        return -1;
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "a4eba237fedd92d8490f83aaa1eef48e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "a4eba237fedd92d8490f83aaa1eef48e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The text is posted as a KeywordsEvent, the same event type the first-arrival path posts.
        if (event instanceof TextAction) {
            postEvent(new KeywordsEvent(((TextAction) event).text));
        } else if (event instanceof TabDealAction) {
            GuessLikeData.TabRealDataDeal item = ((TabDealAction) event).deal;
            // The deal's id is unboxed here, so a deal with a null id throws instead of
            // navigating.
            TravelNavigator.openDealWithFallback(this.context, item.deal.getUri(), item.deal.id.longValue(), item.deal.channel, item.deal.stid);
        } else if (event instanceof AnchorTabAction) {
            AnchorTabAction action = (AnchorTabAction) event;
            // Re-posted under the key the TabSelectEvent subscription in setBlock listens on,
            // carrying the tapped tab and its view for the scroll.
            postKeyedEvent(Event.getKey(TabSelectEvent.class), new TabSelectEvent(action.anchorTab, action.view));
        } else if (event instanceof TabTailAction) {
            TabTailAction tailAction = (TabTailAction) event;
            String tail = tailAction.tail.moreDataUri;
            // A null or empty moreDataUri opens nothing.
            if (!TextUtils.isEmpty(tail)) {
                CategoryLauncher.openCategoryWithSource(this.context, tail, "_b4");
            }
        } else if (event instanceof UriAction) {
            CollectionUtils2.openUri(getContext(), ((UriAction) event).uri);
        }
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "a27f4e9c6584a5c8988a33d5ca8e72b9", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "a27f4e9c6584a5c8988a33d5ca8e72b9", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        // Base lifecycle handling runs for every event, while the flush below happens only on
        // STOP.
        super.onLifecycleEvent(event);
        if (event == com.trello.rxlifecycle.android.FragmentEvent.STOP) {
            GuessLikeBlockAdapter view = getView();
            // Runs under the adapter's redirect guard, and when that redirect applies, none of the
            // three flushes below run.
            if (PatchProxy.isSupport(new Object[0], view, GuessLikeBlockAdapter.changeQuickRedirect, false, "932aed45906e920be359500390b144ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, GuessLikeBlockAdapter.changeQuickRedirect, false, "932aed45906e920be359500390b144ca", new Class[0], Void.TYPE);
                return;
            }
            // The ID lists are static on GuessLikeBlockAdapter, so all adapter instances share
            // them. Each non-empty kind is sent as one view event with its IDs joined by ";"
            // (poiIds [11, 22] give "11;22") and its global IDs joined the same way, or "" when
            // there are none. Both lists are then cleared, so the next STOP reports only the IDs
            // gathered since this one.
            if (GuessLikeBlockAdapter.poiIds.size() > 0) {
                GuessLikeBlockAdapter.sendViewEvent("c_y5cn0p9_1018n", "guess_like_poi_items_shown", "poi_id", Strings.join(";", GuessLikeBlockAdapter.poiIds), "global_id", GuessLikeBlockAdapter.poiGlobalIds.size() > 0 ? Strings.join(";", GuessLikeBlockAdapter.poiGlobalIds) : "");
                GuessLikeBlockAdapter.poiIds.clear();
                GuessLikeBlockAdapter.poiGlobalIds.clear();
            }
            // Same flush for the jj deal IDs, under their own event identifiers.
            if (GuessLikeBlockAdapter.jjDealIds.size() > 0) {
                GuessLikeBlockAdapter.sendViewEvent("c_y5cn0p9_1018l", "guess_like_jj_items_shown", "deal_id", Strings.join(";", GuessLikeBlockAdapter.jjDealIds), "global_id", GuessLikeBlockAdapter.jjDealGlobalIds.size() > 0 ? Strings.join(";", GuessLikeBlockAdapter.jjDealGlobalIds) : "");
                GuessLikeBlockAdapter.jjDealIds.clear();
                GuessLikeBlockAdapter.jjDealGlobalIds.clear();
            }
            // Same flush for the group deal IDs.
            if (GuessLikeBlockAdapter.groupDealIds.size() > 0) {
                GuessLikeBlockAdapter.sendViewEvent("c_y5cn0p9_1018p", "guess_like_group_items_shown", "deal_id", Strings.join(";", GuessLikeBlockAdapter.groupDealIds), "global_id", GuessLikeBlockAdapter.groupDealGlobalIds.size() > 0 ? Strings.join(";", GuessLikeBlockAdapter.groupDealGlobalIds) : "");
                GuessLikeBlockAdapter.groupDealIds.clear();
                GuessLikeBlockAdapter.groupDealGlobalIds.clear();
            }
        }
    }

    /**
     * Copies the data's anchor list and, while the data is incomplete, may append one LoadMoreItem
     * named after the first tab ID. A null likeData gives an empty list.
     */
    private List<AnchorItem> buildAnchorListItems(GuessLikeData.GuessLike likeData, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{likeData, e}, this, changeQuickRedirect, false, "28380471dc2be146405ee7581d940a9f", 4611686018427387904L, new Class[]{GuessLikeData.GuessLike.class, Throwable.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{likeData, e}, this, changeQuickRedirect, false, "28380471dc2be146405ee7581d940a9f", new Class[]{GuessLikeData.GuessLike.class, Throwable.class}, List.class);
        }
        List<AnchorItem> temp = new ArrayList<>();
        if (likeData != null) {
            List<AnchorItem> anchorList = likeData.getAnchorList();
            GuessLikeMonitor.log("AnchorList:" + (anchorList != null ? Integer.valueOf(anchorList.size()) : "null"));
            if (!CollectionUtils2.isEmpty(anchorList)) {
                temp.addAll(anchorList);
            }
            if (!likeData.isComplete()) {
                GuessLikeMonitor.log("not isComplete");
                List<String> tabIds = likeData.getTabIds();
                String firstTagId = !CollectionUtils2.isEmpty(tabIds) ? tabIds.get(0) : null;
                LoadMoreItem holder = new LoadMoreItem();
                holder.setTabName(firstTagId);
                // A recorded throwable always adds a failed load-more item, even with no tab ID.
                // Without one, the item is added only when the first tab ID is non-empty, so
                // incomplete data without tab IDs gets no load-more row.
                if (likeData.throwable != null) {
                    holder.setFailed();
                    temp.add(holder);
                } else if (!TextUtils.isEmpty(firstTagId)) {
                    temp.add(holder);
                }
            } else {
                GuessLikeMonitor.log("isComplete");
            }
        }
        GuessLikeMonitor.log("buildAnchorListItems:" + temp.size());
        return temp;
    }

    /**
     * Static accessors let the anonymous listeners above read private state, and getRipperHolder
     * and getBlockHolder return the same whiteBoard.
     */
    private static RipperModel getRipperHolder(GuessLikePresenter guessLikePresenter) {
        return guessLikePresenter.whiteBoard;
    }

    private static Context getContext(GuessLikePresenter guessLikePresenter) {
        return guessLikePresenter.context;
    }

    private static TravelPullToRefreshRecyclerView getPullRecyclerView(GuessLikePresenter guessLikePresenter) {
        return guessLikePresenter.pullRecyclerView;
    }

    private static RecyclerView getRecyclerView(GuessLikePresenter guessLikePresenter) {
        return guessLikePresenter.recyclerView;
    }

    private static int getHeaderOffset(GuessLikePresenter guessLikePresenter) {
        return guessLikePresenter.headerOffset;
    }

    private static RipperModel getBlockHolder(GuessLikePresenter guessLikePresenter) {
        return guessLikePresenter.whiteBoard;
    }
}
