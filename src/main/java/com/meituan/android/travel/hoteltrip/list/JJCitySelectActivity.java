/*
 * Hosts the city picker screen: onCreate sets a fixed title and layout, then places a
 * JJCitySelectFragment built from the launching Intent's extras into the city_select_fragment
 * container.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.os.Bundle;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.SpawnBaseActivity;

public class JJCitySelectActivity extends SpawnBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public JJCitySelectActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2d787711bd0cceb234929349aa7a34a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2d787711bd0cceb234929349aa7a34a", new Class[0], Void.TYPE);
        }
    }

    /**
     * A patch installed for onCreate replaces the whole method, super.onCreate included.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "39a3335ee3e34c69fdacb2ecabee54c0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "39a3335ee3e34c69fdacb2ecabee54c0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        setContentView(R.layout.trip_travel__activity_jj_city_select);
        // The replace runs on every onCreate, recreation with saved state included, so a fresh
        // fragment takes the container each time; commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.city_select_fragment, JJCitySelectFragment.newInstance(getIntent().getExtras())).commitAllowingStateLoss();
    }
}
