/*
 * Shows one post in detail, with an image pager, title, date, text, author, counters for likes,
 * collections and comments, and a paged comment list below. The bottom bar becomes a comment
 * editor while the soft keyboard is open. initView reads the post from the launching intent, wires
 * the listeners and calls setData. setData renders the post and requests comment page 1. Presenter
 * callbacks change the shared mBean and render again, and mBean goes back to the caller on exit.
 * The comment counter opens the same screen in comment mode with request code 1, and
 * onActivityResult takes back either the child's updated post or its deletion.
 */
package com.elrivia.desonapp.ui.main.dfans.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.lxj.xpopup.XPopup;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.CommentBean;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.ui.main.dfans.DfansContract;
import com.elrivia.desonapp.ui.main.dfans.DfansModel;
import com.elrivia.desonapp.ui.main.dfans.DfansPresenter;
import com.elrivia.desonapp.utils.DateUtils;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.KeyboardPatch;
import com.elrivia.desonapp.utils.PopupWindowUtil;
import com.elrivia.desonapp.utils.SoftInputUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.utils.xpop.SmartGlideImageLoader;
import com.elrivia.desonapp.views.CommentView;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class DetailsTextActivity extends BaseActivity<DfansPresenter,DfansModel> implements DfansContract.View
        , ViewPager.OnPageChangeListener, MomentListener, SoftInputUtil.ISoftInputChanged, CommentView.OnCommentListener {


    @BindView(R.id.top_bar)
    TopNavigationBar bar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.dtv_follow)
    DrawableCenterTextView tvFollow;
    @BindView(R.id.tv_input_comment)
    TextView tvInput;
    /**
     * Image URLs split from the post's comma-separated url field, one String per pager page.
     * instantiateItem casts each entry back to String.
     */
    private List<Object> urls;
    /**
     * The post being shown. It is changed in place by onUserRelativeChanged and setComments,
     * replaced in onActivityResult, and returned as VIEW_KEYS_1 by onFinish.
     */
    private DfansListBean.DataBean.RecordsBean mBean;
    /**
     * Line count of the collapsed content text; onShowAll switches between this and unlimited.
     */
    private static final int CONTENT_MAX_LINES=2;
    @BindView(R.id.et_comment)
    EditText editText;
    @BindView(R.id.comment)
    CommentView commentView;
    @BindView(R.id.nest)
    NestedScrollView scrollView;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.comment_bar)
    RelativeLayout commentBar;
    private KeyboardPatch keyboardPatch;

    /**
     * Read from VIEW_KEYS_37 in initView before setData. When true, the content block is hidden
     * and the comment counter click does nothing.
     */
    private boolean isComment;//从评论进来
    /**
     * "-100" means no reply target, so the text goes out as a top-level comment. Any other value
     * is the id of the comment being replied to.
     */
    private String articleCommentPid="-100";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Renders mBean into every view. It runs on start, after each follow, like or collection
     * toggle, and after a child screen returns, so it must be safe to repeat. Each call also
     * reloads comment page 1. For example, a url of "a.jpg,b.jpg" gives two pages and the index
     * "1/2".
     */
    private void setData()
    {
       if(! isComment)
       {
           if(mBean.getUrl()!=null&&mBean.getUrl().length()>0) {
               // Clearing first stops repeated setData calls from appending the same images again.
               if(urls.size()>0)
               urls.clear();
               String[] urlArray=mBean.getUrl().split(",");
               for (String url : urlArray) urls.add(ImgUrlUtil.getUrl(url));
               // Jumps back to the first page and rewrites the index text before the adapter is
               // told the data changed.
               viewPager.setCurrentItem(0);
               setVPIndex(0);
               vpAdapter.notifyDataSetChanged();
           } else
           {
               // A post with a null or empty url gets no pager at all.
               viewPager.setVisibility(View.GONE);
           }
       } else
       {
           findViewById(R.id.ll_content).setVisibility(View.GONE);
           findViewById(R.id.v_c_line).setBackgroundColor(getResources().getColor(R.color.black_main));
       }
        tvTitle.setText(mBean.getTitle()!=null?mBean.getTitle():"");
        tvDate.setText(getString(R.string.publish_at)+ DateUtils.formatTime("yyyy/MM/dd",mBean.getCreateTime()));
        tvContent.setText(mBean.getContent()!=null?mBean.getContent():"");
        tvName.setText(mBean.getUserNickname()!=null?mBean.getUserNickname():"");
        tvLikeNum.setText(String.valueOf(mBean.getLikes()));
        tvCollectionNum.setText(String.valueOf(mBean.getNumberOfCollections()));
        tvCommentNum.setText(String.valueOf(mBean.getNumberOfComments()));
        // A value of 1 means the author is already followed; the follow icon is shown only when
        // not following.
        tvFollow.setText(getString(mBean.getWhetherToFollow()==1?R.string.followed:R.string.follow));
        tvFollow.setCompoundDrawables(mBean.getWhetherToFollow()==1?null: ContextCompat.getDrawable(this,R.mipmap.moment_text_follow),null,null,null);
        Drawable dLike= mBean.getFlagLike()==1? ContextCompat.getDrawable(this,R.mipmap.moment_like_c): ContextCompat.getDrawable(this,R.mipmap.moment_like_u);
        Drawable dCollection=ContextCompat.getDrawable(this,mBean.getFlagCollection()==1? R.mipmap.moment_collection_c:R.mipmap.moment_collection_u);
        tvCollectionNum.setCompoundDrawables(dCollection,null,null,null);
        tvLikeNum.setCompoundDrawables(dLike,null,null,null);
        Glide.with(this).load(ImgUrlUtil.getUrl(mBean.getProfilePicture())).placeholder(R.mipmap.head_icon_place_holder).transform(new CircleCrop()).into(ivHeadIcon);
        // Reloading page 1 here keeps the comment list and total current after every render.
        mPresenter.getComments(mBean.getId(),1);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @OnClick(R.id.tv_show_all)
    void onShowAll(TextView tv)
    {
        // The current label decides the direction: "expand" lifts the line limit, anything else
        // collapses back to CONTENT_MAX_LINES.
        if(TextUtils.equals(tv.getText().toString(),getString(R.string.expand)))
        {
            tv.setText(getString(R.string.reduce));
            tvContent.setMaxLines(Integer.MAX_VALUE);
        } else
        {
            tv.setText(getString(R.string.expand));
            tvContent.setMaxLines(CONTENT_MAX_LINES);
        }
    }

    @OnClick({R.id.dtv_follow,R.id.tv_like_num,R.id.tv_collection_num,R.id.tv_comment_num})
    void onClick(View view)
    {
        // Request type codes are 1 for follow (sent with the author's user id), 2 for collection
        // and 3 for like (both sent with the post id). onUserRelativeChanged receives the same
        // codes.
        switch (view.getId())
        {
            case R.id.dtv_follow:
                mPresenter.request(mBean.getUserId(),1);
                break;
            case R.id.tv_like_num:
                mPresenter.request(mBean.getId(),3);
                break;
            case R.id.tv_collection_num:
                mPresenter.request(mBean.getId(),2);
                break;
            case R.id.tv_comment_num:
                // Comment mode is already the comment view, so opening another would only stack
                // copies.
                if(isComment)
                    return;

                // Opens this activity in comment mode with the current bean; the result comes back
                // to onActivityResult under request code 1.
                Intent intent=new Intent(this, DetailsTextActivity.class);
                intent.putExtra("VIEW_KEYS_1",mBean);
                intent.putExtra("VIEW_KEYS_37",true);
                startActivityForResult(intent,1);
                break;
        }
    }

    /**
     * Each page is a CardView with rounded corners wrapping an ImageView. The image is loaded at
     * the container's size. getCount reads urls, which is only assigned in initView, so the
     * adapter must not be attached before that.
     */
    private final PagerAdapter vpAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            ImageView iv = new ImageView(DetailsTextActivity.this);
            ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            CardView cardView=new CardView(mContext);
            cardView.setCardElevation(DisplayUtils.dp2px(mContext,2));
            cardView.setRadius((float) DisplayUtils.dp2px(mContext,20));
            cardView.setLayoutParams(params);
            iv.setLayoutParams(params);
            cardView.addView(iv);
            container.addView(cardView);
            String url = (String) urls.get(position);
            Glide.with(DetailsTextActivity.this)
                    .load(ImgUrlUtil.getUrl(url))
                    .override(container.getWidth(), container.getHeight())
                    .transform(new CenterCrop())
                    .into(iv);

            // A tap opens a full-screen dark image viewer over the whole urls list, starting at
            // this page.
            iv.setOnClickListener(v -> {
                new XPopup.Builder(mContext)
                        .isDarkTheme(true)
                        .hasStatusBar(true)
                        .hasNavigationBar(false)
                        .asImageViewer(iv, position, urls, (popupView, index) -> {
                        }, new SmartGlideImageLoader()).isShowSaveButton(false)
                        .setBgColor(Color.BLACK)
                        .show();
            });
            // The CardView itself is the page key, which is why destroyItem removes it directly
            // and isViewFromObject compares by identity.
            return cardView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    };

    @Override
    public void initView()
    {
        // The launching intent must carry the post under VIEW_KEYS_1; later calls dereference
        // mBean without checks.
        mBean=(DfansListBean.DataBean.RecordsBean)getIntent().getSerializableExtra("VIEW_KEYS_1");
        LoginBean.DataBean loginBean = EasySP.init(this).getLoginBean();
        boolean isMine= loginBean != null && TextUtils.equals(loginBean.getUser().getId(),mBean.getUserId());
        // The Boolean tag is true only when a login is stored and its user id equals the post's
        // author id.
        getRootView().setTag(isMine);//更多按钮

        bar.setRightIconClickListener(v -> PopupWindowUtil.showSharePopupWindow(this,getRootView()));
        StatusBarUtil.initAfterSetContentView(this,getRootView());

        // Enabled here and disabled in onDestroy.
        keyboardPatch=new KeyboardPatch(this,findViewById(R.id.rl_content));
        keyboardPatch.enable();

        SoftInputUtil softInputUtil = new SoftInputUtil();
        // Keyboard show and hide events arrive in onChanged.
        softInputUtil.attachSoftInput(editText, this);

        bar.setBackListener(this::onFinish);
        bar.setRightIcon(R.mipmap.icon_more);
        // urls must exist before the adapter is attached, because getCount dereferences it.
        urls=new ArrayList<>();
        viewPager.setAdapter(vpAdapter);
        viewPager.addOnPageChangeListener(this);
        editText.setMaxLines(Integer.MAX_VALUE);
        editText.setHorizontallyScrolling(false);
        tvContent.setMaxLines(CONTENT_MAX_LINES);
        commentView.setCommentClickListener(this);
        // load more comments once scrolled to the bottom
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // i is the largest possible scroll offset. With a child 2400px tall in a view 1800px
            // tall, the bottom is reached at scrollY 600. The isLoading check stops repeated
            // bottom events from firing duplicate page requests.
            int i = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
            if(scrollY == i)
            {
                if(!commentView.isLoading())
                {
                    commentView.loadMoreComment();
                }
            }
        });
        // Must be read before setData, which branches on it.
        isComment=getIntent().getBooleanExtra("VIEW_KEYS_37",false);
        findViewById(R.id.tv_send).setOnClickListener(v -> sendComment());
        setData();
    }

    /**
     * Hands back the possibly updated post and echoes the caller's VIEW_KEYS_34 value (0 if
     * absent). Both the back button in the bar and the system back press finish through here.
     */
    private void onFinish()
    {
        Intent intent=new Intent();
        intent.putExtra("VIEW_KEYS_1",mBean);
        intent.putExtra("VIEW_KEYS_34",getIntent().getIntExtra("VIEW_KEYS_34",0));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with enable() in initView.
        keyboardPatch.disable();
    }

    @OnEditorAction(R.id.et_comment)
    boolean onEdit(EditText textView, int actionId, KeyEvent event)
    {
        Log.e("onEdit", "" + actionId+"-");
        // Only the send action posts. Returning true consumes every editor action, including the
        // others.
        if(actionId == EditorInfo.IME_ACTION_SEND)
        {
            sendComment();
        }
        return true;
    }

    /**
     * Whitespace-only text counts as non-empty and is sent. Empty text only shows a toast. Either
     * way the hint and reply target are reset, so a reply target applies to one send attempt only.
     */
    private void sendComment()
    {
        if(editText.getText().toString().length()>0)
        {
            mPresenter.comment(editText.getText().toString(),mBean.getId(),articleCommentPid);
        } else ToastUtil.showLong(mContext,getString(R.string.toast_please_input_comment));
        editText.clearFocus();
        editText.setHint(getString(R.string.hint_moment_comment));
        articleCommentPid="-100";
    }

    @OnClick(R.id.tv_input_comment)
    void showInput()
    {
        // Opening the editor from the bar always starts a top-level comment, dropping any earlier
        // reply target.
        articleCommentPid="-100";
        showSoftInput();
    }

    /**
     * s[0] is read only when articleCommentPid holds a reply id, so any caller that sets one must
     * pass the replied user's nickname.
     */
    private void showSoftInput(String... s)
    {
        if(TextUtils.equals(articleCommentPid,"-100"))
        {
            editText.setHint(getString(R.string.hint_moment_comment));
        } else
        {
            editText.setHint(getString(R.string.hint_reply)+s[0]);
        }
        // Swaps the bar for the editor right away rather than waiting for onChanged.
        commentBar.setVisibility(View.GONE);
        rlEdit.setVisibility(View.VISIBLE);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    void setVPIndex(int position) {
        Log.e("setVpIndex", "" + position);
        // The two size spans cover the page number at 12sp and the rest of the text at
        // 8sp. For page 2 of 4 the text is "2/4", so "2" is large and "/4" is small. The string
        // always has at least three characters, since it is never shorter than "1/0".
        SpannableString spannableString = new SpannableString((position + 1) + "/" + urls.size());
        // For page 10 of 12, indexLength is 2, so "10" gets the large span and "/12" the small
        // one.
        int indexLength = String.valueOf(position + 1).length();
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(this, 12)), 0, indexLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(this, 8)), indexLength, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvIndex.setText(spannableString);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the "n/total" indicator in step with swipes.
        setVPIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onChanged(boolean shown, int height, int select)
    {
        // When the keyboard hides, any unsent text is discarded and the plain comment bar returns.
        if(shown)
        {
            rlEdit.setVisibility(View.VISIBLE);
            commentBar.setVisibility(View.GONE);
        } else
        {
            rlEdit.setVisibility(View.GONE);
            editText.setText("");
            commentBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserRelativeChanged(String msg, int type)
    {
        // The local flags are flipped without a refetch. Each count moves after its flag: with
        // likes 5 and flagLike 0, flagLike becomes 1 and likes becomes 6. Toggling back gives 0
        // and 5 again.
        if(type==1)
        {
            mBean.setWhetherToFollow(mBean.getWhetherToFollow()==1?0:1);
        } else if(type==3)
        {
            mBean.setFlagLike(mBean.getFlagLike()==1?0:1);
            mBean.setLikes(mBean.getFlagLike()==1?mBean.getLikes()+1:mBean.getLikes()-1);
        } else if(type==2)
        {
            mBean.setFlagCollection(mBean.getFlagCollection()==1?0:1);
            mBean.setNumberOfCollections(mBean.getFlagCollection()==1?mBean.getNumberOfCollections()+1:mBean.getNumberOfCollections()-1);
        }
        ToastUtil.showShort(mContext,msg);
        // Rendering again also reloads comment page 1.
        setData();
    }

    @Override
    public void setComments(CommentBean.DataBean data) {
        commentView.setComments(data);
        // Stores the server total in mBean so the count travels back to the caller on exit.
        mBean.setNumberOfComments(data.getTotal());
        tvCommentNum.setText(String.valueOf(data.getTotal()));
    }

    @Override
    public void hideLoad() {
        commentView.hideLoadMore();
    }

    @Override
    public void onCommentDone() {
        // After a comment is posted, page 1 is fetched again so the new comment appears.
        mPresenter.getComments(mBean.getId(),1);
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onClickComment(int position) {
        // position indexes CommentView's current list; that comment's id becomes the reply target
        // for the next send.
        CommentBean.DataBean.RecordsBean bean= commentView.getComments().get(position);
        articleCommentPid=bean.getCommentId();
        showSoftInput(bean.getNickName());
    }

    @Override
    public void onClickSecondaryComment(int i, int j) {

    }

    @Override
    public void onLoadMoreComment(int page) {
        // CommentView supplies the page number to fetch.
        mPresenter.getComments(mBean.getId(),page);
    }

    @Override
    public void onDelete() {
        // Deletes this post by id; onDeleted is the view callback that closes the screen.
        mPresenter.delete(mBean.getId());
    }

    @Override
    public void onDeleted()
    {
        Intent intent=new Intent();
        // A deletion result carries only the flag and the echoed VIEW_KEYS_34, with no bean.
        // onActivityResult also calls this method, passing a deletion made in a comment-mode child
        // up one more level.
        intent.putExtra("VIEW_KEYS_38",true);
        intent.putExtra("VIEW_KEYS_34",getIntent().getIntExtra("VIEW_KEYS_34",0));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", "" + resultCode+","+requestCode);
        // Only the comment-mode child started from the comment counter uses request code 1.
        if(requestCode==1&&resultCode==RESULT_OK)
        {
            if(data!=null)
            {
                if(data.getBooleanExtra("VIEW_KEYS_38",false))
                {
                    onDeleted();
                    return;
                }
                // The child's bean replaces ours, carrying any like, collection or comment-count
                // changes made there.
                mBean=(DfansListBean.DataBean.RecordsBean)data.getSerializableExtra("VIEW_KEYS_1");
                setData();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_text;
    }

}
