/*
 * Shows agreement text fetched from the server. initView sets the back action and calls loadData.
 * loadData requests the agreement of type 3 and renders its value as HTML in the content view. A
 * reply with any code other than 1 leaves the view unchanged, and a network failure only shows a
 * short toast.
 */
package com.elrivia.desonapp.ui.main.personal_center.setting;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.AgreementBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.util.HashMap;
import java.util.Map;

public class AdvertisingActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        topBar.setBackListener(this::finish);
        loadData();
    }

    /**
     * Runs once from initView and shows no loading indicator, so the content view stays as laid
     * out until the reply arrives.
     */
    void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(3));
        HttpHelper
                .obtain()
                .get("http://203.0.113.10:8083/example-app/api/v1/user/agreement", map, new HttpCallback<AgreementBean>() {

                    @Override
                    public void onSuccess(AgreementBean bean) {
                        if (bean.getCode() == 1) {
                            // Tags in the returned value are rendered as styling rather than shown
                            // as literal text.
                            tvContent.setText(Html.fromHtml(bean.getData().getValue()));
                        }

                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        Toast.makeText(AdvertisingActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

                    }
                });
    }

}
