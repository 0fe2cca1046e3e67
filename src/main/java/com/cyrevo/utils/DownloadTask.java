/*
 * Copies the file at manager.downloadUrl into UpdateAppManager.savePath in 1 KB chunks and reports
 * to manager.handler, using message 41 for progress and 49 for completion. The loop checks
 * manager.cancelled after each read, so a cancel stops the copy at the next chunk. Completion is
 * signalled once, either when the byte count reaches a known length or at end of stream when the
 * length is unknown.
 */
package com.cyrevo.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadTask implements Runnable {
    final UpdateAppManager manager;

    DownloadTask(UpdateAppManager m) {
        manager = m;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // 创建连接
            URL url = new URL(manager.downloadUrl);
            conn = (HttpURLConnection) url
                    .openConnection();
            conn.connect();
            // 获取文件大小
            final long length = conn.getContentLength();
            // 创建输入流
            is = conn.getInputStream();

            File file = new File(UpdateAppManager.saveDir);
            // 判断文件目录是否存在
            if (!file.exists()) {
                // mkdir creates only the last directory level of saveDir.
                file.mkdir();
            }
            File apkFile = new File(UpdateAppManager.savePath);
            fos = new FileOutputStream(apkFile);
            long count = 0;
            // 缓存
            byte buf[] = new byte[1024];
            // 写入到文件中
            while (true) {
                int numread = is.read(buf);
                if (numread == -1 || manager.cancelled) {
                    // A cancelled download, or a stream that ends short of a known length, breaks
                    // out without message 49, so no install is triggered.
                    if (numread == -1 && length <= 0 && !manager.cancelled) {
                        // 长度未知时，读到流末尾即下载完成
                        manager.dialog.dismiss();
                        manager.handler.sendEmptyMessage(49);
                    }
                    break;
                }
                fos.write(buf, 0, numread);
                count += numread;
                // 计算进度条位置
                manager.progress = (int) (((float) count / length) * 100);
                // 更新进度
                manager.handler.sendEmptyMessage(41);
                if (length > 0 && count >= length) {
                    // 下载完成
                    manager.dialog.dismiss();
                    // 发送指令下载完毕
                    manager.handler.sendEmptyMessage(49);
                    break;
                }
            }

            fos.flush();
        } catch (Exception ex) {
            // On any failure the exception is only printed and no completion message is sent.
            ex.printStackTrace();
        } finally {
            // 关闭流
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
