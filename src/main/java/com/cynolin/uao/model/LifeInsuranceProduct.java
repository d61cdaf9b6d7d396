/*
 * A life-insurance subtype of Product stored in its own ORMLite table, with a static helper that
 * reads the active products.
 */
package com.cynolin.uao.model;

import android.util.Log;

import com.cynolin.uao.DIY;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;

import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/*-----------------------------------------------------------------------------
 * ORMLite entity class for Odata entity LifeInsuranceProduct
 *-----------------------------------------------------------------------------
 */
@DatabaseTable
public class LifeInsuranceProduct extends Product {

    public LifeInsuranceProduct(){
    }

    public static List<LifeInsuranceProduct> getProducts() {
        List<LifeInsuranceProduct> retList = new ArrayList<>();
        try {
            DatabaseHelper dbh = (DatabaseHelper) DIY.getInstance().getDatabaseRepository();
            Dao<LifeInsuranceProduct, Integer> productDao = dbh.getDao(LifeInsuranceProduct.class);
            QueryBuilder<LifeInsuranceProduct, Integer> qb = productDao.queryBuilder();
            // Filters on the column named IsActive, so that name must match the column Product
            // declares; an unknown column name makes ORMLite throw.
            qb.where().eq("IsActive", true);
            retList = qb.query();
        } catch (Exception ex) {
            Log.e("", ex.toString());
        }
        return retList;
    }

}
