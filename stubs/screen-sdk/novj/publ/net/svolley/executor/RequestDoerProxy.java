// Stands in for the screen SDK's missing RequestDoerProxy: executors by what. The sender callers pass is not kept.
package novj.publ.net.svolley.executor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import novj.publ.net.ISenderAsync;

public class RequestDoerProxy implements IRequestDoerProxy {
    private final List<IRequestExecutor> executors = new CopyOnWriteArrayList<>();
    public RequestDoerProxy(ISenderAsync sender) {}

    @Override
    public void addExecutor(IRequestExecutor executor) { executors.add(executor); }

    @Override
    public IRequestExecutor findExecutor(short what) {
        for (IRequestExecutor e : executors) if (e.getWhat() == what) return e;
        return null;
    }

    @Override
    public void removeExecutor(IRequestExecutor executor) { executors.remove(executor); }

    @Override
    public void setEncodeType(byte encodeType) {
        for (IRequestExecutor e : executors) e.setEncodeType(encodeType);
    }
}
