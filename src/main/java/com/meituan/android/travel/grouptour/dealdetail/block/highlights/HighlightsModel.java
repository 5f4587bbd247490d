/*
 * Holds the highlight string list and a flag that is set when the list needs redrawing.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.highlights;

import com.meituan.android.ripperweaver.model.ValueHolder;

import java.util.List;

public class HighlightsModel extends ValueHolder<List<String>> {
    public boolean needsRefresh = false;
}
