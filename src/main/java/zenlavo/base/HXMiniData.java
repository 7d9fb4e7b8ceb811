/*
 * Declares two native routines loaded from the mcunet library: one builds a byte buffer from a
 * type and content, and the other parses a buffer into a TzhMiniData.
 */
package zenlavo.base;

import android.util.Log;

public class HXMiniData {
	public native static byte[] miniDataCreate(int type, byte[] content);

	public native static int miniDataGet(byte[] data,int data_len, TzhMiniData miniData, TzhBoolean isReturnMsg);
	
	static {  
        try {  
            System.loadLibrary("mcunet");
        } catch (UnsatisfiedLinkError e) {  
            Log.e("lib-err", e.getMessage()); 
        }  
    } 	
}
