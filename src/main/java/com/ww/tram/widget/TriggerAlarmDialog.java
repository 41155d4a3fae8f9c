/*
 * Shows a bottom dialog where the user names a fence alarm, picks enter, leave or both, and sets a
 * one-time switch, then hands the three values to a SubmitListener. Radio and switch listeners
 * keep alarmType and oneTime up to date as the user changes them. The confirm button checks the
 * name and the type before it dismisses and calls back. Any other bound button only closes the
 * dialog.
 */
package com.ww.tram.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.wanway.utils.common.ToastUtils;
import com.ww.tram.R;

public class TriggerAlarmDialog {
    private Context context;
    private Dialog dialog;
    private SubmitListener submitListener;
    /**
     * 授权类型 默认多次 (0; 1 = 执行一次, as the fence screens read it)
     */
    private int oneTime = 0;
    /**
     * 0 表示尚未选择
     */
    private int alarmType = 0;

    /**
     * 是围栏报警
     */
    RadioGroup alarmTypeGroup;
    RadioButton alarmType1;
    RadioButton alarmType2;
    RadioButton alarmType3;
    SwitchButton switchButton;
    EditText fenceNameEt;


    public void handleEvent(View view) {

        switch (view.getId()) {
            // Checks run in order. A blank name (empty or only whitespace) shows one toast, then
            // an unchosen type (alarmType still 0) shows another, and the callback runs only when
            // both pass.
            case R.id.sure_btn:
                String remark = fenceNameEt.getText().toString();
                if (TextUtils.isEmpty(remark) || TextUtils.isEmpty(remark.trim())) {
                    ToastUtils.show(context, context.getResources().getString(R.string.rs10143));
                } else if (alarmType != 0) {
                    // The dialog is dismissed before the listener runs, and the untrimmed name is
                    // passed on, so " Home " keeps its spaces.
                    dismiss();
                    //回调
                    if (null != submitListener)
                        submitListener.onClick(alarmType, oneTime, remark);
                } else {
                    ToastUtils.show(context, context.getResources().getString(R.string.rs10067));
                }
                break;
            default:
                dismiss();
                break;
        }
    }

    public TriggerAlarmDialog(Context context) {
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_trigger_alarm_dialog, null);
        // ButterKnife must fill the fields before initView, which sets listeners on alarmTypeGroup
        // and switchButton.
        ButterKnife.bind(this, view);
        initView();
        dialog = new Dialog(context, R.style.share_bottom_dialog_style);
        dialog.setContentView(view);
        Window mWindow = dialog.getWindow();
        mWindow.setWindowAnimations(R.style.replay_bottom_dialog_anim);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        //监听单选事件
        alarmTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 1 enter, 2 leave, 3 both: the trigger types the fence screens show. Any other id
                // leaves alarmType unchanged.
                switch (checkedId) {
                    case R.id.alarm_type_1:
                        //进入
                        alarmType = 1;
                        break;
                    case R.id.alarm_type_2:
                        //离开
                        alarmType = 2;
                        break;
                    case R.id.alarm_type_3:
                        //进出
                        alarmType = 3;
                        break;
                }
            }
        });
        switchButton.setOnClickListener(new SwitchButton.OnClickListener() {
            @Override
            public void onClick(SwitchButton et_version, boolean mIsBreatheLightOpened) {
                // The switch does not change oneTime by itself; only this listener maps the state
                // it reports, true to 0 and false to 1, before toggling it.
                oneTime = mIsBreatheLightOpened ? 0 : 1;
                //设置新的选择
                et_version.toggle(true);
            }
        });
    }


    /**
     * Without a listener, confirming still validates and dismisses, but nothing is reported.
     */
    public void setOnSubmitListener(SubmitListener listener) {
        this.submitListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * alarmType is 1, 2 or 3 and oneTime is 0 or 1, as set by the listeners in initView; name is
     * the raw text from fenceNameEt.
     */
    public interface SubmitListener {
        void onClick(int alarmType, int oneTime, String name);
    }
}
