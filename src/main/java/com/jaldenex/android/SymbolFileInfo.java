package com.jaldenex.android;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 这个类主要是用来解析NDK输出的CPU构架的文件夹，主要目的是生成标识文件
 * file: xxx.so
 * symbolFile: xxx.symbol
 * <p>
 * 这里解析出来的标识包含 so 文件所在的架构文件夹名
 * xxx.so ->> JaldenexSymbol&armeabi&xxx.symbol
 */
public class SymbolFileInfo {
    private static String symbolPrefix = "JaldenexSymbol";
    private static String symbolSuffix = ".symbol";
    private static String separator = "&";

    // 原 so 文件的路径
    public String path = "";

    // 原 so 文件所在的文件夹名，一般是 cpu 构架
    public String dirName = "";

    // 生成符号标识文件的路径
    public String symbolPath = "";

    // 原始文件的文件名
    public String fileName = "";

    // 生成的符号标识文件的文件名
    public String symbolFileName = "";

    private SymbolFileInfo() {
    }

    /*
     * 根据输入的 so 文件路径生成对应的标识文件信息
     *
     * 比如输入 /xxx/yyy/zzz/a.so
     *  symbolPath = >  /xxx/yyy/zzz/JaldenexSymbol&zzz&a.symbol
     *  符号文件的标识文件存放的路径保持不变，文件名按照  前缀&文件夹名&文件名.symbol 这样的形式构建，
     *
     *  dirName: 当前文件所在的文件夹名
     *  fileName  当前的的 so 文件的文件名
     *  symbolFileName 当前的 symbol 文件的文件名
     *  @return SymbolFileInfo，路径无法解析时返回 null
     *
     */
    public static SymbolFileInfo fromPath(String path) {
        // A null path throws instead of returning null.
        if (path == null) {
            throw new RuntimeException("error path");
        }

        // The separator is quoted because on Windows it is a backslash, which split would
        // otherwise treat as a regex escape.
        String[] pathItems = path.split(Pattern.quote(File.separator));
        // At least two items are needed so that a parent folder name exists, so a bare file name
        // yields null.
        if (pathItems == null || pathItems.length <= 1) {
            // 无法解析，返回
            return null;
        }

        SymbolFileInfo info = new SymbolFileInfo();
        info.path = path;
        info.fileName = pathItems[pathItems.length - 1];
        info.dirName = pathItems[pathItems.length - 2];

        // 执行构建 symbolFilePath
        info.symbolPath = buildSymbolPath(info);

        // 构建文件名;
        info.symbolFileName = symbolPrefix + separator + info.dirName + separator + info.fileName.replace(".so", "") + symbolSuffix;

        return info;
    }

    /**
     * Drops the file name and the separator before it, keeping the parent directory. For example,
     * /out/armeabi/a.so becomes /out/armeabi/JaldenexSymbol&armeabi&a.symbol. Every ".so" in the
     * name is removed, not only the suffix.
     */
    private static String buildSymbolPath(SymbolFileInfo info) {
        String filePath = info.path;
        int index = filePath.lastIndexOf(info.fileName);
        String otherPaths = filePath.substring(0, index - 1);
        return otherPaths + File.separator
                + symbolPrefix
                + separator
                + info.dirName
                + separator
                + info.fileName.replace(".so", "")
                + symbolSuffix;
    }
}
