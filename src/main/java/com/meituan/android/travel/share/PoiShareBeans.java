/*
 * Builds the six share beans for a point of interest, one per share channel, and returns them in a
 * SparseArray keyed by an int flag. Each channel block first asks PatchProxy whether that builder
 * class's redirect field handles the call. If it does, the bean comes from accessDispatch.
 * Otherwise the block builds it from the Poi fields, a channel text from one of the builder
 * classes, and a tracked link from ShareUrlBuilder.buildShareUrl. Every bean is then tagged with
 * the same business group and type. The optional TravelPoi only adds applet data to the two WeChat
 * beans, after all six beans exist.
 */
package com.meituan.android.travel.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.share.builder.CompactShareBuilder;
import com.meituan.android.travel.share.builder.DefaultShareBuilder;
import com.meituan.android.travel.share.builder.ExtendedShareBuilder;
import com.meituan.android.travel.share.builder.FallbackShareBuilder;
import com.meituan.android.travel.share.builder.AdvertShareBuilder;
import com.meituan.android.travel.share.builder.PlainShareBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareMgeParams;
import com.sankuai.meituan.model.dao.Poi;

/**
 * Holds no state of its own: the only field is the PatchProxy redirect, and the work happens in
 * the static factory.
 */
public final class PoiShareBeans {
    /**
     * Consulted by the constructor and at the entry of buildShareBeans; the per-channel blocks
     * consult each builder class's own redirect field instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing unless PatchProxy reports support, in which case the call is routed through
     * accessDispatch.
     */
    public PoiShareBeans() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0219de32f2b261534833df8709914e4a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0219de32f2b261534833df8709914e4a", new Class[0], Void.TYPE);
        }
    }

    /**
     * travelPoi may be null and only affects the applet fields. Context is needed for the string
     * resources used by the Weibo, WeChat and system beans.
     */
    public static SparseArray<ShareBaseBean> buildShareBeans(Context context, Poi poi, TravelPoi travelPoi) {
        if (PatchProxy.isSupport(new Object[]{context, poi, travelPoi}, null, changeQuickRedirect, true, "ce0885bd527bd5c01ac75447154053d6", 4611686018427387904L, new Class[]{Context.class, Poi.class, TravelPoi.class}, SparseArray.class)) {
            return (SparseArray) PatchProxy.accessDispatch(new Object[]{context, poi, travelPoi}, null, changeQuickRedirect, true, "ce0885bd527bd5c01ac75447154053d6", new Class[]{Context.class, Poi.class, TravelPoi.class}, SparseArray.class);
        } else if (context == null || poi == null) {
            // No beans are built on this path, so callers must handle a null array, not an empty
            // one.
            return null;
        } else {
            SparseArray<ShareBaseBean> shareBeans = new SparseArray<>();

            // QQ
            ShareBaseBean fallbackBean;
            // The QQ bean's content comes from FallbackShareBuilder.buildShareText. The PatchProxy
            // check here uses that builder's redirect field, not this class's.
            if (PatchProxy.isSupport(new Object[]{context, poi}, null, FallbackShareBuilder.changeQuickRedirect, true, "6434c120f19bba9053aa3859eb91fead", 4611686018427387904L, new Class[]{Context.class, Poi.class}, ShareBaseBean.class)) {
                fallbackBean = (ShareBaseBean) PatchProxy.accessDispatch(new Object[]{context, poi}, null, FallbackShareBuilder.changeQuickRedirect, true, "6434c120f19bba9053aa3859eb91fead", new Class[]{Context.class, Poi.class}, ShareBaseBean.class);
            } else if (poi == null) {
                fallbackBean = null;
            } else {
                // The shop page link is built from the numeric id. For example, id 42 gives a path
                // ending in /shop/42.html, which buildShareUrl then extends with tracking query
                // parameters.
                String shopUrl = String.format("http://www.shop-portal.example/shop/%d.html", poi.getId());
                String imageUrl = ImageUrlUtils.format(poi.getImageUrl());
                // A fixed escaped title is used when the name is null or empty, since
                // TextUtils.isEmpty treats both alike.
                String title = !TextUtils.isEmpty(poi.getName()) ? poi.getName() : "\u5206\u4eab\u4e2a\u56e2\u8d2d\u7ed9\u4f60";
                String content = FallbackShareBuilder.buildShareText(poi);
                // The second argument becomes the D segment of utm_term, so each channel passes
                // its own tag: qq, qzone, weibo, weixinpengyouquan, weixin or system. The module
                // is poi for all six.
                String shareUrl = ShareUrlBuilder.buildShareUrl(shopUrl, "qq", "poi");
                fallbackBean = new ShareBaseBean(title, content, shareUrl, imageUrl);
            }
            // These tags are applied after either path, so a bean returned by accessDispatch also
            // gets the group and type.
            fallbackBean.setBusinessGroup("jiulv");
            fallbackBean.setBusinessType("jingneidujia");

            // QZone
            ShareBaseBean qzoneBean;
            // The QZone bean follows the same recipe as the QQ block, except that its text comes
            // from ExtendedShareBuilder and its link is tagged qzone.
            if (PatchProxy.isSupport(new Object[]{context, poi}, null, ExtendedShareBuilder.changeQuickRedirect, true, "68c620b7002b7569ce7a68bdcc88afd7", 4611686018427387904L, new Class[]{Context.class, Poi.class}, ShareBaseBean.class)) {
                qzoneBean = (ShareBaseBean) PatchProxy.accessDispatch(new Object[]{context, poi}, null, ExtendedShareBuilder.changeQuickRedirect, true, "68c620b7002b7569ce7a68bdcc88afd7", new Class[]{Context.class, Poi.class}, ShareBaseBean.class);
            } else if (poi == null) {
                qzoneBean = null;
            } else {
                String shopUrl = String.format("http://www.shop-portal.example/shop/%d.html", poi.getId());
                String imageUrl = ImageUrlUtils.format(poi.getImageUrl());
                String title = !TextUtils.isEmpty(poi.getName()) ? poi.getName() : "\u5206\u4eab\u4e2a\u56e2\u8d2d\u7ed9\u4f60";
                String content = ExtendedShareBuilder.buildShareText(poi);
                String shareUrl = ShareUrlBuilder.buildShareUrl(shopUrl, "qzone", "poi");
                qzoneBean = new ShareBaseBean(title, content, shareUrl, imageUrl);
            }
            qzoneBean.setBusinessGroup("jiulv");
            qzoneBean.setBusinessType("jingneidujia");

            // Weibo
            ShareBaseBean weiboBean;
            if (PatchProxy.isSupport(new Object[]{context, poi}, null, CompactShareBuilder.changeQuickRedirect, true, "a579a6246cfbf2281a9532a2b9d47dee", 4611686018427387904L, new Class[]{Context.class, Poi.class}, ShareBaseBean.class)) {
                weiboBean = (ShareBaseBean) PatchProxy.accessDispatch(new Object[]{context, poi}, null, CompactShareBuilder.changeQuickRedirect, true, "a579a6246cfbf2281a9532a2b9d47dee", new Class[]{Context.class, Poi.class}, ShareBaseBean.class);
            } else if (poi == null) {
                weiboBean = null;
            } else {
                String shopUrl = String.format("http://www.shop-portal.example/shop/%d.html", poi.getId());
                String imageUrl = ImageUrlUtils.format(poi.getImageUrl());
                String shareUrl = ShareUrlBuilder.buildShareUrl(shopUrl, "weibo", "poi");
                // Unlike the QQ and QZone beans, the Weibo text gets a trailing @TravelShop
                // mention, and the bean is built with a null title.
                String content = CompactShareBuilder.buildShareText(poi) + " @TravelShop";
                // The success and fail parameter sets share the cid and travel share label. They
                // differ only in the success or fail suffix appended to the channel name, and both
                // go into one ShareMgeParams.
                ShareMgeParams.Params successParams = new ShareMgeParams.Params(context.getString(R.string.share_mge_cid_poi),
                        context.getString(R.string.trip_travel__share),
                        context.getString(R.string.share_oauth_sina_weibo_name)
                        + context.getString(R.string.ga_share_success), "");
                ShareMgeParams.Params failParams = new ShareMgeParams.Params(context.getString(R.string.share_mge_cid_poi),
                        context.getString(R.string.trip_travel__share),
                        context.getString(R.string.share_oauth_sina_weibo_name)
                        + context.getString(R.string.ga_share_fail), "");
                ShareMgeParams mgeParams = new ShareMgeParams(successParams, failParams);
                weiboBean = new ShareBaseBean(null, content, shareUrl, imageUrl);
                weiboBean.setMgeParams(mgeParams);
            }
            weiboBean.setBusinessGroup("jiulv");
            weiboBean.setBusinessType("jingneidujia");

            // WeChat moments
            ShareBaseBean circleBean;
            if (PatchProxy.isSupport(new Object[]{context, poi}, null, PlainShareBuilder.changeQuickRedirect, true, "39e58348c6b184fef7ddb9e56fb8099f", 4611686018427387904L, new Class[]{Context.class, Poi.class}, ShareBaseBean.class)) {
                circleBean = (ShareBaseBean) PatchProxy.accessDispatch(new Object[]{context, poi}, null, PlainShareBuilder.changeQuickRedirect, true, "39e58348c6b184fef7ddb9e56fb8099f", new Class[]{Context.class, Poi.class}, ShareBaseBean.class);
            } else if (poi == null) {
                circleBean = null;
            } else {
                // Both WeChat beans use a different host prefix for the shop link than the other
                // four channels.
                String shopUrl = String.format("http://i.shop-portal.example/shop/%d.html", poi.getId());
                String imageUrl = ImageUrlUtils.format(poi.getImageUrl());
                String title = !TextUtils.isEmpty(poi.getName()) ? poi.getName() : "\u5206\u4eab\u4e2a\u56e2\u8d2d\u7ed9\u4f60";
                // The content is the address and phone, each after a fixed escaped label, closed
                // by a fixed escaped character when the bean is constructed.
                String address = "\u5730\u5740\uff1a" + poi.getAddress();
                String phone = "\uff0c\u7535\u8bdd\uff1a" + poi.getPhone();
                String shareUrl = ShareUrlBuilder.buildShareUrl(shopUrl, "weixinpengyouquan", "poi");
                ShareMgeParams.Params successParams = new ShareMgeParams.Params(context.getString(R.string.share_mge_cid_poi),
                        context.getString(R.string.trip_travel__share),
                        context.getString(R.string.share_channel_weixin_circle)
                        + context.getString(R.string.ga_share_success), "");
                ShareMgeParams.Params failParams = new ShareMgeParams.Params(context.getString(R.string.share_mge_cid_poi),
                        context.getString(R.string.trip_travel__share),
                        context.getString(R.string.share_channel_weixin_circle)
                        + context.getString(R.string.ga_share_fail), "");
                ShareMgeParams mgeParams = new ShareMgeParams(successParams, failParams);
                // The moments bean keeps the name-or-fallback title, unlike Weibo, and gets its
                // tracking parameters set right after construction.
                circleBean = new ShareBaseBean(title, address + phone + "\u3002", shareUrl, imageUrl);
                circleBean.setMgeParams(mgeParams);
            }
            circleBean.setBusinessGroup("jiulv");
            circleBean.setBusinessType("jingneidujia");

            // WeChat friend
            ShareBaseBean friendBean;
            if (PatchProxy.isSupport(new Object[]{context, poi}, null, AdvertShareBuilder.changeQuickRedirect, true, "bb15e2c4730ec6013cc7461f5fb29dbf", 4611686018427387904L, new Class[]{Context.class, Poi.class}, ShareBaseBean.class)) {
                friendBean = (ShareBaseBean) PatchProxy.accessDispatch(new Object[]{context, poi}, null, AdvertShareBuilder.changeQuickRedirect, true, "bb15e2c4730ec6013cc7461f5fb29dbf", new Class[]{Context.class, Poi.class}, ShareBaseBean.class);
            } else if (poi == null) {
                friendBean = null;
            } else {
                // This block matches the moments block except for the weixin tag and the
                // friend-channel resource name in the tracking parameters.
                String shopUrl = String.format("http://i.shop-portal.example/shop/%d.html", poi.getId());
                String imageUrl = ImageUrlUtils.format(poi.getImageUrl());
                String title = !TextUtils.isEmpty(poi.getName()) ? poi.getName() : "\u5206\u4eab\u4e2a\u56e2\u8d2d\u7ed9\u4f60";
                String address = "\u5730\u5740\uff1a" + poi.getAddress();
                String phone = "\uff0c\u7535\u8bdd\uff1a" + poi.getPhone();
                String shareUrl = ShareUrlBuilder.buildShareUrl(shopUrl, "weixin", "poi");
                ShareMgeParams.Params successParams = new ShareMgeParams.Params(context.getString(R.string.share_mge_cid_poi),
                        context.getString(R.string.trip_travel__share),
                        context.getString(R.string.share_channel_weixin_friend)
                        + context.getString(R.string.ga_share_success), "");
                ShareMgeParams.Params failParams = new ShareMgeParams.Params(context.getString(R.string.share_mge_cid_poi),
                        context.getString(R.string.trip_travel__share),
                        context.getString(R.string.share_channel_weixin_friend)
                        + context.getString(R.string.ga_share_fail), "");
                ShareMgeParams mgeParams = new ShareMgeParams(successParams, failParams);
                friendBean = new ShareBaseBean(title, address + phone + "\u3002", shareUrl, imageUrl);
                friendBean.setMgeParams(mgeParams);
            }
            friendBean.setBusinessGroup("jiulv");
            friendBean.setBusinessType("jingneidujia");

            // System share sheet
            ShareBaseBean systemBean;
            if (PatchProxy.isSupport(new Object[]{context, poi}, null, DefaultShareBuilder.changeQuickRedirect, true, "3071fb5814ea8c80e32e9b36ed161f20", 4611686018427387904L, new Class[]{Context.class, Poi.class}, ShareBaseBean.class)) {
                systemBean = (ShareBaseBean) PatchProxy.accessDispatch(new Object[]{context, poi}, null, DefaultShareBuilder.changeQuickRedirect, true, "3071fb5814ea8c80e32e9b36ed161f20", new Class[]{Context.class, Poi.class}, ShareBaseBean.class);
            } else if (poi == null) {
                systemBean = null;
            } else {
                // The system bean has no image: it uses the three-argument constructor, with the
                // travel share string as its title.
                String shareUrl = ShareUrlBuilder.buildShareUrl(String.format("http://www.shop-portal.example/shop/%d.html", poi.getId()), "system", "poi");
                String content = DefaultShareBuilder.buildShareText(poi) + " @TravelShop";
                systemBean = new ShareBaseBean(context.getString(R.string.trip_travel__share), content, shareUrl);
            }
            systemBean.setBusinessGroup("jiulv");
            systemBean.setBusinessType("jingneidujia");

            // Applet data goes only to the two WeChat beans, and only when travelPoi and its
            // applet info are both non-null; otherwise no applet setter is called.
            if (!(travelPoi == null || travelPoi.getAppletInfo() == null)) {
                circleBean.setAppletUri(travelPoi.getAppletInfo().getAppletPoiUri());
                circleBean.setAppletId(travelPoi.getAppletInfo().getAppletId());
                friendBean.setAppletUri(travelPoi.getAppletInfo().getAppletPoiUri());
                friendBean.setAppletId(travelPoi.getAppletInfo().getAppletId());
            }
            // Keyed by share channel flag
            shareBeans.put(512, fallbackBean);
            // Each bean needs its own key, because SparseArray.put replaces the value on a
            // repeated key and an earlier bean would be lost.
            shareBeans.put(2, qzoneBean);
            shareBeans.put(1, weiboBean);
            shareBeans.put(256, circleBean);
            shareBeans.put(128, friendBean);
            shareBeans.put(1024, systemBean);
            // A new SparseArray is created on each non-dispatched call, so changes a caller makes
            // do not carry over to later calls.
            return shareBeans;
        }
    }
}
