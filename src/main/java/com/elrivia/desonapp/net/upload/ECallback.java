package com.elrivia.desonapp.net.upload;

public interface ECallback {
    /**
     * 开始
     */
     void onStart();

    /**
     * 进度回调
     *
     * @param bytesWritten  当前已写入字节数
     * @param contentLength 总字节数
     */
     void onProgressOnUi(long bytesWritten, long contentLength);

    /**
     * 完成
     */
     void done();
}
