/*
 * Title bar with a back button, a search box and a right-hand block holding a city item and a map
 * item, which can fade from a transparent overlay to an opaque bar. Callers bind a
 * DestinationTitleBarData with setWeatherAndMapData and then call setBackgroundAlpha, often with
 * the value from getScrollRatio. In cover mode that alpha tints the background, icons and texts
 * through applyAlpha. Otherwise it narrows the search box using widths that onMeasure records, so
 * a measure pass must run first. Clicks go to an optional SearchTitleBarClickListener, and city or
 * map clicks also open the bound item's uri.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.template.base.CeilingLayoutManager;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelSearchTitleBar extends LinearLayout {

    /**
     * Handed to the PatchProxy.isSupport checks made by this class's own methods and by the
     * anonymous click listeners, which hold their own copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected ImageButton backButton;
    protected View searchLayout;
    protected TextView searchEditText;
    protected ImageView searchIcon;
    protected LinearLayout weatherAndMapLinear;
    protected LinearLayout cityLinear;
    protected ImageView cityImage;
    protected TextView cityText;
    protected LinearLayout mapLinear;
    protected ImageView mapImage;
    protected TextView mapText;
    protected View contentView;
    /**
     * Color blended against -1 by applyAlpha for the back button, map icon and map text; the
     * constructor sets the default. A change shows only after the next applyAlpha call.
     */
    protected int arrowColor;
    /**
     * Same as arrowColor, but used for the city icon and city text.
     */
    protected int cityArrowColor;
    protected SearchTitleBarClickListener listener;
    /**
     * Last data passed to setWeatherAndMapData, stored even when null; click handlers, onMeasure
     * and setBackgroundAlpha read it to decide whether a city is present.
     */
    protected DestinationTitleBarData weatherAndMapData;
    /**
     * Width the search box may take when no city is shown: bar width minus back button minus map
     * item, computed in onMeasure.
     */
    private int searchLayoutMaxWidth;
    /**
     * Width the city item needs, measured even while it is GONE; zero when there is no city name.
     */
    private int cityLinearWidth;
    private int cityPaddingLeft;
    /**
     * True: alpha drives colors and background (cover mode). False: alpha drives the search box
     * width.
     */
    private boolean coverAnim;
    /**
     * Last alpha applied, kept within 0..1; setBackgroundAlpha uses it to skip repeated values.
     */
    private float currentAlpha;
    /**
     * Bar height in px, read from a dimension resource and also used as this view's layout height.
     */
    private int titleHeight;

    /**
     * Callbacks for the four tappable areas. Each is called only when a listener is set, and the
     * city and map callbacks only when matching data is bound.
     */
    public interface SearchTitleBarClickListener {
        void onBackClick(View view);

        void onSearchClick(View view);

        /**
         * Called before the city's uri is opened, so the listener cannot stop the navigation.
         */
        void onCityClick(View view, DestinationTitleBarData.CityInfoData cityInfoData);

        /**
         * Called before the map's uri is opened; titleBarCell is the bound data's map entry, never
         * null here.
         */
        void onMapClick(View view, DestinationTitleBarData.TitleBarCell titleBarCell);
    }

    public TravelSearchTitleBar(Context context) {
        super(context);
        // When PatchProxy.isSupport reports a replacement, the call goes through accessDispatch
        // and the rest of the body is skipped. The same guard starts most methods below.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "90ff0a50cca793d01a46fc2468d10c37", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "90ff0a50cca793d01a46fc2468d10c37", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Defaults go in before the second guard, so they are set even if only the view setup
        // below is replaced.
        this.arrowColor = -15658735;
        this.cityArrowColor = -14671067;
        this.coverAnim = true;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "93905cd079b5623bd3c016394ef1f2a2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "93905cd079b5623bd3c016394ef1f2a2", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        // Inflates the layout into this view, so every findViewById below searches the inflated
        // children.
        inflate(context, R.layout.trip_travel__search_titlebar, this);
        this.titleHeight = getResources().getDimensionPixelOffset(R.dimen.trip_travel__title_height);
        // Fixes the height to the title dimension; the parent may still replace these params when
        // the view is added with its own.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.titleHeight));
        this.contentView = findViewById(R.id.travel_title_bar_content);
        this.backButton = (ImageButton) findViewById(R.id.back);
        this.searchLayout = findViewById(R.id.search_layout);
        this.searchEditText = (TextView) findViewById(R.id.search_edit);
        this.searchIcon = (ImageView) findViewById(R.id.icon_search);
        this.weatherAndMapLinear = (LinearLayout) findViewById(R.id.weather_and_map_linear);
        this.cityLinear = (LinearLayout) findViewById(R.id.city_linear);
        // The city item starts hidden. It is shown only by setBackgroundAlpha, once alpha and city
        // data allow it.
        this.cityLinear.setVisibility(View.GONE);
        this.cityImage = (ImageView) findViewById(R.id.city_image);
        this.cityText = (TextView) findViewById(R.id.city_text);
        this.mapLinear = (LinearLayout) findViewById(R.id.map_linear);
        this.mapImage = (ImageView) findViewById(R.id.map_image);
        this.mapText = (TextView) findViewById(R.id.map_text);
        this.cityPaddingLeft = this.cityLinear.getPaddingLeft();
        this.backButton.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Back taps are forwarded only when a listener is set; nothing else happens without
            // one.
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2641bebccdb7a89421cb726b6acc7500", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2641bebccdb7a89421cb726b6acc7500", new Class[]{View.class}, Void.TYPE);
                } else if (TravelSearchTitleBar.this.listener != null) {
                    TravelSearchTitleBar.this.listener.onBackClick(view);
                }
            }
        });
        this.searchLayout.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "030a7caeb90988f45f98f37a8c1eb9b9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "030a7caeb90988f45f98f37a8c1eb9b9", new Class[]{View.class}, Void.TYPE);
                } else if (TravelSearchTitleBar.this.listener != null) {
                    TravelSearchTitleBar.this.listener.onSearchClick(view);
                }
            }
        });
        this.cityLinear.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Taps do nothing until data with destListInfo is bound. Once it is, the uri opens
            // whether or not a listener is set.
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "03409b5d8fe530fdd58519795bff0966", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "03409b5d8fe530fdd58519795bff0966", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                DestinationTitleBarData.CityInfoData cityInfoData;
                if (TravelSearchTitleBar.this.weatherAndMapData != null) {
                    cityInfoData = TravelSearchTitleBar.this.weatherAndMapData.destListInfo;
                } else {
                    cityInfoData = null;
                }
                if (cityInfoData != null) {
                    if (TravelSearchTitleBar.this.listener != null) {
                        TravelSearchTitleBar.this.listener.onCityClick(view, cityInfoData);
                    }
                    CollectionUtils2.openUri(TravelSearchTitleBar.this.getContext(), cityInfoData.uri);
                }
            }
        });
        this.mapLinear.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Same rule as the city handler, keyed on the bound data's map entry.
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c7108c788066a7b004cfd560dfa97a35", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c7108c788066a7b004cfd560dfa97a35", new Class[]{View.class}, Void.TYPE);
                } else if (TravelSearchTitleBar.this.weatherAndMapData != null && TravelSearchTitleBar.this.weatherAndMapData.map != null) {
                    if (TravelSearchTitleBar.this.listener != null) {
                        TravelSearchTitleBar.this.listener.onMapClick(view, TravelSearchTitleBar.this.weatherAndMapData.map);
                    }
                    CollectionUtils2.openUri(TravelSearchTitleBar.this.getContext(), TravelSearchTitleBar.this.weatherAndMapData.map.uri);
                }
            }
        });
    }

    /**
     * Extends the normal measure pass to record the widths that setBackgroundAlpha uses in
     * non-cover mode.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mapWidth = 0;
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "bde4cce055a25647d4bb325ea2a9c5b9", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "bde4cce055a25647d4bb325ea2a9c5b9", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so each item is measured at its wrap size,
        // capped at this bar's width.
        int makeMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), Integer.MIN_VALUE);
        // LinearLayout skips GONE children, and the city item is usually GONE here. Measuring it
        // directly gives the width it will need once shown.
        if (this.weatherAndMapData == null || TextUtils.isEmpty(this.weatherAndMapData.cityName)) {
            this.cityLinearWidth = 0;
        } else {
            this.cityLinear.measure(makeMeasureSpec, heightMeasureSpec);
            this.cityLinearWidth = this.cityLinear.getMeasuredWidth();
        }
        // A GONE map item adds no width, so mapWidth stays 0.
        if (this.mapLinear.getVisibility() == View.VISIBLE) {
            this.mapLinear.measure(makeMeasureSpec, heightMeasureSpec);
            mapWidth = this.mapLinear.getMeasuredWidth();
        }
        // Example: bar 1080, back button 120, map 150 gives 810 px for the search box.
        this.searchLayoutMaxWidth = (getMeasuredWidth() - this.backButton.getMeasuredWidth()) - mapWidth;
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "73b2321e9bd250823348ca4c0f17b8d0", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "73b2321e9bd250823348ca4c0f17b8d0", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // After the normal layout, the right-hand block is pinned flush to the right edge over the
        // full bar height, whatever position the linear layout gave it.
        this.weatherAndMapLinear.layout(getMeasuredWidth() - this.weatherAndMapLinear.getMeasuredWidth(), 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Sets the starting state: cover mode starts fully transparent (alpha 0), otherwise fully
     * opaque (alpha 1). Colors apply at once.
     */
    public void setCoverAnim(boolean coverAnim) {
        if (PatchProxy.isSupport(new Object[]{new Byte(coverAnim ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "70228a9aff0e55db7fd0b1d2e2d85661", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(coverAnim ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "70228a9aff0e55db7fd0b1d2e2d85661", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.coverAnim = coverAnim;
        if (this.coverAnim) {
            this.currentAlpha = 0.0f;
        } else {
            this.currentAlpha = 1.0f;
        }
        applyAlpha(this.currentAlpha);
    }

    public void setWeatherAndMapVisibility(boolean isShow) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isShow ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "6690266728728464c3ca0fc3308acb8d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isShow ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "6690266728728464c3ca0fc3308acb8d", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (isShow) {
            this.weatherAndMapLinear.setVisibility(View.VISIBLE);
        } else {
            this.weatherAndMapLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Null data hides the right-hand block. Passing the same instance again skips rebinding. The
     * new value is always stored, null included.
     */
    public void setWeatherAndMapData(DestinationTitleBarData weatherAndMapData) {
        if (PatchProxy.isSupport(new Object[]{weatherAndMapData}, this, changeQuickRedirect, false, "b844c93c1c2329283ab67f7db630b41f", 4611686018427387904L, new Class[]{DestinationTitleBarData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weatherAndMapData}, this, changeQuickRedirect, false, "b844c93c1c2329283ab67f7db630b41f", new Class[]{DestinationTitleBarData.class}, Void.TYPE);
        } else if (!hasData(weatherAndMapData)) {
            this.weatherAndMapLinear.setVisibility(View.GONE);
        } else if (this.weatherAndMapData != weatherAndMapData) {
            // The city text is bound here but stays hidden; setBackgroundAlpha decides whether to
            // show the city item.
            this.cityText.setText(weatherAndMapData.cityName);
            if (weatherAndMapData.map != null) {
                // The icon is loaded from map.headerIcon through CollectionUtils2.loadImage, and
                // the map item shows only when a map entry exists.
                CollectionUtils2.loadImage(getContext(), weatherAndMapData.map.headerIcon, this.mapImage);
                this.mapText.setText(weatherAndMapData.map.text);
                this.mapLinear.setVisibility(View.VISIBLE);
            } else {
                this.mapLinear.setVisibility(View.GONE);
            }
            this.weatherAndMapLinear.setVisibility(View.VISIBLE);
            this.cityLinear.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) this.searchLayout.getLayoutParams()).weight = 1.0f;
            this.searchLayout.requestLayout();
        }
        this.weatherAndMapData = weatherAndMapData;
    }

    public final boolean isWeatherAndMapVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ac637dd4aa019750c1f0a1d46455a87", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ac637dd4aa019750c1f0a1d46455a87", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.weatherAndMapLinear.getVisibility() == View.VISIBLE;
    }

    public DestinationTitleBarData getWeatherAndMapData() {
        return this.weatherAndMapData;
    }

    /**
     * Checks only for null; content fields such as cityName are not inspected.
     */
    public static boolean hasData(DestinationTitleBarData dbData) {
        if (PatchProxy.isSupport(new Object[]{dbData}, null, changeQuickRedirect, true, "c54158ae75e4e9e0f51cba352782c0d8", 4611686018427387904L, new Class[]{DestinationTitleBarData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dbData}, null, changeQuickRedirect, true, "c54158ae75e4e9e0f51cba352782c0d8", new Class[]{DestinationTitleBarData.class}, Boolean.TYPE)).booleanValue();
        }
        return dbData != null;
    }

    /**
     * An empty or null tag leaves the search box untagged, and poiId is then ignored too.
     */
    public final void setSearchBarTracking(String searchBar, long poiId) {
        if (PatchProxy.isSupport(new Object[]{searchBar, new Long(poiId)}, this, changeQuickRedirect, false, "ac2b50a5ccda24e1de6cfa79a6906136", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{searchBar, new Long(poiId)}, this, changeQuickRedirect, false, "ac2b50a5ccda24e1de6cfa79a6906136", new Class[]{String.class, Long.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(searchBar) && this.searchLayout != null) {
            IcebergTracker.bindTag(this.searchLayout, searchBar);
            IcebergTracker.extras(this.searchLayout).setPoiId(poiId);
        }
    }

    public void setBackBtnDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "eec151341bef42422255496c75b82dff", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "eec151341bef42422255496c75b82dff", new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        this.backButton.setImageDrawable(drawable);
    }

    /**
     * Left margin of the back button, in px.
     */
    public void setBackMarginLeft(int marginLeft) {
        // The margin is set only when the params support margins; otherwise the call does nothing.
        // setLayoutParams triggers a new layout.
        ViewGroup.LayoutParams params = this.backButton.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = marginLeft;
            this.backButton.setLayoutParams(params);
        }
    }

    public void setArrowColor(int arrowColor) {
        this.arrowColor = arrowColor;
    }

    public void setCityArrow(int cityArrowColor) {
        this.cityArrowColor = cityArrowColor;
    }

    public void setOnSearchTitleBarClickListener(SearchTitleBarClickListener listener) {
        this.listener = listener;
    }

    public void setSearchIcon(int drawable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(drawable)}, this, changeQuickRedirect, false, "5ff6506492b8f379fbd558f193b0bc3c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(drawable)}, this, changeQuickRedirect, false, "5ff6506492b8f379fbd558f193b0bc3c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.searchIcon.setImageResource(drawable);
    }

    public void setSearchHintText(CharSequence hintText) {
        if (PatchProxy.isSupport(new Object[]{hintText}, this, changeQuickRedirect, false, "bcb5343a4761c2764d1f90c4724a6462", 4611686018427387904L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hintText}, this, changeQuickRedirect, false, "bcb5343a4761c2764d1f90c4724a6462", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        this.searchEditText.setHint(hintText);
    }

    /**
     * Returns "" rather than null when no hint is set.
     */
    public String getSearchHintText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4133474f4b82e71db1b9e7e42c2ac976", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4133474f4b82e71db1b9e7e42c2ac976", new Class[0], String.class);
        }
        CharSequence searchHint = this.searchEditText.getHint();
        return searchHint != null ? searchHint.toString() : "";
    }

    /**
     * Maps a 0..1 fraction to the bar's look; out-of-range input is clamped. Repeated values,
     * before or after clamping, do nothing.
     */
    public void setBackgroundAlpha(float alpha) {
        if (PatchProxy.isSupport(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, "c9d6268e6d33d2862cdec585e77a56ce", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, "c9d6268e6d33d2862cdec585e77a56ce", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        float clampedAlpha = alpha;
        // This first check avoids clamping when the raw value already matches. The second check
        // catches cases like current 1.0 and input 1.5, which clamps to 1.0 and is skipped.
        if (Float.compare(clampedAlpha, this.currentAlpha) != 0) {
            if (clampedAlpha < 0.0f) {
                clampedAlpha = 0.0f;
            } else if (clampedAlpha > 1.0f) {
                clampedAlpha = 1.0f;
            }
            if (Float.compare(clampedAlpha, this.currentAlpha) != 0) {
                this.currentAlpha = clampedAlpha;
                if (this.coverAnim) {
                    applyAlpha(clampedAlpha);
                    // In cover mode the city item appears only when a city name exists and the bar
                    // is not fully transparent.
                    if (this.weatherAndMapData == null || TextUtils.isEmpty(this.weatherAndMapData.cityName) || clampedAlpha <= 0.0f) {
                        this.cityLinear.setVisibility(View.GONE);
                    } else {
                        this.cityLinear.setVisibility(View.VISIBLE);
                    }
                } else if (this.weatherAndMapLinear.getVisibility() == View.VISIBLE) {
                    // Shrink the search box by the city block's width as the bar becomes opaque
                    LayoutParams layoutParams = (LayoutParams) this.searchLayout.getLayoutParams();
                    // Example: max width 810, city width 200, alpha 0.5 gives 810 - 100 = 710 px.
                    // At alpha 1 the box gives up the city's full width.
                    layoutParams.width = (int) (((float) this.searchLayoutMaxWidth) - (clampedAlpha * ((float) this.cityLinearWidth)));
                    // Weight 0 makes the box use this fixed width instead of filling the remaining
                    // space.
                    layoutParams.weight = 0.0f;
                    this.searchLayout.requestLayout();
                    // The city item shows only at exactly 1.0, when the box has shrunk enough to
                    // make room for it.
                    if (this.weatherAndMapData == null || TextUtils.isEmpty(this.weatherAndMapData.cityName) || Float.compare(clampedAlpha, 1.0f) != 0) {
                        this.cityLinear.setVisibility(View.GONE);
                    } else {
                        this.cityLinear.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void setContentViewRightPaddingDpSize(float paddingSizeDp) {
        if (PatchProxy.isSupport(new Object[]{new Float(paddingSizeDp)}, this, changeQuickRedirect, false, "0c825696a1e1d99721f89237ac342b67", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(paddingSizeDp)}, this, changeQuickRedirect, false, "0c825696a1e1d99721f89237ac342b67", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // Converts dp to px through DisplayUtils.dp2px; left, top and bottom padding are reset to
        // 0.
        this.contentView.setPadding(0, 0, DisplayUtils.dp2px(getContext(), paddingSizeDp), 0);
    }

    /**
     * Applies one fade step: background opacity, search box tint, and colors for the back button,
     * city and map items.
     */
    private void applyAlpha(float fraction) {
        if (PatchProxy.isSupport(new Object[]{new Float(fraction)}, this, changeQuickRedirect, false, "b3c0835a05d932614e6b379d08bee03c", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(fraction)}, this, changeQuickRedirect, false, "b3c0835a05d932614e6b379d08bee03c", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // Truncates, so 0.5 gives 127 and 1.0 gives 255.
        int alpha = (int) (255.0f * fraction);
        Drawable background = this.contentView.getBackground();
        if (background != null) {
            // mutate() stops the alpha change from reaching other drawables that share the same
            // resource state.
            background.mutate().setAlpha(alpha);
        }
        applyBackgroundFilter(this.searchLayout, this.searchIcon, this.searchEditText, fraction);
        // -1 is Color.WHITE. TravelCompatUtils.blendColor mixes it with the configured color by
        // fraction.
        int arrowColor = TravelCompatUtils.blendColor(-1, this.arrowColor, fraction);
        int cityArrowColor = TravelCompatUtils.blendColor(-1, this.cityArrowColor, fraction);
        this.backButton.setColorFilter(new PorterDuffColorFilter(arrowColor, PorterDuff.Mode.SRC_ATOP));
        // ImageView.setColorFilter(int) uses SRC_ATOP, which matches the back button's explicit
        // filter.
        this.cityImage.setColorFilter(cityArrowColor);
        this.mapImage.setColorFilter(arrowColor);
        this.cityText.setTextColor(cityArrowColor);
        this.mapText.setTextColor(arrowColor);
    }

    public void applyBackgroundFilter(View backgroundView, ImageView icon, TextView textView, float alpha) {
        if (PatchProxy.isSupport(new Object[]{backgroundView, icon, textView, new Float(alpha)}, this, changeQuickRedirect, false, "1bc64037d02e0081ea3839fe61aa4d12", 4611686018427387904L, new Class[]{View.class, ImageView.class, TextView.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{backgroundView, icon, textView, new Float(alpha)}, this, changeQuickRedirect, false, "1bc64037d02e0081ea3839fe61aa4d12", new Class[]{View.class, ImageView.class, TextView.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // Tints only backgroundView's background; the view must have a background, or
        // getBackground returns null here.
        backgroundView.getBackground().setColorFilter(new PorterDuffColorFilter(TravelCompatUtils.blendColor(-1, -1513240, alpha), PorterDuff.Mode.SRC_ATOP));
    }

    public void setSearchLayoutVisible(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "a8d033dd15a5335d185318f103da2fe3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "a8d033dd15a5335d185318f103da2fe3", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and passes it through
            // unchanged.
            this.searchLayout.setVisibility(visibility);
        }
    }

    public TextView getSearchEditText() {
        return this.searchEditText;
    }

    public View getSearchLayout() {
        return this.searchLayout;
    }

    public LinearLayout getCityLinear() {
        return this.cityLinear;
    }

    public LinearLayout getMapLinear() {
        return this.mapLinear;
    }

    public int getTitleHeight() {
        return this.titleHeight;
    }

    // Ratio (0..1) of how far the first item has scrolled out of view; 1 once it is no longer the first visible item
    public static float getScrollRatio(RecyclerView recyclerView, int firstRowHeight) {
        int firstVisibleItemPos;
        float scrollRatio;
        if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(firstRowHeight)}, null, changeQuickRedirect, true, "82c775acea0e7b7e3f435dbe851b66f4", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(firstRowHeight)}, null, changeQuickRedirect, true, "82c775acea0e7b7e3f435dbe851b66f4", new Class[]{RecyclerView.class, Integer.TYPE}, Float.TYPE)).floatValue();
        }
        // The layout manager must be set. Types other than the two handled give position -1, which
        // leads to a ratio of 1 when children exist.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof CeilingLayoutManager) {
            firstVisibleItemPos = ((CeilingLayoutManager) layoutManager).firstVisiblePosition;
        } else {
            firstVisibleItemPos = -1;
        }
        // An empty list reads as not scrolled (0), and any first item other than position 0 reads
        // as fully scrolled (1).
        if (layoutManager.getChildCount() == 0) {
            scrollRatio = 0.0f;
        } else if (firstVisibleItemPos != 0) {
            scrollRatio = 1.0f;
        } else {
            View firstItemView = layoutManager.getChildAt(0);
            // A non-positive firstRowHeight falls back to the first child's current height.
            if (firstRowHeight <= 0) {
                firstRowHeight = firstItemView.getHeight();
            }
            // Example: top -150 with height 300 gives 0.5. A positive top, as when pulled down,
            // clamps to 0, and scrolling past the height clamps to 1.
            scrollRatio = Math.max(0.0f, Math.min(((float) (-firstItemView.getTop())) / ((float) firstRowHeight), 1.0f));
        }
        return scrollRatio;
    }
}
