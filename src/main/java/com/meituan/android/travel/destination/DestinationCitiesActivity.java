/*
 * Shows a screen whose only content is a TravelDestinationCitiesFragment placed in R.id.content,
 * with the launching intent's extras passed on as the fragment's arguments.
 */
package com.meituan.android.travel.destination;

import android.os.Bundle;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

/**
 * Hosts a single TravelDestinationCitiesFragment, which receives this activity's intent extras as its
 * arguments.
 */
public class DestinationCitiesActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DestinationCitiesActivity() {
        // When PatchProxy.isSupport accepts a call, PatchProxy.accessDispatch handles it instead;
        // where a return follows, as in later methods, the method's own body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f0acdf4da71a6876e1def72208a49c4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f0acdf4da71a6876e1def72208a49c4", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1600a9fcda7cb6f273b9ae2477c17068", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1600a9fcda7cb6f273b9ae2477c17068", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__activity_base_fragment);
        // Clearing the window background means the layout's own backgrounds are the only thing
        // drawn behind the content.
        getWindow().setBackgroundDrawable(null);
        // On recreation the fragment manager restores the fragment added earlier, so it is added
        // only on a fresh start; adding it again would stack a second copy.
        if (bundle == null) {
            TravelDestinationCitiesFragment destinationCitiesFragment = new TravelDestinationCitiesFragment();
            destinationCitiesFragment.setArguments(getIntent().getExtras());
            // commitAllowingStateLoss does not throw if state has already been saved, but then
            // this add can be lost on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.content, destinationCitiesFragment).commitAllowingStateLoss();
        }
    }
}
