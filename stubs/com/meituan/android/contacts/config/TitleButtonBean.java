// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// a button in the list page's title, its text and icon.
package com.meituan.android.contacts.config;

public class TitleButtonBean {
    public String text;
    public int iconRes;

    public TitleButtonBean(String text, int iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }
}
