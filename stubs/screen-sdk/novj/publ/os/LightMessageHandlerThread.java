// Stands in for the screen SDK's missing LightMessageHandlerThread: a message queue served in order by one daemon thread.
package novj.publ.os;

import java.util.concurrent.LinkedBlockingQueue;

public class LightMessageHandlerThread {
    private final LinkedBlockingQueue<LMessage> queue = new LinkedBlockingQueue<>();
    private final Thread thread = new Thread(this::loop, "LightMessageHandlerThread");
    private volatile boolean released;

    public LightMessageHandlerThread() {
        thread.setDaemon(true);
        thread.start();
    }

    protected void handleMessage(LMessage message) {}

    public boolean sendMessage(int what, int arg1, int arg2, Object obj) {
        if (released) return false;
        LMessage m = new LMessage();
        m.what = what; m.arg1 = arg1; m.arg2 = arg2; m.obj1 = obj;
        return queue.offer(m);
    }

    public boolean sendEmptyMessage(int what) { return sendMessage(what, 0, 0, null); }

    public void release() {
        released = true;
        thread.interrupt();
    }

    private void loop() {
        while (!released) {
            try {
                handleMessage(queue.take());
            } catch (InterruptedException e) {
                return;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public static class LMessage {
        public int what, arg1, arg2;
        public Object obj1;
    }
}
