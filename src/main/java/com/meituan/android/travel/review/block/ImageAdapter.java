/*
 * Feeds a grid of a review's picked images: one cell per ImageTask, plus a trailing add cell until
 * the limit is reached. A single click listener serves both the cells and their delete buttons. It
 * tells them apart by the delete button's id and finds the row from the Integer tag.
 */
package com.meituan.android.travel.review.block;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.review.upload.ImageTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.review.common.DisplayUtils;
import com.sankuai.meituan.review.image.common.ImageLoadUtils;
import com.sankuai.meituan.review.image.common.ImageLoader;

import java.util.List;

/**
 * The thumbnails of a review's images, each with a delete button, followed by an add cell while
 * fewer than nine images are picked. Every cell and delete button carries its position as tag.
 */
public class ImageAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cap on images; once nine are picked the add cell disappears.
     */
    private static final int MAX_COUNT = 9;
    private final Context context;
    private final List<ImageTask> items;
    private final View.OnClickListener clickListener;
    private final int imageWidth;
    private final ImageLoader loader;

    public ImageAdapter(Context context, List<ImageTask> items, View.OnClickListener clickListener, int imageWidth) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.imageWidth = imageWidth;
        // Clamped to at least 1 so the loader never gets a zero or negative width.
        this.loader = new ImageLoader(context, Math.max(imageWidth, 1));
    }

    private int imageCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getCount() {
        // Three images give four cells: positions 0 to 2 are images and 3 is the add cell. Nine
        // images give nine cells and no add cell.
        return imageCount() < MAX_COUNT ? imageCount() + 1 : imageCount();
    }

    @Override
    public Object getItem(int position) {
        // Null for the add cell's position.
        return position < imageCount() ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell = new FrameLayout(this.context);
        // A negative width is clamped to 0 for the layout params.
        int size = Math.max(this.imageWidth, 0);
        cell.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        ImageView image = new ImageView(this.context);
        cell.addView(image, new FrameLayout.LayoutParams(size, size));
        // The tag is the position, so the shared listener can map a click back to items. The add
        // cell's tag equals imageCount().
        cell.setTag(Integer.valueOf(position));
        cell.setOnClickListener(this.clickListener);
        if (position < imageCount()) {
            ImageTask task = this.items.get(position);
            // A task without a uri loads an empty string, leaving the placeholder drawable.
            ImageLoadUtils.loadImage(this.context, this.loader, task.getUri() == null ? "" : task.getUri().toString(), R.drawable.review_deallist_default_image, image, size, true);
            ImageView delete = new ImageView(this.context);
            // This id lets the listener tell a delete tap from a tap on the cell, since both carry
            // the same position tag.
            delete.setId(R.id.btn_delete);
            delete.setImageResource(android.R.drawable.ic_delete);
            delete.setTag(Integer.valueOf(position));
            delete.setOnClickListener(this.clickListener);
            int edge = DisplayUtils.dp2px(this.context, 20);
            cell.addView(delete, new FrameLayout.LayoutParams(edge, edge, Gravity.TOP | Gravity.RIGHT));
        } else {
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(android.R.drawable.ic_input_add);
        }
        return cell;
    }
}
