/*
 * Empty ORMLite entity naming the ReminderTable table, with no columns.
 */
package com.beltavel.colorcallerscreen.CallerId.extra;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ReminderTable")
public final class ReminderTable {
}
