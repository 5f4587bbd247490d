/*
 * Shows a grid of device images from the MediaStore, lets the user tick up to nine of them into an
 * ImageTaskHolder, and returns that holder to the caller as the activity result. onCreate reads
 * the holder from the intent or from saved state, then asks for permission to read external
 * storage. Only when that is granted does it add the album button to the action bar and start
 * loader 0, whose cursor feeds ImageGridAdapter. The adapter puts a camera cell at grid position 0
 * and shifts every cursor row by one. Ticking a tile edits the holder and refreshes the preview
 * and complete buttons; opening a tile or pressing preview starts ImagePreviewActivity with
 * request code 2, and its result replaces the holder.
 */
package com.meituan.android.travel.review.pick;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.mtpermission.PermissionRequestBuilder;
import com.meituan.android.mtpermission.PermissionCallback;
import com.meituan.android.travel.R;
import com.meituan.android.travel.review.upload.ImageTaskHolder;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.sankuai.meituan.review.common.DisplayUtils;
import com.sankuai.meituan.review.image.common.ImageLoadUtils;
import com.sankuai.meituan.review.image.common.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener, ImageAlbumSelectorDialogFragment.AlbumSelectListener {
    /**
     * Hook checked by PatchProxy.isSupport at the top of most methods here; when it reports a
     * redirect, the call goes to accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate and handed to every bound grid item, so all tiles share one loader and
     * one placeholder.
     */
    public ImageLoader imageLoader;

    private GridView gridView;
    private TextView previewButton;
    private TextView completeButton;
    private LinearLayout progressContainer;
    /**
     * Album filter. While either this or bucketName is empty, onCreateLoader queries images from
     * all albums.
     */
    private String bucketId;
    private String bucketName;
    private ImageGridAdapter adapter;
    /**
     * The selected images. It must be non-null once onCreate has read it, because both button
     * updates call getImages. It is replaced, not merged, whenever a preview result or saved state
     * supplies another holder.
     */
    private ImageTaskHolder manager;
    /**
     * Read from the launching intent's musttag extra; it only switches the complete button's label
     * between next and complete.
     */
    private boolean mustTag;
    private int imageSize;

    public ImagePickActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bfaf81e943828497c64e4dc7fec2179", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bfaf81e943828497c64e4dc7fec2179", new Class[0], Void.TYPE);
        } else {
            this.imageSize = 500;
        }
    }

    /**
     * In this class it is called only from onGranted. It puts an album button into the action bar
     * as the custom view, and each press toggles ImageAlbumSelectorDialogFragment in the
     * R.id.album container, seeding the fragment with the current bucketId. A chosen album comes
     * back through onAlbumSelected.
     */
    public static void setupAlbumButton(final ImagePickActivity activity) {
        if (PatchProxy.isSupport(new Object[0], activity, changeQuickRedirect, false, "c614520752194b57771ca9e63e298a21", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], activity, changeQuickRedirect, false, "c614520752194b57771ca9e63e298a21", new Class[0], Void.TYPE);
            return;
        }
        View inflate = activity.getLayoutInflater().inflate(R.layout.review_layout_image_album, (ViewGroup) null);
        ((Button) inflate.findViewById(R.id.text)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a189a6139af9414b719e5491b9bc6dbd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a189a6139af9414b719e5491b9bc6dbd", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Toggles the album selector: removes it when shown, adds it otherwise.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.album);
                if (fragment instanceof ImageAlbumSelectorDialogFragment) {
                    activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                } else {
                    activity.getSupportFragmentManager().beginTransaction().add(R.id.album, ImageAlbumSelectorDialogFragment.newInstance(ImagePickActivity.getBucketId(activity))).commit();
                }
            }
        });
        // Assumes the activity has a support action bar; with none, this call would throw.
        ActionBar supportActionBar = activity.getSupportActionBar();
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setCustomView(inflate, new ActionBar.LayoutParams(5));
    }

    /**
     * Bridge used by the tile listener. It always opens the preview in browse mode with
     * select_mode false, whatever z is.
     */
    public static void accessOpenPreview(ImagePickActivity imagePickActivity, int i, boolean z) {
        imagePickActivity.openPreview(i, false);
    }

    /**
     * These static accessors let the adapter and the anonymous listeners reach the activity's
     * private state and methods.
     */
    public static String getBucketId(ImagePickActivity imagePickActivity) {
        return imagePickActivity.bucketId;
    }

    public static ImageTaskHolder getManager(ImagePickActivity imagePickActivity) {
        return imagePickActivity.manager;
    }

    public static void accessUpdatePreviewButton(ImagePickActivity imagePickActivity) {
        imagePickActivity.updatePreviewButton();
    }

    public static void accessUpdateCompleteButton(ImagePickActivity imagePickActivity) {
        imagePickActivity.updateCompleteButton();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0b91fd7564a30a451a6333607f1d7fa4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0b91fd7564a30a451a6333607f1d7fa4", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.review_activity_image_pick);
        // The view lookup has its own PatchProxy guard, so it can be dispatched separately from
        // the rest of onCreate. The four views must be set before the button updates below use
        // them.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63efc03ba370505e66ce31790b0d4d9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63efc03ba370505e66ce31790b0d4d9b", new Class[0], Void.TYPE);
        } else {
            this.gridView = (GridView) findViewById(R.id.gridview);
            this.previewButton = (TextView) findViewById(R.id.btn_preview);
            this.completeButton = (TextView) findViewById(R.id.btn_complete);
            this.progressContainer = (LinearLayout) findViewById(R.id.progress_container);
        }
        // A fresh launch takes the holder and musttag from the intent and installs the empty-grid
        // view. A recreated activity takes the holder saved by onSaveInstanceState. Either way a
        // holder must be present, or the button updates below fail on a null manager.
        if (bundle == null) {
            this.manager = (ImageTaskHolder) getIntent().getSerializableExtra("manager");
            this.gridView.setEmptyView(getLayoutInflater().inflate(R.layout.review_empty_image_view, (ViewGroup) null));
            this.mustTag = getIntent().getBooleanExtra("musttag", false);
        } else {
            this.manager = (ImageTaskHolder) bundle.getSerializable("manager");
        }
        this.imageLoader = new ImageLoader(this, 500);
        this.imageLoader.setPlaceholder(R.drawable.review_deallist_default_image);
        this.completeButton.setOnClickListener(this);
        this.previewButton.setOnClickListener(this);
        // The buttons are refreshed before any images load, so they already reflect selections
        // carried in by the holder.
        updatePreviewButton();
        updateCompleteButton();
        // Nothing is queried until READ_EXTERNAL_STORAGE is granted, so the progress container
        // stays visible until the first onLoadFinished.
        new PermissionRequestBuilder(this).setCallback(new PermissionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onGranted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a77a241cbac7cc561f13f3af079ca76", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a77a241cbac7cc561f13f3af079ca76", new Class[0], Void.TYPE);
                    return;
                }
                ImagePickActivity.setupAlbumButton(ImagePickActivity.this);
                // initLoader reuses loader 0 if it still exists; otherwise onCreateLoader builds
                // it with the current album filter.
                ImagePickActivity.this.getSupportLoaderManager().initLoader(0, null, ImagePickActivity.this);
            }

            @Override
            public final void onDenied(ArrayList<String> arrayList) {
                if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "a13e7f4574449bf80af1aa9c42a1ba00", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "a13e7f4574449bf80af1aa9c42a1ba00", new Class[]{ArrayList.class}, Void.TYPE);
                    return;
                }
                // A denial ends the picker with result code 99 and no holder.
                ImagePickActivity.this.setResult(99);
                ImagePickActivity.this.finish();
            }
        }).setPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}).setRationale(R.string.trip_travel__external_storage_authority_tips).request();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "11a3ff9f91bc50a485fef600fd936bdc", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "11a3ff9f91bc50a485fef600fd936bdc", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(bundle);
        // Keeps the selection across recreation under the same key that onCreate reads.
        bundle.putSerializable("manager", this.manager);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "be2a12b4bab9026baff6f5c40786ec3f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "be2a12b4bab9026baff6f5c40786ec3f", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // RESULT_OK from the preview (request 2) brings back an edited holder. The adapter is
        // invalidated so that every tile re-binds and re-checks its tick against the new holder.
        if (i2 == -1) {
            if (i == 2 && intent != null) {
                this.manager = (ImageTaskHolder) intent.getSerializableExtra("manager");
                if (this.adapter != null) {
                    this.adapter.notifyDataSetInvalidated();
                }
                updateCompleteButton();
                updatePreviewButton();
            }
        } else if (i2 == 1) {
            // Result code 1 from a child activity, for any request code, takes that child's holder
            // and finishes this picker at once with RESULT_OK.
            this.manager = (ImageTaskHolder) intent.getSerializableExtra("manager");
            finishWithManager();
        } else if (i2 == 99) {
            // Result code 99 only shows the storage-permission toast and leaves the holder
            // unchanged.
            ToastUtils.showToast(this, getString(R.string.trip_travel__external_storage_authority_tips), true);
        }
    }

    @Override
    public final void onAlbumSelected(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "37252c4d3e521ee5b216f6928175e4c8", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "37252c4d3e521ee5b216f6928175e4c8", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Stores the filter and relabels the album button when it is on the action bar; before
        // permission is granted there is no custom view, so only the fields change. It then
        // restarts loader 0 so that onCreateLoader runs again with the new bucket.
        this.bucketId = str;
        this.bucketName = str2;
        if (!(getSupportActionBar() == null || getSupportActionBar().getCustomView() == null)) {
            ((Button) getSupportActionBar().getCustomView().findViewById(R.id.text)).setText(str2);
        }
        getSupportLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "cb1f4ec0d403149699f2f487de95957d", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "cb1f4ec0d403149699f2f487de95957d", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        // Only the row id and the file path are read, and bindView relies on exactly these two
        // columns.
        String[] strArr = {"_id", "_data"};
        // The base filter keeps rows whose path contains a dot. Example: with bucketId "42" and a
        // non-empty bucketName, the selection becomes bucket_id=? AND _data like '%.%' with the
        // args {"42"}. If either value is empty, all albums are queried with no args.
        String str = "_data like '%.%' ";
        String[] strArr2 = null;
        if (!TextUtils.isEmpty(this.bucketId) && !TextUtils.isEmpty(this.bucketName)) {
            str = "bucket_id=? AND " + str;
            strArr2 = new String[]{this.bucketId};
        }
        // Newest first by date_added, with descending _id breaking ties between images that have
        // the same timestamp.
        return new ImageCursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, str, strArr2, "date_added DESC, _id DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{loader, cursor}, this, changeQuickRedirect, false, "ff80cf341673b411103a99db2c1a7c3d", 4611686018427387904L, new Class[]{Loader.class, Cursor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, cursor}, this, changeQuickRedirect, false, "ff80cf341673b411103a99db2c1a7c3d", new Class[]{Loader.class, Cursor.class}, Void.TYPE);
            return;
        }
        // The first cursor creates the adapter; later ones, such as after an album change, are
        // swapped in so the grid keeps its adapter. swapCursor hands back the old cursor without
        // closing it, which leaves the closing to the loader.
        if (this.adapter == null) {
            this.adapter = new ImageGridAdapter(this, cursor);
            this.gridView.setAdapter(this.adapter);
        } else {
            this.adapter.swapCursor(cursor);
        }
        // The progress container is hidden on every finished load, including an empty one.
        this.progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * The label is the count and the action word joined through a string resource. Example: three
     * selected with mustTag false gives "(3)" plus the complete text, a green label and an enabled
     * button. With none selected the count is empty, the button is disabled and the text is
     * black3.
     */
    private void updateCompleteButton() {
        String str;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46289bf4f573469d81392bf810e96702", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46289bf4f573469d81392bf810e96702", new Class[0], Void.TYPE);
            return;
        }
        List images = this.manager.getImages();
        String countText = CollectionUtils2.isEmpty(images) ? "" : "(" + images.size() + ")";
        if (this.mustTag) {
            str = getString(R.string.review_survey_next);
        } else {
            str = getString(R.string.review_complete);
        }
        this.completeButton.setText(getString(R.string.trip_travel__format_two_str_connect, countText, str));
        this.completeButton.setEnabled(!CollectionUtils2.isEmpty(images));
        this.completeButton.setTextColor(!CollectionUtils2.isEmpty(images) ? getResources().getColor(R.color.green) : getResources().getColor(R.color.black3));
    }

    /**
     * Enabled only while the holder has at least one image.
     */
    private void updatePreviewButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ec8db8b4e0781cac60be0cc4357e19e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ec8db8b4e0781cac60be0cc4357e19e", new Class[0], Void.TYPE);
        } else {
            this.previewButton.setEnabled(!CollectionUtils2.isEmpty(this.manager.getImages()));
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "01d7c0fb2e2aee885a9ce59639a9e744", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "01d7c0fb2e2aee885a9ce59639a9e744", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        // The preview button opens select mode from index 0, without album or position extras. The
        // complete button returns the holder with RESULT_OK.
        if (id == R.id.btn_preview) {
            openPreview(0, true);
        } else if (id == R.id.btn_complete) {
            finishWithManager();
        }
    }

    /**
     * Sends the current holder back under the manager key with RESULT_OK and closes the picker. It
     * is used by the complete button and when a child activity returns result code 1.
     */
    private void finishWithManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8007d75d531bc6524abc5c64f02afc61", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8007d75d531bc6524abc5c64f02afc61", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("manager", this.manager);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * i is a cursor row index, not a grid position. In browse mode (z false) the album filter and
     * the row go along with the holder. Results arrive in onActivityResult with request code 2.
     */
    private void openPreview(int i, boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "6bde6dce71e3997adaf8a21512cc69ce", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "6bde6dce71e3997adaf8a21512cc69ce", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra("manager", this.manager);
        intent.putExtra("select_mode", z);
        if (!z) {
            intent.putExtra("bucket_id", this.bucketId);
            intent.putExtra("bucket_name", this.bucketName);
            intent.putExtra("pos", i);
        }
        startActivityForResult(intent, 2);
    }

    /**
     * Cursor adapter over the MediaStore query, with a leading camera cell. autoRequery is off
     * because the loader delivers new cursors itself.
     */
    private final class ImageGridAdapter extends CursorAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ImageGridAdapter(Context context, Cursor cursor) {
            super(context, cursor, false);
            if (PatchProxy.isSupport(new Object[]{ImagePickActivity.this, context, cursor}, this, changeQuickRedirect, false, "57f43ab853f0836160ba5f4c986b29b3", 6917529027641081856L, new Class[]{ImagePickActivity.class, Context.class, Cursor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ImagePickActivity.this, context, cursor}, this, changeQuickRedirect, false, "57f43ab853f0836160ba5f4c986b29b3", new Class[]{ImagePickActivity.class, Context.class, Cursor.class}, Void.TYPE);
            }
        }

        // Position 0 is the camera entry; cursor rows start at position 1.
        @Override
        public final int getCount() {
            // With this, an empty cursor still yields one cell, the camera entry.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3d9613f00e88dabb7647b59b68dd91f", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3d9613f00e88dabb7647b59b68dd91f", new Class[0], Integer.TYPE)).intValue() : super.getCount() + 1;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "8ae761a1d94fe7e03f4fe784870020fc", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "8ae761a1d94fe7e03f4fe784870020fc", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Grid position i shows cursor row i - 1; for example, the first photo sits at
            // position 1 and row 0. Position 0 binds with a null cursor, which bindView treats as
            // the camera cell.
            if (i > 0) {
                if (this.mCursor.moveToPosition(i - 1)) {
                    View newView = view == null ? newView(this.mContext, this.mCursor, viewGroup) : view;
                    bindView(newView, this.mContext, this.mCursor);
                    return newView;
                }
                throw new IllegalStateException("couldn't move cursor to position " + i);
            }
            View newView2 = view == null ? newView(this.mContext, this.mCursor, viewGroup) : view;
            bindView(newView2, this.mContext, null);
            return newView2;
        }

        @Override
        public final void bindView(View view, Context context, Cursor cursor) {
            if (PatchProxy.isSupport(new Object[]{view, context, cursor}, this, changeQuickRedirect, false, "837119971cdb110a74e6643ea15d83b2", 4611686018427387904L, new Class[]{View.class, Context.class, Cursor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, context, cursor}, this, changeQuickRedirect, false, "837119971cdb110a74e6643ea15d83b2", new Class[]{View.class, Context.class, Cursor.class}, Void.TYPE);
                return;
            }
            ImageGridItem imageGridItem = (ImageGridItem) view;
            // The position passed to the item is the row index plus one, matching getView, so
            // listener callbacks receive grid positions.
            if (cursor != null) {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                File file = new File(cursor.getString(cursor.getColumnIndex("_data")));
                // A row whose file no longer exists binds as a blank item with id 0, a null Uri
                // and no tick, so it never matches anything in the holder.
                if (file.exists()) {
                    Uri fromFile = Uri.fromFile(file);
                    // The tick state is taken from the holder, so re-binding after
                    // notifyDataSetInvalidated shows the edits made in the preview.
                    imageGridItem.bind(ImagePickActivity.this.imageLoader, cursor.getPosition() + 1, id, fromFile, ImagePickActivity.getManager(ImagePickActivity.this).contains(fromFile));
                } else {
                    imageGridItem.bind(ImagePickActivity.this.imageLoader, cursor.getPosition() + 1, 0L, null, false);
                }
            } else {
                // The camera-cell setup has its own PatchProxy guard, keyed on ImageGridItem's
                // hook rather than the adapter's.
                if (PatchProxy.isSupport(new Object[]{new Integer(0), new Long(0L), null, new Byte((byte) 0)}, imageGridItem, ImageGridItem.changeQuickRedirect, false, "1b10ce4ce2b7abab868eb238b8e11cd1", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE, Uri.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(0), new Long(0L), null, new Byte((byte) 0)}, imageGridItem, ImageGridItem.changeQuickRedirect, false, "1b10ce4ce2b7abab868eb238b8e11cd1", new Class[]{Integer.TYPE, Long.TYPE, Uri.class, Boolean.TYPE}, Void.TYPE);
                } else {
                    // Camera entry: no image, only the camera icon is shown.
                    imageGridItem.position = 0;
                    imageGridItem.imageId = 0L;
                    imageGridItem.uri = null;
                    ImageLoadUtils.loadImage(imageGridItem.getContext(), imageGridItem.loader, "", R.drawable.review_deallist_default_image, imageGridItem.imageView, DisplayUtils.dp2px(imageGridItem.getContext(), 80), true);
                    imageGridItem.checkBox.setChecked(false);
                    imageGridItem.imageView.setVisibility(View.GONE);
                    imageGridItem.cameraView.setVisibility(View.VISIBLE);
                    imageGridItem.checkBox.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{context, cursor, viewGroup}, this, changeQuickRedirect, false, "d6822540803e4fa5bf4e49a609959551", 4611686018427387904L, new Class[]{Context.class, Cursor.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{context, cursor, viewGroup}, this, changeQuickRedirect, false, "d6822540803e4fa5bf4e49a609959551", new Class[]{Context.class, Cursor.class, ViewGroup.class}, View.class);
            }
            // Each new tile gets its own listener, and the positions this listener receives are
            // grid positions.
            ImageGridItem imageGridItem = new ImageGridItem(context);
            imageGridItem.setListener(new ImageGridItem.ImageGridItemListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view, int i, long j, Uri uri) {
                    if (PatchProxy.isSupport(new Object[]{view, new Integer(i), new Long(j), uri}, this, changeQuickRedirect, false, "6fa8fd2f26bdd03a513cee21372fa421", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Long.TYPE, Uri.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Integer(i), new Long(j), uri}, this, changeQuickRedirect, false, "6fa8fd2f26bdd03a513cee21372fa421", new Class[]{View.class, Integer.TYPE, Long.TYPE, Uri.class}, Void.TYPE);
                    } else if (i > 0) {
                        ImagePickActivity.accessOpenPreview(ImagePickActivity.this, i - 1, false);
                    } else {
                        // The camera cell finishes the picker with result code 2 and the holder,
                        // which is distinct from the RESULT_OK used by the complete button.
                        Intent intent = new Intent();
                        intent.putExtra("manager", ImagePickActivity.getManager(ImagePickActivity.this));
                        ImagePickActivity.this.setResult(2, intent);
                        ImagePickActivity.this.finish();
                    }
                }

                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, int i, long j, Uri uri, boolean z) {
                    if (PatchProxy.isSupport(new Object[]{compoundButton, new Integer(i), new Long(j), uri, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9dc01b2d0512c832c63456f963e0c410", 4611686018427387904L, new Class[]{CompoundButton.class, Integer.TYPE, Long.TYPE, Uri.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{compoundButton, new Integer(i), new Long(j), uri, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9dc01b2d0512c832c63456f963e0c410", new Class[]{CompoundButton.class, Integer.TYPE, Long.TYPE, Uri.class, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    // Unticking an image that is in the holder removes it. Ticking an image that
                    // is already held, or unticking one that isn't held, changes nothing.
                    if (ImagePickActivity.getManager(ImagePickActivity.this).contains(uri)) {
                        if (!z) {
                            ImagePickActivity.getManager(ImagePickActivity.this).remove(uri);
                        }
                    } else if (z) {
                        // With nine images already held, a tenth tick is refused: a dialog shows
                        // the limit and the box is unticked again. Below nine, the image is added.
                        if (ImagePickActivity.getManager(ImagePickActivity.this).getImages().size() >= 9) {
                            new AlertDialog.Builder(ImagePickActivity.this).setMessage(ImagePickActivity.this.getString(R.string.review_image_pick_count_prompt, new Object[]{Integer.valueOf(9)})).setPositiveButton(R.string.review_image_pick_count_prompt_ok, null).show();
                            compoundButton.setChecked(false);
                        } else {
                            ImagePickActivity.getManager(ImagePickActivity.this).add(uri, 0);
                        }
                    }
                    // The buttons are refreshed after every callback, including refused or no-op
                    // ones.
                    ImagePickActivity.accessUpdatePreviewButton(ImagePickActivity.this);
                    ImagePickActivity.accessUpdateCompleteButton(ImagePickActivity.this);
                }
            });
            return imageGridItem;
        }
    }
}
