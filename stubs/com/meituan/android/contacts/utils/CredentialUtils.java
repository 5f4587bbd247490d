// Stand-in for the larger app's contacts module (another module, not rebuilt): the check of a
// mainland identity card number (18 characters, a real birth date, and the ISO 7064 check digit),
// answering the error text, or "" when the number is valid.
package com.meituan.android.contacts.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CredentialUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";

    private CredentialUtils() {
    }

    public static String getIdCardError(String number) {
        if (number == null || number.length() != 18) {
            return "身份证号码应为18位";
        }
        String id = number.toUpperCase(Locale.US);
        for (int i = 0; i < 17; i++) {
            if (!Character.isDigit(id.charAt(i))) {
                return "身份证号码格式不正确";
            }
        }
        char last = id.charAt(17);
        if (!Character.isDigit(last) && last != 'X') {
            return "身份证号码格式不正确";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            if (birth.after(new Date())) {
                return "身份证号码出生日期不正确";
            }
        } catch (ParseException e) {
            return "身份证号码出生日期不正确";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_DIGITS.charAt(sum % 11) != last) {
            return "身份证号码校验位不正确";
        }
        return "";
    }
}
