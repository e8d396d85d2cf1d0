package com.project.hkw.api.response;

import com.project.hkw.model.Message2;

/**
 * Response for a message-detail call, holding the parsed Message2 and the raw "root" text.
 */
public class MessageDetailResponse extends BaseResponse {
    /**
     * Starts non-null, so a reply with an error code still yields an empty Message2 rather than
     * null.
     */
    public Message2 message2 = new Message2();
    public String rawRoot;

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(super.toString());
        return b.toString();
    }
}
