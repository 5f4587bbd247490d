package com.meituan.android.travel.travel.buyorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The travellers of the order, chosen from the user's contacts. At most one per person counted
 * (adults and children); at least minCount once the deal asks for travellers (requiredInfo). The
 * add button goes to the listener, which opens the contacts dialog.
 */
public class VisitorModule implements Observer, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    public OnAddListener listener;
    /**
     * The traveller fields the deal asks for; null or empty when it asks for none.
     */
    public List<TravelContactsData.KeyRequiredData> requiredInfo;
    public int minCount;
    public int maxCount;
    public String label;
    public List<TravelContactsData> selectedVisitors;
    private View view;

    public VisitorModule(Context context) {
        this.context = context;
    }

    public interface OnAddListener {
        void onAdd();
    }

    /**
     * Keeps the chosen travellers, the first maxCount of them when there is a limit.
     */
    public void setSelectedVisitors(List<TravelContactsData> visitors) {
        selectedVisitors = visitors == null ? null : new ArrayList<>(visitors);
        trim();
        refreshView();
    }

    private void trim() {
        if (selectedVisitors != null && maxCount > 0 && selectedVisitors.size() > maxCount) {
            selectedVisitors = new ArrayList<>(selectedVisitors.subList(0, maxCount));
        }
    }

    public View createView(ViewGroup parent) {
        if (CollectionUtils2.isEmpty(requiredInfo)) {
            view = null;
            return null;
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__buy_order_visitor_module, parent, false);
        ((TextView) view.findViewById(R.id.label)).setText(!TextUtils.isEmpty(label) ? label : context.getString(R.string.trip_travel__travel_buy_order_visitor_title));
        view.findViewById(R.id.add).setOnClickListener(this);
        refreshView();
        return view;
    }

    private void refreshView() {
        if (view == null) {
            return;
        }
        int selected = selectedVisitors == null ? 0 : selectedVisitors.size();
        TextView tipView = (TextView) view.findViewById(R.id.tip);
        int needed = Math.max(maxCount, minCount) - selected;
        tipView.setText(needed > 0 ? context.getString(R.string.trip_travel__buy_order_visitor_title_tips4, String.valueOf(needed)) : null);
        ViewGroup listView = (ViewGroup) view.findViewById(R.id.visitors);
        listView.removeAllViews();
        if (selectedVisitors != null) {
            for (TravelContactsData visitor : selectedVisitors) {
                TextView row = (TextView) LayoutInflater.from(view.getContext()).inflate(R.layout.trip_travel__buy_order_visitor_item, listView, false);
                row.setText(getName(visitor));
                listView.addView(row);
            }
        }
    }

    static String getName(TravelContactsData contact) {
        TravelContactsData.KeyDataStrData name = contact.getKeyDataStrDataByKey(TravelContactsData.TravelContactsAttr.NAME_KEY);
        return name != null ? name.dataStr : null;
    }

    @Override
    public void onClick(View clicked) {
        if (listener != null) {
            listener.onAdd();
        }
    }

    /**
     * The people counts changed: as many travellers as people at most.
     */
    @Override
    public void update(Observable observable, Object arg) {
        if (observable instanceof PeopleCountModule) {
            PeopleCountModule counts = (PeopleCountModule) observable;
            maxCount = counts.getAdultCount() + counts.getChildCount();
            trim();
            refreshView();
        }
    }

    /**
     * The message to show when the travellers are not complete, else null.
     */
    public String checkInput() {
        if (CollectionUtils2.isEmpty(requiredInfo)) {
            return null;
        }
        int selected = selectedVisitors == null ? 0 : selectedVisitors.size();
        if (selected < minCount) {
            return context.getString(R.string.trip_travel__travel_submit_buy_order_input_visitor_toast);
        }
        if (maxCount > 0 && selected > maxCount) {
            return context.getString(R.string.trip_travel__visitor_max_tip, String.valueOf(maxCount));
        }
        return null;
    }

    public boolean hasData() {
        return !CollectionUtils2.isEmpty(requiredInfo) && !CollectionUtils2.isEmpty(selectedVisitors);
    }
}
