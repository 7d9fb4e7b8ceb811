/*
 * Hosts a FrameEditorView where the user arranges rectangular frames on a scaled canvas, then
 * returns the result to the caller. edit starts this screen for a result and passes the existing
 * frame list, the canvas size and the real screen size. initFrame sizes the editor, queues each
 * incoming frame, wires the buttons that restack or add items, and ties the x, y, width and height
 * fields to the editor through AttachManager. Confirm copies every editor item into a LayoutInfo
 * list, returns it under "m_data" with RESULT_OK and finishes.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.resource;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.databinding.ActivityFrameEditorBinding;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.views.projection.FrameEditorView;
import com.elrivia.desonapp.views.projection.ImageViewWrapper;

import java.util.ArrayList;
import java.util.List;

public class FrameEditorActivity extends BaseActivity {
    /**
     * Intent extra keys, written by edit and read back in initFrame and attachEditAndEditorView.
     */
    public static final String HEIGHT = "height";
    public static final String LIST = "list";
    public static final String SCREEN_HEIGHT = "screen_height";
    public static final String SCREEN_WIDTH = "screen_width";
    public static final String WIDTH = "width";
    private ActivityFrameEditorBinding mBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_frame_editor;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        this.mBinding = ActivityFrameEditorBinding.bind(getRootView());
        this.mBinding.titleBar.setBackListener(this::finish);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this.mContext, R.color.white));
        initFrame();
    }

    private void initFrame() {
        // A missing extra defaults to 0.
        int width = getIntent().getIntExtra(WIDTH, 0);
        int height = getIntent().getIntExtra(HEIGHT, 0);
        // Frames are only queued here and added on a later pass of the main thread, so setSize
        // below has already run by the time they are placed.
        loadLayoutInfo(getIntent().getParcelableArrayListExtra(LIST));
        this.mBinding.editorView.setSize(width, height);
        this.mBinding.mtvStickyTop.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FrameEditorActivity.this.onStickyTopClick(view);
            }
        });
        this.mBinding.mtvUpper.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FrameEditorActivity.this.onUpperClick(view);
            }
        });
        this.mBinding.mtvLower.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FrameEditorActivity.this.onLowerClick(view);
            }
        });
        this.mBinding.mtvStickyBottom.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FrameEditorActivity.this.onStickyBottomClick(view);
            }
        });
        this.mBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FrameEditorActivity.this.onAddClick(view);
            }
        });
        this.mBinding.titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FrameEditorActivity.this.onConfirmClick(view);
            }
        });
        attachEditAndEditorView();
    }

    private void onStickyTopClick(View v) {
        this.mBinding.editorView.stickyItemTop();
    }

    private void onUpperClick(View v) {
        this.mBinding.editorView.upperItem();
    }

    private void onLowerClick(View v) {
        this.mBinding.editorView.lowerItem();
    }

    private void onStickyBottomClick(View v) {
        this.mBinding.editorView.stickyItemBottom();
    }

    private void onAddClick(View v) {
        this.mBinding.editorView.addDefaultAdjustView();
    }

    private void onConfirmClick(View v) {
        returnData();
    }

    private void attachEditAndEditorView() {
        // The screen size and the canvas size give the ratio AttachManager uses to convert between
        // typed screen values and editor units.
        new AttachManager(getIntent().getIntExtra("screen_width", 0), getIntent().getIntExtra("screen_height", 0), getIntent().getIntExtra(WIDTH, 0), getIntent().getIntExtra(HEIGHT, 0)).attach(this.mBinding.editorView, this.mBinding.etX, this.mBinding.etY, this.mBinding.etWidth, this.mBinding.etHeight);
    }

    public static void edit(Activity activity, ArrayList<ImageViewWrapper.LayoutInfo> list, int width, int height, int screenWidth, int screenHeight, int requestCode) {
        Intent intent = new Intent(activity, FrameEditorActivity.class);
        intent.putParcelableArrayListExtra("list", list);
        intent.putExtra(WIDTH, width);
        intent.putExtra(HEIGHT, height);
        intent.putExtra("screen_width", screenWidth);
        intent.putExtra("screen_height", screenHeight);
        // The result comes back to the caller's onActivityResult under this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    private void returnData() {
        List<FrameEditorView.ViewInfo> list = this.mBinding.editorView.getViewInfoList();
        ArrayList<ImageViewWrapper.LayoutInfo> layoutInfos = new ArrayList<>();
        // Each editor item is copied in list order; x, y and z index are truncated to int.
        for (int i = 0; i < list.size(); i++) {
            ImageViewWrapper.LayoutInfo info = new ImageViewWrapper.LayoutInfo();
            FrameEditorView.ViewInfo viewInfo = list.get(i);
            info.setY((int) viewInfo.getY());
            info.setX((int) viewInfo.getX());
            info.setWidth(viewInfo.getWidth());
            info.setHeight(viewInfo.getHeight());
            info.setId(viewInfo.getId());
            info.setZIndex((int) viewInfo.getZIndex());
            layoutInfos.add(info);
        }
        Intent intent = new Intent();
        // The caller reads the LayoutInfo list back under "m_data".
        intent.putExtra("m_data", layoutInfos);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void loadLayoutInfo(List<ImageViewWrapper.LayoutInfo> layoutInfos) {
        for (final ImageViewWrapper.LayoutInfo info : layoutInfos) {
            // Each frame is posted separately, so they are added in list order once the current
            // main-thread work has finished.
            this.mBinding.editorView.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    FrameEditorActivity.this.addLayoutInfo(info);
                }
            });
        }
    }

    private void addLayoutInfo(ImageViewWrapper.LayoutInfo info) {
        FrameEditorView.ViewInfo subInfo = this.mBinding.editorView.addViewInfo(info.getX(), info.getY(), info.getWidth(), info.getHeight(), info.getId(), info.getZIndex());
        // hasRes is true when the incoming frame already holds at least one resource.
        subInfo.setHasRes(info.getResCount() > 0);
    }
}
