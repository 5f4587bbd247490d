/*
 * Opens a list of places for one destination city named in the launch URI. onCreate reads the
 * destinationcityid query parameter and, when it is non-empty, keeps the filter bar and places a
 * list fragment built for that id into the content container; otherwise the screen closes at once.
 * setTitle only forwards to the platform.
 */
package com.meituan.android.travel.hotscenepoilist;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.RxLifecycleActivity;
import com.meituan.android.travel.widgets.filterbar.FilterBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelHotScenePoiListActivity extends RxLifecycleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only on the path where a city id was found; it stays null when the activity finishes
     * early.
     */
    FilterBar filterBar;
    private TravelHotScenePoiListFragment poiListFragment;

    public TravelHotScenePoiListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a108210218a09aa0638329c6df1a2700", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a108210218a09aa0638329c6df1a2700", new Class[0], void.class);
        }
    }

    @Override // android.app.Activity, android.support.v4.app.FragmentActivity
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0e4967b6740161952223fbe8ea5c010d", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0e4967b6740161952223fbe8ea5c010d", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_travel__activity_poi_list);
        Uri uri = getIntent().getData();
        // For data ending in ?destinationcityid=10 this yields "10"; a missing URI or a missing
        // parameter both give null.
        String destinationid = uri != null ? uri.getQueryParameter("destinationcityid") : null;
        // TextUtils.isEmpty treats null and "" alike, so either case falls through to finish().
        if (!TextUtils.isEmpty(destinationid)) {
            this.filterBar = (FilterBar) findViewById(R.id.hot_scene_filter_bar);
            this.poiListFragment = TravelHotScenePoiListFragment.newInstance(destinationid);
            // replace removes whatever fragment already sits in R.id.content before adding the new
            // one.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, this.poiListFragment).commit();
            return;
        }
        // The layout was already set, but closing here means no list is ever shown without a city
        // id.
        finish();
    }

    @Override // android.app.Activity
    public void setTitle(CharSequence title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "d62f0cd482ed44453d46239afb4c6f2c", 4611686018427387904L, new Class[]{CharSequence.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "d62f0cd482ed44453d46239afb4c6f2c", new Class[]{CharSequence.class}, void.class);
        } else {
            super.setTitle(title);
        }
    }
}
