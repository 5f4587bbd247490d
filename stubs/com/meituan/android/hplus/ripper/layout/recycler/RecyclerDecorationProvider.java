// Stand-in for the hplus "ripper" block framework: gives the decorations of a block's items in a
// recycler layout (null: none).
package com.meituan.android.hplus.ripper.layout.recycler;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.hplus.ripper.block.RipperBlock2;

import java.util.List;

public interface RecyclerDecorationProvider {

    List<RecyclerDecorationBase> createDecorations(Bundle item, RecyclerView recyclerView, RipperBlock2 block);
}
