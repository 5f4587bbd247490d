/*
 * Shows one intro header or footer as a horizontal row: an icon, a title, an optional secondary
 * title and a right arrow. Taps on the row are forwarded to a listener together with the data last
 * bound. The constructor inflates the layout and caches the child views. setData fills those views
 * and decides what is visible, and the size and style setters change the cached icon and title
 * views afterwards. The click handler reads the listener and unitData at tap time, so both can be
 * set in any order before a tap.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.travelscenicintro.data.DescData;
import com.meituan.android.travel.travelscenicintro.data.IntroHeaderFooter;
import com.meituan.android.travel.travelscenicintro.widgets.DescTextView;
import com.meituan.android.travel.travelscenicintro.widgets.NetImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnitTitleNewView extends LinearLayout {
    // Set by the Robust hotfix framework when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Child views looked up once after inflation. The setters below need the constructor to have
     * run its full path, so that these fields are non-null.
     */
    private NetImageView iconView;
    /**
     * Read at tap time, so a replacement takes effect on the next tap. If it is null, taps do
     * nothing.
     */
    private OnUnitTitleClickListener clickListener;
    /**
     * Whatever setData last received, including null. It is passed unchanged to the listener.
     */
    private IntroHeaderFooter unitData;
    private ImageView arrowView;
    private DescTextView titleMoreView;
    private DescTextView titleView;

    public UnitTitleNewView(Context context) {
        super(context);
        // Two separate PatchProxy checks guard the constructor. If either finds a redirect, the
        // constructor returns before the layout is built, and the child view fields stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8c3723afcd3f1b8f0fce6d478392ea0b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8c3723afcd3f1b8f0fce6d478392ea0b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2d1bf4f879694e14ae6e75cb98f87ef8", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2d1bf4f879694e14ae6e75cb98f87ef8", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The same margin dimension pads the left and right sides, with no vertical padding. For
        // example, a 30px margin gives padding (30, 0, 30, 0).
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.trip_travel__scenic_intro_unit_margin);
        setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        // The row spans the full width at the fixed item height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.trip_travel__scenic_intro_item_height)));
        // Inflates into this LinearLayout itself, so the ids looked up next belong to children of
        // this row.
        inflate(context, R.layout.trip_travel__scenic_intro_unit_title_new_view, this);
        this.iconView = (NetImageView) findViewById(R.id.icon);
        this.titleView = (DescTextView) findViewById(R.id.title);
        this.titleMoreView = (DescTextView) findViewById(R.id.title_more);
        this.arrowView = (ImageView) findViewById(R.id.arrow);
        // The arrow image is set once here; setData only toggles its visibility.
        this.arrowView.setImageResource(R.drawable.trip_travel__ic_arrow_right_blue);
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a76b2e6815e6b7708263d02adfa45d6b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a76b2e6815e6b7708263d02adfa45d6b", new Class[]{View.class}, Void.TYPE);
                } else if (UnitTitleNewView.this.clickListener != null) {
                    UnitTitleNewView.this.clickListener.onClick(view, UnitTitleNewView.this.unitData);
                }
            }
        });
    }

    /**
     * Binds the data and derives every child's visibility from it. Each branch sets visibility
     * both ways, so calling this again fully rebinds the row.
     */
    public void setData(IntroHeaderFooter introHeaderFooter) {
        // It becomes VISIBLE only when the uri is non-empty.
        int hidden = 8;
        if (PatchProxy.isSupport(new Object[]{introHeaderFooter}, this, changeQuickRedirect, false, "828476dd8984c27569bd42fab01c5289", 4611686018427387904L, new Class[]{IntroHeaderFooter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{introHeaderFooter}, this, changeQuickRedirect, false, "828476dd8984c27569bd42fab01c5289", new Class[]{IntroHeaderFooter.class}, Void.TYPE);
            return;
        }
        // Stored before the null check, so a null argument also clears what the click listener
        // will receive.
        this.unitData = introHeaderFooter;
        if (introHeaderFooter != null) {
            String iconUrl = introHeaderFooter.getIconUrl();
            // An empty or null icon URL hides the icon with GONE, so the title moves into its
            // place instead of leaving a gap.
            if (!TextUtils.isEmpty(iconUrl)) {
                this.iconView.setImageUrl(iconUrl);
                this.iconView.setVisibility(View.VISIBLE);
            } else {
                this.iconView.setVisibility(View.GONE);
            }
            // The main title is always bound; only the secondary title has a visibility branch.
            this.titleView.setData(introHeaderFooter.getTitle());
            DescData moreTitle = introHeaderFooter.getMoreTitle();
            if (moreTitle != null) {
                this.titleMoreView.setData(moreTitle);
                this.titleMoreView.setVisibility(View.VISIBLE);
            } else {
                this.titleMoreView.setVisibility(View.GONE);
            }
            // The arrow is only shown when the unit links somewhere
            String uri = introHeaderFooter.getUri();
            ImageView imageView = this.arrowView;
            if (!TextUtils.isEmpty(uri)) {
                hidden = 0;
            }
            // hidden stays View.GONE (8) unless the uri check reset it to View.VISIBLE (0). GONE
            // also gives up the arrow's space in the row.
            imageView.setVisibility(hidden);
            // Makes the row visible again, undoing a GONE left by an earlier null bind.
            setVisibility(View.VISIBLE);
            return;
        }
        // Null data hides the whole row but leaves the child views as they were last bound.
        setVisibility(View.GONE);
    }

    public void setOnUnitTitleClickListener(OnUnitTitleClickListener onUnitTitleClickListener) {
        this.clickListener = onUnitTitleClickListener;
    }

    public void setIconWidth(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "66b8aa6ee7556e8888a47c984b0dc3a3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "66b8aa6ee7556e8888a47c984b0dc3a3", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Writes straight into the icon's existing layout params, so the new width shows up
            // when the row is next laid out.
            this.iconView.getLayoutParams().width = i;
        }
    }

    public void setIconHeight(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4710b3439882c179515a352b0d363ea4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4710b3439882c179515a352b0d363ea4", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Works like setIconWidth but for height. getLayoutParams must be non-null, which
            // holds once the inflated icon is a child of this row.
            this.iconView.getLayoutParams().height = i;
        }
    }

    /**
     * These three title setters restyle only the main title; the secondary title keeps its own
     * appearance.
     */
    public void setTitleColor(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2c3ede972c18c2d8cf409e8d332974d5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2c3ede972c18c2d8cf409e8d332974d5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.titleView.setTextColor(i);
        }
    }

    public void setTitleSize(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0cbad5be669622a940761e51c16bd19f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0cbad5be669622a940761e51c16bd19f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.titleView.setTextSize(i);
        }
    }

    public void setTitleStyle(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9b2a528249e40650535375c40a637c92", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9b2a528249e40650535375c40a637c92", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.titleView.setTextStyle(i);
        }
    }

    /**
     * Receives the tapped row and the bound data. The data is null if setData was last called with
     * null.
     */
    public interface OnUnitTitleClickListener {
        void onClick(View view, IntroHeaderFooter introHeaderFooter);
    }
}
