/*
 * Lets the user add a title and text to media picked earlier, then returns everything to the
 * caller as the activity result. initView reads the intent extras into paths, isVideo and mode,
 * and shows the media in a three-column grid whose cells can delete images. In course mode the
 * course-type button asks the presenter for types, and onGetTechTitles lists them in a dialog; the
 * row the user picks sets classId. publish checks the title, packs paths, title, content, isVideo,
 * mode and classId into a RESULT_OK intent and finishes.
 */
package com.elrivia.desonapp.ui.main.dynamics;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.TechTitleBean;
import com.elrivia.desonapp.databinding.ActivityCourseTypeSelectorBinding;
import com.elrivia.desonapp.databinding.ItemCourseTypeSelectorBinding;
import com.elrivia.desonapp.databinding.ItemDynamicsPickImageBinding;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.ui.main.dfans.DfansContract;
import com.elrivia.desonapp.ui.main.dfans.DfansModel;
import com.elrivia.desonapp.ui.main.dfans.DfansPresenter;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布页：相册选好的图片（VIEW_KEYS_10）或视频（VIEW_KEYS_11，封面 VIEW_KEYS_12），填写标题和内容，
 * 课程模式（VIEW_KEYS_20 = 1）下选课程类型；发布时把文件（视频在前、封面在后）、标题、内容、是否视频、
 * flagCourse 与 classId 返回给首页，由 DfansFragment.publish 上传
 */
public class PublishActivity extends BaseActivity<DfansPresenter, DfansModel> implements DfansContract.View {

    @BindView(R.id.rv_resources)
    RecyclerView rvResources;
    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_course_type)
    DrawableCenterTextView tvCourseType;

    /**
     * Media file paths. For a video there are exactly two entries, the video at 0 and the cover at
     * 1; otherwise these are the picked images in order, minus any deleted in the grid.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    private boolean isVideo;
    /**
     * Only the value 1 is checked. It shows the course-type picker and switches the top bar title;
     * any other value is normal publishing.
     */
    private int mode;
    /**
     * Id of the chosen course type. It stays null until a type is picked, and publish sends it
     * either way, including outside course mode.
     */
    private String classId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        isVideo = getIntent().getBooleanExtra("VIEW_KEYS_17", false);
        mode = getIntent().getIntExtra("VIEW_KEYS_20", 0);
        if (isVideo) {
            // Video path first and cover second, because the grid loads the cover from index 1.
            paths.add(getIntent().getStringExtra("VIEW_KEYS_11"));
            paths.add(getIntent().getStringExtra("VIEW_KEYS_12"));
        } else {
            // getStringArrayListExtra returns null when the extra is absent, and addAll(null)
            // throws, so a launch for images must carry VIEW_KEYS_10.
            paths.addAll(getIntent().getStringArrayListExtra("VIEW_KEYS_10"));
        }
        topBar.setTitle(getString(mode == 1 ? R.string.btn_submit_repair_course : R.string.btn_publish));
        topBar.setBackListener(this::finish);
        rvResources.setLayoutManager(new GridLayoutManager(this, 3));
        rvResources.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemDynamicsPickImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemDynamicsPickImageBinding b = ItemDynamicsPickImageBinding.bind(holder.itemView);
                // 视频只显示封面（第二个路径）
                Glide.with(holder.itemView).load(new File(paths.get(isVideo ? 1 : position))).into(b.ivPic);
                b.llContainer.setVisibility(View.GONE);
                // Delete is hidden for a video and when one image remains, so deleting from the
                // grid can never empty the image list. For example, with 2 images, one delete
                // leaves 1 and the button then disappears.
                b.ivDelete.setVisibility(isVideo || paths.size() == 1 ? View.GONE : View.VISIBLE);
                b.ivDelete.setOnClickListener(v -> {
                    // Uses the holder's current position, because earlier deletions shift the
                    // items. notifyDataSetChanged then rebinds every cell, which recomputes delete
                    // visibility for the new count.
                    paths.remove(holder.getBindingAdapterPosition());
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                // A video always shows a single cell, its cover.
                return isVideo ? 1 : paths.size();
            }
        });
        tvCourseType.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // The presenter's reply arrives in onGetTechTitles. The button is only visible in course
        // mode.
        tvCourseType.setOnClickListener(v -> mPresenter.getCourseType());
        findViewById(R.id.tv_publish).setOnClickListener(v -> publish());
    }

    private void publish() {
        // The title is trimmed and required; the content is sent exactly as typed, even when
        // empty.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(this, getString(R.string.toast_input_title));
            return;
        }
        Intent data = new Intent();
        // Sends the list as it stands after any deletions in the grid.
        data.putStringArrayListExtra("VIEW_KEYS_10", paths);
        data.putExtra("VIEW_KEYS_18", title);
        data.putExtra("VIEW_KEYS_19", etContent.getText().toString());
        data.putExtra("VIEW_KEYS_17", isVideo);
        data.putExtra("VIEW_KEYS_20", mode);
        data.putExtra("VIEW_KEYS_28", classId);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 课程类型选择：点一项即选中并关闭
     */
    @Override
    public void onGetTechTitles(List<TechTitleBean.DataBean.RecordsBean> beans) {
        // A new dialog is built on each reply, so its check marks reflect classId at that moment.
        Dialog dialog = new Dialog(this);
        ActivityCourseTypeSelectorBinding binding = ActivityCourseTypeSelectorBinding.inflate(getLayoutInflater());
        binding.tvTitle.setText(R.string.btn_course_type);
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemCourseTypeSelectorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemCourseTypeSelectorBinding b = ItemCourseTypeSelectorBinding.bind(holder.itemView);
                TechTitleBean.DataBean.RecordsBean bean = beans.get(position);
                b.tvTitle.setText(bean.getName());
                // TextUtils.equals accepts a null classId, so before any pick no row is checked
                // and nothing throws.
                b.ivChecked.setVisibility(TextUtils.equals(bean.getId(), classId) ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    // Stores the id for publish and shows the name on the button, then closes the
                    // dialog.
                    classId = bean.getId();
                    tvCourseType.setText(bean.getName());
                    dialog.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return beans.size();
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }
}
