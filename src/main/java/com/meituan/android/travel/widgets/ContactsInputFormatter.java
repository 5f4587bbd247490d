package com.meituan.android.travel.widgets;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.Locale;

/**
 * Keeps a contact field's identity card number or mobile number as its plain value: spaces typed
 * or pasted into it are taken out, so the field's text is the value its form stores and checks
 * (the groups of 6, 8 and 4 and of 3, 4 and 4 digits are for showing a saved value, not the
 * field). Other fields are left as typed. While it rewrites the text, formatting is true.
 */
public class ContactsInputFormatter implements TextWatcher {
    /** The kind of a contact field. */
    public enum InputType {
        CREDENTIALS,
        MOBILE,
        NONE
    }

    public static final int[] CREDENTIAL_GROUPS = {6, 8, 4};
    public static final int[] MOBILE_GROUPS = {3, 4, 4};
    private static final String SEPARATOR = " ";

    protected final TextView textView;
    protected final InputType inputType;
    public boolean formatting;

    public ContactsInputFormatter(TextView textView, InputType inputType) {
        this.textView = textView;
        this.inputType = inputType != null ? inputType : InputType.NONE;
    }

    private int[] groups() {
        switch (inputType) {
            case CREDENTIALS:
                return CREDENTIAL_GROUPS;
            case MOBILE:
                return MOBILE_GROUPS;
            default:
                return null;
        }
    }

    /** The value as the field shows it. */
    public String format(String value) {
        return unformat(value);
    }

    /** The value without the separators of the field. */
    public String unformat(String value) {
        if (value == null || groups() == null) {
            return value;
        }
        return value.replace(SEPARATOR, "");
    }

    /** The value as it is checked: trimmed, and upper case for identity card numbers (X). */
    protected String normalizeText(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return inputType == InputType.CREDENTIALS ? trimmed.toUpperCase(Locale.US) : trimmed;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting || editable == null || groups() == null) {
            return;
        }
        String text = editable.toString();
        String formatted = format(text);
        if (TextUtils.equals(text, formatted)) {
            return;
        }
        formatting = true;
        editable.replace(0, editable.length(), formatted);
        formatting = false;
    }
}
