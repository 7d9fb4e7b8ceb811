/*
 * Ignores the intent it receives and reports the device's current connectivity in a short toast,
 * also printing a line to standard output. Below API 21 it queries Wi-Fi and mobile by legacy type
 * and picks one of four fixed messages. From API 21 on it walks every network the system knows and
 * lists each network's type name with its connected flag.
 */
package com.elrivia.desonapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("网络状态发生变化");
        // 检测API是不是小于21
        if (Build.VERSION.SDK_INT < 21) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The mobile entry may be null on a device without a mobile radio; that case counts as
            // disconnected.
            boolean mobileConnected = mobileInfo != null && mobileInfo.isConnected();
            // The four branches cover every combination of the Wi-Fi and mobile flags, so exactly
            // one toast is shown.
            if (wifiInfo.isConnected() && mobileConnected) {
                Toast.makeText(context, "WIFI已连接,移动数据已连接", Toast.LENGTH_SHORT).show();
            } else if (wifiInfo.isConnected() && !mobileConnected) {
                Toast.makeText(context, "WIFI已连接,移动数据已断开", Toast.LENGTH_SHORT).show();
            } else if (!wifiInfo.isConnected() && mobileConnected) {
                Toast.makeText(context, "WIFI已断开,移动数据已连接", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "WIFI已断开,移动数据已断开", Toast.LENGTH_SHORT).show();
            }
        } else {
            System.out.println("API level 大于23");
            // 获得ConnectivityManager对象
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取所有网络连接的信息
            Network[] networks = connMgr.getAllNetworks();
            //通过循环将网络信息逐个取出来
            StringBuilder sb = new StringBuilder();
            // Entries are appended with no separator, so Wi-Fi up and mobile down reads as "WIFI
            // connect is trueMOBILE connect is false".
            for (int i = 0; i < networks.length; i++) {
                //获取ConnectivityManager对象对应的NetworkInfo对象
                NetworkInfo networkInfo = connMgr.getNetworkInfo(networks[i]);
                // getNetworkInfo can return null for a network that went away after
                // getAllNetworks; such entries are skipped.
                if (networkInfo != null) {
                    sb.append(networkInfo.getTypeName() + " connect is " + networkInfo.isConnected());
                }
            }
            // With no networks, or only null infos, the toast text is empty.
            Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
