/*
 * Maps each workflow status constant to a name string and resolves it to a database row ID.
 * findByName turns a name back into its constant. getDbID gets the DatabaseHelper from the DIY
 * singleton's repository. It then queries Status rows whose InternalName equals getName() and
 * whose StatusType equals the given type.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.j256.ormlite.stmt.PreparedQuery;

import database.DatabaseHelper;

import java.sql.SQLException;

public enum EStatusEnum {
    Draft("Draft"),
    New("New"),
    InProgress("In Progress"),
    Approved("Approved"),
    Rejected("Rejected"),
    Disbursed("Disbursed"),
    Completed("Completed");

    private String name;

    EStatusEnum(String name) {

        this.name = name;
    }

    /**
     * Scans values() in declaration order with case-sensitive equals. It returns null when nothing
     * matches: "In Progress" gives InProgress, but "InProgress" gives null.
     */
    public static EStatusEnum findByName(String name) {
        for (EStatusEnum v : values()) {
            if (v.getName().equals(name)) {
                return v;
            }
        }
        return null;
    }

    public Integer getDbID(StatusType statusType) {
        Integer eStatusDbId;
        PreparedQuery<Status> preparedQuery = null;
        try {
            preparedQuery = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).
                    queryBuilder(Status.class).where()
                    .eq("InternalName", getName())
                    .and()
                    .eq("StatusType", statusType).prepare();
        } catch (SQLException e) {
        }

        Status status = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForFirst(Status.class, preparedQuery);

        // If no Status row matches both the name and the type, the method returns 0 instead of an
        // ID.
        if (status == null) {
            return 0;
        }

        eStatusDbId = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForFirst(Status.class, preparedQuery).getID();
        return eStatusDbId;
    }

    public String getName() {
        return name;
    }
}
