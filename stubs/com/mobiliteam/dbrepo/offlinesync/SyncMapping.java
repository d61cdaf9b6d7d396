/*
 * Stand-in for the com.mobiliteam dbrepo library, which is not served: a local table row for one
 * change made offline, waiting to be sent: which record (entity and local id), with which HTTP
 * method, and how its sync went.
 */
package com.mobiliteam.dbrepo.offlinesync;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mobiliteam.networkrepo.NetworkRepository;

import offline.SyncStatus;

@DatabaseTable(tableName = "SyncMapping")
public class SyncMapping {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int localid;

    @DatabaseField
    private String entity;

    @DatabaseField(dataType = DataType.ENUM_STRING)
    private NetworkRepository.NetworkHttpMethod syncMethod;

    @DatabaseField(dataType = DataType.ENUM_STRING)
    private SyncStatus syncStatus;

    @DatabaseField
    private String failedMsg;

    public int getLocalid() {
        return localid;
    }

    public String getEntity() {
        return entity;
    }

    public NetworkRepository.NetworkHttpMethod getSyncMethod() {
        return syncMethod;
    }

    public SyncStatus getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(SyncStatus syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setFailedMsg(String failedMsg) {
        this.failedMsg = failedMsg;
    }
}
