package com.project.hkw.api.response;

import java.util.ArrayList;

/**
 * Response for the tag-list call: status, total count, parsed tags and raw list text.
 */
public class TagListResponse extends BaseResponse {

    public int totalProperty;
    /**
     * Holds ExamRecord objects, one for each "list" element.
     */
    public ArrayList tags = new ArrayList();

    /**
     * Raw text of the "list" value, set only when code is 0.
     */
    public String rawList;

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(super.toString());
        b.append(", totalProperty= ").append(totalProperty);
        return b.toString();
    }
}
