/*
 * An in-memory SQLite database behind one ContentProvider class, registered for the contacts,
 * call-log, blocked-number and media authorities so the app's resolver calls hit real tables.
 * install() rebuilds the schema and registers the provider; the static helpers insert rows
 * straight into the database. query, insert, update and delete map each uri through target() to a
 * table or view plus an id selection, AND it with the caller's selection, and notify observers of
 * the uri. Contacts keep their values in data_rows, joined back to contact columns by the data
 * view. openFile serves a media row's _data file or a contact's photo_file, read-only.
 */
package com.beltavel.colorcallerscreen;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * The phone's own data, which the host gives the app: contacts, call log, blocked numbers and media,
 * served for their authorities from one in-memory database. Tests fill it with {@link #contact},
 * {@link #call}, {@link #image} and {@link #audio}.
 */
public class HostProviders extends ContentProvider {
    /**
     * Static, so the test helpers and the provider registered for each authority share one
     * database; install replaces it.
     */
    static SQLiteDatabase db;
    /**
     * Mimetypes that tell phone rows from email rows in data_rows.
     */
    static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    static final String EMAIL = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE;

    public static void install() {
        // Closing and recreating gives each install an empty store; create(null) makes it in
        // memory.
        if (db != null) db.close();
        db = SQLiteDatabase.create(null);
        // photo_file is not a contacts column of the platform; it holds the path openFile serves
        // for the contact's photo uri.
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, starred INTEGER DEFAULT 0,"
                + " photo_uri TEXT, photo_thumb_uri TEXT, photo_id INTEGER, lookup TEXT, has_phone_number INTEGER DEFAULT 1,"
                + " times_contacted INTEGER DEFAULT 0, last_time_contacted INTEGER DEFAULT 0, custom_ringtone TEXT, photo_file TEXT)");
        // normalized holds the digits-only form of data1, which the phone-lookup path matches
        // against.
        db.execSQL("CREATE TABLE data_rows (_id INTEGER PRIMARY KEY, contact_id INTEGER, raw_contact_id INTEGER, mimetype TEXT,"
                + " data1 TEXT, data2 INTEGER DEFAULT 2, data3 TEXT, data4 TEXT, normalized TEXT, account_type TEXT DEFAULT 'local',"
                + " account_name TEXT DEFAULT 'Phone', is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0)");
        // Joins each data row to its contact and adds number, type and label aliases of data1 to
        // data3, so phone-style projections resolve against one view.
        db.execSQL("CREATE VIEW data AS SELECT d.*, c.display_name, c.display_name AS display_name_alt, c.starred, c.photo_uri,"
                + " c.photo_thumb_uri, c.photo_id, c.lookup, c.has_phone_number, c.times_contacted, c.last_time_contacted,"
                + " c.custom_ringtone, d.data1 AS number, d.data2 AS type, d.data3 AS label FROM data_rows d JOIN contacts c ON c._id = d.contact_id");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER DEFAULT 0, type INTEGER,"
                + " name TEXT, numbertype INTEGER, numberlabel TEXT, new INTEGER DEFAULT 1, is_read INTEGER DEFAULT 0,"
                + " photo_id INTEGER DEFAULT 0, photo_uri TEXT, subscription_id TEXT, subscription_component_name TEXT,"
                + " countryiso TEXT, geocoded_location TEXT, lookup_uri TEXT, formatted_number TEXT, normalized_number TEXT)");
        // As the system's provider: a number blocked again replaces its row (and gets a new id).
        db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY, original_number TEXT UNIQUE ON CONFLICT REPLACE, e164_number TEXT)");
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_id TEXT,"
                + " bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER, mime_type TEXT DEFAULT 'image/png',"
                + " width INTEGER, height INTEGER, orientation INTEGER DEFAULT 0, _size INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, _display_name TEXT, artist TEXT,"
                + " album TEXT, album_id INTEGER DEFAULT 0, duration INTEGER, mime_type TEXT DEFAULT 'audio/mpeg',"
                + " is_music INTEGER DEFAULT 1, date_added INTEGER, _size INTEGER DEFAULT 0)");
        // All four authorities are served by this same class over the static database.
        for (String authority : new String[]{ContactsContract.AUTHORITY, CallLog.AUTHORITY,
                BlockedNumberContract.AUTHORITY, MediaStore.AUTHORITY}) {
            Robolectric.setupContentProvider(HostProviders.class, authority);
        }
    }

    public static long contact(String name, String number, boolean starred) {
        ContentValues c = new ContentValues();
        c.put("display_name", name);
        c.put("starred", starred ? 1 : 0);
        // The lookup key is the name lower-cased with spaces turned into underscores, e.g. "Jo
        // Ann" becomes "jo_ann"; with no name it is the number.
        c.put("lookup", name == null ? number : name.toLowerCase().replace(' ', '_'));
        long id = db.insert("contacts", null, c);
        phone(id, number);
        return id;
    }

    /** The contact's photo, served as its display_photo uri, which photo_uri names. */
    public static void photo(long contactId, File file) {
        ContentValues c = new ContentValues();
        c.put("photo_uri", ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId) + "/display_photo");
        c.put("photo_file", file.getPath());
        db.update("contacts", c, "_id = ?", new String[]{String.valueOf(contactId)});
    }

    /** A red picture of this size saved as a PNG file, as a camera or a contact's photo leaves one. */
    public static File picture(File file, int width, int height) throws Exception {
        // Creates missing folders first, so any fresh path can be used.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static void phone(long contactId, String number) {
        row(contactId, PHONE, number);
    }

    public static void email(long contactId, String address) {
        row(contactId, EMAIL, address);
    }

    /**
     * raw_contact_id always equals contact_id here, so each contact is its own single raw contact,
     * as delete assumes.
     */
    static void row(long contactId, String mimetype, String value) {
        ContentValues d = new ContentValues();
        d.put("contact_id", contactId);
        d.put("raw_contact_id", contactId);
        d.put("mimetype", mimetype);
        d.put("data1", value);
        // Stores the digits-only form next to the value; for an email this keeps only its digits
        // and plus signs.
        d.put("normalized", digits(value));
        db.insert("data_rows", null, d);
    }

    /**
     * Inserts a call-log row and returns its id; new, is_read and the other columns keep their
     * table defaults.
     */
    public static long call(String number, int type, long date, long duration) {
        ContentValues v = new ContentValues();
        v.put("number", number);
        v.put("type", type);
        v.put("date", date);
        v.put("duration", duration);
        return db.insert("calls", null, v);
    }

    public static long image(String path, String bucket) {
        ContentValues v = new ContentValues();
        v.put("_data", path);
        // The display name is the text after the last slash, or the whole path when there is none
        // (lastIndexOf gives -1, plus 1 is 0).
        v.put("_display_name", path.substring(path.lastIndexOf('/') + 1));
        v.put("bucket_id", bucket);
        v.put("bucket_display_name", bucket);
        // date_added is kept in seconds, not milliseconds.
        v.put("date_added", System.currentTimeMillis() / 1000);
        return db.insert("images", null, v);
    }

    /**
     * Adds an audio row whose title doubles as its display name and returns the new id.
     */
    public static long audio(String path, String title, long duration) {
        ContentValues v = new ContentValues();
        v.put("_data", path);
        v.put("title", title);
        v.put("_display_name", title);
        v.put("duration", duration);
        long id = db.insert("audio", null, v);
        // The length a media scan reads from the file itself.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
        return id;
    }

    static String digits(String number) {
        // Keeps digits and plus signs only, e.g. "+1 (555) 0101" becomes "+15550101"; null stays
        // null.
        return number == null ? null : number.replaceAll("[^0-9+]", "");
    }

    /** The table or view that serves a uri, with the selection its path adds. */
    static String[] target(Uri uri) {
        // Authority decides first for the call log, blocked numbers and media; every other uri is
        // treated as contacts and routed by path prefix, and the order of those prefix checks
        // matters.
        String authority = uri.getAuthority();
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (CallLog.AUTHORITY.equals(authority)) return new String[]{"calls", idSelection(uri, "_id")};
        if (BlockedNumberContract.AUTHORITY.equals(authority)) return new String[]{"blocked", idSelection(uri, "_id")};
        if (MediaStore.AUTHORITY.equals(authority)) {
            // Any media path containing "/audio/" reads the audio table; every other media uri
            // reads images.
            return new String[]{path.contains("/audio/") ? "audio" : "images", idSelection(uri, "_id")};
        }
        if (path.startsWith("/phone_lookup/")) {
            // A subquery over phone rows that exposes contact_id as _id; the looked-up number is
            // reduced to digits and SQL-escaped, e.g. "555 0101" matches normalized '5550101'.
            return new String[]{"(SELECT contact_id AS _id, * FROM data WHERE mimetype = '" + PHONE + "')",
                    "normalized = " + android.database.DatabaseUtils.sqlEscapeString(digits(uri.getLastPathSegment()))};
        }
        // Phone and email paths are checked before the bare /data prefix, which both of them also
        // start with.
        if (path.startsWith("/data/phones")) return new String[]{"data", "mimetype = '" + PHONE + "'"};
        if (path.startsWith("/data/emails")) return new String[]{"data", "mimetype = '" + EMAIL + "'"};
        if (path.startsWith("/data")) return new String[]{"data", idSelection(uri, "_id")};
        if (path.startsWith("/raw_contacts")) return new String[]{"contacts", idSelection(uri, "_id")};
        return new String[]{"contacts", idSelection(uri, "_id")};
    }

    static String idSelection(Uri uri, String column) {
        String last = uri.getLastPathSegment();
        // A numeric last segment yields an equality such as "_id = 7"; a uri like /contacts yields
        // null, meaning no id filter.
        return last != null && last.matches("\\d+") ? column + " = " + last : null;
    }

    static String and(String a, String b) {
        // Null a gives b, which may itself be null; a null or blank b gives a; otherwise both are
        // wrapped in parentheses and joined.
        if (a == null) return b;
        if (b == null || b.trim().isEmpty()) return a;
        return "(" + a + ") AND (" + b + ")";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] t = target(uri);
        String limit = uri.getQueryParameter("limit");
        // The projection is joined into the SQL as given; args are bound by rawQuery to any
        // placeholders in the selection.
        String sql = "SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM " + t[0];
        String where = and(t[1], selection);
        if (where != null) sql += " WHERE " + where;
        if (sortOrder != null) sql += " ORDER BY " + sortOrder;
        // The limit query parameter is parsed as an int, so a non-numeric value throws
        // NumberFormatException.
        if (limit != null) sql += " LIMIT " + Integer.parseInt(limit);
        Cursor cursor = db.rawQuery(sql, args);
        // Registering the uri lets this cursor observe the notifyChange calls made by insert,
        // update and delete.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = target(uri)[0];
        // Blocked rows without an e164_number get the digits-only form of original_number.
        if (table.equals("blocked") && !values.containsKey("e164_number")) values.put("e164_number", digits(values.getAsString("original_number")));
        long id = db.insert(table, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned uri is the request uri with the new row id appended.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String[] t = target(uri);
        // The data view cannot be deleted from, so its rows are removed from data_rows.
        String table = t[0].equals("data") ? "data_rows" : t[0];
        // Each contact here is its own single raw contact, so a raw contact's contact_id is its _id.
        if (uri.getPath() != null && uri.getPath().startsWith("/raw_contacts") && selection != null) selection = selection.replace("contact_id", "_id");
        int n = db.delete(table, and(t[1], selection), args);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        String[] t = target(uri);
        // Updates go to data_rows for the same reason, with the same id selection joined to the
        // caller's.
        String table = t[0].equals("data") ? "data_rows" : t[0];
        int n = db.update(table, values, and(t[1], selection), args);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    /** A media row's file or a contact's photo, opened read-only. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String[] t = target(uri);
        boolean photo = ContactsContract.AUTHORITY.equals(uri.getAuthority());
        // For the contacts authority the id is the second path segment, as in
        // contacts/<id>/display_photo; other uris look up _data in their target table by id.
        try (Cursor c = photo ? db.rawQuery("SELECT photo_file FROM contacts WHERE _id = ?", new String[]{uri.getPathSegments().get(1)})
                : db.rawQuery("SELECT _data FROM " + t[0] + " WHERE " + t[1], null)) {
            // A uri with no matching row throws FileNotFoundException instead of returning a
            // descriptor.
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            // The file is opened read-only whatever mode the caller asked for.
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
