/*
 * Shows selectable icon-and-label chips in a RecyclerView. Sizes are converted from dp to pixels
 * once in the constructor and reused for every chip created in onCreateViewHolder. Data comes from
 * the public items list, and each tap goes to whichever clickListener is set at the moment of the
 * tap. After replacing or changing items, callers must notify the adapter, since RecyclerView
 * rebinds only on notification.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meituan.android.travel.widgets.IconLabelView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PoiFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is not asked to read from
     * it.
     */
    public List<IconLabelView.SelectedIconLabelData> items;
    /**
     * Read at tap time rather than captured, so it can be set or swapped after chips already
     * exist; while it is null, taps are ignored.
     */
    IconLabelView.OnSelectedIconLabelViewClickListener clickListener;
    private Context context;
    private int cornerRadius;
    private int verticalPadding;
    private int leftPadding;
    private int rightPadding;
    private int iconSize;
    private int imgTxtSpace;

    public PoiFilterAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c863cf27d441d184401fc3789fbfb3fa", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c863cf27d441d184401fc3789fbfb3fa", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
            // Every dimension depends on the display density of context; for example, at density
            // 2.0, 19dp becomes about 38px and 6dp about 12px.
            this.cornerRadius = DisplayUtils.dp2px(context, 90.0f);
            this.verticalPadding = DisplayUtils.dp2px(context, 6.0f);
            this.leftPadding = DisplayUtils.dp2px(context, 19.0f);
            this.rightPadding = DisplayUtils.dp2px(context, 19.0f);
            this.iconSize = DisplayUtils.dp2px(context, 12.0f);
            this.imgTxtSpace = DisplayUtils.dp2px(context, 10.0f);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "5d348528ebc6181da49c79d2e875cd4b", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "5d348528ebc6181da49c79d2e875cd4b", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        // Each chip is built in code with the same padding, icon size, spacing, text size and
        // corner radius, so all holders are interchangeable and viewType is not consulted.
        IconLabelView view = new IconLabelView(context);
        view.setPadding(leftPadding, verticalPadding, rightPadding, verticalPadding);
        view.setIconImgViewLayoutParams(new ViewGroup.MarginLayoutParams(iconSize, iconSize));
        view.setImgTxtSpace(imgTxtSpace);
        view.applyDefaultTextSize(2, 13);
        view.setCornerRadius(cornerRadius);
        // There is one wrapper per holder; on each tap it checks clickListener for null before
        // forwarding the chip and its data.
        view.setOnSelectedIconLabelViewClickListener(new IconLabelView.OnSelectedIconLabelViewClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(IconLabelView view, IconLabelView.SelectedIconLabelData data) {
                if (PatchProxy.isSupport(new Object[]{view, data}, this, changeQuickRedirect, false, "03fee8d0b067d9a0f721261483618200", 4611686018427387904L, new Class[]{IconLabelView.class, IconLabelView.SelectedIconLabelData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, data}, this, changeQuickRedirect, false, "03fee8d0b067d9a0f721261483618200", new Class[]{IconLabelView.class, IconLabelView.SelectedIconLabelData.class}, Void.TYPE);
                } else if (clickListener != null) {
                    clickListener.onClick(view, data);
                }
            }
        });
        // The anonymous subclass exists because RecyclerView.ViewHolder is abstract; it adds no
        // fields, and binding reaches the chip through itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding casts itemView to IconLabelView, which holds because onCreateViewHolder creates
        // only those, then pushes the item at position through setSelectedData.
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "1a45caa5e620df4d19fa730955059d10", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "1a45caa5e620df4d19fa730955059d10", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            ((IconLabelView) holder.itemView).setSelectedData(items.get(position));
        }
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fd62227651a3a24f3b9b441d2daf4dd", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fd62227651a3a24f3b9b441d2daf4dd", new Class[0], Integer.TYPE)).intValue();
        }
        // A null items list counts as empty rather than throwing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }
}
