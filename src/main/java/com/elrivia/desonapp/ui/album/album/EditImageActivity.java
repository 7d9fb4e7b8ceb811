/*
 * Shows a horizontal pager of the images passed in the "VIEW_KEYS_10" extra and lets the user drop
 * text stickers onto the page currently shown. On completion, each page that carries stickers is
 * rendered to a new image path. The adapter records each page's FrameLayout container in bind
 * order. addStickerTextView, the delete callback and onTapComplete all look containers up in that
 * list by page position. mCurrentSticker is shared by the sticker callbacks, the text watcher, the
 * color grid and hideTextColorView. In mode 4 the first resulting path is projected instead of
 * returned, and the screen closes when a "projection_finished" event arrives on the main thread.
 */
package com.elrivia.desonapp.ui.album.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.event.MessageWrap;
import com.elrivia.desonapp.hardware.screen.ProjectionHandler;
import com.elrivia.desonapp.ui.album.edit.component.ColorItemAdapter;
import com.elrivia.desonapp.ui.album.edit.component.layer.OnStickerOperateListener;
import com.elrivia.desonapp.ui.album.edit.component.layer.StickerTextView;
import com.elrivia.desonapp.ui.album.tools.ImageScanHelper;
import com.elrivia.desonapp.ui.album.tools.ViewOperator;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.views.SpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditImageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;

    /**
     * Tags put on a sticker: ADD when it is created, EDIT once it has been selected for editing.
     */
    private static final String ADD = "add";
    private static final String EDIT = "edit";

    private View textColorView;

    private EditText etText;

    private MAdapter mAdapter;

    private int mCurrentColor;

    /**
     * Stickers confirmed with the confirm button; the contains check keeps each sticker in the
     * list at most once, and the delete callback removes it.
     */
    private List<StickerTextView> textViews;

    /**
     * Sticker that the text field and the color grid act on; it is set when a sticker is created
     * or selected, and hideTextColorView requires it to be non-null.
     */
    private StickerTextView mCurrentSticker;
    private ProjectionHandler mProjectionHandler;
    /**
     * Value of the "VIEW_KEYS_9" extra, or -1 when it is absent; 4 turns the complete button into
     * a projection button.
     */
    private int mMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the projection-finished subscriber
        // active for the whole life of the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        StatusBarUtil.setBottomButtonColor(this, Color.BLACK);
        mMode = getIntent().getIntExtra("VIEW_KEYS_9", -1);
        if (mMode == 4) {
            tvComplete.setText(getString(R.string.projection));
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        initTextColorView();

        // The list is used without a null check, so callers must supply this extra.
        ArrayList<String> path = getIntent().getStringArrayListExtra("VIEW_KEYS_10");

        mAdapter = new MAdapter(this, R.layout.layout_edit_image, 0);
        mAdapter.addData(path);
        vpContent.setAdapter(mAdapter);
        // Every page stays bound, so containers are bound once each, in page order.
        vpContent.setOffscreenPageLimit(Math.max(1, path.size()));
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The title shows a 1-based page index over the page count, e.g. 1 of 3 at start;
        // onPageSelected keeps it current with position + 1.
        tvTitle.setText(String.format(getString(R.string.format_edit_image_title), 1, mAdapter.getDataList().size()));
        vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvTitle.setText(String.format(getString(R.string.format_edit_image_title), position + 1, mAdapter.getDataList().size()));
            }
        });

    }

    @Override
    public void initPresenter() {

    }


    @OnClick({R.id.dtv_camera_text})
    void onTapButton(View v) {
        // Each tap opens the panel and adds another sticker to the page currently shown.
        showTextColorView();
        addStickerTextView();
    }

    @OnClick(R.id.tv_complete)
    void onTapComplete() {
        // Closing the panel first turns editing off on the current sticker before the pages are
        // captured.
        if (textColorView.getVisibility() == View.VISIBLE)
            hideTextColorView();
        List<String> oldPaths = mAdapter.getDataList();
        ArrayList<String> newPaths = new ArrayList<>();

        for (int i = 0; i < oldPaths.size(); i++) {
            // Pages without a recorded container keep their original path; with three paths and
            // two containers, index 2 is copied unchanged.
            if (i <= mAdapter.getContainers().size() - 1) {
                FrameLayout container = mAdapter.getContainers().get(i);
                // Only pages with stickers added on top of the image are re-rendered
                if (container.getChildCount() > 1) {
                    String path = ImageScanHelper.viewConversionBitmap(container);
                    // Falling back to the original path keeps newPaths the same length as the
                    // input, one entry per image.
                    if (path == null) {
                        path = oldPaths.get(i);
                    }
                    newPaths.add(path);
                } else {
                    newPaths.add(oldPaths.get(i));
                }

            } else
                newPaths.add(oldPaths.get(i));
        }

        // In mode 4 no result is set: the first image is projected and the screen stays open. It
        // closes on the "projection_finished" event instead.
        if (mMode != 4) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("VIEW_KEYS_10", newPaths);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // The handler is created on first use and reused; only newPaths.get(0) is projected in
            // this mode.
            if (mProjectionHandler == null) mProjectionHandler = new ProjectionHandler<>(this);
            mProjectionHandler.startOneKeyProjection(false, newPaths.get(0));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectionMsg(MessageWrap messageWrap) {
        // Any other message on the bus is ignored.
        if (TextUtils.equals(messageWrap.message, "projection_finished")) {
            finish();
        }
    }

    private void addStickerTextView() {
        // The sticker is inflated without a parent and is added to the current page's container at
        // the end. That raises the container's child count above one, so onTapComplete renders
        // that page.
        final StickerTextView textView = (StickerTextView) View.inflate(mContext, R.layout.sticker_text_view, null);
        textView.setTag(ADD);
        mCurrentSticker = textView;
        textView.setTextColor(mCurrentColor);
        textView.setTextSize(20f);
        textView.setShadowLayer(10, 10, 10, 10);
        textView.setAlpha(0.9f);
        // It starts with the fixed text "Photomark" and with edit mode off; it becomes editable
        // only when selected.
        textView.showEdit(false);
        textView.setText("Photomark");
        textView.setOnStickerOperateListener(new OnStickerOperateListener() {
            @Override
            public void onDeleteClicked() {
                textViews.remove(textView);
                // Removes the sticker from the container of the page shown now; swiping is
                // disabled while the panel is open, which keeps that page fixed.
                mAdapter.getContainers().get(vpContent.getCurrentItem()).removeView(textView);
                hideTextColorView();
            }

            @Override
            public void onEditClicked() {

            }

            @Override
            public void onStickerSelected() {
                // Selecting a sticker makes it the edit target and copies its text into the field;
                // because it is now editable, the text watcher writes later field changes back to
                // it.
                textView.setEditable(true);
                textView.setTag(EDIT);
                mCurrentSticker = textView;
                etText.setText(textView.getText().toString());
                if (textColorView.getVisibility() == View.GONE)
                    showTextColorView();
            }

            @Override
            public void onRotateClicked() {

            }
        });

        mAdapter.getContainers().get(vpContent.getCurrentItem()).addView(textView);
    }

    private void showTextColorView() {
        ViewOperator.startAppearAnimY(textColorView);
        // Swiping is disabled so that vpContent.getCurrentItem(), used to find the container,
        // stays on the page being edited.
        vpContent.setUserInputEnabled(false);
    }

    private void hideTextColorView() {
        ViewOperator.startDisappearAnimY(textColorView);
        mCurrentSticker.setEditable(false);
        // The field is reset only after editing is turned off, so the watcher does not copy
        // "Photomark" onto the sticker.
        etText.setText("Photomark");
        vpContent.setUserInputEnabled(true);
    }

    private void initTextColorView() {
        textViews = new ArrayList<>();
        textColorView = findViewById(R.id.color_view);
        findViewById(R.id.iv_hide_text).setOnClickListener(v1 -> {
            hideTextColorView();
            TextUtils.equals(ADD, (String) mCurrentSticker.getTag());
        });

        findViewById(R.id.iv_text_confirm).setOnClickListener(v1 -> {
            // Confirm acts only on a sticker that was selected and made editable.
            if (mCurrentSticker != null && mCurrentSticker.isEditable()) {
                if (!textViews.contains(mCurrentSticker))
                    textViews.add(mCurrentSticker);
                hideTextColorView();
            }

        });

        etText = findViewById(R.id.et_text);
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an editable sticker follows the field, so the reset in hideTextColorView
                // leaves stickers unchanged.
                if (mCurrentSticker != null && mCurrentSticker.isEditable()) {
                    mCurrentSticker.setText(s.toString());
                }

            }
        });

        RecyclerView rvColor = findViewById(R.id.rv_text_color);
        // Colors are laid out six per row.
        rvColor.setLayoutManager(new GridLayoutManager(this, 6));
        rvColor.addItemDecoration(new SpacesItemDecoration(0, 0,
                0, DisplayUtils.dp2px(this, 20)));
        ColorItemAdapter colorItemAdapter = new ColorItemAdapter(this);
        rvColor.setAdapter(colorItemAdapter);
        // The default text color for new stickers; picking a color changes it for later stickers
        // and recolors the current one.
        mCurrentColor = getResources().getColor(R.color.text1);
        colorItemAdapter.setOnItemClickListener(color -> {
            mCurrentColor = color;
            if (mCurrentSticker != null)
                mCurrentSticker.setTextColor(mCurrentColor);
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_image;
    }


    /**
     * Pager adapter over image paths that records each bound page's container, in the order bind
     * is called.
     */
    static class MAdapter extends BaseAdapter<String> {

        private List<FrameLayout> containers = new ArrayList<>();

        public List<FrameLayout> getContainers() {
            return containers;
        }

        public MAdapter(Context mContext, int layoutId, Object object) {
            super(mContext, layoutId, object);
        }

        @Override
        public void bind(BaseViewHolder holder, String o, int position) {
            View view = holder.itemView;
            FrameLayout container = (FrameLayout) holder.getView(R.id.fl_container);
            ImageView ivMain = (ImageView) holder.getView(R.id.iv_main);

            File f = new File(o);
            Log.e("edit path:", "" + f.getAbsoluteFile());
            Glide.with(mContext).load(f.getAbsoluteFile())
                    .error(R.mipmap.picture_error)
                    .fitCenter()
                    .into(ivMain);


            Bitmap bm = BitmapFactory.decodeFile(f.getAbsolutePath());
            if (bm != null) {

                // Width over height; e.g. a 4000x3000 bitmap gives 1.333.
                final float bmRatio = bm.getWidth() * 1.0f / bm.getHeight();

                Log.e("bm info", bm.getWidth() + "," + bm.getHeight());

                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed at once, so the sizing runs only on the first
                        // layout after binding.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int vWidth = view.getMeasuredWidth();
                        int vHeight = view.getMeasuredHeight();

                        final float viewRatio = vWidth * 1.0f / vHeight;

                        // Size the container to the bitmap's aspect ratio, fitted inside the page
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
                        // For a 1080x1920 page the ratio is 0.5625. A 4000x3000 image (1.333) is
                        // wider, so the container becomes 1080 wide and 810 high. A taller image
                        // instead takes the full height and a width of the height times its ratio.
                        if (bmRatio > viewRatio) {
                            lp.width = vWidth;
                            lp.height = (int) (vWidth / bmRatio);
                        } else {
                            lp.width = (int) (vHeight * bmRatio);
                            lp.height = vHeight;
                        }

                        Log.e("bm info", lp.width + "," + lp.height);
                        // The image fills the resized container, whose aspect ratio now matches
                        // the bitmap, so fitCenter leaves no margins.
                        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) ivMain.getLayoutParams();
                        flp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        flp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        ivMain.setLayoutParams(flp);
                        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                        container.setLayoutParams(lp);
                    }
                });
            } else {
                // An undecodable file shows the error image, and the container keeps its layout
                // size.
                ivMain.setImageResource(R.mipmap.picture_error);
            }
            // The container is added on every bind, so list index equals page position only while
            // each page is bound once and in order, as the offscreen limit in initView arranges.
            containers.add(container);
        }
    }

}
