/*
 * Vertical layout that turns a JSON array of entries, each with a title and a content array, into
 * styled text off the main thread and shows it in chunks. FormatRunnable starts a FormatTask. Its
 * doInBackground has TextFormatter build a SpannableStringBuilder, wrap multi-item content into
 * bulleted lines and cut the result into TextItem.lines. onPostExecute caches the item in a static
 * LruCache shared by all instances and calls render. render shows the first chunk and a more link
 * only while the group's text still equals the item's text; clicking the link shows the other
 * chunks.
 */
package com.meituan.android.travel.block.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class FormatTextGroup extends LinearLayout {

    /**
     * Shared by every instance and limited to 10 entries, because LruCache's default sizeOf counts
     * each entry as 1. Filled in onPostExecute.
     */
    public static android.support.v4.util.LruCache<String, TextItem> textCache;
    private TextView firstView;
    private TextView moreView;
    /**
     * The text this group should show. render draws nothing unless it equals the item's text, and
     * onPostExecute uses it, trimmed, as the cache key.
     */
    public CharSequence text;
    /**
     * When a replacement is registered here, each PatchProxy.isSupport check in this class hands
     * the call to accessDispatch and skips the body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One formatting pass: parsing and splitting in doInBackground, then caching and building
     * views on the UI thread. Like any AsyncTask, it executes once per instance.
     */
    final class FormatTask extends AsyncTask<TextItem, Void, TextItem> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FormatTask() {
            if (PatchProxy.isSupport(new Object[]{FormatTextGroup.this}, this, changeQuickRedirect, false, "51d7e65bab9fd095b5c29c334bc59aaa", 6917529027641081856L, new Class[]{FormatTextGroup.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FormatTextGroup.this}, this, changeQuickRedirect, false, "51d7e65bab9fd095b5c29c334bc59aaa", new Class[]{FormatTextGroup.class}, Void.TYPE);
            }
        }

        public FormatTask(FormatRunnable formatRunnable) {
            this();
            if (PatchProxy.isSupport(new Object[]{FormatTextGroup.this, null}, this, changeQuickRedirect, false, "053e85139a3817c70c25e8b297ec0fa9", 6917529027641081856L, new Class[]{FormatTextGroup.class, FormatRunnable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FormatTextGroup.this, null}, this, changeQuickRedirect, false, "053e85139a3817c70c25e8b297ec0fa9", new Class[]{FormatTextGroup.class, FormatRunnable.class}, Void.TYPE);
            }
        }

        /**
         * Formats params[0] in place, filling its lines, and returns that same object. A null or
         * empty array returns null without doing any work.
         */
        public final TextItem doInBackground(TextItem... objects) {
            TextItem[] params = objects;
            if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "97a68d0e5f1f96f854ce2de0429071ed", 4611686018427387904L, new Class[]{TextItem[].class}, TextItem.class)) {
                return (TextItem) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "97a68d0e5f1f96f854ce2de0429071ed", new Class[]{TextItem[].class}, TextItem.class);
            }
            TextItem textItem = null;
            if (params != null && params.length > 0) {
                textItem = params[0];
                TextFormatter.formatJsonText(textItem);
            }
            return textItem;
        }

        @Override
        public final void onPostExecute(TextItem obj) {
            TextItem textItem = obj;
            if (PatchProxy.isSupport(new Object[]{textItem}, this, changeQuickRedirect, false, "f9c848f7134b761c3a50cb6a6801db6a", 4611686018427387904L, new Class[]{TextItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{textItem}, this, changeQuickRedirect, false, "f9c848f7134b761c3a50cb6a6801db6a", new Class[]{TextItem.class}, Void.TYPE);
                return;
            }
            super.onPostExecute(textItem);
            // The key is read from the group's text now, not when the task started, so it matches
            // what render compares against.
            FormatTextGroup.getCache().put(FormatTextGroup.getText(FormatTextGroup.this).toString().trim(), textItem);
            // render quietly drops the item if the group's text differs from item.text.
            FormatTextGroup.renderContent(FormatTextGroup.this, textItem);
        }
    }

    /**
     * Values shared by every chunk view. Margins become LinearLayout margins, while the paddings
     * are only subtracted from the wrap width in formatBullets.
     */
    public static class TextStyle {
        /**
         * Passed both to Paint.setTextSize, for measuring the wrap width, and to
         * TextView.setTextSize, for display.
         */
        public float textSize;
        public int textColor;
        public int paddingLeft;
        public int paddingRight;
        public int leftMargin;
        public int rightMargin;
        public int lineSpacing;
        public boolean textSelectable;
    }

    /**
     * Input and output of one formatting pass: the caller fills text, style, width, resources and
     * the optional flags and callback, and formatJsonText fills lines.
     */
    public static class TextItem {
        public CharSequence text;
        public TextStyle style;
        /**
         * Full width from which formatBullets subtracts the paddings, margins and indent to get
         * the wrap width.
         */
        public float width;
        public float height;
        /**
         * Indent in dp, multiplied by BaseConfig.density in formatBullets. The default of 50 at
         * density 3 takes 150 px off the wrap width.
         */
        public int indentDp;
        /**
         * Null until splitText runs; render draws nothing while it is null or empty.
         */
        public ArrayList<CharSequence> lines;
        /**
         * When present, flags[0] must be a Boolean. False adds the today_unavailable notice to the
         * entry whose title holds valid_date_range; without flags the value counts as true.
         */
        public Object[] flags;
        /**
         * Called at the end of render after the views are added, and not called when render
         * returns early.
         */
        public RenderCallback callback;
        /**
         * Read on the background thread for the title color and for the two strings that
         * formatJsonText matches and appends.
         */
        public Resources resources;

        public TextItem() {
            this.indentDp = 50;
        }

        public TextItem(FormatRunnable formatRunnable) {
            this();
        }
    }

    public interface RenderCallback {
        void onRendered();
    }

    /**
     * Static helpers called from doInBackground. They work only on the TextItem and on objects
     * they create, never on views.
     */
    private static final class TextFormatter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TextFormatter() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3df818e2c430abbd6efdab568d495f18", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3df818e2c430abbd6efdab568d495f18", new Class[0], Void.TYPE);
            }
        }

        // builds the styled text from a JSON array of {title, content} entries and splits it into lines
        static void formatJsonText(TextItem textItem) {
            // Example: [{"title":"A","content":["x"]},{"title":"","content":["p","q"]}] becomes
            // "A: \nx\n•  p\n•  q", with "A: \n" colored. Any return before splitText leaves lines
            // unchanged.
            if (PatchProxy.isSupport(new Object[]{textItem}, null, changeQuickRedirect, true, "43e57a9e6c363c51a6ce0327bdbcb920", 4611686018427387904L, new Class[]{TextItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{textItem}, null, changeQuickRedirect, true, "43e57a9e6c363c51a6ce0327bdbcb920", new Class[]{TextItem.class}, Void.TYPE);
                return;
            }
            // Empty text, or a JSON value that is not an array, leaves lines as they were, so a
            // fresh item renders nothing.
            if (TextUtils.isEmpty(textItem.text)) {
                return;
            }
            JsonElement jsonElement = new JsonParser().parse(textItem.text.toString());
            if (!jsonElement.isJsonArray()) {
                return;
            }
            boolean available = true;
            if (textItem.flags != null && textItem.flags.length > 0) {
                available = ((Boolean) textItem.flags[0]).booleanValue();
            }
            JsonArray asJsonArray = jsonElement.getAsJsonArray();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            Iterator it = asJsonArray.iterator();
            while (it.hasNext()) {
                // Each element must be an object with a string title and an array content;
                // getAsJsonObject and getAsString throw otherwise.
                JsonObject asJsonObject = ((JsonElement) it.next()).getAsJsonObject();
                // A non-empty title becomes "title: \n", which puts its content on the next line.
                // An empty title adds nothing.
                String title = TextUtils.isEmpty(asJsonObject.get("title").getAsString()) ? "" : asJsonObject.get("title").getAsString() + ": \n";
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append(title);
                // length was taken before the append, so the span covers exactly the title. 17 is
                // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(textItem.resources.getColor(R.color.yellow_text_color)), length, title.length() + length, 17);
                JsonArray contentArray = asJsonObject.get("content").getAsJsonArray();
                if (contentArray.size() > 0) {
                    // A single item is appended as is, with no bullet and no wrapping.
                    if (contentArray.size() == 1) {
                        spannableStringBuilder.append(contentArray.get(0).getAsString());
                    } else {
                        // Two or more items each get a bullet and wrapping, one per line; the
                        // newline after the last item is removed below.
                        Iterator contentIterator = contentArray.iterator();
                        while (contentIterator.hasNext()) {
                            spannableStringBuilder.append(formatBullets(textItem, ((JsonElement) contentIterator.next()).getAsString())).append("\n");
                        }
                        if (contentArray.size() > 0) {
                            spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
                        }
                    }
                }
                // The notice is appended on the same line as the content, and only when the title
                // holds the valid_date_range string and flags[0] is false.
                if (title.indexOf(textItem.resources.getString(R.string.valid_date_range)) != -1 && !available) {
                    String unavailable = textItem.resources.getString(R.string.today_unavailable);
                    spannableStringBuilder.append("[" + unavailable + "]");
                }
                spannableStringBuilder.append("\n");
            }
            if (asJsonArray.size() > 0) {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            splitText(spannableStringBuilder, textItem);
        }

        // prefixes each item with a bullet and wraps it to the available width
        public static String formatBullets(TextItem textItem, String str) {
            // Example: width 1080, no paddings, margins of 30 and 30, indentDp 50 and density 3
            // give 1080 - 60 - 150 = 870 px. A segment that DealTextUtils.splitTextLines returns
            // as two lines becomes "•  first\n   second".
            if (PatchProxy.isSupport(new Object[]{textItem, str}, null, changeQuickRedirect, true, "542361641a1bed72beda7ed452a8eb30", 4611686018427387904L, new Class[]{TextItem.class, String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{textItem, str}, null, changeQuickRedirect, true, "542361641a1bed72beda7ed452a8eb30", new Class[]{TextItem.class, String.class}, String.class);
            }
            // Only "\r\n" starts a new bullet; a bare "\n" stays inside its segment.
            String[] split = str.split("\r\n");
            float availableWidth = textItem.width - textItem.style.paddingLeft - textItem.style.paddingRight - textItem.style.leftMargin - textItem.style.rightMargin - textItem.indentDp * BaseConfig.density;
            Paint paint = new Paint();
            paint.setTextSize(textItem.style.textSize);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                ArrayList<String> splitTextLines = DealTextUtils.splitTextLines(paint, availableWidth, split[i]);
                for (int j = 0; j < splitTextLines.size(); j++) {
                    if (j == 0) {
                        stringBuilder.append("•  ").append(splitTextLines.get(j));
                    } else {
                        // Three spaces line the continuation text up under the text that follows
                        // "•  ".
                        stringBuilder.append("   ").append(splitTextLines.get(j));
                    }
                    // A newline follows every line except the last line of the last segment, so
                    // formatJsonText adds the separator itself.
                    if (!(i == split.length - 1 && j == splitTextLines.size() - 1)) {
                        stringBuilder.append("\n");
                    }
                }
            }
            return stringBuilder.toString();
        }

        // splits long text into chunks of about 20 lines each
        public static void splitText(CharSequence charSequence, TextItem textItem) {
            if (PatchProxy.isSupport(new Object[]{charSequence, textItem}, null, changeQuickRedirect, true, "0058cefb6905e38ce6187728e0ce377c", 4611686018427387904L, new Class[]{CharSequence.class, TextItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{charSequence, textItem}, null, changeQuickRedirect, true, "0058cefb6905e38ce6187728e0ce377c", new Class[]{CharSequence.class, TextItem.class}, Void.TYPE);
                return;
            }
            String string = charSequence.toString();
            int length = string.length();
            textItem.lines = new ArrayList<>();
            if (length <= 1500) {
                textItem.lines.add(charSequence);
                return;
            }
            // lineCount counts the newlines passed in the current chunk, searchFrom is where the
            // next search starts, and lastEnd is the previous cut, starting at -1 so the first
            // chunk starts at 0.
            int lineCount = 0;
            int end = 0;
            int searchFrom = 0;
            int lastEnd = -1;
            int start = 0;
            while (end >= 0 && end < length) {
                if (lineCount == 0) {
                    start = lastEnd + 1;
                }
                end = string.indexOf("\n", searchFrom);
                // With no newline left, the end of the text becomes the cut, and the loop ends
                // after this last chunk.
                if (end >= length || -1 == end) {
                    end = length;
                }
                searchFrom = end + 1;
                // The first 20 newlines of a chunk are passed over and the 21st closes it, so each
                // full chunk holds 21 lines.
                if (lineCount < 20 && end >= 0 && end < length) {
                    lineCount++;
                    continue;
                }
                try {
                    // subSequence on a SpannableStringBuilder keeps the spans in range, so the
                    // colored titles survive. The newline at end is left out.
                    textItem.lines.add(charSequence.subSequence(start, end));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lineCount = 0;
                lastEnd = end;
            }
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5bdd697733a2b1419323aec60a1819cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5bdd697733a2b1419323aec60a1819cd", new Class[0], Void.TYPE);
        } else {
            textCache = new android.support.v4.util.LruCache(10);
        }
    }

    public FormatTextGroup(Context context) {
        super(context);
    	 if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "47de5370e91f7896ade01a9debd65889", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "47de5370e91f7896ade01a9debd65889", new Class[]{Context.class}, Void.TYPE);
             return;
         }
        this.text = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5cb0556a2b0528e3b62d641bdc0182e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5cb0556a2b0528e3b62d641bdc0182e", new Class[0], Void.TYPE);
        } else {
            setOrientation(VERTICAL);
        }
    }

    public static void renderContent(FormatTextGroup formatTextGroup, TextItem textItem) {
        formatTextGroup.render(textItem);
    }

    public static android.support.v4.util.LruCache getCache() {
        return textCache;
    }

    public static CharSequence getText(FormatTextGroup formatTextGroup) {
        return formatTextGroup.text;
    }

    /**
     * Redraws from scratch: it clears all children, adds chunk 0, adds the more link when there
     * are more chunks, then notifies the callback. A null item or style, empty text or no lines
     * returns without touching the views.
     */
    public void render(TextItem textItem) {
    	if (PatchProxy.isSupport(new Object[]{textItem}, this, changeQuickRedirect, false, "a57b30a4b643307e4dae6b758fb086a5", 4611686018427387904L, new Class[]{TextItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textItem}, this, changeQuickRedirect, false, "a57b30a4b643307e4dae6b758fb086a5", new Class[]{TextItem.class}, Void.TYPE);
            return;
        }
        if (textItem != null && textItem.style != null && !TextUtils.isEmpty(textItem.text) && !CollectionUtils.isEmpty(textItem.lines)) {
            String obj = textItem.text.toString();
            // Drops results for any text other than what the group holds now; a null field
            // compares as empty.
            if ((TextUtils.isEmpty(this.text) ? "" : this.text.toString()).equals(obj)) {
                removeAllViews();
                if (PatchProxy.isSupport(new Object[]{textItem}, this, changeQuickRedirect, false, "0401c5f630625064fd265f6dbe08b831", 4611686018427387904L, new Class[]{TextItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{textItem}, this, changeQuickRedirect, false, "0401c5f630625064fd265f6dbe08b831", new Class[]{TextItem.class}, Void.TYPE);
                } else if (textItem != null && !CollectionUtils.isEmpty(textItem.lines)) {
                    this.firstView = new TextView(getContext());
                    this.firstView.setText(textItem.lines.get(0));
                    this.firstView.setTextSize(textItem.style.textSize);
                    this.firstView.setLineSpacing(textItem.style.lineSpacing, 1.0f);
                    this.firstView.setTextColor(textItem.style.textColor);
                    this.firstView.setTextIsSelectable(textItem.style.textSelectable);
                    android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = textItem.style.leftMargin;
                    layoutParams.rightMargin = textItem.style.rightMargin;
                    addView(this.firstView, layoutParams);
                }
                if (textItem.lines.size() > 1) {
                    if (PatchProxy.isSupport(new Object[]{textItem}, this, changeQuickRedirect, false, "9420c051ecfa7dbbe9fda87f414a35cf", 4611686018427387904L, new Class[]{TextItem.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{textItem}, this, changeQuickRedirect, false, "9420c051ecfa7dbbe9fda87f414a35cf", new Class[]{TextItem.class}, Void.TYPE);
                    } else {
                        this.moreView = new TextView(getContext());
                        this.moreView.setText(getResources().getString(R.string.click_for_more));
                        this.moreView.setTextSize(14.0f);
                        this.moreView.setTextColor(getResources().getColor(R.color.green));
                        this.moreView.setOnClickListener(new OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "14c410876566276adc3e35c35ec24463", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "14c410876566276adc3e35c35ec24463", new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                // The listener holds this textItem, so a later click expands the
                                // chunks of the item from this render.
                                FormatTextGroup.addExtraViews(FormatTextGroup.this, textItem);
                            }
                        });
                        android.widget.LinearLayout.LayoutParams layoutParams2 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams2.leftMargin = textItem.style.leftMargin;
                        layoutParams2.rightMargin = textItem.style.rightMargin;
                        addView(this.moreView, layoutParams2);
                    }
                }
                if (textItem.callback != null) {
                    textItem.callback.onRendered();
                }
            }
        }
    }

    /**
     * Example: 3 chunks and children [chunk 0, more] end as [chunk 0, chunk 1, chunk 2]. Removal
     * comes first, so repeated calls give the same result.
     */
    public static void addExtraViews(FormatTextGroup formatTextGroup, TextItem textItem) {
        if (PatchProxy.isSupport(new Object[]{textItem}, formatTextGroup, changeQuickRedirect, false, "2e42de345b4bf738078c55aa6bc02a92", 4611686018427387904L, new Class[]{TextItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textItem}, formatTextGroup, changeQuickRedirect, false, "2e42de345b4bf738078c55aa6bc02a92", new Class[]{TextItem.class}, Void.TYPE);
        } else if (textItem != null && textItem.style != null && !CollectionUtils.isEmpty(textItem.lines)) {
            // Walks from the last child down to index 1, so the indices stay valid and chunk 0 at
            // index 0 is kept.
            for (int childCount = formatTextGroup.getChildCount() - 1; childCount > 0; childCount--) {
                formatTextGroup.removeViewAt(childCount);
            }
            int size = textItem.lines.size();
            // Starts at 1 because chunk 0 is already shown; each view copies the style used for
            // chunk 0.
            for (int i = 1; i < size; i++) {
                TextView textView = new TextView(formatTextGroup.getContext());
                textView.setText(textItem.lines.get(i));
                textView.setTextSize(textItem.style.textSize);
                textView.setLineSpacing(textItem.style.lineSpacing, 1.0f);
                textView.setTextColor(textItem.style.textColor);
                textView.setTextIsSelectable(textItem.style.textSelectable);
                android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = textItem.style.leftMargin;
                layoutParams.rightMargin = textItem.style.rightMargin;
                formatTextGroup.addView(textView, layoutParams);
            }
        }
    }
}
