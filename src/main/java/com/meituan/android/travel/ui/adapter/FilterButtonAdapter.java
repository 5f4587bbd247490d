/*
 * Grid adapter for filter buttons, where each item is a map entry whose value is the button label.
 * Each button is inflated from a layout with its label as text. The space it takes in the scaled
 * grid is picked from the measured width of the label's widest line, so getSpace and getView read
 * the same label through getLabel.
 */
package com.meituan.android.travel.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.base.ui.widget.ScaleGridLayoutAdapter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.HotWordUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public final class FilterButtonAdapter extends ScaleGridLayoutAdapter<Map.Entry<String, String>>
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public FilterButtonAdapter(final Context context, final List<Map.Entry<String, String>> list) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[] { context, list }, (Object)this, FilterButtonAdapter.changeQuickRedirect, false, "f43680e9dbf0437f75839d7f4dac14ca", 6917529027641081856L, new Class[] { Context.class, List.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context, list }, (Object)this, FilterButtonAdapter.changeQuickRedirect, false, "f43680e9dbf0437f75839d7f4dac14ca", new Class[] { Context.class, List.class }, Void.TYPE);
        }
    }

    public final String getLabel(final int n) {
        if (PatchProxy.isSupport(new Object[] { n }, (Object)this, FilterButtonAdapter.changeQuickRedirect, false, "74cccc40a09f216f3d6209d51353aa37", 4611686018427387904L, new Class[] { Integer.TYPE }, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[] { n }, (Object)this, FilterButtonAdapter.changeQuickRedirect, false, "74cccc40a09f216f3d6209d51353aa37", new Class[] { Integer.TYPE }, String.class);
        }
        // Only the entry's value is shown; the key is not read here, and positions must be within
        // the size of resource.
        return this.resource.get(n).getValue();
    }

    public final int getSpace(final int n) {
        if (PatchProxy.isSupport(new Object[] { n }, (Object)this, FilterButtonAdapter.changeQuickRedirect, false, "24be23a36fac4650edb7cbf5d18c6a80", 4611686018427387904L, new Class[] { Integer.TYPE }, Integer.TYPE)) {
            return (int)PatchProxy.accessDispatch(new Object[] { n }, (Object)this, FilterButtonAdapter.changeQuickRedirect, false, "24be23a36fac4650edb7cbf5d18c6a80", new Class[] { Integer.TYPE }, Integer.TYPE);
        }
        // Space depends only on the label text, so two positions with equal labels take equal
        // space.
        return this.getSpanCount(this.getLabel(n));
    }

    public final View getView(final int n) {
        if (PatchProxy.isSupport(new Object[] { n }, (Object)this, FilterButtonAdapter.changeQuickRedirect, false, "52a992ec89af3a512bdb606ea7211773", 4611686018427387904L, new Class[] { Integer.TYPE }, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[] { n }, (Object)this, FilterButtonAdapter.changeQuickRedirect, false, "52a992ec89af3a512bdb606ea7211773", new Class[] { Integer.TYPE }, View.class);
        }
        // A fresh view is inflated on every call with no parent, since this getView takes no view
        // to reuse.
        final View inflate = this.inflater.inflate(R.layout.trip_travel__listitem_filter_button, null);
        final TextView textView = (TextView)inflate.findViewById(R.id.button);
        // A null label leaves the layout's default text on the button.
        if (this.getLabel(n) != null) {
            textView.setText((CharSequence)this.getLabel(n));
        }
        return inflate;
    }

    // Grid space for a label, chosen from the width of its widest line.
    private int getSpanCount(final String s) {
        if (PatchProxy.isSupport(new Object[] { s }, (Object)this, FilterButtonAdapter.changeQuickRedirect, false, "d9dfb74a980bb97ee29e415f2b025da2", 4611686018427387904L, new Class[] { String.class }, Integer.TYPE)) {
            return (int)PatchProxy.accessDispatch(new Object[] { s }, (Object)this, FilterButtonAdapter.changeQuickRedirect, false, "d9dfb74a980bb97ee29e415f2b025da2", new Class[] { String.class }, Integer.TYPE);
        }
        // Stays 0 for a null or empty label, which is then returned as a span of 0.
        int n = 0;
        if (!TextUtils.isEmpty((CharSequence)s)) {
            // Lines are split on newline and trimmed before measuring with
            // HotWordUtils.getStringWidth, and the widest one wins; for example, widths 8 and 14
            // give 14, hence a span of 4.
            for (final String s2 : s.split("\n")) {
                final int stringWidth = HotWordUtils.getStringWidth(s2.trim());
                if (stringWidth > n) {
                    n = stringWidth;
                }
            }
            // The tiers give widths over 22 → 12, 18–22 → 6, 12–17 → 4, and up to 11 → 3. For
            // example, a width of 20 gives 6 and a width of 25 gives 12, a full row of the grid.
            if (n > 22) {
                return 12;
            }
            if (n > 17) {
                return 6;
            }
            if (n > 11) {
                return 4;
            }
            // Any non-empty label gets at least 3, even one whose lines all measure 0.
            return 3;
        }
        return n;
    }
}
