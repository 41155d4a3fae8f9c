/*
 * Abstract adapter base that restricts BaseQuickAdapter's holder type to MineBaseViewHolder
 * subclasses and passes each constructor's arguments unchanged to the library superclass.
 */
package com.ixbevel.utilslibrary;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class MyBaseQuickAdapter<T, K extends MineBaseViewHolder> extends BaseQuickAdapter<T, K> {

    public MyBaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public MyBaseQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    public MyBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

}
