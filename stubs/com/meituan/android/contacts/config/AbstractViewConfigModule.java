// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// the form of the edit page: a module per field (its title, hint, input, options, and the
// options it depends on), made with createModule and added by commit, in order.
package com.meituan.android.contacts.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractViewConfigModule {
    public String key;
    public String title;
    public String hintText;
    public boolean showPhoneBook;
    public int inputType;
    public int inputTool;
    public Map<String, String> chooseMap;
    public String[] slaves;
    public String[] existConditions;

    private AbstractViewConfigModule parent;
    private final List<AbstractViewConfigModule> modules = new ArrayList<>();

    /** Fills the form with its field modules; the edit page calls it before it shows the form. */
    public abstract void configureFields();

    public AbstractViewConfigModule createModule(String key) {
        AbstractViewConfigModule module = new FieldModule();
        module.key = key;
        module.parent = this;
        return module;
    }

    /** Adds this field module to its form, in place of an earlier one of the same key. */
    public void commit() {
        if (parent == null) {
            return;
        }
        for (int i = 0; i < parent.modules.size(); i++) {
            if (parent.modules.get(i).key != null && parent.modules.get(i).key.equals(key)) {
                parent.modules.set(i, this);
                return;
            }
        }
        parent.modules.add(this);
    }

    public void clearModules() {
        modules.clear();
    }

    public List<AbstractViewConfigModule> getModules() {
        return new ArrayList<>(modules);
    }

    private static final class FieldModule extends AbstractViewConfigModule {
        @Override
        public void configureFields() {
        }
    }
}
