/*
 * Works out the app's private root and its public subfolders once, in a static initializer, and
 * creates them. It also offers small helpers to create, size, read and write files, to send a HEAD
 * request for a remote file's size, and to open a file in another app. Paths come from
 * ApplicationUtils.getApp(), so the class needs a running Application the first time it is used.
 * The cache helpers resolve a bare file name against the app cache folder, so CacheUtil.clearCache
 * removes those files too.
 */
package com.pelrelor.common.ui.lib.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 文件目录与读写。目录都在应用自己的外部文件目录下（没有外部存储时用内部文件目录），
 * 每个目录以 "/" 结尾，调用方直接拼文件名。
 */
public class FileUtils {

    /** 应用文件根目录，例如 /sdcard/Android/data/包名/files/ */
    public static String privateRootDir;
    /** 本应用的公共目录，调用方把其中的 "pelrelor/taltatra/" 去掉得到上一级 */
    public static String publicRootDir;
    public static String publicApkDir;
    public static String publicContractDir;
    public static String publicInvoiceDir;
    public static String publicImageDir;
    public static String publicVideoDir;

    static {
        // Runs when the class is first used; if getApp throws here, the class fails to initialise,
        // and every later use gets NoClassDefFoundError.
        makeDirs();
    }

    /** 按当前应用定下各目录并建好（每个进程一次） */
    private static void makeDirs() {
        // Example: with external storage this is the getExternalFilesDir path plus "/"; each
        // public folder is this path plus pelrelor/taltatra/, then its own name and "/".
        privateRootDir = rootDir().getAbsolutePath() + File.separator;
        publicRootDir = privateRootDir + "pelrelor/taltatra" + File.separator;
        publicApkDir = publicRootDir + "apk" + File.separator;
        publicContractDir = publicRootDir + "contract" + File.separator;
        publicInvoiceDir = publicRootDir + "invoice" + File.separator;
        publicImageDir = publicRootDir + "image" + File.separator;
        publicVideoDir = publicRootDir + "video" + File.separator;
        // Each subfolder is created with mkdirs, so publicRootDir itself comes into being when the
        // first of them is made.
        for (String dir : new String[]{publicApkDir, publicContractDir, publicInvoiceDir, publicImageDir, publicVideoDir}) {
            createDir(dir);
        }
    }

    private FileUtils() {
    }

    private static File rootDir() {
        Context app = ApplicationUtils.getApp();
        File dir = app.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to internal storage.
        return dir != null ? dir : app.getFilesDir();
    }

    /**
     * 网络缓存文件所在目录（应用缓存目录，清除缓存时一并清掉）
     */
    private static File cacheFile(String fileName) {
        File file = new File(fileName);
        // Example: "home.json" becomes cacheDir/home.json, while "/data/x.json" is used unchanged.
        return file.isAbsolute() ? file : new File(ApplicationUtils.getApp().getCacheDir(), fileName);
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 建目录（含上级目录），已存在也算成功。
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 建空文件（含上级目录），已存在也算成功。
     */
    public static boolean createFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 文件字节数，文件不存在时为 0。
     */
    public static long getFileSize(String path) {
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /**
     * 网络文件字节数（HEAD 请求的 Content-Length），取不到时为 0。要在子线程调用。
     */
    public static int getNetWorkFileSize(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("HEAD");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // getContentLength returns -1 when the header is missing or too large for an int, and
            // max turns that into 0; this call is also what sends the request.
            int length = conn.getContentLength();
            return Math.max(length, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 用能打开该类型文件的应用打开本地文件（经 "包名.fileprovider" 授权读取）。
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        // The authority is the package name plus .fileprovider, so the manifest must declare a
        // FileProvider with that name covering this path, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("openFile", "no app for " + path);
        }
    }

    /**
     * 覆盖写入文本（UTF-8）。
     */
    public static boolean writeFileFromStr(File file, String content) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            os.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isCacheFileExit(String fileName) {
        return cacheFile(fileName).isFile();
    }

    /**
     * 写缓存文件；fileName 是文件名时放在缓存目录，是绝对路径时直接用。
     */
    public static boolean writeCacheFileFromString(String fileName, String content) {
        return writeFileFromStr(cacheFile(fileName), content);
    }

    /**
     * 读缓存文件全文（UTF-8）；fileName 是文件名时在缓存目录找，是绝对路径时直接读。读不到为 null。
     */
    public static String readCacheFileByFileName(String fileName) {
        File file = cacheFile(fileName);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream is = new FileInputStream(file)) {
            // The buffer is sized from file.length and filled in a loop because one read may
            // return fewer bytes; off also stops a file that shrank meanwhile from leaving stray
            // bytes in the result.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = is.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
