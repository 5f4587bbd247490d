package com.meituan.adview;

/**
 * Stands in for AdViewManager of the larger app's ad views (ads host: no ad is ever shown).
 */
public class AdViewManager {
}
