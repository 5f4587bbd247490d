/*
 * Turns a TravelAdvert into a ShareBaseBean holding a title, a message, a share URL and an image
 * URL, and returns null for a null advert. The title and message come from the advert's title
 * configs keyed "sharetitle" and "sharemessage". The image comes from the image config keyed
 * "shareimage" and is run through ImageUrlUtils. The share URL starts from the advert's redirect
 * URL, gets the logged-in user's id as a query parameter when an account exists, and is then
 * passed to ShareUrlBuilder. Any piece that is absent stays an empty string.
 */
package com.meituan.android.travel.share.builder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.travel.advert.bean.ImageConfig;
import com.meituan.android.travel.advert.bean.TitleConfig;
import com.meituan.android.travel.advert.bean.TravelAdvert;
import com.meituan.android.travel.share.ShareUrlBuilder;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;

public final class AdvertShareBuilder extends BaseShareBuilder
{

    /**
     * When a patch sets this hook, PatchProxy.isSupport can route both the constructor and
     * buildShareBean to it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AdvertShareBuilder()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50ee6f6ec459e769142e049f5dcfc638", 6917529027641081856L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50ee6f6ec459e769142e049f5dcfc638", new Class[0], Void.TYPE);
        }
    }

    public static ShareBaseBean buildShareBean(Context context, TravelAdvert travelAdvert)
    {
        ShareBaseBean shareBean;

        // If a patch takes the call, the bean it returns is used and none of the steps below run.
        if (PatchProxy.isSupport(new Object[]{context, travelAdvert}, null, changeQuickRedirect, true, "48eadd315b8e6f1d20e9fc54774792b4", 4611686018427387904L, new Class[]{Context.class, TravelAdvert.class}, ShareBaseBean.class))
        {
            shareBean = (ShareBaseBean) PatchProxy.accessDispatch(new Object[]{context, travelAdvert}, null, changeQuickRedirect, true, "48eadd315b8e6f1d20e9fc54774792b4", new Class[]{Context.class, TravelAdvert.class}, ShareBaseBean.class);
        }
        else if (travelAdvert == null)
        {
            shareBean = null;
        }
        else
        {
            String title = "";
            String message = "";
            // An empty or absent title list skips both lookups and leaves title and message empty;
            // either key can also be missing on its own.
            if (!TravelCompatUtils.isCollectionEmpty(travelAdvert.getTitleConfig()))
            {
                TitleConfig titleConfig = TravelAdvert.getTitleConfig("sharetitle", travelAdvert.getTitleConfig());
                if (titleConfig != null)
                {
                    title = titleConfig.getTitleContent();
                }
                TitleConfig shareContent = TravelAdvert.getTitleConfig("sharemessage", travelAdvert.getTitleConfig());
                if (shareContent != null)
                {
                    message = shareContent.getTitleContent();
                }
            }
            String imageUrl = "";
            if (!TravelCompatUtils.isCollectionEmpty(travelAdvert.getImageConfig()))
            {
                ImageConfig imageConfig = TravelAdvert.getImageConfig("shareimage", travelAdvert.getImageConfig());
                if (imageConfig != null)
                {
                    //图片地址处理
                    imageUrl = ImageUrlUtils.formatImageUrl(imageConfig.getImageUrl());
                }
            }
            String shareUrl = "";

            // With no redirect URL the share URL stays empty, but a bean is still built.
            if (!TextUtils.isEmpty(travelAdvert.getRedirectUrl()))
            {
                String redirectUrl = travelAdvert.getRedirectUrl();
                //动态获取userId
                PassportAccount account = PassportManager.getAccount(context);
                // Without a logged-in account the redirect URL is passed on unchanged. Example:
                // redirect "a?b=1" with user id "42" becomes "a?b=1&userId=42" before
                // ShareUrlBuilder runs.
                if (account != null)
                {
                    String userId = account.getUserId(context);
                    Uri.Builder builder = Uri.parse(redirectUrl).buildUpon();
                    builder.appendQueryParameter("userId", String.valueOf(userId));
                    redirectUrl = builder.toString();
                }
                //生成分享url
                shareUrl = ShareUrlBuilder.buildShareUrl(redirectUrl, "weixin", "payresultpop");
            }
            shareBean = new ShareBaseBean(title, message, shareUrl, imageUrl);
        }
        return shareBean;
    }
}
