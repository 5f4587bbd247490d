/*
 * Vertical list of service assurance items for a group tour detail page. setData inflates one row
 * per bean, showing its introduction as the title, its description as the content, and its icon.
 * It hides the whole block when the list is empty. Each constructor that runs its body takes the
 * shared Picasso instance from PicassoHolder; setData uses it to load icons or cancel their
 * requests. Because setData clears the old rows on every non-empty call, it can be called again
 * with new data.
 */
package com.meituan.android.travel.dealdetail.block;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.bean.PackageTourDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ServiceAssuranceGroupDetailBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used by setData for every row's icon, either to load it or to cancel its request.
     */
    protected Picasso picasso;

    public ServiceAssuranceGroupDetailBlock(Context context) {
        super(context);
        Object[] params = {context};
        // If PatchProxy reports a replacement for this constructor, the call is forwarded and
        // picasso stays null.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "8acb12e4ce228a5210cc018776652d1c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8acb12e4ce228a5210cc018776652d1c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Fetched before the second PatchProxy check, so it is set even when that check takes over
        // the layout setup.
        this.picasso = PicassoHolder.getInstance();
        Object[] initParams = new Object[0];
        if (PatchProxy.isSupport(initParams, this, changeQuickRedirect, false, "322a9aa98c9df4d8cdbcff39de9be246", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "322a9aa98c9df4d8cdbcff39de9be246", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            // Rows stack top to bottom. In the editor preview this is skipped, so LinearLayout's
            // default horizontal orientation remains.
            setOrientation(VERTICAL);
        }
    }

    /**
     * Same steps as the Context-only constructor, in the form used for XML inflation.
     */
    public ServiceAssuranceGroupDetailBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] params = {context, attributeSet};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "61ee929517e2557611aa14d8b07559d3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "61ee929517e2557611aa14d8b07559d3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.picasso = PicassoHolder.getInstance();
        Object[] initParams = new Object[0];
        if (PatchProxy.isSupport(initParams, this, changeQuickRedirect, false, "322a9aa98c9df4d8cdbcff39de9be246", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "322a9aa98c9df4d8cdbcff39de9be246", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            setOrientation(VERTICAL);
        }
    }

    /**
     * Same steps again, with a default style attribute passed to LinearLayout.
     */
    public ServiceAssuranceGroupDetailBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] params = {context, attributeSet, Integer.valueOf(i)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "ab55781e9a17e60c386dcbcb578170f6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "ab55781e9a17e60c386dcbcb578170f6", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.picasso = PicassoHolder.getInstance();
        Object[] initParams = new Object[0];
        if (PatchProxy.isSupport(initParams, this, changeQuickRedirect, false, "322a9aa98c9df4d8cdbcff39de9be246", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "322a9aa98c9df4d8cdbcff39de9be246", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            setOrientation(VERTICAL);
        }
    }

    /**
     * Replaces the rows with one per bean, in list order. A null or empty list, as judged by
     * ListUtils.isEmpty, only hides the block and leaves any old rows in place.
     */
    public void setData(List<PackageTourDetailBean.DataBean.ServiceAssuranceBean> list) {
        Object[] params = {list};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "e579e2d2a3e58dbcf18916d74c4df050", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "e579e2d2a3e58dbcf18916d74c4df050", new Class[]{List.class}, Void.TYPE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (!ListUtils.isEmpty(list)) {
            // This is needed because an earlier call with an empty list may have
            // hidden the block.
            setVisibility(View.VISIBLE);
            // Old rows are removed first. Two calls with three beans each therefore leave three
            // rows, not six.
            removeAllViews();
            for (PackageTourDetailBean.DataBean.ServiceAssuranceBean serviceAssuranceBean : list) {
                // With a null parent, the row root's layout attributes from XML are not applied.
                // addView then gives it LinearLayout's default params: full width and wrap height
                // in vertical orientation.
                View itemView = inflater.inflate(R.layout.trip_travel__item_tour_service_assurance_detail, null);
                ((TextView) itemView.findViewById(R.id.title)).setText(serviceAssuranceBean.introduction);
                ((TextView) itemView.findViewById(R.id.content)).setText(serviceAssuranceBean.description);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                if (!TextUtils.isEmpty(serviceAssuranceBean.icon)) {
                    // The loading drawable shows until the icon arrives.
                    ImageUrlUtils.loadImage(getContext(), this.picasso, serviceAssuranceBean.icon, R.drawable.paycommon__ic_loading, imageView);
                } else {
                    // no icon: drop any pending load and show the default image
                    this.picasso.cancelRequest(imageView);
                    imageView.setImageResource(R.drawable.bg_default_poi_list);
                }
                addView(itemView);
            }
            // Returning here means the GONE below runs only for an empty list.
            return;
        }
        // The hidden block takes no space.
        setVisibility(View.GONE);
    }
}
