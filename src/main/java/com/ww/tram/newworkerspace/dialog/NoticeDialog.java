/*
 * A centered notice dialog that takes its layout, texts, view visibility and click handlers from
 * one of two builders, then applies them to the inflated views. The builders only fill the
 * dialog's maps and fields. onCreate sets the content view, sizes the window, and then walks each
 * map through the public setters. Builder works with any layout and any view ids.
 * BuilderDefaultNotice targets the title, content, cancel and sure ids of the default layout.
 * Everything must be queued before create or show, because the maps are read only inside onCreate.
 */
package com.ww.tram.newworkerspace.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ww.tram.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NoticeDialog extends Dialog {

    /**
     * Keyed by view id, so a second listener for the same id replaces the first. Each id must
     * exist in the layout, because the view that findViewById returns is dereferenced without a
     * null check.
     */
    private Map<Integer, View.OnClickListener> onClickListenerMap = new HashMap<>();//点击事件

    private Map<Integer, String> textMap = new HashMap<>();//文字s

    /**
     * Values are View visibility constants such as View.GONE. Ids here must also exist in the
     * layout.
     */
    private Map<Integer, Integer> visiableMap = new HashMap<>();//可视化

    private Context mContext;
    private boolean cancel = true;//触摸外部取消
    private boolean canCancel = true;//是否可取消
    /**
     * Default layout, which is replaced by Builder.setLayoutId; BuilderDefaultNotice expects the
     * title, content, cancel and sure ids in whatever layout is used.
     */
    private int resId = R.layout.by_show_notice;

    private NoticeDialog(Context context) {
        super(context, R.style.by_notice_dialog);
        init(context);
    }

    private NoticeDialog(Context context, int themeResId) {
        super(context, R.style.by_notice_dialog);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(resId);

        // The context must be an Activity, since it is cast to read the window manager.
        WindowManager wm = ((Activity) mContext).getWindowManager();
        Display d = wm.getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is 4/5 of the display width in integer arithmetic; for example, a 1080-pixel
        // display gives 1080 * 4 / 5 = 864.
        p.width = (int) (d.getWidth() * 4 / 5); //宽度设置为屏幕的4/5
        getWindow().setAttributes(p);

        setCanceledTouchOutside(cancel);//设置点击Dialog外部取消
        setCanCancelable(canCancel);//设置是否可取消
        // These run after setContentView because each of them finds its views in the inflated
        // layout.
        initListener();
        initText();
        initVisibility();
    }

    private void setCanCancelable(boolean canCancel) {
        setCancelable(canCancel);
    }

    private void initVisibility() {
        Iterator<Integer> iterator = visiableMap.keySet().iterator();
        while (iterator.hasNext()) {
            int visiable = iterator.next();
            setVisibility(visiable, visiableMap.get(visiable));
        }
    }

    private void initText() {
        Iterator<Integer> iterator = textMap.keySet().iterator();
        while (iterator.hasNext()) {
            int textId = iterator.next();

            setText(textId, textMap.get(textId));
        }
    }

    private void initListener() {
        Iterator<Integer> iterator = onClickListenerMap.keySet().iterator();
        while (iterator.hasNext()) {
            int viewId = iterator.next();
            setOnclickListener(viewId, onClickListenerMap.get(viewId));
        }
    }

    public void setOnclickListener(int viewId, View.OnClickListener onClickListener) {
        // The wrapper dismisses the dialog before calling the caller's listener, which must not be
        // null because it is invoked unchecked.
        findViewById(viewId).setOnClickListener(v -> {
            dismiss();
            onClickListener.onClick(v);
        });
    }

    public void setVisibility(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
    }

    public void setText(int viewId, String text) {
        // An id that is missing, or that is not a TextView, is ignored silently.
        if (findViewById(viewId) instanceof TextView) {
            ((TextView) findViewById(viewId)).setText(text);
        }
    }

    public void setText(int viewId, SpannableString text) {
        // LinkMovementMethod makes clickable spans in the text respond to taps.
        if (findViewById(viewId) instanceof TextView) {
            ((TextView) findViewById(viewId)).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) findViewById(viewId)).setText(text);
        }
    }

    public void setCanceledTouchOutside(Boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }


    /**
     * Wraps one dialog instance made at construction. Every setter only records values that
     * onCreate reads later, and create and show act on that same instance.
     */
    public static class Builder {

        private NoticeDialog dialog;

        public Builder(Context context) {
            dialog = new NoticeDialog(context);
        }

        public Builder setLayoutId(int resId) {
            dialog.resId = resId;
            return this;
        }

        public Builder setOnclickListener(int viewId, View.OnClickListener onClickListener) {
            dialog.onClickListenerMap.put(viewId, onClickListener);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.cancel = cancel;
            return this;
        }

        public Builder setCanCancel(boolean canCancel) {
            dialog.canCancel = canCancel;
            return this;
        }

        public Builder setText(int viewId, String text) {
            dialog.textMap.put(viewId, text);
            return this;
        }


        /**
         * Dialog.create() exists only from API 21, where it runs onCreate without showing the
         * dialog; below that, onCreate runs on the first show.
         */
        public NoticeDialog create() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.create();
            }
            return dialog;
        }

        public NoticeDialog show() {
            dialog.show();
            return dialog;
        }
    }


    public static class BuilderDefaultNotice {
        private NoticeDialog dialog;

        public BuilderDefaultNotice(Context context) {
            dialog = new NoticeDialog(context);
        }

        public BuilderDefaultNotice setTitle(String title) {
            // A null or empty title hides the title view; the text is still queued for it.
            if (TextUtils.isEmpty(title)) {
                dialog.visiableMap.put(R.id.title, View.GONE);
            }
            dialog.textMap.put(R.id.title, title);
            return this;
        }

        public BuilderDefaultNotice setContent(String content) {
            dialog.textMap.put(R.id.content, content);
            return this;
        }

        public BuilderDefaultNotice setCancel(String cancel) {
            dialog.textMap.put(R.id.cancel, cancel);
            return this;
        }

        public BuilderDefaultNotice setSure(String sure) {
            dialog.textMap.put(R.id.sure, sure);
            return this;
        }

        public BuilderDefaultNotice setCancelListener(View.OnClickListener onClickListener) {
            dialog.onClickListenerMap.put(R.id.cancel, onClickListener);
            return this;
        }

        public BuilderDefaultNotice setSureListener(View.OnClickListener onClickListener) {
            dialog.onClickListenerMap.put(R.id.sure, onClickListener);
            return this;
        }

        /**
         * Returns the builder rather than the dialog, so callers of this builder never hold the
         * dialog itself.
         */
        public BuilderDefaultNotice create() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.create();
            }
            return this;
        }

        public BuilderDefaultNotice setCanCancel(boolean canCancel) {
            dialog.canCancel = canCancel;
            return this;
        }

        public BuilderDefaultNotice show() {
            dialog.show();
            return this;
        }

    }

}
