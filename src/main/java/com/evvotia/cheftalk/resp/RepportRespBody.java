/*
 * Reads only the data key; Gson skips the envelope's other keys.
 */
package com.evvotia.cheftalk.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of adam/content/reportOption as MenuPostAdapter reads it: the envelope, whose data
 * are the report options.
 */
public class RepportRespBody {

    /**
     * Without this name, Gson would look for a reportOption key and leave the list null.
     */
    @SerializedName("data")
    private List<KeyValue> reportOption;

    public List<KeyValue> getReportOption() {
        return reportOption;
    }
}
