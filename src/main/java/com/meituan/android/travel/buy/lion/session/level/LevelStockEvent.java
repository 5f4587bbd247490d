/*
 * Carries no data. Only its class is used, through Event.getKey, as the key for stock requests and
 * responses.
 */
package com.meituan.android.travel.buy.lion.session.level;

public class LevelStockEvent {
}
