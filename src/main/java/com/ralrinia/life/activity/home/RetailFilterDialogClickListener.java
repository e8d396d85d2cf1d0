/*
 * Builds and shows a LocalSearchDialog over RetailShopListActivity. It pre-fills the dialog's edit
 * box with the host's searchKeyword when that is non-empty. It adds one clickable tag per short
 * store title from storeList, so a tap copies that title into the box through a
 * DialogTextClickListener. The history list is shown only when a non-empty string is stored under
 * "localhost_name" in the "login_name" preferences. A fresh dialog and fresh tags are built on
 * every click.
 */
package com.ralrinia.life.activity.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.common.SkuRelativeLayout;
import com.ralrinia.life.activity.dialog.LocalSearchDialog;

class RetailFilterDialogClickListener implements View.OnClickListener
{
    final RetailShopListActivity hostActivity;
    RetailFilterDialogClickListener(RetailShopListActivity activity)
    {
        this.hostActivity = activity;
    }
    @Override
    public void onClick(View v)
    {
        LocalSearchDialog searchAlert = new LocalSearchDialog(hostActivity,
                R.style.Transparent_title);
        View root = searchAlert.getRootView();

        // Both lookups use R.id.dialog_edit and so refer to the same edit box: one is pre-filled,
        // and tags copy into the other.
        EditText passenger = (EditText) root.findViewById(R.id.dialog_edit);
        EditText myedit = (EditText) root.findViewById(R.id.dialog_edit);

        if ((hostActivity.searchKeyword != null) && (!hostActivity.searchKeyword.equals("")))
        {
            passenger.setText(hostActivity.searchKeyword);
        }
        SkuRelativeLayout lable_layout = (SkuRelativeLayout) root
                .findViewById(R.id.mlocal_retailview_Layout);

        ListView mHistoryListview = (ListView) root
                .findViewById(R.id.localhost_Listview);
        LinearLayout dataname_layout = (LinearLayout) root
                .findViewById(R.id.dialog_dataname_layout);
        // A null storeList hides the tag section; otherwise the section is made visible only once
        // a tag is added.
        if (hostActivity.storeList == null)
        {
            dataname_layout.setVisibility(View.GONE);
        }
        else
        {
            int m = hostActivity.storeList.size();
            for (int i = 0; i < m; i++)
            {
                // Inflated with attachToRoot false, so the tag joins the layout through addView
                // below only if it passes the filter.
                View TagName = LayoutInflater.from(hostActivity)
                        .inflate(R.layout.text_layout, lable_layout,
                                false);
                TextView mlabel = (TextView) TagName.findViewById(R.id.show_text);
                // Only stores at indexes 0 to 11 with titles under 20 characters get tags, so
                // there are at most 12; a long title at index 3 is skipped, not replaced by index
                // 12.
                if (i<12 && hostActivity.storeList.get(i).rsTitle.length() < 20)
                {
                    dataname_layout.setVisibility(View.VISIBLE);
                    mlabel.setText(hostActivity.storeList.get(i).rsTitle);
                    mlabel.setOnClickListener(new DialogTextClickListener(this, myedit, mlabel));
                    lable_layout.addView(TagName);
                    // Adapted after being added, so the scaling applies to the tag in place.
                    ScreenAdapter.adaptTree(TagName);
                }
            }
        }

        SharedPreferences mpref = hostActivity.getSharedPreferences(
                "login_name", Context.MODE_PRIVATE);
        String hisStorage = mpref.getString("localhost_name", "");
        if (hisStorage.equals(""))
        {
            mHistoryListview.setVisibility(View.GONE);
        }
        else
        {
            mHistoryListview.setVisibility(View.VISIBLE);
        }

        searchAlert.show();
    }
}
