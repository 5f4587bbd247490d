/*
 * Shows a paged, pull-to-refresh list of travel deals the user has browsed, grouped under category
 * header rows. How a browse is recorded depends on login state: logged-out clicks are saved as
 * rows in a local table, while logged-in clicks are sent to the server. On each page load, local
 * rows from the last MAX_DAYS days are either uploaded first (logged in) or sent inside the
 * history request (logged out). The network result goes back to the data source's callback, and
 * buildItems turns it into adapter rows. The two request subscriptions are held in fields and
 * cancelled in onDestroy.
 */
package com.meituan.android.travel.deallist.dealhistory;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.deallist.TravelDealAdapter;
import com.meituan.android.travel.deallist.data.TravelDealListItemData;
import com.meituan.android.travel.deallist.dealhistory.data.TravelDealHistoryData;
import com.meituan.android.travel.deallist.dealhistory.data.TravelDealLocalData;
import com.meituan.android.travel.deallist.dealhistory.data.TravelDealNetStatus;
import com.meituan.android.travel.deallist.dealhistory.data.TravelDealTypeItem;
import com.meituan.android.travel.deallist.dealhistory.db.TravelDealLocalDao;
import com.meituan.android.travel.deallist.dealhistory.retrofit.TravelDealHistoryRetrofit;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.hotel.android.compat.template.base.PagedAdapter;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.hotel.android.compat.template.base.PagedDataCallback;
import com.meituan.hotel.android.compat.template.base.PagedDataSource;
import com.meituan.hotel.android.compat.template.base.PullToRefreshPagedRecyclerViewFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Subscription;

/**
 * Pages hold TravelDealHistoryData responses and are shown as TravelDealAdapter.AdapterItem rows;
 * the third type argument is unused here (Void).
 */
public class TravelDealHistoryFragment extends PullToRefreshPagedRecyclerViewFragment<TravelDealHistoryData, TravelDealAdapter.AdapterItem, Void> {
    // 查询本地浏览记录时回溯的天数
    private static final int MAX_DAYS = 15;

    /**
     * Built in onCreateView, so createAdapter returns null if it is asked before that.
     */
    private TravelDealAdapter adapter;
    /**
     * Initial data object handed to the paged data source; created in onCreate.
     */
    private TravelDealHistoryData historyData;
    /**
     * Holds only the most recent history request, since each loadHistory call overwrites it.
     */
    private Subscription historySubscription;
    /**
     * Holds only the most recent upload request, since each uploadLocalDeals call overwrites it.
     */
    private Subscription seenSubscription;

    /**
     * Supplies the login check and the request token; fetched in onCreate.
     */
    private PassportAccount loginHelper;

    public TravelDealHistoryFragment() {
    }

    /**
     * Attaches an empty Bundle, so getArguments returns a non-null value later.
     */
    public static TravelDealHistoryFragment newInstance() {
        TravelDealHistoryFragment dealListFragment = new TravelDealHistoryFragment();
        Bundle bundle = new Bundle();
        dealListFragment.setArguments(bundle);
        return dealListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        historyData = new TravelDealHistoryData();
        loginHelper = PassportManager.getAccount(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adapter = new TravelDealAdapter(getContext());
        // A logged-in click uploads a one-item list at once, while a logged-out click stores a
        // local row that a later page load will send.
        adapter.listener = new TravelDealAdapter.OnDealClickListener() {
            @Override
            public void onDealClick(TravelDealAdapter.DealItem item, int index) {
                // Header rows and items without deal data record nothing.
                if (item == null || item.dealData == null) {
                    return;
                }
                // With no context the click falls through to recordDealBrowse, which then returns
                // without writing.
                if (getContext() != null && loginHelper.isLogin(getContext())) {
                    TravelDealLocalData localData = new TravelDealLocalData();
                    localData.dealId = item.dealData.getDealId();
                    // Server time is used so the stamp can be compared with getStartTimeMillis,
                    // which also starts from server time.
                    localData.time = ServerTime.currentTimeMillis();
                    List<TravelDealLocalData> dataList = new ArrayList<>();
                    dataList.add(localData);
                    uploadLocalDeals(dataList);
                } else {
                    recordDealBrowse(item.dealData.getDealId());
                }
            }
        };
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running, so its callbacks do not touch the data source or
        // database after destroy.
        if (historySubscription != null && !historySubscription.isUnsubscribed()) {
            historySubscription.unsubscribe();
        }
        if (seenSubscription != null && !seenSubscription.isUnsubscribed()) {
            seenSubscription.unsubscribe();
        }
    }

    @Override
    public final PagedAdapter<TravelDealAdapter.AdapterItem> createAdapter() {
        return adapter;
    }

    @Override
    public final PagedDataSource<TravelDealHistoryData> createDataSource() {
        // Passes the initial data object plus 0 and 20 to the data source; both load paths below
        // delegate to loadHistory with the start and limit the source supplies.
        return new PagedDataSource<TravelDealHistoryData>(historyData, 0, 20) {
            @Override
            public final int getTotalCount(TravelDealHistoryData data) {
                // The server-reported total drives how far paging continues.
                TravelDealHistoryData historyData = data;
                return historyData.getTotalCount();
            }

            @Override
            public final void loadData(int start, int limit) {
                loadHistory(start, limit);
            }

            @Override
            public final void loadMoreData(int start, int limit) {
                loadHistory(start, limit);
            }
        };
    }

    private void loadHistory(int start, int limit) {
        // Stays null for logged-in users, so only logged-out users send local rows in the history
        // request body.
        List<TravelDealLocalData> dataList = null;
        TravelDealLocalDao localDao = new TravelDealLocalDao(getContext());
        long startTime = getStartTimeMillis();
        // 统计起始时间之后的本地浏览记录数
        Cursor cursor = localDao.database.rawQuery("SELECT COUNT(*) FROM travel_deal WHERE TIME > ?",
                new String[]{String.valueOf(startTime)});
        // COUNT(*) yields exactly one row; moveToNext positions the cursor on it before getInt.
        cursor.moveToNext();
        int count = cursor.getInt(0);
        cursor.close();
        // Logged in with rows → rows are uploaded separately and "data" is null; logged in with
        // none → nothing is uploaded; logged out → rows go in "data". For example, logged out with
        // 3 rows from the last 15 days sends a body of {"data": [those 3]}.
        if (loginHelper.isLogin(getContext()) && count > 0) {
            uploadLocalDeals(localDao.queryAfter(getStartTimeMillis()));
        } else {
            if (!loginHelper.isLogin(getContext())) {
                dataList = localDao.queryAfter(getStartTimeMillis());
            }
        }
        Map<String, List<TravelDealLocalData>> map = new HashMap<>();
        map.put("data", dataList);

        String token = loginHelper.getToken(getContext());

        // The request runs on the io scheduler and the result arrives on the main thread;
        // onErrorReturn turns any failure into a null result passed to onDataLoaded with a null
        // error.
        historySubscription = TravelDealHistoryRetrofit.getService().getTravelDealHistory(start, limit, token, map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, TravelDealHistoryData>() {
                    @Override
                    public TravelDealHistoryData call(Throwable throwable) {
                        return null;
                    }
                })
                .subscribe(new Action1<TravelDealHistoryData>() {
                    // The data source is cast to PagedDataCallback to hand the page back to the
                    // paging machinery.
                    @Override
                    public void call(TravelDealHistoryData result) {
                        ((PagedDataCallback) TravelDealHistoryFragment.this.dataSource).onDataLoaded(result, null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ((PagedDataCallback) TravelDealHistoryFragment.this.dataSource).onDataLoaded(null, throwable);
                    }
                });

        // Closing right away is possible because every local query above runs synchronously before
        // this point.
        localDao.close();
    }

    /**
     * Sends the records under the key "data" with the user's token; only a reply with status 0
     * clears the local table.
     */
    private void uploadLocalDeals(List<TravelDealLocalData> dataList) {
        Map<String, List<TravelDealLocalData>> map = new HashMap<>();
        map.put("data", dataList);

        String token = loginHelper.getToken(getContext());

        seenSubscription = TravelDealHistoryRetrofit.getService().addTravelDealSeen(token, map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, TravelDealNetStatus>() {
                    @Override
                    public TravelDealNetStatus call(Throwable throwable) {
                        return null;
                    }
                })
                .subscribe(new Action1<TravelDealNetStatus>() {
                    @Override
                    public void call(TravelDealNetStatus netStatus) {
                        // A null reply (a failed request) or a non-zero status keeps the local
                        // rows, so the next logged-in load counts and uploads them again.
                        if (netStatus != null && netStatus.status == 0) {
                            TravelDealLocalDao localDao = new TravelDealLocalDao(getContext());
                            // 上传成功后清空本地浏览记录
                            localDao.database.delete("travel_deal", null, null);
                            localDao.close();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Inserts one local row for a logged-out browse, stamped with server time.
     */
    private void recordDealBrowse(long dealId) {
        if (getContext() == null) {
            return;
        }
        TravelDealLocalDao localDao = new TravelDealLocalDao(getContext());
        TravelDealLocalData localData = new TravelDealLocalData();
        localData.dealId = dealId;
        localData.time = ServerTime.currentTimeMillis();
        localDao.insert(localData);
        localDao.close();
    }

    /**
     * Returns local midnight of the day MAX_DAYS before today, in epoch milliseconds, the unit of
     * the rows' time. At 15:30 on day D, the format/parse round trip drops the time to 00:00 of D,
     * and 15 days are then subtracted.
     */
    @SuppressLint("WrongConstant")
    private long getStartTimeMillis() {
        String curDateStr = DateUtils.formatIsoDate(ServerTime.currentTimeMillis());
        long curDate = DateUtils.parseToMillis(curDateStr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(curDate);
        // Calendar rolls across month boundaries, so on the 3rd of a month the result lands on the
        // 19th of the previous month in a 31-day month.
        calendar.add(Calendar.DAY_OF_MONTH, -MAX_DAYS);
        return calendar.getTimeInMillis();
    }

    /**
     * Walks the groups in order, adding a header row only the first time a name appears in this
     * page. Groups A[x,y], B[z], A[w] give header A, x, y, header B, z, w. The seen-names list is
     * local to each call, so a name can get a header again on a later page.
     */
    @Override
    public final List buildItems(Object data) {
        TravelDealHistoryData dealHistoryData = (TravelDealHistoryData) data;
        List<String> categorys = new ArrayList<>();
        List<TravelDealAdapter.AdapterItem> items = new ArrayList<>();
        List<TravelDealHistoryData.HistoryBrowsedItemBean> itemBeans = dealHistoryData.getItemList();
        // A null or empty list yields no rows.
        if (!CollectionUtils2.isEmpty(itemBeans)) {
            for (TravelDealHistoryData.HistoryBrowsedItemBean historyBrowsedItemBean : itemBeans) {
                // Null groups are skipped without adding a header.
                if (historyBrowsedItemBean != null) {
                    if (!categorys.contains(historyBrowsedItemBean.getName())) {
                        items.add(new TravelDealTypeItem(historyBrowsedItemBean.getName()));
                        categorys.add(historyBrowsedItemBean.getName());
                    }
                    if (!CollectionUtils2.isEmpty(historyBrowsedItemBean.getList())) {
                        for (TravelDealListItemData itemObject : historyBrowsedItemBean.getList()) {
                            items.add(new TravelDealAdapter.DealItem(itemObject));
                        }
                    }
                }
            }
        }
        return items;
    }
}
