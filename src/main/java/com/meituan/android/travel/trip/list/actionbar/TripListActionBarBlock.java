/*
 * Builds a custom action bar from a layout, puts a TripListTabBlock into its tab_bar slot, and
 * installs itself as the ActionBar's full-size custom view. Back and title taps become string
 * actions ("backPressed", "titleClicked") sent to the registered ActionListener. The map and
 * search handlers start activities directly through the stored Activity. The static click handlers
 * receive the block as an explicit first argument. Each method first asks PatchProxy whether a
 * replacement is registered in changeQuickRedirect; if one is, the call is dispatched to it and
 * the method's own body is skipped.
 */
package com.meituan.android.travel.trip.list.actionbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.RequestTypes.RequestType;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.search.search.TravelSearchActivity;
import com.meituan.android.travel.trip.list.tab.TripListTabBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

public class TripListActionBarBlock extends LinearLayout {
    /**
     * Static hook passed to every PatchProxy.isSupport call in this class; it decides whether a
     * method runs its own body or is dispatched elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ActionBar actionBar;
    private ActionListener listener;
    /**
     * Used by onMapClicked and onSearchClicked to launch screens. The map screen is started for a
     * result, so that result is delivered to this activity.
     */
    private Activity activity;
    private TripListTabBlock tabBlock;
    private FragmentManager fragmentManager;

    /**
     * Filled by initView from the inflated layout. These stay null until then, or if the layout
     * lacks the id, so the title methods check titleText before using it.
     */
    public View backView;
    public TextView titleText;
    public TextView subTitleView;
    public View mapView;
    public View searchView;

    /**
     * Stores the collaborators before initView, so the view is attached to the given ActionBar by
     * the time construction ends. If PatchProxy takes over, none of the fields are set here and
     * initView is not called.
     */
    public TripListActionBarBlock(Context context, ActionBar actionBar, Activity activity, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, actionBar, activity, fragmentManager}, this, changeQuickRedirect, false, "0a6e974bfbca60ef857a414e96a7d742", 6917529027641081856L, new Class[]{Context.class, ActionBar.class, Activity.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, actionBar, activity, fragmentManager}, this, changeQuickRedirect, false, "0a6e974bfbca60ef857a414e96a7d742", new Class[]{Context.class, ActionBar.class, Activity.class, FragmentManager.class}, Void.TYPE);
        } else {
            this.activity = activity;
            this.actionBar = actionBar;
            this.fragmentManager = fragmentManager;
            initView(actionBar);
        }
    }

    private void initView(ActionBar actionBar) {
        if (PatchProxy.isSupport(new Object[]{actionBar}, this, changeQuickRedirect, false, "4582a4cad33dfbdef9876d828632f7fc", 4611686018427387904L, new Class[]{ActionBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionBar}, this, changeQuickRedirect, false, "4582a4cad33dfbdef9876d828632f7fc", new Class[]{ActionBar.class}, Void.TYPE);
            return;
        }
        //inflate actionbar
        inflate(getContext(), R.layout.trip_travel__list_actionbar, this);

        // tab bar
        tabBlock = new TripListTabBlock(getContext());
        ((FrameLayout) findViewById(R.id.tab_bar)).addView(tabBlock);

        // actionbar view
        backView = findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.actionbar_title);
        subTitleView = (TextView) findViewById(R.id.actionbar_sub_title);
        mapView = findViewById(R.id.map);
        searchView = findViewById(R.id.search);

        // actionbar param
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(TripListActionBarBlock.this, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public NameShowListener nameShowListener;

    public void setNameShowListener(NameShowListener nameShowListener) {
        this.nameShowListener = nameShowListener;
    }

    /**
     * Receives an action string plus a RequestType. For title taps that is the value given to
     * setTitleClickListener; for back taps it is null.
     */
    public interface ActionListener {
        void onAction(String action, RequestType placeDirection);
    }

    /**
     * Does nothing when no listener has been set.
     */
    public static void onBackClicked(TripListActionBarBlock block, View v) {
        if (PatchProxy.isSupport(new Object[]{block, v}, null, changeQuickRedirect, true, "98f558ffe39f89dc91a3bf753987cd79", 4611686018427387904L, new Class[]{TripListActionBarBlock.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, v}, null, changeQuickRedirect, true, "98f558ffe39f89dc91a3bf753987cd79", new Class[]{TripListActionBarBlock.class, View.class}, Void.TYPE);
        } else if (block.listener != null) {
            block.listener.onAction("backPressed", null);
        }
    }

    /**
     * Builds a "map" URI intent carrying the category id and a category type of 2. It is started
     * for a result with request code 2 through the block's activity.
     */
    public static void onMapClicked(TripListActionBarBlock block, long cateId, View v) {
        if (PatchProxy.isSupport(new Object[]{block, new Long(cateId), v}, null, changeQuickRedirect, true, "41504f39740d56a4bf0b736755bcf6fa", 4611686018427387904L, new Class[]{TripListActionBarBlock.class, Long.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, new Long(cateId), v}, null, changeQuickRedirect, true, "41504f39740d56a4bf0b736755bcf6fa", new Class[]{TripListActionBarBlock.class, Long.TYPE, View.class}, Void.TYPE);
            return;
        }
        Intent intent = new UriUtils.Builder("map")
                .add("category_id", cateId)
                .add("category_type", 2)
                .toIntent();
        block.activity.startActivityForResult(intent, 2);
    }

    /**
     * Logs a search-click analytics event first, then opens TravelSearchActivity with category id
     * 195 and the given place's city. place must not be null, because its cityId and cityName are
     * read directly.
     */
    public static void onSearchClicked(TripListActionBarBlock block, Place place, View v) {
        if (PatchProxy.isSupport(new Object[]{block, place, v}, null, changeQuickRedirect, true, "3e238fcd3b5010d44042427a1bc19596", 4611686018427387904L, new Class[]{TripListActionBarBlock.class, Place.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, place, v}, null, changeQuickRedirect, true, "3e238fcd3b5010d44042427a1bc19596", new Class[]{TripListActionBarBlock.class, Place.class, View.class}, Void.TYPE);
            return;
        }
        AnalyseUtils.bidmge("0102100301", block.getContext().getString(R.string.trip_travel__around_list_cid), block.getContext().getString(R.string.trip_travel__around_list_click_search_act), null, null);
        Intent intent = TravelSearchActivity.SearchUriBuilder.create()
                .setCateId(195L)
                .setSearchFrom(0)
                .setCityId(place.cityId)
                .setCityName(place.cityName)
                .toIntent();
        // Marks the built intent as a search request before it is started.
        intent.setAction(Intent.ACTION_SEARCH);
        block.activity.startActivity(intent);
    }

    /**
     * With showArrow true, puts the dropdown arrow on the right side of the title; with false,
     * clears it. A resource id of 0 means no drawable for that side.
     */
    public void setActionaBarDrawable(boolean showArrow) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showArrow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8dddb790ea4601f64132a8930e5c4ab8", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showArrow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8dddb790ea4601f64132a8930e5c4ab8", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (titleText != null)
            titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, showArrow ? R.drawable.ic_dropdown_arrow : 0, 0);
    }

    /**
     * Ignored when the title view was not found.
     */
    public void setActionaBarText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "a4bd494ef16e5081b6b585babd4f8bf3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "a4bd494ef16e5081b6b585babd4f8bf3", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    public interface NameShowListener {
        boolean shouldShowName();
    }

    /**
     * With canClick true, the title becomes clickable and each tap reports placeDirection through
     * onTitleClicked; a later call replaces the listener. With false, only clickability is
     * switched off, and any listener already set stays attached.
     */
    public final void setTitleClickListener(boolean canClick, RequestType placeDirection) {
        if (PatchProxy.isSupport(new Object[]{new Byte(canClick ? (byte) 1 : (byte) 0), placeDirection}, this, changeQuickRedirect, false, "9d67895ebf69144bff686eabc23a97db", 4611686018427387904L, new Class[]{Boolean.TYPE, RequestType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(canClick ? (byte) 1 : (byte) 0), placeDirection}, this, changeQuickRedirect, false, "9d67895ebf69144bff686eabc23a97db", new Class[]{Boolean.TYPE, RequestType.class}, Void.TYPE);
            return;
        }
        if (titleText != null) {
            if (canClick) {
                titleText.setClickable(true);
                // The lambda captures the placeDirection of this call. Reporting a different
                // direction takes another call to this method.
                titleText.setOnClickListener(v -> {
                    onTitleClicked(TripListActionBarBlock.this, placeDirection, v);
                });
            } else {
                titleText.setClickable(false);
            }
        }
    }

    /**
     * Forwards placeDirection unchanged. Nothing happens if no listener is set.
     */
    public static void onTitleClicked(TripListActionBarBlock block, RequestType placeDirection, View v) {
        if (PatchProxy.isSupport(new Object[]{block, placeDirection, v}, null, changeQuickRedirect, true, "bc0b3f16ab18e3ccc0c5ac64c56a91a4", 4611686018427387904L, new Class[]{TripListActionBarBlock.class, RequestType.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, placeDirection, v}, null, changeQuickRedirect, true, "bc0b3f16ab18e3ccc0c5ac64c56a91a4", new Class[]{TripListActionBarBlock.class, RequestType.class, View.class}, Void.TYPE);
        } else if (block.listener != null) {
            block.listener.onAction("titleClicked", placeDirection);
        }
    }

    public TripListTabBlock getTabBlock() {
        return tabBlock;
    }
}
