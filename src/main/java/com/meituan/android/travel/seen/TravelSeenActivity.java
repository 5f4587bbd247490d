/*
 * Hosts a TravelSeenFragment in R.id.content and passes it a "ste" value and a city id. "ste"
 * comes from the intent's URI, or from the string extra of the same name when the URI value is
 * empty. key_city_id is parsed from the URI as a long with -2 as the default.
 */
package com.meituan.android.travel.seen;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.common.utils.NumberParser;

public class TravelSeenActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelSeenActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4df4f892965e1e722f33ef6cd7297b56", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4df4f892965e1e722f33ef6cd7297b56", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7f84f1fe05d37aa7c1ac6467f8c04e99", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7f84f1fe05d37aa7c1ac6467f8c04e99", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__activity_seen);
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        String param = parser.getParam("ste");
        String stringExtra = TextUtils.isEmpty(param) ? getIntent().getStringExtra("ste") : param;
        long cityId = NumberParser.parseLong(parser.getParam("key_city_id"), -2L);
        Bundle bundle2 = new Bundle();
        bundle2.putString("ste", stringExtra);
        bundle2.putLong("key_city_id", cityId);
        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding it again would stack a duplicate.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, TravelSeenFragment.newInstance(bundle2)).commit();
        }
    }
}
