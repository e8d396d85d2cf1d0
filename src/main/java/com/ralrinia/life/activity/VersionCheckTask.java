/*
 * Checks for a newer app build off the UI thread. doInBackground fetches a JSON version file,
 * compares its versioncode with the installed one and fills updateInfo. onPostExecute shows
 * VersionUpdateDialog with that map only when the result is true.
 */
package com.ralrinia.life.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.base.hkw.dialog.VersionUpdateDialog;
import com.base.hkw.net.util.HttpUtil;
import com.base.hkw.net.util.NetworkUtil;
import com.base.json.JsonReader;

import java.util.HashMap;

class VersionCheckTask extends AsyncTask<Void, Void, Boolean>{
	
	final LoginActivity loginActivity;
	HashMap updateInfo = new HashMap();
	
	VersionCheckTask(LoginActivity loginActivity){
		super();
		this.loginActivity = loginActivity;
	}
	
	private int getVersionCode(Context context){
		int versionCode = 0;
		
		try {
			// A missing package yields 0, so any positive server version then counts as newer.
			versionCode = context.getPackageManager().getPackageInfo("com.ralrinia.life",0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}      	        
        return versionCode;
	}
	
	private boolean checkUpdate(){			
		boolean isUpdate = false;
		
		if(NetworkUtil.isNetworkAvailable(loginActivity)){
			try{
				int oldVersionCode = getVersionCode(loginActivity);
				// The regex matches the scheme and host. With no hkw.server property, the
				// replacement "$0" reinserts that match and leaves the URL unchanged; a set
				// property replaces the scheme and host with its value.
				byte[] content = HttpUtil.getBytes(LoginActivity.versionUrl.replaceFirst("^\\w+://[^/]+", System.getProperty("hkw.server", "$0")));
				if((content != null))
				{
					String contentStr = new String(content,"utf8");
					JsonReader json = new JsonReader(contentStr);
					json.getString("appname");
					int newVersionCode = json.getInt("versioncode");
					int valid = json.getInt("valid");
					String url = json.getString("appurl");
					
					if(newVersionCode > oldVersionCode){														
						updateInfo.clear();
						updateInfo.put("desc", "");
						// Example: version 12 gives the code string "12。0".
						updateInfo.put("code", ""+newVersionCode+"。"+"0");
						updateInfo.put("valid", ""+valid+"");
						updateInfo.put("name", "医卡通更新");
						updateInfo.put("fileUrl", url);
													
						isUpdate = true;
					}						
				}					
			}catch(Exception ex){					
			}	
		}
		// No network, a null body or any exception while fetching or parsing all leave the result
		// false, so no dialog appears.
		return isUpdate;
	}
	
	@Override
	protected Boolean doInBackground(Void... params)
	{			
		return checkUpdate();
	}

	@Override
	protected void onPostExecute(Boolean isUpdate)
	{
		if(isUpdate){
			new VersionUpdateDialog(loginActivity, loginActivity.scaling_x, 
					loginActivity.scaling_y, loginActivity.imagecache).showVersionInfo(updateInfo);
		}			
	}
}
