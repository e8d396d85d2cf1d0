package com.project.hkw.api.response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Subclasses supply the endpoint URL and fill response from the returned JSON text.
 */
public abstract class ApiRequest  {

    public abstract String getUrl();

    public abstract void parse(String json);

    public BaseResponse response; //defer init in sub class's constructor method

    /** A query or form value, percent-encoded as UTF-8. */
    protected static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
