/*
 * Holds one mutable expanded flag that several FoldGroups can share.
 */
package com.meituan.android.travel.data;

public class FoldState {
    boolean expanded;

    public FoldState() {
        expanded = true; // 描述数据折叠状态，true 展开，false 折叠
    }
}
