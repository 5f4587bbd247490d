package com.meituan.adview.bean;

/**
 * Stands in for Advert of the larger app's ad views (ads host: no ad is ever shown).
 */
public class Advert {
}
