/*
 * Adapts the list inside a HomeListBean for an AdapterView: subclasses supply a holder for each
 * position, and getView binds that position's item to it and returns the holder's root view.
 */
package com.ww.tram.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ww.tram.base.MListBaseHolder;
import com.ww.tram.bean.HomeListBean;

/** Grid adapter over the items of a HomeListBean; each cell is a holder from getHolder. */
public abstract class MListAdapter<D extends HomeListBean, T> extends BaseAdapter {

    private final D data;

    public MListAdapter(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }

    public abstract MListBaseHolder getHolder(int position);

    @Override
    public int getCount() {
        // A null list gives zero cells.
        return data.list == null ? 0 : data.list.size();
    }

    @Override
    public Object getItem(int position) {
        return data.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is requested on every call; convertView is not reused.
        MListBaseHolder holder = getHolder(position);
        holder.setData(data.list.get(position));
        return holder.getRootView();
    }
}
