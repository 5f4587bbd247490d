/*
 * Shows a titled list of parent and child POIs and records which POI ids have been bound. bind
 * hides the block when there is no data; otherwise it fills the title views made by getTitleView,
 * resets poiIds and sets a new FatherSonAdapter over poiTreeResults. The adapter gets its holders
 * from createViewHolder and fills PoiViewHolder fields. It also appends each item's id to poiIds
 * and attaches a PoiClickListener, which sends clicks back through onItemClick to the block's
 * onPoiClick and bindPoi hooks. Most methods first ask PatchProxy.isSupport, and when that is true
 * they run PatchProxy.accessDispatch instead of their own body.
 */
package com.meituan.android.travel.poidetail.fatherson;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.block.sideslipblock.SideSlipBaseBlock;
import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.meituan.android.travel.poidetail.block.fatherson.view.FatherSonTagStyler;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.recyclerview.BaseRecyclerAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BaseFatherSonBlock
        extends SideSlipBaseBlock<FatherSonResponse.FatherSonBean, List<FatherSonResponse.FatherSonPoiListBean>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView subTitleView;
    /**
     * Semicolon-joined ids of the POIs bound since the last non-empty bind, readable by
     * subclasses. bind resets it to empty and FatherSonAdapter.onBindViewHolder appends to it.
     */
    protected String poiIds;

    public BaseFatherSonBlock(Context context) {
        super(context);
        // When the call is dispatched, the else branch is skipped, so poiIds keeps the field
        // default null rather than the empty string.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b7f57f3b8c44f1cea62394ec5b5c3768", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b7f57f3b8c44f1cea62394ec5b5c3768", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.poiIds = "";
        }
    }

    @Override
    public View getTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fec33c4a72b91bdad04baf40fce42bbd", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fec33c4a72b91bdad04baf40fce42bbd", new Class[0], View.class);
        }
        // Inflated with no parent, so the root's layout params from the XML are not applied here.
        // These lookups are the only place titleView and subTitleView are assigned, so this must
        // run before bind gets a non-empty bean; otherwise bind's setText calls dereference null.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__poi_detail_father_son_title, null);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.subTitleView = (TextView) view.findViewById(R.id.sub_title);
        return view;
    }

    /**
     * Returns null here. FatherSonAdapter.onCreateViewHolder returns whatever this gives for each
     * view type (0 or 1 from getItemViewType), and onBindViewHolder fills only holders that are
     * PoiViewHolder instances.
     */
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    /**
     * Hook called by onItemClick with the clicked POI, right after onPoiClick; it does nothing
     * here.
     */
    public void bindPoi(FatherSonResponse.FatherSonPoiListBean fatherSonPoiListBean) {
    }

    /**
     * A null bean or an empty poiTreeResults hides the block. Otherwise it is shown,
     * and a fresh adapter replaces any earlier one.
     */
    public final void bind(FatherSonResponse.FatherSonBean fatherSonBean) {
        if (PatchProxy.isSupport(new Object[]{fatherSonBean}, this, changeQuickRedirect, false, "81ad3d45d8d36c53d86f472ee30b9c76", 4611686018427387904L, new Class[]{FatherSonResponse.FatherSonBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fatherSonBean}, this, changeQuickRedirect, false, "81ad3d45d8d36c53d86f472ee30b9c76", new Class[]{FatherSonResponse.FatherSonBean.class}, Void.TYPE);
        } else if (fatherSonBean == null || ListUtils.isEmpty(fatherSonBean.poiTreeResults)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Cleared before the new adapter binds any row, so the id list only covers rows bound
            // from the current bean.
            this.poiIds = "";
            String title = fatherSonBean.poiTreeTitle;
            String subTitle = fatherSonBean.poiTreeSubTitle;
            // The title is set even when null or empty, while an empty subtitle leaves
            // subTitleView's current text as it was.
            if (PatchProxy.isSupport(new Object[]{title, subTitle}, this, changeQuickRedirect, false, "9d8ae49a6b3c48963bd1dcf3a4482f4e", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title, subTitle}, this, changeQuickRedirect, false, "9d8ae49a6b3c48963bd1dcf3a4482f4e", new Class[]{String.class, String.class}, Void.TYPE);
            } else {
                this.titleView.setText(title);
                if (!TextUtils.isEmpty(subTitle)) {
                    this.subTitleView.setText(subTitle);
                }
            }
            RecyclerView recyclerView = this.recyclerView;
            List<FatherSonResponse.FatherSonPoiListBean> list = fatherSonBean.poiTreeResults;
            // Uses the dispatched adapter when PatchProxy supports it, and otherwise a new
            // FatherSonAdapter over the same poiTreeResults list.
            recyclerView.setAdapter(PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "1125497c031ec766299617af3e97e018", 4611686018427387904L, new Class[]{List.class}, RecyclerView.Adapter.class) ? (RecyclerView.Adapter) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "1125497c031ec766299617af3e97e018", new Class[]{List.class}, RecyclerView.Adapter.class) : new FatherSonAdapter(getContext(), list));
            // A listener is added on each non-empty bind, and its onScrolled does nothing beyond
            // the PatchProxy check.
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "2b937037bf7681995ddacebc3a52272c", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "2b937037bf7681995ddacebc3a52272c", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    }
                }
            });
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6587969f0748d80f6f628bfc2c2b0da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6587969f0748d80f6f628bfc2c2b0da", new Class[0], Void.TYPE);
            return;
        }
        // The superclass detach runs first, then the release hook.
        super.onDetachedFromWindow();
        release();
    }

    /**
     * Called from onDetachedFromWindow after the superclass detach; empty here.
     */
    public void release() {
    }

    /**
     * Receives the bind-time adapter position and the poiId of a clicked row from onItemClick,
     * before bindPoi is called.
     */
    public void onPoiClick(int i, long j) {
    }

    // Always loads at 102x70 dp, whatever size is passed in.
    public static void loadImage(BaseFatherSonBlock baseFatherSonBlock, ImageView imageView, String url, int i, int widthDp, int heightDp) {
        if (PatchProxy.isSupport(new Object[]{imageView, url, new Integer(i), new Integer(102), new Integer(70)}, baseFatherSonBlock, SideSlipBaseBlock.changeQuickRedirect, false, "d25fc0f7caa6446d90823291099b532f", 4611686018427387904L, new Class[]{ImageView.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageView, url, new Integer(i), new Integer(102), new Integer(70)}, baseFatherSonBlock, SideSlipBaseBlock.changeQuickRedirect, false, "d25fc0f7caa6446d90823291099b532f", new Class[]{ImageView.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // For a non-empty url, 102 by 70 dp are converted to pixels and passed with the context to
        // CollectionUtils2.getImageSize. The result sizes the URL that goes to
        // ImageUrlUtils.loadImage, together with the drawable id i.
        Picasso picasso = PicassoHolder.getInstance();
        if (!TextUtils.isEmpty(url)) {
            int widthPx = BaseConfig.dp2px(102);
            int heightPx = BaseConfig.dp2px(70);
            String resizedUrl = ImageUrlUtils.getResizedUrl(url, CollectionUtils2.getImageSize(baseFatherSonBlock.getContext(), widthPx, heightPx));
            ImageUrlUtils.loadImage(baseFatherSonBlock.getContext(), picasso, resizedUrl, i, imageView);
            return;
        }
        // For a null or empty url, any pending Picasso request for this view is cancelled and its
        // drawable is cleared.
        picasso.cancelRequest(imageView);
        imageView.setImageDrawable(null);
    }

    /**
     * An inner (non-static) class, so it can read and write the enclosing block's poiIds and call
     * its createViewHolder and hooks. It keeps its own reference to the list for getItemCount and
     * getItemViewType, while rows for binding come from the base class's getItem.
     */
    public class FatherSonAdapter extends BaseRecyclerAdapter<FatherSonResponse.FatherSonPoiListBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<FatherSonResponse.FatherSonPoiListBean> poiList;

        public FatherSonAdapter(Context context, List<FatherSonResponse.FatherSonPoiListBean> list) {
            super(context, list);
            if (PatchProxy.isSupport(new Object[]{BaseFatherSonBlock.this, context, list}, this, changeQuickRedirect, false, "1f604155d8bf0f83330b9269d7ce15d8", 6917529027641081856L, new Class[]{BaseFatherSonBlock.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BaseFatherSonBlock.this, context, list}, this, changeQuickRedirect, false, "1f604155d8bf0f83330b9269d7ce15d8", new Class[]{BaseFatherSonBlock.class, Context.class, List.class}, Void.TYPE);
                return;
            }
            // Skipped when the constructor is dispatched, which leaves poiList null; getItemCount
            // then reports 0.
            this.poiList = list;
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a99fd91d01f7599a5b0452f8b6d0107", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a99fd91d01f7599a5b0452f8b6d0107", new Class[0], Integer.TYPE)).intValue();
            } else if (this.poiList != null) {
                return this.poiList.size();
            } else {
                return 0;
            }
        }

        // Parent POIs use view type 1, all others 0.
        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "36dbef1494c59adad70396c8248072cd", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "36dbef1494c59adad70396c8248072cd", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            } else if (this.poiList == null || position >= getItemCount() || this.poiList.get(position) == null || !this.poiList.get(position).parentPoi) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "01904296af5ea51685bc9292e4bf353e", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "01904296af5ea51685bc9292e4bf353e", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            // Both view types go to the block's createViewHolder, with the type as its second
            // argument.
            return BaseFatherSonBlock.this.createViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, "fbd91b231724b780d721b9433b7926b6", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, "fbd91b231724b780d721b9433b7926b6", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Null items and holders that are not PoiViewHolder are left unbound and add no id to
            // poiIds.
            FatherSonResponse.FatherSonPoiListBean item = getItem(i);
            if (item != null && (holder instanceof PoiViewHolder)) {
                PoiViewHolder poiViewHolder = (PoiViewHolder) holder;
                // The image is loaded only when the holder has an image view and frontImg is
                // non-empty; otherwise the image view is not touched.
                if (!(poiViewHolder.imageView == null || TextUtils.isEmpty(item.frontImg))) {
                    BaseFatherSonBlock.loadImage(BaseFatherSonBlock.this, poiViewHolder.imageView, item.frontImg, R.drawable.trip_travel__index_topic_default, 102, 70);
                }
                if (poiViewHolder.titleView != null) {
                    poiViewHolder.titleView.setText(item.poiName);
                }
                if (poiViewHolder.priceView != null) {
                    poiViewHolder.priceView.setText(item.priceStr);
                }
                // The tag is hidden whenever the model or its title is missing, so a reused holder
                // does not keep the tag of an earlier row.
                if (poiViewHolder.tagView == null || item.tagModel == null || TextUtils.isEmpty(item.tagModel.title)) {
                    if (poiViewHolder.tagView != null) {
                        poiViewHolder.tagView.setVisibility(View.GONE);
                    }
                } else {
                    poiViewHolder.tagView.setVisibility(View.VISIBLE);
                    FatherSonTagStyler.applyTagStyle(item.tagModel, poiViewHolder.tagView, BaseFatherSonBlock.this.getContext());
                }
                if (poiViewHolder.containerView != null) {
                    // The listener captures i and item as they are at this bind, and a new
                    // listener replaces the old one each time the row is bound.
                    poiViewHolder.containerView.setOnClickListener(PoiClickListener.create(this, i, item));
                }
                // Collects the bound POI ids, separated by semicolons.
                String id = String.valueOf(item.poiId);
                // Wrapping both sides in semicolons makes the check match whole ids. With poiIds
                // "5;12" and id 1, the code looks for ";1;" in ";5;12;", finds none, and poiIds
                // becomes "5;12;1". Binding id 12 again finds ";12;" and leaves poiIds unchanged.
                if (!(";" + BaseFatherSonBlock.this.poiIds + ";").contains(";" + id + ";")) {
                    // No separator goes before the first id, so an empty poiIds becomes just the
                    // id.
                    if (!TextUtils.isEmpty(BaseFatherSonBlock.this.poiIds)) {
                        BaseFatherSonBlock.this.poiIds = BaseFatherSonBlock.this.poiIds + ";";
                    }
                    BaseFatherSonBlock.this.poiIds = BaseFatherSonBlock.this.poiIds + id;
                }
            }
        }

        /**
         * Static, so PoiClickListener can reach the block through the adapter it holds; the view
         * argument is not used. poi is non-null when called from PoiClickListener, because
         * onBindViewHolder attaches listeners only for non-null items. onPoiClick runs before
         * bindPoi.
         */
        public static void onItemClick(FatherSonAdapter adapter, int position, FatherSonResponse.FatherSonPoiListBean poi, View view) {
            if (PatchProxy.isSupport(new Object[]{adapter, new Integer(position), poi, view}, null, changeQuickRedirect, true, "8847f91fc89593143070b8579260674c", 4611686018427387904L, new Class[]{FatherSonAdapter.class, Integer.TYPE, FatherSonResponse.FatherSonPoiListBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapter, new Integer(position), poi, view}, null, changeQuickRedirect, true, "8847f91fc89593143070b8579260674c", new Class[]{FatherSonAdapter.class, Integer.TYPE, FatherSonResponse.FatherSonPoiListBean.class, View.class}, Void.TYPE);
            } else {
                adapter.getBlock().onPoiClick(position, poi.poiId);
                adapter.getBlock().bindPoi(poi);
            }
        }

        /**
         * Gives the static onItemClick access to the adapter's enclosing block.
         */
        private BaseFatherSonBlock getBlock() {
            return BaseFatherSonBlock.this;
        }
    }

    /**
     * Base class for row holders: subclasses assign the five public views in initViews.
     * onBindViewHolder null-checks each view, so any of them may stay null.
     */
    public abstract static class PoiViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View containerView;
        public ImageView imageView;
        public TextView priceView;
        public TextView tagView;
        public TextView titleView;

        public PoiViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "64000f423cf7b62efdda7163269af80c", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "64000f423cf7b62efdda7163269af80c", new Class[]{View.class}, Void.TYPE);
            } else {
                // initViews runs inside this constructor, before the subclass's own field
                // initializers and constructor body, so the values those set are not there yet
                // when it runs.
                initViews();
            }
        }

        public abstract void initViews();
    }
}
