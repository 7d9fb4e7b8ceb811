/*
 * Lets the user control a set of LED devices over UDP; the devices arrive in an Intent extra.
 * Colour picks, brightness changes, three effect buttons and an on/off switch each become an
 * order. sendOrder builds a payload for each order type and prefixes each device's password bytes.
 * It wraps the result with HXNetProtocol.hxNetCreateFrame and sends it through an MSDService that
 * is created in onResume and stopped in onPause. Colour orders go out once per device, while other
 * orders are repeated ten times a few milliseconds apart. Replies are inspected only for a
 * password error, which is shown as a rate-limited toast.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import butterknife.BindView;

import com.skydoves.colorpickerview.ActionMode;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.TopNavigationBar;

import zenlavo.base.HXNetProtocol;
import zenlavo.msd.MSDListener;
import zenlavo.msd.MSDPacket;
import zenlavo.msd.MSDService;

import java.util.ArrayList;

public class LightPaletteActivity extends BaseActivity implements MSDListener, ColorListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    @BindView(R.id.color_picker_view)
    ColorPickerView pickerView;
    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.sb_level_of_lighting)
    SeekBar sbBrightness;
    @BindView(R.id.cb_switch)
    CheckBox cbSwitch;

    /**
     * Null until the first onResume; sendOrder does nothing while it is null.
     */
    private MSDService msdudp;

    /**
     * Read from the "VIEW_KEYS_23" extra; each device's index matches the index of its frame in
     * sendOrder.
     */
    ArrayList<LedDevice> ledDevices;

    /**
     * These constants are the type argument of sendOrder. The three effect values are also sent as
     * the effect byte, and 4 is not used.
     */
    @interface OrderType {
        int PICK_COLOR = 0;
        int BREATHING_LIGHT = 1;
        int HORSE_LAMP = 2;
        int GRADIENT = 3;
        int OFF = 5;
        int ON = 6;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ledDevices = (ArrayList<LedDevice>) getIntent().getSerializableExtra("VIEW_KEYS_23");
        topBar.setBackListener(this::finish);
        pickerView.setFocusableInTouchMode(true);
        pickerView.setActionMode(ActionMode.ALWAYS);
        pickerView.requestFocus();
        pickerView.setColorListener(this);
        // Switch changes become ON or OFF orders; this also fires when sendOrder checks the box
        // itself.
        cbSwitch.setOnCheckedChangeListener((compoundButton, b) -> sendOrder(b ? OrderType.ON : OrderType.OFF));
        sbBrightness.setOnSeekBarChangeListener(this);
        findViewById(R.id.iv_breathing_light).setOnClickListener(this);
        findViewById(R.id.iv_horse_lamp).setOnClickListener(this);
        findViewById(R.id.iv_gradient).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(view -> finish());
    }

    @Override
    public void initPresenter() {
    }

    private void initMSD() {
        try {
            // A new service is made on each resume; a failure is reported as a short toast and
            // leaves msdudp as it was.
            msdudp = new MSDService(12344);
            msdudp.addListener(this);
            msdudp.startService();
        } catch (Exception e) {
            ToastUtil.showShort(mContext, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void send_cb(MSDPacket packet) {
        Log.e("send_cb", packet.ip + "," + packet.port);
    }

    /**
     * Time of the last password-error toast, used to show that toast at most once every 1.5
     * seconds.
     */
    private long lastTime;

    @Override
    public void recvfrom(byte[] data, int len, String host, int port) {
        Log.e("udp", "recvfrommsg len=" + len + " addr=" + host + ":" + port + "\n" + byte2HexStr(data));
        // Only replies whose first byte is 0xAA and seventh byte is 0xFF show the toast. The toast
        // goes through runOnUiThread so it reaches the UI thread whatever thread delivers the
        // packets.
        if ((data[0] & 0xFF) == 0xAA) {//AA 02 00 00 00 00 ff
            if ((data[6] & 0xFF) == 0xFF && System.currentTimeMillis() - lastTime > 1500) {
                lastTime = System.currentTimeMillis();
                runOnUiThread(() -> {
                    ToastUtil.showShort(mContext, getString(R.string.toast_control_password_incorrect));
                });
            }
        }
    }

    @Override
    public void err(int err_code, String err_msg, MSDPacket packet) {
        Log.e("udp", "err" + err_msg + "," + err_code);
    }

    /**
     * Formats bytes as two-digit uppercase hex separated by spaces for the logs; for example,
     * {0x0A, 0xFF} gives "0A FF".
     */
    public String byte2HexStr(byte[] b) {
        String stmp = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < b.length; n++) {
            stmp = Integer.toHexString(b[n] & 0xFF);
            sb.append((stmp.length() == 1) ? "0" + stmp : stmp);
            sb.append(" ");
        }
        return sb.toString().toUpperCase().trim();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initMSD();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (msdudp == null) return;
        // Stops the service and detaches this listener; the next onResume builds a fresh service.
        msdudp.stopService();
        msdudp.removeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private long lastPickTime = 0;

    @Override
    public void onColorSelected(int color, boolean fromUser) {
        // Drags produce many callbacks, so a pick within 50 ms of the last sent one is dropped;
        // changes not made by the user are ignored as well.
        if (!fromUser || System.currentTimeMillis() - lastPickTime <= 50) return;
        lastPickTime = System.currentTimeMillis();
        sendOrder(OrderType.PICK_COLOR);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // A brightness change is sent as a colour order, because the colour order reads the
        // slider.
        if (!fromUser) return;
        sendOrder(OrderType.PICK_COLOR);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_breathing_light:
                sendOrder(OrderType.BREATHING_LIGHT);
                break;
            case R.id.iv_gradient:
                sendOrder(OrderType.GRADIENT);
                break;
            case R.id.iv_horse_lamp:
                sendOrder(OrderType.HORSE_LAMP);
                break;
        }
    }

    /**
     * Builds one frame per device from its password and the order's payload, then sends them.
     * cmdType is 2 for a colour, 3 for an effect, 0 for off and 1 for on.
     */
    private void sendOrder(@OrderType int type) {
        if (msdudp == null) return;
        byte[] sendData = null;
        int cmdType = 2;
        switch (type) {
            case OrderType.PICK_COLOR:
                int color = pickerView.getColor();
                float[] colorHSV = new float[3];
                Color.colorToHSV(color, colorHSV);
                float h = colorHSV[0], s = colorHSV[1], v = colorHSV[2];
                // The slider overrides the picker's own value: progress 50 of a max of 100 gives v
                // = 0.5, so a pure red is sent at about half intensity.
                v = sbBrightness.getProgress() * 1.0f / sbBrightness.getMax();
                colorHSV[2] = v;
                color = Color.HSVToColor(colorHSV);
                // The masks pull out the red, green and blue channels. The byte casts keep the low
                // eight bits, so 200 is stored as -56 but sent as the same bit pattern. The
                // payload is {0, r, g, b, w, cw, ww}, with the last three set to zero.
                byte r = (byte) ((color & 0xff0000) >> 16);
                byte g = (byte) ((color & 0x00ff00) >> 8);
                byte b = (byte) ((color & 0x0000ff));
                byte w = 0;
                byte cw = 0, ww = 0;
                sendData = new byte[]{0, r, g, b, w, cw, ww};
                cmdType = 2;
                break;
            case OrderType.BREATHING_LIGHT:
            case OrderType.HORSE_LAMP:
            case OrderType.GRADIENT:
                // The effect payload is 0 followed by the OrderType value, which is 1, 2 or 3.
                sendData = new byte[]{0, (byte) type};
                cmdType = 3;
                break;
            case OrderType.OFF:
                sendData = new byte[]{0};
                cmdType = 0;
                break;
            case OrderType.ON:
                sendData = new byte[]{0};
                cmdType = 1;
                break;
        }
        // A type outside the switch leaves no payload, and nothing is sent.
        if (sendData == null) return;
        if (type != OrderType.OFF && type != OrderType.ON) {
            // setChecked calls the switch listener only when the state changes. If the box was
            // unchecked, this runs an ON order before the current order continues.
            cbSwitch.setChecked(true);
        }
        ArrayList<byte[]> sendDatas = new ArrayList<>();
        for (LedDevice device : ledDevices) {
            Log.e("led device", device.getPassword() == null ? "null" : "***");
            Log.e("led name", device.getIpv4() + ":" + device.getPort() + " " + device.getDevName());
            // With the password "1234" and a colour payload, out holds the 4 password bytes
            // followed by the 7 payload bytes, so len is 11.
            byte[] pwd = device.getPassword() == null ? new byte[]{} :getAsciiBytes(device.getPassword());
            int len = pwd.length + sendData.length;
            byte[] out = new byte[len];
            for (int i = 0; i < len; i++) {
                if (i < pwd.length) {
                    out[i] = pwd[i];
                } else {
                    out[i] = sendData[i - pwd.length];
                }
            }
            byte[] finalData = HXNetProtocol.hxNetCreateFrame("lamp", cmdType, len, out, true);
            sendDatas.add(finalData);
        }
        // Clears callbacks still pending on mHandler, such as repeats of an earlier order, before
        // scheduling new sends.
        mHandler.removeCallbacksAndMessages(null);
        if (type != OrderType.PICK_COLOR) {
            // Non-colour orders are sent to every device ten times, at delays of 0, 5, ... 45 ms.
            // Each lambda captures this call's sendDatas.
            for (int i = 0; i < 10; i++) {
                mHandler.postDelayed(() -> {
                    for (int j = 0; j < ledDevices.size(); j++) {
                        msdudp.sendto(sendDatas.get(j), ledDevices.get(j).getIpv4(), ledDevices.get(j).getPort());
                    }
                }, i * 5);
            }
        } else {
            // Colour orders go out once per device, immediately.
            for (int i = 0; i < ledDevices.size(); i++) {
                msdudp.sendto(sendDatas.get(i), ledDevices.get(i).getIpv4(), ledDevices.get(i).getPort());
            }
        }
    }

    /**
     * Keeps only the low eight bits of each char, so ASCII text maps to one byte per char and
     * other characters are truncated.
     */
    private byte[] getAsciiBytes(String pwd) {
        char[] chars = pwd.toCharArray();
        byte[] datas = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            datas[i] = (byte) chars[i];
        }
        return datas;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_light_palette;
    }
}
