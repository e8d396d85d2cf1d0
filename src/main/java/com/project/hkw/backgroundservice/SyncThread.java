/*
 * Runs the polling loop for backgroundService. On each pass, once the app reports it is
 * initialized, it creates the shared ServerConnectManager if there is none yet, syncs the
 * dictionaries and then handles one pending user event.
 */
package com.project.hkw.backgroundservice;

import com.project.hkw.net.ServerConnectManager;

public class SyncThread extends Thread
{
	final backgroundService service;
	int interval = 300;
	volatile boolean running = true;

	public SyncThread(backgroundService service)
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
			while (running)
			{
				try
				{
					if((service.application != null) && service.application.isInitialized())
					{
						if(service.serverConnect == null)
						{
							service.serverConnect = new ServerConnectManager();
						}
						
						service.syncDictionaries(service.serverConnect);
						//同步用户事件
						service.handleUserEvents();
					}
					// An exception earlier in the pass skips this pause, so the next pass starts
					// at once.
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
