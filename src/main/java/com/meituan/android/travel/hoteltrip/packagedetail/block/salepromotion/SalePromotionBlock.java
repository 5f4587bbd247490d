/*
 * Joins a SalePromotionPresenter and a RipperModel into a WeaverBlock, passing both unchanged to
 * the superclass constructor.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class SalePromotionBlock extends WeaverBlock {
    public SalePromotionBlock(SalePromotionPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
