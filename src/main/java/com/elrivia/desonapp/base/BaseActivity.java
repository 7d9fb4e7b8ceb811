/*
 * Base of the app's screens, with a fixed start-up order: collector registration, layout,
 * ButterKnife binding, reflective creation of presenter and model, then the subclass's
 * initPresenter and initView. The presenter and model types come from the screen's generic
 * superclass arguments, which are resolved by walking up the class chain. BaseFragment reuses that
 * lookup. The class also has Intent helpers, a cached-GIF loader and the clickable agreement text.
 * onDestroy clears pending Handler work and removes the screen from ActivityCollector.
 */
package com.elrivia.desonapp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.mvp.BaseModel;
import com.elrivia.desonapp.mvp.BasePresenter;
import com.elrivia.desonapp.ui.login.register.AgreementActivity;
import com.elrivia.desonapp.utils.ActivityCollector;
import com.elrivia.desonapp.utils.EasySP;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * Activity基类：设置布局、绑定ButterKnife、按泛型参数创建Presenter与Model
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends RxFragmentActivity {

    public Context mContext;
    public P mPresenter;
    public M mModel;
    /**
     * Main-looper handler owned by this screen; onDestroy drops everything still queued on it.
     */
    public Handler mHandler;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mHandler = new Handler(Looper.getMainLooper());
        // Paired with removeActivity in onDestroy, so the collector holds only screens that have
        // not been destroyed.
        ActivityCollector.addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, or ButterKnife finds none of the layout's views.
        ButterKnife.bind(this);
        // Presenter and model are created before initPresenter and initView, so both can use
        // mPresenter and mModel. A screen that resolves no type arguments leaves them null.
        createPresenter();
        initPresenter();
        initView();
    }

    @SuppressWarnings("unchecked")
    private void createPresenter() {
        Object[] pm = newPresenterAndModel(getClass());
        if (pm != null) {
            mPresenter = (P) pm[0];
            mModel = (M) pm[1];
            // The presenter gets the activity as its context right away, before initPresenter
            // runs.
            mPresenter.mContext = this;
        }
    }

    /** The presenter and model named by the screen's type arguments, or null when it names none. */
    static Object[] newPresenterAndModel(Class<?> screen) {
        // Starts at the screen's direct superclass. For class A extends
        // BaseActivity<LoginPresenter, LoginModel>, this is already the ParameterizedType, and the
        // loop does not run.
        Type type = screen.getGenericSuperclass();
        // Steps up through plain class supertypes until one carries type arguments, or until
        // Object is reached; for example, B extends A from the case above resolves through A.
        // Reaching Object without finding a ParameterizedType ends in null.
        while (!(type instanceof ParameterizedType) && type instanceof Class && type != Object.class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        try {
            // Needs public no-argument constructors. If an argument is a type variable rather than
            // a Class, the cast throws ClassCastException; that and any reflection failure become
            // an IllegalStateException that names the screen.
            return new Object[]{((Class<?>) args[0]).newInstance(), ((Class<?>) args[1]).newInstance()};
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("can't create presenter/model of " + screen, e);
        }
    }

    public View getRootView() {
        // The first child of the content frame is the root of the layout passed to setContentView.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示本地缓存的启动页动图（GifManagerService下载后存放的路径）
     */
    public void loadGifsFromLocal(String spKey) {
        ImageView gifView = findViewById(R.id.gif_view);
        String path = EasySP.init(this).getString(spKey);
        // Does nothing when the layout has no gif_view, when no path is stored under spKey, or
        // when the cached file has been deleted.
        if (gifView != null && !TextUtils.isEmpty(path) && new File(path).exists()) {
            Glide.with(this).load(new File(path)).into(gifView);
        }
    }

    /**
     * 《用户协议》《隐私政策》可点击
     */
    public void initAgreement(TextView textView) {
        String text = getString(R.string.agreement_tip);
        SpannableString span = new SpannableString(text);
        int type = 1;
        // Links at most the first two 《…》 pairs. The first gets agreement type 1 and the second
        // type 2; any later pair stays plain text.
        for (int start = text.indexOf('《'); start >= 0 && type <= 2; start = text.indexOf('《', start + 1), type++) {
            // The +1 makes the span end after 》, so the brackets are clickable together with the
            // title.
            int end = text.indexOf('》', start) + 1;
            final int agreementType = type;
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AgreementActivity.to(mContext, agreementType);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Bound views are left bound: subclasses still use them after super.onDestroy() (ScreenProjectionActivity). */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes all callbacks and messages, so delayed runnables posted to mHandler
        // never run against a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        ActivityCollector.removeActivity(this);
    }
}
