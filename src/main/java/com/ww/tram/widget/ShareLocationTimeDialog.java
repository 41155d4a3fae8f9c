/*
 * Shows a bottom dialog where the user picks a 3, 6 or 12 hour duration and then shares a location
 * link for one device. setData stores the device and asks the server for a link. Each duration tap
 * clears the link and asks again, and the reply fills sharelink. The share buttons pass sharelink
 * to the ShareListener with a type code, and the link button also copies it to the clipboard. A
 * share does nothing while sharelink is empty, so the caller must call setData before any link can
 * exist.
 */
package com.ww.tram.widget;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.ToastUtils;
import com.ww.tram.R;
import com.ww.tram.net.utils.BaseObserver;
import com.ww.tram.net.utils.RetrofitUtil;
import com.ww.tram.net.utils.RxHelper;
import com.ww.tram.utils.LanguageUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ShareLocationTimeDialog {



    private Context context;
    private Dialog dialog;
    TextView time1Tv;
    TextView time2Tv;
    TextView time3Tv;
    TextView shareWxTv;
    TextView shareQQTv;

    /**
     * Type codes handed to ShareListener.onShare; which one a button sends depends on
     * LanguageUtil.isChina().
     */
    public static final int SHARE_LINK = 0x00;
    public static final int SHARE_WX = 0x01;
    public static final int SHARE_QQ = 0x02;
    public static final int SHARE_FACEBOOK = 0x03;
    private ShareListener shareListener;
    /**
     * 分享的链接
     */
    private String sharelink = "";
    /**
     * 分享工具 小时数
     */
    private int shareHour = 3;

    private int timeType = -1;

    /**
     * 当前追踪设备的
     */
    private String imei = "";
    private String devName = "";

    public ShareLocationTimeDialog(Context context) {
        init(context);
    }

    public void handleEvent(View v) {
        switch (v.getId()) {
            case R.id.time1_tv:
                selectTime(v, 3);
                break;
            case R.id.time2_tv:
                selectTime(v, 6);
                break;
            case R.id.time3_tv:
                selectTime(v, 12);
                break;
            case R.id.share_wx_tv:
                // Inside China this button sends SHARE_WX and elsewhere SHARE_FACEBOOK; the dialog
                // closes either way, even when no link has arrived yet.
                if (shareListener != null && !TextUtils.isEmpty(sharelink)) {
                    if (LanguageUtil.isChina())
                        shareListener.onShare(SHARE_WX, sharelink);
                    else {
                        shareListener.onShare(SHARE_FACEBOOK, sharelink);
                    }
                }
                dismiss();
                break;
            case R.id.share_qq_tv:
                // Same pattern as the button above: SHARE_QQ in China, SHARE_WX elsewhere, and the
                // dialog always closes.
                if (shareListener != null && !TextUtils.isEmpty(sharelink)) {
                    if (LanguageUtil.isChina())
                        shareListener.onShare(SHARE_QQ, sharelink);
                    else {
                        shareListener.onShare(SHARE_WX, sharelink);
                    }
                }
                dismiss();
                break;
            case R.id.share_line_tv:
                // Unlike the other share buttons, this one leaves the dialog open when no link has
                // arrived yet, so the user can tap again after the reply.
                if (shareListener != null && !TextUtils.isEmpty(sharelink)) {
                    shareListener.onShare(SHARE_LINK, sharelink);
                    ToastUtils.show(context, context.getResources().getString(R.string.copied));
                    copy(sharelink);
                    dismiss();
                }
                break;
            // The cancel button and any other bound view land here and only close the dialog.
            default:
                dismiss();
                break;
        }
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_time_dialog, null);
        // Binding must come before initView and the setActivated call below, since the TextView
        // fields stay null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        initView();
        dialog = new Dialog(context, R.style.share_bottom_dialog_style);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window mWindow = dialog.getWindow();
        mWindow.setWindowAnimations(R.style.replay_bottom_dialog_anim);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.BOTTOM);
        // Marks the 3-hour option as chosen, to match the default shareHour of 3.
        time1Tv.setActivated(true);
    }

    private void initView() {
        LanguageUtil.isChina();
    }

    public void copy(String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before it goes on the clipboard.
        cmb.setText(content.trim());
    }

    public void selectTime(View view, int hour) {
        // All three options are cleared first so only the tapped view ends up activated.
        time1Tv.setActivated(false);
        time2Tv.setActivated(false);
        time3Tv.setActivated(false);
        view.setActivated(true);
        shareHour = hour;
        // Emptying the link makes the share buttons do nothing until the reply for the new
        // duration arrives.
        sharelink = "";
        requestShareLink(shareHour);
    }


    public void requestShareLink(final int timeout) {
        // No request is made without a device, so before setData runs a time tap only changes the
        // selection.
        if (TextUtils.isEmpty(imei))
            return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imei", imei);
            jsonObject.put("name", "trackway-android");
            jsonObject.put("deviceName", devName);
            // The hour count is sent as a string, so 12 becomes "12".
            jsonObject.put("timeout", timeout + "");
            jsonObject.put("note", "wwTrack-android");
            jsonObject.put("language", LanguageUtil.getSystemLanguage());
            jsonObject.put("host", "/gpstracking.html");
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            LogUtils.e("分享接口参数----:" + jsonObject.toString());
            RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
            // The reply is handled in the observer below; the outer try only guards building the
            // request.
            RetrofitUtil.getNetSrvice()
                    .getShareLink(requestBody)
                    .compose(RxHelper.<ResponseBody>observableIO2Main(context))
                    .subscribe(new BaseObserver<ResponseBody>() {

                        @Override
                        public void onSuccess(ResponseBody s) {
                            // Example of the shareHour check below: the user taps 6 and then 12
                            // quickly. If the 6-hour reply comes back after shareHour has become
                            // 12, timeout 6 no longer matches and that link is dropped.
                            try {
                                if (s != null) {
                                    String string = s.string();
                                    LogUtils.e("接口详情----:" + string);
                                    if (!TextUtils.isEmpty(string)) {
                                        JSONObject obj = new JSONObject(string);
                                        // Only code 0 for the currently selected duration replaces the link.
                                        // Any other code, an empty body or unparsable JSON keeps the old one.
                                        if (obj.has("code") && obj.getInt("code") == 0 && timeout == shareHour) {
                                            sharelink = obj.getString("result");
                                            LogUtils.e("------分享的链接:" + sharelink);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Parse errors and a missing "result" key end here, leaving
                                // sharelink as it was.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            // On failure sharelink keeps its previous value, which after a time
                            // tap is empty.
                            LogUtils.e("getShareLink ==>" + errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void setData(String imei, String devName) {
        this.imei = imei;
        this.devName = devName;
        // Fetches a link at once for the current shareHour, which is 3 unless a time was picked
        // earlier.
        requestShareLink(shareHour);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Implemented by the caller, which receives one of the SHARE_ constants and a non-empty link.
     */
    public interface ShareListener {
        void onShare(int type, String link);
    }
}
