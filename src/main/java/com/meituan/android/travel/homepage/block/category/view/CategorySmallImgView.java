/*
 * Shows one small category tile: it inflates an icon, title and tag layout into itself at
 * construction and fills them from a TripHomeCate through bind. bind loads the icon with Picasso
 * and shows the title only when a name is present. It asks CategoryLabelHelper, given the context,
 * the category and a time value, whether the label tag should appear. The child views are private,
 * so bind is the only shown way to change their content.
 */
package com.meituan.android.travel.homepage.block.category.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.bean.TripHomeCate;
import com.meituan.android.travel.homepage.block.category.CategoryLabelHelper;
import com.meituan.android.travel.utils.ImageUrlUtils2.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorStringUtils;
import com.squareup.picasso.Picasso;

public class CategorySmallImgView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private ImageView iconView;
    private View rootView;
    private TextView tagView;
    private TextView titleView;

    /**
     * If the context is null, inflation is skipped and the child view fields stay null, which bind
     * does not check.
     */
    public CategorySmallImgView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "eead1b257b27c601e8657064b9c575ce", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "eead1b257b27c601e8657064b9c575ce", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c28cf5e0a9b2f4f47b8f096ba118871a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c28cf5e0a9b2f4f47b8f096ba118871a", new Class[0], Void.TYPE);
        } else if (this.context != null) {
            this.rootView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__category_small_img_view, this, true);
            this.iconView = (ImageView) this.rootView.findViewById(R.id.category_small_img_icon);
            this.titleView = (TextView) this.rootView.findViewById(R.id.category_small_img_title);
            this.tagView = (TextView) this.rootView.findViewById(R.id.category_small_img_tag);
        }
    }

    /**
     * Does nothing for a null category. Views change only for fields that are present: an empty
     * icon URL leaves the icon as it was, and an empty title color keeps the current text color. A
     * reused view can therefore keep values from an earlier bind.
     */
    public final void bind(TripHomeCate tripHomeCate, long time) {
        if (PatchProxy.isSupport(new Object[]{tripHomeCate, new Long(time)}, this, changeQuickRedirect, false, "078c2eba91abbb297476b19223355a56", 4611686018427387904L, new Class[]{TripHomeCate.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripHomeCate, new Long(time)}, this, changeQuickRedirect, false, "078c2eba91abbb297476b19223355a56", new Class[]{TripHomeCate.class, Long.TYPE}, Void.TYPE);
        } else if (tripHomeCate != null) {
            if (!TextUtils.isEmpty(tripHomeCate.getIconUrl())) {
                // The URL is trimmed, and qualityHigh is set to 100 on the builder before buildUrl
                // runs. The placeholder drawable shows until the load completes.
                ImageUrlBuilder imageUrlBuilder = new ImageUrlBuilder(tripHomeCate.getIconUrl().trim());
                imageUrlBuilder.qualityHigh = 100;
                Picasso.with(this.context).load(imageUrlBuilder.buildUrl()).placeholder(R.drawable.trip_travel__category_round_small_default).into(this.iconView);
            }
            if (!TextUtils.isEmpty(tripHomeCate.getName())) {
                this.titleView.setText(tripHomeCate.getName());
                if (!TextUtils.isEmpty(tripHomeCate.getTitleColor())) {
                    this.titleView.setTextColor(ColorStringUtils.parseColor(tripHomeCate.getTitleColor(), R.color.trip_travel__black5));
                }
                // A missing name removes the title from the layout
                // instead of leaving a blank space.
                this.titleView.setVisibility(View.VISIBLE);
            } else {
                this.titleView.setVisibility(View.GONE);
            }
            // When the helper allows it, the tag shows the label on a rounded background. The
            // background uses the parsed label color, or the default tag color resource if
            // labelColor is empty. The return keeps the hiding step below from running.
            if (CategoryLabelHelper.shouldShowLabel(this.context, tripHomeCate, time)) {
                this.tagView.setText(tripHomeCate.getLabel());
                int color2 = getResources().getColor(R.color.trip_travel__homepage_tag_default);
                this.tagView.setBackground(CategoryLabelHelper.createRoundedBackground(!TextUtils.isEmpty(tripHomeCate.getLabelColor()) ? ColorStringUtils.parseColor(tripHomeCate.getLabelColor(), android.R.color.white) : color2));
                this.tagView.setVisibility(View.VISIBLE);
                return;
            }
            // Reached only when the label check fails, so the tag never stays visible from an
            // earlier bind.
            this.tagView.setVisibility(View.GONE);
        }
    }
}
