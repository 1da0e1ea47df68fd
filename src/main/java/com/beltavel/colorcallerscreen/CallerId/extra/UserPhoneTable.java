/*
 * Empty ORMLite entity mapped to the users table, with no fields.
 */
package com.beltavel.colorcallerscreen.CallerId.extra;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "users")
public final class UserPhoneTable {

}
