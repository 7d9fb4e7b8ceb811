/*
 * Package-private contract for saving and reading the title bean and per-title gallery records,
 * matching DataStore's public methods of the same names.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.datastore;

import com.elrivia.desonapp.bean.StyleListBean;
import com.elrivia.desonapp.bean.StyleTitleBean;

import java.util.List;

interface IStore {
    void saveTitle(StyleTitleBean.DataBean bean);

    StyleTitleBean.DataBean restoreTitle();

    void saveGalleryData(String title, StyleListBean.DataBean.RecordsBean dataBean);

    List<StyleListBean.DataBean.RecordsBean> restoreGalleryDataByTitle(String title);

}
