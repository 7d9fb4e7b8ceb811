/*
 * Lists LED devices, each row with a check state and an offline timer. Selection lives in
 * selectedMap and timers in runnableMap, both keyed by adapter position, so they are filled as
 * rows are added and bound and are cleared together with the data. Each bind restarts the row's
 * four-second timer. When it fires, the device is marked offline and the row is refreshed. Offline
 * rows always show unchecked and are left out of getCheckedList and setCheckedAll.
 */
package com.elrivia.desonapp.adapter;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.ui.main.smart_control.led.LedDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DevSelectorAdapter extends BaseAdapter<LedDevice> {
    /**
     * The no-argument constructor ties the timers to the looper of the thread that creates the
     * adapter.
     */
    private Handler handler = new Handler();
    private OnDeviceChangedListener onDeviceChangedListener;
    private Map<Integer, Boolean> selectedMap = new HashMap<>();
    private Map<Integer, Runnable> runnableMap = new HashMap<>();

    public DevSelectorAdapter(Context mContext, int layoutId, Object datas) {
        super(mContext, layoutId, datas);
    }

    public void setOnDeviceChanged(OnDeviceChangedListener onDeviceChangedListener) {
        this.onDeviceChangedListener = onDeviceChangedListener;
    }

    @Override
    public void clearAdapter() {
        super.clearAdapter();
        // Selection is keyed by position, so stale keys would otherwise apply to the devices
        // loaded next.
        selectedMap.clear();
        // The offline timers hold the devices they were bound to; the reloaded ones get their own.
        handler.removeCallbacksAndMessages(null);
        runnableMap.clear();
    }

    public void setCheckedAll(boolean isChecked) {
        Set<Integer> keys = selectedMap.keySet();
        // Only online rows change. Offline ones keep their stored value but still read as
        // unchecked.
        for (Integer position : keys) {
            if (mDataList.get(position).isOnline()) {
                selectedMap.put(position, isChecked);
                notifyItemChanged(position);
            }
        }
    }

    @Override
    public void addData(List<LedDevice> list) {
        List<LedDevice> dataList = getDataList();
        for (int i = 0; i < list.size(); i++) {
            dataList.add(list.get(i));
            // Each new device is registered unchecked under the last index, and setChecked and
            // getCheckedList rely on that entry.
            selectedMap.put(getItemCount() - 1, false);
            notifyItemInserted(getItemCount() - 1);
        }
        // The listener fires once per call, not once per device, which is why addItem goes through
        // this method.
        if (onDeviceChangedListener != null) {
            onDeviceChangedListener.onChanged();
        }
    }

    public void addItem(LedDevice led) {
        List<LedDevice> list = new ArrayList<>();
        list.add(led);
        addData(list);
    }

    @Override
    public void bind(BaseViewHolder holder, LedDevice ledDevice, int position) {
        boolean isChecked = false;
        // Offline devices never render as checked, even when their map entry is true.
        if (ledDevice.isOnline()) {
            if (selectedMap.containsKey(position)) isChecked = selectedMap.get(position);
        }
        holder.getView(R.id.iv_cb).setEnabled(isChecked);
        holder.getView(R.id.iv_icon).setEnabled(isChecked);
        holder.getView(R.id.tv_dev_name).setEnabled(isChecked);

        ((TextView) holder.getView(R.id.tv_dev_name)).
                setText(ledDevice.getDevName() + (ledDevice.isOnline() ? "" : mContext.getString(R.string.device_not_online)));
        // Mark the device offline if it is not rebound within 4 seconds
        if (!runnableMap.containsKey(position)) {
            Runnable runnable = () -> {
                ledDevice.setOnline(false);
                notifyItemChanged(position);
            };
            runnableMap.put(position, runnable);
        } else {
            // Cancelling first keeps at most one pending timer per position. A row bound at 0 ms
            // and again at 3000 ms goes offline at 7000 ms, not at 4000 ms.
            handler.removeCallbacks(runnableMap.get(position));
        }
        handler.postDelayed(runnableMap.get(position), 4000);
    }

    public List<LedDevice> getCheckedList() {
        List<LedDevice> list = new ArrayList<>();
        Set<Integer> keys = selectedMap.keySet();
        // The result follows the map's key iteration order rather than list order.
        for (Integer position : keys) {
            if (selectedMap.get(position) && getDataList().get(position).isOnline()) list.add(getDataList().get(position));
        }
        return list;
    }

    public void setChecked(int position) {
        // The position must already have an entry from addData. The stored value is toggled even
        // when the device is offline.
        selectedMap.put(position, !selectedMap.get(position));
        notifyItemChanged(position);
        if (onDeviceChangedListener != null) onDeviceChangedListener.onChanged();
    }

    /**
     * Notified after addData and setChecked; setCheckedAll does not call it.
     */
    public interface OnDeviceChangedListener {
        void onChanged();
    }
}
