// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// how the contacts list looks and who loads and selects its contacts.
package com.meituan.android.contacts.config;

import com.meituan.android.contacts.presenter.BaseContactsPresenter;

import java.util.List;

public class ListPageConfig {
    public int startEditPageRequestCode;
    public boolean isEnableMultiChoose;
    public List<TitleButtonBean> titleButtons;
    public BaseContactsPresenter commonInfoListPresenter;
    public String emptyTips;
    public int emptyIconRes;

    public ListPageConfig setEmptyTips(String emptyTips, int emptyIconRes) {
        this.emptyTips = emptyTips;
        this.emptyIconRes = emptyIconRes;
        return this;
    }
}
