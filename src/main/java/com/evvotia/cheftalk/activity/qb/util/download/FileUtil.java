package com.evvotia.cheftalk.activity.qb.util.download;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtil {
    
    private FileUtil() {
        
    }
    
    /**
     * Copies the stream into filePath and closes both streams; returns null only when the stream
     * is null. A failed copy deletes the partial file and throws.
     */
    public static File writeFile(String filePath, InputStream inputStream) {
        
        if (inputStream == null) {
            return null;
        }
        File file = new File(filePath);
        // A file that can't be opened is printed, not thrown. A read or write error partway
        // deletes the partial file and is thrown, so the caller reports a failed download.
        try (FileOutputStream outputStream = new FileOutputStream(file); InputStream is = inputStream) {
            byte[] buffer = new byte[1024];
            int count;
            while ((count = is.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            outputStream.flush();
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            throw new RuntimeException(e);
        }
        return file;
    }
    
}
