/*
 * Refreshes the SystemSetting table at app launch and broadcasts the outcome locally. syncEntity
 * builds an OData URL from the entity class name, downloads all rows and, on success, clears the
 * table and saves the new rows in one batch. Every path ends in a broadcast on its own action,
 * separate from the full master sync.
 */
package com.cynolin.uao.sync;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.model.SystemSetting;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import database.BatchSyncTask;
import database.DatabaseHelper;

import odata.ODataQuery;

import java.sql.SQLException;
import java.util.List;

public class SyncOnAppLaunchIntentService extends IntentService {


    /**
     * currentApiNumber is never incremented, so each broadcast carries 1 * 100 / 1 = 100, and only
     * the description tells success from failure.
     */
    private static final int numberOfApis = 1;
    private static final String TAG = "SyncOnAppLaunch";
    private int currentApiNumber = 1;

    public SyncOnAppLaunchIntentService() {
        super(TAG);
    }

    private void sendProgress(String desc) {
        // Uses a different action from MasterSyncIntentService, so its receivers are not mixed up
        // with the full sync.
        Intent intent = new Intent("sync.systemSetting.receiver");
        int syncProgress = (currentApiNumber * 100) / numberOfApis;
        intent.putExtra("syncProgress", syncProgress);
        intent.putExtra("syncProgressDescription", desc);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private <T> void syncEntity(Class<T> entityClass) {
        DatabaseHelper databaseRepository;
        String entityName = entityClass.getSimpleName();

        String url;
        List<T> content;
        try {
            ODataQuery oDataQuery = new ODataQuery(DIYConfig.GATEWAY_URL);
            oDataQuery.entitySet = entityClass.getSimpleName();
            url = oDataQuery.buildEncodedUrl();

            NetworkResponse networkResponse = NetworkRepository.getInstance(getApplicationContext()).getAll(entityClass, url);
            // Clearing and saving happen only after a successful download; a failed one still
            // broadcasts, so the waiting screen goes on with the settings it has.
            if (networkResponse.isSuccess()) {
                // Replace the local table with the freshly downloaded rows
                databaseRepository = (DatabaseHelper)DIY.getInstance().getDatabaseRepository();
                try {
                    // A failed clear is only printed, and the batch save below still runs.
                    TableUtils.clearTable(databaseRepository.getConnectionSource(), entityClass);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                content = (List<T>) networkResponse.getResponse();

                databaseRepository = (DatabaseHelper)DIY.getInstance().getDatabaseRepository();
                Dao<T, Object> selectedDAO = (Dao<T, Object>) databaseRepository.getDao(entityClass);
                selectedDAO.callBatchTasks(new BatchSyncTask(databaseRepository, content, entityClass));

                sendProgress("Synced " + entityName + " ...");
            } else {
                sendProgress("Failed to sync " + entityName + " ...");
            }
        } catch (Exception e) {
            // Prepending the empty string turns a null exception message into the text null, so
            // Log.e always gets a string.
            Log.e(TAG, "" + e.getMessage());
            sendProgress("Failed to sync " + entityName + " ...");
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // SystemSetting is the only entity synced here.
        syncEntity(SystemSetting.class);
    }

}
