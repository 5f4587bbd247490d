/*
 * A popup that shows a titled, scrollable PackageDescriptionData layout, using BasePopup's
 * scrollView and titleView. bindPackageDescription rebuilds the content only when the data
 * reference or the title text differs from the last bind, so binding the same pair twice does
 * nothing. Each rebuild swaps in a fresh PackageDescriptionLayout, removes that layout's own title
 * and padding in favour of the popup's title, and fills it from the data.
 */
package com.meituan.android.travel.buy.hotelx.block.dealinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionData;
import com.meituan.android.travel.hoteltrip.packagedetail.widget.PackageDescriptionLayout;
import com.meituan.android.travel.widgets.BasePopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PackageDescriptionBlock extends BasePopup<PackageDescriptionData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last bound data, compared by reference rather than by equals.
     */
    private PackageDescriptionData packageDescription;
    /**
     * The last bound title, compared with TextUtils.equals, so null matches null.
     */
    private String title;

    public PackageDescriptionBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "93495471ad57e2196387ca7f9585a675", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "93495471ad57e2196387ca7f9585a675", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Does nothing when context2 is null or when both the data reference and the title match the
     * previous bind.
     */
    public final void bindPackageDescription(String str, PackageDescriptionData packageDescriptionData) {
        if (PatchProxy.isSupport(new Object[]{str, packageDescriptionData}, this, changeQuickRedirect, false, "a5bcaf58d30ed9e8d3b0d05ae4d9d8c6", 4611686018427387904L, new Class[]{String.class, PackageDescriptionData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, packageDescriptionData}, this, changeQuickRedirect, false, "a5bcaf58d30ed9e8d3b0d05ae4d9d8c6", new Class[]{String.class, PackageDescriptionData.class}, Void.TYPE);
        } else if (this.context2 != null && (this.packageDescription != packageDescriptionData || !TextUtils.equals(this.title, str))) {
            // Removing the old content first leaves the scroll view holding only the new layout.
            this.scrollView.removeAllViews();
            PackageDescriptionLayout packageDescriptionLayout = new PackageDescriptionLayout(this.context2);
            this.scrollView.addView(packageDescriptionLayout);
            // Stored before the layout is filled, so the next call with the same pair skips the
            // rebuild.
            this.title = str;
            this.packageDescription = packageDescriptionData;
            // The title is restyled on every rebuild: 17 sp, centered, fake bold.
            this.titleView.setTextSize(17.0f);
            this.titleView.setGravity(Gravity.CENTER);
            this.titleView.getPaint().setFakeBoldText(true);
            this.titleView.setText(str);
            if (PatchProxy.isSupport(new Object[0], packageDescriptionLayout, PackageDescriptionLayout.changeQuickRedirect, false, "d915834a21a5e016808c6bfad00f9de3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], packageDescriptionLayout, PackageDescriptionLayout.changeQuickRedirect, false, "d915834a21a5e016808c6bfad00f9de3", new Class[0], Void.TYPE);
            } else {
                // Null checks guard both layout fields before the inner padding is cleared and the
                // inner title is hidden.
                if (packageDescriptionLayout.descriptionContainer != null) {
                    packageDescriptionLayout.descriptionContainer.setPadding(0, 0, 0, 0);
                }
                if (packageDescriptionLayout.titleView != null) {
                    packageDescriptionLayout.titleView.setVisibility(View.GONE);
                }
            }
            // Null data leaves the new layout empty, while the title is still set and cached.
            if (packageDescriptionData != null) {
                packageDescriptionLayout.clearDescriptions();
                packageDescriptionLayout.fillDescriptions(packageDescriptionData);
            }
        }
    }
}
