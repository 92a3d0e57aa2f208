/*
 * Endpoint URLs for the app's web services. Most are built by joining fixed service paths onto
 * BASE_URL or BASE_URL1. Many end in a query key with "=", or in "?", so callers append the value
 * or the whole query string. Static fields initialise in source order, so each URL is fixed from
 * the base values at class load.
 */
package com.solderex.needlyadmin.other;

import com.solderex.needlyadmin.Api.Api;

public class URLHelper {

    public static final String URL_DOWNLOAD_LEADER_DETAILS =
            "https://app-service.example/web_Services/NeedlyService.svc/DownloadNeedlyVoiceLeaderDetails?PackageName=";

    /**
     * Not final, but reassigning it later does not change the URLs already built from it below.
     */
    public static String BASE_URL ="https://app-service.example/web_Services/" ;
    /**
     * Holds whatever Api.onServer returns for the given address, and the visitor and document list
     * URLs are built from it.
     */
    public static String BASE_URL1=Api.onServer("https://api.app-service.example/api/Api/");

    public static String  URL_UPLOAD_APPLY_JOB_DETAILS = BASE_URL + "NeedlyService.svc/UploadJobApplicationDetailsNew/JobAppDataDetails";
    public static String  URL_UPLOAD_NOTIFICATION = BASE_URL + "NeedlyService.svc/UploadNotifactionMobileData/NotifactionData";
    public static String  URL_DOWNLOAD_REG_DETAILS = BASE_URL + "NeedlyService.svc/DownloadRegistrationDetails?Mobile_No=";
    /**
     * Ends with "?", so the caller supplies the full query string, not just one value.
     */
    public static String  URL_DOWNLOAD_TIME_SLOT_FOR_DATE = BASE_URL + "NeedlyService.svc/DownloadTimeSlotDatewise?";
    public static String  URL_UPLOAD_BOOKING_DETAILS = BASE_URL + "NeedlyService.svc/UploadAppointmentBookingNew2/AppointmentBooking";
    public static String  URL_DOWNLOAD_BOOKING_DETAILS = BASE_URL + "NeedlyService.svc/DownloadAppointmentBooking?Mobile_No=";
    public static String  URL_UPLOAD_ASSIGN_TASK_DATA_NEW = BASE_URL + "NeedlyService.svc/UploadAssignTaskDetailswithComplaintID/assigntask";

    public static String URL_DOWNLOAD_ASSIGN_TASK_DATA_NEW1=BASE_URL+"NeedlyService.svc/DownloadassigntaskdataonShoptype?CreatedBy=";

    // for registration
    public static String URL_APP_REG = BASE_URL + "NeedlyService.svc/NeedlyAppRegistration/AppRegistration";

    //complaint details
    public static String URL_UPLOAD_COMPLAINTS= BASE_URL + "NeedlyService.svc/UploadComplaint/Complaint";
    public static String URL_DOWNLOAD_DATEWISE_APPOINTMENT= BASE_URL + "NeedlyService.svc/DownloadAppointmentBookingDetails?";

    public static String URL_DOWNLOAD_ADDED_ITEM_MASTER= BASE_URL + "NeedlyService.svc/DownloadAddItemMaster?Category=";

    public static String URL_UPLOAD_CUSTOMER_DETAILS=BASE_URL+"NeedlyService.svc/UploadCustomerDetailsWithVillage/CustomerDetails";

    /**
     * The caller appends the phone number directly after "phone=".
     */
    public static String WHATS_APP_API ="https://api.whatsapp.com/send?phone=";

    /**
     * A full literal URL on its own host, not built from either base, so changing the bases leaves
     * this URL and the two below it unchanged.
     */
    public static String URL_DOWNLOAD_CONTACT_BY_ID="https://records-host.example/api/Api/GetContactetailsById?ClientId=";
    public static String URL_DOWNLOAD_VISITOR_BY_ID="https://records-host.example/api/Api/GetVisitorById?ClientId=";
    public static String URL_DOWNLOAD_VISITORS = BASE_URL1 +"GetAllVisitors?ClientId=";

    public static String URL_DOWNLOAD_DOCUMENT_BY_ID="https://records-host.example/api/Api/GetDocumentDetailsId?Documentid=";

    public static String URL_DOWNLOAD_DOCUMENTS=BASE_URL1+"GetAllDocuments?ClientId=";

    }
