/*
 * Opens and hosts the group-tour deal list screen. start launches it through a route path and
 * forwards the caller's bundle as extras. onCreate styles the window, inflates the layout and
 * attaches a GroupTourDealListWrapperFragment built from those same extras, but only on a fresh
 * launch.
 */
package com.meituan.android.travel.trip.newdeallist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupTourDealListActivity extends TravelBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public GroupTourDealListActivity() {
        // Each method first asks PatchProxy whether changeQuickRedirect holds a replacement for
        // it; if so, accessDispatch runs that instead and the normal body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46ffd0abaa41aa273782739142bd6db5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46ffd0abaa41aa273782739142bd6db5", new Class[0], Void.TYPE);
        }
    }

    public static void start(Context context, Bundle args) {
        if (PatchProxy.isSupport(new Object[]{context, args}, null, changeQuickRedirect, true, "3ba1ce7499d1ce88eec59e0b92277fb6", 4611686018427387904L, new Class[]{Context.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, args}, null, changeQuickRedirect, true, "3ba1ce7499d1ce88eec59e0b92277fb6", new Class[]{Context.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The intent targets the route path rather than this class, and the extras copied in here
        // are what onCreate later hands to the fragment.
        Intent intent = new UriUtils.Builder("trip/grouptour/deallist").toIntent();
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "78d91b96bb328970406e2e39c7cb6ee6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "78d91b96bb328970406e2e39c7cb6ee6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated views pick it up.
        setTheme(R.style.App_ActionBarOverlay);
        getWindow().setBackgroundDrawableResource(R.color.trip_travel__white);
        setContentView(R.layout.trip_travel__activity_group_tour_deal_list);
        GroupTourDealListWrapperFragment dealListFragment = GroupTourDealListWrapperFragment.newInstance(getIntent().getExtras());
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // here as well would stack a second copy. commitAllowingStateLoss does not throw if the
        // state was already saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.gty_deal_list_content, dealListFragment).commitAllowingStateLoss();
        }
    }
}
