/*
 * Pairs an application ID with a relations list that starts empty rather than null. With no
 * SerializedName marks, Gson uses the field names ApplicationID and Relations as the JSON keys.
 */
package com.cynolin.uao.model;

import java.util.ArrayList;

public class AddReference {
    private int ApplicationID;
    public ArrayList<Relation> Relations=new ArrayList<>();

    public int getApplicationID() {
        return ApplicationID;
    }

    public ArrayList<Relation> getRelations() {
        return Relations;
    }

    public void setApplicationID(int applicationID) {
        ApplicationID = applicationID;
    }

    public void setRelations(ArrayList<Relation> relations) {
        Relations = relations;
    }
}
