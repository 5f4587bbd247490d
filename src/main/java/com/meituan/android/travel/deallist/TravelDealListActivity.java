/*
 * Hosts the group-tour deal list screen. onCreate inflates the layout and reads poiId and siftTags
 * from the launching intent's URI query. It creates a TravelDealListFragment for that poi, hands
 * the fragment to a DealListLoader with a new DealListPresenter, and puts the fragment into the
 * R.id.content container. onResume tags the page for the Statistics library before the base class
 * resumes.
 */
package com.meituan.android.travel.deallist;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.deallist.mvp.DealListLoader;
import com.meituan.android.travel.deallist.mvp.DealListPresenter;
import com.meituan.android.travel.deallist.widget.TravelDealQuickQueryView;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TravelDealListActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to both the fragment and the loader, so they work on the same poi.
     */
    private String poiId;

    /**
     * Like historyIcon, this is found by id in onCreate and not read again within this class. It
     * stays null until onCreate has run.
     */
    public TravelDealQuickQueryView quickQueryView;
    /**
     * Raw siftTags value from the URI, passed on as at most one tag.
     */
    private String siftTags;
    public TravelDealListFragment dealListFragment;
    public ImageView historyIcon;

    public TravelDealListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2302416c9fe45a097774cddbb47b81db", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2302416c9fe45a097774cddbb47b81db", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "c7ecd7e874e9e1afc2ca3fc0ab690eea", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "c7ecd7e874e9e1afc2ca3fc0ab690eea", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The view lookups below depend on this layout being set first.
        setContentView(R.layout.trip_travel__activity_deal_list);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ce73caf0bd01a9008765c98ff26bad4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ce73caf0bd01a9008765c98ff26bad4", new Class[0], Void.TYPE);
        } else {
            setTitle("跟团游");
            this.historyIcon = (ImageView) findViewById(R.id.img_history);
            this.quickQueryView = (TravelDealQuickQueryView) findViewById(R.id.deal_quick_query);
        }
        MeituanUriHelper.UriQuery uriQuery = new MeituanUriHelper.UriQuery(getIntent());
        this.poiId = uriQuery.getQueryParameter("poiId");
        this.siftTags = uriQuery.getQueryParameter("siftTags");
        // Stays empty when siftTags is null or empty. Otherwise it holds the whole string as a
        // single entry, e.g. siftTags=abc gives [abc].
        List<String> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(this.siftTags)) {
            arrayList.add(this.siftTags);
        }
        this.dealListFragment = TravelDealListFragment.newInstance(this.poiId);
        // The loader object is not kept in any field. This line only constructs it, passing the
        // fragment, presenter, poi id and tags.
        new DealListLoader(this.dealListFragment, new DealListPresenter(), this.poiId, arrayList);
        // replace() removes any fragment already in R.id.content, so recreating the activity swaps
        // in the new fragment instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, this.dealListFragment).commit();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35cd57988afb39d1c3576bded7f199aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35cd57988afb39d1c3576bded7f199aa", new Class[0], Void.TYPE);
            return;
        }
        // Both statistics calls key on this activity's page info key, and both run before
        // super.onResume.
        Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(this), "travel");
        Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "deallist_travel_gty");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87bd0f53b164b39f6cb9e875e49cba95", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87bd0f53b164b39f6cb9e875e49cba95", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
        }
    }
}
