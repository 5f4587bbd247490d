/*
 * Shows the recently seen travel POIs as a sectioned, paged list, with an edit mode for selecting
 * and deleting entries. When the activity is created, and again on refresh, a background thread
 * counts local rows newer than a cutoff 30 days back. It then posts one of three message codes to
 * ResultHandler, which starts the list loader (id 100) directly or first runs a count loader (id
 * 0) for logged-in users with local data. Loaded pages pass through setItems, which drops empty
 * sections and joins neighbouring sections with equal names before handing them to
 * SeenSectionAdapter. SeenSelection is shared by the adapter, the click handlers and the footer
 * bar: toggleEditMode, onListItemClick and the select-all control change it, and
 * notifyAdapterChanged and updateFooter then redraw from it.
 */
package com.meituan.android.travel.seen;

import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.GsonProvider2;
import com.meituan.android.base.util.DateTimeUtils;
import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.seen.db.TravelSeenDao;
import com.meituan.android.travel.seen.request.TravelSeen;
import com.meituan.android.travel.seen.request.TravelSeenDeleteRequest;
import com.meituan.android.travel.seen.request.TravelSeenGetRequest;
import com.meituan.android.travel.seen.request.TravelSeenLocalData;
import com.meituan.android.travel.seen.request.TravelSeenResult;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.widgets.PullToRefreshPinnedListView;
import com.meituan.android.travel.widgets.SectionedAdapter;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils;
import com.sankuai.model.Request;
import com.sankuai.model.pager.PageIterator;
import com.sankuai.model.utils.Strings;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class TravelSeenFragment extends TravelPagedItemListFragment {
    /**
     * Static hook read by each PatchProxy.isSupport guard in this class; when isSupport matches,
     * the method's own body is skipped and accessDispatch supplies the result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onActivityCreated before the first loadSeenData call, because the background
     * thread in loadSeenData uses it without a null check; loadSeenData therefore must not run
     * before onActivityCreated.
     */
    private ResultHandler handler;
    /**
     * Both weak references are set in onViewCreated and read only by countLoaderCallbacks, which
     * restarts the list loader (id 100) with this fragment as its callbacks; a cleared manager
     * reference makes those callbacks skip the restart.
     */
    private WeakReference<LoaderManager.LoaderCallbacks<List<TravelSeen>>> loaderCallbacksRef;
    private WeakReference<LoaderManager> loaderManagerRef;
    /**
     * Bottom bar built in onCreateView; updateFooter decides its visibility, whether its delete
     * button is enabled and the state of its select-all checkbox.
     */
    public TravelSeenDeleteView deleteView;
    /**
     * Count of seen entries for the current load: taken from the local count for logged-out users
     * (message code 3) or from the count loader for logged-in users, lowered after a local delete,
     * and passed as the total to page requests only when positive.
     */
    private int seenCount;
    /**
     * Login state chooses between server and local storage for both loading and deleting, and
     * supplies the token sent with server requests.
     */
    private UserCenter userCenter;
    private View.OnClickListener clickListener;
    /**
     * Created in onViewCreated, so createAdapter and every click path assume the view already
     * exists; the adapter receives this same instance and reads the selection from it.
     */
    private SeenSelection selectionState;
    /**
     * Stays -2 unless a saved instance state carries key_city_id; the value is handed to the
     * adapter when it is created.
     */
    private long cityId;
    private LoaderManager.LoaderCallbacks<Integer> countLoaderCallbacks;

    /**
     * Only sets defaults and builds the two callback objects; no view, loader or database work
     * happens during construction.
     */
    public TravelSeenFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "923bd53900952a3b2e8f281ffb378617", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "923bd53900952a3b2e8f281ffb378617", new Class[0], Void.TYPE);
            return;
        }
        cityId = -2;
        seenCount = 0;
        userCenter = UserCenterProvider.getInstance();
        clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Handles the two controls of deleteView by view id; clicks from any other view do
            // nothing.
            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fe38f8144b8e68db0201eb85ba9fc68e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fe38f8144b8e68db0201eb85ba9fc68e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                int id = view.getId();
                if (id == R.id.checkbox_layout) {
                    // Select-all toggles on the flag: when everything is already selected the
                    // selection is cleared, otherwise every id in the adapter's flat poiIds list
                    // is added and allSelected is set.
                    if (TravelSeenFragment.this.selectionState.allSelected) {
                        TravelSeenFragment.this.selectionState.clearSelection();
                        TravelSeenFragment.this.notifyAdapterChanged();
                        TravelSeenFragment.this.getListView().setItemChecked(0, true);
                        TravelSeenFragment.this.updateFooter();
                    } else {
                        SeenSelection seenSelection = TravelSeenFragment.this.selectionState;
                        List<Long> list = ((SeenSectionAdapter) TravelSeenFragment.this.getListAdapter()).poiIds;
                        if (PatchProxy.isSupport(new Object[]{list}, seenSelection, SeenSelection.changeQuickRedirect, false, "cb952d058bf6f7a663db3a3c6b0c79c2", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{list}, seenSelection, SeenSelection.changeQuickRedirect, false, "cb952d058bf6f7a663db3a3c6b0c79c2", new Class[]{List.class}, Void.TYPE);
                        } else {
                            // selectedIds is created lazily and may be null until the first
                            // selection, which is why updateFooter checks for null before reading
                            // it.
                            if (seenSelection.selectedIds == null) {
                                seenSelection.selectedIds = new HashSet();
                            }
                            seenSelection.allSelected = true;
                            // Adding to a set ignores ids that are already selected, so a partial
                            // selection followed by select-all holds each id once.
                            seenSelection.selectedIds.addAll(list);
                        }
                        TravelSeenFragment.this.notifyAdapterChanged();
                        TravelSeenFragment.this.updateFooter();
                    }
                } else if (id == R.id.btn_delete && TravelSeenFragment.this.selectionState != null && !CollectionUtils2.isEmpty(TravelSeenFragment.this.selectionState.selectedIds)) {
                    new com.sankuai.android.share.request.ConcurrentTask<TravelSeenResult>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Logged-in users delete on the server, and logged-out users delete from
                        // the local table. The result of this method goes to onPostExecute; a
                        // thrown exception goes to onException.
                        @Override
                        public final TravelSeenResult doInBackground() throws Exception {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "266b1b5b4b79920670dead1f142e2eb1", 4611686018427387904L, new Class[0], TravelSeenResult.class)) {
                                return (TravelSeenResult) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "266b1b5b4b79920670dead1f142e2eb1", new Class[0], TravelSeenResult.class);
                            }
                            // The selected ids are joined into one comma string and wrapped in a
                            // JSON object under poiids, then sent with the user token over the
                            // network origin; for ids 11 and 42 the body is {"poiids":"11,42"},
                            // with the order set by the hash set.
                            if (TravelSeenFragment.this.userCenter.isLogin()) {
                                String poiIds = Strings.join(",", new ArrayList(TravelSeenFragment.this.selectionState.selectedIds));
                                HashMap hashMap = new HashMap();
                                hashMap.put("poiids", poiIds);
                                TravelSeenDeleteRequest travelSeenDeleteRequest = new TravelSeenDeleteRequest(TravelSeenFragment.this.getActivity(), GsonProvider2.gson.toJson(hashMap));
                                travelSeenDeleteRequest.token = TravelSeenFragment.this.userCenter.getUser().token;
                                return travelSeenDeleteRequest.execute(Request.Origin.NET);
                            }
                            // Local path: one DELETE ... IN statement built from the joined ids,
                            // so ids 11 and 42 give poiId in (11,42). An empty id list throws
                            // SQLException instead. This branch returns null, which onPostExecute
                            // treats as success.
                            TravelSeenDao travelSeenDao = new TravelSeenDao(TravelSeenFragment.this.getActivity());
                            ArrayList arrayList = new ArrayList(TravelSeenFragment.this.selectionState.selectedIds);
                            if (!PatchProxy.isSupport(new Object[]{arrayList}, travelSeenDao, TravelSeenDao.changeQuickRedirect, false, "9aa25a6e4177b36376f49f10b3f64add", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                                if (ListUtils.isEmpty(arrayList)) {
                                    throw new SQLException("delete data shouldn't be empty");
                                }
                                String ids = Strings.join(",", arrayList);
                                travelSeenDao.database.execSQL("DELETE FROM travel_seen WHERE poiId in (" + ids + ")");
                            } else {
                                PatchProxy.accessDispatch(new Object[]{arrayList}, travelSeenDao, TravelSeenDao.changeQuickRedirect, false, "9aa25a6e4177b36376f49f10b3f64add", new Class[]{List.class}, Void.TYPE);
                            }
                            travelSeenDao.close();
                            return null;
                        }

                        // Decides between the default success text and a server message, updates
                        // the adapter and counters, leaves edit mode, and may fetch another page
                        // if the screen was emptied.
                        @Override
                        public final void onPostExecute(TravelSeenResult travelSeenResult) {
                            if (PatchProxy.isSupport(new Object[]{travelSeenResult}, this, changeQuickRedirect, false, "32eeb7e233ba7731e73f58a1dedf62bd", 4611686018427387904L, new Class[]{TravelSeenResult.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{travelSeenResult}, this, changeQuickRedirect, false, "32eeb7e233ba7731e73f58a1dedf62bd", new Class[]{TravelSeenResult.class}, Void.TYPE);
                                return;
                            }
                            // The default success text stays unless the server answered with code
                            // 1400, in which case its message replaces it.
                            String string = TravelSeenFragment.this.getString(R.string.trip_travel__seen_delete_success_message);
                            // A null result (local delete) or any code other than 1400 counts as
                            // success: the ids leave the adapter and totalCount is reset from the
                            // remaining ids. Both the removal and the seenCount subtraction read
                            // selectedIds, so they must run before toggleEditMode, which clears
                            // the selection.
                            if (travelSeenResult == null || travelSeenResult.code != 1400) {
                                ((SeenSectionAdapter) TravelSeenFragment.this.getListAdapter()).removePoiIds(new ArrayList(TravelSeenFragment.this.selectionState.selectedIds));
                                // Only the local path lowers seenCount; for example, 12 local
                                // entries with 3 deleted leave 9, and the next page request uses 9
                                // as its total.
                                if (!TravelSeenFragment.this.userCenter.isLogin()) {
                                    TravelSeenFragment.this.seenCount -= TravelSeenFragment.this.selectionState.selectedIds.size();
                                }
                                TravelSeenFragment.this.selectionState.totalCount = ((SeenSectionAdapter) TravelSeenFragment.this.getListAdapter()).getPoiIdCount();
                            } else {
                                string = travelSeenResult.message;
                            }
                            // If the delete emptied every loaded row while more pages remain, the
                            // list is hidden and a new page is requested. For example, 20 rows are
                            // loaded, all 20 are deleted and hasNext is true.
                            boolean z = ((SeenSectionAdapter) TravelSeenFragment.this.getListAdapter()).getPoiIdCount() == 0 && TravelSeenFragment.this.pageIterator.hasNext();
                            if (z) {
                                TravelSeenFragment.this.setListShown(false);
                            }
                            // The delete button is only shown in edit mode, so toggling here
                            // returns to normal mode. That clears the selection and turns
                            // pull-to-refresh and auto-load back on before loadMore runs.
                            TravelSeenFragment.this.toggleEditMode();
                            if (z) {
                                TravelSeenFragment.this.loadMore();
                            }
                            // A code-1400 result with an empty message shows no toast.
                            if (!TextUtils.isEmpty(string)) {
                                TravelCompatUtils.showToast(TravelSeenFragment.this.getActivity(), string, true);
                            }
                        }

                        // On failure the rows are left as they were; edit mode is left and an
                        // error toast is shown.
                        @Override
                        public final void onException(Exception exc) {
                            if (PatchProxy.isSupport(new Object[]{exc}, this, changeQuickRedirect, false, "24469234c142a7262e92effd952d32ed", 4611686018427387904L, new Class[]{Exception.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{exc}, this, changeQuickRedirect, false, "24469234c142a7262e92effd952d32ed", new Class[]{Exception.class}, Void.TYPE);
                                return;
                            }
                            TravelSeenFragment.this.toggleEditMode();
                            TravelCompatUtils.showToast(TravelSeenFragment.this.getActivity(), TravelSeenFragment.this.getString(R.string.trip_travel__seen_delete_error_message), true);
                        }
                    }.execute(new Void[0]);
                }
            }
        };
        // Callbacks for loader id 0, used for logged-in users with local data. onCreateLoader
        // builds a TravelSeenResultLoader2 over the local rows in the bundle; with no rows it
        // starts the list loader instead and returns null. onLoadFinished stores the count, shows
        // the empty state on zero, and otherwise restarts the list loader.
        countLoaderCallbacks = new LoaderManager.LoaderCallbacks<Integer>() {
            @Override
            public Loader<Integer> onCreateLoader(int id, Bundle bundle) {
                // The bundle comes from ResultHandler message code 1, whose localDataList was
                // filled by loadSeenData.
                List<TravelSeenLocalData> list = bundle != null ? (List<TravelSeenLocalData>) bundle.getSerializable("localDataList") : null;
                if (!CollectionUtils.isEmpty(list)) {
                    return new TravelSeenResultLoader2(TravelSeenFragment.this.getActivity(), list);
                }
                LoaderManager loaderManager = TravelSeenFragment.this.loaderManagerRef.get();
                if (loaderManager != null) {
                    loaderManager.restartLoader(100, bundle, TravelSeenFragment.this.loaderCallbacksRef.get());
                }
                return null;
            }

            @Override
            public void onLoadFinished(Loader<Integer> loader, Integer count) {
                // A null count is taken as 0, which leads to the empty-state branch below.
                TravelSeenFragment.this.seenCount = count == null ? 0 : count;
                LoaderManager loaderManager = TravelSeenFragment.this.loaderManagerRef.get();
                if (loaderManager == null) {
                    return;
                }
                // With zero entries there is nothing to page through, so the list loader is
                // skipped, the list is shown in its empty state and refreshing is stopped.
                if (TravelSeenFragment.this.seenCount == 0) {
                    TravelSeenFragment.this.setListShown(true);
                    TravelSeenFragment.this.setRefreshing(false);
                    return;
                }
                // The list loader is restarted with a null bundle, so none of the count step's
                // arguments reach it; the result is carried forward only through seenCount, which
                // createPageIterator and loadMore read.
                loaderManager.restartLoader(100, null, TravelSeenFragment.this.loaderCallbacksRef.get());
            }

            @Override
            public void onLoaderReset(Loader<Integer> loader) {
            }
        };
    }

    /**
     * Moves the background count result onto the handler's thread and picks which loader to start.
     * It holds the fragment weakly and drops a message once the fragment is gone or no longer
     * added, so a late result from loadSeenData never reaches a detached fragment.
     */
    public static final class ResultHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<TravelSeenFragment> fragmentRef;

        public ResultHandler(TravelSeenFragment travelSeenFragment) {
            if (PatchProxy.isSupport(new Object[]{travelSeenFragment}, this, changeQuickRedirect, false, "a26becd4f22ea3e7914b26b6381b53e3", 6917529027641081856L, new Class[]{TravelSeenFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{travelSeenFragment}, this, changeQuickRedirect, false, "a26becd4f22ea3e7914b26b6381b53e3", new Class[]{TravelSeenFragment.class}, Void.TYPE);
            } else {
                this.fragmentRef = new WeakReference<>(travelSeenFragment);
            }
        }

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "05a5f4c0f206eaa45b38463f2e3c5d82", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "05a5f4c0f206eaa45b38463f2e3c5d82", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            super.handleMessage(message);
            // Messages without data are ignored; loadSeenData always attaches a bundle.
            if (message != null && message.getData() != null) {
                Bundle data = message.getData();
                TravelSeenFragment travelSeenFragment = this.fragmentRef.get();
                if (travelSeenFragment != null && travelSeenFragment.isAdded()) {
                    // 1: logged in with local data, 2: logged in without local data, 3: not logged in
                    switch (message.what) {
                        // An absent or empty local list skips the count loader and starts the list
                        // loader directly; otherwise the count loader (id 0) runs first with the
                        // same bundle, which carries localDataList.
                        case 1:
                            List list = data.containsKey("localDataList") ? (List) data.get("localDataList") : null;
                            if (CollectionUtils.isEmpty(list)) {
                                travelSeenFragment.getLoaderManager().restartLoader(100, data, travelSeenFragment);
                                return;
                            } else {
                                travelSeenFragment.getLoaderManager().restartLoader(0, data, travelSeenFragment.countLoaderCallbacks);
                                return;
                            }
                        // Logged in with no recent local rows: the list loader starts at once and
                        // seenCount keeps its previous value.
                        case 2:
                            travelSeenFragment.getLoaderManager().restartLoader(100, data, travelSeenFragment);
                            return;
                        // Logged out: a positive count becomes seenCount and starts the list
                        // loader, while 0 shows the empty state at once. For example, count 5
                        // gives seenCount 5 and a load, and count 0 loads nothing.
                        case 3:
                            int i = data.getInt("count", 0);
                            if (i > 0) {
                                travelSeenFragment.seenCount = i;
                                travelSeenFragment.getLoaderManager().restartLoader(100, data, travelSeenFragment);
                                return;
                            }
                            travelSeenFragment.setListShown(true);
                            travelSeenFragment.setRefreshing(false);
                            return;
                        default:
                            return;
                    }
                }
            }
        }
    }

    /**
     * Unchecked cast of a loader result to a list; an argument that is not a List throws
     * ClassCastException.
     */
    public final List toSeenList(Object obj) {
        return (List) obj;
    }

    /**
     * Static accessor that gives other code the same UserCenter instance the fragment uses for its
     * login checks.
     */
    public static UserCenter getUserCenter(TravelSeenFragment travelSeenFragment) {
        return travelSeenFragment.userCenter;
    }

    /**
     * The arguments bundle may carry ste, which createPageIterator reads as the request's stid.
     */
    public static TravelSeenFragment newInstance(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "dd9321e5932325932ccf4d11a207c1cf", 4611686018427387904L, new Class[]{Bundle.class}, TravelSeenFragment.class)) {
            return (TravelSeenFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "dd9321e5932325932ccf4d11a207c1cf", new Class[]{Bundle.class}, TravelSeenFragment.class);
        }
        TravelSeenFragment travelSeenFragment = new TravelSeenFragment();
        travelSeenFragment.setArguments(bundle);
        return travelSeenFragment;
    }

    /**
     * Restores cityId only from a saved instance state; a fresh start keeps -2. This runs before
     * createAdapter, so the adapter gets the restored value.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "bf1f30120c0a59ad0035e2624840c208", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "bf1f30120c0a59ad0035e2624840c208", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        if (bundle != null) {
            this.cityId = bundle.getLong("key_city_id", -2);
        }
    }

    /**
     * Wraps the superclass view in a vertical LinearLayout. The list gets height 0 with weight 1,
     * so it fills whatever the 48dp delete bar below it leaves. List dividers are removed.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "24f5c79b3accdca1b9dd4b39d5500843", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "24f5c79b3accdca1b9dd4b39d5500843", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        ListView listView = (ListView) onCreateView.findViewById(android.R.id.list);
        listView.setHeaderDividersEnabled(false);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1.0f;
        linearLayout.addView(onCreateView, layoutParams);
        this.deleteView = new TravelSeenDeleteView(getActivity());
        this.deleteView.setListener(this.clickListener);
        // The bar starts hidden; updateFooter shows it in edit mode only.
        this.deleteView.setVisibility(View.GONE);
        linearLayout.addView(this.deleteView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseConfig.dp2px(48)));
        return linearLayout;
    }

    /**
     * Creates the shared selection state and the weak references used by countLoaderCallbacks,
     * then enables the options menu. These must exist before createAdapter or any loader callback
     * runs, because both read them.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "06ea59d2c736e45b2abaafc419105716", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "06ea59d2c736e45b2abaafc419105716", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.selectionState = new SeenSelection();
        this.loaderManagerRef = new WeakReference<>(getLoaderManager());
        this.loaderCallbacksRef = new WeakReference<>(this);
        setHasOptionsMenu(true);
    }

    /**
     * Supplies a pull-to-refresh list with pinned headers; drawing the selector on top puts the
     * pressed highlight over row content.
     */
    @Override
    public final View createPullToRefreshView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "052a74e68fec4823e8b4dff7e76ab273", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "052a74e68fec4823e8b4dff7e76ab273", new Class[0], View.class);
        }
        PullToRefreshPinnedListView pullToRefreshPinnedListView = new PullToRefreshPinnedListView(getActivity());
        pullToRefreshPinnedListView.getRefreshableView().setDrawSelectorOnTop(true);
        return pullToRefreshPinnedListView;
    }

    /**
     * Builds the sectioned adapter with the same selectionState instance that toggleEditMode and
     * the click handlers change, plus the current cityId.
     */
    @Override
    public final ListAdapter createAdapter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a5bd7d91f5d57f092f1e178e990ffb7", 4611686018427387904L, new Class[0], ListAdapter.class) ? (ListAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a5bd7d91f5d57f092f1e178e990ffb7", new Class[0], ListAdapter.class) : new SeenSectionAdapter(getActivity(), this.selectionState, this.cityId);
    }

    /**
     * Creates the adapter only once; later calls keep the existing adapter and its loaded rows.
     */
    @Override
    public final void setupAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67fdc4b004ff19cc560cac0ea0b451ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67fdc4b004ff19cc560cac0ea0b451ee", new Class[0], Void.TYPE);
        } else if (getListAdapter() == null) {
            setListAdapter(createAdapter());
        }
    }

    /**
     * Builds the page request from the 30-day cutoff and the login flag. z true forces the network
     * origin; otherwise the origin is left unspecified. The first page holds 50 items, while
     * loadMore switches to pages of 20. seenCount is applied as the total only when positive, and
     * a token is attached only for logged-in users. stid comes from the ste argument, or an empty
     * string.
     */
    @Override
    public final PageIterator<List<TravelSeen>> createPageIterator(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1fd355bdb67ca97596427c4a9d816107", 4611686018427387904L, new Class[]{Boolean.TYPE}, PageIterator.class)) {
            return (PageIterator) PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1fd355bdb67ca97596427c4a9d816107", new Class[]{Boolean.TYPE}, PageIterator.class);
        }
        TravelSeenGetRequest travelSeenGetRequest = new TravelSeenGetRequest(getActivity(), getRecentCutoffTime(), this.userCenter.isLogin());
        if (this.seenCount > 0) {
            travelSeenGetRequest.setTotalCount(this.seenCount);
        }
        if (this.userCenter.isLogin()) {
            travelSeenGetRequest.token = this.userCenter.getUser().token;
        }
        if (getArguments() != null) {
            travelSeenGetRequest.stid = getArguments().getString("ste", "");
        }
        return new PageIterator<>(travelSeenGetRequest, z ? Request.Origin.NET : Request.Origin.UNSPECIFIED, 50);
    }

    /**
     * Delegates to the superclass, then refreshes the options menu so that onPrepareOptionsMenu
     * re-checks the edit item against the current loading flag.
     */
    @Override
    public Loader<List<TravelSeen>> onCreateLoader(int i, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "0f44f7207eb8689249a825579adfd40d", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "0f44f7207eb8689249a825579adfd40d", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        Loader<List<TravelSeen>> onCreateLoader = super.onCreateLoader(i, bundle);
        invalidateOptionsMenu();
        return onCreateLoader;
    }

    // start of the day 30 days ago, in seconds
    private long getRecentCutoffTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "632928fdb1f1fed39be7b2e9208aaf31", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "632928fdb1f1fed39be7b2e9208aaf31", new Class[0], Long.TYPE)).longValue();
        }
        // Calendar.add with field 5 (Calendar.DAY_OF_MONTH) moves back 30 days, crossing month and
        // year boundaries. Dividing by 1000 turns milliseconds into the seconds compared with the
        // TIME column and passed to the request; for example, 1,700,000,000,000 ms becomes
        // 1,700,000,000.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(DateTimeUtils.getYearMonthDay(DateTimeUtils.getYearMonthDayFormatDate(ServerTime.currentTimeMillis())).getTime());
        instance.add(5, -30);
        return instance.getTimeInMillis() / 1000;
    }

    /**
     * The handler must exist before loadSeenData, whose background thread posts to it; false marks
     * this first load as not being a refresh.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "92bdc98f68b0ab7102fffe264eaf42f8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "92bdc98f68b0ab7102fffe264eaf42f8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        this.handler = new ResultHandler(this);
        loadSeenData(false);
    }

    // counts the locally stored recent items and passes the result to the handler
    private void loadSeenData(final boolean z) {
        if (!PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "de37c8a441f65680123b6594db483ac6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            // A new plain thread does the database count and reads off the main thread; only the
            // finished Message crosses back, through the handler.
            new Thread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2cd2f1cfab325044d219ecc5e8775340", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2cd2f1cfab325044d219ecc5e8775340", new Class[0], Void.TYPE);
                        return;
                    }
                    TravelSeenDao travelSeenDao = new TravelSeenDao(TravelSeenFragment.this.getActivity());
                    long cutoffTime = TravelSeenFragment.this.getRecentCutoffTime();
                    int intValue;
                    if (PatchProxy.isSupport(new Object[]{new Long(cutoffTime)}, travelSeenDao, TravelSeenDao.changeQuickRedirect, false, "753cc2a17665b7eaa61a864886df1c29", 4611686018427387904L, new Class[]{Long.TYPE}, Integer.TYPE)) {
                        intValue = ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(cutoffTime)}, travelSeenDao, TravelSeenDao.changeQuickRedirect, false, "753cc2a17665b7eaa61a864886df1c29", new Class[]{Long.TYPE}, Integer.TYPE)).intValue();
                    } else {
                        // Counts rows whose TIME is strictly after the cutoff. COUNT(*) returns
                        // exactly one row, so moveToNext lands on it and column 0 holds the count.
                        Cursor cursor = travelSeenDao.database.rawQuery("SELECT COUNT(*) FROM travel_seen WHERE TIME > ?", new String[]{String.valueOf(cutoffTime)});
                        cursor.moveToNext();
                        intValue = cursor.getInt(0);
                        cursor.close();
                    }
                    Message obtainMessage = TravelSeenFragment.this.handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    // The refresh flag travels in the bundle to whichever loader the handler
                    // starts.
                    bundle.putBoolean("refresh", z);
                    // The local count decides the branch only for logged-in users: at least one
                    // recent row loads those rows as localDataList. Logged-out users always send
                    // the count, even 0; for example, 4 local rows give what 3 with count 4.
                    if (TravelSeenFragment.this.userCenter.isLogin() && intValue > 0) {
                        List<TravelSeenLocalData> loadSince = travelSeenDao.loadSince(TravelSeenFragment.this.getRecentCutoffTime());
                        obtainMessage.what = 1;
                        bundle.putSerializable("localDataList", (Serializable) loadSince);
                    } else if (TravelSeenFragment.this.userCenter.isLogin()) {
                        obtainMessage.what = 2;
                    } else {
                        obtainMessage.what = 3;
                        bundle.putInt("count", intValue);
                    }
                    obtainMessage.setData(bundle);
                    // The DAO is closed before the message goes out, so nothing on the handler
                    // side reads from it.
                    travelSeenDao.close();
                    TravelSeenFragment.this.handler.sendMessage(obtainMessage);
                }
            }).start();
        } else {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "de37c8a441f65680123b6594db483ac6", new Class[]{Boolean.TYPE}, Void.TYPE);
        }
    }

    /**
     * Ignores null or empty pages, leaving the adapter as it was. Otherwise the refined list
     * becomes the page iterator's data and the adapter's rows, the menu is refreshed, and
     * totalCount is reset to the adapter's id count.
     */
    @Override
    public final void setItems(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "9b686662b460376f8ed78adbd4b27699", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "9b686662b460376f8ed78adbd4b27699", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(list)) {
            List refine;
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "e06a5aecbc699eebe4e3a4bf53c0ebee", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                refine = (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "e06a5aecbc699eebe4e3a4bf53c0ebee", new Class[]{List.class}, List.class);
            } else if (list != null) {
                // Removals work on a copy, so the incoming list keeps its size. Merging still
                // reassigns the list field of TravelSeen objects that the incoming list shares.
                refine = new ArrayList<>(list);
                // drop sections without items
                Iterator iterator = refine.iterator();
                while (iterator.hasNext()) {
                    if (CollectionUtils.isEmpty(((TravelSeen) iterator.next()).list)) {
                        iterator.remove();
                    }
                }
                // merge neighbouring sections that share a name
                Iterator sectionIterator = refine.iterator();
                TravelSeen current;
                if (sectionIterator.hasNext()) {
                    current = (TravelSeen) sectionIterator.next();
                } else {
                    // With no sections left after filtering, current stays null and the merge loop
                    // below is never entered.
                    current = null;
                }
                // Trace for names [A, A, B]: current is the first A and the second A matches, so
                // its items are appended into a new list on the first A and it is removed. B then
                // becomes current and the loop ends, leaving [A, B]. If no section follows a
                // removal, the loop breaks.
                while (sectionIterator.hasNext()) {
                    // A new list is built on each pass, so current.list is replaced rather than
                    // extended in place.
                    List merged = new ArrayList<>(current.list);
                    TravelSeen next = (TravelSeen) sectionIterator.next();
                    if (TextUtils.equals(current.name, next.name)) {
                        merged.addAll(next.list);
                        current.list = merged;
                        sectionIterator.remove();
                        if (!sectionIterator.hasNext()) {
                            break;
                        }
                        next = (TravelSeen) sectionIterator.next();
                    }
                    current = next;
                }
            } else {
                refine = null;
            }
            // pageIterator may be null here; only the adapter is then updated.
            if (this.pageIterator != null) {
                this.pageIterator.setData(refine);
            }
            SeenSectionAdapter seenSectionAdapter = (SeenSectionAdapter) getListAdapter();
            if (PatchProxy.isSupport(new Object[]{refine}, seenSectionAdapter, SeenSectionAdapter.changeQuickRedirect, false, "e19adb823472ec97419c52819fb79212", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{refine}, seenSectionAdapter, SeenSectionAdapter.changeQuickRedirect, false, "e19adb823472ec97419c52819fb79212", new Class[]{List.class}, Void.TYPE);
            } else {
                if (refine == null) {
                    seenSectionAdapter.seenList = null;
                } else {
                    // The adapter keeps its own copy. collectPoiIds recomputes the flat id list
                    // behind select-all, delete and getPoiIdCount.
                    seenSectionAdapter.seenList = new ArrayList(refine);
                }
                seenSectionAdapter.collectPoiIds();
                seenSectionAdapter.notifyDataSetChanged();
            }
            invalidateOptionsMenu();
            // totalCount must follow every change to the loaded ids, because onListItemClick sets
            // allSelected by comparing it with the selection size.
            this.selectionState.totalCount = ((SeenSectionAdapter) getListAdapter()).getPoiIdCount();
        }
    }

    /**
     * Inflates through the activity's menu inflater rather than the one passed in; the edit item's
     * state is set in onPrepareOptionsMenu.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (PatchProxy.isSupport(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "4a55a913c502877faaf8dee2a16338a2", 4611686018427387904L, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "4a55a913c502877faaf8dee2a16338a2", new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
            return;
        }
        getActivity().getMenuInflater().inflate(R.menu.trip_travel__menu_seen_list, menu);
    }

    /**
     * Only the edit item is handled here, by toggling edit mode; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "28e36012100ae3544ead5733a0071e18", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "28e36012100ae3544ead5733a0071e18", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else if (menuItem.getItemId() == R.id.action_edit) {
            toggleEditMode();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Flips between NORMAL and EDIT and clears the selection on both transitions, then redraws the
     * rows and the footer. Edit mode disables pull-to-refresh and auto-load so that no new page or
     * refresh changes the rows while ids are being picked; normal mode enables both again. The
     * menu is refreshed last so its title matches the new mode.
     */
    private void toggleEditMode() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e060ce79dca5487d237fbc2d8b953fe9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            SeenSelection seenSelection = this.selectionState;
            if (PatchProxy.isSupport(new Object[0], seenSelection, SeenSelection.changeQuickRedirect, false, "2de3fbf5a60bc78d5102587f36b053e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], seenSelection, SeenSelection.changeQuickRedirect, false, "2de3fbf5a60bc78d5102587f36b053e6", new Class[0], Void.TYPE);
            } else if (seenSelection.mode == SeenSelection.Mode.NORMAL) {
                seenSelection.mode = SeenSelection.Mode.EDIT;
            } else {
                seenSelection.mode = SeenSelection.Mode.NORMAL;
            }
            this.selectionState.clearSelection();
            notifyAdapterChanged();
            updateFooter();
            if (this.selectionState.isNormalMode()) {
                getPullToRefreshView().setPullToRefreshEnabled(true);
                setAutoLoad(true);
            } else {
                getPullToRefreshView().setPullToRefreshEnabled(false);
                setAutoLoad(false);
            }
            invalidateOptionsMenu();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e060ce79dca5487d237fbc2d8b953fe9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Hides the edit item when there is no adapter or it has no rows. Otherwise the title shows
     * the edit label in normal mode and the done label in edit mode, and the item is disabled
     * while a load is in progress.
     */
    public void onPrepareOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "912cfcf5f6dc4a861e8ca45620876281", 4611686018427387904L, new Class[]{Menu.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "912cfcf5f6dc4a861e8ca45620876281", new Class[]{Menu.class}, Void.TYPE);
            return;
        }
        MenuItem findItem = menu.findItem(R.id.action_edit);
        if (findItem != null) {
            if (getListAdapter() == null || getListAdapter().isEmpty()) {
                findItem.setVisible(false);
                return;
            }
            findItem.setVisible(true);
            findItem.setTitle(this.selectionState.mode == SeenSelection.Mode.NORMAL ? "编辑" : "完成");
            if (super.loading) {
                findItem.setEnabled(false);
            } else {
                findItem.setEnabled(true);
            }
        }
    }

    /**
     * In normal mode the bar is hidden. In edit mode it is shown, with the delete button enabled
     * only when at least one id is selected and the select-all checkbox mirroring allSelected. The
     * delete button's listener is set again on each call.
     */
    public final void updateFooter() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b3b0709a739aa1138e1f3bea1bdd425", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (this.selectionState.isNormalMode()) {
                this.deleteView.setVisibility(View.GONE);
                return;
            }
            this.deleteView.setVisibility(View.VISIBLE);
            boolean hasSelection = this.selectionState.selectedIds != null && !this.selectionState.selectedIds.isEmpty();
            TravelSeenDeleteView travelSeenDeleteView = this.deleteView;
            boolean allSelected = this.selectionState.allSelected;
            if (PatchProxy.isSupport(new Object[]{new Byte(hasSelection ? (byte) 1 : 0), new Byte(allSelected ? (byte) 1 : 0)}, travelSeenDeleteView, TravelSeenDeleteView.changeQuickRedirect, false, "53ec25cc1c1d7d7a47238df5ac60e47b", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(hasSelection ? (byte) 1 : 0), new Byte(allSelected ? (byte) 1 : 0)}, travelSeenDeleteView, TravelSeenDeleteView.changeQuickRedirect, false, "53ec25cc1c1d7d7a47238df5ac60e47b", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            } else {
                travelSeenDeleteView.deleteButton.setEnabled(hasSelection);
                travelSeenDeleteView.selectAllCheckBox.setChecked(allSelected);
                travelSeenDeleteView.deleteButton.setOnClickListener(travelSeenDeleteView.clickListener);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b3b0709a739aa1138e1f3bea1bdd425", new Class[0], Void.TYPE);
        }
    }

    /**
     * Redraws the rows after selection changes; an adapter that is not a BaseAdapter is left
     * alone.
     */
    public final void notifyAdapterChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98e1a05e527d2e14cbed55ce07850425", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98e1a05e527d2e14cbed55ce07850425", new Class[0], Void.TYPE);
        } else if (getListAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) getListAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Unwraps the adapter when the ListView has wrapped it in a HeaderViewListAdapter, so the flat
     * position i can be mapped to a section and a position within it. A position of -1 is ignored.
     * In normal mode the item opens its POI page; in edit mode its id is toggled in the selection
     * and the rows and footer are redrawn.
     */
    @Override
    public final void onListItemClick(ListView listView, View view, int i, long j) {
        if (!PatchProxy.isSupport(new Object[]{listView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "1dd38f5c742e4d29f7143d54dc3a876d", 4611686018427387904L, new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            super.onListItemClick(listView, view, i, j);
            SectionedAdapter sectionedAdapter = listView.getAdapter().getClass().equals(HeaderViewListAdapter.class) ? (SectionedAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter() : (SectionedAdapter) listView.getAdapter();
            int section = sectionedAdapter.getSectionForPosition(i);
            int position = sectionedAdapter.getPositionInSection(i);
            if (position != -1) {
                if (PatchProxy.isSupport(new Object[]{listView, view, new Integer(section), new Integer(position), new Long(j)}, this, changeQuickRedirect, false, "49551ed6fc0dc84a8fd0b91bc7ff48f8", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{listView, view, new Integer(section), new Integer(position), new Long(j)}, this, changeQuickRedirect, false, "49551ed6fc0dc84a8fd0b91bc7ff48f8", new Class[]{AdapterView.class, View.class, Integer.TYPE, Integer.TYPE, Long.TYPE}, Void.TYPE);
                } else if (this.selectionState.isNormalMode()) {
                    TravelPoi travelPoi = (TravelPoi) ((SeenSectionAdapter) getListAdapter()).getSectionItem(section, position);
                    if (travelPoi != null) {
                        TravelNavigator.openPoi(getActivity(), travelPoi.getId(), travelPoi.getStid());
                    }
                } else {
                    TravelPoi travelPoi2 = (TravelPoi) ((SeenSectionAdapter) getListAdapter()).getSectionItem(section, position);
                    SeenSelection seenSelection = this.selectionState;
                    long id = travelPoi2.getId();
                    if (!PatchProxy.isSupport(new Object[]{new Long(id)}, seenSelection, SeenSelection.changeQuickRedirect, false, "0257cef72eb0512707584bc46bc9d50e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        if (seenSelection.selectedIds == null) {
                            seenSelection.selectedIds = new HashSet();
                        }
                        if (seenSelection.selectedIds.contains(Long.valueOf(id))) {
                            seenSelection.selectedIds.remove(Long.valueOf(id));
                        } else {
                            seenSelection.selectedIds.add(Long.valueOf(id));
                        }
                        // allSelected is recomputed from counts. With totalCount 3, picking the
                        // third id sets it to true, and unpicking any one sets it back to false.
                        if (seenSelection.totalCount == seenSelection.selectedIds.size()) {
                            seenSelection.allSelected = true;
                        } else {
                            seenSelection.allSelected = false;
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{new Long(id)}, seenSelection, SeenSelection.changeQuickRedirect, false, "0257cef72eb0512707584bc46bc9d50e", new Class[]{Long.TYPE}, Void.TYPE);
                    }
                    notifyAdapterChanged();
                    updateFooter();
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{listView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "1dd38f5c742e4d29f7143d54dc3a876d", new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        }
    }

    /**
     * Later pages ask for 20 items, starting at the number of ids already loaded. With 50 loaded
     * the next request starts at 50; after 3 of those are deleted it starts at 47. A positive
     * seenCount is set as the request's total before the superclass fetches.
     */
    @Override
    public final void loadMore() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b01744409c805f66432fbf36d217b595", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.pageIterator.setLimit(20);
            this.pageIterator.setStart(((SeenSectionAdapter) getListAdapter()).getPoiIdCount());
            if (this.seenCount > 0) {
                this.pageIterator.getRequest().setTotal(this.seenCount);
            }
            super.loadMore();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b01744409c805f66432fbf36d217b595", new Class[0], Void.TYPE);
    }

    /**
     * Inflated without a parent, so the root's layout parameters from the XML take effect only
     * once a container adds the view.
     */
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c320028fbaaf8775d87352b39f5d7878", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c320028fbaaf8775d87352b39f5d7878", new Class[0], View.class);
        }
        return LayoutInflater.from(getActivity()).inflate(R.layout.trip_travel__seen_empty, null);
    }

    /**
     * Resets the paging bookkeeping fields, stops the pull-to-refresh indicator, and restarts the
     * local count with refresh true; if the fragment is not added, nothing is reloaded.
     */
    @Override
    public final void refresh() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65033e24965314249ff4ea22e703f74a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.previousItemCount = 0;
            this.currentPosition = -1;
            this.maxPosition = -1;
            setRefreshing(false);
            if (isAdded()) {
                loadSeenData(true);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65033e24965314249ff4ea22e703f74a", new Class[0], Void.TYPE);
    }
}
