/*
 * Builds the official service block as a vertical layout of two text rows and fills them from
 * TravelSpotOtherData once SpotDescView hands it a value. isShown gates the whole block on one
 * module flag, while bind applies a separate visibility flag to each row.
 */
package com.meituan.android.travel.spotdesc.block.Official;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.spotdesc.block.SpotDescView;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotOtherData;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The spot's official service line: a title and the phone number, which a tap dials.
 */
public class OfficialModel extends SpotDescView<TravelSpotOtherData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OfficialModel(Context context) {
        super(context);
    }

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(getContext2());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 15 dp turned into pixels and truncated to int, e.g. 30 px on every side at density 2.0.
        int padding = (int) (15 * getContext2().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new TextView(getContext2()));
        layout.addView(new TextView(getContext2()));
        return layout;
    }

    @Override
    protected boolean isShown(TravelSpotOtherData value) {
        // The flag is compared with View.VISIBLE (0), so it is read as an Android visibility
        // constant; any other value hides the block.
        return value.getDisPlayOfficialModule() == View.VISIBLE;
    }

    @Override
    protected void bind(View view, final TravelSpotOtherData value) {
        ViewGroup layout = (ViewGroup) view;
        TextView title = (TextView) layout.getChildAt(0);
        // bind depends on the child order from createView: index 0 is the title, index 1 the
        // phone.
        title.setVisibility(value.getDisplayOfficialTitle());
        title.setText(value.officialTitle());
        TextView phone = (TextView) layout.getChildAt(1);
        phone.setVisibility(value.getDisplayOfficialPhone());
        phone.setText(value.officialPhone());
        // A null number sets a null listener, which clears one left from an earlier bind;
        // otherwise the listener reads officialPhone() again at tap time.
        layout.setOnClickListener(value.officialPhone() == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                v.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value.officialPhone())));
            }
        });
    }
}
