/*
 * Keeps the record of downloaded files in EasySP as one Gson JSON string: a list of ResData
 * groups, each a type with its LocalRes entries matched by url. Every operation reparses that
 * string through getLocalRes, changes the new list and writes the whole list back. Changes made to
 * a returned list are therefore not stored unless they go through these methods. Saving updates or
 * creates by type, then by url. Removing deletes the file first and writes storage only if that
 * worked.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.download;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.utils.EasySP;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalResManager {
    private static LocalResManager instance;
    /**
     * Index returned by getResListByType when no group has the type.
     */
    private static final int NOT_FOUND = -1;
    private static final String KEY = "LOCAL_RES_KEY";

    private LocalResManager() {
    }

    public static LocalResManager I() {
        synchronized (KEY) {
            if (instance == null) {
                instance = new LocalResManager();
            }

        }

        return instance;
    }

    /**
     * Reuses the group for the type and the entry for the url, creating either when missing, then
     * overwrites the video flag, path, title and download time. E.g. saving the same url twice
     * under type A leaves one entry with the second call's values. A new group is appended at the
     * end.
     */
    public void saveLocalRes(String type, String title, String path, String url, boolean isVideo) {

        List<ResData> localRes = getLocalRes();

        ResData resData;

        int index = getResListByType(localRes, type);
        if (index != NOT_FOUND) {
            resData = localRes.get(index);
            resData.setType(type);
        } else {
            resData = new ResData();
            resData.setType(type);
            localRes.add(resData);
        }

        // A group parsed from JSON without a res array has a null list.
        if (resData.getRes() == null) {
            resData.setRes(new ArrayList<>());
        }

        ResData.LocalRes bean = getResByUrl(resData.getRes(), url);
        if (bean == null) {
            bean = new ResData.LocalRes();
            bean.setUrl(url);
            resData.getRes().add(bean);
        }

        bean.setVideo(isVideo);
        bean.setPath(path);
        bean.setTitle(title);
        // Wall-clock milliseconds, which LocalResAdapter.formatDate shows.
        bean.setDownloadDate(System.currentTimeMillis());

        EasySP.init(MyApp.getInstance()).put(KEY, new Gson().toJson(localRes));
    }

    private ResData.LocalRes getResByUrl(String type, String url) {
        List<ResData> localRes = getLocalRes();

        int index = getResListByType(localRes, type);
        if (index != NOT_FOUND) {
            return getResByUrl(localRes.get(index).getRes(), url);
        }
        return null;
    }

    /**
     * Returns the first entry with an equal url, where null matches null; null if none.
     */
    public ResData.LocalRes getResByUrl(List<ResData.LocalRes> resList, String url) {
        for (int i = 0; i < resList.size(); i++) {
            if (TextUtils.equals(url, resList.get(i).getUrl())) {
                return resList.get(i);
            }
        }

        return null;
    }

    private int getResListByType(List<ResData> localRes, String type) {
        for (int i = 0; i < localRes.size(); i++) {
            if (TextUtils.equals(localRes.get(i).getType(), type)) {
                return i;
            }
        }
        return NOT_FOUND;
    }

    /**
     * @return boolean[0]: del result;
     * boolean[1]: is del all local res of same type
     */
    public boolean[] removeResource(String type, ResData.LocalRes resource) {
        // Matches the group by type and the entry by url only. A file already missing from disk
        // counts as deleted, so its entry is still removed. A failed delete leaves storage
        // untouched, and an unknown type or url returns false, false.
        List<ResData> localRes = getLocalRes();
        for (int i = 0; i < localRes.size(); i++) {
            ResData item = localRes.get(i);
            if (TextUtils.equals(item.getType(), type)) {
                List<ResData.LocalRes> res = item.getRes();
                for (int j = 0; j < res.size(); j++) {
                    ResData.LocalRes localRes1 = res.get(j);
                    if (TextUtils.equals(resource.getUrl(), localRes1.getUrl())) {
                        File file = new File(localRes1.getPath());

                        boolean deleteResult = true;

                        if (file.exists()) {
                            deleteResult = file.delete();
                        }

                        boolean deleteAllResults = false;

                        if (deleteResult) {

                            // Removing the group's last entry also removes the group and sets the
                            // second flag, which LocalResAdapter uses to drop the group row.
                            if (item.getRes().size() == 1) {
                                localRes.remove(item);
                                deleteAllResults = true;
                            } else {
                                item.getRes().remove(localRes1);
                            }

                            EasySP.init(MyApp.getInstance()).put(KEY, new Gson().toJson(localRes));
                        }

                        return new boolean[]{deleteResult, deleteAllResults};
                    }
                }
            }
        }

        return new boolean[]{false, false};
    }

    /**
     * Returns a new list on each call; empty when nothing is stored or the JSON fails to parse.
     */
    public List<ResData> getLocalRes() {
        String localRes = EasySP.init(MyApp.getInstance()).getString(KEY);
        if (!TextUtils.isEmpty(localRes)) {
            try {
                return new Gson().fromJson(localRes, new TypeToken<List<ResData>>() {
                }.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }

        return new ArrayList<>();
    }
}
