/*
 * Shows the GPS location row of a city list: a status text, a button that holds either the located
 * city or a relocate prompt, and a spinner. The host first passes the state, LoaderManager and
 * callbacks to setLocationState, which only stores them. It then calls updateLocation to draw a
 * status code into the three views. The button's click handler reads the same locStatus field. A
 * positive code forwards the click to the listener from setOnLocSelectCityListener, and -3 starts
 * a new location load through loader 10. locStatus and locCity start as -1 and an empty string.
 */
package com.meituan.hplus.cityselect;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CityLocationBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView locText;
    private TextView locButton;
    private ProgressBar locProgress;
    /**
     * Status code read by both updateLocation and the click handler; updateLocation gives the
     * meaning of each value. It must stay non-null, because both places unbox it.
     */
    private Long locStatus;
    private String locCity;
    private View.OnClickListener locClickListener;
    /**
     * Null until setLocationState runs. Without it, a relocate click still switches the row to its
     * locating look but starts no load.
     */
    protected LoaderManager loaderManager;
    private LoaderManager.LoaderCallbacks loaderCallbacks;

    public CityLocationBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bdc96c1fa1a99012a9b6fcf34477e873", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bdc96c1fa1a99012a9b6fcf34477e873", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CityLocationBlock(Context context, AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "1beb7acce645039ea07067bf63e3269d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "1beb7acce645039ea07067bf63e3269d", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public CityLocationBlock(Context context, AttributeSet attrs, int i) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(0)}, this, changeQuickRedirect, false, "c58a02ace09dca77da6ba7253c0cd3b0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(0)}, this, changeQuickRedirect, false, "c58a02ace09dca77da6ba7253c0cd3b0", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Starts in the locating state, -1, in which a button click does nothing.
        this.locStatus = Long.valueOf(-1);
        this.locCity = "";
        View view = LayoutInflater.from(context).inflate(R.layout.trip_hplus_citylist_location_block, this);
        this.locText = (TextView) view.findViewById(R.id.city_loc_text);
        this.locButton = (TextView) view.findViewById(R.id.city_loc_button);
        this.locProgress = (ProgressBar) view.findViewById(R.id.city_loc_button_progress);
        this.locButton.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "baf1b9a9fbc7c9877f07886f1623af31", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "baf1b9a9fbc7c9877f07886f1623af31", new Class[]{View.class}, Void.TYPE);
                } else if (CityLocationBlock.this.locStatus.longValue() > 0) {
                    if (CityLocationBlock.this.locClickListener != null) {
                        CityLocationBlock.this.locClickListener.onClick(view);
                    }
                } else if (CityLocationBlock.this.locStatus.longValue() == -3) {
                    CityLocationBlock.this.locButton.setVisibility(View.GONE);
                    CityLocationBlock.this.locProgress.setVisibility(View.VISIBLE);
                    CityLocationBlock.this.locText.setText(R.string.trip_hplus_citylist_gps_locating);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("refresh", Boolean.valueOf(true).booleanValue());
                    if (CityLocationBlock.this.loaderManager != null) {
                        // restartLoader starts a new load for id 10 even if a loader with that id
                        // already exists.
                        CityLocationBlock.this.loaderManager.restartLoader(10, bundle, CityLocationBlock.this.loaderCallbacks);
                    }
                }
            }
        });
    }

    /**
     * Stores the state and the loader pair without touching any view. updateLocation is what draws
     * the state.
     */
    public final void setLocationState(Long locStatus, String locCity, LoaderManager loaderManager, LoaderManager.LoaderCallbacks loaderCallbacks) {
        if (PatchProxy.isSupport(new Object[]{locStatus, locCity, loaderManager, loaderCallbacks}, this, changeQuickRedirect, false, "ea4c74c05d63b19a6993ef7db983a8cf", 4611686018427387904L, new Class[]{Long.class, String.class, LoaderManager.class, LoaderManager.LoaderCallbacks.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{locStatus, locCity, loaderManager, loaderCallbacks}, this, changeQuickRedirect, false, "ea4c74c05d63b19a6993ef7db983a8cf", new Class[]{Long.class, String.class, LoaderManager.class, LoaderManager.LoaderCallbacks.class}, Void.TYPE);
            return;
        }
        this.locStatus = locStatus;
        this.locCity = locCity;
        this.loaderManager = loaderManager;
        this.loaderCallbacks = loaderCallbacks;
    }

    /**
     * Draws a status code into the row; locStatus must not be null, since it is unboxed. For
     * example, -3 shows the not-located text and a relocate button, while 42 with locCity "X"
     * shows the current-location text and a button reading "X". -2 and -3 look the same here, but
     * only -3 makes a button click start a new load.
     */
    public final void updateLocation(Long locStatus, String locCity) {
        if (PatchProxy.isSupport(new Object[]{locStatus, locCity}, this, changeQuickRedirect, false, "0ea607cc9e3694940cc9c2cdb28be4b8", 4611686018427387904L, new Class[]{Long.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{locStatus, locCity}, this, changeQuickRedirect, false, "0ea607cc9e3694940cc9c2cdb28be4b8", new Class[]{Long.class, String.class}, Void.TYPE);
            return;
        }
        this.locStatus = locStatus;
        this.locCity = locCity;
        // -1: still locating; -2 and -3: not located; any other value: a located city
        if (locStatus.longValue() == -1) {
            this.locText.setText(R.string.trip_hplus_citylist_gps_locating);
            this.locButton.setVisibility(View.GONE);
            this.locProgress.setVisibility(View.VISIBLE);
        } else if (locStatus.longValue() == -2 || locStatus.longValue() == -3) {
            this.locText.setText(R.string.trip_hplus_citylist_not_located);
            this.locButton.setVisibility(View.VISIBLE);
            this.locProgress.setVisibility(View.GONE);
            this.locButton.setText(R.string.trip_hplus_citylist_gps_relocate);
        } else {
            this.locText.setText(R.string.trip_hplus_citylist_gps_current);
            this.locButton.setVisibility(View.VISIBLE);
            this.locButton.setText(locCity);
            this.locProgress.setVisibility(View.GONE);
        }
    }

    /**
     * This listener receives button clicks only while locStatus is above zero.
     */
    public void setOnLocSelectCityListener(View.OnClickListener listener) {
        this.locClickListener = listener;
    }
}
