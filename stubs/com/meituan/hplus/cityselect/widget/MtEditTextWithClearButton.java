// Stand-in for the hplus city-select module's search box (an EditText).
package com.meituan.hplus.cityselect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MtEditTextWithClearButton extends EditText {

    public MtEditTextWithClearButton(Context context) {
        super(context);
    }

    public MtEditTextWithClearButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
