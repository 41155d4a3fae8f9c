/*
 * Adapter for lists with a single row layout. The constructor registers one delegate that accepts
 * every item, so every row gets view type 0 and is bound by the subclass's convert. Any delegate
 * added later is never chosen, because this first one always matches.
 */
package com.ww.instructlibrary.utils.recyclerview;

import android.content.Context;

import com.ww.instructlibrary.utils.MultiItemTypeAdapter;
import com.ww.instructlibrary.utils.recyclerview.base.ItemViewDelegate;
import com.ww.instructlibrary.utils.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A single-layout MultiItemTypeAdapter: every row is bound by convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
