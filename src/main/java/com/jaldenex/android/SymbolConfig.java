/*
 * Holds process-wide settings in static fields: loadConfiguration first applies command-line
 * flags, then reads the properties file named by configFileName (which -s may have changed) for
 * the two keys and an optional upload address. Other code then reads these fields,
 * isSoFileDirConfigured checks that -i supplied an input directory, and getZipAbsolutePath builds
 * the archive path inside outputDir.
 */
package com.jaldenex.android;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class SymbolConfig {
    // default value
    public static String uploadUrl = "https://mobile-symbol-upload.example";

    public static String authKey;
    public static String appKey;
    public static String soFileDir;
    public static String outputDir = System.getProperty("user.dir");
    public static String configFileName = "tingyun.properties";

    public static boolean useCustomUploadUrl = true;
    public static boolean forceUpload = false;

    public static boolean isSoFileDirConfigured() {
        if (StringUtil.isEmpty(soFileDir)) {
            Logger.error("soFileDir is not configure, must configure");
            return false;
        }
        return true;
    }

    private static void parseArgs(String[] args) {
        // Flags match case-insensitively, and a later repeat of a flag overwrites the earlier
        // value.
        for (int i = 0; i < args.length; i++) {
            if (args[i].equalsIgnoreCase("-i")) {
                // A flag given as the last argument has no value, so it is ignored and the
                // previous setting stays; for example, args {"-o"} leaves outputDir at the working
                // directory.
                if (i < args.length - 1) {
                    soFileDir = args[i + 1];
                }
            } else if (args[i].equalsIgnoreCase("-s")) {
                if (i < args.length - 1) {
                    configFileName = args[i + 1];
                }
            } else if (args[i].equalsIgnoreCase("-u")) {
                forceUpload = true;
            } else if (args[i].equalsIgnoreCase("-o")) {
                if (i < args.length - 1) {
                    outputDir = args[i + 1];
                }
            }
        }
    }

    public static boolean loadConfiguration(String[] args) {
        try {
            parseArgs(args);

            Reader reader = new BufferedReader(new FileReader(configFileName));
            Properties p = new Properties();
            p.load(reader);
            authKey = p.getProperty("authKey");
            appKey = p.getProperty("appKey");

            if (useCustomUploadUrl) {
                String uploadAddress = p.getProperty("uploadAddress");
                // An absent or empty uploadAddress keeps the default uploadUrl.
                if (uploadAddress != null && !uploadAddress.equals("")) {
                    uploadUrl = uploadAddress;
                }
            }

            // Either key missing makes loading fail, though uploadUrl may already have been
            // replaced at this point.
            if (appKey == null || authKey == null) {
                return false;
            }

            reader.close();

        } catch (FileNotFoundException e) {
            Logger.error("fetchConfiguration FileNotFoundException");
            return false;
        } catch (IOException e) {
            Logger.error("fetchConfiguration IOException");
            return false;
        } catch (Exception e) {
            // Any other failure, such as a null args array reaching parseArgs, also returns false
            // after logging.
            Logger.error("fetchConfiguration Exception");
            return false;
        }
        return true;
    }

    public static String getZipAbsolutePath() {
        String path = outputDir + File.separator + "JaldenexSymbol.zip";
        try {
            // mkdirs creates outputDir with any missing parents; a failure is only logged, so the
            // returned path may point into a directory that does not exist.
            new File(outputDir).mkdirs();
        } catch (Exception e) {
            Logger.warn("getZipAbsolutePath mkdirs failed e:" + e.getMessage());
        }
        return path;
    }
}
