/*
 * Holds the data for a title row in an anchored list, combining the row view type from
 * AnchorItemData with the fields an IconTitleArrowView reads through ArrowViewData. Every value is
 * set once in the constructor and read back unchanged through the getters, so an instance acts as
 * a fixed snapshot. Only the view type can change after construction.
 */
package com.meituan.android.travel.data;

import com.meituan.android.travel.widgets.IconTitleArrowView;

public class AnchorTitleItem extends AnchorItemData implements IconTitleArrowView.ArrowViewData {
    private String iconUrl;
    private String title;
    private String subTitle;
    private boolean arrowVisible;
    /**
     * Stored by the constructor, but no getter in this class returns it.
     */
    private Object extra;
    private CharSequence more;
    private String clickUri;

    /**
     * The subtitle and the arrow's visibility are kept as passed in. The
     * view type stays -1, inherited from AnchorItemData, until setViewType is called.
     */
    public AnchorTitleItem(String iconUrl, String title, String subTitle, boolean arrowVisible,
                           Object extra, CharSequence more, String clickUri) {
        this.iconUrl = iconUrl;
        this.title = title;
        this.subTitle = subTitle;
        this.arrowVisible = arrowVisible;
        this.extra = extra;
        this.more = more;
        this.clickUri = clickUri;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public CharSequence getTitle() {
        // The field is a String, but it is returned as a CharSequence to match the interface
        // signature.
        return this.title;
    }

    @Override
    public CharSequence getSubTitle() {
        return subTitle;
    }

    @Override
    public boolean isArrowVisible() {
        return arrowVisible;
    }

    @Override
    public CharSequence getMore() {
        // This is a CharSequence, not a String, so styled text passed to the constructor reaches
        // the view with its spans intact.
        return more;
    }

    @Override
    public String getClickUri() {
        return clickUri;
    }
}
