/*
 * Starts the image, video and camera flows that pick or capture media, and turns their results
 * back into file paths. Callers launch a picker or capture with one of the open, take or record
 * methods. They then match the result in their own onActivityResult against the request codes
 * declared here. The capture methods report the target file path through a listener before the
 * camera app starts, so the caller knows where the output will be written. PictureSelector-based
 * selection instead hands LocalMedia objects to a callback, and getPathByLocalMedia picks the
 * final file from each one. The Uri-to-path helpers resolve document, content and file Uris by
 * reading the media store's data column.
 */
package com.elrivia.desonapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.dialog.BottomSheetSelectDialog;

import java.io.File;
import java.util.Locale;

/**
 * Has only static members, so no state is kept between calls; each launch stands alone, and its
 * result comes back through the caller's activity or listener.
 */
public class SystemAlbumUtil {
    /**
     * Request codes passed to startActivityForResult. The caller's onActivityResult tells gallery,
     * camera, recording and video-picker results apart by these codes, so they must stay distinct.
     */
    public static final int IMAGE_REQUEST_CODE = 0x00000102;
    public static final int CAMERA_REQUEST_CODE = 0x00000103;
    public static final int RECORD_REQUEST_CODE = 0x00000104;
    public static final int VIDEO_REQUEST_CODE = 0x00000105;
    //指定选取图片的类型（/为任意）
    private static final String IMAGE_TYPE = "image/*";

    /**
     * 打开系统相册
     */
    public static void openAlbum2(Activity context) {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(IMAGE_TYPE);
        // ACTION_OPEN_DOCUMENT is only available from KitKat on, and older versions fall back to
        // ACTION_GET_CONTENT. The document Uri this returns is resolved by the document branch of
        // getPathFromUri.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        // Uses the same IMAGE_REQUEST_CODE as openAlbum, so results from both launch paths reach
        // one handler in the caller.
        context.startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    /**
     * 打开系统相册
     */
    public static void openAlbum(FragmentActivity context) {
        // The picker opens only after storage and camera permissions are requested. The lambda
        // receives one combined boolean, which is true only when every requested permission is
        // granted.
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.setLogging(true);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
            Log.e("ok??", granted + "");
            // On denial a short toast is shown and no activity is started, so the caller receives
            // no activity result at all.
            if (!granted) {
                ToastUtil.showShort(context, context.getString(R.string.toast_permission_not_ready));
            } else {
                //调用系统相册
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                context.startActivityForResult(intent, IMAGE_REQUEST_CODE);
            }
        });
    }

    /**
     * 打开系统视频
     */
    public static void openVideoAlbum(FragmentActivity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.setLogging(true);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
            Log.e("ok??", granted + "");
            if (!granted) {
                ToastUtil.showShort(context, context.getString(R.string.toast_permission_not_ready));
            } else {
                //调用系统相册
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                context.startActivityForResult(intent, VIDEO_REQUEST_CODE);
            }
        });
    }

    /**
     * 打开系统相机
     */
    public static void takeCamera(Activity context, onCreateImageUriListener uriCallBack) {
        // 创建File对象用于存储拍照后的图片
        File outputImage = new File(context.getExternalCacheDir(),
                System.currentTimeMillis() + "output_image.jpg");
        // The file name is the current time in milliseconds followed by output_image.jpg, so each
        // capture gets its own file. mkdir creates only the cache directory itself, not any
        // missing parent above it.
        if (!outputImage.getParentFile().exists()) {
            outputImage.getParentFile().mkdir();
        }
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context, "com.zhongben.deson.ko.file_provider", outputImage);
        } else {
            // Before N, the camera app can be handed a plain file Uri directly.
            imageUri = Uri.fromFile(outputImage);
        }
        // The path is reported before the camera starts, so the caller can read the file when
        // CAMERA_REQUEST_CODE comes back. The file only has content once the camera app writes to
        // it.
        uriCallBack.onCreateImage(outputImage.getAbsolutePath());
        //调用系统相机
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // EXTRA_OUTPUT makes the camera write the full-size image to imageUri rather than
        // returning a small bitmap in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        context.startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * 显示选择弹出窗
     */
    public static void showGetImagesDialog(FragmentActivity activity, onCreateImageUriListener uriCallBack) {
        // The item order fixes the indexes the listener tests: 0 is the camera and 1 is the album.
        String[] item = new String[]{activity.getString(R.string.take_camera), activity.getString(R.string.album)};
        new BottomSheetSelectDialog.Builder(activity)
                .setItems(item)
                .showCancel(false)
                .setButtonColor(activity.getResources().getColor(R.color.text_primary))
                .setItemSelectListener((index, linkName) -> {
                    // Only the camera path uses uriCallBack. The album path delivers its Uri
                    // solely through onActivityResult under IMAGE_REQUEST_CODE.
                    if (index == 0) {
                        takeCamera(activity, uriCallBack);
                    } else if (index == 1) {
                        SystemAlbumUtil.openAlbum(activity);
                    }
                }).create().show();
    }

    /**
     * 获取视频
     */
    public static void showGetVideoDialog(FragmentActivity activity, int recordTime, OnResultCallbackListener<LocalMedia> listener) {
        String[] item = new String[]{activity.getString(R.string.record_video), activity.getString(R.string.album)};
        new BottomSheetSelectDialog.Builder(activity)
                .setItems(item)
                .showCancel(false)
                .setItemSelectListener((index, linkName) -> {
                }).create().show();
    }

    //选择图片公共配置
    public static void selectImageResources2(Activity activity, int chooseMode,
                                            int selectNum, boolean isCrop,
                                            OnResultCallbackListener<LocalMedia> listener) {

        // Opens the PictureSelector gallery for the chooseMode media type and returns the chosen
        // LocalMedia list to listener through forResult, not through onActivityResult. The user
        // picks between one and selectNum items, limited to the listed MIME types and files up to
        // 30 MB. Compressed images are written at quality 50 and renamed to the call's millisecond
        // timestamp plus .jpg. The language index is 0 when the current locale's language equals
        // Chinese, otherwise 2.
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureUIStyle(PictureSelectorUIStyle.ofDefaultStyle())// 动态自定义相册主题
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .videoQuality(0)// 视频录制质量 0 or 1
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setLanguage(TextUtils.equals(LanguageUtil.getCurrentLocale(activity).getLanguage(), Locale.CHINESE.getLanguage()) ? 0 : 2)// 设置语言：中文 0，英文 2
                .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；默认开启
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(selectNum)// 最大选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择任何文件是否提示用户
                .closeAndroidQChangeWH(true)// 实验性功能,Android 10 中Environment.getExternalStorageDirectory 的方式去处理宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 实验性功能,Android 10 中Environment.getExternalStorageDirectory 的方式去处理视频宽高
                .isAndroidQTransform(true)// 资源是否自动复制处理(默认进行拷贝方案适配 Android 10 媒体存储文件)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图
                .renameCompressFile(System.currentTimeMillis() + ".jpg")// 压缩文件重命名 同步方法有效
                .selectionMode(2)// 多选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回,PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(false)// 是否可预览视频
                .queryMimeTypeConditions("video/mp4", "video/wmv", "video/mov", "video/avi", "image/jpg", "image/jpeg", "image/bmp", "image/png", "image/tif")// 查询指定后缀格式资源
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(isCrop)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(50)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .queryMaxFileSize(30)// 只查多少M以内的图片、视频、音频  单位M
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .isGif(false) // 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可以拖拽 默认false
                .isOpenClickSound(false)// 是否开启点击声音
                .recordVideoSecond(30)// 录制视频秒数
                .cutOutQuality(90)
                .minimumCompressSize(150)
                .forResult(listener);//结果回调onResult Callback
    }

    //选择图片公共配置
    public static void selectImageResources(Activity activity, int chooseMode,
                                            int selectNum, boolean isCrop,
                                            OnResultCallbackListener<LocalMedia> listener) {

        // Differs from selectImageResources2 in several ways. It styles through a theme resource
        // instead of a UI style object and fixes the crop box at a 1:1 ratio when isCrop is true.
        // It uses a minimumCompressSize of 10 rather than 150. It sets no MIME-type, file-size or
        // video-quality limits and does not rename compressed files.
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_white_style)// 主题样式设置
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setLanguage(TextUtils.equals(LanguageUtil.getCurrentLocale(activity).getLanguage(), Locale.CHINESE.getLanguage()) ? 0 : 2)// 设置语言：中文 0，英文 2
                .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；默认开启
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(selectNum)// 最大选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择任何文件是否提示用户
                .closeAndroidQChangeWH(true)// 实验性功能,Android 10 中Environment.getExternalStorageDirectory 的方式去处理宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 实验性功能,Android 10 中Environment.getExternalStorageDirectory 的方式去处理视频宽高
                .isAndroidQTransform(true)// 资源是否自动复制处理(默认进行拷贝方案适配 Android 10 媒体存储文件)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图
                .selectionMode(2)// 多选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回,PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(false)// 是否可预览视频

                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(isCrop)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(50)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1,1)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .isGif(false) // 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可以拖拽 默认false
                .isOpenClickSound(false)// 是否开启点击声音
                .recordVideoSecond(30)// 录制视频秒数
                .cutOutQuality(90)
                .minimumCompressSize(10)
                .forResult(listener);//结果回调onResult Callback
    }

    // 获取选择图片路径
    public static String getPathByLocalMedia(LocalMedia image) {
        String imgPath;
        // The tests run in order and give three outcomes. Cropped but not compressed gives the
        // crop path; neither cropped nor compressed gives the original; any compressed item,
        // cropped or not, gives the compress path. For example, isCut=true with isCompressed=true
        // fails the first two tests and returns getCompressPath().
        if (image.isCut() && !image.isCompressed()) {
            //裁剪过
            imgPath = image.getCutPath();
        } else if (!image.isCompressed() && !(image.isCut() && image.isCompressed())) {
            // 原图
            if (!TextUtils.isEmpty(image.getAndroidQToPath())) {
                // On Android 10 the selector may copy the file to a location the app can read,
                // since isAndroidQTransform is set. That copy is preferred whenever its path is
                // non-empty.
                imgPath = image.getAndroidQToPath();
                Log.e("getAndroidQToPath", imgPath);
            } else {
                // Without a copied path, the path recorded by the selector is returned as is.
                imgPath = image.getPath();
            }
        } else {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            imgPath = image.getCompressPath();
        }
        return imgPath;
    }


    /**
     * 白色主题
     */
    private static PictureParameterStyle getWhiteStyle(Activity activity) {
        // Builds a PictureParameterStyle with white status and title bars (#FFFFFF) and dark
        // status-bar text. It sets separate colors for selected and unselected preview and count
        // labels. Colors are resolved from app resources against activity, so they follow the
        // activity's configuration.
        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        //状态栏字体是否是深色
        pictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)样式
        pictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        pictureParameterStyle.isOpenCheckNumStyle = false;
        // 相册状态栏背景色
        pictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        //相册列表标题栏背景色
        pictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        //相册列表标题栏字体向上的箭头
        pictureParameterStyle.pictureTitleUpResId = R.drawable.ic_orange_arrow_up;
        //相册列表标题栏字体向下的箭头
        pictureParameterStyle.pictureTitleDownResId = R.drawable.ic_orange_arrow_down;
        // 相册切换勾选样式
        pictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        //相册左边返回按钮
        pictureParameterStyle.pictureLeftBackIcon = R.drawable.ic_back_arrow;

        //相册列表标题栏字体颜色
        pictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(activity, R.color.black);
        //相册列表标题栏右边"取消"字体颜色
        pictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(activity, R.color.black);
        // 相册类型Item勾选样式
        pictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        pictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(activity, R.color.picture_color_fa);
        // 相册选中数量样式
        pictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册已选择图片预览字体颜色
        pictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(activity, R.color.picture_color_fa632d);
        // 相册未选择图片预览字体颜色
        pictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(activity, R.color.picture_color_9b);
        // 相册已选择图片数量字体颜色
        pictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(activity, R.color.picture_color_fa632d);
        // 相册未选择图片数量字体颜色
        pictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(activity, R.color.picture_color_9b);
        // 相册预览页底部背景色
        pictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(activity, R.color.picture_color_white);
        // 原图按钮勾选样式
        pictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        // 原图文字颜色
        pictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(activity, R.color.app_color_53575e);
        // 外部预览界面删除按钮样式
        pictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // 外部预览界面是否显示删除按钮
        pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        return pictureParameterStyle;
    }


    /**
     * 录像
     */
    public static void recordVideo(Activity context, onCreateVideoUrlListener uriCallBack) {
        // 创建File对象用于存储录制的视频
        File outputVideo = new File(context.getExternalCacheDir(), System.currentTimeMillis() + "output_video.mp4");
        // As in takeCamera, the current time in milliseconds prefixes output_video.mp4, giving
        // each recording its own file in the external cache directory.
        if (!outputVideo.getParentFile().exists()) {
            outputVideo.getParentFile().mkdir();
        }
        Uri videoUri;
        // This uses a different FileProvider authority string from takeCamera. Each string must
        // match a provider declared in the manifest for getUriForFile to succeed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            videoUri = FileProvider.getUriForFile(context, "com.elrivia.desonapp.file_provider", outputVideo);
        } else {
            videoUri = Uri.fromFile(outputVideo);
        }
        // The path is reported before recording starts, so the caller can read the file when
        // RECORD_REQUEST_CODE returns.
        uriCallBack.onCreateVideo(outputVideo.getAbsolutePath());
        // The capture intent below asks for high quality, at most 30 seconds, and at most
        // 1024*1024 = 1,048,576 bytes. Honoring these limits is up to the recording app, which may
        // stop at whichever one it reaches first.
        Log.e("onNotify", outputVideo.getAbsolutePath());
        //调用系统录像
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //录像质量 1：最高质量 0：最低质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //限制时长
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        //限制大小1M
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024*1024);
        //全屏显示
        intent.putExtra(MediaStore.EXTRA_FULL_SCREEN, true);
        // 输出到指定的文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        // 开启录制
        context.startActivityForResult(intent, RECORD_REQUEST_CODE);
    }

    /**
     * 根据Uri获取视频的路径
     */
    public static String getVideoPathFromUri(Activity context, Uri uri) {
        String path = null;
        // Document Uris come from the storage access framework. Their id must be mapped to a
        // media-store row or a download entry before a path can be read. A document Uri from any
        // other authority leaves path null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            //如果是document类型的uri则通过document id来处理
            String docId = DocumentsContract.getDocumentId(uri);
            // Media-provider document ids have the form type:number. For example, video:42 splits
            // to 42, and the selection becomes _id=42 against the external video table. An id
            // without a colon throws ArrayIndexOutOfBoundsException.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // 解析出数字格式的id
                String id = docId.split(":")[1];
                String selection = MediaStore.Video.Media._ID + "=" + id;
                path = getVideoPath(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Download ids prefixed with raw: already hold a filesystem path. substring(4)
                // drops the four-character prefix, so raw:/storage/a.mp4 becomes /storage/a.mp4.
                if (docId.startsWith("raw:")) {
                    path = docId.substring(4);
                } else if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = getVideoPath(context, contentUri, null);
                } else {
                    // Any other download id is queried through the document Uri itself, with no
                    // selection.
                    path = getVideoPath(context, uri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri
            path = getVideoPath(context, uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri,直接获取视频对应的路径
            path = uri.getPath();
        }

        // Null when the Uri matches no branch, the query returns no cursor or no row, or the row
        // lacks a data column.
        return path;
    }

    /**
     * 根据Uri获取图片的路径
     */
    public static String getPathFromUri(Activity context, Uri uri) {
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            //如果是document类型的uri则通过document id来处理
            String docId = DocumentsContract.getDocumentId(uri);
            // Resolves exactly as getVideoPathFromUri does, but against the external images table
            // and the images data column.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // 解析出数字格式的id
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                path = getImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (docId.startsWith("raw:")) {
                    path = docId.substring(4);
                } else if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = getImagePath(context, contentUri, null);
                } else {
                    path = getImagePath(context, uri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri
            path = getImagePath(context, uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri,直接获取图片对应的路径
            path = uri.getPath();
        }

        return path;
    }

    /**
     * Queries the Uri directly with no selection, as the content-scheme branch of getPathFromUri
     * does.
     */
    private static String handleImageBeforeKitKat(Activity context, Uri uri) {

        return getImagePath(context, uri, null);
    }

    private static String getImagePath(Activity context, Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            // The cursor is closed whenever the query returned one; when query returns null, path
            // stays null.
            cursor.close();
        }

        return path;
    }

    /**
     * Mirrors getImagePath but reads the video data column. Both DATA constants name the same
     * _data column in MediaStore.
     */
    private static String getVideoPath(Activity context, Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的视频路径
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }

        return path;
    }

    /**
     * Receives the absolute path the camera will write to, before the capture activity starts.
     */
    public interface onCreateImageUriListener {
        void onCreateImage(String filePath);
    }

    /**
     * Receives the absolute path of the recording file, before the recording activity starts.
     */
    public interface onCreateVideoUrlListener {
        void onCreateVideo(String filePath);
    }
}
