/*
 * Shows the advertised vouchers for a point of interest in a RecyclerView. A single item gets one
 * full-width big card, and more than one item gets half-width small cards. onCreateViewHolder
 * takes the layout from getItemViewType, sizes the inflated item through getItemWidth, and passes
 * that width to the holder, which later uses it as the background image width. onBindViewHolder
 * hands each item to the holder's bindItem. bindItem fills its own text, calls the shared
 * bindVoucher for the background image, amount and claim state, and then calls reportVoucherView
 * to log the view to the travel statistics channel.
 */
package com.meituan.android.travel.poidetail.blocks.voucherAd;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoucherAdapter extends BaseRecyclerViewAdapter<VoucherList.VoucherItem, VoucherAdapter.VoucherViewHolder> {
    /**
     * Checked by PatchProxy.isSupport at the head of each method. When that returns true, the
     * result comes from PatchProxy.accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as poi_id in every view report. This class never assigns it, so it stays 0 unless
     * something else in the package sets it.
     */
    long poiId;
    /**
     * Gap subtracted twice in the two-column width in getItemWidth. It is 0 until assigned, and
     * this class never assigns it.
     */
    int itemSpacing;
    /**
     * Image loader fetched from PicassoHolder in the constructor. The inner holders reach it
     * through getPicasso.
     */
    private Picasso picasso;
    /**
     * Statistics channel named travel. reportVoucherView does nothing while it is null.
     */
    private Channel channel;

    /**
     * Base holder for both card sizes. The constructor finds the views the two layouts share, and
     * bindVoucher fills them; subclasses add their own text in bindItem.
     */
    public abstract class VoucherViewHolder extends ClickableViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Item width in pixels as computed by getItemWidth, reused as the requested width of the
         * background image.
         */
        private int imageWidth;
        /**
         * Fixed for every card: read from the voucher height dimension, not from the measured
         * view.
         */
        private int imageHeight;
        protected ImageView backgroundView;
        protected TextView valueView;
        protected TextView drawButton;
        protected ImageView claimedStatusView;
        protected ViewGroup container;

        /**
         * Called by onBindViewHolder with the adapter position and the item at it. Both
         * implementations here skip binding and reporting when the item or its voucher is null.
         */
        public abstract void bindItem(int i, VoucherList.VoucherItem voucherItem);
        public VoucherViewHolder(ViewGroup viewGroup, int i, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(viewGroup, onItemClickListener);
            if (PatchProxy.isSupport(new Object[]{VoucherAdapter.this, viewGroup, Integer.valueOf(i), onItemClickListener}, this, changeQuickRedirect, false, "593bbaf3096ad7fc62637255a7549998", 6917529027641081856L, new Class[]{VoucherAdapter.class, ViewGroup.class, Integer.TYPE, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{VoucherAdapter.this, viewGroup, Integer.valueOf(i), onItemClickListener}, this, changeQuickRedirect, false, "593bbaf3096ad7fc62637255a7549998", new Class[]{VoucherAdapter.class, ViewGroup.class, Integer.TYPE, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE);
                return;
            }
            // container is the inflated item root, whose resources the subclasses use for their
            // strings.
            this.container = viewGroup;
            this.imageWidth = i;
            this.imageHeight = this.container.getResources().getDimensionPixelSize(R.dimen.trip_travel__poi_detail_advertise_voucher_height);
            this.backgroundView = (ImageView) viewGroup.findViewById(R.id.voucher_background);
            this.valueView = (TextView) viewGroup.findViewById(R.id.value);
            this.drawButton = (TextView) viewGroup.findViewById(R.id.draw_button);
            this.claimedStatusView = (ImageView) viewGroup.findViewById(R.id.claimed_status);
        }

        /**
         * str is the propMark that picks which configured image becomes the background, so each
         * card size asks for its own image.
         */
        public final void bindVoucher(String str, VoucherList.VoucherItem voucherItem) {
            if (PatchProxy.isSupport(new Object[]{str, voucherItem}, this, changeQuickRedirect, false, "33873da17fd5b728488461d995ae8417", 4611686018427387904L, new Class[]{String.class, VoucherList.VoucherItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, voucherItem}, this, changeQuickRedirect, false, "33873da17fd5b728488461d995ae8417", new Class[]{String.class, VoucherList.VoucherItem.class}, Void.TYPE);
                return;
            }
            String str2 = null;
            // There is no break, so if several entries carry the same propMark the last one's URL
            // wins. Null entries and entries without a propMark are skipped.
            for (AdvertisementVoucherResult.ImageConfigItem imageConfigItem : voucherItem.images) {
                if (!(imageConfigItem == null || TextUtils.isEmpty(imageConfigItem.propMark))) {
                    if (imageConfigItem.propMark.equals(str)) {
                        str2 = imageConfigItem.imageUrl;
                    }
                }
            }
            // When no entry matched or the matched URL is empty, no image load is started for
            // backgroundView.
            if (!TextUtils.isEmpty(str2)) {
                // The URL is built at the card's own size with quality 50. For example, a
                // 504-pixel-wide small card asks for a 504-pixel-wide image at the fixed voucher
                // height.
                ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(str2);
                imageUrlBuilder.width = this.imageWidth;
                imageUrlBuilder.height = this.imageHeight;
                imageUrlBuilder.quality = 50;
                VoucherAdapter.getPicasso(VoucherAdapter.this).load(imageUrlBuilder.buildUrl()).into(this.backgroundView);
            }
            this.valueView.setText(PriceFormatUtils.formatYuan(voucherItem.voucher.value));
            // Status 422 and 200 both hide the draw button and show the claimed drawable, 424
            // shows the clear drawable instead, and any other code hides the status image and
            // shows the button. Every branch sets the visibility of both views, so a recycled
            // holder does not keep the previous item's visibility.
            if (voucherItem.voucher.statusCode == 422 || voucherItem.voucher.statusCode == 200) {
                this.drawButton.setVisibility(View.GONE);
                this.claimedStatusView.setVisibility(View.VISIBLE);
                this.claimedStatusView.setBackgroundResource(R.drawable.trip_travel__poi_advertise_voucher_claimed);
            } else if (voucherItem.voucher.statusCode == 424) {
                this.drawButton.setVisibility(View.GONE);
                this.claimedStatusView.setVisibility(View.VISIBLE);
                this.claimedStatusView.setBackgroundResource(R.drawable.trip_travel__poi_advertise_voucher_clear);
            } else {
                this.claimedStatusView.setVisibility(View.GONE);
                this.drawButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Full-width card used when the adapter holds one item. It adds a title and the long form of
     * the spending condition.
     */
    public final class VoucherBigHolder extends VoucherViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView titleView;
        private TextView conditionView;

        public VoucherBigHolder(ViewGroup viewGroup, int i, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(viewGroup, i, onItemClickListener);
            if (PatchProxy.isSupport(new Object[]{VoucherAdapter.this, viewGroup, Integer.valueOf(i), onItemClickListener}, this, changeQuickRedirect, false, "8b74c093c83084b51582e4f1965259e2", 6917529027641081856L, new Class[]{VoucherAdapter.class, ViewGroup.class, Integer.TYPE, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{VoucherAdapter.this, viewGroup, Integer.valueOf(i), onItemClickListener}, this, changeQuickRedirect, false, "8b74c093c83084b51582e4f1965259e2", new Class[]{VoucherAdapter.class, ViewGroup.class, Integer.TYPE, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE);
                return;
            }
            // Runs after the base constructor has already found the shared views.
            this.titleView = (TextView) viewGroup.findViewById(R.id.title);
            this.conditionView = (TextView) viewGroup.findViewById(R.id.voucher_condition);
        }

        @Override
        public final void bindItem(int i, VoucherList.VoucherItem voucherItem) {
            // Declared up front because the condition text comes from one of two paths below.
            String formatYuan;
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), voucherItem}, this, changeQuickRedirect, false, "400cef195f4a7096b40af1f596ab4451", 4611686018427387904L, new Class[]{Integer.TYPE, VoucherList.VoucherItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), voucherItem}, this, changeQuickRedirect, false, "400cef195f4a7096b40af1f596ab4451", new Class[]{Integer.TYPE, VoucherList.VoucherItem.class}, Void.TYPE);
            } else if (voucherItem != null && voucherItem.voucher != null) {
                // Title fallback order: the item's own title, then the voucher's title, then the
                // small no-condition string as a last resort.
                if (!TextUtils.isEmpty(voucherItem.title)) {
                    this.titleView.setText(voucherItem.title);
                } else if (!TextUtils.isEmpty(voucherItem.voucher.title)) {
                    this.titleView.setText(voucherItem.voucher.title);
                } else {
                    this.titleView.setText(this.container.getResources().getString(R.string.trip_travel__poi_detail_advertise_voucher_no_condition_small));
                }
                TextView textView = this.conditionView;
                // The minimum spend is converted to cents to pick the text. A negative count gives
                // null, which TextView shows as empty text, and zero gives the big no-condition
                // string. A positive count, for example minmoney 30.0, fills the big condition
                // format with formatYuan(30.0).
                double d = voucherItem.voucher.minmoney;
                if (PatchProxy.isSupport(new Object[]{Double.valueOf(d)}, this, changeQuickRedirect, false, "0670eca0593246ae6601e8bdd7bc0423", 4611686018427387904L, new Class[]{Double.TYPE}, String.class)) {
                    formatYuan = (String) PatchProxy.accessDispatch(new Object[]{Double.valueOf(d)}, this, changeQuickRedirect, false, "0670eca0593246ae6601e8bdd7bc0423", new Class[]{Double.TYPE}, String.class);
                } else {
                    int yuanToCents = PriceFormatUtils.yuanToCents(d);
                    if (yuanToCents < 0) {
                        formatYuan = null;
                    } else if (yuanToCents == 0) {
                        formatYuan = this.container.getResources().getString(R.string.trip_travel__poi_detail_advertise_voucher_no_condition_big);
                    } else {
                        formatYuan = this.container.getResources().getString(R.string.trip_travel__poi_detail_advertise_voucher_condition_big, new Object[]{PriceFormatUtils.formatYuan(d)});
                    }
                }
                textView.setText(formatYuan);
                // Background lookup uses the propMark large_image_new; the small card uses
                // small_image_new1.
                bindVoucher("large_image_new", voucherItem);
                // Every bind sends a report, so a card bound again sends another one.
                VoucherAdapter.reportVoucherView(VoucherAdapter.this, voucherItem.voucher.applyId, i);
            }
        }
    }

    /**
     * Half-width card used when the adapter holds more than one item. It shows only the short
     * condition line on top of the shared views.
     */
    public final class VoucherSmallHolder extends VoucherViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView conditionView;

        public VoucherSmallHolder(ViewGroup viewGroup, int i, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(viewGroup, i, onItemClickListener);
            if (PatchProxy.isSupport(new Object[]{VoucherAdapter.this, viewGroup, Integer.valueOf(i), onItemClickListener}, this, changeQuickRedirect, false, "ba131e8316931594b67123cad38aaca7", 6917529027641081856L, new Class[]{VoucherAdapter.class, ViewGroup.class, Integer.TYPE, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{VoucherAdapter.this, viewGroup, Integer.valueOf(i), onItemClickListener}, this, changeQuickRedirect, false, "ba131e8316931594b67123cad38aaca7", new Class[]{VoucherAdapter.class, ViewGroup.class, Integer.TYPE, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE);
            } else {
                this.conditionView = (TextView) viewGroup.findViewById(R.id.voucher_condition);
            }
        }

        @Override
        public final void bindItem(int i, VoucherList.VoucherItem voucherItem) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), voucherItem}, this, changeQuickRedirect, false, "46918a3cdf174906bff1f021019a8bf1", 4611686018427387904L, new Class[]{Integer.TYPE, VoucherList.VoucherItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), voucherItem}, this, changeQuickRedirect, false, "46918a3cdf174906bff1f021019a8bf1", new Class[]{Integer.TYPE, VoucherList.VoucherItem.class}, Void.TYPE);
            } else if (voucherItem != null && voucherItem.voucher != null) {
                TextView textView = this.conditionView;
                // Same cent-based choice as the big card, but using the small no-condition and
                // small condition strings. A positive minimum spend is formatted with formatYuan
                // into the small condition format.
                double d = voucherItem.voucher.minmoney;
                String format;
                if (PatchProxy.isSupport(new Object[]{Double.valueOf(d)}, this, changeQuickRedirect, false, "658074501a1855725218cb1f7e5f5e89", 4611686018427387904L, new Class[]{Double.TYPE}, String.class)) {
                    format = (String) PatchProxy.accessDispatch(new Object[]{Double.valueOf(d)}, this, changeQuickRedirect, false, "658074501a1855725218cb1f7e5f5e89", new Class[]{Double.TYPE}, String.class);
                } else {
                    int yuanToCents = PriceFormatUtils.yuanToCents(d);
                    if (yuanToCents < 0) {
                        format = null;
                    } else if (yuanToCents == 0) {
                        format = this.container.getResources().getString(R.string.trip_travel__poi_detail_advertise_voucher_no_condition_small);
                    } else {
                        format = this.container.getResources().getString(R.string.trip_travel__poi_detail_advertise_voucher_condition_small, new Object[]{PriceFormatUtils.formatYuan(d)});
                    }
                }
                textView.setText(format);
                // Small cards look up their background under small_image_new1.
                bindVoucher("small_image_new1", voucherItem);
                VoucherAdapter.reportVoucherView(VoucherAdapter.this, voucherItem.voucher.applyId, i);
            }
        }
    }

    /**
     * Static accessor that lets the inner holders reach the adapter's private loader.
     */
    public static Picasso getPicasso(VoucherAdapter voucherAdapter) {
        return voucherAdapter.picasso;
    }

    /**
     * Logs one model-view event for a voucher: ticket_id is the voucher's applyId, position is the
     * adapter position, and poi_id is the poiId field. The page key is generated from the adapter
     * instance.
     */
    public static void reportVoucherView(VoucherAdapter voucherAdapter, long j, int i) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), Integer.valueOf(i)}, voucherAdapter, changeQuickRedirect, false, "8918c0dc3ed2fef6876198d7bd0e7ae3", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), Integer.valueOf(i)}, voucherAdapter, changeQuickRedirect, false, "8918c0dc3ed2fef6876198d7bd0e7ae3", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (voucherAdapter.channel != null) {
            String generatePageInfoKey = AppUtil.generatePageInfoKey(voucherAdapter);
            Map hashMap = new HashMap();
            // Any exception while building or writing the event is caught and dropped, so the
            // binding that called this method still completes.
            try {
                hashMap.put("poi_id", Long.valueOf(voucherAdapter.poiId));
                hashMap.put("ticket_id", Long.valueOf(j));
                hashMap.put("position", Integer.valueOf(i));
                voucherAdapter.channel.writeModelView(generatePageInfoKey, "c_1wl91yc_0904a", hashMap, null);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder viewHolder, int i) {
        VoucherViewHolder voucherViewHolder = viewHolder;
        if (PatchProxy.isSupport(new Object[]{voucherViewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, "3a0ea009769dca279e8ccd0a899fd88c", 4611686018427387904L, new Class[]{VoucherViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{voucherViewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, "3a0ea009769dca279e8ccd0a899fd88c", new Class[]{VoucherViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            voucherViewHolder.bindItem(i, getItem(i));
        }
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "4ebde5ced976d792d65bc09686574e23", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, VoucherViewHolder.class)) {
            return (VoucherViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "4ebde5ced976d792d65bc09686574e23", new Class[]{ViewGroup.class, Integer.TYPE}, VoucherViewHolder.class);
        } else if (i == 0) {
            // Inflated against the parent without attaching it, so layout params exist and their
            // width can be overwritten.
            viewGroup = (ViewGroup) this.inflater.inflate(R.layout.trip_travel__poi_detail_advertise_voucher_item_view_big, viewGroup, false);
            // From here on, i holds the pixel width rather than the view type. It becomes the
            // holder's image width.
            i = getItemWidth(i);
            viewGroup.getLayoutParams().width = i;
            viewGroup.setLayoutParams(viewGroup.getLayoutParams());
            return new VoucherBigHolder(viewGroup, i, this.listener);
        } else {
            viewGroup = (ViewGroup) this.inflater.inflate(R.layout.trip_travel__poi_detail_advertise_voucher_item_view_small, viewGroup, false);
            i = getItemWidth(i);
            viewGroup.getLayoutParams().width = i;
            viewGroup.setLayoutParams(viewGroup.getLayoutParams());
            return new VoucherSmallHolder(viewGroup, i, this.listener);
        }
    }

    public VoucherAdapter(Context context, List<VoucherList.VoucherItem> list) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "eda3b8fcd0af52197ba8f45b59be077a", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "eda3b8fcd0af52197ba8f45b59be077a", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        // Loader and channel are fetched once here and shared by every holder this adapter
        // creates.
        this.picasso = PicassoHolder.getInstance();
        this.channel = Statistics.getChannel("travel");
    }

    @Override
    public int getItemViewType(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "ae5adc7b084a8bbef96c2e276652de51", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "ae5adc7b084a8bbef96c2e276652de51", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        if (getItemCount() > 1) {
            return 1;
        }
        return 0;
    }

    /**
     * i is the view type, not a position.
     */
    private int getItemWidth(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "93080bfb67555e6cd2ac914f6a3a0884", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "93080bfb67555e6cd2ac914f6a3a0884", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int i2 = this.context.getResources().getDisplayMetrics().widthPixels;
        // The left padding dimension is subtracted on both sides.
        int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.trip_travel__poi_detail_advertise_voucher_padding_left);
        // A single item spans the full width; otherwise two items share a row.
        if (i == 0) {
            return i2 - (dimensionPixelSize * 2);
        }
        // Example: screen 1080, padding 24 and itemSpacing 12 give type 0 a width of 1080 - 48 =
        // 1032, and type 1 a width of (1032 - 24) / 2 = 504. Integer division rounds an odd
        // remainder down.
        return ((i2 - (dimensionPixelSize * 2)) - (this.itemSpacing * 2)) / 2;
    }
}
