/*
 * Lists LED devices that answer search broadcasts on the local network and lets the user save or
 * remove each one. Saved devices live as a JSON list under the preference key
 * SP_KEYS__led_devices. The screen starts with that stored list, then starts the search service
 * and sends a broadcast every 2000 ms through mHandler. Each reply is moved to the UI thread and
 * appended to the adapter if its name is new. Adding or deleting rewrites the stored JSON and
 * posts OnLocalLedDevicesChanged so that subscribers can reload. The location permission is
 * requested at creation, and refusing it closes the screen.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.dialog.InputDialog;
import com.elrivia.desonapp.dialog.NoticeDialog;
import com.elrivia.desonapp.event.MessageWrap;
import com.elrivia.desonapp.event.OnLocalLedDevicesChanged;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.views.TopNavigationBar;

import zenlavo.msd.MSDSearchDev;
import zenlavo.msd.MSDSearchDevListener;

import java.net.SocketException;
import java.util.List;

import novj.publ.util.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

public class BindLightActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.no_data_layout)
    View vNoData;
    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;

    /**
     * The adapter's data list holds both stored devices and devices found by search, and
     * updateLocalDevice checks new names against it.
     */
    private DeviceAdapter mAdapter;
    /**
     * Stays null if creating the search service throws, which is why onDestroy checks it.
     */
    private MSDSearchDev msdSDev;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermissions();

    }

    private void checkPermissions() {
        RxPermissions rxPerm = new RxPermissions(this);
        //开启log
        rxPerm.setLogging(true);
        // The callback receives true only when the permission is granted. The grant is posted as a
        // sticky MessageWrap so that subscribers registering later still receive it.
        rxPerm.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(aBoolean -> {
            Log.e("ok??", aBoolean + "");
            if (!aBoolean) {
                finish();
            } else {
                MessageWrap message = MessageWrap.getInstance("album_permission_ok");
                EventBus.getDefault().postSticky(message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_light;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        topBar.setBackListener(this::finish);
        topBar.setRightTextClickListener(view -> {
            startActivity(TipActivity.class);
        });
        // The placeholder starts visible even after stored devices are added below. Only the first
        // search reply, in updateLocalDevice, hides it.
        vNoData.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvDevices.setLayoutManager(manager);
        mAdapter = new DeviceAdapter(this, R.layout.item_device_searched, null);
        mAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener<LedDevice>() {
            @Override
            public void onItemClick(BaseViewHolder holder, int pos, LedDevice device, Object extra) {

            }

            @Override
            public void onItemLongClick(BaseViewHolder holder, int pos, LedDevice device, Object extra) {

            }
        });
        // The rows start with the stored devices read fresh from preferences.
        mAdapter.addData(getLocalDevices());
        mAdapter.setListener(new DeviceAdapter.OnClickAddDeviceListener() {
            @Override
            public void onAdd(int pos, LedDevice device) {
                // Asks for a password. An empty entry needs a second confirmation before it is
                // saved, and cancelling either dialog saves nothing.
                new InputDialog.Builder(mContext)
                        .setContent(getString(R.string.title_input_led_password))
                        .setInputHint(getString(R.string.hint_input_password))
                        .setOnclickListener(new InputDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                dialog.dismiss();
                                if (TextUtils.isEmpty(content)) {
                                    new NoticeDialog.Builder(BindLightActivity.this)
                                            .setContent(getString(R.string.title_is_save_empty_password))
                                            .setOnclickListener(new NoticeDialog.OnDialogButtonClickListener() {
                                                @Override
                                                public void onCancel(Dialog dialog) {

                                                }

                                                @Override
                                                public void onConfirm(Dialog dialog) {
                                                    dialog.dismiss();
                                                    // Here content is empty, so the device is stored
                                                    // with an empty password.
                                                    addDevice(device, pos, content);
                                                }
                                            })
                                            .build()
                                            .show();
                                } else {
                                    addDevice(device, pos, content);
                                }

                            }
                        })
                        .build()
                        .show();


            }

            @Override
            public void onDelete(int pos, LedDevice device) {
                new NoticeDialog.Builder(mContext)
                        .setContent(String.format(getString(R.string.toast_is_delete_led_device), device.getDevName()))
                        .setOnclickListener(new NoticeDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                // The row is removed from the screen by position, while
                                // deleteLocalDevice removes the stored entry by name.
                                mAdapter.getDataList().remove(pos);
                                mAdapter.notifyItemRemoved(pos);
                                // Rows after pos are rebound because each row's icon listener
                                // captured its position in bind. For example, deleting row 1 of 4
                                // leaves 3 rows, so the range is (1, 2) and rows 1 and 2 get their
                                // new positions.
                                mAdapter.notifyItemRangeChanged(pos, mAdapter.getDataList().size() - pos);
                                deleteLocalDevice(device);
                            }
                        })
                        .build()
                        .show();
            }
        });
        rvDevices.setAdapter(mAdapter);
        initMSD();
    }

    private void senEventBus() {
        // Subscribers such as DevicesUnderSameWifiActivity.onGetMessage reload their lists from
        // storage when they receive this event.
        EventBus.getDefault().post(new OnLocalLedDevicesChanged());
    }

    private void addDevice(LedDevice device, int pos, String password) {
        // Reads the stored list fresh, appends the device with its added flag and password, and
        // writes the whole JSON back. There is no check for an existing entry with the same name.
        List<LedDevice> list = getLocalDevices();
        device.setAdded(true);
        device.setPassword(password);
        list.add(device);
        EasySP
                .init(mContext)
                .put("SP_KEYS__led_devices", new Gson().toJson(list));
        // Rebinding the row switches it to the delete icon and shows the added label.
        mAdapter.notifyItemChanged(pos);
        senEventBus();
    }

    /**
     * Turns each search reply into a LedDevice. The list update is posted to the UI thread because
     * it touches views and the adapter.
     */
    private final MSDSearchDevListener sdl = (ipAddr, port, devName, extra) -> {

        Log.d("SearchDevListener", "Online devame=" + devName + " addr=" + ipAddr+":"+port);

        LedDevice device = new LedDevice(ipAddr, port, devName, extra);
        runOnUiThread(() -> updateLocalDevice(device));
    };

    /**
     * If the socket cannot be opened, the error is logged and no search is started, so only stored
     * devices are listed.
     */
    private void initMSD() {
        try {
            msdSDev = new MSDSearchDev(this  );
            msdSDev.addListener(sdl);
            msdSDev.startService();
        } catch (SocketException e) {
            e.printStackTrace();
            Log.e("xxxxxx",e.getMessage());
            return;
        }
        // The polling loop starts only after the service started without an exception.
        searchDevice();
    }

    /**
     * Held in a field so that onDestroy can remove this exact Runnable from the handler.
     */
    private final Runnable search = () -> searchDevice();

    // Sends a search broadcast and schedules the next one
    private void searchDevice() {
        msdSDev.sendSearchV0();
        // The loop runs every 2000 ms until onDestroy removes the callback.
        mHandler.postDelayed(search, 2000);
    }

    private void updateLocalDevice(LedDevice device) {
        if (vNoData.getVisibility() == View.VISIBLE) {
            vNoData.setVisibility(View.GONE);
        }
        rvDevices.setVisibility(View.VISIBLE);
        List<LedDevice> devices = mAdapter.getDataList();

        // Replies repeat on every broadcast, so a name already listed returns early. Because only
        // the name is compared, a device that replies from a new address keeps its old row and
        // address.
        for (int i = 0; i < devices.size(); i++) {
            if (TextUtils.equals(device.getDevName(), devices.get(i).getDevName())) {
                return;
            }
        }
        // Despite its name, this returns nothing. It sets the added flag when the name is in the
        // stored list, so a new row can show the delete icon.
        isDeviceAdded(device);

        devices.add(device);
        // The device was appended last, so its index is size - 1.
        mAdapter.notifyItemInserted(devices.size() - 1);
    }

    private void isDeviceAdded(LedDevice device) {
        List<LedDevice> addeds = getLocalDevices();
        for (LedDevice ld : addeds) {
            if (TextUtils.equals(device.getDevName(), ld.getDevName())) {
                device.setAdded(true);
            }
        }
    }

    /**
     * Binds the device name, an address and port line, an add or delete icon and an added label. A
     * tap on the icon is sent to the listener as onAdd or onDelete.
     */
    static class DeviceAdapter extends BaseAdapter<LedDevice> {


        private OnClickAddDeviceListener listener;

        public void setListener(OnClickAddDeviceListener listener) {
            this.listener = listener;
        }

        public DeviceAdapter(Context context, int layoutId, List<LedDevice> list) {
            super(context, layoutId, list);
        }

        @Override
        public void bind(BaseViewHolder holder, LedDevice device, int pos) {

            TextView tvDevName;
            TextView tvIp;
            ImageView ivAdd;
            TextView tvAdded;
            tvDevName = (TextView) holder.getView(R.id.tv_dev_name);
            tvIp = (TextView) holder.getView(R.id.tv_ip);
            ivAdd = (ImageView) holder.getView(R.id.iv_add);
            tvAdded = (TextView) holder.getView(R.id.tv_added);
            tvDevName.setText(device.getDevName());
            tvIp.setText(String.format(mContext.getString(R.string.format_device_ip), device.getIpv4(), device.getPort()));
            ivAdd.setImageResource(device.isAdded() ? R.mipmap.light_delete : R.mipmap.led_add);
            // pos is captured at bind time, so it stays correct only while the rows after a
            // removal are rebound.
            ivAdd.setOnClickListener(view -> {
                if (listener != null) {
                    // The added flag is read at click time, so after addDevice sets it, the same
                    // icon deletes instead of adding.
                    if (!device.isAdded()) {
                        listener.onAdd(pos, device);
                    } else {
                        listener.onDelete(pos, device);
                    }

                }
            });
            if (device.isAdded()) {
                tvAdded.setVisibility(View.VISIBLE);
            } else {
                tvAdded.setVisibility(View.GONE);
            }
        }

        public interface OnClickAddDeviceListener {
            void onAdd(int pos, LedDevice device);

            void onDelete(int pos, LedDevice device);
        }
    }

    private List<LedDevice> getLocalDevices() {
        EasySP sp = EasySP.init(mContext);
        // The default "[]" makes an empty store parse to an empty list rather than null.
        String json = sp.getString("SP_KEYS__led_devices", "[]");
        List<LedDevice> list = new Gson().fromJson(json, new TypeToken<List<LedDevice>>() {
        }.getType());
        return list;
    }

    private void deleteLocalDevice(LedDevice delete) {
        EasySP sp = EasySP.init(mContext);
        String json = sp.getString("SP_KEYS__led_devices", "[]");
        List<LedDevice> devices = new Gson().fromJson(json, new TypeToken<List<LedDevice>>() {
        }.getType());

        // Only the first stored entry with a matching name is removed. The whole list is then
        // written back.
        for (int i = 0; i < devices.size(); i++) {
            if (TextUtils.equals(devices.get(i).getDevName(), delete.getDevName())) {
                devices.remove(i);
                break;
            }
        }
        sp.put("SP_KEYS__led_devices", new Gson().toJson(devices));
        senEventBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is null when creating it threw in initMSD.
        if (msdSDev != null) {
            msdSDev.stopService();
        }
        // Without this, the pending search would keep firing and rescheduling itself after the
        // screen is gone.
        mHandler.removeCallbacks(search);
    }
}
