package com.meituan.android.travel.contacts.view;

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

public class TravelContactsCellView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Neither field is null-checked by the listener classes or by getCardRequiredLabelArray. Both
     * must be set before the cell can receive clicks, focus, text or editor actions.
     */
    DataSource dataSource;
    Listener listener;

    // Lets the user pick one of the card types offered by the style.
    public static void showCardTypeDialog(TravelContactsCellView travelContactsCellView) {
        if (PatchProxy.isSupport(new Object[0], travelContactsCellView, changeQuickRedirect, false, "f401cf1b0840bbf5539a98f29df6e47c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], travelContactsCellView, changeQuickRedirect, false, "f401cf1b0840bbf5539a98f29df6e47c", new Class[0], Void.TYPE);
            return;
        }
        String[] cardRequiredLabelArray = travelContactsCellView.getCardRequiredLabelArray();
        // A null or empty label array shows nothing: no dialog and no callback.
        if (!CollectionUtils2.isEmpty(cardRequiredLabelArray)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(travelContactsCellView.getContext());
            builder.setTitle(travelContactsCellView.getContext().getResources().getString(R.string.trip_travel__buy_order_card_type_select));
            builder.setCancelable(true);
            // The same array serves as the dialog items and as the click handler's lookup table,
            // so a clicked index always points at the label that was shown.
            builder.setItems(cardRequiredLabelArray, new TravelContactsCellView$8(travelContactsCellView, cardRequiredLabelArray));
            AlertDialog create = builder.create();
            // Cancelling, whether by back or by an outside touch, never reaches the click handler,
            // so onCardTypeSelected is not called.
            create.setCanceledOnTouchOutside(true);
            create.show();
        }
    }

    /**
     * Accessor used by the separate listener classes to reach the cell's listener.
     */
    public static Listener getListener(TravelContactsCellView travelContactsCellView) {
        return travelContactsCellView.listener;
    }

    /**
     * Accessor used by the separate listener classes to reach the cell's data source.
     */
    public static DataSource getDataSource(TravelContactsCellView travelContactsCellView) {
        return travelContactsCellView.dataSource;
    }

    // Labels of the accepted card types, or null when the style defines none.
    private String[] getCardRequiredLabelArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95b63e15898bb27479a9b443ba1a48d5", 4611686018427387904L, new Class[0], String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95b63e15898bb27479a9b443ba1a48d5", new Class[0], String[].class);
        }
        if (this.dataSource.getStyle() == null || this.dataSource.getStyle().cardRequiredMap == null) {
            return null;
        }
        Set<Map.Entry<String, String>> entrySet = this.dataSource.getStyle().cardRequiredMap.entrySet();
        int i = 0;
        Iterator<Map.Entry<String, String>> it = entrySet.iterator();
        // Sized to the entry count and filled in the map's iteration order. An empty map gives an
        // empty array, which the dialog code treats as nothing to show.
        String[] strArr = new String[entrySet.size()];
        while (it.hasNext()) {
            strArr[i] = it.next().getValue();
            i++;
        }
        return strArr;
    }

    public interface DataSource {
        int getInputType();

        int getMaxLength();

        int getMinLength();

        String getKey();

        TravelContactsStyle getStyle();

        boolean isEnabled();

        boolean isRequired();

        void setInputRange(int i, int i2);
    }

    public interface Listener {
        void onCardTypeSelected(String str);

        void onFocusChanged(String str, View view, boolean z);

        void onSelectClick(String str);

        void onValueChanged(String str, String str2);
    }

    public TravelContactsCellView(Context context) {
        // Chains to the two-argument constructor, so the layout is already inflated before the
        // patch check below runs.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6305db6d92c0dd3633438682235c7238", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6305db6d92c0dd3633438682235c7238", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelContactsCellView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "6ec55839133551e559fc2a8485b197f9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "6ec55839133551e559fc2a8485b197f9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            // Attaches the inflated children directly to this FrameLayout. The listener classes
            // find R.id.value through this view, so that id must stay in this layout.
            LayoutInflater.from(context).inflate(R.layout.trip_travel__view_buy_ticket_combine_contacts_cell, this, true);
        }
    }
}
