// Stand-in for the larger app's address formatter: an address as one line.
package com.meituan.android.base.util;

import android.text.TextUtils;

import com.meituan.android.common.locate.AddressResult;

public final class AddressFormatter {

    private AddressFormatter() {
    }

    /** The detail line when there is one; else city and district. */
    public static String format(AddressResult address) {
        if (address == null) {
            return "";
        }
        if (!TextUtils.isEmpty(address.getDetail())) {
            return address.getDetail();
        }
        StringBuilder sb = new StringBuilder();
        if (address.getCity() != null) {
            sb.append(address.getCity());
        }
        if (address.getDistrict() != null) {
            sb.append(address.getDistrict());
        }
        return sb.toString();
    }
}
