package com.meituan.android.travel.scenicmap.block.search;

/**
 * Empty subclass; createModel() in ScenicMapSearchBlock returns a new instance.
 */
public class ScenicMapSearchModel2 extends com.meituan.android.ripperweaver.model.ValueHolder {
}
