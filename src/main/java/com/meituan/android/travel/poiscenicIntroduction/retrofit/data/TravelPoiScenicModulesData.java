/*
 * Holds a page title and a list of module configurations. Each configuration extends
 * InOperationModel and lists its ModulesBean entries. contianModuleInfo tells whether a given
 * ModulesBean object is one of the entries in a configuration's modules list, deferring to
 * PatchProxy when a patch is registered.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.InOperationModel;

import java.util.List;

@Keep
public class TravelPoiScenicModulesData {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public List<ModuleConfigsBean> moduleConfigs;

    @Keep
    public static class ModuleConfigsBean extends InOperationModel {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String id;
        public String name;
        public List<ModulesBean> modules;

        /**
         * All three arguments go unchanged to the InOperationModel constructor before the patch
         * check runs, and id, name and modules are left unset here.
         */
        public ModuleConfigsBean(String str, String str2, int i) {
            super(str, str2, i);
            if (PatchProxy.isSupport(new Object[]{str, str2, Integer.valueOf(i)}, this, changeQuickRedirect, false, "96b59e48b6189c27d5de945040a2ffce", 6917529027641081856L, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, str2, Integer.valueOf(i)}, this, changeQuickRedirect, false, "96b59e48b6189c27d5de945040a2ffce", new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            }
        }

        public boolean contianModuleInfo(ModulesBean modulesBean) {
            if (PatchProxy.isSupport(new Object[]{modulesBean}, this, changeQuickRedirect, false, "7b60cc8a040f57047cb340595608dea9", 4611686018427387904L, new Class[]{ModulesBean.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{modulesBean}, this, changeQuickRedirect, false, "7b60cc8a040f57047cb340595608dea9", new Class[]{ModulesBean.class}, Boolean.TYPE)).booleanValue();
            } else if (modulesBean == null || TravelCompatUtils.isCollectionEmpty(this.modules)) {
                return false;
            } else {
                // identity comparison, not equals()
                for (ModulesBean modulesBean2 : this.modules) {
                    // Example: a separate ModulesBean whose moduleName and moduleParam match an
                    // entry's still returns false.
                    if (modulesBean2 == modulesBean) {
                        return true;
                    }
                }
                return false;
            }
        }

        @Keep
        public static class ModulesBean {

            public static ChangeQuickRedirect changeQuickRedirect;
            public String moduleName;
            public String moduleParam;
            /**
             * Starts false on each new instance unless it is assigned.
             */
            public boolean isBroadCast = false;
        }
    }
}
