/*
 * Shows a paged list of alarm messages for the whole account or for one device, with a device
 * search box, an alarm-type filter dialog, pull-to-refresh and load-more. initView reads the
 * cached login mode and filter and wires up the list, then loadAllType fetches the type ids and
 * only after that calls request for the first page. Every later fetch goes through request, which
 * builds its query from the shared fields imei, typeIdsStr or typeIdsStrAll, currentPage and
 * pageSize. Callers set currentPage and isLoadMore before calling request: false makes the success
 * handler replace the rows, true makes it append them. Tapping a row posts that alarm's details as
 * a sticky event and opens the detail screen.
 */
package com.ww.tram.fragment;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.wanway.utils.adapter.recyclerview.CommonAdapter;
import com.wanway.utils.adapter.recyclerview.base.ViewHolder;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.DensityUtils;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.NetUtils;
import com.wanway.utils.common.ScreenUtils;
import com.wanway.utils.common.ToastUtils;
import com.ww.tram.R;
import com.ww.tram.activity.AlarmInfoActivity;
import com.ww.tram.adapter.AlarmMsgAdapter;
import com.ww.tram.base.BaseFragment;
import com.ww.tram.bean.AlarmInfo;
import com.ww.tram.bean.AlarmTypeBean;
import com.ww.tram.bean.IEvent;
import com.ww.tram.bean.SearchDeviceBean;
import com.ww.tram.net.utils.ProgDiagObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.utils.LanguageUtil;
import com.ww.tram.vary.MultiViewHelper;
import com.ww.tram.widget.AlarmFilterDialog;
import com.ww.tram.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;
import me.leefeng.lfrecyclerview.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

public class AlarmMsgFragment extends BaseFragment implements AlarmFilterDialog.OnSubmitListener, OnItemClickListener,
        LFRecyclerView.LFRecyclerViewListener, LFRecyclerView.LFRecyclerViewScrollChange {

    /**
     * Assigned by AlarmMsgFragment_ViewBinding and set back to null by its unbind.
     */
    LFRecyclerView mRecyclerView;
    LinearLayout headerLl;
    ClearEditText searchEt;
    View toolbar_left_rl;

    private AlarmMsgAdapter alarmMsgAdapter;
    /**
     * Backing rows for the adapter: replaced on page-1 loads and extended on load-more pages.
     */
    private List<AlarmInfo> mAlarmInfoList = new ArrayList<>();
    /**
     * Suggestions shown in the popup; the popup adapter holds this same list object, so it is
     * cleared and refilled in place, never reassigned.
     */
    private List<SearchDeviceBean> searchList = new ArrayList<>();
    /**
     * Null whenever no suggestion popup is open; searchRequest checks it to choose between
     * refreshing the open popup and building a new one.
     */
    private PopupWindow popupWindow;
    private RecyclerView popupRv;
    /**
     * Sent as the imei parameter; empty means no single device is chosen.
     */
    private String imei = "";
    private int currentPage = 1;
    /**
     * Also the end-of-data threshold: a page shorter than this means there are no more pages.
     */
    private int pageSize = 20;
    private String typeIdsStr = "";   // 要请求的类型
    /**
     * Comma-joined ids of all alarm types from loadAllType, sent whenever typeIdsStr is empty.
     */
    private String typeIdsStrAll = "";
    private AlarmFilterDialog dialog;
    /**
     * Read by request's success handler: true appends the page, false clears the list first.
     */
    private boolean isLoadMore = true;

    private MultiViewHelper multiViewHelper;
    private boolean singleDeviceLogin = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_msg;
    }


    /**
     * Called from the filter_tv click set up in the view binding; the dialog reports the chosen
     * types back through onSubmit.
     */
    public void handleFilter() {
        dialog = new AlarmFilterDialog(getContext());
        dialog.setOnSubmitListener(this);
        dialog.show();
    }

    @Override
    public void initView() {

        setStatusBarPadding();

        // In device login mode the imei is fixed from the cache and the search header is hidden,
        // so every request is limited to that one device.
        singleDeviceLogin = Acache.get().getBoolean("is_device_login");
        if (singleDeviceLogin) {
            imei = Acache.get().getString("device_imei");
            headerLl.setVisibility(View.GONE);
        } else {
            headerLl.setVisibility(View.VISIBLE);
        }
        // Casts the context to Activity, so the fragment must be hosted directly by an activity
        // for the back button to work.
        toolbar_left_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });

        // The cached choice stays the filter; loadAllType only fills the "all types" fallback.
        typeIdsStr = Acache.get().getString("alarm_filter_cache");

        initSearchBar();

        multiViewHelper = new MultiViewHelper(getContext(), mRecyclerView);

        // Load-more starts enabled; handleCanLoadMore switches it off once a short page arrives.
        mRecyclerView.setLoadMore(true);
        mRecyclerView.setRefresh(true);
        mRecyclerView.setNoDateShow();
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.setLFRecyclerViewListener(this);
        mRecyclerView.setScrollChangeListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator()); // 设置默认的动画
        alarmMsgAdapter = new AlarmMsgAdapter(mAlarmInfoList);
        mRecyclerView.setAdapter(alarmMsgAdapter);

        // Starts the first load; the list request itself is sent from loadAllType's callbacks.
        loadAllType();
    }


    /**
     * Shows the empty-message view when no alarms are held, otherwise restores the list view.
     */
    private void handleMutiView() {
        if (mAlarmInfoList == null || mAlarmInfoList.isEmpty()) {
            multiViewHelper.showNoMsg();
        } else {
            multiViewHelper.restore();
        }
    }

    /**
     * Enables load-more only when the last page came back full: with pageSize 20, a page of 20
     * rows keeps it on, while 19 rows or a null list turn it off. Returns early when the fragment
     * is no longer added.
     */
    private void handleCanLoadMore(List<AlarmInfo> list) {
        if (!isAdded()) {
            return;
        }
        if (list == null) {
            mRecyclerView.setLoadMore(false);
        } else {
            if (list.size() < pageSize) {
                mRecyclerView.setLoadMore(false);
            } else {
                mRecyclerView.setLoadMore(true);
            }
        }
    }

    private void initSearchBar() {
        searchEt.setNeedIcon(true);
        // Search action: non-empty text asks for device suggestions; empty text drops the device
        // filter and reloads page 1 for all devices.
        searchEt.setActionListener(new ClearEditText.OnActionClickListener() {
            @Override
            public void onAction() {
                String text = searchEt.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    searchRequest(text);
                } else {
                    imei = "";
                    currentPage = 1;
                    isLoadMore = false;
                    request();
                }
            }
        });

        // Clearing resets the device filter and paging but sends no request; the next refresh,
        // submit or search action loads with the empty imei.
        searchEt.setOnClearClickListener(new ClearEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                imei = "";
                currentPage = 1;
                isLoadMore = false;
            }
        });

        // Every text change sends a suggestion query, one per keystroke; empty text clears the
        // suggestions and closes the popup.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    searchRequest(text);
                } else {
                    searchList.clear();
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showPopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_alarm_popup, null);
        // Popup height is half the screen width.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(getContext()) / 2);
        popupRv = (RecyclerView) contentView.findViewById(R.id.alarm_device_rv);
        popupRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads searchList directly, so later results only need notifyDataSetChanged.
        popupRv.setAdapter(new CommonAdapter<SearchDeviceBean>(getContext(), R.layout.layout_alarm_filter_item, searchList) {
            @Override
            protected void convert(ViewHolder holder, final SearchDeviceBean o, int position) {

                holder.setText(R.id.alarm_item_title_tv, o.getName());
                // Picking a device closes the popup and reloads page 1 with that device's id as
                // the imei.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        popupWindow = null;
                        currentPage = 1;
                        isLoadMore = false;
                        imei = o.getId();
                        request();
                    }
                });
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return super.onCreateViewHolder(parent, viewType);
            }
        });
        // A background drawable is set so that touches outside can dismiss the popup; the popup
        // stays unfocusable so the search box keeps the keyboard and input.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // Any dismissal, including an outside touch, resets popupWindow to null, so the next
        // result builds a fresh popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        popupWindow.showAsDropDown(searchEt, 0, DensityUtils.dp2px(getContext(), 13));
    }

    /**
     * Fetches devices matching the text; results pass through filterSearchData before they fill
     * the popup.
     */
    private void searchRequest(String search) {
        RetrofitUtil.getNetSrvice().getAlarmSearch(search)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new ProgDiagObserver<List<SearchDeviceBean>>(getContext(), false) {
                               @Override
                               public void onSuccess(List<SearchDeviceBean> list) {
                                   if (list != null) {
                                       searchList.clear();
                                       searchList.addAll(filterSearchData(list));
                                       if (searchList != null && searchList.size() > 0) {
                                           if (popupWindow != null) {
                                               popupRv.getAdapter().notifyDataSetChanged();
                                               popupWindow.showAsDropDown(searchEt, 0, DensityUtils.dp2px(getContext(), 13));
                                           } else {
                                               showPopupWindow();
                                           }
                                       } else {
                                           if (popupWindow != null) {
                                               popupWindow.dismiss();
                                               popupWindow = null;
                                           }
                                       }

                                       // The text may have been cleared while the request was in
                                       // flight, so the popup is closed again if the box is now
                                       // empty.
                                       if (TextUtils.isEmpty(searchEt.getText().toString())) {// 如果文本为空，取消弹窗
                                           if (popupWindow != null) {
                                               popupWindow.dismiss();
                                               popupWindow = null;
                                           }
                                       }

                                   }
                               }

                               @Override
                               public void onFailure(String info) {
                                   searchList.clear();
                                   // Toasts only while visible: the server message when connected,
                                   // otherwise a fixed string resource.
                                   if (getUserVisibleHint()) {
                                       if (NetUtils.isConnected(getContext())) {
                                           ToastUtils.showMessage(getContext(), info);
                                       } else {
                                           ToastUtils.showMessage(getContext(), getContext().getString(R.string.rs10158));
                                       }
                                   }
                                   LogUtils.e("getAlarmSearch ==>" + info);
                               }
                           }
                );
    }

    /**
     * Keeps only entries whose type is 2; an empty result makes searchRequest close the popup.
     */
    private List<SearchDeviceBean> filterSearchData(List<SearchDeviceBean> list) {
        List<SearchDeviceBean> searchDeviceBeanList = new ArrayList<>();
        for (SearchDeviceBean searchDeviceBean : list) {
            if (searchDeviceBean.getType() == 2) {
                searchDeviceBeanList.add(searchDeviceBean);
            }
        }
        return searchDeviceBeanList;
    }

    private boolean hasEntered = true;

    /**
     * Sends one page of alarms. An explicit filter wins; when typeIdsStr is empty the all-types
     * list goes out instead, e.g. typeIdsStr "" and typeIdsStrAll "1,5" send typeIdsStr=1,5.
     */
    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("imei", imei);
        if (!TextUtils.isEmpty(typeIdsStr)) {
            map.put("typeIdsStr", typeIdsStr);
        } else {
            map.put("typeIdsStr", typeIdsStrAll);
        }
        map.put("needCount", "true");
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        // The language parameter is limited to two values, zh or en.
        map.put("lang", LanguageUtil.isInnerAppChina() ? "zh" : "en");
        LogUtils.e("接口参数 ：" + new Gson().toJson(map));
        RetrofitUtil.getNetSrvice().getAlarmList(map)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new ProgDiagObserver<List<AlarmInfo>>(getContext(), hasEntered) {
                               @Override
                               public void onSuccess(List<AlarmInfo> list) {
                                   LogUtils.e("---pp--:" + isLoadMore + "---length:" + (list == null ? 0 : list.size()));
                                   // Page-1 loads clear the rows first, so a refresh, search or
                                   // new filter replaces them instead of adding to them.
                                   if (!isLoadMore) {
                                       mAlarmInfoList.clear();
                                   }
                                   if (list != null) {
                                       mAlarmInfoList.addAll(list);
                                   }
                                   // Decided from the received page alone, not from the total now
                                   // held.
                                   handleCanLoadMore(list);
                                   alarmMsgAdapter.setList(mAlarmInfoList);
                                   alarmMsgAdapter.notifyDataSetChanged();
                                   LogUtils.e("---pp--:--1");
                                   handleMutiView();
                                   hasEntered = true;
                               }

                               @Override
                               public void onFailure(String info) {
                                   try {
                                       if (getUserVisibleHint()) {
                                           if (NetUtils.isConnected(getContext())) {
                                               ToastUtils.showMessage(getContext(), info);
                                           } else {
                                               ToastUtils.showMessage(getContext(), getContext().getString(R.string.rs10158));
                                           }
                                       }
                                       LogUtils.e("getAlarmList ==>" + info);
                                       // A failed load-more undoes the increment from onLoadMore,
                                       // so the next attempt asks for the same page again: a
                                       // failure on page 3 leaves currentPage at 2.
                                       if (isLoadMore && currentPage > 1) {
                                           currentPage--;
                                       }
                                       handleMutiView();
                                   } catch (Exception e) {

                                   }
                               }
                           }
                );
    }


    /**
     * 根据报警类型过滤
     */
    private List<AlarmInfo> filter(List<AlarmInfo> list) {
        // Keeps each alarm whose type id equals any id in typeIdsStr; with "3,5", alarms of type 3
        // or 5 are kept. An empty typeIdsStr gives an empty list.
        List<AlarmInfo> alarmInfos = new ArrayList<>();
        if (!TextUtils.isEmpty(typeIdsStr)) {
            String[] strings = typeIdsStr.split(",");
            for (AlarmInfo alarmInfo : list) {
                for (String s : strings) {
                    // A repeated id in typeIdsStr adds the same alarm once per match, and a
                    // non-numeric id throws NumberFormatException.
                    if (alarmInfo.getAlarmTypeBean().getAlarmTypeId() == Integer.parseInt(s)) {
                        alarmInfos.add(alarmInfo);
                    }
                }
            }
        }
        return alarmInfos;
    }


    @Override
    public void onSubmit(String choice) {
        LogUtils.e("choice = " + choice);
        if (TextUtils.isEmpty(choice)) { // 什么都不选
            typeIdsStr = "";
        } else {
            typeIdsStr = choice;
        }
        isLoadMore = false;
        currentPage = 1;
        request();
    }


    @Override
    public void onClick(int position) {
        // Looks up the tapped row by its position in the adapter's list.
        AlarmInfo alarmInfo = (AlarmInfo) alarmMsgAdapter.getList().get(position);
        if (alarmInfo != null) {
            Map<String, Object> alarmInfoMap = new HashMap<>();
            alarmInfoMap.put("deviceAlarmId", "" + alarmInfo.getDeviceAlarmId());
            alarmInfoMap.put("devName", alarmInfo.getDeviceName());
            alarmInfoMap.put("devAlarmType", alarmInfo.getAlarmTypeBean().getAlarmTypeId());
            alarmInfoMap.put("devAlarmTime", alarmInfo.getAlarmTime());

            LogUtils.e("devAddress:-----" + (alarmInfo.getAddress() == null));
            // Address and fence name are put in the map only when they are non-empty.
            if (!TextUtils.isEmpty(alarmInfo.getAddress())) {
                alarmInfoMap.put("devAddress", alarmInfo.getAddress());
            }
            if (!TextUtils.isEmpty(alarmInfo.getFenceName())) {
                alarmInfoMap.put("devFenceName", alarmInfo.getFenceName());
            }
            // Posted as a sticky event with code 24, so a subscriber that registers after the
            // detail activity starts still receives it.
            EventBus.getDefault().postSticky(new IEvent(24, alarmInfoMap));
            moveTo(AlarmInfoActivity.class, false);
        }

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Reloads page 1 and replaces the rows; the refresh indicator stops after a fixed one
        // second, not when the response arrives.
        currentPage = 1;
        isLoadMore = false;
        request();
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    mRecyclerView.stopRefresh(true);
                }
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting it; on failure request steps it back. The footer
        // spinner stops after a fixed two seconds, whatever the response.
        isLoadMore = true;
        currentPage++;
        request();
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    mRecyclerView.stopLoadMore();
                }
            }
        }, 2000);
    }

    @Override
    public void onRecyclerViewScrollChange(View view, int dx, int dy) {

    }


    /**
     * Fetches the company's alarm types in the cached language and joins their ids with commas,
     * leaving out id 47; ids 1, 47, 5 give "1,5" once the trailing comma is removed.
     */
    private void loadAllType() {

        String url = "/rest/app/company/alarmtypes?lang=" + Acache.get().getString("language");
        RetrofitUtil.getNetSrvice().getAlarmTypes(url)
                .compose(RxHelper.observableIO2Main(getContext()))
                .subscribe(new ProgDiagObserver<AlarmTypeBean>(getContext()) {
                               @Override
                               public void onSuccess(AlarmTypeBean t) {
                                   // A null body sends no list request at all.
                                   if (t != null) {
                                       List<AlarmTypeBean.AlarmType> beanList = t.getBeanList();
                                       StringBuilder sb = new StringBuilder();
                                       if (beanList != null && !beanList.isEmpty()) {
                                           for (int i = 0; i < beanList.size(); i++) {
                                               int alarmTypeId = beanList.get(i).getAlarmTypeId();
                                               if (alarmTypeId != 47) {
                                                   sb.append(alarmTypeId).append(",");
                                               }
                                           }
                                           if (sb.length() != 0) {
                                               sb.deleteCharAt(sb.length() - 1);
                                           }
                                       }
                                       typeIdsStrAll = sb.toString();
                                       // The alarm list is only requested once the type list has
                                       // settled, so the first page is always sent with a type
                                       // filter: the cached one, or else all types.
                                       request();
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {
                                   // On failure the list is still requested, with typeIdsStrAll as
                                   // it stood before, which is empty unless an earlier call filled
                                   // it.
                                   request();
                                   LogUtils.e("getAlarmTypes ==>" + msg);
                               }
                           }
                );
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
