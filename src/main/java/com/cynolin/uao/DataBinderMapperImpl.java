/*
 * Maps Android layout resource ids and view tags to the data binding classes built for this app's
 * layouts. A layout id first goes through a static SparseIntArray that turns it into a dense local
 * number from 1 to 132. The single-view getDataBinder switches on that number, checks that the
 * root view's tag names the same layout, and then either constructs the matching binding class or
 * throws. getLayoutId works the other way, from a tag string back to the resource id, through the
 * nested InnerLayoutIdLookup table, while convertBrIdToString turns a binding variable id into its
 * name through InnerBrLookup. All three tables are filled in static initializers, so they are
 * complete before any method here can read them.
 */
package com.cynolin.uao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.cynolin.uao.databinding.ActivityAddBankBindingImpl;
import com.cynolin.uao.databinding.ActivityApplicationStepperBindingImpl;
import com.cynolin.uao.databinding.ActivityAttachmentPreviewBindingImpl;
import com.cynolin.uao.databinding.ActivityAuthenticationBindingImpl;
import com.cynolin.uao.databinding.ActivityBankSearchBindingImpl;
import com.cynolin.uao.databinding.ActivityBankingDetailBindingImpl;
import com.cynolin.uao.databinding.ActivityBusinessCoapplicantBindingImpl;
import com.cynolin.uao.databinding.ActivityCaptureDocumentBindingImpl;
import com.cynolin.uao.databinding.ActivityCapturePanBindingImpl;
import com.cynolin.uao.databinding.ActivityCoApplicantDetailsBindingImpl;
import com.cynolin.uao.databinding.ActivityCommonWebviewBindingImpl;
import com.cynolin.uao.databinding.ActivityCompanySearchBindingImpl;
import com.cynolin.uao.databinding.ActivityCustAadhaarBindingImpl;
import com.cynolin.uao.databinding.ActivityCustBankStatementBindingImpl;
import com.cynolin.uao.databinding.ActivityCustChooseProductsBindingImpl;
import com.cynolin.uao.databinding.ActivityCustCoApplicantDocumentBindingImpl;
import com.cynolin.uao.databinding.ActivityCustDocDownloadBindingImpl;
import com.cynolin.uao.databinding.ActivityCustIdentificationBindingImpl;
import com.cynolin.uao.databinding.ActivityCustIpvGuideBindingImpl;
import com.cynolin.uao.databinding.ActivityCustIpvVideoPreviewBindingImpl;
import com.cynolin.uao.databinding.ActivityCustJobInfoBindingImpl;
import com.cynolin.uao.databinding.ActivityCustOtherAttachmentBindingImpl;
import com.cynolin.uao.databinding.ActivityCustPersonalDetailBindingImpl;
import com.cynolin.uao.databinding.ActivityCustReferenceBindingImpl;
import com.cynolin.uao.databinding.ActivityCustResidentialDetailBindingImpl;
import com.cynolin.uao.databinding.ActivityCustStartEsignBindingImpl;
import com.cynolin.uao.databinding.ActivityDigilockerWebviewBindingImpl;
import com.cynolin.uao.databinding.ActivityBelrabexSelfiCaptureBindingImpl;
import com.cynolin.uao.databinding.ActivityImageCropperBindingImpl;
import com.cynolin.uao.databinding.ActivityKycOtpverificationBindingImpl;
import com.cynolin.uao.databinding.ActivityLifeinsuranceDetailBindingImpl;
import com.cynolin.uao.databinding.ActivityObservationBindingImpl;
import com.cynolin.uao.databinding.ActivityOfflineKycBindingImpl;
import com.cynolin.uao.databinding.ActivityOfflineKycWebviewBindingImpl;
import com.cynolin.uao.databinding.ActivityOkycSubmitBindingImpl;
import com.cynolin.uao.databinding.ActivityOtpverificationBindingImpl;
import com.cynolin.uao.databinding.ActivityRegisterBindingImpl;
import com.cynolin.uao.databinding.ActivitySelectAddressTypeBindingImpl;
import com.cynolin.uao.databinding.ActivityShowStatementPicBindingImpl;
import com.cynolin.uao.databinding.ActivitySignatureDrawBindingImpl;
import com.cynolin.uao.databinding.ActivitySocialMediaWebViewBindingImpl;
import com.cynolin.uao.databinding.ActivityStatementCameraBindingImpl;
import com.cynolin.uao.databinding.ActivityUaoAccountApplicationStatusBindingImpl;
import com.cynolin.uao.databinding.ActivityUaoActivatedBindingImpl;
import com.cynolin.uao.databinding.ActivityUaoAddressBindingImpl;
import com.cynolin.uao.databinding.ActivityUaoCheckoutBindingImpl;
import com.cynolin.uao.databinding.ActivityUaoLoginBindingImpl;
import com.cynolin.uao.databinding.ActivityUaoNomineeBindingImpl;
import com.cynolin.uao.databinding.ActivityUaoSummaryBindingImpl;
import com.cynolin.uao.databinding.ActivityUaoTabBindingImpl;
import com.cynolin.uao.databinding.ActivityUaoWebViewBindingImpl;
import com.cynolin.uao.databinding.ActivityUaopdfviewerBindingImpl;
import com.cynolin.uao.databinding.ActivityUaoplanDetailBindingImpl;
import com.cynolin.uao.databinding.ActivityUploadBankStatementBindingImpl;
import com.cynolin.uao.databinding.ActivityWelcomeBindingImpl;
import com.cynolin.uao.databinding.AddressItemViewBindingImpl;
import com.cynolin.uao.databinding.BankAttachmentItemBindingImpl;
import com.cynolin.uao.databinding.BlackTooltipLayoutBindingImpl;
import com.cynolin.uao.databinding.BottomSheetDialogBindingImpl;
import com.cynolin.uao.databinding.BottomTooltipLayoutBindingImpl;
import com.cynolin.uao.databinding.CustBankAttachmentItemBindingImpl;
import com.cynolin.uao.databinding.EspressoLandingFooterLayoutBindingImpl;
import com.cynolin.uao.databinding.EspressoLandingFooterLayoutNewBindingImpl;
import com.cynolin.uao.databinding.FragmentApplicationDtlStsDialogBindingImpl;
import com.cynolin.uao.databinding.FragmentBrokerageBindingImpl;
import com.cynolin.uao.databinding.FragmentChangeEmailDialogBindingImpl;
import com.cynolin.uao.databinding.FragmentChooseAddressTypeBottomSheetBindingImpl;
import com.cynolin.uao.databinding.FragmentChooseDocumentTypeDialogBindingImpl;
import com.cynolin.uao.databinding.FragmentChooseImageDialogBindingImpl;
import com.cynolin.uao.databinding.FragmentEmailVerificationDialogBindingImpl;
import com.cynolin.uao.databinding.FragmentHelpDialogBindingImpl;
import com.cynolin.uao.databinding.FragmentIPVOTPDialogBindingImpl;
import com.cynolin.uao.databinding.FragmentIncomeproofDialogBindingImpl;
import com.cynolin.uao.databinding.FragmentOtherInfoBindingImpl;
import com.cynolin.uao.databinding.FragmentOtpverificationDialogBindingImpl;
import com.cynolin.uao.databinding.FragmentPanAndBankDetailsBindingImpl;
import com.cynolin.uao.databinding.FragmentProfilepictureDialogBindingImpl;
import com.cynolin.uao.databinding.FragmentSelectIfscBindingImpl;
import com.cynolin.uao.databinding.FragmentTermsAndConditionDialogBindingImpl;
import com.cynolin.uao.databinding.FragmentUploadDocumentBindingImpl;
import com.cynolin.uao.databinding.FragmentVideoInstructionDialogBindingImpl;
import com.cynolin.uao.databinding.GaurdianAddressDetailBindingImpl;
import com.cynolin.uao.databinding.HeaderIpvListviewBindingImpl;
import com.cynolin.uao.databinding.IpvStepsListGroupViewBindingImpl;
import com.cynolin.uao.databinding.IpvStepsListListViewBindingImpl;
import com.cynolin.uao.databinding.ItemApplicationStepBindingImpl;
import com.cynolin.uao.databinding.ItemCoapplicantBindingImpl;
import com.cynolin.uao.databinding.ItemCompanySearchBindingImpl;
import com.cynolin.uao.databinding.ItemNomineeBindingImpl;
import com.cynolin.uao.databinding.ItemObjectionDetailBindingImpl;
import com.cynolin.uao.databinding.ItemObservationStepsBindingImpl;
import com.cynolin.uao.databinding.ItemProductSelectionBindingImpl;
import com.cynolin.uao.databinding.ItemUaoStatusBindingImpl;
import com.cynolin.uao.databinding.LayoutAlertBindingImpl;
import com.cynolin.uao.databinding.LayoutAlertDialogBindingImpl;
import com.cynolin.uao.databinding.LayoutAlertRegistrationDoneBindingImpl;
import com.cynolin.uao.databinding.LayoutAskAlertBindingImpl;
import com.cynolin.uao.databinding.LayoutBrokeragePlanItemBindingImpl;
import com.cynolin.uao.databinding.LayoutDocPreviewBindingImpl;
import com.cynolin.uao.databinding.LayoutDocUploadConfirmationItemBindingImpl;
import com.cynolin.uao.databinding.LayoutFormDownloadNProceedBindingImpl;
import com.cynolin.uao.databinding.LayoutHelpItemBindingImpl;
import com.cynolin.uao.databinding.LayoutIfscCodeListBindingImpl;
import com.cynolin.uao.databinding.LayoutImagePreviewBindingImpl;
import com.cynolin.uao.databinding.LayoutLandingEspressoHeaderBindingImpl;
import com.cynolin.uao.databinding.LayoutLandingFooterBindingImpl;
import com.cynolin.uao.databinding.LayoutNotificationItemBindingImpl;
import com.cynolin.uao.databinding.LayoutOtherAttachmentSectionBindingImpl;
import com.cynolin.uao.databinding.LayoutOtherAttachmentSectionItemBindingImpl;
import com.cynolin.uao.databinding.LayoutPanAadhaarLinkBindingImpl;
import com.cynolin.uao.databinding.LayoutPanAadhaarLinkSkipBindingImpl;
import com.cynolin.uao.databinding.LayoutPersonaCaptureBindingImpl;
import com.cynolin.uao.databinding.LayoutPhysicalSignAlertBindingImpl;
import com.cynolin.uao.databinding.LayoutPlanDetailItemBindingImpl;
import com.cynolin.uao.databinding.LayoutPlanItemBindingImpl;
import com.cynolin.uao.databinding.LayoutPwdProtectedPopupBindingImpl;
import com.cynolin.uao.databinding.LayoutReferenceIncludeItemBindingImpl;
import com.cynolin.uao.databinding.LayoutSkNewUiFooterBindingImpl;
import com.cynolin.uao.databinding.LayoutSkOldUiFooterBindingImpl;
import com.cynolin.uao.databinding.LayoutStageValidationBindingImpl;
import com.cynolin.uao.databinding.LayoutTermsConditionBindingImpl;
import com.cynolin.uao.databinding.LayoutTermsConditionBrokerageBindingImpl;
import com.cynolin.uao.databinding.LayoutToolBindingImpl;
import com.cynolin.uao.databinding.LayoutWelcomeBackBindingImpl;
import com.cynolin.uao.databinding.ListItemAccountApplicationBindingImpl;
import com.cynolin.uao.databinding.ModuleCameraPreviewBindingImpl;
import com.cynolin.uao.databinding.NetworkItemBindingImpl;
import com.cynolin.uao.databinding.NomineeAddressDetailBindingImpl;
import com.cynolin.uao.databinding.PartyAddressDetailBindingImpl;
import com.cynolin.uao.databinding.RecyclerItemBankSearchBindingImpl;
import com.cynolin.uao.databinding.StartEsignFragmentBindingImpl;
import com.cynolin.uao.databinding.ViewMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ParamReader;

/**
 * For every layout, four lists must stay in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Without the put, the lookup gives 0 and getDataBinder returns null for that
 * layout. Without the case, control leaves the switch and also returns null. Without the tag
 * entry, getLayoutId reports 0 for the tag even though getDataBinder would still accept it. The
 * binding class import has to be present too, or the case will not compile.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout it does not handle. A constant of 0 would make its layout
   * unreachable even with a put and a case. The values only need to be unique and positive, since
   * these fields are private and never leave the class.
   */
  private static final int LAYOUT_ACTIVITYADDBANK = 1;

  /**
   * Each constant is one more than the one before, so the switch sees a dense run of integers from
   * 1 to 132. Two constants with the same value would not compile as separate case labels in one
   * switch.
   */
  private static final int LAYOUT_ACTIVITYAPPLICATIONSTEPPER = 2;

  private static final int LAYOUT_ACTIVITYATTACHMENTPREVIEW = 3;

  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 4;

  private static final int LAYOUT_ACTIVITYBANKSEARCH = 5;

  private static final int LAYOUT_ACTIVITYBANKINGDETAIL = 6;

  private static final int LAYOUT_ACTIVITYBUSINESSCOAPPLICANT = 7;

  private static final int LAYOUT_ACTIVITYCAPTUREDOCUMENT = 8;

  private static final int LAYOUT_ACTIVITYCAPTUREPAN = 9;

  private static final int LAYOUT_ACTIVITYCOAPPLICANTDETAILS = 10;

  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 11;

  private static final int LAYOUT_ACTIVITYCOMPANYSEARCH = 12;

  private static final int LAYOUT_ACTIVITYCUSTAADHAAR = 13;

  private static final int LAYOUT_ACTIVITYCUSTBANKSTATEMENT = 14;

  private static final int LAYOUT_ACTIVITYCUSTCHOOSEPRODUCTS = 15;

  private static final int LAYOUT_ACTIVITYCUSTCOAPPLICANTDOCUMENT = 16;

  private static final int LAYOUT_ACTIVITYCUSTDOCDOWNLOAD = 17;

  private static final int LAYOUT_ACTIVITYCUSTIDENTIFICATION = 18;

  private static final int LAYOUT_ACTIVITYCUSTIPVGUIDE = 19;

  private static final int LAYOUT_ACTIVITYCUSTIPVVIDEOPREVIEW = 20;

  private static final int LAYOUT_ACTIVITYCUSTJOBINFO = 21;

  private static final int LAYOUT_ACTIVITYCUSTOTHERATTACHMENT = 22;

  private static final int LAYOUT_ACTIVITYCUSTPERSONALDETAIL = 23;

  private static final int LAYOUT_ACTIVITYCUSTREFERENCE = 24;

  private static final int LAYOUT_ACTIVITYCUSTRESIDENTIALDETAIL = 25;

  private static final int LAYOUT_ACTIVITYCUSTSTARTESIGN = 26;

  private static final int LAYOUT_ACTIVITYDIGILOCKERWEBVIEW = 27;

  /**
   * Value 28 is paired with R.layout.activity_belrabex_selfi_capture in the static block and with
   * ActivityBelrabexSelfiCaptureBindingImpl in the switch. The constant's name is used as it
   * stands; only its value ties the three places together.
   */
  private static final int LAYOUT_ACTIVITYHYPERVERGESELFICAPTURE = 28;

  private static final int LAYOUT_ACTIVITYIMAGECROPPER = 29;

  private static final int LAYOUT_ACTIVITYKYCOTPVERIFICATION = 30;

  private static final int LAYOUT_ACTIVITYLIFEINSURANCEDETAIL = 31;

  private static final int LAYOUT_ACTIVITYOBSERVATION = 32;

  private static final int LAYOUT_ACTIVITYOFFLINEKYC = 33;

  private static final int LAYOUT_ACTIVITYOFFLINEKYCWEBVIEW = 34;

  private static final int LAYOUT_ACTIVITYOKYCSUBMIT = 35;

  private static final int LAYOUT_ACTIVITYOTPVERIFICATION = 36;

  private static final int LAYOUT_ACTIVITYREGISTER = 37;

  private static final int LAYOUT_ACTIVITYSELECTADDRESSTYPE = 38;

  private static final int LAYOUT_ACTIVITYSHOWSTATEMENTPIC = 39;

  private static final int LAYOUT_ACTIVITYSIGNATUREDRAW = 40;

  private static final int LAYOUT_ACTIVITYSOCIALMEDIAWEBVIEW = 41;

  private static final int LAYOUT_ACTIVITYSTATEMENTCAMERA = 42;

  private static final int LAYOUT_ACTIVITYUAOACCOUNTAPPLICATIONSTATUS = 43;

  private static final int LAYOUT_ACTIVITYUAOACTIVATED = 44;

  private static final int LAYOUT_ACTIVITYUAOADDRESS = 45;

  private static final int LAYOUT_ACTIVITYUAOCHECKOUT = 46;

  private static final int LAYOUT_ACTIVITYUAOLOGIN = 47;

  private static final int LAYOUT_ACTIVITYUAONOMINEE = 48;

  private static final int LAYOUT_ACTIVITYUAOSUMMARY = 49;

  private static final int LAYOUT_ACTIVITYUAOTAB = 50;

  private static final int LAYOUT_ACTIVITYUAOWEBVIEW = 51;

  private static final int LAYOUT_ACTIVITYUAOPDFVIEWER = 52;

  private static final int LAYOUT_ACTIVITYUAOPLANDETAIL = 53;

  private static final int LAYOUT_ACTIVITYUPLOADBANKSTATEMENT = 54;

  /**
   * Value 55 closes the run of activity_ layouts, which fill 1 through 55. The remaining 77
   * layouts, from address_item_view onward, take 56 through 132.
   */
  private static final int LAYOUT_ACTIVITYWELCOME = 55;

  /**
   * The first layout outside the activity_ group; numbering continues without a gap, so 56 follows
   * 55 directly.
   */
  private static final int LAYOUT_ADDRESSITEMVIEW = 56;

  private static final int LAYOUT_BANKATTACHMENTITEM = 57;

  private static final int LAYOUT_BLACKTOOLTIPLAYOUT = 58;

  private static final int LAYOUT_BOTTOMSHEETDIALOG = 59;

  private static final int LAYOUT_BOTTOMTOOLTIPLAYOUT = 60;

  private static final int LAYOUT_CUSTBANKATTACHMENTITEM = 61;

  private static final int LAYOUT_ESPRESSOLANDINGFOOTERLAYOUT = 62;

  private static final int LAYOUT_ESPRESSOLANDINGFOOTERLAYOUTNEW = 63;

  /**
   * Fragment layouts occupy 64 through 81, eighteen numbers in a row, in the same alphabetical
   * order as their resource names.
   */
  private static final int LAYOUT_FRAGMENTAPPLICATIONDTLSTSDIALOG = 64;

  private static final int LAYOUT_FRAGMENTBROKERAGE = 65;

  private static final int LAYOUT_FRAGMENTCHANGEEMAILDIALOG = 66;

  private static final int LAYOUT_FRAGMENTCHOOSEADDRESSTYPEBOTTOMSHEET = 67;

  private static final int LAYOUT_FRAGMENTCHOOSEDOCUMENTTYPEDIALOG = 68;

  private static final int LAYOUT_FRAGMENTCHOOSEIMAGEDIALOG = 69;

  private static final int LAYOUT_FRAGMENTEMAILVERIFICATIONDIALOG = 70;

  private static final int LAYOUT_FRAGMENTHELPDIALOG = 71;

  private static final int LAYOUT_FRAGMENTIPVOTPDIALOG = 72;

  private static final int LAYOUT_FRAGMENTINCOMEPROOFDIALOG = 73;

  private static final int LAYOUT_FRAGMENTOTHERINFO = 74;

  private static final int LAYOUT_FRAGMENTOTPVERIFICATIONDIALOG = 75;

  private static final int LAYOUT_FRAGMENTPANANDBANKDETAILS = 76;

  private static final int LAYOUT_FRAGMENTPROFILEPICTUREDIALOG = 77;

  private static final int LAYOUT_FRAGMENTSELECTIFSC = 78;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONDIALOG = 79;

  private static final int LAYOUT_FRAGMENTUPLOADDOCUMENT = 80;

  private static final int LAYOUT_FRAGMENTVIDEOINSTRUCTIONDIALOG = 81;

  private static final int LAYOUT_GAURDIANADDRESSDETAIL = 82;

  private static final int LAYOUT_HEADERIPVLISTVIEW = 83;

  private static final int LAYOUT_IPVSTEPSLISTGROUPVIEW = 84;

  private static final int LAYOUT_IPVSTEPSLISTLISTVIEW = 85;

  private static final int LAYOUT_ITEMAPPLICATIONSTEP = 86;

  private static final int LAYOUT_ITEMCOAPPLICANT = 87;

  private static final int LAYOUT_ITEMCOMPANYSEARCH = 88;

  /**
   * Paired with R.layout.item_network_state. Unlike its neighbours, its case builds
   * NetworkItemBindingImpl rather than a class named after the layout, so searching by layout name
   * will not find its binding class.
   */
  private static final int LAYOUT_ITEMNETWORKSTATE = 89;

  private static final int LAYOUT_ITEMNOMINEE = 90;

  private static final int LAYOUT_ITEMOBJECTIONDETAIL = 91;

  private static final int LAYOUT_ITEMOBSERVATIONSTEPS = 92;

  private static final int LAYOUT_ITEMPRODUCTSELECTION = 93;

  private static final int LAYOUT_ITEMUAOSTATUS = 94;

  /**
   * The layout_ prefixed group starts here at 95 and runs to 125, so the prefix appears twice in
   * these constant names, once for the mapper's own LAYOUT_ and once from the resource name.
   */
  private static final int LAYOUT_LAYOUTALERT = 95;

  private static final int LAYOUT_LAYOUTALERTDIALOG = 96;

  private static final int LAYOUT_LAYOUTALERTREGISTRATIONDONE = 97;

  private static final int LAYOUT_LAYOUTASKALERT = 98;

  private static final int LAYOUT_LAYOUTBROKERAGEPLANITEM = 99;

  private static final int LAYOUT_LAYOUTDOCPREVIEW = 100;

  private static final int LAYOUT_LAYOUTDOCUPLOADCONFIRMATIONITEM = 101;

  private static final int LAYOUT_LAYOUTFORMDOWNLOADNPROCEED = 102;

  private static final int LAYOUT_LAYOUTHELPITEM = 103;

  private static final int LAYOUT_LAYOUTIFSCCODELIST = 104;

  private static final int LAYOUT_LAYOUTIMAGEPREVIEW = 105;

  private static final int LAYOUT_LAYOUTLANDINGESPRESSOHEADER = 106;

  private static final int LAYOUT_LAYOUTLANDINGFOOTER = 107;

  private static final int LAYOUT_LAYOUTNOTIFICATIONITEM = 108;

  private static final int LAYOUT_LAYOUTOTHERATTACHMENTSECTION = 109;

  private static final int LAYOUT_LAYOUTOTHERATTACHMENTSECTIONITEM = 110;

  private static final int LAYOUT_LAYOUTPANAADHAARLINK = 111;

  private static final int LAYOUT_LAYOUTPANAADHAARLINKSKIP = 112;

  private static final int LAYOUT_LAYOUTPERSONACAPTURE = 113;

  private static final int LAYOUT_LAYOUTPHYSICALSIGNALERT = 114;

  private static final int LAYOUT_LAYOUTPLANDETAILITEM = 115;

  private static final int LAYOUT_LAYOUTPLANITEM = 116;

  private static final int LAYOUT_LAYOUTPWDPROTECTEDPOPUP = 117;

  private static final int LAYOUT_LAYOUTREFERENCEINCLUDEITEM = 118;

  private static final int LAYOUT_LAYOUTSKNEWUIFOOTER = 119;

  private static final int LAYOUT_LAYOUTSKOLDUIFOOTER = 120;

  private static final int LAYOUT_LAYOUTSTAGEVALIDATION = 121;

  private static final int LAYOUT_LAYOUTTERMSCONDITION = 122;

  private static final int LAYOUT_LAYOUTTERMSCONDITIONBROKERAGE = 123;

  private static final int LAYOUT_LAYOUTTOOL = 124;

  private static final int LAYOUT_LAYOUTWELCOMEBACK = 125;

  private static final int LAYOUT_LISTITEMACCOUNTAPPLICATION = 126;

  private static final int LAYOUT_MODULECAMERAPREVIEW = 127;

  private static final int LAYOUT_NOMINEEADDRESSDETAIL = 128;

  private static final int LAYOUT_PARTYADDRESSDETAIL = 129;

  private static final int LAYOUT_RECYCLERITEMBANKSEARCH = 130;

  private static final int LAYOUT_STARTESIGNFRAGMENT = 131;

  /**
   * Highest local number. It equals the initial capacity of 132 given to INTERNAL_LAYOUT_ID_LOOKUP
   * and to InnerLayoutIdLookup.sKeys. A 133rd layout would still work, since SparseIntArray grows
   * on demand and the HashMap's threshold is above 132.
   */
  private static final int LAYOUT_VIEWMESSAGE = 132;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so a lookup among 132 keys takes at most 8
   * probes, since 2 to the 8th is 256, and needs no boxing. The initial capacity of 132 holds
   * every put in the static block without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(132);

  static {
    // Runs once during class initialization. Static initializers execute in textual order, so the
    // field initializer that creates the array has already run. Each put pairs a resource id with
    // its local number, so R.layout.activity_add_bank resolves to 1 and R.layout.activity_welcome
    // to 55.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bank, LAYOUT_ACTIVITYADDBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_application_stepper, LAYOUT_ACTIVITYAPPLICATIONSTEPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attachment_preview, LAYOUT_ACTIVITYATTACHMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_search, LAYOUT_ACTIVITYBANKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_banking_detail, LAYOUT_ACTIVITYBANKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_coapplicant, LAYOUT_ACTIVITYBUSINESSCOAPPLICANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture_document, LAYOUT_ACTIVITYCAPTUREDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture_pan, LAYOUT_ACTIVITYCAPTUREPAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_co_applicant_details, LAYOUT_ACTIVITYCOAPPLICANTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_webview, LAYOUT_ACTIVITYCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_search, LAYOUT_ACTIVITYCOMPANYSEARCH);
    // R.layout.activity_cust_aadhaar is stored against 13; getDataBinder passes 13 to the switch,
    // and only the tag layout/activity_cust_aadhaar_0 is accepted there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_aadhaar, LAYOUT_ACTIVITYCUSTAADHAAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_bank_statement, LAYOUT_ACTIVITYCUSTBANKSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_choose_products, LAYOUT_ACTIVITYCUSTCHOOSEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_co_applicant_document, LAYOUT_ACTIVITYCUSTCOAPPLICANTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_doc_download, LAYOUT_ACTIVITYCUSTDOCDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_identification, LAYOUT_ACTIVITYCUSTIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_ipv_guide, LAYOUT_ACTIVITYCUSTIPVGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_ipv_video_preview, LAYOUT_ACTIVITYCUSTIPVVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_job_info, LAYOUT_ACTIVITYCUSTJOBINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_other_attachment, LAYOUT_ACTIVITYCUSTOTHERATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_personal_detail, LAYOUT_ACTIVITYCUSTPERSONALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_reference, LAYOUT_ACTIVITYCUSTREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_residential_detail, LAYOUT_ACTIVITYCUSTRESIDENTIALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cust_start_esign, LAYOUT_ACTIVITYCUSTSTARTESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digilocker_webview, LAYOUT_ACTIVITYDIGILOCKERWEBVIEW);
    // Pairs the belrabex layout with local number 28 through the constant whose name mentions a
    // different capture. The case for 28 checks the activity_belrabex_selfi_capture_0 tag, so the
    // pairing is consistent between the table and the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_belrabex_selfi_capture, LAYOUT_ACTIVITYHYPERVERGESELFICAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_cropper, LAYOUT_ACTIVITYIMAGECROPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_otpverification, LAYOUT_ACTIVITYKYCOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lifeinsurance_detail, LAYOUT_ACTIVITYLIFEINSURANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_observation, LAYOUT_ACTIVITYOBSERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_kyc, LAYOUT_ACTIVITYOFFLINEKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_kyc_webview, LAYOUT_ACTIVITYOFFLINEKYCWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_okyc_submit, LAYOUT_ACTIVITYOKYCSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otpverification, LAYOUT_ACTIVITYOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_address_type, LAYOUT_ACTIVITYSELECTADDRESSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_statement_pic, LAYOUT_ACTIVITYSHOWSTATEMENTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signature_draw, LAYOUT_ACTIVITYSIGNATUREDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_media_web_view, LAYOUT_ACTIVITYSOCIALMEDIAWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statement_camera, LAYOUT_ACTIVITYSTATEMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uao_account_application_status, LAYOUT_ACTIVITYUAOACCOUNTAPPLICATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uao_activated, LAYOUT_ACTIVITYUAOACTIVATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uao_address, LAYOUT_ACTIVITYUAOADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uao_checkout, LAYOUT_ACTIVITYUAOCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uao_login, LAYOUT_ACTIVITYUAOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uao_nominee, LAYOUT_ACTIVITYUAONOMINEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uao_summary, LAYOUT_ACTIVITYUAOSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uao_tab, LAYOUT_ACTIVITYUAOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uao_web_view, LAYOUT_ACTIVITYUAOWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uaopdfviewer, LAYOUT_ACTIVITYUAOPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uaoplan_detail, LAYOUT_ACTIVITYUAOPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_bank_statement, LAYOUT_ACTIVITYUPLOADBANKSTATEMENT);
    // The last activity_ layout takes 55; the put order follows the constants' values, although
    // SparseIntArray would sort the keys regardless of order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_item_view, LAYOUT_ADDRESSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_attachment_item, LAYOUT_BANKATTACHMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.black_tooltip_layout, LAYOUT_BLACKTOOLTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog, LAYOUT_BOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_tooltip_layout, LAYOUT_BOTTOMTOOLTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cust_bank_attachment_item, LAYOUT_CUSTBANKATTACHMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.espresso_landing_footer_layout, LAYOUT_ESPRESSOLANDINGFOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.espresso_landing_footer_layout_new, LAYOUT_ESPRESSOLANDINGFOOTERLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application_dtl_sts_dialog, LAYOUT_FRAGMENTAPPLICATIONDTLSTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brokerage, LAYOUT_FRAGMENTBROKERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_email_dialog, LAYOUT_FRAGMENTCHANGEEMAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_address_type_bottom_sheet, LAYOUT_FRAGMENTCHOOSEADDRESSTYPEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_document_type_dialog, LAYOUT_FRAGMENTCHOOSEDOCUMENTTYPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_image_dialog, LAYOUT_FRAGMENTCHOOSEIMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_verification_dialog, LAYOUT_FRAGMENTEMAILVERIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_dialog, LAYOUT_FRAGMENTHELPDIALOG);
    // The resource name spells the letters with underscores between them, and the R field follows
    // that spelling exactly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_i_p_v_o_t_p_dialog, LAYOUT_FRAGMENTIPVOTPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_incomeproof_dialog, LAYOUT_FRAGMENTINCOMEPROOFDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_info, LAYOUT_FRAGMENTOTHERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otpverification_dialog, LAYOUT_FRAGMENTOTPVERIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pan_and_bank_details, LAYOUT_FRAGMENTPANANDBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profilepicture_dialog, LAYOUT_FRAGMENTPROFILEPICTUREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_ifsc, LAYOUT_FRAGMENTSELECTIFSC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_condition_dialog, LAYOUT_FRAGMENTTERMSANDCONDITIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_document, LAYOUT_FRAGMENTUPLOADDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_instruction_dialog, LAYOUT_FRAGMENTVIDEOINSTRUCTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gaurdian_address_detail, LAYOUT_GAURDIANADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_ipv_listview, LAYOUT_HEADERIPVLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ipv_steps_list_group_view, LAYOUT_IPVSTEPSLISTGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ipv_steps_list_list_view, LAYOUT_IPVSTEPSLISTLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_application_step, LAYOUT_ITEMAPPLICATIONSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coapplicant, LAYOUT_ITEMCOAPPLICANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_search, LAYOUT_ITEMCOMPANYSEARCH);
    // item_network_state takes 89, between item_company_search at 88 and item_nominee at 90,
    // following the alphabetical order of the layout names rather than the binding class name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_network_state, LAYOUT_ITEMNETWORKSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nominee, LAYOUT_ITEMNOMINEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_objection_detail, LAYOUT_ITEMOBJECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_observation_steps, LAYOUT_ITEMOBSERVATIONSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_selection, LAYOUT_ITEMPRODUCTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uao_status, LAYOUT_ITEMUAOSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert, LAYOUT_LAYOUTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_dialog, LAYOUT_LAYOUTALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_registration_done, LAYOUT_LAYOUTALERTREGISTRATIONDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ask_alert, LAYOUT_LAYOUTASKALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_brokerage_plan_item, LAYOUT_LAYOUTBROKERAGEPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_doc_preview, LAYOUT_LAYOUTDOCPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_doc_upload_confirmation_item, LAYOUT_LAYOUTDOCUPLOADCONFIRMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_download_n_proceed, LAYOUT_LAYOUTFORMDOWNLOADNPROCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_help_item, LAYOUT_LAYOUTHELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ifsc_code_list, LAYOUT_LAYOUTIFSCCODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_preview, LAYOUT_LAYOUTIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_landing_espresso_header, LAYOUT_LAYOUTLANDINGESPRESSOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_landing_footer, LAYOUT_LAYOUTLANDINGFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_item, LAYOUT_LAYOUTNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_other_attachment_section, LAYOUT_LAYOUTOTHERATTACHMENTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_other_attachment_section_item, LAYOUT_LAYOUTOTHERATTACHMENTSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pan_aadhaar_link, LAYOUT_LAYOUTPANAADHAARLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pan_aadhaar_link_skip, LAYOUT_LAYOUTPANAADHAARLINKSKIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_persona_capture, LAYOUT_LAYOUTPERSONACAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_physical_sign_alert, LAYOUT_LAYOUTPHYSICALSIGNALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plan_detail_item, LAYOUT_LAYOUTPLANDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plan_item, LAYOUT_LAYOUTPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pwd_protected_popup, LAYOUT_LAYOUTPWDPROTECTEDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reference_include_item, LAYOUT_LAYOUTREFERENCEINCLUDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sk_new_ui_footer, LAYOUT_LAYOUTSKNEWUIFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sk_old_ui_footer, LAYOUT_LAYOUTSKOLDUIFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stage_validation, LAYOUT_LAYOUTSTAGEVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_terms_condition, LAYOUT_LAYOUTTERMSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_terms_condition_brokerage, LAYOUT_LAYOUTTERMSCONDITIONBROKERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tool, LAYOUT_LAYOUTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_welcome_back, LAYOUT_LAYOUTWELCOMEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_account_application, LAYOUT_LISTITEMACCOUNTAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_camera_preview, LAYOUT_MODULECAMERAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nominee_address_detail, LAYOUT_NOMINEEADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.party_address_detail, LAYOUT_PARTYADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_bank_search, LAYOUT_RECYCLERITEMBANKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_esign_fragment, LAYOUT_STARTESIGNFRAGMENT);
    // Last put; after it the array holds 132 pairs. SparseIntArray.put replaces the value of an
    // existing key, so two puts with the same resource id would leave one layout without an entry,
    // and getDataBinder would return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message, LAYOUT_VIEWMESSAGE);
  }

  /**
   * Builds a binding for a single inflated root view. The resource id is first turned into a local
   * number. A result of 0 returns null at once without reading the tag. Otherwise the tag must be
   * non-null, and the case for that number requires the tag to equal its one literal. For example,
   * R.layout.activity_welcome gives 55; a tag of layout/activity_welcome_0 then returns a new
   * ActivityWelcomeBindingImpl, and any other tag throws IllegalArgumentException. A fresh binding
   * object is built on every call, and nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put. This covers layouts
    // without data binding and any id not listed in the static block; all of them fall through to
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing for greater than zero rather than not equal to zero also rejects negative values,
    // although every stored value lies between 1 and 132.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views from unknown layouts may carry any
      // tag, or none at all. A null view fails here with NullPointerException rather than with one
      // of the messages below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag, for example after setTag(null), stops here with
      // RuntimeException before any case runs. As a result, the cases below can rely on the tag
      // being non-null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against one literal of the form layout/<name>_0. It then either
      // constructs the matching binding class or throws IllegalArgumentException naming the layout
      // and the received tag. No case breaks out, so the return after the switch is reached only
      // for a positive local number that has no case.
      switch(localizedLayoutId) {
        // Local number 1. The string literal is the receiver of equals, so a tag that is not a
        // String, such as an Integer, simply compares false. That leads to the throw rather than
        // to a ClassCastException or a NullPointerException.
        case  LAYOUT_ACTIVITYADDBANK: {
          if ("layout/activity_add_bank_0".equals(tag)) {
            return new ActivityAddBankBindingImpl(component, view);
          }
          // The fixed message text and the received tag are both passed to ParamReader.concat, and
          // its result becomes the exception message. For instance, a tag of
          // layout/activity_add_bank_1 is reported through this path, because only the _0 form
          // matches.
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_add_bank is invalid. Received: ", tag));
        }
        // Local number 2. Only the _0 tag is accepted, so each layout is handled as a single
        // variant here. A tag that differs only in that final suffix still reaches the throw.
        case  LAYOUT_ACTIVITYAPPLICATIONSTEPPER: {
          if ("layout/activity_application_stepper_0".equals(tag)) {
            return new ActivityApplicationStepperBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_application_stepper is invalid. Received: ", tag));
        }
        // Local number 3; the same equals-then-throw shape as every case, so adding a layout means
        // copying this shape with its own literal and class.
        case  LAYOUT_ACTIVITYATTACHMENTPREVIEW: {
          if ("layout/activity_attachment_preview_0".equals(tag)) {
            return new ActivityAttachmentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_attachment_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYAUTHENTICATION: {
          if ("layout/activity_authentication_0".equals(tag)) {
            return new ActivityAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_authentication is invalid. Received: ", tag));
        }
        // Matching is exact and case-sensitive. A tag such as layout/Activity_bank_search_0 would
        // throw, even though it differs from the literal only in one capital letter.
        case  LAYOUT_ACTIVITYBANKSEARCH: {
          if ("layout/activity_bank_search_0".equals(tag)) {
            return new ActivityBankSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_bank_search is invalid. Received: ", tag));
        }
        // Local number 6. activity_bank_search and activity_banking_detail share a prefix but have
        // separate tags, and equals compares whole strings, so neither tag passes the other case.
        case  LAYOUT_ACTIVITYBANKINGDETAIL: {
          if ("layout/activity_banking_detail_0".equals(tag)) {
            return new ActivityBankingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_banking_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBUSINESSCOAPPLICANT: {
          if ("layout/activity_business_coapplicant_0".equals(tag)) {
            return new ActivityBusinessCoapplicantBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_business_coapplicant is invalid. Received: ", tag));
        }
        // Local number 8. activity_capture_document and activity_capture_pan, at 8 and 9, are
        // separate layouts with separate binding classes; each case constructs only its own.
        case  LAYOUT_ACTIVITYCAPTUREDOCUMENT: {
          if ("layout/activity_capture_document_0".equals(tag)) {
            return new ActivityCaptureDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_capture_document is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCAPTUREPAN: {
          if ("layout/activity_capture_pan_0".equals(tag)) {
            return new ActivityCapturePanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_capture_pan is invalid. Received: ", tag));
        }
        // The tag keeps the resource name's underscores, as in
        // layout/activity_co_applicant_details_0, while the class name joins the words. Only the
        // tag takes part in the match.
        case  LAYOUT_ACTIVITYCOAPPLICANTDETAILS: {
          if ("layout/activity_co_applicant_details_0".equals(tag)) {
            return new ActivityCoApplicantDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_co_applicant_details is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOMMONWEBVIEW: {
          if ("layout/activity_common_webview_0".equals(tag)) {
            return new ActivityCommonWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_common_webview is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOMPANYSEARCH: {
          if ("layout/activity_company_search_0".equals(tag)) {
            return new ActivityCompanySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_company_search is invalid. Received: ", tag));
        }
        // The case is chosen by layoutId, not by the tag. A view inflated from
        // activity_cust_aadhaar but tagged layout/activity_cust_bank_statement_0 reaches this case
        // through 13 and throws here; it is never routed to the case for 14.
        case  LAYOUT_ACTIVITYCUSTAADHAAR: {
          if ("layout/activity_cust_aadhaar_0".equals(tag)) {
            return new ActivityCustAadhaarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_aadhaar is invalid. Received: ", tag));
        }
        // Local number 14. A view whose tag is for this layout, but whose layoutId came from
        // another known layout, is rejected in that other case and never reaches this one.
        case  LAYOUT_ACTIVITYCUSTBANKSTATEMENT: {
          if ("layout/activity_cust_bank_statement_0".equals(tag)) {
            return new ActivityCustBankStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_bank_statement is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCUSTCHOOSEPRODUCTS: {
          if ("layout/activity_cust_choose_products_0".equals(tag)) {
            return new ActivityCustChooseProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_choose_products is invalid. Received: ", tag));
        }
        // Local number 16. The long resource name is matched in full, including co_applicant, so
        // the shorter activity_co_applicant_details tag cannot match here.
        case  LAYOUT_ACTIVITYCUSTCOAPPLICANTDOCUMENT: {
          if ("layout/activity_cust_co_applicant_document_0".equals(tag)) {
            return new ActivityCustCoApplicantDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_co_applicant_document is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCUSTDOCDOWNLOAD: {
          if ("layout/activity_cust_doc_download_0".equals(tag)) {
            return new ActivityCustDocDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_doc_download is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCUSTIDENTIFICATION: {
          if ("layout/activity_cust_identification_0".equals(tag)) {
            return new ActivityCustIdentificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_identification is invalid. Received: ", tag));
        }
        // Local number 19. The two ipv activity layouts, guide at 19 and video preview at 20, each
        // accept only their own tag.
        case  LAYOUT_ACTIVITYCUSTIPVGUIDE: {
          if ("layout/activity_cust_ipv_guide_0".equals(tag)) {
            return new ActivityCustIpvGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_ipv_guide is invalid. Received: ", tag));
        }
        // Local number 20. The tag layout/activity_cust_ipv_video_preview_0 must be followed
        // exactly; the class name ActivityCustIpvVideoPreviewBindingImpl does not take part in the
        // match.
        case  LAYOUT_ACTIVITYCUSTIPVVIDEOPREVIEW: {
          if ("layout/activity_cust_ipv_video_preview_0".equals(tag)) {
            return new ActivityCustIpvVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_ipv_video_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCUSTJOBINFO: {
          if ("layout/activity_cust_job_info_0".equals(tag)) {
            return new ActivityCustJobInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_job_info is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCUSTOTHERATTACHMENT: {
          if ("layout/activity_cust_other_attachment_0".equals(tag)) {
            return new ActivityCustOtherAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_other_attachment is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCUSTPERSONALDETAIL: {
          if ("layout/activity_cust_personal_detail_0".equals(tag)) {
            return new ActivityCustPersonalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_personal_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCUSTREFERENCE: {
          if ("layout/activity_cust_reference_0".equals(tag)) {
            return new ActivityCustReferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_reference is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCUSTRESIDENTIALDETAIL: {
          if ("layout/activity_cust_residential_detail_0".equals(tag)) {
            return new ActivityCustResidentialDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_residential_detail is invalid. Received: ", tag));
        }
        // Local number 26. This layout's binding is separate from start_esign_fragment at 132,
        // although both names mention esign.
        case  LAYOUT_ACTIVITYCUSTSTARTESIGN: {
          if ("layout/activity_cust_start_esign_0".equals(tag)) {
            return new ActivityCustStartEsignBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_cust_start_esign is invalid. Received: ", tag));
        }
        // Local number 27. Like the other web view layouts at 11, 34, 41 and 51, it has its own
        // tag and binding class; none of them shares a case.
        case  LAYOUT_ACTIVITYDIGILOCKERWEBVIEW: {
          if ("layout/activity_digilocker_webview_0".equals(tag)) {
            return new ActivityDigilockerWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_digilocker_webview is invalid. Received: ", tag));
        }
        // Reached for local number 28. The constant's name and the tag differ, but the value 28
        // set in the static block routes the belrabex layout here.
        case  LAYOUT_ACTIVITYHYPERVERGESELFICAPTURE: {
          if ("layout/activity_belrabex_selfi_capture_0".equals(tag)) {
            return new ActivityBelrabexSelfiCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_belrabex_selfi_capture is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYIMAGECROPPER: {
          if ("layout/activity_image_cropper_0".equals(tag)) {
            return new ActivityImageCropperBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_image_cropper is invalid. Received: ", tag));
        }
        // Local number 30. Its tag ends in otpverification_0, like the one for 36, but equals
        // compares entire strings, so the kyc tag is accepted only here.
        case  LAYOUT_ACTIVITYKYCOTPVERIFICATION: {
          if ("layout/activity_kyc_otpverification_0".equals(tag)) {
            return new ActivityKycOtpverificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_kyc_otpverification is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLIFEINSURANCEDETAIL: {
          if ("layout/activity_lifeinsurance_detail_0".equals(tag)) {
            return new ActivityLifeinsuranceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_lifeinsurance_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYOBSERVATION: {
          if ("layout/activity_observation_0".equals(tag)) {
            return new ActivityObservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_observation is invalid. Received: ", tag));
        }
        // Local number 33. activity_offline_kyc and activity_offline_kyc_webview, at 33 and 34,
        // differ by a suffix before _0, so each literal matches only its own layout.
        case  LAYOUT_ACTIVITYOFFLINEKYC: {
          if ("layout/activity_offline_kyc_0".equals(tag)) {
            return new ActivityOfflineKycBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_offline_kyc is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYOFFLINEKYCWEBVIEW: {
          if ("layout/activity_offline_kyc_webview_0".equals(tag)) {
            return new ActivityOfflineKycWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_offline_kyc_webview is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYOKYCSUBMIT: {
          if ("layout/activity_okyc_submit_0".equals(tag)) {
            return new ActivityOkycSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_okyc_submit is invalid. Received: ", tag));
        }
        // Local number 36. The bare activity_otpverification layout, distinct from the kyc variant
        // at 30 and from fragment_otpverification_dialog at 75.
        case  LAYOUT_ACTIVITYOTPVERIFICATION: {
          if ("layout/activity_otpverification_0".equals(tag)) {
            return new ActivityOtpverificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_otpverification is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_register is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSELECTADDRESSTYPE: {
          if ("layout/activity_select_address_type_0".equals(tag)) {
            return new ActivitySelectAddressTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_select_address_type is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSHOWSTATEMENTPIC: {
          if ("layout/activity_show_statement_pic_0".equals(tag)) {
            return new ActivityShowStatementPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_show_statement_pic is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSIGNATUREDRAW: {
          if ("layout/activity_signature_draw_0".equals(tag)) {
            return new ActivitySignatureDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_signature_draw is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSOCIALMEDIAWEBVIEW: {
          if ("layout/activity_social_media_web_view_0".equals(tag)) {
            return new ActivitySocialMediaWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_social_media_web_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSTATEMENTCAMERA: {
          if ("layout/activity_statement_camera_0".equals(tag)) {
            return new ActivityStatementCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_statement_camera is invalid. Received: ", tag));
        }
        // Local number 43, carrying the longest activity tag in the switch. A tag truncated by
        // even one character fails equals and is reported with its full received value.
        case  LAYOUT_ACTIVITYUAOACCOUNTAPPLICATIONSTATUS: {
          if ("layout/activity_uao_account_application_status_0".equals(tag)) {
            return new ActivityUaoAccountApplicationStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_uao_account_application_status is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUAOACTIVATED: {
          if ("layout/activity_uao_activated_0".equals(tag)) {
            return new ActivityUaoActivatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_uao_activated is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUAOADDRESS: {
          if ("layout/activity_uao_address_0".equals(tag)) {
            return new ActivityUaoAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_uao_address is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUAOCHECKOUT: {
          if ("layout/activity_uao_checkout_0".equals(tag)) {
            return new ActivityUaoCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_uao_checkout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUAOLOGIN: {
          if ("layout/activity_uao_login_0".equals(tag)) {
            return new ActivityUaoLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_uao_login is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUAONOMINEE: {
          if ("layout/activity_uao_nominee_0".equals(tag)) {
            return new ActivityUaoNomineeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_uao_nominee is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUAOSUMMARY: {
          if ("layout/activity_uao_summary_0".equals(tag)) {
            return new ActivityUaoSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_uao_summary is invalid. Received: ", tag));
        }
        // Local number 50. Each case returns from getDataBinder or throws, so cases never fall
        // through into the next label even without break statements.
        case  LAYOUT_ACTIVITYUAOTAB: {
          if ("layout/activity_uao_tab_0".equals(tag)) {
            return new ActivityUaoTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_uao_tab is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUAOWEBVIEW: {
          if ("layout/activity_uao_web_view_0".equals(tag)) {
            return new ActivityUaoWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_uao_web_view is invalid. Received: ", tag));
        }
        // The resource name runs uao and pdfviewer together, and the tag must do the same.
        // layout/activity_uao_pdfviewer_0 would throw here.
        case  LAYOUT_ACTIVITYUAOPDFVIEWER: {
          if ("layout/activity_uaopdfviewer_0".equals(tag)) {
            return new ActivityUaopdfviewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_uaopdfviewer is invalid. Received: ", tag));
        }
        // Local number 53. As with pdfviewer, uaoplan is written as one word in the tag, so the
        // split spelling would not match.
        case  LAYOUT_ACTIVITYUAOPLANDETAIL: {
          if ("layout/activity_uaoplan_detail_0".equals(tag)) {
            return new ActivityUaoplanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_uaoplan_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUPLOADBANKSTATEMENT: {
          if ("layout/activity_upload_bank_statement_0".equals(tag)) {
            return new ActivityUploadBankStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_upload_bank_statement is invalid. Received: ", tag));
        }
        // Local number 55, the last activity layout. A view with this layoutId and a correct tag
        // produces ActivityWelcomeBindingImpl, the worked example in the method's description.
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for activity_welcome is invalid. Received: ", tag));
        }
        // Local number 56, the first layout outside the activity group. Its tag has no activity_
        // prefix, so the literal starts directly with address_item_view.
        case  LAYOUT_ADDRESSITEMVIEW: {
          if ("layout/address_item_view_0".equals(tag)) {
            return new AddressItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for address_item_view is invalid. Received: ", tag));
        }
        // Local number 57. bank_attachment_item and cust_bank_attachment_item, at 57 and 61, are
        // different layouts; the cust_ prefix makes the tags differ from their very first
        // character after layout/.
        case  LAYOUT_BANKATTACHMENTITEM: {
          if ("layout/bank_attachment_item_0".equals(tag)) {
            return new BankAttachmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for bank_attachment_item is invalid. Received: ", tag));
        }
        case  LAYOUT_BLACKTOOLTIPLAYOUT: {
          if ("layout/black_tooltip_layout_0".equals(tag)) {
            return new BlackTooltipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for black_tooltip_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_BOTTOMSHEETDIALOG: {
          if ("layout/bottom_sheet_dialog_0".equals(tag)) {
            return new BottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for bottom_sheet_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_BOTTOMTOOLTIPLAYOUT: {
          if ("layout/bottom_tooltip_layout_0".equals(tag)) {
            return new BottomTooltipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for bottom_tooltip_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTBANKATTACHMENTITEM: {
          if ("layout/cust_bank_attachment_item_0".equals(tag)) {
            return new CustBankAttachmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for cust_bank_attachment_item is invalid. Received: ", tag));
        }
        // Local number 62. The plain footer tag ends right after layout before _0, so the _new tag
        // for 63 does not equal it.
        case  LAYOUT_ESPRESSOLANDINGFOOTERLAYOUT: {
          if ("layout/espresso_landing_footer_layout_0".equals(tag)) {
            return new EspressoLandingFooterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for espresso_landing_footer_layout is invalid. Received: ", tag));
        }
        // The _new layout has its own local number, 63, and its own binding class. Its tag differs
        // from the plain footer only by _new before _0, and each tag is accepted only in its own
        // case.
        case  LAYOUT_ESPRESSOLANDINGFOOTERLAYOUTNEW: {
          if ("layout/espresso_landing_footer_layout_new_0".equals(tag)) {
            return new EspressoLandingFooterLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for espresso_landing_footer_layout_new is invalid. Received: ", tag));
        }
        // Local number 64, the first fragment layout. The abbreviations in the resource name
        // appear unchanged in the tag that must match.
        case  LAYOUT_FRAGMENTAPPLICATIONDTLSTSDIALOG: {
          if ("layout/fragment_application_dtl_sts_dialog_0".equals(tag)) {
            return new FragmentApplicationDtlStsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_application_dtl_sts_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBROKERAGE: {
          if ("layout/fragment_brokerage_0".equals(tag)) {
            return new FragmentBrokerageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_brokerage is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCHANGEEMAILDIALOG: {
          if ("layout/fragment_change_email_dialog_0".equals(tag)) {
            return new FragmentChangeEmailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_change_email_dialog is invalid. Received: ", tag));
        }
        // Local number 67. The bottom sheet layout's tag is matched in full, so the
        // bottom_sheet_dialog tag for 59 cannot pass here.
        case  LAYOUT_FRAGMENTCHOOSEADDRESSTYPEBOTTOMSHEET: {
          if ("layout/fragment_choose_address_type_bottom_sheet_0".equals(tag)) {
            return new FragmentChooseAddressTypeBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_choose_address_type_bottom_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCHOOSEDOCUMENTTYPEDIALOG: {
          if ("layout/fragment_choose_document_type_dialog_0".equals(tag)) {
            return new FragmentChooseDocumentTypeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_choose_document_type_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCHOOSEIMAGEDIALOG: {
          if ("layout/fragment_choose_image_dialog_0".equals(tag)) {
            return new FragmentChooseImageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_choose_image_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEMAILVERIFICATIONDIALOG: {
          if ("layout/fragment_email_verification_dialog_0".equals(tag)) {
            return new FragmentEmailVerificationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_email_verification_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHELPDIALOG: {
          if ("layout/fragment_help_dialog_0".equals(tag)) {
            return new FragmentHelpDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_help_dialog is invalid. Received: ", tag));
        }
        // The tag spells the resource name letter by letter with underscores, as
        // layout/fragment_i_p_v_o_t_p_dialog_0. The class name FragmentIPVOTPDialogBindingImpl
        // joins those letters back together; only the underscored form matches.
        case  LAYOUT_FRAGMENTIPVOTPDIALOG: {
          if ("layout/fragment_i_p_v_o_t_p_dialog_0".equals(tag)) {
            return new FragmentIPVOTPDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_i_p_v_o_t_p_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINCOMEPROOFDIALOG: {
          if ("layout/fragment_incomeproof_dialog_0".equals(tag)) {
            return new FragmentIncomeproofDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_incomeproof_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTOTHERINFO: {
          if ("layout/fragment_other_info_0".equals(tag)) {
            return new FragmentOtherInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_other_info is invalid. Received: ", tag));
        }
        // Local number 75. The fragment dialog version of otp verification, with its own binding
        // class separate from the two activity versions.
        case  LAYOUT_FRAGMENTOTPVERIFICATIONDIALOG: {
          if ("layout/fragment_otpverification_dialog_0".equals(tag)) {
            return new FragmentOtpverificationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_otpverification_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPANANDBANKDETAILS: {
          if ("layout/fragment_pan_and_bank_details_0".equals(tag)) {
            return new FragmentPanAndBankDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_pan_and_bank_details is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPROFILEPICTUREDIALOG: {
          if ("layout/fragment_profilepicture_dialog_0".equals(tag)) {
            return new FragmentProfilepictureDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_profilepicture_dialog is invalid. Received: ", tag));
        }
        // Local number 78. It is separate from layout_ifsc_code_list at 104; the two ifsc layouts
        // get different binding classes.
        case  LAYOUT_FRAGMENTSELECTIFSC: {
          if ("layout/fragment_select_ifsc_0".equals(tag)) {
            return new FragmentSelectIfscBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_select_ifsc is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTERMSANDCONDITIONDIALOG: {
          if ("layout/fragment_terms_and_condition_dialog_0".equals(tag)) {
            return new FragmentTermsAndConditionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_terms_and_condition_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTUPLOADDOCUMENT: {
          if ("layout/fragment_upload_document_0".equals(tag)) {
            return new FragmentUploadDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_upload_document is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEOINSTRUCTIONDIALOG: {
          if ("layout/fragment_video_instruction_dialog_0".equals(tag)) {
            return new FragmentVideoInstructionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for fragment_video_instruction_dialog is invalid. Received: ", tag));
        }
        // The resource name and the tag spell gaurdian as shown, and the tag must match that
        // spelling character for character.
        case  LAYOUT_GAURDIANADDRESSDETAIL: {
          if ("layout/gaurdian_address_detail_0".equals(tag)) {
            return new GaurdianAddressDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for gaurdian_address_detail is invalid. Received: ", tag));
        }
        // Local number 83. The ipv header, group view and list view layouts, at 83 to 85, each
        // have their own tag.
        case  LAYOUT_HEADERIPVLISTVIEW: {
          if ("layout/header_ipv_listview_0".equals(tag)) {
            return new HeaderIpvListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for header_ipv_listview is invalid. Received: ", tag));
        }
        // Local number 84. ipv_steps_list_group_view and ipv_steps_list_list_view share everything
        // up to list_, so the remaining characters decide which case accepts the tag.
        case  LAYOUT_IPVSTEPSLISTGROUPVIEW: {
          if ("layout/ipv_steps_list_group_view_0".equals(tag)) {
            return new IpvStepsListGroupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for ipv_steps_list_group_view is invalid. Received: ", tag));
        }
        case  LAYOUT_IPVSTEPSLISTLISTVIEW: {
          if ("layout/ipv_steps_list_list_view_0".equals(tag)) {
            return new IpvStepsListListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for ipv_steps_list_list_view is invalid. Received: ", tag));
        }
        // Local number 86. The first of the item_ layouts, which run to item_uao_status at 94.
        case  LAYOUT_ITEMAPPLICATIONSTEP: {
          if ("layout/item_application_step_0".equals(tag)) {
            return new ItemApplicationStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for item_application_step is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOAPPLICANT: {
          if ("layout/item_coapplicant_0".equals(tag)) {
            return new ItemCoapplicantBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for item_coapplicant is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOMPANYSEARCH: {
          if ("layout/item_company_search_0".equals(tag)) {
            return new ItemCompanySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for item_company_search is invalid. Received: ", tag));
        }
        // Local number 89. The tag names item_network_state, but the object built is
        // NetworkItemBindingImpl, the one case whose class name does not follow its layout name.
        case  LAYOUT_ITEMNETWORKSTATE: {
          if ("layout/item_network_state_0".equals(tag)) {
            return new NetworkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for item_network_state is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMNOMINEE: {
          if ("layout/item_nominee_0".equals(tag)) {
            return new ItemNomineeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for item_nominee is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMOBJECTIONDETAIL: {
          if ("layout/item_objection_detail_0".equals(tag)) {
            return new ItemObjectionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for item_objection_detail is invalid. Received: ", tag));
        }
        // Local number 92. item_observation_steps is a separate layout from activity_observation
        // at 32, with a separate tag and class.
        case  LAYOUT_ITEMOBSERVATIONSTEPS: {
          if ("layout/item_observation_steps_0".equals(tag)) {
            return new ItemObservationStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for item_observation_steps is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPRODUCTSELECTION: {
          if ("layout/item_product_selection_0".equals(tag)) {
            return new ItemProductSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for item_product_selection is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMUAOSTATUS: {
          if ("layout/item_uao_status_0".equals(tag)) {
            return new ItemUaoStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for item_uao_status is invalid. Received: ", tag));
        }
        // Local number 95. layout/layout_alert_0 is a prefix of the tags for 96 and 97 up to the
        // underscore, but equals requires the whole string, so those tags do not match here.
        case  LAYOUT_LAYOUTALERT: {
          if ("layout/layout_alert_0".equals(tag)) {
            return new LayoutAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_alert is invalid. Received: ", tag));
        }
        // Local number 96. Here the dialog tag is accepted, while the shorter layout_alert tag
        // throws.
        case  LAYOUT_LAYOUTALERTDIALOG: {
          if ("layout/layout_alert_dialog_0".equals(tag)) {
            return new LayoutAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_alert_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTALERTREGISTRATIONDONE: {
          if ("layout/layout_alert_registration_done_0".equals(tag)) {
            return new LayoutAlertRegistrationDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_alert_registration_done is invalid. Received: ", tag));
        }
        // Local number 98. layout_ask_alert has its own tag; the word alert appears in four
        // layouts here, but each case matches exactly one of them.
        case  LAYOUT_LAYOUTASKALERT: {
          if ("layout/layout_ask_alert_0".equals(tag)) {
            return new LayoutAskAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_ask_alert is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBROKERAGEPLANITEM: {
          if ("layout/layout_brokerage_plan_item_0".equals(tag)) {
            return new LayoutBrokeragePlanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_brokerage_plan_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTDOCPREVIEW: {
          if ("layout/layout_doc_preview_0".equals(tag)) {
            return new LayoutDocPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_doc_preview is invalid. Received: ", tag));
        }
        // Local number 101. The literal carries the full resource name, so a tag missing any word,
        // such as _item, is reported as invalid.
        case  LAYOUT_LAYOUTDOCUPLOADCONFIRMATIONITEM: {
          if ("layout/layout_doc_upload_confirmation_item_0".equals(tag)) {
            return new LayoutDocUploadConfirmationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_doc_upload_confirmation_item is invalid. Received: ", tag));
        }
        // Local number 102. The single letter n in the resource name stays in the tag, between
        // download and proceed.
        case  LAYOUT_LAYOUTFORMDOWNLOADNPROCEED: {
          if ("layout/layout_form_download_n_proceed_0".equals(tag)) {
            return new LayoutFormDownloadNProceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_form_download_n_proceed is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTHELPITEM: {
          if ("layout/layout_help_item_0".equals(tag)) {
            return new LayoutHelpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_help_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTIFSCCODELIST: {
          if ("layout/layout_ifsc_code_list_0".equals(tag)) {
            return new LayoutIfscCodeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_ifsc_code_list is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTIMAGEPREVIEW: {
          if ("layout/layout_image_preview_0".equals(tag)) {
            return new LayoutImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_image_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLANDINGESPRESSOHEADER: {
          if ("layout/layout_landing_espresso_header_0".equals(tag)) {
            return new LayoutLandingEspressoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_landing_espresso_header is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLANDINGFOOTER: {
          if ("layout/layout_landing_footer_0".equals(tag)) {
            return new LayoutLandingFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_landing_footer is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTNOTIFICATIONITEM: {
          if ("layout/layout_notification_item_0".equals(tag)) {
            return new LayoutNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_notification_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTOTHERATTACHMENTSECTION: {
          if ("layout/layout_other_attachment_section_0".equals(tag)) {
            return new LayoutOtherAttachmentSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_other_attachment_section is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTOTHERATTACHMENTSECTIONITEM: {
          if ("layout/layout_other_attachment_section_item_0".equals(tag)) {
            return new LayoutOtherAttachmentSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_other_attachment_section_item is invalid. Received: ", tag));
        }
        // Local number 111. The plain pan aadhaar link layout; the skip variant at 112 has one
        // more word before _0 and its own binding class.
        case  LAYOUT_LAYOUTPANAADHAARLINK: {
          if ("layout/layout_pan_aadhaar_link_0".equals(tag)) {
            return new LayoutPanAadhaarLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_pan_aadhaar_link is invalid. Received: ", tag));
        }
        // Local number 112. The tag must include _skip, so a view from this layout tagged for 111
        // is rejected here.
        case  LAYOUT_LAYOUTPANAADHAARLINKSKIP: {
          if ("layout/layout_pan_aadhaar_link_skip_0".equals(tag)) {
            return new LayoutPanAadhaarLinkSkipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_pan_aadhaar_link_skip is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPERSONACAPTURE: {
          if ("layout/layout_persona_capture_0".equals(tag)) {
            return new LayoutPersonaCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_persona_capture is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPHYSICALSIGNALERT: {
          if ("layout/layout_physical_sign_alert_0".equals(tag)) {
            return new LayoutPhysicalSignAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_physical_sign_alert is invalid. Received: ", tag));
        }
        // Local number 115. layout_plan_detail_item and layout_plan_item, at 115 and 116, differ
        // by the word detail; each accepts only its own tag.
        case  LAYOUT_LAYOUTPLANDETAILITEM: {
          if ("layout/layout_plan_detail_item_0".equals(tag)) {
            return new LayoutPlanDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_plan_detail_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPLANITEM: {
          if ("layout/layout_plan_item_0".equals(tag)) {
            return new LayoutPlanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_plan_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPWDPROTECTEDPOPUP: {
          if ("layout/layout_pwd_protected_popup_0".equals(tag)) {
            return new LayoutPwdProtectedPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_pwd_protected_popup is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTREFERENCEINCLUDEITEM: {
          if ("layout/layout_reference_include_item_0".equals(tag)) {
            return new LayoutReferenceIncludeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_reference_include_item is invalid. Received: ", tag));
        }
        // Local number 119. The new and old footer layouts, at 119 and 120, differ only in the
        // words new and old inside the tag.
        case  LAYOUT_LAYOUTSKNEWUIFOOTER: {
          if ("layout/layout_sk_new_ui_footer_0".equals(tag)) {
            return new LayoutSkNewUiFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_sk_new_ui_footer is invalid. Received: ", tag));
        }
        // Local number 120. A view from this layout tagged with the _new_ footer tag throws here
        // and is not rerouted to 119.
        case  LAYOUT_LAYOUTSKOLDUIFOOTER: {
          if ("layout/layout_sk_old_ui_footer_0".equals(tag)) {
            return new LayoutSkOldUiFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_sk_old_ui_footer is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTSTAGEVALIDATION: {
          if ("layout/layout_stage_validation_0".equals(tag)) {
            return new LayoutStageValidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_stage_validation is invalid. Received: ", tag));
        }
        // Local number 122. The plain terms layout; the brokerage variant at 123 extends the name,
        // so the shorter tag matches only here.
        case  LAYOUT_LAYOUTTERMSCONDITION: {
          if ("layout/layout_terms_condition_0".equals(tag)) {
            return new LayoutTermsConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_terms_condition is invalid. Received: ", tag));
        }
        // Local number 123. Its binding class LayoutTermsConditionBrokerageBindingImpl is separate
        // from the one for 122.
        case  LAYOUT_LAYOUTTERMSCONDITIONBROKERAGE: {
          if ("layout/layout_terms_condition_brokerage_0".equals(tag)) {
            return new LayoutTermsConditionBrokerageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_terms_condition_brokerage is invalid. Received: ", tag));
        }
        // Local number 124. The shortest layout_ name here; the tag is layout/layout_tool_0 with
        // no further words.
        case  LAYOUT_LAYOUTTOOL: {
          if ("layout/layout_tool_0".equals(tag)) {
            return new LayoutToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_tool is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTWELCOMEBACK: {
          if ("layout/layout_welcome_back_0".equals(tag)) {
            return new LayoutWelcomeBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for layout_welcome_back is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMACCOUNTAPPLICATION: {
          if ("layout/list_item_account_application_0".equals(tag)) {
            return new ListItemAccountApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for list_item_account_application is invalid. Received: ", tag));
        }
        // Local number 127. It carries the module_ prefix, used by no other layout in the table.
        case  LAYOUT_MODULECAMERAPREVIEW: {
          if ("layout/module_camera_preview_0".equals(tag)) {
            return new ModuleCameraPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for module_camera_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_NOMINEEADDRESSDETAIL: {
          if ("layout/nominee_address_detail_0".equals(tag)) {
            return new NomineeAddressDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for nominee_address_detail is invalid. Received: ", tag));
        }
        // Local number 129. party_address_detail joins gaurdian_address_detail at 82 and
        // nominee_address_detail at 128 as separate address layouts, each with its own binding
        // class.
        case  LAYOUT_PARTYADDRESSDETAIL: {
          if ("layout/party_address_detail_0".equals(tag)) {
            return new PartyAddressDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for party_address_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_RECYCLERITEMBANKSEARCH: {
          if ("layout/recycler_item_bank_search_0".equals(tag)) {
            return new RecyclerItemBankSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for recycler_item_bank_search is invalid. Received: ", tag));
        }
        // Local number 131. This fragment layout is separate from activity_cust_start_esign at 26;
        // both are known layouts, but they produce different binding classes.
        case  LAYOUT_STARTESIGNFRAGMENT: {
          if ("layout/start_esign_fragment_0".equals(tag)) {
            return new StartEsignFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for start_esign_fragment is invalid. Received: ", tag));
        }
        // Local number 132, the last case. Its constant equals the capacity of the lookup array,
        // so every local number from 1 to 132 has exactly one case.
        case  LAYOUT_VIEWMESSAGE: {
          if ("layout/view_message_0".equals(tag)) {
            return new ViewMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ParamReader.concat("The tag for view_message is invalid. Received: ", tag));
        }
      }
    }
    // Reached when the lookup gives 0. It would also be reached by a positive number without a
    // case. A missing binding is reported as null here, never as an exception.
    return null;
  }

  /**
   * Handles a layout inflated as several root views. A null or empty array returns null first.
   * After that, the lookup and tag check mirror the single-view method, but the tag is read from
   * the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length before indexing keeps views[0] from throwing
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method, so an unknown layoutId returns null without
    // touching any view in the array.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the other views take no part. A null
      // element at index 0 throws NullPointerException here.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws, even though the switch below returns
      // nothing for it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. A known layout with a tagged first view therefore leaves it and
      // reaches the final return, so no layout in this mapper gets a binding through the array
      // form.
      switch(localizedLayoutId) {
      }
    }
    // Shared exit for unknown layouts and for known layouts that pass the tag check.
    return null;
  }

  /**
   * Reverses the tag check. Given a tag such as layout/activity_welcome_0, it returns
   * R.layout.activity_welcome from InnerLayoutIdLookup.sKeys. Null and unknown tags both give 0,
   * so a caller cannot tell them apart by the result.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 before the map is consulted. The static block puts no null key, so a null tag
    // would give 0 either way; the guard just skips the hash lookup.
    if (tag == null) {
      return 0;
    }
    // Held as a boxed Integer so that a miss shows as null. Unboxing the map's result directly
    // would throw NullPointerException for any tag not in the table, such as
    // layout/activity_welcome_1.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so a miss yields 0 instead of an exception.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup.sKeys. Ids 0 to 17 have names.
   * SparseArray.get returns null for any other id, and that null is returned unchanged; for
   * example, 18 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // No fallback text is substituted, so callers formatting this value must handle null
    // themselves.
    return tmpVal;
  }

  /**
   * Lists one further mapper, from the data binding library's baseAdapters package. A new list and
   * a new mapper instance are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name, DataBinderMapperImpl,
    // as the class declared here. An import of it would clash with this declaration and not
    // compile.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids. After _all at 0, the names appear in sorted order,
   * where uppercase letters come first. That is why viewModel takes 15 and viewmodel 16: M is code
   * 77 and m is code 109.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 18 equals the number of puts below, ids 0 to 17, so the array does not grow
     * while it is filled.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is named _all, the only name here that begins with an underscore; every other id
      // names a single variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "atype");
      sKeys.put(2, "errordata");
      sKeys.put(3, "event");
      sKeys.put(4, "item");
      sKeys.put(5, "mobile");
      sKeys.put(6, "nomineeitem");
      // The six otp names take 7 to 12 in alphabetical order, not in digit order. otpOne is 9 and
      // otpTwo is 12, so the id does not give a position.
      sKeys.put(7, "otpFive");
      sKeys.put(8, "otpFour");
      sKeys.put(9, "otpOne");
      sKeys.put(10, "otpSix");
      sKeys.put(11, "otpThree");
      sKeys.put(12, "otpTwo");
      // toolTip at 13 keeps its capital T inside the name, and lookups return it with that casing.
      sKeys.put(13, "toolTip");
      sKeys.put(14, "uploadDocModel");
      // viewModel, viewmodel and vm are three separate ids, 15, 16 and 17. The names differ, so
      // each resolves only from its own number.
      sKeys.put(15, "viewModel");
      sKeys.put(16, "viewmodel");
      sKeys.put(17, "vm");
    }

    /**
     * Private constructor; the class is used only through its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * The inverse of the tag literals in the switch. Each key is a tag string and each value is the
   * resource id of the same layout, and the table feeds getLayoutId. A tag that appears in the
   * switch but is missing here makes getLayoutId return 0 for it, even though getDataBinder
   * accepts it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap with initial capacity 132 sizes its table to the next power of two, 256, with a
     * resize threshold of 0.75 × 256 = 192. All 132 puts therefore fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(132);

    static {
      // The key strings repeat the switch literals exactly. com.cynolin.uao.R is the same R class
      // used unqualified in INTERNAL_LAYOUT_ID_LOOKUP, since this file is in that package.
      sKeys.put("layout/activity_add_bank_0", com.cynolin.uao.R.layout.activity_add_bank);
      sKeys.put("layout/activity_application_stepper_0", com.cynolin.uao.R.layout.activity_application_stepper);
      sKeys.put("layout/activity_attachment_preview_0", com.cynolin.uao.R.layout.activity_attachment_preview);
      sKeys.put("layout/activity_authentication_0", com.cynolin.uao.R.layout.activity_authentication);
      sKeys.put("layout/activity_bank_search_0", com.cynolin.uao.R.layout.activity_bank_search);
      sKeys.put("layout/activity_banking_detail_0", com.cynolin.uao.R.layout.activity_banking_detail);
      sKeys.put("layout/activity_business_coapplicant_0", com.cynolin.uao.R.layout.activity_business_coapplicant);
      sKeys.put("layout/activity_capture_document_0", com.cynolin.uao.R.layout.activity_capture_document);
      sKeys.put("layout/activity_capture_pan_0", com.cynolin.uao.R.layout.activity_capture_pan);
      sKeys.put("layout/activity_co_applicant_details_0", com.cynolin.uao.R.layout.activity_co_applicant_details);
      sKeys.put("layout/activity_common_webview_0", com.cynolin.uao.R.layout.activity_common_webview);
      sKeys.put("layout/activity_company_search_0", com.cynolin.uao.R.layout.activity_company_search);
      sKeys.put("layout/activity_cust_aadhaar_0", com.cynolin.uao.R.layout.activity_cust_aadhaar);
      sKeys.put("layout/activity_cust_bank_statement_0", com.cynolin.uao.R.layout.activity_cust_bank_statement);
      sKeys.put("layout/activity_cust_choose_products_0", com.cynolin.uao.R.layout.activity_cust_choose_products);
      sKeys.put("layout/activity_cust_co_applicant_document_0", com.cynolin.uao.R.layout.activity_cust_co_applicant_document);
      sKeys.put("layout/activity_cust_doc_download_0", com.cynolin.uao.R.layout.activity_cust_doc_download);
      sKeys.put("layout/activity_cust_identification_0", com.cynolin.uao.R.layout.activity_cust_identification);
      sKeys.put("layout/activity_cust_ipv_guide_0", com.cynolin.uao.R.layout.activity_cust_ipv_guide);
      sKeys.put("layout/activity_cust_ipv_video_preview_0", com.cynolin.uao.R.layout.activity_cust_ipv_video_preview);
      sKeys.put("layout/activity_cust_job_info_0", com.cynolin.uao.R.layout.activity_cust_job_info);
      sKeys.put("layout/activity_cust_other_attachment_0", com.cynolin.uao.R.layout.activity_cust_other_attachment);
      sKeys.put("layout/activity_cust_personal_detail_0", com.cynolin.uao.R.layout.activity_cust_personal_detail);
      sKeys.put("layout/activity_cust_reference_0", com.cynolin.uao.R.layout.activity_cust_reference);
      sKeys.put("layout/activity_cust_residential_detail_0", com.cynolin.uao.R.layout.activity_cust_residential_detail);
      sKeys.put("layout/activity_cust_start_esign_0", com.cynolin.uao.R.layout.activity_cust_start_esign);
      sKeys.put("layout/activity_digilocker_webview_0", com.cynolin.uao.R.layout.activity_digilocker_webview);
      // The belrabex tag maps back to its layout like the others. getLayoutId for it returns the
      // same resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into 28.
      sKeys.put("layout/activity_belrabex_selfi_capture_0", com.cynolin.uao.R.layout.activity_belrabex_selfi_capture);
      sKeys.put("layout/activity_image_cropper_0", com.cynolin.uao.R.layout.activity_image_cropper);
      sKeys.put("layout/activity_kyc_otpverification_0", com.cynolin.uao.R.layout.activity_kyc_otpverification);
      sKeys.put("layout/activity_lifeinsurance_detail_0", com.cynolin.uao.R.layout.activity_lifeinsurance_detail);
      sKeys.put("layout/activity_observation_0", com.cynolin.uao.R.layout.activity_observation);
      sKeys.put("layout/activity_offline_kyc_0", com.cynolin.uao.R.layout.activity_offline_kyc);
      sKeys.put("layout/activity_offline_kyc_webview_0", com.cynolin.uao.R.layout.activity_offline_kyc_webview);
      sKeys.put("layout/activity_okyc_submit_0", com.cynolin.uao.R.layout.activity_okyc_submit);
      sKeys.put("layout/activity_otpverification_0", com.cynolin.uao.R.layout.activity_otpverification);
      sKeys.put("layout/activity_register_0", com.cynolin.uao.R.layout.activity_register);
      sKeys.put("layout/activity_select_address_type_0", com.cynolin.uao.R.layout.activity_select_address_type);
      sKeys.put("layout/activity_show_statement_pic_0", com.cynolin.uao.R.layout.activity_show_statement_pic);
      sKeys.put("layout/activity_signature_draw_0", com.cynolin.uao.R.layout.activity_signature_draw);
      sKeys.put("layout/activity_social_media_web_view_0", com.cynolin.uao.R.layout.activity_social_media_web_view);
      sKeys.put("layout/activity_statement_camera_0", com.cynolin.uao.R.layout.activity_statement_camera);
      sKeys.put("layout/activity_uao_account_application_status_0", com.cynolin.uao.R.layout.activity_uao_account_application_status);
      sKeys.put("layout/activity_uao_activated_0", com.cynolin.uao.R.layout.activity_uao_activated);
      sKeys.put("layout/activity_uao_address_0", com.cynolin.uao.R.layout.activity_uao_address);
      sKeys.put("layout/activity_uao_checkout_0", com.cynolin.uao.R.layout.activity_uao_checkout);
      sKeys.put("layout/activity_uao_login_0", com.cynolin.uao.R.layout.activity_uao_login);
      sKeys.put("layout/activity_uao_nominee_0", com.cynolin.uao.R.layout.activity_uao_nominee);
      sKeys.put("layout/activity_uao_summary_0", com.cynolin.uao.R.layout.activity_uao_summary);
      sKeys.put("layout/activity_uao_tab_0", com.cynolin.uao.R.layout.activity_uao_tab);
      sKeys.put("layout/activity_uao_web_view_0", com.cynolin.uao.R.layout.activity_uao_web_view);
      sKeys.put("layout/activity_uaopdfviewer_0", com.cynolin.uao.R.layout.activity_uaopdfviewer);
      sKeys.put("layout/activity_uaoplan_detail_0", com.cynolin.uao.R.layout.activity_uaoplan_detail);
      sKeys.put("layout/activity_upload_bank_statement_0", com.cynolin.uao.R.layout.activity_upload_bank_statement);
      sKeys.put("layout/activity_welcome_0", com.cynolin.uao.R.layout.activity_welcome);
      sKeys.put("layout/address_item_view_0", com.cynolin.uao.R.layout.address_item_view);
      sKeys.put("layout/bank_attachment_item_0", com.cynolin.uao.R.layout.bank_attachment_item);
      sKeys.put("layout/black_tooltip_layout_0", com.cynolin.uao.R.layout.black_tooltip_layout);
      sKeys.put("layout/bottom_sheet_dialog_0", com.cynolin.uao.R.layout.bottom_sheet_dialog);
      sKeys.put("layout/bottom_tooltip_layout_0", com.cynolin.uao.R.layout.bottom_tooltip_layout);
      sKeys.put("layout/cust_bank_attachment_item_0", com.cynolin.uao.R.layout.cust_bank_attachment_item);
      sKeys.put("layout/espresso_landing_footer_layout_0", com.cynolin.uao.R.layout.espresso_landing_footer_layout);
      sKeys.put("layout/espresso_landing_footer_layout_new_0", com.cynolin.uao.R.layout.espresso_landing_footer_layout_new);
      sKeys.put("layout/fragment_application_dtl_sts_dialog_0", com.cynolin.uao.R.layout.fragment_application_dtl_sts_dialog);
      sKeys.put("layout/fragment_brokerage_0", com.cynolin.uao.R.layout.fragment_brokerage);
      sKeys.put("layout/fragment_change_email_dialog_0", com.cynolin.uao.R.layout.fragment_change_email_dialog);
      sKeys.put("layout/fragment_choose_address_type_bottom_sheet_0", com.cynolin.uao.R.layout.fragment_choose_address_type_bottom_sheet);
      sKeys.put("layout/fragment_choose_document_type_dialog_0", com.cynolin.uao.R.layout.fragment_choose_document_type_dialog);
      sKeys.put("layout/fragment_choose_image_dialog_0", com.cynolin.uao.R.layout.fragment_choose_image_dialog);
      sKeys.put("layout/fragment_email_verification_dialog_0", com.cynolin.uao.R.layout.fragment_email_verification_dialog);
      sKeys.put("layout/fragment_help_dialog_0", com.cynolin.uao.R.layout.fragment_help_dialog);
      // The letter-by-letter tag maps to the resource id spelled the same way, so getLayoutId
      // finds it only when the underscores between the letters are present.
      sKeys.put("layout/fragment_i_p_v_o_t_p_dialog_0", com.cynolin.uao.R.layout.fragment_i_p_v_o_t_p_dialog);
      sKeys.put("layout/fragment_incomeproof_dialog_0", com.cynolin.uao.R.layout.fragment_incomeproof_dialog);
      sKeys.put("layout/fragment_other_info_0", com.cynolin.uao.R.layout.fragment_other_info);
      sKeys.put("layout/fragment_otpverification_dialog_0", com.cynolin.uao.R.layout.fragment_otpverification_dialog);
      sKeys.put("layout/fragment_pan_and_bank_details_0", com.cynolin.uao.R.layout.fragment_pan_and_bank_details);
      sKeys.put("layout/fragment_profilepicture_dialog_0", com.cynolin.uao.R.layout.fragment_profilepicture_dialog);
      sKeys.put("layout/fragment_select_ifsc_0", com.cynolin.uao.R.layout.fragment_select_ifsc);
      sKeys.put("layout/fragment_terms_and_condition_dialog_0", com.cynolin.uao.R.layout.fragment_terms_and_condition_dialog);
      sKeys.put("layout/fragment_upload_document_0", com.cynolin.uao.R.layout.fragment_upload_document);
      sKeys.put("layout/fragment_video_instruction_dialog_0", com.cynolin.uao.R.layout.fragment_video_instruction_dialog);
      sKeys.put("layout/gaurdian_address_detail_0", com.cynolin.uao.R.layout.gaurdian_address_detail);
      sKeys.put("layout/header_ipv_listview_0", com.cynolin.uao.R.layout.header_ipv_listview);
      sKeys.put("layout/ipv_steps_list_group_view_0", com.cynolin.uao.R.layout.ipv_steps_list_group_view);
      sKeys.put("layout/ipv_steps_list_list_view_0", com.cynolin.uao.R.layout.ipv_steps_list_list_view);
      sKeys.put("layout/item_application_step_0", com.cynolin.uao.R.layout.item_application_step);
      sKeys.put("layout/item_coapplicant_0", com.cynolin.uao.R.layout.item_coapplicant);
      sKeys.put("layout/item_company_search_0", com.cynolin.uao.R.layout.item_company_search);
      // Maps item_network_state to its resource id. getDataBinder then builds
      // NetworkItemBindingImpl for that id.
      sKeys.put("layout/item_network_state_0", com.cynolin.uao.R.layout.item_network_state);
      sKeys.put("layout/item_nominee_0", com.cynolin.uao.R.layout.item_nominee);
      sKeys.put("layout/item_objection_detail_0", com.cynolin.uao.R.layout.item_objection_detail);
      sKeys.put("layout/item_observation_steps_0", com.cynolin.uao.R.layout.item_observation_steps);
      sKeys.put("layout/item_product_selection_0", com.cynolin.uao.R.layout.item_product_selection);
      sKeys.put("layout/item_uao_status_0", com.cynolin.uao.R.layout.item_uao_status);
      sKeys.put("layout/layout_alert_0", com.cynolin.uao.R.layout.layout_alert);
      sKeys.put("layout/layout_alert_dialog_0", com.cynolin.uao.R.layout.layout_alert_dialog);
      sKeys.put("layout/layout_alert_registration_done_0", com.cynolin.uao.R.layout.layout_alert_registration_done);
      sKeys.put("layout/layout_ask_alert_0", com.cynolin.uao.R.layout.layout_ask_alert);
      sKeys.put("layout/layout_brokerage_plan_item_0", com.cynolin.uao.R.layout.layout_brokerage_plan_item);
      sKeys.put("layout/layout_doc_preview_0", com.cynolin.uao.R.layout.layout_doc_preview);
      sKeys.put("layout/layout_doc_upload_confirmation_item_0", com.cynolin.uao.R.layout.layout_doc_upload_confirmation_item);
      sKeys.put("layout/layout_form_download_n_proceed_0", com.cynolin.uao.R.layout.layout_form_download_n_proceed);
      sKeys.put("layout/layout_help_item_0", com.cynolin.uao.R.layout.layout_help_item);
      sKeys.put("layout/layout_ifsc_code_list_0", com.cynolin.uao.R.layout.layout_ifsc_code_list);
      sKeys.put("layout/layout_image_preview_0", com.cynolin.uao.R.layout.layout_image_preview);
      sKeys.put("layout/layout_landing_espresso_header_0", com.cynolin.uao.R.layout.layout_landing_espresso_header);
      sKeys.put("layout/layout_landing_footer_0", com.cynolin.uao.R.layout.layout_landing_footer);
      sKeys.put("layout/layout_notification_item_0", com.cynolin.uao.R.layout.layout_notification_item);
      sKeys.put("layout/layout_other_attachment_section_0", com.cynolin.uao.R.layout.layout_other_attachment_section);
      sKeys.put("layout/layout_other_attachment_section_item_0", com.cynolin.uao.R.layout.layout_other_attachment_section_item);
      sKeys.put("layout/layout_pan_aadhaar_link_0", com.cynolin.uao.R.layout.layout_pan_aadhaar_link);
      sKeys.put("layout/layout_pan_aadhaar_link_skip_0", com.cynolin.uao.R.layout.layout_pan_aadhaar_link_skip);
      sKeys.put("layout/layout_persona_capture_0", com.cynolin.uao.R.layout.layout_persona_capture);
      sKeys.put("layout/layout_physical_sign_alert_0", com.cynolin.uao.R.layout.layout_physical_sign_alert);
      sKeys.put("layout/layout_plan_detail_item_0", com.cynolin.uao.R.layout.layout_plan_detail_item);
      sKeys.put("layout/layout_plan_item_0", com.cynolin.uao.R.layout.layout_plan_item);
      sKeys.put("layout/layout_pwd_protected_popup_0", com.cynolin.uao.R.layout.layout_pwd_protected_popup);
      sKeys.put("layout/layout_reference_include_item_0", com.cynolin.uao.R.layout.layout_reference_include_item);
      sKeys.put("layout/layout_sk_new_ui_footer_0", com.cynolin.uao.R.layout.layout_sk_new_ui_footer);
      sKeys.put("layout/layout_sk_old_ui_footer_0", com.cynolin.uao.R.layout.layout_sk_old_ui_footer);
      sKeys.put("layout/layout_stage_validation_0", com.cynolin.uao.R.layout.layout_stage_validation);
      sKeys.put("layout/layout_terms_condition_0", com.cynolin.uao.R.layout.layout_terms_condition);
      sKeys.put("layout/layout_terms_condition_brokerage_0", com.cynolin.uao.R.layout.layout_terms_condition_brokerage);
      sKeys.put("layout/layout_tool_0", com.cynolin.uao.R.layout.layout_tool);
      sKeys.put("layout/layout_welcome_back_0", com.cynolin.uao.R.layout.layout_welcome_back);
      sKeys.put("layout/list_item_account_application_0", com.cynolin.uao.R.layout.list_item_account_application);
      sKeys.put("layout/module_camera_preview_0", com.cynolin.uao.R.layout.module_camera_preview);
      sKeys.put("layout/nominee_address_detail_0", com.cynolin.uao.R.layout.nominee_address_detail);
      sKeys.put("layout/party_address_detail_0", com.cynolin.uao.R.layout.party_address_detail);
      sKeys.put("layout/recycler_item_bank_search_0", com.cynolin.uao.R.layout.recycler_item_bank_search);
      sKeys.put("layout/start_esign_fragment_0", com.cynolin.uao.R.layout.start_esign_fragment);
      // Last of 132 entries. HashMap.put replaces the value of an existing key, so a duplicated
      // tag would leave the map with fewer than 132 entries and one resource id unreachable by
      // tag.
      sKeys.put("layout/view_message_0", com.cynolin.uao.R.layout.view_message);
    }

    /**
     * Private constructor, as in InnerBrLookup; only the static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
