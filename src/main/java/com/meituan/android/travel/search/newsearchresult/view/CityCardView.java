/*
 * Shows one city result as a card: the one- and two-argument constructors delegate to the
 * three-argument one, which inflates the card layout into this FrameLayout and caches its child
 * views, and setData then fills those views from a City. Each setData call sets the weather and
 * icon visibility both ways and clears the label row first, so a card can be bound again to
 * another city without stale content. The cover, icon and label images all go through
 * CollectionUtils2.loadImage, with sizes given as dp2px results.
 */
package com.meituan.android.travel.search.newsearchresult.view;

import android.content.Context;
import com.meituan.android.travel.utils.CollectionUtils2;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultData;
import com.meituan.android.travel.utils.ImageUrlUtils2.ImageUrlBuilder;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CityCardView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView cityImage;
    private TextView cityName;
    private TextView cityWeather;
    private ImageView iconImage;
    private LinearLayout labelsLayout;

    public CityCardView(@NonNull Context context) {
        this(context, null);
        // this(...) has to be the first statement, so the card is already fully inflated before
        // this check runs; only the three-argument constructor can skip setup by returning early.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9e04e6a5bcb72e94928a96bed5c01d60", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9e04e6a5bcb72e94928a96bed5c01d60", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CityCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6ef06e8a8ab83f3e7faa81aafe17c231", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6ef06e8a8ab83f3e7faa81aafe17c231", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public CityCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "0e0b487ce233ece4ed7e2fd0f1fbe039", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "0e0b487ce233ece4ed7e2fd0f1fbe039", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated layout as a child of the card, which the
        // findViewById lookups below rely on.
        inflate(context, R.layout.trip_travel__search_result_city_card_view, this);
        this.cityImage = (ImageView) findViewById(R.id.imageCity);
        this.cityName = (TextView) findViewById(R.id.textCityName);
        this.cityWeather = (TextView) findViewById(R.id.textCityWeather);
        this.iconImage = (ImageView) findViewById(R.id.imageIcon);
        this.labelsLayout = (LinearLayout) findViewById(R.id.linearLabels);
    }

    public void setData(@NonNull TravelTripSearchResultData.City city) {
        int minCount;
        if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, "7b39b4d29a446e22c5386de8efca2a75", 4611686018427387904L, new Class[]{TravelTripSearchResultData.City.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, "7b39b4d29a446e22c5386de8efca2a75", new Class[]{TravelTripSearchResultData.City.class}, Void.TYPE);
            return;
        }
        // Only the height is set on the URL builder, dp2px(120); the width is left unset.
        ImageUrlBuilder builder = new ImageUrlBuilder(city.frontImg);
        builder.height = CollectionUtils2.dp2px(120);
        String url = builder.buildUrl();
        CollectionUtils2.loadImage(getContext(), url, 2, this.cityImage, R.drawable.bg_loading_poi_list);
        this.cityName.setText(city.title);
        // An empty or null subtitle hides the weather line as GONE, so it takes no space.
        if (TextUtils.isEmpty(city.subTitles)) {
            this.cityWeather.setVisibility(View.GONE);
        } else {
            this.cityWeather.setVisibility(View.VISIBLE);
            this.cityWeather.setText(city.subTitles);
        }
        // The icon follows the same empty-means-GONE rule as the weather line; when present it is
        // requested as a square whose side is dp2px(10).
        if (TextUtils.isEmpty(city.icon)) {
            this.iconImage.setVisibility(View.GONE);
        } else {
            this.iconImage.setVisibility(View.VISIBLE);
            int height = CollectionUtils2.dp2px(10);
            ImageUrlBuilder iconBuilder = new ImageUrlBuilder(city.icon);
            iconBuilder.width = height;
            iconBuilder.height = height;
            String iconUrl = iconBuilder.buildUrl();
            CollectionUtils2.loadImage(getContext(), iconUrl, this.iconImage);
        }
        // The name is asked to lay out again after its text and the icon's visibility have both
        // changed in this call.
        this.cityName.requestLayout();
        // Labels from an earlier bind are removed first; without this each setData call would
        // append more rows.
        this.labelsLayout.removeAllViews();
        // A null contentModels list counts as empty, so no labels are added.
        if (city.contentModels == null) {
            minCount = 0;
        } else {
            minCount = city.contentModels.size();
        }
        // At most two labels are shown on the card
        for (int it = 0; it < Math.min(2, minCount); it++) {
            // attachToRoot is false so the row gets layout params from labelsLayout without being
            // added yet; addView below adds it once its views are filled.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__search_result_city_label, this.labelsLayout, false);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.labelIcon);
            TextView tv = (TextView) inflate.findViewById(R.id.textLabel);
            // Entries are read by index from the start of the list; with five models only indices
            // 0 and 1 are used, with one model only index 0.
            TravelTripSearchResultData.CityTag tag = city.contentModels.get(it);
            CollectionUtils2.loadImage(getContext(), tag.icon, imageView);
            // The label reads title, a full-width colon, then content, e.g. title "Weather" and
            // content "Sunny" give "Weather：Sunny"; a null part shows as the text null.
            tv.setText(tag.title + "：" + tag.content);
            this.labelsLayout.addView(inflate);
        }
    }
}
