/*
 * Holds a header title and a list of icon/title cells, and turns them into what a
 * facility-and-traffic block shows. getModuleCellVisibility hides the block when cells is null or
 * empty. getIconTitleAttrs converts each cell, in list order, into a FacilityTrafficTextConfig
 * limited to one line with an ellipsis at the end. The constructors and methods that check
 * changeQuickRedirect first ask PatchProxy whether a replacement is registered, and if so they
 * dispatch to it instead of running their own body.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.poiscenicIntroduction.block.facilitytraffic.FacilityTrafficTitleProvider.FacilityTrafficTextConfig;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Keep stops code shrinkers from removing or renaming the class, so its public field names stay as
 * written.
 */
@Keep
public class TravelPoiFacilityTrafficData {

    /**
     * Static hook that the constructor and both methods pass to PatchProxy.isSupport before
     * running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public HeaderVO headerInfo;
    /**
     * A null list and an empty list are treated the same: getModuleCellVisibility returns GONE and
     * getIconTitleAttrs returns an empty list.
     */
    public List<IconTitleICellVO> cells;

    public TravelPoiFacilityTrafficData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4185e62f4c356ef6640382857750aff9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4185e62f4c356ef6640382857750aff9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Non-static inner class, so each HeaderVO instance belongs to an enclosing
     * TravelPoiFacilityTrafficData.
     */
    @Keep
    public class HeaderVO{

        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;
    }

    @Keep
    public class IconTitleICellVO{

        public static ChangeQuickRedirect changeQuickRedirect;

        public String icon;

        public String title;

        /**
         * Because the class is inner, the constructor receives the enclosing instance and hands it
         * to PatchProxy as the only argument.
         */
        public IconTitleICellVO() {
            if (PatchProxy.isSupport(new Object[]{TravelPoiFacilityTrafficData.this}, this, changeQuickRedirect, false, "681da3cee0931286f6e1b8383f952488", 6917529027641081856L, new Class[]{TravelPoiFacilityTrafficData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelPoiFacilityTrafficData.this}, this, changeQuickRedirect, false, "681da3cee0931286f6e1b8383f952488", new Class[]{TravelPoiFacilityTrafficData.class}, Void.TYPE);
            }
        }

        /**
         * Always 1, and getIconTitleAttrs copies it into each config's maxLines.
         */
        public int maxLine() {
            return 1;
        }

        /**
         * Paired with maxLine, so single-line text that overflows is cut at its end with an
         * ellipsis.
         */
        public TextUtils.TruncateAt textEnd() {
            return TextUtils.TruncateAt.END;
       }
    }

    public int getModuleCellVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43f4572bf1a09ab4895def8a1234b950", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43f4572bf1a09ab4895def8a1234b950", new Class[0], Integer.TYPE);
        }
        if (!TravelCompatUtils.isCollectionEmpty(cells)) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public List<FacilityTrafficTextConfig> getIconTitleAttrs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d60662b4423643bae9b32c51c8c281be", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d60662b4423643bae9b32c51c8c281be", new Class[0], List.class);
        }
        // A new list is built on each call, so callers get an empty list rather than null when
        // there are no cells; for example, three cells yield three configs in the same order.
        ArrayList arrayList = new ArrayList();
        if (!TravelCompatUtils.isCollectionEmpty(this.cells)) {
            for (IconTitleICellVO iconTitleICellVO : this.cells) {
                FacilityTrafficTextConfig facilityTrafficTextConfig = new FacilityTrafficTextConfig();
                // The per-cell copy also goes through PatchProxy, using
                // FacilityTrafficTextConfig's hook. If a patch is present, the dispatched code
                // fills the config, the assignments below are skipped, and the config is still
                // added.
                if (PatchProxy.isSupport(new Object[]{iconTitleICellVO}, facilityTrafficTextConfig, FacilityTrafficTextConfig.changeQuickRedirect, false, "8d2b5da18bbdcef0d5b3ea0096c8456f", 4611686018427387904L, new Class[]{IconTitleICellVO.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{iconTitleICellVO}, facilityTrafficTextConfig, FacilityTrafficTextConfig.changeQuickRedirect, false, "8d2b5da18bbdcef0d5b3ea0096c8456f", new Class[]{IconTitleICellVO.class}, Void.TYPE);
                } else {
                    // The cell's icon goes into text and its title goes into hint.
                    facilityTrafficTextConfig.text = iconTitleICellVO.icon;
                    facilityTrafficTextConfig.hint = iconTitleICellVO.title;
                    facilityTrafficTextConfig.maxLines = iconTitleICellVO.maxLine();
                    facilityTrafficTextConfig.ellipsize = iconTitleICellVO.textEnd();
                }
                arrayList.add(facilityTrafficTextConfig);
            }
        }
        return arrayList;
    }
}
