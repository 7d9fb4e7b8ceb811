/*
 * Screen with a back button and a start button. The start button, bound through
 * TipActivity_ViewBinding, opens AddLight2WifiActivity. A static helper opens a URL in a browser
 * the user chooses.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.TopNavigationBar;

public class TipActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    TopNavigationBar topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_start_set)
    void startSet(){
        startActivity(AddLight2WifiActivity.class);
    }

    /**
     * Opens url through an ACTION_VIEW intent wrapped in a chooser when some activity can handle
     * it; otherwise it shows a long toast.
     */
    public static void openBrowser(Context context,String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // resolveActivity returns null when no installed app handles the URI, so startActivity is
        // reached only when a handler exists.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Log.e("tester = ",intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        }else{
            ToastUtil.showLong(context, "链接错误或无浏览器");
        }
    }

    @Override
    public void initView() {
        // The back arrow closes this screen.
        topBar.setBackListener(() -> finish());
    }

    @Override
    public void initPresenter() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_tip;
    }
}
