/*
 * Per-block test that checkValidator applies when a match target implements this interface.
 */
package com.meituan.android.travel.monitor;

import com.meituan.android.hplus.ripper.block.RipperBlock2;

public interface Validator {
    boolean isValid(RipperBlock2 block);
}
