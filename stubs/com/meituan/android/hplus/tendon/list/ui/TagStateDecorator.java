// Stand-in for the hplus "tendon" list framework: shows a tag's state (selected or not).
package com.meituan.android.hplus.tendon.list.ui;

import android.view.View;

import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.ui.cloudtag.CloudTagController;

public class TagStateDecorator implements CloudTagController.Decorator {

    @Override
    public void decorate(View tag, ItemWrapper wrapper, FilterItem state) {
        if (state != null) {
            tag.setSelected(state.selected);
        }
    }
}
