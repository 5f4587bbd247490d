/*
 * Fetches the Statistics channel named "travel" on first use, caches it in a static field, and
 * hands that cached instance to later callers of getChannel. Both members first ask PatchProxy
 * whether a replacement is installed, and if so dispatch to it instead of running their own body.
 */
package com.meituan.android.travel.poidetail.blocks.fatherson;

import android.annotation.SuppressLint;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Turns off Android lint's static-field leak check, which would otherwise flag the static channel
 * field.
 */
@SuppressLint("StaticFieldLeak")
public final class StatisticsChannelHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Channel channel;

    public StatisticsChannelHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71f816aed194c94905dc6384c3d23eeb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71f816aed194c94905dc6384c3d23eeb", new Class[0], Void.TYPE);
        }
    }

    /**
     * The class-level lock makes the null check and the assignment one step, so two threads making
     * the first call cannot both see null and fetch the channel twice.
     */
    public static synchronized Channel getChannel() {
        Channel result;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0c64d1b1a96871f7611e7e6fafa744a1", 4611686018427387904L, new Class[0], Channel.class)) {
            result = (Channel) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0c64d1b1a96871f7611e7e6fafa744a1", new Class[0], Channel.class);
        } else {
            if (channel == null) {
                channel = Statistics.getChannel("travel");
            }
            result = channel;
        }
        return result;
    }
}
