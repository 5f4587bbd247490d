// Stand-in for the larger app's web JS bridge (another module, not rebuilt): what a page's
// confirm dialog shows.
package com.meituan.android.mtnb.system;

public class ConfirmMessage {
    public String title;
    public String message;
    public String okButton;
    public String cancelButton;
}
