/*
 * Fetches the store tree of one account. getStoresData appends the id to the stores path as the
 * accountId query parameter, runs the request on an IO thread and delivers the answer on the main
 * thread, showing a progress dialog meanwhile when the context is an activity. Only a non-null
 * result reaches the listener; a null result is dropped and a failure is only logged, so in both
 * cases the listener is not called.
 */
package com.ww.tram.model;

import android.content.Context;

import com.wanway.utils.common.LogUtils;
import com.ww.tram.bean.AccountStoresBean;
import com.ww.tram.constans.NetConfig;
import com.ww.tram.net.callback.OnHttpResultListener;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;

/** Requests of the device list screen: the store tree of an account. */
public class VehicleListModel {

    private final Context context;

    public VehicleListModel(Context context) {
        this.context = context;
    }

    public void getStoresData(String userId, final OnHttpResultListener<AccountStoresBean> listener) {
        RetrofitUtil.getNetSrvice().getAccountStoresInfo(NetConfig.GET_ACCOUNT_STORES + "?accountId=" + userId)
                .compose(RxHelper.<AccountStoresBean>observableIO2Main(context))
                .subscribe(new ProgDiagObserver<AccountStoresBean>(context) {
                    @Override
                    public void onSuccess(AccountStoresBean data) {
                        if (data != null) {
                            listener.onResult(data);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("getAccountStoresInfo ==>" + error);
                    }
                });
    }
}
