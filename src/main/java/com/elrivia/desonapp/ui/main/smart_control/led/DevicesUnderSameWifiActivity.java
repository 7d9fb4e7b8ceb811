/*
 * Shows the devices saved under SP_KEYS__led_devices and lets the user check online ones, then
 * opens LightPaletteActivity with the checked list. Search broadcasts go out every 100 ms. A reply
 * whose name matches a saved device marks that device online and updates its address. The list
 * reloads from storage whenever OnLocalLedDevicesChanged arrives. While the screen exists, the
 * connected Wi-Fi name is polled every 500 ms to show or hide a tip. The select-all box and the
 * right-hand top-bar text follow the adapter's checked list through onChanged.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.adapter.DevSelectorAdapter;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.event.OnLocalLedDevicesChanged;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.TopNavigationBar;
import com.elrivia.desonapp.wifi.WiFiManager;

import zenlavo.msd.MSDSearchDev;
import zenlavo.msd.MSDSearchDevListener;

import java.io.Serializable;
import java.net.SocketException;
import java.util.List;

import novj.publ.util.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevicesUnderSameWifiActivity extends BaseActivity implements DevSelectorAdapter.OnDeviceChangedListener, BaseViewHolder.OnItemClickListener<LedDevice>, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.dtv_not_connect_wifi)
    View vConnTip;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.cb_check_all)
    CheckBox cbAll;

    private DevSelectorAdapter mListAdapter;
    private MSDSearchDev msdSDev;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the screen receive reload events posted by BindLightActivity.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initMSD();
    }

    /**
     * The main thread mode lets getDevices touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(OnLocalLedDevicesChanged message) {
        getDevices();
    }

    private void checkPermissions() {
        RxPermissions rxPerm = new RxPermissions(this);
        //开启log
        rxPerm.setLogging(true);
        // A refused permission only shows a toast, and the screen stays open.
        rxPerm.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
            Log.e("ok??", aBoolean + "");
            if (!aBoolean) {
                ToastUtil.showShort(mContext, getString(R.string.need_permissions));
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_under_same_wifi;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        checkPermissions();
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        // The right-hand text stays hidden until at least one device is checked.
        topBar.getTvRight().setVisibility(View.GONE);
        topBar.setBackListener(this::finish);
        topBar.setRightTextClickListener(view -> {
            Intent intent = new Intent(mContext, LightPaletteActivity.class);
            // The checked devices are passed under the key VIEW_KEYS_23.
            intent.putExtra("VIEW_KEYS_23", (Serializable) mListAdapter.getCheckedList());
            startActivity(intent);
        });
        mListAdapter = new DevSelectorAdapter(this, R.layout.item_dev_under_same_wifi_list, null);
        mListAdapter.setOnDeviceChanged(this);
        mListAdapter.setOnItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mListAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        cbAll.setOnCheckedChangeListener(this);

        getDevices();
    }

    // Polls the connected Wi-Fi and shows the tip unless it is a DESON network
    private void getConnectedWifi() {
        // The flag is true when the SSID contains DESON, and then the tip is hidden. For example,
        // an SSID of DESON_01 hides the tip, while any other network shows it.
        boolean visible = WiFiManager.getInstance(this).getConnectionInfo().getSSID().contains("DESON");
        runOnUiThread(() -> vConnTip.setVisibility(visible ? View.GONE : View.VISIBLE));

        // Reschedules itself every 500 ms. Each onResume starts another chain, and all of them are
        // removed only by removeCallbacksAndMessages in onDestroy.
        mHandler.postDelayed(this::getConnectedWifi, 500L);
    }

    @OnClick(R.id.tv_add_device)
    void toAddDevice() {
        startActivity(BindLightActivity.class);
    }

    private void getDevices() {
        // Nothing happens until initView has created the adapter.
        if (mListAdapter != null) {
            EasySP sp = EasySP.init(mContext);
            String json = sp.getString("SP_KEYS__led_devices", "[]");

            List<LedDevice> devices = new Gson().fromJson(json, new TypeToken<List<LedDevice>>() {
            }.getType());

            // The list is rebuilt from storage, so the online flags and addresses set by
            // updateLocalDevice are lost until the next matching reply.
            mListAdapter.clearAdapter();

            mListAdapter.addData(devices);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onResume() {
        super.onResume();
        getConnectedWifi();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    public void onChanged() {
        // An empty list unchecks and hides select-all. The right-hand text is left as it is in
        // this case.
        if (mListAdapter.getDataList().size() == 0) {
            cbAll.setChecked(false);
            cbAll.setVisibility(View.GONE);

        } else {
            // Select-all is checked only when every row is checked. For example, 3 of 3 checks it,
            // and 2 of 3 unchecks it.
            cbAll.setChecked(mListAdapter.getCheckedList().size() == mListAdapter.getDataList().size());
            topBar.getTvRight().setVisibility(mListAdapter.getCheckedList().size()==0?View.GONE:View.VISIBLE);
            cbAll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int pos, LedDevice extra, Object extra2) {

        // Only devices marked online by a search reply can be checked.
        if (extra.isOnline()) {
            mListAdapter.setChecked(pos);
        }
    }

    @Override
    public void onItemLongClick(BaseViewHolder holder, int pos, LedDevice extra, Object extra2) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // isPressed separates user taps from the setChecked calls in onChanged, which also fire
        // this listener. Without the check, onChanged unchecking the box would uncheck every row.
        if (compoundButton.isPressed()) {
            mListAdapter.setCheckedAll(checked);
            // The text is shown only if the box was checked, the list is non-empty and
            // setCheckedAll left at least one row checked.
            checked = checked && mListAdapter.getCheckedList().size() != 0 && mListAdapter.getDataList().size() != 0;
            topBar.getTvRight().setVisibility(checked ? View.VISIBLE : View.GONE);
        }

    }


    private final MSDSearchDevListener sdl = (ipAddr, port, devName, extra) -> {

        Log.d("SearchDevListener", "Online devame=" + devName + " addr=" + ipAddr + ":" + port);

        LedDevice device = new LedDevice(ipAddr, port, devName, extra);
        runOnUiThread(() -> updateLocalDevice(device));
    };

    private void initMSD() {
        try {
            msdSDev = new MSDSearchDev(this);
            msdSDev.addListener(sdl);
            msdSDev.startService();
            // This call sits inside the try, so the loop starts only if startService succeeded.
            searchDevice();
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    private final Runnable search = () -> searchDevice();

    // Sends a search broadcast and schedules the next one
    private void searchDevice() {
        msdSDev.sendSearchV0();
        // The 100 ms interval repeats until onDestroy clears the handler.
        mHandler.postDelayed(search, 100);
    }

    /**
     * Only devices already in the saved list are updated, matched by name: online, with the address
     * the reply came from. Names not in the list are ignored.
     */
    private void updateLocalDevice(LedDevice device) {
        // Replies can arrive before initView creates the adapter, and those replies are dropped.
        if (mListAdapter == null) {
            return;
        }
        List<LedDevice> devices = mListAdapter.getDataList();

        for (int i = 0; i < devices.size(); i++) {
            if (TextUtils.equals(device.getDevName(), devices.get(i).getDevName())) {
                devices.get(i).setOnline(true);
                devices.get(i).setIpv4(device.getIpv4());
                devices.get(i).setPort(device.getPort());
                mListAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (msdSDev != null) {
            msdSDev.stopService();
        }
        // A null token removes every pending callback, including the search loop and all Wi-Fi
        // poll chains.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
