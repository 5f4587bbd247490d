/*
 * Holds a search reply as nested plain objects: data carries a list of result items, and each item
 * carries id, imageUrl, uri, distance, distanceIcon, a list of tag strings and a list of title
 * pieces with their own text and color fields. Fields have package or private access and no
 * accessors are shown, so only code in this package reads the package-level ones. The constructors
 * assign nothing, so references start null and id starts at 0. Each constructor only checks
 * PatchProxy for a redirect.
 */
package com.meituan.android.travel.scenicmap.block.search;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TravelScenicSearchResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until filled in, so readers check it before reaching resultItems.
     */
    DataBean data;

    public TravelScenicSearchResponse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6f8a876fdcd25277318de61489c366e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6f8a876fdcd25277318de61489c366e", new Class[0], Void.TYPE);
        }
    }

    @NoProguard
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<ResultItemsBean> resultItems;

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e326a29bcb15efb730b193d2aac6de16", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e326a29bcb15efb730b193d2aac6de16", new Class[0], Void.TYPE);
            }
        }

        @NoProguard
        public static class ResultItemsBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Starts at 0 like any int field, since the constructor sets nothing.
             */
            int id;
            String imageUrl;
            String uri;
            /**
             * The distance is held as text, not as a number.
             */
            String distance;
            String distanceIcon;
            List<TitlesBean> titles;
            /**
             * Plain strings, unlike titles, whose entries carry their own styling fields.
             */
            List<String> tags;

            public ResultItemsBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af5ae599e22dbefb47d0391e3716f85f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af5ae599e22dbefb47d0391e3716f85f", new Class[0], Void.TYPE);
                }
            }

            @NoProguard
            public static class TitlesBean {
                public static ChangeQuickRedirect changeQuickRedirect;
                /**
                 * text and color have package access, while icon, bgColor and borderColor are
                 * private with no accessor in this class.
                 */
                String text;
                String color;
                private String icon;
                private String bgColor;
                private String borderColor;

                public TitlesBean() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57f950a55c4e47ae1bcbe371c724af22", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57f950a55c4e47ae1bcbe371c724af22", new Class[0], Void.TYPE);
                    }
                }
            }
        }
    }
}
