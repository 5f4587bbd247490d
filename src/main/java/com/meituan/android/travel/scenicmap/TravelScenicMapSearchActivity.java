/*
 * Opens the scenic map search screen. onCreate reads the poiid string extra and the lat and lng
 * doubles from the intent. It then replaces R.id.content with a new TravelScenicMapSearchFragment
 * built from those values. Because it uses replace, a recreated activity swaps any restored
 * fragment for a fresh one. finish turns off the closing transition animation.
 */
package com.meituan.android.travel.scenicmap;

import android.os.Bundle;

import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelScenicMapSearchActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public double latitude;
    public double longitude;
    public String poiId;

    public TravelScenicMapSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a6572397dfdd466ed5758b263d72f71", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a6572397dfdd466ed5758b263d72f71", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "c94e7a0edd67350977c6deb4a506cdd2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "c94e7a0edd67350977c6deb4a506cdd2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setTheme(R.style.App_NoTitleBar);
        setContentView(R.layout.trip_travel__content_activity);
        if (getIntent() != null) {
            // With no intent, poiId stays null and both coordinates keep their default 0.0.
            this.poiId = getIntent().getStringExtra("poiid");
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Bundle.getDouble returns 0.0 for a missing key, so a launch without coordinates
                // passes 0.0, 0.0 to the fragment.
                this.latitude = extras.getDouble("lat");
                this.longitude = extras.getDouble("lng");
            }
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, TravelScenicMapSearchFragment.newInstance(this.poiId, this.latitude, this.longitude)).commit();
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58ceee0c8c8b95d71561276ce3306ed1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58ceee0c8c8b95d71561276ce3306ed1", new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // Passing 0 for both enter and exit animations makes the screen close without a
        // transition. It must follow super.finish.
        Transformer.activity_overridePendingTransition(this, 0, 0);
    }
}
