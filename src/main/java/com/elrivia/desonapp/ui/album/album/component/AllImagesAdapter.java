/*
 * Fills each row of a list of ResourceType entries. Glide loads the file path of the entry's data
 * into the picture view with a 300 ms cross-fade and a GlideRoundTransform of 5. The entry's name
 * goes into the folder-name text view, and its size, as a decimal string, goes into the count
 * view.
 */
package com.elrivia.desonapp.ui.album.album.component;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.views.GlideRoundTransform;

public class AllImagesAdapter extends BaseAdapter<ResourceType> {
    public AllImagesAdapter(Context context, int viewType, Object data) {
        super(context, viewType, data);
    }

    @Override
    public void bind(BaseViewHolder holder, ResourceType resourceType, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_pic);
        Glide.with(iv)
                .load(resourceType.getData().getFilePath())
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .transform(new GlideRoundTransform(5.0F))
                .into(iv);
        ((TextView) holder.getView(R.id.tv_folder_name)).setText(resourceType.getName());
        ((TextView) holder.getView(R.id.tv_count)).setText(String.valueOf(resourceType.getSize()));
    }
}
