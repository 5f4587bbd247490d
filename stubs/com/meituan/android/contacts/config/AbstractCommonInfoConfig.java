// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// everything one contacts dialog needs: the ids selected before, its key and subtitle, whom it
// answers, and its list and edit pages.
package com.meituan.android.contacts.config;

import com.meituan.android.contacts.dialog.CommonInfoListDialogCallback;

import java.util.List;
import java.util.Map;

public class AbstractCommonInfoConfig {
    public List<String> selectedIds;
    public String key;
    public String subTitle;
    public CommonInfoListDialogCallback callback;
    public EditPageConfig editPageConfig;
    public ListPageConfig listPageConfig;
    public Map<String, String> extraParams;
    public ContactsConfig contactsConfig;
    public boolean defaultSelectAfterEditNew = true;

    public AbstractCommonInfoConfig(List<String> selectedIds, String key, String subTitle, CommonInfoListDialogCallback callback,
                                    EditPageConfig editPageConfig, ListPageConfig listPageConfig, Map<String, String> extraParams) {
        this.selectedIds = selectedIds;
        this.key = key;
        this.subTitle = subTitle;
        this.callback = callback;
        this.editPageConfig = editPageConfig;
        this.listPageConfig = listPageConfig;
        this.extraParams = extraParams;
    }

    public void applyConfig(ContactsConfig contactsConfig) {
        this.contactsConfig = contactsConfig;
    }
}
