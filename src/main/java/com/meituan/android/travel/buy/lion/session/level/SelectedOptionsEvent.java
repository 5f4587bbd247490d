/*
 * Posted by updateOption under its own key, with one option per level and null where a level is
 * unselected.
 */
package com.meituan.android.travel.buy.lion.session.level;

import com.meituan.android.travel.buy.lion.session.bean.LevelStock;

import java.util.List;

public class SelectedOptionsEvent {
    public List<LevelStock.OptionDetailsBean> options;
}
