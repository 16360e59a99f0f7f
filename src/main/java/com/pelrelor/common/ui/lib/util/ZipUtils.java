/*
 * Packs a file or a folder tree into a zip archive. zipFolder deletes any existing archive, opens
 * one ZipOutputStream, and passes it to the recursive zipFiles. Entry names are relative to the
 * source's parent, so the source's own name becomes the archive root. Exceptions are caught and
 * printed, not rethrown.
 */
package com.pelrelor.common.ui.lib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件
 */
public class ZipUtils {

    public static void zipFolder(String srcFileString, String zipFileString) {
        try {
            File zipFile = new File(zipFileString);
            zipFile.delete();
            ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFile));
            File file = new File(srcFileString);
            // Splitting into parent path and name makes entries start at the source name, e.g.
            // /a/b/docs yields entries like "docs/x.txt".
            zipFiles(file.getParent() + File.separator, file.getName(), outZip);

            // finish writes the archive's central directory, and without it the zip would not be
            // readable.
            outZip.finish();
            outZip.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void zipFiles(String folderString, String fileString, ZipOutputStream zipOutputSteam) {
        if (zipOutputSteam == null)
            return;
        try {
            File file = new File(folderString + fileString);
            // A regular file becomes one entry copied in 4096-byte chunks, and the input is closed
            // in finally even if writing fails.
            if (file.isFile()) {
                ZipEntry zipEntry = new ZipEntry(fileString);
                FileInputStream inputStream = new FileInputStream(file);

                int len;
                byte[] buffer = new byte[4096];

                try {
                    zipOutputSteam.putNextEntry(zipEntry);
                    while ((len = inputStream.read(buffer)) != -1) {
                        zipOutputSteam.write(buffer, 0, len);
                    }
                } finally {
                    inputStream.close();
                }
                zipOutputSteam.closeEntry();
            } else {
                String fileList[] = file.list();
                // An empty directory gets its own entry ending in a separator, since otherwise it
                // would leave no trace in the archive.
                if (fileList.length <= 0) {
                    ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
                    zipOutputSteam.putNextEntry(zipEntry);
                    zipOutputSteam.closeEntry();
                }

                for (int i = 0; i < fileList.length; i++) {
                    // The folder prefix stays fixed while the relative entry name grows by "/" and
                    // the child name at each level.
                    zipFiles(folderString, fileString + "/" + fileList[i], zipOutputSteam);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
