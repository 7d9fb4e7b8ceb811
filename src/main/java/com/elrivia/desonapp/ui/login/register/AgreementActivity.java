/*
 * Shows one agreement document fetched from a server and rendered as HTML in a text view. A caller
 * opens the screen through `to`, passing an AGREEMENT_TYPE value in an intent extra. initView
 * reads that value, sets the top-bar title, and calls getAgreement. getAgreement combines the type
 * with the current locale's language to get a server type code, then sends a GET request. If the
 * reply has code 1, its HTML value fills the text view; otherwise the failure or server message is
 * shown as a toast.
 */
package com.elrivia.desonapp.ui.login.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.AgreementBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.utils.LanguageUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.top_bar)
    TopNavigationBar topBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The extra key here must match the one initView reads, or the screen falls back to its
     * default type.
     */
    public static void to(Context context, int type) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("VIEW_KEYS_4", type);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        // A missing extra falls back to 1, which equals AGREEMENT_TYPE.USER.
        int type = getIntent().getIntExtra("VIEW_KEYS_4", 1);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        topBar.setBackListener(this::finish);
        // A value outside the three constants leaves the title unset but still fetches;
        // getServerType then sends ADVERTISEMENT.
        if (type == AGREEMENT_TYPE.PRIVACY) {
            topBar.setTitle(getString(R.string.agreement_privacy));
        } else if (type == AGREEMENT_TYPE.ADVERTISING) {
            topBar.setTitle(getString(R.string.agreement_register));
        } else if (type == AGREEMENT_TYPE.USER) {
            topBar.setTitle(getString(R.string.agreement_user));
        }

        getAgreement(type);
    }


    private void getAgreement(int type) {
        Map<String, String> params = new HashMap<>();
        // The server receives its own numeric code from getServerType, not the caller's
        // AGREEMENT_TYPE value.
        params.put("type", String.valueOf(getServerType(type)));
        HttpHelper.obtain().get("http://203.0.113.1:8083/deson-app/api/v1/user/agreement", params, new HttpCallback<AgreementBean>() {
            @Override
            public void onFailed(String result) {
                ToastUtil.showLong(mContext, result);
            }

            @Override
            public void onSuccess(AgreementBean agreementBean) {
                // Only code 1 counts as success; any other code surfaces the server's message
                // instead of content.
                if (agreementBean.getCode() == 1) {
                    // Html.fromHtml turns the returned markup into styled text, so the server
                    // value is expected to be HTML.
                    tvAgreement.setText(Html.fromHtml(agreementBean.getData().getValue()));
                } else {
                    ToastUtil.showLong(mContext, agreementBean.getMsg());
                }
            }
        });
    }

    /**
     * For example, USER with a Chinese locale yields 1, and with any other language 4; PRIVACY
     * yields 2 or 5; ADVERTISING and any unknown type yield 3 regardless of language.
     */
    private int getServerType(int type) {
        Locale locale = LanguageUtil.getCurrentLocale(this);
        int serverType;
        switch (type) {
            case AGREEMENT_TYPE.PRIVACY:
                // Only the language code is compared, so every Chinese region variant counts as
                // Chinese.
                if (TextUtils.equals(locale.getLanguage(), Locale.CHINESE.getLanguage())) {
                    serverType = Language.PRIVACY_POLICY_ZH;
                } else {
                    serverType = Language.PRIVACY_POLICY_EN;
                }
                break;
            case AGREEMENT_TYPE.USER:
                if (TextUtils.equals(locale.getLanguage(), Locale.CHINESE.getLanguage())) {
                    serverType = Language.USER_AGREEMENT_ZH;
                } else {
                    serverType = Language.USER_AGREEMENT_EN;
                }
                break;
            case AGREEMENT_TYPE.ADVERTISING:
                serverType = Language.ADVERTISEMENT;
                break;
            default:
                serverType = Language.ADVERTISEMENT;
                break;
        }
        return serverType;
    }

    /**
     * Codes sent in the "type" parameter; they overlap numerically with AGREEMENT_TYPE but mean
     * different things, so the two must not be mixed.
     */
    private interface Language {

        int USER_AGREEMENT_ZH = 1;
        int PRIVACY_POLICY_ZH = 2;
        int ADVERTISEMENT = 3;
        int USER_AGREEMENT_EN = 4;
        int PRIVACY_POLICY_EN = 5;
    }

    /**
     * Caller-side type values; with SOURCE retention the annotation exists only for static checks,
     * not at runtime.
     */
    @IntDef({AGREEMENT_TYPE.USER, AGREEMENT_TYPE.PRIVACY, AGREEMENT_TYPE.ADVERTISING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AGREEMENT_TYPE {

        int USER = 1;
        int PRIVACY = 2;
        int ADVERTISING = 3;
    }
}
