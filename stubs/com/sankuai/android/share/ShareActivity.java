// Stand-in for the share library's ShareActivity: the share screen for beans given in the intent
// (see ShareBaseActivity).
package com.sankuai.android.share;

public class ShareActivity extends ShareBaseActivity {
}
