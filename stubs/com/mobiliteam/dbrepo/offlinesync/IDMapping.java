/*
 * Stand-in for the com.mobiliteam dbrepo library, which is not served: a local table row linking
 * the id a record got on the device to the id the server gave it when the record was synced.
 */
package com.mobiliteam.dbrepo.offlinesync;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "IDMapping")
public class IDMapping {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int localid;

    @DatabaseField
    private String entity;

    @DatabaseField
    private int serverid;

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }
}
