/*
 * Names the kinds of extended party property and finds each kind's schema record in the local
 * database.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.j256.ormlite.stmt.PreparedQuery;

import database.DatabaseHelper;

import java.sql.SQLException;

public enum PartyExtendedEnum {

    Education("Education");

    private String name;

    PartyExtendedEnum(String name) {
        this.name = name;
    }

    /**
     * Queries ExtendedPropertySchema rows whose Name equals this constant's name string and whose
     * SchemaType equals the given type, and returns the first match from queryForFirst. The
     * repository from DIY must be a DatabaseHelper or the cast throws.
     */
    public ExtendedPropertySchema getExtendedPropertySchema(TagSchemaType tagSchemaType){
        PreparedQuery<ExtendedPropertySchema> preparedQuery = null;
        try {
            preparedQuery =  ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getQueryBuilder(ExtendedPropertySchema.class).
                    where().eq("Name",getName()).
                    and().eq("SchemaType",tagSchemaType).prepare();
        } catch (SQLException e) {
        }
        return  ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForFirst(ExtendedPropertySchema.class,preparedQuery);
    }

    public String getName() {
        return name;
    }
}
