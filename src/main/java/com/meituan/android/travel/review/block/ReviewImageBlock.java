/*
 * Builds a vertical panel for a review form with a photo grid and a tip line below it, fed by an
 * ImageTaskHolder. setContent stores the holder and calls refresh. refresh rebuilds the grid's
 * adapter from the holder's image items and passes taps on grid cells to each registered
 * ImageActionListener as image, delete or add events. saveImages writes the holder's image tasks
 * as JSON into shared preferences under the stash key, and restoreImages reads them back into the
 * holder and refreshes. setStashKey must be called before either, so both use the same entry.
 */
package com.meituan.android.travel.review.block;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.R;
import com.meituan.android.travel.review.upload.ImageTask;
import com.meituan.android.travel.review.upload.ImageTaskHolder;
import com.sankuai.android.spawn.utils.CollectionUtils;
import com.sankuai.meituan.review.common.DisplayUtils;
import com.sankuai.meituan.review.utils.PreferenceUtils;
import com.sankuai.meituan.review.widget.ReviewGridLayout;

import java.util.List;
import java.util.Random;

@SuppressLint("CommitPrefEdits")
public class ReviewImageBlock extends LinearLayout {
    private ReviewGridLayout grid;
    private int offsetX, offsetY, gap, margin, tipTextSize, padding, spacing, columnCount, thumbOffset;
    public ImageAdapter adapter;
    public ImageTaskHolder content;
    /**
     * Listeners told about every handled tap, in list order; entries that are null are skipped.
     */
    public List<ImageActionListener> images;
    private String stashKey;
    private TextView tipView;

    public ReviewImageBlock(Context context) {
        super(context);
        // These values must be set before initView, because it reads columnCount, padding and
        // tipTextSize; the XML-inflation constructor below repeats the same values.
        this.offsetX = 0;
        this.offsetY = 0;
        this.gap = 5;
        this.margin = 5;
        this.tipTextSize = 12;
        this.padding = 5;
        this.spacing = 5;
        this.columnCount = 3;
        this.thumbOffset = 30;
        initView();
    }

    public ReviewImageBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.offsetX = 0;
        this.offsetY = 0;
        this.gap = 5;
        this.margin = 5;
        this.tipTextSize = 12;
        this.padding = 5;
        this.spacing = 5;
        this.columnCount = 3;
        this.thumbOffset = 30;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        setPadding(0, DisplayUtils.dp2px(getContext(), 5), 0, DisplayUtils.dp2px(getContext(), 5));
        this.grid = new ReviewGridLayout(getContext());
        this.grid.setOrientation(VERTICAL);
        this.grid.setColumnCount(this.columnCount);
        addView(this.grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.tipView = new TextView(getContext());
        this.tipView.setGravity(Gravity.CENTER);
        this.tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) this.tipTextSize);
        this.tipView.setTextColor(getResources().getColor(R.color.orange));
        int space = DisplayUtils.dp2px(getContext(), this.padding);
        this.tipView.setPadding(space, space, space, space);
        // Picks one of the first five strings of the tip array at random, so the array needs at
        // least five entries; setTip can replace the text later.
        this.tipView.setText(getResources().getStringArray(R.array.review_pic_tip)[new Random().nextInt(5)]);
        addView(this.tipView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setContent(ImageTaskHolder upload) {
        this.content = upload;
        refresh();
    }

    public ImageTaskHolder getContent() {
        return this.content;
    }

    public final void restoreImages() {
        List<ImageTask> list = null;
        SharedPreferences sp = PreferenceUtils.getPreferences(getContext(), 0);
        if (sp != null) {
            try {
                // Parses the stored JSON as a list of ImageTask; malformed text is caught below
                // and leaves the holder untouched.
                list = (List) new Gson().fromJson(sp.getString(getStashKey(), ""), new TypeToken<List<ImageTask>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                list = null;
            }
            // The holder's tasks are replaced, and the grid rebuilt, only when a list was parsed
            // and a holder has been set.
            if (list != null && this.content != null) {
                this.content.setImageTasks(list);
                refresh();
            }
        }
    }

    public final void saveImages() {
        SharedPreferences sp = PreferenceUtils.getPreferences(getContext(), 0);
        if (sp != null) {
            // Relies on setContent having supplied a holder, since content is dereferenced here
            // without a check.
            PreferenceUtils.apply(sp.edit().putString(getStashKey(), new Gson().toJson(this.content.getImageTasks())));
        }
    }

    public void setStashKey(String stashKey) {
        // With the suffix, setStashKey("draft") makes saveImages and restoreImages use the entry
        // "draft_image".
        this.stashKey = stashKey + "_image";
    }

    public String getStashKey() {
        return this.stashKey;
    }

    public void setTip(String tip) {
        this.tipView.setText(tip);
    }

    public String getTip() {
        return this.tipView.getText().toString();
    }

    public final void refresh() {
        // Deferred with post so getWidth is read on a later pass of the UI thread, when the view
        // is more likely to have been laid out; read directly from setContent before layout, the
        // width could still be zero.
        post(new Runnable() {
            @Override
            public final void run() {
                // Each thumbnail gets one column's share of the width minus the thumbOffset
                // margin; with a 1080 px block, 3 columns and 30 dp converting to 90 px, that is
                // 360 - 90 = 270 px.
                int imageWidth = (ReviewImageBlock.this.getWidth() / ReviewImageBlock.this.columnCount) - DisplayUtils.dp2px(ReviewImageBlock.this.getContext(), ReviewImageBlock.this.thumbOffset);
                OnClickListener onClickListener = new OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Only views tagged with an Integer are handled, and that tag is read as
                        // the cell index.
                        if (v.getTag() instanceof Integer) {
                            int index = ((Integer) v.getTag()).intValue();
                            // The delete button is checked first, so its tap never reaches the add
                            // or image branches even though it carries an index too.
                            if (v.getId() == R.id.btn_delete) {
                                if (!CollectionUtils.isEmpty(ReviewImageBlock.this.images)) {
                                    for (ImageActionListener listener : ReviewImageBlock.this.images) {
                                        if (listener != null) {
                                            listener.onDeleteClick(index);
                                        }
                                    }
                                }
                            } else if (ReviewImageBlock.this.content.getImageTasks().size() <= index) {
                                // a position past the last image is the add cell
                                if (!CollectionUtils.isEmpty(ReviewImageBlock.this.images)) {
                                    for (ImageActionListener listener2 : ReviewImageBlock.this.images) {
                                        if (listener2 != null) {
                                            listener2.onAddClick();
                                        }
                                    }
                                }
                            } else if (!CollectionUtils.isEmpty(ReviewImageBlock.this.images)) {
                                for (ImageActionListener listener3 : ReviewImageBlock.this.images) {
                                    if (listener3 != null) {
                                        listener3.onImageClick(index);
                                    }
                                }
                            }
                        }
                    }
                };
                // A fresh adapter is built on each refresh from the holder's current image items,
                // and the same listener is given to both the adapter and the grid.
                ReviewImageBlock.this.adapter = new ImageAdapter(ReviewImageBlock.this.getContext(), ReviewImageBlock.this.content.getImageItems(), onClickListener, imageWidth);
                ReviewImageBlock.this.grid.setClickable(true);
                ReviewImageBlock.this.grid.setOnItemClickListener(onClickListener);
                ReviewImageBlock.this.grid.setAdapter(ReviewImageBlock.this.adapter);
            }
        });
    }

    /**
     * Receives grid taps: onImageClick and onDeleteClick get the tapped index, and onAddClick
     * fires for any index at or beyond the image task count.
     */
    public interface ImageActionListener {
        void onImageClick(int index);

        void onDeleteClick(int index);

        void onAddClick();
    }
}
