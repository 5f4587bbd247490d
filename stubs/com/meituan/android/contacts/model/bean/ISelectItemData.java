// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// one contact as the list shows and selects it.
package com.meituan.android.contacts.model.bean;

import android.content.Context;

public interface ISelectItemData<T> {

    CharSequence getId(Context context);

    CharSequence getKeyInfo(Context context);

    CharSequence getDetailInfo(Context context);

    CharSequence getAttachInfo(Context context);

    Object getReal();

    boolean enableSelect();

    boolean isInfoComplete();
}
