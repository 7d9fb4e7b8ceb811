/*
 * Binds gallery rows of StyleListBean records: each row shows its cover either as a video preview
 * or as a plain image, fills five rating stars and the title, and wires two taps. A projection tap
 * first checks that Wi-Fi is connected and shows a connect dialog if it is not. Only then does it
 * pass the record to the OnProjectionListener given through setListener. A title tap opens
 * ScreenProjectionActivity for the record directly.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.StyleListBean;
import com.elrivia.desonapp.databinding.ItemGalleryBinding;
import com.elrivia.desonapp.hardware.screen.ProjectionHandler;
import com.elrivia.desonapp.ui.main.smart_control.screen.projection.ScreenProjectionActivity;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.wifi.WiFiManager;

import java.util.List;

public class GalleryAdapter extends BaseAdapter<StyleListBean.DataBean.RecordsBean> {

  public GalleryAdapter(Context mContext, int mLayoutId, Object mClickListener) {
    super(mContext, mLayoutId, mClickListener);

  }

  @Override
  public void bind(BaseViewHolder holder, StyleListBean.DataBean.RecordsBean data,
      int position) {
    // Stores the holder on the item view so that other code can recover it from the view.
    holder.itemView.setTag(holder);
    ItemGalleryBinding binding = ItemGalleryBinding.bind(holder.itemView);
    // Video and image previews share one slot, so each branch hides the other view; without this a
    // recycled row could show both.
    if (data.isVideo()) {
      binding.qiv2.setVisibility(View.GONE);
      binding.prepareView.setVisibility(View.VISIBLE);
      Glide.with(binding.prepareView)
          .load(ImgUrlUtil.getUrl(data.getCoverImg()))
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .centerCrop()
          .into(binding.prepareView.mThumb);
    } else {
      binding.qiv2.setVisibility(View.VISIBLE);
      binding.prepareView.setVisibility(View.GONE);
      Glide.with(binding.qiv2)
          .load(ImgUrlUtil.getUrl(data.getCoverImg()))
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .centerCrop()
          .into(binding.qiv2);
    }
    ImageView[] starViews = {binding.ivStar1, binding.ivStar2, binding.ivStar3, binding.ivStar4,
        binding.ivStar5};
    // The score selects the first n stars and clears the rest, since recycled rows keep the
    // previous state.
    for (int i = 0; i < starViews.length; i++) {
      // For example, a score of 3 selects stars 0 to 2 and clears stars 3 and 4; a score of 0 or
      // below clears all five, and 5 or above selects all five.
      starViews[i].setSelected(i < data.getScore());
    }
    binding.tvTitle.setText(data.getTitle());
    binding.tvProjection.setOnClickListener(view -> {
      // mContext must be an Activity here, because the dialog call casts it.
      if(!WiFiManager.getInstance(mContext).isWifiConnected()){
        ProjectionHandler.showConnWifiDialog((Activity) mContext);
        return;
      }
      // With no listener set, a tap while Wi-Fi is connected does nothing.
      if(listener != null){
        listener.onProjection(data);
      }
    });
    binding.tvTitle.setOnClickListener(view -> {
      // Unlike the projection button, this tap does not check the Wi-Fi state.
      ScreenProjectionActivity.to(mContext,data);
    });
  }

  @Override
  public void addData(List<StyleListBean.DataBean.RecordsBean> data) {
    super.addData(data);
  }

  public void remove(StyleListBean.DataBean.RecordsBean data) {
    // Removes only the first element equal to data from the backing list.
    mDataList.remove(data);
  }

  private OnProjectionListener listener;

  public void setListener(OnProjectionListener listener) {
    this.listener = listener;
  }

  public interface OnProjectionListener {
    void onProjection(StyleListBean.DataBean.RecordsBean data);
  }


}
