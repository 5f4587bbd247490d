/*
 * Shows the current city and area choice at the top of a city list, with a header row that opens
 * and closes an area list. setCityInfo fills the texts and hands over the LoaderManager and
 * callbacks. A click on the header then restarts loader 0 with those callbacks and shows a
 * spinner. The rows appear only when showAreas is called and then addAreaView once per row; that
 * order matters because showAreas removes every existing child. The expanded flag is the toggle
 * state shared between the click listener and the rest of the class. Every entry point first asks
 * PatchProxy whether a redirect is installed in changeQuickRedirect, and if so it dispatches there
 * and skips its own body.
 */
package com.meituan.hplus.cityselect;

import android.content.Context;
import android.support.v4.app.LoaderManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CityAreaBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView currentCityName;
    private LinearLayout areaSelectLayout;
    private TextView selectAreaText;
    private LinearLayout areaContainer;
    private TextView areaEmptyText;
    private ProgressBar areaProgress;
    /**
     * Null until setCityInfo runs. While it is null, every header click takes the closing branch
     * and no load starts.
     */
    protected LoaderManager loaderManager;
    private LoaderManager.LoaderCallbacks loaderCallbacks;
    private View.OnClickListener areaClickListener;
    /**
     * Toggle state for header clicks. When it is true and a LoaderManager is set, the next click
     * opens the list; when it is false, the next click closes it. It starts as true, so the first
     * click takes the opening branch.
     */
    private boolean expanded;

    public CityAreaBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9a2a8167f0944243c2a061dd52fd8f4f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9a2a8167f0944243c2a061dd52fd8f4f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.expanded = true;
        // A second redirect check guards the view setup. If it dispatches, nothing is inflated,
        // every view field stays null and no click listener is attached.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7083d778256ce43cd3caa44cdd43ed2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7083d778256ce43cd3caa44cdd43ed2", new Class[0], Void.TYPE);
            return;
        }
        // Inflates into this block itself, so the findViewById calls below find the children
        // directly on this view.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_hplus_citylist_area_block, this);
        this.currentCityName = (TextView) findViewById(R.id.current_city_name);
        this.areaSelectLayout = (LinearLayout) findViewById(R.id.city_area_select_layout);
        this.selectAreaText = (TextView) findViewById(R.id.city_select_area);
        this.areaContainer = (LinearLayout) findViewById(R.id.area_container);
        this.areaEmptyText = (TextView) findViewById(R.id.area_empty_text);
        this.areaProgress = (ProgressBar) findViewById(R.id.area_progress);
        this.areaClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Expands the area list and reloads it, or collapses it.
            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fdd7818bb9ecffa09200cf73cd7944cf", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fdd7818bb9ecffa09200cf73cd7944cf", new Class[]{View.class}, Void.TYPE);
                } else if (CityAreaBlock.this.loaderManager != null && CityAreaBlock.this.expanded) {
                    CityAreaBlock.this.expanded = false;
                    CityAreaBlock.this.areaProgress.setVisibility(View.VISIBLE);
                    CityAreaBlock.this.selectAreaText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_hplus_ic_city_area_up, 0);
                    // restartLoader starts a new load for id 0 even if a loader with that id
                    // already ran. So each opening asks for fresh data.
                    CityAreaBlock.this.loaderManager.restartLoader(0, null, CityAreaBlock.this.loaderCallbacks);
                } else {
                    CityAreaBlock.this.expanded = true;
                    CityAreaBlock.this.areaContainer.setVisibility(View.GONE);
                    CityAreaBlock.this.areaEmptyText.setVisibility(View.GONE);
                    CityAreaBlock.this.selectAreaText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_hplus_ic_city_area_down, 0);
                }
            }
        };
        // setCityInfo attaches this same listener instance again, so calling it more than once
        // keeps one shared toggle state.
        this.areaSelectLayout.setOnClickListener(this.areaClickListener);
    }

    /**
     * Stores the loader pair for later clicks and fills both texts. The city text is cityName
     * followed directly by areaText, so "A" and "B" give "AB". An empty or null cityName shows the
     * not-selected string instead. With a non-empty cityName and a null areaText, Java
     * concatenation appends the text "null".
     */
    public final void setCityInfo(String cityName, String areaText, LoaderManager loaderManager, LoaderManager.LoaderCallbacks loaderCallbacks) {
        if (PatchProxy.isSupport(new Object[]{cityName, areaText, loaderManager, loaderCallbacks}, this, changeQuickRedirect, false, "806e9aaf02a63e1e97144aceb950d575", 4611686018427387904L, new Class[]{String.class, String.class, LoaderManager.class, LoaderManager.LoaderCallbacks.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityName, areaText, loaderManager, loaderCallbacks}, this, changeQuickRedirect, false, "806e9aaf02a63e1e97144aceb950d575", new Class[]{String.class, String.class, LoaderManager.class, LoaderManager.LoaderCallbacks.class}, Void.TYPE);
            return;
        }
        this.loaderManager = loaderManager;
        this.loaderCallbacks = loaderCallbacks;
        if (TextUtils.isEmpty(cityName)) {
            this.currentCityName.setText(getResources().getString(R.string.trip_hplus_citylist_not_select_city));
        } else {
            this.currentCityName.setText(cityName + areaText);
        }
        // Makes the header clickable whatever its earlier state, and attaches the toggle listener
        // again.
        this.areaSelectLayout.setClickable(Boolean.valueOf(true).booleanValue());
        this.areaSelectLayout.setOnClickListener(this.areaClickListener);
        this.selectAreaText.setVisibility(View.VISIBLE);
        // Shows the select-area prompt when no area is given, and the switch-area prompt when one
        // already is.
        if (TextUtils.isEmpty(areaText)) {
            this.selectAreaText.setText(getResources().getString(R.string.trip_hplus_citylist_select_area));
        } else {
            this.selectAreaText.setText(getResources().getString(R.string.trip_hplus_citylist_switch_area));
        }
    }

    /**
     * Called when area data is ready. It clears the old rows, hides the spinner and shows the
     * container. The list is checked only for null or zero size, which makes the empty text
     * visible. Its items are not drawn here, so callers add the rows afterwards with addAreaView.
     */
    public final void showAreas(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "b7486bc1792a34b59db656ac9d83ca72", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "b7486bc1792a34b59db656ac9d83ca72", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.areaContainer.removeAllViews();
        this.areaProgress.setVisibility(View.GONE);
        this.areaContainer.setVisibility(View.VISIBLE);
        if (list == null || list.size() == 0) {
            this.areaEmptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends one row to the container. It does nothing when the container was never found, for
     * example when the view setup was skipped.
     */
    public final void addAreaView(LinearLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, "c3af45b0566f4b2939df1b000090ebc6", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, "c3af45b0566f4b2939df1b000090ebc6", new Class[]{LinearLayout.class}, Void.TYPE);
        } else if (this.areaContainer != null) {
            this.areaContainer.addView(layout);
        }
    }
}
