/*
 * Renders one card per entry of the response's itemTabVOList and tracks which card is highlighted.
 * The highlight lives in the static selectedPosition, which every instance shares and which both
 * the block and onClick write. After each change, notifyDataSetChanged rebinds the rows, so each
 * card picks its chosen or normal icon, text colour and strip. Clicks reach onClick through the
 * holder, read the position the card was tagged with while binding, and are passed on to
 * clickListener.
 */
package com.meituan.android.travel.scenicmap.block.scenicitem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public class ScenicItemTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by ScenicItemBlock.setUpViews; while it is null, clicks still move the highlight but no
     * one else is told.
     */
    OnTabClickListener clickListener;
    private Picasso picasso;
    private Context context;
    TravelScenicResponse response;
    /**
     * Index of the highlighted tab, shared by all adapters; reset to 0 by createAdapter and
     * changed by onClick and ScenicItemBlock.selectTab.
     */
    static int selectedPosition;

    private LayoutInflater inflater;

    static {
        // Starts at 0 unless a PatchProxy redirect takes over the static initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f30e63587042a2de2fb478dcd3c3bcdd",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f30e63587042a2de2fb478dcd3c3bcdd", new Class[0], Void.TYPE);
        } else {
            selectedPosition = 0;
        }
    }

    public ScenicItemTabAdapter(Context context, TravelScenicResponse response) {
        if (PatchProxy.isSupport(new Object[]{context, response}, this, changeQuickRedirect, false, "ea17f1bc0cea27b03bb71517af6fc625",
                6917529027641081856L, new Class[]{Context.class, TravelScenicResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, response}, this, changeQuickRedirect, false, "ea17f1bc0cea27b03bb71517af6fc625", new Class[]{Context.class, TravelScenicResponse.class}, Void.TYPE);
            return;
        }
        this.picasso = Picasso.with(this.context);
        this.context = context;
        this.response = response;
        LayoutInflater inflater = LayoutInflater.from(context);
        Transformer.collectInflater("com.meituan.android.travel.scenicmap.block.scenicitem.ScenicItemTabAdapter", inflater);
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        // Reads the list size with no null checks, so response, data and itemTabVOList must all be
        // present while the adapter is in use.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ab9b7acf712b72a6f0e239a54305296",
                4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ab9b7acf712b72a6f0e239a54305296", new Class[0], Integer.TYPE)).intValue() : this.response.data.itemTabVOList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card uses the same layout, and the holder gets this adapter as its click listener,
        // so taps land in onClick.
        return PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "afbd80c877f4ebc9da4d1276c85da042",
                4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class) ? (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "afbd80c877f4ebc9da4d1276c85da042", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class) : new ScenicItemTabViewHolder(this.inflater.inflate(R.layout.trip_travel__scenic_item_tab_card, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "d5e6f9292946321d2f013538110a97b8",
                4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "d5e6f9292946321d2f013538110a97b8", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (this.context != null && this.response != null && this.response.data != null && this.response.data.itemTabVOList != null && position < this.response.data.itemTabVOList.size() && holder != null) {
            TravelScenicResponse.Data.ItemTabVOData data = this.response.data.itemTabVOList.get(position);
            if (data != null) {
                // The tag carries the position to onClick, which reads it back as an Integer.
                holder.itemView.setTag(Integer.valueOf(position));
                ((ScenicItemTabViewHolder) holder).titleText.setText(data.itemTypeName);
                // The strip image is loaded whenever bottomBar is set, but it is only made visible
                // on the selected card below.
                if (!TextUtils.isEmpty(data.bottomBar)) {
                    ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(data.bottomBar);
                    imageUrlBuilder.width = CollectionUtils2.dpToPx(20);
                    imageUrlBuilder.height = CollectionUtils2.dpToPx(20);
                    // Each of the three icons is requested through the URL builder at 20dp square
                    // and quality 50.
                    imageUrlBuilder.quality = 50;
                    String buildUrl = imageUrlBuilder.buildUrl();
                    this.picasso.load(buildUrl).into(((ScenicItemTabViewHolder) holder).stripImage);
                }
                // Unselected cards use navigateIcon and textColor and hide the strip with
                // INVISIBLE, which keeps its layout space.
                if (position != selectedPosition) {
                    if (!TextUtils.isEmpty(data.navigateIcon)) {
                        ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder2 = new ImageUrlUtils2.ImageUrlBuilder(data.navigateIcon);
                        imageUrlBuilder2.width = CollectionUtils2.dpToPx(20);
                        imageUrlBuilder2.height = CollectionUtils2.dpToPx(20);
                        imageUrlBuilder2.quality = 50;
                        String buildUrl2 = imageUrlBuilder2.buildUrl();
                        this.picasso.load(buildUrl2).into(((ScenicItemTabViewHolder) holder).cardImage);
                    }
                    ((ScenicItemTabViewHolder) holder).stripImage.setVisibility(View.INVISIBLE);
                    ((ScenicItemTabViewHolder) holder).titleText.setTextColor(TravelCompatUtils.getColor(data.textColor));
                } else {
                    // The selected card swaps in chosenIcon and chosenTextColor and shows the
                    // strip.
                    if (!TextUtils.isEmpty(data.chosenIcon)) {
                        ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder3 = new ImageUrlUtils2.ImageUrlBuilder(data.chosenIcon);
                        imageUrlBuilder3.width = CollectionUtils2.dpToPx(20);
                        imageUrlBuilder3.height = CollectionUtils2.dpToPx(20);
                        imageUrlBuilder3.quality = 50;
                        String buildUrl3 = imageUrlBuilder3.buildUrl();
                        this.picasso.load(buildUrl3).into(((ScenicItemTabViewHolder) holder).cardImage);
                    }
                    ((ScenicItemTabViewHolder) holder).stripImage.setVisibility(View.VISIBLE);
                    ((ScenicItemTabViewHolder) holder).titleText.setTextColor(TravelCompatUtils.getColor(data.chosenTextColor));
                }
                WindowManager windowManager = (WindowManager) this.context.getSystemService("window");
                if (this.response.data != null) {
                    int screenWidth = windowManager.getDefaultDisplay().getWidth();
                    // The row is measured as 66dp per tab plus 24dp for the whole row, independent
                    // of the cards' content.
                    int itemWidth = this.response.data.itemTabVOList.size() * CollectionUtils2.dpToPx(66) + CollectionUtils2.dpToPx(24);
                    // Stretch the tabs to fill the screen when they are narrower than it
                    if (itemWidth < screenWidth) {
                        // Example: with 3 tabs, if dpToPx(66) is 198 and dpToPx(24) is 72, the row
                        // needs 3 × 198 + 72 = 666. On a screen 1080 wide that is less, so each
                        // card is set to (1080 − 72) / 3 = 336. When the row is as wide as the
                        // screen or wider, the layout width is left as inflated.
                        int cardWidth = (screenWidth - CollectionUtils2.dpToPx(24)) / this.response.data.itemTabVOList.size();
                        RecyclerView.LayoutParams recyclerViewLayoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        recyclerViewLayoutParams.width = cardWidth;
                        holder.itemView.setLayoutParams(recyclerViewLayoutParams);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "967a17878e5cef8e57deb647e779f306",
                4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "967a17878e5cef8e57deb647e779f306", new Class[]{View.class}, Void.TYPE);
        } else if (v != null) {
            // The position comes from the tag set while binding, and it becomes the shared
            // selection before clickListener is told.
            selectedPosition = ((Integer) v.getTag()).intValue();
            if (this.clickListener != null) {
                this.clickListener.onItemClick(v, selectedPosition);
            }
            // Rebinding every row moves the highlight from the old card to the tapped one.
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the three views of a card, found by id in the inflated layout, and registers the given
     * listener, the adapter, on the whole card.
     */
    private static final class ScenicItemTabViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cardImage;
        public final TextView titleText;
        public final ImageView stripImage;

        public ScenicItemTabViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            this.cardImage = (ImageView) itemView.findViewById(R.id.scenic_item_card);
            this.titleText = (TextView) itemView.findViewById(R.id.scenic_item_text);
            this.stripImage = (ImageView) itemView.findViewById(R.id.scenic_item_strip);
            itemView.setOnClickListener(clickListener);
        }
    }

    /**
     * Callback for a tapped card; the int is the card's position in itemTabVOList.
     */
    public interface OnTabClickListener {
        void onItemClick(View view, int i);
    }
}
