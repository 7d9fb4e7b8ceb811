package com.elrivia.desonapp.event;

/**
 * Posted after the stored LED device list (SP_KEYS__led_devices) changes.
 */
public class OnLocalLedDevicesChanged {
}
