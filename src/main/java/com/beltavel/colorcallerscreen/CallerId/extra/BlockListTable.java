/*
 * Empty ORMLite entity mapped to the BlockListTable table, with no fields.
 */
package com.beltavel.colorcallerscreen.CallerId.extra;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "BlockListTable")
public final class BlockListTable {
}
