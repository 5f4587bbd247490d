/*
 * An empty class whose instances carry no data at all.
 */
package com.meituan.android.travel.dealdetail.spu.block.spu.event;

public class SpuEvent {
}
