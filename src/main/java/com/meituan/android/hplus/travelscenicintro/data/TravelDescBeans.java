/*
 * Holds the serializable beans for a tabbed description screen and turns them into the entry list
 * that an anchor-list widget consumes. TravelDescResponseData carries two names, an ordered list
 * of tab headers and a map from tab id to that tab's units. getTravelDescAnchorData wraps these in
 * an anonymous AnchorListData, passes it to AnchorListHelper.toEntryList, and returns a
 * TravelDescAnchorData holding the names and the resulting entries. Each Unit subclass reports its
 * own view type and exposes header, body, footer or list data through the interfaces it
 * implements. Many constructors and methods first ask PatchProxy.isSupport about their class's
 * changeQuickRedirect slot and, when it answers true, return PatchProxy.accessDispatch's result
 * instead of running their own body.
 */
package com.meituan.android.hplus.travelscenicintro.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.hplus.travelscenicintro.DescSection;
import com.meituan.android.hplus.travelscenicintro.utils.ColorParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.AnchorListHelper;
import com.meituan.widget.anchorlistview.data.AnchorListEntry;
import com.meituan.widget.anchorlistview.data.AnchorTab;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace for the nested beans and the string constants below; it has no instance
 * fields.
 */
@Keep
public class TravelDescBeans {

    public static final String TEXT_UNIT = "textUnit";

    public static final String LIST_UNIT = "listUnit";

    public static final String IMG_TEXT_UNIT = "imgTextUnit";

    public static final String TIPS_UNIT = "tipsUnit";

    public static final String PHONE_UNIT = "phoneUnit";

    public static final String ICON_TITLE_UNIT = "iconTitleUnit";

    /**
     * TEXT_TYPE and IMG_TYPE hold the same strings that ImgTextContent.getTargetClass compares,
     * case-insensitively, against a content's type.
     */
    public static final String TEXT_TYPE = "text";

    public static final String IMG_TYPE = "img";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root bean: tabInfos fixes the order and titles of the tabs, and tabContents holds each tab's
     * units under the same ids. Its displayable entries come from getTravelDescAnchorData, not
     * from getDataList.
     */
    @Keep
    public static class TravelDescResponseData implements DescSection, Serializable {

        /**
         * The anonymous AnchorListData built in getAnchorListData declares no slot of its own, so
         * its guards also resolve to this field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public String chineseName;

        public String englishName;

        /**
         * Order matters: getAnchorListData lists tab ids in this order, and isFirstTab treats
         * element 0 as the first tab.
         */
        public List<TabInfoItem> tabInfos;

        /**
         * Keyed by TabInfoItem.id; a tab whose id has no entry here yields no items from getItems.
         */
        public Map<String, List<Unit>> tabContents;

        /**
         * When PatchProxy.isSupport reports a redirect for this constructor, the call goes to
         * accessDispatch; otherwise there is no further body to run.
         */
        public TravelDescResponseData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        @Override
        public String getTitle() {
            return chineseName;
        }

        @Override
        public String getSubTitle() {
            return englishName;
        }

        @Override
        public List<AnchorListEntry> getDataList() {
            return null;
        }

        /**
         * Builds an AnchorListData view over tabInfos and tabContents, or returns null when
         * tabInfos is null. The tab ids and the id-to-tab map are copied out once here.
         * tabContents, however, is read from this bean on every getItems and isEmpty call, so
         * later changes to tabContents are visible through the result, while later additions to
         * the tabInfos list are not.
         */
        private com.meituan.widget.anchorlistview.data.AnchorListData getAnchorListData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], com.meituan.widget.anchorlistview.data.AnchorListData.class)) {
                return (com.meituan.widget.anchorlistview.data.AnchorListData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], com.meituan.widget.anchorlistview.data.AnchorListData.class);
            }

            com.meituan.widget.anchorlistview.data.AnchorListData result = null;

            if (tabInfos != null) {

                // With duplicate ids, tabIds lists the id once per tab, but tabMap keeps only the
                // last tab put under it. For example, tabs [a:"Intro", a:"Tips"] give tabIds [a,
                // a], and getTab(a) returns the "Tips" tab.
                final List<String> tabIds = new ArrayList<>();
                final Map<String, TabInfoItem> tabMap = new HashMap<>();

                for (int i = 0; i < tabInfos.size(); i++) {
                    TabInfoItem tab = tabInfos.get(i);
                    String tabID = tab.id;
                    tabIds.add(tabID);
                    tabMap.put(tabID, tab);
                }

                // The anonymous class captures tabIds and tabMap as final locals, and it reaches
                // tabContents and isFirstTab through the enclosing bean instance.
                result = new com.meituan.widget.anchorlistview.data.AnchorListData() {
                    @Override
                    public final List<String> getTabIds() {
                        return tabIds;
                    }

                    @Override
                    public final AnchorTab getTab(final String tabID) {
                        if (PatchProxy.isSupport(new Object[]{tabID}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, AnchorTab.class)) {
                            return (AnchorTab) PatchProxy.accessDispatch(new Object[]{tabID}, this, changeQuickRedirect, false, "", new Class[]{String.class}, AnchorTab.class);
                        }

                        return tabMap.get(tabID);
                    }

                    // Returns this tab's units in order, with a spacer row inserted before each
                    // unit whose needSpaceDivider is set, except the very first unit of the first
                    // tab; returns null when the tab has no units. Example: a first tab with
                    // flagged units u0 and u1 gives [u0, spacer, u1], a later tab with one flagged
                    // unit u0 gives [spacer, u0], and an unflagged unit never gets a spacer.
                    @Override
                    public final List<com.meituan.widget.anchorlistview.data.AnchorListItem> getItems(final String tabID) {
                        if (PatchProxy.isSupport(new Object[]{tabID}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, List.class)) {
                            return (List) PatchProxy.accessDispatch(new Object[]{tabID}, this, changeQuickRedirect, false, "", new Class[]{String.class}, List.class);
                        }

                        // Stays null when tabContents is null or has no entry for tabID, which
                        // leads to the null return at the end.
                        List<Unit> tabUnits = null;
                        if (tabContents != null) {
                            tabUnits = tabContents.get(tabID);
                        }
                        if (!ColorParser.isEmpty(tabUnits)) {
                            // Computed once per call rather than once per unit, since it depends
                            // only on tabID.
                            boolean isFirstTab = isFirstTab(tabID);
                            int size = tabUnits.size();
                            List<com.meituan.widget.anchorlistview.data.AnchorListItem> result = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                Unit unit = tabUnits.get(i);
                                boolean needSpace = unit.needSpaceDivider;
                                // i > 0 covers every later unit of the first tab; !isFirstTab
                                // covers all units of the other tabs, including their first unit.
                                if ((i > 0 || !isFirstTab) && needSpace) {
                                    // spacer row placed before the unit
                                    result.add(new com.meituan.widget.anchorlistview.data.AnchorListItem() {
                                        // View type 8 marks the spacer and differs from every
                                        // value the Unit classes here return (0 and 2 through 7).
                                        @Override
                                        public final int getViewType() {
                                            return 8;
                                        }

                                        @Override
                                        public final void setAnchorID(String tabID) {

                                        }

                                        @Override
                                        public final boolean isAnchor(String tabID) {
                                            return false;
                                        }
                                    });
                                }

                                // The unit object itself becomes the list item, so its own
                                // getViewType, setAnchorID and isAnchor are what the list sees.
                                result.add(unit);
                            }

                            return result;
                        }

                        return null;
                    }

                    // Reports empty when there are no tab ids, the tab map is empty, or
                    // tabContents is null or empty. A tabContents whose lists are all empty still
                    // counts as non-empty here.
                    @Override
                    public final boolean isEmpty() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], boolean.class)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], boolean.class);
                        }
                        return ColorParser.isEmpty(tabIds) || tabMap == null || tabMap.isEmpty() || tabContents == null || tabContents.isEmpty();
                    }
                };
            }
            // Null means tabInfos was null; getTravelDescAnchorData then leaves the entry list
            // null.
            return result;
        }

        /**
         * True only when tabInfos has a first element, id is non-empty, and id equals that
         * element's getTabID. A null or empty id never counts as first. So when the first tab's id
         * is empty, getItems treats it like any later tab, and its first flagged unit still gets a
         * spacer.
         */
        private boolean isFirstTab(String id) {
            if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, boolean.class)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "", new Class[]{String.class}, boolean.class);
            }

            TabInfoItem firstTab = null;
            if (!ColorParser.isEmpty(tabInfos)) {
                firstTab = tabInfos.get(0);
            }
            return firstTab != null && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(id) && TextUtils.equals(id, firstTab.getTabID());
        }

        /**
         * Builds a new TravelDescAnchorData on each call. Both names are copied as they stand, and
         * data is the list from AnchorListHelper.toEntryList, or null when getAnchorListData
         * returned null. A null tabInfos therefore still yields an object, carrying names but no
         * entries.
         */
        public TravelDescAnchorData getTravelDescAnchorData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], TravelDescAnchorData.class)) {
                return (TravelDescAnchorData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], TravelDescAnchorData.class);
            }

            com.meituan.widget.anchorlistview.data.AnchorListData anchorListData = getAnchorListData();
            List<AnchorListEntry> list = null;
            if (anchorListData != null) {
                // Consults AnchorListHelper's own redirect slot for its static toEntryList call
                // before calling the helper directly, in the same way as the guards at the top of
                // methods here.
                if (PatchProxy.isSupport(new Object[]{anchorListData}, null, AnchorListHelper.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{com.meituan.widget.anchorlistview.data.AnchorListData.class}, List.class)) {
                    list = (List<AnchorListEntry>) PatchProxy.accessDispatch(new Object[]{anchorListData}, null, AnchorListHelper.changeQuickRedirect, true, "", new Class[]{com.meituan.widget.anchorlistview.data.AnchorListData.class}, List.class);
                } else {
                    list = AnchorListHelper.toEntryList(anchorListData, true);
                }
            }
            TravelDescAnchorData data = new TravelDescAnchorData();
            data.chineseName = chineseName;
            data.englishName = englishName;
            data.data = list;
            return data;
        }
    }

    /**
     * Display-ready counterpart of TravelDescResponseData. It keeps the same two names plus the
     * entry list built by getTravelDescAnchorData, and getDataList returns that list itself.
     */
    @Keep
    public static class TravelDescAnchorData implements DescSection, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String englishName;

        public String chineseName;

        /**
         * Null when the source bean had no tabInfos.
         */
        public List<AnchorListEntry> data;

        public TravelDescAnchorData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        @Override
        public List<AnchorListEntry> getDataList() {
            return data;
        }

        @Override
        public String getTitle() {
            return chineseName;
        }

        @Override
        public String getSubTitle() {
            return englishName;
        }
    }

    /**
     * Tab header. id is both the key into tabContents and the value that isFirstTab compares;
     * getTabID returns it unchanged.
     */
    @Keep
    public static class TabInfoItem implements AnchorTab, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String id;

        public String tabTitle;

        public TabInfoItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        @Override
        public String getTabID() {
            return id;
        }

        @Override
        public String getTitle() {
            return tabTitle;
        }
    }

    /**
     * Base list item for a tab's content. tabID starts unset and is filled by setAnchorID, after
     * which isAnchor compares it with the requested id.
     */
    @Keep
    public static class Unit implements com.meituan.widget.anchorlistview.data.AnchorListItem, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String unitType;

        public String tabID;

        /**
         * Read by getItems to decide whether a spacer row goes before this unit.
         */
        public boolean needSpaceDivider;

        /**
         * needSpaceDivider defaults to true only on the non-redirected path. When the constructor
         * is dispatched, the field keeps Java's default of false unless the redirect sets it.
         */
        public Unit() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            } else {
                needSpaceDivider = true;
            }
        }

        /**
         * View type 0 is shared by Unit and NormalUnit; the subclasses that carry content return
         * their own values.
         */
        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public void setAnchorID(String tabID) {
            this.tabID = tabID;
        }

        /**
         * TextUtils.equals compares null-safely, so a unit with no anchor id assigned matches a
         * null tab id and no other id.
         */
        @Override
        public boolean isAnchor(String tabID) {
            if (PatchProxy.isSupport(new Object[]{tabID}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{tabID}, this, changeQuickRedirect, false, "", new Class[]{String.class}, Boolean.TYPE);
            }

            return TextUtils.equals(this.tabID, tabID);
        }
    }

    /**
     * Adds an optional header (icon, title, more link) and an optional footer link, used by the
     * text, list and image-text units. getHeaderData and getFooterData return null when all of
     * their parts are absent.
     */
    @Keep
    public static class NormalUnit extends Unit {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String moreUri;

        public String iconUrl;

        public TextDescData title;

        public TextDescData moreTitle;

        public String footerMoreUri;

        public TextDescData footerMoreTitle;

        public NormalUnit() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        /**
         * Passes the raw iconUrl through ColorParser.normalizeUrl on each call; getHeaderData uses
         * this result rather than the field.
         */
        public String getIconUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class);
            }

            return ColorParser.normalizeUrl(iconUrl);
        }

        /**
         * Returns null unless at least one of the icon URL, title, moreTitle or moreUri is
         * present; an empty string counts as absent for the two URLs. The icon URL is captured
         * once when this method runs. title, moreTitle and moreUri are read from this unit each
         * time the returned object's getters are called.
         */
        public AnchorItemData getHeaderData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], AnchorItemData.class)) {
                return (AnchorItemData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], AnchorItemData.class);
            }

            AnchorItemData result = null;
            final String iconUrl = getIconUrl();
            if (!TextUtils.isEmpty(iconUrl) || title != null || moreTitle != null || !TextUtils.isEmpty(moreUri)) {
                result = new AnchorItemData() {

                    @Override
                    public final String getIconUrl() {
                        return iconUrl;
                    }

                    @Override
                    public final DescData getTitle() {
                        return title;
                    }

                    @Override
                    public final DescData getMoreTitle() {
                        return moreTitle;
                    }

                    @Override
                    public final String getUri() {
                        return moreUri;
                    }
                };
            }
            return result;
        }

        /**
         * Returns null unless footerMoreTitle is set or footerMoreUri is non-empty. The result has
         * no icon and no more-title; footerMoreTitle serves as its title and footerMoreUri as its
         * link, both read live from this unit.
         */
        public AnchorItemData getFooterData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], AnchorItemData.class)) {
                return (AnchorItemData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], AnchorItemData.class);
            }

            AnchorItemData result = null;
            if (footerMoreTitle != null || !TextUtils.isEmpty(footerMoreUri)) {
                result = new AnchorItemData() {
                    @Override
                    public String getIconUrl() {
                        return null;
                    }

                    @Override
                    public DescData getTitle() {
                        return footerMoreTitle;
                    }

                    @Override
                    public DescData getMoreTitle() {
                        return null;
                    }

                    @Override
                    public String getUri() {
                        return footerMoreUri;
                    }
                };
            }
            return result;
        }

        @Override
        public int getViewType() {
            return 0;
        }

        /**
         * Same comparison as Unit.isAnchor, but guarded by NormalUnit's own redirect slot.
         */
        @Override
        public boolean isAnchor(String tabID) {
            if (PatchProxy.isSupport(new Object[]{tabID}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{tabID}, this, changeQuickRedirect, false, "", new Class[]{String.class}, Boolean.TYPE);
            }
            return TextUtils.equals(this.tabID, tabID);
        }
    }

    /**
     * Unit with the NormalUnit header and footer and a body of styled text entries; view type 2.
     */
    @Keep
    public static class TextUnit extends NormalUnit implements BodyUnit<AnchorItemData, List<DescData>, AnchorItemData> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public List<TextDescData> contents;

        public TextUnit() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        /**
         * Returns a new ArrayList holding the same TextDescData objects typed as DescData, or null
         * when ColorParser.isEmpty reports contents empty. The copy is shallow, so callers can
         * change the list without touching contents, though the element objects are shared.
         */
        @Override
        public List<DescData> getBodyData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], List.class)) {
                return (List<DescData>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], List.class);
            }

            return !ColorParser.isEmpty(contents) ? new ArrayList<DescData>(contents) : null;
        }

        @Override
        public int getViewType() {
            return 2;
        }
    }

    /**
     * Unit with the NormalUnit header and footer and a body of ListContent rows; view type 3.
     */
    @Keep
    public static class ListUnit extends NormalUnit implements BodyUnit<AnchorItemData, List<AnchorItemData>, AnchorItemData>, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public List<ListContent> contents;

        public ListUnit() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        /**
         * Same copy-or-null rule as TextUnit.getBodyData, with ListContent rows typed as
         * AnchorItemData.
         */
        @Override
        public List<AnchorItemData> getBodyData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], List.class)) {
                return (List<AnchorItemData>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], List.class);
            }

            return !ColorParser.isEmpty(contents) ? new ArrayList<AnchorItemData>(contents) : null;
        }

        @Override
        public int getViewType() {
            return 3;
        }
    }

    /**
     * One row of a ListUnit body. It never has an icon, and title, moreTitle and moreUri are
     * returned exactly as stored, with no normalization.
     */
    @Keep
    public static class ListContent implements AnchorItemData, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public TextDescData title;

        public TextDescData moreTitle;

        public String moreUri;

        public ListContent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public DescData getTitle() {
            return title;
        }

        @Override
        public DescData getMoreTitle() {
            return moreTitle;
        }

        @Override
        public String getUri() {
            return moreUri;
        }
    }

    /**
     * Unit with the NormalUnit header and footer and a body of ImgTextContent items; view type 4.
     * TextInContent and ImageInContent are the subclasses of that element type defined here.
     */
    @Keep
    public static class ImgTextUnit extends NormalUnit implements BodyUnit<AnchorItemData, List<ImgTextItem>, AnchorItemData>, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public List<ImgTextContent> contents;

        public ImgTextUnit() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        /**
         * Same copy-or-null rule as the other body getters, with items typed as ImgTextItem.
         */
        @Override
        public List<ImgTextItem> getBodyData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], List.class)) {
                return (List<ImgTextItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], List.class);
            }

            return !ColorParser.isEmpty(contents) ? new ArrayList<ImgTextItem>(contents) : null;
        }

        @Override
        public int getViewType() {
            return 4;
        }
    }

    /**
     * Base content item whose type string selects a concrete class through getTargetClass.
     */
    @Keep
    public static class ImgTextContent implements ImgTextItem, Serializable {

        private static final String TEXT_TYPE = "text";

        private static final String IMG_TYPE = "img";

        public static ChangeQuickRedirect changeQuickRedirect;

        public String type;

        public ImgTextContent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        /**
         * Maps type to a class case-insensitively: "IMG" or "img" gives ImageInContent, and "Text"
         * gives TextInContent. A null or any other type falls back to ImgTextContent itself, since
         * equalsIgnoreCase returns false for a null argument.
         */
        public Class<? extends ImgTextContent> getTargetClass() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Class.class)) {
                return (Class<? extends ImgTextContent>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Class.class);
            }

            if ("text".equalsIgnoreCase(type)) {
                return TextInContent.class;
            } else if ("img".equalsIgnoreCase(type)) {
                return ImageInContent.class;
            }
            return ImgTextContent.class;
        }
    }

    /**
     * Image entry whose content string is what getUrl reports.
     */
    @Keep
    public static class ImageInContent extends ImgTextContent implements ImageContentData, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String content;

        public ImageInContent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        @Override
        public String getUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class);
            }

            // A second guard consults ColorParser's redirect slot for the static valueOrDefault
            // call before that call runs.
            if (PatchProxy.isSupport(new Object[]{content}, null, ColorParser.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{content}, null, ColorParser.changeQuickRedirect, true, "", new Class[]{String.class}, String.class);
            }

            return ColorParser.valueOrDefault(content, "");
        }
    }

    /**
     * Wraps one TextDescData and forwards every DescData method to it, so a TextInContent reports
     * exactly what its content reports.
     */
    @Keep
    public static class TextInContent extends ImgTextContent implements DescData, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public TextDescData content;

        public TextInContent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        @Override
        public CharSequence getText() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], CharSequence.class)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], CharSequence.class);
            }

            return content.getText();
        }

        @Override
        public int getFontSize() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE);
            }

            return content.getFontSize();
        }

        @Override
        public int getColor() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE);
            }

            return content.getColor();
        }

        @Override
        public boolean isBold() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE);
            }

            return content.isBold();
        }

        @Override
        public int getMaxLine() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE);
            }

            return content.getMaxLine();
        }

        @Override
        public boolean showMore() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE);
            }
            return content.showMore();
        }
    }

    /**
     * Unit of tip lines with no header or footer; view type 5.
     */
    @Keep
    public static class TipsUnit extends Unit implements TipsData, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public List<TextDescData> contents;

        public TipsUnit() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        @Override
        public int getViewType() {
            return 5;
        }

        /**
         * Returns a new list of the TextDescData lines typed as DescData, or null when contents is
         * empty.
         */
        @Override
        public List<DescData> getTipsList() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], List.class)) {
                return (List<DescData>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], List.class);
            }

            return !ColorParser.isEmpty(contents) ? new ArrayList<>(contents) : null;
        }
    }

    /**
     * Unit with an icon, a title and a list of phone strings; view type 6.
     */
    @Keep
    public static class PhoneUnit extends Unit implements PhoneData, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String iconUrl;

        public TextDescData title;

        public List<String> contents;

        public PhoneUnit() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        @Override
        public String getIconUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class);
            }

            // Consults ColorParser's redirect slot for the static valueOrDefault call before
            // calling it directly.
            if (PatchProxy.isSupport(new Object[]{iconUrl}, null, ColorParser.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{iconUrl}, null, ColorParser.changeQuickRedirect, true, "", new Class[]{String.class}, String.class);
            }

            // Unlike NormalUnit and IconTitleUnit, which pass iconUrl through normalizeUrl, this
            // unit passes it to valueOrDefault with an empty-string default.
            return ColorParser.valueOrDefault(iconUrl, "");
        }

        @Override
        public DescData getTitle() {
            return title;
        }

        /**
         * Returns the stored list itself rather than a copy, unlike the list getters of the other
         * units, so changes made by a caller reach this unit.
         */
        @Override
        public List<String> getPhoneList() {
            return contents;
        }

        @Override
        public int getViewType() {
            return 6;
        }
    }

    /**
     * Unit with an icon, a title and a list of IconTitleContent entries; view type 7.
     */
    @Keep
    public static class IconTitleUnit extends Unit implements IconTitleData, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String iconUrl;

        public TextDescData title;

        public List<IconTitleContent> contents;

        public IconTitleUnit() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        @Override
        public String getIconUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class);
            }

            return ColorParser.normalizeUrl(iconUrl);
        }

        @Override
        public DescData getTitle() {
            return title;
        }

        /**
         * Returns a new list of the IconTitleContent entries typed as IconTitleEntry, or null when
         * contents is empty.
         */
        @Override
        public List<IconTitleEntry> getPhoneList() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], List.class)) {
                return (List<IconTitleEntry>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], List.class);
            }

            return !ColorParser.isEmpty(contents) ? new ArrayList<IconTitleEntry>(contents) : null;
        }

        @Override
        public int getViewType() {
            return 7;
        }
    }

    /**
     * One icon-and-title entry with a link. The icon URL goes through normalizeUrl on every read,
     * while title and uri are returned as stored.
     */
    @Keep
    public static class IconTitleContent implements IconTitleEntry, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String iconUrl;

        public TextDescData title;

        public String uri;

        public IconTitleContent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            }
        }

        @Override
        public String getIconUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class);
            }

            return ColorParser.normalizeUrl(iconUrl);
        }

        @Override
        public DescData getTitle() {
            return title;
        }

        @Override
        public String getUri() {
            return uri;
        }
    }
}
