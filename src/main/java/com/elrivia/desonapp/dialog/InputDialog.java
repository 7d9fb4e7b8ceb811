/*
 * Shows a dialog with a message, an optional icon, a text field and two buttons, set up through
 * Builder. The Builder's values are copied in the constructor. Views are found and filled in
 * onCreate, and the window is sized in onStart each time the dialog is shown. A static field
 * tracks the most recently built dialog: build dismisses the previous one first, and
 * dismissNoticeDialog or window detach clears it. Confirm hands the dialog and the typed text to
 * the listener without dismissing; cancel dismisses, then notifies.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.elrivia.desonapp.R;

public class InputDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Found in initView, so these stay null until onCreate has run.
     */
    private Button btnCancel, btnConfirm;
    private ImageView ivIcon;
    private TextView tvContent;
    private EditText etValue;
    private boolean isCancelable;
    /**
     * An icon resource of zero hides the icon.
     */
    private int resource;
    private String content,hint;
    /**
     * With no listener, neither button does anything, and cancel does not even dismiss.
     */
    private OnDialogButtonClickListener listener;
    private String cancelText, confirmText;

    /**
     * Holds the last built dialog until dismissNoticeDialog clears it or its window is detached.
     */
    private static InputDialog instance;

    private InputDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each show, after the window exists: full width, wrapped height, centered,
        // background dimmed by half.
        initWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared only when this is still the tracked dialog, so an older dialog detaching after a
        // newer build leaves the newer reference in place.
        if (instance == this) {
            instance = null;
        }
    }

    private void initWindow(){
        getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    private InputDialog(Builder builder) {
        // The theme comes from the builder and is CustomDialog unless setThemeId changed it.
        super(builder.mContext, builder.mThemeId);
        this.listener = builder.listener;
        this.cancelText = builder.cancelText;
        this.confirmText = builder.confirmText;
        this.content = builder.content;
        this.resource = builder.resource;
        this.isCancelable = builder.isCancelable;
        this.hint = builder.hint;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        setCanceledOnTouchOutside(false);
        // Has to follow setContentView, since initView's lookups search the content just set.
        initView();
        // The back key and outside touches both follow the builder's isCancel flag, which is true
        // by default.
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);

    }

    private void initView() {
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        ivIcon = findViewById(R.id.iv_icon);
        tvContent = findViewById(R.id.tv_content);
        etValue = findViewById(R.id.et_input);
        // Empty or null texts leave the layout's own text in place.
        if (!TextUtils.isEmpty(confirmText)) {
            btnConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            btnCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (resource != 0) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(resource);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(hint)){
            etValue.setHint(hint);
        }
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * Dismisses the tracked dialog only if it is showing. When the base context of the dialog's
     * context is an Activity, it also requires that Activity to be neither finishing nor
     * destroyed. The reference is cleared whenever it was set.
     */
    public static void dismissNoticeDialog() {
        if (instance != null) {
            if (instance.isShowing()) {
                // The dialog's context must be a ContextWrapper for this cast; its base context is
                // what gets checked.
                Context mContext = ((ContextWrapper) instance.getContext()).getBaseContext();
                if (mContext instanceof Activity) {
                    if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    dismiss();
                    listener.onCancel();
                }
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    // The listener receives the dialog so it can dismiss it; otherwise the dialog
                    // stays open after confirm.
                    String value = etValue.getText().toString();
                    listener.onConfirm(this, value);
                }
                break;
        }
    }

    public interface OnDialogButtonClickListener {
        void onConfirm(Dialog dialog, String value);

        void onCancel();
    }

    public static class Builder {
        /**
         * Public, so these two can also be set directly rather than through the setters.
         */
        public String cancelText;
        public String confirmText;
        private String content,hint;
        private OnDialogButtonClickListener listener;
        private int resource;
        private boolean isCancelable = true;
        private Context mContext;
        private int mThemeId;


        public Builder(Context mContext) {
            this.mThemeId = R.style.CustomDialog;
            this.mContext = mContext;
        }


        public Builder setInputHint(String hint){
            this.hint = hint;
            return this;
        }
        public Builder isCancel(boolean isCancel) {
            this.isCancelable = isCancel;
            return this;
        }


        public Builder setThemeId(int mThemeId) {
            this.mThemeId = mThemeId;
            return this;
        }

        public Builder setIconResource(int resource) {
            this.resource = resource;
            return this;
        }

        public Builder setContent(String value) {
            this.content = value;
            return this;
        }

        public Builder setConfirmText(String value) {
            this.confirmText = value;
            return this;
        }

        public Builder setCancelText(String value) {
            this.cancelText = value;
            return this;
        }

        public Builder setOnclickListener(OnDialogButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * For example, building A and then B dismisses A if it is showing and tracks B, and A's
         * later detach leaves B tracked; the caller still has to call show.
         */
        public InputDialog build() {
            InputDialog.dismissNoticeDialog();
            InputDialog.instance = new InputDialog(this);
            return InputDialog.instance;
        }
    }
}
