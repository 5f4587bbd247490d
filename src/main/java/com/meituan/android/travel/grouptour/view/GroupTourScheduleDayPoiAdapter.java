/*
 * Supplies a RecyclerView with one page per ImagesBean. onCreateViewHolder inflates a FrameLayout
 * item and wraps it in a PoiViewHolder, which caches the image, the title text and the title
 * container. onBindViewHolder then fills those cached views from the bean at the given position.
 * The item list, the inflater and the click listener come from BaseRecyclerViewAdapter, since none
 * of them is declared here. Each method first asks PatchProxy whether a redirect is registered on
 * changeQuickRedirect; if so, it hands its arguments to PatchProxy.accessDispatch instead of
 * running its own body.
 */
package com.meituan.android.travel.grouptour.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GroupTourScheduleDayPoiAdapter extends BaseRecyclerViewAdapter<GroupTourScheduleBean.ImagesBean, GroupTourScheduleDayPoiAdapter.PoiViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onBindViewHolder(PoiViewHolder viewHolder, int position) {
        PoiViewHolder holder = viewHolder;
        // When a redirect exists, the whole bind is replaced, item lookup included, and the method
        // returns at once.
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "6b7d2525fb418683e3da6dcc0b96abf4", 4611686018427387904L, new Class[]{PoiViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "6b7d2525fb418683e3da6dcc0b96abf4", new Class[]{PoiViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        GroupTourScheduleBean.ImagesBean bean = getItem(position);
        // This check reads the holder's own changeQuickRedirect with the holder as target, so a
        // redirect here replaces only the image-and-title step for this bean.
        if (PatchProxy.isSupport(new Object[]{bean}, holder, PoiViewHolder.changeQuickRedirect, false, "4958316fc28a4b758fc55b9e6cd1e6d2", 4611686018427387904L, new Class[]{GroupTourScheduleBean.ImagesBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, holder, PoiViewHolder.changeQuickRedirect, false, "4958316fc28a4b758fc55b9e6cd1e6d2", new Class[]{GroupTourScheduleBean.ImagesBean.class}, Void.TYPE);
        } else if (bean != null) {
            CollectionUtils2.loadImage(holder.itemView.getContext(), bean.content, holder.poiImage);
            // Holders are recycled, so both branches set visibility explicitly.
            // Setting it only in one branch would leak a hidden or shown title
            // into the next item.
            if (TextUtils.isEmpty(bean.title)) {
                // GONE hides the whole container, so it also takes no room in the page.
                holder.poiNameLayout.setVisibility(View.GONE);
            } else {
                holder.poiNameLayout.setVisibility(View.VISIBLE);
                holder.poiName.setText(bean.title);
            }
        }
    }

    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "04e1615343f1b35872383c5d9f3c28a8", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, PoiViewHolder.class)) {
            return (PoiViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "04e1615343f1b35872383c5d9f3c28a8", new Class[]{ViewGroup.class, Integer.TYPE}, PoiViewHolder.class);
        }
        // attachToRoot is false because the RecyclerView attaches the view itself, while viewGroup
        // still supplies the root's layout parameters. The layout's root must be a FrameLayout, or
        // the cast throws ClassCastException.
        FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.trip_travel__group_tour_schedule_day_activity_poi_pager_item, viewGroup, false);
        return new PoiViewHolder(layout, listener);
    }

    public GroupTourScheduleDayPoiAdapter(Context context, List<GroupTourScheduleBean.ImagesBean> list) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "7015448e75f1961a25bf5e0f1c8ca1c3", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "7015448e75f1961a25bf5e0f1c8ca1c3", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter, which is why the redirect
     * check passes GroupTourScheduleDayPoiAdapter.this ahead of the constructor arguments.
     */
    public class PoiViewHolder extends ClickableViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        ImageView poiImage;
        TextView poiName;
        LinearLayout poiNameLayout;

        public PoiViewHolder(FrameLayout frameLayout, BaseRecyclerViewAdapter.OnItemClickListener listener) {
            super(frameLayout, listener);
            if (PatchProxy.isSupport(new Object[]{GroupTourScheduleDayPoiAdapter.this, frameLayout, listener}, this, changeQuickRedirect, false, "48d67beef06ce0a15b719ba39cd9c005", 6917529027641081856L, new Class[]{GroupTourScheduleDayPoiAdapter.class, FrameLayout.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{GroupTourScheduleDayPoiAdapter.this, frameLayout, listener}, this, changeQuickRedirect, false, "48d67beef06ce0a15b719ba39cd9c005", new Class[]{GroupTourScheduleDayPoiAdapter.class, FrameLayout.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE);
                return;
            }
            // The views are looked up once per holder and reused on every bind; an id missing from
            // the layout leaves its field null.
            this.poiImage = (ImageView) frameLayout.findViewById(R.id.poi_image);
            this.poiNameLayout = (LinearLayout) frameLayout.findViewById(R.id.poi_name_layout);
            this.poiName = (TextView) frameLayout.findViewById(R.id.poi_name);
        }
    }
}
