package com.meituan.adview;

/**
 * Stands in for AdViewController of the larger app's ad views (ads host: no ad is ever shown).
 */
public class AdViewController {
}
