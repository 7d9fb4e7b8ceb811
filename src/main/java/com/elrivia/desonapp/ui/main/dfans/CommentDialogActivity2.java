/*
 * Shows one post's comments in a bottom-anchored, dimmed, dialog-style activity and lets the user
 * post a top-level comment or reply to a tapped comment. A caller starts it with show and passes
 * the list record. onCreate sizes the window, then reads that record to load the author avatar and
 * to request page 1 of comments. The field articleCommentPid is shared state. Tapping the comment
 * box resets it to top-level, tapping a comment sets it to that comment's id, and sendComment
 * sends it as the parent and then resets it. onCommentDone reloads page 1, and every close reports
 * RESULT_OK.
 */
package com.elrivia.desonapp.ui.main.dfans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.OnEditorAction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.CommentBean;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.databinding.FragmentCommentDialogBinding;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.KeyboardHeightProvider;
import com.elrivia.desonapp.utils.SoftInputUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.CommentView2;

public class CommentDialogActivity2 extends BaseActivity<DfansPresenter, DfansModel>
        implements DfansContract.View, SoftInputUtil.ISoftInputChanged, CommentView2.OnCommentListener {
    private KeyboardHeightProvider mProvider;
    /**
     * Parent comment id for the next send. NO_ARTICLE_COMMENT_ID marks a top-level comment, and
     * the value must be reset after each send so a later send is not posted as a reply.
     */
    private String articleCommentPid = DfansContract.NO_ARTICLE_COMMENT_ID;
    /**
     * Record passed in through the intent. Its id names the post for every comment request, so the
     * extra must be present or initData throws.
     */
    private DfansListBean.DataBean.RecordsBean mBean;
    /**
     * Set in initView. initData reads it right after super.onCreate, so the binding must already
     * exist by then.
     */
    private FragmentCommentDialogBinding mBinding;

    /**
     * The extra key must match the one read in initData. startActivityForResult lets the caller
     * receive the RESULT_OK that finish sets. The 0 exit animation leaves the caller's screen
     * still while the dialog slides in.
     */
    public static void show(Activity activity, DfansListBean.DataBean.RecordsBean bean, int requestCode) {
        Intent intent = new Intent(activity, CommentDialogActivity2.class);
        intent.putExtra("VIEW_KEYS_1", bean);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.translate_dialog_in, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initData();
    }

    private void initData() {
        // If the extra is missing this yields null, and the Glide call below fails on
        // getProfilePicture.
        mBean = (DfansListBean.DataBean.RecordsBean) getIntent().getSerializableExtra("VIEW_KEYS_1");
        Glide.with(this).load(ImgUrlUtil.getUrl(mBean.getProfilePicture()))
                .transform(new CircleCrop()).placeholder(R.mipmap.head_icon_place_holder).into(mBinding.ivHeadIcon);
        // Comment pages are 1-based, so this fetches the first page.
        mPresenter.getComments(mBean.getId(), 1);
    }

    private void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // 获取屏幕的分辨率
        WindowManager m = getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        params.width = WindowManager
                .LayoutParams.MATCH_PARENT;
        // A fixed height of 400dp, converted to pixels, combined with full width and bottom
        // gravity, gives a bottom sheet of constant size whatever the content.
        params.height = DisplayUtils.dp2px(mContext, 400);
        Log.e("height", "" + params.height);
        // Asks for the keyboard to be visible when the window gains focus.
        params.softInputMode = WindowManager
                .LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // Assignment replaces every existing window flag with FLAG_DIM_BEHIND alone, so the screen
        // behind is dimmed by dimAmount.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //使透明度为半透明
        params.dimAmount = 0.5f;
        window.setAttributes(params);

    }

    @Override
    public int getLayoutId() {
        // requestWindowFeature only takes effect before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.fragment_comment_dialog;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding = FragmentCommentDialogBinding.bind(getRootView());
        mBinding.commentView.setCommentClickListener(this);
        // Together with the next line, the field wraps and grows over many lines instead of
        // scrolling sideways.
        mBinding.etComment.setMaxLines(Integer.MAX_VALUE);
        mBinding.etComment.setHorizontallyScrolling(false);
        SoftInputUtil softInputUtil = new SoftInputUtil();
        // Keyboard show and hide events for the field are delivered to onChanged.
        softInputUtil.attachSoftInput(mBinding.etComment, this);
        mBinding.commentView.setTapComment(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the comment box always starts a top-level comment, dropping any pending
                // reply target.
                articleCommentPid = DfansContract.NO_ARTICLE_COMMENT_ID;
                showSoftInput();
            }
        });
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvSend.setOnClickListener(v -> sendComment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Set on every close, including the back arrow, so the caller always gets RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
        overridePendingTransition(0, R.anim.translate_dialog_out);
    }

    @Override
    public void onCommentDone() {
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

    /**
     * Reached through the editor-action listener that CommentDialogActivity2_ViewBinding installs.
     * Returning true consumes every action, not only SEND.
     */
    @OnEditorAction(R.id.et_comment)
    boolean onEdit(EditText editText, int actionId, KeyEvent keyEvent) {
        Log.e("onEdit", actionId + "-");
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendComment();
        }
        return true;
    }

    private void sendComment() {
        // An empty field shows a toast and sends nothing. Text made only of spaces still has
        // length above 0, so it is sent.
        if (mBinding.etComment.getText().toString().length() > 0) {
            mPresenter.comment(mBinding.etComment.getText().toString(),
                    mBean.getId(), articleCommentPid);
        } else {
            ToastUtil.showLong(mContext, getString(R.string.toast_please_input_comment));
        }
        // These resets run whether or not a comment was sent, so a reply target never survives a
        // send attempt.
        mBinding.etComment.clearFocus();
        mBinding.etComment.setHint(getString(R.string.hint_input_comment));
        articleCommentPid = DfansContract.NO_ARTICLE_COMMENT_ID;
    }

    @Override
    public void setComments(CommentBean.DataBean commentBeans) {
        mBinding.commentView.setComments(commentBeans);
    }

    @Override
    public void hideLoad() {
        mBinding.commentView.hideLoadMore();
    }

    /**
     * text[0] is read only when articleCommentPid names a parent. A caller that sets a parent id
     * must pass the nickname, as onClickComment does. For example, tapping a comment by Ann makes
     * the hint hint_reply + "Ann".
     */
    private void showSoftInput(String... text) {
        mBinding.rlEdit.setVisibility(View.VISIBLE);
        if (TextUtils.equals(articleCommentPid, DfansContract.NO_ARTICLE_COMMENT_ID)) {
            mBinding.etComment.setHint(getString(R.string.hint_input_comment));
        } else {
            mBinding.etComment.setHint(getString(R.string.hint_reply) + text[0]);
        }
        mBinding.etComment.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
                mBinding.etComment, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onClickComment(int position) {
        // position indexes the list currently held by commentView, so it must come from that view.
        CommentBean.DataBean.RecordsBean clickComment =
                mBinding.commentView.getComments().get(position);
        // Later sends become replies to this comment until sendComment or a box tap resets the id.
        articleCommentPid = clickComment.getCommentId();
        showSoftInput(clickComment.getNickName());
    }

    @Override
    public void onClickSecondaryComment(int position, int positionSecondary) {

    }

    @Override
    public void onLoadMoreComment(int current) {
        // current is the page number commentView asks for.
        mPresenter.getComments(mBean.getId(), current);
    }

    @Override
    public void onChanged(boolean show, int height, int total) {
        Log.e("onCHanged", "" + show);
        // When the keyboard hides, the input row disappears and any unsent text is discarded.
        if (!show) {
            mBinding.rlEdit.setVisibility(View.GONE);
            mBinding.etComment.setText("");
        }
    }

    @Override
    public void onUserRelativeChanged(String commentId, int type) {

    }
}
