// Stand-in for the share library's share screen (the host's sharing is not rebuilt: no channel app
// is reached). It lists the channels that have a share bean, from the intent's "extra_share_data":
// a Bundle holding them as a SparseArray under that key, one ShareBaseBean for every channel, or
// data a subclass turns into beans (buildShareBeans). A tap on a channel reports the click and
// shares to it (shareToChannel), then the screen closes.
package com.sankuai.android.share;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.ShareCallback;

import java.io.Serializable;

public class ShareBaseActivity extends FragmentActivity {
    private static final IShareBase.ShareType[] CHANNELS = IShareBase.ShareType.values();
    private static final int[] SLOTS = {128, 256, 512, 2, 1};

    private SparseArray<ShareBaseBean> shareBeans = new SparseArray<>();
    /** Where the share screen was opened from; subclasses read it from their intent. */
    protected int from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object data = getIntent() == null || getIntent().getExtras() == null ? null : getIntent().getExtras().get("extra_share_data");
        SparseArray<ShareBaseBean> beans = null;
        if (data instanceof Bundle) {
            beans = ((Bundle) data).getSparseParcelableArray("extra_share_data");
        } else if (data instanceof ShareBaseBean) {
            beans = new SparseArray<>();
            for (int slot : SLOTS) beans.put(slot, (ShareBaseBean) data);
        } else if (data instanceof Parcelable || data instanceof Serializable) {
            beans = buildShareBeans(data);
        }
        if (beans != null) shareBeans = beans;

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < CHANNELS.length; i++) {
            final IShareBase.ShareType type = CHANNELS[i];
            final int slot = SLOTS[i];
            if (shareBeans.get(slot) == null) continue;
            TextView row = new TextView(this);
            row.setPadding(padding, padding, padding, padding);
            row.setText(ShareChannelNames.getChannelName(this, slot));
            row.setOnClickListener(v -> {
                reportShareClick(slot);
                shareToChannel(type, (shared, success) -> finish());
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
    }

    /** The beans for data that is not already beans; none by default. */
    public SparseArray<ShareBaseBean> buildShareBeans(Object data) {
        return null;
    }

    /** The bean of a channel slot, or null. */
    public ShareBaseBean getShareBean(int slot) {
        return shareBeans.get(slot);
    }

    public void reportShareClick(int slot) {
    }

    /** Shares the channel's bean; no channel app is reached, so it ends unshared. */
    public void shareToChannel(IShareBase.ShareType type, ShareCallback.ShareListener listener) {
        Log.d("Share", type + " " + getShareBean(SLOTS[type.ordinal()]));
        if (listener != null) listener.onShareResult(type, false);
    }
}
