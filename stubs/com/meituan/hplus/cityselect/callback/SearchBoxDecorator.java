// Stand-in for the hplus city-select module: lets the host style the city search box.
package com.meituan.hplus.cityselect.callback;

import com.meituan.hplus.cityselect.widget.MtEditTextWithClearButton;

public interface SearchBoxDecorator {

    void decorate(MtEditTextWithClearButton searchBox);
}
