/*
 * Downloads eleven master-data entity sets in turn from the OData gateway and replaces their local
 * tables through ORMLite. For each entity class, syncEntity builds a query URL named after the
 * class, fetches all rows, clears the table when the download succeeds and saves the rows in one
 * batch. sendProgress then broadcasts a percentage locally. currentApiNumber is shared across the
 * calls and drives that percentage. The number of syncEntity calls in onHandleIntent must equal
 * numberOfApis for the last broadcast to reach 100.
 */
package com.cynolin.uao.sync;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.model.ApplicationStage;
import com.cynolin.uao.model.ApplicationStageStatus;
import com.cynolin.uao.model.ApplicationType;
import com.cynolin.uao.model.ExtendedPropertySchema;
import com.cynolin.uao.model.LifeInsuranceProduct;
import com.cynolin.uao.model.Status;
import com.cynolin.uao.model.SystemSetting;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagSchema;
import com.cynolin.uao.model.Verification;
import com.cynolin.uao.model.VerificationReason;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import database.BatchSyncTask;
import database.DatabaseHelper;

import odata.FilterClause;
import odata.FilterNode;
import odata.FilterOperator;
import odata.ODataQuery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MasterSyncIntentService extends IntentService {


    /**
     * Must equal the number of syncEntity calls in onHandleIntent.
     */
    private static final int numberOfApis = 11;
    private int currentApiNumber = 1;

    public MasterSyncIntentService() {
        super("MasterSyncIntentService");
    }

    private void sendProgress(String desc) {
        // Receivers must listen for this action and read the syncProgress and
        // syncProgressDescription extras.
        Intent intent = new Intent("sync.progress.receiver");
        // Integer division: with 11 entities, the first broadcast carries 9, the sixth 54 and the
        // eleventh 100.
        int syncProgress = (currentApiNumber * 100) / numberOfApis;
        intent.putExtra("syncProgress", syncProgress);
        intent.putExtra("syncProgressDescription", desc);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Counts every call, including failed ones, so the last entity always gives 100.
        currentApiNumber++;
    }

    private <T> void syncEntity(Class<T> entityClass) {
        String entityName = entityClass.getSimpleName();

        String url;
        List<T> content = new ArrayList<>();
        // TagData alone is filtered to rows with IsDisabled equal to false; every other set is
        // fetched unfiltered.
        if(entityName.equalsIgnoreCase("TagData")) {
            ODataQuery oDataQuery = new ODataQuery(DIYConfig.GATEWAY_URL);
            oDataQuery.entitySet = entityClass.getSimpleName();
            oDataQuery.setFilters(new FilterNode(new FilterClause("IsDisabled", FilterOperator.eq,false)));
            url = oDataQuery.buildEncodedUrl();
        }else{
            ODataQuery oDataQuery = new ODataQuery(DIYConfig.GATEWAY_URL);
            oDataQuery.entitySet = entityClass.getSimpleName();
            url = oDataQuery.buildEncodedUrl();
        }

        try {
            // Requests every row of the entity set, parsed into instances of entityClass.
            NetworkResponse networkResponse = NetworkRepository.getInstance(getApplicationContext()).getAll(entityClass, url);
            if (networkResponse.isSuccess()) {
                // Replace the local table with the freshly downloaded rows
                DatabaseHelper databaseRepo = (DatabaseHelper)DIY.getInstance().getDatabaseRepository();
                try {
                    TableUtils.clearTable(databaseRepo.getConnectionSource(), entityClass);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                content = (List<T>) networkResponse.getResponse();
            }

            // After a failed download, content stays the empty list and the table is left
            // uncleared, but the batch task still runs with it.
            DatabaseHelper databaseRepository = (DatabaseHelper)DIY.getInstance().getDatabaseRepository();
            Dao<T,Object> selectedDAO = (Dao<T,Object>) databaseRepository.getDao(entityClass);
            selectedDAO.callBatchTasks(new BatchSyncTask(databaseRepository, content, entityClass));
            sendProgress("Synced " + entityName + " ...");
        } catch (Exception e) {
            e.printStackTrace();
            sendProgress("Failed to sync " + entityName + " ...");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Runs in a fixed order, one entity at a time on the service's worker thread; a failure in
        // one does not stop the rest.
        syncEntity(TagSchema.class);
        syncEntity(TagData.class);
        syncEntity(ExtendedPropertySchema.class);
        syncEntity(Status.class);
        syncEntity(SystemSetting.class);
        syncEntity(ApplicationStage.class);
        syncEntity(ApplicationStageStatus.class);
        syncEntity(ApplicationType.class);
        syncEntity(Verification.class);
        syncEntity(VerificationReason.class);
        syncEntity(LifeInsuranceProduct.class);
    }

}
