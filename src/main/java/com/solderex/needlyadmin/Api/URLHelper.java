/*
 * Collects the endpoint addresses the app calls as static strings built from three roots: BASE_URL
 * for the service endpoints, BASE_URL1 for the contact list, and full literal addresses for the
 * rest. All fields get their values when the class is initialized. Callers read a field and then
 * either append their own query values or send a body to it.
 */
package com.solderex.needlyadmin.Api;

public class URLHelper {
    /**
     * Declared before URL_DOWNLOAD_CONTACTS because static fields initialize in text order; moved
     * below it, that URL would be built while this is still null and would start with the text
     * null.
     */
    private static final String BASE_URL1= Api.onServer("https://api.service.example/api/Api/");

    private static final String BASE_URL2= "https://api.service.example/api/";
    public static final String URL_DOWNLOAD_LEADER_DETAILS = "https://service.example/web_Services/NeedlyService.svc/DownloadNeedlyVoiceLeaderDetails?PackageName=";

    /**
     * Not final, but the URLs below copy its value when the class loads, so assigning a new
     * BASE_URL later changes none of them.
     */
    public static String BASE_URL = "https://service.example/web_Services/";
    public static String URL_UPLOAD_APPLY_JOB_DETAILS = BASE_URL + "NeedlyService.svc/UploadJobApplicationDetailsNew/JobAppDataDetails";
    public static String URL_UPLOAD_NOTIFICATION = BASE_URL + "NeedlyService.svc/UploadNotifactionMobileData/NotifactionData";
    /**
     * Endpoints ending in '=' or '?' are prefixes: the caller appends the value, e.g. a mobile
     * number after this one, or the whole name=value query after the ones ending in '?'.
     */
    public static String URL_DOWNLOAD_REG_DETAILS = BASE_URL + "NeedlyService.svc/DownloadRegistrationDetails?Mobile_No=";
    public static String URL_DOWNLOAD_TIME_SLOT_FOR_DATE = BASE_URL + "NeedlyService.svc/DownloadTimeSlotDatewise?";
    public static String URL_UPLOAD_BOOKING_DETAILS = BASE_URL + "NeedlyService.svc/UploadAppointmentBookingNew2/AppointmentBooking";
    public static String URL_DOWNLOAD_BOOKING_DETAILS = BASE_URL + "NeedlyService.svc/DownloadAppointmentBooking?Mobile_No=";
    public static String URL_UPLOAD_ASSIGN_TASK_DATA_NEW = BASE_URL + "NeedlyService.svc/UploadAssignTaskDetailswithComplaintID/assigntask";
    public static String URL_DOWNLOAD_ASSIGN_TASK_DATA_NEW1 = BASE_URL + "NeedlyService.svc/DownloadassigntaskdataonShoptype?CreatedBy=";
    public static String URL_APP_REG = BASE_URL + "NeedlyService.svc/NeedlyAppRegistration/AppRegistration";
    public static String URL_UPLOAD_COMPLAINTS = BASE_URL + "NeedlyService.svc/UploadComplaint/Complaint";
    public static String URL_DOWNLOAD_DATEWISE_APPOINTMENT = BASE_URL + "NeedlyService.svc/DownloadAppointmentBookingDetails?";
    public static String URL_DOWNLOAD_ADDED_ITEM_MASTER = BASE_URL + "NeedlyService.svc/DownloadAddItemMaster?Category=";
    public static String URL_UPLOAD_CUSTOMER_DETAILS = BASE_URL + "NeedlyService.svc/UploadCustomerDetailsWithVillage/CustomerDetails";

    public static String WHATS_APP_API = "https://api.whatsapp.com/send?phone=";

    public static String URL_DOWNLOAD_CONTACT_BY_ID ="https://office.example/api/Api/GetContactetailsById?ClientId=";
    public static String URL_DOWNLOAD_CONTACTS = BASE_URL1+"GetAllContacts?ClientId=";
    public static String URL_DOWNLOAD_VISITOR_BY_ID ="https://office.example/api/Api/GetVisitorById?ClientId=";
    public static String URL_DOWNLOAD_DOCUMENT_BY_ID ="https://office.example/api/Api/GetDocumentDetailsId?Documentid=";
}
