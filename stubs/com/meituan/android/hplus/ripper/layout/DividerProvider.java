// Stand-in for the hplus "ripper" block framework: gives the divider view shown before a block in a
// linear layout (null: none).
package com.meituan.android.hplus.ripper.layout;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;

public interface DividerProvider {

    View getDividerView(Bundle savedInstanceState, ViewGroup parent, RipperBlock2 block);
}
