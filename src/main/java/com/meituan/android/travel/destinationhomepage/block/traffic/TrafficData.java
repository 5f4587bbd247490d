/*
 * Describes the traffic section of the destination page: a header plus a list of TrafficCell
 * routes, each with cities, duration, price, image URLs, a link and a list of TrafficTag labels.
 * TrafficView reads the cells to build its row of cards. Three of the image getters pass the
 * stored URL through ImageUrlUtils before returning it, while the remaining getters return fields
 * as stored. @Keep stops code shrinking from removing or renaming these classes and their members,
 * and the classes only expose getters.
 */
package com.meituan.android.travel.destinationhomepage.block.traffic;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TrafficData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null or empty; TrafficView hides itself in either case instead of building cards.
     */
    private List<TrafficCell> cells;
    private TravelHeaderInfoData headerInfo;

    public TrafficData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d20b1c41d327f2e5fe9735e25fd255cb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d20b1c41d327f2e5fe9735e25fd255cb", new Class[0], Void.TYPE);
        }
    }

    public TravelHeaderInfoData getHeaderInfo() {
        return this.headerInfo;
    }

    public List<TrafficCell> getCells() {
        return this.cells;
    }

    @Override // com.meituan.android.travel.monitor.Validator
    public boolean isValid(RipperBlock2 ripperBlock2) {
        if (ripperBlock2 instanceof TrafficBlock) {
            return true;
        }
        return false;
    }

    @Keep
    public static class TrafficCell {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String arrow;
        private String bgImageUrl;
        private String destCity;
        private String duration;
        private String fromCity;
        private String icon;
        private String price;
        private String suffix;
        private List<TrafficTag> tags;
        private String uri;

        public TrafficCell() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b55ed3712091cb9a3e0cd0ae4841d801", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b55ed3712091cb9a3e0cd0ae4841d801", new Class[0], Void.TYPE);
            }
        }

        /**
         * Unlike the other image fields, the arrow URL is returned as stored, and TrafficView
         * loads it into the arrow image directly.
         */
        public String getArrow() {
            return this.arrow;
        }

        public String getBgImageUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c70bfe8fd645d046ebb058e40a7f69b6", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c70bfe8fd645d046ebb058e40a7f69b6", new Class[0], String.class);
            }
            // Returns the stored URL as transformed by ImageUrlUtils.getImageUrl800, not the raw
            // field.
            return ImageUrlUtils.getImageUrl800(this.bgImageUrl);
        }

        public String getDestCity() {
            return this.destCity;
        }

        public String getDuration() {
            return this.duration;
        }

        public String getFromCity() {
            return this.fromCity;
        }

        public String getIcon() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "696c84dfc43034122d6642e7ad301810", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "696c84dfc43034122d6642e7ad301810", new Class[0], String.class);
            }
            // The vehicle icon goes through ImageUrlUtils.getOriginalImageUrl instead of the 800
            // variant used for the background.
            return ImageUrlUtils.getOriginalImageUrl(this.icon);
        }

        /**
         * A null or empty price makes TrafficView hide the whole price area, including the suffix
         * and tags.
         */
        public String getPrice() {
            return this.price;
        }

        public String getSuffix() {
            return this.suffix;
        }

        /**
         * A null or empty list makes TrafficView hide the card's label row.
         */
        public List<TrafficTag> getTags() {
            return this.tags;
        }

        /**
         * Passed with the card's index to the click listener when the card is tapped.
         */
        public String getUri() {
            return this.uri;
        }
    }

    @Keep
    public static class TrafficTag {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String bgColor;
        private String borderColor;
        private String color;
        private String icon;
        private String text;

        public TrafficTag() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a87a511f88a57c88598d23c3bda9f5f1", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a87a511f88a57c88598d23c3bda9f5f1", new Class[0], Void.TYPE);
            }
        }

        public String getText() {
            return this.text;
        }

        public String getColor() {
            return this.color;
        }

        public String getBgColor() {
            return this.bgColor;
        }

        public String getIcon() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab345cae442cff33fc4048a7138fac57", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab345cae442cff33fc4048a7138fac57", new Class[0], String.class);
            }
            // The tag icon uses ImageUrlUtils.getImageUrl, a third variant besides the two used by
            // TrafficCell.
            return ImageUrlUtils.getImageUrl(this.icon);
        }

        public String getBorderColor() {
            return this.borderColor;
        }
    }
}
