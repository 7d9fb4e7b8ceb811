/*
 * Extends the listener so that each accepted session is turned into a WiseDataTransceiver by the
 * subclass factory. The result goes first to the onSessionAccepted hook, then to an optional
 * registered listener. All of this runs on the accept thread, so both callbacks hold up further
 * accepts until they return.
 */
package novj.publ.net.tcp;

import novj.publ.net.speer.WiseDataTransceiver;
import novj.publ.util.trace.Logging;

abstract public class TcpSessionListener extends TcpListener
{
  private OnSessionAcceptedListener mOnSessionAcceptedListener;
  
  public TcpSessionListener(String ipAddress, int port)
  {
    super(ipAddress, port);
  }
  
  public TcpSessionListener(int port)
  {
    super(port);
  }

  @Override
  protected void onAccepted(TcpSession acceptedSession)
  {
    Logging logging = new Logging();
    
    logging.i(TAG, "Accepted:" + acceptedSession.getRemoteIpAddress());
    // The factory result is passed on unchecked, so whatever it returns, null included, reaches
    // both callbacks.
    WiseDataTransceiver dataTransceiver = newWiseDataTransceiver(acceptedSession);  
    
    onSessionAccepted(dataTransceiver);
    
    if (mOnSessionAcceptedListener != null)
    {
      mOnSessionAcceptedListener.onAccepted(dataTransceiver);
    }
  }

  protected void onSessionAccepted(WiseDataTransceiver dataTransceiver)
  {
  }
  
  public void setOnSessionAcceptedListener(OnSessionAcceptedListener onSessionAcceptedListener)
  {
    // Replaces any earlier listener, and passing null turns the callback off.
    this.mOnSessionAcceptedListener = onSessionAcceptedListener;
  }
  
  public interface OnSessionAcceptedListener
  {
    void onAccepted(WiseDataTransceiver dataTransceiver);
  }
  
  public abstract WiseDataTransceiver newWiseDataTransceiver(TcpSession tcpSession);
}
