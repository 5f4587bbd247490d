/*
 * Holds the mutable state of a scenic map screen as public fields that other code reads and writes
 * directly: loading, error, refresh and visibility flags, the location, tab and selection indexes,
 * map bounds and zoom, markers grouped by an int key, and two panorama material lists. The
 * constructor sets a few starting flags, and releaseBitmaps drops the bitmaps held by the current
 * panorama materials.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import android.location.Location;
import android.util.SparseArray;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.panorama.ScenicPanoramaMaterielResponse;
import com.meituan.android.travel.scenicmap.data.ScenicMarkerInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public class ScenicMapState extends ValueHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isError;
    public boolean isLoading;
    public boolean isMapReady;
    public boolean isPanoramaShown;
    public boolean isRefreshing;
    public boolean isVisible;
    public com.trello.rxlifecycle.android.FragmentEvent lifecycleSubject;
    public Location location;
    public boolean hasLocation;
    public int selectedIndex;
    public int tabIndex;
    public String currentTabName;
    public String title;
    public int zoomLevel;
    public double minLatitude;
    public double maxLatitude;
    public double minLongitude;
    public double maxLongitude;
    /**
     * Keys are ints and each maps to a list of markers; the constructor does not create the array,
     * so it stays null until assigned.
     */
    public SparseArray<List<ScenicMarkerInfo>> markersByType;
    public List<TravelScenicResponse.Data.ItemTabVOData> tabs;
    public List<ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel> panoramaMaterials;
    public List<ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel> panoramaMaterialsBackup;
    public int panoramaIndex;

    /**
     * Only the flags below are set explicitly, and only when PatchProxy does not take the call.
     * Every other field keeps its Java default, so lists, location and strings start null, indexes
     * and zoom start at 0, and isVisible is the one flag that starts true.
     */
    public ScenicMapState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36abf61fae64d15d71519efdb4cd25fb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36abf61fae64d15d71519efdb4cd25fb", new Class[0], Void.TYPE);
            return;
        }
        this.isPanoramaShown = false;
        this.panoramaIndex = 0;
        this.isMapReady = false;
        this.isVisible = true;
        this.isRefreshing = false;
    }

    /**
     * Nulls the bitmap on each element of panoramaMaterials but keeps the elements and the list
     * itself. panoramaMaterialsBackup is not touched here, and a null or empty list makes this a
     * no-op.
     */
    public final void releaseBitmaps() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4c5e3990c5c4b307bb37522f4f8558d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4c5e3990c5c4b307bb37522f4f8558d", new Class[0], Void.TYPE);
        } else if (this.panoramaMaterials != null && this.panoramaMaterials.size() > 0) {
            Iterator<ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel> it = this.panoramaMaterials.iterator();
            while (it.hasNext()) {
                it.next().bitmap = null;
            }
        }
    }
}
