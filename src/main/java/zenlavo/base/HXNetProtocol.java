/*
 * Native bridge to the mcunet library for network frames: hxNetCreateFrame builds a frame from a
 * flag, command, return code and parameter bytes, and hxNetGetFrame parses raw bytes into a
 * TzhNetFrame_Cmd.
 */
package zenlavo.base;

import android.util.Log;

public class HXNetProtocol {
	public native static byte[] hxNetCreateFrame(String flag, int command,
			int returnCode, byte[] parameter, boolean hasReturnCode);

	public native static int hxNetGetFrame(byte[] data, int data_len,
			TzhNetFrame_Cmd frame, TzhBoolean isReturnMsg);

	static {  
        try {  
        	System.loadLibrary("mcunet");
        } catch (UnsatisfiedLinkError e) {  
            Log.e("lib-err", e.getMessage()); 
        }  
    } 
}
