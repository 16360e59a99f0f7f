/*
 * Unpacks a zip archive into a target directory on a new thread that unZipFile starts, and reports
 * the outcome once through UnZipListener. Both callbacks run on that worker thread, not on the
 * caller's thread. Entries are written in archive order, and the first IOException stops the loop.
 */
package com.pelrelor.player.player.playback.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 在后台线程把下载好的回放包解压到指定目录，结束或出错时回调监听。
 */
public class UnZiper {

    public interface UnZipListener {
        void onUnZipFinish();

        /**
         * @param position 出错前已解出的条目数
         */
        void onError(int position, String err);
    }

    private final UnZipListener listener;
    private final File source;
    private final String destDir;

    public UnZiper(UnZipListener listener, File source, String destDir) {
        this.listener = listener;
        this.source = source;
        this.destDir = destDir;
    }

    public void unZipFile() {
        new Thread(this::unzip, "UnZiper").start();
    }

    private void unzip() {
        int count = 0;
        File dest = new File(destDir);
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(source))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // Comparing canonical paths with a trailing separator rejects an entry such as
                // ../x, or a sibling such as destDir2, and ends the run through onError.
                if (!(out.getCanonicalPath() + File.separator).startsWith(dest.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Parent folders are created here because a file entry may come before its
                    // directory entry.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        copy(zis, os, buffer);
                    }
                }
                count++;
            }
        } catch (IOException e) {
            // count includes directory entries, so position counts every entry finished before the
            // failure.
            listener.onError(count, e.toString());
            return;
        }
        listener.onUnZipFinish();
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
