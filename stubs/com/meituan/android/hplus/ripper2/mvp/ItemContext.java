// Stand-in for the hplus "ripper2" page framework: where a list item is (its adapter position)
// and its view type.
package com.meituan.android.hplus.ripper2.mvp;

public class ItemContext {

    private final int position;
    private final int viewType;

    public ItemContext(int position, int viewType) {
        this.position = position;
        this.viewType = viewType;
    }

    public int getPosition() {
        return position;
    }

    public int getViewType() {
        return viewType;
    }
}
