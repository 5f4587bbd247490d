package com.meituan.android.travel.travel.buyorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.widget.keyboard.KeyboardProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The contact person of the order: one input per field the deal asks for (requiredInfo), filled
 * from a chosen contact or the default one. The typed values are copied into the contact on
 * submit (by the form, through inputViews and their ViewHolder tags). The choose button goes to
 * the listener, which opens the contacts dialog.
 */
public class ContactModule implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final KeyboardProvider keyboardProvider;
    public OnAddListener listener;
    public List<TravelContactsData.KeyRequiredData> requiredInfo;
    public String label;
    public TravelContactsData contact;
    private Map<String, TravelContactsData.TravelContactsAttr> attrs = BuyOrderData.defaultContactsSetting();
    public List<View> inputViews;
    private ViewGroup inputGroup;

    public ContactModule(Context context, KeyboardProvider keyboardProvider) {
        this.context = context;
        this.keyboardProvider = keyboardProvider;
    }

    public interface OnAddListener {
        void onAdd();
    }

    /**
     * What the form reads back from one input: the contact's entry it fills and, for a field
     * described by a dictionary (such as an id of some type), the dictionary key it is stored
     * under.
     */
    public static class ViewHolder {
        public TravelContactsData.KeyDataStrData keyData;
        public EditText input;
        public String key;
    }

    public void setContact(TravelContactsData contact, Map<String, TravelContactsData.TravelContactsAttr> setting) {
        this.contact = contact;
        if (setting != null) {
            this.attrs = setting;
        }
        bindInputs();
    }

    /**
     * The contacts dialog chose: the first one becomes the contact.
     */
    public void setSelectedContacts(List<TravelContactsData> contacts) {
        if (!CollectionUtils2.isEmpty(contacts)) {
            setContact(contacts.get(0), null);
        }
    }

    public View createView(ViewGroup parent) {
        if (CollectionUtils2.isEmpty(requiredInfo)) {
            inputGroup = null;
            return null;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__buy_order_contact_module, parent, false);
        ((TextView) view.findViewById(R.id.label)).setText(!TextUtils.isEmpty(label) ? label : context.getString(R.string.trip_travel__travel_buy_order_ticket_person_title));
        view.findViewById(R.id.add).setOnClickListener(this);
        inputGroup = (ViewGroup) view.findViewById(R.id.inputs);
        bindInputs();
        return view;
    }

    /**
     * One input row per field that is not itself a dictionary of another field.
     */
    private void bindInputs() {
        if (inputGroup == null) {
            return;
        }
        if (contact == null) {
            contact = new TravelContactsData();
        }
        if (contact.visitorAttr == null) {
            contact.visitorAttr = new ArrayList<>();
        }
        inputGroup.removeAllViews();
        inputViews = new ArrayList<>();
        for (TravelContactsData.KeyRequiredData required : requiredInfo) {
            if (required == null || !TextUtils.isEmpty(required.refKey)) {
                continue;
            }
            TravelContactsData.KeyDataStrData keyData = contact.getKeyDataStrDataByKey(required.key);
            if (keyData == null) {
                keyData = BuyOrderData.newKeyData(required.key, null);
                contact.visitorAttr.add(keyData);
            }
            View row = LayoutInflater.from(inputGroup.getContext()).inflate(R.layout.trip_travel__buy_order_contact_input_item, inputGroup, false);
            ViewHolder holder = new ViewHolder();
            holder.keyData = keyData;
            holder.input = (EditText) row.findViewById(R.id.input);
            holder.key = required.key;
            String value = keyData.dataStr;
            if (!keyData.isNormalData(requiredInfo)) {
                TravelContactsData.KeyRequiredData dictionary = TravelContactsData.getRefKeyRequiredDataByKey(required.key, requiredInfo);
                if (dictionary != null && !CollectionUtils2.isEmpty(dictionary.dictionary)) {
                    holder.key = dictionary.dictionary.keySet().iterator().next();
                }
                value = keyData.dataStrMap != null ? keyData.dataStrMap.get(holder.key) : null;
            }
            TravelContactsData.TravelContactsAttr attr = attrs != null ? attrs.get(required.key) : null;
            ((TextView) row.findViewById(R.id.label)).setText(attr != null ? attr.label : required.key);
            holder.input.setHint(attr != null ? attr.placeholder : null);
            holder.input.setText(value);
            if (keyboardProvider != null) {
                keyboardProvider.attachEditText(holder.input);
            }
            row.setTag(holder);
            inputViews.add(row);
            inputGroup.addView(row);
        }
    }

    @Override
    public void onClick(View clicked) {
        if (listener != null) {
            listener.onAdd();
        }
    }

    /**
     * The message for the first field missing or wrong, else null.
     */
    public String checkInput() {
        if (CollectionUtils2.isEmpty(requiredInfo)) {
            return null;
        }
        TravelContactsData checked = contact != null ? contact : new TravelContactsData();
        return checked.getUnCompleteItemDataToast(context, requiredInfo, attrs);
    }

    public boolean hasData() {
        return !CollectionUtils2.isEmpty(requiredInfo) && contact != null;
    }
}
