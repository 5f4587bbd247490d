/*
 * Shows a paged list of history entries in a pull-to-refresh list, loading each page from a remote
 * service and merging in deal rows kept in a local SQLite table. The PagedDataSource built in the
 * constructor sends both first and later loads to the static loadData. loadData counts local rows
 * newer than a start day 15 days back, then picks a path by login state: a logged-in user with
 * local rows has them uploaded, and the table is cleared on success; a guest sends the rows inside
 * the history request instead. Each response is parsed into a TravelHpxHistoryData page, which
 * updates the shared currentOffset, historyData and isEnd fields before it is handed back through
 * the data source's onLoadFinished. Requests run on an io scheduler, deliver on the main thread
 * and are bound to the host activity's lifecycle; onDestroy resets the paging counters.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.meituan.android.base.util.DateTimeUtils;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.base.activity.RxLifecycleActivity;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelDealLocalData;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelDealNetStatus;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelHpxHistoryData;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelHpxHistoryPageHelper;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.db.TravelDealDao;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.retrofit.TravelHpxHistoryApi;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.hotel.android.compat.template.base.DataLoadCallback;
import com.meituan.hotel.android.compat.template.base.ListAdapter2;
import com.meituan.hotel.android.compat.template.base.PagedDataSource;
import com.meituan.hotel.android.compat.template.base.PullToRefreshPagedListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TravelHpxHistoryFragment extends PullToRefreshPagedListFragment<TravelHpxHistoryData, AnchorItem, Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page size given to the PagedDataSource as its limit.
     */
    private static final int LIMIT = 50;
    private TravelHpxHistoryAdapter adapter;
    /**
     * Built once in the constructor and returned by createDataSource; the network callbacks report
     * each finished load back to it through its DataLoadCallback side.
     */
    PagedDataSource<TravelHpxHistoryData> dataSource;
    /**
     * Running total of items received since construction or the last onDestroy; compared with the
     * server's totalCount to set isEnd.
     */
    int currentOffset;
    /**
     * Latest page received; the first, empty instance seeds the data source's starting offset.
     */
    TravelHpxHistoryData historyData;
    /**
     * True once currentOffset reaches totalCount; copied onto each delivered page.
     */
    boolean isEnd;
    /**
     * Attached to the data source in onCreate.
     */
    private TravelHpxHistoryPageHelper pageHelper;

    public TravelHpxHistoryFragment() {
        // When PatchProxy reports a registered replacement, accessDispatch runs it and the else
        // branch is skipped, leaving every field at its default; many methods below open with the
        // same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb21de5f369f3b96f49dd863ec770f32", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb21de5f369f3b96f49dd863ec770f32", new Class[0], Void.TYPE);
        } else {
            currentOffset = 0;
            historyData = new TravelHpxHistoryData();
            pageHelper = new TravelHpxHistoryPageHelper();
            // The anonymous source keeps no paging state of its own: both of its load methods call
            // the static loadData with the enclosing fragment, whose fields hold offset, page and
            // end flag.
            dataSource = new PagedDataSource<TravelHpxHistoryData>(historyData, historyData.offset, LIMIT) {
                @Override
                public void loadData(int offset, int limit) {
                    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(offset), Integer.valueOf(limit)}, this, changeQuickRedirect, false, "95f2a87497b43b858bd78fbd6099fe17", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(offset), Integer.valueOf(limit)}, this, changeQuickRedirect, false, "95f2a87497b43b858bd78fbd6099fe17", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else {
                        // First and later loads take the same path; they differ only in the offset
                        // and limit passed.
                        TravelHpxHistoryFragment.loadData(TravelHpxHistoryFragment.this, offset, limit);
                    }
                }

                @Override
                public void loadMoreData(int offset, int limit) {
                    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(offset), Integer.valueOf(limit)}, this, changeQuickRedirect, false, "b33a6b3c6b93fe4ea2dd84182bd78f19", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(offset), Integer.valueOf(limit)}, this, changeQuickRedirect, false, "b33a6b3c6b93fe4ea2dd84182bd78f19", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else {
                        TravelHpxHistoryFragment.loadData(TravelHpxHistoryFragment.this, offset, limit);
                    }
                }

                @Override
                public int getTotalCount(TravelHpxHistoryData travelHpxHistoryData) {
                    // No count is read from the data; the end of paging is tracked by isEnd
                    // instead, set when each page arrives.
                    return Integer.MAX_VALUE;
                }
            };
        }
    }

    @Override
    public List buildItems(Object o) {
        // Rows are the page's historyList as it stands; an argument that is not a
        // TravelHpxHistoryData throws ClassCastException.
        return ((TravelHpxHistoryData) o).historyList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2e624fab426f2394e3e51f66524a4bf2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2e624fab426f2394e3e51f66524a4bf2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Attached after super.onCreate, on the data source built in the constructor.
        dataSource.setPageHelper(pageHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "adc74e7ee5682928698de9b96d74b738", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "adc74e7ee5682928698de9b96d74b738", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // pullToRefreshListView is read only after the base class has built the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.pullToRefreshListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.a);
        return view;
    }

    @Override
    public PagedDataSource<TravelHpxHistoryData> createDataSource() {
        return dataSource;
    }

    @Override
    public ListAdapter2<AnchorItem> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0939fcf41d2b11d25e30b3ca3a90d2bd", 4611686018427387904L, new Class[0], ListAdapter2.class)) {
            return (ListAdapter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0939fcf41d2b11d25e30b3ca3a90d2bd", new Class[0], ListAdapter2.class);
        }
        // Kept in a field as well as returned; a later call replaces it.
        adapter = new TravelHpxHistoryAdapter(getContext());
        return adapter;
    }

    /**
     * Runs synchronously up to subscribing: count local rows, choose a path by login, perhaps
     * start an upload, then start the history request; results arrive later on the main thread.
     * The host activity must be a RxLifecycleActivity, since getActivity is cast to it for both
     * requests.
     */
    public static void loadData(final TravelHpxHistoryFragment fragment, final int offset, final int limit) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(offset), Integer.valueOf(limit)}, fragment, changeQuickRedirect, false, "d5efb9964cbe591917c80ffd28bbd1df", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(offset), Integer.valueOf(limit)}, fragment, changeQuickRedirect, false, "d5efb9964cbe591917c80ffd28bbd1df", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Opened on the activity and closed at the end of this method, once both requests have
        // been subscribed.
        final TravelDealDao travelDealDao = new TravelDealDao(fragment.getActivity());
        // Only rows with a later TIME than this are counted, uploaded or sent.
        long startTime = fragment.getStartTime();
        int recordCount;
        // Counts only rows with TIME strictly after the start time, in the same milliseconds unit
        // that getStartTime returns.
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(startTime)}, travelDealDao, TravelDealDao.changeQuickRedirect, false, "b5c963cffa7fead3ac408a7ffb5c73c5", 4611686018427387904L, new Class[]{Long.TYPE}, Integer.TYPE)) {
            recordCount = ((Integer) PatchProxy.accessDispatch(new Object[]{Long.valueOf(startTime)}, travelDealDao, TravelDealDao.changeQuickRedirect, false, "b5c963cffa7fead3ac408a7ffb5c73c5", new Class[]{Long.TYPE}, Integer.TYPE)).intValue();
        } else {
            // number of locally stored deals newer than the start time
            Cursor cursor = travelDealDao.database.rawQuery("SELECT COUNT(*) FROM travel_deal WHERE TIME > ?", new String[]{String.valueOf(startTime)});
            // COUNT(*) always yields exactly one row, so moving to it and reading column 0 needs
            // no further check.
            cursor.moveToNext();
            recordCount = cursor.getInt(0);
            cursor.close();
        }

        Map<String, List<TravelDealLocalData>> localDealsMap;
        List<TravelDealLocalData> dataList;
        final String userId;
        final String token;
        // Three cases: logged in with local rows uploads them separately and sends none with the
        // history request; logged in with none sends none either; a guest sends the local rows in
        // the request body with null credentials.
        if (PassportManager.getInstance(fragment.getContext()).isLogin(fragment.getContext()) &&
                recordCount > 0) {
            // Start time is computed again here rather than reusing startTime.
            List<TravelDealLocalData> localDeals = travelDealDao.queryDealsAfter(fragment.getStartTime());
            userId = PassportManager.getInstance(fragment.getContext()).getUserId(fragment.getContext());
            token = PassportManager.getInstance(fragment.getContext()).getToken(fragment.getContext());

            if (PatchProxy.isSupport(new Object[]{localDeals}, fragment, changeQuickRedirect, false, "b80309994fe41a7f20402766ea8d68be", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{localDeals}, fragment, changeQuickRedirect, false, "b80309994fe41a7f20402766ea8d68be", new Class[]{List.class}, Void.TYPE);
            } else {
                // upload the locally stored deals, then clear them on success
                localDealsMap = new HashMap<>();
                localDealsMap.put("data", localDeals);
                // The history request below is issued without waiting for this upload to finish;
                // bindLifecycle ties the subscription to the host activity.
                TravelHpxHistoryApi.addDeals(PassportManager.getInstance(fragment.getContext()).getUserId(fragment.getContext()), PassportManager.getInstance(fragment.getContext()).getToken(fragment.getContext()), localDealsMap)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(((RxLifecycleActivity) ((Object) (fragment.getActivity()))).bindLifecycle())
                        .subscribe(new Action1<TravelDealNetStatus>() {
                            @Override
                            public final void call(TravelDealNetStatus travelDealNetStatus) {
                                if (PatchProxy.isSupport(new Object[]{travelDealNetStatus}, this, changeQuickRedirect, false, "eb8e7c42860c0a13271feb329f84284b", 4611686018427387904L, new Class[]{TravelDealNetStatus.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{travelDealNetStatus}, this, changeQuickRedirect, false, "eb8e7c42860c0a13271feb329f84284b", new Class[]{TravelDealNetStatus.class}, Void.TYPE);
                                } else {
                                    // A staus of 0 counts as success; any other value, or a null
                                    // status, leaves the rows stored so a later load counts and
                                    // sends them again.
                                    if (travelDealNetStatus != null && travelDealNetStatus.staus == 0) {
                                        // A fresh DAO is opened here because the outer one is
                                        // closed at the end of loadData; it is closed again right
                                        // after the delete.
                                        TravelDealDao travelDealDao = new TravelDealDao(fragment.getContext());
                                        if (PatchProxy.isSupport(new Object[0], travelDealDao, TravelDealDao.changeQuickRedirect, false, "fcc7ded02b49a06bf8634ba9a884322e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], travelDealDao, TravelDealDao.changeQuickRedirect, false, "fcc7ded02b49a06bf8634ba9a884322e", new Class[0], Void.TYPE);
                                        } else {
                                            // With null where arguments this removes every row of
                                            // travel_deal, including any older than the start
                                            // time.
                                            travelDealDao.database.delete("travel_deal", null, null);
                                        }
                                        travelDealDao.close();
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            // Upload errors are dropped; the rows stay stored and are sent again
                            // on a later load while still newer than the start time.
                            @Override
                            public final void call(Throwable throwable) {
                            }
                        });
            }
            // Logged-in users send no local rows with the history request.
            dataList = null;
        } else if (PassportManager.getInstance(fragment.getContext()).isLogin(fragment.getContext())) {
            dataList = null;
            userId = PassportManager.getInstance(fragment.getContext()).getUserId(fragment.getContext());
            token = PassportManager.getInstance(fragment.getContext()).getToken(fragment.getContext());
        } else {
            // Guests send their local rows with the request instead of uploading them; nothing is
            // deleted on this path.
            dataList = travelDealDao.queryDealsAfter(fragment.getStartTime());
            userId = null;
            token = null;
        }

        // The service call takes limit before offset, the reverse of this method's parameters.
        if (PatchProxy.isSupport(new Object[]{userId, token, Integer.valueOf(offset), Integer.valueOf(limit), dataList}, fragment, changeQuickRedirect, false, "aab48e0e9862a009345366256ea02cdd", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{userId, token, Integer.valueOf(offset), Integer.valueOf(limit), dataList}, fragment, changeQuickRedirect, false, "aab48e0e9862a009345366256ea02cdd", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE);
        } else {
            // The body always has a "data" key, holding a null list for logged-in users.
            Map<String, List<TravelDealLocalData>> map = new HashMap<>();
            map.put("data", dataList);

            (PatchProxy.isSupport(new Object[]{userId, token, Integer.valueOf(limit), Integer.valueOf(offset), map}, null, TravelHpxHistoryApi.changeQuickRedirect, true, "7ca4e1bc68625d01fd388394b379dc4a", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{userId, token, Integer.valueOf(limit), Integer.valueOf(offset), map}, null, TravelHpxHistoryApi.changeQuickRedirect, true, "7ca4e1bc68625d01fd388394b379dc4a", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Map.class}, rx.Observable.class) : TravelHpxHistoryApi.createService().getTravelHpxHistory(userId, token, limit, offset, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, TravelHpxHistoryData>() {
                @Override
                public TravelHpxHistoryData call(JsonElement content) {
                    // The page is parsed from the "data" member of the response.
                    return TravelGsonHelper.getGsonProvider().get().fromJson(content.getAsJsonObject().get("data"), TravelHpxHistoryData.class);
                }
            }).onErrorReturn(new Func1<Throwable, TravelHpxHistoryData>() {
                // Request and parsing failures become a null page, so they reach the success
                // callback below, which reports onLoadFinished(null, null) without a throwable.
                @Override
                public TravelHpxHistoryData call(Throwable t) {
                    return null;
                }
            }))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(((RxLifecycleActivity) ((Object) (fragment.getActivity()))).bindLifecycle())
            .subscribe(new Action1<TravelHpxHistoryData>() {
                @Override
                public final void call(TravelHpxHistoryData travelHpxHistoryData) {
                    if (PatchProxy.isSupport(new Object[]{travelHpxHistoryData}, this, changeQuickRedirect, false, "9779afecd717727d4b8c188b28e86db5", 4611686018427387904L, new Class[]{TravelHpxHistoryData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{travelHpxHistoryData}, this, changeQuickRedirect, false, "9779afecd717727d4b8c188b28e86db5", new Class[]{TravelHpxHistoryData.class}, Void.TYPE);
                    } else {
                        // A result arriving after the fragment has left its activity is dropped
                        // without calling onLoadFinished.
                        if (fragment.getActivity() != null) {
                            TravelHpxHistoryFragment travelHpxHistoryFragment = fragment;
                            if (PatchProxy.isSupport(new Object[]{travelHpxHistoryData}, travelHpxHistoryFragment, TravelHpxHistoryFragment.changeQuickRedirect, false, "d4aaffb8d923a339c36838a66175d5c6", 4611686018427387904L, new Class[]{TravelHpxHistoryData.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{travelHpxHistoryData}, travelHpxHistoryFragment, TravelHpxHistoryFragment.changeQuickRedirect, false, "d4aaffb8d923a339c36838a66175d5c6", new Class[]{TravelHpxHistoryData.class}, Void.TYPE);
                            } else if (travelHpxHistoryData != null) {
                                // The parsed page replaces historyData, so only the latest page is
                                // held here.
                                travelHpxHistoryFragment.historyData = travelHpxHistoryData;
                                // With LIMIT 50 and a totalCount of 120, pages of 50, 50 and 20
                                // move currentOffset to 50, 100 and 120; only after the third does
                                // 120 >= 120 set isEnd to true.
                                travelHpxHistoryFragment.currentOffset += travelHpxHistoryFragment.historyData.currentCount;
                                // The page's offset is overwritten with the fragment's running
                                // total rather than kept as parsed.
                                travelHpxHistoryFragment.historyData.offset = travelHpxHistoryFragment.currentOffset;
                                if (travelHpxHistoryFragment.currentOffset >= travelHpxHistoryData.totalCount) {
                                    travelHpxHistoryFragment.isEnd = true;
                                } else {
                                    travelHpxHistoryFragment.isEnd = false;
                                }
                                travelHpxHistoryFragment.historyData.isEnd = travelHpxHistoryFragment.isEnd;
                                ((DataLoadCallback) travelHpxHistoryFragment.dataSource).onLoadFinished(travelHpxHistoryFragment.historyData, null);
                            } else {
                                ((DataLoadCallback) travelHpxHistoryFragment.dataSource).onLoadFinished(null, null);
                            }
                        }
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "d97eea4b9e5260b39ad291a995c1bc5f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "d97eea4b9e5260b39ad291a995c1bc5f", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Since onErrorReturn turns request failures into null, this mostly sees
                        // errors raised later in the chain, such as from the success callback.
                        if (fragment.dataSource != null) {
                            ((DataLoadCallback) fragment.dataSource).onLoadFinished(null, th);
                        }
                    }
                }
            });
        }
        // Closes the counting DAO right after subscribing; neither asynchronous callback uses it.
        travelDealDao.close();
    }

    /**
     * Start of the day 15 days before the current server date, in milliseconds, the unit of the
     * rows' time.
     */
    @SuppressLint("WrongConstant")
    private long getStartTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a2492dbb7a505e75c85d2ccf9b60755", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a2492dbb7a505e75c85d2ccf9b60755", new Class[0], Long.TYPE)).longValue();
        }
        // Formatting server time to a year-month-day string and parsing it back drops the time of
        // day: 14:30 on day D becomes 00:00 on day D.
        String formatDate = DateTimeUtils.getYearMonthDayFormatDate(ServerTime.currentTimeMillis());
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(DateTimeUtils.getYearMonthDay(formatDate).getTime());
        // Field 5 is Calendar.DATE, so this steps back 15 calendar days across month and year
        // bounds: 00:00 on day D becomes 00:00 on day D-15.
        instance.add(5, -15);
        return instance.getTimeInMillis();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c4a9f6953daa47db98add13b8dbea78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c4a9f6953daa47db98add13b8dbea78", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Resets only the running offset and end flag; historyData, the data source and its page
        // helper are left as they are.
        this.currentOffset = 0;
        this.isEnd = false;
    }
}
