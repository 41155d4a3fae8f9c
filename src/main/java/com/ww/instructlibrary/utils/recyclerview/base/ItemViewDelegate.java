package com.ww.instructlibrary.utils.recyclerview.base;

/**
 * One row kind of a MultiItemTypeAdapter: its layout, which items it takes, how it binds them.
 */
public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
