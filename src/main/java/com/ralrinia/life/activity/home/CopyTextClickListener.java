/*
 * On click, copies the current text of a source TextView into an EditText; NewHealthInfoActivity
 * passes both views to the constructor.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class CopyTextClickListener implements View.OnClickListener
{
    final NewHealthInfoActivity hostActivity;
    private final EditText             editText;
    private final TextView             sourceView;

    CopyTextClickListener(NewHealthInfoActivity hostActivity,
            EditText editText, TextView tv_content)
    {
        this.hostActivity = hostActivity;
        this.editText = editText;
        this.sourceView = tv_content;
    }

    public void onClick(View view)
    {
        // The text is read at click time, so later changes to the source view are picked up.
        String content = sourceView.getText().toString();
        editText.setText(content);
    }
}
