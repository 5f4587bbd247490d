package com.meituan.android.travel.contacts.viewnew;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.android.travel.contacts.bean.TravelContactsStyle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Handles a tap on the card type list. It turns the chosen label back into its key and reports
 * that key.
 */
public final class TravelContactsCellView$8 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsCellView cellView;
    public final String[] cardTypes;

    public TravelContactsCellView$8(TravelContactsCellView travelContactsCellView, String[] strArr) {
        this.cellView = travelContactsCellView;
        this.cardTypes = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "385c53e6fa426e6b7dc37b926400943b", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "385c53e6fa426e6b7dc37b926400943b", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        String str = null;
        // An out-of-range index skips the callback, but the dialog is still dismissed.
        if (i >= 0 && i < this.cardTypes.length) {
            String value;
            String str2 = this.cardTypes[i];
            TravelContactsStyle style = TravelContactsCellView.getDataSource(this.cellView).getStyle();
            // A missing style or an empty label sends null to onCardTypeChanged.
            if (!(style == null || TextUtils.isEmpty(str2))) {
                // Map the selected label back to its card type key.
                for (Map.Entry<String, String> entry : style.cardRequiredMap.entrySet()) {
                    // The loop does not stop at the first match. With duplicate labels the last
                    // matching key wins, and if nothing matches the result stays null.
                    if (entry != null) {
                        if (str2.equals(entry.getValue())) {
                            value = entry.getKey();
                        } else {
                            value = str;
                        }
                        str = value;
                    }
                }
            }
            TravelContactsCellView.getListener(this.cellView).onCardTypeChanged(str);
        }
        // The dialog is dismissed on every path.
        dialogInterface.dismiss();
    }
}
