/*
 * Holds an official strategy section: a header, an image with text and a background color, and a
 * "more" link with its own title and background color. getIconTitleArrowData forwards to the
 * header, and isValid matches the data to a block whose presenter layer is a StrategyBlock without
 * looking at any field.
 */
package com.meituan.android.travel.destinationhomepage.retrofit.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.strategy.StrategyBlock;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TravelDestinationOfficialStrategyData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bgColor;
    public TravelHeaderInfoData headerInfo;
    public String imageUrl;
    /**
     * Background color for the "more" link, kept apart from bgColor so the two can differ.
     */
    public String moreDataBgColor;
    public String moreDataTitle;
    public String moreDataUri;
    public String text;

    public TravelDestinationOfficialStrategyData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03447a0a9e42ce8e93e51e8d916dfaab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03447a0a9e42ce8e93e51e8d916dfaab", new Class[0], Void.TYPE);
        }
    }

    /**
     * Null when headerInfo is missing; otherwise whatever the header builds, so this class adds
     * nothing of its own to the arrow view data.
     */
    public IconTitleArrowView.ArrowViewData getIconTitleArrowData() {
        // A patch redirect for this method replaces the delegation below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80e21bb81001a38f571da4f58a24e184", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80e21bb81001a38f571da4f58a24e184", new Class[0], IconTitleArrowView.ArrowViewData.class);
        } else if (this.headerInfo != null) {
            return this.headerInfo.getIconTitleArrowData();
        } else {
            return null;
        }
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "2afdaaaf690d7155acda38cf5ab1545e", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "2afdaaaf690d7155acda38cf5ab1545e", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (block.getPresenterLayer() instanceof StrategyBlock) {
            return true;
        } else {
            return false;
        }
    }
}
