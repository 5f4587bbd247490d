/*
 * Carries a tri-state pending visibility: true shows, false hides, and null means no request is
 * pending.
 */
package com.meituan.android.travel.destinationmap.block.neterror;

public final class NetErrorData {
    public Boolean visible;
}
