/*
 * Lists image albums for the picker. onCreateView reads the buckets into two parallel lists and
 * labels them, putting a check mark on the bucket passed to newInstance. A tap hands that bucket's
 * id and name to the host and dismisses the list. The host gets the callback only if it implements
 * AlbumSelectListener, as onAttach checks.
 */
package com.meituan.android.travel.review.pick;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The list of photo albums (MediaStore buckets) shown under the picker's album button, the
 * current one marked. Choosing one tells the host activity and closes the list.
 */
public class ImageAlbumSelectorDialogFragment extends AbsoluteDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AlbumSelectListener listener;
    /**
     * Parallel with bucketNames: index i of both lists is one album, and the list rows use the
     * same index.
     */
    private final List<String> bucketIds = new ArrayList<>();
    private final List<String> bucketNames = new ArrayList<>();

    public static ImageAlbumSelectorDialogFragment newInstance(String bucketId) {
        ImageAlbumSelectorDialogFragment fragment = new ImageAlbumSelectorDialogFragment();
        Bundle bundle = new Bundle();
        // The current album; a null id marks no row.
        bundle.putString("bucket_id", bucketId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface still sees the list, but a tap only
        // dismisses it.
        if (activity instanceof AlbumSelectListener) {
            this.listener = (AlbumSelectListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        ListView listView = new ListView(inflater.getContext());
        listView.setBackgroundColor(0xffffffff);
        // Reloaded on every view creation, so the lists match the labels built below.
        loadAlbums();
        List<String> labels = new ArrayList<>();
        String current = getArguments() == null ? null : getArguments().getString("bucket_id");
        for (int i = 0; i < this.bucketIds.size(); i++) {
            // TextUtils.equals is null-safe. A null current id matches nothing, because null
            // bucket ids are never loaded.
            labels.add((TextUtils.equals(current, this.bucketIds.get(i)) ? "\u2713 " : "") + this.bucketNames.get(i));
        }
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ImageAlbumSelectorDialogFragment.this.listener != null) {
                    // The position indexes the labels, which were built in bucketIds order, so it
                    // picks the tapped album from both lists.
                    ImageAlbumSelectorDialogFragment.this.listener.onAlbumSelected(ImageAlbumSelectorDialogFragment.this.bucketIds.get(position), ImageAlbumSelectorDialogFragment.this.bucketNames.get(position));
                }
                dismissAllFragments();
            }
        });
        return listView;
    }

    /** One entry per bucket holding images, newest bucket first. */
    private void loadAlbums() {
        this.bucketIds.clear();
        this.bucketNames.clear();
        // Insertion-ordered, so albums keep the order in which their first row was met.
        Map<String, String> buckets = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            // Rows come newest first, so each bucket's first row is its newest image and the album
            // with the most recent image is listed first.
            cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"bucket_id", "bucket_display_name"}, null, null, "date_added DESC");
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(0);
                // Every later row of a known bucket is skipped, and rows without a bucket id are
                // dropped.
                if (id != null && !buckets.containsKey(id)) {
                    buckets.put(id, cursor.getString(1));
                }
            }
        } catch (RuntimeException e) {
            // no readable media store: no albums
        } finally {
            if (cursor != null) {
                // Closed in finally, so the cursor is released after a failed read as well.
                cursor.close();
            }
        }
        for (Map.Entry<String, String> entry : buckets.entrySet()) {
            this.bucketIds.add(entry.getKey());
            this.bucketNames.add(entry.getValue());
        }
    }

    public interface AlbumSelectListener {
        void onAlbumSelected(String bucketId, String bucketName);
    }
}
