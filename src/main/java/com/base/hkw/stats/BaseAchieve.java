/*
 * Base for the class that answers one request command; getdata receives the request parameters and
 * returns the reply.
 */
package com.base.hkw.stats;

import java.util.Dictionary;

/**
 * 一条请求命令的实现，类名为 <command>_achieve，由 BaseApplication.request 按名找到。
 */
public abstract class BaseAchieve {
	public abstract DataResponse getdata(Dictionary data);
}
