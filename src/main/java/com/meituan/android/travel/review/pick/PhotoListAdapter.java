/*
 * Turns the list of image tasks into cells for a strip of thumbnails. getCount tells how many
 * cells there are, and getItemView builds a fresh cell for a position on each call, with nothing
 * cached between calls. All cells share one image loader and one delete listener, and that
 * listener tells cells apart only by the position stored in each button's tag.
 */
package com.meituan.android.travel.review.pick;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.review.upload.ImageTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.review.image.common.ImageLoadUtils;
import com.sankuai.meituan.review.image.common.ImageLoader;

import java.util.List;

/**
 * The strip of photos taken so far on the camera screen: square thumbnails, each with a delete
 * button whose tag is the photo's position and whose taps go to the given listener.
 */
public class PhotoListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final List<ImageTask> items;
    private final View.OnClickListener deleteListener;
    private final int size;
    private final ImageLoader loader;

    public PhotoListAdapter(Context context, List<ImageTask> items, View.OnClickListener deleteListener, int size) {
        this.context = context;
        this.items = items;
        this.deleteListener = deleteListener;
        this.size = size;
        // One loader, sized to the cell, serves every thumbnail.
        this.loader = new ImageLoader(context, size);
    }

    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public View getItemView(int position) {
        FrameLayout cell = new FrameLayout(this.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.size, this.size);
        // The gap after each cell is a tenth of its side, e.g. 12 px for a 120 px cell.
        params.rightMargin = this.size / 10;
        cell.setLayoutParams(params);
        ImageView image = new ImageView(this.context);
        ImageTask task = this.items.get(position);
        ImageLoadUtils.loadImage(this.context, this.loader, task.getUri() == null ? "" : task.getUri().toString(), R.drawable.review_deallist_default_image, image, this.size, true);
        cell.addView(image, new FrameLayout.LayoutParams(this.size, this.size));
        ImageView delete = new ImageView(this.context);
        delete.setId(R.id.btn_delete);
        delete.setImageResource(android.R.drawable.ic_delete);
        // The tag is the position at build time, so after the list changes the cells must be
        // rebuilt for the tags to match.
        delete.setTag(Integer.valueOf(position));
        delete.setOnClickListener(this.deleteListener);
        // Added after the image so it draws on top; its side is a third of the cell's, e.g. 40 px
        // on a 120 px cell.
        cell.addView(delete, new FrameLayout.LayoutParams(this.size / 3, this.size / 3, Gravity.TOP | Gravity.RIGHT));
        return cell;
    }
}
