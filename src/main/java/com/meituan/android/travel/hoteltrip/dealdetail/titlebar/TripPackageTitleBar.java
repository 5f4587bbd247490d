/*
 * Draws the title bar of a travel deal detail screen: back, share and favorite buttons, a favorite
 * progress indicator, a "more" menu item and a title whose text alpha can change. initViews
 * inflates the layout, loads the icon drawables and wires three small click listeners, whose
 * static handlers here pass each click on to a TitleIconClickListener set by the host. A favorite
 * click shows the progress indicator and hands the current favored flag, the deal id and a
 * FavorCallback to the host. That callback later restores the icon, shows a toast and, on success,
 * stores the new flag. The host also drives the title alpha, the color of the more icon and which
 * action buttons are shown.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.commonmenu.view.CommonMenuItemView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.titlebar.titlebar.FavorCallback;
import com.meituan.android.travel.utils.AlphaForegroundColorSpan;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TripPackageTitleBar extends RelativeLayout {
    /**
     * Each PatchProxy check in this class reads this static slot; when PatchProxy.isSupport
     * reports a replacement for a method, accessDispatch runs it and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleText;
    public ImageView backView;
    public ImageView shareView;
    public ImageView favorView;
    public CommonMenuItemView moreMenuItem;
    /**
     * Set by the host. A favorite click does nothing while this is null, but a share click passes
     * it on even when it is null.
     */
    public DealInfo dealInfo;
    public Drawable defaultBackground;
    public Drawable whiteBackground;
    /**
     * One Drawable instance becomes the background of both shareView and favorView.
     */
    public Drawable iconBackground;
    private LayerDrawable moreDrawable;
    public LayerDrawable shareDrawable;
    public LayerDrawable favoriteDrawable;
    public LayerDrawable backDrawable;
    /**
     * Null until setTitleIconClickListener is called; back, share and favorite clicks are ignored
     * until then.
     */
    private TitleIconClickListener listener;
    /**
     * Holds the state from before a pending toggle: onFavorClicked sends it to the host, and
     * onFavorError reads it to choose its message.
     */
    private boolean favored;
    private View favoriteView;
    private String moreDealDesc;
    private AlphaForegroundColorSpan titleColorSpan;
    /**
     * Built in initViews but not put on titleText there; the title shows its text only after
     * setTitleForegroundAlpha runs.
     */
    private SpannableString titleSpannable;
    /**
     * Assigned in each constructor and sent with every favorite request, so the host reports back
     * through it.
     */
    private FavorCallback favorCallback;

    public TripPackageTitleBar(Context context) {
        super(context);
        // If a replacement handles construction, the method returns here and neither favorCallback
        // nor the views are set up.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b5b4ef197f8115b79266bad850694e03", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b5b4ef197f8115b79266bad850694e03", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Both methods first call resetFavorState, which hides the progress indicator that
        // onFavorClicked showed, so the icon comes back whether the request succeeded or failed.
        this.favorCallback = new FavorCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.hoteltrip.dealdetail.titlebar.titlebar.FavorCallback
            public final void onFavorResult(boolean z) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c887203c3dd28c5b91d7047b2e2a167", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c887203c3dd28c5b91d7047b2e2a167", new Class[]{Boolean.TYPE}, Void.TYPE);
                    return;
                }
                TripPackageTitleBar.resetFavorState(TripPackageTitleBar.this, 1);
                String string = TripPackageTitleBar.this.getResources().getString(R.string.collect_success);
                String string2 = TripPackageTitleBar.this.getResources().getString(R.string.cancel_collect);
                // z is the new state: true shows collect_success, false shows cancel_collect.
                TravelCompatUtils.showViewToast(TripPackageTitleBar.this, !z ? string2 : string, true);
                // The flag and the selected state of the icon change only after success; on error
                // they keep their old values.
                TripPackageTitleBar.applyFavored(TripPackageTitleBar.this, z);
            }

            @Override // com.meituan.android.travel.hoteltrip.dealdetail.titlebar.titlebar.FavorCallback
            public final void onFavorError(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "113badd782a52db78423defc9be5388a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "113badd782a52db78423defc9be5388a", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                TripPackageTitleBar.resetFavorState(TripPackageTitleBar.this, 1);
                // favored still holds the state from before the request. If it is true, the user
                // tried to remove the favorite, so the delete-failure text is chosen; if false,
                // the add-failure text.
                String charSequence = TripPackageTitleBar.isFavored(TripPackageTitleBar.this) ? TripPackageTitleBar.this.getContext().getText(R.string.trip_travel__favorite_delete_failure).toString() : TripPackageTitleBar.this.getContext().getText(R.string.trip_travel__favorite_add_failure).toString();
                // A non-empty message from the host replaces the local text; null or "" keeps it.
                if (!TextUtils.isEmpty(str)) {
                    charSequence = str;
                }
                TravelCompatUtils.showViewToast(TripPackageTitleBar.this, charSequence, true);
            }
        };
        initViews();
    }

    public TripPackageTitleBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "f99c6103dbe79f0ebfc5d66ef2eafe5a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "f99c6103dbe79f0ebfc5d66ef2eafe5a", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Same callback as in the one-argument constructor: on result it restores the icon, shows
        // a toast and stores z; on error it restores the icon and toasts a failure message.
        this.favorCallback = new FavorCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.hoteltrip.dealdetail.titlebar.titlebar.FavorCallback
            public final void onFavorResult(boolean z) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c887203c3dd28c5b91d7047b2e2a167", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c887203c3dd28c5b91d7047b2e2a167", new Class[]{Boolean.TYPE}, Void.TYPE);
                    return;
                }
                TripPackageTitleBar.resetFavorState(TripPackageTitleBar.this, 1);
                String string = TripPackageTitleBar.this.getResources().getString(R.string.collect_success);
                String string2 = TripPackageTitleBar.this.getResources().getString(R.string.cancel_collect);
                TravelCompatUtils.showViewToast(TripPackageTitleBar.this, !z ? string2 : string, true);
                TripPackageTitleBar.applyFavored(TripPackageTitleBar.this, z);
            }

            @Override // com.meituan.android.travel.hoteltrip.dealdetail.titlebar.titlebar.FavorCallback
            public final void onFavorError(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "113badd782a52db78423defc9be5388a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "113badd782a52db78423defc9be5388a", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                TripPackageTitleBar.resetFavorState(TripPackageTitleBar.this, 1);
                String charSequence = TripPackageTitleBar.isFavored(TripPackageTitleBar.this) ? TripPackageTitleBar.this.getContext().getText(R.string.trip_travel__favorite_delete_failure).toString() : TripPackageTitleBar.this.getContext().getText(R.string.trip_travel__favorite_add_failure).toString();
                if (!TextUtils.isEmpty(str)) {
                    charSequence = str;
                }
                TravelCompatUtils.showViewToast(TripPackageTitleBar.this, charSequence, true);
            }
        };
        initViews();
    }

    public TripPackageTitleBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "69114c022b6bd6ffcd5e3e0850500c60", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "69114c022b6bd6ffcd5e3e0850500c60", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same callback as in the other constructors; each constructor must assign it before any
        // favorite click can use it.
        this.favorCallback = new FavorCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.hoteltrip.dealdetail.titlebar.titlebar.FavorCallback
            public final void onFavorResult(boolean z) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c887203c3dd28c5b91d7047b2e2a167", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c887203c3dd28c5b91d7047b2e2a167", new Class[]{Boolean.TYPE}, Void.TYPE);
                    return;
                }
                TripPackageTitleBar.resetFavorState(TripPackageTitleBar.this, 1);
                String string = TripPackageTitleBar.this.getResources().getString(R.string.collect_success);
                String string2 = TripPackageTitleBar.this.getResources().getString(R.string.cancel_collect);
                TravelCompatUtils.showViewToast(TripPackageTitleBar.this, !z ? string2 : string, true);
                TripPackageTitleBar.applyFavored(TripPackageTitleBar.this, z);
            }

            @Override // com.meituan.android.travel.hoteltrip.dealdetail.titlebar.titlebar.FavorCallback
            public final void onFavorError(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "113badd782a52db78423defc9be5388a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "113badd782a52db78423defc9be5388a", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                TripPackageTitleBar.resetFavorState(TripPackageTitleBar.this, 1);
                String charSequence = TripPackageTitleBar.isFavored(TripPackageTitleBar.this) ? TripPackageTitleBar.this.getContext().getText(R.string.trip_travel__favorite_delete_failure).toString() : TripPackageTitleBar.this.getContext().getText(R.string.trip_travel__favorite_add_failure).toString();
                if (!TextUtils.isEmpty(str)) {
                    charSequence = str;
                }
                TravelCompatUtils.showViewToast(TripPackageTitleBar.this, charSequence, true);
            }
        };
        initViews();
    }

    /**
     * Replaces any earlier listener; passing null makes all three buttons do nothing.
     */
    public void setTitleIconClickListener(TitleIconClickListener titleIconClickListener) {
        this.listener = titleIconClickListener;
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac466e2d0ff0efa9ebbaaa5177b3518e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac466e2d0ff0efa9ebbaaa5177b3518e", new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated children to the title bar, so the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__hoteltrip_titlebar, this);
        this.moreDealDesc = getResources().getString(R.string.trip_travel__actionbar_more_deal_desc);
        this.backView = (ImageView) findViewById(R.id.title_back);
        this.shareView = (ImageView) findViewById(R.id.title_share);
        this.favorView = (ImageView) findViewById(R.id.favor_image);
        this.titleText = (TextView) findViewById(R.id.title_text);
        this.favoriteView = findViewById(R.id.title_favorite);
        this.moreMenuItem = (CommonMenuItemView) findViewById(R.id.commonmenu_itemview);
        this.moreMenuItem.setDefaultPopupMenu(this.moreDealDesc);
        // defaultBackground is loaded again from the same resource below, giving moreMenuItem its
        // own Drawable object apart from the one shared by the share and favorite views.
        this.iconBackground = getContext().getResources().getDrawable(R.drawable.trip_travel__actionbar_icon_background);
        this.whiteBackground = new ColorDrawable(Color.parseColor("#FFFFFF"));
        this.shareDrawable = (LayerDrawable) getContext().getResources().getDrawable(R.drawable.trip_travel__actionbar_share_shape);
        this.favoriteDrawable = (LayerDrawable) getContext().getResources().getDrawable(R.drawable.trip_travel__actionbar_new_favorite_shape);
        this.backDrawable = (LayerDrawable) getContext().getResources().getDrawable(R.drawable.trip_travel__actionbar_back_shape);
        this.moreDrawable = (LayerDrawable) getContext().getResources().getDrawable(R.drawable.trip_travel__actionbar_deal_detail_more_shape);
        this.defaultBackground = getContext().getResources().getDrawable(R.drawable.trip_travel__actionbar_icon_background);
        // Each view is set up only if the layout contains it, so a layout without a share,
        // favorite or back view still inflates.
        if (this.shareView != null) {
            IcebergTracker.bindTag(this.shareView, "hotelX_dealinfo_share");
            // Registers the view with IcebergTracker under a tag and a click bid before the click
            // listener is attached.
            IcebergTracker.clickEvent(this.shareView).bid("b_Cy9Un");
            Drawable drawable = this.shareDrawable;
            this.shareView.setBackground(this.iconBackground);
            this.shareView.setImageDrawable(drawable);
            this.shareView.setOnClickListener(com.meituan.android.travel.hoteltrip.dealdetail.titlebar.ShareClickListener.create(this));
        }
        if (this.favorView != null) {
            Drawable drawable2 = this.favoriteDrawable;
            this.favorView.setBackground(this.iconBackground);
            this.favorView.setImageDrawable(drawable2);
        }
        if (this.favoriteView != null) {
            IcebergTracker.bindTag(this.favoriteView, "hotelX_dealinfo_favorite");
            IcebergTracker.clickEvent(this.favoriteView).bid("b_UehgA");
            // The listener goes on the favorite container, so a tap on either the icon or the
            // progress indicator inside it counts as a favorite click.
            this.favoriteView.setOnClickListener(com.meituan.android.travel.hoteltrip.dealdetail.titlebar.FavorClickListener.create(this));
        }
        if (this.backView != null) {
            IcebergTracker.bindTag(this.backView, "hotelX_dealinfo_back");
            IcebergTracker.clickEvent(this.backView).bid("b_vBJGP");
            Drawable drawable3 = this.backDrawable;
            this.backView.setImageDrawable(drawable3);
            // Unlike share and favorite, the back view is given no icon background here.
            this.backView.setOnClickListener(BackClickListener.create(this));
        }
        if (this.moreMenuItem != null) {
            Drawable drawable4 = this.defaultBackground;
            this.moreMenuItem.setBackground(drawable4);
            this.moreMenuItem.setMenuIcon(this.moreDealDesc, R.drawable.trip_travel__actionbar_more_white);
        }
        // Starts with an opaque white bar.
        setBackgroundDrawable(this.whiteBackground);
        this.titleSpannable = new SpannableString(getContext().getString(R.string.trip_travel__hoteltrip_deal_detail_title));
        this.titleColorSpan = new AlphaForegroundColorSpan(getResources().getColor(R.color.trip_travel__black1));
        // The favorite icon is shown and the progress indicator hidden at first.
        setFavorState(1);
        // Share and favorite stay hidden until the host calls setActionVisibility.
        setActionVisibility(false, false);
    }

    public static void onShareClicked(TripPackageTitleBar tripPackageTitleBar, View view) {
        if (PatchProxy.isSupport(new Object[]{tripPackageTitleBar, view}, null, changeQuickRedirect, true, "8b44ee0a480468a194aa883a49d47a93", 4611686018427387904L, new Class[]{TripPackageTitleBar.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripPackageTitleBar, view}, null, changeQuickRedirect, true, "8b44ee0a480468a194aa883a49d47a93", new Class[]{TripPackageTitleBar.class, View.class}, Void.TYPE);
        } else if (tripPackageTitleBar.listener != null) {
            // dealInfo is passed as it is, which may be null if the host never set it.
            tripPackageTitleBar.listener.onShareClick(tripPackageTitleBar.dealInfo);
        }
    }

    public static void onFavorClicked(TripPackageTitleBar tripPackageTitleBar, View view) {
        if (PatchProxy.isSupport(new Object[]{tripPackageTitleBar, view}, null, changeQuickRedirect, true, "0dad06e8bef4418d3e6895383ba7efa5", 4611686018427387904L, new Class[]{TripPackageTitleBar.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripPackageTitleBar, view}, null, changeQuickRedirect, true, "0dad06e8bef4418d3e6895383ba7efa5", new Class[]{TripPackageTitleBar.class, View.class}, Void.TYPE);
        } else if (tripPackageTitleBar.listener != null && tripPackageTitleBar.dealInfo != null) {
            // The progress indicator stays up until favorCallback reports back; nothing else in
            // this class brings the icon back.
            tripPackageTitleBar.setFavorState(0);
            // favored is the state from before the toggle, so the host decides from it whether to
            // add or remove.
            tripPackageTitleBar.listener.onFavorClick(tripPackageTitleBar.favored, tripPackageTitleBar.dealInfo.dealId, tripPackageTitleBar.favorCallback);
        }
    }

    public static void onBackClicked(TripPackageTitleBar tripPackageTitleBar, View view) {
        if (PatchProxy.isSupport(new Object[]{tripPackageTitleBar, view}, null, changeQuickRedirect, true, "da4f5ee9708845868176e5e42d764962", 4611686018427387904L, new Class[]{TripPackageTitleBar.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripPackageTitleBar, view}, null, changeQuickRedirect, true, "da4f5ee9708845868176e5e42d764962", new Class[]{TripPackageTitleBar.class, View.class}, Void.TYPE);
        } else if (tripPackageTitleBar.listener != null) {
            tripPackageTitleBar.listener.onBackClick();
        }
    }

    // State 0 swaps the favorite icon for the progress indicator; any other state shows the icon.
    private void setFavorState(int i) {
        boolean z;
        boolean z2 = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "24944c8b3993479e5c62c8892ec19a0c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "24944c8b3993479e5c62c8892ec19a0c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Trace: i=0 gives z=false, z2=true, so the progress indicator shows; i=1 or i=7 gives
        // z=true, z2=false, so the icon shows. Both views are looked up on every call, so the
        // layout must contain favor_image and favor_progress.
        switch (i) {
            case 0:
                z = false;
                z2 = true;
                break;
            case 1:
                z2 = false;
                z = true;
                break;
            default:
                z2 = false;
                z = true;
                break;
        }
        // The hidden view is GONE, so it also gives up its space.
        findViewById(R.id.favor_image).setVisibility(z ? View.VISIBLE : View.GONE);
        findViewById(R.id.favor_progress).setVisibility(z2 ? View.VISIBLE : View.GONE);
    }

    /**
     * z controls the share button and z2 the favorite container; a hidden one is GONE, so it also
     * gives up its space in the bar.
     */
    public void setActionVisibility(boolean z, boolean z2) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), Byte.valueOf(z2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2888893bf7aadca66d825d39b5fe0ced", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), Byte.valueOf(z2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2888893bf7aadca66d825d39b5fe0ced", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (this.shareView != null) {
            this.shareView.setVisibility(z ? View.VISIBLE : View.GONE);
        }
        if (this.favoriteView != null) {
            this.favoriteView.setVisibility(z2 ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleForegroundAlpha(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "329ca858306535dc103097941f3c0b90", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "329ca858306535dc103097941f3c0b90", new Class[]{Float.TYPE}, Void.TYPE);
        } else if (this.titleText != null) {
            // The same span object is changed in place. Setting it again over the whole text, from
            // 0 to length, with flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE) moves it rather than adding a
            // second span.
            this.titleColorSpan.alpha = f;
            this.titleSpannable.setSpan(this.titleColorSpan, 0, this.titleSpannable.length(), 33);
            // setText is needed for the TextView to draw with the new alpha; changing the span
            // alone does not refresh it.
            this.titleText.setText(this.titleSpannable);
        }
    }

    public void setFavored(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a7e681589b578fd994e665da18592e05", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a7e681589b578fd994e665da18592e05", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The flag is stored even if favorView is missing, so later favorite requests and error
        // messages still see the right state.
        this.favored = z;
        if (this.favorView != null) {
            // The selected state of the icon is how the bar shows favored, so drawables that
            // depend on state can change with it.
            this.favorView.setSelected(z);
        }
    }

    public void setMoreDrawableAlpha(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ea1046ab5657af01cf9777f268b243bf", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ea1046ab5657af01cf9777f268b243bf", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i == 0) {
            this.moreMenuItem.setMenuIcon(this.moreDealDesc, R.drawable.trip_travel__actionbar_more_white);
        } else {
            this.moreMenuItem.setMenuIcon(this.moreDealDesc, R.drawable.trip_travel__actionbar_more_black);
        }
    }

    /**
     * Static access used by favorCallback to store a successful result.
     */
    public static void applyFavored(TripPackageTitleBar tripPackageTitleBar, boolean z) {
        tripPackageTitleBar.setFavored(z);
    }

    /**
     * Static access used by favorCallback to pick its error message.
     */
    public static boolean isFavored(TripPackageTitleBar tripPackageTitleBar) {
        return tripPackageTitleBar.favored;
    }

    /**
     * Static access used by favorCallback; it always brings the icon back through
     * setFavorState(1).
     */
    public static void resetFavorState(TripPackageTitleBar tripPackageTitleBar, int i) {
        tripPackageTitleBar.setFavorState(1);
    }

    /**
     * The host receives all three button clicks through this. In onFavorClick, z is the state from
     * before the toggle and j is the deal id. The host must call onFavorResult or onFavorError on
     * the given callback, or the progress indicator stays on screen.
     */
    public interface TitleIconClickListener {
        void onBackClick();

        void onFavorClick(boolean z, long j, FavorCallback favorCallback);

        void onShareClick(DealInfo dealInfo);
    }
}
