/*
 * Shows an icon, a title and a subtitle on a white background by inflating a layout into this
 * RelativeLayout. All three constructors end up in the three-argument one, which stores the
 * context and calls initViews to inflate the layout and look up the three child views. The public
 * setters then pass text, visibility, line limits, ellipsizing and the icon address straight to
 * those children, so they should only be called once construction has finished. Each method and
 * constructor first asks PatchProxy whether the call is redirected and, if so, returns without
 * running its own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 简介view
 */
public class SynopsisView extends RelativeLayout {

    /**
     * Shared PatchProxy redirect consulted by each method below; when PatchProxy.isSupport returns
     * true for a call, the call goes to PatchProxy.accessDispatch and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context saved in the constructor, used both for inflating the layout and for loading the
     * icon image.
     */
    public Context context;
    /**
     * Child views found in initViews; they stay null until it has run, so the setters below only
     * work on a fully built view.
     */
    public ImageView iconView;
    public TextView titleView;
    public TextView subTitleView;

    public SynopsisView(final Context context) {
        this(context, null);
        // Because this(...) must be the first statement, the chained constructors have already
        // inflated the layout before this redirect check runs.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "85273e4cb00ed50dfc7b5b0771443b38", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "85273e4cb00ed50dfc7b5b0771443b38", new Class[]{Context.class}, void.class);
            return;
        }
    }

    public SynopsisView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "845633eca3e3567d0626d1fd2462b894", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "845633eca3e3567d0626d1fd2462b894", new Class[]{Context.class, AttributeSet.class}, void.class);
            return;
        }
    }

    public SynopsisView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "b25976da77a23a1462b3cd69c4c2c8df", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "b25976da77a23a1462b3cd69c4c2c8df", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
            return;
        }
        // White is set on this layout itself, so it shows behind all inflated children.
        this.setBackgroundColor(Color.WHITE);
        // Order matters here: the context field must be set before initViews, because inflate
        // reads this.context.
        this.context = context;
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4010ec323dcf838dee62fe1c4fec6b7", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4010ec323dcf838dee62fe1c4fec6b7", new Class[0], void.class);
            return;
        }
        // Inflates straight into this view as root, so the icon, title and subtitle become its
        // children and can be found by id right after.
        inflate(this.context, R.layout.trip_travel__synopsis_view, this);
        iconView = (ImageView) findViewById(R.id.image_icon);
        titleView = (TextView) findViewById(R.id.tv_synopsis_title);
        subTitleView = (TextView) findViewById(R.id.tv_synopsis_subtitle);
    }

    /**
     * Changes the visibility of the whole view, unlike setTitleVisible and setSubTitleVisible,
     * which each touch a single line; takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setVisible(int visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, "a1f9e2548863dff17a5b9629ad252116", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{visible}, this, changeQuickRedirect, false, "a1f9e2548863dff17a5b9629ad252116", new Class[]{int.class}, void.class);
            return;
        }
        setVisibility(visible);
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "966a686b1c62ec992c2539cedfa94dad", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "966a686b1c62ec992c2539cedfa94dad", new Class[]{String.class}, void.class);
            return;
        }
        titleView.setText(title);
    }

    public void setSubTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "01caec0a069dcf653400e485e436c494", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "01caec0a069dcf653400e485e436c494", new Class[]{String.class}, void.class);
            return;
        }
        subTitleView.setText(title);
    }

    public void setTitleVisible(final int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, false, "9d62f5e7635baaf91ee6b7ede9c4df47", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, false, "9d62f5e7635baaf91ee6b7ede9c4df47", new Class[]{int.class}, void.class);
            return;
        }
        // Only the title TextView changes; the icon and the subtitle keep their own visibility.
        this.titleView.setVisibility(visibility);
    }

    public void setSubTitleVisible(final int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, false, "ae1883de525d5a943e321cf677de15ef", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, false, "ae1883de525d5a943e321cf677de15ef", new Class[]{int.class}, void.class);
            return;
        }
        this.subTitleView.setVisibility(visibility);
    }

    /**
     * Max lines and ellipsize work together: for example, setTitleMaxLine(1) with
     * setTitleEllipsize(TruncateAt.END) cuts a long title to one line ending in an ellipsis.
     */
    public void setTitleMaxLine(int lines) {
        if (PatchProxy.isSupport(new Object[]{lines}, this, changeQuickRedirect, false, "fe446d0f1a5e4ae7d296de3d53ba07cc", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{lines}, this, changeQuickRedirect, false, "fe446d0f1a5e4ae7d296de3d53ba07cc", new Class[]{int.class}, void.class);
            return;
        }
        titleView.setMaxLines(lines);
    }

    /**
     * Same pair of settings for the subtitle, applied to subTitleView only.
     */
    public void setSubTitleMaxLine(int lines) {
        if (PatchProxy.isSupport(new Object[]{lines}, this, changeQuickRedirect, false, "e022a2f02a87a9d90de67a64ed297126", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{lines}, this, changeQuickRedirect, false, "e022a2f02a87a9d90de67a64ed297126", new Class[]{int.class}, void.class);
            return;
        }
        subTitleView.setMaxLines(lines);
    }

    public void setTitleEllipsize(TextUtils.TruncateAt where) {
        if (PatchProxy.isSupport(new Object[]{where}, this, changeQuickRedirect, false, "f6ea8bd41f5b74569f70070546fd5bca", 4611686018427387904L, new Class[]{TextUtils.TruncateAt.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{where}, this, changeQuickRedirect, false, "f6ea8bd41f5b74569f70070546fd5bca", new Class[]{TextUtils.TruncateAt.class}, void.class);
            return;
        }
        titleView.setEllipsize(where);
    }

    public void setSubTitleEllipsize(TextUtils.TruncateAt where) {
        if (PatchProxy.isSupport(new Object[]{where}, this, changeQuickRedirect, false, "6165a4f91d36f5369cb567a6f941b03c", 4611686018427387904L, new Class[]{TextUtils.TruncateAt.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{where}, this, changeQuickRedirect, false, "6165a4f91d36f5369cb567a6f941b03c", new Class[]{TextUtils.TruncateAt.class}, void.class);
            return;
        }
        subTitleView.setEllipsize(where);
    }

    /**
     * Hands the image address, the stored context and iconView to CollectionUtils2.loadImage,
     * which fills the icon; this view does no loading of its own.
     */
    public void setIconUri(String uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "52679ac224eee3daf487093034a27224", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "52679ac224eee3daf487093034a27224", new Class[]{String.class}, void.class);
            return;
        }
        CollectionUtils2.loadImage(context, uri, iconView);
    }
}
