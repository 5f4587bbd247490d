/*
 * Runs a travel search screen: it reads its entry parameters from the launching intent or that
 * intent's URI, shows hot words and recent searches while the box is empty, and switches to a
 * suggestion list as the user types. Keystrokes go through a 300 ms debounced Rx stream into
 * loadTravelSuggest, whose result is handled by updateSuggestions. A second text watcher drops the
 * stored suggestItem and cancels the pending request on every change. Enter, hot-word taps,
 * history taps and suggestion taps all end in launchResultPage or openUri; Enter and suggestion
 * taps also go through recordSearch, which keeps a JSON list of at most ten recent searches in
 * preferences. When "from" is Destination, the hot-word and history parts are never built, so each
 * use of their controllers is guarded by isDestinationSearch.
 */
package com.meituan.android.travel.search.search;

import android.content.Context;
import com.meituan.android.travel.utils.CollectionUtils2;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ICityController;
import com.meituan.android.base.common.util.net.UuidProvider;
import com.meituan.android.base.ui.widget.MtEditTextWithClearButton;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.singleton.CityControllerSingleton;
import com.meituan.android.singleton.LocationSingleton;
import com.meituan.android.singleton.PassportSingleton;
import com.meituan.android.singleton.UuidProviderSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData;
import com.meituan.android.travel.model.request.TravelSearchNewSuggestItem;
import com.meituan.android.travel.search.search.controlloer.HotWordsController;
import com.meituan.android.travel.search.search.controlloer.SearchHistoryController;
import com.meituan.android.travel.search.search.controlloer.SuggestListController;
import com.meituan.android.travel.search.search.controlloer.TravelSearchHistoryDataController;
import com.meituan.android.travel.search.search.rx.SearchRequests;
import com.meituan.android.travel.search.search.utils.SearchTrackingUtils;
import com.meituan.android.travel.utils.DestinationTracker;
import com.meituan.android.travel.utils.HotWordsUtils;
import com.meituan.android.travel.utils.OnEnterKeyListener;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.model.CollectionUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 搜索页面
 */
public class TravelSearchActivity extends TravelBaseActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * Passed to the PatchProxy checks made for this activity's own methods. The controllers and
     * nested classes pass their own field of the same name. Most methods start with such a check:
     * when isSupport succeeds, the call goes to accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the suggestion response for the current text, or the no-suggestion placeholder built
     * in updateSuggestions, and is cleared whenever the text changes. performSearch takes its
     * searchUri ahead of the typed text, so this field must track the current text.
     */
    private TravelSearchNewSuggestItem suggestItem;
    /**
     * 搜索输入
     */
    private MtEditTextWithClearButton searchEdit;
    /**
     * 入口来源 search_from
     */
    private int searchFrom;
    /**
     * 传递给搜索结果页面的 cateId
     */
    private long cateId;
    /**
     * 传递给搜索结果页面的 cityId
     */
    private long cityId;

    /**
     * 定位城市 Id
     */
    private long locateCityId;
    /**
     * 传递给搜索结果页面的城市名
     */
    private String cityName;
    /**
     * 从目的地点击进入
     */
    private boolean fromDestination;
    /**
     * 页面来源
     */
    private String from;
    /**
     * 搜索输入框的 hint
     */
    private String hintWord;
    /**
     * 搜索历史
     */
    private SearchHistoryController historyController;
    /**
     * 搜索热门词控件
     */
    private HotWordsController hotWordsController;

    /**
     * 搜索建议
     */
    private SuggestListController suggestController;
    /**
     * 关键字
     */
    private String keyword;

    /**
     * 判断是否是目的地目的的搜索
     */
    private boolean isDestinationSearch;

    /**
     * 目的地入口追踪
     */
    private DestinationTracker entranceTracker;

    /**
     * 搜索分类
     */
    private String categoryName;

    /**
     * 加载热词rx  subscription
     */
    private Subscription hotWordSubscription;
    /**
     * 加载建议rx  subscription
     */
    private Subscription suggestSubscription;
    /**
     * 接收键盘输入rx  subscription
     */
    private Subscription inputSubscription;


    /**
     * Click handler for the search-history list. It reaches the activity only through a
     * WeakReference, so the listener does not by itself keep the activity reachable. Once the
     * reference is cleared, clicks do nothing.
     */
    private static final class WeakItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<TravelSearchActivity> activityRef;

        public WeakItemClickListener(final WeakReference<TravelSearchActivity> ref) {
            if (PatchProxy.isSupport(new Object[]{ref}, this, changeQuickRedirect, false, "5e8ff0fc06cedec3376399191df07184", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ref}, this, changeQuickRedirect, false, "5e8ff0fc06cedec3376399191df07184", new Class[]{WeakReference.class}, Void.TYPE);
            } else {
                this.activityRef = ref;
            }
        }

        /**
         * A history entry with a stored uri reopens that uri with type 2. An entry with only a
         * word goes to the result page with source 3 and type 2. An entry with neither does
         * nothing.
         */
        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "996da904bd71ec7faf0df0cc18b00c08", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "996da904bd71ec7faf0df0cc18b00c08", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            } else if (activityRef != null) {
                final TravelSearchActivity activity = activityRef.get();
                if (activity != null) {
                    // The cast relies on the history adapter holding HistoryWord items. A null
                    // item at the clicked position falls through with no action.
                    final TravelSearchHistoryDataController.HistoryWord hw = (TravelSearchHistoryDataController.HistoryWord) parent.getItemAtPosition(position);
                    if (hw != null) {
                        // The word becomes the keyword so that onResume puts it back into the
                        // search box when the user returns. An empty word leaves the previous
                        // keyword in place.
                        if (!TextUtils.isEmpty(hw.word)) {
                            activity.keyword = hw.word;
                        }
                        // A stored uri takes precedence over the word, so an entry first recorded
                        // from a suggestion reopens the same target rather than a plain keyword
                        // search.
                        if (!TextUtils.isEmpty(hw.uri)) {
                            activity.openUri(hw.uri, hw.word, 2);
                        } else if (!TextUtils.isEmpty(hw.word)) {
                            activity.launchResultPage(hw.word, 3, 2);
                        }
                    }
                }
            }
        }
    }

    /**
     * cateId starts at -1, the same fallback handleIntent uses when no category is passed. The
     * four collaborators come from process-wide singletons, so they already exist when onCreate
     * and handleIntent read them.
     */
    public TravelSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "665d782f459e05b89a840517296f1ba7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "665d782f459e05b89a840517296f1ba7", new Class[0], Void.TYPE);
            return;
        }
        this.cateId = -1L;
        this.cityController = CityControllerSingleton.getInstance();
        this.locationProvider = LocationSingleton.getInstance();
        this.userCenter = PassportSingleton.getInstance();
        this.uuidProvider = UuidProviderSingleton.getInstance();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dc9c45d2fcd65b24f2ae40d46ec5e403", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dc9c45d2fcd65b24f2ae40d46ec5e403", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The order matters. handleIntent sets isDestinationSearch and hintWord, which initView
        // reads. initView creates the views and controllers that initData wires listeners onto.
        // loadHotWords runs last because its callback fills the hot-word views.
        handleIntent(getIntent());
        initView();
        initData();
        loadHotWords();
    }

    /**
     * Each value is read from a non-empty query parameter on the intent's URI first and from an
     * intent extra second. Note that the category extra is named search_cate while the URI
     * parameter is cateId. A null intent leaves every field at its default, including cityId at 0.
     */
    private void handleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "07fa268338ec12d6217fe8a2f64b6835", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "07fa268338ec12d6217fe8a2f64b6835", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (intent != null) {
            UriUtils.Parser parser = new UriUtils.Parser(intent);
            if (!TextUtils.isEmpty(parser.getParam("search_from"))) {
                // The URI text is parsed with 2 passed as the fallback, matching the default of
                // the extra read below.
                this.searchFrom = NumberUtils.parseInt(parser.getParam("search_from"), 2);
            } else {
                this.searchFrom = intent.getIntExtra("search_from", 2);
            }

            if (!TextUtils.isEmpty(parser.getParam("category_name"))) {
                this.categoryName = parser.getParam("category_name");
            } else {
                this.categoryName = intent.getStringExtra("category_name");
            }

            if (!TextUtils.isEmpty(parser.getParam("cateId"))) {
                this.cateId = NumberUtils.parseLong(parser.getParam("cateId"), -1L);
            } else {
                this.cateId = intent.getLongExtra("search_cate", -1L);
            }

            // The located city always comes from the city controller, never from the intent. It is
            // sent with every suggestion request next to the browsing cityId.
            locateCityId = cityController.getLocateCityId();
            if (!TextUtils.isEmpty(parser.getParam("cityId"))) {
                // With neither a cityId parameter nor an extra, the controller's current city is
                // used. The same city goes to the hot-word request and to every result-page URI.
                this.cityId = NumberUtils.parseLong(parser.getParam("cityId"), cityController.getCityId());
            } else {
                this.cityId = intent.getLongExtra("cityId", cityController.getCityId());
            }

            if (!TextUtils.isEmpty(parser.getParam("cityName"))) {
                this.cityName = parser.getParam("cityName");
            } else {
                this.cityName = intent.getStringExtra("cityName");
            }

            if (!TextUtils.isEmpty(parser.getParam("isFromDestination"))) {
                fromDestination = Boolean.parseBoolean(parser.getParam("isFromDestination"));
            } else {
                fromDestination = intent.getBooleanExtra("isFromDestination", false);
            }

            // "from" has no extra fallback; only the URI parameter counts. The comparison ignores
            // case, so from=destination or from=DESTINATION also turns on destination mode.
            this.from = parser.getParam("from");
            isDestinationSearch = "Destination".equalsIgnoreCase(from);
            // The URI parameter search_key sets the hint, not the box text. If it is absent,
            // updateHotWords later fills the hint from the hot-word response or the controller's
            // default.
            this.hintWord = parser.getParam("search_key");
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f78ea96949c4ed5e0ec92d9b42fe0fc1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f78ea96949c4ed5e0ec92d9b42fe0fc1", new Class[0], Void.TYPE);
            return;
        }
        // Everything below is added to this FrameLayout. Later children draw on top of earlier
        // ones, which the suggestion list relies on.
        FrameLayout contentView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.trip_travel__activity_search, null, false);
        setContentView(contentView);


        // In destination mode this block is skipped entirely, leaving hotWordsController and
        // historyController null.
        if (!isDestinationSearch) {
            LinearLayout hotWordsAndHistoryLayout = new LinearLayout(this);
            hotWordsAndHistoryLayout.setOrientation(LinearLayout.VERTICAL);
            hotWordsAndHistoryLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentView.addView(hotWordsAndHistoryLayout);

            // The controllers get the application context, so the views they inflate do not hold
            // the activity itself.
            this.hotWordsController = new HotWordsController(getApplicationContext());
            HotWordsController hotWords = this.hotWordsController;
            View hotWordsView;
            if (PatchProxy.isSupport(new Object[]{hotWordsAndHistoryLayout}, hotWords, HotWordsController.changeQuickRedirect, false, "4251c35c805580028f8cce1c2e2f50ec", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
                hotWordsView = (View) PatchProxy.accessDispatch(new Object[]{hotWordsAndHistoryLayout}, hotWords, HotWordsController.changeQuickRedirect, false, "4251c35c805580028f8cce1c2e2f50ec", new Class[]{ViewGroup.class}, View.class);
            } else {
                // The hot-word root is inflated only once and kept GONE until updateHotWords has
                // data to show. The child views are looked up here once and reused for every
                // update.
                if (hotWords.rootView == null) {
                    hotWords.rootView = LayoutInflater.from(hotWords.context).inflate(R.layout.trip_travel__hot_word_layout, hotWordsAndHistoryLayout, false);
                    hotWords.rootView.setVisibility(View.GONE);
                    hotWords.titleView = (TextView) hotWords.rootView.findViewById(R.id.hot_word_title);
                    hotWords.viewPager = (ViewPager) hotWords.rootView.findViewById(R.id.pager);
                    hotWords.indicator = (CirclePageIndicator) hotWords.rootView.findViewById(R.id.indicator);
                    hotWords.indicatorDivider = hotWords.rootView.findViewById(R.id.indicator_divider);
                }
                hotWordsView = hotWords.rootView;
            }
            // Hot words sit above history inside the same vertical layout, so the history list
            // moves down as the hot-word pages grow.
            hotWordsAndHistoryLayout.addView(hotWordsView);

            historyController = new SearchHistoryController(getApplicationContext());
            SearchHistoryController history = this.historyController;
            View historyView;
            if (PatchProxy.isSupport(new Object[]{hotWordsAndHistoryLayout}, history, SearchHistoryController.changeQuickRedirect, false, "ae135ac0666116531116cf64391cc81e", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
                historyView = (View) PatchProxy.accessDispatch(new Object[]{hotWordsAndHistoryLayout}, history, SearchHistoryController.changeQuickRedirect, false, "ae135ac0666116531116cf64391cc81e", new Class[]{ViewGroup.class}, View.class);
            } else {
                // The history list inflates the same list layout as the suggestion list below,
                // each as its own ListView instance.
                if (history.listView == null) {
                    history.listView = (ListView) LayoutInflater.from(history.context).inflate(R.layout.trip_travel__search_history_list, hotWordsAndHistoryLayout, false);
                }
                historyView = history.listView;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the top margin is set, which separates the history block from the hot words
            // above it.
            params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.trip_travel__search_block_margin), 0, 0);
            hotWordsAndHistoryLayout.addView(historyView, params);
        }

        // The suggestion list is built in both modes, because destination mode still shows
        // suggestions and handles their clicks in onItemClick.
        suggestController = new SuggestListController(getApplicationContext());
        SuggestListController suggest = this.suggestController;
        View suggestView;
        if (PatchProxy.isSupport(new Object[]{contentView}, suggest, SuggestListController.changeQuickRedirect, false, "c513040bbe16e7cae3c55cbc2a1b15b8", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            suggestView = (View) PatchProxy.accessDispatch(new Object[]{contentView}, suggest, SuggestListController.changeQuickRedirect, false, "c513040bbe16e7cae3c55cbc2a1b15b8", new Class[]{ViewGroup.class}, View.class);
        } else {
            if (suggest.listView == null) {
                suggest.listView = (ListView) LayoutInflater.from(suggest.context).inflate(R.layout.trip_travel__search_history_list, contentView, false);
            }
            suggestView = suggest.listView;
        }
        // Added after the hot-word and history layout, so when it is VISIBLE it covers that area.
        // updateSuggestions and the empty-text branch in initData switch between the two by
        // setting visibility.
        contentView.addView(suggestView);


        setTitle(R.string.search);
        ActionBar actionBar = getSupportActionBar();
        // The custom view replaces the title, so the search box takes the whole action bar width
        // given by the MATCH_PARENT params below.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        View v2 = LayoutInflater.from(this).inflate(R.layout.trip_travel__search_search_box_view, null);
        searchEdit = (MtEditTextWithClearButton) v2.findViewById(R.id.search_edit);
        searchEdit.setClearButton(R.drawable.trip_travel__search_clear_text);
        searchEdit.removeDrawableEmpty();

        // A hint passed in through search_key wins over the hot-word response. updateHotWords
        // fills the hint only while it is still empty.
        if (!TextUtils.isEmpty(hintWord)) {
            searchEdit.setHint(hintWord);
        }

        actionBar.setCustomView(v2, params);
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73c98ff25b7279f200b54f5d356abb1d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73c98ff25b7279f200b54f5d356abb1d", new Class[0], Void.TYPE);
            return;
        }
        if (!isDestinationSearch) {
            // OnSubscribe runs as soon as subscribe is called at the end of this chain. It then
            // attaches a watcher that pushes the full box text after every edit. debounce emits
            // only once no edit has come for 300 ms. For example, typing b, be and bei within 300
            // ms of each other yields a single "bei", 300 ms after the last key.
            this.inputSubscription = Observable.create(new Observable.OnSubscribe<String>() {
                        // 订阅输入字符变化
                        @Override
                        public void call(final Subscriber<? super String> subscriber) {
                            searchEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    // After onDestroy unsubscribes, the watcher stays attached to
                                    // the box, but this check stops it from emitting.
                                    if (!subscriber.isUnsubscribed()) {
                                        subscriber.onNext(editable.toString());
                                    }
                                }
                            });
                        }
                    })
                    // 延迟300ms发射一次
                    .debounce(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                        @Override
                        public void call(String text) {
                            // debounce emits on RxJava's computation scheduler by default, so the
                            // observeOn above is what lets this code touch views. Non-empty text
                            // starts a suggestion request. Empty text hides the suggestion list
                            // and shows the hot words and history again.
                            if (!TextUtils.isEmpty(text)) {//接收输入
                                TravelSearchActivity.loadTravelSuggest(TravelSearchActivity.this, text);
                            } else {//输入为空,控制 历史，热词UI的展示
                                // The controller's root and list are set VISIBLE here even if no
                                // hot-word data has arrived yet.
                                if (suggestController != null) {
                                    SuggestListController controller2 = suggestController;
                                    if (PatchProxy.isSupport(new Object[0], controller2, SuggestListController.changeQuickRedirect, false, "02de6b092fb408b6e9888d87d2e1a6e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], controller2, SuggestListController.changeQuickRedirect, false, "02de6b092fb408b6e9888d87d2e1a6e5", new Class[0], Void.TYPE);
                                    } else if (controller2.listView != null) {
                                        controller2.listView.setVisibility(View.GONE);
                                    }
                                }
                                if (!isDestinationSearch) {
                                    HotWordsController controller1 = hotWordsController;
                                    if (PatchProxy.isSupport(new Object[0], controller1, HotWordsController.changeQuickRedirect, false, "31b905b5fe615462f450b767912d0cfd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], controller1, HotWordsController.changeQuickRedirect, false, "31b905b5fe615462f450b767912d0cfd", new Class[0], Void.TYPE);
                                    } else if (controller1.rootView != null) {
                                        controller1.rootView.setVisibility(View.VISIBLE);
                                    }
                                    SearchHistoryController controller = historyController;
                                    if (PatchProxy.isSupport(new Object[0], controller, SearchHistoryController.changeQuickRedirect, false, "11ab28f3a4530be8207960f521df2061", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], controller, SearchHistoryController.changeQuickRedirect, false, "11ab28f3a4530be8207960f521df2061", new Class[0], Void.TYPE);
                                    } else if (controller.listView != null) {
                                        controller.listView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        }
                    });
            // History rows use the weak listener. Scrolling either list calls
            // onScrollStateChanged, which hides the keyboard.
            SearchHistoryController history = this.historyController;
            WeakItemClickListener itemClickListener = new WeakItemClickListener(new WeakReference<TravelSearchActivity>(TravelSearchActivity.this));
            if (PatchProxy.isSupport(new Object[]{itemClickListener}, history, SearchHistoryController.changeQuickRedirect, false, "a3d0fbc343d0230fb034052eb2171a8e", 4611686018427387904L, new Class[]{AdapterView.OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemClickListener}, history, SearchHistoryController.changeQuickRedirect, false, "a3d0fbc343d0230fb034052eb2171a8e", new Class[]{AdapterView.OnItemClickListener.class}, Void.TYPE);
            } else if (history.listView != null) {
                history.listView.setOnItemClickListener(itemClickListener);
            }
            if (PatchProxy.isSupport(new Object[]{this}, history, SearchHistoryController.changeQuickRedirect, false, "7141ac9b3dad97b486ad9f245e5a4baf", 4611686018427387904L, new Class[]{AbsListView.OnScrollListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{this}, history, SearchHistoryController.changeQuickRedirect, false, "7141ac9b3dad97b486ad9f245e5a4baf", new Class[]{AbsListView.OnScrollListener.class}, Void.TYPE);
            } else if (history.listView != null) {
                history.listView.setOnScrollListener(this);
            }
        }

        // Suggestion rows and scrolls are handled by this activity's own onItemClick and
        // onScrollStateChanged, in both modes.
        SuggestListController suggest = this.suggestController;
        if (PatchProxy.isSupport(new Object[]{this}, suggest, SuggestListController.changeQuickRedirect, false, "4d564d7f52d491a5c63d482b5731112c", 4611686018427387904L, new Class[]{AbsListView.OnScrollListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{this}, suggest, SuggestListController.changeQuickRedirect, false, "4d564d7f52d491a5c63d482b5731112c", new Class[]{AbsListView.OnScrollListener.class}, Void.TYPE);
        } else if (suggest.listView != null) {
            suggest.listView.setOnScrollListener(this);
        }
        if (PatchProxy.isSupport(new Object[]{this}, suggest, SuggestListController.changeQuickRedirect, false, "d750593ef8dec7ac3e2ba3956b75a688", 4611686018427387904L, new Class[]{AdapterView.OnItemClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{this}, suggest, SuggestListController.changeQuickRedirect, false, "d750593ef8dec7ac3e2ba3956b75a688", new Class[]{AdapterView.OnItemClickListener.class}, Void.TYPE);
        } else if (suggest.listView != null) {
            suggest.listView.setOnItemClickListener(this);
        }

        // This watcher runs synchronously on every change, unlike the debounced one. Clearing
        // suggestItem stops Enter from opening the searchUri of text that is no longer in the box.
        // Unsubscribing cancels an in-flight request, so a response for older text cannot replace
        // the list after the text has changed.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                suggestItem = null;
                if (suggestSubscription != null) {
                    suggestSubscription.unsubscribe();
                }
            }
        });
        // Enter goes to performSearch, which chooses between the suggestion uri, the typed text
        // and the hint.
        searchEdit.setOnKeyListener(new OnEnterKeyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TravelSearchActivity.performSearch(TravelSearchActivity.this);
            }
        }));
    }

    /**
     * The hot-word request is keyed by the cityId chosen in handleIntent. It runs on the io
     * scheduler and reports on the main thread, because updateHotWords changes views. The
     * subscription is kept so onDestroy can cancel it.
     */
    private void loadHotWords() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a168887c03fe26e2e3c75c4ea573570d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a168887c03fe26e2e3c75c4ea573570d", new Class[0], Void.TYPE);
            return;
        }
        if (!isDestinationSearch) {
            hotWordSubscription = SearchRequests.requestHotWord(String.valueOf(cityId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> updateHotWords(this, data), TravelSearchActivity::onRequestError);
        }
    }

    /**
     * Rx加载热词项，成功回调
     */
    public static void updateHotWords(TravelSearchActivity activity, TravelSearchHotWordResponseData hotWordData) {
        // The hint is filled only when none came from the intent. The source is the response's
        // hintWord, or, when the response is null, the controller's default. A response whose
        // hintWord is empty leaves the box hint unchanged.
        if (PatchProxy.isSupport(new Object[]{activity, hotWordData}, null, changeQuickRedirect, true, "eed07e6325c013538835b358c9e31af1", 4611686018427387904L, new Class[]{TravelSearchActivity.class, TravelSearchHotWordResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, hotWordData}, null, changeQuickRedirect, true, "eed07e6325c013538835b358c9e31af1", new Class[]{TravelSearchActivity.class, TravelSearchHotWordResponseData.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(activity.hintWord)) {
            if (hotWordData != null) {
                activity.hintWord = hotWordData.hintWord;
            } else {
                activity.hintWord = activity.hotWordsController.getDefaultHintWord();
            }
            if (!TextUtils.isEmpty(activity.hintWord)) {
                activity.searchEdit.setHint(activity.hintWord);
            }
        }
        // The params carry the city, category and entry flag that the hot-word pages need.
        // hotWords is null when the response is null.
        TravelHotWordsFragment.HotWordsParams params = new TravelHotWordsFragment.HotWordsParams();
        params.hotWords = hotWordData == null ? null : hotWordData.hotWorlds;
        params.cityId = activity.cityId;
        params.cateId = activity.cateId;
        params.categoryName = activity.categoryName;
        params.fromDestination = activity.fromDestination;
        HotWordsController controller = activity.hotWordsController;
        FragmentManager fm = activity.getSupportFragmentManager();

        if (PatchProxy.isSupport(new Object[]{fm, hotWordData, params}, controller, HotWordsController.changeQuickRedirect, false, "a470ba871e441aed678bfcb79cd33bc9", 4611686018427387904L, new Class[]{FragmentManager.class, TravelSearchHotWordResponseData.class, TravelHotWordsFragment.HotWordsParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, hotWordData, params}, controller, HotWordsController.changeQuickRedirect, false, "a470ba871e441aed678bfcb79cd33bc9", new Class[]{FragmentManager.class, TravelSearchHotWordResponseData.class, TravelHotWordsFragment.HotWordsParams.class}, Void.TYPE);
        } else {
            // Server words are used only when the list is non-empty. Otherwise a local set is
            // built from a string array resource. Each entry becomes a HotWord with only its text
            // set, so taps on these words always go to launchResultPage, never to openUri.
            if (hotWordData != null && !CollectionUtils2.isEmpty(hotWordData.hotWorlds)) {
                controller.hotWordData = hotWordData;
            } else {
                // 没有热词时使用本地默认热词
                TravelSearchHotWordResponseData defaultData;
                if (PatchProxy.isSupport(new Object[0], controller, HotWordsController.changeQuickRedirect, false, "59d78fed1b42dc40033d1a18ab558d77", 4611686018427387904L, new Class[0], TravelSearchHotWordResponseData.class)) {
                    defaultData = (TravelSearchHotWordResponseData) PatchProxy.accessDispatch(new Object[0], controller, HotWordsController.changeQuickRedirect, false, "59d78fed1b42dc40033d1a18ab558d77", new Class[0], TravelSearchHotWordResponseData.class);
                } else {
                    defaultData = new TravelSearchHotWordResponseData();
                    defaultData.hintWord = controller.getDefaultHintWord();
                    List<TravelSearchHotWordResponseData.HotWord> defaultWords;
                    if (PatchProxy.isSupport(new Object[0], controller, HotWordsController.changeQuickRedirect, false, "c909453d6ddea8d5b886f1125ef530cf", 4611686018427387904L, new Class[0], List.class)) {
                        defaultWords = (List<TravelSearchHotWordResponseData.HotWord>) PatchProxy.accessDispatch(new Object[0], controller, HotWordsController.changeQuickRedirect, false, "c909453d6ddea8d5b886f1125ef530cf", new Class[0], List.class);
                    } else {
                        defaultWords = new ArrayList<>();
                        String[] defaultTexts = controller.context.getResources().getStringArray(R.array.trip_travel__search_hot_word_trip_default);
                        if (defaultTexts != null) {
                            for (int i = 0; i < defaultTexts.length; i++) {
                                TravelSearchHotWordResponseData.HotWord word = new TravelSearchHotWordResponseData.HotWord();
                                word.text = defaultTexts[i];
                                defaultWords.add(word);
                            }
                        }
                    }
                    defaultData.hotWorlds = defaultWords;
                }
                controller.hotWordData = defaultData;
            }

            // The pager adapter is created and attached once. Later updates only swap its data and
            // call notifyDataSetChanged.
            if (controller.adapter == null) {
                controller.adapter = controller.new HotWordsPagerAdapter(fm);
                controller.viewPager.setAdapter(controller.adapter);
            }
            HotWordsController.HotWordsPagerAdapter adapter = controller.adapter;
            List<TravelSearchHotWordResponseData.HotWord> hotWords = controller.hotWordData.hotWorlds;
            if (PatchProxy.isSupport(new Object[]{hotWords, params}, adapter, HotWordsController.HotWordsPagerAdapter.changeQuickRedirect, false, "4e55556c9919fe862bbc2745b86c3d12", 4611686018427387904L, new Class[]{List.class, TravelHotWordsFragment.HotWordsParams.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{hotWords, params}, adapter, HotWordsController.HotWordsPagerAdapter.changeQuickRedirect, false, "4e55556c9919fe862bbc2745b86c3d12", new Class[]{List.class, TravelHotWordsFragment.HotWordsParams.class}, Void.TYPE);
            } else {
                // pageCount is derived from the word list by HotWordsUtils.getPageCount, and the
                // adapter's getCount below decides whether the indicator appears.
                adapter.hotWords = hotWords;
                adapter.params = params;
                adapter.pageCount = HotWordsUtils.getPageCount(hotWords);
                adapter.notifyDataSetChanged();
            }
            // The page indicator and its divider are shown only when there is more than one page.
            // A single page hides both, because there is nothing to swipe to.
            if (controller.adapter.getCount() > 1) {
                controller.indicator.setViewPager(controller.viewPager);
                controller.indicator.setFillColor(controller.context.getResources().getColor(R.color.green));
                controller.indicator.setPageColor(controller.context.getResources().getColor(R.color.gray_light));
                controller.indicator.setRadius(BaseConfig.dp2px(4));
                controller.indicator.setVisibility(View.VISIBLE);
                controller.indicatorDivider.setVisibility(View.VISIBLE);
            } else {
                controller.indicator.setVisibility(View.GONE);
                controller.indicatorDivider.setVisibility(View.GONE);
            }

            // The default data built above sets no title, so in that case the title view keeps
            // whatever text it already has.
            if (!TextUtils.isEmpty(controller.hotWordData.title)) {
                controller.titleView.setText(controller.hotWordData.title);
            }
            // The hot-word block becomes visible only here or in the empty-text branch of the
            // input stream.
            controller.rootView.setVisibility(View.VISIBLE);
            controller.viewPager.measure(View.MeasureSpec.AT_MOST, 0);
        }
    }

    /**
     * Rx加载热词项，失败回调
     */
    public static void onRequestError(Throwable throwable) {
        // Used as the onError callback for the hot-word request. Having it there keeps a failure
        // from reaching RxJava's missing-onError path. Apart from the PatchProxy check its body
        // does nothing, so after a failure the local default words are not applied.
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "0e7273fc882db4684f7a3466927025ce", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "0e7273fc882db4684f7a3466927025ce", new Class[]{Throwable.class}, Void.TYPE);
        }
    }

    /**
     * Sends the text, both city ids, client name, app version and a uuid, and adds userid, mypos
     * and from only when they are available. The response is mapped by NewSuggestConverter into a
     * TravelSearchNewSuggestItem. The subscription is stored so the clearing watcher and onDestroy
     * can cancel it.
     */
    public static void loadTravelSuggest(final TravelSearchActivity activity, String word) {

        if (PatchProxy.isSupport(new Object[]{word}, activity, changeQuickRedirect, false, "9dbaacecc637813c0fa893f294fe5312", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{word}, activity, changeQuickRedirect, false, "9dbaacecc637813c0fa893f294fe5312", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // mypos is "latitude,longitude". A location at 39.9 and 116.4 gives "39.9,116.4". With no
        // fix the parameter is left out.
        Location location = activity.locationProvider.getLocation();
        String mypos = null;
        if (location != null) {
            mypos = String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude());
        }

        Map<String, String> params = new HashMap<>();
        params.put("cityId", String.valueOf(activity.cityId));
        params.put("locateCityId", String.valueOf(activity.locateCityId));
        params.put("input", word);
        params.put("client", "android");
        params.put("version", BaseConfig.versionName);
        // The uuid from the provider is preferred. BaseConfig.uuid is sent when the provider is
        // absent or returns an empty value.
        if (activity.uuidProvider != null && !TextUtils.isEmpty(activity.uuidProvider.getUuid())) {
            params.put("uuid", activity.uuidProvider.getUuid());
        } else {
            params.put("uuid", BaseConfig.uuid);
        }
        // userid is added only when a user is logged in.
        if (activity.userCenter != null && activity.userCenter.getUser() != null) {
            params.put("userid", String.valueOf(activity.userCenter.getUser().id));
        }
        if (!TextUtils.isEmpty(mypos)) {
            params.put("mypos", mypos);
        }
        if (!TextUtils.isEmpty(activity.from)) {
            params.put("from", activity.from);
        }
        String cityIdText = String.valueOf(activity.cityId);
        Observable<TravelSearchNewSuggestItem> suggestObservable;
        if (PatchProxy.isSupport(new Object[]{cityIdText, params}, null, SearchRequests.changeQuickRedirect, true, "c8242b2a960d5a6a65bba2da96ae6446", 4611686018427387904L, new Class[]{String.class, Map.class}, Observable.class)) {
            suggestObservable = (Observable<TravelSearchNewSuggestItem>) PatchProxy.accessDispatch(new Object[]{cityIdText, params}, null, SearchRequests.changeQuickRedirect, true, "c8242b2a960d5a6a65bba2da96ae6446", new Class[]{String.class, Map.class}, Observable.class);
        } else {
            suggestObservable = SearchRequests.getSearchServer().getTravelSuggest(params)
                    .map(com.meituan.android.travel.search.search.rx.NewSuggestConverter.getInstance());
        }
        // Storing the subscription before any result arrives is what lets the next text change
        // unsubscribe it through the clearing watcher in initData.
        activity.suggestSubscription = suggestObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> updateSuggestions(activity, item), TravelSearchActivity::onSuggestError);

    }

    /**
     * Rx加载智能建议，成功回调
     */
    public static void updateSuggestions(TravelSearchActivity activity, TravelSearchNewSuggestItem suggestItem) {
        // Ignored once the activity is finishing. When the result is null or has no smartBoxInfos,
        // a one-row placeholder is built from the search_no_suggest_tip string and the current
        // text. For example, typing "xyz" with no matches shows the tip formatted with "xyz".
        if (PatchProxy.isSupport(new Object[]{activity, suggestItem}, null, changeQuickRedirect, true, "15ac0debd4f5f84ba2efe843a5e47b09", 4611686018427387904L, new Class[]{TravelSearchActivity.class, TravelSearchNewSuggestItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, suggestItem}, null, changeQuickRedirect, true, "15ac0debd4f5f84ba2efe843a5e47b09", new Class[]{TravelSearchActivity.class, TravelSearchNewSuggestItem.class}, Void.TYPE);
            return;
        }
        if (!activity.isFinishing()) {
            activity.suggestItem = suggestItem;
            if (activity.suggestItem == null || CollectionUtils2.isEmpty(activity.suggestItem.smartBoxInfos)) {
                String word = activity.getSearchText();
                // If the box was cleared while the request was running, nothing is shown.
                // suggestItem keeps the empty result.
                if (TextUtils.isEmpty(word)) {
                    return;
                }
                activity.suggestItem = TravelSearchNewSuggestItem.createSuggestItem(activity.getString(R.string.search_no_suggest_tip, word), word);
            }
            SuggestListController controller = activity.suggestController;
            String word = activity.getSearchText();
            TravelSearchNewSuggestItem suggestItem2 = activity.suggestItem;

            if (PatchProxy.isSupport(new Object[]{word, suggestItem2}, controller, SuggestListController.changeQuickRedirect, false, "a2a4e09c3416d7cceeac29894c30fd1a", 4611686018427387904L, new Class[]{String.class, TravelSearchNewSuggestItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{word, suggestItem2}, controller, SuggestListController.changeQuickRedirect, false, "a2a4e09c3416d7cceeac29894c30fd1a", new Class[]{String.class, TravelSearchNewSuggestItem.class}, Void.TYPE);
            } else {
                // The SmartBoxAdapter is created on first use and stays attached to the list.
                // Later calls only replace its data through setData.
                if (controller.searchStore == null) {
                    controller.searchStore = new SmartBoxAdapter(controller.context);
                    controller.listView.setAdapter(controller.searchStore);
                }
                if (suggestItem2 != null) {
                    controller.searchStore.setData(word, suggestItem2.smartBoxInfos);
                    controller.listView.setVisibility(View.VISIBLE);
                }
            }

            // While suggestions are visible, history and hot words are hidden. The empty-text
            // branch of the input stream reverses this.
            if (!activity.isDestinationSearch) {
                SearchHistoryController historyController = activity.historyController;
                if (PatchProxy.isSupport(new Object[0], historyController, SearchHistoryController.changeQuickRedirect, false, "ffa3b869d2a503453f03de05947215f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], historyController, SearchHistoryController.changeQuickRedirect, false, "ffa3b869d2a503453f03de05947215f5", new Class[0], Void.TYPE);
                } else if (historyController.listView != null) {
                    historyController.listView.setVisibility(View.GONE);
                }

                HotWordsController hotWordsController = activity.hotWordsController;
                if (PatchProxy.isSupport(new Object[0], hotWordsController, HotWordsController.changeQuickRedirect, false, "c2b54a11ef91fac453b802984b071592", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], hotWordsController, HotWordsController.changeQuickRedirect, false, "c2b54a11ef91fac453b802984b071592", new Class[0], Void.TYPE);
                } else if (hotWordsController.rootView != null) {
                    hotWordsController.rootView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rx加载智能建议，失败回调
     */
    public static void onSuggestError(Throwable t) {
        // Used as the onError callback for suggestion requests. Apart from the PatchProxy check it
        // does nothing, so a failed request leaves the previous list as it was.
        if (PatchProxy.isSupport(new Object[]{t}, null, changeQuickRedirect, true, "d7a16bf15c7f0894952da69a0122e6dd", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, null, changeQuickRedirect, true, "d7a16bf15c7f0894952da69a0122e6dd", new Class[]{Throwable.class}, Void.TYPE);
        }
    }


    @Override
    public void onNewIntent(final Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "9c0038bf28a98589f50d5837a9161063", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "9c0038bf28a98589f50d5837a9161063", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // The search_key extra becomes the keyword, which the onResume that follows writes into
        // the box. handleIntent is not called here, so city, category and the other parameters
        // keep the values read in onCreate.
        this.keyword = intent.getStringExtra("search_key");
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "f446a1c1fa3fda5d829e4e93b77df122", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "f446a1c1fa3fda5d829e4e93b77df122", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (intent != null) {
            UriUtils.Parser _parser = new UriUtils.Parser(intent);
            // The destination city id comes from the dCity URI parameter, or else from a long
            // extra. Any value that is not positive creates no tracker.
            String dCity = _parser.getParam("dCity");
            long dCity_id;
            if (TextUtils.isEmpty(dCity)) {
                dCity_id = intent.getLongExtra("dCity", 0L);
            } else {
                dCity_id = NumberUtils.parseLong(dCity, 0L);
            }
            if (dCity_id > 0) {
                // The tracker key joins the fixed text and the id. For example, dCity 42 gives
                // "newdestination42".
                entranceTracker = DestinationTracker.create(String.format("%s%d", "newdestination", Long.valueOf(dCity_id)));
                // The global entrance value is saved now so that onStart and onDestroy can write
                // it back to BaseConfig.
                entranceTracker.entrance = BaseConfig.entrance;
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7700e38893581fad99f13c21a0675345", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7700e38893581fad99f13c21a0675345", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        if (entranceTracker != null) {
            // BaseConfig.entrance is restored from the tracker before "search" is tracked, so the
            // tracked event carries the entrance saved in onNewIntent.
            BaseConfig.entrance = entranceTracker.entrance;
            entranceTracker.track("search");
        }

        if (!isDestinationSearch) {
            SearchHistoryController history = this.historyController;
            if (PatchProxy.isSupport(new Object[0], history, SearchHistoryController.changeQuickRedirect, false, "1e430a1f14fb5908bfe4fc019a60ddee", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], history, SearchHistoryController.changeQuickRedirect, false, "1e430a1f14fb5908bfe4fc019a60ddee", new Class[0], Void.TYPE);
            } else if (history.listView != null) {
                // History is read again from preferences on every start, so searches recorded
                // before leaving for a result page appear when the user comes back.
                TravelSearchHistoryDataController dataController = history.historyDataController;
                List<TravelSearchHistoryDataController.HistoryWord> words;
                if (PatchProxy.isSupport(new Object[0], dataController, TravelSearchHistoryDataController.changeQuickRedirect, false, "79cb4885d717df881d3cdbe0f80402dd", 4611686018427387904L, new Class[0], List.class)) {
                    words = (List<TravelSearchHistoryDataController.HistoryWord>) PatchProxy.accessDispatch(new Object[0], dataController, TravelSearchHistoryDataController.changeQuickRedirect, false, "79cb4885d717df881d3cdbe0f80402dd", new Class[0], List.class);
                } else if (TextUtils.isEmpty("travel_history")) {
                    words = null;
                } else {
                    // The whole list is stored as one JSON string under travel_history and parsed
                    // by the data controller.
                    words = dataController.parseHistory(dataController.preferences.getString("travel_history", ""));
                }
                // With no stored words, the list keeps its current adapter and no clear-history
                // footer is added.
                if (!CollectionUtils.isEmpty(words)) {
                    HistoryWordAdapter adapter = new HistoryWordAdapter(history.context, words);
                    if (history.clearHistoryFooter == null) {
                        history.clearHistoryFooter = LayoutInflater.from(history.context).inflate(R.layout.listitem_clear_history, null);
                    }
                    // Removing before adding means repeated onStart calls leave exactly one
                    // footer. A fresh click listener is attached each time.
                    history.listView.removeFooterView(history.clearHistoryFooter);
                    history.listView.addFooterView(history.clearHistoryFooter);
                    history.clearHistoryFooter.setOnClickListener(new SearchHistoryController.ClearFooterClickListener(history));
                    history.listView.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3958a24c529974494ae49a7ed0dc9ae1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3958a24c529974494ae49a7ed0dc9ae1", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (entranceTracker != null) {
            // BaseConfig.entrance is written back once more, because the destination tracker may
            // have been active while this screen was open.
            BaseConfig.entrance = entranceTracker.entrance;
        }
        // All three Rx subscriptions are cancelled so no callback can reach the views after
        // destruction. The input one stops the text watcher from emitting.
        if (hotWordSubscription != null && !hotWordSubscription.isUnsubscribed()) {
            hotWordSubscription.unsubscribe();
        }
        if (suggestSubscription != null && !suggestSubscription.isUnsubscribed()) {
            suggestSubscription.unsubscribe();
        }
        if (inputSubscription != null) {
            inputSubscription.unsubscribe();
        }
    }
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "672fc6f159d74ded3a1441e46ace2162", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "672fc6f159d74ded3a1441e46ace2162", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        searchEdit.requestFocus();
        if (!TextUtils.isEmpty(keyword)) {
            // Setting the text fires both watchers. The stored suggestItem is cleared, and a
            // debounced suggestion request starts for the restored keyword.
            searchEdit.setText(keyword);
        }
        final String searchText = getSearchText();
        if (!TextUtils.isEmpty(searchText)) {
            // The caret goes to the end of the trimmed text. Leading spaces would make the trimmed
            // length shorter than the box text, so the caret would then land before the end.
            searchEdit.setSelection(searchText.length());
        }
        //延时弹出软键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after onResume on the main thread and toggles the soft keyboard with
                // SHOW_IMPLICIT. The box already has focus from requestFocus above.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4b6f8befe4a21b2001fffceea267f29", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4b6f8befe4a21b2001fffceea267f29", new Class[0], Void.TYPE);
                } else {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        }, 100L);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fefc3b8d236ffb9c9df13fafbaf80075", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fefc3b8d236ffb9c9df13fafbaf80075", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        searchEdit.clearFocus();

    }

    private String getSearchText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c01544403b86d8804bab3dbac0e1200e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c01544403b86d8804bab3dbac0e1200e", new Class[0], String.class);
        }
        // Returns null for an empty box and trimmed text otherwise. "  Paris " gives "Paris",
        // while a box holding only spaces gives an empty string, which the callers'
        // TextUtils.isEmpty checks also treat as no text.
        return !TextUtils.isEmpty(searchEdit.getText()) ? searchEdit.getText().toString().trim() : null;
    }

    /**
     * 回车触发跳转的
     */
    public static void performSearch(TravelSearchActivity activity) {
        if (PatchProxy.isSupport(new Object[0], activity, changeQuickRedirect, false, "1c8ce243258869bcca9fe3fa5a5f4b05", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], activity, changeQuickRedirect, false, "1c8ce243258869bcca9fe3fa5a5f4b05", new Class[0], Void.TYPE);
            return;
        }
        // The order of preference is: the current suggestion's searchUri, then the typed text,
        // then the hint. With an empty box, no suggestion and hint "Sanya", the result page opens
        // for "Sanya" with source 0 and type 0, and "Sanya" is recorded. With neither text nor
        // hint, nothing happens.
        String searchUri = null;
        if (activity.suggestItem != null) {
            searchUri = activity.suggestItem.searchUri;
        }
        String searchText = activity.getSearchText();
        if (!TextUtils.isEmpty(searchText)) {
            // The keyword keeps the typed text so onResume can restore it. Searching by hint
            // leaves the keyword unchanged.
            activity.keyword = searchText;
        }
        if (TextUtils.isEmpty(searchUri)) {

            if (!TextUtils.isEmpty(searchText)) {
                //输入词处理
                activity.launchResultPage(searchText, 0, 4);
                activity.recordSearch(searchText, null);
            } else if (!TextUtils.isEmpty(activity.hintWord)) {
                //hint 词处理
                activity.launchResultPage(activity.hintWord, 0, 0);
                activity.recordSearch(activity.hintWord, null);
            }
        } else {
            //建议词条处理
            activity.openUri(searchUri, searchText, 4);
            activity.recordSearch(searchText, searchUri);
        }
    }

    private void launchResultPage(final String word, int source, int type) {
        if (PatchProxy.isSupport(new Object[]{word, new Integer(source), new Integer(type)}, this, changeQuickRedirect, false, "a47954f5ffb6221a77624ed0e1f650eb", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{word, new Integer(source), new Integer(type)}, this, changeQuickRedirect, false, "a47954f5ffb6221a77624ed0e1f650eb", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A word that is empty or only whitespace is ignored, with no tracking and no navigation.
        if (!TextUtils.isEmpty(word) && !TextUtils.isEmpty(word.trim())) {
            // The click is tracked under this page's key before the result page starts, with the
            // type the caller passes.
            SearchTrackingUtils.trackHomeSearchClick(AppUtil.generatePageInfoKey(this), word, type);

            // The result page gets the query, source, entry source, category, destination flag and
            // city. cityName is added only when one was passed in, as the branch below shows.
            UriUtils.Builder builder = new UriUtils.Builder("travel/optimization/search/result").appendParam("q", word).appendParam("source", source)
                    .appendParam("from", searchFrom)
                    .appendParam("cateId", cateId)
                    .appendParam("isFromDestination", fromDestination);
            if (!TextUtils.isEmpty(cityName)) {
                builder.appendParam("cityId", cityId)
                        .appendParam("cityName", cityName);
            } else {
                builder.appendParam("cityId", cityId);
            }
            startActivity(builder.toIntent());
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, "d15784614b472a893668f24f6e0a40ed", 4611686018427387904L, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, "d15784614b472a893668f24f6e0a40ed", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Back is routed to onBackPressed. If that throws IllegalStateException, the key goes to
        // the default handling instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                onBackPressed();
                return true;
            } catch (IllegalStateException e) {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Returns false in destination mode and for blank words. Otherwise it returns true, even when
     * the data controller's own checks decide not to store the word.
     */
    private boolean recordSearch(String word, String uri) {
        if (PatchProxy.isSupport(new Object[]{word, uri}, this, changeQuickRedirect, false, "f6bf0be1b417737a9fed80b721e40f7c", 4611686018427387904L, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{word, uri}, this, changeQuickRedirect, false, "f6bf0be1b417737a9fed80b721e40f7c", new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        if (isDestinationSearch) {
            return false;
        }
        if (TextUtils.isEmpty(word) || TextUtils.isEmpty(word.trim())) {
            return false;
        }
        // removeQ rewrites a search-result uri before it is stored, or returns null when there is
        // no uri. A null uri makes the entry a plain word, which WeakItemClickListener sends to
        // launchResultPage.
        Uri _uri = removeQ(uri);

        String trueUri = _uri == null ? null : _uri.toString();
        TravelSearchHistoryDataController.HistoryWord historyWord = new TravelSearchHistoryDataController.HistoryWord(word, trueUri);

        SearchHistoryController history = this.historyController;
        if (PatchProxy.isSupport(new Object[]{historyWord}, history, SearchHistoryController.changeQuickRedirect, false, "832eda6626a91817058628c2482f31b4", 4611686018427387904L, new Class[]{TravelSearchHistoryDataController.HistoryWord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{historyWord}, history, SearchHistoryController.changeQuickRedirect, false, "832eda6626a91817058628c2482f31b4", new Class[]{TravelSearchHistoryDataController.HistoryWord.class}, Void.TYPE);
        } else {
            TravelSearchHistoryDataController dataController = history.historyDataController;
            if (PatchProxy.isSupport(new Object[]{historyWord}, dataController, TravelSearchHistoryDataController.changeQuickRedirect, false, "cb2d78ac6475d074f2fec0dc4d423ae7", 4611686018427387904L, new Class[]{TravelSearchHistoryDataController.HistoryWord.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{historyWord}, dataController, TravelSearchHistoryDataController.changeQuickRedirect, false, "cb2d78ac6475d074f2fec0dc4d423ae7", new Class[]{TravelSearchHistoryDataController.HistoryWord.class}, Void.TYPE);
            } else if (historyWord != null && !TextUtils.isEmpty(historyWord.word)
                    && !TextUtils.isEmpty(historyWord.word.trim().replaceAll("\\s", ""))
                    && !TextUtils.isEmpty("travel_history")) {
                Gson gson = new Gson();
                // The stored list is read, changed and written back as a whole on each call. There
                // is no in-memory copy.
                List<TravelSearchHistoryDataController.HistoryWord> words = dataController.parseHistory(dataController.preferences.getString("travel_history", ""));
                if (CollectionUtils2.isEmpty(words)) {
                    words = new ArrayList<>();
                    words.add(0, historyWord);
                } else {
                    // 已存在的词移到最前面，最多保留 10 条
                    if (words.contains(historyWord)) {
                        // contains and remove match entries through HistoryWord.equals, so an
                        // equal entry already stored is moved to the front instead of being
                        // duplicated.
                        words.remove(historyWord);
                    }
                    words.add(0, historyWord);
                    if (words.size() > 10) {
                        // Trimming runs from the end down to index 10. With ten stored words,
                        // adding a new one gives eleven, and index 10, the oldest, is removed,
                        // which leaves ten.
                        for (int i = words.size() - 1; i >= 10; i--) {
                            words.remove(i);
                        }
                    }
                }
                // apply writes the JSON to preferences asynchronously. The onStart that follows a
                // return reads it back.
                dataController.preferences.edit().putString("travel_history", gson.toJson(words)).apply();
            }
        }
        return true;
    }

    private Uri removeQ(String uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "2108d620b0f66dcd3da8f71397e07357", 4611686018427387904L, new Class[]{String.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "2108d620b0f66dcd3da8f71397e07357", new Class[]{String.class}, Uri.class);
        }
        // An empty uri gives null, and the history entry is stored without one.
        if (TextUtils.isEmpty(uri)) {
            return null;
        }

        Uri _uri = Uri.parse(uri);
        if (_uri == null) {
            return null;
        }

        // A search-result uri is rebuilt on the main result path, whichever of the three accepted
        // paths it had. For example, a uri with path travel/searchResult and query q=x&source=1&k=
        // becomes travel/optimization/search/result with q=x and source=3. k is dropped because
        // its value is empty.
        if (isSearchResultUri(_uri)) {
            UriUtils.Builder builder = new UriUtils.Builder("travel/optimization/search/result");
            Set<String> names = _uri.getQueryParameterNames();
            // A result uri with no query parameters gives null, so the entry is stored as a plain
            // word.
            if (CollectionUtils2.isEmpty(names)) {
                return null;
            }
            for (String name : names) {
                // Any source parameter is replaced with 3, whatever value it had.
                if ("source".equals(name)) {
                    builder.appendParam("source", 3);
                    continue;
                }
                if (!TextUtils.isEmpty(name)) {
                    String value = _uri.getQueryParameter(name);
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }
                    builder.appendParam(name, value);
                }
            }
            return builder.build();

        } else {
            // Any other uri is passed through UriUtils.Builder unchanged in content and stored as
            // built.
            UriUtils.Builder builder = new UriUtils.Builder(_uri);
            return builder.build();
        }
    }

    private boolean isSearchResultUri(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "e27a0827a783fbcac2b9db095e0f5e8c", 4611686018427387904L, new Class[]{Uri.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "e27a0827a783fbcac2b9db095e0f5e8c", new Class[]{Uri.class}, Boolean.TYPE)).booleanValue();
        }
        if (uri == null) {
            return false;
        }
        // The encoded path is compared after one leading slash is removed. For example,
        // "/travel/search/result" becomes "travel/search/result" and matches. A uri with no path
        // is never a result uri.
        String encodedPath = uri.getEncodedPath();
        if (TextUtils.isEmpty(encodedPath)) {
            return false;
        }
        if (encodedPath.startsWith("/")) {
            encodedPath = encodedPath.substring(1);
        }
        return "travel/optimization/search/result".equals(encodedPath)
                || "travel/searchResult".equals(encodedPath)
                || "travel/search/result".equals(encodedPath);
    }

    private void openUri(String uri, String word, int fromType) {
        if (PatchProxy.isSupport(new Object[]{uri, word, new Integer(fromType)}, this, changeQuickRedirect, false, "29d2e6cdbeec836c3aca4fb00bc2af63", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri, word, new Integer(fromType)}, this, changeQuickRedirect, false, "29d2e6cdbeec836c3aca4fb00bc2af63", new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(uri)) {
            // The click is tracked before the uri opens. Callers pass type 4 for Enter, 3 for
            // suggestions, 2 for history and 1 for hot words.
            SearchTrackingUtils.trackHomeSearchClick(AppUtil.generatePageInfoKey(this), word, fromType);

            Uri _uri = Uri.parse(uri);
            // The current category is added when the uri has none, so the opened page receives the
            // category this screen was started with.
            _uri = populateSearchResultCateIdParam(_uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, _uri);
            // The uri is opened as a VIEW intent in the default category, so whichever activity
            // handles that uri receives it.
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(intent);
        }
    }

    private Uri populateSearchResultCateIdParam(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "9150e558792bab87a4ef6680c2a0ffab", 4611686018427387904L, new Class[]{Uri.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "9150e558792bab87a4ef6680c2a0ffab", new Class[]{Uri.class}, Uri.class);
        }
        if (uri == null) {
            return null;
        }

        // A uri that already has cateId is returned unchanged. Otherwise this.cateId is appended,
        // which is -1 when no category was passed in.
        if (new UriUtils.Parser(uri).containsKey("cateId")) {
            return uri;
        }

        UriUtils.Builder builder = new UriUtils.Builder(uri);
        builder.appendParam("cateId", this.cateId);
        return builder.build();
    }


    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        if (PatchProxy.isSupport(new Object[]{absListView, new Integer(i)}, this, changeQuickRedirect, false, "f6f73bad7287cac5e3be61862c73b7ae", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{absListView, new Integer(i)}, this, changeQuickRedirect, false, "f6f73bad7287cac5e3be61862c73b7ae", new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE);
        } else {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            searchEdit.clearFocus();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "5c2f4b2c4e189b9e10b1f077c93c1499", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "5c2f4b2c4e189b9e10b1f077c93c1499", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            // Only SmartBoxItem rows are handled. Any other item, including a null one, is
            // ignored.
            Object object = parent.getItemAtPosition(position);
            if (object instanceof TravelSearchNewSuggestItem.SmartBoxItem) {
                TravelSearchNewSuggestItem.SmartBoxItem item = (TravelSearchNewSuggestItem.SmartBoxItem) object;
                // Items of smartBoxType 1 use their title text as the search word. All other types
                // use originalQueryKey. A null result becomes an empty string so the checks below
                // never see null.
                String inputStr = item.smartBoxType == 1 ? item.getTitleText() : item.originalQueryKey;
                inputStr = inputStr == null ? "" : inputStr;
                if (TextUtils.isEmpty(item.uri)) {
                    // In destination mode, a row without a uri returns id, lat and lng to the
                    // caller as RESULT_OK and closes the screen. If any of the three is empty, the
                    // tap does nothing.
                    if (isDestinationSearch) {
                        final String id2 = item.id;
                        final String lat = item.latitude;
                        final String lon = item.longitude;
                        if (!TextUtils.isEmpty(id2) && !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {

                            if (PatchProxy.isSupport(new Object[]{id2, lat, lon}, this, changeQuickRedirect, false, "102d6fb5fc9ef5c53b982e9fc913f65c", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{id2, lat, lon}, this, changeQuickRedirect, false, "102d6fb5fc9ef5c53b982e9fc913f65c", new Class[]{String.class, String.class, String.class}, Void.TYPE);
                            } else {
                                Intent data = new Intent();
                                data.putExtra("id", id2);
                                data.putExtra("lat", lat);
                                data.putExtra("lng", lon);
                                setResult(RESULT_OK, data);
                                finish();
                            }
                        }
                    } else {
                        // Outside destination mode, a row without a uri searches its word with
                        // source 2 and type 3.
                        launchResultPage(inputStr, 2, 3);
                    }
                } else {
                    openUri(item.uri, inputStr, 3);
                }
                // The row is recorded even after finish() or startActivity. recordSearch itself
                // skips destination mode and empty words.
                recordSearch(inputStr, item.uri);
                // For nonstop rows the keyword stays the text typed in the box. For other rows the
                // keyword becomes the row's word, which onResume writes back into the box.
                if (item.nonstop) {
                    if (!TextUtils.isEmpty(getSearchText())) {
                        keyword = getSearchText();
                    }
                } else {
                    keyword = inputStr;
                }
            }
        }
    }


    /**
     * Fluent builder for the travel/search URI that opens this screen. Its parameter names match
     * what handleIntent reads: cateId, search_from, cityId, cityName, search_key and from. Note
     * that search_key arrives here as the hint, not as box text.
     */
    public static class SearchUriBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        protected UriUtils.Builder builder;

        public static SearchUriBuilder create() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "798ef8621a7bd7601011e922733fd0cc", 4611686018427387904L, new Class[0], SearchUriBuilder.class)) {
                return (SearchUriBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "798ef8621a7bd7601011e922733fd0cc", new Class[0], SearchUriBuilder.class);
            }
            return new SearchUriBuilder();
        }

        public SearchUriBuilder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00f431511329771f4970ca4b337c33f4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00f431511329771f4970ca4b337c33f4", new Class[0], Void.TYPE);
            } else {
                // builder is null only when the PatchProxy branch runs in place of this
                // constructor body. In that case every setter is a no-op and toIntent returns
                // null.
                builder = new UriUtils.Builder("travel/search");
            }
        }

        public final SearchUriBuilder setCateId(long cateId) {
            if (PatchProxy.isSupport(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "570a4bf9d42322e71d0dcc02491998fd", 4611686018427387904L, new Class[]{Long.TYPE}, SearchUriBuilder.class)) {
                return (SearchUriBuilder) PatchProxy.accessDispatch(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "570a4bf9d42322e71d0dcc02491998fd", new Class[]{Long.TYPE}, SearchUriBuilder.class);
            }
            if (builder != null) {
                builder.appendParam("cateId", cateId);
            }
            return this;
        }

        public final SearchUriBuilder setSearchFrom(int from) {
            if (PatchProxy.isSupport(new Object[]{new Integer(from)}, this, changeQuickRedirect, false, "b4680d4238ff11aaf935c94948f944ad", 4611686018427387904L, new Class[]{Integer.TYPE}, SearchUriBuilder.class)) {
                return (SearchUriBuilder) PatchProxy.accessDispatch(new Object[]{new Integer(from)}, this, changeQuickRedirect, false, "b4680d4238ff11aaf935c94948f944ad", new Class[]{Integer.TYPE}, SearchUriBuilder.class);
            }
            if (builder != null) {
                // Written as search_from, which handleIntent parses as an int with 2 as the
                // fallback.
                builder.appendParam("search_from", from);
            }
            return this;
        }

        public final SearchUriBuilder setCityId(long cityId) {
            if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "c4635ee676d72ea63bfcd06f3e197eda", 4611686018427387904L, new Class[]{Long.TYPE}, SearchUriBuilder.class)) {
                return (SearchUriBuilder) PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "c4635ee676d72ea63bfcd06f3e197eda", new Class[]{Long.TYPE}, SearchUriBuilder.class);
            }
            if (builder != null) {
                builder.appendParam("cityId", cityId);
            }
            return this;
        }

        public final SearchUriBuilder setCityName(String cityName) {
            if (PatchProxy.isSupport(new Object[]{cityName}, this, changeQuickRedirect, false, "88aa85a14f267d87654daa3bee94086d", 4611686018427387904L, new Class[]{String.class}, SearchUriBuilder.class)) {
                return (SearchUriBuilder) PatchProxy.accessDispatch(new Object[]{cityName}, this, changeQuickRedirect, false, "88aa85a14f267d87654daa3bee94086d", new Class[]{String.class}, SearchUriBuilder.class);
            }
            if (builder != null) {
                builder.appendParam("cityName", cityName);
            }
            return this;
        }

        public final SearchUriBuilder setSearchKey(String searchKey) {
            if (PatchProxy.isSupport(new Object[]{searchKey}, this, changeQuickRedirect, false, "821d516679c1e43ba33830ff2c1ef4e4", 4611686018427387904L, new Class[]{String.class}, SearchUriBuilder.class)) {
                return (SearchUriBuilder) PatchProxy.accessDispatch(new Object[]{searchKey}, this, changeQuickRedirect, false, "821d516679c1e43ba33830ff2c1ef4e4", new Class[]{String.class}, SearchUriBuilder.class);
            }
            if (builder != null) {
                // Read by handleIntent as hintWord, so it sets the box hint rather than its text.
                builder.appendParam("search_key", searchKey);
            }
            return this;
        }

        public final SearchUriBuilder setFrom(String from) {
            if (PatchProxy.isSupport(new Object[]{from}, this, changeQuickRedirect, false, "acec19ad07d01f9c80536a39382e4fd4", 4611686018427387904L, new Class[]{String.class}, SearchUriBuilder.class)) {
                return (SearchUriBuilder) PatchProxy.accessDispatch(new Object[]{from}, this, changeQuickRedirect, false, "acec19ad07d01f9c80536a39382e4fd4", new Class[]{String.class}, SearchUriBuilder.class);
            }
            if (builder != null) {
                builder.appendParam("from", from);
            }
            return this;
        }

        public final SearchUriBuilder setContactListJson(String contactListJson) {
            if (builder != null) {
                builder.appendParam("contactListJson", contactListJson);
            }
            return this;
        }

        public final Intent toIntent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83cd2798ef304ac20ac203920ef9d4a9", 4611686018427387904L, new Class[0], Intent.class)) {
                return (Intent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83cd2798ef304ac20ac203920ef9d4a9", new Class[0], Intent.class);
            }
            if (builder != null) {
                // The intent carries everything appended so far. Each setter called twice appends
                // its parameter twice.
                return builder.toIntent();
            }
            return null;
        }
    }

    /**
     * These collaborators are assigned in the constructor. locationProvider, userCenter and
     * uuidProvider feed the suggestion request, and cityController supplies the city ids.
     */
    public ICityController cityController;
    private LocationProvider locationProvider;
    protected UserCenter userCenter;
    private UuidProvider uuidProvider;
    /**
     * Created lazily by getHotWordClickListener and then reused, so every hot-word page shares one
     * listener.
     */
    TravelHotWordsFragment.HotWordClickListener hotWordsListener;

    /**
     * The hot-word pages take their click listener from the activity when they attach. A word
     * becomes the keyword; without a uri it opens the result page, with one it opens that uri.
     */
    public TravelHotWordsFragment.HotWordClickListener getHotWordClickListener() {
        if (hotWordsListener == null) {
            hotWordsListener = new TravelHotWordsFragment.HotWordClickListener() {
                @Override
                public void onHotWordClick(TravelSearchHotWordResponseData.HotWord hotWord) {
                    if (hotWord == null) {
                        return;
                    }
                    // The keyword is set before navigating so that onResume puts the tapped word
                    // into the box when the user comes back.
                    keyword = hotWord.text;
                    if (TextUtils.isEmpty(hotWord.uri)) {
                        // A word without a uri searches with source 1 and type 1. Hot-word taps do
                        // not go through recordSearch, so they never enter the history.
                        launchResultPage(keyword, 1, 1);
                    } else {
                        openUri(hotWord.uri, keyword, 1);
                    }
                }
            };
        }
        return hotWordsListener;
    }

}
