/*
 * Grid cell view for the image picker, which the adapter reuses through bind. bind sets the shown
 * image and the check state. The stored position, id and uri are what the click and check
 * callbacks report back, so a cell reports the values it was last bound with.
 */
package com.meituan.android.travel.review.pick;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.review.common.DisplayUtils;
import com.sankuai.meituan.review.image.common.ImageLoadUtils;
import com.sankuai.meituan.review.image.common.ImageLoader;

/**
 * One cell of the picker grid: an image with a check box, or (at position 0) the camera entry.
 * Taps on the cell and changes of the box are reported with the cell's position, id and uri.
 */
public class ImageGridItem extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int position;
    public long imageId;
    public Uri uri;
    public ImageLoader loader;
    public ImageView imageView;
    public ImageView cameraView;
    public CheckBox checkBox;
    private ImageGridItemListener listener;
    /**
     * True only while bind sets the box, so that programmatic change is not reported as the user's
     * choice.
     */
    private boolean binding;

    public ImageGridItem(Context context) {
        super(context);
        // 80 dp tall; at density 3.0 that is 240 px, the same size the image is loaded at in bind.
        int size = DisplayUtils.dp2px(context, 80);
        setLayoutParams(new android.widget.AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, size));
        this.imageView = new ImageView(context);
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(this.imageView, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        this.cameraView = new ImageView(context);
        this.cameraView.setScaleType(ImageView.ScaleType.CENTER);
        this.cameraView.setImageResource(R.drawable.review_bg_green_camera);
        // Hidden by default; bind also hides it and shows the image view.
        this.cameraView.setVisibility(GONE);
        addView(this.cameraView, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        this.checkBox = new CheckBox(context);
        // The cell listens to its own box and forwards changes from onCheckedChanged.
        this.checkBox.setOnCheckedChangeListener(this);
        addView(this.checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setOnClickListener(this);
    }

    public void setListener(ImageGridItemListener listener) {
        this.listener = listener;
    }

    /** Shows the image at uri, checked or not; a null uri shows the placeholder. */
    public void bind(ImageLoader loader, int position, long imageId, Uri uri, boolean checked) {
        this.loader = loader;
        this.position = position;
        this.imageId = imageId;
        this.uri = uri;
        ImageLoadUtils.loadImage(getContext(), loader, uri == null ? "" : uri.toString(), R.drawable.review_deallist_default_image, this.imageView, DisplayUtils.dp2px(getContext(), 80), true);
        // Without this flag, setChecked would call onCheckedChanged, and the listener would see a
        // change the user never made.
        this.binding = true;
        this.checkBox.setChecked(checked);
        this.binding = false;
        this.imageView.setVisibility(VISIBLE);
        this.cameraView.setVisibility(GONE);
        // A null uri hides the box, so such a cell can be tapped but not checked.
        this.checkBox.setVisibility(uri == null ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            // Passes the cell itself as the view, together with the values of the last bind.
            this.listener.onClick(this, this.position, this.imageId, this.uri);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Changes made by bind are dropped, and so are all changes made before setListener is
        // called.
        if (!this.binding && this.listener != null) {
            this.listener.onCheckedChanged(compoundButton, this.position, this.imageId, this.uri, checked);
        }
    }

    public interface ImageGridItemListener {
        void onClick(View view, int position, long imageId, Uri uri);

        void onCheckedChanged(CompoundButton compoundButton, int position, long imageId, Uri uri, boolean checked);
    }
}
