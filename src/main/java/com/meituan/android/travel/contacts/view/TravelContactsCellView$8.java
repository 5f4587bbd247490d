package com.meituan.android.travel.contacts.view;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.android.travel.contacts.bean.TravelContactsStyle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class TravelContactsCellView$8 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsCellView cellView;
    public final String[] items;

    public TravelContactsCellView$8(TravelContactsCellView cellView, String[] strArr) {
        this.cellView = cellView;
        this.items = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "44b9243731465d7457ed29c8d6abeaef", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "44b9243731465d7457ed29c8d6abeaef", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        String str = null;
        // An index outside the shown labels skips the callback, and the dialog is still dismissed.
        if (i >= 0 && i < this.items.length) {
            String str2 = this.items[i];
            TravelContactsStyle style = TravelContactsCellView.getDataSource(this.cellView).getStyle();
            // Map the chosen label back to its card type key.
            if (style != null && !TextUtils.isEmpty(str2)) {
                // There is no break, so with duplicate labels the last match in iteration order
                // wins. For example, with {A→"ID", B→"ID"}, choosing "ID" yields B.
                for (Map.Entry<String, String> entry : style.cardRequiredMap.entrySet()) {
                    if (entry != null) {
                        str = str2.equals(entry.getValue()) ? entry.getKey() : str;
                    }
                }
            }
            // Receives null when the label is empty, the style is null, or no entry matches.
            // Listeners must accept a null card type.
            TravelContactsCellView.getListener(this.cellView).onCardTypeSelected(str);
        }
        // Dismissed on every path, including an out-of-range index.
        dialogInterface.dismiss();
    }
}
