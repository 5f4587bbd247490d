/*
 * Hosts the destination search screen: onCreate applies a no-title theme, inflates a content
 * container, reads "cityId" and "locatedId" from the launching Intent's extras and puts a
 * DestinationSearchFragment built from those two values into R.id.content. Each method first asks
 * PatchProxy.isSupport whether a redirect is registered for it; when one is, the call goes to
 * PatchProxy.accessDispatch instead of the method's own body.
 */
package com.meituan.android.travel.destinationsearch;

import android.os.Bundle;

import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DestinationSearchActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the Intent has no extras or the extras lack "locatedId"; the fragment is then
     * built with null.
     */
    public String locatedId;
    public String cityId;
    /**
     * Keeps the whole extras Bundle after onCreate; it stays null when the Intent carried none.
     */
    public Bundle extras;

    public DestinationSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70e702bf24e84ae980af5205acfc61be", 6917529027641081856L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "70e702bf24e84ae980af5205acfc61be", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {

        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false,
                "ba7c48f52ebb9a6fbeac019e9caac3b5", 4611686018427387904L,
                new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false,
                    "ba7c48f52ebb9a6fbeac019e9caac3b5", new Class[]{Bundle.class}, Void.TYPE);
            // Returning here skips super.onCreate and everything below, so only the redirected
            // code sets up the activity.
            return;
        }

        super.onCreate(bundle);

        // The theme is set before setContentView so the layout is inflated with the no-title
        // style.
        setTheme(R.style.App_NoTitleBar);
        setContentView(R.layout.trip_travel__content_activity);
        if (getIntent() != null) {
            extras = getIntent().getExtras();
            if (extras != null) {
                cityId = extras.getString("cityId");
                locatedId = extras.getString("locatedId");
            }
        }
        DestinationSearchFragment destinationSearchFragment = DestinationSearchFragment.newInstance(cityId, locatedId);
        // replace, not add: any fragment already in R.id.content is removed first, so the
        // container holds a single search fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, destinationSearchFragment).commit();
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "50b18f7917d6671c0d6257d4881656ad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "50b18f7917d6671c0d6257d4881656ad", new Class[0], Void.TYPE);
            return;
        }
        super.finish();
    }

}
