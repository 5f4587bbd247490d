// Stand-in for the hplus "tendon" list framework: colours a tag from its wrapper's extras
// ("cloud_tag_text_color" / "cloud_tag_click_text_color" for the text, selected or not).
package com.meituan.android.hplus.tendon.list.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.ui.cloudtag.CloudTagController;

public class TagItemDecorator implements CloudTagController.Decorator {

    @Override
    public void decorate(View tag, ItemWrapper wrapper, FilterItem state) {
        if (wrapper == null || wrapper.extras == null || !(tag instanceof TextView)) {
            return;
        }
        boolean selected = state != null && state.selected;
        String color = wrapper.extras.getString(selected ? "cloud_tag_click_text_color" : "cloud_tag_text_color");
        if (!TextUtils.isEmpty(color)) {
            try {
                ((TextView) tag).setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // a colour the server sent that Android cannot read: the tag keeps its colour
            }
        }
    }
}
