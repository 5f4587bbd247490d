/*
 * Feeds a list view with search suggestion rows, one per SmartBoxInfosBean in the list given to
 * the constructor. getView inflates or reuses a row, and bindTitle joins the item's title segments
 * into one string with each segment in its own color. The row's divider then gets one of two
 * layout-param objects built once in the constructor. A tap on a row's text looks up that item's
 * uri and passes it to the listener, if one is set. In each method, when PatchProxy.isSupport
 * reports a replacement, accessDispatch runs it and the body below is skipped.
 */
package com.meituan.android.travel.destinationsearch.block.displaypage;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationsearch.data.SearchBoxResponse;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.travelskeleton.util.DensityUtils;

import java.util.List;

public final class SearchBoxAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the uri of a tapped row; it may stay null, in which case taps do nothing.
     */
    public OnUriSelectListener listener;
    /**
     * Stored by reference; the click handlers read it at tap time, so a tap uses whatever element
     * sits at that position then.
     */
    private List<SearchBoxResponse.SmartBoxInfosBean> items;
    private Context context;
    /**
     * Both divider param objects are built once and shared by every row's divider view.
     */
    public LinearLayout.LayoutParams itemDividerParams;
    public LinearLayout.LayoutParams lastItemDividerParams;

    interface OnUriSelectListener {
        void onUriSelected(String str);
    }

    public SearchBoxAdapter(List<SearchBoxResponse.SmartBoxInfosBean> list, Context context) {
        if (PatchProxy.isSupport(new Object[]{list, context}, this, changeQuickRedirect, false, "03cef9f05497d9aa5ef464c74b6b32cf", 6917529027641081856L, new Class[]{List.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, context}, this, changeQuickRedirect, false, "03cef9f05497d9aa5ef464c74b6b32cf", new Class[]{List.class, Context.class}, Void.TYPE);
            return;
        }
        this.items = list;
        this.context = context;
        // Both dividers span the row's width and are 0.5dp high.
        this.lastItemDividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(context, 0.5f));
        this.itemDividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(context, 0.5f));
        // The 15dp left margin is what insets these dividers; lastItemDividerParams gets no
        // margin.
        this.itemDividerParams.setMargins(DensityUtils.dipToPx(context, 15.0f), 0, 0, 0);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // Reads items.size() with no null check, so the list must be non-null whenever a count is
        // asked for.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29b82f65c306b77401462bfae0620576", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29b82f65c306b77401462bfae0620576", new Class[0], Integer.TYPE)).intValue() : this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        // Returns the position boxed as an Integer, not the list element; for position 3 it
        // returns 3.
        return PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "1975c13152c7e6edd3b55667fa32b192", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "1975c13152c7e6edd3b55667fa32b192", new Class[]{Integer.TYPE}, Object.class) : Integer.valueOf(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(final int position, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), view, viewGroup}, this, changeQuickRedirect, false, "e0f8543b01e02c3e1ac202f0340b9985", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), view, viewGroup}, this, changeQuickRedirect, false, "e0f8543b01e02c3e1ac202f0340b9985", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        } else if (this.items == null) {
            return null;
        } else {
            // A fresh holder is made on each call but kept only when a new row is inflated; on
            // reuse it is replaced by the one stored in the row's tag.
            ViewHolder viewHolder = new ViewHolder();
            if (view == null) {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__destination_city_search_content_item, (ViewGroup) null);
                viewHolder.textView = (TextView) inflate.findViewById(R.id.destination_search_item_text);
                viewHolder.divider = inflate.findViewById(R.id.destination_search_item_divider);
                // Keeping the holder as the tag lets a recycled row skip the findViewById lookups.
                inflate.setTag(viewHolder);
                view = inflate;
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            bindTitle(this.items.get(position), viewHolder);
            // The last item's divider spans the full width; the others are inset.
            if (position == this.items.size() - 1) {
                viewHolder.divider.setLayoutParams(this.lastItemDividerParams);
            } else {
                viewHolder.divider.setLayoutParams(this.itemDividerParams);
            }
            // The click listener is set again on every bind, so a reused row reports its current
            // position rather than the one it was first built for.
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "51cbd951b60db35e4ef0bc033940bc8d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "51cbd951b60db35e4ef0bc033940bc8d", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The uri is read from the list when tapped, not when the row was bound.
                    String str = SearchBoxAdapter.this.items.get(position).uri;
                    if (SearchBoxAdapter.this.listener != null) {
                        SearchBoxAdapter.this.listener.onUriSelected(str);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Builds the row text from the item's title segments, and does nothing when the item or the
     * holder is null.
     */
    private void bindTitle(SearchBoxResponse.SmartBoxInfosBean smartBoxInfosBean, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{smartBoxInfosBean, viewHolder}, this, changeQuickRedirect, false, "84abfbf52fd6d5649d8c6df0d7ada033", 4611686018427387904L, new Class[]{SearchBoxResponse.SmartBoxInfosBean.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{smartBoxInfosBean, viewHolder}, this, changeQuickRedirect, false, "84abfbf52fd6d5649d8c6df0d7ada033", new Class[]{SearchBoxResponse.SmartBoxInfosBean.class, ViewHolder.class}, Void.TYPE);
        } else if (smartBoxInfosBean != null && viewHolder != null) {
            int i = 0;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Clearing first matters because the text is appended below; without it a reused row
            // would keep the previous item's words.
            viewHolder.textView.setText("");
            for (SearchBoxResponse.TitleBean titleBean : smartBoxInfosBean.title) {
                int length = titleBean.text.length();
                spannableStringBuilder.append((CharSequence) titleBean.text);
                // Each span covers exactly the segment just appended: with segments "ab" and
                // "cde", the first gets [0, 2) and the second [2, 5). Flag 17 is
                // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(TravelCompatUtils.getColor(titleBean.color)), i, length + i, 17);
                // i holds the running start offset, which equals the builder's length so far.
                i += length;
            }
            viewHolder.textView.append(spannableStringBuilder);
        }
    }

    /**
     * Caches a row's two child views so that rebinding a reused row needs no lookups.
     */
    static class ViewHolder {
        public View divider;
        public TextView textView;

        public ViewHolder() {
        }
    }
}
