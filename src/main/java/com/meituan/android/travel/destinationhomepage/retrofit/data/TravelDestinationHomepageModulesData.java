/*
 * Describes which modules a destination page shows: an ordered list destModules, one separate
 * buoyModuleInfo and a flag for whether the page is a destination site. Each ModuleInfoData is
 * keyed by moduleName + "_" + moduleParam through its toString, and getModuleInfoData looks
 * entries up by that key, buoy first and then the list, ignoring case. contianModuleInfo asks the
 * same question by object identity, and isEmpty looks at the list alone. getModuleName turns a key
 * back into a module name by cutting at the first underscore.
 */
package com.meituan.android.travel.destinationhomepage.retrofit.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

@Keep
public class TravelDestinationHomepageModulesData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ModuleInfoData buoyModuleInfo;
    public List<ModuleInfoData> destModules;
    public boolean isDestinationSite;

    @Keep
    public static class ModuleInfoData {
        /**
         * toString and getModuleName write the separator as a literal "_" rather than reading this
         * constant, so editing the constant alone changes neither.
         */
        public static final String SPLIT_CHAR = "_";
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean isBroadCast;
        public String moduleName;
        public String moduleParam;
        public String requestPath;

        /**
         * Only moduleName and isBroadCast are set; moduleParam and requestPath stay null until
         * assigned from outside.
         */
        public ModuleInfoData(String moduleName) {
            if (PatchProxy.isSupport(new Object[]{moduleName}, this, changeQuickRedirect, false, "07d3629e0786996edfb23165085d588a", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleName}, this, changeQuickRedirect, false, "07d3629e0786996edfb23165085d588a", new Class[]{String.class}, Void.TYPE);
                // A patched constructor returns here, leaving both assignments below undone.
                return;
            }
            this.isBroadCast = false;
            this.moduleName = moduleName;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c7bebfe866fac1ccd1beabb4ba19637", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c7bebfe866fac1ccd1beabb4ba19637", new Class[0], String.class);
            }
            // Example: name "food" with param "12" gives "food_12"; a null param is concatenated
            // as the text "null", giving "food_null".
            return this.moduleName + "_" + this.moduleParam;
        }

        /**
         * Takes the text before the first underscore: "food_12" gives "food", and "a_b_c" gives
         * "a". Null input, text without an underscore, or text starting with one (index 0, as in
         * "_12") all give null.
         */
        public static String getModuleName(String moduleInfo) {
            if (PatchProxy.isSupport(new Object[]{moduleInfo}, null, changeQuickRedirect, true, "587b6d6d0d59edc4df7fc61b907d758c", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{moduleInfo}, null, changeQuickRedirect, true, "587b6d6d0d59edc4df7fc61b907d758c", new Class[]{String.class}, String.class);
            } else if (moduleInfo == null) {
                return null;
            } else {
                int splitCharIndex = moduleInfo.indexOf("_");
                if (splitCharIndex > 0) {
                    return moduleInfo.substring(0, splitCharIndex);
                }
                return null;
            }
        }
    }

    public TravelDestinationHomepageModulesData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "133e97d0740a930615d56af3689750ef", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "133e97d0740a930615d56af3689750ef", new Class[0], Void.TYPE);
        }
    }

    /**
     * Only destModules counts; a page with a buoy module but a null or empty list still reports
     * empty.
     */
    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee6c955c2e3551766780ad4e2dc6e047", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee6c955c2e3551766780ad4e2dc6e047", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (TravelCompatUtils.isCollectionEmpty(this.destModules)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matching is case-insensitive on the full toString key, so "FOOD_12" finds a module named
     * "food" with param "12". The buoy wins over a list entry with the same key, and within the
     * list the first match is returned. A null or empty name returns null at once.
     */
    public ModuleInfoData getModuleInfoData(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "773fe97e6b7f379941f32cf608cfb8d6", 4611686018427387904L, new Class[]{String.class}, ModuleInfoData.class)) {
            return (ModuleInfoData) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "773fe97e6b7f379941f32cf608cfb8d6", new Class[]{String.class}, ModuleInfoData.class);
        } else if (TextUtils.isEmpty(name)) {
            return null;
        } else {
            if (this.buoyModuleInfo != null && name.equalsIgnoreCase(this.buoyModuleInfo.toString())) {
                return this.buoyModuleInfo;
            }
            // Checked after the buoy, so a buoy match is still found when the list is null or
            // empty.
            if (TravelCompatUtils.isCollectionEmpty(this.destModules)) {
                return null;
            }
            Iterator it = this.destModules.iterator();
            while (it.hasNext()) {
                ModuleInfoData currentData = (ModuleInfoData) it.next();
                if (name.equalsIgnoreCase(currentData.toString())) {
                    return currentData;
                }
            }
            return null;
        }
    }

    /**
     * Uses == rather than equals, so only the very instance held here matches; a distinct object
     * with the same name and param returns false. The buoy is checked first, then each list entry
     * in order.
     */
    public boolean contianModuleInfo(ModuleInfoData item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "8afe756672a69f7279374b973b96fd1b", 4611686018427387904L, new Class[]{ModuleInfoData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "8afe756672a69f7279374b973b96fd1b", new Class[]{ModuleInfoData.class}, Boolean.TYPE)).booleanValue();
        } else if (item == null) {
            return false;
        } else {
            if (this.buoyModuleInfo == item) {
                return true;
            }
            if (TravelCompatUtils.isCollectionEmpty(this.destModules)) {
                return false;
            }
            Iterator it = this.destModules.iterator();
            while (it.hasNext()) {
                if (((ModuleInfoData) it.next()) == item) {
                    return true;
                }
            }
            return false;
        }
    }
}
