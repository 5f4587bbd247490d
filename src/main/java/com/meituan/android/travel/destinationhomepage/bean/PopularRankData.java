/*
 * Plain data for a popular-ranking section: a header holding a title, plus a list of tabs, each
 * with a title, a link and the goods shown under it. Each good carries its rating, comment and
 * sales counts, prices, image, link and tag text. Every class is marked @Keep so code shrinking
 * keeps their names and fields, and readers that look fields up by name still find them.
 */
package com.meituan.android.travel.destinationhomepage.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.math.BigDecimal;
import java.util.List;

@Keep
public class PopularRankData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Header headerInfo;
    /**
     * shelfDetails：专区信息
     */
    public List<TabUnit> shelfDetails;

    /**
     * Header carries only the section heading text.
     */
    @Keep
    public static class Header {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;
    }

    /**
     * One tab of the section: its label, its link, and the goods listed under it.
     */
    @Keep
    public static class TabUnit {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * title：tab标题
         */
        public String title;
        /**
         * jumperUrl：tab跳转链接
         */
        public String jumperUrl;
        /**
         * goodsModels:该tab下的商品
         */
        public List<Goods> goodsModels;
    }

    /**
     * Numeric fields default to zero when not filled, while the BigDecimal prices and the strings
     * stay null, so readers must null-check them.
     */
    @Keep
    public static class Goods {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * commentCount:评论总数量
         */
        public int commentCount;
        /**
         * rateNum:评论分数
         */
        public double rateNum;
        /**
         * type:评论父类型
         */
        public String type;
        /**
         * id：商品id
         */
        public int id;
        /**
         * title：商品标题
         */
        public String title;
        /**
         * marketPrice：市场价
         */
        public BigDecimal marketPrice;
        /**
         * lowestPrice：最低价
         */
        public BigDecimal lowestPrice;
        /**
         * frontImg：商品图片
         */
        public String frontImg;
        /**
         * jumpUrl：跳转链接
         */
        public String jumpUrl;
        /**
         * subTitle:副标题
         */
        public String subTitle;
        /**
         * iconTag:icon文案
         */
        public String iconTag;
        /**
         * soldCount:动态销量
         */
        public int soldCount;
    }

}
