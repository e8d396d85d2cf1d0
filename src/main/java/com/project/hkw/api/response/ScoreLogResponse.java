package com.project.hkw.api.response;

import java.util.ArrayList;

/**
 * Response for the score-log call: status, raw root text and the parsed entries.
 */
public class ScoreLogResponse extends BaseResponse {
    public int totalProperty;
    /**
     * Holds Measurement objects in the order of the JSON array.
     */
    public ArrayList logs = new ArrayList();
    public String rawRoot;

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(super.toString());
        b.append(", totalProperty= ").append(totalProperty);
        return b.toString();
    }
}
