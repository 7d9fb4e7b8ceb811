/*
 * Shows a centred notice dialog with confirm and cancel buttons, built through its Builder, with
 * one static instance tracking the most recently built dialog. build closes any earlier instance
 * before creating a new one. onCreate inflates the layout and fills the text, icon and click
 * handlers from the builder's values, and onStart sizes the window to its content with a half dim.
 * Button presses go to an OnDialogButtonClickListener. The static reference is cleared when the
 * dialog leaves its window or when dismissNoticeDialog runs, so a later build does not touch a
 * dialog already gone.
 */
package com.elrivia.desonapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.elrivia.desonapp.R;

/**
 * 提示弹窗
 */
public class NoticeDialog extends AppCompatDialog implements View.OnClickListener {

    private OnDialogButtonClickListener listener;

    private TextView btnCancel, btnConfirm;
    private String cancelText;
    private String confirmText;
    private String content;
    private TextView tvContent;
    private ImageView ivIcon;
    private int resource;

    private boolean isCancelable;

    /**
     * Most recent dialog from Builder.build; null once dismissed through dismissNoticeDialog or
     * detached from its window.
     */
    private static NoticeDialog instance;

    /**
     * 初始化窗口
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start rather than once in onCreate, so the window attributes are reapplied
        // each time the dialog is shown.
        initWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only clears the reference while it still points here, so detaching an older dialog does
        // not drop a newer one built after it.
        if (instance == this) {
            instance = null;
        }
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setDimAmount(0.5f);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    private NoticeDialog(Builder builder) {
        super(builder.mContext, builder.mThemeId);

        listener = builder.listener;
        cancelText = builder.cancelText;
        confirmText = builder.confirmText;
        content = builder.content;
        this.resource = builder.resource;
        this.isCancelable = builder.isCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info_common);
        setCanceledOnTouchOutside(false);

        initView();

        // Applied after the view is set up, so the builder's value decides both back-key and
        // outside-touch cancelling; both default to on.
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);
    }

    private void initView() {

        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        ivIcon = findViewById(R.id.iv_icon);
        tvContent = findViewById(R.id.tv_content);

        // Null or empty texts leave whatever the layout defines in place.
        if (!TextUtils.isEmpty(confirmText))
            btnConfirm.setText(confirmText);

        if (!TextUtils.isEmpty(cancelText))
            btnCancel.setText(cancelText);

        if (!TextUtils.isEmpty(content))
            tvContent.setText(content);

        // A resource id of 0, the builder's default, hides the icon instead of leaving an empty
        // slot.
        if (resource != 0) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(resource);
        } else {
            ivIcon.setVisibility(View.GONE);
        }

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * 关闭弹窗
     */
    public static void dismissNoticeDialog() {
        // Dismisses the tracked dialog only while it is showing. When its base context is an
        // Activity, it dismisses only if that Activity is neither finishing nor destroyed. The
        // reference is dropped in every case.
        if (instance != null) {
            if (instance.isShowing()) {
                ContextWrapper contextWrapper = (ContextWrapper) instance.getContext();
                Context baseContext = contextWrapper.getBaseContext();
                if (baseContext instanceof Activity){
                    Activity activity = (Activity) baseContext;
                    if (!activity.isFinishing() && !activity.isDestroyed()){
                        instance.dismiss();
                    }
                } else {
                    instance.dismiss();
                }
            }
            instance = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm does not dismiss, so closing after a confirm is up to onConfirm. Cancel
        // dismisses first and then calls onCancel. Both buttons act only when a listener was set.
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            if (listener != null) {
                listener.onConfirm(NoticeDialog.this);
            }
        } else if (id == R.id.btn_cancel) {
            if (listener != null) {
                dismiss();
                listener.onCancel(NoticeDialog.this);
            }
        }
    }

    /**
     * 给按钮添加点击事件
     */
    public interface OnDialogButtonClickListener {

        void onConfirm(Dialog dialog);

        /**
         * Empty default, so a caller can pass a lambda that handles confirm alone.
         */
        default void onCancel(Dialog dialog) {
        }
    }


    public static class Builder {

        // 引用主题样式
        private int mThemeId;
        // 上下文对象
        private Context mContext;
        public String cancelText;//取消文字
        public String confirmText;//确定文字
        private String content;//内容
        private int resource;//图标
        private OnDialogButtonClickListener listener;//确定取消事件
        /**
         * Defaults to true, which lets both the back key and an outside touch close the dialog.
         */
        private boolean isCancelable = true;


        public Builder(Context context) {

            // Every dialog starts with the CustomDialog style.
            mThemeId = R.style.CustomDialog;
            this.mContext = context;
        }

        private Builder isCancel(boolean cancelable) {
            this.isCancelable = cancelable;
            return this;
        }

        private Builder setThemeId(int themeId) {
            this.mThemeId = themeId;
            return this;
        }

        /**
         * 设置图标
         */
        public Builder setIconResource(int resource) {
            this.resource = resource;
            return this;
        }

        /**
         * 设置内容
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 设置确定按钮文字
         */
        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * 设置取消按钮文字
         */
        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * 给按钮添加点击事件
         */
        public Builder setOnclickListener(OnDialogButtonClickListener listener) {
            this.listener = listener;
            return this;
        }



        public NoticeDialog build() {
            //创建前关闭
            NoticeDialog.dismissNoticeDialog();
            // Closes any earlier notice before replacing the static reference, so only one dialog
            // built here is tracked at a time; the new dialog is returned unshown, and the caller
            // calls show.
            instance = new NoticeDialog(this);
            return instance;
        }
    }
}
