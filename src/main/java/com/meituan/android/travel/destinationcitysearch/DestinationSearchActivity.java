/*
 * Hosts the destination search screen by reading the cityId and locatedId extras from the
 * launching intent and handing them to DestinationSearchFragment.newInstance, which is then placed
 * in the content container. In each method, when PatchProxy reports support, the call is
 * dispatched through PatchProxy and the body is skipped.
 */
package com.meituan.android.travel.destinationcitysearch;

import android.os.Bundle;

import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.destinationsearch.DestinationSearchFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DestinationSearchActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All three fields stay null when the activity is started without an intent or without extras.
     */
    public Bundle extras;
    public String cityId;
    public String locatedId;

    public DestinationSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9ba8898dff714fa7476361536bf9fea", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9ba8898dff714fa7476361536bf9fea", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "95213be7c5c75ab228a647f8239b2fc9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "95213be7c5c75ab228a647f8239b2fc9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The theme is applied before setContentView so the layout is inflated with it.
        setTheme(R.style.App_NoTitleBar);
        setContentView(R.layout.trip_travel__content_activity);
        // When either check fails, both ids stay null and the fragment is still created, with null
        // arguments.
        if (getIntent() != null) {
            this.extras = getIntent().getExtras();
            if (this.extras != null) {
                this.cityId = this.extras.getString("cityId");
                this.locatedId = this.extras.getString("locatedId");
            }
        }
        DestinationSearchFragment fragment = DestinationSearchFragment.newInstance(this.cityId, this.locatedId);
        // replace swaps out whatever is already in R.id.content, including a fragment restored by
        // super.onCreate after recreation, so only one search fragment is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42f5d92cf90236db0074171dafddba44", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42f5d92cf90236db0074171dafddba44", new Class[0], Void.TYPE);
            return;
        }
        // Adds no behaviour of its own beyond the PatchProxy check.
        super.finish();
    }
}
