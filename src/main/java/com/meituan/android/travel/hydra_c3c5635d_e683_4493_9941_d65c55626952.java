/*
 * Holds one constant, isPatch, set to true; @Keep preserves the class through shrinking.
 */
package com.meituan.android.travel;

import android.support.annotation.Keep;

@Keep
public class hydra_c3c5635d_e683_4493_9941_d65c55626952 {
    public static final boolean isPatch = true;

}
