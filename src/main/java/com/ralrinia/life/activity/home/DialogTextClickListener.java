/*
 * Copies a tag label's text into the search dialog's edit box when the tag is clicked;
 * RetailFilterDialogClickListener creates one of these per tag.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class DialogTextClickListener implements View.OnClickListener
{
    final RetailFilterDialogClickListener parentListener;
    private final EditText myedit;
    private final TextView mlabel;
    
    DialogTextClickListener(RetailFilterDialogClickListener parent, EditText myedit, TextView mlabel)
    {
        this.parentListener = parent;
        this.myedit = myedit;
        this.mlabel = mlabel;
    }
    
    @Override
    public void onClick(View view)
    {
        // The label is read at click time, so the box gets whatever the tag shows then.
        myedit.setText(mlabel.getText().toString());
    }
}
