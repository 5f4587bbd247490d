/*
 * Renders one hot-POI collection as a header over a horizontally scrolling row of POI items that
 * is rebuilt on every setData. The header holds the title, which takes the remaining width, and a
 * more button at the end. Each item is a fixed-width column of image, single-line name and price,
 * and its image is loaded with Picasso when a url exists. Click listeners are read when the click
 * happens, while the display listener is only called inside setData, so it has to be set before
 * binding. A null collection clears the row and hides the view.
 */
package com.meituan.android.travel.search.newsearchresult.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultData;
import com.meituan.robust.ChangeQuickRedirect;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The hot POIs under a city card: the collection's title with a "more" button, then the POIs in a
 * horizontal row, each with its image, name and price. Each POI reports its display and its
 * click; the more button reports the collection.
 */
public class HotPoiListView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TextView titleView;
    private final TextView moreView;
    private final LinearLayout poisLayout;
    private ItemClickListener moreListener;
    private ItemClickListener poiListener;
    private SelectionListener displayListener;

    public HotPoiListView(Context context) {
        this(context, null);
    }

    public HotPoiListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setPadding(padding, padding / 2, padding, padding / 2);
        this.titleView = new TextView(context);
        // Zero width with weight 1 lets the title fill whatever space the more button leaves.
        header.addView(this.titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        this.moreView = new TextView(context);
        this.moreView.setGravity(Gravity.END);
        header.addView(this.moreView);
        addView(header);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        this.poisLayout = new LinearLayout(context);
        this.poisLayout.setOrientation(HORIZONTAL);
        // A HorizontalScrollView takes a single child, so every item goes into poisLayout rather
        // than into the scroll view itself.
        scrollView.addView(this.poisLayout);
        addView(scrollView);
    }

    public void setOnMoreButtonClickListener(ItemClickListener listener) {
        this.moreListener = listener;
    }

    public void setOnPoiClickListener(ItemClickListener listener) {
        this.poiListener = listener;
    }

    public void setOnPoiDisplayListener(SelectionListener listener) {
        this.displayListener = listener;
    }

    public void setData(final TravelTripSearchResultData.HotPoiCollection collection) {
        this.poisLayout.removeAllViews();
        if (collection == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.titleView.setText(collection.title);
        // The button is hidden when moreUri is null or empty; its click listener below is still
        // set on every bind and reports the current collection with position 0.
        this.moreView.setVisibility(TextUtils.isEmpty(collection.moreUri) ? GONE : VISIBLE);
        this.moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreListener != null) {
                    moreListener.onItemClick(collection, 0);
                }
            }
        });
        List<TravelTripSearchResultData.HotPoi> pois = collection.hotPOIModel;
        // A missing POI list leaves the header visible over an empty row.
        if (pois == null) {
            return;
        }
        // Item width is 100dp and side margin 6dp, in pixels. At density 3.0 the width is 300px
        // and the image 300x225px, a 4:3 ratio from size * 3 / 4. The gap between neighbours is
        // 36px, since each side gets 18px.
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        int margin = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pois.size(); i++) {
            final TravelTripSearchResultData.HotPoi poi = pois.get(i);
            // Null entries are skipped but indices are kept, so reported positions match the
            // source list.
            if (poi == null) {
                continue;
            }
            final int position = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(imageView, new LayoutParams(size, size * 3 / 4));
            // Without an image url the ImageView keeps its size but stays blank; with one, Picasso
            // loads the image into it asynchronously.
            if (!TextUtils.isEmpty(poi.image)) {
                Picasso.with(getContext()).load(poi.image).into(imageView);
            }
            TextView nameView = new TextView(getContext());
            nameView.setText(poi.name);
            // A single line at the same fixed width keeps long names from widening the column.
            nameView.setSingleLine();
            item.addView(nameView, new LayoutParams(size, LayoutParams.WRAP_CONTENT));
            TextView priceView = new TextView(getContext());
            priceView.setText(poi.price);
            item.addView(priceView);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (poiListener != null) {
                        poiListener.onItemClick(poi, position);
                    }
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            this.poisLayout.addView(item, params);
            // One display report per bound POI, sent during setData with false as the first
            // argument.
            if (this.displayListener != null) {
                this.displayListener.onSelectionChanged(false, poi, position);
            }
        }
    }
}
