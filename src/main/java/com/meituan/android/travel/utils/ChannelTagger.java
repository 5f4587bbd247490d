/*
 * Keeps a growing set of tags for the statistics channel named "travel". Each putTag adds or
 * overwrites one entry and then pushes the whole accumulated map to that channel, so earlier tags
 * are sent again with every update. As elsewhere, each call checks PatchProxy for a registered
 * replacement first.
 */
package com.meituan.android.travel.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class ChannelTagger {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Channel channel;
    private Map<String, Object> tags;

    public ChannelTagger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecf8b65e953b2b64acf27c25884b2b09", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecf8b65e953b2b64acf27c25884b2b09", new Class[0], Void.TYPE);
            return;
        }
        this.channel = Statistics.getChannel("travel");
        this.tags = new HashMap();
    }

    public final void putTag(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "d77e1eb95800388bdbd1491f38510d90", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "d77e1eb95800388bdbd1491f38510d90", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        // A repeated key replaces its earlier value, so the channel only sees the latest value for
        // each key.
        this.tags.put(key, value);
        this.channel.updateTag("travel", this.tags);
    }
}
