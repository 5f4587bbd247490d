/*
 * Shows a swipeable, full-screen preview of gallery images and lets the user tick them into or out
 * of a shared selection held by an ImageTaskHolder. The image list comes from one of two places.
 * It is either a MediaStore cursor, filtered to one bucket when a bucket is given, or the URIs of
 * the holder's current tasks. Either way it reaches showImages, which installs a PreviewAdapter
 * and wires the check box, page listener and buttons. The position field, the holder and the
 * adapter's URI list are shared by the page, check-box and click callbacks, and setup must run
 * before any of them fire.
 */
package com.meituan.android.travel.review.pick;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.singleton.PicassoProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.review.upload.ImageTask;
import com.meituan.android.travel.review.upload.ImageTaskHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.meituan.review.image.common.ImageLoadHelper;
import com.sankuai.meituan.review.utils.BitmapUtils;
import com.sankuai.model.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, ViewPager.OnPageChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, PhotoViewAttacher.OnPhotoTapListener {
    /**
     * Every method below first asks PatchProxy.isSupport with this field; when it answers true,
     * the call goes to accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bucket id and name restrict the MediaStore query only when both are non-empty; otherwise
     * every image row is queried.
     */
    private String bucketId;

    private String bucketName;

    /**
     * Index of the page currently shown. It is seeded from arguments or saved state, then kept
     * current by onPageSelected, and it decides which URI the check box acts on.
     */
    private int position;

    /**
     * When true and no bucket is given, the preview shows the holder's already selected images
     * instead of querying the MediaStore.
     */
    private boolean selectMode;

    private ViewPager pager;

    private CompoundButton selectBox;

    private Button sendButton;

    private ImageView backView;

    /**
     * Number of pages in the current adapter, kept so onPageSelected can build the "n/total" label
     * without asking the adapter.
     */
    private int count;

    private int columnCount;

    private float defaultScale;

    /**
     * Shared selection: read with getTasks and isSelected, changed with add and remove, and handed
     * back to the activity on exit.
     */
    private ImageTaskHolder manager;

    private Picasso picasso;

    public ImagePreviewFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc568bf5782ac8f8f616277857aa2462", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc568bf5782ac8f8f616277857aa2462", new Class[0], Void.TYPE);
            return;
        }
        // The constructor default for selectMode is false, but onCreate falls back to true when a
        // non-null bundle lacks the key.
        this.position = 0;
        this.selectMode = false;
        this.picasso = PicassoProvider.getInstance();
        this.count = 0;
        this.columnCount = 3;
        this.defaultScale = 2.0f;
    }

    /**
     * Returns the zoom at which the bitmap fills the view along the side where it is smallest
     * relative to the view, or 1 when the view or bitmap is null. A zero measured size counts as
     * ratio 1. For a 1080x1920 view and a 540x3840 bitmap, f is 0.5 and the height ratio is 2.0,
     * so max is 2.0. The width is narrower than the view, so 2.0 / 0.5 = 4.0 is returned. A
     * 2160x1920 bitmap gives f = 2 and max = 2, and because the width is not smaller, the result
     * is 2.
     */
    public static float getFitScale(View view, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{view, bitmap}, null, changeQuickRedirect, true, "99880eccf277919a903f10013205d39f", 4611686018427387904L, new Class[]{View.class, Bitmap.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{view, bitmap}, null, changeQuickRedirect, true, "99880eccf277919a903f10013205d39f", new Class[]{View.class, Bitmap.class}, Float.TYPE)).floatValue();
        } else if (view == null || bitmap == null) {
            return 1.0f;
        } else {
            float measuredWidth = (float) view.getMeasuredWidth();
            float measuredHeight = (float) view.getMeasuredHeight();
            float width = (float) bitmap.getWidth();
            float height = (float) bitmap.getHeight();
            float f = measuredWidth != 0.0f ? width / measuredWidth : 1.0f;
            float max = Math.max(f, measuredHeight != 0.0f ? height / measuredHeight : 1.0f);
            return width < measuredWidth ? max / f : max;
        }
    }

    /**
     * Static accessor so the inner adapter can reach the fragment's Picasso instance.
     */
    public static Picasso getPicasso(ImagePreviewFragment imagePreviewFragment) {
        return imagePreviewFragment.picasso;
    }

    @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
    public void onLoadFinished(Loader<Cursor> jVar, Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{jVar, cursor}, this, changeQuickRedirect, false, "405c7ed305eed395e476e13195863c94", 4611686018427387904L, new Class[]{Loader.class, Cursor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jVar, cursor}, this, changeQuickRedirect, false, "405c7ed305eed395e476e13195863c94", new Class[]{Loader.class, Cursor.class}, Void.TYPE);
            return;
        }
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // Rewinding before the loop makes iteration start at the first row even if the cursor was
        // already read.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            File file = new File(cursor.getString(cursor.getColumnIndex("_data")));
            if (file.exists()) {
                arrayList.add(Uri.fromFile(file));
            }
        }
        showImages(arrayList);
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "11a1abd7f28c23f3fa6b5920547cb94e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "11a1abd7f28c23f3fa6b5920547cb94e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // On first creation there is no saved state, so the arguments supply the same keys that
        // onSaveInstanceState writes.
        super.onCreate(bundle);
        if (bundle == null) {
            bundle = getArguments();
        }
        // A second PatchProxy check guards only the field restore. When it dispatches, the fields
        // keep their constructor defaults here.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3c1f63b84ac4173dbc9164714c5771c7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3c1f63b84ac4173dbc9164714c5771c7", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle != null) {
            this.bucketId = bundle.getString("bucket_id");
            this.bucketName = bundle.getString("bucket_name");
            this.manager = (ImageTaskHolder) bundle.getSerializable("manager");
            this.position = bundle.getInt("pos", 0);
            // An absent "pos" starts at page 0.
            this.selectMode = bundle.getBoolean("select_mode", true);
        }
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "76104da94b8e36e04e59d4dfd1b23775", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "76104da94b8e36e04e59d4dfd1b23775", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated without a parent; the fragment machinery attaches the returned root.
        View inflate = layoutInflater.inflate(R.layout.review_fragment_image_preview, (ViewGroup) null);
        this.backView = (ImageView) inflate.findViewById(R.id.back);
        this.selectBox = (CompoundButton) inflate.findViewById(R.id.select);
        this.sendButton = (Button) inflate.findViewById(R.id.send);
        this.pager = (ViewPager) inflate.findViewById(R.id.pager);
        return inflate;
    }

    /**
     * Queries external images for _id and _data, newest date_added first, with ties broken by _id
     * descending. The _data string comparison is always applied. The bucket_id clause and its
     * single argument are added only when both bucketId and bucketName are set, so the selection
     * and the argument array stay in step, with null arguments when there is no placeholder.
     */
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        String str;
        String[] strArr;
        if (PatchProxy.isSupport(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "03dfa23ae7db78f05b9fa4b7096bd10c", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "03dfa23ae7db78f05b9fa4b7096bd10c", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        String[] strArr2 = {"_id", "_data"};
        if (TextUtils.isEmpty(this.bucketId) || TextUtils.isEmpty(this.bucketName)) {
            str = "_data>'/0'";
            strArr = null;
        } else {
            str = "bucket_id=? AND " + "_data>'/0'";
            strArr = new String[]{this.bucketId};
        }
        return new ImageCursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr2, str, strArr, "date_added DESC, _id DESC");
    }

    /**
     * Nothing is released on reset, because the rows were already copied into a URI list in
     * onLoadFinished.
     */
    @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
    public void onLoaderReset(Loader<Cursor> jVar) {
    }

    @Override // android.support.v4.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "959b55655dff130f7ea95899ae25e45a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "959b55655dff130f7ea95899ae25e45a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // The loader runs when a bucket is known or when not in select mode. Only select mode
        // without a bucket previews the holder's tasks, in task order, without any query.
        if ((!TextUtils.isEmpty(this.bucketId) && !TextUtils.isEmpty(this.bucketName)) || !this.selectMode) {
            getLoaderManager().initLoader(0, null, this);
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (ImageTask imageTask : this.manager.getTasks()) {
            arrayList.add(imageTask.getUri());
        }
        showImages(arrayList);
    }

    /**
     * An empty or null list leaves everything untouched, including the listeners, so the buttons
     * stay inert. Otherwise the send button shows the plain pick label when nothing is selected,
     * or the pick label followed by the selection count in parentheses.
     */
    public final void showImages(ArrayList<Uri> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "9a2ef41ced8ef38a2c89f2ee55a72e1b", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "9a2ef41ced8ef38a2c89f2ee55a72e1b", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(arrayList)) {
            if (this.manager.getTasks().size() == 0) {
                this.sendButton.setText(R.string.review_image_pick);
            } else {
                this.sendButton.setText(getString(R.string.trip_travel__format_two_str_connect, getString(R.string.review_image_pick), getString(R.string.trip_travel__format_parentheses_int, Integer.valueOf(this.manager.getTasks().size()))));
            }
            this.count = arrayList.size();
            this.backView.setOnClickListener(this);
            this.sendButton.setOnClickListener(this);
            // A new adapter is set on each delivery, so the pages shown match count and the labels.
            this.pager.setAdapter(new PreviewAdapter(arrayList));
            // Without animation, so the restored position is shown at once.
            this.pager.setCurrentItem(this.position, false);
            this.pager.setOnPageChangeListener(this);
            // The listener is detached while the box is set in code; otherwise onCheckedChanged
            // would add or remove the URI as if the user had tapped it.
            this.selectBox.setOnCheckedChangeListener(null);
            // Guards against a saved position past the end of a shorter list, for example when
            // files have been deleted since. The box is then left as it was.
            if (this.position < arrayList.size()) {
                this.selectBox.setChecked(this.manager.isSelected(arrayList.get(this.position)));
            }
            this.selectBox.setOnCheckedChangeListener(this);
            ((TextView) getView().findViewById(R.id.count)).setText(String.format("%d/%d", Integer.valueOf(this.position + 1), Integer.valueOf(arrayList.size())));
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "a48827215014ae6c174efbc0859805d2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "a48827215014ae6c174efbc0859805d2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        bundle.putString("bucket_id", this.bucketId);
        bundle.putString("bucket_name", this.bucketName);
        bundle.putSerializable("manager", this.manager);
        bundle.putInt("pos", this.position);
        bundle.putBoolean("select_mode", this.selectMode);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "e776b498b9bf4ae0c23437fa4a5b7420", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "e776b498b9bf4ae0c23437fa4a5b7420", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
        } else if (compoundButton.getId() == R.id.select) {
            Uri uri = ((PreviewAdapter) this.pager.getAdapter()).getUri(this.position);
            if (this.manager.isSelected(uri)) {
                if (!z) {
                    this.manager.remove(uri);
                }
            } else if (z) {
                // When the selection is full, a dialog with the limit is shown and the box is
                // reverted. The setChecked(false) call re-enters this method with z false, and
                // because the URI is not selected it only refreshes the label.
                if (this.manager.getTasks().size() >= 9) {
                    new AlertDialog.Builder(compoundButton.getContext()).setMessage(getString(R.string.review_image_pick_count_prompt, 9)).setPositiveButton(R.string.review_image_pick_count_prompt_ok, null).show();
                    this.selectBox.setChecked(false);
                } else {
                    // The second argument to add is passed as 0; its meaning lies in
                    // ImageTaskHolder.
                    this.manager.add(uri, 0);
                }
            }
            // Same label rule as in showImages, so the count stays current after each toggle.
            if (this.manager.getTasks().size() == 0) {
                this.sendButton.setText(R.string.review_image_pick);
            } else {
                this.sendButton.setText(getString(R.string.trip_travel__format_two_str_connect, getString(R.string.review_image_pick), getString(R.string.trip_travel__format_parentheses_int, Integer.valueOf(this.manager.getTasks().size()))));
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "04468cc76ce241765fcae01a5f599f3e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "04468cc76ce241765fcae01a5f599f3e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Both back and send return the holder to ImagePreviewActivity with false. Send also
        // requires an attached activity that is not already finishing. Back casts getActivity
        // directly, so the host must be an ImagePreviewActivity.
        int id = view.getId();
        if (id == R.id.back) {
            ((ImagePreviewActivity) getActivity()).finishWithResult(this.manager, false);
        } else if (id == R.id.send && getActivity() != null && !getActivity().isFinishing()) {
            ((ImagePreviewActivity) getActivity()).finishWithResult(this.manager, false);
        }
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7ae1464de768d3a89e3997936c88032d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7ae1464de768d3a89e3997936c88032d", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.position = i;
        this.selectBox.setOnCheckedChangeListener(null);
        this.selectBox.setChecked(this.manager.isSelected(((PreviewAdapter) this.pager.getAdapter()).getUri(i)));
        this.selectBox.setOnCheckedChangeListener(this);
        ((TextView) getView().findViewById(R.id.count)).setText(String.format("%d/%d", Integer.valueOf(i + 1), Integer.valueOf(this.count)));
    }

    @Override // uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener
    public final void onPhotoTap(View view, float f, float f2) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(f), new Float(f2)}, this, changeQuickRedirect, false, "a4419ea058c7456b0ce63c46bf92d86a", 4611686018427387904L, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(f), new Float(f2)}, this, changeQuickRedirect, false, "a4419ea058c7456b0ce63c46bf92d86a", new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE);
        } else if (getView().findViewById(R.id.title).getVisibility() == View.VISIBLE) {
            getView().findViewById(R.id.title).setVisibility(View.GONE);
            getView().findViewById(R.id.bottom).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.title).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.bottom).setVisibility(View.VISIBLE);
        }
    }

    // Ignores image updates once detached, so late loads do not touch a removed page.
    static class DetachCheckPhotoView extends PhotoView {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set once on detach and never cleared, so a view that is re-attached still refuses new
         * images.
         */
        private boolean detached;

        public DetachCheckPhotoView(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "44c69446d504aeb1904c041990eca83f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "44c69446d504aeb1904c041990eca83f", new Class[]{Context.class}, Void.TYPE);
            }
        }

        @Override // android.widget.ImageView, uk.co.senab.photoview.PhotoView
        public void setImageDrawable(Drawable drawable) {
            if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "b33a905cda4728a049dca478ee9c3248", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "b33a905cda4728a049dca478ee9c3248", new Class[]{Drawable.class}, Void.TYPE);
            } else if (!this.detached) {
                super.setImageDrawable(drawable);
            }
        }

        @Override // android.widget.ImageView, uk.co.senab.photoview.PhotoView
        public void setImageResource(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7a6f1507aa142a30ca6262cb2a30692b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7a6f1507aa142a30ca6262cb2a30692b", new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (!this.detached) {
                super.setImageResource(i);
            }
        }

        @Override // android.widget.ImageView, uk.co.senab.photoview.PhotoView
        public void setImageURI(Uri uri) {
            if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "6dac6e5fa697afd13dc81f2af65b2a6d", 4611686018427387904L, new Class[]{Uri.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "6dac6e5fa697afd13dc81f2af65b2a6d", new Class[]{Uri.class}, Void.TYPE);
            } else if (!this.detached) {
                super.setImageURI(uri);
            }
        }

        @Override // android.widget.ImageView
        public void onDetachedFromWindow() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7f9f814fe011b49b31a89b80b30faf1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7f9f814fe011b49b31a89b80b30faf1", new Class[0], Void.TYPE);
                return;
            }
            super.onDetachedFromWindow();
            // The flag is set after the superclass detach, so all three setters above become
            // no-ops from then on.
            this.detached = true;
        }
    }

    private final class PreviewAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ArrayList<Uri> uris;

        /**
         * Builds one page: a detach-aware PhotoView that reports taps to the fragment, its image,
         * and its zoom limits. The bitmap is decoded locally first. If decoding gives null,
         * ImageLoadHelper loads it through Picasso into the same view with a default drawable.
         */
        public final Object instantiateItem(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "70d38c6d375099ac47a8689c3ffe7bbd", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "70d38c6d375099ac47a8689c3ffe7bbd", new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
            }
            DetachCheckPhotoView detachCheckPhotoView = new DetachCheckPhotoView(viewGroup.getContext());
            detachCheckPhotoView.setOnPhotoTapListener(ImagePreviewFragment.this);
            Bitmap loadBitmap = ImagePreviewFragment.loadBitmap(viewGroup.getContext(), this.uris.get(i));
            // The fit scale is measured against the pager itself. It is used only when it exceeds
            // 3: a fit of 4.0 sets max scale 4.0 and mid scale 2.0, and smaller fits keep the
            // PhotoView defaults.
            float fitScale = ImagePreviewFragment.getFitScale(viewGroup, loadBitmap);
            if (fitScale > 3.0f) {
                detachCheckPhotoView.setMaxScale(fitScale);
                detachCheckPhotoView.setMidScale(fitScale / 2.0f);
            }
            if (loadBitmap != null) {
                detachCheckPhotoView.setImageBitmap(loadBitmap);
            } else {
                ImageLoadHelper.loadImage(ImagePreviewFragment.this.getActivity(), ImagePreviewFragment.getPicasso(ImagePreviewFragment.this), ImageLoadHelper.toImageUrl(this.uris.get(i).toString()), R.drawable.review_deallist_default_image, detachCheckPhotoView);
            }
            // Added with match-parent width and height (-1), and the view itself is returned as
            // the page key. isViewFromObject relies on that.
            viewGroup.addView(detachCheckPhotoView, -1, -1);
            return detachCheckPhotoView;
        }

        public PreviewAdapter(ArrayList<Uri> arrayList) {
            if (PatchProxy.isSupport(new Object[]{ImagePreviewFragment.this, arrayList}, this, changeQuickRedirect, false, "06e312ca7ea8420aba8e5c7556952ac9", 6917529027641081856L, new Class[]{ImagePreviewFragment.class, ArrayList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ImagePreviewFragment.this, arrayList}, this, changeQuickRedirect, false, "06e312ca7ea8420aba8e5c7556952ac9", new Class[]{ImagePreviewFragment.class, ArrayList.class}, Void.TYPE);
                return;
            }
            // The list is kept by reference, not copied. Changes made to it by the caller after
            // setAdapter would be seen here without the pager being told.
            this.uris = arrayList;
        }

        @Override // android.support.v4.view.PagerAdapter
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "89f78a841a3c212dbb2034af694becf3", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "89f78a841a3c212dbb2034af694becf3", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                // Removes the page view. Once off the window, DetachCheckPhotoView ignores any
                // image load that finishes late.
                viewGroup.removeView((View) obj);
            }
        }

        @Override // android.support.v4.view.PagerAdapter
        public final boolean isViewFromObject(View view, Object obj) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return view == obj;
        }

        @Override // android.support.v4.view.PagerAdapter
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "892bccc177649ac86c752aa21a90c15d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "892bccc177649ac86c752aa21a90c15d", new Class[0], Integer.TYPE)).intValue();
            } else if (this.uris != null) {
                return this.uris.size();
            } else {
                return 0;
            }
        }

        /**
         * Returns null only when there is no list. An index outside the list throws, so callers
         * must pass a valid page index.
         */
        public final Uri getUri(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "223a991ede181e4c088c5160328c4f5c", 4611686018427387904L, new Class[]{Integer.TYPE}, Uri.class)) {
                return (Uri) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "223a991ede181e4c088c5160328c4f5c", new Class[]{Integer.TYPE}, Uri.class);
            } else if (this.uris == null) {
                return null;
            } else {
                return this.uris.get(i);
            }
        }
    }

    /**
     * Heap headroom is maxMemory minus totalMemory plus freeMemory. A full decode is tried only
     * when at least 16 MiB is available. If that step is skipped or returns null,
     * decodeScaledBitmap is tried with fixed arguments 640 and 1000, and its result, possibly
     * null, is returned.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        Bitmap bitmap = null;
        if (PatchProxy.isSupport(new Object[]{context, uri}, null, changeQuickRedirect, true, "b9286ddeed4516fd4c6d2aa9d374d0e9", 4611686018427387904L, new Class[]{Context.class, Uri.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, uri}, null, changeQuickRedirect, true, "b9286ddeed4516fd4c6d2aa9d374d0e9", new Class[]{Context.class, Uri.class}, Bitmap.class);
        }
        long maxMemory = Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory();
        if (Runtime.getRuntime().freeMemory() + maxMemory >= 16777216) {
            bitmap = BitmapUtils.decodeBitmap(context, uri, 1, 4);
        }
        if (bitmap == null) {
            return BitmapUtils.decodeScaledBitmap(context, uri, 640, 1000);
        }
        return bitmap;
    }
}
