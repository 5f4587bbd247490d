/*
 * Acts as the row provider for the voucher list in a RecyclerView, reading rows from the
 * VoucherListModel that the presenter fills. The recycler's Bundle carries the row position under
 * "recycle_count" and the row type under "recycle_type". Type 0 is a title row, an inflated
 * TextView layout, and type 1 is a voucher row, a VoucherCellView. Binding a voucher row fills in
 * the price, minimum spend, date range, code, description, cannot-use reason and tracking data. On
 * a usable voucher it also sets a click that sends a VoucherAction through VoucherListPresenter.
 */
package com.meituan.android.travel.voucher.newlist.block.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.layout.recycler.RecyclerItemProvider;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.voucher.newlist.block.list.bean.VoucherListItem;
import com.meituan.android.travel.voucher.newlist.block.list.bean.VoucherNormalItem;
import com.meituan.android.travel.voucher.newlist.block.list.bean.VoucherTitleItem;
import com.meituan.android.travel.voucher.newlist.block.list.widget.VoucherCellView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Implements RecyclerItemProvider, so the same object supplies the count, types, holders and
 * bindings for the list.
 */
public class VoucherListView extends BaseRipperView implements RecyclerItemProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The inflater is set only when the constructor is not redirected. createView uses it for
     * title rows.
     */
    private LayoutInflater inflater;

    public VoucherListView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a0014faf2555f68294a3d3024b432826", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a0014faf2555f68294a3d3024b432826", new Class[]{Context.class}, Void.TYPE);
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The inflater is registered with Transformer.collectInflater under this layer name
            // before it is kept for inflation.
            Transformer.collectInflater("com.meituan.android.travel.voucher.newlist.block.list.VoucherListViewLayer", inflater);
            this.inflater = inflater;
        }
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fb47b29919eca9b6b940e78e414d70a", 4611686018427387904L, new Class[0], VoucherListModel.class)) {
            return (VoucherListModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fb47b29919eca9b6b940e78e414d70a", new Class[0], VoucherListModel.class);
        }
        return new VoucherListModel(getContext());
    }

    /**
     * A static accessor that lets the anonymous click listener in bindViewHolder reach this view's
     * presenter.
     */
    public static BasePresenter getPresenter(VoucherListView view) {
        return view.getPresenter();
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35b31bc46049d22a751f042a41ac2092", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35b31bc46049d22a751f042a41ac2092", new Class[0], Integer.TYPE)).intValue();
        }
        // Counts the model's items. A null value or an empty voucherListItems gives 0; otherwise
        // the list size is used, so three items give 3.
        VoucherListModel model = (VoucherListModel) getModel();
        // The model's own redirect check is done inline here. When it applies, the redirected
        // result is used as the count.
        if (PatchProxy.isSupport(new Object[0], model, VoucherListModel.changeQuickRedirect, false, "38c30db127a2370ffed81980dc1eb307", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], model, VoucherListModel.changeQuickRedirect, false, "38c30db127a2370ffed81980dc1eb307", new Class[0], Integer.TYPE)).intValue();
        } else if (model.getValue() == null || TravelCompatUtils.isCollectionEmpty(model.getValue().voucherListItems)) {
            return 0;
        } else {
            return (model.getValue()).voucherListItems.size();
        }
    }

    public final int getItemViewType(Bundle data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "234f9cdcb54b456c7e417f3a412009e1", 4611686018427387904L, new Class[]{Bundle.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "234f9cdcb54b456c7e417f3a412009e1", new Class[]{Bundle.class}, Integer.TYPE)).intValue();
        }
        List voucherListItems = ((VoucherListModel) getModel()).getVoucherListItems();
        // The position comes from the "recycle_count" entry of the Bundle.
        int position = data.getInt("recycle_count");
        // An empty list or an out-of-range position gives a null item, and therefore type -1. With
        // 3 items, position 3 gives -1, while position 2 gives that item's type.
        VoucherListItem voucherListItem = (TravelCompatUtils.isCollectionEmpty(voucherListItems) || voucherListItems.size() <= position) ? null : (VoucherListItem) voucherListItems.get(position);
        return voucherListItem != null ? voucherListItem.getItemType() : -1;
    }

    public final int getEmptyVisibility(Bundle data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d77d85bc13374a3e0dfda176f2fe204a", 4611686018427387904L, new Class[]{Bundle.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d77d85bc13374a3e0dfda176f2fe204a", new Class[]{Bundle.class}, Integer.TYPE)).intValue();
        }
        VoucherListModel model = (VoucherListModel) getModel();
        if (PatchProxy.isSupport(new Object[0], model, VoucherListModel.changeQuickRedirect, false, "da68bf095205cb9327f2b2dfc4233f0d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            // A redirected true maps to 0 (View.VISIBLE), and false maps to 8 (View.GONE).
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], model, VoucherListModel.changeQuickRedirect, false, "da68bf095205cb9327f2b2dfc4233f0d", new Class[0], Boolean.TYPE)).booleanValue() ? 0 : 8;
        }
        // When the value is missing or the item list is empty, the empty indicator is hidden (8,
        // GONE); with any item it is shown (0, VISIBLE).
        return (model.getValue() == null || TravelCompatUtils.isCollectionEmpty(model.getValue().voucherListItems)) ? 8 : 0;
    }

    public final RecyclerView.ViewHolder createViewHolder(Bundle data, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{data, parent}, this, changeQuickRedirect, false, "6a0d3e5444b5be11f3c023c20a60654f", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{data, parent}, this, changeQuickRedirect, false, "6a0d3e5444b5be11f3c023c20a60654f", new Class[]{Bundle.class, ViewGroup.class}, RecyclerView.ViewHolder.class);
        }
        // The view is built before the type is checked, and createView uses the same
        // "recycle_type" switch. Type 0 gets a TitleViewHolder, type 1 gets a CellViewHolder, and
        // any other type returns null.
        View itemView = createView(data, parent);
        switch (data.getInt("recycle_type")) {
            case 0:
                return new TitleViewHolder(itemView);
            case 1:
                return new CellViewHolder(itemView);
            default:
                return null;
        }
    }

    public final void bindViewHolder(RecyclerView.ViewHolder holder, Bundle data) {
        // A 0/1 flag, set to 1 further down when a voucher has neither a code nor a description;
        // it then picks the small cell background.
        int useSmallBackground = 0;
        if (PatchProxy.isSupport(new Object[]{holder, data}, this, changeQuickRedirect, false, "d5ce1e8995f50bec2e4884e45b3a6201", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, data}, this, changeQuickRedirect, false, "d5ce1e8995f50bec2e4884e45b3a6201", new Class[]{RecyclerView.ViewHolder.class, Bundle.class}, Void.TYPE);
            return;
        }
        VoucherListModel model = (VoucherListModel) getModel();
        int position = data.getInt("recycle_count");
        // Binding does nothing when the holder or model is null or the position is negative.
        if (holder != null && model != null && position >= 0) {
            List<VoucherListItem> voucherListItems = model.getVoucherListItems();
            // An empty list, or a position at or past the list size, also leaves the holder
            // untouched.
            if (!TravelCompatUtils.isCollectionEmpty(voucherListItems) && voucherListItems.size() > position) {
                VoucherCellView view;
                long dealId;
                VoucherListItem voucherListItem = voucherListItems.get(position);
                if (voucherListItem != null) {
                    VoucherTitleItem voucherTitleItem;
                    int itemType = voucherListItem.getItemType();
                    VoucherNormalItem voucherNormalItem;
                    // The item's type decides both the item cast and the holder cast. The holder
                    // must have been created for the same type, or the cast throws
                    // ClassCastException.
                    switch (itemType) {
                        case 0:
                            voucherTitleItem = (VoucherTitleItem) voucherListItem;
                            if (PatchProxy.isSupport(new Object[]{voucherTitleItem, holder}, this, changeQuickRedirect, false, "9797a25db0ae6f623add36da6e298ba8", 4611686018427387904L, new Class[]{VoucherTitleItem.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{voucherTitleItem, holder}, this, changeQuickRedirect, false, "9797a25db0ae6f623add36da6e298ba8", new Class[]{VoucherTitleItem.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                                return;
                            }
                            ((TitleViewHolder) holder).titleView.setText(voucherTitleItem.title);
                            return;
                        case 1:
                            voucherNormalItem = (VoucherNormalItem) voucherListItem;
                            if (PatchProxy.isSupport(new Object[]{voucherNormalItem, holder}, this, changeQuickRedirect, false, "4992b501cb8f2d8fe3f6f8c9f7feb417", 4611686018427387904L, new Class[]{VoucherNormalItem.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{voucherNormalItem, holder}, this, changeQuickRedirect, false, "4992b501cb8f2d8fe3f6f8c9f7feb417", new Class[]{VoucherNormalItem.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                                return;
                            }
                            CellViewHolder cellViewHolder = (CellViewHolder) holder;
                            final Voucher voucher = voucherNormalItem.voucher;
                            // itemPosition is the position stored on the item itself, not the
                            // adapter position. It is sent as the "position" tracking extra.
                            int itemPosition = voucherNormalItem.position;
                            VoucherListModel voucherListModel = (VoucherListModel) getModel();
                            // The deal id comes from the model's value, or -1 when there is no
                            // value.
                            if (PatchProxy.isSupport(new Object[0], voucherListModel, VoucherListModel.changeQuickRedirect, false, "9fd3eb55b56a25afcb2182a2e8c8a0b9", 4611686018427387904L, new Class[0], Long.TYPE)) {
                                dealId = ((Long) PatchProxy.accessDispatch(new Object[0], voucherListModel, VoucherListModel.changeQuickRedirect, false, "9fd3eb55b56a25afcb2182a2e8c8a0b9", new Class[0], Long.TYPE)).longValue();
                            } else if (voucherListModel.getValue() != null) {
                                dealId = voucherListModel.getValue().dealId;
                            } else {
                                dealId = -1;
                            }
                            final long boundDealId = dealId;
                            // Only a usable voucher gets a click listener and view tracking. An
                            // unusable one has its listener cleared, so a recycled cell does not
                            // keep a click from the voucher it showed before.
                            if (voucherNormalItem.canUse) {
                                // A click wraps the captured voucher in a VoucherAction and calls
                                // the presenter's onEvent, which re-posts the action.
                                cellViewHolder.cellView.setOnClickListener(new View.OnClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final void onClick(View view) {
                                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "934440700240a30e2dbdfed6876afb49", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "934440700240a30e2dbdfed6876afb49", new Class[]{View.class}, Void.TYPE);
                                        } else {
                                            ((VoucherListPresenter) VoucherListView.getPresenter(VoucherListView.this)).onEvent(new VoucherAction(voucher));
                                        }
                                    }
                                });
                                IcebergTracker.viewEvent(cellViewHolder.cellView).bid("c_zlk2gsfs_1106a").cid("c_zlk2gsfs").channel("travel");
                                // Tracking extras attach the deal id, the voucher code as
                                // "ticket_id" and the item position as text.
                                IcebergTracker.extras(cellViewHolder.cellView).setDealId(boundDealId).put("ticket_id", voucher.getCode()).put("position", String.valueOf(itemPosition));
                            } else {
                                cellViewHolder.cellView.setOnClickListener(null);
                            }
                            view = cellViewHolder.cellView;
                            Voucher cellVoucher = voucherNormalItem.voucher;
                            boolean isSelected = voucherNormalItem.isSelected;
                            boolean canUse = voucherNormalItem.canUse;
                            // The cell's fill step is done inline here. Its two boolean arguments
                            // are boxed as bytes, 1 for true and 0 for false, for the redirect
                            // call.
                            if (PatchProxy.isSupport(new Object[]{cellVoucher, new Byte(isSelected ? (byte) 1 : (byte) 0), new Byte(canUse ? (byte) 1 : (byte) 0), new Long(boundDealId)}, view, VoucherCellView.changeQuickRedirect, false, "607a3875ed947c65cdea2d860a1947c0", 4611686018427387904L, new Class[]{Voucher.class, Boolean.TYPE, Boolean.TYPE, Long.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{cellVoucher, new Byte(isSelected ? (byte) 1 : (byte) 0), new Byte(canUse ? (byte) 1 : (byte) 0), new Long(boundDealId)}, view, VoucherCellView.changeQuickRedirect, false, "607a3875ed947c65cdea2d860a1947c0", new Class[]{Voucher.class, Boolean.TYPE, Boolean.TYPE, Long.TYPE}, Void.TYPE);
                                return;
                            } else if (cellVoucher == null) {
                                view.setVisibility(View.GONE);
                                return;
                            } else {
                                view.setVisibility(View.VISIBLE);
                                // The selection tag shows only when the item is selected. The left
                                // panel's drawable depends on whether the voucher is usable.
                                view.selectTagView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                                view.voucherLeftContainer.setBackgroundResource(canUse ? R.drawable.trip_travel__voucher_avaliabel_left_img : R.drawable.trip_travel__voucher_unavaliabel_lelf_img);
                                // The value is converted from yuan to cents and back to yuan text,
                                // then placed into the price format string.
                                String string = view.getResources().getString(R.string.trip_travel__price_format, new Object[]{PriceFormatUtils.centsToYuanText(PriceFormatUtils.yuanToCents(cellVoucher.getValue()))});
                                SpannableString spannableString = new SpannableString(string);
                                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
                                AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(34, true);
                                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The first character
                                // is drawn at 16 dp and the rest at 34 dp, so a 4-character string
                                // gets spans 0..1 and 1..4.
                                spannableString.setSpan(absoluteSizeSpan, 0, 1, 33);
                                spannableString.setSpan(absoluteSizeSpan2, 1, string.length(), 33);
                                view.voucherValue.setText(spannableString);
                                // A minimum spend greater than 0 shows the limit line with the
                                // amount converted the same way as the value. A minimum of 0 or
                                // less hides the line.
                                if (TravelCompatUtils.compareDouble(cellVoucher.getMinMoney(), 0.0d) > 0) {
                                    view.voucherLimit.setVisibility(View.VISIBLE);
                                    view.voucherLimit.setText(view.getResources().getString(R.string.trip_travel__voucher_min_money_limit, new Object[]{PriceFormatUtils.centsToYuanText(PriceFormatUtils.yuanToCents(cellVoucher.getMinMoney()))}));
                                } else {
                                    view.voucherLimit.setVisibility(View.GONE);
                                }
                                view.setTitle(cellVoucher.getTitle());
                                // Begin and end times are treated as seconds and multiplied by
                                // 1000 for the formatter. The 1000L keeps the product in long
                                // arithmetic. The variable string is reused here for the begin
                                // date.
                                string = DateUtils.dotYmdFormatter.format(cellVoucher.getBeginTime() * 1000L);
                                String endDate = DateUtils.dotYmdFormatter.format(cellVoucher.getEndTime() * 1000L);
                                view.validDateView.setText(view.getResources().getString(R.string.trip_travel__voucher_valid_date, new Object[]{string, endDate}));
                                // The tip text below the date range is built from the end time
                                // alone.
                                view.validTipsView.setText(VoucherCellView.formatValidTips(cellVoucher.getEndTime(), view.getContext()));
                                // An empty code hides the whole code row; otherwise the code is
                                // shown in its format string.
                                if (TextUtils.isEmpty(cellVoucher.getCode())) {
                                    view.voucherCode.setVisibility(View.GONE);
                                } else {
                                    view.voucherCodeText.setText(view.getResources().getString(R.string.trip_travel__voucher_code, new Object[]{cellVoucher.getCode()}));
                                    view.voucherCode.setVisibility(View.VISIBLE);
                                }
                                if (TextUtils.isEmpty(cellVoucher.getDescription())) {
                                    view.voucherDesc.setVisibility(View.GONE);
                                } else {
                                    view.voucherDescText.setText(cellVoucher.getDescription());
                                    view.voucherDesc.setVisibility(View.VISIBLE);
                                }
                                View view2 = view.voucherContainer;
                                // The small background is used only when both the code and the
                                // description are empty. Each one alone still gets the normal
                                // background.
                                if (TextUtils.isEmpty(cellVoucher.getCode()) && TextUtils.isEmpty(cellVoucher.getDescription())) {
                                    useSmallBackground = 1;
                                }
                                view2.setBackgroundResource(useSmallBackground != 0 ? R.drawable.trip_travel__voucher_list_cell_small_bg : R.drawable.trip_travel__voucher_list_cell_normal_bg);
                                // When there is no cannot-use reason, the reason area is hidden,
                                // its title click is cleared and the bottom padding is 15 dp.
                                if (TextUtils.isEmpty(cellVoucher.getCannotUseReasons())) {
                                    view.reasonLayout.setVisibility(View.GONE);
                                    view.unuseTitleView.setOnClickListener(null);
                                    view.voucherContainer.setPadding(0, DisplayUtils.dp2px(view.getContext(), 8.0f), 0, DisplayUtils.dp2px(view.getContext(), 15.0f));
                                    return;
                                }
                                view.reasonLayout.setVisibility(View.VISIBLE);
                                // With a reason present, the reason container is reset to hidden
                                // and its arrow drawable on every bind, so a recycled cell starts
                                // collapsed.
                                view.unuseReasonContainer.setVisibility(View.GONE);
                                view.unuseReasonView.setText(cellVoucher.getCannotUseReasons());
                                view.unuseTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.trip_travel__voucher_unavaliable_reason_arrow_bottom, 0);
                                IcebergTracker.viewEvent(view.unuseTitleView).bid("c_zlk2gsfs_1106d").cid("c_zlk2gsfs").channel("travel");
                                IcebergTracker.extras(view.unuseTitleView).setDealId(boundDealId).put("ticket_id", cellVoucher.getCode());
                                // The cell view itself handles clicks on the reason title.
                                view.unuseTitleView.setOnClickListener(view);
                                // Rows that show a reason get 25 dp of bottom padding instead of
                                // 15 dp; the top padding stays 8 dp.
                                view.voucherContainer.setPadding(0, DisplayUtils.dp2px(view.getContext(), 8.0f), 0, DisplayUtils.dp2px(view.getContext(), 25.0f));
                                return;
                            }
                        default:
                            return;
                    }
                }
            }
        }
    }

    @Override
    public final View createView(Bundle data, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{data, parent}, this, changeQuickRedirect, false, "7c1b5e541fc0a02d54f53006f6683547", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{data, parent}, this, changeQuickRedirect, false, "7c1b5e541fc0a02d54f53006f6683547", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Type 0 inflates the title layout and type 1 builds a VoucherCellView in code. Any other
        // type returns null.
        switch (data.getInt("recycle_type")) {
            case 0:
                // The parent is passed so the root's layout params are resolved, and attachToRoot
                // is false because the RecyclerView adds the row itself.
                return this.inflater.inflate(R.layout.trip_travel__voucher_list_title_item, parent, false);
            case 1:
                return new VoucherCellView(getContext());
            default:
                return null;
        }
    }

    /**
     * Holds a title row. The root of the title layout must itself be a TextView, since itemView is
     * cast to one.
     */
    private static final class TitleViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "89371161649aff315e7582fde778bcd7", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "89371161649aff315e7582fde778bcd7", new Class[]{View.class}, Void.TYPE);
            } else {
                this.titleView = (TextView) itemView;
            }
        }
    }

    /**
     * Holds a voucher row. Its itemView must be the VoucherCellView that createView builds for
     * type 1.
     */
    private static final class CellViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public VoucherCellView cellView;

        public CellViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "f73cd99cd30714a697fa9ff26c6a23b4", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "f73cd99cd30714a697fa9ff26c6a23b4", new Class[]{View.class}, Void.TYPE);
            } else {
                this.cellView = (VoucherCellView) itemView;
            }
        }
    }
}
