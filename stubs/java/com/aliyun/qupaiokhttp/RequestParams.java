// Stand-in for the Aliyun demo HTTP helper (never published to a Maven registry): form fields of
// a request, kept in the order they were added.
package com.aliyun.qupaiokhttp;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> formData = new LinkedHashMap<>();

    public void addFormDataPart(String key, String value) {
        formData.put(key, value);
    }
}
