/*
 * Shows an agreement dialog that the back key and outside touches cannot dismiss, so the user must
 * press confirm or cancel. Two underlined text links open AgreementActivity, told apart only by
 * the number passed. Each button dismisses the dialog and then calls the listener given to the
 * constructor. The window is sized once, at construction, to the screen width minus 80 dp and
 * centered.
 */
package com.elrivia.desonapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.databinding.DialogAgreementInitBinding;
import com.elrivia.desonapp.ui.login.register.AgreementActivity;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.StatusBarUtil;

public class AgreementInitDialog extends Dialog {

    private Context mContext;
    /**
     * The click handlers use the constructor's listener argument, not this field.
     */
    public OnAgreementListener listener;

    public interface OnAgreementListener {
        void onConfirm();

        void onCancel();
    }

    public AgreementInitDialog(Context context, ViewGroup container, OnAgreementListener listener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        DialogAgreementInitBinding binding = DialogAgreementInitBinding.inflate(LayoutInflater.from(context), container, false);
        setContentView(binding.getRoot());
        binding.tvUserAgreement.setOnClickListener(v->AgreementActivity.to(context, 1));
        binding.tvPrivacyPolicy.setOnClickListener(v->AgreementActivity.to(context, 2));
        // Dismissing first means the dialog is already closing when the listener runs, for both
        // buttons alike.
        binding.btnCancel.setOnClickListener(v->{
            dismiss();
            listener.onCancel();
        });
        binding.btnConfirm.setOnClickListener(v->{
            dismiss();
            listener.onConfirm();
        });
        setCancelable(false);
        // setFlags replaces all paint flags with underline alone, which is why anti-aliasing is
        // switched back on right after.
        binding.tvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvUserAgreement.getPaint().setAntiAlias(true);
        binding.tvPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvPrivacyPolicy.getPaint().setAntiAlias(true);
        initWindow();
    }

    private void initWindow(){
        getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // mContext must be an Activity or the cast throws; with centered gravity the 80 dp taken
        // off leaves about 40 dp on each side.
        layoutParams.width = StatusBarUtil.getScreenWidth((Activity) mContext) - DisplayUtils.dp2px(getContext(),80);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }
}
