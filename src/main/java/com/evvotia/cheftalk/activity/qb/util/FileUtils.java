/*
 * Maps a file name's extension to a MIME type through Android's MimeTypeMap.
 */
package com.evvotia.cheftalk.activity.qb.util;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class FileUtils {

    /**
     * MIME type of the file from its extension, e.g. "image/jpeg" for a.jpg; files with an
     * unknown or no extension give "application/octet-stream".
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A trailing dot, as in "notes.", counts as no extension, while ".png" on its own yields
        // png; Locale.ROOT keeps the lowercasing independent of the device language.
        if (dot >= 0 && dot < name.length() - 1) {
            String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type != null) {
                return type;
            }
        }
        return "application/octet-stream";
    }
}
