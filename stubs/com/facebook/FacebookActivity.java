// Stand-in for the Facebook SDK's sign-in screen: asks for a name (sign-in service not available here).
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Unlike the SDK's activity, which hosts its login screens, this stub returns a typed name under
 * "name" with RESULT_OK.
 */
public class FacebookActivity extends Activity {
    public static final String EXTRA_NAME = "name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText nameField = new EditText(this);
        nameField.setHint("Your name");
        nameField.setSingleLine(true);
        Button okButton = new Button(this);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent result = new Intent();
                result.putExtra(EXTRA_NAME, nameField.getText().toString());
                setResult(RESULT_OK, result);
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(nameField);
        layout.addView(okButton);
        setContentView(layout);
    }
}
