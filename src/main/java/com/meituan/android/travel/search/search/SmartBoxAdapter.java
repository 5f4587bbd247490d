/*
 * Renders search-suggestion rows. Each SmartBoxItem fills an icon, three optional color-marked
 * text lines and a row of tag labels built in code. getView inflates the item layout once per
 * recycled view and caches its children in a ViewHolder stored as the view's tag, then binds the
 * item at the position. setData records the query and hands the list to BaseListAdapter.setData.
 * picasso is taken from PicassoHolder in the constructor and used for icon loading.
 */
package com.meituan.android.travel.search.search;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.TravelSearchNewSuggestItem;
import com.meituan.android.travel.ui.adapter.BaseListAdapter;
import com.meituan.android.travel.utils.SpannableStringUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorStringUtils;
import com.sankuai.model.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class SmartBoxAdapter extends BaseListAdapter<TravelSearchNewSuggestItem.SmartBoxItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the query text from the most recent setData call.
     */
    private String query;
    /**
     * Image loader used for the icons; it stays null if the constructor is redirected.
     */
    private Picasso picasso;

    /**
     * Holds a row's child views, so findViewById runs only when the row is first inflated.
     */
    private static final class ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView subTitle;
        public TextView extraInfo;
        public ViewGroup tagGroup;

        private ViewHolder() {
        }
    }

    public SmartBoxAdapter(Context mContext) {
        super(mContext);
        if (PatchProxy.isSupport(new Object[]{mContext}, this, changeQuickRedirect, false, "61c4fbf7ccf2f9a15e27953b0c62d9f2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mContext}, this, changeQuickRedirect, false, "61c4fbf7ccf2f9a15e27953b0c62d9f2", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.picasso = PicassoHolder.getInstance();
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "f5c2fedb92a62563d4a189920afff4a4", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "f5c2fedb92a62563d4a189920afff4a4", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A new row gets its holder and click tracking. A recycled row reads its holder back from
        // the tag, so every row passed in must have come from this adapter.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.trip_travel__search_suggestion_item, null);
            IcebergTracker.clickEvent(convertView).bid("b_zng8ocp4").channel("travel");
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.subTitle = (TextView) convertView.findViewById(R.id.sub_title);
            holder.extraInfo = (TextView) convertView.findViewById(R.id.extra_info);
            holder.tagGroup = (ViewGroup) convertView.findViewById(R.id.tag_group);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TravelSearchNewSuggestItem.SmartBoxItem item = getItem(position);
        // A null item leaves a recycled row exactly as it was last bound.
        if (item != null) {
            String iconUrl = item.icon;
            holder.icon.setVisibility(View.VISIBLE);
            // An empty or null URL shows the default list drawable. Otherwise the same drawable is
            // passed to loadImage as its fallback image.
            if (TextUtils.isEmpty(iconUrl)) {
                holder.icon.setImageResource(R.drawable.ic_global_search_results_list);
            } else {
                ImageUrlUtils.loadImage(this.context, this.picasso, iconUrl, R.drawable.ic_global_search_results_list, holder.icon);
            }
            // When buildColorText returns null, the title becomes INVISIBLE and keeps its space in
            // the row. In the same case subTitle and extraInfo below are set to GONE and collapse.
            SpannableStringBuilder title = SpannableStringUtils.buildColorText(item.title, getColor(R.color.black3));
            if (title == null) {
                holder.title.setVisibility(View.INVISIBLE);
            } else {
                holder.title.setText(title);
                holder.title.setVisibility(View.VISIBLE);
            }
            SpannableStringBuilder subTitle = SpannableStringUtils.buildColorText(item.subTitle, getColor(R.color.black3));
            if (subTitle == null) {
                holder.subTitle.setVisibility(View.GONE);
            } else {
                holder.subTitle.setText(subTitle);
                holder.subTitle.setVisibility(View.VISIBLE);
            }
            SpannableStringBuilder extraInfo = SpannableStringUtils.buildColorText(item.extraInfo, getColor(R.color.black3));
            if (extraInfo == null) {
                holder.extraInfo.setVisibility(View.GONE);
            } else {
                holder.extraInfo.setText(extraInfo);
                holder.extraInfo.setVisibility(View.VISIBLE);
            }
            // With no tags the whole group is hidden; otherwise it is shown and rebuilt from
            // scratch.
            if (CollectionUtils.isEmpty(item.tags)) {
                holder.tagGroup.setVisibility(View.GONE);
            } else {
                holder.tagGroup.setVisibility(View.VISIBLE);
                // Old labels are removed first; without this step, a recycled row would keep
                // adding labels from earlier items to the new ones.
                holder.tagGroup.removeAllViews();
                for (SpannableStringUtils.ColorTextUnit tag : item.tags) {
                    View tagView;
                    // builds a rounded, colored label for each tag
                    if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "ae39814fdd17fe7f57deeee4d53c05d9", 4611686018427387904L, new Class[]{SpannableStringUtils.ColorTextUnit.class}, View.class)) {
                        tagView = (View) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "ae39814fdd17fe7f57deeee4d53c05d9", new Class[]{SpannableStringUtils.ColorTextUnit.class}, View.class);
                    } else if (tag == null || TextUtils.isEmpty(tag.text)) {
                        // A null tag or a tag with empty text produces no view and is skipped,
                        // rather than showing an empty label.
                        tagView = null;
                    } else {
                        // Each label is a plain TextView built in code, with black3 and
                        // background_color passed to parseColor as the fallback colors for text
                        // and background.
                        TextView tagText = new TextView(this.context);
                        tagText.setText(tag.text);
                        tagText.setTextColor(ColorStringUtils.parseColor(tag.color, getColor(R.color.black3)));
                        // getDimension already returns pixels, so any other unit
                        // would scale the size a second time.
                        tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.text_size_h13));
                        // Font padding is turned off, so only the explicit padding below sets the
                        // space around the text.
                        tagText.setIncludeFontPadding(false);
                        // The dimension is truncated to whole pixels, and the same value is used
                        // on all four sides.
                        int padding = (int) this.context.getResources().getDimension(R.dimen.trip_travel__travel_search_item_tag_padding);
                        tagText.setPadding(padding, padding, padding, padding);
                        GradientDrawable gd = new GradientDrawable();
                        // The radius is 4 raw pixels, not dp, so the corners look smaller on
                        // denser screens.
                        gd.setCornerRadius(4.0f);
                        gd.setColor(ColorStringUtils.parseColor(tag.bgColor, getColor(R.color.background_color)));
                        tagText.setBackgroundDrawable(gd);
                        tagView = tagText;
                    }
                    // Only non-null labels are added, and they are added in the order of
                    // item.tags.
                    if (tagView != null) {
                        holder.tagGroup.addView(tagView);
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Sets the query first, so it is already in place when super.setData runs.
     */
    public final void setData(String query, List<TravelSearchNewSuggestItem.SmartBoxItem> data) {
        if (PatchProxy.isSupport(new Object[]{query, data}, this, changeQuickRedirect, false, "89a80b3ee65dd448239a7998c589646d", 4611686018427387904L, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{query, data}, this, changeQuickRedirect, false, "89a80b3ee65dd448239a7998c589646d", new Class[]{String.class, List.class}, Void.TYPE);
            // A redirect returns early, so neither the query nor the list is changed.
            return;
        }
        this.query = query;
        super.setData(data);
    }
}
