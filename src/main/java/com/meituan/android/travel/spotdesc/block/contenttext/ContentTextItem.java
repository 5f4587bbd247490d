/*
 * Shows the description body as one TextView made in createView and filled by bind; isShown skips
 * the block when descContent is null or empty.
 */
package com.meituan.android.travel.spotdesc.block.contenttext;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.spotdesc.block.SpotDescView;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotOtherData;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The text of the spot's description.
 */
public class ContentTextItem extends SpotDescView<TravelSpotOtherData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ContentTextItem(Context context) {
        super(context);
    }

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        TextView content = new TextView(getContext2());
        content.setTextSize(15);
        // A 1.3 line-height multiplier with no fixed extra, so 15 sp text gets lines roughly 30%
        // taller.
        content.setLineSpacing(0, 1.3f);
        // 15 dp of horizontal padding only, e.g. 45 px at density 3.0; top and bottom stay 0.
        int padding = (int) (15 * getContext2().getResources().getDisplayMetrics().density);
        content.setPadding(padding, 0, padding, 0);
        return content;
    }

    @Override
    protected boolean isShown(TravelSpotOtherData value) {
        return !TextUtils.isEmpty(value.descContent);
    }

    @Override
    protected void bind(View view, TravelSpotOtherData value) {
        ((TextView) view).setText(value.descContent);
    }
}
