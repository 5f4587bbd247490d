/*
 * Shows one title row for a unit header or footer: an optional network icon, a title, an optional
 * secondary title and an optional arrow, laid out horizontally at a fixed height. The constructor
 * inflates the row's layout into itself and looks up the four children; setData then fills them
 * from an IntroHeaderFooter and decides which are visible. A single click handler on the whole row
 * forwards taps to an OnUnitTitleClickListener together with the data from the latest setData
 * call. The remaining setters adjust icon size and title appearance on the already inflated
 * children.
 */
package com.meituan.android.travel.travelscenicintro.widgets;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnitTitleView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These four are found by id in the inflated layout, which must hold views with the ids icon,
     * title, title_more and arrow of these types; a view of another type throws at the cast in the
     * constructor.
     */
    private NetImageView iconView;
    private DescTextView titleView;
    private DescTextView moreTitleView;
    private ImageView arrowView;

    /**
     * Both are read when the row is tapped, not when the click handler is installed, so either can
     * be set or replaced at any time.
     */
    private OnUnitTitleClickListener clickListener;
    private IntroHeaderFooter unitData;

    public UnitTitleView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3121eb6d813fc2c558ec2811451f9166", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3121eb6d813fc2c558ec2811451f9166", new Class[]{Context.class}, Void.TYPE);
        } else {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ffdaef25b4b2775cccb4e0bd098d78dc", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ffdaef25b4b2775cccb4e0bd098d78dc", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            setOrientation(LinearLayout.HORIZONTAL);
            setGravity(Gravity.CENTER);
            int dp10 = getResources().getDimensionPixelSize(R.dimen.trip_travel__scenic_intro_unit_margin);
            // Only horizontal padding is set; vertical placement comes from the centred gravity
            // inside the fixed height below.
            setPadding(dp10, 0, dp10, 0);
            int titleHeight = getResources().getDimensionPixelSize(R.dimen.trip_travel__scenic_intro_item_height);
            // The fixed height is kept as this view's own layout params, so a parent that adds the
            // row without params, as UnitView.setData does, still uses this height.
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight));
            // Attaches the layout's children directly to this view, which is why the lookups below
            // search this view itself.
            inflate(context, R.layout.trip_travel__scenic_intro_unit_title_view, this);
            iconView = (NetImageView) findViewById(R.id.icon);
            titleView = (DescTextView) findViewById(R.id.title);
            moreTitleView = (DescTextView) findViewById(R.id.title_more);
            arrowView = (ImageView) findViewById(R.id.arrow);
            // The whole row is the tap target, whether or not the arrow is shown.
            setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cf3d727ffbdfb6a51393d0a065fdb0c8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cf3d727ffbdfb6a51393d0a065fdb0c8", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (clickListener != null) {
                        clickListener.onClick(v, unitData);
                    }
                }
            });
        }
    }

    public void setData(IntroHeaderFooter data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "8c98f0607cfc6da76d8528565457b83f", 4611686018427387904L, new Class[]{IntroHeaderFooter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "8c98f0607cfc6da76d8528565457b83f", new Class[]{IntroHeaderFooter.class}, Void.TYPE);
            return;
        }
        this.unitData = data;
        // Null data hides the whole row and leaves the children as they were; non-null data makes
        // the row visible again.
        if (unitData != null) {
            String iconUrl = unitData.getIconUrl();
            // The icon shows only for a non-empty URL; null and an empty string both set it to
            // GONE, so it takes no space.
            if (!TextUtils.isEmpty(iconUrl)) {
                iconView.setImageUrl(iconUrl);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
            DescData titleData = unitData.getTitle();
            // The title is passed on even when null; only the secondary title is hidden when
            // absent.
            titleView.setData(titleData);
            DescData moreTitleData = unitData.getMoreTitle();
            if (moreTitleData != null) {
                moreTitleView.setData(moreTitleData);
                moreTitleView.setVisibility(View.VISIBLE);
            } else {
                moreTitleView.setVisibility(View.GONE);
            }
            String linkUrl = unitData.getUri();
            // The arrow depends only on a non-empty uri; taps still reach the listener either way.
            arrowView.setVisibility(!TextUtils.isEmpty(linkUrl) ? View.VISIBLE : View.GONE);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setOnUnitTitleClickListener(OnUnitTitleClickListener l) {
        clickListener = l;
    }

    public void setIconWidth(int width) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, "030dcb681411c5a41d5a78cf4445ce27", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, "030dcb681411c5a41d5a78cf4445ce27", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Changes the icon's layout params in place without requesting a layout, so the new
            // size applies on the next layout pass.
            iconView.getLayoutParams().width = width;
        }
    }

    public void setIconHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "04a198d107d27424db9e60f4ab9c0fa9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "04a198d107d27424db9e60f4ab9c0fa9", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            iconView.getLayoutParams().height = height;
        }
    }


    public void setTitleColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "13cdd48a5c09873db12b03ac298a119b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "13cdd48a5c09873db12b03ac298a119b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            titleView.setTextColor(color);
        }
    }

    public void setTitleSize(int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, "fceda40748d4c9bf2a45a57f99815316", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, "fceda40748d4c9bf2a45a57f99815316", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            titleView.setTextSize(size);
        }
    }

    public void setTitleStyle(int style) {
        if (PatchProxy.isSupport(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "44b2e2c7a9be794de28a0e6c79ecec2b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "44b2e2c7a9be794de28a0e6c79ecec2b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            titleView.setTextStyle(style);
        }
    }
    /**
     * Receives the tapped view and the IntroHeaderFooter from the latest setData call, which is
     * the unit's header or footer data when the row was created by NormalUnitView.
     */
    public interface OnUnitTitleClickListener {
        void onClick(View v, IntroHeaderFooter data);
    }
}
