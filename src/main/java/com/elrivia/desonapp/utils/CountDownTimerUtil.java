/*
 * Turns a TextView into a countdown button. The constructor records the view's current text, and
 * each tick disables the view and shows the whole seconds left. Finishing, or calling cancelCount,
 * restores the recorded text and enables the view again.
 */
package com.elrivia.desonapp.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中显示剩余秒数并禁用，结束后恢复原文字并启用
 */
public class CountDownTimerUtil extends CountDownTimer {

    private final TextView mView;
    private final CharSequence mText;

    public CountDownTimerUtil(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mView = view;
        this.mText = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setEnabled(false);
        // Integer division floors, so 59500 ms left shows as "59s".
        mView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mView.setText(mText);
        mView.setEnabled(true);
    }

    public void cancelCount() {
        cancel();
        // Restores the button straight away, since the timer is stopped before it could finish by
        // itself.
        onFinish();
    }
}
