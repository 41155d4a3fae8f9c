package com.ww.tram.fragment;

import android.os.Bundle;

import com.ww.tram.base.BaseFragment;
import com.ww.tram.presenter.HomePresenter;
import com.ww.tram.viewlayer.HomeView;

/**
 * A screen with a presenter: the presenter is made and given the view before the layout is built,
 * and initData runs after initView.
 */
public abstract class MBaseFragment<V extends HomeView, P extends HomePresenter> extends BaseFragment {

    private P presenter;

    public abstract V createView();

    public abstract P createPresenter();

    public abstract void initData();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        presenter = createPresenter();
        presenter.attachView(createView());
        super.onCreateView(savedInstanceState);
        initData();
    }
}
