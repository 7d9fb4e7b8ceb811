/*
 * Drives a screen projection as a chain of Handler messages. A start call queues
 * ONE_KEY_PROJECTION or PROJECTION, which records the mode and queues SEARCH. SEARCH leads to
 * CONNECT and LOGIN when the found screen is not yet logged in, and then to CREATE_PROGRAM,
 * TRANSFER_PROGRAM and END. Each step calls the NovaOpt library and queues the next step from that
 * call's success callback, so the steps share state through fields: the last search result, the
 * credentials, the mode and the input program or file. The nested Program, FrameData and Frame
 * classes carry the layout that createProgram turns into a page, widget containers and widgets. A
 * brightness message joins the same chain when no screen has been found yet.
 */
package com.elrivia.desonapp.hardware.screen;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleObserver;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.databinding.DialogScreenInputPasswordBinding;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.dialog.NoticeDialog;
import com.elrivia.desonapp.event.MessageWrap;
import com.elrivia.desonapp.ui.main.smart_control.screen.resource.ResourcesData;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.projection.ImageViewWrapper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import novj.platform.vxkit.common.bean.login.LoginResultBean;
import novj.platform.vxkit.common.bean.programinfo.ConstraintValid;
import novj.platform.vxkit.common.bean.programinfo.Contents;
import novj.platform.vxkit.common.bean.programinfo.Layout;
import novj.platform.vxkit.common.bean.programinfo.PageItem;
import novj.platform.vxkit.common.bean.programinfo.Widget;
import novj.platform.vxkit.common.bean.programinfo.WidgetContainer;
import novj.platform.vxkit.common.bean.search.SearchResult;
import novj.platform.vxkit.common.result.DefaultOnResultListener;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.api.ProgramSendManager;
import novj.platform.vxkit.handy.api.SearchManager;
import novj.publ.api.NovaOpt;
import novj.publ.api.actions.ProgramManager;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestBase;
import novj.publ.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.util.L;

/**
 * The no-argument Handler constructor binds to the looper of the constructing thread. Steps queued
 * from library callbacks are posted to that same queue, so handleMessage runs one step at a time.
 */
public final class ProjectionHandler<T extends RxFragmentActivity> extends Handler implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so queued messages and library callbacks do not keep the activity alive. Every use
     * reads it again because it can clear between calls.
     */
    private final WeakReference<T> mWeekReference;
    /**
     * Credentials for LOGIN. They come from the password dialog's bundle or, after a search
     * without one, from the values stored for the found serial number.
     */
    private String account;
    private String password;
    /**
     * Set while a search is in flight, so a second SEARCH message is dropped instead of starting
     * another search.
     */
    private boolean isSearching;
    /**
     * Result of the last successful search. CONNECT, LOGIN, TRANSFER_PROGRAM, the one-key program
     * and the brightness step read its serial, address or size. The chain queues those steps only
     * after a search has succeeded.
     */
    private SearchResult mResult;
    /**
     * Fallback credentials, used when the dialog's bundle lacks a key or nothing is stored for the
     * found serial.
     */
    private static final String DEFAULT_ACCOUNT = "admin";
    private static final String DEFAULT_PASSWORD = "<default-password>";
    /**
     * Bundle keys that the password dialog writes and the SEARCH step reads.
     */
    private static final String ACCOUNT = "account";
    private static final String PASSWORD = "password";
    /**
     * Program passed to startProjection; createProgram reads its name and screen size from it.
     */
    private Program program;
    /**
     * Frames of the current program, set only when the list is non-empty; each frame becomes one
     * widget container.
     */
    private List<FrameData> mFrameDataList;
    /**
     * ONE_KEY_PROJECTION or PROJECTION once a start call has been handled, and zero before that.
     * CREATE_PROGRAM builds nothing for any other value.
     */
    private int mode;
    /**
     * A brightness set before any search; the next CREATE_PROGRAM sends it once.
     */
    private Integer brightness;
    /**
     * Media type and source file for the one-key program, set before its message is queued.
     */
    private boolean isVideo;
    private String onKeyPath;
    /**
     * Payload of the EventBus message posted when a transfer completes.
     */
    public static final String PROJECTION_FINISHED = "projection_finished";

    /**
     * Only destruction matters here; the other lifecycle callbacks are required by the interface
     * and do nothing.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears every queued step so the chain stops at the step in flight. A library callback
        // still pending can queue a step, which handleMessage drops only once the weak reference
        // has been cleared.
        removeCallbacksAndMessages(null);
        // Matches the constructor: Activity.registerActivityLifecycleCallbacks exists only from
        // Android Q, so below Q nothing was registered and nothing is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            activity.unregisterActivityLifecycleCallbacks(this);
    }

    /**
     * Message codes for each step. They share handleMessage's switch with
     * Configuration.SCREEN_BRIGHTNESS, so every value must stay distinct from the others and from
     * that code.
     */
    public @interface Step {
        int SEARCH = 0;
        int CONNECT = 1;
        int LOGIN = 3;
        int CREATE_PROGRAM = 4;
        int TRANSFER_PROGRAM = 8;
        int END = 16;
        int ABORTED = 17;
        /**
         * 一键投屏
         */
        int ONE_KEY_PROJECTION = 153;

        /**
         * 新增一层框投屏
         */
        int PROJECTION = 256;

    }

    /**
     * Must be built on a thread with a looper, normally the main thread. On Android Q and above it
     * also watches its activity so it can clear the queue on destroy.
     */
    public ProjectionHandler(T mContext) {
        this.mWeekReference = new WeakReference<>(mContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            mContext.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Stores the file and its type, then queues the first step. The file is checked only when
     * CREATE_PROGRAM runs, after search and login.
     */
    public void startOneKeyProjection(boolean isVideo, String filepath) {
        this.isVideo = isVideo;
        onKeyPath = filepath;
        sendEmptyMessage(Step.ONE_KEY_PROJECTION);
    }

    /**
     * Passes the program in the message so it is read on the handler's thread.
     */
    public void startProjection(Program program) {
        Message msg = Message.obtain();
        msg.what = Step.PROJECTION;
        msg.obj = program;
        sendMessage(msg);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        T mContext = mWeekReference.get();
        // Steps still queued below Android Q, or queued by a late callback, end once the activity
        // is gone.
        if (mContext == null) return;
        switch (msg.what) {
            case Step.ONE_KEY_PROJECTION:
                // The mode is kept for CREATE_PROGRAM, which runs several messages later.
                mode = msg.what;
                sendEmptyMessage(Step.SEARCH);
                break;
            case Step.PROJECTION:
                mode = msg.what;
                program = (Program) msg.obj;
                // The frame list is read without a null check, so a Program passed in must carry a
                // list.
                List<FrameData> list = program.frameDataList;
                Log.e("progress", "onReceive" + list.size());
                // With an empty list nothing is queued, though mode and program have already been
                // replaced.
                if (list.size() > 0) {
                    mFrameDataList = list;
                    sendEmptyMessage(Step.SEARCH);
                }

                break;
            case Step.SEARCH:
                // Returning drops this message; the bundle of a dropped SEARCH, if it had one, is
                // lost.
                if (isSearching) return;
                isSearching = true;
                // peekData does not create a Bundle, so this is null unless the password dialog
                // attached one.
                Bundle bundle = msg.peekData();
                if (bundle != null) {
                    // A key missing from the bundle falls back to its default.
                    account = bundle.getString(ACCOUNT, DEFAULT_ACCOUNT);
                    password = bundle.getString(PASSWORD, DEFAULT_PASSWORD);
                }

                // Not cancellable by the user; both search callbacks close it.
                LoadingDialog.showDialogForLoading(mContext, mContext.getString(R.string.searching), false);
                Log.e("tag", "screen login---account:" + account);
                Log.e("progress", "SEARCH");
                NovaOpt.GetInstance().searchScreen(new SearchManager.OnScreenSearchListener() {
                    @Override
                    public void onSuccess(SearchResult result) {
                        isSearching = false;

                        // Stored before credentials are restored, because restoreAccountInfo keys
                        // on mResult.sn.
                        mResult = result;
                        // Without a bundle, the credentials stored for the found serial are used.
                        if (bundle == null) {
                            String[] accountInfo = restoreAccountInfo();
                            account = accountInfo[0];
                            password = accountInfo[1];
                        }
                        String json = new Gson().toJson(result);
                        Log.e("search success", result.sn + "\n" + json);
                        // A screen already logged in skips CONNECT and LOGIN and goes straight to
                        // building the program.
                        if (!result.logined) {
                            sendEmptyMessage(Step.CONNECT);
                        } else {
                            sendEmptyMessage(Step.CREATE_PROGRAM);
                        }
                        NoticeDialog.dismissNoticeDialog();
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(ErrorDetail error) {
                        LoadingDialog.cancelDialogForLoading();
                        isSearching = false;
                        Log.e("search failed", error.description + "," + error.errorCode);
                        // Error code 1 opens the Wi-Fi settings prompt; any other code shows the
                        // library's description.
                        if (error.errorCode == 1) {
                            // The activity is read again because this callback can arrive after it
                            // is gone.
                            if (mWeekReference.get() == null) return;
                            showConnWifiDialog(mWeekReference.get());
                        } else {
                            showToast(error.description);
                        }
                    }
                });

                break;
            case Step.CONNECT:
                Log.e("progress", "CONNECT");
                // Connects to the screen from the last search. The third argument handles
                // disconnection, which only closes the loading dialog and queues nothing.
                NovaOpt.GetInstance().connectDevice(mResult, new DefaultOnResultListener() {
                    @Override
                    public void onSuccess(Integer scaleValue) {
                        Log.e("onConnectSuccess", "" + scaleValue);
                        sendEmptyMessage(Step.LOGIN);
                    }

                    @Override
                    public void onError(ErrorDetail error) {
                        // A failed connection stops the chain after a toast.
                        showToast(R.string.toast_connect_failure);
                        Log.e("onConnect failed", "" + error.description);
                    }
                }, wrapper -> {
                    Log.e("onDisconnected", wrapper.tag);
                    cancelDialog();
                });
                break;
            case Step.LOGIN:
                Log.e("progress", "LOGIN");
                NovaOpt.GetInstance().login(mResult.sn, account, password, new OnResultListenerN<LoginResultBean, ErrorDetail>() {
                    @Override
                    public void onSuccess(IRequestBase iRequest, LoginResultBean returnResult) {
                        Log.e("onLoginSuccess", iRequest.toString() + ",bean=" + returnResult.getLoginedUsernames());
                        // Credentials are saved only after a successful login, keyed by the
                        // screen's serial, so the next search without a bundle restores them.
                        sendEmptyMessage(Step.CREATE_PROGRAM);
                        saveAccountInfo(account, password);
                    }

                    @Override
                    public void onError(IRequestBase iRequest, ErrorDetail error) {
                        Log.e("onError", error.toString());
                        // Code 1 opens the credentials dialog, whose confirm restarts the chain at
                        // SEARCH with a bundle. Code 16 and every other code only show a toast.
                        if (error.errorCode == 1) {
                            showPasswordInputDialog();
                        } else if (error.errorCode == 16) {
                            showToast(R.string.screen_login_more_than_3_times);
                        } else {
                            showToast(R.string.screen_login_error);
                        }
                    }
                });
                break;
            case Step.CREATE_PROGRAM:
                Log.e("progress", "CREATE_PROGRAM");
                // The brightness message is queued before createOneKeyProgram or createProgram
                // queues TRANSFER_PROGRAM, so the brightness request goes out before the transfer
                // starts.
                if (brightness != null) {
                    sendMessage(obtainMessage(Configuration.SCREEN_BRIGHTNESS, brightness));
                    brightness = null;
                }
                // With mode still zero, as when only a brightness was asked for, no program is
                // built and the chain ends here. Trace: SCREEN_BRIGHTNESS 60 with no search yet
                // keeps 60 and searches, logging in if needed. CREATE_PROGRAM then re-queues
                // SCREEN_BRIGHTNESS 60, which now finds mResult and sends the value.
                if (mode == Step.ONE_KEY_PROJECTION) {
                    createOneKeyProgram();
                } else if (mode == Step.PROJECTION) {
                    createProgram();
                }

                break;
            case Step.TRANSFER_PROGRAM:
                Log.e("progress", "TRANSFER_PROGRAM");
                try {

                    // The bar is created on the handler's thread; the transfer callbacks update it
                    // through runOnUiThread.
                    ProgressBar bar = LoadingDialog.showProgressLoadingDialog(mContext, mContext.getString(R.string.transforming));
                    // Sends the folder written by CREATE_PROGRAM to the found screen's serial and
                    // address. The IOException that startTransfer can throw is handled below.
                    NovaOpt.GetInstance().startTransfer(mResult.sn, Config.PROGRAM_PATH, Config.PROGRAM_NAME, mResult.ipAddress, true, new ProgramSendManager.OnProgramTransferListener() {
                        @Override
                        public void onStarted() {
                            Log.e("programTransfer", "onStarted");
                        }

                        @Override
                        public void onTransfer(long start, long end) {
                            Log.e("programTransfer", "onTransfer:" + start + "," + end + ",\npercent:" + start * 1.0f / end);
                            if (mWeekReference.get() != null)
                                mWeekReference.get().runOnUiThread(() -> {
                                    // Percentage of bytes sent: start 512 of end 2048 gives 0.25 *
                                    // 100 = 25. With end 0 the float ratio is NaN or infinite,
                                    // which the int cast turns into 0 or Integer.MAX_VALUE.
                                    int progress = (int) ((start * 1.0f / end) * 100.0f);
                                    bar.setProgress(progress);
                                });
                        }

                        @Override
                        public void onError(ErrorDetail errorDetail) {
                            // An error shows a toast and closes the dialog without queuing END.
                            Log.e("programTransfer", "onError:" + errorDetail.description);
                            showToast(errorDetail.description);
                            cancelDialog();
                        }

                        @Override
                        public void onCompleted() {
                            Log.e("programTransfer", "onCompleted");
                            // END only shows the completion toast; the EventBus post tells
                            // subscribers that the projection finished.
                            sendEmptyMessage(Step.END);
                            cancelDialog();
                            EventBus.getDefault().post(MessageWrap.getInstance(PROJECTION_FINISHED));
                        }

                        @Override
                        public void onAborted() {
                            showToast(mContext.getString(R.string.toast_transforming_aborted));
                            cancelDialog();
                            Log.e("programTransfer", "onAborted");
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // Closes the progress dialog opened above before the toast.
                    cancelDialog();
                    showToast(R.string.toast_transforming_aborted);
                    Log.e("onTransferError", String.valueOf(e.getMessage()));
                }
                break;
            case Step.ABORTED:

                break;
            case Step.END:
                Log.e("process", "END");
                showToast(mContext.getString(R.string.toast_transforming_complete));
                break;
            case Configuration.SCREEN_BRIGHTNESS:
                // Before any search the screen is found and logged in to first, as a projection
                // does; CREATE_PROGRAM then sends the kept value.
                if (mResult == null) {
                    brightness = (Integer) msg.obj;
                    // If a search is already in flight this SEARCH is dropped, but the kept value
                    // is still sent by the next CREATE_PROGRAM.
                    sendEmptyMessage(Step.SEARCH);
                    break;
                }
                // The slider value goes to the screen found by the last search.
                NovaOpt.GetInstance().setScreenBrightness(mResult.sn, (Integer) msg.obj, new OnResultListenerN<Object, ErrorDetail>() {
                    @Override
                    public void onSuccess(IRequestBase iRequest, Object result) {
                        Log.e("brightness", "set");
                    }

                    @Override
                    public void onError(IRequestBase iRequest, ErrorDetail error) {
                        showToast(error.description);
                    }
                });
                break;
        }
    }

    /**
     * Static, so the search error path can call it with the activity read from the weak reference,
     * and runOnUiThread lets it run from any thread. Confirm closes the dialog and opens the
     * system Wi-Fi settings; cancel has an empty handler.
     */
    public static void showConnWifiDialog(Activity activity) {
        activity.runOnUiThread(() -> new NoticeDialog.Builder(activity)
                .setContent(activity.getString(R.string.tip_search_screen_error_to_wifi_setting))
                .setOnclickListener(new NoticeDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);//跳转wifi设置界面
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .build()
                .show());


    }

    /**
     * Closes the loading or progress dialog on the main thread, and does nothing once the activity
     * is gone.
     */
    private void cancelDialog() {
        if (mWeekReference.get() != null)
            mWeekReference.get().runOnUiThread(LoadingDialog::cancelDialogForLoading);
    }

    /**
     * Both overloads post to the main thread and are skipped when the activity is gone, so library
     * callbacks can call them.
     */
    private void showToast(String msg) {
        if (mWeekReference.get() != null)
            mWeekReference.get().runOnUiThread(() -> ToastUtil.showLong(mWeekReference.get(), msg));

    }

    private void showToast(int stringId) {
        if (mWeekReference.get() != null)
            mWeekReference.get().runOnUiThread(() -> ToastUtil.showLong(mWeekReference.get(), mWeekReference.get().getString(stringId)));
    }

    private void saveAccountInfo(String account, String password) {
        // Stored as one "account,password" string keyed by the screen's serial, so mResult must
        // already be set.
        SPUtils.getInstance().put(mResult.sn, account + "," + password);
    }

    /**
     * Splits the stored string back into its parts, so "op,abc" gives {"op", "abc"}. A missing or
     * empty entry gives the defaults. Callers read indexes 0 and 1.
     */
    private String[] restoreAccountInfo() {
        String info = SPUtils.getInstance().getString(mResult.sn, "");
        return TextUtils.isEmpty(info) ? new String[]{DEFAULT_ACCOUNT, DEFAULT_PASSWORD} : info.split(",");
    }

    /**
     * Builds the dialog on the main thread. Confirm with both fields filled queues a new SEARCH
     * carrying them in a bundle, so the whole chain reruns with these credentials. An empty field
     * only shows a toast and leaves the dialog open.
     */
    private void showPasswordInputDialog() {
        if (mWeekReference.get() != null)
            mWeekReference.get().runOnUiThread(() -> {
                Context context = mWeekReference.get();
                DialogScreenInputPasswordBinding binding = DialogScreenInputPasswordBinding.inflate((mWeekReference.get()).getLayoutInflater());
                Dialog dialog = new AlertDialog.Builder(context, R.style.CustomDialog)
                        .setView(binding.getRoot())
                        .create();
                dialog.show();
                dialog.getWindow().setDimAmount(0.5f);
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // The width leaves a 40 dp margin on each side, converted by DisplayUtils.dp2px,
                // and the height wraps the content.
                int width = StatusBarUtil.getScreenWidth(mWeekReference.get()) - DisplayUtils.dp2px(context, 40.0f) * 2;
                lp.width = width;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(lp);
                dialog.getWindow().setGravity(Gravity.CENTER);

                binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
                binding.btnConfirm.setOnClickListener(v -> {
                    String account = binding.etAccount.getText().toString();
                    String password = binding.etPassword.getText().toString();
                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                        Message msg = Message.obtain();
                        msg.what = Step.SEARCH;
                        Bundle b = new Bundle();
                        b.putString(ACCOUNT, account);
                        b.putString(PASSWORD, password);
                        msg.setData(b);
                        sendMessage(msg);
                        dialog.dismiss();
                    } else {
                        showToast(R.string.toast_screen_account_password_cannot_be_null);
                    }
                });
            });
    }

    /**
     * Builds a one-page program holding a single widget, created at the size of the screen found
     * by the search. It writes the program to PROGRAM_PATH and queues the transfer. A missing file
     * returns before anything is built or queued, so the chain stops with no message.
     */
    private void createOneKeyProgram() {
        File file = new File(onKeyPath);
        if (!file.exists()) {
            return;
        }
        NovaOpt.GetInstance().createProgram(Config.PROGRAM_NAME, mResult.width, mResult.height);
        // addPage's return is passed back as the page argument, and addWidget's return below as
        // the widget argument.
        int widgetCount = NovaOpt.GetInstance().addPage();
        L.e("onKeyProjection:" + file.getAbsolutePath());
        int newWidgetCount = NovaOpt.GetInstance().addWidget(widgetCount, isVideo ? ProgramManager.WidgetMediaType.VIDEO : ProgramManager.WidgetMediaType.PICTURE, file.getAbsolutePath());
        Widget widgetParam = NovaOpt.GetInstance().getWidgetParam(widgetCount, newWidgetCount);
        widgetParam.setDuration(5000);
        widgetParam.setDisplayRatio("FULL");
        NovaOpt.GetInstance().makeProgram(Config.PROGRAM_PATH);
        sendEmptyMessage(Step.TRANSFER_PROGRAM);
    }

    /**
     * Builds one page named after the program, with one widget container per frame and one widget
     * per resource. It then writes the program to PROGRAM_PATH and queues the transfer. Sizes come
     * from the Program, not from the search result. Example: two frames holding three and one
     * resources give containers with ids 1 and 2, and widget ids 0 to 2 and 0.
     */
    private void createProgram() {
        File programFolder = new File(Config.PROGRAM_PATH);
        // mkdirs creates the folder and any missing parents; makeProgram below writes into it.
        if (!programFolder.exists()) programFolder.mkdirs();
        NovaOpt.GetInstance().createProgram(Config.PROGRAM_NAME, program.getScreenWidth(), program.getScreenHeight());
        int pageCount = NovaOpt.GetInstance().addPage();
        PageItem pageParam = NovaOpt.GetInstance().getPageItem(pageCount);
        pageParam.setName(program.getProgramName());
        List<WidgetContainer> widgetContainers = new ArrayList<>();
        int frameCount = 1;
        for (FrameData _frameData : mFrameDataList) {
            WidgetContainer container = new WidgetContainer();
            container.setId(frameCount);
            Frame frame = _frameData.getFrame();
            L.e("frame data:" + frame.toString());
            Layout layout = new Layout(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight());
            container.setLayout(layout);
            // The z-order comes from the frame's layout info, the same value getFrame copies into
            // Frame.z.
            container.setzOrder(_frameData.getInfo().getZIndex());
            // the container name is one ahead of its id
            container.setName("frame_" + ++frameCount);
            container.setEnable(true);
            container.setPickPolicy("ORDER");
            int widgetCount = 0;
            List<Widget> widgets = new ArrayList<>();
            for (ResourcesData data : _frameData.getData()) {
                Widget widget = new Widget();
                // Widget ids restart at zero in each container.
                widget.setId(widgetCount++);
                List<ConstraintValid> constraints = new ArrayList<>();
                ConstraintValid constraint = new ConstraintValid();
                // Every widget gets the same fixed validity window and a cron rule listing all
                // seven days of the week.
                constraint.setStartTime("1970-01-01T00:00:00Z+8:00");
                constraint.setEndTime("4012-01-01T23:59:59Z+8:00");
                List<String> cron = new ArrayList<>();
                cron.add("0 0 0 ? * 1,2,3,4,5,6,7");

                constraint.setCron(cron);
                constraints.add(constraint);
                widget.setConstraints(constraints);
                widget.setRepeatCount(1);
                File tmp = new File(data.getPath());
                // Size, name and MD5 come from the local file; File.length gives 0 for a file that
                // does not exist.
                widget.setFilesize(tmp.length());
                widget.setName(tmp.getName());
                widget.setOriginalDataSource(tmp.getAbsolutePath());
                String md5 = FileUtils.getMD5(new File(widget.getOriginalDataSource()));
                // The extension keeps its dot, so the data source becomes the MD5 followed by, for
                // example, ".mp4". A file name with no dot adds nothing.
                String extension = Objects.toString(FileUtils.getExtensionName(tmp.getName()), "");
                widget.setDataSource(md5 + extension);
                widget.setDuration(5000);
                Log.e("path", data.getPath() + "." + extension);
                // scaleType 1 keeps the original ratio and any other value fills the container.
                // Below, type 0 is video and any other value is a picture.
                widget.setDisplayRatio(data.getScaleType() == 1 ? "ORIGINAL_RATIO" : "FULL");
                widget.setEnable(true);
                L.e("type==" + data.getType());
                if (data.getType() == 0) {
                    widget.setType("VIDEO");
                } else {
                    widget.setType("PICTURE");
                }

                widgets.add(widget);
            }
            Contents contents = new Contents();

            contents.setWidgets(widgets);
            container.setContents(contents);
            widgetContainers.add(container);
        }
        // The page is written back with setPageParam after its containers are attached.
        pageParam.setWidgetContainers(widgetContainers);
        NovaOpt.GetInstance().setPageParam(pageCount, pageParam);
        NovaOpt.GetInstance().makeProgram(Config.PROGRAM_PATH);
        L.e(Config.PROGRAM_PATH);

        sendEmptyMessage(Step.TRANSFER_PROGRAM);

    }


    /**
     * Input to startProjection: the page name, the frames to place and the screen size the program
     * is created at.
     */
    public static class Program {
        String programName;
        List<FrameData> frameDataList;
        int screenWidth;
        int screenHeight;
        boolean isOnKeyProjection;

        public String getProgramName() {
            return programName;
        }

        public List<FrameData> getFrameDataList() {
            return frameDataList;
        }

        public int getScreenWidth() {
            return screenWidth;
        }

        public int getScreenHeight() {
            return screenHeight;
        }

        public boolean isOnKeyProjection() {
            return isOnKeyProjection;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        public void setFrameDataList(List<FrameData> frameDataList) {
            this.frameDataList = frameDataList;
        }

        public void setScreenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
        }

        public void setScreenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
        }

        public void setOnKeyProjection(boolean onKeyProjection) {
            isOnKeyProjection = onKeyProjection;
        }

        @Override
        public String toString() {
            return "ProjectionHandler.Program(programName=" + getProgramName() +
                    ", frameDataList=" + getFrameDataList() +
                    ", screenWidth=" + getScreenWidth() +
                    ", screenHeight=" + getScreenHeight() +
                    ", isOnKeyProjection=" + isOnKeyProjection() +
                    ")";
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Program;
        }

        /**
         * Two programs are equal when name, frame list, both sizes and the flag all match. A null
         * name or list matches only null.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Program)) return false;
            final Program other = (Program) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$programName = this.getProgramName();
            final Object other$programName = other.getProgramName();
            if (this$programName == null ? other$programName != null : !this$programName.equals(other$programName))
                return false;
            final Object this$frameDataList = this.getFrameDataList();
            final Object other$frameDataList = other.getFrameDataList();
            if (this$frameDataList == null ? other$frameDataList != null : !this$frameDataList.equals(other$frameDataList))
                return false;
            if (this.getScreenWidth() != other.getScreenWidth()) return false;
            if (this.getScreenHeight() != other.getScreenHeight()) return false;
            if (this.isOnKeyProjection() != other.isOnKeyProjection()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $programName = this.getProgramName();
            result = result * PRIME + ($programName == null ? 43 : $programName.hashCode());
            final Object $frameDataList = this.getFrameDataList();
            result = result * PRIME + ($frameDataList == null ? 43 : $frameDataList.hashCode());
            result = result * PRIME + this.getScreenWidth();
            result = result * PRIME + this.getScreenHeight();
            result = result * PRIME + (this.isOnKeyProjection() ? 79 : 97);
            return result;
        }
    }

    /**
     * Position and size of one container as percentage strings, plus its z-order. getFrame fills
     * it, and createProgram reads x, y, width and height into a Layout.
     */
    private static class Frame {
        String x;
        String y;
        String height;
        String width;
        int z;

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }

        public String getHeight() {
            return height;
        }

        public String getWidth() {
            return width;
        }

        public int getZ() {
            return z;
        }

        public void setX(String x) {
            this.x = x;
        }

        public void setY(String y) {
            this.y = y;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setZ(int z) {
            this.z = z;
        }

        @Override
        public String toString() {
            return "ProjectionHandler.Frame(x=" + getX() +
                    ", y=" + getY() +
                    ", height=" + getHeight() +
                    ", width=" + getWidth() +
                    ", z=" + getZ() +
                    ")";
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Frame;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Frame)) return false;
            final Frame other = (Frame) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$x = this.getX();
            final Object other$x = other.getX();
            if (this$x == null ? other$x != null : !this$x.equals(other$x)) return false;
            final Object this$y = this.getY();
            final Object other$y = other.getY();
            if (this$y == null ? other$y != null : !this$y.equals(other$y)) return false;
            final Object this$height = this.getHeight();
            final Object other$height = other.getHeight();
            if (this$height == null ? other$height != null : !this$height.equals(other$height))
                return false;
            final Object this$width = this.getWidth();
            final Object other$width = other.getWidth();
            if (this$width == null ? other$width != null : !this$width.equals(other$width))
                return false;
            if (this.getZ() != other.getZ()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $x = this.getX();
            result = result * PRIME + ($x == null ? 43 : $x.hashCode());
            final Object $y = this.getY();
            result = result * PRIME + ($y == null ? 43 : $y.hashCode());
            final Object $height = this.getHeight();
            result = result * PRIME + ($height == null ? 43 : $height.hashCode());
            final Object $width = this.getWidth();
            result = result * PRIME + ($width == null ? 43 : $width.hashCode());
            result = result * PRIME + this.getZ();
            return result;
        }
    }

    /**
     * One container on the page: the resources it plays, its layout info in pixels, and the pixel
     * size of the area that layout is measured in.
     */
    public static class FrameData {
        private List<ResourcesData> data;
        private ImageViewWrapper.LayoutInfo info;
        private int frameWidth;
        private int frameHeight;
        /**
         * Two decimals followed by a literal percent sign, so 25 formats as "25.00%".
         */
        public static final String FORMAT = "%1$.2f%%";

        public List<ResourcesData> getData() {
            return data;
        }

        public ImageViewWrapper.LayoutInfo getInfo() {
            return info;
        }

        public int getFrameHeight() {
            return frameHeight;
        }

        public int getFrameWidth() {
            return frameWidth;
        }

        /**
         * Turns pixel layout into percentages of the area: x 270 in frameWidth 1080 gives
         * "25.00%", and height 540 in frameHeight 1920 gives "28.13%". A zero frame width or
         * height divides as float, giving "Infinity%" or "NaN%" rather than an exception.
         */
        public Frame getFrame() {
            Frame frame = new Frame();
            frame.setX(format(info.getX() * 1.0f / frameWidth * 100.0f));
            frame.setY(format(info.getY() * 1.0f / frameHeight * 100.0f));
            frame.setWidth(format(info.getWidth() * 1.0f / frameWidth * 100.0f));
            frame.setHeight(format(info.getHeight() * 1.0f / frameHeight * 100.0f));
            frame.setZ(info.getZIndex());

            return frame;
        }

        private String format(float value) {
            // The screen reads a decimal point whatever the device's locale.
            return String.format(Locale.US, FORMAT, value);
        }

        public void setData(List<ResourcesData> data) {
            this.data = data;
        }

        public void setFrameHeight(int frameHeight) {
            this.frameHeight = frameHeight;
        }

        public void setFrameWidth(int frameWidth) {
            this.frameWidth = frameWidth;
        }

        public void setInfo(ImageViewWrapper.LayoutInfo info) {
            this.info = info;
        }

        @Override
        public String toString() {
            return "ProjectionHandler.FrameData(data=" + getData() +
                    ", info=" + getInfo() +
                    ", frameWidth=" + getFrameWidth() +
                    ", frameHeight=" + getFrameHeight() +
                    ")";
        }

        protected boolean canEqual(final Object other) {
            return other instanceof FrameData;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof FrameData)) return false;
            final FrameData other = (FrameData) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$data = this.getData();
            final Object other$data = other.getData();
            if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
            final Object this$info = this.getInfo();
            final Object other$info = other.getInfo();
            if (this$info == null ? other$info != null : !this$info.equals(other$info)) return false;
            if (this.getFrameWidth() != other.getFrameWidth()) return false;
            if (this.getFrameHeight() != other.getFrameHeight()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $data = this.getData();
            result = result * PRIME + ($data == null ? 43 : $data.hashCode());
            final Object $info = this.getInfo();
            result = result * PRIME + ($info == null ? 43 : $info.hashCode());
            result = result * PRIME + this.getFrameWidth();
            result = result * PRIME + this.getFrameHeight();
            return result;
        }
    }


    /**
     * PROGRAM_PATH is not a compile-time constant, so it is computed when Config is first used,
     * from the app's external files folder. createProgram, createOneKeyProgram and
     * TRANSFER_PROGRAM all use this one path.
     */
    public @interface Config {
        String PROGRAM_PATH = MyApp.getInstance().getExternalFilesDir(null).getAbsolutePath() + "/Data";
        String PROGRAM_NAME = "deson_app";
    }

    /**
     * SCREEN_BRIGHTNESS is a message code handled in the same switch as Step; send it with the
     * brightness as an Integer in msg.obj.
     */
    public @interface Configuration {
        /**
         * 屏幕亮度调节
         */
        int SCREEN_BRIGHTNESS = 257;
    }

}
