/*
 * Hosts TravelCitySelectFragment in a fragment container under an up-enabled action bar titled for
 * city selection. onCreate reads the launch Intent once, copies the target_activity extra and the
 * optional city_id and area_name parameters into fragment arguments, and adds the fragment only on
 * a fresh start.
 */
package com.meituan.android.travel.city;

import android.os.Bundle;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.common.utils.NumberParser;

public class TripCityActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TripCityActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2012cf52f8aa8609f7b89b0a0275c19", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2012cf52f8aa8609f7b89b0a0275c19", new Class[0], void.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "17897e557453eea2287533dba7ec1928", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "17897e557453eea2287533dba7ec1928", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        // This second PatchProxy check guards only the action-bar setup; when it dispatches, the
        // rest of onCreate still runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ab01a2fdaf2949d9f5082c8cbcf898f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ab01a2fdaf2949d9f5082c8cbcf898f", new Class[0], Void.TYPE);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("选择城市");
        }
        // Reads city_id and area_name from the launch Intent.
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        Bundle arguments = new Bundle();
        // Copied even when absent, in which case the fragment finds a null target and launches
        // nothing after a pick.
        arguments.putParcelable("target_activity", getIntent().getParcelableExtra("target_activity"));
        // area_name is copied only when city_id is present. Example: a city_id that is not a
        // number is stored as -1; with no city_id neither argument is set.
        if (parser.containsKey("city_id")) {
            arguments.putLong("currentCityTravel", NumberParser.parseLong(parser.getParam("city_id"), -1L));
            arguments.putString("currentAreaTravel", parser.getParam("area_name"));
        }
        CitySelectFragment citySelectFragment = new TravelCitySelectFragment();
        citySelectFragment.setArguments(arguments);
        // On recreation the fragment manager restores the earlier fragment with its saved
        // arguments, so the fragment built above is not added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, citySelectFragment).commit();
        }
    }
}
