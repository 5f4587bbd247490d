/*
 * Hosts the JJ deal list. onCreate reads its arguments from the saved state or, on first launch,
 * from the intent extras. It then picks JJListNewFragment when a sourcePoi is present and
 * JJListFragment otherwise, and installs the fragment under the tag "jjList". parseState also
 * starts a request for the history icon on the IO scheduler; HistoryIconAction and
 * HistoryIconErrorAction get the result on the main thread and show, load or hide historyIcon.
 * HistoryIconClickListener opens the icon's link and records statistics, reaching the activity's
 * private fields through the static getHistoryIcon and getPoiId accessors. onSaveInstanceState
 * writes back the keys parseState reads, so a recreated activity builds the same kind of fragment.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.travel.R;
import com.meituan.android.travel.abtest.TravelAbTests;
import com.meituan.android.travel.base.activity.RxLifecycleActivity;
import com.meituan.android.travel.hoteltrip.list.bean.IconData;
import com.meituan.android.travel.hoteltrip.list.retrofit.TripListApi;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.trip.list.jjdata.SourcePoi;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.hotel.android.hplus.bearseek.BearSeekHelper;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class JJListActivity extends RxLifecycleActivity {

    /**
     * Robust patch hook checked by the PatchProxy.isSupport guards in this class; when a patch
     * applies, the call is dispatched to it and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Fragment fragment;
    private String cateId;
    private String cateName;
    private String startDate;
    private Place sessionCity;
    /**
     * Non-null selects JJListNewFragment in onCreate and supplies poiId.
     */
    private SourcePoi sourcePoi;
    /**
     * Stays 0 when the bundle has no "type" key; it is always saved and is sent with the icon
     * request.
     */
    private int type;

    private ImageView historyIcon;
    /**
     * Set only from sourcePoi, so it stays null on the JJListFragment path and is passed to the
     * statistics calls as null.
     */
    private String poiId;

    public JJListActivity() {
        // Apart from the patch hook the constructor does nothing; all setup happens in onCreate.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6704e5148a24a2849f2faa8d003e1132",
            6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6704e5148a24a2849f2faa8d003e1132", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor so the nested listener classes can reach the icon view. It is null until
     * onCreate assigns it.
     */
    public static ImageView getHistoryIcon(JJListActivity activity) {
        return activity.historyIcon;
    }

    /**
     * Adds deal_list and poi_id to the tag map of the "travel" statistics channel; the icon click
     * listener calls this after opening the link.
     */
    public static void sendPoiBuoyStats(JJListActivity activity, String poiId) {
        if (PatchProxy.isSupport(new Object[]{poiId}, activity, changeQuickRedirect, false, "77a1fa001930ec1b5be0abb8bf151f21",
            4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId}, activity, changeQuickRedirect, false, "77a1fa001930ec1b5be0abb8bf151f21", new Class[]{String.class}, Void.TYPE);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("deal_list", "deal_list_buoy");
        params.put("poi_id", poiId);

        Statistics.getChannel("travel").updateTag("travel", params);
    }

    public static String getPoiId(JJListActivity activity) {
        return activity.poiId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f6874e10e2083207b6a1235c1e9da625",
            4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f6874e10e2083207b6a1235c1e9da625", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);

        // Without extras there is nothing to parse, so the activity closes before any view is
        // inflated or any request is sent.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        // On first launch the intent extras are used as the state. After recreation, the bundle
        // written by onSaveInstanceState is used and the extras are not read again.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }

        // Must run before the fragment choice, which depends on sourcePoi. It also starts the
        // history icon request.
        parseState(savedInstanceState);

        if (sourcePoi != null) {
            poiId = sourcePoi.poiId;
            // The fragment is built from the same bundle that parseState just read.
            fragment = JJListNewFragment.newInstance(savedInstanceState);
        } else {
            // setTheme is called before setContentView so the theme applies to the inflated
            // layout. Only the JJListFragment path switches to the no-action-bar theme.
            setTheme(R.style.travel_trip__no_action_bar);
            fragment = JJListFragment.newInstance(savedInstanceState);
        }
        setContentView(R.layout.trip_travel__activity_jj);

        // parseState has already subscribed to the icon request, but the result is posted through
        // the main-thread scheduler. It therefore arrives after onCreate returns, when historyIcon
        // is set.
        historyIcon = (ImageView) findViewById(R.id.img_history);
        // The "jjList" tag lets onActivityResult find this fragment again. commitAllowingStateLoss
        // does not throw if the state was already saved, but the transaction may then be lost.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_fragment, fragment, "jjList").commitAllowingStateLoss();

        // 查看历史统计
        IcebergTracker.viewEvent(historyIcon).bid("c_fH26K_1031f").channel("travel");
        // poi_id is null here when no sourcePoi was given.
        IcebergTracker.extras(historyIcon)
                .put("poi_id", poiId);

        // BearSeekHelper is initialised only when the AB value is "a". Because "a" is also the
        // default, an unset value enables it too.
        if("a".equals(com.meituan.android.travel.abtest.TravelAbTests.getAbTestString(this, "ab_i_group_80_19_travel_icon2", "a"))){
            BearSeekHelper.init(this.getApplicationContext());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "efd2cfda29e979f40e6503c5210612c4",
            4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "efd2cfda29e979f40e6503c5210612c4", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onSaveInstanceState(outState);
        // Each field is written only when set, to match the containsKey checks in parseState.
        // After parseState cateId is at least "-1", so it is written as well.
        if (!TextUtils.isEmpty(cateId)) {
            outState.putString("cateId", cateId);
        }
        if (!TextUtils.isEmpty(cateName)) {
            outState.putString("cateName", cateName);
        }
        if (sessionCity != null) {
            outState.putSerializable("sessionCity", sessionCity);
        }
        if (sourcePoi != null) {
            outState.putSerializable("sourcePoi", sourcePoi);
        }
        if (!TextUtils.isEmpty(startDate)) {
            outState.putString("startDate", startDate);
        }
        // type is always written, so a saved 0 and an unset type restore to the same value.
        outState.putInt("type", type);
    }

    // Reads the saved or launch state and then requests the history icon.
    private void parseState(Bundle state) {

        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "62a7fc9e1059add63bf285f94308fb8e",
            4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "62a7fc9e1059add63bf285f94308fb8e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        if (state == null) {
            return;
        }
        // A key missing from the bundle leaves its field unchanged, so only what the bundle
        // contains is overwritten.
        if (state.containsKey("cateId")) {
            cateId = state.getString("cateId");
        }
        if (state.containsKey("cateName")) {
            cateName = state.getString("cateName");
        }
        if (state.containsKey("sessionCity")) {
            sessionCity = (Place) state.getSerializable("sessionCity");
        }
        if (state.containsKey("sourcePoi")) {
            sourcePoi = (SourcePoi) state.getSerializable("sourcePoi");
        }
        if (state.containsKey("type")) {
            type = state.getInt("type");
        }
        if (state.containsKey("startDate")) {
            startDate = state.getString("startDate");
        }
        // An absent or empty cateId becomes "-1". That value is then saved with the state and sent
        // as -1 with the icon request.
        if (TextUtils.isEmpty(cateId)) {
            cateId = "-1";
        }
        // -1 is the fallback passed to parseIntOrDefault: cateId "12" gives 12, and the "-1"
        // default gives -1.
        getHistoryByCateId(JJListActivity.this, PriceUtils.parseIntOrDefault(cateId, -1), type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "e70bfa002a4b3fb7d1c7037eba73a680",
            4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "e70bfa002a4b3fb7d1c7037eba73a680", new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // This method forwards only request code 0 with RESULT_OK to the fragment tagged
            // "jjList"; every other result goes only to super.
            case 0:
                if (resultCode == RESULT_OK) {
                    Fragment jjListFragment = getSupportFragmentManager().findFragmentByTag("jjList");
                    jjListFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The cateId and type come from parseState, so the defaults -1 and 0 are sent as they are when
     * nothing was supplied.
     */
    private void getHistoryByCateId(final Context context, int cateId, int type) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(cateId), new Integer(type)}, this, changeQuickRedirect, false, "634bfce8186cf151db649f9cfe3db446",
            4611686018427387904L, new Class[]{Context.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(cateId), new Integer(type)}, this, changeQuickRedirect, false, "634bfce8186cf151db649f9cfe3db446", new Class[]{Context.class, int.class, int.class}, Void.TYPE);
            return;
        }
        // HistoryIconAction shows the icon on success and HistoryIconErrorAction hides it on failure.
        // Both touch views, which is why the main-thread scheduler and bindLifecycle appear in the
        // chain.
        TripListApi.getHistoryIcon2(cateId, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle())
                .subscribe(new HistoryIconAction(this, context), new HistoryIconErrorAction(this));
    }

    /**
     * Keeps the activity, to reach the icon view, and the given context, which is used to load the
     * image and, through the click listener, to open the link.
     */
    public static final class HistoryIconAction implements Action1<IconData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Context context;
        public final JJListActivity activity;

        public HistoryIconAction(JJListActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        public final void call(IconData iconData) {
            if (PatchProxy.isSupport(new Object[]{iconData}, this, changeQuickRedirect, false, "b2495737131cc0ccdc4ab465a005fdc4", 4611686018427387904L, new Class[]{IconData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{iconData}, this, changeQuickRedirect, false, "b2495737131cc0ccdc4ab465a005fdc4", new Class[]{IconData.class}, Void.TYPE);
            } else if (iconData == null || TextUtils.isEmpty(iconData.getSrc())) {
                JJListActivity.getHistoryIcon(this.activity).setVisibility(View.GONE);
            } else {
                JJListActivity.getHistoryIcon(this.activity).setVisibility(View.VISIBLE);
                CollectionUtils2.loadImage(this.context, iconData.getSrc(), JJListActivity.getHistoryIcon(this.activity));
                // Each successful response installs a new listener bound to that response's
                // iconData, replacing any earlier listener.
                JJListActivity.getHistoryIcon(this.activity).setOnClickListener(new HistoryIconClickListener(this, iconData));
            }
        }
    }

    /**
     * Holds the parent action to reach its context and activity, plus the iconData whose jumpUrl
     * is opened.
     */
    public static final class HistoryIconClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final HistoryIconAction parent;
        public final IconData iconData;

        public HistoryIconClickListener(HistoryIconAction parent, IconData iconData) {
            this.parent = parent;
            this.iconData = iconData;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "df69604c9007ef8d3a9b331c1b35891f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "df69604c9007ef8d3a9b331c1b35891f", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Opens the link first. It then logs the click event with poi_id and updates the
            // travel statistics tag with the same poi_id.
            CollectionUtils2.openUrl(this.parent.context, this.iconData.jumpUrl);
            IcebergTracker.clickEvent(JJListActivity.getHistoryIcon(this.parent.activity)).bid("c_fH26K_1031g").channel("travel");
            IcebergTracker.extras(JJListActivity.getHistoryIcon(this.parent.activity))
                    .put("poi_id", JJListActivity.getPoiId(this.parent.activity));
            JJListActivity.sendPoiBuoyStats(this.parent.activity, JJListActivity.getPoiId(this.parent.activity));
        }
    }

    /**
     * On any failure of the icon request, the icon is set to GONE.
     */
    public static final class HistoryIconErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final JJListActivity activity;

        public HistoryIconErrorAction(JJListActivity activity) {
            this.activity = activity;
        }

        public final void call(Throwable th) {
            if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "bbcf1fb1a80578100b4f7a0030fc52a2", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "bbcf1fb1a80578100b4f7a0030fc52a2", new Class[]{Throwable.class}, Void.TYPE);
            } else {
                JJListActivity.getHistoryIcon(this.activity).setVisibility(View.GONE);
            }
        }
    }
}
