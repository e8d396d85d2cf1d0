/*
 * Common status fields shared by every API response. Parsers overwrite them from the JSON, and
 * callers can mark a timeout or a parse failure instead.
 */
package com.project.hkw.api.response;

public class BaseResponse {
    /**
     * -1 means nothing has been parsed yet, -2 means timeout and -3 means a JSON failure. The
     * parsers treat only 0 as success.
     */
    public int code = -1;
    public String message = "未处理数据";

    public void markTimeout() {
        this.code = -2;
        this.message = "连接超时";
    }

    public void markParseFailed() {
        this.code = -3;
        this.message = "json 分析失败";
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("code= ").append(code).append(", ");
        b.append("message= ").append(message);

        return b.toString();
    }
}
