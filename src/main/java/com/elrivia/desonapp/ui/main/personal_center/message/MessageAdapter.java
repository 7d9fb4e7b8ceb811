/*
 * Renders each MessageBean into the shared message row: the sender label, icon, date, preview
 * text, and a red dot for unread items. Null values are replaced for display: a missing date shows
 * as empty text and missing content shows the no-message string.
 */
package com.elrivia.desonapp.ui.main.personal_center.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.views.MessageView;

import lombok.Data;

@SuppressLint("NonConstantResourceId")
public class MessageAdapter extends BaseAdapter<MessageAdapter.MessageBean> {

    public MessageAdapter(@NonNull Context context, int layoutId, @Nullable Object listenerObject) {
        super(context, layoutId, listenerObject);
    }

    @Override
    public void bind(BaseViewHolder holder, MessageBean data, int position) {

        MessageView viewById = holder.getView(R.id.message_view);
        TextView viewById1 = holder.getView(R.id.tv_message);
        TextView viewById2 = holder.getView(R.id.tv_date);
        TextView viewById3 = holder.getView(R.id.tv_from);

        viewById3.setText(data.from);
        viewById.setImage(data.iconResource);

        if (data.date != null) {
            viewById2.setText(data.date);
        } else {
            viewById2.setText("");
        }

        if (data.content != null) {
            viewById1.setText(data.content);
        } else {
            viewById1.setText(mContext.getString(R.string.no_message));
        }

        // Any positive count shows the dot; zero, which MessageActivity sets on click, hides it.
        viewById.showRedDot(data.unreadNum > 0);
    }

    @Data
    public static class MessageBean {
        public MessageBean() {}

        String content;
        String date;
        String from;
        int unreadNum;
        int iconResource;
    }

}
