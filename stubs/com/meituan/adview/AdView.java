package com.meituan.adview;

/**
 * Stands in for AdView of the larger app's ad views (ads host: no ad is ever shown).
 */
public class AdView {
}
