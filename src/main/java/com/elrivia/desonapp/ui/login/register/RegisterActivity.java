/*
 * One screen serves both sign-up and password reset, chosen by an intent extra that defaults to
 * REGISTER. Button clicks route through onClick. register and reset check form fields in a fixed
 * order, stop at the first failure with a toast, and then hand off to the presenter. The presenter
 * reports back through the View methods: the countdown start, success handlers and loading dialog.
 * The sale account and sale password must be filled both or neither; a TextWatcher checks this
 * live, and register checks it again on submit. The activity registers with EventBus in onCreate,
 * unregisters in onDestroy, and reloads its gif background on each GifEvent.
 */
package com.elrivia.desonapp.ui.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.dialog.BottomSheetSelectDialog;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.event.GifEvent;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.utils.ActivityCollector;
import com.elrivia.desonapp.utils.CountDownTimerUtil;
import com.elrivia.desonapp.utils.FormatUtil;
import com.elrivia.desonapp.utils.LanguageUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View,
        BottomSheetSelectDialog.OnSelectorItemSelectListener {

    /**
     * Values of the "VIEW_KEYS_5" extra that select the screen's mode.
     */
    public static final int REGISTER = 0;
    public static final int RESET = 1;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_ver_code)
    TextView tvGerVerCode;
    @BindView(R.id.cb_language)
    CheckBox cbLanguage;
    @BindView(R.id.tv_tip_service)
    TextView tvService;
    @BindView(R.id.cl_service)
    ConstraintLayout clService;
    @BindView(R.id.et_sale_account)
    EditText etSaleAccount;
    @BindView(R.id.et_sale_password)
    EditText etSalePassword;
    @BindView(R.id.tv_service_info_tip)
    TextView tvServiceTip;
    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;
    /**
     * Tags that onItemSelect stores on tvUserType; register sends them as userType.
     */
    public static final int USER_TYPE_PERSONAL = 1;
    public static final int USER_TYPE_HOTEL = 2;

    /**
     * Mode read once in initView and used by every later branch; register declares a local of the
     * same name for the user type.
     */
    private int type;

    /**
     * Created on the first code request and reused, so later requests restart the same countdown
     * on the same view.
     */
    private CountDownTimerUtil timerUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model so its results arrive through the View
        // methods below.
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.cb_language)
    void changeLanguage() {
        LanguageUtil.changeLanguage(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        type = getIntent().getIntExtra("VIEW_KEYS_5", REGISTER);
        Locale locale = LanguageUtil.getCurrentLocale(this);
        // The checkbox shows whether the current language is Chinese; clicking it calls
        // LanguageUtil.changeLanguage.
        cbLanguage.setChecked(TextUtils.equals(locale.getLanguage(), Locale.CHINESE.getLanguage()));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Only register mode shows the user-type picker, service section and privacy row; reset
        // mode keeps them as laid out and only relabels the button.
        if (type == REGISTER) {
            tvUserType.setVisibility(View.VISIBLE);
            clService.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.VISIBLE);
            findViewById(R.id.rl_privacy).setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.tv_privacy);
            initAgreement(textView);
        } else {
            tvUserType.setVisibility(View.GONE);
            btnRegister.setText(getString(R.string.confirm_change));
        }
        // Both sale fields share one watcher, so the tip updates whenever either one changes.
        etSaleAccount.addTextChangedListener(watcher);
        etSalePassword.addTextChangedListener(watcher);
        loadGifsFromLocal("welcome_path");
    }

    @OnClick({R.id.btn_register, R.id.tv_user_type, R.id.tv_ver_code})
    void onClick(View view) {
        if (view.getId() == R.id.btn_register) {
            if (type == REGISTER) {
                register();
            } else {
                reset();
            }
        } else if (view.getId() == R.id.tv_user_type) {
            // Order matters: onItemSelect maps position 0 to USER_TYPE_HOTEL and any other
            // position to USER_TYPE_PERSONAL.
            String[] list = {getString(R.string.hotel), getString(R.string.personal)};
            new BottomSheetSelectDialog.Builder(this).setItems(list).setItemSelectListener(RegisterActivity.this).create().show();
        } else if (view.getId() == R.id.tv_ver_code) {
            // Applies the same phone checks as submit, so a code is requested only for a number
            // that passes FormatUtil; the mode picks the presenter call.
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShort(this, getString(R.string.toast_phone_number_can_not_empty));
                return;
            }
            if (!FormatUtil.isMobileNO(phone)) {
                ToastUtil.showShort(this, getString(R.string.toast_input_right_phone_number));
                return;
            }
            if (type == REGISTER) {
                mPresenter.getRegisterVerCode(phone);
            } else if (type == RESET) {
                mPresenter.getForgetVerCode(phone);
            }
        }
    }

    private void reset() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(this, getString(R.string.toast_phone_number_can_not_empty));
            return;
        }
        if (!FormatUtil.isMobileNO(phone)) {
            ToastUtil.showShort(this, getString(R.string.toast_input_right_phone_number));
            return;
        }
        String code = etVerCode.getText().toString();
        // Codes shorter than four characters are rejected here, and passwords shorter than six
        // below.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtil.showShort(this, getString(R.string.toast_input_verification_code));
            return;
        }
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtil.showShort(this, getString(R.string.toast_input_password));
            return;
        }
        String password2 = etPassword2.getText().toString();
        if (TextUtils.isEmpty(password2)) {
            ToastUtil.showShort(this, getString(R.string.toast_input_password_again));
            return;
        }
        if (!TextUtils.equals(password, password2)) {
            ToastUtil.showShort(this, getString(R.string.toast_password_not_equal));
            return;
        }
        // password2 is only compared locally; the presenter receives the first password alone.
        mPresenter.forget(phone, code, password);
    }

    private void register() {
        // Privacy consent is checked before any field, so an unchecked box blocks every other
        // message.
        if (!cbPrivacy.isChecked()) {
            ToastUtil.showLong(mContext, getString(R.string.toast_check_privacy));
            return;
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(this, getString(R.string.toast_phone_number_can_not_empty));
            return;
        }
        if (!FormatUtil.isMobileNO(phone)) {
            ToastUtil.showShort(this, getString(R.string.toast_input_right_phone_number));
            return;
        }
        String code = etVerCode.getText().toString();
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtil.showShort(this, getString(R.string.toast_input_verification_code));
            return;
        }
        String userType = tvUserType.getText().toString();
        if (TextUtils.isEmpty(userType)) {
            ToastUtil.showShort(this, getString(R.string.toast_chosen_user_type));
            return;
        }
        // Reads the tag onItemSelect stored with the label; the non-empty label check above relies
        // on both being set together.
        int type = (int) tvUserType.getTag();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtil.showShort(this, getString(R.string.toast_input_password));
            return;
        }
        String password2 = etPassword2.getText().toString();
        if (TextUtils.isEmpty(password2)) {
            ToastUtil.showShort(this, getString(R.string.toast_input_password_again));
            return;
        }
        if (!TextUtils.equals(password, password2)) {
            ToastUtil.showShort(this, getString(R.string.toast_password_not_equal));
            return;
        }
        // Both sale fields filled adds userCode and afterPassword; exactly one filled shows the
        // tip and aborts; both empty registers without them.
        String saleAccount = etSaleAccount.getText().toString();
        String salePassword = etSalePassword.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("event", "register");
        params.put("mobile", phone);
        params.put("userType", String.valueOf(type));
        params.put("captcha", code);
        params.put("password", password);
        params.put("client", "1");
        if (!TextUtils.isEmpty(saleAccount) && !TextUtils.isEmpty(salePassword)) {
            params.put("userCode", saleAccount);
            params.put("afterPassword", salePassword);
        } else if (!TextUtils.isEmpty(saleAccount) && TextUtils.isEmpty(salePassword)) {
            tvServiceTip.setVisibility(View.VISIBLE);
            return;
        } else if (TextUtils.isEmpty(saleAccount) && !TextUtils.isEmpty(salePassword)) {
            tvServiceTip.setVisibility(View.VISIBLE);
            return;
        }
        mPresenter.register(params);
    }

    @Override
    public void startVerCodeTimeCount() {
        if (timerUtil == null) {
            // Counts 60 000 ms in 1 000 ms ticks on the get-code view.
            timerUtil = new CountDownTimerUtil(tvGerVerCode, 60 * 1000, 1000);
        }
        timerUtil.start();
    }

    @Override
    public void registerSuccess() {
        // Clears every activity tracked by ActivityCollector before opening the main page, then
        // disables the transition animation.
        ActivityCollector.finishAll();
        startActivity(new Intent(this, MainPageActivity.class));
        overridePendingTransition(0, 0);
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void resetSuccess() {
        finish();
    }

    @Override
    public void onItemSelect(int position, String item) {
        tvUserType.setText(item);
        tvUserType.setTag(position == 0 ? USER_TYPE_HOTEL : USER_TYPE_PERSONAL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer updates the view after the screen is
        // destroyed.
        if (timerUtil != null) {
            timerUtil.cancelCount();
        }
        EventBus.getDefault().unregister(this);
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence c, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence c, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String saleAccount = etSaleAccount.getText().toString();
            String salePassword = etSalePassword.getText().toString();
            // The tip is hidden when the fields are both empty or both filled, and shown when
            // exactly one has text.
            if ((TextUtils.isEmpty(salePassword) && TextUtils.isEmpty(saleAccount)) || (!TextUtils.isEmpty(salePassword) && !TextUtils.isEmpty(saleAccount))) {
                tvServiceTip.setVisibility(View.GONE);
            } else {
                tvServiceTip.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Runs on the main thread because it updates the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectionMsg(GifEvent event) {
        loadGifsFromLocal("welcome_path");
    }
}
