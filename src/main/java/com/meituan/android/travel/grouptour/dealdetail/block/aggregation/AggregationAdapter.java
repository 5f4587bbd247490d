/*
 * Feeds a RecyclerView with aggregation items, each drawn as a checkable row showing firstName as
 * title and secondName as description. onCreateViewHolder inflates the row layout and wraps it
 * with the base adapter's click listener. onBindViewHolder looks up the item by position, asks
 * isSelected, then writes the text and the checked state. Selection is one field, selectedItem,
 * compared by dealId. Changing it does not redraw rows by itself; checked states change only when
 * rows are bound again.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.aggregation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourAggregationBean;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.CheckableRelativeLayout;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class AggregationAdapter extends BaseRecyclerViewAdapter<GroupTourAggregationBean.AggregationItem, AggregationAdapter.AggregationViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Currently chosen entry; null means no row is checked. Matching uses dealId, so a different
     * object with the same dealId counts as selected.
     */
    GroupTourAggregationBean.AggregationItem selectedItem;

    /**
     * Inner, not static, class: it carries a reference to the enclosing adapter, which its
     * constructor passes to PatchProxy as the first argument.
     */
    public class AggregationViewHolder extends ClickableViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        CheckableRelativeLayout itemLayout;
        TextView titleView;
        TextView descView;

        public AggregationViewHolder(CheckableRelativeLayout checkableRelativeLayout, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(checkableRelativeLayout, onItemClickListener);
            if (PatchProxy.isSupport(new Object[]{AggregationAdapter.this, checkableRelativeLayout, onItemClickListener}, this, changeQuickRedirect, false, "08772c2a7368b623527deefb6e650090", 6917529027641081856L, new Class[]{AggregationAdapter.class, CheckableRelativeLayout.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{AggregationAdapter.this, checkableRelativeLayout, onItemClickListener}, this, changeQuickRedirect, false, "08772c2a7368b623527deefb6e650090", new Class[]{AggregationAdapter.class, CheckableRelativeLayout.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE);
                return;
            }
            // Looks up the title and desc views once so each bind only sets values; if the layout
            // lacks either id the field is null and binding throws on setText.
            this.itemLayout = checkableRelativeLayout;
            this.titleView = (TextView) checkableRelativeLayout.findViewById(R.id.title);
            this.descView = (TextView) checkableRelativeLayout.findViewById(R.id.desc);
        }
    }

    /**
     * Passes context and list to the base adapter, whose inflater, listener and getItem are used
     * below.
     */
    public AggregationAdapter(Context context, List<GroupTourAggregationBean.AggregationItem> list) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "9e7922ee9fcb47cfd4f2b270c0df4c73", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "9e7922ee9fcb47cfd4f2b270c0df4c73", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    @Override
    public void onBindViewHolder(AggregationViewHolder uVar, int i) {
        AggregationViewHolder aggregationViewHolder = uVar;
        if (PatchProxy.isSupport(new Object[]{aggregationViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "d2d6d75ef01b3ad2426bad07cdd02e36", 4611686018427387904L, new Class[]{AggregationViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{aggregationViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "d2d6d75ef01b3ad2426bad07cdd02e36", new Class[]{AggregationViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        GroupTourAggregationBean.AggregationItem item = getItem(i);
        // Selection is computed before the holder-level patch check, so the patched path and the
        // local path receive the same flag.
        boolean selected = isSelected(item);
        // Bind the item's names and checked state to the holder
        if (PatchProxy.isSupport(new Object[]{item, new Byte(selected ? (byte) 1 : (byte) 0)}, aggregationViewHolder, AggregationViewHolder.changeQuickRedirect, false, "18e4edd09ac19e72cce35f0e1330f7fc", 4611686018427387904L, new Class[]{GroupTourAggregationBean.AggregationItem.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Byte(selected ? (byte) 1 : (byte) 0)}, aggregationViewHolder, AggregationViewHolder.changeQuickRedirect, false, "18e4edd09ac19e72cce35f0e1330f7fc", new Class[]{GroupTourAggregationBean.AggregationItem.class, Boolean.TYPE}, Void.TYPE);
        } else if (item != null) {
            // Reached only for a non-null item; for a null item nothing is set, so a recycled row
            // keeps its earlier text and checked state.
            aggregationViewHolder.titleView.setText(item.firstName);
            aggregationViewHolder.descView.setText(item.secondName);
            aggregationViewHolder.itemLayout.setChecked(selected);
        }
    }

    @Override
    public AggregationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // layout root must be a CheckableRelativeLayout or the cast throws ClassCastException.
        return PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "21f6f8193b79cc5cdc0d417750cc5ce2", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, AggregationViewHolder.class) ? (AggregationViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "21f6f8193b79cc5cdc0d417750cc5ce2", new Class[]{ViewGroup.class, Integer.TYPE}, AggregationViewHolder.class) : new AggregationViewHolder((CheckableRelativeLayout) this.inflater.inflate(R.layout.trip_travel__tour_deal_aggregation_item, viewGroup, false), this.listener);
    }

    public final boolean isSelected(GroupTourAggregationBean.AggregationItem aggregationItem) {
        // False if either side is null. Example: item dealId 101 against selectedItem dealId 101
        // gives true even for separate objects; 102 against 101 gives false.
        return PatchProxy.isSupport(new Object[]{aggregationItem}, this, changeQuickRedirect, false, "db6189374b863aa8330fc5f978e5dcad", 4611686018427387904L, new Class[]{GroupTourAggregationBean.AggregationItem.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{aggregationItem}, this, changeQuickRedirect, false, "db6189374b863aa8330fc5f978e5dcad", new Class[]{GroupTourAggregationBean.AggregationItem.class}, Boolean.TYPE)).booleanValue() : aggregationItem != null && this.selectedItem != null && aggregationItem.dealId == this.selectedItem.dealId;
    }
}
