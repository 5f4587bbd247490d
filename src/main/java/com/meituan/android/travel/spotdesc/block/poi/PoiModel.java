/*
 * Renders the places as a vertical LinearLayout rebuilt on every bind: each PoiAttribute becomes a
 * row with an 80x60 dp picture and a weighted column of three texts made by the text helper.
 * Visibility, line limits and ellipsizing come from the attribute, and a row with a uri opens it
 * in this app on tap.
 */
package com.meituan.android.travel.spotdesc.block.poi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.spotdesc.block.SpotDescView;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotPoiData;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The rows of the spot's places: picture, name, score and price; a tap opens the row's uri.
 */
public class PoiModel extends SpotDescView<TravelSpotPoiData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String cityId;

    public PoiModel(Context context, String cityId) {
        super(context);
        this.cityId = cityId;
    }

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        LinearLayout list = new LinearLayout(getContext2());
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    @Override
    protected boolean isShown(TravelSpotPoiData value) {
        return value.getDisplayPoiModule() == View.VISIBLE;
    }

    @Override
    protected void bind(View view, TravelSpotPoiData value) {
        LinearLayout list = (LinearLayout) view;
        // Clears rows from an earlier bind, so a new value does not append duplicates; an empty
        // list leaves the layout empty.
        list.removeAllViews();
        float density = getContext2().getResources().getDisplayMetrics().density;
        for (final PoiBlock.PoiAttribute attribute : value.getPoiItemAttribute()) {
            LinearLayout row = new LinearLayout(getContext2());
            row.setPadding((int) (15 * density), (int) (8 * density), (int) (15 * density), (int) (8 * density));
            ImageView icon = new ImageView(getContext2());
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Without an icon URI no load starts; the ImageView stays blank but keeps its 80x60 dp
            // space.
            if (!TextUtils.isEmpty(attribute.iconUri)) {
                PicassoSingleton.getInstance().load(attribute.iconUri).into(icon);
            }
            row.addView(icon, new LinearLayout.LayoutParams((int) (80 * density), (int) (60 * density)));
            LinearLayout texts = new LinearLayout(getContext2());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding((int) (10 * density), 0, 0, 0);
            texts.addView(text(attribute.poiTitle, attribute.displayPoiTitleModule, attribute.titleMaxLine, attribute.titleTextEnd));
            texts.addView(text(attribute.reviewScoreText, attribute.displayShopScoreModule, attribute.scoreMaxLine, attribute.scoreTextEnd));
            // Price row: with the suffix flag the price goes into the format resource followed by
            // a fixed suffix, otherwise the raw price shows; it is capped at one line ending in an
            // ellipsis.
            texts.addView(text(attribute.tripPriceSuffixVisible ? getContext2().getString(R.string.trip_travel__price_format, attribute.price) + "起" : attribute.price, attribute.tripPriceDisplayModule, 1, TextUtils.TruncateAt.END));
            // Width 0 with weight 1 gives the text column all the width left after the icon.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (!TextUtils.isEmpty(attribute.uri)) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(attribute.uri));
                        // Setting the package limits resolution to this app's activities; if none
                        // matches, startActivity throws ActivityNotFoundException.
                        intent.setPackage(v.getContext().getPackageName());
                        v.getContext().startActivity(intent);
                    }
                });
            }
            list.addView(row);
        }
    }

    private TextView text(String text, int visibility, int maxLines, TextUtils.TruncateAt end) {
        TextView view = new TextView(getContext2());
        view.setText(text);
        view.setVisibility(visibility);
        // maxLines of 0 or less becomes 1, e.g. 0 gives 1 while 3 stays 3.
        view.setMaxLines(Math.max(maxLines, 1));
        view.setEllipsize(end);
        return view;
    }
}
