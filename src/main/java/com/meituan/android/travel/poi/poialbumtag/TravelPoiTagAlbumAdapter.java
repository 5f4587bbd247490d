/*
 * RecyclerView adapter for one tag's photo list. setAlbum swaps in the photo models and refreshes
 * the list. onCreateViewHolder inflates a cell with an image and a tag label, and onBindViewHolder
 * loads the image, shows or hides the label and attaches a PhotoClickListener. A click returns
 * through onItemClick, which converts the whole list with toImageUnits, serialises it to JSON and
 * starts the picture album screen at the tapped index for this adapter's POI. Every method first
 * lets the Robust patch proxy replace its body.
 */
package com.meituan.android.travel.poi.poialbumtag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.json.JsonUtils;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.poialbum.PoiClassAlbum;
import com.meituan.android.travel.poi.poialbumtag.ripper.TravelPoiTagAlbumViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TravelPoiTagAlbumAdapter extends RecyclerView.Adapter<TravelPoiTagAlbumAdapter.TagViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private Picasso picasso;
    /**
     * Boxed once in the constructor and sent with the album intent as the poiId extra.
     */
    private Long poiId;
    /**
     * Null until setAlbum receives a non-null model; getItemCount treats null as zero items, so no
     * bind or click can happen before then.
     */
    private List<TravelPoiTagAlbumViewModel.TagPhotoDetailModel> photoDetails;

    public TravelPoiTagAlbumAdapter(Context context, long j) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(j)}, this, changeQuickRedirect, false, "5cb3d9ee5329021d18a94209f749871f", 6917529027641081856L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(j)}, this, changeQuickRedirect, false, "5cb3d9ee5329021d18a94209f749871f", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.picasso = PicassoHolder.getInstance();
        this.context = context;
        this.poiId = Long.valueOf(j);
    }

    @Override
    public void onBindViewHolder(TagViewHolder tagViewHolder, int i) {
        TagViewHolder tagViewHolder2 = tagViewHolder;
        if (PatchProxy.isSupport(new Object[]{tagViewHolder2, new Integer(i)}, this, changeQuickRedirect, false, "1e4e8df49db9036924f76fd3680f26c5", 4611686018427387904L, new Class[]{TagViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tagViewHolder2, new Integer(i)}, this, changeQuickRedirect, false, "1e4e8df49db9036924f76fd3680f26c5", new Class[]{TagViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // i indexes photoDetails directly, so the list order is the grid order.
        final TravelPoiTagAlbumViewModel.TagPhotoDetailModel tagPhotoDetailModel = this.photoDetails.get(i);
        // The URL is passed through ImageUrlUtils.formatImageUrl before it is loaded into the
        // cell's image view.
        ImageUrlUtils.loadImage(this.context, this.picasso, ImageUrlUtils.formatImageUrl(tagPhotoDetailModel.url), R.color.gray, tagViewHolder2.imageView, false, true);
        // Both branches set visibility because holders are recycled: a cell that hid its label for
        // an untagged photo must show it again when it is rebound to a tagged one. A null or empty
        // tagName hides the label.
        if (TextUtils.isEmpty(tagPhotoDetailModel.tagName)) {
            tagViewHolder2.tagView.setVisibility(View.GONE);
        } else {
            tagViewHolder2.tagView.setText(tagPhotoDetailModel.tagName);
            tagViewHolder2.tagView.setVisibility(View.VISIBLE);
        }
        // A new listener is made on every bind and replaces the previous one, so the captured
        // position matches the current binding.
        View.OnClickListener create = PhotoClickListener.create(this, i);
        // The listener is attached through a patch check keyed on TagViewHolder's own redirect
        // field. Unpatched, only the image view gets it, not the whole cell.
        if (PatchProxy.isSupport(new Object[]{create}, tagViewHolder2, TagViewHolder.changeQuickRedirect, false, "fd488ee12bd8eacd303be67f38e16248", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{create}, tagViewHolder2, TagViewHolder.changeQuickRedirect, false, "fd488ee12bd8eacd303be67f38e16248", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            tagViewHolder2.imageView.setOnClickListener(create);
        }
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView attaches the cell itself. The view type i is
        // ignored because every cell uses the same layout.
        return PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "b55b47c6ccf918791343332c9cf79e21", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, TagViewHolder.class) ? (TagViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "b55b47c6ccf918791343332c9cf79e21", new Class[]{ViewGroup.class, Integer.TYPE}, TagViewHolder.class) : new TagViewHolder(LayoutInflater.from(this.context).inflate(R.layout.trip_travel__item_tag_album, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cfcde97afa5dd0f0443927793cfed625", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cfcde97afa5dd0f0443927793cfed625", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.photoDetails == null) {
            return 0;
        }
        return this.photoDetails.size();
    }

    /**
     * Static so that PhotoClickListener can call it with the adapter it captured. The first patch
     * check covers this static entry and the second covers click handling on the given adapter
     * instance.
     */
    public static void onItemClick(TravelPoiTagAlbumAdapter travelPoiTagAlbumAdapter, int i, View view) {
        if (PatchProxy.isSupport(new Object[]{travelPoiTagAlbumAdapter, new Integer(i), view}, null, changeQuickRedirect, true, "53e3a0320436212fc92762b679700fc6", 4611686018427387904L, new Class[]{TravelPoiTagAlbumAdapter.class, Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelPoiTagAlbumAdapter, new Integer(i), view}, null, changeQuickRedirect, true, "53e3a0320436212fc92762b679700fc6", new Class[]{TravelPoiTagAlbumAdapter.class, Integer.TYPE, View.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{new Integer(i)}, travelPoiTagAlbumAdapter, changeQuickRedirect, false, "d381443841c2c2e979fd0ae3b93f3d10", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, travelPoiTagAlbumAdapter, changeQuickRedirect, false, "d381443841c2c2e979fd0ae3b93f3d10", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The intent carries source poi_detail, the full photo list as JSON under pics, the
            // tapped index under position, and the POI id. For example, tapping index 4 of 10
            // photos sends all 10 units with position 4, so the album opens on that same photo.
            travelPoiTagAlbumAdapter.context.startActivity(new UriUtils.Builder("travel/poi/picture/album").add("source", "poi_detail").add("pics", JsonUtils.toJson(travelPoiTagAlbumAdapter.toImageUnits())).add("position", i).add("poiId", travelPoiTagAlbumAdapter.poiId).toIntent());
        }
    }

    /**
     * A null model is ignored, leaving the current list on screen. Otherwise the model's list is
     * kept by reference and the whole grid is redrawn.
     */
    public final void setAlbum(TravelPoiTagAlbumViewModel.TagPhotoAlbumModel tagPhotoAlbumModel) {
        if (PatchProxy.isSupport(new Object[]{tagPhotoAlbumModel}, this, changeQuickRedirect, false, "331e9336064677cb360665eb217a0a84", 4611686018427387904L, new Class[]{TravelPoiTagAlbumViewModel.TagPhotoAlbumModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tagPhotoAlbumModel}, this, changeQuickRedirect, false, "331e9336064677cb360665eb217a0a84", new Class[]{TravelPoiTagAlbumViewModel.TagPhotoAlbumModel.class}, Void.TYPE);
        } else if (tagPhotoAlbumModel != null) {
            this.photoDetails = tagPhotoAlbumModel.photoDetailModels;
            notifyDataSetChanged();
        }
    }

    public final List<PoiClassAlbum.ImgeUnit> toImageUnits() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cfe1c3e5312c640663e6b9bde4a326b", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cfe1c3e5312c640663e6b9bde4a326b", new Class[0], List.class);
        }
        ArrayList arrayList = new ArrayList();
        // Needs photoDetails to be set. onItemClick is only reached from a bound cell, and a cell
        // can only be bound once the list exists.
        for (TravelPoiTagAlbumViewModel.TagPhotoDetailModel tagPhotoDetailModel : this.photoDetails) {
            PoiClassAlbum.ImgeUnit imgeUnit = new PoiClassAlbum.ImgeUnit();
            // Only description and URL carry over; tagName is dropped.
            imgeUnit.imgDesc = tagPhotoDetailModel.imgDesc;
            imgeUnit.url = tagPhotoDetailModel.url;
            // The detail model has no source info or id, so both are set to empty strings rather
            // than left null.
            imgeUnit.imgSourceInfo = "";
            imgeUnit.imgid = "";
            arrayList.add(imgeUnit);
        }
        return arrayList;
    }

    /**
     * Inner holder that looks up the cell's image and label once per inflation, so binding does
     * not search the view tree again.
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View itemView;
        public ImageView imageView;
        public TextView tagView;

        public TagViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{TravelPoiTagAlbumAdapter.this, view}, this, changeQuickRedirect, false, "495cd331858a5f51b719e5a38758bb00", 6917529027641081856L, new Class[]{TravelPoiTagAlbumAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelPoiTagAlbumAdapter.this, view}, this, changeQuickRedirect, false, "495cd331858a5f51b719e5a38758bb00", new Class[]{TravelPoiTagAlbumAdapter.class, View.class}, Void.TYPE);
                return;
            }
            // This public itemView field hides RecyclerView.ViewHolder.itemView and is set to the
            // same view.
            this.itemView = view;
            this.imageView = (ImageView) view.findViewById(R.id.item_tag_album_img);
            this.tagView = (TextView) view.findViewById(R.id.item_tag_album_tag);
        }
    }
}
