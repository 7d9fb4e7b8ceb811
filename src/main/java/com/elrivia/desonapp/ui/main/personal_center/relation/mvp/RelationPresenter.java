/*
 * Turns screen actions into model requests and maps each reply onto the view. The two list loads
 * either hand the data to setData, or toast the error and call onLoadFailed. The follow and block
 * calls wrap the request in showLoading and hideLoading, and report the row position back only
 * when the server returns code 1. mModel, mView and mContext are inherited and used without null
 * checks, so they must be set before any method here runs.
 */
package com.elrivia.desonapp.ui.main.personal_center.relation.mvp;

import com.elrivia.desonapp.bean.RelationBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RelationPresenter extends RelationContract.Presenter {
    @Override
    public void getRelationList(int type, int startIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // The relation list pages with current and size, while getBlackList uses pageNo and
        // pageSize. For example, startIndex 1 and pageSize 20 send current=1 and size=20 here.
        params.put("current", String.valueOf(startIndex));
        params.put("size", String.valueOf(pageSize));
        params.put("type", String.valueOf(type));

        mModel.requestRelationList(params, new HttpCallback<RelationBean>() {


            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.showLong(mContext, errorMsg);
                mView.onLoadFailed();
            }

            @Override
            public void onSuccess(RelationBean bean) {
                // Code 1 is the only value treated as success; any other code shows the server
                // message and is handled like a network failure.
                if (bean.getCode() == 1) {
                    mView.setData(bean.getData());
                } else {
                    ToastUtil.showLong(mContext, bean.getMsg());
                    mView.onLoadFailed();
                }

            }
        });
    }

    @Override
    public void follow(String relationUserId, int position) {
        mView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("userId", relationUserId);
        mModel.follow(params, new HttpCallback<ResultBean>() {
            @Override
            public void onFailed(String errorMsg) {
                mView.hideLoading();
                ToastUtil.showShort(mContext, errorMsg);
            }

            @Override
            public void onSuccess(ResultBean bean) {
                // The server message is toasted for every reply, successful or not, and position
                // is passed back unchanged so the view can update that row.
                ToastUtil.showShort(mContext, bean.getMsg());
                mView.hideLoading();
                if (bean.getCode() == 1) {
                    mView.onFollowedChanged(position);
                }
            }
        });
    }

    @Override
    public void getBlackList(int startIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(startIndex));
        params.put("pageSize", String.valueOf(pageSize));
        mModel.getBlackList(params, new HttpCallback<RelationBean>() {

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.showLong(mContext, errorMsg);
                mView.onLoadFailed();
            }

            @Override
            public void onSuccess(RelationBean bean) {
                if (bean.getCode() == 1) {
                    mView.setData(bean.getData());
                } else {
                    ToastUtil.showLong(mContext, bean.getMsg());
                    mView.onLoadFailed();
                }

            }
        });
    }

    @Override
    public void blockOrNot(String userId, int position) {
        mView.showLoading();
        // The same request serves both blocking and unblocking, and position reaches
        // onBlockChanged only on code 1.
        mModel.blockOrNot(userId, new HttpCallback<ResultBean>() {


            @Override
            public void onSuccess(ResultBean bean) {
                mView.hideLoading();
                ToastUtil.showLong(mContext, bean.getMsg());
               if (bean.getCode() == 1){
                   mView.onBlockChanged(position);
               }
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.hideLoading();
                ToastUtil.showLong(mContext, errorMsg);
            }
        });
    }
}
