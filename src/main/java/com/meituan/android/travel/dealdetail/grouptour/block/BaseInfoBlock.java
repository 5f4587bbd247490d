package com.meituan.android.travel.dealdetail.grouptour.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.bean.PurchaseTipsBean;
import com.meituan.android.travel.dealdetail.block.DealBlockListener;
import com.meituan.android.travel.dealdetail.neoblock.DealShopNeoBlock;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Booking section of the group tour deal page: the booking tips, the provider with its phone, and
 * the link to the full notice. The page fills it from the deal's purchase tips.
 */
public class BaseInfoBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PurchaseTipsBean purchaseTips;
    public long dealId;
    public LinearLayout noticeLayout;
    public TextView providerTitleView;
    public DealShopNeoBlock shopBlock;
    private DealBlockListener blockInterface;

    public BaseInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setBlockInterface(DealBlockListener blockInterface) {
        this.blockInterface = blockInterface;
        if (this.shopBlock != null) {
            this.shopBlock.setBlockInterface(blockInterface);
        }
    }

    /**
     * Builds the section's views the first time; later calls keep them, so the page can refill
     * them on every load.
     */
    public void initViews() {
        if (this.noticeLayout != null) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__view_group_tour_base_info_block, this, true);
        this.noticeLayout = (LinearLayout) findViewById(R.id.group_deal_notice_layout);
        this.providerTitleView = (TextView) findViewById(R.id.group_deal_provider_title);
        this.shopBlock = (DealShopNeoBlock) findViewById(R.id.group_deal_shop_block);
        this.shopBlock.setBlockInterface(this.blockInterface);
    }
}
