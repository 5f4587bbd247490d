/*
 * Shows a titled block of formatted text. setInfo puts a single styled TextView into the base
 * class's scroll body on first use and reuses it afterwards. It sets the title, fills the text
 * with the content passed through TravelDealInfoUtils.formatTerms, and hides the content when
 * given null. Callers supply data by implementing the small TextInfo interface.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.travel.buy.ticket.utils.TravelDealInfoUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextInfoPopup extends BasePopup<TextInfoPopup.TextInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView textView;
    private TextInfo info;

    public TextInfoPopup(Context context) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "51e7943fc6668b120606224fd236c6ab", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "51e7943fc6668b120606224fd236c6ab", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Skips all work when context2 is missing or when the same TextInfo instance is passed again,
     * compared by reference.
     */
    public final void setInfo(TextInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "028ad7022f54955cfc2074859faa163d", 4611686018427387904L, new Class[]{TextInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "028ad7022f54955cfc2074859faa163d", new Class[]{TextInfo.class}, Void.TYPE);
        } else if (context2 != null && this.info != info) {
            // Created once; clearing scrollView first keeps the ScrollView at its single allowed
            // child.
            if (textView == null) {
                textView = new TextView(context2);
                scrollView.removeAllViews();
                scrollView.addView(textView);
            }
            // Styling is reapplied on every accepted call: 15 sp text, 1.5 times line spacing, and
            // 15 dp side padding with no vertical padding.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            textView.setTextColor(Color.parseColor("#FF202325"));
            int padding = DisplayUtils.dp2px(context2, 15.0f);
            textView.setPadding(padding, 0, padding, 0);
            textView.setLineSpacing(0.0f, 1.5f);
            this.info = info;
            if (info != null) {
                titleView.setText(info.getTitle());
                textView.setText(TravelDealInfoUtils.formatTerms(textView, info.getContent(),false));
                contentView2.setVisibility(View.VISIBLE);
            } else {
                // Null info hides the whole content while keeping the previous text in the view.
                contentView2.setVisibility(View.GONE);
            }
        }
    }

    public interface TextInfo {

        String getTitle();

        String getContent();
    }
}
