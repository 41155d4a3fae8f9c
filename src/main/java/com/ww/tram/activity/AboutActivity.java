/*
 * Shows the about screen with a white status bar, a toolbar with a back icon and title, and the
 * installed version name. Tapping the announcement text opens the privacy page in the app's web
 * view screen through the router, passing a title and a URL in a bundle.
 */
package com.ww.tram.activity;

import androidx.appcompat.widget.Toolbar;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wanway.utils.common.AppUtils;
import com.wanway.utils.common.StatusBarUtil;
import com.ww.tram.R;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.newworkerspace.utils.ArouterUtils;
import com.ww.tram.utils.ToolBarManager;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.app_version_tv)
    TextView versionTv;
    @BindView(R.id.announce_tv)
    TextView announceTv;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        ToolBarManager toolBarManager = new ToolBarManager(this, mToolbar);
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle( getStringRes(R.string.about));

        String version = AppUtils.getVersionName(this);
        // The label is the localized version string, then V, then the version name, so a version
        // name of 2.1.0 shows as the label followed by V2.1.0.
        versionTv.setText(getStringRes(R.string.version)+"V"+version);
    }

    @OnClick(R.id.announce_tv)
    public void moveToPrivacyProtocol() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "个人隐私");
        bundle.putString("url", "https://www.fleet-app.example/privacy/风控行车隐私协议.html");
        ArouterUtils.Companion.getInstance().navigation(this, "/app/Activity_WebViewActivity", bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
