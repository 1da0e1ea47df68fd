/*
 * Shows the device contacts in a pinned-header list so the user can tick numbers, either for
 * selection or, when started with the CheckBlockActivity extra, for blocking. onCreate first sends
 * the user to the permission screen if a required permission is missing. It then loads contacts on
 * an IO thread, and once loading completes on the main thread it builds the adapter and the
 * row-click handling. Ticks go into selectedNumbers, or into the paired blockedNumbers and
 * blockedNames lists in block mode. The done button hands this activity and a BlockDataBase to its
 * listener, and the search box filters the adapter as the text changes.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Trace;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.beltavel.colorcallerscreen.CallerId.BlockContact.BlockDataBase;
import com.beltavel.colorcallerscreen.CallerId.utils.Constant;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.Contact.AM_Contact_List_Adapter;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;

import defpackage.ContactListClickListener;
import defpackage.ContactLoadFunction;
import defpackage.SaveContactsClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import lb.library.PinnedHeaderListView;

@SuppressLint({"WrongConstant"})
public class AM_ContactListActivity extends AppCompatActivity {

    // Set to this in onCreate; the listeners below read and change shared state through it.
    public AM_ContactListActivity selfActivity;
    // Select-all icon; it shows the selected drawable only while the tick count equals the number
    // of contacts.
    public ImageView checkAllImage;

    // Must be filled by the time loading completes, because onComplete hands it to the adapter and
    // both select-all checks compare against its size.
    public ArrayList<ContactBean> contactsList;
    // Phone numbers ticked outside block mode; selection is tracked by number, not by row
    // position.
    public final ArrayList<String> selectedNumbers = new ArrayList<>();

    // Number of the row most recently tapped; the click handler tests and toggles with this field.
    public String selectedPhoneNumber;
    public AM_Contact_List_Adapter adapter;
    public LinearLayout loutCheckClick;

    // In block mode a tap adds to or removes from both lists at once, at the same index, so the
    // two lists stay in step.
    public final ArrayList<String> blockedNumbers = new ArrayList<>();
    public final ArrayList<String> blockedNames = new ArrayList<>();

    // Read from the CheckBlockActivity intent extra; it decides which lists a tap edits and
    // whether select-all is refused.
    public Boolean checkBlockActivity = false;

    // Subscription to the contact load, disposed in onDestroy.
    private Disposable contactsDisposable;


    public RelativeLayout progressLayout;
    public LayoutInflater mInflater;
    public RecyclerView recyclerView;
    public PinnedHeaderListView listContacts;
    public ImageView closeImage;
    public EditText searchEditText;
    public LinearLayout doneLayout;
    public TextView headerText;

    public void back( View view ) {
        onBackPressed();
    }

    // Clearing the text also fires the TextWatcher, which re-runs the adapter filter with an empty
    // string. The keyboard is hidden only when a focused view with a window token exists.
    public void onClearSearchClick( View view ) {
        searchEditText.setText("");
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void nothing( View view ) {

    }

    @Override
    public final void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        mInflater = LayoutInflater.from( this );
        setContentView( R.layout.activity_contact_list );

        selfActivity = this;


        // Redirect to the permission screen when any required permission is missing
        int permission = 1;
        // Checks the first five entries of AM_RequestPermissionsActivity.permissions.
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is granted, so any
        // other value marks the check failed and stops the loop. The Trace section brackets the
        // check in system traces.
        Trace.beginSection("hasPermission");
        try {
            int i = 0;
            while (true) {
                String[] strArr = AM_RequestPermissionsActivity.permissions;
                if (i >= 5) {
                    break;
                } else if (selfActivity.checkSelfPermission(strArr[i]) != 0) {
                    permission = 0;
                    break;
                } else {
                    i++;
                }
            }
        } finally {
            Trace.endSection();
        }
        // True only when permission is 0. The original intent travels as previous_intent, and the
        // return skips all view setup and the contact load.
        if ((permission ^ 1) != 0) {
            Intent intent = new Intent(selfActivity, AM_RequestPermissionsActivity.class);
            intent.putExtra("previous_intent", selfActivity.getIntent());
            selfActivity.startActivity(intent);
            selfActivity.finish();
            Toast.makeText(selfActivity, "csc", Toast.LENGTH_SHORT).show();
            return;
        }


        LinearLayout toolbar = (LinearLayout) findViewById( R.id.toolbar );
        headerText = (TextView) findViewById(R.id.my_header_text);

        LinearLayout ivBack = ( LinearLayout ) findViewById( R.id.ivBack );
        doneLayout = ( LinearLayout ) findViewById( R.id.loutDone );
        progressLayout = ( RelativeLayout ) findViewById( R.id.relpbar );
        recyclerView = ( RecyclerView ) findViewById( R.id.rcvclist );

        checkAllImage = (ImageView) findViewById(R.id.checkAll);
        loutCheckClick = (LinearLayout) findViewById(R.id.loutCheckClick);

        listContacts = ( PinnedHeaderListView ) findViewById( R.id.listContact );
        listContacts.setPinnedHeaderView( mInflater.inflate( R.layout.pinned_header_listview_side_header_2, listContacts, false ) );
        listContacts.setEnableHeaderTransparencyChanges( false );

        SharedPreferences.Editor edit;
        SharedPreferences sharedPreferences = getSharedPreferences("app.VideoStatusPref", 0);
        edit = sharedPreferences.edit();

        // Defaults to false, so a missing extra means plain selection mode.
        checkBlockActivity = getIntent().getBooleanExtra("CheckBlockActivity",false);
        String scall_status = getIntent().getStringExtra("SetVideoURI");

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;



        try {
            headerText.setText(R.string.contact_list);

            RequestOptions requestOptions = Constant.thumbVideoPrepare;
            recyclerView.setLayoutManager( new LinearLayoutManager( this ) );
            recyclerView.setVisibility( View.GONE );


            // Loading runs on the IO scheduler and results arrive on the main thread. Only
            // completion matters, because onNext ignores the emitted values.
            Observable.just("").flatMap( new ContactLoadFunction(this) )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe( new Observer<String>() {
                        public void onComplete() {
                            // Runs on the main thread once loading finishes, so all the view setup
                            // below happens on the UI thread.
                            adapter = new AM_Contact_List_Adapter( AM_ContactListActivity.this, contactsList, selectedNumbers, checkBlockActivity);

                            listContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    Log.i("ClickOnList", " Individual List : "+position);
                                    ContactBean contact = (ContactBean) adapterView.getItemAtPosition(position);
                                    Log.i("ClickOnList", " Individual getPhoneNumber : "+contact.getPhoneNumber());
                                    Log.i("ClickOnList", " Individual getDisplayName : "+contact.getDisplayName());

                                    selectedPhoneNumber = contact.getPhoneNumber();
                                    final String NameOfPerson = contact.getDisplayName();

                                    ImageView button = (ImageView) view.findViewById( R.id.checkContact );

                                    // Selection mode: a tap toggles the number in selectedNumbers
                                    // and swaps the row's check icon.
                                    if (!checkBlockActivity) {

                                        // ArrayList.remove(Object) drops only the first matching
                                        // entry.
                                        if (selfActivity.selectedNumbers.contains(selfActivity.selectedPhoneNumber)) {
                                            button.setImageDrawable(getResources().getDrawable( R.drawable.ic_uncheck_row ));

                                            selfActivity.selectedNumbers.remove(selfActivity.selectedPhoneNumber);
                                            Log.i("onClick", " : False");
                                        } else {
                                            button.setImageDrawable(getResources().getDrawable( R.drawable.ic_checked_row_fill ));
                                            selfActivity.selectedNumbers.add(selfActivity.selectedPhoneNumber);
                                            Log.i("onClick", " : True");
                                        }

                                        Log.i("onClick", " :  contactNumber "+selectedPhoneNumber);
                                        Log.i("onClick", " :  contactNumber size "+selfActivity.selectedNumbers.size());

                                        // Example: with 4 contacts, the fourth tick turns the
                                        // select-all icon on, and any later untick turns it off
                                        // again.
                                        if (selfActivity.selectedNumbers.size() == contactsList.size()) {
                                            checkAllImage.setImageDrawable( selfActivity.getResources().getDrawable(R.drawable.ic_check_selected));

                                        } else {
                                            checkAllImage.setImageDrawable( selfActivity.getResources().getDrawable(R.drawable.ic_check_unselected));
                                        }
                                    }  else {

                                        // Block mode removes by index in both lists, so the name
                                        // dropped is the one paired with this number even when
                                        // names repeat.
                                        if (blockedNumbers.contains(selectedPhoneNumber)) {
                                            button.setImageDrawable(getResources().getDrawable( R.drawable.ic_uncheck_row ));
                                            int blockedIndex = blockedNumbers.indexOf(selectedPhoneNumber);
                                            blockedNumbers.remove(blockedIndex);
                                            blockedNames.remove(blockedIndex);
                                            Log.i("onClick", " Block: False");
                                            Log.i("onClick", " Block:  contactNumber "+selectedPhoneNumber);
                                            Log.i("onClick", " Block:  contactNumber size "+blockedNumbers.size());
                                        } else {
                                            button.setImageDrawable(getResources().getDrawable( R.drawable.ic_checked_row_fill ));
                                            blockedNumbers.add(selectedPhoneNumber);
                                            blockedNames.add(NameOfPerson);
                                            Log.i("onClick", " Block: True");
                                            Log.i("onClick", " Block:  contactNumber "+selectedPhoneNumber);
                                            Log.i("onClick", " Block:  contactNumber size "+blockedNumbers.size());
                                        }


                                        // The same size test as selection mode, but counted
                                        // against blockedNumbers.
                                        if (blockedNumbers.size() == contactsList.size()) {
                                            checkAllImage.setImageDrawable( selfActivity.getResources().getDrawable(R.drawable.ic_check_selected));

                                        } else {
                                            checkAllImage.setImageDrawable( selfActivity.getResources().getDrawable(R.drawable.ic_check_unselected));
                                        }
                                    }

                                }
                            });

                            // The adapter is attached after the click listener and is also
                            // registered as the list's scroll listener.
                            listContacts.setAdapter( adapter );

                            // Header colours are set after setAdapter, and notifyDataSetChanged
                            // then redraws the rows with them.
                            adapter._pinnedHeaderBackgroundColor = getColor(R.color.setting_bg_color);
                            adapter._pinnedHeaderTextColor = getColor(R.color.setting_pinned_header_text);
                            listContacts.setOnScrollListener( adapter );

                            adapter.notifyDataSetChanged();
                            // Hides the spinner and reveals select-all only after the list is
                            // ready.
                            progressLayout.setVisibility( View.GONE );

                            loutCheckClick.setVisibility( View.VISIBLE );
                        }

                        // On a load failure the spinner is hidden, but select-all stays hidden and
                        // no adapter is set.
                        public void onError( Throwable e ) {
                            e.printStackTrace();
                            progressLayout.setVisibility( View.GONE );
                            Toast.makeText(selfActivity, "Unable to load contacts", Toast.LENGTH_SHORT).show();
                        }

                        public void onNext( String text ) {
                        }

                        // Kept so onDestroy can dispose the load, which stops onComplete from
                        // running against a finished activity.
                        public void onSubscribe( Disposable d ) {
                            contactsDisposable = d;
                        }
                    } );
        } catch (Exception e2) {
            Toast.makeText(selfActivity, "Please Enable Contact Permission", Toast.LENGTH_SHORT).show();
            e2.printStackTrace();
        }

        BlockDataBase blockDataBase = new BlockDataBase(selfActivity);

        // Runs before onComplete, which the main-thread scheduler delivers only after onCreate
        // returns, so select-all stays hidden until the contacts have loaded.
        loutCheckClick.setVisibility( View.GONE );

        loutCheckClick.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Select-all is refused in block mode.
                if (selfActivity.checkBlockActivity) {
                    Toast.makeText(selfActivity.selfActivity, selfActivity.getResources().getString(R.string.Not_Add_All_Contact_In_BlockList), Toast.LENGTH_SHORT).show();
                } else if (selectedNumbers.size() == contactsList.size()) {
                    selectedNumbers.clear();
                    checkAllImage.setImageDrawable(selfActivity.getResources().getDrawable(R.drawable.ic_check_unselected , selfActivity.getApplicationContext().getTheme()));
                } else {
                    selectedNumbers.clear();
                    for (int i = 0; i < contactsList.size(); i++){
                        selectedNumbers.add(contactsList.get(i).getPhoneNumber());
                    }
                    checkAllImage.setImageDrawable(selfActivity.getResources().getDrawable( R.drawable.ic_check_selected , selfActivity.getApplicationContext().getTheme()));
                }

                // Redraws the rows so their check icons follow the new selection.
                adapter.notifyDataSetChanged();
            }
        } );

        // The save listener receives this activity and the block database.
        doneLayout.setOnClickListener( new SaveContactsClickListener( this, blockDataBase ) );

            searchEditText = ( EditText ) findViewById( R.id.eTxtSearchContact );
            closeImage = ( ImageView ) findViewById( R.id.imgClose );

            // Returning false leaves every key to the default handling.
            searchEditText.setOnKeyListener( new View.OnKeyListener() {


                public boolean onKey( View view, int i, KeyEvent keyEvent ) {
                    return false;
                }
            } );


            closeImage.setOnClickListener( new ContactListClickListener( this ) );

            searchEditText.setOnEditorActionListener( new TextView.OnEditorActionListener() {
                public boolean onEditorAction( TextView textView, int i, KeyEvent keyEvent ) {
                    searchEditText.setFocusable( true );
                    // 3 is EditorInfo.IME_ACTION_SEARCH; only that action is reported as handled,
                    // and any other action falls through to the default handling.
                    if ( i != 3 ) {
                        return false;
                    }
                    return true;
                }
            } );

            searchEditText.addTextChangedListener( new TextWatcher() {

                public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

                }

                public void onTextChanged( CharSequence s, int start, int before, int count ) {

                    // Each change filters on the full current text, not just the changed span.
                    AM_ContactListActivity.this.adapter.getFilter().filter( String.valueOf( s ) );
                }

                public void afterTextChanged( Editable s ) {

                }
            } );
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned at the permission redirect before subscribing.
        if (contactsDisposable != null) {
            contactsDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly, without any further default back handling.
        finish();
    }
}
