/*
 * Holds session-wide state as public static fields that any class can read or overwrite: the
 * signed-in user, the current application, the stage stepper list and UI callback listeners. The
 * stage and status checks read getApplication() and the local database, and the isStage… methods
 * do not check for null, so an application must be stored before they run. It also supplies
 * relative API paths and full lookup URLs for account applications, the latter built from
 * DIYConfig.
 */
package com.cynolin.uao;

import com.cynolin.uao.interfaces.IIdentificationListener;
import com.cynolin.uao.interfaces.IImageEditingListener;
import com.cynolin.uao.interfaces.IImageOCRListener;
import com.cynolin.uao.interfaces.UpdateListener;
import com.cynolin.uao.model.AccountApplication;
import com.cynolin.uao.model.AccountProduct;
import com.cynolin.uao.model.Application;
import com.cynolin.uao.model.ApplicationStage;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.ApplicationStageMapping;
import com.cynolin.uao.model.ApplicationStageStatus;
import com.cynolin.uao.model.ApplicationStatusType;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.ApplicationTypeEnum;
import com.cynolin.uao.model.Status;
import com.cynolin.uao.model.TableClearEnum;
import com.cynolin.uao.model.User;
import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.table.TableUtils;

import database.DatabaseRepository;
import database.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DIYGlobals {
    public static User user;
    public static User dsaUser;
    public static String userPan;
    public static String userBankDetail;
    public static String Compliant;

    public static boolean isEmailVerified = false;
    public static String userEmail;

    /**
     * Typed as Object; getApplication casts it to Application, so storing any other type makes
     * that call throw ClassCastException.
     */
    public static Object application;

    public static AccountApplication accountApplication;

    public static List<ApplicationStepper> steppers = new ArrayList<>();
    private static final int TYPE_LOAN = 1;
    private static final int TYPE_ACCOUNT = 2;
    private static final int TYPE_INSURANCE = 3;
    /**
     * Evaluated once at class load from DIY.isDSA(), so it is true only for non-DSA builds and
     * does not follow later changes.
     */
    public static boolean isDIYJourney = !DIY.getInstance().isDSA();

    /**
     * Resets only the user fields; userEmail becomes an empty string rather than null, and
     * application, steppers, listeners and isEmailVerified keep their values.
     */
    public static void clear() {
        user = null;
        userEmail = "";
        dsaUser=null;
    }

    public static IImageOCRListener iImageOCRListener;
    public static IImageEditingListener imageEditingListener;
    public static IIdentificationListener identificationListener;
    public static UpdateListener updateListener;

    /**
     * Empties every table listed in TableClearEnum in turn. An entry whose class name cannot be
     * loaded is skipped silently, and a failed clear is printed without stopping the remaining
     * tables. The repository is cast to DatabaseHelper, so it must be one.
     */
    public static void clearTables() {
        for (TableClearEnum tableClearEnum : TableClearEnum.values()) {
            try {
                DatabaseRepository databaseRepository = DIY.getInstance().getDatabaseRepository();
                Class<?> c = Class.forName(tableClearEnum.getClassForName());
                OrmLiteSqliteOpenHelper databaseHelper = (DatabaseHelper) databaseRepository;
                try {
                    TableUtils.clearTable(databaseHelper.getConnectionSource(), c);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } catch (ClassNotFoundException e) {

            }
        }
    }

    public static List getProducts() {
        return AccountProduct.getProducts();
    }

    public static String getEntityName() {
        return ApplicationTypeEnum.AccountApplication.toString();
    }

    public static Class getClassName() {

        return AccountApplication.class;

    }

    public static void setIdentificationListener(IIdentificationListener listener) {

        identificationListener = listener;
    }

    public static void setUpdateListener(UpdateListener listener) {

        updateListener = listener;
    }

    public static String getCreateApiEndPoint() {
        return "api/AccountApplication/Create";
    }

    public static String getSubmitApiEndPoint() {
        return "api/AccountApplication/Submit/";
    }

    public static String getGenerateEspressoPDFEndPoint() {
        return "api/AccountApplication/GenerateCKYCLP/";
    }

    public static String getGenerateSkPDFEndPoint() {
        return "api/AccountApplication/GenerateCKYC/";
    }

    public static String getDSADashboardApiEndPoint() {
        return "api/AccountApplication/GetApplicationsSummaryForDSA";
    }

    public static void setiImageOCRListener(IImageOCRListener listener) {

        iImageOCRListener = listener;
    }

    public static Application getApplication() {
        return (Application) application;
    }

    /**
     * Returns the first stepper whose stage ID equals the enum's stage ID, or null when steppers
     * is null, empty or has no match.
     */
    public static ApplicationStepper getStepper(ApplicationStageEnum applicationStageEnum) {
        if (steppers != null && steppers.size() > 0) {
            ApplicationStage applicationStage = applicationStageEnum.getStage();
            for (ApplicationStepper stepper :
                    steppers) {
                if (stepper.getStage().getID() == applicationStage.getID()) {
                    return stepper;
                }
            }
        }
        return null;
    }

    /**
     * True if any stage mapping pairs this stage's ID with the Completed status ID; null mappings
     * give false. isStageError and isStagePending below apply the same test with the Error and
     * Pending statuses.
     */
    public static boolean isStageComplete(ApplicationStage stage) {
        List<ApplicationStageMapping> applicationStageMappings = getApplication().getApplicationStageMappings();
        ApplicationStageStatus completedStatus = ApplicationStageStatus.ApplicationStageStatusEnum.Completed.get();

        if (applicationStageMappings != null) {
            for (ApplicationStageMapping stageMapping : applicationStageMappings) {
                if (stageMapping.getStageID() == stage.getID() && stageMapping.getStatusID() == completedStatus.getID()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isStageError(ApplicationStage stage) {
        List<ApplicationStageMapping> applicationStageMappings = getApplication().getApplicationStageMappings();
        ApplicationStageStatus errorStatus = ApplicationStageStatus.ApplicationStageStatusEnum.Error.get();

        if (applicationStageMappings != null) {
            for (ApplicationStageMapping stageMapping : applicationStageMappings) {
                if (stageMapping.getStageID() == stage.getID() && stageMapping.getStatusID() == errorStatus.getID()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isStagePending(ApplicationStage stage) {

        List<ApplicationStageMapping> applicationStageMappings = getApplication().getApplicationStageMappings();
        ApplicationStageStatus pendingStatus = ApplicationStageStatus.ApplicationStageStatusEnum.Pending.get();

        if (applicationStageMappings != null) {
            for (ApplicationStageMapping stageMapping : applicationStageMappings) {
                if (stageMapping.getStageID() == stage.getID() && stageMapping.getStatusID() == pendingStatus.getID()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Looks up the Status row for the application's status ID and compares its external name
     * ignoring case; both ObjectionRaised and UnderReview count, and no stored application gives
     * false.
     */
    public static boolean isObjectionRaised() {
        Application application = getApplication();

        if (application == null) {
            return false;
        }

        String statusName = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getById(Status.class, getApplication().getStatusID()).getExternalName();

        if (statusName.equalsIgnoreCase(ApplicationStatusType.ObjectionRaised.toString()) || statusName.equalsIgnoreCase(ApplicationStatusType.UnderReview.toString())) {
            return true;
        }

        return false;
    }

    /**
     * Counts every status other than New or ObjectionRaised as submitted, so an application under
     * review returns true here and also true from isObjectionRaised.
     */
    public static boolean isApplicationSubmitted() {

        Application application = getApplication();

        if (application == null) {
            return false;
        }

        String statusName = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getById(Status.class, getApplication().getStatusID()).getExternalName();

        if (statusName.equalsIgnoreCase(ApplicationStatusType.New.toString()) || statusName.equalsIgnoreCase(ApplicationStatusType.ObjectionRaised.toString())) {
            return false;
        }

        return true;
    }

    /**
     * Needs user to be set; a person named "X" yields "X's ", with a trailing space before
     * whatever text follows.
     */
    public static String getDisplayUserName() {
        return user.getPartyPerson().getName() + "'s ";
    }

    /**
     * Appends the signed-in user's ID as the customerId parameter, e.g. ID 42 gives
     * "...GetApplicationByCustomerID?customerId=42"; user must not be null.
     */
    public static String getApplicationURL() {
        return DIYConfig.CUSTOM_GET_APPLICATION_DETAILS_BY_CUST_ID_URL + "?customerId=" + user.getID();
    }

    /**
     * Overload that looks up one application by its own ID, e.g. 7 gives
     * "...GetApplicationByID?id=7".
     */
    public static String getApplicationURL(int applicationId) {
        return DIYConfig.CUSTOM_GET_APPLICATION_DETAILS_BY_APP_ID_URL + "?id=" + applicationId;
    }
}
