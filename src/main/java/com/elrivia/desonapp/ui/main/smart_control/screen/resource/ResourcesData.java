/*
 * Holds one media item shown in the resource editor: its path, a cover image for videos, a scale
 * type, whether it is a video or an image, and a selection flag. Lombok's @Data generates the
 * getters and setters the editor calls.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.resource;

import androidx.annotation.IntDef;

import java.io.Serializable;

import lombok.Data;

@Data
public class ResourcesData implements Serializable {

    @IntDef({ResourcesType.VIDEO,ResourcesType.IMAGE})
    public @interface ResourcesType{

        int VIDEO = 0;//视频
        int IMAGE = 1;//图片
    }
    String path;

    String coverImg;

    /**
     * The editor reads 1 as keeping the original ratio and any other value as filling the frame.
     */
    int scaleType;

    /** 0=视频  1 = 图片 */
    @ResourcesType
    int type;

    //是否被选择 （默认为false） 点击选中  删除清空  删除第一个 选择第二个
    boolean isSelected;

    /**
     * Images preview their own path, while videos preview coverImg instead.
     */
    public String getDisplayPath(){
        return type == ResourcesType.IMAGE ? path : coverImg;
    }
}
