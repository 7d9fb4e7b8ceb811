/*
 * Keeps at most one loading dialog on screen through a single static Dialog reference. Each show
 * method first closes whatever that reference holds, then inflates a layout and builds a Dialog
 * with the CustomProgressDialog style. It then shows the dialog and stores it; a touch outside
 * never closes it, and the back key may or may not. cancelDialogForLoading closes the stored
 * dialog and clears the reference. The progress variant hands back its ProgressBar so the caller
 * can drive the bar while the dialog stays up.
 */
package com.elrivia.desonapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.StatusBarUtil;

/**
 * 加载数据对话框
 */
public class LoadingDialog {
    /**
     * Shared by every method here; null when nothing has been shown since the last close.
     */
    private static Dialog mLoadingDialog;
    /*
     *
     *加载数据对话框
     * */
    public static Dialog showDialogForLoading(Activity activity,
                                                     String msg, boolean isCancle) {
        // Closes the previous dialog first, so a second call replaces rather than stacks loading
        // dialogs.
        checkDialogIsLoading();
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_loading, null);
        TextView msgText = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
        msgText.setText(msg);
        mLoadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        mLoadingDialog.setCancelable(isCancle);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view ,new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog ;
    }

    /**
     * Dismisses the stored dialog if it is showing and clears the reference in every case, so a
     * dialog left from a finished Activity is dropped either way.
     */
    private static void checkDialogIsLoading() {
        if (mLoadingDialog!=null && mLoadingDialog.isShowing()){
            try {
                mLoadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The dialog's window was already removed along with its Activity.
            }
        }
        mLoadingDialog = null;
    }

    /*
     * 显示Loading框
     * */
    public static Dialog showDialogForLoading(Activity activity) {
        checkDialogIsLoading();
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_loading, null);
        mLoadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view ,new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog ;
    }

    /*
     * 显示带进度条框
     * */
    public static ProgressBar showProgressLoadingDialog(Activity activity, String hintMsg) {
        checkDialogIsLoading();
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_progress_loading, null);
        ProgressBar progress=(ProgressBar) view.findViewById(R.id.progress);
        TextView msgText = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
        msgText.setText(hintMsg);
        mLoadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // The width is the screen width less 40dp; on a 1080px screen where 40dp is 120px, that
        // gives 960px.
        mLoadingDialog.setContentView(view ,new LinearLayout.LayoutParams(
                StatusBarUtil.getScreenWidth(activity)- DisplayUtils.dp2px(activity,40), LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        // Returns the bar, not the dialog; closing still goes through cancelDialogForLoading.
        return progress ;
    }

    /**
     * Uses cancel rather than dismiss, so a cancel listener attached to a returned Dialog also
     * runs; the reference is cleared even when nothing was showing.
     */
    public static void cancelDialogForLoading(){
        if (mLoadingDialog!=null && mLoadingDialog.isShowing()){
            try {
                mLoadingDialog.cancel();
            } catch (IllegalArgumentException e) {
                // The dialog's window was already removed along with its Activity.
            }
        }
        mLoadingDialog = null;
    }



}
