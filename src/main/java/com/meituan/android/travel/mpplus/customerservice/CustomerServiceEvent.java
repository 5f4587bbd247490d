package com.meituan.android.travel.mpplus.customerservice;

/**
 * Posted when the customer service phone is clicked.
 */
public final class CustomerServiceEvent {
}
