/*
 * LinearLayout holding one TextLinkListener that setClickListener overwrites; the listener
 * interface declares no methods.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.textlink;

import android.widget.LinearLayout;

public class TextLinkView  extends LinearLayout {
    private TextLinkListener clickListener;

    protected TextLinkView() {
        super(null);
    }
    public void setClickListener(TextLinkListener clickListener){
        this.clickListener =  clickListener;
    }

    public interface TextLinkListener {

    }
}
