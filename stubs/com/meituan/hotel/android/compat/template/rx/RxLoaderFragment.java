// Stand-in for the hotel compat template's headless loader fragment: keeps rx data sources by id
// and cancels their loads when it is destroyed.
package com.meituan.hotel.android.compat.template.rx;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

public class RxLoaderFragment extends Fragment {

    private final SparseArray<RxDataSource> sources = new SparseArray<>();

    public void addDataSource(RxDataSource source, int id) {
        sources.put(id, source);
    }

    public void addLoader(RxDataSource source, int id) {
        sources.put(id, source);
    }

    public RxDataSource getDataSource(int id) {
        return sources.get(id);
    }

    @Override
    public void onDestroy() {
        for (int i = 0; i < sources.size(); i++) {
            sources.valueAt(i).cancel();
        }
        super.onDestroy();
    }
}
