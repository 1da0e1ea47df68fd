/*
 * Empty ORMLite entity naming the SpeakUpKeywords table, with no columns.
 */
package com.beltavel.colorcallerscreen.CallerId.extra;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "SpeakUpKeywords")
public final class SpeakUpKeywords {
}
