package com.ww.tram.bean;

import java.util.List;

/** Items of one home grid and the item layout. */
public class HomeListBean {
    public int resId;
    public List<HomeDevTjBean> list;
}
