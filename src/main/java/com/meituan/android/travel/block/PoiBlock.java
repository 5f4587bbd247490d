/*
 * Empty interface with no methods; it only gives implementers a common type.
 */
package com.meituan.android.travel.block;

public interface PoiBlock {
}
