/*
 * RecyclerView adapter that hands each row to one of its delegates. getItemViewType returns the
 * index of the first delegate that accepts the item. onCreateViewHolder inflates that delegate's
 * layout, and onBindViewHolder binds through the same delegate, read back from the holder's view
 * type. Because the view type is a list index, delegates must be added before rows are shown and
 * must keep their order.
 */
package com.ww.instructlibrary.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.instructlibrary.utils.recyclerview.base.ItemViewDelegate;
import com.ww.instructlibrary.utils.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are drawn by delegates: each row goes to the first delegate
 * whose isForViewType accepts it, and the delegate's index is the view type.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            // When two delegates accept an item, the earlier one wins.
            if (delegates.get(i).isForViewType(mDatas.get(position), position)) {
                return i;
            }
        }
        // Every item must be accepted by some delegate, or laying out the list throws.
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(delegates.get(viewType).getItemViewLayoutId(), parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Empty hook for subclasses to set up each new holder once, before any bind.
        onViewHolderCreated(holder, itemView);
        return holder;
    }

    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null data list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }
}
