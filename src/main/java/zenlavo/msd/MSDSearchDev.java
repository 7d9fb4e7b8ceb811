/*
 * Finds devices on the local network over UDP. Construction opens a MulticastSocket and starts two
 * threads. One receives replies and parses those that start with 0xaa 0x00 through
 * HXNetProtocol.hxNetGetFrame. The other sends a search frame to BC_IP and to the current Wi-Fi
 * subnet's .255 address, both on port 12345, whenever sendSearchV0 has set the lastSendTime flag.
 * Parsed replies go to every MSDSearchDevListener; stopService clears the flag that both loops
 * test.
 */
package zenlavo.msd;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import zenlavo.assist.HXStringUnit;
import zenlavo.base.HXNetProtocol;
import zenlavo.base.TzhBoolean;
import zenlavo.base.TzhNetFrame_Cmd;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Vector;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MSDSearchDev {
	/**
	 * Can be overridden with the system property lamp.search.host; if the value is a multicast
	 * address, init joins that group.
	 */
	private static final String BC_IP =  System.getProperty("lamp.search.host", "255.255.255.255");   
	private static final int BC_PORT = 12345;
	private static final int PACK_SIZE = 4096;
	
	Boolean isStartSearchService = false;
	private Vector eventListener =new Vector();
	/**
	 * Local bind port; 0 lets the system pick a free port.
	 */
	private int XXXBC_PORT = 0;
	private MulticastSocket sock;
	private InetAddress bcAddr;
	/**
	 * Used as a flag, not a time: 1 requests a search, and the send loop resets it to 0 after
	 * sending.
	 */
	private long lastSendTime;
	 
	 private ReadWriteLock lock = new ReentrantReadWriteLock();
	 private Lock read = lock.readLock();
	 private Lock write = lock.writeLock();
	 private Context _cxt;
	
	public MSDSearchDev(Context cxt) throws SocketException{
		isStartSearchService = false;
		_cxt = cxt;
		startService();
	}
	
	public boolean startService(){
		return startService(0);
	}
	
	public boolean startService(int port){
		// 如果已经启动了,直接返回
		if(this.isStartSearchService) return false;
		this.XXXBC_PORT = port;
		this.isStartSearchService = true;
		// An init failure is only printed; the flag stays true and the send loop still starts.
		try {
			this.init();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Runnable run = new Runnable(){
			public void run(){
				while(isStartSearchService){
					if(isStartSearchService){
						// Checked every 100 ms, so a requested search goes out within about that
						// delay.
						if(lastSendTime>=1){
							_sendSearchV0();
							lastSendTime = 0; 
						}
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		(new Thread(run)).start();
		return true;
	}
	public void stopService(){
		isStartSearchService = false;
	}
	public void init() throws IOException {

		sock = new MulticastSocket(XXXBC_PORT);
		bcAddr = InetAddress.getByName(BC_IP);
		// joinGroup applies only to multicast addresses, so the default broadcast address skips
		// it.
		if(bcAddr.isMulticastAddress()) sock.joinGroup(bcAddr);
		// The argument disables loopback when true, so false leaves loopback allowed.
		sock.setLoopbackMode(false);
		Runnable run = new Runnable(){
			public void run(){
				DatagramPacket packet = new DatagramPacket(new byte[PACK_SIZE], PACK_SIZE);
				while(isStartSearchService){
					try {
						//接收
						if(sock!=null){
							sock.receive(packet);
							if(packet.getLength()>0){
								Log.d("SearchDev", ""+packet.getLength());
								// Cloning gives recvfromUDPData an array that later receives do
								// not overwrite.
								recvfromUDPData(packet.getAddress().getHostAddress(),packet.getPort(),packet.getData().clone(),packet.getLength());
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						// After a receive error the socket is closed and set to null; it is not
						// reopened, this loop then only sleeps, and _sendSearchV0 stops sending.
						if(sock!=null){
							try {
								if(bcAddr.isMulticastAddress()) sock.leaveGroup(bcAddr);								
								sock.close();
								sock = null;
							} catch (Exception localExcp1) {
								localExcp1.printStackTrace();
							}
						}
					}
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Reached after the flag is cleared; closes the socket unless the error path
				// already did.
				if(sock!=null){
					sock.close();
					sock = null;					
				}
			}
		};
		(new Thread(run)).start();
	}
	
    private String getIP() {   
        WifiManager wifiManager = (WifiManager) _cxt.getSystemService(Context.WIFI_SERVICE);   
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();   
        int ipAddress = wifiInfo.getIpAddress();   
        return intToIp(ipAddress); 
    }

    private String intToIp(int i) {   
         // The low byte is the first octet: 0x0101A8C0 gives 192.168.1.1.
         return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);   
     }


	public void _sendSearchV0(){
		Log.d("SearchDev", "_sendSearchV0 Search Device");
		// Search frame with flag "lamp", command 0, return code 0, an empty parameter and
		// hasReturnCode false.
		byte[] send_data = HXNetProtocol.hxNetCreateFrame("lamp", 0, 0, new byte[0], false);   
        try {   
            if(isStartSearchService && sock != null){   
            	DatagramPacket outPacket = new DatagramPacket(send_data, send_data.length, bcAddr, BC_PORT);   
            	sock.send(outPacket);
            	// 使局域网广播
            	String localip = getIP();
            	if(!localip.equals("0.0.0.0")){
            		String locallastip = localip.substring(0,localip.lastIndexOf(".") + 1)+"255";
            		InetAddress c = InetAddress.getByName(locallastip);
            		DatagramPacket outPacket2 = new DatagramPacket(send_data, send_data.length, c, BC_PORT);
            		// Checked again because the receive thread may null sock between the two
            		// sends.
            		if(sock!=null){
            			sock.send(outPacket2);
            		}
            	}
            }   
        } catch (IOException e) {   
            e.printStackTrace();
        }  
	}
	
	public void sendSearchV0(){
		// Only sets the flag; the send thread sends on its next check.
		lastSendTime = 1;
	}
		
	public void recvfromUDPData(String ip, int port, byte[] data, int len){
		// 通知监听
		Log.d("MSDSearchDev", "recvfromUDPData ip="+ip+":"+port+" len="+len);
		StringBuffer sb = new StringBuffer();
		byte[] dst = new byte[len];
		for(int i=0;i<len;i++){
			dst[i] = data[i];
			if(i != 0)sb.append(",");
			sb.append(dst[i]);
		}
		boolean isjzhCmd = false;
		// Only replies that start with 0xaa 0x00 are parsed; everything else is ignored.
		if(len >= 2 && data[0] == (byte) 0xaa && data[1] == 0x00){
			isjzhCmd = true;
		}
		if(isjzhCmd){
			TzhNetFrame_Cmd cmd = new TzhNetFrame_Cmd();
			TzhBoolean	isReturnMsg= new TzhBoolean();
			HXNetProtocol.hxNetGetFrame(data, len, cmd, isReturnMsg);
			// Success is judged by isReturnMsg.b and this bounds check, not by the int that
			// hxNetGetFrame returns; parameter_len must fit inside parameter before offsets are
			// taken.
			if (isReturnMsg.b && cmd.parameter != null && cmd.parameter_len >= 0
					&& cmd.parameter_len <= cmd.parameter.length) {
                int i = 0;
                // The parameter is read as three strings in a row (number, name, version); i moves
                // past each one.
                String deviceNum = HXStringUnit.getStringByByteArray(cmd.parameter, i, cmd.parameter_len);
                i = i + deviceNum.getBytes(StandardCharsets.UTF_8).length + 1;  // 注意加1是因为有个分隔符
                String deviceName = HXStringUnit.getStringByByteArray(cmd.parameter, i, cmd.parameter_len);
                i = i + deviceName.getBytes(StandardCharsets.UTF_8).length + 1;  // 注意加1是因为有个分隔符
                String deviceVer = HXStringUnit.getStringByByteArray(cmd.parameter, i, cmd.parameter_len);
                // The device number is not passed on; deviceName and deviceVer reach listeners as
                // platform and devName.
                notify_update(ip,port,deviceName,deviceVer);
            }
		}
	}
	
	public void addListener(MSDSearchDevListener listener){
		eventListener.add(listener);
	}
	public void removeListener(MSDSearchDevListener listener){
		eventListener.remove(listener);
	}	
	private void notify_update(String remoteip,int remoteport,String platform,String devName){
		//通知监听
		Enumeration enu = eventListener.elements();
        while(enu.hasMoreElements()){
        	MSDSearchDevListener listener = (MSDSearchDevListener)enu.nextElement();
        	listener.recvDevice(remoteip, remoteport, platform, devName);
        }
	}
	
}
