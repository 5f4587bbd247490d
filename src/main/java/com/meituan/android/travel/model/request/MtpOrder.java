/*
 * Order record holding ids, titles, image, quantity and totals as public fields, plus private
 * booking, confirm, refund, payment and traveller details. The two nested classes describe a
 * button (label, key, able flag, colours) and a note (text, colours). The list page takes one
 * button and one note, while the detail page takes a list of buttons and two notes.
 */
package com.meituan.android.travel.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class MtpOrder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bank;
    private int bookStatus;
    private String changeDesc;
    private String code;
    private int confirmStatus;
    private int confirmType;
    private String createTime;
    public long dealId;
    private String dealName;
    private List<DymanicButtonDesc> detailPageButton;
    private DymanicNoteViewDesc detailPageLimitNote;
    private DymanicNoteViewDesc detailPageOrderNote;
    private List<String> features;
    public String imgurl;
    public DymanicButtonDesc listPageButton;
    public DymanicNoteViewDesc listPageOrderNote;
    public String mainTitle;
    private String mobile;
    public long orderId;
    private String payNumber;
    private double price;
    private String productId;
    private String provider;
    public int quantity;
    private int refundStatus;
    private String subTitle;
    private List<String> telephone;
    public double totalPrice;
    private String travelTime;
    private String travelerName;
    private int type;
    private String validPayTime;
    private double value;

    /**
     * Button descriptor: label content, a key, an able flag, and two colour strings for the normal
     * and selected states.
     */
    @NoProguard
    public static class DymanicButtonDesc {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean able;
        public String color;
        public String content;
        public String key;
        public String selectedColor;
    }

    /**
     * Note descriptor: text content with a text colour and a background colour, all strings.
     */
    @NoProguard
    public static class DymanicNoteViewDesc {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String backColor;
        public String color;
        public String content;
    }

    /**
     * Only the redirect check runs here, so numbers start at 0 and strings, lists and nested
     * descriptors start as null.
     */
    public MtpOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35653062380dea4a5b4790ea9c99465d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35653062380dea4a5b4790ea9c99465d", new Class[0], Void.TYPE);
        }
    }
}
