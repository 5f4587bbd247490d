/*
 * Holds one search-suggestion result as public fields: a list of SmartBoxItemInfo entries and a
 * search URI. Each entry carries its title and other display pieces as lists of TextDisplay runs.
 * The static builder makes a placeholder result with one entry whose title is a single uncoloured
 * run, and getTitleText joins an entry's title runs back into one string. Each constructor and
 * method first asks PatchProxy whether the call is dispatched, and if so it runs that dispatch
 * instead of its own body.
 */
package com.meituan.android.travel.model.request.ztc;

import android.support.annotation.Keep;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class TravelSearchSuggest94Item {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set; buildEmptySuggestItem fills it with a one-element list.
     */
    public List<SmartBoxItemInfo> smartBoxInfos;
    public String searchUri;

    public TravelSearchSuggest94Item() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    public String getSearchUri() {
        return this.searchUri;
    }

    /**
     * Builds a result holding exactly one SmartBoxItemInfo. Its title list has one TextDisplay
     * with the given title as text and an empty colour, and every other field of the entry stays
     * at its default of 0, false or null. For example, title "No results" makes getTitleText()
     * return "No results". A null title gives a run with null text, so getTitleText then returns
     * an empty string rather than null.
     */
    public static TravelSearchSuggest94Item buildEmptySuggestItem(String title, String content) {
        if (PatchProxy.isSupport(new Object[]{title, content}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, String.class}, TravelSearchSuggest94Item.class)) {
            return (TravelSearchSuggest94Item) PatchProxy.accessDispatch(new Object[]{title, content}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class}, TravelSearchSuggest94Item.class);
        }
        TravelSearchSuggest94Item emptyItem = new TravelSearchSuggest94Item();
        SmartBoxItemInfo smartBoxInfo = new SmartBoxItemInfo();
        TextDisplay textDisplay = new TextDisplay();
        textDisplay.text = title;
        textDisplay.color = "";
        smartBoxInfo.title = new ArrayList();
        smartBoxInfo.title.add(textDisplay);
        emptyItem.smartBoxInfos = new ArrayList();
        emptyItem.smartBoxInfos.add(smartBoxInfo);
        return emptyItem;
    }

    @Keep
    public static class SmartBoxItemInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String icon;
        public String uri;
        public int suggestType;
        public List<TextDisplay> title;
        public List<TextDisplay> subTitle;
        public List<TextDisplay> extraInfo;
        public List<TextDisplay> besideSubTitle;
        public List<TextDisplay> tags;
        public String latitude;
        public String longitude;
        public boolean nonstop;
        public TextDisplay lowestPrice;

        public SmartBoxItemInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            }
        }

        /**
         * Concatenates the text of each title run in list order with no separator, skipping runs
         * whose text is null, so runs "Bei" and "jing" give "Beijing". Returns null when
         * CollectionUtils2.isEmpty reports the title list empty, but returns an empty string when
         * every run has null text.
         */
        public String getTitleText() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class);
            } else if (CollectionUtils2.isEmpty(this.title)) {
                return null;
            } else {
                StringBuilder titleTextBuilder = new StringBuilder();
                for (TextDisplay aTitle : this.title) {
                    if (aTitle.text != null) {
                        titleTextBuilder.append(aTitle.text);
                    }
                }
                return titleTextBuilder.toString();
            }
        }
    }

    /**
     * One styled run of text; the colour and other style fields are plain strings carried as
     * given, with no parsing here.
     */
    @Keep
    public static class TextDisplay {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        public String color;
        public String uri;
        public String itemId;
        public String extInfo;
        public String bgColor;
        public String borderColor;
    }
}
