/*
 * Wraps a TravelDestinationHomepageModulesData by passing it straight to HomepageModulesHolder,
 * adding no fields or behavior of its own.
 */
package com.meituan.android.travel.destinationhomepage;

import com.meituan.android.travel.destinationhomepage.data.HomepageModulesHolder;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;

public class HomepageModulesData extends HomepageModulesHolder {
    public HomepageModulesData(TravelDestinationHomepageModulesData moduleData) {
        super(moduleData);
    }
}
