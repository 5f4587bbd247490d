/*
 * Shows a section title as one bold 18 sp TextView; its model holds an
 * IconTitleArrowView.ArrowViewData, and bind copies only its title.
 */
package com.meituan.android.travel.spotdesc.block.titletext;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.spotdesc.block.SpotDescView;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * A section title of the page, in bold.
 */
public class TitleTextItem extends SpotDescView<IconTitleArrowView.ArrowViewData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TitleTextItem(Context context) {
        super(context);
    }

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        TextView title = new TextView(getContext2());
        title.setTextSize(18);
        // The paint draws the default typeface bolder, with no bold font file needed.
        title.getPaint().setFakeBoldText(true);
        int padding = (int) (15 * getContext2().getResources().getDisplayMetrics().density);
        title.setPadding(padding, 0, padding, 0);
        return title;
    }

    @Override
    protected boolean isShown(IconTitleArrowView.ArrowViewData value) {
        // A null or empty title hides the section; a null value set by TitleTextView hides it too,
        // since isCacheable checks for null first.
        return !TextUtils.isEmpty(value.getTitle());
    }

    @Override
    protected void bind(View view, IconTitleArrowView.ArrowViewData value) {
        ((TextView) view).setText(value.getTitle());
    }
}
