// Stand-in for the zlw recorder library (not served by any Maven registry): recording settings.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {
    public enum RecordFormat {
        /**
         * Only WAV exists here; the library's enum also has MP3 and PCM.
         */
        WAV(".wav");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }
}
