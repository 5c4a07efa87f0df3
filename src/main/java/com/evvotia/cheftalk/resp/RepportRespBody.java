package com.evvotia.cheftalk.resp;

import java.util.List;

public class RepportRespBody {

    private List<KeyValue> reportOption;

    public List<KeyValue> getReportOption() {
        return reportOption;
    }
}
