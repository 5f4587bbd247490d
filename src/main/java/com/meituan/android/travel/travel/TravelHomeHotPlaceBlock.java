/*
 * Builds the travel home page's popular-destination section. The constructor inflates its layout,
 * wires the more button and prepares a click listener for individual place views. A place click
 * reads the HotPlaceTag stored on the view, logs two analytics events, and opens either the
 * place's redirect URL or the place page with a position-based ste value. The more button passes
 * the whole places list to the destination cities screen, and it does nothing while that list is
 * empty.
 */
package com.meituan.android.travel.travel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destination.DestinationCitiesActivity;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.utils.EventTracker;
import com.meituan.android.travel.utils.TravelRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.model.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class TravelHomeHotPlaceBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tracker for the home page key. It is private, so the anonymous listeners reach it through
     * getTracker.
     */
    private EventTracker analytics;
    /**
     * Click handler for individual place views. It only acts on views whose tag is a HotPlaceTag,
     * so clicks on other views have no effect.
     */
    View.OnClickListener itemClickListener;
    Picasso picasso;
    /**
     * Places shown in the block. The more button casts this list to Serializable for an intent
     * extra, so the list must be serializable when that button is clicked.
     */
    List<Place> places;

    /**
     * Pairs a place with its index in the block, so the click handler can build both the ste
     * suffix and the analytics value from one view tag.
     */
    public static final class HotPlaceTag {
        public static ChangeQuickRedirect changeQuickRedirect;
        int position;
        Place place;

        public HotPlaceTag(int position, Place place) {
            // When PatchProxy reports a replacement registered through changeQuickRedirect, the
            // call goes to accessDispatch and the fields below stay unset.
            if (PatchProxy.isSupport(new Object[]{new Integer(position), place}, this, changeQuickRedirect, false, "589a6b3404db2d4b9e691d5f32c308a4", 6917529027641081856L, new Class[]{Integer.TYPE, Place.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position), place}, this, changeQuickRedirect, false, "589a6b3404db2d4b9e691d5f32c308a4", new Class[]{Integer.TYPE, Place.class}, Void.TYPE);
                return;
            }
            this.position = position;
            this.place = place;
        }
    }

    public static List getPlaces(TravelHomeHotPlaceBlock travelHomeHotPlaceBlock) {
        return travelHomeHotPlaceBlock.places;
    }

    // Opens the redirect URL, adding an http scheme when it has none.
    public static void openUrl(TravelHomeHotPlaceBlock travelHomeHotPlaceBlock, String url) {
        if (PatchProxy.isSupport(new Object[]{url}, travelHomeHotPlaceBlock, changeQuickRedirect, false, "ae2205e98dc35749d107d9e1c1f50539", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, travelHomeHotPlaceBlock, changeQuickRedirect, false, "ae2205e98dc35749d107d9e1c1f50539", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        TravelRouter.openUrl(travelHomeHotPlaceBlock.getContext(), url);
    }

    public static EventTracker getTracker(TravelHomeHotPlaceBlock travelHomeHotPlaceBlock) {
        return travelHomeHotPlaceBlock.analytics;
    }

    public TravelHomeHotPlaceBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "3ed145705665fabbd8f219951172291e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "3ed145705665fabbd8f219951172291e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.analytics = EventTracker.getInstance("lvyouhomepage");
        this.itemClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e238a38f7afc56e5e39c1e2ba01ab83a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e238a38f7afc56e5e39c1e2ba01ab83a", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A view with no tag, or with a tag of another type, fails the instanceof test and
                // is ignored.
                Object tag = view.getTag();
                if (tag instanceof HotPlaceTag) {
                    HotPlaceTag hotPlaceTag = (HotPlaceTag) tag;
                    AnalyseUtils.mge(new String[]{TravelHomeHotPlaceBlock.this.getContext().getString(R.string.trip_travel__travel_home), TravelHomeHotPlaceBlock.this.getContext().getString(R.string.trip_travel__travel_home_hotplace_act), "", TravelHomeHotPlaceBlock.this.getContext().getString(R.string.trip_travel__travel_home_hotplace_value)});
                    // The place's cityId is sent as the event value, so each click is attributed
                    // to its city.
                    TravelHomeHotPlaceBlock.getTracker(TravelHomeHotPlaceBlock.this).track("popdestination", String.valueOf(hotPlaceTag.place.cityId));
                    // Position 2 yields the ste value _btrphot2. This value is passed only on the
                    // place-page route below.
                    String ste = String.format("_btrphot%d", Integer.valueOf(hotPlaceTag.position));
                    String redirectUrl = hotPlaceTag.place.redirectUrl;
                    // A null or empty redirectUrl sends the user to the place page. Otherwise the
                    // URL wins and the ste value is not used.
                    if (TextUtils.isEmpty(redirectUrl)) {
                        TravelRouter.openPlace(TravelHomeHotPlaceBlock.this.getContext(), hotPlaceTag.place, ste);
                    } else {
                        TravelHomeHotPlaceBlock.openUrl(TravelHomeHotPlaceBlock.this, redirectUrl);
                    }
                }
            }
        };
        // Image loader for place views, taken from the shared singleton rather than built for each
        // block.
        this.picasso = PicassoSingleton.getInstance();
        // If this second dispatch runs, the constructor returns before the layout is inflated and
        // before the more button is wired.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b8d7580c3eb6908284ce8c02d0232fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b8d7580c3eb6908284ce8c02d0232fb", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this block as root attaches the layout's views to it. The findViewById
        // call below and the one in HotPlacePageListener depend on that.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__layout_travel_home_hot_place, this);
        findViewById(R.id.hotPlaceMore).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c540e49c4e5d0df7aaaa449d7b4c0cba", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    // A click while places is empty is ignored, so the destination screen never
                    // opens without a list.
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c540e49c4e5d0df7aaaa449d7b4c0cba", new Class[]{View.class}, Void.TYPE);
                } else if (!CollectionUtils.isEmpty(TravelHomeHotPlaceBlock.getPlaces(TravelHomeHotPlaceBlock.this))) {
                    TravelHomeHotPlaceBlock.getTracker(TravelHomeHotPlaceBlock.this).track("popdestination", "more");
                    // The application context builds the intent, but the block's own context
                    // starts the activity.
                    Intent intent = new Intent(TravelHomeHotPlaceBlock.this.getContext().getApplicationContext(), DestinationCitiesActivity.class);
                    // cateId is fixed at 78, the same value the hot-sale block sends as cid on its
                    // deal links.
                    intent.putExtra("cateId", 78L);
                    intent.putExtra("around_city_list", (Serializable) TravelHomeHotPlaceBlock.getPlaces(TravelHomeHotPlaceBlock.this));
                    intent.putExtra("start_city_destination_activity", true);
                    // The fixed _btrphotmore ste shares the _btrphot prefix used for single
                    // places.
                    intent.putExtra("ste", "_btrphotmore");
                    TravelHomeHotPlaceBlock.this.getContext().startActivity(intent);
                }
            }
        });
    }
}
