/*
 * Holds one destination-page item (title, cover image, author, counts, tags and travel details)
 * and derives view settings from it. Each display getter returns 8 when its source text or tag is
 * missing and 0 otherwise, which match Android's View.GONE and View.VISIBLE. The max-line and
 * ellipsis getters return fixed values. initItemCollection calls the getters once and stores their
 * results in the public fields, so those fields keep their defaults (0 and null) until it runs.
 * Several methods first let PatchProxy dispatch a registered replacement through
 * changeQuickRedirect and return its result instead of running their own body.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;

import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.widgets.TripLabelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class DestinationPoiData {
    /**
     * A single space, not an empty string, so an unpatched getNoteInfo never returns empty text
     * even when no note parts are set.
     */
    private static final String EMPTY_STRING = " ";
    /**
     * Shared by every instance; PatchProxy consults it before each guarded method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String approvalCount;
    public String avatar;
    public String image;
    public ColorTextUnit imageTag;
    /**
     * Set by initItemCollection from getImageDisplay, so it depends on whether the image URL is
     * empty, not on the image tag.
     */
    public int imgTagTvDisplay;
    /**
     * Copy of textTags made by getLabelViewDataList; it is null when there are no tags.
     */
    public List<TripLabelView.LabelData> labelViewDataList;
    public String period;
    public int periodDisplay;
    public TruncateAt periodEnd;
    public int periodMaxLine;
    public String scanCount;
    /**
     * Follows whether imageTag is null, not the textTags list.
     */
    public int tagsDisplay;
    public List<ColorTextUnit> textTags;
    public String title;
    /**
     * The display, ellipsis and max-line fields are written only by initItemCollection. Before it
     * runs, the ints are 0 (visible) and the TruncateAt fields are null.
     */
    public int titleDisplay;
    public TruncateAt titleEnd;
    public int titleMaxLine;
    public int travelDataDisplay;
    public TruncateAt travelDataEnd;
    public int travelDataMaxLine;
    public String travelDate;
    public String traveler;
    public String type;
    public int typeDisplay;
    public TruncateAt typeEnd;
    public int typeMaxLine;
    public String uri;
    public String user;

    /**
     * Does no setup beyond the optional patched dispatch; every field starts at its Java default.
     */
    public DestinationPoiData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10200dfd17854b135e9cb977b30796b1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10200dfd17854b135e9cb977b30796b1", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns 8 when the title is null or has length 0. A whitespace-only title such as " " counts
     * as non-empty and stays visible.
     */
    public int getTitleDisplay() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0f8b79855ff271efa6689480e674d68", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0f8b79855ff271efa6689480e674d68", new Class[0], Integer.TYPE)).intValue() : TextUtils.isEmpty(getTitle()) ? 8 : 0;
    }

    public int getTitleMaxLine() {
        return 2;
    }

    /**
     * Tests the converted URL that getImage returns, not the raw field; the result is stored in
     * imgTagTvDisplay.
     */
    public int getImageDisplay() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c1df43d8f5885480bd0d5c30745ee18", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c1df43d8f5885480bd0d5c30745ee18", new Class[0], Integer.TYPE)).intValue() : TextUtils.isEmpty(getImage()) ? 8 : 0;
    }

    /**
     * Hidden only when imageTag is null; a non-null tag with empty text is still shown.
     */
    public int getTagsDisplay() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7796efc40ebe25fd47857ca203a99341", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7796efc40ebe25fd47857ca203a99341", new Class[0], Integer.TYPE)).intValue() : getImageTag() == null ? 8 : 0;
    }

    /**
     * Shared ellipsis mode: text that overflows its max lines is cut at the end.
     */
    public TruncateAt textEnd() {
        return TruncateAt.END;
    }

    /**
     * Visibility depends on travelDate alone.
     */
    public int getTravelDisplay() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7915242ea0be1ed11cbea411b129bf92", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7915242ea0be1ed11cbea411b129bf92", new Class[0], Integer.TYPE)).intValue() : TextUtils.isEmpty(getTravelDate()) ? 8 : 0;
    }

    public int getTypeDisplay() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "227e446637018b64e70b15c6934d649e", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "227e446637018b64e70b15c6934d649e", new Class[0], Integer.TYPE)).intValue() : TextUtils.isEmpty(getType()) ? 8 : 0;
    }

    /**
     * One line each for travel date, type and period, against two lines for the title.
     */
    public int getOtherMaxLine() {
        return 1;
    }

    public int getPeriodDisplay() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16d8b75177b3415bb8a588df61212339", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16d8b75177b3415bb8a588df61212339", new Class[0], Integer.TYPE)).intValue() : TextUtils.isEmpty(getPeriod()) ? 8 : 0;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Passes the field through ImageUrlUtils.getOriginalImageUrl on every call; this getter does
     * not change the stored value.
     */
    public String getImage() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a715e8b823150e20e783afd37b453996", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a715e8b823150e20e783afd37b453996", new Class[0], String.class) : ImageUrlUtils.getOriginalImageUrl(this.image);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUser() {
        return this.user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Converted on each call like getImage. initItemCollection never writes avatar back, so the
     * field keeps its received value.
     */
    public String getAvatar() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24bf1ce735924fd80eaea4135ee80070", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24bf1ce735924fd80eaea4135ee80070", new Class[0], String.class) : ImageUrlUtils.getOriginalImageUrl(this.avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTraveler() {
        return this.traveler;
    }

    public void setTraveler(String traveler) {
        this.traveler = traveler;
    }

    public String getScanCount() {
        return this.scanCount;
    }

    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }

    public String getTravelDate() {
        return this.travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getApprovalCount() {
        return this.approvalCount;
    }

    public void setApprovalCount(String approvalCount) {
        this.approvalCount = approvalCount;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPeriod() {
        return this.period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public ColorTextUnit getImageTag() {
        return this.imageTag;
    }

    public void setImageTag(ColorTextUnit imageTag) {
        this.imageTag = imageTag;
    }

    public List<ColorTextUnit> getTextTags() {
        return this.textTags;
    }

    public List<TripLabelView.LabelData> getLabelViewDataList() {
        // Returns null, not an empty list, when CollectionUtils finds textTags empty. Otherwise it
        // returns a new ArrayList with the same elements, so later additions or removals on
        // textTags do not reach it, though the element objects are shared. The raw ArrayList lets
        // the ColorTextUnit elements pass as a LabelData list with no compile-time check.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6deb14ce5f7ffec1215ba9bdd7c1f30", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6deb14ce5f7ffec1215ba9bdd7c1f30", new Class[0], List.class) : CollectionUtils.isEmpty(this.textTags) ? null : new ArrayList(this.textTags);
    }

    public void setTextTags(List<ColorTextUnit> textTags) {
        this.textTags = textTags;
    }

    public String getNoteInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82639243164718863794e1333b1b9426", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82639243164718863794e1333b1b9426", new Class[0], String.class);
        } else {
            // Null parts are skipped, and travelDate and type each get a trailing space. For
            // example, travelDate "May", type null and period "5 days" give "May 5 days". Empty
            // strings are not skipped, so travelDate "" alone gives " ".
            String noteInfo = new StringBuilder().append(this.travelDate == null ? "" : this.travelDate + " ").append(this.type == null ? "" : this.type + " ").append(this.period == null ? "" : this.period).toString();
            // Prefixes a bar and two spaces, so the example becomes "|  May 5 days". When all
            // three parts are null the builder is empty and the single-space constant is returned.
            return !TextUtils.isEmpty(noteInfo) ? "|  " + noteInfo : EMPTY_STRING;
        }
    }

    public void initItemCollection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c9e2afe948d2345818f249a4a3b340e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c9e2afe948d2345818f249a4a3b340e", new Class[0], Void.TYPE);
            return;
        }
        // Assignments such as this one, and those for textTags, travelDate, type and period, store
        // the getter's plain field value back unchanged.
        this.title = getTitle();
        this.titleDisplay = getTitleDisplay();
        this.titleEnd = textEnd();
        this.titleMaxLine = getTitleMaxLine();
        // From here on image holds the converted URL. getImageDisplay just below, and any later
        // getImage call, apply the conversion again to that already converted value.
        this.image = getImage();
        this.imgTagTvDisplay = getImageDisplay();
        this.tagsDisplay = getTagsDisplay();
        this.textTags = getTextTags();
        // Runs after textTags is read, and copies it. Later edits to textTags show up here only
        // when this method runs again.
        this.labelViewDataList = getLabelViewDataList();
        this.travelDataDisplay = getTravelDisplay();
        this.travelDate = getTravelDate();
        this.travelDataMaxLine = getOtherMaxLine();
        this.travelDataEnd = textEnd();
        this.type = getType();
        this.typeEnd = textEnd();
        this.typeMaxLine = getOtherMaxLine();
        this.typeDisplay = getTypeDisplay();
        this.period = getPeriod();
        this.periodDisplay = getPeriodDisplay();
        this.periodEnd = textEnd();
        this.periodMaxLine = getOtherMaxLine();
    }
}
