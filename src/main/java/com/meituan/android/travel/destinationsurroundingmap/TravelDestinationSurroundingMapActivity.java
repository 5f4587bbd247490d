/*
 * Hosts the surrounding-map screen. On a fresh start it initializes the map SDK, applies a
 * no-title theme, sets a content layout and adds a TravelDestinationSurroundingMapFragemnt. The
 * fragment is built from the intent's destinationcityid parameter. On recreation the fragment
 * manager restores the existing fragment, so no new one is added.
 */
package com.meituan.android.travel.destinationsurroundingmap;

import android.os.Bundle;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.map.MapSdkInitializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelDestinationSurroundingMapActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        // When PatchProxy supports this call, the patched version runs and all setup below is
        // skipped, including super.onCreate.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "99f66b9028e231400fbad90de273b626", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "99f66b9028e231400fbad90de273b626", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        MapSdkInitializer.initSdk(getApplicationContext());
        setTheme(R.style.App_NoTitleBar);
        setContentView(R.layout.trip_travel__content_activity);
        // bundle is null only on a fresh start; after a restore the fragment manager re-adds the
        // earlier fragment, and adding again would place a second copy in R.id.content.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, TravelDestinationSurroundingMapFragemnt.newInstance(new UriUtils.Parser(getIntent()).getParam("destinationcityid"))).commit();
        }
    }

    public TravelDestinationSurroundingMapActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fdf23421f6972741731bffd7ff12bce", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fdf23421f6972741731bffd7ff12bce", new Class[0], Void.TYPE);
        }
    }
}
