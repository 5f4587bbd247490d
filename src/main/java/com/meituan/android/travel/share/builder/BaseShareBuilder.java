/*
 * Gives the share builder classes two static text helpers, each of which a patch can take over
 * through changeQuickRedirect. One returns a bargain's stored share message, and the other
 * composes a shop recommendation from a Poi's name, address and phone.
 */
package com.meituan.android.travel.share.builder;

import com.meituan.android.travel.data.Bargain;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.Poi;

public abstract class BaseShareBuilder
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseShareBuilder()
    {
        // When a patch is installed through changeQuickRedirect, it receives the constructor call. The
        // normal construction still follows.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bfc8c21a29b76ad8a59d5485065134c", 6917529027641081856L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bfc8c21a29b76ad8a59d5485065134c", new Class[0], Void.TYPE);
        }
    }

    public static String getShareMessage(Bargain bargain)
    {
        // When no patch takes the call, the bargain must be non-null, since its field is read
        // directly.
        if (PatchProxy.isSupport(new Object[]{bargain}, null, changeQuickRedirect, true, "b587422d3e0e539edded1a9b34aa7a1f", 4611686018427387904L, new Class[]{com.meituan.android.travel.data.Bargain.class}, String.class))
        {
            return (String) PatchProxy.accessDispatch(new Object[]{bargain}, null, changeQuickRedirect, true, "b587422d3e0e539edded1a9b34aa7a1f", new Class[]{com.meituan.android.travel.data.Bargain.class}, String.class);
        }
        return bargain.shareMessage;
    }

    public static String buildShareText(Poi poi)
    {
        String msg;
        if (PatchProxy.isSupport(new Object[]{poi}, null, changeQuickRedirect, true, "8d244f738daa05f761b1ead8b1319e26", 4611686018427387904L, new Class[]{com.sankuai.meituan.model.dao.Poi.class}, String.class))
        {
            msg = (String) PatchProxy.accessDispatch(new Object[]{poi}, null, changeQuickRedirect, true, "8d244f738daa05f761b1ead8b1319e26", new Class[]{com.sankuai.meituan.model.dao.Poi.class}, String.class);
        }
        else
        {
            // The fields are joined with full-width Chinese commas and labels for address and
            // phone, and then the fixed recommendation sentence is put in front. Example: name N,
            // address A and phone P give that sentence followed by "N，地址：A，电话：P。".
            msg = poi.getName() + "，" + "地址：" + poi.getAddress() + "，电话：" + poi.getPhone() + "。";

            msg = "这家店不错哦，一起去吧！" + msg;
        }
        return msg;
    }
}
