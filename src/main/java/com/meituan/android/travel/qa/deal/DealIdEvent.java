/*
 * Carries a deal id that DetailQaPresenter uses to refresh its query.
 */
package com.meituan.android.travel.qa.deal;

public class DealIdEvent {
    public long dealId;

    public DealIdEvent(long j) {
        this.dealId = j;
    }
}
