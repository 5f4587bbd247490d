// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// told what the contacts dialog chose, and when a contact in it changed.
package com.meituan.android.contacts.dialog;

import java.util.List;

public interface CommonInfoListDialogCallback<T> {

    void onCommonInfoChanged(Object info, int type);

    void onSelectedInfo(List<T> selected);
}
