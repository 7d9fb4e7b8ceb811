/*
 * Fragment counterpart of BaseActivity. It inflates and binds the layout in onCreateView. In
 * onViewCreated it takes the host activity as context, creates presenter and model through
 * BaseActivity's type-argument lookup, and then calls initPresenter, initView and initData in that
 * order. The Intent helpers and loadPicsFromLocal use mContext and rootView, so they work only
 * after the view has been created.
 */
package com.elrivia.desonapp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.mvp.BaseModel;
import com.elrivia.desonapp.mvp.BasePresenter;
import com.elrivia.desonapp.utils.EasySP;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.io.File;

import butterknife.ButterKnife;

/**
 * Fragment基类：加载布局、绑定ButterKnife、按泛型参数创建Presenter与Model
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends RxFragment {

    public Context mContext;
    public P mPresenter;
    public M mModel;
    /**
     * Root of the inflated layout, kept so that loadPicsFromLocal can look up views in it.
     */
    public View rootView;
    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    /**
     * Optional hook that runs last in onViewCreated, after initView.
     */
    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before createPresenter, so the presenter receives the host activity as its context.
        mContext = getActivity();
        createPresenter();
        initPresenter();
        initView();
        initData();
    }

    @SuppressWarnings("unchecked")
    private void createPresenter() {
        Object[] pm = BaseActivity.newPresenterAndModel(getClass());
        if (pm != null) {
            mPresenter = (P) pm[0];
            mModel = (M) pm[1];
            // mContext is the activity here, not the fragment, since a fragment is not a Context.
            mPresenter.mContext = mContext;
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        // Fragment's own startActivityForResult is used, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(new Intent(mContext, cls), requestCode);
    }

    /**
     * 显示本地缓存的顶部图片（GifManagerService下载后存放的路径）
     */
    public void loadPicsFromLocal(String spKey) {
        // Relies on rootView, so this must not be called before onCreateView. A layout without
        // _iv_top, or a missing cached file, leaves the view as it is.
        ImageView ivTop = rootView.findViewById(R.id._iv_top);
        String path = EasySP.init(mContext).getString(spKey);
        if (ivTop != null && !TextUtils.isEmpty(path) && new File(path).exists()) {
            Glide.with(this).load(new File(path)).into(ivTop);
        }
    }
}
