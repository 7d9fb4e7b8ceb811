/*
 * Accepts TCP connections on a port. It binds to the given address when that parses as an IP, and
 * to all local addresses otherwise. start opens the server socket and runs an accept loop on its
 * own thread, which wraps each connection in a TcpSession and hands it to onAccepted for
 * subclasses to override. The loop runs until accept throws. close closes the server socket, which
 * makes the blocked accept fail, then waits up to two seconds on mListenLock for the loop to clear
 * the listening flag and notify.
 */
package novj.publ.net.tcp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import novj.publ.net.NetworkUtil;
import novj.publ.util.trace.Logging;

/**
 * <p>ClassName:TcpListener</p>
 * <p>Description: TCP监听器</p>
 */
public class TcpListener
{
  protected final String TAG = TcpListener.class.getSimpleName();
  
  /**
   * Maximum number of pending connections the OS queues before accept takes them.
   */
  private static final int BACK_LOG = 10;
  private static final int WAIT_TIMEOUT = 2000;
  
  private ServerSocket        mServerSocket;
  private String              mListenIpAddress;
  private int                 mListenPort;

  private Thread              mListenThread = null;
  private boolean             mIsListening = false;
  /**
   * Never cleared, so calling start again, even after close, does nothing.
   */
  private boolean             mIsStarted = false;
  private Object              mListenLock = new Object();

  private final Logging       mLogger = new Logging();
  
  /**
   * <p>Function:     TcpListener </p>
   * @param ipAddress 服务IP地址
   * @param port      服务端口号
   */
  public TcpListener(String ipAddress, int port)
  {    
    mServerSocket = null;
    this.mListenIpAddress = ipAddress;
    this.mListenPort = port;
  }
  
  public TcpListener(int port)
  {
    this(null, port);
  }

  protected void onAccepted(TcpSession tcpSession)
  {
  }
  
  public boolean isListening()
  {
    return mIsListening;
  }
  
  /**
   * Start listen port
   * <p>Function: start</p>
   */
  public void start() throws IOException, IllegalThreadStateException
  {
    if (!mIsStarted)
    {
      // A null address or a host name that is not an IP literal falls into the wildcard bind.
      if (mListenIpAddress == null || !NetworkUtil.isIPAddress(mListenIpAddress))
      {
        mServerSocket = new ServerSocket(mListenPort, BACK_LOG);
      }
      else
      {
        mServerSocket = new ServerSocket(mListenPort, BACK_LOG, InetAddress.getByName(mListenIpAddress));
      }
      
      mListenThread = new Thread(mRunnable);
      // mIsListening is set by the new thread itself, so isListening can still be false just after
      // start returns.
      mListenThread.start();
      
      mIsStarted = true;
    }
  }
  
  /**
   * Stop listen port
   * <p>Function: close</p>
   */
  public void close()
  {
    if (mServerSocket != null)
    {
      try
      {
        mServerSocket.close();
      }
      catch (Exception ex)
      {
        mLogger.e(TAG, ex.getMessage());
      }
      finally
      {
        synchronized (mListenLock)
        {
          // If the loop has already ended, or has not yet set the flag, close returns without
          // waiting. Otherwise it returns on notify or after WAIT_TIMEOUT ms.
          if (mIsListening)
          {
            try
            {
              mListenLock.wait(WAIT_TIMEOUT);
            }
            catch (InterruptedException e)
            {
              mLogger.e(TAG, e.getMessage());
            }
          }
        }
      }
    }
  }
  
  private final Runnable mRunnable = new Runnable()
  {
    @Override
    public void run()
    {
      Socket socket = null;
      
      try
      {
        mIsListening = true;
       
        mLogger.i(TAG, "start listen on:" + mListenIpAddress + ":" + mListenPort);
        
        while (true)
        {
          // 会阻塞在该处，直到有连接进来.
          socket = mServerSocket.accept();
          // Keep-alive lets TCP probes detect a peer that has gone silent on an idle session.
          socket.setKeepAlive(true);
          
          TcpSession channel = new TcpSession(socket);
          
          // The handler runs on the accept thread, so a slow onAccepted delays the next accept.
          TcpListener.this.onAccepted(channel);
        }
      }
      catch (IOException ex)
      {
        // Closing the server socket from close ends the loop through this branch.
        mLogger.i(TAG, "new RouterServerSocket exception.");
        ex.printStackTrace();
      }
      catch (IndexOutOfBoundsException ex)
      {
        mLogger.e(TAG, ex.getMessage());
        ex.printStackTrace();
      }
      catch (Exception ex)
      {
        mLogger.e(TAG, ex.getMessage());
        ex.printStackTrace();
      }
      finally
      {
        synchronized (mListenLock)
        {
          // The flag is cleared and notify is sent under the same lock close waits on, so a
          // waiting close wakes as soon as the loop ends.
          mIsListening = false;
          mListenLock.notify();
        }
      }
    }
  };
}
