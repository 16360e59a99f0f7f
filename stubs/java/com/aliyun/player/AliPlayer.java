// Stand-in for the Aliyun Player SDK, which can't be had here.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.PlayerScene;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The player. The stand-in decodes nothing and draws nothing on its surface: it reports its states
 * and a play clock on the main thread. prepare reports loading, the external subtitles as added,
 * then prepared, with the length the seed (served by the backend replacement) gives the vid (a video
 * of its courses, by videoId; 10 minutes for a url or a video not listed); a source without vid and
 * play auth (or url) reports an error instead. While started the position grows with elapsed time
 * times the speed, is reported every 500 ms as InfoCode.CurrentPosition, and completion comes when it
 * reaches the duration. External subtitles are WebVTT files, read (off the main thread) before prepared
 * is reported; each cue of the selected one is reported shown (its index in the file as id) as the
 * reported position enters it, and hidden as the position leaves it.
 */
public class AliPlayer implements IPlayer {
    /** getPlayerStatus values. */
    private static final int IDLE = 0, INITIALIZED = 1, PREPARED = 2, STARTED = 3, PAUSED = 4,
            STOPPED = 5, COMPLETION = 6, ERROR = 7;
    private static final long TICK_MS = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = getCurrentPosition();
            if (now >= duration) {
                position = duration;
                startedAt = -1;
                status = COMPLETION;
                reportPosition();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
                return;
            }
            reportPosition();
            handler.postDelayed(this, Math.min(TICK_MS, (long) Math.ceil((duration - now) / speed)));
        }
    };
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnSubtitleDisplayListener onSubtitleDisplayListener;
    private OnRenderingStartListener onRenderingStartListener;
    private PlayerConfig config = new PlayerConfig();
    private final MediaInfo mediaInfo = new MediaInfo();
    private final List<String> extSubtitles = new ArrayList<>();
    /** Cues of each external subtitle, read at prepare. */
    private final List<List<Cue>> cues = new ArrayList<>();
    /** Cue ids of the selected subtitle reported shown and not yet hidden. */
    private final List<Long> shownCues = new ArrayList<>();
    private int selectedExtSubtitle = -1;
    private int selectedTrack = -1;
    private Object source;
    private Surface surface;
    private PlayerScene scene;
    private String traceId;
    private boolean autoPlay;
    private float speed = 1f;
    private long startTime;
    private int status = IDLE;
    private long duration;
    /** Position (ms) at startedAt, or the current position while not playing. */
    private long position;
    /** Uptime (ms) when playing last (re)started, -1 while not playing. */
    private long startedAt = -1;

    AliPlayer(Context context) {
        this.context = context;
    }

    public void setDataSource(UrlSource urlSource) {
        setSource(urlSource);
    }

    public void setDataSource(VidAuth vidAuth) {
        setSource(vidAuth);
    }

    private void setSource(Object newSource) {
        source = newSource;
        status = INITIALIZED;
    }

    public void prepare() {
        handler.removeCallbacksAndMessages(null);
        startedAt = -1;
        final Object preparing = source;
        final List<String> urls = new ArrayList<>(extSubtitles);
        final Runnable prepared = new Runnable() {
            @Override
            public void run() {
                if (preparing != source) {
                    return;
                }
                if (!playable(preparing)) {
                    status = ERROR;
                    if (onErrorListener != null) {
                        onErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_INVALID_SOURCE,
                                "source lacks vid/playAuth or url", traceId));
                    }
                    return;
                }
                if (onLoadingStatusListener != null) {
                    onLoadingStatusListener.onLoadingBegin();
                }
                duration = lengthOf(preparing);
                position = Math.max(0, Math.min(startTime, duration));
                status = PREPARED;
                if (onLoadingStatusListener != null) {
                    onLoadingStatusListener.onLoadingProgress(100, 0f);
                    onLoadingStatusListener.onLoadingEnd();
                }
                for (int i = 0; i < extSubtitles.size() && onSubtitleDisplayListener != null; i++) {
                    onSubtitleDisplayListener.onSubtitleExtAdded(i, extSubtitles.get(i));
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (autoPlay) {
                    start();
                }
            }
        };
        cues.clear();
        if (urls.isEmpty()) {
            handler.post(prepared);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<List<Cue>> read = new ArrayList<>();
                for (String url : urls) {
                    read.add(readCues(url));
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (preparing == source) {
                            cues.addAll(read);
                            prepared.run();
                        }
                    }
                });
            }
        }).start();
    }

    /** The cues of the WebVTT file at url; none when it can't be read. */
    private static List<Cue> readCues(String url) {
        List<Cue> read = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))) {
            Cue cue = null;
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (line.contains("-->")) {
                    String[] times = line.split("-->");
                    cue = new Cue(millis(times[0]), millis(times[1].trim().split("\\s+")[0]));
                    read.add(cue);
                } else if (line.trim().isEmpty()) {
                    cue = null;
                } else if (cue != null) {
                    cue.text = cue.text.isEmpty() ? line : cue.text + "\n" + line;
                }
            }
        } catch (Exception e) {
            // unreadable: the track shows nothing
        }
        return read;
    }

    /** Milliseconds of a WebVTT time, [hh:]mm:ss.ttt. */
    private static long millis(String time) {
        long ms = 0;
        for (String part : time.trim().split(":")) {
            ms = ms * 60 + Math.round(Double.parseDouble(part) * 1000);
        }
        return ms;
    }

    private static long lengthOf(Object src) {
        String vid = src instanceof VidAuth ? ((VidAuth) src).getVid() : null;
        try (Reader seed = Files.newBufferedReader(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json")))) {
            long seconds = seconds(JsonParser.parseReader(seed), vid);
            if (seconds > 0) {
                return seconds * 1000;
            }
        } catch (Exception e) {
            // no seed: the default length
        }
        return 10 * 60 * 1000L;
    }

    /** Seconds of the video named vid anywhere under e, or -1. */
    private static long seconds(JsonElement e, String vid) {
        long found = -1;
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                found = Math.max(found, seconds(child, vid));
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("videoId") && o.has("duration") && o.get("videoId").getAsString().equals(vid)) {
                return o.get("duration").getAsLong();
            }
            for (Map.Entry<String, JsonElement> field : o.entrySet()) {
                found = Math.max(found, seconds(field.getValue(), vid));
            }
        }
        return found;
    }

    private static boolean playable(Object src) {
        if (src instanceof VidAuth) {
            VidAuth auth = (VidAuth) src;
            return !TextUtils.isEmpty(auth.getVid()) && !TextUtils.isEmpty(auth.getPlayAuth());
        }
        return src instanceof UrlSource && !TextUtils.isEmpty(((UrlSource) src).getUri());
    }

    public void start() {
        if (status == PREPARED || status == PAUSED || status == COMPLETION) {
            if (status == COMPLETION) {
                position = 0;
            }
            boolean firstFrame = status == PREPARED;
            startedAt = SystemClock.uptimeMillis();
            status = STARTED;
            if (firstFrame && onRenderingStartListener != null) {
                onRenderingStartListener.onRenderingStart();
            }
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    public void pause() {
        if (status == STARTED) {
            position = getCurrentPosition();
            startedAt = -1;
            status = PAUSED;
            handler.removeCallbacks(tick);
        }
    }

    public void stop() {
        pause();
        handler.removeCallbacksAndMessages(null);
        if (status != IDLE) {
            status = STOPPED;
        }
    }

    /** Back to idle: source, start time, subtitles and the clock are dropped. */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        status = IDLE;
        source = null;
        selectExtSubtitle(selectedExtSubtitle, false);
        extSubtitles.clear();
        cues.clear();
        startTime = 0;
        duration = 0;
        position = 0;
        startedAt = -1;
    }

    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onLoadingStatusListener = null;
        onSubtitleDisplayListener = null;
        onRenderingStartListener = null;
        surface = null;
    }

    public void seekTo(long msec) {
        seekTo(msec, SeekMode.Accurate);
    }

    public void seekTo(long msec, SeekMode mode) {
        position = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        if (status == STARTED) {
            startedAt = SystemClock.uptimeMillis();
        } else if (status == COMPLETION && position < duration) {
            status = PAUSED;
        }
        if (status >= PREPARED && status <= COMPLETION) {
            reportPosition();
        }
    }

    /** Milliseconds. */
    public long getCurrentPosition() {
        if (startedAt < 0) {
            return position;
        }
        return Math.min(duration, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    /** Milliseconds, 0 until prepared. */
    public long getDuration() {
        return duration;
    }

    /** 0 idle, 1 initialized, 2 prepared, 3 started, 4 paused, 5 stopped, 6 completion, 7 error. */
    public int getPlayerStatus() {
        return status;
    }

    public void setSpeed(float newSpeed) {
        if (newSpeed <= 0) {
            return;
        }
        position = getCurrentPosition();
        if (startedAt >= 0) {
            startedAt = SystemClock.uptimeMillis();
        }
        speed = newSpeed;
    }

    public float getSpeed() {
        return speed;
    }

    /** Where the next prepare starts playing (ms). */
    public void setStartTime(long msec, SeekMode mode) {
        startTime = msec;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** Nothing is drawn, so a resized surface needs no work. */
    public void surfaceChanged() {
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /** Options tune decoding and networking, which the stand-in doesn't do. */
    public void setOption(int option, int value) {
    }

    public void setPlayerScene(PlayerScene scene) {
        this.scene = scene;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /** The media has no tracks to switch between here (see MediaInfo); the choice is kept. */
    public void selectTrack(int index) {
        selectedTrack = index;
    }

    /** Read and reported through onSubtitleExtAdded at the next prepare. */
    public void addExtSubtitle(String url) {
        extSubtitles.add(url);
    }

    /** The cues of the subtitle left are hidden; those of the one selected show from the next position. */
    public void selectExtSubtitle(int index, boolean select) {
        if (select || selectedExtSubtitle == index) {
            for (Long id : shownCues) {
                if (onSubtitleDisplayListener != null) {
                    onSubtitleDisplayListener.onSubtitleHide(selectedExtSubtitle, id);
                }
            }
            shownCues.clear();
            selectedExtSubtitle = select ? index : -1;
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        onLoadingStatusListener = listener;
    }

    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
        onSubtitleDisplayListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    private void reportPosition() {
        long now = getCurrentPosition();
        if (onInfoListener != null) {
            onInfoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, now, null));
        }
        List<Cue> track = selectedExtSubtitle >= 0 && selectedExtSubtitle < cues.size()
                ? cues.get(selectedExtSubtitle) : new ArrayList<Cue>();
        for (int i = 0; i < track.size(); i++) {
            Long id = (long) i;
            boolean within = track.get(i).start <= now && now < track.get(i).end;
            if (within != shownCues.contains(id) && onSubtitleDisplayListener != null) {
                if (within) {
                    shownCues.add(id);
                    onSubtitleDisplayListener.onSubtitleShow(selectedExtSubtitle, id, track.get(i).text);
                } else {
                    shownCues.remove(id);
                    onSubtitleDisplayListener.onSubtitleHide(selectedExtSubtitle, id);
                }
            }
        }
    }

    /** A subtitle cue: shown from start to end (ms). */
    private static class Cue {
        final long start;
        final long end;
        String text = "";

        Cue(long start, long end) {
            this.start = start;
            this.end = end;
        }
    }
}
