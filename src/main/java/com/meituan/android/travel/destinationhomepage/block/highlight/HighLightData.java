/*
 * Data for the highlight section: a list of cells, each with an image URL, title, subtitle and
 * URI, plus header info. @Keep stops code shrinking from removing or renaming the class and its
 * members. No code here assigns the private fields; they are only read through getters.
 * HighLightView uses the cell list to build its rows and the header info to decide whether to show
 * the section at all.
 */
package com.meituan.android.travel.destinationhomepage.block.highlight;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class HighLightData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect; // Robust patch hook
    private List<HighLightCell> cells;
    private TravelHeaderInfoData headerInfo;

    public HighLightData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e8c959d93d20fff9d60b4bc57230858", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e8c959d93d20fff9d60b4bc57230858", new Class[0], Void.TYPE);
        }
    }

    /**
     * Only the type of the receiving block is checked, not the contents, so a null or empty cell
     * list still passes.
     */
    @Override
    public boolean isValid(RipperBlock2 block) {
        return block instanceof HighLightBlock;
    }


    @Keep
    public static class HighLightCell {
        public static ChangeQuickRedirect changeQuickRedirect; // Robust patch hook
        /**
         * The raw URL as stored. getImageUrl passes it through ImageUrlUtils.getImageUrl20 before
         * returning it.
         */
        private String imageUrl;

        private String subTitle;

        private String title;

        private String uri;

        public HighLightCell() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f82baf0f7da62d127abc99ff5235311", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f82baf0f7da62d127abc99ff5235311", new Class[0], Void.TYPE);
            }
        }

        public String getImageUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dcee5deef7ffd4e5b34ea154324b525", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dcee5deef7ffd4e5b34ea154324b525", new Class[0], String.class);
            } else {
                // The stored URL is transformed again on every call. HighLightView calls this
                // twice per cell, once to test for empty and once to load the image.
                return ImageUrlUtils.getImageUrl20(imageUrl);
            }
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getUri() {
            return uri;
        }
    }

    /**
     * Returns the stored list itself, which may be null. HighLightView calls size() on it without
     * a null check once the section is shown, so the list must be set whenever the header info is.
     */
    public List<HighLightCell> getCells() {
        return this.cells;
    }

    /**
     * HighLightView uses this only in its visibility check and never reads what it contains.
     */
    public TravelHeaderInfoData getHeaderInfo() {
        return this.headerInfo;
    }
}
