/*
 * Keeps one InsuranceItemModel in a ValueHolder, seeded with a fresh instance at construction.
 */
package com.meituan.android.travel.buy.ticket.block.insurance.viewmodel;

public class InsuranceViewModel extends com.meituan.android.ripperweaver.model.ValueHolder<InsuranceItemModel> {
    public InsuranceViewModel() {
        setValue(new InsuranceItemModel());
    }
}
