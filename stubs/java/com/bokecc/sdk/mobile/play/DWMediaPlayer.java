// Stand-in for the CC (bokecc) VOD SDK, which can't be had here.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.bokecc.sdk.mobile.exception.HuodeException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * The VOD player. The stand-in decodes nothing and draws nothing on its surface: it reports its
 * states and a play clock. prepareAsync reports prepared on the main thread with the length the seed
 * (served by the backend replacement) gives its source: a CC video by its ccVideoRecordId (ccVideos), a
 * live class's record by its ccPlayBackId (its ccRecord's totalSecond), a downloaded file by the id it
 * is named after; 10 minutes for one not listed. While started the position grows with elapsed time
 * times the speed, and completion is reported when it reaches the duration.
 * Call it on the main thread.
 */
public class DWMediaPlayer {
    public interface OnPreparedListener {
        void onPrepared(DWMediaPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(DWMediaPlayer player);
    }

    /** what -10000 is an I/O failure; the stand-in fetches nothing, so it reports none. */
    public interface OnErrorListener {
        boolean onError(DWMediaPlayer player, int what, int extra);
    }

    /** The SDK's own playback errors (auth, missing video/audio node); the stand-in raises none. */
    public interface OnHuodeExceptionListener {
        void onException(HuodeException e);
    }

    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, STARTED = 3, PAUSED = 4,
            STOPPED = 5, COMPLETED = 6, RELEASED = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = duration;
            startedAt = -1;
            state = COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(DWMediaPlayer.this);
            }
        }
    };
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private int state = IDLE;
    private String source;
    private int drmServerPort;
    private Surface surface;
    private long duration;
    /** Position (ms) at startedAt, or the current position while not playing. */
    private long position;
    /** Uptime (ms) when playing last (re)started, -1 while not playing. */
    private long startedAt = -1;
    private float speed = 1f;

    /** Online playback of one CC video. */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode,
            Context context) {
        source = videoId;
    }

    /** Offline playback of a downloaded file. */
    public void setDataSource(String path) {
        source = path;
    }

    /** Play the audio-only node of an online video; the stand-in fetches no media, so no change. */
    public void setAudioPlay(boolean audioPlay) {
    }

    /** Fetch an online video over the backup line; the stand-in fetches no media, so no change. */
    public void setBackupPlay(boolean backupPlay) {
    }

    public void setDRMServerPort(int port) {
        drmServerPort = port;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** The stand-in fetches nothing, so no I/O error is reported and the listener is never called. */
    public void setOnErrorListener(OnErrorListener listener) {
    }

    /** The stand-in raises no SDK errors, so the listener is never called. */
    public void setOnHuodeExceptionListener(OnHuodeExceptionListener listener) {
    }

    public void prepareAsync() {
        if (source == null || state == RELEASED) {
            throw new IllegalStateException("no data source");
        }
        state = PREPARING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != PREPARING) {
                    return;
                }
                duration = lengthOf(source);
                position = Math.min(position, duration);
                state = PREPARED;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(DWMediaPlayer.this);
                }
            }
        });
    }

    private static long lengthOf(String source) {
        String id = new File(source).getName().replaceFirst("\\.[^.]*$", "");
        try (Reader seed = Files.newBufferedReader(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json")))) {
            long seconds = seconds(JsonParser.parseReader(seed), id);
            if (seconds > 0) {
                return seconds * 1000;
            }
        } catch (Exception e) {
            // no seed: the default length
        }
        return 10 * 60 * 1000L;
    }

    /** Seconds of the CC video or record named id anywhere under e, or -1. */
    private static long seconds(JsonElement e, String id) {
        long found = -1;
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                found = Math.max(found, seconds(child, id));
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("ccVideoRecordId") && o.has("duration") && id.equals(o.get("ccVideoRecordId").getAsString())) {
                return o.get("duration").getAsLong();
            }
            if (o.has("ccPlayBackId") && o.has("totalSecond") && id.equals(o.get("ccPlayBackId").getAsString())) {
                return o.get("totalSecond").getAsLong();
            }
            for (Map.Entry<String, JsonElement> field : o.entrySet()) {
                found = Math.max(found, seconds(field.getValue(), id));
            }
        }
        return found;
    }

    public void start() {
        if (state == PREPARED || state == PAUSED || state == COMPLETED || state == STARTED) {
            if (state == COMPLETED) {
                position = 0;
            }
            position = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
            state = STARTED;
            scheduleCompletion();
        }
    }

    public void pause() {
        if (state == STARTED) {
            position = getCurrentPosition();
            startedAt = -1;
            state = PAUSED;
            handler.removeCallbacks(completion);
        }
    }

    public void stop() {
        pause();
        handler.removeCallbacksAndMessages(null);
        if (state != IDLE && state != RELEASED) {
            state = STOPPED;
        }
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
        state = IDLE;
        source = null;
        duration = 0;
        position = 0;
        startedAt = -1;
    }

    public void release() {
        reset();
        state = RELEASED;
        onPreparedListener = null;
        onCompletionListener = null;
        surface = null;
    }

    /** Milliseconds; before prepared the position is kept and applied once the duration is known. */
    public void seekTo(long msec) {
        long target = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        position = target;
        if (state == STARTED) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        } else if (state == COMPLETED && target < duration) {
            state = PAUSED;
        }
    }

    public long getCurrentPosition() {
        if (startedAt < 0) {
            return position;
        }
        long played = (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return Math.min(duration, position + played);
    }

    /** Milliseconds, 0 until prepared. */
    public long getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return state == STARTED;
    }

    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        position = getCurrentPosition();
        if (startedAt >= 0) {
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (state == STARTED) {
            scheduleCompletion();
        }
    }

    public float getSpeed() {
        return speed;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, (long) Math.ceil((duration - position) / speed));
    }
}
