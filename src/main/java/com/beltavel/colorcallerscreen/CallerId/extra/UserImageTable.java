/*
 * ORMLite entity for the UserImages table, with no declared fields.
 */
package com.beltavel.colorcallerscreen.CallerId.extra;

import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "UserImages")
public final class UserImageTable {
	public UserImageTable() {
		new Date();
	}
}
