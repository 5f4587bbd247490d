/*
 * Shows a full-screen, swipeable image album and lets the user save the current image to the
 * gallery. A subclass supplies the layout, the image count and a URL for each position, then calls
 * setupPager once that data is ready. The pager builds one AlbumFragment per position; each
 * fragment loads its URL with Picasso and shows either a progress view, the image, or an error
 * view that retries when tapped. The activity keeps the shown position in albumIndex, which starts
 * from the "album_index" extra and changes on page swipes, and copies it into the index and count
 * views. Download first asks for storage write permission, and both the permission result and a
 * return from the app settings screen under request code 1 call the download handler again.
 */
package com.meituan.android.travel.dealdetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.compat.activity.TravelCompatActivity;
import com.meituan.android.travel.utils.ImageSaver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Subclasses implement createContentView, getAlbumCount and getImageUrl, and must call setupPager
 * themselves, because onCreate does not, so the pager has no adapter until then. Most methods
 * begin with a PatchProxy guard: when isSupport reports a redirect, the call goes to
 * accessDispatch and, where a return follows, the body below is skipped.
 */
public abstract class AbstractAlbumActivity extends TravelCompatActivity {
    /**
     * Redirect hook passed to every PatchProxy call in this class; each anonymous and nested class
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-based position of the page on screen; onImageDownloadBtnClick reads it to choose which
     * URL to save.
     */
    private int albumIndex;
    protected ViewPager pager;
    protected View description;
    protected View indexView;
    protected View countView;
    /**
     * Holds shouldShowRequestPermissionRationale as it was just before the last permission
     * request; onRequestPermissionsResult compares it with the value after the request to decide
     * whether to offer the settings screen.
     */
    private boolean permissionRequested;
    /**
     * Replaced on each download tap, so only the most recent download target is held.
     */
    private Target downloadTarget;

    public AbstractAlbumActivity() {
        // There is no return after the dispatch here, so a redirected constructor still completes
        // normally; the body is empty either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b54d75f75b531023a5afc91bb35a141a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b54d75f75b531023a5afc91bb35a141a", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "afd2649354b30d3edafd5583db8b5ba0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "afd2649354b30d3edafd5583db8b5ba0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN; the title feature
        // has to be requested before any content view is set, which is why this comes before
        // setContentView.
        supportRequestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        // The id lookups below search this subclass-built view, and any of them may be missing:
        // the close button is null-checked and the text views are type-checked before use.
        setContentView(createContentView());
        // A missing extra gives 0, so the album opens on the first image.
        this.albumIndex = getIntent().getIntExtra("album_index", 0);
        this.pager = (ViewPager) findViewById(R.id.pager);
        this.description = findViewById(R.id.description);
        this.indexView = findViewById(R.id.index);
        this.countView = findViewById(R.id.count);
        View close = findViewById(R.id.close);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "17416e046c729c2f1b480c585f820c18", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "17416e046c729c2f1b480c585f820c18", new Class[]{View.class}, Void.TYPE);
                    } else {
                        AbstractAlbumActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * Needs the subclass data to be ready, because the adapter asks getAlbumCount and getImageUrl
     * for pages straight away. For example, album_index 2 with five images opens the third page,
     * the index view shows "3", and five is formatted into the count view.
     */
    public final void setupPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0867f43b581f68a30ad2965a5bd5c75d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0867f43b581f68a30ad2965a5bd5c75d", new Class[0], Void.TYPE);
            return;
        }
        if (this.pager != null) {
            this.pager.setAdapter(new AlbumPagerAdapter(getSupportFragmentManager()));
            // The current item is set only after the adapter exists, since the pager cannot move
            // to a page without one.
            this.pager.setCurrentItem(this.albumIndex);
            // The listener is attached after setCurrentItem, so the jump to the starting page does
            // not trigger it; the explicit updates at the end of this method cover that first
            // page.
            this.pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onPageSelected(int position) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c6a8c3dd6884204d9a98466786e7b7da", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c6a8c3dd6884204d9a98466786e7b7da", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Keeps albumIndex in step with swipes so a later download saves the image
                    // being viewed.
                    AbstractAlbumActivity.this.albumIndex = position;
                    AbstractAlbumActivity.this.updateCounter(position + 1, AbstractAlbumActivity.this.getAlbumCount());
                    // Each page change clears and hides the description; nothing in this class
                    // sets one for a page.
                    AbstractAlbumActivity.this.updateDescription("");
                }
            });
        }
        // Runs even when no pager was found, so the counter still reflects the extra index and the
        // count.
        updateCounter(this.albumIndex + 1, getAlbumCount());
        updateDescription("");
    }

    public abstract View createContentView();

    public abstract int getAlbumCount();

    public abstract String getImageUrl(int i);

    /**
     * TextUtils.isEmpty is true for both null and "", so either one hides the view. If the view
     * with this id is not a TextView, nothing happens.
     */
    public final void updateDescription(String description) {
        if (PatchProxy.isSupport(new Object[]{description}, this, changeQuickRedirect, false, "fd62d787b6b13efecacf46c670ae946c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{description}, this, changeQuickRedirect, false, "fd62d787b6b13efecacf46c670ae946c", new Class[]{String.class}, Void.TYPE);
        } else if (this.description instanceof TextView) {
            this.description.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
            ((TextView) this.description).setText(description);
        }
    }

    /**
     * count is the one-based position and goes into the index view as plain digits; total is only
     * formatted into the count view through the trip_travel__format_post_num string.
     */
    public final void updateCounter(int count, int total) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count), new Integer(total)}, this, changeQuickRedirect, false, "eb8810e80342e9332a0f97c66de831fc", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count), new Integer(total)}, this, changeQuickRedirect, false, "eb8810e80342e9332a0f97c66de831fc", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.countView instanceof TextView) {
            ((TextView) this.countView).setText(getResources().getString(R.string.trip_travel__format_post_num, new Object[]{Integer.valueOf(total)}));
        }
        if (this.indexView instanceof TextView) {
            ((TextView) this.indexView).setText(String.valueOf(count));
        }
    }

    /**
     * When write permission is held, the image at albumIndex is loaded again through Picasso and
     * the bitmap is passed to ImageSaver; load failures are ignored. Otherwise the method records
     * the rationale state and asks for permission under request code 1, and the grant path comes
     * back here from onRequestPermissionsResult. The view argument is not read.
     */
    public void onImageDownloadBtnClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d743b14a5cbbaeb69aba145ba20072b4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d743b14a5cbbaeb69aba145ba20072b4", new Class[]{View.class}, Void.TYPE);
        } else if (hasStoragePermission()) {
            Target target = new Target() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onPrepareLoad(Drawable placeHolderDrawable) {
                }

                public final void onBitmapFailed(Drawable arg0) {
                }

                public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom arg1) {
                    if (PatchProxy.isSupport(new Object[]{bitmap, arg1}, this, changeQuickRedirect, false, "a56f70d9874934146423a677463bd062", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bitmap, arg1}, this, changeQuickRedirect, false, "a56f70d9874934146423a677463bd062", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
                        return;
                    }
                    ImageSaver.saveBitmapToGallery(AbstractAlbumActivity.this, bitmap);
                }
            };
            // The URL is read at the time of the tap, so it follows albumIndex as updated by page
            // changes.
            // Keeps a strong reference to the target while the image loads
            this.downloadTarget = target;
            Picasso.with(getApplicationContext()).load(Uri.parse(getImageUrl(this.albumIndex))).into(target);
        } else {
            // This is read before the request because a denial marked as permanent makes the
            // rationale flag false afterwards; comparing the before and after values separates
            // that case from a first-time denial.
            this.permissionRequested = android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }

    /**
     * checkSelfPermission returns 0, which is PERMISSION_GRANTED, when the write permission is
     * held.
     */
    private boolean hasStoragePermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b19672ef70d528c16fa8092e883fb574", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b19672ef70d528c16fa8092e883fb574", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return android.support.v4.app.ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    /**
     * Request code 1 is used by the settings screen opened from the permission dialog. On return
     * the permission is checked again instead of using resultCode, and the download is retried
     * only if the user granted it there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "891c340dc81519a8b99cec8452a8e0b7", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "891c340dc81519a8b99cec8452a8e0b7", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (hasStoragePermission()) {
                    // The handler does not read the view argument, so a missing btn_download in
                    // the layout does not matter here.
                    onImageDownloadBtnClick(findViewById(R.id.btn_download));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * grantResults is not read; hasStoragePermission checks the current state directly, which
     * gives the same answer whatever the shape of the arrays.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "e8d9134740c1a663d511c30852a2fed4", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "e8d9134740c1a663d511c30852a2fed4", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        // Only request code 1 is handled; any other code falls through to default and does
        // nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (hasStoragePermission()) {
                    onImageDownloadBtnClick(findViewById(R.id.btn_download));
                    return;
                } else if (!this.permissionRequested && !android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // No rationale before or after the request: offer to open the app settings instead
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8c428078e1608ee1cd94db145a7c5f9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8c428078e1608ee1cd94db145a7c5f9", new Class[0], Void.TYPE);
                        return;
                    }
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                    // With cancelling turned off, the dialog closes only through one of its two
                    // buttons.
                    builder.setCancelable(false);
                    builder.setMessage(getString(R.string.trip_travel__permission_sdcard_message));
                    builder.setPositiveButton(R.string.trip_travel__permission_btn_allow, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "6a68c3bd9f6725ce4a3c59a37d859105", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "6a68c3bd9f6725ce4a3c59a37d859105", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", AbstractAlbumActivity.this.getPackageName(), null));
                            // Starting the settings screen for result with code 1 brings control
                            // back to onActivityResult, which retries the download if permission
                            // was granted.
                            AbstractAlbumActivity.this.startActivityForResult(intent, 1);
                        }
                    });
                    // The refuse button does nothing beyond the dialog's default dismissal; the
                    // image is not saved.
                    builder.setNegativeButton(R.string.trip_travel__permission_btn_refuse, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "c3c8e5731f8e180c6812205ea4d42ce9", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "c3c8e5731f8e180c6812205ea4d42ce9", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            }
                        }
                    });
                    builder.create().show();
                    return;
                } else {
                    // When the rationale can still be shown, the denial is left as is, and the
                    // next tap on download asks again.
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Reads the count and URLs from the enclosing activity each time it is called, so its pages
     * follow whatever the subclass returns. FragmentStatePagerAdapter saves and removes fragments
     * for pages far from the current one and builds them again through getItem.
     */
    private final class AlbumPagerAdapter extends FragmentStatePagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AlbumPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            if (PatchProxy.isSupport(new Object[]{AbstractAlbumActivity.this, fragmentManager}, this, changeQuickRedirect, false, "327e2cf16bb36f51198a1eb3996b0039", 6917529027641081856L, new Class[]{AbstractAlbumActivity.class, FragmentManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{AbstractAlbumActivity.this, fragmentManager}, this, changeQuickRedirect, false, "327e2cf16bb36f51198a1eb3996b0039", new Class[]{AbstractAlbumActivity.class, FragmentManager.class}, Void.TYPE);
            }
        }

        /**
         * Each page gets a new fragment whose only argument is the image URL under "pic"; the
         * fragment reads it in loadImage.
         */
        public final Fragment getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "eb37732fa77041c1ff1f61b15f47b180", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "eb37732fa77041c1ff1f61b15f47b180", new Class[]{Integer.TYPE}, Fragment.class);
            }
            Bundle bundle = new Bundle();
            bundle.putString("pic", AbstractAlbumActivity.this.getImageUrl(position));
            Fragment fragment = new AlbumFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59343dbf4eac5cda2d52b0d4fb7f0890", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59343dbf4eac5cda2d52b0d4fb7f0890", new Class[0], Integer.TYPE)).intValue();
            }
            // Sharing getAlbumCount keeps the number of pages and the counter total equal.
            return AbstractAlbumActivity.this.getAlbumCount();
        }
    }

    /**
     * A static class with an empty constructor, so the framework can recreate it from its saved
     * arguments. It reads "pic" and an optional "from_file" flag and moves between three view
     * states: loading, image and error.
     */
    public static class AlbumFragment extends Fragment {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The three views are cached in onCreateView so the load callbacks and the retry click can
         * switch their visibility.
         */
        private ImageView imageView;
        private View progressView;
        private View errorView;

        public AlbumFragment() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9926eca1dda24f99156a4538a8e0348", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9926eca1dda24f99156a4538a8e0348", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d3778db47194ed10c138253ef7aa39ee", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d3778db47194ed10c138253ef7aa39ee", new Class[]{Bundle.class}, Void.TYPE);
                return;
            }
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2eb329036edb64d51521088843993091", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2eb329036edb64d51521088843993091", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            }
            // The inflated layout must contain the image, progress and error ids, because later
            // code uses all three without null checks.
            View view = inflater.inflate(R.layout.trip_travel__fragment_album, container, false);
            this.imageView = (ImageView) view.findViewById(R.id.image);
            this.progressView = view.findViewById(R.id.progress);
            this.errorView = view.findViewById(R.id.error);
            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "62c4d84e9b942c35c409ca858f8dab7c", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "62c4d84e9b942c35c409ca858f8dab7c", new Class[]{View.class, Bundle.class}, Void.TYPE);
                return;
            }
            super.onViewCreated(view, savedInstanceState);
            // Tapping the error view shows progress again and starts a new load.
            this.errorView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "59e20d8c511541f3a13003d63f11a032", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "59e20d8c511541f3a13003d63f11a032", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    AlbumFragment.this.progressView.setVisibility(View.VISIBLE);
                    AlbumFragment.this.errorView.setVisibility(View.GONE);
                    // loadImage sets the same visibilities again, so the two lines above only make
                    // the change show at once.
                    AlbumFragment.this.loadImage();
                }
            });
            // A single tap on the image closes the album
            final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onSingleTapUp(MotionEvent event) {
                    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "6a4588b40bc763ea248debaf6bafac9c", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "6a4588b40bc763ea248debaf6bafac9c", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
                    }
                    // getActivity is null once the fragment is detached, so the tap is ignored
                    // then.
                    if (AlbumFragment.this.getActivity() != null) {
                        AlbumFragment.this.getActivity().finish();
                    }
                    // Returns the default listener result, which is false, so the tap is not
                    // reported as consumed.
                    return super.onSingleTapUp(event);
                }
            });
            // Every touch on the image goes to the gesture detector, and its return value decides
            // whether the touch is consumed.
            this.imageView.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onTouch(View touchedView, MotionEvent event) {
                    if (PatchProxy.isSupport(new Object[]{touchedView, event}, this, changeQuickRedirect, false, "a43bc1d06bc791002a630b92e99fe0b2", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{touchedView, event}, this, changeQuickRedirect, false, "a43bc1d06bc791002a630b92e99fe0b2", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                    }
                    return gestureDetector.onTouchEvent(event);
                }
            });
            // The first load starts once the views and listeners are in place.
            loadImage();
        }

        /**
         * Resets the views to the loading state, then lets the Picasso target switch to the image
         * on success or to the error view on failure. If "pic" is empty or missing, no request is
         * made and the progress view stays visible.
         */
        private void loadImage() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffdcbc9eb1db4cd44f238ab17a3bdbd6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffdcbc9eb1db4cd44f238ab17a3bdbd6", new Class[0], Void.TYPE);
                return;
            }
            this.imageView.setVisibility(View.GONE);
            this.progressView.setVisibility(View.VISIBLE);
            this.errorView.setVisibility(View.GONE);
            Target target = new Target() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    if (PatchProxy.isSupport(new Object[]{bitmap, from}, this, changeQuickRedirect, false, "676a7dbd75f1f1c2e836518d93fba69f", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bitmap, from}, this, changeQuickRedirect, false, "676a7dbd75f1f1c2e836518d93fba69f", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
                        return;
                    }
                    // Progress is hidden before the image is shown, so only one of the three views
                    // is visible at a time.
                    AlbumFragment.this.progressView.setVisibility(View.GONE);
                    AlbumFragment.this.imageView.setImageBitmap(bitmap);
                    AlbumFragment.this.imageView.setVisibility(View.VISIBLE);
                }

                public final void onBitmapFailed(Drawable errorDrawable) {
                    if (PatchProxy.isSupport(new Object[]{errorDrawable}, this, changeQuickRedirect, false, "f41361400e430ed6a367ba4caf631f85", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorDrawable}, this, changeQuickRedirect, false, "f41361400e430ed6a367ba4caf631f85", new Class[]{Drawable.class}, Void.TYPE);
                        return;
                    }
                    // The image stays hidden on failure, so the error view is the only thing to
                    // tap for a retry.
                    AlbumFragment.this.progressView.setVisibility(View.GONE);
                    AlbumFragment.this.errorView.setVisibility(View.VISIBLE);
                }

                public final void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            // Keeps a strong reference to the target while the image loads
            this.imageView.setTag(target);
            // getArguments() is assumed non-null, as the adapter always sets a bundle.
            String pic = getArguments().getString("pic");
            if (!TextUtils.isEmpty(pic)) {
                Picasso picasso = Picasso.with(getContext());
                // getBoolean returns false when the key is absent. When true, the image is scaled
                // to fit within 640 by 640 pixels, keeping its proportions, before display.
                if (getArguments().getBoolean("from_file")) {
                    picasso.load(Uri.parse(pic)).centerInside().resize(640, 640).into(target);
                } else {
                    // URLs from the network are shown at the size Picasso decodes them, with no
                    // resize step.
                    picasso.load(Uri.parse(pic)).into(target);
                }
            }
        }
    }
}
