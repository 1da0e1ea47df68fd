/*
 * Contact-us form whose three fields carry Saripaar annotations; tapping send runs the validator,
 * which calls back into this activity. On success it shows the dialog built by AppManage.Rate. On
 * failure each error is shown on its EditText or in a toast. The class also holds a
 * word-capitalizing helper and back-navigation handlers.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.beltavel.colorcallerscreen.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.pesonal.adsdk.AppManage;

import defpackage.ContactUsClickListener0;
import defpackage.ContactUsClickListener1;

import java.util.List;

public class AM_ContactUsActivity extends AppCompatActivity implements Validator.ValidationListener {

    public Validator validator;

    @NotEmpty
    public EditText nameEditText;

    @Email
    @NotEmpty
    public EditText emailEditText;

    @NotEmpty
    public EditText msgEditText;

    public AppCompatButton sendBtn;
    public String fileName;

    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves every other
     * character untouched. bl is true while waiting for a word's first letter and null once that
     * letter has been capitalized. Only whitespace sets it back to true, so punctuation does not
     * start a new word. Example: "1st o'neil" becomes "1St O'neil". Null or empty input is
     * returned as is.
     */
    public static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        Boolean bl = true;
        StringBuilder builder = new StringBuilder();
        for (char c : arr) {
            if (bl == null || !Character.isLetter(c)) {
                if (Character.isWhitespace(c)) {
                    bl = true;
                }
                builder.append(c);
            } else {
                builder.append(Character.toUpperCase(c));
                bl = null;
            }
        }
        return builder.toString();
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );



        setContentView(R.layout.activity_contact_us);

        validator = new Validator(this);
        validator.setValidationListener(this);



        nameEditText = (EditText) findViewById(R.id.nameTxt);
        emailEditText = (EditText) findViewById(R.id.emailTxt);
        msgEditText = (EditText) findViewById(R.id.msgTxt);

        sendBtn = (AppCompatButton) findViewById(R.id.btnSend);

        // Optional extra; it is null when the caller did not supply it.
        fileName = getIntent().getStringExtra("fileName");

        findViewById(R.id.loutBack).setOnClickListener(new ContactUsClickListener0(this));

        sendBtn.setOnClickListener(new ContactUsClickListener1(this));
    }



    @Override
    public void onValidationSucceeded() {
        AppManage.Rate(AM_ContactUsActivity.this).show();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing view gets its own collated message: an EditText shows it inline, and any
        // other view gets a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's home button behaves like back.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    public void onSendClick(View view) {
        // Validates every annotated view up to the last one, in the validator's mode (burst by
        // default), and reports to onValidationSucceeded/onValidationFailed.
        validator.validate();
    }
}
