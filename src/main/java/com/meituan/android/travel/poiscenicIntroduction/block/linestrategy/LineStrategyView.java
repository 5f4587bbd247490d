/*
 * LinearLayout holding one LineStrategyListener that setClickListener overwrites; the listener
 * interface declares no methods.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.linestrategy;

import android.widget.LinearLayout;

/**
 *游玩攻略
 */

public class LineStrategyView extends LinearLayout {
    private LineStrategyListener clickListener;
    protected LineStrategyView() {
        super(null);
    }

    public void setClickListener(LineStrategyListener clickListener){
        this.clickListener =  clickListener;
    }

    public interface LineStrategyListener{}
}
