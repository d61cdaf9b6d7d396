/*
 * Reads the active account products from the local database through ORMLite, using the
 * DatabaseHelper from the app singleton. On any failure it logs the exception and returns an empty
 * list instead of throwing.
 */
package com.cynolin.uao.model;

import android.util.Log;

import com.cynolin.uao.DIY;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;

import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable
public class AccountProduct extends Product {

    public static List<AccountProduct> getProducts() {
        List<AccountProduct> ips;
        ips = new ArrayList<>();
        try {
            DatabaseHelper dbhelper = (DatabaseHelper) DIY.getInstance().getDatabaseRepository();

            QueryBuilder<AccountProduct, ?> queryBuilder = dbhelper.getDao(AccountProduct.class).queryBuilder();
            // Only rows whose IsActive column is true are returned.
            queryBuilder.where().eq("IsActive", Boolean.TRUE);
            ips = queryBuilder.query();
        } catch (Exception ex) {
            // Because ips is initialised before the try, failures yield an empty list rather than
            // null.
            Log.e("", ex.toString());
        }
        return ips;

    }
}
