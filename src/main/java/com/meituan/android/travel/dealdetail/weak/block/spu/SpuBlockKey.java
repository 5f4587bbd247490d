package com.meituan.android.travel.dealdetail.weak.block.spu;

// Marker type whose key identifies the selected SPU on the white board
public class SpuBlockKey {
}
