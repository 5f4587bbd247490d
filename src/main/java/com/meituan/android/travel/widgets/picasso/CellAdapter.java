/*
 * Displays a list of ExpandListBean cells in a RecyclerView, each with an image, title, name and
 * time, and handles taps on them. The adapter holds the caller's list and an expanded flag:
 * getItemCount caps the visible rows at two while collapsed, and setExpanded flips the flag and
 * forces a full rebind. onCreateViewHolder inflates one item layout, CellViewHolder caches its
 * four child views, and onBindViewHolder fills them from the CellData at that position. Each
 * method first asks PatchProxy whether a patch redirect is installed for it, and if one is, the
 * redirect runs in place of the body.
 */
package com.meituan.android.travel.widgets.picasso;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.blocks.expand.ExpandView;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CellAdapter extends RecyclerView.Adapter<CellAdapter.CellViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the caller's list itself, so changes to that list reach the screen only after a notify
     * call such as the one in setExpanded.
     */
    List<ExpandListBean.CellData> cellData;
    boolean expanded;
    /**
     * Optional: the click handler checks it for null before reporting a tap, and navigation still
     * happens when it is absent.
     */
    ExpandView.ClickActionListener listener;
    private Context context;

    /**
     * Static accessors that let the click listener created in onBindViewHolder read this adapter's
     * listener and context.
     */
    public static ExpandView.ClickActionListener getListener(CellAdapter adapter) {
        return adapter.listener;
    }

    public static Context getContext(CellAdapter adapter) {
        return adapter.context;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public void onBindViewHolder(CellViewHolder cellViewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{cellViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "1b632e895e0418e9f7f06b467bc6341f", 4611686018427387904L, new Class[]{CellViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cellViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "1b632e895e0418e9f7f06b467bc6341f", new Class[]{CellViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This local hides the list field and is captured by the click listener below, so a tap
        // reports the item bound to this row at bind time.
        ExpandListBean.CellData cellData = this.cellData.get(i);
        // Loads the image into the holder's ImageView through the shared Picasso instance, after
        // passing the URL through formatImageUrl with a fixed path segment, and shows
        // bg_loading_poi_list until the image arrives.
        ImageUrlUtils.loadImage(this.context, PicassoHolder.getInstance(), ImageUrlUtils.formatImageUrl(cellData.getImageUrl(), "/192.136/"), R.drawable.bg_loading_poi_list, CellViewHolder.getImage(cellViewHolder));
        CellViewHolder.getTitle(cellViewHolder).setText(cellData.getTitle());
        // The subtitle view shows the cell's name field; there is no separate subtitle value.
        CellViewHolder.getSubtitle(cellViewHolder).setText(cellData.getName());
        CellViewHolder.getTime(cellViewHolder).setText(cellData.getTime());
        // A new listener is set on every bind, replacing the one left from the recycled row's
        // previous item.
        cellViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4a24fa6c069f741a776148cbfb9f0525", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4a24fa6c069f741a776148cbfb9f0525", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The listener, if set, is told the museumId first, and the URI is opened
                // afterwards whether or not a listener exists.
                if (CellAdapter.getListener(CellAdapter.this) != null) {
                    CellAdapter.getListener(CellAdapter.this).onItemClick(cellData.getMuseumId());
                }
                TravelNavigator.openUri(CellAdapter.getContext(CellAdapter.this), cellData.getUri());
            }
        });
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public CellViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "2162a6d944f00f16dd3a4cd3060837a0", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, CellViewHolder.class)) {
            return (CellViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "2162a6d944f00f16dd3a4cd3060837a0", new Class[]{ViewGroup.class, Integer.TYPE}, CellViewHolder.class);
        }
        // attachToRoot is false because RecyclerView adds the item view itself, while passing the
        // parent still lets the layout params resolve. The view type is ignored, so every row uses
        // this one layout.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__trip_biz_item, viewGroup, false);
        return new CellViewHolder(inflate);
    }

    public CellAdapter(Context context, List<ExpandListBean.CellData> list, boolean z) {
        // When a patch redirect handles construction, the body returns early and leaves the fields
        // unassigned.
        if (PatchProxy.isSupport(new Object[]{context, list, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "23ee3e7f72c2dfcf91dabc7321c1b4e4", 6917529027641081856L, new Class[]{Context.class, List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "23ee3e7f72c2dfcf91dabc7321c1b4e4", new Class[]{Context.class, List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
        this.cellData = list;
        this.expanded = z;
    }

    public final void setExpanded(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9f0f728a4e62e152c0ab4e090393bc37", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9f0f728a4e62e152c0ab4e090393bc37", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The item count depends on expanded, so without this notify the list would keep showing
        // the old number of rows.
        this.expanded = z;
        notifyDataSetChanged();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d856ee27ba969931082e2f053ca3357", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d856ee27ba969931082e2f053ca3357", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.cellData != null) {
            // While collapsed, at most two cells are shown
            if (!this.expanded) {
                // Same as Math.min(2, size): 5 cells give 2 rows and 1 cell gives 1, while
                // expanded shows all 5.
                return 2 >= this.cellData.size() ? this.cellData.size() : 2;
            }
            return this.cellData.size();
        }
        // A null list gives no rows instead of failing.
        return 0;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. The four views are looked up
     * once here and reached through the static getters during binding.
     */
    class CellViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView image;
        private TextView subtitle;
        private TextView time;
        private TextView title;

        public static TextView getSubtitle(CellViewHolder cellViewHolder) {
            return cellViewHolder.subtitle;
        }

        public static TextView getTitle(CellViewHolder cellViewHolder) {
            return cellViewHolder.title;
        }

        public static ImageView getImage(CellViewHolder cellViewHolder) {
            return cellViewHolder.image;
        }

        public static TextView getTime(CellViewHolder cellViewHolder) {
            return cellViewHolder.time;
        }

        public CellViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{CellAdapter.this, view}, this, changeQuickRedirect, false, "b633f5f785a6cbc9b668777ef9d2524b", 6917529027641081856L, new Class[]{CellAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CellAdapter.this, view}, this, changeQuickRedirect, false, "b633f5f785a6cbc9b668777ef9d2524b", new Class[]{CellAdapter.class, View.class}, Void.TYPE);
                return;
            }
            this.image = (ImageView) view.findViewById(R.id.image);
            this.title = (TextView) view.findViewById(R.id.title);
            this.subtitle = (TextView) view.findViewById(R.id.subtitle);
            this.time = (TextView) view.findViewById(R.id.time);
        }
    }
}
