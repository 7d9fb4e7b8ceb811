/*
 * Shows downloaded files grouped by type and lets a tap on one start projecting it. initView reads
 * the saved groups from LocalResManager once and hands them to LocalTypeAdapter. Its nested rows
 * pass a tapped file back here, and after a confirmation dialog the file's video flag and path go
 * to ProjectionHandler.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.download;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.databinding.ActivityDownloadManageBinding;
import com.elrivia.desonapp.dialog.NoticeDialog;
import com.elrivia.desonapp.hardware.screen.ProjectionHandler;

import java.util.List;

public class DownloadManageActivity extends BaseActivity {
    private ActivityDownloadManageBinding mBinding;
    private final ProjectionHandler<DownloadManageActivity> handler=new ProjectionHandler<>(this);

    @Override
    public void initView() {
        mBinding = ActivityDownloadManageBinding.bind(getRootView());
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false));

        // getLocalRes gives an empty list when nothing is stored or the JSON can't be parsed, and
        // the size check below turns that into the empty-state view.
        List<ResData> localRes = LocalResManager.I().getLocalRes();

        LocalTypeAdapter adapter = new LocalTypeAdapter(this, R.layout.item_local_res_type, 0);

        if (localRes.size() == 0) {
            mBinding.rv.setVisibility(View.GONE);
            mBinding.noData.getRoot().setVisibility(View.VISIBLE);
        } else {
            adapter.addData(localRes);
        }

        // The adapter is attached even when the list is empty.
        mBinding.rv.setAdapter(adapter);

        adapter.setListener(this::showProjectionDialog);

        mBinding.topBar.setBackListener(this::finish);
    }

    /**
     * The file's title is formatted into the prompt. Projection starts in the dialog's confirm
     * callback, after it dismisses the dialog.
     */
    private void showProjectionDialog(ResData.LocalRes res) {
        new NoticeDialog.Builder(this)
                .setContent(String.format(getString(R.string.notice_projection), res.getTitle()))
                .setOnclickListener(dialog -> {
                    dialog.dismiss();
                    handler.startOneKeyProjection(res.isVideo(), res.getPath());
                })
                .build()
                .show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_manage;
    }

    @Override
    public void initPresenter() {

    }
}
