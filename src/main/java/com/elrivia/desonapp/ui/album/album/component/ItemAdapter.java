/*
 * Shows media items as a three-column grid of square thumbnails and toggles their selection on
 * tap, checked against a ResourceSelectedPacket supplied by the caller that holds the selected
 * set, the limit and the media kind. addData replaces the rows, and onBindViewHolder sizes each
 * cell, loads the thumbnail and reflects the item's selected flag. onClick checks the kind and the
 * limit, updates the packet, then the listener, and redraws the tapped cell.
 */
package com.elrivia.desonapp.ui.album.album.component;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.ui.album.tools.MediaData;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Selection state passed in by the creator; through it the selected flag on the MediaData
     * items drawn here is set and cleared.
     */
    private ResourceSelectedPacket mPacket;
    private List<MediaData> list;
    private Activity context;
    private OnImageSelectedListener imageSelectedListener;
    private int mType;

    public void setImageSelectedListener(OnImageSelectedListener imageSelectedListener) {
        this.imageSelectedListener = imageSelectedListener;
    }

    public ItemAdapter(@NonNull final Activity context, int type, ResourceSelectedPacket packet) {
        this.mPacket = packet;
        this.mType = type;
        this.context = context;
        list = new ArrayList<>();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv, ivVideoTag, ivSelector;
        View mask;

        public ViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            ivVideoTag = view.findViewById(R.id.iv_play);
            ivSelector = view.findViewById(R.id.iv_selector);
            mask = view.findViewById(R.id.view_mask);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        MediaData data = list.get(position);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.iv.getLayoutParams();
        // Cell side = (screen width − 62 dp) / 3, leaving 62 dp for gaps across the row; for a
        // 1080 px screen at density 3, (1080 − 186) / 3 = 298 px.
        lp.width = (StatusBarUtil.getScreenWidth(context) - DisplayUtils.dp2px(context, 62)) / 3;
        lp.height = lp.width;
        holder.iv.setLayoutParams(lp);
        // The mask gets the same params object, so it matches the thumbnail's size.
        holder.mask.setLayoutParams(lp);
        Glide.with(context).load(list.get(position).getFilePath())
                .error(R.mipmap.picture_error)
                .into(holder.iv);

        // Rows are reused, so both branches set the selector and mask explicitly; a selected item
        // shows an enabled selector and a visible overlay.
        if (!list.get(position).isSelected()) {
            holder.ivSelector.setEnabled(false);
            holder.mask.setVisibility(View.INVISIBLE);
        } else {
            holder.ivSelector.setEnabled(true);
            holder.mask.setVisibility(View.VISIBLE);
        }
        if (data.isVideo()) {
            holder.ivVideoTag.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideoTag.setVisibility(View.GONE);
        }

        // onClick reads this position back from the tag, and the adapter itself is the click
        // listener for every cell.
        holder.iv.setTag(position);
        holder.iv.setOnClickListener(this);
    }

    /**
     * Replaces the whole list with the items of _list, in order, and redraws every row; an empty
     * list gives an empty grid.
     */
    public void addData(List<MediaData> _list) {
        list.clear();

        for (int i = 0; i < _list.size(); i++) {
            list.add(_list.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();
        MediaData data = list.get(pos);
        // Anything that is not an image counts as video, and a video can only be picked alone, so
        // its limit drops to 1 whatever the packet's max is.
        int itemType = data.isImage() ? Type.IMAGE : Type.VIDEO;
        int max = mPacket.getMax();
        if (itemType == Type.VIDEO) max = 1;
        if (!data.isSelected()) { //判断data是否选中
            // Once the packet holds one kind, tapping an unselected item of the other kind only
            // shows a toast; with nothing selected the kind is NONE and any item passes.
            if (mPacket.getType() != Type.NONE && itemType != mPacket.getType()) {
                ToastUtil.showLong(MyApp.getInstance(), MyApp.getInstance().getString(R.string.toast_images_and_video_cant_selected_together));
                return;
            }
            // With a limit of one, the earlier pick, made on any page of the shared packet, is
            // swapped out instead of refusing the tap.
            if (max == 1 && mPacket.getSelectedSize() >= max) {
                // 最大就选一个则删除已经选中了的
                mPacket.clearSelectedSet();
                // The cleared item may sit in any row, so all rows are redrawn; control then falls
                // through to add the tapped item, e.g. with max 1 and A selected, tapping B leaves
                // only B selected.
                notifyDataSetChanged();
            }else if(mPacket.getSelectedSize() >= max){
                if (itemType == Type.VIDEO)
                    ToastUtil.showShort(MyApp.getInstance(), MyApp.getInstance().getString(R.string.toast_video_only_chose_one));
                else
                    ToastUtil.showShort(MyApp.getInstance(), String.format(context.getString(R.string.toast_image_select_max), max));

                return;
            }
            // The packet sets the item's selected flag, which the next bind reads; the listener is
            // told only after the packet has changed.
            mPacket.addSelectedItem(data);
            if (null != imageSelectedListener) imageSelectedListener.onSelected();
        } else { //之前已选中
            mPacket.removeDeselectedItem(data);
            if (null != imageSelectedListener) imageSelectedListener.onDeselected();
        }
        // 刷新试图
        notifyItemChanged(pos, R.id.iv_selector);
        notifyItemChanged(pos, R.id.view_mask);
    }

    /**
     * Lets the host react after each successful selection or deselection; refused taps reach
     * neither method.
     */
    public interface OnImageSelectedListener {
        void onSelected();

        void onDeselected();
    }
}
