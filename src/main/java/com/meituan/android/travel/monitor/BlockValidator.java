package com.meituan.android.travel.monitor;

import com.meituan.android.hplus.ripper.block.RipperBlock2;

/**
 * Data that can tell whether the block it was given to can show it.
 */
public interface BlockValidator {
    boolean isValid(RipperBlock2 block);
}
