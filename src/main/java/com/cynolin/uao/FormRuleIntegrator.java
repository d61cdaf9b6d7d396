/*
 * Decides whether a PAN upload is required for an entity type by checking the type against locally
 * stored TagData rows named "Sole Proprietorship".
 */
package com.cynolin.uao;

import com.cynolin.uao.model.TagData;
import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.PreparedQuery;

import database.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FormRuleIntegrator {

    /**
     * Returns false when entityType equals the ID of any matching tag and true otherwise; e.g. if
     * such a tag has ID 4, passing 4 gives false and passing 2 gives true.
     */
    public boolean mandatePANUpload(int entityType) {
        // PAN upload is not mandatory for the "Sole Proprietorship" entity types

        List<TagData> tagDataList = new ArrayList<>();
        try {
            // If preparing this query throws, the outer catch leaves tagDataList empty and the
            // upload stays mandatory.
            PreparedQuery<TagData> query = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getQueryBuilder(TagData.class)
                    .where().eq("Name", "Sole Proprietorship").prepare();
            OrmLiteSqliteOpenHelper databaseHelper = (DatabaseHelper) DIY.getInstance().getDatabaseRepository();
            List<TagData> result;
            try {
                result = databaseHelper.getDao(TagData.class).query(query);
            } catch (SQLException e) {
                e.printStackTrace();
                result = new ArrayList<>();
            }
            // A failed query leaves an empty result, so the upload stays mandatory.
            tagDataList = new ArrayList<>(result);
        } catch (SQLException e) {

        }

        for (TagData tag :
                tagDataList) {
            if (tag.getID() == entityType) {
                return false;
            }
        }

        return true;
    }
}
