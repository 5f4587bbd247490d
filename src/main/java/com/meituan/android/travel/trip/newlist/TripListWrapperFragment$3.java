package com.meituan.android.travel.trip.newlist;

import android.app.AlertDialog;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.Loader;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Receives the located position. With no location it shows the error dialog; otherwise it stores
 * the coordinates and reloads the list.
 */
public class TripListWrapperFragment$3 implements Loader.OnLoadCompleteListener<Location> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripListWrapperFragment fragment;

    public TripListWrapperFragment$3(TripListWrapperFragment tripListWrapperFragment) {
        this.fragment = tripListWrapperFragment;
    }

    public void onLoadComplete(Loader<Location> loader, Location location) {
        if (PatchProxy.isSupport(new Object[]{loader, location}, this, changeQuickRedirect, false, "867cf1ee0f286652c1e206ff5db0389f", 4611686018427387904L, new Class[]{Loader.class, Location.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, location}, this, changeQuickRedirect, false, "867cf1ee0f286652c1e206ff5db0389f", new Class[]{Loader.class, Location.class}, Void.TYPE);
        } else if (this.fragment.isAdded()) {
            if (location == null) {
                // Location failed: offer to cancel, pick a point on the map, or retry
                TripListWrapperFragment listFragment = this.fragment;
                if (PatchProxy.isSupport(new Object[0], listFragment, TripListWrapperFragment.changeQuickRedirect, false, "c85bcdd450500db2d53b34d808de244e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], listFragment, TripListWrapperFragment.changeQuickRedirect, false, "c85bcdd450500db2d53b34d808de244e", new Class[0], Void.TYPE);
                } else {
                    FragmentActivity activity = listFragment.getActivity();
                    // The dialog is built only while the activity is alive.
                    if (activity != null && !activity.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.locate_error_title);
                        builder.setMessage(R.string.locate_error_message);
                        builder.setNegativeButton("\u53d6\u6d88", new TripListWrapperFragment$9(listFragment));
                        // The map-picker button is offered only when BaseConfig.isMapValid is set.
                        if (BaseConfig.isMapValid) {
                            builder.setNeutralButton("\u9009\u62e9\u4f4d\u7f6e", new TripListWrapperFragment$10(listFragment, activity));
                        }
                        builder.setPositiveButton("\u518d\u8bd5\u4e00\u4e0b", new TripListWrapperFragment$2(listFragment, activity));
                        builder.show();
                    }
                }
            } else {
                // Stored as "latitude,longitude", so 39.9 and 116.4 give "39.9,116.4". The store
                // is skipped when there is no data center, but the reload still runs.
                if (this.fragment.dataCenter != null) {
                    this.fragment.dataCenter.setExtraData("current_location", String.valueOf(location.getLatitude()) + "," + location.getLongitude());
                }
                // On the main thread requestListRefresh is called directly. From any other thread it is
                // posted to the main looper instead.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    TripListWrapperFragment.requestListRefresh(this.fragment);
                } else {
                    new Handler(Looper.getMainLooper()).post(LocationReloadRunnable.create(this));
                }
            }
        }
    }

    /**
     * Static entry used by LocationReloadRunnable, so the posted task reloads this listener's
     * fragment.
     */
    public static void reloadOnMainThread(TripListWrapperFragment$3 locationListener) {
        if (PatchProxy.isSupport(new Object[]{locationListener}, null, changeQuickRedirect, true, "9ccd3ce57a1e9afb3f6d33038d6f4ba3", 4611686018427387904L, new Class[]{TripListWrapperFragment$3.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{locationListener}, null, changeQuickRedirect, true, "9ccd3ce57a1e9afb3f6d33038d6f4ba3", new Class[]{TripListWrapperFragment$3.class}, Void.TYPE);
        } else {
            TripListWrapperFragment.requestListRefresh(locationListener.fragment);
        }
    }
}
