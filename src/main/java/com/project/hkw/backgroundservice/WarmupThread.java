/*
 * Makes one pinyin lookup up front, then sleeps in 500 ms steps until quit() clears running. It
 * does no other work, and the idle loop only keeps the thread alive until it is stopped.
 */
package com.project.hkw.backgroundservice;

import net.sourceforge.pinyin4j.PinyinHelper;

public class WarmupThread extends Thread
{
	final backgroundService service;
	int interval = 500;
	boolean running = true;

	public WarmupThread(backgroundService service)
	{
		super();
		this.service = service;
	}

	public void quit()
	{
		running = false;
	}

	public void run()
	{
		try
		{
			//第一次调用会加载类
			PinyinHelper.toHanyuPinyinStringArray('中');
			while (running)
			{
				try
				{
					Thread.sleep(interval);
				} catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
