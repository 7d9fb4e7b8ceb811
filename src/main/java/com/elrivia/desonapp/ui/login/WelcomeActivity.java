/*
 * Splash screen that prepares the app and then routes to login or the main page. While the view is
 * built it starts GifManagerService, hides the system bars, extends into display cutouts on
 * Android P and later, applies the stored locale, plays the logo GIF once and loads the welcome
 * animation. On first launch an agreement dialog must be confirmed before routing, and cancelling
 * closes the screen. On later launches routing waits 1.5 seconds. The destination depends only on
 * whether a stored token is empty.
 */
package com.elrivia.desonapp.ui.login;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.dialog.AgreementInitDialog;
import com.elrivia.desonapp.event.GifEvent;
import com.elrivia.desonapp.ui.main.GifManagerService;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.LanguageUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends BaseActivity {

    /**
     * Preference key recording that the agreement was confirmed; once it is true, the dialog is
     * skipped on later launches.
     */
    public static final String IS_INIT = "IS_INIT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Besides naming the layout, this sets immersive fullscreen flags; IMMERSIVE_STICKY makes bars
     * revealed by a swipe hide again on their own.
     */
    @Override
    public int getLayoutId() {
        //隐藏状态导航
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        startService(new Intent(this, GifManagerService.class));

        StatusBarUtil.hideNavigationButton(this);

        //====================适配劉海屏=============================
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // SHORT_EDGES lets the layout draw into the cutout area along the short screen edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        languageWork();

        loadLogo2();

        // Called directly with null so the welcome animation loads right away; the handler ignores
        // its argument.
        onGetProjectionMsg(null);
        // Defaults to false, so a fresh install or cleared preferences shows the agreement dialog.
        if(!EasySP.init(this).getBoolean(IS_INIT, false)) {
            new AgreementInitDialog(this, (ViewGroup) getRootView(), new AgreementInitDialog.OnAgreementListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {
                    // The flag is stored only on confirm, so cancelling leaves the dialog to
                    // appear again on the next launch.
                    EasySP.init(mContext).put(IS_INIT, true);

                    toMain();
                }
            }).show();
        } else {

            // toMain finishes this activity, so the splash is left after the delay and Back cannot
            // return to it.
            mHandler.postDelayed(WelcomeActivity.this::toMain, 1500);
        }
    }

    /**
     * 加载闪屏页
     */
    private void loadLogo2() {
        ImageView imageView = findViewById(R.id.iv_logo);

        Glide.with(this).load(R.raw.gif_logo).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                // The raw GIF is decoded as a GifDrawable, and setLoopCount(1) plays it once
                // instead of looping; returning false lets Glide still display it in the view.
                GifDrawable drawable = (GifDrawable) resource;
                drawable.setLoopCount(1);
                return false;
            }
        }).into(imageView);

    }

    /**
     * 首页跳转
     */
    private void toMain() {
        // An empty or missing token sends the user to the login choice screen and any other value
        // to the main page; either way this activity then finishes.
        String token = EasySP.init(MyApp.getInstance()).getString("SP_KEYS__token");
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent();
            intent.setClass(WelcomeActivity.this, LoginCenterActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(WelcomeActivity.this, MainPageActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 语言适配修正
     */
    private void languageWork(){
        Locale locale = LanguageUtil.getLocale(this);
        LanguageUtil.updateLocale(this,locale);
    }

    /**
     * 加载闪屏页
     */
    void loadLogo() {

        ImageView imageView = (ImageView) findViewById(R.id.iv_logo);
        Resources res = this.getResources();
        InputStream in = null;
        try {

            in = res.openRawResource(R.raw.gif_logo,
                    new TypedValue());

            // The raw GIF is copied fully into memory in 4048-byte chunks, then the bytes are
            // handed to Glide with RESOURCE disk caching.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int length = -1;//长度
            byte[] buffer = new byte[4048];//临时存放
            while ((length = in.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, length);
            }
            Glide.with(WelcomeActivity.this).load(baos.toByteArray()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception ex) {

        } finally {
            // The stream is closed in finally whether or not copying succeeded, and an error while
            // closing is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectionMsg(GifEvent event) {
        // Runs on the main thread and reloads from the same key each time a GifEvent arrives while
        // the splash is alive.
        loadGifsFromLocal("welcome_path");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
