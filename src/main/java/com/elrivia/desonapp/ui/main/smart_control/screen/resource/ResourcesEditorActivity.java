/*
 * Builds a projection program for a screen of a given size. A preview frame (manageLayout) is
 * sized to the screen's aspect ratio, and a horizontal, drag-sortable list shows the media of the
 * frame view currently selected. The album screen adds or replaces media, the frame editor returns
 * new layouts, and confirm packs every view's data and layout into a Program for
 * ProjectionHandler. The adapter keeps the list reference it is given rather than a copy and
 * reports edits back to manageLayout through OnDataChangedListener, so the list and the preview
 * stay in step.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.resource;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.databinding.ActivityResourcesEditorBinding;
import com.elrivia.desonapp.databinding.ItemResourcesManageBinding;
import com.elrivia.desonapp.hardware.screen.ProjectionHandler;
import com.elrivia.desonapp.ui.album.AlbumMainActivity;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.projection.ImageViewWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResourcesEditorActivity extends BaseActivity implements OnResourcesChangeListener {

    /**
     * Extra key for the program name, which is read when confirm is tapped.
     */
    public static final String PROGRAM_NAME = "program_name";

    /**
     * Extra keys for the target screen size; calcWidth reads them into screenWidth and
     * screenHeight.
     */
    public static final String SCREEN_WIDTH = "frame_width";
    public static final String SCREEN_HEIGHT = "frame_height";

    public static final String FRAME_ICON = "frame_icon";
    /**
     * Upper limit on media per list, used by both the add button and addItem.
     */
    public static final int MAX = 6;
    /**
     * Request codes that onActivityResult uses to tell album additions, single replacements and
     * frame-layout edits apart.
     */
    public static final int ADD = 100;
    public static final int REPLACE = 101;
    public static final int EDIT_FRAME = 102;

    private ActivityResourcesEditorBinding mBinding;

    private ResourcesAdapter mAdapter;

    /**
     * Receives the finished Program when confirm is tapped.
     */
    private final ProjectionHandler<ResourcesEditorActivity> handler = new ProjectionHandler<>(this);

    /**
     * The mode travels under "m_data" and is later passed to manageLayout.setMode in
     * initResourcesList.
     */
    public static void edit(Context context, int mode, int screenWidth,int screenHeight,
                            int iconId,String programName){

        Intent intent = new Intent(context,ResourcesEditorActivity.class);
        intent.putExtra("m_data",mode);

        intent.putExtra(SCREEN_HEIGHT,screenHeight);
        intent.putExtra(SCREEN_WIDTH,screenWidth);
        intent.putExtra(FRAME_ICON,iconId);
        intent.putExtra(PROGRAM_NAME,programName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resources_editor;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Listeners are registered before initResourcesList creates mAdapter; the add button reads
        // mAdapter only when it is clicked, after setup is done.
        mBinding = ActivityResourcesEditorBinding.bind(getRootView());
        mBinding.titleBar.setBackListener(this::finish);

        mBinding.ivAdd.setOnClickListener(view -> {

            if(mAdapter.list.size() < MAX){
                // Only the free slots are requested: with 4 items already listed the album may
                // return at most 6 - 4 = 2.
                AlbumMainActivity.show(this,ADD,MAX - mAdapter.list.size(), 0);
            }else {
                ToastUtil.showLong(mContext,getString(R.string.toast_out_of_size));
            }
        });

        mBinding.tvReplace.setOnClickListener(view -> {
            // A replacement swaps a single item, so exactly one pick is asked for.
            AlbumMainActivity.show(this,REPLACE,1, 0);
        });

        // 0 = fill the frame, 1 = keep the original ratio
        mBinding.rgRatio.setOnCheckedChangeListener((radioGroup, i) -> {
            if(i == R.id.rb_full){
                mBinding.manageLayout.setDisplayType(0);
            }else {
                mBinding.manageLayout.setDisplayType(1);
            }
        });

        initResourcesList();

        mBinding.btnConfirm.setOnClickListener(view -> {
            // A program must contain at least one media item before it can be projected.
            if(mBinding.manageLayout.getAllResourcesSize() == 0){
                ToastUtil.showLong(mContext,getString(R.string.toast_program_media_cant_less_than_1));
                return;
            }

            List<ImageViewWrapper> list = mBinding.manageLayout.getImages();

            // Each FrameData pairs a view's media and layout with the preview frame's current
            // pixel size; the Program carries the real screen size next to it.
            List<ProjectionHandler.FrameData> dataList = new ArrayList<>();
            for (ImageViewWrapper imageViewWrapper : list) {
                ProjectionHandler.FrameData data = new ProjectionHandler.FrameData();
                data.setData(imageViewWrapper.getData());
                data.setInfo(imageViewWrapper.getLayoutInfo());
                data.setFrameHeight(mBinding.manageLayout.getHeight());
                data.setFrameWidth(mBinding.manageLayout.getWidth());
                dataList.add(data);
            }

            //开始投屏
            ProjectionHandler.Program program = new ProjectionHandler.Program();
            program.setProgramName(getIntent().getStringExtra(PROGRAM_NAME));
            program.setFrameDataList(dataList);
            // These come from calcWidth and are 0 when the launching intent carried no size.
            program.setScreenHeight(screenHeight);
            program.setScreenWidth(screenWidth);


            handler.startProjection(program);
        });

        mBinding.ivLayout.setOnClickListener(view -> {
            // The frame editor gets the current layouts, the measured preview size and the screen
            // size; its answer comes back under EDIT_FRAME.
            FrameEditorActivity.edit(this,mBinding.manageLayout.getLayoutInfoList(),
                    mBinding.manageLayout.getMeasuredWidth(),mBinding.manageLayout.getMeasuredHeight(),
                    screenWidth,screenHeight,EDIT_FRAME);
        });
    }

    private void initResourcesList(){
        mAdapter = new ResourcesAdapter(this);
        mBinding.rvResources.setAdapter(mAdapter);
        mBinding.rvResources.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Turning off change animations stops rows from cross-fading each time a selection change
        // calls notifyItemChanged.
        if (mBinding.rvResources.getItemAnimator() != null)
            ((SimpleItemAnimator) mBinding.rvResources.getItemAnimator()).setSupportsChangeAnimations(false);

        // Drag gestures on the list go through ItemDragCallback, which is built around this
        // adapter.
        ItemDragCallback dragCallback = new ItemDragCallback(mAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(dragCallback);
        helper.attachToRecyclerView(mBinding.rvResources);

        // Sizes the preview and stores screenWidth/screenHeight, which confirm and the frame
        // editor rely on.
        definedMaxWidthAndHeight();

        mBinding.manageLayout.setMode(getIntent().getIntExtra("m_data",0));

        // The list first shows the resources of the view manageLayout treats as current.
        mAdapter.attachedResources(mBinding.manageLayout.getCurrentResources());

        // Adapter edits such as select, remove, add and replace are reported to manageLayout.
        mAdapter.setDataChangedListener(mBinding.manageLayout);

        // Switching to another frame view swaps the list to that view's data. The ratio buttons
        // then follow its selected item, and checking a button also fires rgRatio's listener and
        // so updates manageLayout's display type.
        mBinding.manageLayout.setOnSwitchListener(imageViewWrapper -> {
            //数据改变
            mAdapter.attachedResources(imageViewWrapper.getData());

            ResourcesData selectedResourceData = imageViewWrapper.getSelectedResourceData();
            if(selectedResourceData != null){
                if(selectedResourceData.getScaleType() == 1){
                    mBinding.rbOriginRatio.setChecked(true);
                }else {
                    mBinding.rbFull.setChecked(true);
                }
            }else {
                // With nothing selected the buttons fall back to original ratio, the same scale
                // type addItem gives new items.
                mBinding.rbOriginRatio.setChecked(true);
            }

        });
    }

    /**
     * The area the preview may occupy, in pixels: screen width minus 32dp, by 122dp.
     */
    private int maxWidth,maxHeight;

    private int screenWidth,screenHeight;

    private void definedMaxWidthAndHeight(){
        maxWidth = StatusBarUtil.getScreenWidth(this) - DisplayUtils.dp2px(mContext,32f);
        maxHeight = DisplayUtils.dp2px(mContext,122f);


        calcWidth();
    }

    /**
     * Sets the preview's layout params in place so the preview has the target screen's aspect
     * ratio.
     */
    private void calcWidth(){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.manageLayout.getLayoutParams();

        int w = getIntent().getIntExtra(SCREEN_WIDTH,0);
        int h = getIntent().getIntExtra(SCREEN_HEIGHT,0);

        screenWidth = w;
        screenHeight = h;

        // Float division means a missing height (0) does not throw. It gives Infinity or NaN, and
        // one side of the preview then works out to 0.
        float ratio = w * 1.0f / h;

        int width;
        int height;

        // Wide screens take the full available width when the resulting height stays below
        // maxHeight; everything else is fitted to maxHeight. For example, 1920x1080 gives a
        // ratio of 1.78, and with maxWidth at 1000 px and maxHeight at 366 px the full width
        // would need 562 px, so it is fitted to 366 px high and 650 px wide. A
        // 1080x1920 screen (ratio 0.5625) uses maxHeight instead: at 366 px high it is 205 px
        // wide.
        if(ratio > 1 && maxWidth / ratio < maxHeight){
            width = maxWidth;
            height = (int) (width / ratio);
        }else{
            height = maxHeight;
            width = (int) (height * ratio);
        }

        layoutParams.width = width;
        layoutParams.height = height;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if(resultCode == RESULT_OK && data != null){
            if(requestCode == ADD){

                // The keys are checked in order: a list of images, then one image, then a video
                // path with its cover. Each addItem stops silently at MAX and selects what it
                // added, so after a batch the last added item is selected.
                if(data.getStringArrayListExtra("VIEW_KEYS_10") != null){
                    List<String> vids = data.getStringArrayListExtra("VIEW_KEYS_10");
                    for (String vid : vids) {
                        mAdapter.addItem(true, vid);
                    }
                }else if(!TextUtils.isEmpty(data.getStringExtra("VIEW_KEYS_13"))){
                    mAdapter.addItem(true, data.getStringExtra("VIEW_KEYS_13"));       //添加图片
                } else if (!TextUtils.isEmpty(data.getStringExtra("VIEW_KEYS_11"))){
                    mAdapter.addItem(false, data.getStringExtra("VIEW_KEYS_11"), data.getStringExtra("VIEW_KEYS_12")); //添加视频
                }
            }else if(requestCode == REPLACE){
                // -1 means the current view has no item to replace, so the result is dropped.
                int index = mBinding.manageLayout.getCurrentViewResourceIndex();
                if(index != -1){

                    // Only the first entry of a returned list is used, because one slot is being
                    // replaced.
                    if(data.getStringArrayListExtra("VIEW_KEYS_10") != null){
                        List<String> vids = data.getStringArrayListExtra("VIEW_KEYS_10");
                        if(vids.size() > 0){
                            mAdapter.replaceItem(true, index, vids.get(0));
                        }
                    }

                    if(!TextUtils.isEmpty(data.getStringExtra("VIEW_KEYS_13"))){
                        mAdapter.replaceItem(true, index, data.getStringExtra("VIEW_KEYS_13"));       //替换图片
                    } else if (!TextUtils.isEmpty(data.getStringExtra("VIEW_KEYS_11"))){
                        mAdapter.replaceItem(false, index, data.getStringExtra("VIEW_KEYS_11"), data.getStringExtra("VIEW_KEYS_12")); //替换视频
                    }
                }
            }else if(requestCode == EDIT_FRAME){
                Log.e("TAG","editFrame result");
                // The frame editor returns the new layouts under "m_data".
                List<ImageViewWrapper.LayoutInfo> layoutInfoList = data.getParcelableArrayListExtra("m_data");
                readjustFrames(layoutInfoList);
            }
        }
    }

    /**
     * manageLayout rebuilds its views from the layouts first; only then is the adapter
     * re-attached, so it shows whichever list manageLayout now reports as current.
     */
    private void readjustFrames(List<ImageViewWrapper.LayoutInfo> layoutInfoList){
        mBinding.manageLayout.asyncDataByLayoutInfo(layoutInfoList);
        mAdapter.attachedResources(mBinding.manageLayout.getCurrentResources());
    }

    @Override
    public void onResourcesChanged(int position) {
        if(mAdapter.list.get(position).scaleType == 1){
            mBinding.rbOriginRatio.setChecked(true);
        }else {
            mBinding.rbFull.setChecked(true);
        }
    }

    /**
     * Keeps the row's view binding so onBindViewHolder can reach its views directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        ItemResourcesManageBinding binding;

        public ViewHolder(View view){
            super(view);
            binding = ItemResourcesManageBinding.bind(view);
        }
    }

    /**
     * Shows and edits the list handed to attachedResources. getDataSize allows a null list, but
     * the other members expect attachedResources to have been called first.
     */
    public static class ResourcesAdapter extends RecyclerView.Adapter<ViewHolder>{

        private final Context context;

        private OnDataChangedListener onDataChangedListener;

        private List<ResourcesData> list;

        public int getDataSize(){
            if(list != null)
                return list.size();
            return 0;
        }

        public ResourcesAdapter(Context context){
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemResourcesManageBinding.inflate(LayoutInflater.from(context)).getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ItemResourcesManageBinding binding = holder.binding;

            Glide.with(binding.ivRes).load(list.get(position).getDisplayPath())
                    .error(R.mipmap.picture_error).into(binding.ivRes);
            // Click handlers read the position from the view tag set at bind time, so any change
            // that shifts rows must rebind them to refresh the tags; itemMove and remove do this
            // with notifyItemRangeChanged.
            binding.ivRes.setTag(holder.getLayoutPosition());
            binding.ivRes.setOnClickListener(view -> {
                selectThis(((Integer) view.getTag()).intValue());
            });

            binding.ivRemove.setTag(holder.getLayoutPosition());

            // A selected row is drawn through the image view's selected state.
            binding.ivRes.setSelected(list.get(position).isSelected);
            binding.ivRemove.setOnClickListener(onClickRemove);
        }

        /**
         * Leaves exactly one item selected. Only rows whose state may change are rebound: choosing
         * 2 while 0 was selected rebinds rows 0 and 2.
         */
        private void selectThis(int pos){
            for(int i=0;i<list.size();i++){
                boolean perSelected = list.get(i).isSelected;
                list.get(i).isSelected = pos == i;

                if(perSelected || i == pos){
                    notifyItemChanged(i);
                }
            }

            // manageLayout is told about the change before the activity updates the ratio buttons.
            notifyDataChanged();

            if(context instanceof OnResourcesChangeListener){
                ((OnResourcesChangeListener)context).onResourcesChanged(pos);
            }
        }

        /**
         * Stores the given list itself and redraws every row.
         */
        public void attachedResources(List<ResourcesData> list){
            this.list = list;
            notifyDataSetChanged();
        }

        public void setDataChangedListener(OnDataChangedListener listener){
            this.onDataChangedListener = listener;
        }

        private void notifyDataChanged(){
            if(onDataChangedListener != null){
                onDataChangedListener.onChanged();
            }
        }

        /**
         * Moves by swapping neighbours one step at a time, so the items in between shift by one.
         * For example, moving 0 to 3 in [A,B,C,D] gives [B,C,D,A], not [D,B,C,A].
         */
        public void itemMove(int fromPosition, int toPosition) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; ++i) {
                    Collections.swap(list, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; --i) {
                    Collections.swap(list, i, i - 1);
                }
            }

            // Every row from one end of the move to the other is rebound so its position tag
            // matches its new index.
            notifyItemMoved(fromPosition,toPosition);
            if(fromPosition < toPosition){
                notifyItemRangeChanged(fromPosition,toPosition - fromPosition + 1);
            }else {
                notifyItemRangeChanged(toPosition,fromPosition - toPosition + 1);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        private final View.OnClickListener onClickRemove = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the tag written in onBindViewHolder.
                int pos = (int) view.getTag();
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, list.size()- pos + 1);

                // the removed item was selected: select its neighbour (the next one when removing the first)
                if(list.get(pos).isSelected && list.size() > 1){
                    // The neighbour is marked before list.remove so indices still match. Removing
                    // the selected item at 2 of 4 marks 1, while removing it at 0 marks 1, which
                    // then becomes index 0.
                    int next = pos > 0 ? pos - 1 : pos + 1;
                    list.get(next).isSelected = true;
                }

                list.remove(pos);
                notifyDataChanged();
            }
        };

        /**
         * data[0] is the path and, for a video, data[1] is its cover, so a video call needs both
         * strings. Calls made when the list is already at MAX are ignored.
         */
        public void addItem(boolean isImage, String... data){
            if(list.size() < MAX){
                ResourcesData resourcesData = new ResourcesData();

                if(isImage){
                    resourcesData.setType(ResourcesData.ResourcesType.IMAGE);
                }else {
                    resourcesData.setType(ResourcesData.ResourcesType.VIDEO);
                    resourcesData.setCoverImg(data[1]);
                }

                resourcesData.setPath(data[0]);
                // New items start at scale type 1, keeping the original ratio.
                resourcesData.setScaleType(1);

                list.add(resourcesData);
                notifyItemInserted(list.size() - 1);
                // Selecting the new item updates manageLayout and, through onResourcesChanged, the
                // ratio buttons.
                selectThis(list.size() - 1);
            }
        }

        /**
         * Updates the existing object in place, so its selection state stays as it was; an index
         * outside the list is ignored.
         */
        public void replaceItem(boolean isImage, int index, String... data){
            if(index < list.size() && index >= 0){
                ResourcesData resourcesData = list.get(index);

                if(isImage){
                    resourcesData.setType(ResourcesData.ResourcesType.IMAGE);
                }else {
                    resourcesData.setType(ResourcesData.ResourcesType.VIDEO);
                    // When a video is replaced by an image, the old cover stays set, but
                    // getDisplayPath ignores it for images.
                    resourcesData.setCoverImg(data[1]);
                }

                resourcesData.setPath(data[0]);
                // Replacing an item also resets its scale type to original ratio.
                resourcesData.setScaleType(1);

                notifyItemChanged(index);
                notifyDataChanged();
            }
        }
    }
}
