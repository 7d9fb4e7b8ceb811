/*
 * Pairs one ImageView with the rectangle of its layer and the list of resources assigned to that
 * layer, and shows whichever resource in the list is flagged selected. The owning view positions
 * the ImageView from layoutInfo, edits data, then calls reloadResources to refresh the picture.
 * LayoutInfo is Parcelable so the geometry can be handed between components.
 */
package com.elrivia.desonapp.views.projection;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.ui.main.smart_control.screen.resource.ResourcesData;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ImageViewWrapper {
    private LayoutInfo layoutInfo;
    private ImageView imageView;
    private List<ResourcesData> data;//当前图层的资源数据

    /**
     * Empties the list before dropping it, so any other holder of the same list sees it empty. The
     * wrapper must not be used afterwards, since all three fields are null.
     */
    public void clear() {
        data.clear();
        data = null;
        imageView = null;
        layoutInfo = null;
    }

    public ImageViewWrapper(Context context) {
        imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.selector_screen_layout_status);
        this.data = new ArrayList<>();
        this.layoutInfo = new LayoutInfo();
    }

    /**
     * Returns the first resource whose selected flag is set, or null when none is set or the list
     * is empty.
     */
    public ResourcesData getSelectedResourceData() {
        for (ResourcesData datum : data) {
            if (datum.isSelected()) {
                return datum;
            }
        }
        return null;
    }

    /**
     * 加载图片资源
     */
    public void reloadResources() {
        // Glide loads the selected resource's display path asynchronously. FULL_SCREEN stretches
        // it to the view bounds with FIT_XY, and any other scale type keeps the aspect ratio with
        // FIT_CENTER. With no selection the drawable is cleared, so no stale picture is left.
        if (data.size() > 0 && getSelectedResource() != null) {
            imageView.setScaleType(
                    getSelectedResource().getScaleType() == LayoutManageView.ScaleType.FULL_SCREEN ?
                            ImageView.ScaleType.FIT_XY :
                            ImageView.ScaleType.FIT_CENTER
            );
            Glide.with(imageView)
                    .load(getSelectedResource().getDisplayPath())
                    .into(imageView);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Same first-selected lookup as getSelectedResourceData.
     */
    public ResourcesData getSelectedResource() {
        for (ResourcesData datum : data) {
            if (datum.isSelected()) {
                return datum;
            }
        }
        return null;
    }

    /**
     * 布局信息，用于同步布局
     */
    @Data
    public static class LayoutInfo implements Parcelable {
        private int x, y, width, height, zIndex, id, resCount;

        public LayoutInfo() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: x, y, width, height,
         * zIndex, id, resCount. Changing one side without the other shifts every later value.
         */
        protected LayoutInfo(Parcel in) {
            x = in.readInt();
            y = in.readInt();
            width = in.readInt();
            height = in.readInt();
            zIndex = in.readInt();
            id = in.readInt();
            resCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(x);
            dest.writeInt(y);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeInt(zIndex);
            dest.writeInt(id);
            dest.writeInt(resCount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LayoutInfo> CREATOR = new Creator<LayoutInfo>() {
            @Override
            public LayoutInfo createFromParcel(Parcel in) {
                return new LayoutInfo(in);
            }

            @Override
            public LayoutInfo[] newArray(int size) {
                return new LayoutInfo[size];
            }
        };
    }
}
