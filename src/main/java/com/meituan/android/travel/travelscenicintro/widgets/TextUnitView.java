/*
 * Builds a unit body as a vertical stack of DescTextView rows, one for each non-null DescData in
 * the list given as body data, with header and footer left to NormalUnitView.
 */
package com.meituan.android.travel.travelscenicintro.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.travelscenicintro.data.DescData;
import com.meituan.android.travel.travelscenicintro.utils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TextUnitView extends NormalUnitView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final View createBodyView(Object bodyData) {
        if (PatchProxy.isSupport(new Object[]{bodyData}, this, changeQuickRedirect, false, "49c86fd2d1957bdeed412f9241f21387", 4611686018427387904L, new Class[]{List.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bodyData}, this, changeQuickRedirect, false, "49c86fd2d1957bdeed412f9241f21387", new Class[]{List.class}, View.class);
        }
        View bodyView = null;
        // Body data must be a List of DescData; a non-list throws ClassCastException here, and
        // null or an empty list, as judged by ListUtils.isEmpty, yields a null body that UnitView
        // leaves out.
        List<DescData> data = (List<DescData>) bodyData;
        if (!ListUtils.isEmpty(data)) {
            Context context = getContext();
            LinearLayout bodyContainer = new LinearLayout(context);
            bodyContainer.setOrientation(LinearLayout.VERTICAL);
            int size = data.size();
            DescData desc;
            DescTextView descView;
            LinearLayout.LayoutParams params;
            // Spacing is keyed on the list index, not on how many rows were added: for [null, b,
            // c] the null is skipped, yet b at index 1 still gets a top margin, as does c. A list
            // holding only nulls returns an empty padded container rather than null.
            for (int i = 0; i < size; i++) {
                desc = data.get(i);
                if (desc != null) {
                    descView = new DescTextView(context);
                    descView.setData(desc);
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // every entry after the first is spaced from the one above
                    if (i > 0) {
                        params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.trip_travel__scenic_intro_text_unit_margin);
                    }
                    bodyContainer.addView(descView, params);
                }
            }
            // The same unit margin is applied on all four sides of the stack.
            int dp10 = getResources().getDimensionPixelSize(R.dimen.trip_travel__scenic_intro_unit_margin);
            bodyContainer.setPadding(dp10, dp10, dp10, dp10);
            bodyView = bodyContainer;
        }
        return bodyView;
    }

    public TextUnitView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "385dc0e58370003b5cbfa3c422d74d5b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "385dc0e58370003b5cbfa3c422d74d5b", new Class[]{Context.class}, Void.TYPE);
        }
    }
}
