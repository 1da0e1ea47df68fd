/*
 * Confirms the selection on the contact list screen in one of two modes. In block mode, each
 * chosen number and its name are inserted into blocklisttable and the screen finishes with result
 * code -2. Otherwise, the chosen numbers are returned in a result intent with RESULT_OK (-1). In
 * either mode, an empty selection shows a toast and keeps the screen open.
 */
package defpackage;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.beltavel.colorcallerscreen.CallerId.BlockContact.BlockDataBase;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ContactListActivity;

import java.util.ArrayList;

public final class SaveContactsClickListener implements android.view.View.OnClickListener
{
    public final AM_ContactListActivity activity;
    public final BlockDataBase blockDataBase;

    public SaveContactsClickListener(AM_ContactListActivity aMContactListActivity, BlockDataBase blockdatabase)
    {
        activity = aMContactListActivity;
        blockDataBase = blockdatabase;
    }

    public final void onClick(View view)
    {
        AM_ContactListActivity aMContactListActivity = activity;
        if(aMContactListActivity.checkBlockActivity)
        {
            ArrayList<String> blockedNumbers = aMContactListActivity.blockedNumbers;
            if(blockedNumbers.size() != 0)
            {
                // blockedNames is read at the same index, so it must hold at least as many entries
                // as blockedNumbers, one name per number.
                for(int i = 0; i < blockedNumbers.size(); i++)
                {
                    String number = blockedNumbers.get(i);
                    String s = aMContactListActivity.blockedNames.get(i);
                    Log.i("ContactGetData", " : " + number + " : " + s);
                    // A writable handle is opened and closed for each row, so each insert is its
                    // own open, insert and close cycle.
                    SQLiteDatabase sqlitedatabase = blockDataBase.getWritableDatabase();
                    ContentValues contentvalues = new ContentValues();
                    contentvalues.put("monumber", number);
                    contentvalues.put("name", s);
                    sqlitedatabase.insert("blocklisttable", null, contentvalues);
                    sqlitedatabase.close();
                    Log.e("ContentValues", "Insert data");
                }

                aMContactListActivity.setResult(-2);
                aMContactListActivity.finish();
                return;
            } else
            {
                Toast.makeText(aMContactListActivity.selfActivity, "Please Select Any Contact", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ArrayList<String> selectedNumbers = aMContactListActivity.selectedNumbers;
        if(selectedNumbers.size() != 0)
        {
            Intent intent = new Intent();
            // When every contact is selected, only a flag is sent and the list is cleared. For
            // example, 40 of 40 selected sends CheckAllSelect true and no Data_V, while 39 of 40
            // sends false plus the 39 numbers.
            if(selectedNumbers.size() == aMContactListActivity.contactsList.size())
            {
                // This clears the activity's own list, so the activity's selection ends up empty.
                selectedNumbers.clear();
                intent.putExtra("CheckAllSelect", true);
            } else
            {
                intent.putExtra("CheckAllSelect", false);
                intent.putExtra("Data_V", selectedNumbers);
            }
            aMContactListActivity.setResult(-1, intent);
            aMContactListActivity.finish();
            return;
        } else
        {
            Toast.makeText(aMContactListActivity.selfActivity, "Please Select Any Contact", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
