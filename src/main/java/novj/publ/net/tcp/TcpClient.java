/*
 * Client channel that connects out to a fixed host and port with a connect timeout, then moves
 * bytes over the socket streams. open builds a new socket whenever the connected flag is clear,
 * after dropping any earlier one. read and write act only while that flag is set, and they clear
 * it on failure, so isOpen turns false and open must be called again. Failures are returned as
 * negative codes instead of exceptions. Listener getters return null and the setters ignore their
 * argument.
 */
package novj.publ.net.tcp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import novj.publ.net.IChannel;
import novj.publ.net.IChannelReceiveListener;
import novj.publ.net.IChannelResultListener;
import novj.publ.util.trace.Logging;

/**
 * 
 * <p>ClassName:TcpClient</p>
 * <p>Description: TCP客户端通道</p>
 */
public class TcpClient implements IChannel
{
  protected static final String TAG = "TcpClient";
  
  private final Logging mLogger = new Logging();
  
  private final String mIpAddress;
  private final int    mPort;
  private final int    mTimeout;

  private Socket   mSocket;
  private boolean  mConnected = false;
  
  /**
   * 构造函数
   * <p>Function: TcpClient</p>
   * @param ipAddress  IP地址 
   * @param port 端口号
   * @param timeout 超时时间（ms）
   */
  public TcpClient(String ipAddress, int port, int timeout)
  {
    this.mIpAddress = ipAddress;
    this.mPort = port;
    this.mTimeout = timeout;
  }

  @Override
  public String getRemoteIpAddress()
  {
    InetSocketAddress socketAddress = (InetSocketAddress)mSocket.getRemoteSocketAddress();
    if (socketAddress != null)
    {
      // InetSocketAddress.toString includes the host part and the port, unlike TcpSession, which
      // returns only the IP text.
      return socketAddress.toString();
    }
    else
    {
      return null;
    }
  }

  @Override
  public boolean isOpen()
  {
    return this.mConnected;
  }

  @Override
  public int open()
  {
    // This default is also what comes back when open is called while already connected, since the
    // try block is skipped.
    int ret = -2147483647; // 错误码
    
    if (!mConnected)
    {
      try
      {
        // This drops a socket left over from an earlier connection whose read or write failed,
        // where the flag is clear but mSocket is still set.
        close();
        this.mSocket = new Socket();
  
        InetSocketAddress socketAddr = new InetSocketAddress(InetAddress.getByName(mIpAddress), mPort);
  
        // Socket.connect waits at most mTimeout ms, and a timeout of 0 waits without limit.
        this.mSocket.connect(socketAddr, this.mTimeout);
        
        ret = 0;
        this.mConnected = true;
      }
      catch (SocketTimeoutException ex)
      {
        // Each failure kind maps to its own negative code: connect timeout, unresolvable host, or
        // other IO error.
        ret = -2147483644;
      }
      catch (UnknownHostException e)
      {
        e.printStackTrace();
        ret = -2147483623;
      }
      catch (IOException e)
      {
        e.printStackTrace();
        ret = -2147483643;
      }
      finally
      {
        // On any failure the new socket is closed but stays referenced. A later close closes it
        // again, which Socket allows.
        if (!this.mConnected && this.mSocket != null)
        {
          try
          {
            this.mSocket.close();
          }
          catch (IOException e)
          {
            e.printStackTrace();
          }
        }
      }
    }
    
    return ret;
  }

  @Override
  public int close()
  {
    int ret = -2147483647; // 错误码

    if (this.mSocket != null)
    {
      try
      {
        // The connected flag is cleared only when close succeeds; if close throws, the method
        // returns the default code.
        this.mSocket.close();
        this.mSocket = null;
        
        ret = 0;
        this.mConnected = false;
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    
    return ret;
  }

  @Override
  public int read(byte[] buffer, int startIndex, int len)
  {
    int ret = -2147483647; // 错误码

    if (mConnected)
    {
      try
      {
        // The stream returns -1 at end of stream. An exception leaves the default code in ret, so
        // both cases are negative and clear the flag below.
        ret = this.mSocket.getInputStream().read(buffer, startIndex, len);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      finally
      {
        // 读到流结尾或出错时视为断开
        if (ret < 0)
        {
          this.mConnected = false;
        }
      }
    }

    return ret;
  }

  @Override
  public int write(byte[] buffer, int startIndex, int len)
  {
    int ret = -2147483647; // 错误码
    
    if (mConnected)
    {
      try
      {
        this.mSocket.getOutputStream().write(buffer, startIndex, len);
        // OutputStream.write either writes all len bytes or throws, so len is reported as the
        // count.
        ret = len;
      }
      catch (IOException e)
      {
        this.mConnected = false;
        e.printStackTrace();
      }
    }
    
    return ret;
  }

  @Override
  public void closeOutputStream()
  {
    if (mSocket!= null)
    {
      try
      {
        // Half-close: the peer sees end of stream, while this side can still read its reply.
        mSocket.shutdownOutput();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }    
  }

  @Override
  public IChannelReceiveListener getOnChannelReceiveListener()
  {
    return null;
  }

  @Override
  public IChannelResultListener getOnChannelResultListener()
  {
    return null;
  }

  @Override
  public void setOnChannelReceiveListener(IChannelReceiveListener channelReceiveListener)
  {
  }

  @Override
  public void setOnChannelResultListener(IChannelResultListener channelResultListener)
  {  
  }

}
