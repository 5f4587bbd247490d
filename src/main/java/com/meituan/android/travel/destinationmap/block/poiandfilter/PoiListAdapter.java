/*
 * Renders destination-map POIs as HotScenePoiView rows in a list adapter and reuses recycled rows.
 * Each row shows whether its POI is a favorite by switching between two favorite image URLs, and
 * the selected POI gets a grey background. Favorite taps go to listener, row taps go to
 * poiViewClickListener, and findSelectedIndex locates the selected row. The URLs and listeners
 * should be set before getView first creates rows.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.base.TravelListAdapter;
import com.meituan.android.travel.data.TravelDestinationMapSearchData.Poi;
import com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiListAdapter extends TravelListAdapter<Poi> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used for rows whose POI reports isFavorite; unfavoriteImageUrl is used otherwise.
     */
    String favoriteImageUrl;
    String unfavoriteImageUrl;
    /**
     * Called without a null check on each favorite tap, so it must be set before any favorite icon
     * can be tapped.
     */
    PoiClickListener listener;
    /**
     * Captured when a row is first created, so changing it later does not affect rows already
     * built.
     */
    HotScenePoiView.OnPoiClickListener poiViewClickListener;
    private Context context;

    public PoiListAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6017a4375db876b3ff8e0c1dedb78c01", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6017a4375db876b3ff8e0c1dedb78c01", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "56c2b6d95f7d94b5599f9f63632f6418", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "56c2b6d95f7d94b5599f9f63632f6418", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        Poi item = getItem(position);
        HotScenePoiView view;
        if (null == convertView) {
            // New rows get the favorite icon enabled and both listeners; recycled rows skip this
            // and keep what they were given when created.
            view = new HotScenePoiView(context);
            view.setFavoriteVisible(true);
            view.setOnFavoriteClickListener(new HotScenePoiView.OnFavoriteClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view, HotScenePoiView.HotScenePoiData data) {
                    if (PatchProxy.isSupport(new Object[]{view, data}, this, changeQuickRedirect, false, "6018e0baad9d6bf348593f0b8d92bb37", 4611686018427387904L, new Class[]{View.class, HotScenePoiView.HotScenePoiData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, data}, this, changeQuickRedirect, false, "6018e0baad9d6bf348593f0b8d92bb37", new Class[]{View.class, HotScenePoiView.HotScenePoiData.class}, Void.TYPE);
                    } else {
                        // The cast to Poi assumes the view passes back the Poi it received through
                        // setData.
                        listener.onClick((Poi) data);
                    }
                }
            });
            view.setOnPoiClickListener(poiViewClickListener);
        } else {
            view = (HotScenePoiView) convertView;
        }
        view.setData(item);
        // Both branches set the image URL and the background, so a recycled row keeps neither
        // value from the POI it showed before.
        if (item.isFavorite()) {
            view.setFavoriteImgeUrl(favoriteImageUrl);
        } else {
            view.setFavoriteImgeUrl(unfavoriteImageUrl);
        }
        if (item.isSelected) {
            // 0xFFF9F9F9 is an opaque light grey; unselected rows are plain white.
            view.setBackgroundColor(0xFFF9F9F9);
        } else {
            view.setBackgroundColor(Color.WHITE);
        }
        return view;
    }

    public final int findSelectedIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fecfb21c9edc6d96cec6b1efc5ac7956", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fecfb21c9edc6d96cec6b1efc5ac7956", new Class[0], Integer.TYPE)).intValue();
        }
        // A linear scan that returns the first selected position, or -1 when none is selected; for
        // example, with selection flags false, true, true it returns 1.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Poi poi = getItem(i);
            if (poi.isSelected) {
                return i;
            }
        }
        return -1;
    }

    public interface PoiClickListener {
        void onClick(Poi data);
    }
}
