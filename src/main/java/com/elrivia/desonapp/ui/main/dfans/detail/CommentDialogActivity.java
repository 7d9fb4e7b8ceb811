/*
 * Activity shown as a bottom-anchored dialog window that lists the comments of one dfans record
 * and sends new comments or replies. onCreate sizes the window and then reads the record from the
 * intent, which the comment requests need. Tapping a comment stores its id in articleCommentPid
 * and opens the keyboard with a reply hint. sendComment sends either a reply or an article comment
 * and then resets the id. The presenter reports back through the DfansContract.View methods, and a
 * successful comment reloads page 1.
 */
package com.elrivia.desonapp.ui.main.dfans.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.CommentBean;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.ui.main.dfans.DfansContract;
import com.elrivia.desonapp.ui.main.dfans.DfansModel;
import com.elrivia.desonapp.ui.main.dfans.DfansPresenter;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.SoftInputUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.CommentView;

public class CommentDialogActivity extends BaseActivity<DfansPresenter, DfansModel> implements DfansContract.View, CommentView.OnCommentListener, SoftInputUtil.ISoftInputChanged {
    @BindView(R.id.comment_view)
    CommentView commentView;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * The record whose comments are shown, read from the intent; its id is used for every comment
     * request.
     */
    private DfansListBean.DataBean.RecordsBean mBean;
    /**
     * After each send attempt it goes back to the article value.
     */
    private String articleCommentPid = "-100";//回复评论id 如果是回复文章 这个值传-100

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is sized before data loads; initData needs the intent extra and the bound
        // views.
        initWindow();
        initData();
    }

    private void initData() {
        // The "VIEW_KEYS_1" extra must hold a RecordsBean; every later use of mBean depends on it.
        mBean = (DfansListBean.DataBean.RecordsBean) getIntent().getSerializableExtra("VIEW_KEYS_1");
        Glide.with(this).load(ImgUrlUtil.getUrl(mBean.getProfilePicture())).transform(new CircleCrop()).placeholder(R.mipmap.head_icon_place_holder).into(ivHeadIcon);
        mPresenter.getComments(mBean.getId(), 1);
    }

    private void initWindow() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = this.getWindow().getAttributes();
        WindowManager wm = getWindowManager();
        // 设置高度
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // The multiplication runs before the division to keep integer precision. For example, a
        // 2000-pixel screen gives 2000 * 81 / 100 = 1620 pixels.
        int height = outMetrics.heightPixels * 81 / 100;
        wl.height = height;
        Log.e("height", height + "");
        wl.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // This assignment replaces all existing window flags with FLAG_DIM_BEHIND.
        wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wl.dimAmount = 0.5F;//背景昏暗
        window.setAttributes(wl);
    }

    @OnClick({R.id.iv_close})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // The transition is set right after finish so that the closing animation applies
                // to this exit.
                super.finish();
                overridePendingTransition(R.anim.translate_dialog_in, R.anim.translate_dialog_out);
                break;
        }
    }

    @Override
    public void onUserRelativeChanged(String id, int type) {

    }


    @Override
    public int getLayoutId() {
        // Android only accepts requestWindowFeature before the content view is set, so this works
        // only while getLayoutId is read before the layout is applied.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//无title
        return R.layout.activity_comment_dialog;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        commentView.setCommentClickListener(this);
        // Together with turning off horizontal scrolling, this lets the input wrap onto as many
        // lines as needed.
        etComment.setMaxLines(Integer.MAX_VALUE);
        etComment.setHorizontallyScrolling(false);
        new SoftInputUtil().attachSoftInput(etComment, this);
        tvSend.setOnClickListener(v -> sendComment());
    }

    @Override
    public void onCommentDone() {
        // After a successful comment the list restarts from page 1 so the new comment shows.
        mPresenter.getComments(mBean.getId(), 1);
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @OnEditorAction({R.id.et_comment})
    boolean onEdit(EditText v, int actionId, KeyEvent event) {
        Log.e("onEdit", actionId + "-");
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendComment();
        }
        // Returns true for every action, so the editor action is always consumed, even when it is
        // not SEND.
        return true;
    }

    private void sendComment() {
        // Empty text only shows a toast, but the focus, hint and reply-target reset below still
        // run.
        if (etComment.getText().toString().length() > 0) {
            mPresenter.comment(etComment.getText().toString(), mBean.getId(), articleCommentPid);
        } else {
            ToastUtil.showLong(mContext, getString(R.string.toast_please_input_comment));
        }
        etComment.clearFocus();
        etComment.setHint(getString(R.string.hint_moment_comment));
        // The next send goes to the article unless another comment is tapped first.
        articleCommentPid = "-100";
    }

    @Override
    public void setComments(CommentBean.DataBean dataBean) {
        commentView.setComments(dataBean);
    }

    @Override
    public void hideLoad() {
        commentView.hideLoadMore();
    }

    /**
     * names[0] is read only in reply mode, so callers must pass a name whenever articleCommentPid
     * is not "-100".
     */
    private void showSoftInput(String... names) {
        if (TextUtils.equals(articleCommentPid, "-100")) {
            etComment.setHint(getString(R.string.hint_moment_comment));
        } else {
            etComment.setHint(getString(R.string.hint_reply) + names[0]);
        }
        etComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onClickComment(int position) {
        CommentBean.DataBean.RecordsBean bean = commentView.getComments().get(position);
        // This must be set before showSoftInput, which picks the hint from articleCommentPid.
        articleCommentPid = bean.getCommentId();
        showSoftInput(bean.getNickName());
    }

    @Override
    public void onClickSecondaryComment(int position, int subPosition) {

    }

    @Override
    public void onLoadMoreComment(int current) {
        // current is the page the comment view asks for next, passed through unchanged.
        mPresenter.getComments(mBean.getId(), current);
    }

    @Override
    public void onChanged(boolean isShow, int keyboardHeight, int screenHeight) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) etComment.getLayoutParams();
        // Showing the keyboard hides the avatar and stretches the input to full width. The width
        // is not changed back when the keyboard closes.
        if (isShow) {
            ivHeadIcon.setVisibility(View.GONE);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            etComment.setLayoutParams(layoutParams);
        } else {
            ivHeadIcon.setVisibility(View.VISIBLE);
            // Closing the keyboard throws away any unsent text.
            etComment.setText("");
        }
    }
}
