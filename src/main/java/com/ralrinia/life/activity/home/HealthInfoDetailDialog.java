/*
 * A Dialog whose layout is inflated and screen-adapted in the constructor but attached only in
 * onCreate. Because of this, its views can be reached through getContentView before the dialog is
 * shown.
 */
package com.ralrinia.life.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class HealthInfoDetailDialog extends Dialog
{

    private View    contentView;
    private Context context;
    
    public HealthInfoDetailDialog(Context context, int theme)
    {
        super(context, theme);
        this.context = context;
        LayoutInflater layoutinflater = LayoutInflater.from(context);

        // Inflated without a parent, so the layout parameters on the XML root are not applied
        // here.
        contentView = layoutinflater.inflate(R.layout.activity_health_info_detail, null);
        {
            View root = contentView.findViewById(R.id.health_dialogdetail_root);

            ScreenAdapter.adaptTree(root);
        }
    }
    
    public View getContentView()
    {
        return contentView;
    }
    
    
    @Override
    public View findViewById(int resId)
    {
        // Only delegates to Dialog, which can find views only after setContentView has run in
        // onCreate.
        return super.findViewById(resId);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }
}
