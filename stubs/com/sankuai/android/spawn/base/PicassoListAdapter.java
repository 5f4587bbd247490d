// Stand-in for the larger app's list adapter with the one Picasso for its item images.
package com.sankuai.android.spawn.base;

import android.content.Context;

import com.meituan.android.singleton.PicassoSingleton;
import com.squareup.picasso.Picasso;

import java.util.List;

public abstract class PicassoListAdapter<T> extends BaseListAdapter<T> {

    protected Picasso picasso;

    public PicassoListAdapter(Context context) {
        this(context, null);
    }

    public PicassoListAdapter(Context context, List<T> data) {
        super(context, data);
        this.picasso = PicassoSingleton.getInstance();
    }
}
