package com.meituan.widget.cloudtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for CloudTagView of the shared widget library of the larger app: a cloud of tags that
 * can be selected. Tapping a tag selects it (only it, unless multi-select is on; tapping a
 * selected tag clears it when the config is cancelable) and reports the selection, each selected
 * tag with its position. A collapsible cloud shows at most maxLines lines until its arrow is
 * tapped. Icons are loaded through the OnLoadImgListener.
 */
public class CloudTagView extends FrameLayout {

    /** One tag: its id and text, its icon, and its colours when normal and when selected. */
    public static class TagItem {
        public String id;
        public String text;
        public String icon;
        public String textColor;
        public String backgroundColor;
        public String borderColor;
        public String selectedTextColor;
        public String selectedBackgroundColor;
        public String selectedBorderColor;
        public String clientTextColor;
        public String clientBorderColor;
    }

    public interface OnTagClickListener {
        void onTagClick(Map<TagItem, Integer> selected);
    }

    public interface OnLoadImgListener {
        void onLoadImg(ImageView imageView, String url, int position);
    }

    public interface OnFoldToggledListener {
        void onFoldToggled(boolean unfolded);
    }

    /** How the cloud behaves and looks; sizes are in dp. */
    public static class ConfigBuilder {
        boolean multiSelectable;
        boolean cancelable = true;
        boolean selectable = true;
        boolean selectFirst;
        boolean scrollable;
        boolean multiLine = true;
        boolean collapsible;
        boolean showMore;
        int maxLines;
        int itemLayout;
        int textSize = 12;
        int tagPadding = 8;
        int tagGravity = Gravity.CENTER;
        int horizontalSpacing = 8;
        int verticalSpacing = 8;

        public ConfigBuilder setMultiSelectable(boolean multiSelectable) {
            this.multiSelectable = multiSelectable;
            return this;
        }

        public ConfigBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ConfigBuilder setSelectable(boolean selectable) {
            this.selectable = selectable;
            return this;
        }

        public ConfigBuilder setSelectFirst(boolean selectFirst) {
            this.selectFirst = selectFirst;
            return this;
        }

        public ConfigBuilder setScrollable(boolean scrollable) {
            this.scrollable = scrollable;
            return this;
        }

        public ConfigBuilder setMultiLine(boolean multiLine) {
            this.multiLine = multiLine;
            return this;
        }

        public ConfigBuilder setCollapsible(boolean collapsible) {
            this.collapsible = collapsible;
            return this;
        }

        public ConfigBuilder setShowMore(boolean showMore) {
            this.showMore = showMore;
            return this;
        }

        public ConfigBuilder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public ConfigBuilder setItemLayout(int itemLayout) {
            this.itemLayout = itemLayout;
            return this;
        }

        public ConfigBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public ConfigBuilder setTagPadding(int tagPadding) {
            this.tagPadding = tagPadding;
            return this;
        }

        public ConfigBuilder setTagGravity(int tagGravity) {
            this.tagGravity = tagGravity;
            return this;
        }

        public ConfigBuilder setHorizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            return this;
        }

        public ConfigBuilder setVerticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }
    }

    private final Map<TagItem, Integer> selectInfo = new LinkedHashMap<>();
    private final List<TagItem> tags = new ArrayList<>();
    private final List<TextView> tagViews = new ArrayList<>();
    private ConfigBuilder config = new ConfigBuilder();
    private OnTagClickListener onTagClickListener;
    private OnLoadImgListener onLoadImgListener;
    private OnFoldToggledListener onFoldToggledListener;
    private int cornerRadius;
    private boolean imageIconForceGone;
    private boolean unfolded;
    private String upIcon;
    private String downIcon;

    public CloudTagView(Context context) {
        this(context, null);
    }

    public CloudTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConfigBuilder(ConfigBuilder config) {
        this.config = config;
        render();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setImageIconForceGone(boolean imageIconForceGone) {
        this.imageIconForceGone = imageIconForceGone;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnLoadImgListener(OnLoadImgListener onLoadImgListener) {
        this.onLoadImgListener = onLoadImgListener;
    }

    public void setDoMgeListener(OnFoldToggledListener onFoldToggledListener) {
        this.onFoldToggledListener = onFoldToggledListener;
    }

    public void setFoldIcons(String upIcon, String downIcon) {
        this.upIcon = upIcon;
        this.downIcon = downIcon;
        render();
    }

    /** The selected tags with their positions; the live map, which callers may change. */
    public Map<TagItem, Integer> getSelectInfo() {
        return selectInfo;
    }

    /** Shows the tags; resetSelection clears the selection (then selects the first when configured). */
    public void setTagItems(List<TagItem> items, boolean resetSelection) {
        tags.clear();
        if (items != null) {
            tags.addAll(items);
        }
        if (resetSelection) {
            selectInfo.clear();
            if (config.selectFirst && !tags.isEmpty()) {
                selectInfo.put(tags.get(0), 0);
            }
        }
        render();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void render() {
        removeAllViews();
        tagViews.clear();
        ViewGroup container;
        if (config.scrollable && !config.multiLine) {
            HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            scrollView.addView(row);
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            container = row;
        } else {
            FlowLayout flow = new FlowLayout(getContext());
            flow.setHorizontalSpacing(dp(config.horizontalSpacing));
            flow.setVerticalSpacing(dp(config.verticalSpacing));
            flow.setMaxLines(!config.multiLine ? 1 : (config.collapsible && !unfolded ? config.maxLines : 0));
            addView(flow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            container = flow;
        }
        for (int i = 0; i < tags.size(); i++) {
            TextView tagView = createTagView(tags.get(i), i, container);
            tagViews.add(tagView);
        }
        if (config.collapsible && (config.showMore || !TextUtils.isEmpty(upIcon))) {
            ImageView arrow = new ImageView(getContext());
            arrow.setOnClickListener(v -> {
                unfolded = !unfolded;
                if (onFoldToggledListener != null) {
                    onFoldToggledListener.onFoldToggled(unfolded);
                }
                render();
            });
            addView(arrow, new LayoutParams(dp(24), dp(24), Gravity.END | Gravity.TOP));
            if (onLoadImgListener != null) {
                onLoadImgListener.onLoadImg(arrow, unfolded ? upIcon : downIcon, -1);
            }
        }
        updateStates();
    }

    private TextView createTagView(TagItem tag, int position, ViewGroup container) {
        View itemView = config.itemLayout != 0
                ? LayoutInflater.from(getContext()).inflate(config.itemLayout, container, false) : null;
        TextView textView = itemView instanceof TextView ? (TextView) itemView : new TextView(getContext());
        if (itemView == null || itemView != textView) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.textSize);
            textView.setPadding(dp(config.tagPadding), dp(4), dp(config.tagPadding), dp(4));
            textView.setGravity(config.tagGravity);
        }
        textView.setText(tag.text);
        View shown = textView;
        if (!imageIconForceGone && !TextUtils.isEmpty(tag.icon) && onLoadImgListener != null) {
            LinearLayout withIcon = new LinearLayout(getContext());
            withIcon.setGravity(Gravity.CENTER_VERTICAL);
            ImageView icon = new ImageView(getContext());
            withIcon.addView(icon, new LinearLayout.LayoutParams(dp(14), dp(14)));
            withIcon.addView(textView);
            onLoadImgListener.onLoadImg(icon, tag.icon, position);
            shown = withIcon;
        }
        shown.setOnClickListener(v -> onTagTapped(tag, position));
        container.addView(shown);
        return textView;
    }

    private void onTagTapped(TagItem tag, int position) {
        if (!config.selectable) {
            return;
        }
        if (selectInfo.containsKey(tag)) {
            if (!config.cancelable) {
                return;
            }
            selectInfo.remove(tag);
        } else {
            if (!config.multiSelectable) {
                selectInfo.clear();
            }
            selectInfo.put(tag, position);
        }
        updateStates();
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(selectInfo);
        }
    }

    private static int color(String value, int fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private void updateStates() {
        for (int i = 0; i < tagViews.size() && i < tags.size(); i++) {
            TagItem tag = tags.get(i);
            boolean selected = selectInfo.containsKey(tag);
            TextView view = tagViews.get(i);
            view.setSelected(selected);
            view.setTextColor(selected ? color(tag.selectedTextColor, color(tag.clientTextColor, 0xFF168AE6))
                    : color(tag.textColor, Color.DKGRAY));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(cornerRadius));
            background.setColor(selected ? color(tag.selectedBackgroundColor, Color.WHITE) : color(tag.backgroundColor, Color.WHITE));
            background.setStroke(1, selected ? color(tag.selectedBorderColor, color(tag.clientBorderColor, 0xFF168AE6))
                    : color(tag.borderColor, Color.LTGRAY));
            view.setBackground(background);
        }
    }
}
