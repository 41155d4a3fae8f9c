/*
 * Abstract list-item holder: the constructor builds the root view through initView and tags it
 * with the holder so it can be recovered from the view; setData stores an item and redraws through
 * renderView.
 */
package com.ww.tram.base;

import android.view.View;

public abstract class MListBaseHolder<T> {

    // 根布局
    private View mRootView;
    // 数据
    private T data;

    /**
     * initView runs inside this constructor, before subclass fields are assigned.
     */
    public MListBaseHolder(int layoutId) {
        // 设置布局
        mRootView = initView(layoutId);
        // 设置tag
        mRootView.setTag(this);
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(T data) {
        this.data = data;
        renderView(data);
    }

    /**
     * 初始化布局
     */
    public abstract View initView(int layoutId);

    /**
     * 刷新布局
     *
     * @param data
     */
    public abstract void renderView(T data);

    /**
     * 暴露给外部使用
     *
     * @return
     */
    public View getRootView() {
        return mRootView;
    }


}
