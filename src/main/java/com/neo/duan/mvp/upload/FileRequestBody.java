/*
 * Streams a file as an OkHttp request body in 2048-byte chunks and reports upload progress as a
 * percentage. writeTo reads the file and writes each chunk to the sink, and before each write it
 * posts a ProgressRunnable to the main looper, so onProgress runs on the UI thread rather than the
 * uploading thread. contentLength and writeTo both read file.length(), so the file must keep its
 * size during the upload.
 */
package com.neo.duan.mvp.upload;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileRequestBody extends RequestBody {
    /**
     * 进度监听器
     */
    private UploadProgressListener listener;
    /**
     * 请求实体
     */
    private File file;

    /**
     * 缓冲区，一次写入字节大小
     */
    private static final int BUFFER_SIZE = 2048;


    public FileRequestBody(File file, UploadProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }


    @Override
    public MediaType contentType() {

        return MediaType.parse("image/*");
    }

    /**
     * 重写调用实现上传
     *
     * @param sink
     * @throws IOException
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        // 获取文件长度
        long fileLength = file.length();
        // 缓冲
        byte[] buffer = new byte[BUFFER_SIZE];


        // 创建输入流
        FileInputStream in = new FileInputStream(file);

        // 总共写入的字节
        long total = 0;
        // Each post carries the bytes written before the current chunk: for a 5000-byte file,
        // reads of 2048, 2048 and 904 post 0, 40 and 81 percent.
        int read = 0;
        try {
            // 在主线程中更新进度值
            Handler handler = new Handler(Looper.getMainLooper());
            // 边读边写
            while ((read = in.read(buffer)) != -1) {
                // 使用Handler投递到主线程中去处理进度
                handler.post(new ProgressRunnable(total, fileLength));
                // 增加当前写入的字节数
                total += read;
                // 开始写入缓冲区
                sink.write(buffer, 0, read);
            }
        } finally {
            // 最后关闭输入流
            in.close();
        }
    }

    /**
     * 自定义Runnable，每写一次，发送一次通知
     */
    private class ProgressRunnable implements Runnable {

        private long written;
        private long total;

        public ProgressRunnable(long written, long total) {
            this.written = written;
            this.total = total;
        }

        /**
         * The percentage is truncated to an integer, and written*100 is computed as a long, so
         * large files do not overflow int.
         */
        @Override
        public void run() {
            // 在主线程中进行通知
            listener.onProgress((int) ((written * 100) / total));
        }
    }

    /**
     * 进度监听接口
     */
    public interface UploadProgressListener {
        void onStart();

        /**
         * 进度更新
         *
         * @param progress
         */
        void onProgress(int progress);

        void onError();
    }
}
