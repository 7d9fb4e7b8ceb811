/*
 * Returns milliseconds since boot, deep sleep included, from SystemClock.elapsedRealtime.
 */
package nova.platform.novasdklibrary;

import android.os.SystemClock;

public class BootUtil {
    /**
     * 获取系统开机时间
     */
    public static long getBootTime(){
        return  SystemClock.elapsedRealtime();
    }
}
