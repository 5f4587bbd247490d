/*
 * Shows the voucher list inside TravelVoucherListActivity and returns the picked voucher to it.
 * Arguments arrive as JSON strings and are parsed in onCreate(). In onActivityCreated() they are
 * wrapped in a VoucherListViewModelBean and published to the shared ripperPresenter, from which
 * the blocks read them. The scrolling list holds a list block and a bottom spacer, and a header
 * container holds notice and unuse blocks built with the deal id. A VoucherAction posted on
 * ripperPresenter sets RESULT_OK with the voucher JSON and finishes the activity.
 */
package com.meituan.android.travel.voucher.newlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.layout.LinearBlockLayout;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.base.fragment.TravelPullToRefreshRecyclerViewRipperFragment;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.data.VoucherInfoData;
import com.meituan.android.travel.homepage.TravelPullToRefreshRecyclerView;
import com.meituan.android.travel.voucher.newlist.block.bottom.BottomSpacerBlock;
import com.meituan.android.travel.voucher.newlist.block.list.VoucherAction;
import com.meituan.android.travel.voucher.newlist.block.list.VoucherListPresenter;
import com.meituan.android.travel.voucher.newlist.block.list.VoucherListView;
import com.meituan.android.travel.voucher.newlist.block.list.bean.VoucherListViewModelBean;
import com.meituan.android.travel.voucher.newlist.block.notice.NoticePresenter;
import com.meituan.android.travel.voucher.newlist.block.notice.NoticeView;
import com.meituan.android.travel.voucher.newlist.block.unuse.UnusePresenter;
import com.meituan.android.travel.voucher.newlist.block.unuse.UnuseView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class TravelVoucherListFragmentNew extends TravelPullToRefreshRecyclerViewRipperFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header container from the content view; it is the key in both sticky maps and the container
     * for the notice and unuse blocks.
     */
    private LinearLayout headerLayout;
    private long dealId;
    /**
     * Parsed from the "voucher_list" argument. It stays null when the argument is missing or
     * empty, and the screen then publishes nothing.
     */
    private VoucherInfoData voucherInfoData;
    /**
     * Parsed from "selected_voucher"; it may be null and is passed on as the bean's selectVoucher.
     */
    private Voucher selectedVoucher;

    public TravelVoucherListFragmentNew() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c93a83c7dcfd8833396022e6795b2542", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c93a83c7dcfd8833396022e6795b2542", new Class[0], Void.TYPE);
        } else {
            // -1 marks an unknown deal until onCreate() reads the argument.
            this.dealId = -1;
        }
    }

    /**
     * Uses the same keys as the activity's intent extras; the strings stay JSON until onCreate().
     */
    public static TravelVoucherListFragmentNew newInstance(String selectedVoucher, String voucherInfoData, long dealId) {
        if (PatchProxy.isSupport(new Object[]{selectedVoucher, voucherInfoData, new Long(dealId)}, null, changeQuickRedirect, true, "a485ade86b48881a4991c3224f10245d", 4611686018427387904L, new Class[]{String.class, String.class, Long.TYPE}, TravelVoucherListFragmentNew.class)) {
            return (TravelVoucherListFragmentNew) PatchProxy.accessDispatch(new Object[]{selectedVoucher, voucherInfoData, new Long(dealId)}, null, changeQuickRedirect, true, "a485ade86b48881a4991c3224f10245d", new Class[]{String.class, String.class, Long.TYPE}, TravelVoucherListFragmentNew.class);
        }
        TravelVoucherListFragmentNew fragment = new TravelVoucherListFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString("selected_voucher", selectedVoucher);
        bundle.putString("voucher_list", voucherInfoData);
        bundle.putLong("deal_id", dealId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3816dc0256c5b028b40a032070ffa0ac", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3816dc0256c5b028b40a032070ffa0ac", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, the three fields keep their defaults: null, null and -1.
        if (bundle != null) {
            String voucherInfo = bundle.getString("voucher_list");
            // TextUtils.isEmpty covers both a missing key (null) and an empty string, so fromJson
            // is never given either.
            if (!TextUtils.isEmpty(voucherInfo)) {
                this.voucherInfoData = TravelGsonHelper.getGson().fromJson(voucherInfo, VoucherInfoData.class);
            }
            String voucher = bundle.getString("selected_voucher");
            if (!TextUtils.isEmpty(voucher)) {
                this.selectedVoucher = TravelGsonHelper.getGson().fromJson(voucher, Voucher.class);
            }
            this.dealId = bundle.getLong("deal_id", -1);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "273cdb2ca8a57ec1aa43fca79fd1652a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "273cdb2ca8a57ec1aa43fca79fd1652a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Requires the data plus at least one of its two card lists. For example, data with both
        // lists null skips everything below, leaving no state set, no click subscription and
        // nothing published.
        if (this.voucherInfoData != null && (this.voucherInfoData.getAvailableMagicCards() != null || this.voucherInfoData.getUnavailableMagicCards() != null)) {
            setState(1);
            // The click subscription is made before the view model is published.
            subscribeClick();
            VoucherListViewModelBean viewModelBean = new VoucherListViewModelBean();
            viewModelBean.voucherInfoData = this.voucherInfoData;
            viewModelBean.selectVoucher = this.selectedVoucher;
            viewModelBean.dealId = this.dealId;
            // The deal id is published on its own under "deal_id" and again inside the bean, which
            // is keyed by the bean's class.
            this.ripperPresenter.putValue("deal_id", Long.valueOf(this.dealId));
            this.ripperPresenter.putValue(Event.getKey(VoucherListViewModelBean.class), viewModelBean);
        }
    }

    @Override
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01e2a20ed566c020c358f0ad3530e4a5", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01e2a20ed566c020c358f0ad3530e4a5", new Class[0], View.class);
        }
        // Inflated without a parent. Both ids must exist in this layout, because
        // setupRipper uses headerLayout as the container for the sticky blocks and depends
        // on this method having run.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__fragment_voucher_list, null);
        this.pullToRefreshRecyclerView = (TravelPullToRefreshRecyclerView) contentView.findViewById(R.id.voucher_recycler);
        this.headerLayout = (LinearLayout) contentView.findViewById(R.id.voucher_header);
        this.pullToRefreshRecyclerView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.a);
        // Same colour as the activity's window background, so the list matches the area around it.
        this.pullToRefreshRecyclerView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.trip_travel__f2f2f7));
        return contentView;
    }

    @Override
    public final void setupRipper(HashMap<ViewGroup, RipperLayout> stickyLayoutMap, HashMap<ViewGroup, BlockManager> stickyLayoutBlocks) {
        if (PatchProxy.isSupport(new Object[]{stickyLayoutMap, stickyLayoutBlocks}, this, changeQuickRedirect, false, "811081ba96685e090d50381a50aa5a1b", 4611686018427387904L, new Class[]{HashMap.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stickyLayoutMap, stickyLayoutBlocks}, this, changeQuickRedirect, false, "811081ba96685e090d50381a50aa5a1b", new Class[]{HashMap.class, HashMap.class}, Void.TYPE);
            return;
        }
        // super runs first; this method then adds one more sticky entry, for headerLayout.
        super.setupRipper(stickyLayoutMap, stickyLayoutBlocks);
        LinearBlockLayout stickyLayoutParams = new LinearBlockLayout();
        stickyLayoutParams.setContainer(this.headerLayout);
        // The same BlockManager instance goes into the layout and into stickyLayoutBlocks, so both
        // maps refer to one set of blocks for headerLayout.
        BlockManager block = new BlockManager();
        stickyLayoutParams.setBlockManager(block);
        stickyLayoutMap.put(this.headerLayout, stickyLayoutParams);
        // buildStickyBlocks() reads dealId at this point; if onCreate() has not set it yet, the
        // views get -1.
        block.setBlocks(buildStickyBlocks());
        stickyLayoutBlocks.put(this.headerLayout, block);
    }

    @Override
    public final List<RipperBlock2> createBlockList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aea83dc4008935345f26af02f5bf01d3", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aea83dc4008935345f26af02f5bf01d3", new Class[0], List.class);
        }
        List<RipperBlock2> ripperBlocks = new ArrayList();
        // Blocks are added in display order, the voucher list first and then the bottom spacer.
        // Each shares ripperPresenter, which carries the data and the click events.
        WeaverBlock listBlock = new WeaverBlock(new VoucherListPresenter(getContext(), new VoucherListView(getContext())), this.ripperPresenter);
        RipperBlock2 bottomBlock = new BottomSpacerBlock(getContext(), this.ripperPresenter);
        ripperBlocks.add(listBlock);
        ripperBlocks.add(bottomBlock);
        return ripperBlocks;
    }

    private List<RipperBlock2> buildStickyBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cf4a34ca0dbf83cdb2fd4e8937d5a8c", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cf4a34ca0dbf83cdb2fd4e8937d5a8c", new Class[0], List.class);
        }
        List<RipperBlock2> stickyBlocks = new ArrayList<>();
        // Both views take the deal id at construction, so later changes to dealId do not reach
        // them.
        RipperBlock2 noticeBlock = new WeaverBlock(new NoticePresenter(getContext(), new NoticeView(getContext(), this.dealId)), this.ripperPresenter);
        RipperBlock2 unuseBlock = new WeaverBlock(new UnusePresenter(getContext(), new UnuseView(getContext(), this.dealId)), this.ripperPresenter);
        stickyBlocks.add(noticeBlock);
        stickyBlocks.add(unuseBlock);
        return stickyBlocks;
    }

    // Returns the chosen voucher to the calling activity and closes it.
    private void subscribeClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e04908d8461b0f55fdd4bad345278d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e04908d8461b0f55fdd4bad345278d4", new Class[0], Void.TYPE);
        } else {
            // A new subscription is made on each call; onActivityCreated() is the only caller, and
            // only when data is present.
            this.ripperPresenter.getObservable(Event.getKey(VoucherAction.class), VoucherAction.class).subscribe(new Action1<VoucherAction>() {
                @Override
                public final void call(VoucherAction voucherAction) {
                    if (PatchProxy.isSupport(new Object[]{voucherAction}, this, changeQuickRedirect, false, "522236d740695bc1207c84ba997e5343", 4611686018427387904L, new Class[]{VoucherAction.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{voucherAction}, this, changeQuickRedirect, false, "522236d740695bc1207c84ba997e5343", new Class[]{VoucherAction.class}, Void.TYPE);
                    }else if (voucherAction != null && TravelVoucherListFragmentNew.this.getActivity() != null && !TravelVoucherListFragmentNew.this.getActivity().isFinishing()) {
                        Intent intent = new Intent();
                        intent.putExtra("voucher", TravelGsonHelper.getGson().toJson(voucherAction.voucher));
                        // The caller reads the voucher JSON from the
                        // "voucher" extra.
                        TravelVoucherListFragmentNew.this.getActivity().setResult(Activity.RESULT_OK, intent);
                        // The result reaches the caller of TravelVoucherListActivity.start() under
                        // request code 4. This path does not go through onBackPressed(), so no
                        // deal click is reported.
                        TravelVoucherListFragmentNew.this.getActivity().finish();
                    }
                }
            });
        }
    }
}
