// Stand-in for the hplus city-select module: hears what is typed in the city search box.
package com.meituan.hplus.cityselect.callback;

import android.text.Editable;

public interface SearchTextWatcher {

    void onTextChanged(CharSequence text, int start, int before, int count);

    void afterTextChanged(Editable editable);
}
