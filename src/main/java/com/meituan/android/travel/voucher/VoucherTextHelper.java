/*
 * Builds the title and description strings shown on a voucher row. getTitleText prefers the
 * voucher's own title and otherwise maps the business code to a resource string.
 * getDescriptionText returns a Voucher's own description unchanged. For other VoucherInfo objects,
 * it joins a minimum-spend line, a platform restriction line and the limit description with single
 * spaces, skipping any empty part. The platform line compares platformLimit against exact values
 * first and then tests it bit by bit with PlatformFlags.hasFlag. Nearly every step sits behind a
 * PatchProxy check that can replace its result.
 */
package com.meituan.android.travel.voucher;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.data.VoucherInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.PriceFormatUtils;

public final class VoucherTextHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VoucherTextHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d6cff6c82736aeb3abebe8a49587467", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d6cff6c82736aeb3abebe8a49587467", new Class[0], Void.TYPE);
        }
    }

    /**
     * Takes no state from the class, so the result depends only on the context's strings and the
     * voucher passed in.
     */
    public static String getTitleText(Context context, VoucherInfo voucherInfo) {
        if (PatchProxy.isSupport(new Object[]{context, voucherInfo}, null, changeQuickRedirect, true, "a6422a052a8726bdb5b44ef6ad07d7a4", 4611686018427387904L, new Class[]{Context.class, VoucherInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, voucherInfo}, null, changeQuickRedirect, true, "a6422a052a8726bdb5b44ef6ad07d7a4", new Class[]{Context.class, VoucherInfo.class}, String.class);
        }
        // A null or empty title falls through to the business code, since TextUtils.isEmpty treats
        // both as empty.
        if (!TextUtils.isEmpty(voucherInfo.getTitle())) {
            return voucherInfo.getTitle();
        }
        // Codes are compared for equality, not as bits. Business 3 yields the all string even
        // though it has bits 1 and 2 set. 1 yields the group string and 2 the seat string, while 0
        // or any other value yields an empty string. Each comparison sits behind its own
        // BusinessFlags patch hook that can decide the match instead.
        int business = voucherInfo.getBusiness();
        return (PatchProxy.isSupport(new Object[]{new Integer(business)}, null, BusinessFlags.changeQuickRedirect, true, "deb220cbc9d3581b9b71f65518003fee", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(business)}, null, BusinessFlags.changeQuickRedirect, true, "deb220cbc9d3581b9b71f65518003fee", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue()
                : business == 3) ? context.getString(R.string.trip_travel__voucher_business_all)
                : (PatchProxy.isSupport(new Object[]{new Integer(business)}, null, BusinessFlags.changeQuickRedirect, true, "fe9d3f2f478f3f625a3bd2d02fdc181f", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(business)}, null, BusinessFlags.changeQuickRedirect, true, "fe9d3f2f478f3f625a3bd2d02fdc181f", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue()
                : business == 1) ? context.getString(R.string.trip_travel__voucher_business_group)
                : (PatchProxy.isSupport(new Object[]{new Integer(business)}, null, BusinessFlags.changeQuickRedirect, true, "674a90732791755ebc0df37acd8ff987", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(business)}, null, BusinessFlags.changeQuickRedirect, true, "674a90732791755ebc0df37acd8ff987", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue()
                : business == 2) ? context.getString(R.string.trip_travel__voucher_business_seat) : "";
    }

    /**
     * Returns a Voucher's description unchanged. For any other VoucherInfo, the text is assembled
     * from up to three parts, and an empty string comes back when none applies.
     */
    public static String getDescriptionText(Context context, VoucherInfo voucherInfo) {
        if (PatchProxy.isSupport(new Object[]{context, voucherInfo}, null, changeQuickRedirect, true, "ddbe5dee95d1fa3e22c713f3170b93fe", 4611686018427387904L, new Class[]{Context.class, VoucherInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, voucherInfo}, null, changeQuickRedirect, true, "ddbe5dee95d1fa3e22c713f3170b93fe", new Class[]{Context.class, VoucherInfo.class}, String.class);
        } else if (voucherInfo instanceof Voucher) {
            return voucherInfo.getDescription();
        } else {
            StringBuilder builder = new StringBuilder();
            // The minimum-spend part appears only for a positive minimum. A zero or negative
            // minimum omits it entirely.
            if (voucherInfo.getMinMoney() > 0) {
                builder.append(context.getString(R.string.trip_travel__voucher_min_money, new Object[]{PriceFormatUtils.formatPrice(voucherInfo.getMinMoney())})).append(" ");
            }
            // Exact values are checked first. 0 gives no restriction text, and 7 (bits 1, 2 and 4
            // together) gets the phone_only string. The single bits 1, 2, 4 and 8 each get their
            // own only string. Any other value, such as 5 or 15, falls through to the combined
            // list built below.
            int platformLimit = voucherInfo.getPlatformLimit();
            String platformText;
            // Patch hook for the whole platform text. When it applies, none of the checks below
            // run.
            if (PatchProxy.isSupport(new Object[]{context, new Integer(platformLimit)}, null, changeQuickRedirect, true, "1229a3b510eb1d2fb636ce80f86ac068", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, String.class)) {
                platformText = (String) PatchProxy.accessDispatch(new Object[]{context, new Integer(platformLimit)}, null, changeQuickRedirect, true, "1229a3b510eb1d2fb636ce80f86ac068", new Class[]{Context.class, Integer.TYPE}, String.class);
            } else if (PatchProxy.isSupport(new Object[]{new Integer(platformLimit)}, null, PlatformFlags.changeQuickRedirect, true, "4043c29a28d0ca4cf86bfdf50ba5be2c", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(platformLimit)}, null, PlatformFlags.changeQuickRedirect, true, "4043c29a28d0ca4cf86bfdf50ba5be2c", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue()
                    : platformLimit == 0) {
                platformText = "";
            } else if (PatchProxy.isSupport(new Object[]{new Integer(platformLimit)}, null, PlatformFlags.changeQuickRedirect, true, "887ccffb18b3cf79050c006b880e4bfd", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(platformLimit)}, null, PlatformFlags.changeQuickRedirect, true, "887ccffb18b3cf79050c006b880e4bfd", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue()
                    : platformLimit == 7) {
                platformText = context.getString(R.string.trip_travel__voucher_phone_only);
            } else if (PatchProxy.isSupport(new Object[]{new Integer(platformLimit)}, null, PlatformFlags.changeQuickRedirect, true, "d14508be08622e85f85e63c2835f60f7", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(platformLimit)}, null, PlatformFlags.changeQuickRedirect, true, "d14508be08622e85f85e63c2835f60f7", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue()
                    : platformLimit == 1) {
                platformText = context.getString(R.string.trip_travel__voucher_app_only);
            } else if (PatchProxy.isSupport(new Object[]{new Integer(platformLimit)}, null, PlatformFlags.changeQuickRedirect, true, "eb3c9e410dbfd172a02a1fcea49b9903", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(platformLimit)}, null, PlatformFlags.changeQuickRedirect, true, "eb3c9e410dbfd172a02a1fcea49b9903", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue()
                    : platformLimit == 2) {
                platformText = context.getString(R.string.trip_travel__voucher_i_only);
            } else if (PatchProxy.isSupport(new Object[]{new Integer(platformLimit)}, null, PlatformFlags.changeQuickRedirect, true, "8e3d5abbad07af5ba75a3ac65398e9eb", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(platformLimit)}, null, PlatformFlags.changeQuickRedirect, true, "8e3d5abbad07af5ba75a3ac65398e9eb", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue()
                    : platformLimit == 4) {
                platformText = context.getString(R.string.trip_travel__voucher_m_only);
            } else if (PatchProxy.isSupport(new Object[]{new Integer(platformLimit)}, null, PlatformFlags.changeQuickRedirect, true, "94f616166a41cee9e0cc01e311b930f9", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(platformLimit)}, null, PlatformFlags.changeQuickRedirect, true, "94f616166a41cee9e0cc01e311b930f9", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue()
                    : platformLimit == 8) {
                platformText = context.getString(R.string.trip_travel__voucher_web_only);
            } else if (PatchProxy.isSupport(new Object[]{context, new Integer(platformLimit)}, null, changeQuickRedirect, true, "eb5b4234a42d058e622cc1d6c1a95be9", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, String.class)) {
                platformText = (String) PatchProxy.accessDispatch(new Object[]{context, new Integer(platformLimit)}, null, changeQuickRedirect, true, "eb5b4234a42d058e622cc1d6c1a95be9", new Class[]{Context.class, Integer.TYPE}, String.class);
            } else {
                // Several platforms allowed: list each set bit, joined by an enumeration comma
                StringBuilder platforms = new StringBuilder();
                // For example, platformLimit 5 has bits 1 and 4, so the app and m names are
                // appended in that order, each followed by the separator. Bits above 8 are never
                // listed.
                if (PlatformFlags.hasFlag(platformLimit, 1)) {
                    platforms.append(context.getString(R.string.voucher_platform_app)).append("\u3001");
                }
                if (PlatformFlags.hasFlag(platformLimit, 2)) {
                    platforms.append(context.getString(R.string.voucher_platform_i)).append("\u3001");
                }
                if (PlatformFlags.hasFlag(platformLimit, 4)) {
                    platforms.append(context.getString(R.string.voucher_platform_m)).append("\u3001");
                }
                if (PlatformFlags.hasFlag(platformLimit, 8)) {
                    platforms.append(context.getString(R.string.voucher_platform_web)).append("\u3001");
                }
                // Drops the trailing separator, which is one character, so a single deletion
                // removes it. The guard matters when no listed bit is set, as with 16, where the
                // list stays empty and only the fixed prefix and suffix remain.
                if (platforms.length() > 0) {
                    platforms.deleteCharAt(platforms.length() - 1);
                }
                // A fixed prefix is inserted at the front and a fixed suffix appended, framing the
                // platform names.
                platforms.insert(0, "\u9650");
                platformText = platforms.append("\u4f7f\u7528").toString();
            }
            // Each non-empty part is followed by a space, so the parts join with single spaces.
            if (!TextUtils.isEmpty(platformText)) {
                builder.append(platformText).append(" ");
            }
            // The limit description is taken as given, and a null or empty value is skipped.
            if (!TextUtils.isEmpty(voucherInfo.getLimitDesc())) {
                builder.append(voucherInfo.getLimitDesc()).append(" ");
            }
            // Removes the space left after the last part. For example, minimum 0, platformLimit 1
            // and no limit description return just the app_only string.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        }
    }
}
