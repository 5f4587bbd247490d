package com.meituan.android.travel.monitor;

import com.meituan.android.hplus.ripper.block.RipperBlock;

/**
 * Data that can tell whether the block it was given to shows it.
 */
public interface Validatable {
    boolean isValid(RipperBlock block);
}
