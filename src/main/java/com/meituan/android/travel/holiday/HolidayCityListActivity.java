/*
 * Hosts the holiday city picker: the activity shows a titled container and places a
 * HolidayCitySelectFragment in it, and that fragment handles selection and finishing. createIntent
 * builds a VIEW intent for the imeituan holiday city-list URI, for callers that open the picker.
 */
package com.meituan.android.travel.holiday;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

public class HolidayCityListActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public HolidayCityListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a0990757e0bd9e3befd87d9c965767d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a0990757e0bd9e3befd87d9c965767d", new Class[0], Void.TYPE);
        }
    }

    public static Intent createIntent() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a9d97fcbef8e62971e140ddbc6dc853d", 4611686018427387904L, new Class[0], Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a9d97fcbef8e62971e140ddbc6dc853d", new Class[0], Intent.class);
        }
        // The intent carries only an action and a URI, with no extras and no component, so the
        // screen that answers depends on how that URI is resolved.
        return new Intent("android.intent.action.VIEW", Uri.parse("imeituan://www.meituan.com/travel/holiday/city/list"));
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "90de017fe337074f3508042edadfe659", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "90de017fe337074f3508042edadfe659", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__activity_holiday_city_list);
        // getSupportActionBar is used without a null check, so the activity's theme must supply an
        // action bar; the title reads "Select city".
        getSupportActionBar().setTitle("选择城市");
        // On recreation the bundle is non-null and the fragment manager restores the fragment
        // already in R.id.content, so adding it only on first creation avoids a second copy.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new HolidayCitySelectFragment()).commit();
        }
    }
}
