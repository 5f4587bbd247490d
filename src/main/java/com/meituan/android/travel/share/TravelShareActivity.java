/*
 * Builds the per-channel share content for the travel share screen and hands the content for a
 * chosen channel on to the share flow. The base activity calls buildShareBeans with the object
 * being shared. For a DestInfo, Bargain or TravelAdvert it fills a SparseArray of ShareBaseBean
 * keyed by integer channel codes, each bean carrying a share address tagged by channel and source
 * plus text and image drawn from the object or from string resources. shareToChannel later turns a
 * ShareType into one of those same keys, so the keys written in one place and read in the other
 * must stay in step. onCreate keeps the intent's extra_from value in the inherited from field,
 * which reportShareClick reads.
 */
package com.meituan.android.travel.share;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.advert.bean.ImageConfig;
import com.meituan.android.travel.advert.bean.TitleConfig;
import com.meituan.android.travel.advert.bean.TravelAdvert;
import com.meituan.android.travel.data.Bargain;
import com.meituan.android.travel.model.request.DestInfo;
import com.meituan.android.travel.share.builder.AdvertShareBuilder;
import com.meituan.android.travel.share.builder.BaseShareBuilder;
import com.meituan.android.travel.share.builder.CompactShareBuilder;
import com.meituan.android.travel.share.builder.DefaultShareBuilder;
import com.meituan.android.travel.share.builder.ExtendedShareBuilder;
import com.meituan.android.travel.share.builder.FallbackShareBuilder;
import com.meituan.android.travel.share.builder.PlainShareBuilder;
import com.meituan.android.travel.share.mge.ShareMgeListener;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.ShareBaseActivity;
import com.sankuai.android.share.ShareChannelNames;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareMgeParams;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.ShareCallback;
import com.sankuai.android.spawn.utils.AnalyseUtils;

import java.util.Collection;

/**
 * Share screen whose beans come from buildShareBeans and whose channel clicks are routed through
 * shareToChannel and reportShareClick. Every method, and each inline builder step, first asks
 * PatchProxy whether a replacement is registered and, if one is, hands the call to
 * PatchProxy.accessDispatch instead of running the code after it.
 */
public class TravelShareActivity extends ShareBaseActivity {
    /**
     * Static hook that each PatchProxy.isSupport and accessDispatch call in this class receives.
     * No code in this class assigns it, so its value comes from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * The constructor has no work of its own beyond offering the call to PatchProxy. Unlike the
     * other methods, it does not return early after dispatching, because nothing follows the
     * check.
     */
    public TravelShareActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb8aee95e88e780e02382e4299c76375", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb8aee95e88e780e02382e4299c76375", new Class[0], Void.TYPE);
        }
    }
    
    /**
     * Runs the base activity's setup first and then records where the screen was opened from.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[] { bundle }, this, TravelShareActivity.changeQuickRedirect, false, "ac51f7705f3860c04cfb561142c32448", 4611686018427387904L, new Class[] { Bundle.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { bundle }, this, TravelShareActivity.changeQuickRedirect, false, "ac51f7705f3860c04cfb561142c32448", new Class[] { Bundle.class }, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The intent is checked for null before the extra is read. When there is no intent, from
        // keeps whatever value the base class gave it. When the intent lacks extra_from, from
        // becomes 0, which reportShareClick ignores because it only acts on 2.
        if (this.getIntent() != null) {
            this.from = this.getIntent().getIntExtra("extra_from", 0);
        }
    }
    
    /**
     * Returns a SparseArray from channel code to ShareBaseBean for the shared object, or null when
     * o is null or is none of the three handled types. The three instanceof checks are separate if
     * statements rather than an else chain, so an object matching more than one type would keep
     * the result of the last matching block. For DestInfo and Bargain, keys 1024, 512, 2, 1, 256
     * and 128 are put; for TravelAdvert, only 256 and 128.
     */
    @Override
    public final SparseArray<ShareBaseBean> buildShareBeans(final Object o) {
        // Starts as null so that an unhandled type, or a null o, falls through to the final return
        // with no array.
        SparseArray<ShareBaseBean> sparseArray = null;
        if (PatchProxy.isSupport(new Object[] { o }, this, TravelShareActivity.changeQuickRedirect, false, "f00e34eb9115f9d6b8d1e0981b45d928", 4611686018427387904L, new Class[] { Object.class }, SparseArray.class)) {
            sparseArray = (SparseArray<ShareBaseBean>)PatchProxy.accessDispatch(new Object[] { o }, this, TravelShareActivity.changeQuickRedirect, false, "f00e34eb9115f9d6b8d1e0981b45d928", new Class[] { Object.class }, SparseArray.class);
        }
        else if (o != null) {
            // A destination is shared with an address built from its cityId and selectCityId. For
            // cityId 1 and selectCityId 10, the query carries travelCityId=1&selectedCityId=10
            // after the fixed path. Each of the six beans formats that address again and tags it
            // with a different channel name and the source name yingxun.
            if (o instanceof DestInfo) {
                final DestInfo destInfo = (DestInfo)o;
                // The whole DestInfo array can be supplied by a replacement registered on
                // ShareConfig; only when none is registered are the six beans built inline below.
                if (PatchProxy.isSupport(new Object[] { this, destInfo }, null, ShareConfig.changeQuickRedirect, true, "4b715c8d84622090546c3ea6a3193f33", 4611686018427387904L, new Class[] { Context.class, DestInfo.class }, SparseArray.class)) {
                    sparseArray = (SparseArray<ShareBaseBean>)PatchProxy.accessDispatch(new Object[] { this, destInfo }, null, ShareConfig.changeQuickRedirect, true, "4b715c8d84622090546c3ea6a3193f33", new Class[] { Context.class, DestInfo.class }, SparseArray.class);
                }
                else if (this != null && destInfo != null) {
                    // A fresh array is made on every call, so nothing is shared between builds.
                    // Any bean left null by a replacement is still put under its key.
                    sparseArray = new SparseArray<ShareBaseBean>();
                    ShareBaseBean defaultShareBean = null;
                    // Bean later stored under 1024 and tagged email. It uses the three-argument
                    // ShareBaseBean form, so it carries no image, unlike the other five
                    // destination beans.
                    if (PatchProxy.isSupport(new Object[] { this, destInfo }, null, DefaultShareBuilder.changeQuickRedirect, true, "0e3466707d27219f83e1446f042f6c4c", 4611686018427387904L, new Class[] { Context.class, DestInfo.class }, ShareBaseBean.class)) {
                        defaultShareBean = (ShareBaseBean)PatchProxy.accessDispatch(new Object[] { this, destInfo }, null, DefaultShareBuilder.changeQuickRedirect, true, "0e3466707d27219f83e1446f042f6c4c", new Class[] { Context.class, DestInfo.class }, ShareBaseBean.class);
                    }
                    else if (destInfo != null) {
                        final String replaceUrl = ShareUrlBuilder.buildShareUrl(String.format("http://m.travel.example/jiudian/lvyou/destination/index?travelCityId=%d&selectedCityId=%d&stid_b=_bhfive", destInfo.cityId, destInfo.selectCityId), "email", "yingxun");
                        // The body text comes either from a BaseShareBuilder replacement or from
                        // the destination commonContent resource with the city name put into its
                        // placeholder.
                        final String commonContent = PatchProxy.isSupport(new Object[] { this, destInfo }, null, BaseShareBuilder.changeQuickRedirect, true, "d6cba0f1dddb075f94db34205af3c570", 4611686018427387904L, new Class[] { Context.class, DestInfo.class }, String.class)
                                ? (String)PatchProxy.accessDispatch(new Object[] { this, destInfo }, null, BaseShareBuilder.changeQuickRedirect, true, "d6cba0f1dddb075f94db34205af3c570", new Class[] { Context.class, DestInfo.class }, String.class)
                                : "" + String.format(this.getString(R.string.trip_travel__destination_commonContent), destInfo.cityName);
                        // The first argument is the generic share label resource rather than the
                        // city name that the 512, 2 and 128 beans use.
                        defaultShareBean = new ShareBaseBean(this.getString(R.string.trip_travel__share), commonContent, replaceUrl);
                    }
                    // Bean later stored under 512 and tagged qq. It takes the city name as its
                    // first argument and the weixinBeanContent resource as its text.
                    ShareBaseBean fallbackShareBean = null;
                    if (PatchProxy.isSupport(new Object[] { this, destInfo }, null, FallbackShareBuilder.changeQuickRedirect, true, "11fa3bd10fc0387163e8e016da3d25f6", 4611686018427387904L, new Class[] { Context.class, DestInfo.class }, ShareBaseBean.class)) {
                        fallbackShareBean = (ShareBaseBean)PatchProxy.accessDispatch(new Object[] { this, destInfo }, null, FallbackShareBuilder.changeQuickRedirect, true, "11fa3bd10fc0387163e8e016da3d25f6", new Class[] { Context.class, DestInfo.class }, ShareBaseBean.class);
                    }
                    else if (destInfo != null) {
                        final String format = String.format("http://m.travel.example/jiudian/lvyou/destination/index?travelCityId=%d&selectedCityId=%d&stid_b=_bhfive", destInfo.cityId, destInfo.selectCityId);
                        // The raw destination image goes through ImageUrlUtils.formatImageUrl
                        // before use, as it does for every image-bearing bean in this method.
                        final String image = ImageUrlUtils.formatImageUrl(destInfo.image);
                        final String cityName = destInfo.cityName;
                        final String string = this.getString(R.string.trip_travel__destination_weixinBeanContent);
                        final String replaceUrl2 = ShareUrlBuilder.buildShareUrl(format, "qq", "yingxun");
                        fallbackShareBean = new ShareBaseBean(cityName, string + "", replaceUrl2, image);
                    }
                    // Bean later stored under 2 and tagged qzone. Its content is built the same
                    // way as the 512 bean; only the channel tag passed to buildShareUrl differs.
                    ShareBaseBean extendedShareBean = null;
                    if (PatchProxy.isSupport(new Object[] { this, destInfo }, null, ExtendedShareBuilder.changeQuickRedirect, true, "5d0a2ee0cba31aea08aa52ea4afd2d6d", 4611686018427387904L, new Class[] { Context.class, DestInfo.class }, ShareBaseBean.class)) {
                        extendedShareBean = (ShareBaseBean)PatchProxy.accessDispatch(new Object[] { this, destInfo }, null, ExtendedShareBuilder.changeQuickRedirect, true, "5d0a2ee0cba31aea08aa52ea4afd2d6d", new Class[] { Context.class, DestInfo.class }, ShareBaseBean.class);
                    }
                    else if (destInfo != null) {
                        final String format2 = String.format("http://m.travel.example/jiudian/lvyou/destination/index?travelCityId=%d&selectedCityId=%d&stid_b=_bhfive", destInfo.cityId, destInfo.selectCityId);
                        final String image2 = ImageUrlUtils.formatImageUrl(destInfo.image);
                        final String cityName2 = destInfo.cityName;
                        final String string2 = this.getString(R.string.trip_travel__destination_weixinBeanContent);
                        final String replaceUrl3 = ShareUrlBuilder.buildShareUrl(format2, "qzone", "yingxun");
                        extendedShareBean = new ShareBaseBean(cityName2, string2 + "", replaceUrl3, image2);
                    }
                    // Bean later stored under 1 and tagged weibo. Its first argument is null and
                    // all of its text sits in the second argument.
                    ShareBaseBean compactShareBean = null;
                    if (PatchProxy.isSupport(new Object[] { this, destInfo }, null, CompactShareBuilder.changeQuickRedirect, true, "d32bd88b9952878150768773876fab1a", 4611686018427387904L, new Class[] { Context.class, DestInfo.class }, ShareBaseBean.class)) {
                        compactShareBean = (ShareBaseBean)PatchProxy.accessDispatch(new Object[] { this, destInfo }, null, CompactShareBuilder.changeQuickRedirect, true, "d32bd88b9952878150768773876fab1a", new Class[] { Context.class, DestInfo.class }, ShareBaseBean.class);
                    }
                    else if (destInfo != null) {
                        final String replaceUrl4 = ShareUrlBuilder.buildShareUrl(String.format("http://m.travel.example/jiudian/lvyou/destination/index?travelCityId=%d&selectedCityId=%d&stid_b=_bhfive", destInfo.cityId, destInfo.selectCityId), "weibo", "yingxun");
                        final String image3 = ImageUrlUtils.formatImageUrl(destInfo.image);
                        // The text is two resources joined: sinaContent1 with the city name
                        // formatted in, followed by sinaContent unchanged.
                        final String string3 = String.format(this.getString(R.string.trip_travel__destination_sinaContent1), destInfo.cityName);
                        final String string4 = this.getString(R.string.trip_travel__destination_sinaContent);
                        // For a city named X, the second argument is sinaContent1 filled with X,
                        // followed directly by the sinaContent text with no separator between
                        // them.
                        compactShareBean = new ShareBaseBean(null, string3 + string4, replaceUrl4, image3);
                    }
                    // Bean later stored under 256 and tagged weixinpengyouquan. It is the mirror
                    // of the weibo bean: the combined text goes in the first argument and the
                    // second is null.
                    ShareBaseBean plainShareBean = null;
                    if (PatchProxy.isSupport(new Object[] { this, destInfo }, null, PlainShareBuilder.changeQuickRedirect, true, "2c989a9d457b7293e8925e669b60fbeb", 4611686018427387904L, new Class[] { Context.class, DestInfo.class }, ShareBaseBean.class)) {
                        plainShareBean = (ShareBaseBean)PatchProxy.accessDispatch(new Object[] { this, destInfo }, null, PlainShareBuilder.changeQuickRedirect, true, "2c989a9d457b7293e8925e669b60fbeb", new Class[] { Context.class, DestInfo.class }, ShareBaseBean.class);
                    }
                    else if (destInfo != null) {
                        final String format3 = String.format("http://m.travel.example/jiudian/lvyou/destination/index?travelCityId=%d&selectedCityId=%d&stid_b=_bhfive", destInfo.cityId, destInfo.selectCityId);
                        final String image4 = ImageUrlUtils.formatImageUrl(destInfo.image);
                        // Both weixinContent and weixinContent1 take the city name, so the name
                        // can appear twice in the joined text.
                        final String string5 = String.format(this.getString(R.string.trip_travel__destination_weixinContent), destInfo.cityName);
                        final String string6 = String.format(this.getString(R.string.trip_travel__destination_weixinContent1), destInfo.cityName);
                        final String replaceUrl5 = ShareUrlBuilder.buildShareUrl(format3, "weixinpengyouquan", "yingxun");
                        plainShareBean = new ShareBaseBean(string5 + string6, null, replaceUrl5, image4);
                    }
                    // Bean later stored under 128 and tagged weixin. It has the same city name,
                    // text and image as the 512 and 2 beans and differs only by channel tag.
                    ShareBaseBean advertShareBean = null;
                    if (PatchProxy.isSupport(new Object[] { this, destInfo }, null, AdvertShareBuilder.changeQuickRedirect, true, "448460082ffc04cc7de4f769854eb9c5", 4611686018427387904L, new Class[] { Context.class, DestInfo.class }, ShareBaseBean.class)) {
                        advertShareBean = (ShareBaseBean)PatchProxy.accessDispatch(new Object[] { this, destInfo }, null, AdvertShareBuilder.changeQuickRedirect, true, "448460082ffc04cc7de4f769854eb9c5", new Class[] { Context.class, DestInfo.class }, ShareBaseBean.class);
                    }
                    else if (destInfo != null) {
                        final String format4 = String.format("http://m.travel.example/jiudian/lvyou/destination/index?travelCityId=%d&selectedCityId=%d&stid_b=_bhfive", destInfo.cityId, destInfo.selectCityId);
                        final String image5 = ImageUrlUtils.formatImageUrl(destInfo.image);
                        final String cityName3 = destInfo.cityName;
                        final String string7 = this.getString(R.string.trip_travel__destination_weixinBeanContent);
                        final String replaceUrl6 = ShareUrlBuilder.buildShareUrl(format4, "weixin", "yingxun");
                        advertShareBean = new ShareBaseBean(cityName3, string7 + "", replaceUrl6, image5);
                    }
                    // These keys are the contract with shareToChannel: 128 for WEIXIN_FRIEND, 256
                    // for WEIXIN_CIRCLE, 512 for QQ, 2 for QZONE and 1 for SINA_WEIBO. Key 1024
                    // has no case there, so it is only reached through other callers of
                    // getShareBean.
                    sparseArray.put(1024, defaultShareBean);
                    sparseArray.put(512, fallbackShareBean);
                    sparseArray.put(2, extendedShareBean);
                    sparseArray.put(1, compactShareBean);
                    sparseArray.put(256, plainShareBean);
                    sparseArray.put(128, advertShareBean);
                }
                else {
                    // When the guard above fails, the result is reset to null rather than left as
                    // an empty array.
                    sparseArray = null;
                }
            }
            // A bargain carries its own shareUrl, title, shareMessage and shareImageUrl. Its six
            // beans reuse those fields with the source name promotion. The three weixin and weibo
            // beans also attach ShareMgeParams.
            if (o instanceof Bargain) {
                final Bargain bargain = (Bargain)o;
                // As with DestInfo, a ShareConfig replacement can supply the whole bargain array
                // and skip the inline build.
                if (PatchProxy.isSupport(new Object[] { this, bargain }, null, ShareConfig.changeQuickRedirect, true, "e24bfa38717925aa27bad80d2ba3ab70", 4611686018427387904L, new Class[] { Context.class, Bargain.class }, SparseArray.class)) {
                    sparseArray = (SparseArray<ShareBaseBean>)PatchProxy.accessDispatch(new Object[] { this, bargain }, null, ShareConfig.changeQuickRedirect, true, "e24bfa38717925aa27bad80d2ba3ab70", new Class[] { Context.class, Bargain.class }, SparseArray.class);
                }
                else if (this != null && bargain != null) {
                    // A new array is made here. If o were also a DestInfo, this would replace the
                    // array built by the block above.
                    sparseArray = new SparseArray<ShareBaseBean>();
                    ShareBaseBean defaultShareBean2 = null;
                    if (PatchProxy.isSupport(new Object[] { this, bargain }, null, DefaultShareBuilder.changeQuickRedirect, true, "8a9019aa76f655ffc9e834659f1746aa", 4611686018427387904L, new Class[] { Context.class, Bargain.class }, ShareBaseBean.class)) {
                        defaultShareBean2 = (ShareBaseBean)PatchProxy.accessDispatch(new Object[] { this, bargain }, null, DefaultShareBuilder.changeQuickRedirect, true, "8a9019aa76f655ffc9e834659f1746aa", new Class[] { Context.class, Bargain.class }, ShareBaseBean.class);
                    }
                    else if (bargain != null) {
                        // The email bean's text comes from DefaultShareBuilder.getShareMessage
                        // rather than directly from bargain.shareMessage as in the other beans. It
                        // carries no image.
                        final String replaceUrl7 = ShareUrlBuilder.buildShareUrl(bargain.shareUrl, "email", "promotion");
                        final String shareMessage = DefaultShareBuilder.getShareMessage(bargain);
                        defaultShareBean2 = new ShareBaseBean(this.getString(R.string.trip_travel__share), shareMessage, replaceUrl7);
                    }
                    ShareBaseBean fallbackShareBean2 = null;
                    if (PatchProxy.isSupport(new Object[] { this, bargain }, null, FallbackShareBuilder.changeQuickRedirect, true, "1d0882690035e32732c7629cc30ea1e2", 4611686018427387904L, new Class[] { Context.class, Bargain.class }, ShareBaseBean.class)) {
                        fallbackShareBean2 = (ShareBaseBean)PatchProxy.accessDispatch(new Object[] { this, bargain }, null, FallbackShareBuilder.changeQuickRedirect, true, "1d0882690035e32732c7629cc30ea1e2", new Class[] { Context.class, Bargain.class }, ShareBaseBean.class);
                    }
                    else if (bargain != null) {
                        // The bean for key 512 and the one for key 2 below are identical except
                        // for the qq or qzone tag.
                        final String shareUrl = bargain.shareUrl;
                        final String image6 = ImageUrlUtils.formatImageUrl(bargain.shareImageUrl);
                        final String title = bargain.title;
                        final String shareMessage2 = bargain.shareMessage;
                        final String replaceUrl8 = ShareUrlBuilder.buildShareUrl(shareUrl, "qq", "promotion");
                        fallbackShareBean2 = new ShareBaseBean(title, shareMessage2, replaceUrl8, image6);
                    }
                    ShareBaseBean extendedShareBean2 = null;
                    if (PatchProxy.isSupport(new Object[] { this, bargain }, null, ExtendedShareBuilder.changeQuickRedirect, true, "bb535477395a809289577d3e0b23792a", 4611686018427387904L, new Class[] { Context.class, Bargain.class }, ShareBaseBean.class)) {
                        extendedShareBean2 = (ShareBaseBean)PatchProxy.accessDispatch(new Object[] { this, bargain }, null, ExtendedShareBuilder.changeQuickRedirect, true, "bb535477395a809289577d3e0b23792a", new Class[] { Context.class, Bargain.class }, ShareBaseBean.class);
                    }
                    else if (bargain != null) {
                        final String shareUrl2 = bargain.shareUrl;
                        final String image7 = ImageUrlUtils.formatImageUrl(bargain.shareImageUrl);
                        final String title2 = bargain.title;
                        final String shareMessage3 = bargain.shareMessage;
                        final String replaceUrl9 = ShareUrlBuilder.buildShareUrl(shareUrl2, "qzone", "promotion");
                        extendedShareBean2 = new ShareBaseBean(title2, shareMessage3, replaceUrl9, image7);
                    }
                    ShareBaseBean compactShareBean2 = null;
                    if (PatchProxy.isSupport(new Object[] { this, bargain }, null, CompactShareBuilder.changeQuickRedirect, true, "1269d2e2fc5e7d7d1f243c7585f61322", 4611686018427387904L, new Class[] { Context.class, Bargain.class }, ShareBaseBean.class)) {
                        compactShareBean2 = (ShareBaseBean)PatchProxy.accessDispatch(new Object[] { this, bargain }, null, CompactShareBuilder.changeQuickRedirect, true, "1269d2e2fc5e7d7d1f243c7585f61322", new Class[] { Context.class, Bargain.class }, ShareBaseBean.class);
                    }
                    else if (bargain != null) {
                        // Weibo bean for key 1: the text comes from
                        // CompactShareBuilder.getShareMessage, the first argument is null, and
                        // tracking parameters are attached.
                        final String shareUrl3 = bargain.shareUrl;
                        final String image8 = ImageUrlUtils.formatImageUrl(bargain.shareImageUrl);
                        final String replaceUrl10 = ShareUrlBuilder.buildShareUrl(shareUrl3, "weibo", "promotion");
                        final String shareMessage4 = CompactShareBuilder.getShareMessage(bargain);
                        // The success label is the Sina Weibo channel name followed by the
                        // ga_share_success text. The failure label is built just below with
                        // ga_share_fail in place of the success text.
                        final String string8 = this.getString(R.string.share_oauth_sina_weibo_name);
                        final String string9 = this.getString(R.string.ga_share_success);
                        final StringBuilder sb = new StringBuilder();
                        sb.append(this.getString(R.string.share_oauth_sina_weibo_name));
                        sb.append(this.getString(R.string.ga_share_fail));
                        // ShareMgeParams takes two Params built alike: the bargain cid, the share
                        // label, then the success label in the first and the failure label in the
                        // second, each with an empty last field.
                        final ShareMgeParams shareMgeParams = new ShareMgeParams(new ShareMgeParams.Params(this.getString(R.string.share_mge_cid_bargain), this.getString(R.string.trip_travel__share), string8 + string9, ""), new ShareMgeParams.Params(this.getString(R.string.share_mge_cid_bargain), this.getString(R.string.trip_travel__share), sb.toString(), ""));
                        compactShareBean2 = new ShareBaseBean(null, shareMessage4, replaceUrl10, image8);
                        // The tracking parameters are set on the bean after it is built, so a bean
                        // returned by a CompactShareBuilder replacement gets none from this code.
                        compactShareBean2.setMgeParams(shareMgeParams);
                    }
                    ShareBaseBean plainShareBean2 = null;
                    if (PatchProxy.isSupport(new Object[] { this, bargain }, null, PlainShareBuilder.changeQuickRedirect, true, "3ab8e40d22b72995522589640ab97076", 4611686018427387904L, new Class[] { Context.class, Bargain.class }, ShareBaseBean.class)) {
                        plainShareBean2 = (ShareBaseBean)PatchProxy.accessDispatch(new Object[] { this, bargain }, null, PlainShareBuilder.changeQuickRedirect, true, "3ab8e40d22b72995522589640ab97076", new Class[] { Context.class, Bargain.class }, ShareBaseBean.class);
                    }
                    else if (bargain != null) {
                        final String shareUrl4 = bargain.shareUrl;
                        final String image9 = ImageUrlUtils.formatImageUrl(bargain.shareImageUrl);
                        // Title and message are joined by the CJK full stop: title A and message B
                        // give A。B. A null title or message is concatenated as the text null.
                        final String string10 = bargain.title + "\u3002" + bargain.shareMessage;
                        final String replaceUrl11 = ShareUrlBuilder.buildShareUrl(shareUrl4, "weixinpengyouquan", "promotion");
                        // The tracking labels use the weixin circle channel name, paired with the
                        // success and failure texts exactly as in the weibo bean.
                        final String string11 = this.getString(R.string.share_channel_weixin_circle);
                        final String string12 = this.getString(R.string.ga_share_success);
                        final StringBuilder sb2 = new StringBuilder();
                        sb2.append(this.getString(R.string.share_channel_weixin_circle));
                        sb2.append(this.getString(R.string.ga_share_fail));
                        final ShareMgeParams shareMgeParams2 = new ShareMgeParams(new ShareMgeParams.Params(this.getString(R.string.share_mge_cid_bargain), this.getString(R.string.trip_travel__share), string11 + string12, ""), new ShareMgeParams.Params(this.getString(R.string.share_mge_cid_bargain), this.getString(R.string.trip_travel__share), sb2.toString(), ""));
                        // Like the destination 256 bean, the joined text goes in the first
                        // argument and the second argument is null.
                        plainShareBean2 = new ShareBaseBean(string10, null, replaceUrl11, image9);
                        plainShareBean2.setMgeParams(shareMgeParams2);
                    }
                    ShareBaseBean advertShareBean2 = null;
                    if (PatchProxy.isSupport(new Object[] { this, bargain }, null, AdvertShareBuilder.changeQuickRedirect, true, "291f5b079f00a3e577b80faa6b4eeb19", 4611686018427387904L, new Class[] { Context.class, Bargain.class }, ShareBaseBean.class)) {
                        advertShareBean2 = (ShareBaseBean)PatchProxy.accessDispatch(new Object[] { this, bargain }, null, AdvertShareBuilder.changeQuickRedirect, true, "291f5b079f00a3e577b80faa6b4eeb19", new Class[] { Context.class, Bargain.class }, ShareBaseBean.class);
                    }
                    else if (bargain != null) {
                        // Weixin friend bean for key 128. It uses the plain title and message,
                        // like the 512 bean, but it is tagged weixin and carries tracking labels
                        // built from the weixin friend channel name.
                        final String shareUrl5 = bargain.shareUrl;
                        final String image10 = ImageUrlUtils.formatImageUrl(bargain.shareImageUrl);
                        final String title3 = bargain.title;
                        final String shareMessage5 = bargain.shareMessage;
                        final String replaceUrl12 = ShareUrlBuilder.buildShareUrl(shareUrl5, "weixin", "promotion");
                        final String string13 = this.getString(R.string.share_channel_weixin_friend);
                        final String string14 = this.getString(R.string.ga_share_success);
                        final StringBuilder sb3 = new StringBuilder();
                        sb3.append(this.getString(R.string.share_channel_weixin_friend));
                        sb3.append(this.getString(R.string.ga_share_fail));
                        final ShareMgeParams shareMgeParams3 = new ShareMgeParams(new ShareMgeParams.Params(this.getString(R.string.share_mge_cid_bargain), this.getString(R.string.trip_travel__share), string13 + string14, ""), new ShareMgeParams.Params(this.getString(R.string.share_mge_cid_bargain), this.getString(R.string.trip_travel__share), sb3.toString(), ""));
                        advertShareBean2 = new ShareBaseBean(title3, shareMessage5, replaceUrl12, image10);
                        advertShareBean2.setMgeParams(shareMgeParams3);
                    }
                    // The same six keys as for DestInfo are used, so shareToChannel resolves a
                    // bargain's channels the same way.
                    sparseArray.put(1024, defaultShareBean2);
                    sparseArray.put(512, fallbackShareBean2);
                    sparseArray.put(2, extendedShareBean2);
                    sparseArray.put(1, compactShareBean2);
                    sparseArray.put(256, plainShareBean2);
                    sparseArray.put(128, advertShareBean2);
                }
                else {
                    sparseArray = null;
                }
            }
            // An advert is only shared to the two weixin channels. Its title, message and image
            // are looked up by name in the advert's configs, and the link is its redirect URL.
            if (o instanceof TravelAdvert) {
                final TravelAdvert travelAdvert = (TravelAdvert)o;
                // A ShareConfig replacement can again supply the whole advert array.
                if (PatchProxy.isSupport(new Object[] { this, travelAdvert }, null, ShareConfig.changeQuickRedirect, true, "b9636bd75871c24ce00ebc7c6699030a", 4611686018427387904L, new Class[] { Context.class, TravelAdvert.class }, SparseArray.class)) {
                    sparseArray = (SparseArray<ShareBaseBean>)PatchProxy.accessDispatch(new Object[] { this, travelAdvert }, null, ShareConfig.changeQuickRedirect, true, "b9636bd75871c24ce00ebc7c6699030a", new Class[] { Context.class, TravelAdvert.class }, SparseArray.class);
                }
                else if (this != null && travelAdvert != null) {
                    // Only keys 256 and 128 are filled here. A QQ, QZONE or SINA_WEIBO request in
                    // shareToChannel therefore asks for a key this block never put.
                    sparseArray = new SparseArray<ShareBaseBean>();
                    ShareBaseBean plainShareBean3 = null;
                    if (PatchProxy.isSupport(new Object[] { this, travelAdvert }, null, PlainShareBuilder.changeQuickRedirect, true, "13d82c329596ca74327e6c82689fe822", 4611686018427387904L, new Class[] { Context.class, TravelAdvert.class }, ShareBaseBean.class)) {
                        plainShareBean3 = (ShareBaseBean)PatchProxy.accessDispatch(new Object[] { this, travelAdvert }, null, PlainShareBuilder.changeQuickRedirect, true, "13d82c329596ca74327e6c82689fe822", new Class[] { Context.class, TravelAdvert.class }, ShareBaseBean.class);
                    }
                    else if (travelAdvert != null) {
                        // This local is replaced by the version with the user id appended when an
                        // account is present. It is built before buildShareUrl so that the tagging
                        // wraps the final address.
                        String redirectUrl = travelAdvert.getRedirectUrl();
                        // The three fields start as empty strings, not null. An advert with no
                        // configs, or without the named entries, still yields a bean with empty
                        // title, message and image.
                        String shareTitle = "";
                        String shareMessage6 = "";
                        String shareImage = "";
                        // Named lookups run only when the config list is non-empty. Within it,
                        // sharetitle and sharemessage are looked up independently, so either one
                        // can be missing.
                        if (!TravelCompatUtils.isCollectionEmpty((Collection)travelAdvert.getTitleConfig())) {
                            final TitleConfig titleConfig = TravelAdvert.getTitleConfig("sharetitle", travelAdvert.getTitleConfig());
                            if (titleConfig != null) {
                                shareTitle = titleConfig.getTitleContent();
                            }
                            final TitleConfig titleConfig2 = TravelAdvert.getTitleConfig("sharemessage", travelAdvert.getTitleConfig());
                            if (titleConfig2 != null) {
                                shareMessage6 = titleConfig2.getTitleContent();
                            }
                        }
                        // The shareimage entry is looked up only when image configs exist, and its
                        // URL is passed through formatImageUrl like the other images.
                        if (!TravelCompatUtils.isCollectionEmpty((Collection)travelAdvert.getImageConfig())) {
                            final ImageConfig imageConfig = TravelAdvert.getImageConfig("shareimage", travelAdvert.getImageConfig());
                            if (imageConfig != null) {
                                shareImage = ImageUrlUtils.formatImageUrl(imageConfig.getImageUrl());
                            }
                        }
                        // append the logged-in user's id to the shared link
                        final PassportAccount account = PassportManager.getAccount(this);
                        // Without a logged-in account the redirect URL is used unchanged. With
                        // one, Uri.Builder.appendQueryParameter encodes the id and adds it as
                        // userId after any existing query.
                        if (account != null) {
                            final String userId = account.getUserId(this);
                            final Uri.Builder uriBuilder = Uri.parse(redirectUrl).buildUpon();
                            uriBuilder.appendQueryParameter("userId", userId);
                            redirectUrl = uriBuilder.toString();
                        }
                        // This link is tagged weixinpengyouquan with the source name payresultpop,
                        // in contrast to yingxun for destinations and promotion for bargains.
                        final String replaceUrl13 = ShareUrlBuilder.buildShareUrl(redirectUrl, "weixinpengyouquan", "payresultpop");
                        plainShareBean3 = new ShareBaseBean(shareTitle, shareMessage6, replaceUrl13, shareImage);
                    }
                    // The key-128 bean comes straight from AdvertShareBuilder.buildShareBean, with
                    // no inline alternative in this method.
                    final ShareBaseBean advertShareBean3 = AdvertShareBuilder.buildShareBean(this, travelAdvert);
                    sparseArray.put(256, plainShareBean3);
                    sparseArray.put(128, advertShareBean3);
                }
                else {
                    sparseArray = null;
                }
            }
        }
        // The result can be the dispatched array, a built array, or null for a null or unhandled
        // object, or when a type guard fails.
        return sparseArray;
    }
    
    /**
     * Logs a click on channel n, but only for screens opened with extra_from equal to 2. Every
     * other from value falls to the default case and logs nothing.
     */
    @Override
    public final void reportShareClick(final int n) {
        if (PatchProxy.isSupport(new Object[] { n }, this, TravelShareActivity.changeQuickRedirect, false, "03ef8dc9617be4f149cfc210125edb4b", 4611686018427387904L, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { n }, this, TravelShareActivity.changeQuickRedirect, false, "03ef8dc9617be4f149cfc210125edb4b", new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        switch (this.from) {
            case 2: {
                // The logging step has its own PatchProxy check, separate from the one for the
                // whole method, so it can be replaced on its own.
                if (PatchProxy.isSupport(new Object[] { n }, this, TravelShareActivity.changeQuickRedirect, false, "c65c924247b9056b7036bae4792d701e", 4611686018427387904L, new Class[] { Integer.TYPE }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { n }, this, TravelShareActivity.changeQuickRedirect, false, "c65c924247b9056b7036bae4792d701e", new Class[] { Integer.TYPE }, Void.TYPE);
                    break;
                }
                // Logs three strings: the bargain cid, the share category, and the channel name
                // that ShareChannelNames gives for n.
                AnalyseUtils.mge(new String[] { this.getString(R.string.share_mge_cid_bargain), this.getString(R.string.ga_category_share), ShareChannelNames.getChannelName((Context)this, n) });
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * Picks the bean stored for the requested channel and passes it, with the caller's listener,
     * to a ShareMgeListener that carries out the share.
     */
    @Override
    public final void shareToChannel(final IShareBase.ShareType shareType, final ShareCallback.ShareListener shareListener) {
        if (PatchProxy.isSupport(new Object[] { shareType, shareListener }, this, TravelShareActivity.changeQuickRedirect, false, "255d2b8fede5167f126e1d94ef751a99", 4611686018427387904L, new Class[] { IShareBase.ShareType.class, ShareCallback.ShareListener.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { shareType, shareListener }, this, TravelShareActivity.changeQuickRedirect, false, "255d2b8fede5167f126e1d94ef751a99", new Class[] { IShareBase.ShareType.class, ShareCallback.ShareListener.class }, Void.TYPE);
            return;
        }
        ShareBaseBean shareBaseBean = null;
        // Each case must use the same key that buildShareBeans put for that channel: 128 weixin,
        // 256 weixinpengyouquan, 512 qq, 2 qzone and 1 weibo.
        switch (shareType) {
            case WEIXIN_FRIEND:
                shareBaseBean = this.getShareBean(128);
                break;
            case WEIXIN_CIRCLE:
                shareBaseBean = this.getShareBean(256);
                break;
            case QQ:
                shareBaseBean = this.getShareBean(512);
                break;
            case QZONE:
                shareBaseBean = this.getShareBean(2);
                break;
            case SINA_WEIBO:
                shareBaseBean = this.getShareBean(1);
                break;
            // Any other share type leaves the bean null, so nothing is shared.
            default:
                break;
        }
        // When no bean is found, the method returns without calling shareListener, so the caller
        // gets no callback for that channel.
        if (shareBaseBean != null) {
            // A new ShareMgeListener is made per share, bound to this activity and the chosen
            // bean, and it receives both the share type and the caller's listener.
            new ShareMgeListener(this, shareBaseBean).handleShareEvent(shareType, shareListener);
        }
    }
}
