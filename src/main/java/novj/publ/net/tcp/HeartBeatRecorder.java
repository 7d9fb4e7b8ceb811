/*
 * Watches a heartbeat for staleness: callers stamp the latest arrival time with refresh, and a
 * soft-timer task started by start compares current uptime against that stamp once per period. A
 * tick whose gap exceeds the timeout counts as illegal, and any tick within the timeout resets
 * that count to zero. When consecutive illegal ticks reach the maximum, the exception total rises
 * and the listener is told. The stamp is shared between callers and the timer thread under this
 * object's monitor, while the illegal count is changed only inside the timer task.
 */
package novj.publ.net.tcp;

import novj.publ.os.SoftTimer;
import novj.publ.os.StaticSoftTimer;
import novj.publ.os.SystemClockProxy;
import novj.publ.util.trace.Logging;

public class HeartBeatRecorder
{
  public static final String TAG = HeartBeatRecorder.class.getSimpleName();
  
  // 每个Tick的时间间隔(5S)
  private static final int DEFAULT_TICK_COUNT_PERIOD = 5 * 1000;

  // 最大超时(8S)
  private static final int DEFAULT_MAX_TIMEOUT = 8 * 1000;

  // 最大异常次数(2次)
  private static final int DEFAULT_MAX_ILLEGAL_COUNT = 2;
  
  // 非法的次数（超时次数）
  private int mIllegalCount = 0;
  
  /**
   * Time of the last heartbeat in uptime milliseconds; it is set at construction, so the first
   * ticks measure from creation rather than from zero.
   */
  private long mCurrentMillisec = 0;
  
  // 最大超时间间隔
  private final long mMaxTimeout;
  
  // 最大异常次数
  private final int mMaxIllegalCount;
  
  // 发生异常的监听器
  private final ExceptionOccursListener mExceptionOccursListener;

  // 时间片间隔
  private long mPeriod;
  
  // 定时器
  private PeriodTimerTask mPeriodTimerTask;
  
  // 告警发生的累积次数
  private int mExceptionCount = 0;
  
  /**
   * 使用指定参数的构造函数
   * <p>Function:     HeartBeatRecorder </p>
   * @param timeout  超时的最大时间间隔 long
   * @param maxIllegal 最大异常次数 int
   * @param period 每个Tick的时间间隔 long
   * @param exceptionOccursListener 发生异常的监听器 
   */
  public HeartBeatRecorder(long timeout, int maxIllegal, long period, ExceptionOccursListener exceptionOccursListener)
  {
    this.mMaxTimeout = timeout;
    this.mMaxIllegalCount = maxIllegal;
    this.mExceptionOccursListener = exceptionOccursListener;
    this.mPeriod = period;
    mCurrentMillisec = SystemClockProxy.uptimeMillis();
  }
  
  /**
   * 使用默认参数的构造函数
   * <p>Function:     HeartBeatRecorder</p>
   * @param exceptionOccursListener
   */
  public HeartBeatRecorder(ExceptionOccursListener exceptionOccursListener)
  {
    // With the defaults and no refresh, the tick at 5 s sees 5000 <= 8000 and resets the count. At
    // 10 s, 10000 > 8000 makes the count 1. At 15 s the count reaches 2, which equals the maximum,
    // so the listener fires.
    this(DEFAULT_MAX_TIMEOUT, DEFAULT_MAX_ILLEGAL_COUNT, DEFAULT_TICK_COUNT_PERIOD, exceptionOccursListener);
  }

  /**
   * 开始定时器
   * <p>Function: start</p>
   */
  public void start()
  {
    // 确保之前的任务停止
    if (mPeriodTimerTask != null)
    {
      mPeriodTimerTask.cancel();
    }
    
    mPeriodTimerTask = new PeriodTimerTask();
    // The first run comes one period after start, then it repeats every period.
    StaticSoftTimer.schedule(mPeriodTimerTask, mPeriod, mPeriod);
  }
  
  /**
   * 刷新状态
   * <p>Function: refresh</p>
   */
  public void refresh(long millisec)
  {
    synchronized(this)
    {
      // The timer task subtracts this from SystemClockProxy.uptimeMillis, so callers must pass a
      // value from that same clock.
      this.mCurrentMillisec = millisec;
    }
  }
  
  public synchronized void cancel()
  {
    if (mPeriodTimerTask != null)
    {
      // The task reference is kept after cancelling, and start cancels it again before replacing
      // it.
      mPeriodTimerTask.cancel();
    }
  }
  
  public int exceptionCount()
  {
    return mExceptionCount;
  }
  
  public interface ExceptionOccursListener
  {
    public void onOccurs();
  }
  
  private final class PeriodTimerTask extends SoftTimer.SoftTimerTask
  {
    @Override
    public void run()
    {
      try
      {
        long time = SystemClockProxy.uptimeMillis();
        long deltaTime = 0;
        
        synchronized(HeartBeatRecorder.this)
        {
          deltaTime = time - mCurrentMillisec;
        }
        
        // 发生了一次逾时间隔 - 非法行为
        if (deltaTime > mMaxTimeout)
        {
          mIllegalCount++;
        }
        else
        {
          mIllegalCount = 0;
        }
        
        // The check is equality, not >=, so the listener fires once per run of stale ticks.
        // Further stale ticks push the count past the maximum and stay silent until a fresh tick
        // resets it.
        if (mIllegalCount == mMaxIllegalCount)
        {
          mExceptionCount++;
          
          if (mExceptionOccursListener != null)
          {
            mExceptionOccursListener.onOccurs();
          }
        }
      }
      catch (Exception ex)
      {
        // Anything thrown by the clock or the listener is caught and logged here rather than
        // leaving run.
        Logging logging = new Logging();
        
        logging.e(TAG, "HeartBeatRecorder:" + ex);
      }
    }
  }
}
