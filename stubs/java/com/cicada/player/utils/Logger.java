// Stand-in for the Aliyun Player SDK's logger (cicada), which can't be had here.
package com.cicada.player.utils;

import android.content.Context;

/** The native player's log settings; the stand-in player logs nothing, the logger holds them. */
public class Logger {
    public enum LogLevel {
        AF_LOG_LEVEL_INFO
    }

    private static Logger instance;
    private boolean consoleLog;
    private LogLevel logLevel;

    public static synchronized Logger getInstance(Context context) {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void enableConsoleLog(boolean enable) {
        consoleLog = enable;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
