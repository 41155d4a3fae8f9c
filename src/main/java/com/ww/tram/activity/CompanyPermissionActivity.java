/*
 * Shows a company account's permission and card-balance screen and lets the user switch account or
 * open the add screen. initView sets up the toolbar, the store-picker dialog and the
 * CardInfoViewModel observers, then reads the starting account id from Acache. Every onResume
 * calls updateData, and its card-info and device results come back through LiveData to fill the
 * balance texts, row visibility and device total. Confirming a store in the dialog replaces
 * mAccountId and reloads card types, card info and device count. The add action packs the account
 * id and the balances of the visible rows into a sticky EventBus event before opening
 * CompanyAddActivity.
 */
package com.ww.tram.activity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wanway.utils.common.Acache;
import com.wanway.utils.common.StatusBarUtil;
import com.wanway.utils.view.ProgressDialog;
import com.ww.tram.R;
import com.ww.tram.aop.aspectj.ActivityAspect;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.bean.AccountStoresBean;
import com.ww.tram.bean.CardInfoBean;
import com.ww.tram.bean.CardTypeBean;
import com.ww.tram.bean.DevAllBean;
import com.ww.tram.bean.IEvent;
import com.ww.tram.utils.ToolBarManager;
import com.ww.tram.viewmodel.CardInfoViewModel;
import com.ww.tram.widget.VehicleAreaDialog;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class CompanyPermissionActivity extends BaseActivity {

    // Join point describing onResume, reported to ActivityAspect
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join-point description for onResume once, at class initialization, so each
     * call only has to create its own JoinPoint.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CompanyPermissionActivity.java", CompanyPermissionActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.ww.tram.activity.CompanyPermissionActivity", "", "", "",
                        "void"), 217);
    }

    Toolbar mToolbar;
    TextView tvCompanyName;
    TextView tvCompanyValue;
    TextView tvName;
    TextView tvMonthCard;
    TextView tvYearCard;
    TextView tvLifeCard;
    TextView tvTotal;
    TextView tvExpand;
    LinearLayout ll_mouth;
    LinearLayout ll_year;
    LinearLayout ll_life;

    /**
     * Store picker, filled on first use through showDialog and reused after that.
     */
    private VehicleAreaDialog dialog;
    /**
     * Stays true until the first store-list request, so showDialog fetches the store list at most
     * once per activity instance.
     */
    private boolean filterFlag = true;

    private CardInfoViewModel cardInfoViewModel;

    /**
     * Account whose data is shown; it starts from the cached "accountId" and changes when a store
     * is confirmed in the dialog.
     */
    private int mAccountId;
    /**
     * Last card info delivered by the ViewModel; moveToAdd reads its balances.
     */
    private CardInfoBean mCardInfoBean = new CardInfoBean();
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_permission;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        ToolBarManager toolBarManager = new ToolBarManager(this, mToolbar);
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle(getStringRes(R.string.rs100451));
        dialog = new VehicleAreaDialog(this, R.style.vehicle_dialog_top);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTips("");
        // The confirmed store becomes the current account. Card types and card info are refetched
        // for it, and its name is shown at once without waiting for the server.
        dialog.setOnConfirmStoreListener(new VehicleAreaDialog.ConfirmStoreListener() {
            @Override
            public void confirmSubSotre(int accountId, String accountName) {
                mAccountId = accountId;
                cardInfoViewModel.getCardTypeList(String.valueOf(accountId));
                tvCompanyValue.setText(accountName);
                updateData();
            }
        });
        // Creates the ViewModel that the dialog listener and updateData call into, so it must run
        // before either of them is used.
        initViewModel();

        mAccountId = Acache.get().getInt("accountId");

    }

    /**
     * Requests card info and the device list for the current account; the results arrive through
     * cardInfoLiveData and devAllLiveData, not as return values.
     */
    private void updateData() {
        cardInfoViewModel.getCardInfo(String.valueOf(mAccountId));
        cardInfoViewModel.getDevAll(String.valueOf(mAccountId));
    }

    public void hidDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    /**
     * The observers are bound to this activity's lifecycle, so they run only while it is at least
     * started and are removed when it is destroyed.
     */
    public void initViewModel() {
        cardInfoViewModel = ViewModelProviders.of(this).get(CardInfoViewModel.class);
        cardInfoViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    progressDialog.show();
                } else {
                    hidDialog();
                }
            }
        });
        cardInfoViewModel.cardTypeLiveData.observe(this, new Observer<CardTypeBean>() {
            @Override
            public void onChanged(CardTypeBean cardTypeBean) {
                // Rows are hidden with INVISIBLE, so they keep their space, and then only the rows
                // whose code appears are shown. Codes 1, 12 and 120 map to ll_mouth, ll_year and
                // ll_life, other codes are ignored, and an empty list leaves all three hidden.
                ll_mouth.setVisibility(View.INVISIBLE);
                ll_year.setVisibility(View.INVISIBLE);
                ll_life.setVisibility(View.INVISIBLE);
                if (cardTypeBean.getData().size()>0)
                {
                    for (CardTypeBean.DataBean dataBean:cardTypeBean.getData())
                    {
                        switch (dataBean.getCode()){
                            case 1:
                                ll_mouth.setVisibility(View.VISIBLE);
                                break;
                            case 12:
                                ll_year.setVisibility(View.VISIBLE);
                                break;
                            case 120:
                                ll_life.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }
        });
        cardInfoViewModel.cardInfoLiveData.observe(this, new Observer<CardInfoBean>() {
            @Override
            public void onChanged(CardInfoBean cardInfoBean) {
                updateUi(cardInfoBean);
            }
        });
        cardInfoViewModel.accountStoresLiveData.observe(this, new Observer<AccountStoresBean>() {
            @Override
            public void onChanged(AccountStoresBean accountStoresBean) {
                // The store list only arrives after showDialog's first request, so the dialog is
                // opened here rather than in showDialog.
                dialog.show();
                dialog.setListView(accountStoresBean);
            }
        });
        cardInfoViewModel.devAllLiveData.observe(this, new Observer<DevAllBean>() {
            @Override
            public void onChanged(DevAllBean devAllBean) {
                // For example, a count of 8 gives the label text, a full-width colon and "8".
                tvTotal.setText(getStringRes(R.string.rs100458) + "：" + devAllBean.getPage().getCount());
            }
        });
    }

    /**
     * The first call with a known account fetches the stores and lets the accountStoresLiveData
     * observer open the dialog; later calls just show the dialog. While mAccountId is 0 the flag
     * stays true, so a later call can still fetch.
     */
    private void showDialog() {
        if (filterFlag && mAccountId != 0) {
            filterFlag = false;
            cardInfoViewModel.getStoresData(mAccountId);
        } else {
            dialog.show();
        }
    }

    /**
     * Only makes rows visible and never hides them, so a row shown by either the card-type list or
     * the permissions stays shown until the next card-type update. Balances are turned into text
     * by string concatenation.
     */
    private void updateUi(CardInfoBean cardInfoBean) {
        for (int code : cardInfoBean.getData().getPermissions())
        {
            switch (code){
                case 1:
                    ll_mouth.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    ll_year.setVisibility(View.VISIBLE);
                    break;
                case 120:
                    ll_life.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Kept so that moveToAdd sends the same balances that are shown on screen.
        mCardInfoBean = cardInfoBean;
        tvCompanyName.setText(cardInfoBean.getData().getAccountName());
        tvMonthCard.setText(cardInfoBean.getData().getOneMonthBalance() + "");
        tvYearCard.setText(cardInfoBean.getData().getOneYearBalance() + "");
        tvLifeCard.setText(cardInfoBean.getData().getLifelongBalance() + "");
    }

    @Override
    protected void onResume() {
        try {
            // The per-call join point is handed to ActivityAspect in the finally block, so it is
            // reported even when super.onResume or updateData throws.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            try {
                super.onResume();
                // Refetches on every resume, so returning from another screen shows fresh balances
                // and device count.
                updateData();
            } finally {
                ActivityAspect.aspectOf().onResumeMethod(joinPoint);
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged instead of wrapping it.
            throw rethrow$(throwable);
        }
    }


    /**
     * Shared click handler, where the view id picks the action.
     */
    public void moveToAdd(View view) {
        switch (view.getId()) {
            case R.id.tv_company_value:
            case R.id.rl_store_tree:
                showDialog();
                break;
            case R.id.ll_add:
                // Only the balances of visible rows are added, as strings. For example, with only
                // ll_year visible and a year balance of 5, the map holds accountId and yearNum
                // "5".
                Map<String,Object> map = new HashMap<String, Object>();
                map.put("accountId",mAccountId);
                if (ll_mouth.getVisibility() == View.VISIBLE){
                    map.put("monthNum",mCardInfoBean.getData().getOneMonthBalance()+"");
                }
                if (ll_year.getVisibility() == View.VISIBLE){
                    map.put("yearNum",mCardInfoBean.getData().getOneYearBalance()+"");
                }
                if (ll_life.getVisibility() == View.VISIBLE){
                    map.put("lifeNum", mCardInfoBean.getData().getLifelongBalance()+"");
                }
                // A sticky post keeps the event, so a subscriber that registers after this call,
                // such as one on the next screen, still receives it.
                EventBus.getDefault().postSticky(new IEvent(255,map));
                moveTo(CompanyAddActivity.class, false);
                break;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the erased type parameter makes no runtime check, so a checked throwable
        // passes through without a throws clause at the caller.
        throw (T) thrown;
    }
}
