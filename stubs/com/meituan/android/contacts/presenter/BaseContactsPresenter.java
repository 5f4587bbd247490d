// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// drives the contacts list of a CommonInfoListDialog: loads the contacts, keeps which are
// selected, and hands the selection back to the dialog's callback.
package com.meituan.android.contacts.presenter;

import android.content.Context;

import com.meituan.android.contacts.config.AbstractCommonInfoConfig;
import com.meituan.android.contacts.dialog.CommonInfoListDialog;
import com.meituan.android.contacts.model.bean.ISelectItemData;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseContactsPresenter<T> {

    /** The list's states: loading, loaded, failed, empty. */
    public static final int STATE_LOADING = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;

    protected Context context;
    protected String title;
    protected CommonInfoListDialog fragment;
    private AbstractCommonInfoConfig config;
    private final List<ISelectItemData<T>> items = new ArrayList<>();
    private final List<ISelectItemData<T>> selected = new ArrayList<>();

    public BaseContactsPresenter(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    /** Loads the contacts; the dialog calls it when its view is ready. */
    public abstract void loadVisitors();

    /** The dialog's confirm: hand back the selected contacts, or say why not. */
    public abstract void saveSelected(List<ISelectItemData<T>> selectedItems);

    /** Whether selecting one more contact would pass the limit; checked tells if it is selected. */
    public abstract boolean checkOutOfLimit(T data, boolean checked);

    /** A contact the edit page added. */
    public abstract void onDataReceived(T data);

    public abstract void onDeleted(T data);

    public abstract void onUpdated(T data);

    /** The selection of a single-choice list changed. */
    public abstract void onSelectionChanged();

    public void attach(CommonInfoListDialog fragment, AbstractCommonInfoConfig config) {
        this.fragment = fragment;
        this.config = config;
    }

    public Context getHostContext() {
        return fragment != null && fragment.getActivity() != null ? fragment.getActivity() : context;
    }

    public void onViewReady() {
        setTitleText(title);
    }

    public void onDestroy() {
        fragment = null;
    }

    protected void setState(int state) {
        if (fragment != null) {
            fragment.showState(state);
        }
    }

    protected void setTitleText(CharSequence text) {
        if (fragment != null) {
            fragment.showTitle(text);
        }
    }

    /** Shows the contacts; those whose ids the dialog was given start selected. */
    protected void setContacts(List<? extends ISelectItemData<T>> list) {
        items.clear();
        selected.clear();
        items.addAll(list);
        List<String> selectedIds = config != null ? config.selectedIds : null;
        if (selectedIds != null) {
            for (ISelectItemData<T> item : items) {
                CharSequence id = item.getId(getHostContext());
                if (id != null && selectedIds.contains(id.toString())) {
                    selected.add(item);
                }
            }
        }
        refresh();
    }

    /** Puts a contact in the list at index; one that is no list item makes the list load again. */
    @SuppressWarnings("unchecked")
    protected void insertItem(T data, int index) {
        if (data instanceof ISelectItemData) {
            items.add(Math.min(index, items.size()), (ISelectItemData<T>) data);
            refresh();
        } else {
            loadVisitors();
        }
    }

    public List<ISelectItemData<T>> getItems() {
        return new ArrayList<>(items);
    }

    public boolean isSelected(ISelectItemData<T> item) {
        return selected.contains(item);
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public List<ISelectItemData<T>> getSelected() {
        return new ArrayList<>(selected);
    }

    public void onItemSelected(ISelectItemData<T> item) {
        if (!selected.contains(item)) {
            selected.add(item);
        }
        refresh();
    }

    public void onItemUnselected(ISelectItemData<T> item) {
        selected.remove(item);
        refresh();
    }

    public void onItemChanged(ISelectItemData<T> item) {
        refresh();
    }

    @SuppressWarnings("unchecked")
    protected void returnSelected(List<T> list) {
        if (config != null && config.callback != null) {
            config.callback.onSelectedInfo(list);
        }
    }

    protected void close() {
        if (fragment != null && fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }

    private void refresh() {
        if (fragment != null) {
            fragment.refreshList();
        }
    }
}
