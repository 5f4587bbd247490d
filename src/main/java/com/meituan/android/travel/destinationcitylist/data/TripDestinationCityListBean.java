/*
 * Holds a destination city list as plain public fields: ItemsBean groups, each with a tab title, a
 * list title and its own DestinationCellsBean entries, plus browsed cells, one located cell and a
 * bar title. The nested classes have no logic beyond accessors, so whatever fills the fields
 * decides their content, and object and list fields stay null until set. Each constructor and
 * getImageUrl first asks PatchProxy.isSupport about the class's changeQuickRedirect and, when it
 * answers true, hands the call to accessDispatch.
 */
package com.meituan.android.travel.destinationcitylist.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TripDestinationCityListBean {
    /**
     * Static hook passed to PatchProxy by this constructor; each nested class declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ItemsBean> items;
    public List<ItemsBean.DestinationCellsBean> browsedDestinationCell;
    public ItemsBean.DestinationCellsBean locateDestinationCell;
    public String titleBar;

    public TripDestinationCityListBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0865ce19e3bbb7aea57d05943aec2f0f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0865ce19e3bbb7aea57d05943aec2f0f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the items list itself, not a copy, so changes through the result show in this bean;
     * it is null when items was never set.
     */
    public List<ItemsBean> getCityListLeftBeans() {
        return this.items;
    }

    @Keep
    public static class ItemsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ListTitleBean listTitle;
        public String tabTitle;
        public List<DestinationCellsBean> destinationCells;
        /**
         * Starts false and can be written directly or through setSelected and getSelected.
         */
        public boolean isSelected;

        public ItemsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4085104bd79a8047e776f740a39323ca", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4085104bd79a8047e776f740a39323ca", new Class[0], Void.TYPE);
            }
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public boolean getSelected() {
            return this.isSelected;
        }

        @Keep
        public static class DestinationCellsBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            public static final String LARGE_IMAGE = "largerImage";
            public String destinationInfo;
            public String name;
            public String imageUrl;
            public String weather;
            public String tabName;
            public String distance;
            public String showType;
            public int destinationId;
            public String uri;

            public DestinationCellsBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e822c7bede26e364b6e331d71d90fef1", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e822c7bede26e364b6e331d71d90fef1", new Class[0], Void.TYPE);
                }
            }

            public String getImageUrl() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7eb04330f6068f1c79f4f657d8f18923", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7eb04330f6068f1c79f4f657d8f18923", new Class[0], String.class);
                }
                // The stored imageUrl is not returned as is: it passes through
                // ImageUrlUtils.getImageUrl, so read the field directly for the raw value.
                return ImageUrlUtils.getImageUrl(this.imageUrl);
            }
        }

        /**
         * Adds only its own patch hook to ColorTextUnit, so a list title has exactly
         * ColorTextUnit's fields.
         */
        @Keep
        public static class ListTitleBean extends ColorTextUnit {
            public static ChangeQuickRedirect changeQuickRedirect;
        }
    }

}
