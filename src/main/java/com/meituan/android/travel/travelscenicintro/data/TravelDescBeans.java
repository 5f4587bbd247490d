/*
 * Defines the data beans for a scenic-spot description page and turns them into rows for an
 * anchored tab list. TravelDescResponseData holds the page names, the ordered tab infos and a map
 * from tab id to that tab's units. getTravelDescAnchorData wraps these in an AnchorListData, hands
 * it to AnchorDataConverter.convert, and packs the resulting items into a TravelDescAnchorData
 * along with the names. Each unit subclass reports a view type from the VIEW_ constants, and
 * NormalUnit subclasses also expose optional header, body and footer data for their rows.
 */
package com.meituan.android.travel.travelscenicintro.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.travelscenicintro.utils.ScenicTextUtils;
import com.meituan.widget.anchorlistview.AnchorDataConverter;
import com.meituan.widget.anchorlistview.data.AnchorItem;
import com.meituan.widget.anchorlistview.data.AnchorListData;
import com.meituan.widget.anchorlistview.data.AnchorEntry;
import com.meituan.widget.anchorlistview.data.AnchorTabInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class TravelDescBeans {

    /**
     * Strings for the unitType field; the VIEW_ integers below are the separate codes returned by
     * getViewType.
     */
    public static final String TEXT_UNIT = "textUnit";
    public static final String IMG_TEXT_UNIT = "imgTextUnit";
    public static final String LIST_UNIT = "listUnit";
    public static final String ICON_TITLE_UNIT = "iconTitleUnit";
    public static final String TIPS_UNIT = "tipsUnit";
    public static final String PHONE_UNIT = "phoneUnit";

    /**
     * Public copies of the values that ImgTextContent keeps privately for its type field.
     */
    public static final String TEXT_TYPE = "text";
    public static final String IMG_TYPE = "img";

    public static final int VIEW_TEXT_UNIT = 2;
    public static final int VIEW_IMG_TEXT_UNIT = 4;
    public static final int VIEW_LIST_UNIT = 3;
    public static final int VIEW_TIPS_UNIT = 5;
    public static final int VIEW_PHONE_UNIT = 6;

    /**
     * View type of the divider entries that getUnits inserts between units.
     */
    public static final int VIEW_SPACE = 8;

    /**
     * Text item inside an image-and-text unit; every accessor reads through to content, so each
     * call throws a NullPointerException while content is null.
     */
    @Keep
    public static class TextInContent extends ImgTextContent implements IntroDataItem, Serializable{
        public TextDescData content;

        @Override
        public CharSequence getText(){
            return content.getText();
        }

        @Override
        public int getFontSize(){
            return content.getFontSize();
        }

        @Override
        public int getColor(){
            return content.getColor();
        }

        @Override
        public boolean isBold(){
            return content.isBold();
        }

        @Override
        public int getMaxLine(){
            return content.getMaxLine();
        }

        @Override
        public boolean showMore(){
            return content.showMore();
        }
    }

    @Keep
    public static class ImageInContent extends ImgTextContent implements Serializable{

        /**
         * Raw image address; getUrl passes it through ScenicTextUtils.formatImageUrl on every call
         * rather than storing the result.
         */
        public String content;

        public String getUrl(){
            return ScenicTextUtils.formatImageUrl(content);
        }

    }

    /**
     * One row of a ListUnit body; it has no icon of its own, so getIconUrl returns null.
     */
    @Keep
    public static class ListContent implements IntroDataMarker, Serializable{
        public TextDescData title;
        public TextDescData moreTitle;
        public String moreUri;

        @Override
        public String getIconUrl(){
            return null;
        }

        @Override
        public IntroDataItem getTitle(){
            return title;
        }

        @Override
        public IntroDataItem getMoreTitle(){
            return moreTitle;
        }

        @Override
        public String getUri(){
            return moreUri;
        }
    }

    @Keep
    public static class IconTitleContent implements Serializable{
        public String iconUrl;
        public TextDescData title;
        public String uri;

        public String getIconUrl(){
            return ScenicTextUtils.formatImageUrl(iconUrl);
        }

        public IntroDataItem getTitle(){
            return title;
        }

        public String getUri(){
            return uri;
        }
    }

    @Keep
    public static class ImgTextContent implements Serializable{

        private static final String TEXT_TYPE = "text";
        private static final String IMG_TYPE = "img";

        public String type;

        /**
         * Picks a class by comparing type case-insensitively, so "TEXT" gives TextInContent and
         * "Img" gives ImageInContent; any other value, including null, gives ImgTextContent
         * itself.
         */
        public Class<? extends ImgTextContent> getTargetClass(){
            return TEXT_TYPE.equalsIgnoreCase(type) ? TextInContent.class
                    : (IMG_TYPE.equalsIgnoreCase(type) ? ImageInContent.class : ImgTextContent.class);
        }
    }

    /**
     * Base for every entry in a tab; tabID serves as the anchor id that the list matches against.
     */
    @Keep
    public static class Unit implements AnchorEntry, Serializable{
        public String unitType;
        public String tabID;
        public boolean needSpaceDivider;

        /**
         * Divider insertion in getUnits is on unless a unit's needSpaceDivider is set to false
         * after construction.
         */
        public Unit(){
            needSpaceDivider = true;
        }

        public int getViewType(){
            return 0;
        }

        @Override
        public void setAnchorID(String tag){
            tabID = tag;
        }

        /**
         * TextUtils.equals returns true when both values are null, so a unit with no tabID matches
         * a null anchor id.
         */
        @Override
        public boolean isAnchor(String anchorID){
            return TextUtils.equals(tabID, anchorID);
        }
    }

    @Keep
    public static class NormalUnit extends Unit{
        public String iconUrl;
        public TextDescData title;
        public TextDescData moreTitle;
        public String moreUri;
        public TextDescData footerMoreTitle;
        public String footerMoreUri;

        public String getIconUrl(){
            return ScenicTextUtils.formatImageUrl(iconUrl);
        }

        // Overridden by the units that carry body content
        public List<?> getBodyData(){
            return null;
        }

        /**
         * Builds a marker only when at least one header field is present, using the formatted icon
         * URL for the test; for example, a unit with only moreUri set gets a marker whose title
         * and more-title are null. The anonymous marker reads the fields when its getters are
         * called, so later changes to the unit show through.
         */
        public IntroDataMarker getHeaderData(){
            return (!TextUtils.isEmpty(getIconUrl()) || title != null || moreTitle != null || !TextUtils.isEmpty(moreUri)) ? new IntroDataMarker(){
                @Override
                public String getIconUrl(){
                    return NormalUnit.this.getIconUrl();
                }

                @Override
                public IntroDataItem getTitle(){
                    return title;
                }

                @Override
                public IntroDataItem getMoreTitle(){
                    return moreTitle;
                }

                @Override
                public String getUri(){
                    return moreUri;
                }
            } : null;
        }

        /**
         * Same pattern for the footer: non-null when footerMoreTitle is set or footerMoreUri is
         * non-empty, and the marker always reports no icon and no more-title.
         */
        public IntroDataMarker getFooterData(){
            return (footerMoreTitle != null || !TextUtils.isEmpty(footerMoreUri)) ? new IntroDataMarker(){
                @Override
                public String getIconUrl(){
                    return null;
                }

                @Override
                public IntroDataItem getTitle(){
                    return footerMoreTitle;
                }

                @Override
                public IntroDataItem getMoreTitle(){
                    return null;
                }

                @Override
                public String getUri(){
                    return footerMoreUri;
                }
            } : null;
        }

        @Override
        public int getViewType(){
            return 0;
        }

        @Override
        public boolean isAnchor(String anchorID){
            return TextUtils.equals(tabID, anchorID);
        }

    }

    @Keep
    public static class TextUnit extends NormalUnit{
        public List<TextDescData> contents;

        @Override
        public List<IntroDataItem> getBodyData(){
            // Returns null for empty contents and otherwise a new list, so callers can change the
            // result without touching contents; the copy type-checks because TextDescData is an
            // IntroDataItem.
            return ScenicTextUtils.isCollectionEmpty(contents) ? null : new ArrayList<IntroDataItem>(contents);
        }

        @Override
        public int getViewType(){
            return VIEW_TEXT_UNIT;
        }
    }

    @Keep
    public static class ListUnit extends NormalUnit implements Serializable{
        public List<ListContent> contents;

        @Override
        public List<IntroDataMarker> getBodyData(){
            // Same null-or-copy rule; ListContent rows act as IntroDataMarker items.
            return ScenicTextUtils.isCollectionEmpty(contents) ? null : new ArrayList<IntroDataMarker>(contents);
        }

        @Override
        public int getViewType(){
            return VIEW_LIST_UNIT;
        }
    }

    @Keep
    public static class ImgTextUnit extends NormalUnit implements Serializable{
        public List<ImgTextContent> contents;

        @Override
        public List<Object> getBodyData(){
            // Copied as plain objects because the list mixes ImgTextContent subclasses.
            return ScenicTextUtils.isCollectionEmpty(contents) ? null : new ArrayList<Object>(contents);
        }

        @Override
        public int getViewType(){
            return VIEW_IMG_TEXT_UNIT;
        }

    }

    @Keep
    public static class TipsUnit extends Unit implements Serializable{
        public List<TextDescData> contents;

        /**
         * Null when there are no tips; otherwise a fresh copy of contents.
         */
        public List<IntroDataItem> getTipsList(){
            return ScenicTextUtils.isCollectionEmpty(contents) ? null : new ArrayList<IntroDataItem>(contents);
        }

        @Override
        public int getViewType(){
            return VIEW_TIPS_UNIT;
        }
    }

    @Keep
    public static class IconTitleUnit extends Unit implements Serializable{
        public String iconUrl;
        public List<IconTitleContent> contents;
        public TextDescData title;

        public String getIconUrl(){
            return ScenicTextUtils.formatImageUrl(iconUrl);
        }

        public IntroDataItem getTitle(){
            return title;
        }

        /**
         * Returns a copy of the IconTitleContent entries, or null when there are none.
         */
        public List<Object> getPhoneList(){
            return ScenicTextUtils.isCollectionEmpty(contents) ? null : new ArrayList<Object>(contents);
        }

        @Override
        public int getViewType(){
            return VIEW_TEXT_UNIT;
        }
    }

    @Keep
    public static class PhoneUnit extends Unit implements Serializable{
        public String iconUrl;
        public List<String> contents;
        public TextDescData title;

        public String getIconUrl(){
            return ScenicTextUtils.formatImageUrl(iconUrl);
        }

        public IntroDataItem getTitle(){
            return title;
        }

        /**
         * Returns the contents field itself rather than a copy, unlike the getters of the other
         * units.
         */
        public List<String> getPhoneList(){
            return contents;
        }

        @Override
        public int getViewType(){
            return VIEW_PHONE_UNIT;
        }
    }

    @Keep
    public static class TabInfoItem implements AnchorTabInfo, Serializable{
        public String id;
        public String tabTitle;

        @Override
        public String getTabID(){
            return id;
        }

        @Override
        public String getTitle(){
            return tabTitle;
        }
    }

    /**
     * Converted result handed to the page; data is null when the response had no tab infos.
     */
    @Keep
    public static class TravelDescAnchorData implements Serializable{
        public String chineseName;
        public String englishName;
        public List<AnchorItem> data;

        public List<AnchorItem> getDataList(){
            return data;
        }

        public String getTitle(){
            return chineseName;
        }

        public String getSubTitle(){
            return englishName;
        }
    }

    @Keep
    public static class TravelDescResponseData implements Serializable{
        public String chineseName;
        public String englishName;
        public List<TabInfoItem> tabInfos;
        public Map<String, List<Unit>> tabContents;

        public List<AnchorItem> getDataList(){
            return null;
        }

        public String getTitle(){
            return chineseName;
        }

        public String getSubTitle(){
            return englishName;
        }

        /**
         * Returns null when tabInfos is null. Tab ids and the id-to-info map are captured once
         * here, while tabContents is read from this response each time getUnits runs. A tab id
         * that appears twice stays twice in tabIds, but the map keeps the later info.
         */
        private AnchorListData getAnchorListData(){
            if(tabInfos == null){
                return null;
            }
            // 初始化 tabs
            final List<String> tabIds = new ArrayList<>();
            final Map<String, TabInfoItem> tabMap = new HashMap<>();
            for(int i = 0; i < tabInfos.size(); i++){
                final TabInfoItem tabInfoItem = tabInfos.get(i);
                final String tabId = tabInfoItem.getTabID();
                tabIds.add(tabId);
                tabMap.put(tabId, tabInfoItem);
            }
            return new AnchorListData(){
                @Override
                public final List<String> getTabIds(){
                    return tabIds;
                }

                @Override
                public final AnchorTabInfo getTabInfo(String tabId){
                    return tabMap.get(tabId);
                }

                // Builds a new list on each call. A divider goes before every unit with
                // needSpaceDivider set, except the first unit of the first tab. For example,
                // first-tab units a, b, c give a, space, b, space, c, while a later tab with d, e
                // gives space, d, space, e. A tab with no units yields null.
                @Override
                public final List<AnchorEntry> getUnits(String tabId){
                    final List<AnchorEntry> result;
                    final List<Unit> contents = tabContents != null ? tabContents.get(tabId) : null;
                    if(ScenicTextUtils.isCollectionEmpty(contents)){
                        result = null;
                    }else{
                        final boolean isFirstTab = isFirstTab(tabId);
                        final int size = contents.size();
                        final ArrayList<AnchorEntry> list = new ArrayList<>();
                        for(int i = 0; i < size; i++){
                            final Unit e = contents.get(i);
                            if((i > 0 || !isFirstTab) && e.needSpaceDivider){
                                // Divider entries accept no anchor id and never match one, so
                                // anchor lookups skip them.
                                list.add(new AnchorEntry(){
                                    @Override
                                    public int getViewType(){
                                        return VIEW_SPACE;
                                    }

                                    @Override
                                    public void setAnchorID(String tag){

                                    }

                                    @Override
                                    public boolean isAnchor(String anchorID){
                                        return false;
                                    }
                                });
                            }
                            list.add(e);
                        }
                        result = list;
                    }
                    return result;
                }

                // Empty when there are no tab ids or infos, or no contents map at all; a map with
                // entries for only some tabs still counts as non-empty.
                @Override
                public final boolean isEmpty(){
                    return ScenicTextUtils.isCollectionEmpty(tabIds) || tabMap == null || tabMap.isEmpty() ||
                            tabContents == null || tabContents.isEmpty();
                }
            };
        }

        /**
         * True only when tabInfos has a first element, tabId is non-empty and it equals that first
         * element's id.
         */
        private boolean isFirstTab(String tabId){
            final TabInfoItem tabInfoItem = ScenicTextUtils.isCollectionEmpty(tabInfos) ? null : tabInfos.get(0);
            return !(tabInfoItem == null
                    || TextUtils.isEmpty(tabId)
                    || TextUtils.isEmpty(tabId)
                    || !TextUtils.equals(tabId, tabInfoItem.getTabID()));
        }

        /**
         * Always returns a new object carrying both names, even when data ends up null.
         */
        public TravelDescAnchorData getTravelDescAnchorData(){
            final AnchorListData anchorListData = getAnchorListData();
            final List<AnchorItem> data = anchorListData != null ? AnchorDataConverter.convert(anchorListData) : null;
            final TravelDescAnchorData result = new TravelDescAnchorData();
            result.chineseName = chineseName;
            result.englishName = englishName;
            result.data = data;
            return result;
        }
    }

}
