/*
 * View contract that receives its presenter through setPresenter.
 */
package com.elrivia.desonapp.net.Retrofit2;

/**
 * View基类
 *
 */
public interface IBaseView <T extends IBasePresenter> {

     void setPresenter(T presenter);

}
