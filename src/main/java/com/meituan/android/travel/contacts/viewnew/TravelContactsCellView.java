package com.meituan.android.travel.contacts.viewnew;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.bean.TravelContactsStyle;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A FrameLayout holding one contact field row that forwards its events to a ContactCellListener.
 * The handlers read data and listener without null checks, so both must be set before any of them
 * runs.
 */
public class TravelContactsCellView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface ContactCellData {
        int getIndex();
        String getFieldKey();
        String getFieldSubtype();
        boolean isPhoneBookEnabled();
        boolean isEditable();
        boolean isRequired();
        TravelContactsStyle getStyle();
        void setSelection(int i, int i2);
        int getSelectionStart();
        int getSelectionEnd();
    }

    public interface ContactCellListener {
        void onCardTypeChanged(String str);
        void onFieldSelected(String str);
        void onFieldTextChanged(String str, String str2);
        void onFieldFocusChanged(String str, View view, boolean z);
    }

    ContactCellData data;
    ContactCellListener listener;

    public static void showCardTypeDialog(TravelContactsCellView travelContactsCellView) {
        // When a Robust patch supports this method, the call goes to the patch and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[0], travelContactsCellView, changeQuickRedirect, false, "65536ef92a005baebc25bd44aa9b5fe2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], travelContactsCellView, changeQuickRedirect, false, "65536ef92a005baebc25bd44aa9b5fe2", new Class[0], Void.TYPE);
            return;
        }
        final String[] cardRequiredLabelArray = travelContactsCellView.getCardRequiredLabelArray();
        // A missing style, a missing cardRequiredMap or an empty map yields no labels, and then no
        // dialog is shown.
        if (CollectionUtils2.isEmpty(cardRequiredLabelArray)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(travelContactsCellView.getContext());
        builder.setTitle(travelContactsCellView.getContext().getResources().getString(R.string.trip_travel__buy_order_card_type_select));
        builder.setCancelable(true);
        // Labels keep the map's iteration order. The click handler maps the chosen label back to
        // its key by value.
        builder.setItems(cardRequiredLabelArray, new TravelContactsCellView$8(travelContactsCellView, cardRequiredLabelArray));
        AlertDialog create = builder.create();
        create.setCanceledOnTouchOutside(true);
        create.show();
    }

    /**
     * The listener classes call these to reach the cell's current listener and data.
     */
    public static ContactCellListener getListener(TravelContactsCellView travelContactsCellView) {
        return travelContactsCellView.listener;
    }

    public static ContactCellData getDataSource(TravelContactsCellView travelContactsCellView) {
        return travelContactsCellView.data;
    }

    public TravelContactsCellView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "522e3213013ee1384000dc7f7844b325", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "522e3213013ee1384000dc7f7844b325", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelContactsCellView(Context context, AttributeSet attributeSet) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "4df04178235c636664bc8296ef3cb743", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "4df04178235c636664bc8296ef3cb743", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // With attachToRoot set to true, the inflated layout is added as a child of this view.
        LayoutInflater.from(context).inflate(R.layout.trip_travel__view_buy_ticket_combine_contacts_cell_new, this, true);
    }

    /**
     * Returns null when style or cardRequiredMap is missing. The array has one slot per map entry,
     * filled in iteration order. For example, {"A":"Label A","B":"Label B"} gives ["Label
     * A","Label B"]. Duplicate labels are kept as they are.
     */
    private String[] getCardRequiredLabelArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0a7619711495f37fd0a12fcc611f483", 4611686018427387904L, new Class[0], String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0a7619711495f37fd0a12fcc611f483", new Class[0], String[].class);
        } else if (this.data.getStyle() == null || this.data.getStyle().cardRequiredMap == null) {
            return null;
        } else {
            Set<Map.Entry<String, String>> entrySet = this.data.getStyle().cardRequiredMap.entrySet();
            Iterator it = entrySet.iterator();
            String[] strArr2 = new String[entrySet.size()];
            int i = 0;
            while (it.hasNext()) {
                strArr2[i] = (String) ((Map.Entry) it.next()).getValue();
                i++;
            }
            return strArr2;
        }
    }
}
