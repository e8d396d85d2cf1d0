package com.project.hkw.api.response;

/**
 * Subclasses supply the endpoint URL and fill response from the returned JSON text.
 */
public abstract class ApiRequest  {

    public abstract String getUrl();

    public abstract void parse(String json);

    public BaseResponse response; //defer init in sub class's constructor method
}
