/*
 * Wraps an already-connected socket, such as one from the listener's accept loop, as a channel.
 * Because the socket arrives connected, the flag starts true and open just reports success. read
 * and write go straight to the socket streams and clear the flag on IO errors. close closes the
 * socket once and clears the flag. Negative codes signal failure, and the listener accessors do
 * nothing.
 */
package novj.publ.net.tcp;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.InvalidParameterException;

import novj.publ.net.IChannel;
import novj.publ.net.IChannelReceiveListener;
import novj.publ.net.IChannelResultListener;
import novj.publ.util.trace.Logging;

public class TcpSession implements IChannel
{
  protected static final String TAG = "TcpSession";
  
  private final Logging mLogger = new Logging();
  
  private final Socket mSocket;
  
  private boolean  mConnected = false;
  
  /**
   * 构造函数 
   * <p>Function: TcpSession</p>
   * @param socket
   */
  public TcpSession(final Socket socket) throws InvalidParameterException
  {
    // Null or unconnected sockets are rejected up front, which is why the other methods use
    // mSocket without null checks.
    if (socket == null || !socket.isConnected())
    {
      throw new InvalidParameterException("passed in params invalid");
    }

    this.mSocket = socket;
    this.mConnected = true;
  }

  // 获取远程对端的TCP对端地址
  @Override
  public String getRemoteIpAddress()
  {
    InetSocketAddress socketAddress = (InetSocketAddress)mSocket.getRemoteSocketAddress();
    if (socketAddress != null)
    {
      // Returns only the textual IP, without port or host name.
      return socketAddress.getAddress().getHostAddress();
    }
    else
    {
      return null;
    }
  }

  @Override
  public boolean isOpen()
  {
    return mConnected;
  }

  @Override
  public int open()
  {
    // 作为服务器，该函数行为是不确定的（已经被服务器派生，所以已经打开了）
    // 返回OPEN OK.
    return 0;
  }

  @Override
  public int close()
  {
    int ret = -2147483647; // 错误码

    // The isClosed check makes a second close return the failure code without touching the socket.
    if (this.mSocket != null && !this.mSocket.isClosed())
    {
      try
      {
        this.mSocket.close();
	    
        mConnected = false;
	    
        ret = 0;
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
        // End of stream returns -1 but leaves the flag set; only an exception clears it. Callers
        // must therefore treat negative returns as the end themselves.
        ret = this.mSocket.getInputStream().read(buffer, startIndex, len);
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
  public int write(byte[] buffer, int startIndex, int len)
  {
    int ret = -2147483647; // 错误码
    
    if (mConnected)
    {
      try
      {
        this.mSocket.getOutputStream().write(buffer, startIndex, len);
        
        // OutputStream.write either writes all len bytes or throws, so len is the count.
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
        // Half-close: the peer sees end of stream, while reads stay possible here.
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
  public void setOnChannelReceiveListener(
      IChannelReceiveListener channelReceiveListener)
  {  
  }

  @Override
  public void setOnChannelResultListener(
      IChannelResultListener channelResultListener)
  {
  }
}
