/*
 * On creation, downloads a JSON document from a fixed URL, then logs the "count" field of its
 * "page" object and the string under key "1" in the first element of its "data" array. The fields
 * pageSize, currentPage and mAccountId are not read by the code shown here.
 */
package com.ww.tram.activity;

import android.app.Activity;
import android.os.Bundle;

import com.wanway.utils.common.LogUtils;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestActivity extends Activity {

    private int pageSize = 20;
    private int currentPage = 1;

    private int mAccountId = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the thread helper and the observer are given the application context rather than
        // the activity.
        RetrofitUtil.getNetSrvice().getVehicleList("http://203.0.113.10:8080/test/test.json")
                .compose(RxHelper.observableIO2Main(this.getApplicationContext()))
                .subscribe(new ProgDiagObserver<ResponseBody>(this.getApplicationContext()) {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        // One catch covers every parse step: unreadable body, missing keys, wrong
                        // types, or an empty "data" array where getJSONObject(0) throws. Each of
                        // these prints a stack trace and skips the log lines that come after it.
                        try {
                            // The response body can be read only once, so the text is kept in a
                            // local variable.
                            String string = data.string();
                            JSONObject jsonObject = new JSONObject(string);
                            JSONObject page = jsonObject.getJSONObject("page");
                            int count = page.getInt("count");
                            LogUtils.e("count:"+ count);

                            JSONArray data_array = jsonObject.getJSONArray("data");
                            JSONObject data_onject = data_array.getJSONObject(0);
                            String first = data_onject.getString("1");
                            LogUtils.e("first:"+ first);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.e("getVehicleListError:" + error);
                    }
                });
    }


}
