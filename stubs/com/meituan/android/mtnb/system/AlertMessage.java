// Stand-in for the larger app's web JS bridge (another module, not rebuilt): what a page's alert
// shows.
package com.meituan.android.mtnb.system;

public class AlertMessage {
    public String title;
    public String message;
    public String button;
}
