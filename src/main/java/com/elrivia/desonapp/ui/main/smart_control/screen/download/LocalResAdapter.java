/*
 * Lists the downloaded files of one type group with date, title and a rounded thumbnail loaded
 * from the local path. Deleting a row asks for confirmation. LocalResManager then removes the file
 * and its stored entry, using the type object passed in as the group type. The row is dropped only
 * if that succeeds. When the group's last file goes, OnDelResListener tells the parent so the
 * group row can be removed.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.databinding.ItemLocalResBinding;
import com.elrivia.desonapp.dialog.NoticeDialog;
import com.elrivia.desonapp.utils.LanguageUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.GlideRoundTransform;

import java.text.SimpleDateFormat;
import java.util.List;

public class LocalResAdapter extends BaseAdapter<ResData.LocalRes> {

    private OnDelResListener listener;

    public LocalResAdapter(Context context, int layoutRes, Object type) {
        super(context, layoutRes, type);
    }

    @Override
    public void bind(BaseViewHolder holder, ResData.LocalRes data, int position) {
        Log.i("data_store", "bind:" + data.getPath());
        ItemLocalResBinding binding = ItemLocalResBinding.bind(holder.itemView);
        binding.tvDate.setText(formatDate(data.getDownloadDate()));
        binding.tvTitle.setText(data.getTitle());
        // No Glide request is made for an empty path.
        if (!TextUtils.isEmpty(data.getPath())) {
            Glide.with(binding.ivThumbnail)
                    .load(data.getPath())
                    .placeholder(R.mipmap.picture_error)
                    .centerCrop()
                    .transform(new GlideRoundTransform())
                    .into(binding.ivThumbnail);
        }

        binding.ivDelete.setOnClickListener(v -> {
            new NoticeDialog.Builder(mContext)
                    .setContent(mContext.getString(R.string.notice_delete_local_res))
                    .setOnclickListener(dialog -> {
                        // mType is cast to String because LocalTypeAdapter passes the group's type
                        // string. result[0] means the file and entry are gone; result[1] means the
                        // group became empty.
                        boolean[] result = LocalResManager.I().removeResource((String) mType, data);

                        // The row leaves the list and the screen only once the file is deleted.
                        List<ResData.LocalRes> dataList = getDataList();

                        if (result[0]) {
                            // LocalRes uses Lombok value equality, so remove drops the first entry
                            // with equal fields.
                            dataList.remove(data);
                            notifyItemRemoved(position);
                            // Rebinds the rows after the removed one so their handlers capture
                            // updated positions.
                            notifyItemRangeChanged(position, getItemCount());
                        }

                        ToastUtil.showLong(mContext, mContext.getString(result[0] ? R.string.delete_success : R.string.delete_error));

                        dialog.dismiss();

                        // Runs after the dialog closes; the parent then removes the whole group
                        // row.
                        if (result[1]) {
                            if (listener != null) {
                                listener.onDeleteAll();
                            }
                        }

                    })
                    .build()
                    .show();
        });
    }

    public void setListener(OnDelResListener listener) {
        this.listener = listener;
    }

    public interface OnDelResListener {
        void onDeleteAll();
    }

    /**
     * A missing date shows as empty text. Otherwise the date is shown at day precision with the
     * app's locale.
     */
    private String formatDate(@Nullable Long date) {
        if (date == null) {
            return "";
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", LanguageUtil.getLocale(mContext));
        return df.format(date);
    }
}
