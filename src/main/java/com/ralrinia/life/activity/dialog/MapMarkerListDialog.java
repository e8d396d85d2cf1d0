/*
 * Dialog that shows the home map marker-list layout. The view tree is inflated and scaled in the
 * constructor, so callers can fill it through getRootView before show. onCreate then sets that
 * tree as content, and the findViewById override simply delegates to Dialog.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class MapMarkerListDialog extends Dialog{
	private View rootView;
	private Context context;
	
	public View getRootView(){
		return rootView;
	}
	
	public MapMarkerListDialog(Context context, int theme){
		super(context, theme);
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(R.layout.home_map_markerlist_dialog, null);
		ScreenAdapter.adaptTree(rootView.findViewById(R.id.home_mapmarkerlist_root));
		
	}
	
	@Override
    public View findViewById(int id) {
   	 return super.findViewById(id);
	}
	 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
    }

}
