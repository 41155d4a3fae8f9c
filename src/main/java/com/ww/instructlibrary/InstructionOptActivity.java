/*
 * Shows one instruction's parameters as a list of editable rows and sends the filled-in values to
 * the server. getExtraData reads the instruction and device id from the launching intent, keeps
 * its rule list in beanList and seeds per-row state maps keyed by list position. The adapter's
 * four row delegates read and write those maps as the user types, taps options, toggles checkboxes
 * or picks times. The toolbar's send text runs sendInstruction, which turns each row's stored
 * state into value maps and posts them through the configured instruct interface. For type 2 a
 * single text field replaces the list.
 */
package com.ww.instructlibrary;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.dialoglibrary.LoadingDialogUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ww.datepicklibrary.demo.DatePickDialog;
import com.ww.datepicklibrary.interfaces.OnDateSelectListener;
import com.ww.instructlibrary.bean.InstructBaseBean;
import com.ww.instructlibrary.bean.InstructBean;
import com.ww.instructlibrary.bean.InstructRuleBean;
import com.ww.instructlibrary.bean.InstructionParameterBean;
import com.ww.instructlibrary.bean.InstructionSelectItem;
import com.ww.instructlibrary.interfaces.InstructInterface;
import com.ww.instructlibrary.interfaces.InstructInterfaceV2;
import com.ww.instructlibrary.interfaces.OnResultInterface;
import com.ww.instructlibrary.utils.InstructConstUtils;
import com.ww.instructlibrary.utils.MD5;
import com.ww.instructlibrary.utils.MultiItemTypeAdapter;
import com.ww.instructlibrary.utils.StatusBarUtil;
import com.ww.instructlibrary.utils.TimeUtils;
import com.ww.instructlibrary.utils.ToolBarManager;
import com.ww.instructlibrary.utils.recyclerview.CommonAdapter;
import com.ww.instructlibrary.utils.recyclerview.base.ItemViewDelegate;
import com.ww.instructlibrary.utils.recyclerview.base.ViewHolder;
import com.ww.instructlibrary.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 指令列表操作界面
 */
public class InstructionOptActivity extends AppCompatActivity {

    Toolbar mToolbar;
    RecyclerView mRecyclerView;
    TextView mTipsTv;
    LinearLayout controlLL;
    ClearEditText controlEt;

    /**
     * Replaced in getExtraData by the instruction's rule list; each rule's position in it is the
     * key used by inputMap, timeMap, checkMap, selectListMap and selectValueMap.
     */
    private List<InstructRuleBean> beanList = new ArrayList<>();

    private InstructBean currentBean;                   // 当前操作指令列表项
    private ToolBarManager toolBarManager;              // ToolBar操作管理
    /**
     * 1 means the rule list drives the screen, 2 means only the single control field is read; any
     * other value sends an empty parameter list.
     */
    private int type;                                   // 指令选项类型

    private LoadingDialogUtils dialogUtils;

    private InstructInterface instructInterface;
    private InstructInterfaceV2 instructInterfaceV2;

    private Map<Integer, String> inputMap = new HashMap<>();    // 记录输入框的值,key=index(位置)
    /**
     * Picked time in milliseconds per time row; getExtraData seeds 0 for each time row, and 0
     * means nothing has been picked yet.
     */
    private Map<Integer, Long> timeMap = new HashMap<>();

    // 是否包含时间选择类型
    private boolean isTimeType = false;
    /**
     * Set in getExtraData to the type of the last time row in the list.
     */
    private TimePickerDialog timePickerDialog;          // 时间选择Dialog

    private static final String TYPE_MOBILE = "mobile";
    private static final String TYPE_INT = "int";
    private static final String TYPE_STRING = "string";
    private static final String TYPE_CHECKBOX = "checkbox";
    private static final String TYPE_SELECT = "select";
    private static final String TYPE_HOUR_AND_MIN = "hourAndMin";
    private static final String TYPE_HOUR_MIN = "hour:min";

    private String currentTimeType = TYPE_HOUR_AND_MIN;
    /**
     * Holds the value most recently chosen in any select row; the per-row choice that is actually
     * sent lives in selectValueMap.
     */
    private String selectValue;
    // 下拉选择型每行的选项列表与选中值,key=index(位置)
    private Map<Integer, List<InstructionSelectItem>> selectListMap = new HashMap<>();
    private Map<Integer, String> selectValueMap = new HashMap<>();
    /**
     * Position of the time row whose picker is open, read back when the picker reports a date.
     */
    private int timeSelect = 0;
    /**
     * getExtraData puts false for every row position, not only checkbox rows, so the Boolean
     * unboxing in CheckboxItemDelagate never meets a missing key.
     */
    private Map<Integer, Boolean> checkMap = new HashMap<>();

    /**
     * Device id from the intent, sent unchanged as the imei parameter.
     */
    private String imei;
    /**
     * Context handed to DatePickDialog from inside the row click listeners.
     */
    private Context mContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // requireNonNull throws when the theme gives no action bar; the catch below swallows
            // that case, so screens without one still open.
            Objects.requireNonNull(getSupportActionBar()).hide();
        } catch (Exception exception) {
            // 没有ActionBar时忽略
        }

        mContext = this;
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, getColorRes(android.R.color.white));
        // Light status bar flag draws dark status icons, which keeps them visible on the white
        // status bar set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        dialogUtils = new LoadingDialogUtils(this);
        setContentView(R.layout.activity_instruction_opt);

        mToolbar = findViewById(R.id.toolbar);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTipsTv = findViewById(R.id.msg_tips_tv);
        controlLL = findViewById(R.id.control_ll);
        controlEt = findViewById(R.id.control_et);

        // Must run before getExtraData, which sets the toolbar title through toolBarManager.
        toolBarManager = new ToolBarManager(this, mToolbar);
        toolBarManager.showBackIcon(true);
        toolBarManager.getRightTextView().setVisibility(View.VISIBLE);
        toolBarManager.getRightTextView().setText(getStringRes(R.string.instruct_send));
        toolBarManager.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInstruction();
            }
        });

        // Order matters: getExtraData needs the views found above, and it replaces beanList, so
        // the adapter built in initRecyclerView must come after it or it would hold the empty
        // initial list.
        getExtraData();
        initRecyclerView();

        // Fetched after the list is built; both are only read when a send is triggered or its
        // result arrives.
        instructInterface = InstructConstUtils.Companion.getInstructInterface();
        instructInterfaceV2 = InstructConstUtils.Companion.getInstructInterfaceV2();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the beanList reference, so row positions in the list match the keys of
        // the state maps.
        InstructionAdapter instructionAdapter = new InstructionAdapter(this, beanList);
        mRecyclerView.setAdapter(instructionAdapter);
    }

    // 请求指令发送接口
    private void sendInstruction() {
        // Collects one map per parameter, in rule order, which becomes the beanList array of the
        // request.
        List<Map<String, ?>> list = new ArrayList<>();
        if (type == 1) {
            if (null != currentBean) {
                int instructionId = currentBean.getInstructionId();
                String timeValue = "", week = "";
                if (null != currentBean.getInstructionParameterBeans()) {
                    List<InstructRuleBean> list1 = currentBean.getInstructionParameterBeans().getBeanList();
                    // Index i is compared with the position keys written by the adapter rows, so
                    // each row's stored state is matched to its rule here.
                    for (int i = 0; i < list1.size(); i++) {
                        InstructRuleBean bean = list1.get(i);
                        // This local type is the row's type string and hides the int field type
                        // inside the loop.
                        String type = bean.getType();
                        if (TYPE_SELECT.equals(type)) {
                            // 下拉选择型
                            Map<String, String> map = new HashMap<>();
                            // Each select row sends its own choice, or its first option if it
                            // was never bound.
                            String selected = selectValueMap.get(i);
                            if (selected == null) {
                                List<InstructionSelectItem> items = getSelectList(bean.getValue());
                                // A row with no options yields a null value in its map.
                                selected = items.isEmpty() ? null : items.get(0).getValue();
                            }
                            map.put("value", selected);
                            list.add(map);
                        } else if (TYPE_MOBILE.equals(type) || TYPE_INT.equals(type) || TYPE_STRING.equals(type)) {
                            for (Map.Entry<Integer, String> entry : inputMap.entrySet()) {
                                String value1 = entry.getValue();
                                int index = entry.getKey();
                                if (index == i) {// 只取当前位置上的值
                                    Map<String, String> map = new HashMap<>();
                                    // An empty field still adds a map without a value, so each
                                    // input row contributes exactly one element.
                                    if (!TextUtils.isEmpty(value1)) {
                                        LogUtils.e("key = " + index + "---------value = " + value1);
                                        if (TYPE_STRING.equals(type)) {
                                            // String rows are zero-padded to three digits, for
                                            // example "7" becomes "007" and "42" becomes "042";
                                            // three-digit input passes unchanged since the field
                                            // limits length to 3.
                                            if (value1.length() == 1) {
                                                value1 = "00" + value1;
                                            } else if (value1.length() == 2) {
                                                value1 = "0" + value1;
                                            }
                                        }
                                        map.put("value", value1);
                                    }
                                    list.add(map);
                                }
                            }
                        } else if (TYPE_CHECKBOX.equals(type)) {
                            // For instruction ids 24 and 39, checked rows are joined into one
                            // digit string of position plus one: rows 0, 2 and 4 checked give
                            // "135". Other ids add one map per checkbox row, with value i + 1 only
                            // when checked.
                            if (instructionId == 24 || instructionId == 39) {
                                for (Map.Entry<Integer, Boolean> entry : checkMap.entrySet()) {
                                    int i1 = entry.getKey();
                                    if (i1 == i && entry.getValue()) {
                                        week += (i + 1);
                                    }
                                }
                            } else {
                                for (Map.Entry<Integer, Boolean> entry : checkMap.entrySet()) {
                                    int i1 = entry.getKey();
                                    if (i1 == i) {
                                        Map<String, Object> map = new HashMap<>();
                                        if (entry.getValue()) {
                                            map.put("value", i + 1);
                                        }
                                        list.add(map);
                                    }
                                }
                            }
                        } else if (TYPE_HOUR_AND_MIN.equals(type) || TYPE_HOUR_MIN.equals(type)) {
                            for (Map.Entry<Integer, Long> entry : timeMap.entrySet()) {
                                int key1 = entry.getKey();
                                long value = entry.getValue();
                                String time = "";
                                // A stored 0 means no pick, which leaves time empty; hourAndMin
                                // rows use "HHmm" and hour:min rows "HH:mm", so 08:05 becomes
                                // "0805" or "08:05".
                                if (value > 0) {
                                    if (TYPE_HOUR_AND_MIN.equals(type)) {
                                        time = TimeUtils.getDayTime("HHmm", value);
                                    } else {
                                        time = TimeUtils.getDayTime("HH:mm", value);
                                    }
                                }
                                LogUtils.e("time  = " + time);
                                if (key1 == i) {
                                    // For ids 24 and 39 the time is held back and appended after
                                    // the week string; otherwise the row is sent with its key and
                                    // type as well as the value.
                                    if (instructionId == 24 || instructionId == 39) {
                                        timeValue = time;
                                    } else {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("key", bean.getKey());
                                        map.put("type", bean.getType());
                                        map.put("value", time);
                                        list.add(map);
                                    }
                                }
                            }
                        }

                    }
                }

                // Both a week string and a time are required for ids 24 and 39; a missing one
                // shows a toast and returns before any request is made. The list then ends with
                // the week map followed by the time map.
                if (instructionId == 24 || instructionId == 39) {
                    if (TextUtils.isEmpty(week)) {
                        ToastUtils.showShort(getStringRes(R.string.instruct_rs10101));
                        return;
                    }
                    if (TextUtils.isEmpty(timeValue)) {
                        ToastUtils.showShort(getStringRes(R.string.instruct_rs10052));
                        return;
                    }

                    Map<String, String> map1 = new HashMap<>();
                    map1.put("value", week);
                    list.add(map1);// 添加星期

                    Map<String, String> map2 = new HashMap<>();
                    map2.put("value", timeValue);
                    list.add(map2);// 添加时间
                }
            }
        } else if (type == 2) {
            // Type 2 reads the trimmed control field; empty input shows a toast and stops the
            // send.
            String value = controlEt.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                ToastUtils.showShort(getStringRes(R.string.instruct_rs10021) + "！");
                return;
            }

            Map<String, String> map = new HashMap<>();
            // The text is passed through MD5.getMD5 and only that result goes into the request.
            map.put("value", MD5.getMD5(value));
            list.add(map);// 添加一参数
        }

        Map<String, List> map3 = new HashMap<>();
        map3.put("beanList", list);

        Map<String, Object> params = new HashMap<>();
        // currentBean must have been set by getExtraData; the id is sent as a string, as is
        // platformType.
        params.put("instructionId", "" + currentBean.getInstructionId());// 指令id
        params.put("imei", imei);
        params.put("instructionParameterBeans", map3);
        params.put("platformType", "2");

        String token = InstructConstUtils.Companion.getCookie();
        String url = InstructConstUtils.Companion.getApiSendInstructList();
        // The loading dialog is shown before the request and dismissed first thing in the
        // callback, whatever the outcome.
        dialogUtils.show();
        instructInterface.netForSendInstruct(token, url, params, new OnResultInterface() {
            @Override
            public void result(boolean isFailed, String resultBody, String msg, int errorCode) {
                dialogUtils.dismiss();
                // A 401 error code ends handling with a token toast, before the body is parsed.
                if (errorCode == 401) {// token为空或失效
                    ToastUtils.showShort(getStringRes(R.string.instruct_fail_token));
                    return;
                }

                // A body that parses to null, or to a bean without resultBean, ends handling
                // silently with no toast.
                InstructBaseBean instructBaseBean = instructInterface.instructSendResult(resultBody);
                if (null == instructBaseBean) {
                    return;
                }

                if (null == instructBaseBean.resultBean) {
                    return;
                }

                // Code 0 is success: a toast is shown and the screen closes; any other code shows
                // the server's result text and leaves the form as it is.
                if (instructBaseBean.resultBean.getCode() == 0) {
                    ToastUtils.showShort(getStringRes(R.string.instruct_rs10029) + "！");
                    finish();
                } else {
                    ToastUtils.showShort(instructBaseBean.resultBean.getResult());
                }

            }
        }, this);
    }

    private void getExtraData() {
        Intent intent = getIntent();
        if (null != intent) {
            // Without a "data" extra nothing below runs, so the title, tips and state maps stay
            // unset.
            currentBean = intent.getParcelableExtra("data");// 获取当前操作指令
            imei = intent.getStringExtra("imei");
            if (null != currentBean) {
                toolBarManager.setTitle(currentBean.getName());
                type = currentBean.getType();

                if (type == 1) {
                    InstructionParameterBean bean = currentBean.getInstructionParameterBeans();
                    if (null != bean) {
                        // Replaces the empty field list with the rule list that the adapter is
                        // created with afterwards.
                        beanList = bean.getBeanList();
                        String tips = "";
                        String name = currentBean.getName();
                        if (!TextUtils.isEmpty(name)) {
                            // Names containing "SOS" or "中心" pick a preset tip; other names leave
                            // the tip empty.
                            if (name.contains("SOS")) {
                                tips = getStringRes(R.string.tips_sos);
                            } else if (name.contains("中心")) {
                                tips = getStringRes(R.string.tips_center_phone_setting);
                            }
                        }
                        mTipsTv.setText(tips);

                        // The rule list must hold at least one entry; a non-empty desc on the
                        // first rule replaces the name-based tip.
                        InstructRuleBean bean1 = beanList.get(0);
                        if (null != bean1) {
                            String desc = bean1.getDesc();
                            if (!TextUtils.isEmpty(desc)) {
                                mTipsTv.setText(desc);
                            }
                        }
                        // Seeds state for each position: checkMap false for all rows, inputMap ""
                        // for input rows, timeMap 0 for time rows. Select rows get their state on
                        // first bind instead.
                        for (int i = 0; i < beanList.size(); i++) {
                            checkMap.put(i, false);
                            String type = beanList.get(i).getType();
                            if (TYPE_MOBILE.equals(type) || TYPE_INT.equals(type) || TYPE_STRING.equals(type)) {
                                inputMap.put(i, "");// 初始化输入框的值
                            }

                            if (TYPE_HOUR_AND_MIN.equals(type) || TYPE_HOUR_MIN.equals(type)) {
                                timeMap.put(i, 0L);
                                currentTimeType = type;
                                isTimeType = true;
                            }
                        }
                        if (isTimeType) {
                            initTimeDialog();
                        }
                    }
                    // Type 1 hides the single control field; every other type shows it.
                    controlLL.setVisibility(View.GONE);
                } else {
                    controlLL.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Clears every checkbox entry except the one at index, leaving that entry unchanged.
     */
    private void resetChoice(int index) {
        for (Map.Entry<Integer, Boolean> entry : checkMap.entrySet()) {
            int i = entry.getKey();
            if (i != index) {
                checkMap.put(i, false);
            }
        }
    }

    // 以数组字符串解析转换为List对象
    private List<InstructionSelectItem> getSelectList(String values) {
        // Expects a JSON array of objects with string key and value fields. Null or empty input
        // gives an empty list; on a JSONException the items parsed before it are returned.
        List<InstructionSelectItem> list = new ArrayList<>();
        if (!TextUtils.isEmpty(values)) {
            try {
                JSONArray array = new JSONArray(values);
                for (int i = 0; i < array.length(); i++) {
                    InstructionSelectItem bean = new InstructionSelectItem();
                    JSONObject object = array.getJSONObject(i);
                    String key = (String) object.get("key");
                    String value = (String) object.get("value");
                    bean.setKey(key);
                    bean.setValue(value);
                    list.add(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    // 以数组字符串解析转换为List对象
    private List<InstructionSelectItem> getSelectHourAndMinList(String values) {
        // Parses the same JSON shape as getSelectList and returns a list the same way on empty or
        // bad input.
        List<InstructionSelectItem> list = new ArrayList<>();
        if (!TextUtils.isEmpty(values)) {
            try {
                JSONArray array = new JSONArray(values);
                for (int i = 0; i < array.length(); i++) {
                    InstructionSelectItem bean = new InstructionSelectItem();
                    JSONObject object = array.getJSONObject(i);
                    String key = (String) object.get("key");
                    String value = (String) object.get("value");
                    bean.setKey(key);
                    bean.setValue(value);
                    list.add(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    // 设置Drawable图片
    private void setDrawableRight(TextView view, int resId) {
        // Loads the drawable for resId, used as the check mark on selected rows.
        Drawable drawable = getResources().getDrawable(resId);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // Sets only the right-hand compound drawable, clearing the other three sides.
        view.setCompoundDrawables(null, null, drawable, null);
    }

    private String getStringRes(int id) {
        return getResources().getString(id);
    }

    private int getColorRes(int id) {
        return getResources().getColor(id);
    }

    /**
     * Renders a select rule as a title plus an inner list of options, where at most one option
     * shows the check mark.
     */
    private class ChoiceItemDelagate implements ItemViewDelegate<InstructRuleBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_instruction_choice_item;
        }

        @Override
        public boolean isForViewType(InstructRuleBean item, int position) {
            // 下拉选择型
            return TYPE_SELECT.equals(item.getType());
        }

        @Override
        public void convert(ViewHolder holder, InstructRuleBean bean, final int position) {

            // The title gets a trailing colon, unlike the other row types.
            holder.setText(R.id.title_tv, bean.getKey() + ":");

            RecyclerView rv = holder.getView(R.id.select_rv);
            String value = bean.getValue();
            // The options are parsed on the first bind of this row and kept, so a rebind keeps the
            // current choice. Checkbox and time taps call notifyDataSetChanged on the outer list,
            // which rebinds this row. The option list must not be empty, or get(0) throws.
            List<InstructionSelectItem> cached = selectListMap.get(position);
            if (cached == null) {
                cached = getSelectList(value);
                cached.get(0).setSelect(true);
                selectValue = cached.get(0).getValue();
                selectValueMap.put(position, selectValue);
                selectListMap.put(position, cached);
            }
            final List<InstructionSelectItem> selectList = cached;
            final int row = position;

            // 初始化下方子列表
            rv.setLayoutManager(new LinearLayoutManager(InstructionOptActivity.this));
            CommonAdapter adapter = new CommonAdapter<InstructionSelectItem>(InstructionOptActivity.this, R.layout.layout_instruction_select_item, selectList) {
                @Override
                protected void convert(ViewHolder holder, final InstructionSelectItem bean, int position) {
                    // Each option shows its key; its value is what gets recorded and sent.
                    holder.setText(R.id.title_tv, bean.getKey());

                    TextView titleTV = holder.getView(R.id.title_tv);
                    // Captured at bind time; the inner notifyDataSetChanged below rebinds options
                    // so this flag stays current.
                    final boolean select = bean.isSelect();
                    if (select) {
                        setDrawableRight(titleTV, R.mipmap.ic_checkbox);
                    } else {
                        titleTV.setCompoundDrawables(null, null, null, null);
                    }

                    // 子item点击事件
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping an unselected option clears all others first, then marks it;
                            // tapping the selected option clears its mark, while its value is
                            // still recorded for the row.
                            if (!select) {
                                for (InstructionSelectItem item : selectList) {
                                    item.setSelect(false);
                                }
                            }
                            bean.setSelect(!select);
                            selectValue = bean.getValue();
                            // row is the outer list position, not the inner option position, so
                            // this is the key sendInstruction looks up.
                            selectValueMap.put(row, selectValue);
                            // Rebinds the inner options so every check mark matches the new flags.
                            rv.getAdapter().notifyDataSetChanged();
                        }
                    });

                }

                @Override
                public void onViewHolderCreated(ViewHolder holder, View itemView) {
                    super.onViewHolderCreated(holder, itemView);
                }
            };
            rv.setAdapter(adapter);
        }
    }

    /**
     * Each rule type is handled by one of these four delegates, chosen through its isForViewType
     * check.
     */
    public class InstructionAdapter extends MultiItemTypeAdapter<InstructRuleBean> {

        public InstructionAdapter(Context context, List<InstructRuleBean> datas) {
            super(context, datas);
            addItemViewDelegate(new ChoiceItemDelagate());
            addItemViewDelegate(new InputItemDelagate());
            addItemViewDelegate(new CheckboxItemDelagate());
            addItemViewDelegate(new HourAndMinItemDelagate());
        }
    }

    // 输入型AdapterItem
    private class InputItemDelagate implements ItemViewDelegate<InstructRuleBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_instruction_input_item;
        }

        @Override
        public boolean isForViewType(InstructRuleBean item, int position) {
            // 输入型
            return TYPE_MOBILE.equals(item.getType()) || TYPE_INT.equals(item.getType()) || TYPE_STRING.equals(item.getType());
        }

        @Override
        public void convert(ViewHolder holder, InstructRuleBean bean, final int position) {
            // Shows the rule key as the field label.
            holder.setText(R.id.title_tv, bean.getKey());

            final ClearEditText clearEditText = holder.getView(R.id.input_editText);

            // The first bind stores the field's original filters and input type in view tags, so a
            // recycled field bound to a non-string row can be restored below.
            if (clearEditText.getTag(R.id.title_tv) == null) {
                clearEditText.setTag(R.id.title_tv, clearEditText.getFilters());
                clearEditText.setTag(R.id.line, clearEditText.getInputType());
            }
            // String rows accept only digits, at most 3 of them, which sendInstruction later pads
            // to three.
            if (TYPE_STRING.equals(bean.getType())) {// 编辑框只能输入3位数字
                clearEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                clearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            } else {
                clearEditText.setInputType((Integer) clearEditText.getTag(R.id.line));
                clearEditText.setFilters((InputFilter[]) clearEditText.getTag(R.id.title_tv));
            }

            // Hides the divider only under the last row of the whole list.
            if (position == beanList.size() - 1) {
                holder.setVisible(R.id.line, false);
            } else {
                holder.setVisible(R.id.line, true);
            }

            // The previous watcher is removed before the stored text is written back; otherwise
            // setText on a recycled field would fire a watcher tied to another position and
            // overwrite that row's value.
            Object oldWatcher = clearEditText.getTag(R.id.input_editText);
            if (oldWatcher instanceof TextWatcher) {
                clearEditText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            String stored = inputMap.get(position);
            // The text is written only when it differs from the field's trimmed content, so an
            // unchanged field is left as it is.
            if (stored != null && !stored.equals(clearEditText.getText().toString().trim())) {
                clearEditText.setText(stored);
            }

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit stores the trimmed text under this row's position, which is what
                    // sendInstruction reads.
                    String value = clearEditText.getText().toString().trim();
                    LogUtils.e(">>>>>" + value);
                    inputMap.put(position, value);
                }
            };
            clearEditText.addTextChangedListener(watcher);
            // Keeps the watcher in a tag so the next bind of this view can remove it.
            clearEditText.setTag(R.id.input_editText, watcher);
        }
    }

    private void initTimeDialog() {
    }

    // 带Checkbox选择列表
    private class CheckboxItemDelagate implements ItemViewDelegate<InstructRuleBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_instruction_checkbox_item;
        }

        // Checkbox选择型
        @Override
        public boolean isForViewType(InstructRuleBean item, int position) {
            return TYPE_CHECKBOX.equals(item.getType());
        }

        @Override
        public void convert(ViewHolder holder, InstructRuleBean bean, final int position) {

            holder.setText(R.id.title_tv, bean.getKey());

            TextView titleTV = holder.getView(R.id.title_tv);
            // Unboxing is safe because getExtraData puts a value for every position.
            final boolean checked = checkMap.get(position);
            if (checked) {
                setDrawableRight(titleTV, R.mipmap.ic_checkbox);
            } else {
                titleTV.setCompoundDrawables(null, null, null, null);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles only this row and then rebinds the whole list. That also rebinds
                    // select rows.
                    checkMap.put(position, !checked);
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Renders a time rule; tapping it opens a picker and the chosen time is kept in timeMap for
     * this position.
     */
    private class HourAndMinItemDelagate implements ItemViewDelegate<InstructRuleBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_instruction_time_item;
        }

        // 时间选择型
        @Override
        public boolean isForViewType(InstructRuleBean item, int position) {
            return TYPE_HOUR_AND_MIN.equals(item.getType()) || TYPE_HOUR_MIN.equals(item.getType());
        }

        @Override
        public void convert(ViewHolder holder, InstructRuleBean bean, final int position) {
            holder.setText(R.id.title_tv, bean.getKey());

            final TextView choiceTV = holder.getView(R.id.choice_tv);

            // Time rows always have an entry from getExtraData, so unboxing does not meet null.
            long time = timeMap.get(position);
            if (time > 0) {
                // Display always uses "HH:mm", even for hourAndMin rows, which are sent as "HHmm".
                choiceTV.setText(TimeUtils.getDayTime("HH:mm", time));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored in a field so the picker callback writes to the row that opened it.
                    timeSelect = position;
                    DatePickDialog.Companion.show(mContext, true, true, true, true, true,
                            true, new OnDateSelectListener() {
                                @Override
                                public void onSelectDate(long milliseconds) {
                                    // Only positive values are stored; a non-positive result
                                    // leaves the previous pick and skips the rebind.
                                    if (milliseconds > 0) {
                                        timeMap.put(timeSelect, milliseconds);
                                        // Rebinding the whole list refreshes this row's text, and
                                        // select rows rebind from their cached options.
                                        mRecyclerView.getAdapter().notifyDataSetChanged();
                                    }

                                }
                            });

                }
            });

        }
    }
}
