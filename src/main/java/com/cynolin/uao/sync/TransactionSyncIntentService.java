package com.cynolin.uao.sync;

import android.app.IntentService;
import android.content.Intent;

import com.j256.ormlite.stmt.PreparedQuery;
import com.mobiliteam.dbrepo.offlinesync.IDMapping;
import com.mobiliteam.dbrepo.offlinesync.SyncMapping;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import database.DatabaseRepository;
import database.DatabaseHelper;

import offline.SyncableEntity;
import offline.SyncStatus;
import offline.SyncDatabase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Replays locally queued changes to the server, one SyncMapping at a time.
 */
public class TransactionSyncIntentService extends IntentService {

    /**
     * An IntentService must always have a constructor that calls the super constructor. The
     * string supplied to the super constructor is used to give a name to the IntentService's
     * background thread.
     */
    public TransactionSyncIntentService() {
        super("TransactionSyncIntentService_with_apis");
    }

    /**
     * Static so callers can ask whether a sync is in progress; it is set on start and cleared only
     * in onDestroy.
     */
    private static boolean running;

    public static boolean isRunning() {
        return running;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    /**
     * Sends one entity with the method stored in its mapping, then records Synced or SyncFailed on
     * the mapping.
     */
    private <T> void execute(SyncMapping syncMapping, Class<T> aClass, T entity) throws Exception {
        NetworkResponse networkResponse = null;
        SyncableEntity syncMappingEntity = (SyncableEntity) entity;
        String postUrl = syncMappingEntity.getUrl();
        String updateUrl = syncMappingEntity.getUpdateUrl();

        switch (syncMapping.getSyncMethod()) {
            case POST:
                // Uses getUrl for POST; PUT, PATCH and DELETE use getUpdateUrl.
                networkResponse = NetworkRepository.getInstance(this).post(aClass, postUrl, entity);
                if (networkResponse.isSuccess()) {
                    T response = (T) networkResponse.getResponse();
                    SyncDatabase syncDatabase = SyncDatabase.getInstance();
                    int serverId = ((SyncableEntity) response).getKeyID();
                    // Store the server id against the local id
                    PreparedQuery<IDMapping> query = syncDatabase.handle.getQueryBuilder(IDMapping.class).where()
                            .eq("localid", syncMapping.getLocalid()).and()
                            .eq("entity", syncMapping.getEntity()).prepare();
                    IDMapping idMapping = syncDatabase.handle.queryForFirst(IDMapping.class, query);
                    // The server key is stored against the local ID so later updates of this
                    // entity can reach the server record.
                    idMapping.setServerid(serverId);
                    syncDatabase.handle.update(IDMapping.class, idMapping);
                    // Lets the entity apply the server response to its local copy.
                    syncMappingEntity.localIntercept(syncMapping.getLocalid(), response);
                }
                break;
            case PUT:
                networkResponse = NetworkRepository.getInstance(this).put(aClass, updateUrl, entity);
                break;
            case PATCH:
                networkResponse = NetworkRepository.getInstance(this).patch(aClass, updateUrl, entity);
                break;
            case DELETE:
                networkResponse = NetworkRepository.getInstance(this).delete(updateUrl);
                if (networkResponse.isSuccess()) {
                    SyncDatabase syncDatabase = SyncDatabase.getInstance();
                    PreparedQuery<IDMapping> query = syncDatabase.handle.getQueryBuilder(IDMapping.class).where()
                            .eq("localid", syncMapping.getLocalid()).and()
                            .eq("entity", syncMapping.getEntity()).prepare();
                    IDMapping idMapping = syncDatabase.handle.queryForFirst(IDMapping.class, query);
                    try {
                        // Once the server delete succeeds, the local to server ID link is removed.
                        syncDatabase.handle.getDao(IDMapping.class).delete(idMapping);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

        // networkResponse stays null for an unhandled sync method, and then the mapping is left
        // unchanged.
        if (networkResponse != null) {
            if (networkResponse.isSuccess()) {
                syncMapping.setSyncStatus(SyncStatus.Synced);
            } else {
                syncMapping.setFailedMsg("" + networkResponse.getErrorMsg());
                syncMapping.setSyncStatus(SyncStatus.SyncFailed);
            }
            ((DatabaseHelper) databaseRepository).update(SyncMapping.class, syncMapping);
        }
    }

    /**
     * Set at the start of onHandleIntent; execute uses it to save the mapping status.
     */
    private DatabaseRepository databaseRepository;//referencing dbRepository for db Operation


    /**
     * This method is invoked on the worker thread with a request to process.
     * Only one Intent is processed at a time, but the processing happens on a
     * worker thread that runs independently from other application logic.
     * So, if this code takes a long time, it will hold up other requests to
     * the same IntentService, but it will not hold up anything else.
     * When all requests have been handled, the IntentService stops itself,
     * so you should not call {@link #stopSelf}.
     *
     * @param intent The value passed to {@link
     *               Context#startService(Intent)}.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        running = true;
        // Must be assigned before any execute call.
        databaseRepository = SyncDatabase.getInstance().handle;
        try {
            SyncDatabase syncDatabase = SyncDatabase.getInstance();
            PreparedQuery<SyncMapping> query = syncDatabase.handle.getQueryBuilder(SyncMapping.class).where()
                    .eq("syncStatus", SyncStatus.NeedSync).prepare();
            Collection<SyncMapping> syncMappingCollection;
            try {
                syncMappingCollection = syncDatabase.handle.getDao(SyncMapping.class).query(query);
            } catch (SQLException e) {
                e.printStackTrace();
                syncMappingCollection = null;
            }
            // A failed query leaves this null, and the exception is then swallowed by the outer
            // catch.
            if (syncMappingCollection.size() > 0) {
                // Iterates over a copy so the stored rows can change while the loop runs.
                Collection<SyncMapping> collection = new ArrayList<>(syncMappingCollection);
                for (SyncMapping syncMapping : collection) {

                    SyncDatabase.getInstance().syncMapping(syncMapping);
                    switch (syncMapping.getEntity()) {
                    }
                    // Stop at the first mapping that could not be synced
                    if (syncMapping.getSyncStatus() != SyncStatus.Synced) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
