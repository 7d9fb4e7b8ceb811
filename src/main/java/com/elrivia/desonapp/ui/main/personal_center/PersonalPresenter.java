/*
 * Turns personal center actions into model calls and passes replies back to the view, treating
 * code 1 as success. Moment lists are paged per type. loadMomentsById requests the page after the
 * one stored in pages, and only a successful reply advances that counter, so a failed load retries
 * the same page. refreshMomentsById resets the counter to zero before loading, so the next request
 * is page 1 and the view replaces its list. getUserInfo also caches the current user's info in
 * EasySP.
 */
package com.elrivia.desonapp.ui.main.personal_center;

import com.elrivia.desonapp.bean.BaseResult;
import com.elrivia.desonapp.bean.MomentListBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.bean.UserInfoBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages 0, 1, 2 of the moment pager are types 1 (mine), 2 (collection), 3 (like); the last page
 * loaded is kept per type.
 */
public class PersonalPresenter extends PersonalContract.Presenter {
    /**
     * Items requested per page.
     */
    private static final int SIZE = 10;
    /**
     * Last page loaded, indexed directly by type 1 to 3, so index 0 is never used by the shown
     * types. A type above 3 throws ArrayIndexOutOfBoundsException.
     */
    private final int[] pages = new int[4];

    @Override
    public void getUserInfo() {
        mModel.getUserInfo(new HttpCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                // Codes other than 1 are dropped silently here, while getUserInfoById shows the
                // server message.
                if (bean.getCode() == 1) {
                    // the cached user info other screens read
                    EasySP.init(mContext).putString("SP_KEYS__userInfo", bean.getData().getUserInfoAsJSON());
                    mView.updateUserInfo(bean);
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    @Override
    public void getMessageNum() {
        mModel.getMessageNum(new HttpCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (bean.getCode() == 1 && bean.getData() != null) {
                    // data is read as any Number and truncated to int; for example, 3.0 gives 3.
                    mView.onGetUnreadNum(((Number) bean.getData()).intValue());
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    @Override
    public int getTypeByPage(int page) {
        return page + 1;
    }

    @Override
    public void refreshMoments(int type) {
        // A null userId makes the model fetch the current user's own moments.
        refreshMomentsById(null, type);
    }

    @Override
    public void loadMoreMoments(int type) {
        loadMomentsById(null, type);
    }

    @Override
    public void getUserInfoById(String userId) {
        mModel.getUserInfoById(userId, new HttpCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                if (bean.getCode() == 1) {
                    mView.updateUserInfo(bean);
                } else {
                    ToastUtil.showShort(mContext, bean.getMsg());
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    /**
     * Loads the page after the last one loaded for the type; page 1 replaces the list.
     */
    @Override
    public void loadMomentsById(String userId, int type) {
        // Example: after pages 1 and 2 have loaded for type 2, pages[2] is 2, so this requests
        // current=3 with size=10.
        int page = pages[type] + 1;
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("current", String.valueOf(page));
        params.put("size", String.valueOf(SIZE));
        mModel.getMoments(userId, params, new HttpCallback<MomentListBean>() {
            @Override
            public void onSuccess(MomentListBean bean) {
                // Both refresh indicators are stopped on every reply, whether it succeeds or
                // fails.
                mView.hideRefresh();
                mView.stopRefresh(type - 1);
                if (bean.getCode() == 1) {
                    // The counter moves only on success, and page > 1 makes the view append.
                    pages[type] = page;
                    mView.setMoments(bean.getData(), type, page > 1);
                } else {
                    ToastUtil.showShort(mContext, bean.getMsg());
                }
            }

            @Override
            public void onFailed(String error) {
                mView.hideRefresh();
                mView.stopRefresh(type - 1);
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    @Override
    public void refreshMomentsById(String userId, int type) {
        // Zero makes the next load request page 1, which the view receives with isAppend false.
        pages[type] = 0;
        loadMomentsById(userId, type);
    }

    @Override
    public void follow(String userId) {
        // Loading is hidden in both callbacks, and the server message is shown whether or not the
        // follow succeeded.
        mView.showLoading();
        mModel.follow(userId, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                mView.hideLoading();
                ToastUtil.showShort(mContext, bean.getMsg());
                if (bean.getCode() == 1) {
                    mView.onFollowed();
                }
            }

            @Override
            public void onFailed(String error) {
                mView.hideLoading();
                ToastUtil.showShort(mContext, error);
            }
        });
    }
}
