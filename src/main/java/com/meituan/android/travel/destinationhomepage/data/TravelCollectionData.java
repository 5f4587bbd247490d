/*
 * Holds a titled collection module made of text entries, an optional "more" entry, an icon and
 * layout spacing, and renders the entries as rows of at most three equally wide text cells. The
 * header side is served through the arrow-view data interface: the title, an icon URL passed
 * through ImageUrlUtils, and the more text and click URI taken from moreInfo. The arrow is shown
 * only when that URI is non-empty. initAttribute must run after list is set and before bindView,
 * because it fills moduleDisplay, the margins and layoutOrigin, and it swaps list for entries
 * whose style fields were filled by initItemCollection. Each cell hands its entry's uri to the
 * supplied click listener.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.util.DisplayUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.AnchorItemData;
import com.meituan.android.travel.destinationhomepage.view.TravelCollectionView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * title, list, moreInfo and icon are private and reach the object through setters, while the
 * public int fields are derived values written by initAttribute and read by bindView.
 */
@Keep
public class TravelCollectionData extends AnchorItemData implements IconTitleArrowView.ArrowViewData {
    /**
     * When PatchProxy.isSupport reports true for this redirect, each guarded method in this class
     * forwards the call to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int FIFTEEN = 15;
    private static final int THIRTYFIVE = 35;
    private static final int THREE = 3;
    private static final int THIRTEEN = 13;
    private String title;
    private List<CollectionContent> list;
    private CollectionContent moreInfo;
    /**
     * Raw icon value; getIconUrl passes it through ImageUrlUtils.getImageUrl20 on every call, and
     * initAttribute stores that result back here, so each further initAttribute call converts the
     * stored value again.
     */
    private String icon;
    //模块是否展示，0为展示，8为隐藏
    public int moduleDisplay;
    //collection距离底部距离
    public int bottomMargin;
    //collection距离两边距离
    public int rightMargin;
    /**
     * All three margins are in dp; bindView converts them with DisplayUtils.dpToPx for every row
     * it builds.
     */
    public int leftMargin;
    //collection每一行是横向还是纵向
    public int layoutOrigin;

    /**
     * Starts at 8, the View.GONE value, and stays there until initAttribute recomputes it from the
     * list.
     */
    public TravelCollectionData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b256361390bee1e610b64e6712a14d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b256361390bee1e610b64e6712a14d9", new Class[0], Void.TYPE);
        } else {
            this.moduleDisplay = 8;
        }
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /**
     * Returns null while getModuleDisplay reports 8; otherwise calls initItemCollection on each
     * entry and returns a new ArrayList holding the same entry objects, so the entries change in
     * place and only the outer list is new. Example: three entries give a new three-element list
     * whose items now carry gravity 17, text size 13 and one max line.
     */
    public List<CollectionContent> getList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "283929232b182cd6723795b26e11e2b6", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "283929232b182cd6723795b26e11e2b6", new Class[0], List.class);
        }
        if (getModuleDisplay() == 8) {
            return null;
        }
        ArrayList contents = new ArrayList();
        for (CollectionContent collectionContent : this.list) {
            collectionContent.initItemCollection();
            contents.add(collectionContent);
        }
        return contents;
    }

    public CollectionContent getMoreInfo() {
        return this.moreInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setList(List<CollectionContent> list) {
        this.list = list;
    }

    public void setMoreInfo(CollectionContent moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Not a plain getter: the stored icon is converted through ImageUrlUtils on every call.
     */
    @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
    public String getIconUrl() {
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9bb9da1a01595cd0cb5f679dbc57c32", 4611686018427387904L, new Class[0], String.class) ? ImageUrlUtils.getImageUrl20(this.icon) : (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9bb9da1a01595cd0cb5f679dbc57c32", new Class[0], String.class);
    }

    @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
    public String getSubTitle() {
        return null;
    }

    /**
     * True only when moreInfo exists and its uri is non-empty; a moreInfo with text but no uri
     * gives false here while getMore still returns the text.
     */
    @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
    public boolean isArrowVisible() {
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7bae6585f7a423e769d3bc8fb84a7d7", 4611686018427387904L, new Class[0], Boolean.TYPE) ? (this.moreInfo == null || TextUtils.isEmpty(this.moreInfo.uri)) ? false : true : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7bae6585f7a423e769d3bc8fb84a7d7", new Class[0], Boolean.TYPE)).booleanValue();
    }

    public Object getTag() {
        return this;
    }

    @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
    public CharSequence getMore() {
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "544d2e9e986ed49f75350b64f94877ff", 4611686018427387904L, new Class[0], CharSequence.class) ? this.moreInfo != null ? this.moreInfo.getText() : null : (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "544d2e9e986ed49f75350b64f94877ff", new Class[0], CharSequence.class);
    }

    @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
    public String getClickUri() {
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "213925203afbaf80ce7c77c1e7d7a352", 4611686018427387904L, new Class[0], String.class) ? this.moreInfo != null ? this.moreInfo.getUri() : null : (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "213925203afbaf80ce7c77c1e7d7a352", new Class[0], String.class);
    }

    public MgeEventBuilder getBuriedPoint() {
        return null;
    }

    /**
     * Snapshots every derived value into the fields. moduleDisplay is read before list is
     * replaced, and getList checks the display state again, so an empty list leaves moduleDisplay
     * at 8 and list null. If bindView runs without this call first, the margins and layoutOrigin
     * are still 0 and the entries keep zeroed style fields.
     */
    public void initAttribute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5f8da8c517b2e7820a393b52a610298", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5f8da8c517b2e7820a393b52a610298", new Class[0], Void.TYPE);
            return;
        }
        this.moduleDisplay = getModuleDisplay();
        this.title = getTitle();
        this.icon = getIconUrl();
        this.moreInfo = getMoreInfo();
        this.bottomMargin = getBottomMargin();
        this.rightMargin = getRightMargin();
        this.leftMargin = getLeftMargin();
        this.list = getList();
        this.layoutOrigin = getLayoutOrigin();
    }

    /**
     * Computed from list on each call rather than read from the field: 8 when CollectionUtils2
     * reports the list empty, 0 otherwise.
     */
    public int getModuleDisplay() {
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa229f00c37068387ecc3d3706cf0eaa", 4611686018427387904L, new Class[0], Integer.TYPE) ? CollectionUtils2.isEmpty(this.list) ? 8 : 0 : ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa229f00c37068387ecc3d3706cf0eaa", new Class[0], Integer.TYPE)).intValue();
    }

    /**
     * Fixed spacing in dp: 13 below each row and 15 on each side, copied into the fields by
     * initAttribute.
     */
    public int getBottomMargin() {
        return 13;
    }

    public int getLeftMargin() {
        return 15;
    }

    public int getRightMargin() {
        return 15;
    }

    /**
     * 0 is LinearLayout.HORIZONTAL, so the cells of a row sit side by side.
     */
    public int getLayoutOrigin() {
        return 0;
    }

    /**
     * Clears and rebuilds the container only when list has entries; an empty list leaves any
     * existing child views in place. The row count is the ceiling of size/3, so 7 entries give
     * ceil(2.33) = 3 rows holding 3, 3 and 1 cells.
     */
    public void bindView(Context context, LinearLayout linearLayout, TravelCollectionView.CollectionItemClickListener collectionItemClickListener) {
        if (!PatchProxy.isSupport(new Object[]{context, linearLayout, collectionItemClickListener}, this, changeQuickRedirect, false, "e68df5d5eff42ab0f2ff44a6639c993b", 4611686018427387904L, new Class[]{Context.class, LinearLayout.class, TravelCollectionView.CollectionItemClickListener.class}, Void.TYPE)) {
            if (!CollectionUtils2.isEmpty(this.list)) {
                linearLayout.removeAllViews();
                // 每行最多三个
                int rowCount = (int) Math.ceil(this.list.size() / 3.0f);
                for (int i = 0; i < rowCount; i++) {
                    LinearLayout rowLayout = new LinearLayout(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rowLayout.setOrientation(this.layoutOrigin);
                    layoutParams.bottomMargin = DisplayUtils.dpToPx(context, this.bottomMargin);
                    layoutParams.leftMargin = DisplayUtils.dpToPx(context, this.leftMargin);
                    layoutParams.rightMargin = DisplayUtils.dpToPx(context, this.rightMargin);
                    rowLayout.setLayoutParams(layoutParams);
                    // Stops after three cells, at the end of the list, or at the first null entry
                    // in the row. A null entry drops the rest of that row, but later rows still
                    // start at index i*3, so row 1 covers indices 3 to 5.
                    for (int i2 = 0; i2 < 3 && this.list.size() > (i * 3) + i2 && this.list.get((i * 3) + i2) != null; i2++) {
                        // A new TextView for each cell; the entry sets its layout and adds it to
                        // rowLayout itself.
                        TextView textView = new TextView(context);
                        this.list.get((i * 3) + i2).bindView(textView, i2, rowLayout, context, collectionItemClickListener);
                    }
                    // The row is added even when its first entry is null, which leaves an empty
                    // row that still has its margins.
                    linearLayout.addView(rowLayout);
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, linearLayout, collectionItemClickListener}, this, changeQuickRedirect, false, "e68df5d5eff42ab0f2ff44a6639c993b", new Class[]{Context.class, LinearLayout.class, TravelCollectionView.CollectionItemClickListener.class}, Void.TYPE);
    }

    /**
     * One cell. Text and uri come from setters; the public style fields are filled from the getter
     * defaults by initItemCollection.
     */
    @Keep
    public static class CollectionContent {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;
        private String uri;
        //内容对齐方式
        public int gravity;
        //字体尺寸
        public int textSize;
        //字体颜色
        public int textColor;
        //collection框中字体行数
        public int textMaxLine;
        //collection背景的图片资源id
        public int bgResource;
        //文字省略方式
        public TextUtils.TruncateAt textType;

        public CollectionContent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b2d4ec06e70ffed1d386beb2a7afe30", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b2d4ec06e70ffed1d386beb2a7afe30", new Class[0], Void.TYPE);
            }
        }

        public String getText() {
            return this.text;
        }

        public String getUri() {
            return this.uri;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        /**
         * Copies the getter values into the public style fields that bindView reads; text and uri
         * are simply reassigned to themselves. Because the getters are public and overridable,
         * this is the point where any overridden style value reaches the fields.
         */
        public void initItemCollection() {
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93bf7aca8d2a5d9a7bc667c0794cb6b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                this.text = getText();
                this.uri = getUri();
                this.gravity = getGravity();
                this.textSize = getTextSize();
                this.textColor = getTextColor();
                this.textMaxLine = getTextMaxLine();
                this.bgResource = getBgResource();
                this.textType = getTextType();
                return;
            }
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93bf7aca8d2a5d9a7bc667c0794cb6b9", new Class[0], Void.TYPE);
        }

        /**
         * 17 is Gravity.CENTER, the combination of CENTER_VERTICAL (16) and CENTER_HORIZONTAL (1).
         */
        public int getGravity() {
            return 17;
        }

        public int getTextSize() {
            return 13;
        }

        /**
         * Returns a color resource id, not a color value; bindView resolves it through
         * Resources.getColor.
         */
        public int getTextColor() {
            return R.color.trip_travel__black5;
        }

        public int getTextMaxLine() {
            return 1;
        }

        public TextUtils.TruncateAt getTextType() {
            return TextUtils.TruncateAt.END;
        }

        public int getBgResource() {
            return R.drawable.trip_travel__destination_collection_block;
        }

        /**
         * Each cell gets zero width with weight 1 and a height of 35 dp, so the cells in a row
         * share its width equally; every cell after the first (i > 0) gets an 8 dp left gap. Text
         * size 13, a single line and end ellipsis are set directly here, while gravity, color and
         * background come from the fields filled by initItemCollection.
         */
        public void bindView(final TextView textView, int i, LinearLayout linearLayout, Context context, final TravelCollectionView.CollectionItemClickListener collectionItemClickListener) {
            if (!PatchProxy.isSupport(new Object[]{textView, new Integer(i), linearLayout, context, collectionItemClickListener}, this, changeQuickRedirect, false, "4c6085e979b72fc4f6b53d1a9b5eca60", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, LinearLayout.class, Context.class, TravelCollectionView.CollectionItemClickListener.class}, Void.TYPE)) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DisplayUtils.dpToPx(context, 35.0f));
                if (i > 0) {
                    layoutParams.leftMargin = DisplayUtils.dpToPx(context, 8.0f);
                }
                layoutParams.weight = 1.0f;
                textView.setLayoutParams(layoutParams);
                textView.setText(this.text);
                textView.setTextSize(13.0f);
                textView.setGravity(this.gravity);
                textView.setTextColor(context.getResources().getColor(this.textColor));
                textView.setSingleLine(true);
                textView.setBackgroundResource(this.bgResource);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // The uri is stored as the view tag and read back on click, so the listener
                // receives whatever tag the view holds at click time.
                textView.setTag(this.uri);
                textView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9c7ea98c2bfde59b10610ea4988a3fd0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            // With a null listener a click does nothing.
                            if (collectionItemClickListener != null) {
                                collectionItemClickListener.onClick((String) textView.getTag());
                            }
                        } else {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9c7ea98c2bfde59b10610ea4988a3fd0", new Class[]{View.class}, Void.TYPE);
                        }
                    }
                });
                linearLayout.addView(textView);
                return;
            }
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(i), linearLayout, context, collectionItemClickListener}, this, changeQuickRedirect, false, "4c6085e979b72fc4f6b53d1a9b5eca60", new Class[]{TextView.class, Integer.TYPE, LinearLayout.class, Context.class, TravelCollectionView.CollectionItemClickListener.class}, Void.TYPE);
        }
    }
}
