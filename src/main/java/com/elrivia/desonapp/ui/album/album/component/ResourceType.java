package com.elrivia.desonapp.ui.album.album.component;

import com.elrivia.desonapp.ui.album.tools.MediaData;

/**
 * 相册 (folder) of the album list: its name, item count and cover item.
 */
public class ResourceType {
    private String name;
    private int size;
    private MediaData data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public MediaData getData() {
        return data;
    }

    public void setData(MediaData data) {
        this.data = data;
    }
}
