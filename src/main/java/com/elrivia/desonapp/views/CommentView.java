/*
 * Shows a paged list of comments, each row carrying its replies in a nested list, above a title
 * with the total count or an empty-state view. The host registers an OnCommentListener and gets
 * onLoadMoreComment with the next page number when the adapter or loadMoreComment asks for more.
 * It then fetches that page and hands the result back through setComments. The fields page, total
 * and comments carry the paging state between these calls: setComments records the current page
 * and total, and comments.size() compared with total decides whether another page is requested.
 * Row taps report the row's layout position through onClickComment.
 */
package com.elrivia.desonapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseLoadMoreHeaderAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.CommentBean;
import com.elrivia.desonapp.utils.DateUtils;
import com.elrivia.desonapp.utils.ImgUrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class CommentView extends RelativeLayout implements View.OnClickListener, BaseLoadMoreHeaderAdapter.OnLoadMoreListener {

    @BindView(R.id.tv_comment_tip)
    TextView tvTip;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_layout)
    View vNoData;

    private CommentAdapter mAdapter;


    /**
     * Handed to the adapter as its data list in initView; setComments clears it when page 1
     * arrives.
     */
    private List<CommentBean.DataBean.RecordsBean> comments;

    /**
     * Last page number passed in through setComments; both load-more paths request page + 1.
     */
    private int page = 1;
    /**
     * Total comment count from the last setComments call, 0 until then; it drives the title text
     * and the load-more check.
     */
    private int total = 0;
    public static final int SIZE = 10;

    public OnCommentListener commentListener;



    public CommentView(Context context) {
        super(context);
        initView(context);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Shared by all four constructors. The layout is inflated into this view before
     * ButterKnife.bind, because binding looks the ids up among the inflated children. The closing
     * setCommentsTotal(0) shows the empty state until data arrives.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_comment_view, this, true);
        ButterKnife.bind(this);

        comments = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        mAdapter = new CommentAdapter(context, recyclerView, comments, R.layout.item_comment);
        mAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(manager);

        setCommentsTotal(total);


    }

    @Override
    public void onLoadMore() {
        // Called by the adapter when it wants another page, e.g. after page 2 was set it asks the
        // host for page 3.
        commentListener.onLoadMoreComment(page + 1);
    }

    /**
     * Requests more only while fewer comments are held than total: with 20 of 25 it shows the
     * loading row and asks for page 3 after page 2; with 25 of 25 nothing happens.
     */
    public void loadMoreComment() {

        if (mAdapter != null)
            if (comments.size() < total) {
                mAdapter.showLoadMore();
                commentListener.onLoadMoreComment(page + 1);
            }
    }

    public void hideLoadMore() {
        if (mAdapter != null)
            mAdapter.hideLoadingMore();
    }

    public boolean isLoading() {
        return mAdapter.isLoading();
    }

    public void setCommentClickListener(OnCommentListener commentListener) {
        this.commentListener = commentListener;
    }


    @Override
    public void onClick(View view) {
        // The tag is the layout position stored in convert, unboxed to int here.
        int tag = (int) view.getTag();
        if (commentListener != null)
            commentListener.onClickComment(tag);
    }


    /**
     * Binds each top-level comment row from item_comment, including its nested reply list.
     */
    class CommentAdapter extends BaseLoadMoreHeaderAdapter<CommentBean.DataBean.RecordsBean> {

        public CommentAdapter(Context context, RecyclerView recyclerView, List<CommentBean.DataBean.RecordsBean> data, int itemLayoutId) {
            super(context, recyclerView, data, itemLayoutId);
        }

        @Override
        public void convert(Context context, RecyclerView.ViewHolder holder, CommentBean.DataBean.RecordsBean item) {
            if (holder instanceof BaseViewHolder) {
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recyclerview);
                TextView tvContent=(TextView) viewHolder.getView(R.id.tv_comment);
                TextView tvDate=(TextView) viewHolder.getView(R.id.tv_date);
                TextView tvName=(TextView) viewHolder.getView(R.id.tv_name);
                ImageView ivHeadIcon=(ImageView) viewHolder.getView(R.id.iv_head_icon);
                // A fresh layout manager and InnerCommentAdapter are made on every bind, so a
                // recycled row shows the replies of the item it is now bound to.
                LinearLayoutManager manager = new LinearLayoutManager(CommentView.this.getContext());
                manager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(new InnerCommentAdapter(item.getSecondaryCommentList()));
                tvContent.setText(item.getContent()!=null?item.getContent():"");
                // A null createTime shows empty text; otherwise it is parsed as a long before
                // formatting, and a non-numeric string makes Long.valueOf throw
                // NumberFormatException.
                tvDate.setText(item.getCreateTime()!=null?DateUtils.formatTime("yyyy-MM-dd", Long.valueOf(item.getCreateTime())):"");
                tvName.setText(item.getNickName()!=null?item.getNickName():"");
                Glide.with(CommentView.this.getContext()).load(ImgUrlUtil.getUrl(item.getPic())).placeholder(R.mipmap.head_icon_place_holder).transform(new CircleCrop()).into(ivHeadIcon);


                // The position is stored at bind time so that onClick can report it.
                holder.itemView.setTag(holder.getLayoutPosition());
                holder.itemView.setOnClickListener(CommentView.this);

            }
        }
    }

    /**
     * 评论list
     */
    public List<CommentBean.DataBean.RecordsBean> getComments() {
        return comments;
    }

    /**
     * Applies one fetched page. An empty records list only hides the loading row and leaves page,
     * total and the list unchanged. Otherwise page 1 clears the held comments before addAll while
     * later pages keep them, and the title and adapter total are updated before a full redraw.
     */
    public void setComments(CommentBean.DataBean t) {
        Log.e("setComments", t.toString());
        if (t.getRecords().size() == 0) {
            mAdapter.hideLoadingMore();
            return;
        }
        this.page = t.getCurrent();
        if (t.getCurrent() == 1) comments.clear();
        setCommentsTotal(t.getTotal());
        mAdapter.setTotal(total);
        mAdapter.addAll(t.getRecords());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Total 0 shows the no_comment text and the no-data view; any other value, e.g. 25, fills
     * format_comment_title with the count and hides the no-data view.
     */
    private void setCommentsTotal(int total) {
        this.total = total;
        if (total == 0) {
            tvTip.setText(getContext().getString(R.string.no_comment));
            vNoData.setVisibility(VISIBLE);
        } else {
            tvTip.setText(String.format(getContext().getString(R.string.format_comment_title), total));
            vNoData.setVisibility(GONE);
        }
    }

    /**
     * Implemented by the host: onLoadMoreComment receives the page number to fetch, and
     * onClickComment receives the tapped row's layout position.
     */
    public interface OnCommentListener {
        void onClickSecondaryComment(int position, int secondaryPosition);

        void onLoadMoreComment(int page);
        void onClickComment(int position);
    }

    class InnerCommentAdapter extends RecyclerView.Adapter<InnerCommentVH> {

        /**
         * Replies of one comment, held as given; getItemCount calls size on it, so it must not be
         * null.
         */
        List<CommentBean.DataBean.RecordsBean.SecondaryCommentListBean> list;

        public InnerCommentAdapter(List<CommentBean.DataBean.RecordsBean.SecondaryCommentListBean> secondaryCommentList) {
            this.list=secondaryCommentList;
        }

        @NonNull
        @Override
        public InnerCommentVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InnerCommentVH(LayoutInflater.from(CommentView.this.getContext()).inflate(R.layout.item_comment_in_comment,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull InnerCommentVH holder, int position) {
            // A null content, date or nickname shows as empty text; a present createTime must be
            // numeric for Long.parseLong.
            CommentBean.DataBean.RecordsBean.SecondaryCommentListBean item=list.get(position);
            Glide.with(CommentView.this.getContext()).load(ImgUrlUtil.getUrl(item.getPic())).placeholder(R.mipmap.head_icon_place_holder).transform(new CircleCrop()).into(holder.ivHeadIcon);
            holder.tvComment.setText(item.getContent()!=null?item.getContent():"");
            holder.tvDate.setText(item.getCreateTime()!=null?DateUtils.formatTime("yyyy-MM-dd", Long.parseLong(item.getCreateTime())):"");
            holder.tvName.setText(item.getNickName()!=null?item.getNickName():"");

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    static class InnerCommentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head_icon)
        ImageView ivHeadIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        /**
         * Fills the four annotated fields from itemView through the matching binding class.
         */
        public InnerCommentVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
