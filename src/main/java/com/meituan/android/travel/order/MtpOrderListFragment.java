/*
 * Shows a paged list of travel orders fetched from the network twenty at a time, and opens an
 * order's detail page when a row or its action button is tapped. The fragment supplies the page
 * iterator and the adapter that its paged-list base class drives, and starts its loader once the
 * activity exists. OrderListAdapter binds each MtpOrder into a recycled row through
 * OrderViewHolder, and styles the status note and the action button from descriptors carried on
 * the order. ActionClickListener reads the order back from the tapped button's tag and opens
 * either the review page or the order detail page.
 */
package com.meituan.android.travel.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.MtpOrder;
import com.meituan.android.travel.model.request.MtpOrderListRequest;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseListAdapter;
import com.sankuai.android.spawn.base.PagedItemListFragment;
import com.sankuai.common.utils.ColorStringUtils;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.common.utils.PriceFormatUtils;
import com.sankuai.model.Request;
import com.sankuai.model.pager.PageIterator;
import com.sankuai.model.pager.PageRequest;

import java.util.List;

public class MtpOrderListFragment extends PagedItemListFragment {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check passes, the method
     * hands its arguments to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private UserCenter userCenter;

    public MtpOrderListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87c0a1328f2a054bcd6d15fbae975e38", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87c0a1328f2a054bcd6d15fbae975e38", new Class[0], Void.TYPE);
        } else {
            // Set only on the non-dispatched path, so a dispatched constructor leaves userCenter
            // null.
            this.userCenter = UserCenterProvider.getInstance();
        }
    }

    /**
     * Casts the loaded result straight to a List with no conversion, so a result of any other type
     * fails with ClassCastException.
     */
    public final List buildItems(Object obj) {
        return (List) obj;
    }

    public static MtpOrderListFragment newInstance(boolean isMainTab) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, (Object) null, changeQuickRedirect, true, "2e961f02bd9051211434989c1b4519c8", 4611686018427387904L, new Class[]{Boolean.TYPE}, MtpOrderListFragment.class)) {
            return (MtpOrderListFragment) PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, (Object) null, changeQuickRedirect, true, "2e961f02bd9051211434989c1b4519c8", new Class[]{Boolean.TYPE}, MtpOrderListFragment.class);
        }
        // Stores "refresh" as true in the fragment arguments before returning the new fragment.
        MtpOrderListFragment fragment = new MtpOrderListFragment();
        Bundle args = new Bundle();
        args.putBoolean("refresh", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dd7ce78c2dddaada7358ee77e3108b9d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dd7ce78c2dddaada7358ee77e3108b9d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Loader id 100 with this fragment as callbacks; initLoader reuses an existing loader with
        // that id, for example after a configuration change, instead of starting a new one.
        getLoaderManager().initLoader(100, null, this);
    }

    public final PageIterator<List<MtpOrder>> createPageIterator(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "dc2df0f452ed03a7076fed7fa30df043", 4611686018427387904L, new Class[]{Boolean.TYPE}, PageIterator.class)) {
            return (PageIterator) PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "dc2df0f452ed03a7076fed7fa30df043", new Class[]{Boolean.TYPE}, PageIterator.class);
        }
        // The request limit and the iterator page size are both 20, so each fetch asks for one
        // page of twenty orders, and Origin.NET makes every page come from the network.
        PageRequest request = new MtpOrderListRequest(getActivity());
        request.setLimit(20);
        return new PageIterator<>(request, Request.Origin.NET, 20);
    }

    public final BaseListAdapter<MtpOrder> createAdapter() {
        // Builds the adapter that onListItemClick casts back to OrderListAdapter, so any other
        // adapter type here would make that cast fail.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9024baacbb260b6e7cc438ea0ea42eb", 4611686018427387904L, new Class[0], BaseListAdapter.class) ? (BaseListAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9024baacbb260b6e7cc438ea0ea42eb", new Class[0], BaseListAdapter.class) : new OrderListAdapter(getActivity());
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "0dbfeb4a893fe316cdae6f458da2b4d1", 4611686018427387904L, new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "0dbfeb4a893fe316cdae6f458da2b4d1", new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        super.onListItemClick(l, v, position, id);
        // Negative positions are ignored; position 3, for example, reads adapter item 3's orderId
        // and opens its detail page with false as the third argument.
        if (position >= 0) {
            long orderId = ((OrderListAdapter) getItemAdapter()).getItem(position).orderId;
            MtpOrderDetailActivity.startOrderDetail(getActivity(), orderId, false);
        }
    }

    /**
     * Caches a row's child views in the row's tag, so a recycled row is rebound without repeating
     * the findViewById lookups.
     */
    public static final class OrderViewHolder {
        public ImageView image;
        public TextView title;
        public TextView totalPrice;
        public TextView count;
        public TextView status;
        public TextView action;
    }

    /**
     * Binds MtpOrder items into rows of trip_travel__mtp_order_list_item; whether the status and
     * action views show, and how they look, depends on optional descriptors on each order.
     */
    public static final class OrderListAdapter extends BaseListAdapter<MtpOrder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private UserCenter userCenter;

        public OrderListAdapter(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a9544ebcf7b3d3f64cd074705af12062", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a9544ebcf7b3d3f64cd074705af12062", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            this.userCenter = UserCenterProvider.getInstance();
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            OrderViewHolder holder;
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "e169c45e0afb72b6cb3ac18765cf2017", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "e169c45e0afb72b6cb3ac18765cf2017", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // A row is inflated only when no recycled view is offered, and its holder goes into
            // the tag so the else branch can read it back; this relies on every recycled view
            // having come from this branch.
            if (convertView == null) {
                convertView = this.mInflater.inflate(R.layout.trip_travel__mtp_order_list_item, (ViewGroup) null);
                holder = new OrderViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.img);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.totalPrice = (TextView) convertView.findViewById(R.id.totalPrice);
                holder.count = (TextView) convertView.findViewById(R.id.count);
                holder.status = (TextView) convertView.findViewById(R.id.status);
                holder.action = (TextView) convertView.findViewById(R.id.action);
                convertView.setTag(holder);
            } else {
                holder = (OrderViewHolder) convertView.getTag();
            }
            MtpOrder order = getItem(position);
            // Loads the order image into the row, passing trip_travel__deallist_default_image as
            // the default image resource.
            ImageUrlUtils.loadImage(this.mContext, this.picasso, ImageUrlUtils.toImageUrl(order.imgurl), R.drawable.trip_travel__deallist_default_image, holder.image);
            holder.title.setText(order.mainTitle);
            // The price goes through PriceFormatUtils, then into the trip_travel__price_format
            // resource, then after the total-price label; the quantity line below puts the same
            // kind of label before the order's quantity.
            holder.totalPrice.setText(String.format("总价：%s", new Object[]{this.mContext.getResources().getString(R.string.trip_travel__price_format, new Object[]{PriceFormatUtils.format(order.totalPrice)})}));
            holder.count.setText(String.format("数量：%d", new Object[]{Integer.valueOf(order.quantity)}));
            // The order is stored on the action view so ActionClickListener can read it from the
            // clicked view; it is reset on every bind because rows are recycled.
            holder.action.setTag(order);
            TextView textView = holder.status;
            MtpOrder.DymanicNoteViewDesc dymanicNoteViewDesc = order.listPageOrderNote;
            // Status note: a null descriptor hides the view. Otherwise the view is shown, and
            // background color, text color and text are each applied only when their string is
            // non-empty. A color that fails to parse falls back to -16777216, which is 0xFF000000,
            // opaque black.
            if (!PatchProxy.isSupport(new Object[]{textView, dymanicNoteViewDesc}, this, changeQuickRedirect, false, "f7a21b8c52822f32dbb034a8ad425057", 4611686018427387904L, new Class[]{TextView.class, MtpOrder.DymanicNoteViewDesc.class}, Void.TYPE)) {
                if (dymanicNoteViewDesc != null) {
                    textView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(dymanicNoteViewDesc.backColor)) {
                        textView.setBackgroundColor(ColorStringUtils.parseColor(dymanicNoteViewDesc.backColor, -16777216));
                    }
                    if (!TextUtils.isEmpty(dymanicNoteViewDesc.color)) {
                        textView.setTextColor(ColorStringUtils.parseColor(dymanicNoteViewDesc.color, -16777216));
                    }
                    if (!TextUtils.isEmpty(dymanicNoteViewDesc.content)) {
                        textView.setText(dymanicNoteViewDesc.content);
                    }
                } else {
                    textView.setVisibility(View.GONE);
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{textView, dymanicNoteViewDesc}, this, changeQuickRedirect, false, "f7a21b8c52822f32dbb034a8ad425057", new Class[]{TextView.class, MtpOrder.DymanicNoteViewDesc.class}, Void.TYPE);
            }
            TextView textView2 = holder.action;
            MtpOrder.DymanicButtonDesc dymanicButtonDesc = order.listPageButton;
            // Action button: a null descriptor hides it. A non-empty color gives the button a 2px
            // stroke border with a 2.0 corner radius and the same text color. Every bind sets a
            // new listener that carries this row's descriptor, replacing the one left by the
            // recycled row.
            if (!PatchProxy.isSupport(new Object[]{textView2, dymanicButtonDesc}, this, changeQuickRedirect, false, "db86c1faf75cca66cb19c35cb5371a74", 4611686018427387904L, new Class[]{TextView.class, MtpOrder.DymanicButtonDesc.class}, Void.TYPE)) {
                if (dymanicButtonDesc != null) {
                    textView2.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(dymanicButtonDesc.color)) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(2.0f);
                        gradientDrawable.setStroke(2, ColorStringUtils.parseColor(dymanicButtonDesc.color, -16777216));
                        textView2.setBackgroundDrawable(gradientDrawable);
                        textView2.setTextColor(ColorStringUtils.parseColor(dymanicButtonDesc.color, -16777216));
                    }
                    if (!TextUtils.isEmpty(dymanicButtonDesc.content)) {
                        textView2.setText(dymanicButtonDesc.content);
                    }
                    textView2.setOnClickListener(new ActionClickListener(this, dymanicButtonDesc));
                } else {
                    textView2.setVisibility(View.GONE);
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{textView2, dymanicButtonDesc}, this, changeQuickRedirect, false, "db86c1faf75cca66cb19c35cb5371a74", new Class[]{TextView.class, MtpOrder.DymanicButtonDesc.class}, Void.TYPE);
            }
            return convertView;
        }

        // Opens the review page for "review" buttons, otherwise the order detail page.
        public static final class ActionClickListener implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Supplies the context used to open the detail page.
             */
            private final OrderListAdapter adapter;
            /**
             * Its key decides which page a click opens.
             */
            private final MtpOrder.DymanicButtonDesc buttonDesc;

            public ActionClickListener(OrderListAdapter adapter, MtpOrder.DymanicButtonDesc buttonDesc) {
                this.adapter = adapter;
                this.buttonDesc = buttonDesc;
            }

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6c8227b79e804a9fb71e60063ef9a706", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6c8227b79e804a9fb71e60063ef9a706", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The order comes from the tag that getView set on the action view; a view with a
                // null tag does nothing.
                MtpOrder order = (MtpOrder) view.getTag();
                if (order != null) {
                    // The orderId is turned into a string and parsed back to a long, with -1 as
                    // the result if parsing fails.
                    long oid = NumberParser.parseLong(String.valueOf(order.orderId), -1L);
                    // Only the key "review" opens the review deep link; for example, order 42 with
                    // dealId 7 gives order/review/travel?oid=42&dealId=7&channel=travel on the
                    // UriUtils base. Any other key falls through to the detail page.
                    if (buttonDesc.key.equals("review")) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(UriUtils.uriBuilder().appendPath("order").appendPath("review").appendPath("travel").appendQueryParameter("oid", String.valueOf(oid)).appendQueryParameter("dealId", String.valueOf(order.dealId)).appendQueryParameter("channel", "travel").build());
                        view.getContext().startActivity(intent);
                        return;
                    }
                    // Opens the detail page with the adapter's context, not the view's.
                    MtpOrderDetailActivity.startOrderDetail(adapter.mContext, oid, false);
                }
            }
        }
    }
}
