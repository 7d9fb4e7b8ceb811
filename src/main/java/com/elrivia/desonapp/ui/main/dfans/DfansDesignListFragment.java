/*
 * Paged feed whose rows are either image-carousel cards or video cards, filled by DfansPresenter
 * through the DfansContract.View callbacks. initView reads the list type and asks for page 1.
 * setData replaces rows on page 1 and appends them on later pages; setNoData toggles the empty
 * view; stopRefresh ends both gestures. Pull-to-refresh, block success and reload restart at page
 * 1, while load-more asks for the page after the last one received. Row actions pass the row's
 * adapter position to the presenter. Opening a row launches a detail screen whose result edits or
 * removes that row.
 */
package com.elrivia.desonapp.ui.main.dfans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseFragment;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.databinding.DfansConfigBinding;
import com.elrivia.desonapp.databinding.FragmentDfansDesignListBinding;
import com.elrivia.desonapp.databinding.ItemDfansDesignTextBinding;
import com.elrivia.desonapp.databinding.ItemDfansDesignVideoBinding;
import com.elrivia.desonapp.databinding.LayoutCommentBarBinding;
import com.elrivia.desonapp.databinding.LayoutDfansTextBinding;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.ui.main.dfans.detail.DetailsTextActivity;
import com.elrivia.desonapp.ui.main.dfans.detail.DetailsVideoActivity;
import com.elrivia.desonapp.ui.main.personal_center.setting.FeedbackActivity;
import com.elrivia.desonapp.utils.DateUtils;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.PopupWindowUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 社区列表（参数 dfans_list_key：0 推荐，1 关注）：图文卡片带轮播图、视频卡片带封面，
 * 卡片上点赞、收藏、评论（CommentDialogActivity2）、分享，右上角屏蔽/举报作者，点开进入详情
 */
public class DfansDesignListFragment extends BaseFragment<DfansPresenter, DfansModel>
        implements DfansContract.View, OnRefreshListener, OnLoadMoreListener {

    /** The comment sheet is started for the main page with this code; its RESULT_OK reloads the shown list. */
    public static final int REQUEST_COMMENT = 3;

    private FragmentDfansDesignListBinding binding;
    /**
     * Backs the adapter directly, so a list index is an adapter position. The detail result and
     * the like and collection callbacks address rows by that index.
     */
    private final List<DfansListBean.DataBean.RecordsBean> list = new ArrayList<>();
    private final DesignAdapter adapter = new DesignAdapter();
    private ActivityResultLauncher<Intent> mLauncher;
    private int mType;
    /**
     * The page last requested; setNoData treats page 1 as a full reload.
     */
    private int page = 1;
    /**
     * The page last received. Load-more builds on it rather than on page, so a failed request is
     * retried: after page 2 arrives, a failed load-more of 3 leaves this at 2, and the next
     * attempt asks for 3 again, not 4.
     */
    private int loadedPage = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dfans_design_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 详情页返回：VIEW_KEYS_38 已删除则移除该行，否则用返回的 VIEW_KEYS_1 替换 VIEW_KEYS_34 行
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent intent = result.getData();
            if (result.getResultCode() != Activity.RESULT_OK || intent == null) {
                return;
            }
            int position = intent.getIntExtra("VIEW_KEYS_34", 0);
            if (intent.getBooleanExtra("VIEW_KEYS_38", false)) {
                list.remove(position);
                adapter.notifyItemRemoved(position);
                // Rows after the removed one are rebound. With 5 rows and position 2 removed, 4
                // remain and positions 2 and 3 are refreshed.
                adapter.notifyItemRangeChanged(position, list.size() - position);
                setNoData(list.isEmpty());
            } else {
                // The detail screen's copy, with its updated counts and flags, replaces the row.
                list.set(position, (DfansListBean.DataBean.RecordsBean) intent.getSerializableExtra("VIEW_KEYS_1"));
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void initView() {
        binding = FragmentDfansDesignListBinding.bind(rootView);
        // requireArguments throws when no Bundle was set, and a missing key reads as type 0.
        mType = requireArguments().getInt("dfans_list_key");
        binding.rvDfans.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvDfans.setAdapter(adapter);
        binding.smartLayout.setOnRefreshListener(this);
        binding.smartLayout.setOnLoadMoreListener(this);
        mPresenter.getData(mType, page);
    }

    private void open(int position) {
        DfansListBean.DataBean.RecordsBean bean = list.get(position);
        // Type 1 opens the text detail and any other type the video detail, the same split
        // onCreateViewHolder uses.
        Intent intent = new Intent(mContext, bean.getType() == 1 ? DetailsTextActivity.class : DetailsVideoActivity.class);
        intent.putExtra("VIEW_KEYS_1", bean);
        intent.putExtra("VIEW_KEYS_34", position);
        mLauncher.launch(intent);
    }

    @Override
    public void setData(DfansListBean.DataBean data) {
        // A response can arrive after the fragment is detached; skipping it avoids touching a
        // stale binding.
        if (!isAdded()) {
            return;
        }
        page = data.getCurrent();
        loadedPage = page;
        // The server's current and pages decide load-more: current 3 of 3 disables it, 2 of 3
        // keeps it on. Integer.equals compares values, not boxes.
        binding.smartLayout.setNoMoreData(data.getCurrent().equals(data.getPages()));
        if (page == 1) {
            list.clear();
        }
        list.addAll(data.getRecords());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setNoData(boolean isNoData) {
        // Only an empty page 1 clears existing rows. For an empty later page, such as page 3,
        // loaded rows stay and the empty view stays hidden.
        if (isNoData && page == 1 && !list.isEmpty()) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        binding.vNoData.getRoot().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stopRefresh() {
        // One callback serves both gestures, so both animations are ended.
        binding.smartLayout.finishRefresh();
        binding.smartLayout.finishLoadMore();
    }

    /**
     * 列表内点赞 / 收藏成功：翻转状态并按新状态 ±1
     */
    @Override
    public void onUserRelativeChanged(int type, int position) {
        // Flips the flag first, then moves the count by the new flag: flagLike 0 with 7 likes
        // becomes 1 with 8, and the next success returns it to 0 with 7. Any type other than LIKE
        // is treated as collection.
        DfansListBean.DataBean.RecordsBean bean = list.get(position);
        if (type == DfansContract.LIKE) {
            bean.setFlagLike(bean.getFlagLike() == 1 ? 0 : 1);
            bean.setLikes(bean.getLikes() + (bean.getFlagLike() == 1 ? 1 : -1));
        } else {
            bean.setFlagCollection(bean.getFlagCollection() == 1 ? 0 : 1);
            bean.setNumberOfCollections(bean.getNumberOfCollections() + (bean.getFlagCollection() == 1 ? 1 : -1));
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onBlockSuccess() {
        // Reloads from page 1 so the list is fetched again after the author is blocked.
        onRefresh(binding.smartLayout);
    }

    /** Reloads the first page, as a pull does (after a comment was posted from the list). */
    public void reload() {
        onRefresh(binding.smartLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Setting page to 1 makes setData clear the old rows before adding the new ones.
        page = 1;
        mPresenter.getData(mType, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page = loadedPage + 1;
        mPresenter.getData(mType, page);
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(requireActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * One holder type serves both row kinds. onCreateViewHolder sets exactly one of text or video,
     * and onBindViewHolder branches on text being non-null.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        ItemDfansDesignTextBinding text;
        ItemDfansDesignVideoBinding video;
        LayoutDfansTextBinding layoutText;
        LayoutCommentBarBinding bar;
        ImageView config;

        Holder(View root, LayoutDfansTextBinding layoutText, LayoutCommentBarBinding bar) {
            super(root);
            this.layoutText = layoutText;
            this.bar = bar;
            ViewGroup top = (ViewGroup) layoutText.getRoot();
            // The button is inflated into the header root, so its layout params come from that
            // root. The cast therefore requires the header root to be a ConstraintLayout, and the
            // two constraints pin the button to its top-end corner.
            config = DfansConfigBinding.inflate(LayoutInflater.from(root.getContext()), top).ivConfig;
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) config.getLayoutParams();
            lp.topToTop = lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            config.setImageResource(R.mipmap.icon_more);
        }
    }

    private class DesignAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public int getItemViewType(int position) {
            // The bean's type is the view type: 1 inflates the text card, any other value the
            // video card.
            return list.get(position).getType();
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 1) {
                ItemDfansDesignTextBinding b = ItemDfansDesignTextBinding.inflate(inflater, parent, false);
                Holder h = new Holder(b.getRoot(), b.layoutText, b.commentBar);
                h.text = b;
                return h;
            }
            ItemDfansDesignVideoBinding b = ItemDfansDesignVideoBinding.inflate(inflater, parent, false);
            Holder h = new Holder(b.getRoot(), b.layoutText, b.commentBar);
            h.video = b;
            return h;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder h, int position) {
            DfansListBean.DataBean.RecordsBean bean = list.get(position);
            Glide.with(h.itemView).load(ImgUrlUtil.getUrl(bean.getProfilePicture()))
                    .placeholder(R.mipmap.head_icon_place_holder).into(h.layoutText.ivHeadIcon);
            h.layoutText.tvUserName.setText(bean.getUserNickname());
            h.layoutText.tvDate.setText(DateUtils.formatTime("yyyy/MM/dd", bean.getCreateTime()));
            h.layoutText.tvTitle.setText(bean.getTitle());
            h.layoutText.tvContent.setText(bean.getContent());
            // Click handlers read the position at click time through getBindingAdapterPosition, so
            // they stay correct after rows move. The captured bean is the one bound here.
            h.layoutText.tvMore.setOnClickListener(v -> open(h.getBindingAdapterPosition()));
            h.bar.ivLike.setImageResource(bean.getFlagLike() == 1 ? R.mipmap.moment_like_c : R.mipmap.moment_like_u);
            h.bar.tvLikeNum.setText(String.valueOf(bean.getLikes()));
            h.bar.ivCollection.setImageResource(bean.getFlagCollection() == 1 ? R.mipmap.moment_collection_c : R.mipmap.moment_collection_u);
            h.bar.tvCollectionNum.setText(String.valueOf(bean.getNumberOfCollections()));
            h.bar.tvCommentNum.setText(String.valueOf(bean.getNumberOfComments()));
            // The position sent with the request comes back in onUserRelativeChanged, which
            // updates that row.
            h.bar.ivLike.setOnClickListener(v -> mPresenter.request(bean.getId(), DfansContract.LIKE, h.getBindingAdapterPosition()));
            h.bar.ivCollection.setOnClickListener(v -> mPresenter.request(bean.getId(), DfansContract.COLLECTION, h.getBindingAdapterPosition()));
            // Started through the activity, so the result reaches MainPageActivity rather than
            // this fragment's launcher.
            h.bar.ivComment.setOnClickListener(v -> CommentDialogActivity2.show(requireActivity(), bean, REQUEST_COMMENT));
            h.bar.ivShare.setOnClickListener(v -> PopupWindowUtil.showSharePopupWindow(requireActivity(), rootView));
            h.config.setOnClickListener(v -> PopupWindowUtil.showBlockPop(mContext, v, new PopupWindowUtil.OnMomentListener() {
                @Override
                public void block() {
                    mPresenter.block(bean.getUserId());
                }

                @Override
                public void report() {
                    startActivity(FeedbackActivity.class);
                }
            }));
            if (h.text != null) {
                // The URL field is a comma-separated list with one carousel page per entry:
                // "a.jpg,b.jpg" gives two pages. A new adapter is built on every bind, and tapping
                // a page opens the detail.
                DfansDesignVpAdapter vpAdapter = new DfansDesignVpAdapter(Arrays.asList(bean.getUrl().split(",")), mContext);
                vpAdapter.setListener(i -> open(h.getBindingAdapterPosition()));
                h.text.banner.setAdapter(vpAdapter);
            } else {
                // Video rows show only the cover image here; tapping the mask opens the detail.
                Glide.with(h.itemView).load(ImgUrlUtil.getUrl(bean.getCoverImg())).into(h.video.prepareView.mThumb);
                h.video.vMask.setOnClickListener(v -> open(h.getBindingAdapterPosition()));
            }
        }
    }
}
