/*
 * Screen that binds a seek bar and turns taps into messages for a ProjectionHandler that is built
 * with this activity.
 */
package com.elrivia.desonapp;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;

import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.hardware.screen.ProjectionHandler;

public class MainActivity extends BaseActivity {

    @BindView(R.id.seekBar)
    SeekBar seekBar;
    /**
     * Created once per activity and shared by both click handlers below.
     */
    private final ProjectionHandler handler = new ProjectionHandler<>(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    public void send(View view) {
        // An empty message with what = 0 and no payload.
        handler.sendEmptyMessage(0);
    }

    public void changeBrightness(View view) {
        Message message = Message.obtain();
        // brightness update message
        message.what = 257;
        // Progress is autoboxed, so the receiver gets the current seek bar position as an Integer
        // object.
        message.obj = (seekBar.getProgress());
        handler.sendMessage(message);
    }

}
