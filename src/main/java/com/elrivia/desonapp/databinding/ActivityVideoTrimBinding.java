/*
 * Gives typed access to the activity_video_trim layout, whose RelativeLayout root holds a crop
 * view, cancel and confirm image views, a video texture preview and a frame strip. bind looks up
 * seven child IDs in order and throws on the first absent one. The eighth field,
 * videoTranscodeLayout, is not looked up at all but taken from the root itself, so getRoot() and
 * videoTranscodeLayout return the same object.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.ui.album.edit.component.CropVideoView;
import com.elrivia.desonapp.ui.album.edit.component.VideoFrameListView;

/**
 * Clipping video Page 剪裁视频页
 */
public final class ActivityVideoTrimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropVideoView cropVideoView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  /**
   * A PLVideoTextureView from the pldroid player library; bind requires the preview ID to resolve
   * to that class.
   */
  @NonNull
  public final PLVideoTextureView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final RelativeLayout timeRangeLayout;

  @NonNull
  public final VideoFrameListView videoFramesView;

  /**
   * Same instance as rootView, so changes to it, such as visibility or padding, apply to the whole
   * layout.
   */
  @NonNull
  public final RelativeLayout videoTranscodeLayout;

  private ActivityVideoTrimBinding(@NonNull RelativeLayout rootView,
      @NonNull CropVideoView cropVideoView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivConfirm, @NonNull PLVideoTextureView preview,
      @NonNull RelativeLayout previewLayout, @NonNull RelativeLayout timeRangeLayout,
      @NonNull VideoFrameListView videoFramesView, @NonNull RelativeLayout videoTranscodeLayout) {
    this.rootView = rootView;
    this.cropVideoView = cropVideoView;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.timeRangeLayout = timeRangeLayout;
    this.videoFramesView = videoFramesView;
    this.videoTranscodeLayout = videoTranscodeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params, and attaching is left to the next step. That
    // step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrimBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so on a break it still names the missing view. For
    // example, an absent iv_confirm stops the lookups after crop_video_view and iv_cancel are
    // found.
    missingId: {
      id = R.id.crop_video_view;
      CropVideoView cropVideoView = rootView.findViewById(id);
      if (cropVideoView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.preview;
      PLVideoTextureView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.time_range_layout;
      RelativeLayout timeRangeLayout = rootView.findViewById(id);
      if (timeRangeLayout == null) {
        break missingId;
      }

      id = R.id.video_frames_view;
      VideoFrameListView videoFramesView = rootView.findViewById(id);
      if (videoFramesView == null) {
        break missingId;
      }

      // No findViewById here: the root itself serves as this field, so it cannot be missing, and
      // the same RelativeLayout cast as below applies.
      RelativeLayout videoTranscodeLayout = (RelativeLayout) rootView;

      return new ActivityVideoTrimBinding((RelativeLayout) rootView, cropVideoView, ivCancel,
          ivConfirm, preview, previewLayout, timeRangeLayout, videoFramesView,
          videoTranscodeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
