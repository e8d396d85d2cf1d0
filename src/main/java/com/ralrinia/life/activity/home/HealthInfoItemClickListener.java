/*
 * Shows a tapped health article in a dialog. The title, time and HTML body come from the
 * activity's data list, the body is rendered in a WebView, and a close listener is wired to the
 * dialog's title view. The dialog is stored on the activity so the close listener can dismiss it.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.project.hkw.model.LogEntry;
import com.ralrinia.life.R;

class HealthInfoItemClickListener implements AdapterView.OnItemClickListener {
    final HealthInfoActivity activity;
    
    HealthInfoItemClickListener(HealthInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position is offset by one for the list header
        String title = ((LogEntry)this.activity.dataList.get(position - 1)).title;
        // Tapping the header row gives index -1 and throws.
        String articleContent = ((LogEntry)this.activity.dataList.get(position - 1)).content;
        String createTime = ((LogEntry)this.activity.dataList.get(position - 1)).timeText;
        this.activity.listHelper = new HealthInfoDetailDialog(this.activity, R.style.Transparent);
        View contentView = this.activity.listHelper.getContentView();
        TextView closeDialog = (TextView)contentView.findViewById(R.id.comm_titleid);
        TextView postTime = (TextView)contentView.findViewById(R.id.dialogTime_center);
        TextView articleTitle = (TextView)contentView.findViewById(R.id.dialogTitle_center);
        // Any failure while setting the time or title text is swallowed, so the dialog still
        // opens.
        try
        {
            postTime.setText("时间: " + createTime);
            articleTitle.setText(title);
        }
        catch (Exception err)
        {
            
        }
        WebView webView = (WebView)contentView.findViewById(R.id.health_infodialog);
        // The wrapper declares UTF-8, sizes the page to the device width with zoom disabled, and
        // caps image width at 100% so pictures fit the dialog.
        String str = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'><meta http-equiv='X-UA-Compatible' content='IE=edge'><meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0'><style type='text/css'>img{max-width:100%;}</style></head><body>";
        // Passing a null base URL means relative links in the article have no base to resolve
        // against.
        webView.loadDataWithBaseURL(null, str + articleContent + "</body></html>", "text/html", "utf-8", null);
        this.activity.listHelper.show();
        // The close listener gets this instance rather than the activity and reaches the dialog
        // through its activity field.
        closeDialog.setOnClickListener(new HealthInfoDialogCloseListener(this));
    }
}
