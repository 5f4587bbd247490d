/*
 * FrameLayout keeping a public PhoneClickListener, set directly or through
 * setOnPhoneClickListener; the interface declares no methods.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.telephone;

import android.widget.FrameLayout;

public class TelephoneView extends FrameLayout {
    public PhoneClickListener clickListener;

    protected TelephoneView() {
        super(null);

    }

    public void setOnPhoneClickListener(PhoneClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface PhoneClickListener {
    }
}
