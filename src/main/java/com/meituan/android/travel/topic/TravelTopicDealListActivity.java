/*
 * Hosts one of two deal list fragments, chosen by a deal type, under a title that matches it.
 * start launches the activity with "deal_type" and "cityId" extras. onCreate resolves both values
 * from URI query parameters, intent extras or saved state, builds the fragment, hands it the
 * resolved city id and adds it only on a fresh start. onSaveInstanceState writes the resolved
 * values back under the same keys, so a recreated activity picks the same fragment and city.
 */
package com.meituan.android.travel.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.base.util.NumberUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActionBarActivity;
import com.sankuai.android.spawn.base.PagedItemListFragment;

public class TravelTopicDealListActivity extends BaseActionBarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -1 when no city id was found. Both fragments treat any value ≤ 0 as a request to use the
     * current city.
     */
    private long cityId;
    /**
     * 0 selects the hot deal list; any other value, including the defaults 1 and -1, selects
     * today's new deals.
     */
    private int dealType;

    public TravelTopicDealListActivity() {
        // Robust hotfix: hand the call to an installed patch, if any.
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "b34b6aa810110c9c97ff40dbd750d5e7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "b34b6aa810110c9c97ff40dbd750d5e7", new Class[0], Void.TYPE);
        }
    }

    public static void start(Context context, int dealType, long cityId) {
        Object[] params = {context, Integer.valueOf(dealType), new Long(cityId)};
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "e6449727c86c4b38bb5b4d6566235795", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "e6449727c86c4b38bb5b4d6566235795", new Class[]{Context.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, TravelTopicDealListActivity.class);
        intent.putExtra("deal_type", dealType);
        intent.putExtra("cityId", cityId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] params = {bundle};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "739582dac0b746217060bea1f417387a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "739582dac0b746217060bea1f417387a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__activity_base_fragment);
        if (bundle == null) {
            // URI query parameters take precedence over intent extras.
            UriUtils.Parser parser = new UriUtils.Parser(getIntent());
            String cityIdParam = parser.getParam("cityId");
            if (TextUtils.isEmpty(cityIdParam)) {
                this.cityId = getIntent().getLongExtra("cityId", -1L);
            } else {
                // parseLong is given -1 as its fallback, so a value that cannot be parsed ends up
                // as "no city".
                this.cityId = NumberUtils.parseLong(cityIdParam, -1L);
            }
            String dealTypeParam = parser.getParam("deal_type");
            if (TextUtils.isEmpty(dealTypeParam)) {
                this.dealType = getIntent().getIntExtra("deal_type", 1);
            } else {
                this.dealType = NumberUtils.parseInt(dealTypeParam, 1);
            }
        } else {
            this.cityId = bundle.getLong("cityId", -1L);
            // Restored state defaults deal_type to -1 rather than 1. Both defaults pick
            // TravelTodayNewDealFragment, so the choice differs only when 0 was saved.
            this.dealType = bundle.getInt("deal_type", -1);
        }
        // Example: deal_type 0 gives TravelHotDealFragment.newInstance(cityId) with the hot deal
        // title; deal_type 1 gives a plain TravelTodayNewDealFragment with the today-new title.
        PagedItemListFragment newInstance = this.dealType == 0 ? TravelHotDealFragment.newInstance(this.cityId) : new TravelTodayNewDealFragment();
        if (newInstance instanceof TravelHotDealFragment) {
            getSupportActionBar().setTitle(getString(R.string.trip_travel__hot_deal_activity_title));
        } else if (newInstance instanceof TravelTodayNewDealFragment) {
            getSupportActionBar().setTitle(getString(R.string.trip_travel__today_new_activity_title));
        }
        // setArguments replaces the bundle built by newInstance. The fragment then reads "cityId"
        // from these intent extras, with the resolved city id put over them.
        newInstance.setArguments(getIntent().putExtra("cityId", this.cityId).getExtras());
        // On recreation the fragment manager restores the fragment added earlier, so adding only
        // when bundle is null avoids a second copy. commitAllowingStateLoss lets the commit run
        // even after the state has been saved.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, newInstance).commitAllowingStateLoss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Object[] params = {bundle};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "f4f5bc9bf9123a848fcc087b7c8f5284", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "f4f5bc9bf9123a848fcc087b7c8f5284", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(bundle);
        // These are the resolved values, not the raw intent, so the restore branch of onCreate
        // gets them without parsing the URI again.
        bundle.putInt("deal_type", this.dealType);
        bundle.putLong("cityId", this.cityId);
    }
}
