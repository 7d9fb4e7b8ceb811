/*
 * Stores screen-gallery data on the device in the default MMKV instance. The title bean is kept as
 * Gson JSON, and each title's gallery records are kept as a Java-serialized list under the title
 * string as key. Saving a record reads the stored list, skips the record if one with the same id
 * is already there, appends it and rewrites the whole list. Reading by title either returns the
 * stored list as it is, or keeps only the records whose url matches a file LocalResManager has
 * recorded and sets that file's path on each one.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.datastore;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.elrivia.desonapp.bean.StyleListBean;
import com.elrivia.desonapp.bean.StyleTitleBean;
import com.elrivia.desonapp.ui.main.smart_control.screen.download.LocalResManager;
import com.elrivia.desonapp.ui.main.smart_control.screen.download.ResData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataStore {
    public static final String TAG = "data_store";

    /**
     * Constants in an annotation type are implicitly public static final, so Keys only groups the
     * MMKV key strings.
     */
    @interface Keys {
        String TITLE = "title_data";
        String GALLERY_DATA = "gallery_data";
    }

    private static volatile DataStore instance;

    /**
     * Double-checked locking: the lock is taken only while instance is null, and volatile lets the
     * unlocked check see a fully built object.
     */
    public static DataStore I() {
        if (instance == null) {
            synchronized (DataStore.class) {
                if (instance == null) {
                    instance = new DataStore();
                }
            }
        }
        return instance;
    }

    private DataStore() {

    }

    public void saveTitle(StyleTitleBean.DataBean bean) {
        MMKV.defaultMMKV().putString(Keys.TITLE, new Gson().toJson(bean));
    }

    /**
     * Returns null when nothing was saved, otherwise a newly parsed bean on each call.
     */
    public StyleTitleBean.DataBean restoreTitle() {
        String json = MMKV.defaultMMKV().getString(Keys.TITLE, null);
        if (json != null) {
            return new Gson().fromJson(json, StyleTitleBean.DataBean.class);
        }
        return null;
    }

    /**
     * Every record goes through saveGalleryData, so each one costs a full read, deserialize and
     * rewrite; records that share an id are stored only once.
     */
    public void saveGalleryDataList(String title, List<StyleListBean.DataBean.RecordsBean> recordsBeans) {
        for (StyleListBean.DataBean.RecordsBean bean : recordsBeans) {
            saveGalleryData(title, bean);
        }
    }

    /**
     * The title is also the MMKV key. If serialization fails, the record is dropped without
     * notice.
     */
    public void saveGalleryData(String title, StyleListBean.DataBean.RecordsBean recordsBean) {
        if (isDataExited(title, recordsBean)) {
            return;
        }

        List<StyleListBean.DataBean.RecordsBean> list = restoreGalleryDataByTitleWithoutFilter(title);

        // A missing key, unreadable bytes or a stored empty list all come back as null, so the
        // first record starts a new list.
        if (list == null) {
            list = new ArrayList<>();
        }

        list.add(recordsBean);

        byte[] bytes = getInfoBytesFromObject(list);
        if (bytes != null) {
            MMKV.defaultMMKV().putBytes(title, bytes);
        }
    }

    /**
     * TextUtils.equals treats two null ids as a match.
     */
    private boolean isDataExited(String title, StyleListBean.DataBean.RecordsBean recordsBean) {
        List<StyleListBean.DataBean.RecordsBean> list = restoreGalleryDataByTitleWithoutFilter(title);
        if (list != null) {
            for (StyleListBean.DataBean.RecordsBean bean : list) {
                if (TextUtils.equals(recordsBean.getId(), bean.getId())) {// already exited
                    return true;
                }
            }
        }
        return false;
    }

    public List<StyleListBean.DataBean.RecordsBean> restoreGalleryDataByTitleWithoutFilter(String title) {
        MMKV mmkv = MMKV.defaultMMKV();
        byte[] bytes = mmkv.getBytes(title, null);
        if (bytes != null) {
            List<StyleListBean.DataBean.RecordsBean> data = getInfoListFromBytes(bytes);
            if (data != null && data.size() != 0) {
                return data;
            }
        }
        return null;
    }


    /**
     * E.g. stored urls a, b and c, with only b downloaded, give a one-item list holding b with its
     * local path. No match gives null. The path is set on deserialized copies and is not written
     * back.
     */
    public List<StyleListBean.DataBean.RecordsBean> restoreGalleryDataByTitle(String title) {
        MMKV mmkv = MMKV.defaultMMKV();
        byte[] bytes = mmkv.getBytes(title, null);
        if (bytes != null) {
            List<StyleListBean.DataBean.RecordsBean> data = getInfoListFromBytes(bytes);
            if (data != null) {
                List<StyleListBean.DataBean.RecordsBean> resultList = new ArrayList<>();
                for (StyleListBean.DataBean.RecordsBean bean : data) {
                    String localPath = getResDownloadedPath(bean.getUrl());
                    if (!TextUtils.isEmpty(localPath)) {// local resource exists
                        bean.setPath(localPath);
                        resultList.add(bean);
                    }
                }

                if (resultList.size() != 0) {
                    return resultList;
                }
            }
        }
        return null;
    }


    /**
     * Scans every type group and entry, and the list is reparsed from storage on each call. The
     * first equal url wins; null if none matches.
     */
    public String getResDownloadedPath(String url) {
        List<ResData> localRes = LocalResManager.I().getLocalRes();
        if (localRes != null) {
            for (ResData resData : localRes) {
                List<ResData.LocalRes> list = resData.getRes();
                for (ResData.LocalRes bean : list) {
                    Log.i(TAG, "local:" + bean.toString() + ",url:" + url);
                    if (TextUtils.equals(bean.getUrl(), url)) {
                        return bean.getPath();
                    }
                }
            }
        }
        return null;
    }

    private <T extends IData> void saveToList(List<T> list, T t) {
        for (T item : list) {
            if (TextUtils.equals(item.getIdentify(), t.getIdentify())) {
                list.add(t);
            }
        }
    }

    /**
     * @param list 需要转化的list对象
     */
    public <T> byte[] getInfoBytesFromObject(List<T> list) {
        // Java serialization needs every element to be Serializable; if it isn't, writeObject
        // throws and the catch returns null.
        byte[] bytes;
        ObjectOutputStream objectOutputStream;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(list);
            objectOutputStream.flush();
            bytes = outputStream.toByteArray();
            objectOutputStream.close();
            outputStream.close();
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return list对象
     */
    public <T> List<T> getInfoListFromBytes(byte[] bytes) {
        // The cast is unchecked, so element types are not verified. Corrupt bytes or changed
        // classes end in the catch and a null result.
        ByteArrayInputStream byteArrayInputStream;
        ObjectInputStream objectInputStream;
        byteArrayInputStream = new ByteArrayInputStream(bytes);
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            List<T> objectList = (List<T>) objectInputStream.readObject();
            objectInputStream.close();
            byteArrayInputStream.close();
            return objectList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
