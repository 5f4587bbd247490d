// Stand-in for the larger app's promotion label: shows a campaign's tag (or short tag) in its color.
package com.meituan.android.base.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class SalesPromotionView extends TextView {

    /** A campaign: its tag, short tag, color ("#rrggbb") and festival text. */
    public static class CampaignData {
        public String tag;
        public String shortTag;
        public String color;
        public String festival;
    }

    public SalesPromotionView(Context context) {
        this(context, null);
    }

    public SalesPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the campaign (hidden when there is none or it has no tag). */
    public void showSalesPromotionView(CampaignData data) {
        if (data == null || (TextUtils.isEmpty(data.tag) && TextUtils.isEmpty(data.shortTag))) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText(TextUtils.isEmpty(data.tag) ? data.shortTag : data.tag);
        if (!TextUtils.isEmpty(data.color)) {
            try {
                setTextColor(Color.parseColor(data.color));
            } catch (IllegalArgumentException e) {
                // keep the color
            }
        }
    }
}
