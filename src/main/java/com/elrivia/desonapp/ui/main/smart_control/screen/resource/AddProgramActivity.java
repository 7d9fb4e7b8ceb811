/*
 * Lets the user pick an output resolution and one of six layout templates, then opens the resource
 * editor with them. The resolution comes either from three preset radio buttons, all 384 high, or
 * from a custom value that ResolutionRatioInputActivity returns through an activity-result
 * launcher. Both paths go through setResolutionRatio, which fills one shared mResolutionRatio. The
 * layouts sit in a three-column grid whose adapter tracks the chosen cell. Confirm needs a
 * positive width and height before it launches ResourcesEditorActivity.edit with the layout id,
 * size, icon and typed program name.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.resource;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.databinding.ActivityAddProgramBinding;
import com.elrivia.desonapp.databinding.ItemProjectionLayoutBinding;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddProgramActivity extends BaseActivity {
    private ActivityResultLauncher<Intent> launcher;
    private ActivityAddProgramBinding mBinding;
    private LayoutAdapter mLayoutAdapter;
    private ResolutionRatio mResolutionRatio;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_program;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        this.mBinding = ActivityAddProgramBinding.bind(getRootView());
        this.mBinding.titleBar.setBackListener(this::finish);
        // Registered during setup because AndroidX rejects registering a result launcher once the
        // activity has reached the started state.
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override // androidx.activity.result.ActivityResultCallback
            public final void onActivityResult(ActivityResult result) {
                AddProgramActivity.this.onResolutionRatioResult(result);
            }
        });
        this.mBinding.tvResolutionRatioCustom.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AddProgramActivity.this.onCustomResolutionClick(view);
            }
        });
        this.mBinding.rgResolutionRatio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override // android.widget.RadioGroup.OnCheckedChangeListener
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                AddProgramActivity.this.onResolutionRatioChecked(radioGroup, i);
            }
        });
        this.mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AddProgramActivity.this.onConfirmClick(view);
            }
        });
        initLayouts();
    }

    private void onResolutionRatioResult(ActivityResult result) {
        // -1 is RESULT_OK; a cancelled custom screen leaves the current resolution untouched.
        if (result.getResultCode() == -1) {
            // The custom screen returns a ResolutionRatio under the "m_data" key; only its width
            // and height are copied into this activity's own instance.
            ResolutionRatio mResolutionRatio = (ResolutionRatio) result.getData().getSerializableExtra("m_data");
            setResolutionRatio(mResolutionRatio.width, mResolutionRatio.height);
            // Marking the custom view selected lets a later tap on it skip clearing the radio
            // group.
            this.mBinding.tvResolutionRatioCustom.setSelected(true);
        }
    }

    private void onCustomResolutionClick(View view) {
        // Coming from a preset, the preset check is cleared first, so the radio group and the
        // custom view never both look chosen.
        if (!view.isSelected()) {
            this.mBinding.rgResolutionRatio.clearCheck();
        }
        this.launcher.launch(new Intent(this, ResolutionRatioInputActivity.class));
    }

    private void onResolutionRatioChecked(RadioGroup group, int i) {
        // Choosing a preset always drops the custom selection, so only one source appears active.
        this.mBinding.tvResolutionRatioCustom.setSelected(false);
        if (i == R.id.rb_448) {
            setResolutionRatio(448, 384);
        } else if (i == R.id.rb_896) {
            setResolutionRatio(896, 384);
        } else {
            setResolutionRatio(1792, 384);
        }
    }

    private void onConfirmClick(View v) {
        ResolutionRatio resolutionRatio = this.mResolutionRatio;
        // Null means neither a preset nor a custom value has been chosen yet; a zero or negative
        // width or height from the custom screen is rejected the same way.
        if (resolutionRatio == null || resolutionRatio.width <= 0 || this.mResolutionRatio.height <= 0) {
            ToastUtil.showLong(this.mContext, getString(R.string.toast_resolution_ratio_cannot_be_0));
        } else if (this.mLayoutAdapter.selectIndex != -1) {
            // The layout id and the icon resource both come from the same selected LayoutData; the
            // program name is passed exactly as typed, even if empty.
            ResourcesEditorActivity.edit(this, this.mLayoutAdapter.getDataList().get(this.mLayoutAdapter.selectIndex).layout, this.mResolutionRatio.width, this.mResolutionRatio.height, this.mLayoutAdapter.getDataList().get(this.mLayoutAdapter.selectIndex).res, this.mBinding.etProgramName.getText().toString());
        }
    }

    private void initLayouts() {
        GridLayoutManager layoutManager = new GridLayoutManager(this.mContext, 3);
        this.mBinding.rvLayouts.setLayoutManager(layoutManager);
        this.mLayoutAdapter = new LayoutAdapter(this, R.layout.item_projection_layout, 0);
        this.mBinding.rvLayouts.setAdapter(this.mLayoutAdapter);
        List<LayoutData> datas = new ArrayList<>();
        int[] icons = {R.drawable.selector_layout_full, R.drawable.selector_layout_hor2, R.drawable.selector_layout_ver2, R.drawable.selector_layout_hor3, R.drawable.selector_layout_ver3, R.drawable.selector_layout_split4};
        // Layout ids equal their positions 0 to 5 and are paired with icons by index, so both
        // arrays must keep the same order and length six to match the loop.
        int[] layouts = {0, 1, 2, 3, 4, 5};
        for (int i = 0; i < 6; i++) {
            LayoutData data = new LayoutData();
            data.res = icons[i];
            data.layout = layouts[i];
            datas.add(data);
        }
        this.mLayoutAdapter.addData(datas);
        this.mBinding.rvLayouts.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds spacing only below each cell: 27dp, converted to pixels for the device's
                // density.
                outRect.bottom = DisplayUtils.dp2px(AddProgramActivity.this.mContext, 27.0f);
            }
        });
    }

    private void setResolutionRatio(int width, int height) {
        ResolutionRatio resolutionRatio = this.mResolutionRatio;
        // The first call creates the object and later calls change that same instance in place.
        if (resolutionRatio == null) {
            this.mResolutionRatio = new ResolutionRatio(width, height);
            return;
        }
        resolutionRatio.width = width;
        this.mResolutionRatio.height = height;
    }

    /**
     * Pairs a layout id with the drawable resource used as its icon.
     */
    public static class LayoutData {
        int layout;
        int res;
    }

    static class LayoutAdapter extends BaseAdapter<LayoutData> {
        /**
         * Index of the highlighted cell; it is compared with position on every bind.
         */
        private int selectIndex;

        public LayoutAdapter(Context context, int itemRes, Object extra) {
            super(context, itemRes, extra);
        }

        @Override
        public void bind(BaseViewHolder holder, final LayoutData data, final int position) {
            ItemProjectionLayoutBinding itemBinding = ItemProjectionLayoutBinding.bind(holder.itemView);
            itemBinding.ivLayoutIcon.setImageResource(data.res);
            // Picks the gravity from the column in the 3-span grid, e.g. position 4 gives 4 % 3 =
            // 1 and is centered, while first-column cells hug the start and third-column cells hug
            // the end.
            if (position % 3 == 0) {
                itemBinding.getRoot().setGravity(Gravity.START);
            } else if (position % 3 == 1) {
                itemBinding.getRoot().setGravity(Gravity.CENTER);
            } else if (position % 3 == 2) {
                itemBinding.getRoot().setGravity(Gravity.END);
            }
            itemBinding.ivLayoutIcon.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    AddProgramActivity.LayoutAdapter.this.onLayoutClick(position, view);
                }
            });
            // Set on every bind because holders are recycled and may still carry another cell's
            // selected state.
            itemBinding.ivLayoutIcon.setSelected(this.selectIndex == position);
        }

        private void onLayoutClick(int position, View v) {
            int lastSelectIndex = this.selectIndex;
            this.selectIndex = position;
            // Refreshing both the old and the new position clears the previous highlight and draws
            // the new one; tapping the same cell just refreshes it twice.
            notifyItemChanged(lastSelectIndex);
            notifyItemChanged(this.selectIndex);
        }
    }
}
