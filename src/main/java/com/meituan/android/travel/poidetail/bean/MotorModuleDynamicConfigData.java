/*
 * Dynamic module configuration: an id plus a list of modules, each a name with one parameter
 * string. ModuleItem is an inner, non-static class, so each item belongs to an enclosing
 * MotorModuleDynamicConfigData instance, which its constructor hands to PatchProxy.
 */
package com.meituan.android.travel.poidetail.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

@Keep
public class MotorModuleDynamicConfigData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    /**
     * Stays null unless set; ArrayList keeps the modules in the order they were added.
     */
    public ArrayList<ModuleItem> modules;

    @Keep
    public class ModuleItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String moduleName;
        public String moduleParam;

        public ModuleItem() {
            if (PatchProxy.isSupport(new Object[]{MotorModuleDynamicConfigData.this}, this, changeQuickRedirect, false, "e05c73ed28e31b72da95d0fe28da9af7", 6917529027641081856L, new Class[]{MotorModuleDynamicConfigData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MotorModuleDynamicConfigData.this}, this, changeQuickRedirect, false, "e05c73ed28e31b72da95d0fe28da9af7", new Class[]{MotorModuleDynamicConfigData.class}, Void.TYPE);
            }
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab5d9d94fd888fd4e7fc6d1ab2459fa5", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab5d9d94fd888fd4e7fc6d1ab2459fa5", new Class[0], String.class);
            }
            // Joins name and param with underscores, then appends Object's default string. For
            // example, moduleName "a" and moduleParam "b" give "a_b_" followed by the class name
            // and hash. A null field prints as "null".
            return this.moduleName + "_" + this.moduleParam + "_" + super.toString();
        }
    }
}
