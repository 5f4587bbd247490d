/*
 * Builds a vertical block of sub-ratings: an optional title row above one RatingItemView per entry
 * of a map of OrderReviewDetail. It also keeps the user's scores in SharedPreferences. setContent
 * stores the map and posts a rebuild that sizes all labels from the longest name, tags each row
 * with its map key and forwards rating changes to the listener list. getContent reads the live
 * scores back through those tags. saveStash, restoreStash, clearStash and hasUnsavedChanges write,
 * reapply, delete or compare that snapshot as JSON under stashKey. Methods that call PatchProxy
 * first ask whether the call is redirected and, if so, return PatchProxy.accessDispatch's result
 * instead of running their own body.
 */
package com.meituan.android.travel.review;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.sankuai.meituan.review.common.DisplayUtils;
import com.sankuai.meituan.review.subrating.OrderReviewDetail;
import com.sankuai.meituan.review.utils.PreferenceUtils;
import com.sankuai.meituan.review.widget.CustomRatingBar;
import com.sankuai.meituan.review.widget.RatingItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Preference edits here are finished by handing the editor to PreferenceUtils.apply, not by
 * calling commit or apply on it in place.
 */
@SuppressLint("CommitPrefEdits")
public class ReviewSubRatingBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Preference key under which saveStash, restoreStash, clearStash and hasUnsavedChanges keep
     * the JSON snapshot; set it with setStashKey before calling any of them.
     */
    private String stashKey;

    /**
     * Hidden until setTitle gets a non-empty string.
     */
    private TextView titleView;
    private View dividerView;

    private LinearLayout contentLayout;
    // key 为分项评分项的标识，对应各评分条的 tag
    private Map<String, OrderReviewDetail> details;
    /**
     * Rows built by the last rebuild, in the entry-set order of details; null until the first
     * posted rebuild runs, and getContent returns null while it is null or empty.
     */
    private List<RatingItemView> ratingBlocks;
    /**
     * Every non-null entry receives each rating change from any row.
     */
    private List<CustomRatingBar.OnRatingChangeListener> listeners;

    // 确定分项评分最长标签的文字大小
    public static float getTitleTextSize(ReviewSubRatingBlock reviewSubRatingBlock, String longestTitleString) {
        if (PatchProxy.isSupport(new Object[]{longestTitleString}, reviewSubRatingBlock, changeQuickRedirect, false, "6c6167ce733eaffbb538095e94a1562a", 4611686018427387904L, new Class[]{String.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{longestTitleString}, reviewSubRatingBlock, changeQuickRedirect, false, "6c6167ce733eaffbb538095e94a1562a", new Class[]{String.class}, Float.TYPE)).floatValue();
        }

        // Names shorter than six characters, or empty, get 14sp and longer ones 11sp, e.g. a
        // two-character name gives 14 and a six-character name gives 11; the one size is then
        // applied to every row.
        return (TextUtils.isEmpty(longestTitleString) || longestTitleString.length() < 6) ? 14.0f : 11.0f;
    }

    // 计算最长字符串所占像素长度
    public static int measureTextWidth(ReviewSubRatingBlock reviewSubRatingBlock, String text, float textSizeSp) {
        if (PatchProxy.isSupport(new Object[]{text, new Float(textSizeSp)}, reviewSubRatingBlock, changeQuickRedirect, false, "cd12100ebb3a7d142fd99e2333b444b3", 4611686018427387904L, new Class[]{String.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{text, new Float(textSizeSp)}, reviewSubRatingBlock, changeQuickRedirect, false, "cd12100ebb3a7d142fd99e2333b444b3", new Class[]{String.class, Float.TYPE}, Integer.TYPE)).intValue();
        }

        Paint paint = new Paint();

        // The sp value is cut to an int and converted as dp, so 14.0 becomes dp2px(14).
        paint.setTextSize(DisplayUtils.dp2px(reviewSubRatingBlock.getContext(), (int) textSizeSp));
        // Rounds the measured width up and adds one pixel, e.g. 83.2px gives 84 + 1 = 85.
        return (int) (Math.ceil((double) paint.measureText(text)) + 1.0d);
    }

    // 记录评分明细中所有评分项目名称
    public static List collectDetailTexts(ReviewSubRatingBlock reviewSubRatingBlock, List<OrderReviewDetail> details) {
        if (PatchProxy.isSupport(new Object[]{details}, reviewSubRatingBlock, changeQuickRedirect, false, "22028940099506cd9254334979857b97", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{details}, reviewSubRatingBlock, changeQuickRedirect, false, "22028940099506cd9254334979857b97", new Class[]{List.class}, List.class);
        }
        List detailTexts = new ArrayList();
        String sub;
        // Null or empty names become empty strings, so the result has one entry per detail, in the
        // input's order.
        for (OrderReviewDetail detail : details) {
            sub = detail.getName();
            if (TextUtils.isEmpty(sub)) {
                detailTexts.add("");
            } else {
                detailTexts.add(sub);
            }
        }
        return detailTexts;
    }

    /**
     * These static accessors let the posted runnable and row listener below read and replace the
     * block's private fields.
     */
    public static Map getDetails(ReviewSubRatingBlock reviewSubRatingBlock) {
        return reviewSubRatingBlock.details;
    }

    public static LinearLayout getContentLayout(ReviewSubRatingBlock reviewSubRatingBlock) {
        return reviewSubRatingBlock.contentLayout;
    }

    // 在分项评分名称列表中确定最长的评分名称
    public static String findLongestText(ReviewSubRatingBlock reviewSubRatingBlock, List<String> detailTexts) {
        if (PatchProxy.isSupport(new Object[]{detailTexts}, reviewSubRatingBlock, changeQuickRedirect, false, "7d2cf756a5ec58b192e1cbf2b8e493c0", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{detailTexts}, reviewSubRatingBlock, changeQuickRedirect, false, "7d2cf756a5ec58b192e1cbf2b8e493c0", new Class[]{List.class}, String.class);
        }
        String longestDetailText = "";
        int max = 0;
        // Only a strictly longer name replaces the current one, so among equal-length names the
        // first wins, e.g. [景色, 性价比, 服务环] gives 性价比; an all-empty or empty list gives the empty
        // string.
        for (String text : detailTexts) {
            if (!TextUtils.isEmpty(text) && text.length() > max) {
                max = text.length();
                longestDetailText = text;
            }
        }
        return longestDetailText;
    }


    public static List getListeners(ReviewSubRatingBlock reviewSubRatingBlock) {
        return reviewSubRatingBlock.listeners;
    }

    public static List setRatingBlocks(ReviewSubRatingBlock reviewSubRatingBlock, List list) {
        reviewSubRatingBlock.ratingBlocks = list;
        return list;
    }

    public static List getRatingBlocks(ReviewSubRatingBlock reviewSubRatingBlock) {
        return reviewSubRatingBlock.ratingBlocks;
    }

    /**
     * Both constructors build the fixed title and content views through initViews unless the call
     * is redirected.
     */
    public ReviewSubRatingBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "92ea4df1d35fdf4fc45ea58dcaed64d3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "92ea4df1d35fdf4fc45ea58dcaed64d3", new Class[]{Context.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public ReviewSubRatingBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "d0b8590800c9f398acf1c02a9ea3dd1c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "d0b8590800c9f398acf1c02a9ea3dd1c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    // class 的实例化初始化函数，在实例化的时候就会执行到
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66c66d445125cd5040b8ee8e1cb47b6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66c66d445125cd5040b8ee8e1cb47b6d", new Class[0], Void.TYPE);
            return;
        }

        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        setPadding(0, 0, 0, DisplayUtils.dp2px(getContext(), 15)); // 对分项评分模块整体留白处理

        // 标题
        titleView = new TextView(getContext());
        titleView.setVisibility(GONE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        titleView.setTextColor(getResources().getColor(R.color.black1));
        titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        int padding = DisplayUtils.dp2px(getContext(), 15);
        titleView.setPadding(padding, 0, padding, 0);
        // The title row is a fixed 40dp high.
        addView(this.titleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getContext(), 40)));

        // 分割线
        dividerView = new View(getContext());
        dividerView.setVisibility(View.GONE);
        dividerView.setBackgroundColor(getResources().getColor(R.color.border_gray));

        // 正文评分项目
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(VERTICAL);
        // The block grows with the number of rating rows.
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void populateRatings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "615b1d8dfbfbe4fe0e0e8a922813c801", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "615b1d8dfbfbe4fe0e0e8a922813c801", new Class[0], Void.TYPE);
        } else {
            // A null or empty map leaves the rows as they were, including any from an earlier
            // call.
            if (details != null && !details.isEmpty()) {

                // The rebuild is posted to a Handler on the calling thread's looper, so rows
                // appear only after the current message finishes; getContent called right after
                // setContent still sees the previous rows, or null the first time. The runnable
                // reads details when it runs, so two quick calls both build from the latest map.
                new Handler().post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6124dff9a34f6a6bf448401132c4a698", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6124dff9a34f6a6bf448401132c4a698", new Class[0], Void.TYPE);
                        } else {
                            List detailTexts = ReviewSubRatingBlock.collectDetailTexts(ReviewSubRatingBlock.this, new ArrayList(ReviewSubRatingBlock.getDetails(ReviewSubRatingBlock.this).values())); // 记录评分明细中所有评分项目名称
                            String longestText = ReviewSubRatingBlock.findLongestText(ReviewSubRatingBlock.this, detailTexts); // 在分项评分名称列表中确定最长的评分名称
                            float textSize = ReviewSubRatingBlock.getTitleTextSize(ReviewSubRatingBlock.this, longestText); // 取得最长评分名称 label 的字体大小
                            ReviewSubRatingBlock.measureTextWidth(ReviewSubRatingBlock.this, longestText, textSize);
                            // Clearing old rows and starting a fresh list keeps repeated rebuilds,
                            // such as restoreStash after setContent, from stacking duplicate rows.
                            ReviewSubRatingBlock.getContentLayout(ReviewSubRatingBlock.this).removeAllViews();
                            ReviewSubRatingBlock.setRatingBlocks(ReviewSubRatingBlock.this, new ArrayList());
                            // 遍历所有分项评分 item
                            for (Map.Entry entry : (Set<Map.Entry>) ReviewSubRatingBlock.getDetails(ReviewSubRatingBlock.this).entrySet()) {
                                OrderReviewDetail detail = (OrderReviewDetail) entry.getValue();
                                RatingItemView itemView = new RatingItemView(ReviewSubRatingBlock.this.getContext(), detail.getName(), detail.getScore(), new CustomRatingBar.OnRatingChangeListener() { // SUPPRESS CHECKSTYLE AnonymousInnerLength
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final void onRatingChanged(CustomRatingBar customRatingBar, float f, boolean z) {
                                        // Unless redirected, each change is forwarded unchanged to
                                        // every non-null listener; with no listeners it is
                                        // dropped.
                                        if (!PatchProxy.isSupport(new Object[]{customRatingBar, new Float(f), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "18e5dcb9d7065d237f1bf2cf37e089f7", 4611686018427387904L, new Class[]{CustomRatingBar.class, Float.TYPE, Boolean.TYPE}, Void.TYPE)) {
                                            if (!CollectionUtils2.isEmpty(ReviewSubRatingBlock.getListeners(ReviewSubRatingBlock.this))) {
                                                for (CustomRatingBar.OnRatingChangeListener listener : (List<CustomRatingBar.OnRatingChangeListener>) ReviewSubRatingBlock.getListeners(ReviewSubRatingBlock.this)) {
                                                    if (listener != null) {
                                                        listener.onRatingChanged(customRatingBar, f, z);
                                                    }
                                                }
                                                return;
                                            }
                                            return;
                                        }
                                        PatchProxy.accessDispatch(new Object[]{customRatingBar, new Float(f), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "18e5dcb9d7065d237f1bf2cf37e089f7", new Class[]{CustomRatingBar.class, Float.TYPE, Boolean.TYPE}, Void.TYPE);
                                    }
                                });
                                // Every row gets the same size picked from the longest name, not
                                // one sized to its own label.
                                itemView.setLabelTextSize(textSize);
                                // The map key is the tag getContent uses to find this row's detail
                                // again.
                                itemView.setTag(entry.getKey());
                                ReviewSubRatingBlock.getRatingBlocks(ReviewSubRatingBlock.this).add(itemView);
                                ReviewSubRatingBlock.getContentLayout(ReviewSubRatingBlock.this).addView(itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        }
                    }
                });
            }
        }
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "77a5a4e0464060e5a41e0907f04733c6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "77a5a4e0464060e5a41e0907f04733c6", new Class[]{String.class}, Void.TYPE);
        } else {
            titleView.setText(title);
            // An empty or null title hides the row, so no blank 40dp band shows.
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
    }

    public void setContent(Map<String, OrderReviewDetail> details) {
        if (PatchProxy.isSupport(new Object[]{details}, this, changeQuickRedirect, false, "e4a2749782dddff3f2c27276e965567d", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{details}, this, changeQuickRedirect, false, "e4a2749782dddff3f2c27276e965567d", new Class[]{Map.class}, Void.TYPE);
            return;
        }

        // The map itself is kept, not copied, so restoreStash later sets scores on the caller's
        // OrderReviewDetail objects.
        this.details = details;
        populateRatings(); // 依次铺评分项 rating 条
    }

    public void setStashKey(String stashKey) {
        this.stashKey = stashKey;
    }

    // 收集当前各分项评分
    public Map<String, OrderReviewDetail> getContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c9a7aa7e1bf38a9d4a5e68c6ad5bfe7", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c9a7aa7e1bf38a9d4a5e68c6ad5bfe7", new Class[0], Map.class);
        } else if (CollectionUtils2.isEmpty(ratingBlocks)) {
            return null;
        } else {
            Map hashMap = new HashMap();
            for (RatingItemView itemView : ratingBlocks) {
                // Every row's tag must still be a key of details. Each result keeps the name and
                // id from details but takes the score from the row, e.g. a row whose bar reads 4
                // yields its key mapped to (4, name, id).
                String tag = (String) itemView.getTag();
                OrderReviewDetail orderReviewDetail = details.get(tag);
                hashMap.put(tag, new OrderReviewDetail(itemView.getScore(), orderReviewDetail.getName(), orderReviewDetail.getId()));
            }
            return hashMap;
        }
    }

    public String getStashKey() {
        return stashKey;
    }

    public final void restoreStash() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a11c7eae25a94e908fab98be52f8141a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a11c7eae25a94e908fab98be52f8141a", new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences preferences = PreferenceUtils.getPreferences(getContext(), 0);
        // Nothing happens unless a value is stored under the key. Only keys present in both the
        // stash and details, with a non-null stored value, get their score overwritten; stashed
        // keys unknown to details are ignored. details must already be set through setContent.
        if (preferences != null && preferences.contains(getStashKey())) {
            Map<String, OrderReviewDetail> map = (Map) new Gson().fromJson(preferences.getString(getStashKey(), ""), new TypeToken<Map<String, OrderReviewDetail>>() {
            }.getType());
            if (map != null) {
                for (Map.Entry entry : map.entrySet()) {
                    if (!(details.get(entry.getKey()) == null || entry.getValue() == null)) {
                        details.get(entry.getKey()).setScore(((OrderReviewDetail) entry.getValue()).getScore());
                    }
                }
                // Rebuilding makes the rows show the restored scores, since each row is created
                // from the current score in details.
                populateRatings();
            }
        }
    }

    public final void saveStash() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44c40f5657c5ee767756518c7c168bd4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44c40f5657c5ee767756518c7c168bd4", new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences preferences = PreferenceUtils.getPreferences(getContext(), 0);
        if (preferences != null) {
            // Stores the live scores from getContent as JSON, replacing any earlier stash under
            // the same key.
            PreferenceUtils.apply(preferences.edit().putString(getStashKey(), new Gson().toJson(getContent())));
        }
    }

    public final void clearStash() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "640756976a8fdf391206dfefc41ce9d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "640756976a8fdf391206dfefc41ce9d7", new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences preferences = PreferenceUtils.getPreferences(getContext(), 0);
        if (preferences != null) {
            // Removes only this block's key; other entries in the same preferences stay.
            PreferenceUtils.apply(preferences.edit().remove(getStashKey()));
        }
    }

    public final boolean hasUnsavedChanges() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "708597c1395da1cf3a641849aa57e644", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "708597c1395da1cf3a641849aa57e644", new Class[0], Boolean.TYPE)).booleanValue();
        }
        SharedPreferences preferences = PreferenceUtils.getPreferences(getContext(), 0);
        if (preferences == null) {
            // Without preferences there is nothing to compare against, so the block reports
            // unsaved changes.
            return true;
        }
        Map content = getContent();
        Map map = (Map) new Gson().fromJson(preferences.getString(getStashKey(), ""), new TypeToken<Map<String, OrderReviewDetail>>() {
        }.getType());
        // No stash and no live scores count as unchanged; exactly one of them missing counts as
        // changed.
        if ((map == null || map.isEmpty()) && (content == null || content.isEmpty())) {
            return false;
        }
        if (map == null || map.isEmpty() || content == null || content.isEmpty()) {
            return true;
        }
        // Different counts are a change even before any score is compared.
        if (map.size() != content.size()) {
            return true;
        }
        // Any stashed key missing from the live scores, or any differing score, is a change, e.g.
        // stash {a:4, b:5} against live {a:4, b:3} returns true at b. Since the sizes already
        // match, checking every stashed key also covers every live key.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            OrderReviewDetail orderReviewDetail = (OrderReviewDetail) entry.getValue();
            if (!content.containsKey(str) || ((OrderReviewDetail) content.get(str)).getScore() != orderReviewDetail.getScore()) {
                return true;
            }
        }
        return false;
    }
}
