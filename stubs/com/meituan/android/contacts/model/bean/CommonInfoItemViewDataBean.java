// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// one field of the edit page: its key, the chosen option's code, and the text.
package com.meituan.android.contacts.model.bean;

public class CommonInfoItemViewDataBean {
    public String key;
    public String code;
    public String content;
}
