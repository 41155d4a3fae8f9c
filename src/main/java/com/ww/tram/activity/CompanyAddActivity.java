/*
 * Runs the screen that assigns recharge cards of a chosen card type to devices, identified by
 * IMEI, for a target store. initView registers for a sticky event that supplies the source account
 * id and card counts. It then wires a CardInfoViewModel whose LiveData observers fill the store
 * dialog, the card-type choices and the device-type choices. Taps on the bound views all arrive in
 * moveToAdd. The save branch checks the collected selections in a fixed order before calling
 * submitData. Scanned codes come back through onActivityResult and are appended to the IMEI field.
 */
package com.ww.tram.activity;

import android.Manifest;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.StatusBarUtil;
import com.wanway.utils.view.ProgressDialog;
import com.ww.tram.R;
import com.ww.tram.aop.annotation.JPermission;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.bean.AccountStoresBean;
import com.ww.tram.bean.CardInfoBean;
import com.ww.tram.bean.CardSubmitInfo;
import com.ww.tram.bean.CardTypeBean;
import com.ww.tram.bean.DevTypeBean;
import com.ww.tram.bean.IEvent;
import com.ww.tram.utils.DialogBuild;
import com.ww.tram.utils.OnSelectListListener;
import com.ww.tram.utils.ToolBarManager;
import com.ww.tram.viewmodel.CardInfoViewModel;
import com.ww.tram.widget.ClearEditText;
import com.ww.tram.widget.VehicleAreaDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompanyAddActivity extends BaseActivity {

    /**
     * These widget fields are package-private rather than private because
     * CompanyAddActivity_ViewBinding, in the same package, assigns them directly.
     */
    Toolbar mToolbar;
    TextView tvCompanyName;
    TextView tvCompanyValue;
    TextView tvName;
    TextView tvMonthCard;
    TextView tvYearCard;
    TextView tvLifeCard;
    TextView tvDevValue;
    TextView tvCardValue;
    ClearEditText et_dev_number;
    RelativeLayout rlCountYear;
    EditText etYear;
    LinearLayout ll_mouth;
    LinearLayout ll_year;
    LinearLayout ll_life;

    private CardInfoViewModel cardInfoViewModel;
    /**
     * Source account id, taken from the sticky event in onEvent; it stays 0 if no matching event
     * arrives.
     */
    private int mAccountId;
    /**
     * Once cleared by showDialog, the stores list is not fetched again and the existing dialog is
     * reopened instead.
     */
    private boolean filterFlag = true;//是否第一次请求, true:是,false:否
    private CardTypeBean mCardTypeBean = new CardTypeBean();
    private DevTypeBean mDevTypeBean  = new DevTypeBean();
    /**
     * Zero means no device type is chosen yet; the save branch rejects 0.
     */
    private int deviceTypeId;  //设备类型
    private int rechargeCardAccountId;//充值卡账户编号
    /**
     * Zero means no card type is chosen; it is reset to 0 whenever a new store is confirmed, so
     * the save check forces a new pick.
     */
    private int cardTypeCode;//充值卡类型

    /**
     * Display names for the card-type picker, in the same order as mCardTypeBean's data; null when
     * the store has no card types, which keeps the picker from opening.
     */
    private String[] cardArray;
    private String[] devTypeList;
    private List<String> imeiSetList = new ArrayList<>();
    /**
     * Empty until a store is confirmed in the dialog; the save branch refuses to submit while it
     * is empty.
     */
    private String targetAccountId = "";
    private com.wanway.utils.view.ProgressDialog progressDialog;
    private VehicleAreaDialog dialog;

    private CardInfoBean mCardInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_add;
    }

    @Override
    public void initView() {
        // Registering comes before initData, so a sticky IEvent already posted is delivered during
        // register() and sets mAccountId before the device-type request uses it.
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        ToolBarManager manager = new ToolBarManager(this, mToolbar);
        manager.showBackIcon(true);
        manager.setTitle(getStringRes(R.string.rs100459));
        dialog = new VehicleAreaDialog(this, R.style.vehicle_dialog_top);
        progressDialog = new com.wanway.utils.view.ProgressDialog(this);
        progressDialog.setTips("");
        dialog.setOnConfirmStoreListener(new VehicleAreaDialog.ConfirmStoreListener() {
            @Override
            public void confirmSubSotre(int storeId, String storeName) {
                // Card types differ by store, so a new store clears the chosen card type, resets
                // its label, hides the year row and reloads the card types for storeId.
                targetAccountId = storeId + "";
                cardTypeCode = 0;
                tvCardValue.setText(getStringRes(R.string.rs100462));
                rlCountYear.setVisibility(View.GONE);

                cardInfoViewModel.getCardTypeList(String.valueOf(storeId));

                tvCompanyValue.setText(storeName);
            }
        });
        et_dev_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Allows only digits, commas and hyphens; the check only warns and does not remove
                // the bad text.
                if(!s.toString().matches("^[0-9,-]+$")) {
                    Toasting("请输入12或15位数字，并以逗号隔开");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initViewModel();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        // Only events of type 255 carry this screen's data; any other type is ignored.
        if(null == event || event.getType() != 255)
            return;
        mAccountId = event.getInt("accountId");
        String monthNum = event.getString("monthNum");
        String yearNum = event.getString("yearNum");
        String lifeNum = event.getString("lifeNum");
        // Each card-count row stays hidden unless its count string is present, so an event without
        // "yearNum" leaves the year row as it was.
        if(!TextUtils.isEmpty(monthNum)) {
            ll_mouth.setVisibility(View.VISIBLE);
            tvMonthCard.setText(monthNum);
        }
        if(!TextUtils.isEmpty(yearNum)) {
            ll_year.setVisibility(View.VISIBLE);
            tvYearCard.setText(yearNum);
        }
        if(!TextUtils.isEmpty(lifeNum)) {
            ll_life.setVisibility(View.VISIBLE);
            tvLifeCard.setText(lifeNum);
        }
    }

    private void initData() {
        // mAccountId is 0 here if no sticky event was delivered before this call.
        cardInfoViewModel.getDevListTypeList(String.valueOf(mAccountId));
    }

    public void hidDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    public void initViewModel() {
        cardInfoViewModel = ViewModelProviders.of(this).get(CardInfoViewModel.class);
        // The progress dialog follows the loading flag: true shows it, false hides it through
        // hidDialog.
        cardInfoViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    progressDialog.show();
                } else {
                    hidDialog();
                }
            }
        });
        cardInfoViewModel.accountStoresLiveData.observe(this, new Observer<AccountStoresBean>() {
            @Override
            public void onChanged(@Nullable AccountStoresBean accountStoresBean) {
                // Stores are delivered only after showDialog's first request, so this observer is
                // what opens the dialog the first time; later openings go through showDialog
                // directly.
                dialog.show();
                dialog.setListView(accountStoresBean);
            }
        });
        // A nonzero code is shown as the server's message; code 0 shows a fixed success string.
        cardInfoViewModel.submitLiveData.observe(this, new Observer<CardSubmitInfo>() {
            @Override
            public void onChanged(@Nullable CardSubmitInfo data) {
                if(data.getCode() != 0) {
                    Toasting(data.getMessage());
                } else {
                    Toasting(getStringRes(R.string.rs100468));
                }
            }
        });
        cardInfoViewModel.cardTypeLiveData.observe(this, new Observer<CardTypeBean>() {
            @Override
            public void onChanged(@Nullable CardTypeBean cardTypeBean) {
                // The bean is kept so that updateCardString can map a chosen description back to
                // its numeric code.
                mCardTypeBean = cardTypeBean;
                if (cardTypeBean.getData().size() > 0) {
                    cardArray = new String[cardTypeBean.getData().size()];
                    List<String> cardList = new ArrayList<String>();
                    for (CardTypeBean.DataBean user : cardTypeBean.getData()) {
                        cardList.add(user.getCardTypeDesc());
                    }
                    cardArray = cardList.toArray(cardArray);
                } else {
                    cardArray = null;
                }
            }
        });
        // mDevTypeBean is replaced before the empty check, but devTypeList keeps its previous
        // names when the new list is empty.
        cardInfoViewModel.devTypeLiveData.observe(this, new Observer<DevTypeBean>() {
            @Override
            public void onChanged(@Nullable DevTypeBean devTypeBean) {
                mDevTypeBean = devTypeBean;
                //设备类型名称列表
                List<String> devList = new ArrayList<>();
                if (devTypeBean.getData().size() == 0) return;
                for (DevTypeBean.DataBean user : devTypeBean.getData()) {
                    devList.add(user.getTypeName());
                }
                devTypeList = new String[devList.size()];
                devTypeList = devList.toArray(devTypeList);
            }
        });
    }

    /**
     * The JPermission annotation marks this method as needing the camera permission before the
     * scanner opens; the result comes back in onActivityResult under REQUEST_CODE_SCAN.
     */
    @JPermission(Manifest.permission.CAMERA)
    public void qrcode () {
        Intent intent = new Intent(this, ScanCaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    public void moveToAdd(View view) {
        switch (view.getId()) {
            case R.id.tv_company_value: //公司
                showDialog();
                break;
            case R.id.tv_scan: //扫描
                qrcode();
                break;
            case R.id.tv_card_value: //充值卡类型
                // The picker opens only when choices exist and the first name is non-empty;
                // otherwise the tap does nothing.
                if(cardArray != null && cardArray.length > 0 && !TextUtils.isEmpty(cardArray[0])) {
                    DialogBuild.showDialog(tvCardValue, cardArray, getStringRes(R.string.rs100462), new OnSelectListListener() {
                        @Override
                        public void onResult(int pos, String itemName) {
                            updateCardString(itemName);
                        }
                    });
                }
                break;
            case R.id.tv_dev_value: //设备类型
                if(devTypeList != null && devTypeList.length > 0 && !TextUtils.isEmpty(devTypeList[0])) {
                    DialogBuild.showDialog(tvDevValue, devTypeList, getStringRes(R.string.rs100460), new OnSelectListListener() {
                        @Override
                        public void onResult(int pos, String itemName) {
                            updateDevString(itemName);
                        }
                    });
                }
                break;
            // Checks run in this order: target store, card type, device type, year text, IMEIs,
            // then year parsing. The first failure shows its toast and stops.
            case R.id.tv_save: // 保存
                if(TextUtils.isEmpty(targetAccountId)) { // 目标帐号
                    Toasting(getStringRes(R.string.rs100452));
                    return;
                }
                if(cardTypeCode == 0) { //充值卡类型
                    Toasting(getStringRes(R.string.rs100463));
                    return;
                }
                if(deviceTypeId == 0) { //设备类型
                    Toasting(getStringRes(R.string.rs100461));
                    return;
                }
                if(rlCountYear.getVisibility() == View.VISIBLE &&
                        TextUtils.isEmpty(etYear.getText().toString())) { //输入年限
                    Toasting(getStringRes(R.string.rs100469));
                    return;
                }
                // Empty pieces are dropped. For example, ",123,,456" splits into "", "123", "" and
                // "456", leaving two IMEIs.
                String[] imeis = et_dev_number.getText().toString().split(",");
                imeiSetList = new ArrayList<>();
                for(String str: imeis) {
                    if(!TextUtils.isEmpty(str)) {
                        imeiSetList.add(str);
                    }
                }
                if(imeiSetList.size() == 0) {
                    Toasting(getStringRes(R.string.rs100466));
                    return;
                }
                int yearCount = 0;
                // The year count is read only when the year row is shown, that is, for card codes
                // 1 and 12; otherwise 0 is sent.
                if (rlCountYear.getVisibility() == View.VISIBLE) {
                    try {
                        // Text that is not a valid int, such as "abc" or a value beyond int range
                        // like "99999999999", throws NumberFormatException and shows the year
                        // prompt.
                        yearCount = Integer.valueOf(etYear.getText().toString());
                    } catch (NumberFormatException e) {
                        Toasting(getStringRes(R.string.rs100469));
                        return;
                    }
                }
                cardInfoViewModel.submitData(cardTypeCode, deviceTypeId, imeiSetList, mAccountId,
                        targetAccountId, yearCount);
                break;
        }
    }

    /**
     * Finds the choice by comparing descriptions. If two entries share a description, the last one
     * sets cardTypeCode. Codes 1 and 12 show the year-count row, so picking a code-12 card makes
     * the year entry mandatory on save.
     */
    private void updateCardString(String str) {
        tvCardValue.setText(str);
        for(int i = 0; i < mCardTypeBean.getData().size(); i++) {
            if(mCardTypeBean.getData().get(i).getCardTypeDesc().equals(str)) {
                LogUtils.e("充值卡类型：" + mCardTypeBean.getData().get(i).getCode());
                cardTypeCode = mCardTypeBean.getData().get(i).getCode();
                if(1  == cardTypeCode || 12 == cardTypeCode) {
                    rlCountYear.setVisibility(View.VISIBLE);
                } else {
                    rlCountYear.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same lookup as updateCardString, keyed on type name; with duplicate names the last match
     * wins, and an unknown name leaves deviceTypeId unchanged.
     */
    private void updateDevString(String str) {
        tvDevValue.setText(str);
        for(int i = 0; i < mDevTypeBean.getData().size(); i++) {
            if(mDevTypeBean.getData().get(i).getTypeName().equals(str)) {
                LogUtils.e("设备类型Id：" + mDevTypeBean.getData().get(i).getDeviceTypeId());
                deviceTypeId = mDevTypeBean.getData().get(i).getDeviceTypeId();
            }
        }
    }

    private void showDialog() {

        // The flag is cleared before the fetch, so every later tap only calls dialog.show() on
        // whatever list the first fetch produced.
        if(filterFlag) {
            filterFlag = false;
            // Uses the account id held in Acache, not mAccountId from the event.
            cardInfoViewModel.getStoresData(Acache.get().getInt("accountId"));
        }else {
            dialog.show();
        }
    }

    private static final int REQUEST_CODE_SCAN = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                LogUtils.e("扫描结果为：" + content);
                    if (!TextUtils.isEmpty(content)) {
                        LogUtils.e("pwd = " + content);
                        // Appends a comma and then the trimmed scan to the current text. With an
                        // empty field, scanning "123" gives ",123"; the save branch skips the
                        // leading empty piece.
                        et_dev_number.setText(et_dev_number.getText().append(",") + content.trim());
                }
            }
        }
    }
}
