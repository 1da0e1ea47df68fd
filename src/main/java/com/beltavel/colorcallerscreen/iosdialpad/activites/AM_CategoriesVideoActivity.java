/*
 * Activity that shows the stored items of one category in a two-column grid. The categoryName
 * intent extra picks a JSON array out of the JSON object saved under the preference key list. Its
 * strings, plus an extra default entry for Abstract, are sorted and handed to the adapter along
 * with the stored url and the contact number. When a result for request code 9 arrives with
 * RESULT_OK, this screen passes result code 200 back and closes.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_CatListAdapter;

import defpackage.CategoriesVideoClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AM_CategoriesVideoActivity extends AppCompatActivity {

    public RecyclerView rcvtrend;
    public Preference preference;
    /**
     * Both defaults are overwritten in onCreate: categoryName always by its extra, contactNumber
     * only when a ContactNumber extra is present.
     */
    public String categoryName = "Funny";
    public String contactNumber = "checkNum";
    public RelativeLayout trendLayout;
    public AM_CatListAdapter ICallCatListAdapter;

    public void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception here is swallowed; other request codes or results leave the screen open.
        try {
            Log.i("OnActivityResult", " : no");
            if (requestCode == 9 && resultCode == RESULT_OK) {
                Log.i("OnActivityResult", " : yes");
                setResult(200);
                finish();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_video);
        TextView tv_catName = (TextView) findViewById(R.id.tv_catName);

        findViewById(R.id.loutBack).setOnClickListener(new CategoriesVideoClickListener(this));
        this.rcvtrend = (RecyclerView) findViewById(R.id.rcvtrend);
        this.trendLayout = (RelativeLayout) findViewById(R.id.reltrendmain);
        this.rcvtrend.setVisibility(View.VISIBLE);
        this.preference = new Preference(this);

        this.categoryName = getIntent().getStringExtra("categoryName");
        tv_catName.setText(this.categoryName);

        if (getIntent().getStringExtra("ContactNumber") != null)
            this.contactNumber = getIntent().getStringExtra("ContactNumber");

        ArrayList trendVidList = new ArrayList();
        try {
            // If nothing is stored, the default "{}" has no such key, so getJSONArray throws, the
            // catch below runs and no adapter is set.
            JSONArray arr = new JSONObject(this.preference.pref.getString("list", "{}")).getJSONArray(this.categoryName);
            String url = this.preference.getString("url");
            for (int i = 0; i < arr.length(); i++) {
                // For Abstract the default image is added once, before the first element, and only
                // if the array is not empty.
                if (this.categoryName.equalsIgnoreCase("Abstract") && i == 0)
                    trendVidList.add("IOSDefault.jpg");

                trendVidList.add(arr.getString(i));
            }
            // Plain String ordering is case-sensitive, so for example [IOSDefault.jpg, b.mp4,
            // a.mp4] sorts to [IOSDefault.jpg, a.mp4, b.mp4], since uppercase letters come before
            // lowercase.
            Collections.sort(trendVidList, new Comparator<String>() {
                public int compare(String s1, String s2) {
                    return s1.compareTo(s2);
                }
            });
            this.ICallCatListAdapter = new AM_CatListAdapter(this, trendVidList, url, this.trendLayout, this.categoryName, this.contactNumber);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            this.rcvtrend.setLayoutManager(gridLayoutManager);
            this.rcvtrend.setAdapter(this.ICallCatListAdapter);


        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled here, as a back press; other items go to the
        // superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
