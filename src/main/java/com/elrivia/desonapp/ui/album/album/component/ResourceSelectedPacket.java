/*
 * Keeps the set of picked media items together with a limit and the kind of media currently
 * picked. Adding and removing also set each item's selected flag, which adapters read when
 * drawing. The kind returns to NONE whenever the set empties, so callers check getType and
 * getSelectedSize before adding.
 */
package com.elrivia.desonapp.ui.album.album.component;

import android.util.Log;

import com.elrivia.desonapp.ui.album.tools.MediaData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 资源已选包
 */
public class ResourceSelectedPacket {

    private Set<MediaData> selectedResources;
    private int max;
    /**
     * NONE while empty; otherwise the kind of the most recently added item.
     */
    private int type;

    public ResourceSelectedPacket(int type, int max){
        this.max = max;
        this.type = type;
        selectedResources = new HashSet<>();
    }

    public boolean isMax(){
        return selectedResources.size() == max;
    }

    public void addSelectedItem(MediaData item){
        // Past the limit the add is silently ignored; an item equal to one already held is not
        // added twice, though its flag is still set.
        if (selectedResources.size() < max){
            Log.e("addSelectedItem", item.isSelected()+"");
            item.setSelected(true);
            selectedResources.add(item);
            type = item.isImage() ? Type.IMAGE : Type.VIDEO;
        }
    }

    public void removeDeselectedItem(MediaData item){
        Log.e("removeDeselectedItem", "");
        selectedResources.remove(item);
        item.setSelected(false);
        if (selectedResources.size() == 0) type = Type.NONE;
    }

    public int getSelectedSize(){
        return selectedResources.size();
    }


    public void clearSelectedSet(){
        for (MediaData item : selectedResources) item.setSelected(false);
        selectedResources.clear();
        type = Type.NONE;
    }

    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaData data : selectedResources) {
            paths.add(data.getFilePath());
        }
        return paths;
    }

    public MediaData getVideoData(){
        if (type == Type.VIDEO){
            // type is VIDEO only while the set is non-empty, so index 0 exists; it is the first
            // item in HashSet order, not necessarily the first added.
            MediaData[] medias = selectedResources.toArray(new MediaData[0]);
            return medias[0];
        }
        return null;
    }

    public int getMax() {
        return max;
    }

    /**
     * Lowering the limit does not trim items already selected, so the size can then exceed max and
     * isMax stays false.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        String t = type == Type.NONE ? "none" : type == Type.VIDEO ? "video" : "image";
        return "ResourceSelectedPacket{" +
                "max=" + max +
                ", type=" + t +
                ",size="+this.getSelectedSize()+
                '}';
    }

}
