/*
 * Holds the destination list for a destination block and implements Validator so a ripper block
 * can be checked before it renders this data. Each DistrictListBean carries a link, an image, a
 * name, a position and several styled text pieces, each FormatText being text, a color string and
 * a bold flag. Each method first asks PatchProxy whether a replacement is registered for its
 * signature and, if so, hands the call to accessDispatch and skips its own body.
 */
package com.meituan.android.travel.trip.bean;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.block.destination.DestinationBlock;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class Destination implements Validator {
    public List<DistrictListBean> districtList;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Destination() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3250fb6d1d3a4b17dd438fe8ace7a0a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3250fb6d1d3a4b17dd438fe8ace7a0a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns true only when the block is non-null, has a view layer and its presenter layer is a
     * DestinationBlock; districtList is not inspected, so a null or empty list still passes.
     */
    @Override
    public boolean isValid(RipperBlock2 ripperBlock) {
        return PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "e97d0beaddcc3f5097ea85722dc5ddfa", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "e97d0beaddcc3f5097ea85722dc5ddfa", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue() : (ripperBlock == null || ripperBlock.getViewLayer() == null || !(ripperBlock.getPresenterLayer() instanceof DestinationBlock)) ? false : true;
    }

    @Keep
    public static class DistrictListBean {
        public String uri;
        public String image;
        public String name;
        public FormatText freeTourStr;
        public FormatText freeTourPriceStr;
        public FormatText groupTourStr;
        public FormatText groupTourPriceStr;
        public FormatText start;
        public int position;
        public static ChangeQuickRedirect changeQuickRedirect;

        @Keep
        public static class FormatText {
            public String text;
            public String color;
            public boolean bold;
            public static ChangeQuickRedirect changeQuickRedirect;
        }
    }
}
