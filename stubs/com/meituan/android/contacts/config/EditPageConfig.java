// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// how the edit page builds its form, who saves and deletes, and who checks its fields.
package com.meituan.android.contacts.config;

import com.meituan.android.contacts.presenter.CommonInfoPresenter;

public class EditPageConfig {
    public AbstractViewConfigModule viewConfigModule;
    public CommonInfoPresenter commonInfoEditPresenter;
    public Object commonInfoChecker;
    public String editTitle;
    public String addTitle;
    public String deleteButtonText;

    public EditPageConfig setViewConfigModule(AbstractViewConfigModule viewConfigModule) {
        this.viewConfigModule = viewConfigModule;
        return this;
    }

    public EditPageConfig setTitles(String editTitle, String addTitle) {
        this.editTitle = editTitle;
        this.addTitle = addTitle;
        return this;
    }
}
