/*
 * Holds the lineup block's data, with a flag that marks a value the view has not consumed yet.
 */
package com.meituan.android.travel.poidetail.blocks.lineup;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class LineupModel extends ValueHolder<PoiDetailLineupData> {
    public boolean dataChanged;
}
