/*
 * Base presenter holding its view, model and context; setVM sets the view and model but leaves
 * mContext for callers to assign.
 */
package com.elrivia.desonapp.mvp;

import android.content.Context;

public abstract class BasePresenter<E extends BaseModel, T extends BaseView> {
    public T mView;
    public E mModel;
    public Context mContext;
    public void setVM(T v, E m){
        this.mView = v;
        this.mModel=m;
    }
}
