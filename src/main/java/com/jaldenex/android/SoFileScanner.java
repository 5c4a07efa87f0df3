/*
 * Walks a directory tree recursively, collects every regular file whose name ends in .so, and
 * turns each path into a SymbolFileInfo kept in an instance list that getFiles exposes.
 */
package com.jaldenex.android;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SoFileScanner {
    private static final String soSuffix = ".so";
    /**
     * Repeated loadSymbolFiles calls append to this list without clearing it.
     */
    private List<SymbolFileInfo> files = new ArrayList<SymbolFileInfo>(); ;

    public List<SymbolFileInfo> getFiles() {
        return files;
    }

    // 加载 so 文件并生成符号标识信息
    public void loadSymbolFiles(String path) throws Exception {
        if (path == null) {
            throw new IllegalAccessException("error path is null");
        }

        File soFileDir = new File(path);
        List<File> soFilePaths = findSoFiles(soFileDir);
        for (File soPath : soFilePaths) {
            SymbolFileInfo info = SymbolFileInfo.fromPath(soPath.getPath());
            // fromPath returns null when the path splits into fewer than two parts on the
            // separator, so such files are skipped.
            if (info != null) {
                files.add(info);
            }
        }
    }

    private List<File> findSoFiles(File fileDir) {
        List<File> files = new ArrayList<File>();
        for (File f : fileDir.listFiles()) {

            if (f.isFile()) {
                String name = f.getName();
                // the files can be found with condition: must is file, end with .so
                if (name.endsWith(soSuffix)) {
                    files.add(f);
                }
            } else if(f.isDirectory()){
                // Matches from a subdirectory are merged in at the point that directory appears in
                // the listing.
                files.addAll(findSoFiles(f));
            }
        }
        return files;
    }
}
