/*
 * Installs a process-wide handler for uncaught exceptions and passes each exception on after
 * logging. The stack trace is appended to a crash log file under FileUtils.publicRootDir, but only
 * when both storage permissions are granted. init must be called on the singleton from
 * getInstance. It remembers the handler installed before it and forwards to that handler after
 * logging, or kills the process when there was none.
 */
package com.taltatra.jiaoyubd;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.util.FileUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    // 单例
    private static CrashHandler crashHandler;
    // 权限信息
    public final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    // 单例
    public static CrashHandler getInstance() {
        // The instance is created on the first call, and later calls return that same object.
        if (crashHandler == null) {
            synchronized (CrashHandler.class) {
                crashHandler = new CrashHandler();
            }
        }
        return crashHandler;
    }

    // 之前的默认处理器
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    /*** 初始化 ***/
    public void init() {
        // Replaces the process-wide default handler; the previous handler is kept and called after logging.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping itself keeps a second init call from pointing defaultHandler back at this
        // handler, which would recurse without end.
        if (previous != this) {
            defaultHandler = previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (crashHandler != null) {
            try {
                if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(BaseApplication.getInstance(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    FileUtils.createFile(FileUtils.publicRootDir + "xt_crash_log.txt");
                    // The second argument true opens the file in append mode, so each crash adds
                    // to the log instead of replacing it.
                    FileOutputStream fos = new FileOutputStream(FileUtils.publicRootDir + "xt_crash_log.txt", true);
                    PrintStream printStream = new PrintStream(fos);
                    e.printStackTrace(printStream);
                    printStream.flush();
                    printStream.close();
                    fos.close();
                }
            } catch (final FileNotFoundException exception) {
                exception.printStackTrace();
            } catch (final IOException exception) {
                exception.printStackTrace();
            }
        }
        // Delegating lets the earlier handler finish the crash as usual; with none, killing the
        // process keeps the app from running on after the uncaught exception.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
