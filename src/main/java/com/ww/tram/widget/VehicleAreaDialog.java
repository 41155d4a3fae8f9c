/*
 * Dialog listing stores from an AccountStoresBean tree in one ListView. setListView flattens the
 * tree depth-first into two parallel lists: the stores, and the indented names the adapter shows.
 * A row's position therefore indexes its store. Tapping a row closes the dialog and reports that
 * store's id and name to the listener.
 */
package com.ww.tram.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.StyleRes;

import com.ww.tram.bean.AccountStoresBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Store picker: the account's store tree as one indented list. Tapping a store hands its id and
 * name to the listener and closes the dialog.
 */
public class VehicleAreaDialog extends Dialog {

    public interface ConfirmStoreListener {
        void confirmSubSotre(int id, String name);
    }

    /**
     * Kept in step with names, so entry i of each list belongs to the same row.
     */
    private final List<AccountStoresBean.StoreBean> stores = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private ConfirmStoreListener listener;

    public VehicleAreaDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        ListView listView = new ListView(context);
        // The adapter reads names directly, so changes show after notifyDataSetChanged.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            AccountStoresBean.StoreBean store = stores.get(position);
            // The listener gets the store's own name, without the indent.
            dismiss();
            if (listener != null) {
                listener.confirmSubSotre(store.getId(), store.getName());
            }
        });
        setContentView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnConfirmStoreListener(ConfirmStoreListener listener) {
        this.listener = listener;
    }

    public void setListView(AccountStoresBean bean) {
        // Both lists are cleared first, so a new call replaces the old tree; a null bean leaves
        // the list empty.
        stores.clear();
        names.clear();
        if (bean != null) {
            add(bean.getData(), "");
        }
        adapter.notifyDataSetChanged();
    }

    private void add(List<AccountStoresBean.StoreBean> list, String indent) {
        if (list == null) {
            return;
        }
        for (AccountStoresBean.StoreBean store : list) {
            stores.add(store);
            names.add(indent + store.getName());
            // Children follow right after their parent with four more spaces of indent, e.g. root
            // "A" with child "B" lists "A" and then "    B".
            add(store.getChildren(), indent + "    ");
        }
    }
}
