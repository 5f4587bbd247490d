/*
 * Serializable purchase-note entry for a package deal: a title, type and page type with lines of
 * text, phone numbers and titled link items; TripPackageDealDetailInfo groups lists of these as
 * its buy notes.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TripPackageBuyNoteItem implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> content;
    public List<LinkContent> linkContent;
    public String pageType;
    public List<String> phone;
    public String title;
    public String type;

    @NoProguard
    public class LinkContent implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String content;
        public String title;
    }
}
