// Stand-in for the CC (bokecc) VOD SDK, which can't be had here.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Downloads one CC video into a file. The CC video service can't be reached from here, so start and
 * resume write a small placeholder for the video on a thread of their own, a piece every 100 ms,
 * reporting each piece's progress and then FINISH; a write that fails reports an exception and PAUSE.
 */
public class Downloader {
    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;
    private static final int PIECES = 4;

    private final File file;
    private final String videoId;
    private DownloadListener listener;
    private volatile int status = WAIT;

    public Downloader(File file, String videoId, String userId, String apiKey, String verificationCode) {
        this.file = file;
        this.videoId = videoId;
    }

    /** A MediaMode value; the placeholder is the same in every mode. */
    public void setDownloadMode(int mode) {
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        setStatus(DOWNLOAD);
        new Thread(this::download, "cc-download-" + videoId).start();
    }

    private void download() {
        byte[] piece = ("stand-in CC video " + videoId + "\n").getBytes(StandardCharsets.UTF_8);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 1; i <= PIECES && status == DOWNLOAD; i++) {
                Thread.sleep(100);
                out.write(piece);
                if (listener != null) {
                    listener.handleProcess((long) i * piece.length, (long) PIECES * piece.length, videoId);
                }
            }
        } catch (IOException | InterruptedException e) {
            status = PAUSE;
            if (listener != null) {
                listener.handleException(new HuodeException(-1, e.toString()), PAUSE);
            }
            return;
        }
        if (status == DOWNLOAD) {
            setStatus(FINISH);
        }
    }

    public void resume() {
        start();
    }

    public void pause() {
        setStatus(PAUSE);
    }

    public void cancel() {
        status = PAUSE;
        if (listener != null) {
            listener.handleCancel(videoId);
        }
    }

    private void setStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.handleStatus(videoId, status);
        }
    }
}
