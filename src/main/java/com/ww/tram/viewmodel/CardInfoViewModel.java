/*
 * Sends the recharge-card screens' requests and publishes their answers. Each public method builds
 * one Retrofit call and passes it to load. load sets isLoading to true and runs the request on the
 * IO scheduler. Back on the main thread, it clears isLoading and posts the result into that call's
 * LiveData. A failure only clears isLoading and logs, so the target LiveData keeps its previous
 * value.
 */
package com.ww.tram.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.wanway.utils.common.LogUtils;
import com.ww.tram.BuildConfig;
import com.ww.tram.bean.AccountStoresBean;
import com.ww.tram.bean.CardInfoBean;
import com.ww.tram.bean.CardSubmitInfo;
import com.ww.tram.bean.CardTypeBean;
import com.ww.tram.bean.DevAllBean;
import com.ww.tram.bean.DevTypeBean;
import com.ww.tram.constans.NetConfig;
import com.ww.tram.net.utils.BaseObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.utils.LanguageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Requests of the recharge-card screens; each answer lands in its LiveData, isLoading tells when one runs. */
public class CardInfoViewModel extends ViewModel {

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<AccountStoresBean> accountStoresLiveData = new MutableLiveData<>();
    public MutableLiveData<CardSubmitInfo> submitLiveData = new MutableLiveData<>();
    public MutableLiveData<CardTypeBean> cardTypeLiveData = new MutableLiveData<>();
    public MutableLiveData<DevTypeBean> devTypeLiveData = new MutableLiveData<>();
    public MutableLiveData<CardInfoBean> cardInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<DevAllBean> devAllLiveData = new MutableLiveData<>();

    /**
     * Builds the single-entry {"accountId": id} map that four of the calls send.
     */
    private static Map<String, String> account(String accountId) {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", accountId);
        return map;
    }

    public void getCardTypeList(String accountId) {
        load(RetrofitUtil.getNetSrvice().getCardTypeList(account(accountId)), cardTypeLiveData);
    }

    public void getDevListTypeList(String accountId) {
        load(RetrofitUtil.getNetSrvice().getDevTypeList(account(accountId)), devTypeLiveData);
    }

    public void getStoresData(int accountId) {
        // Here the id goes in the URL query instead, e.g. accountId 12 appends "?accountId=12" to
        // GET_ACCOUNT_STORES.
        load(RetrofitUtil.getNetSrvice().getAccountStoresInfo(NetConfig.GET_ACCOUNT_STORES + "?accountId=" + accountId), accountStoresLiveData);
    }

    public void getCardInfo(String accountId) {
        load(RetrofitUtil.getNetSrvice().getCardInfo(account(accountId)), cardInfoLiveData);
    }

    public void getDevAll(String accountId) {
        load(RetrofitUtil.getNetSrvice().getDevAll(account(accountId)), devAllLiveData);
    }

    /**
     * Posts a JSON body in which accountId is a number and targetAccountId a string, e.g.
     * cardTypeCode 1, deviceTypeId 3, imeis list, accountId 12, targetAccountId "34", years 2,
     * with keys in any order.
     */
    public void submitData(int cardTypeCode, int deviceTypeId, List<String> imeis, int accountId, String targetAccountId, int years) {
        Map<String, Object> body = new HashMap<>();
        body.put("cardTypeCode", cardTypeCode);
        body.put("deviceTypeId", deviceTypeId);
        body.put("imeis", imeis);
        body.put("accountId", accountId);
        body.put("targetAccountId", targetAccountId);
        body.put("years", years);
        RequestBody json = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(body));
        // The app version and a language go along with the body; any app language other than
        // Chinese is sent as "en".
        load(RetrofitUtil.getNetSrvice().submitCardInfo(BuildConfig.VERSION_NAME, LanguageUtil.isInnerAppChina() ? "zh" : "en", json), submitLiveData);
    }

    private <T> void load(Observable<T> request, final MutableLiveData<T> target) {
        // setValue must run on the main thread, so load has to be called from it.
        isLoading.setValue(true);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSuccess(T t) {
                        isLoading.setValue(false);
                        // isLoading is cleared before the data is posted, so observers of the
                        // target already see loading as false.
                        target.setValue(t);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // On failure nothing is posted to the target, so its observers see no
                        // change.
                        isLoading.setValue(false);
                        LogUtils.e("CardInfoViewModel ==>" + errorMsg);
                    }
                });
    }
}
