/*
 * Holds the data for a destination map search screen: search-box and drawer titles, destination
 * and selected coordinates, shared icon URLs, filter chips and a list of points, and exposes them
 * through getters that views consume. preProgress(Context) must run before getUrl2BmpMap is read.
 * It builds the URL-to-Bitmap map from each point's icons and the marker icons, marks the point
 * whose id matches selectedInfo.selectedShopId, and copies each filter's selected color onto
 * points of the same type. Getters that reach into commonIcon, mapIcon, favorIcon, selectedInfo or
 * moreInfo return null (or -1.0) when that object is absent. Many methods first ask
 * PatchProxy.isSupport and, when it returns true, return PatchProxy.accessDispatch's result
 * instead of running their own body.
 */
package com.meituan.android.travel.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.IconLabelView;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.android.travel.widgets.TravelMapMarkerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class TravelDestinationMapSearchData {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call made by this class's own
     * methods; each nested class and the anonymous title object declare a separate field of the
     * same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Colored text segments that getTitle turns into the search box text.
     */
    public List<ColorTextUnit> searchBoxTitle;
    public String titleIcon;
    /**
     * Colored text segments shared by getDrawerTitle and the anonymous object from getTitleData,
     * so both show the same text.
     */
    public List<ColorTextUnit> title;
    public TitleMoreData moreInfo;
    /**
     * Combined with destinationLng into a new TravelLatLng by getDestLatLng on each call.
     */
    public double destinationLat;
    public double destinationLng;
    /**
     * Returned unchanged by getShowNameMaxDistance; nothing in this class checks its range.
     */
    public double showNameMaxDistance;
    /**
     * Source of the selected shop id, position and distance; when null, getSelectedLatLng returns
     * null, getSelectedDistance returns -1.0 and preProgress changes no selection.
     */
    public SelectedInfoData selectedInfo;

    public CommonIconData commonIcon;
    /**
     * Read by preProgress to map each point type to a marker color, and copied into a new list by
     * getFilterList.
     */
    public List<FilterInfoDataSelected> filterInfo;
    /**
     * Points shown on the map; preProgress loads their icons and writes isSelected and markerColor
     * on them.
     */
    public List<Poi> list;
    /**
     * Marked transient so Java serialization skips it; it stays null until preProgress assigns a
     * new map.
     */
    private transient Map<String, Bitmap> url2BmpMap;

    /**
     * Only the PatchProxy check runs here; every field keeps its Java default until it is assigned
     * from outside.
     */
    public TravelDestinationMapSearchData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "793ffb71313fdffff8da9db3295535e6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "793ffb71313fdffff8da9db3295535e6", new Class[0], Void.TYPE);
        }
    }

    /**
     * Drives the "more" part of the title row: uri decides arrow visibility and the click target,
     * and title is rendered by getMore.
     */
    @Keep
    public static class TitleMoreData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ColorTextUnit title;
        public String uri;
    }

    /**
     * Filter chip that gets its icon URLs from SelectorIconData and its colors by parsing the
     * color strings below; both color pairs are exposed through
     * IconLabelView.SelectedIconLabelData.
     */
    @Keep
    public static class FilterInfoDataSelected extends SelectorIconData implements IconLabelView.SelectedIconLabelData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String type;
        public String title;
        public String unSelectedColor;
        public String unSelectedBgColor;
        public String selectedColor;
        public String selectedBgColor;
        /**
         * Selection state written through setSelected; it plays no part in which color getter a
         * caller uses, since each getter reads one fixed field.
         */
        public boolean isSelected;

        public FilterInfoDataSelected() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6385228385e2c032926a8e1d63bd5529", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6385228385e2c032926a8e1d63bd5529", new Class[0], Void.TYPE);
            } else {
                // Set only when the dispatcher does not take over; it matches the Java default of
                // false for a boolean field.
                this.isSelected = false;
            }
        }

        @Override
        public void setSelected(boolean z) {
            // Only stores the flag; no listener is notified and no color is recomputed.
            this.isSelected = z;
        }

        @Override
        public boolean isSelected() {
            return this.isSelected;
        }

        @Override
        public String getIconUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cbcd033b1ccd4add7a04aedf0967a3c", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cbcd033b1ccd4add7a04aedf0967a3c", new Class[0], String.class);
            }
            // The unselected icon serves as the default icon URL, resized through
            // ImageUrlUtils.getImageUrl20 inside getUnSelectedIcon.
            return getUnSelectedIcon();
        }

        @Override
        public String getSelectedIconUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "653863a26dbb6b977c702e8a90cb2e73", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "653863a26dbb6b977c702e8a90cb2e73", new Class[0], String.class);
            }
            return getSelectedIcon();
        }

        @Override
        public String getType() {
            return this.type;
        }

        @Override
        public String getLabel() {
            return this.title;
        }

        @Override
        public int getColor(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "21b0060b2bc7fb9b46a8d4b3ef8ab3ee", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "21b0060b2bc7fb9b46a8d4b3ef8ab3ee", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            // Parses unSelectedColor through TravelCompatUtils.parseColor, passing the caller's i
            // through as the second argument.
            return TravelCompatUtils.parseColor(this.unSelectedColor, i);
        }

        @Override
        public int getBackgroundColor(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "b396e576aeaefb796eaddc06f77d9a7a", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "b396e576aeaefb796eaddc06f77d9a7a", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            return TravelCompatUtils.parseColor(this.unSelectedBgColor, i);
        }

        @Override
        public int getBorderColor(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "41336a9b421756567ee3e409fd77e190", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "41336a9b421756567ee3e409fd77e190", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            // Delegates to getColor, so the border always uses the same unselected text color;
            // changing getColor changes both.
            return getColor(i);
        }

        @Override
        public int getSelectedColor(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8c31c40b18c7bdf1a51ff9256da45ab0", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8c31c40b18c7bdf1a51ff9256da45ab0", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            // Same parsing as getColor, but reads selectedColor, the value preProgress also copies
            // onto matching points as markerColor.
            return TravelCompatUtils.parseColor(this.selectedColor, i);
        }

        @Override
        public int getSelectedBackgroundColor(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "bcdc8641a797f28c2a8af3e18cd0d6bf", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "bcdc8641a797f28c2a8af3e18cd0d6bf", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            return TravelCompatUtils.parseColor(this.selectedBgColor, i);
        }
    }

    /**
     * Favorite toggle icons, with titleColor returned raw by getFavoriteTitleColor and the icon
     * pair read by getPoiFavoriteIconUrl and getPoiUnFavoriteIconUrl.
     */
    @Keep
    public static class FavorIconData extends SelectorIconData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String titleColor;
    }

    /**
     * Base for FilterInfoDataSelected, FavorIconData and Poi; the two icon fields are private, so
     * subclasses and callers only see them after ImageUrlUtils.getImageUrl20 has processed them.
     */
    @Keep
    public static class SelectorIconData {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String selectedIcon;
        private String unSelectedIcon;

        public SelectorIconData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d462c2d6fa54ab81881d49bd89341a3", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d462c2d6fa54ab81881d49bd89341a3", new Class[0], Void.TYPE);
            }
        }

        public String getSelectedIcon() {
            // Unless the dispatcher takes over, passes the stored selectedIcon through
            // ImageUrlUtils.getImageUrl20; the stored value itself is never exposed.
            return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "836f97e9531bf668b9a1aa9bb727641c", 4611686018427387904L, new Class[0], String.class) ? ImageUrlUtils.getImageUrl20(this.selectedIcon) : (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "836f97e9531bf668b9a1aa9bb727641c", new Class[0], String.class);
        }

        public String getUnSelectedIcon() {
            // Same as getSelectedIcon but for unSelectedIcon; preProgress calls both for every
            // point to gather URLs to preload.
            return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c81872ae7d39c7e695363ac31887588f", 4611686018427387904L, new Class[0], String.class) ? ImageUrlUtils.getImageUrl20(this.unSelectedIcon) : (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c81872ae7d39c7e695363ac31887588f", new Class[0], String.class);
        }
    }

    /**
     * Map marker icons: locationIcon feeds getLocIconUrl, destinationIcon feeds getDestIconUrl,
     * unDirectionIcon feeds getLocMarkerIconUrl, and the two favored icons feed the favorite
     * marker getters.
     */
    @Keep
    public static class MapIconData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String locationIcon;
        public String destinationIcon;
        public String unselectedFavoredIcon;
        public String selectedFavoredIcon;
        public String directionIcon;
        public String unDirectionIcon;
    }

    /**
     * Icons shared by the whole screen; when it is null, every icon getter of the outer class
     * returns null.
     */
    @Keep
    public static class CommonIconData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String userIcon;
        public String searchBoxIcon;
        public FavorIconData favorIcon;
        public MapIconData mapIcon;
    }

    /**
     * One map point, adapted both to a hot-scene list item and to a map marker through the two
     * interfaces it implements.
     */
    @Keep
    public static class Poi extends SelectorIconData implements HotScenePoiView.HotScenePoiData, TravelMapMarkerView.MarkerData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String shopId;
        public String type;
        public String imageUrl;
        public int shopPower;
        /**
         * Compared with 1 by isCoreScenic; any other value, including the default 0, means not
         * core.
         */
        public int coreScenic;
        public List<ColorTextUnit> shopTag;
        public String name;
        public String avgScore;
        public String reviewInfo;
        public String price;
        public String avgPrice;
        /**
         * Written by preProgress from selectedInfo and flipped by select.
         */
        public boolean isSelected;
        /**
         * Filled by preProgress from the filter whose type equals this point's type; null when no
         * such filter has both a type and a selectedColor.
         */
        public String markerColor;
        public double lat;
        public double lng;
        public String uri;
        /**
         * Read as favorite only when exactly 1, so any value other than 1 counts as not favorite;
         * setFavorite writes only 1 or 0.
         */
        public int favorite;
        /**
         * isFavorite, setFavorite and isCoreScenic compare against the literals 1 and 0 directly,
         * so these constants must keep those values to stay consistent.
         */
        public static final int FLAVORITE_YES = 1;
        public static final int FLAVORITE_NO = 0;
        public static final int CORE_SCENIC_YES = 1;

        public Poi() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f4a2481708431bf932eda6f5cf31ed0", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f4a2481708431bf932eda6f5cf31ed0", new Class[0], Void.TYPE);
            }
        }

        @Override
        public String getID() {
            return this.shopId;
        }

        @Override
        public String getUri() {
            return this.uri;
        }

        @Override
        public String getImageUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8d167a4780827cb12e47a8b5517beea", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8d167a4780827cb12e47a8b5517beea", new Class[0], String.class);
            }
            // Uses ImageUrlUtils.getImageUrl, not the getImageUrl20 form used for the selector
            // icons.
            return ImageUrlUtils.getImageUrl(this.imageUrl);
        }

        /**
         * This data carries no image tag, so the view always receives null here; getPlaceStar,
         * getRegionList and getUserReview do the same for their values.
         */
        @Override
        public TagIconColorTextUnit getImageTag() {
            return null;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public String getPlaceStar() {
            return null;
        }

        @Override
        public List<ColorTextUnit> getTitleTagList() {
            return this.shopTag;
        }

        @Override
        public int getPower() {
            return this.shopPower;
        }

        @Override
        public String getAvgScore() {
            return this.avgScore;
        }

        @Override
        public String getReviewInfo() {
            return this.reviewInfo;
        }

        @Override
        public String getPriceStr() {
            return this.price;
        }

        @Override
        public String getAvgPriceStr() {
            return this.avgPrice;
        }

        @Override
        public List<String> getRegionList() {
            return null;
        }

        /**
         * Not marked as an override; it always returns null.
         */
        public String getGlobalID() {
            return null;
        }

        @Override
        public List<ColorTextUnit> getUserReview() {
            return null;
        }

        @Override
        public int getFavorite() {
            return this.favorite;
        }

        @Override
        public String getType() {
            return this.type;
        }

        public TravelLatLng getPosition() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea62d003c56dfdbb3a08be9afcf562a9", 4611686018427387904L, new Class[0], TravelLatLng.class)) {
                return (TravelLatLng) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea62d003c56dfdbb3a08be9afcf562a9", new Class[0], TravelLatLng.class);
            }
            // Builds a new TravelLatLng on every call, so edits to lat and lng show up on the next
            // call.
            return new TravelLatLng(this.lat, this.lng);
        }

        @Override
        public boolean isFavorite() {
            // Example: favorite 1 gives true, while 0 or 2 both give false.
            return 1 == this.favorite;
        }

        public void setFavorite(boolean z) {
            // Maps true to 1 and false to 0, so a round trip through isFavorite is exact.
            this.favorite = z ? 1 : 0;
        }

        @Override
        public String getTitle() {
            // Returns the same name as getName, used as the marker title.
            return this.name;
        }

        public void select() {
            // Toggles instead of setting, so two calls restore the earlier state; callers that
            // want a fixed state must check isSelected first.
            this.isSelected = !this.isSelected;
        }

        public boolean isCoreScenic() {
            return 1 == this.coreScenic;
        }
    }

    /**
     * Server-chosen selection: position and distance feed getSelectedLatLng and
     * getSelectedDistance, and selectedShopId decides which point preProgress marks as selected.
     */
    @Keep
    public static class SelectedInfoData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double selectedLat;
        public double selectedLng;
        public double maxDistance;
        public String selectedShopId;
    }

    /**
     * Call once the fields are filled and before getUrl2BmpMap is read; bitmaps are loaded through
     * TravelCompatUtils.loadBitmap on the calling thread, one per distinct non-empty URL.
     */
    public void preProgress(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "123729792cba67b994e088086965f101", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "123729792cba67b994e088086965f101", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Replaces any earlier map, so a second call loads every bitmap again instead of reusing
        // the old ones.
        this.url2BmpMap = new HashMap();
        List<String> arrayList = new ArrayList();
        if (!CollectionUtils2.isEmpty(this.list)) {
            for (Poi poi : this.list) {
                // Both icon URLs of every point are gathered; null results are allowed here and
                // filtered out below.
                arrayList.add(poi.getSelectedIcon());
                arrayList.add(poi.getUnSelectedIcon());
            }
        }
        // Marker icons are added only when mapIcon exists; the three getters would return null
        // without it anyway.
        if (!(this.commonIcon == null || this.commonIcon.mapIcon == null)) {
            arrayList.add(getLocMarkerIconUrl());
            arrayList.add(getFavoriteMarkerIconUrl());
            arrayList.add(getFavoriteMarkerSelectedIconUrl());
        }
        for (String str : arrayList) {
            // Null and empty URLs are skipped; a URL listed twice is loaded twice and the later
            // put replaces the earlier bitmap.
            if (!TextUtils.isEmpty(str)) {
                this.url2BmpMap.put(str, TravelCompatUtils.loadBitmap(context, str));
            }
        }
        String selectedID = getSelectedID();
        // Selection is changed only when an id is present; with no id, every point keeps whatever
        // isSelected it already had.
        if (!TextUtils.isEmpty(selectedID) && !CollectionUtils2.isEmpty(this.list)) {
            for (Poi poi2 : this.list) {
                if (poi2 != null) {
                    // Every non-null point is reassigned, which clears older selections; the match
                    // ignores case, so an id "A12" selects a point whose shopId is "a12".
                    poi2.isSelected = selectedID.equalsIgnoreCase(poi2.getID());
                }
            }
        }
        // Maps filter type to selected color; when two filters share a type, the later one in
        // filterInfo wins.
        Map hashMap = new HashMap();
        if (!CollectionUtils2.isEmpty(this.filterInfo)) {
            for (FilterInfoDataSelected filterInfoDataSelected : this.filterInfo) {
                // Filters missing a type or a selected color are left out, so points of that type
                // end up with a null markerColor.
                if (!(TextUtils.isEmpty(filterInfoDataSelected.type) || TextUtils.isEmpty(filterInfoDataSelected.selectedColor))) {
                    hashMap.put(filterInfoDataSelected.type, filterInfoDataSelected.selectedColor);
                }
            }
        }
        if (!CollectionUtils2.isEmpty(this.list)) {
            for (Poi poi22 : this.list) {
                // Example: a filter of type "scenic" with selectedColor "#FF0000" gives every
                // "scenic" point markerColor "#FF0000", while a point whose type has no filter
                // gets null, overwriting any earlier color.
                poi22.markerColor = (String) hashMap.get(poi22.type);
            }
        }
    }

    public Map<String, Bitmap> getUrl2BmpMap() {
        // Null until preProgress has run.
        return this.url2BmpMap;
    }

    public CharSequence getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1280f8b19d18f548749de5647fc6ced", 4611686018427387904L, new Class[0], CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1280f8b19d18f548749de5647fc6ced", new Class[0], CharSequence.class);
        }
        // Built from searchBoxTitle, unlike getDrawerTitle, which uses title.
        return TravelCompatUtils.buildColoredText(this.searchBoxTitle);
    }

    public String getUserIconUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46bc1abe262d6e59e5f4f251a9b525b3", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46bc1abe262d6e59e5f4f251a9b525b3", new Class[0], String.class);
        } else if (this.commonIcon != null) {
            // The user icon goes through getOriginalImageUrl, while the search box icon below uses
            // getImageUrl20.
            return ImageUrlUtils.getOriginalImageUrl(this.commonIcon.userIcon);
        } else {
            return null;
        }
    }

    public String getSearchIconUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "285d6a842670503c99e03f1ac5c357eb", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "285d6a842670503c99e03f1ac5c357eb", new Class[0], String.class);
        } else if (this.commonIcon != null) {
            return ImageUrlUtils.getImageUrl20(this.commonIcon.searchBoxIcon);
        } else {
            return null;
        }
    }

    public String getLocIconUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6f906ead397a8f5db2547c9f0dfa613", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6f906ead397a8f5db2547c9f0dfa613", new Class[0], String.class);
        } else if (this.commonIcon == null || this.commonIcon.mapIcon == null) {
            return null;
        } else {
            return ImageUrlUtils.getOriginalImageUrl(this.commonIcon.mapIcon.locationIcon);
        }
    }

    public String getDestIconUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cdca588c1a003bff310b41d8f96980d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cdca588c1a003bff310b41d8f96980d", new Class[0], String.class);
        } else if (this.commonIcon == null || this.commonIcon.mapIcon == null) {
            return null;
        } else {
            return ImageUrlUtils.getOriginalImageUrl(this.commonIcon.mapIcon.destinationIcon);
        }
    }

    public String getLocMarkerIconUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4410ea66b197ccdc0e3ca64b026aada", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4410ea66b197ccdc0e3ca64b026aada", new Class[0], String.class);
        } else if (this.commonIcon == null || this.commonIcon.mapIcon == null) {
            return null;
        } else {
            // Reads unDirectionIcon, not locationIcon; this is the location URL that preProgress
            // preloads into url2BmpMap.
            return ImageUrlUtils.getOriginalImageUrl(this.commonIcon.mapIcon.unDirectionIcon);
        }
    }

    public TravelLatLng getDestLatLng() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a58da81763a457a56bb3dec7887e67a", 4611686018427387904L, new Class[0], TravelLatLng.class)) {
            return (TravelLatLng) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a58da81763a457a56bb3dec7887e67a", new Class[0], TravelLatLng.class);
        }
        // New object per call, built from destinationLat and destinationLng.
        return new TravelLatLng(this.destinationLat, this.destinationLng);
    }

    public double getShowNameMaxDistance() {
        return this.showNameMaxDistance;
    }

    public TravelLatLng getSelectedLatLng() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "512bfcef218411bf3be1bf6d46a9cc0e", 4611686018427387904L, new Class[0], TravelLatLng.class)) {
            return (TravelLatLng) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "512bfcef218411bf3be1bf6d46a9cc0e", new Class[0], TravelLatLng.class);
        } else if (this.selectedInfo != null) {
            return new TravelLatLng(this.selectedInfo.selectedLat, this.selectedInfo.selectedLng);
        } else {
            return null;
        }
    }

    public double getSelectedDistance() {
        // -1.0 stands for no selection, so callers can tell it apart from any non-negative
        // maxDistance.
        return this.selectedInfo != null ? this.selectedInfo.maxDistance : -1.0d;
    }

    /**
     * Private helper for preProgress; null when selectedInfo is absent, which leaves point
     * selection unchanged.
     */
    private String getSelectedID() {
        if (this.selectedInfo != null) {
            return this.selectedInfo.selectedShopId;
        }
        return null;
    }

    public String getFavoriteMarkerIconUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c50ef8f265f571ce5d68cc20b9624e9", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c50ef8f265f571ce5d68cc20b9624e9", new Class[0], String.class);
        } else if (this.commonIcon == null || this.commonIcon.mapIcon == null) {
            return null;
        } else {
            // Preloaded by preProgress alongside the selected variant below, so both favorite
            // marker states can be looked up in url2BmpMap.
            return ImageUrlUtils.getOriginalImageUrl(this.commonIcon.mapIcon.unselectedFavoredIcon);
        }
    }

    public String getFavoriteMarkerSelectedIconUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e89536fde5673b8595f0e6e7a587ea0", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e89536fde5673b8595f0e6e7a587ea0", new Class[0], String.class);
        } else if (this.commonIcon == null || this.commonIcon.mapIcon == null) {
            return null;
        } else {
            return ImageUrlUtils.getOriginalImageUrl(this.commonIcon.mapIcon.selectedFavoredIcon);
        }
    }

    /**
     * Returns the stored color string without parsing it, unlike the filter colors, which are
     * parsed in FilterInfoDataSelected.
     */
    public String getFavoriteTitleColor() {
        if (this.commonIcon == null || this.commonIcon.favorIcon == null) {
            return null;
        }
        return this.commonIcon.favorIcon.titleColor;
    }

    public CharSequence getDrawerTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c06b437f0e0e5a29078aeb2eb5c53d3", 4611686018427387904L, new Class[0], CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c06b437f0e0e5a29078aeb2eb5c53d3", new Class[0], CharSequence.class);
        }
        // Same text as the anonymous getTitleData object's getTitle, since both build from the
        // title field.
        return TravelCompatUtils.buildColoredText(this.title);
    }

    public List<Poi> getPoiList() {
        // Returns the field itself, not a copy, so changes made through it affect this object.
        return this.list;
    }

    public String getPoiFavoriteIconUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57e25ddeee8fcab6777957866d23e465", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57e25ddeee8fcab6777957866d23e465", new Class[0], String.class);
        } else if (this.commonIcon == null || this.commonIcon.favorIcon == null) {
            return null;
        } else {
            // Goes through SelectorIconData, so the URL has already passed through
            // ImageUrlUtils.getImageUrl20.
            return this.commonIcon.favorIcon.getSelectedIcon();
        }
    }

    public String getPoiUnFavoriteIconUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9842cef9f8b04be173ec70a3d1062dd4", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9842cef9f8b04be173ec70a3d1062dd4", new Class[0], String.class);
        } else if (this.commonIcon == null || this.commonIcon.favorIcon == null) {
            return null;
        } else {
            return this.commonIcon.favorIcon.getUnSelectedIcon();
        }
    }

    public List<IconLabelView.SelectedIconLabelData> getFilterList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5754036c09b2833b4cb4a0907bf3813d", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5754036c09b2833b4cb4a0907bf3813d", new Class[0], List.class);
        } else if (CollectionUtils2.isEmpty(this.filterInfo)) {
            return null;
        } else {
            // A new list holding the same filter objects: adding to or removing from it leaves
            // filterInfo alone, but setSelected on an element changes this object's filter.
            return new ArrayList<IconLabelView.SelectedIconLabelData>(this.filterInfo);
        }
    }

    public IconTitleArrowView.ArrowViewData getTitleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c0d40e246958cbbc2ca533a2f4178b6", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c0d40e246958cbbc2ca533a2f4178b6", new Class[0], IconTitleArrowView.ArrowViewData.class);
        }
        // The anonymous object reads the outer fields at each call rather than copying them, so
        // later changes to titleIcon, title or moreInfo show through.
        return new IconTitleArrowView.ArrowViewData() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final String getIconUrl() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c0ed69aa211e180efaeaf8b4657eb07", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c0ed69aa211e180efaeaf8b4657eb07", new Class[0], String.class);
                }
                return ImageUrlUtils.getImageUrl20(TravelDestinationMapSearchData.this.titleIcon);
            }

            @Override
            public final CharSequence getTitle() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "014ec617a7c5cdeae75dae0c434ae475", 4611686018427387904L, new Class[0], CharSequence.class)) {
                    return (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "014ec617a7c5cdeae75dae0c434ae475", new Class[0], CharSequence.class);
                }
                return TravelCompatUtils.buildColoredText(TravelDestinationMapSearchData.this.title);
            }

            @Override
            public final CharSequence getSubTitle() {
                return null;
            }

            @Override
            public final boolean isArrowVisible() {
                boolean z = false;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c23e387a0ab0cb3ed22476004c014b2", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c23e387a0ab0cb3ed22476004c014b2", new Class[0], Boolean.TYPE)).booleanValue();
                } else if (!(TravelDestinationMapSearchData.this.moreInfo == null || TextUtils.isEmpty(TravelDestinationMapSearchData.this.moreInfo.uri))) {
                    z = true;
                }
                return z;
            }

            @Override
            public final CharSequence getMore() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "352fde94694906b8224b4a53705507e8", 4611686018427387904L, new Class[0], CharSequence.class)) {
                    return (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "352fde94694906b8224b4a53705507e8", new Class[0], CharSequence.class);
                } else if (TravelDestinationMapSearchData.this.moreInfo == null) {
                    return null;
                } else {
                    CharSequence buildColoredUnit = TravelCompatUtils.buildColoredUnit(TravelDestinationMapSearchData.this.moreInfo.title);
                    if (buildColoredUnit != null) {
                        // toString drops any styling that buildColoredUnit added, so the "more"
                        // text reaches the view as plain characters.
                        return buildColoredUnit.toString();
                    }
                    return null;
                }
            }

            @Override
            public final String getClickUri() {
                // Same value as the outer getUri, so the arrow click and any other caller open the
                // same link.
                return TravelDestinationMapSearchData.this.moreInfo != null ? TravelDestinationMapSearchData.this.moreInfo.uri : null;
            }
        };
    }

    /**
     * Null when moreInfo is absent; otherwise moreInfo.uri, which may itself be null or empty.
     */
    public String getUri() {
        return this.moreInfo != null ? this.moreInfo.uri : null;
    }
}
