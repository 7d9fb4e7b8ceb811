/*
 * Wraps an OkHttp request body so that writing it reports upload progress through an ECallback,
 * with each callback posted through the application's handler. writeTo wraps the network sink in a
 * ForwardingSink, streams the wrapped body through it and flushes, while the forwarding sink
 * counts bytes and decides when to report. startTime and isDone live on the wrapper rather than on
 * the sink, so they persist across repeated writeTo calls on the same instance.
 */
package com.elrivia.desonapp.net.upload;

import android.util.Log;

import com.elrivia.desonapp.app.MyApp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class FileRequestBody extends RequestBody {
    private RequestBody mOriginalRequestBody;   //实际的待包装请求体
    private ECallback mCallback;           //进度回调接口
    private BufferedSink bufferedSink;

    /**
     * 构造函数,赋值
     *
     * @param originalRequestBody 待包装的请求体
     * @param callback            回调接口
     */
    public FileRequestBody(RequestBody originalRequestBody, ECallback callback) {
        this.mOriginalRequestBody = originalRequestBody;
        this.mCallback = callback;
    }

    /**
     * 重写调用实际的请求体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return mOriginalRequestBody.contentType();
    }

    /**
     * 重写调用实际的请求体的contentLength
     *
     * @return contentLength
     * @throws IOException 异常
     */
    @Override
    public long contentLength() throws IOException {
        return mOriginalRequestBody.contentLength();
    }

    /**
     * 重写进行写入
     *
     * @param sink this is io
     * @throws IOException 异常
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes into an in-memory okio Buffer produce no output and fire no callback; only other
        // sinks receive the body.
        if (sink instanceof Buffer) {
            return;
        }
        //包装完成的BufferedSink
        if (bufferedSink == null) {
            if (mCallback != null) {
                MyApp.getInstance().getHandler().post(() -> mCallback.onStart());
            }
        }
        //包装
        bufferedSink = Okio.buffer(sink(sink));

        //写入
        mOriginalRequestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * 写入，回调进度接口
     *
     * @param sink Sink
     * @return Sink
     */
    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            //当前写入字节数
            long bytesWritten = 0L;
            //总字节长度，避免多次调用contentLength()方法
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are forwarded before any bookkeeping, so a failing write throws before the
                // count changes.
                super.write(source, byteCount);

                if (isDone) {
                    return;
                }

                // Zero means the length has not been read yet; an unknown length of -1 is cached
                // as is, and since the count never equals it, only throttled progress is reported.
                if (contentLength == 0) {
                    //获得contentLength的值，后续不再调用
                    contentLength = contentLength();
                }

                //增加当前写入的字节数
                bytesWritten += byteCount;
                long time = System.currentTimeMillis();
                // Reports at most about every 100 ms, and always on the exact final byte; because
                // startTime starts at 0, the first write reports at once. Example: writes at 0, 40
                // and 120 ms after a report post progress only at 120.
                if (time - startTime > 100 || bytesWritten == contentLength) {
                    startTime = time;
                    Log.e("write", bytesWritten + "," + contentLength);
                    if (bytesWritten == contentLength) {
                        isDone = true;
                        MyApp.getInstance().getHandler().post(() -> mCallback.done());
                    } else {
                        // The copies fix the values at post time, because the lambda runs later,
                        // when the counter may have moved on.
                        final long written = bytesWritten;
                        final long total = contentLength;
                        MyApp.getInstance().getHandler().post(() -> mCallback.onProgressOnUi(written, total));
                    }
                }
            }
        };
    }

    /**
     * Time of the last report in milliseconds, shared by every sink this instance creates.
     */
    long startTime = 0;
    /**
     * Set once the final byte is counted; later writes are still forwarded but report nothing.
     */
    boolean isDone;
}
