// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// the result of checking one field: passed, or the message to show (a string resource or text).
package com.meituan.android.contacts.strategy;

public class CheckResult {
    public boolean passed;
    public int errorMessageRes;
    public String errorMessage;
    public int errorType;
    public boolean showError;

    public CheckResult(boolean passed) {
        this.passed = passed;
    }

    public CheckResult(boolean passed, int errorMessageRes, int errorType, boolean showError) {
        this(passed);
        this.errorMessageRes = errorMessageRes;
        this.errorType = errorType;
        this.showError = showError;
    }

    public CheckResult(boolean passed, String errorMessage, int errorType, boolean showError) {
        this(passed);
        this.errorMessage = errorMessage;
        this.errorType = errorType;
        this.showError = showError;
    }
}
