/*
 * Declares the back-end HTTP calls as Retrofit methods; Api's builders turn it into proxies whose
 * Call results the caller runs. Paths without a scheme resolve against the base URL of the
 * Retrofit that made the proxy, so a method can reach different endpoints depending on which Api
 * client supplied it; full URLs ignore that base. Values travel as query strings, form fields,
 * multipart parts or Gson-serialized JSON bodies. Replies are parsed by Gson into the bean types,
 * a raw JsonObject, or left as a ResponseBody.
 */
package com.solderex.needlyadmin.Api;

import com.solderex.needlyadmin.bean.AddUserRequest;
import com.solderex.needlyadmin.bean.AddUserResponse;
import com.solderex.needlyadmin.bean.AllDocPurposeResponse;
import com.solderex.needlyadmin.bean.AllOfficesResponse;
import com.solderex.needlyadmin.bean.AllPriorityResponse;
import com.solderex.needlyadmin.bean.AllPurposeResponse;
import com.solderex.needlyadmin.bean.AllTagsResponse;
import com.solderex.needlyadmin.bean.AllUsersResponse;
import com.solderex.needlyadmin.bean.ApiResponse;
import com.solderex.needlyadmin.bean.AuthBean;
import com.solderex.needlyadmin.bean.BaseResponse;
import com.solderex.needlyadmin.bean.BulkUploadResponse;
import com.solderex.needlyadmin.bean.ChangeUserStatusResponse;
import com.solderex.needlyadmin.bean.CheckUserExistsResponse;
import com.solderex.needlyadmin.bean.CommonResponse;
import com.solderex.needlyadmin.bean.ContactResponse;
import com.solderex.needlyadmin.bean.ContactResponseNew;
import com.solderex.needlyadmin.bean.CreateTaskResponse;
import com.solderex.needlyadmin.bean.DashboardCountResponse;
import com.solderex.needlyadmin.bean.DashboardResponse;
import com.solderex.needlyadmin.bean.DistrictsResponse;
import com.solderex.needlyadmin.bean.DocPurposeRequest;
import com.solderex.needlyadmin.bean.DocPurposeResponse;
import com.solderex.needlyadmin.bean.DocTagRequest;
import com.solderex.needlyadmin.bean.DocTagResponse;
import com.solderex.needlyadmin.bean.DocumentDetailTrackingResponse;
import com.solderex.needlyadmin.bean.DocumentResponse;
import com.solderex.needlyadmin.bean.DocumentResponseModel;
import com.solderex.needlyadmin.bean.DocumentUploadResponse;
import com.solderex.needlyadmin.bean.DownloadContactByIdResponse;
import com.solderex.needlyadmin.bean.DownloadContactResponse;
import com.solderex.needlyadmin.bean.LoginResponse;
import com.solderex.needlyadmin.bean.MediaDetailResponse;
import com.solderex.needlyadmin.bean.MediaListResponse;
import com.solderex.needlyadmin.bean.MediaTagAddResponse;
import com.solderex.needlyadmin.bean.MediaTagRequest;
import com.solderex.needlyadmin.bean.MediaTagResponse;
import com.solderex.needlyadmin.bean.MediaUploadResponse;
import com.solderex.needlyadmin.bean.OfficeRequest;
import com.solderex.needlyadmin.bean.OfficeResponse;
import com.solderex.needlyadmin.bean.PYDLoginResponse;
import com.solderex.needlyadmin.bean.PriorityRequest;
import com.solderex.needlyadmin.bean.PriorityResponse;
import com.solderex.needlyadmin.bean.PurposeRequest;
import com.solderex.needlyadmin.bean.PurposeResponse;
import com.solderex.needlyadmin.bean.StatesResponse;
import com.solderex.needlyadmin.bean.TaskDetailResponse;
import com.solderex.needlyadmin.bean.UploadVisitorResponseModel;
import com.solderex.needlyadmin.bean.VisitorResponseModel;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServiceInterface {

    @POST("api/Api/LoginNew_v2")
    Call<LoginResponse> login(
            @Query("UserMNo") String userMno,
            @Query("UserMHash") String userMhash,
            @Query("UserPHash") String userPhash,
            @Query("DeviceId") String deviceId,
            @Query("LoginType") String loginType,
            @Query("IpAddress") String ipAddress);

    @FormUrlEncoded
    @POST("api/Api/VerifyOTPForMobile")
    Call<LoginResponse> verifyOTP(
            @Field("UserMNo") String userMno,
            @Query("UserId") int userId,
            @Query("OTP") String otp,
            @Query("DeviceId") String deviceId,
            @Query("LoginType") String loginType,
            @Query("IpAddress") String ipAddress,
            @Query("ClientId") int clientId);


    /**
     * Same split as verifyOTP: UserMNo goes in the form body, while UserMHash and ClientId go in
     * the query.
     */
    @FormUrlEncoded
    @POST("api/Api/ResendOTPForMobile")
    Call<LoginResponse> resendOTPForMobile(
            @Field("UserMNo") String userMno,
            @Query("UserMHash") String userMhash,
            @Query("ClientId") int clientId);

    @FormUrlEncoded
    @POST("api/Api/PydLogin")
    Call<PYDLoginResponse> getClientIdNew(
            @Field("UserMNo") String userMno,
            @Query("UserMHash") String userMHash,
            @Query("AppKeyword") String appKeyWord,
            @Query("DeviceId") String deviceId,
            @Query("IpAddress") String ipAddress);

    /**
     * A GET with everything in the query. Under BASE_URL2, the leading Api/ makes this resolve to
     * /api/Api/ResendOTP.
     */
    @GET("Api/ResendOTP")
    Call<LoginResponse> resendOTP(
            @Query("UserId") int userId,
            @Query("DeviceId") String deviceId,
            @Query("LoginType") String loginType,
            @Query("IpAddress") String ipAddress,
            @Query("ClientId") int clientId
    );

    @GET("GetAllMaster")
    Call<ContactResponse> getAllMasterData(
            @Query("ClientId") int clientId);

    @GET("GetAllTask")
    Call<ApiResponse> getAllTasks(

            @Query("ClientId") int clientId,
            @Query("UserId") int userId,
            @Query("TaskId") Integer taskId,
            @Query("datetime") String datetime
    );

    /**
     * A full URL: for this method and savePurpose, Retrofit ignores the proxy's base URL, so the
     * host and path are the same whichever Api client made the proxy.
     */
    @GET("https://api.example/api/AdministrationApi/get-all-purpose")
    Call<AllPurposeResponse> getAllPurpose();

    @POST("https://api.example/api/AdministrationApi/save-purpose")
    Call<PurposeResponse> savePurpose(@Body PurposeRequest request);

    /**
     * These AdministrationApi paths are relative. Under BASE_URL2 they resolve beside the two
     * absolute purpose endpoints above; under any other base, they land below that base's path.
     */
    @GET("AdministrationApi/get-all-priority")
    Call<AllPriorityResponse> getAllPriority();

    @POST("AdministrationApi/save-priority")
    Call<PriorityResponse> savePriority(@Body PriorityRequest request);


    @GET("AdministrationApi/get-all-office")
    Call<AllOfficesResponse> getAllOffices();

    @POST("AdministrationApi/save-office")
    Call<OfficeResponse> saveOffice(@Body OfficeRequest request);

    @GET("AdministrationApi/get-all-documents-tags")
    Call<AllTagsResponse> getAllDocumentTags();

    @POST("AdministrationApi/save-document-tag")
    Call<DocTagResponse> saveDocumentTag(@Body DocTagRequest request);

    @GET("AdministrationApi/get-all-document-purpose")
    Call<AllDocPurposeResponse> getAllDocPurpose();

    @POST("AdministrationApi/save-document-purpose")
    Call<DocPurposeResponse> saveDocPurpose(@Body DocPurposeRequest request);

    @GET("AdministrationApi/get-all-users")
    Call<AllUsersResponse> getAllUsers();

    @GET("AdministrationApi/check-user-exists")
    Call<CheckUserExistsResponse> checkUserExists(@Query("MobileNo") String mobile);

    @POST("AdministrationApi/add-user")
    Call<AddUserResponse> addUser(@Body AddUserRequest request);

    /**
     * Both values go in the query string, so this POST carries an empty body.
     */
    @POST("AdministrationApi/change-user-status")
    Call<ChangeUserStatusResponse> changeUserStatus(@Query("user_id") int userId, @Query("is_active") int isActive);


    @Multipart
    @POST("CreateVisitor")
    Call<UploadVisitorResponseModel> uploadVisitor(
            @Part MultipartBody.Part file,
            @Part("Data") RequestBody data);

    @Multipart
    @POST("UpdateVisitorById")
    Call<UploadVisitorResponseModel> updateVisitor(
            @Part MultipartBody.Part file,
            @Part("Data") RequestBody data);

    /**
     * Multipart twin of insertMeetingEvent: same path and field names plus a file part, with every
     * value wrapped by the caller as a RequestBody. The reply is a raw JsonObject, read by field
     * name.
     */
    @Multipart
    @POST("InsertMeetingEventCombine")
    Call<JsonObject> uploadMeetingEvent(
            @Part MultipartBody.Part file,
            @Part("FlagId") RequestBody flagId,
            @Part("client_id") RequestBody clientId,
            @Part("honorific_id") RequestBody honorificId,
            @Part("first_name") RequestBody firstName,
            @Part("middle_name") RequestBody middleName,
            @Part("last_name") RequestBody lastName,
            @Part("address") RequestBody address,
            @Part("gender") RequestBody gender,
            @Part("MobileNoEncrypt") RequestBody mobileEncrypt,
            @Part("MobileNoHash") RequestBody mobileHash,
            @Part("email") RequestBody email,
            @Part("date") RequestBody date,
            @Part("starttime") RequestBody startTime,
            @Part("endtime") RequestBody endTime,
            @Part("FlagTitle") RequestBody flagTitle,
            @Part("FlagDetails") RequestBody flagDetails,
            @Part("FlagAddress") RequestBody flagAddress,
            @Part("meeting_type") RequestBody meetingType,
            @Part("assembly_id") RequestBody assemblyId,
            @Part("CreatedBy") RequestBody createdBy,
            @Part("Purpose") RequestBody purpose
    );

    /**
     * ints such as FlagId and gender become their decimal text, and any null String field is left
     * out of the form body.
     */
    @FormUrlEncoded
    @POST("InsertMeetingEventCombine")
    Call<JsonObject> insertMeetingEvent(
            @Field("FlagId") int flagId,
            @Field("client_id") int clientId,
            @Field("honorific_id") int honorificId,
            @Field("first_name") String firstName,
            @Field("middle_name") String middleName,
            @Field("last_name") String lastName,
            @Field("address") String address,
            @Field("gender") int gender,
            @Field("MobileNoEncrypt") String mobileEncrypt,
            @Field("MobileNoHash") String mobileHash,
            @Field("email") String email,
            @Field("date") String date,
            @Field("starttime") String startTime,
            @Field("endtime") String endTime,
            @Field("FlagTitle") String flagTitle,
            @Field("FlagDetails") String flagDetails,
            @Field("FlagAddress") String flagAddress,
            @Field("meeting_type") String meetingType,
            @Field("assembly_id") String assemblyId,
            @Field("CreatedBy") int createdBy,
            @Field("Purpose") String purpose
    );

    @GET("GetAllVisitors")
    Call<VisitorResponseModel> getAllVisitors(
            @Query("ClientId") int clientId,
            @Query("UserId") int userId);

    @GET("DashboardDataOnlyCount")
    Call<DashboardCountResponse> getDashboardCounts(@Query("UserId") int userId,
                                                    @Query("ClientId") int clientId);

    @GET("GetDashboardDocumentGraphData")
    Call<DashboardResponse> getDashboardData(@Query("UserId") int userId,
                                                    @Query("ClientId") int clientId);

    /**
     * All six filters are primitive ints, so every one is always sent; this signature cannot omit
     * a filter.
     */
    @GET("GetAllDocuments")
    Call<DocumentResponse> getDocuments(
            @Query("ClientId") int clientId,
            @Query("UserId") int userId,
            @Query("RoleId") int roleId,
            @Query("office") int office,
            @Query("priority") int priority,
            @Query("status") int status);

    @Multipart
    @POST("CreateDocument")
    Call<DocumentUploadResponse> uploadDocument(
            @Part MultipartBody.Part file,
            @Part("Data") RequestBody data
    );
    @GET("GetDocumentMaster")
    Call<DocumentResponseModel> getAlDocMasterData(@Query("ClientId") int clientId);

    /**
     * ClientId rides in the query string while the rest are multipart parts. This overload and the
     * next differ only in the trailing file part, and Java picks between them by argument count.
     */
    @Multipart
    @POST("ChangeDocumentStatus")
    Call<CommonResponse> changeDocumentStatus(
            @Query("ClientId") String clientId,
            @Part("DocumentId") RequestBody documentId,
            @Part("Note") RequestBody note,
            @Part("OldStatusId") RequestBody oldStatusId,
            @Part("status_id") RequestBody statusId,
            @Part("AddedBy") RequestBody addedBy,
            @Part("AssignTo") RequestBody assignTo,
            @Part MultipartBody.Part file
    );
    @Multipart
    @POST("ChangeDocumentStatus")
    Call<CommonResponse> changeDocumentStatus(
            @Query("ClientId") String clientId,
            @Part("DocumentId") RequestBody documentId,
            @Part("Note") RequestBody note,
            @Part("OldStatusId") RequestBody oldStatusId,
            @Part("status_id") RequestBody statusId,
            @Part("AddedBy") RequestBody addedBy,
            @Part("AssignTo") RequestBody assignTo
    );

    @GET("GetDocumentDetailsTracking")
    Call<DocumentDetailTrackingResponse> getDocumentDetailsTracking(
            @Query("ClientId") int clientId,
            @Query("DocumentId") int documentId);

    /**
     * Part names here are snake_case, unlike changeDocumentStatus, and are sent exactly as
     * written. The overload below is the same call without the file part.
     */
    @Multipart
    @POST("InsertDocumentNote")
    Call<CommonResponse> insertDocumentNote(
            @Part("document_id") RequestBody documentId,
            @Part("action_description") RequestBody actionDescription,
            @Part("status_id") RequestBody statusId,
            @Part("user_id") RequestBody userId,
            @Part("is_active") RequestBody isActive,
            @Part MultipartBody.Part file
    );
    @Multipart
    @POST("InsertDocumentNote")
    Call<CommonResponse> insertDocumentNote(
            @Part("document_id") RequestBody documentId,
            @Part("action_description") RequestBody actionDescription,
            @Part("status_id") RequestBody statusId,
            @Part("user_id") RequestBody userId,
            @Part("is_active") RequestBody isActive
    );

    /**
     * createTask has one signature, so the caller always supplies file; passing null makes
     * Retrofit skip that part.
     */
    @Multipart
    @POST("CreateTask")
    Call<CreateTaskResponse> createTask(
            @Query("ClientId") int clientId,
            @Part("TaskTitle") RequestBody title,
            @Part("TaskDesc") RequestBody description,
            @Part("DueDate") RequestBody dueDate,
            @Part("Priority") RequestBody priority,
            @Part("AssignedTo") RequestBody assignedTo,
            @Part("CreatedBy") RequestBody createdBy,
            @Part("LocalId") RequestBody localId,
            @Part MultipartBody.Part file
    );

    @GET("TaskTracking")
    Call<TaskDetailResponse> getTaskDetailsTracking(
            @Query("ClientId") int clientId,
            @Query("TaskId") int taskId);
    /**
     * Same overload pair as changeDocumentStatus, but with no ClientId query parameter.
     */
    @Multipart
    @POST("ChangeTaskStatus")
    Call<CommonResponse> changeTaskStatus(
            @Part("TaskId") RequestBody taskId,
            @Part("Note") RequestBody note,
            @Part("OldStatusId") RequestBody oldStatusId,
            @Part("status_id") RequestBody statusId,
            @Part("AddedBy") RequestBody addedBy,
            @Part MultipartBody.Part file
    );
    @Multipart
    @POST("ChangeTaskStatus")
    Call<CommonResponse> changeTaskStatus(
            @Part("TaskId") RequestBody taskId,
            @Part("Note") RequestBody note,
            @Part("OldStatusId") RequestBody oldStatusId,
            @Part("status_id") RequestBody statusId,
            @Part("AddedBy") RequestBody addedBy
    );

    @DELETE("media/{id}")
    Call<CommonResponse> deleteMedia(@Path("id") int id);

    @GET("media/download/media-tags")
    Call<MediaTagResponse> getMediaTags();

    @POST("media/addmedia-tags")
    Call<MediaTagAddResponse> addMediaTag(@Body MediaTagRequest request);

    /**
     * A full URL, so single and bulk uploads ignore the proxy's base. Under BASE_URL2, the
     * relative media paths around them resolve to the same /api/media prefix.
     */
    @Multipart
    @POST("https://api.example/api/media/upload/single")
    Call<MediaUploadResponse> uploadMedia(
            @Part("Description") RequestBody description,
            @Part("Tags") RequestBody tags,
            @Part("EventId") RequestBody eventId,
            @Part("MeetingId") RequestBody meetingId,
            @Part("IsPublic") RequestBody isPublic,
            @Part("UserId") RequestBody userId,
            @Part("ClientId") RequestBody clientId,
            @Part MultipartBody.Part file
    );

    /**
     * Each element of files becomes its own part and keeps the name it was built with. An empty
     * list sends only the four text parts. Unlike uploadMedia, there are no UserId or ClientId
     * parts.
     */
    @Multipart
    @POST("https://api.example/api/media/upload/bulk")
    Call<BulkUploadResponse> uploadBulkMedia(
            @Part("CommonTags") RequestBody commonTags,
            @Part("EventId") RequestBody eventId,
            @Part("MeetingId") RequestBody meetingId,
            @Part("IsPublic") RequestBody isPublic,
            @Part List<MultipartBody.Part> files
    );
    /**
     * page and perPage are always sent. A null String filter is dropped from the query, while an
     * empty string is sent as an empty value.
     */
    @GET("media")
    Call<MediaListResponse> getMediaList(
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search,
            @Query("file_type") String fileType,
            @Query("event_id") String eventId,
            @Query("meeting_id") String meetingId,
            @Query("tags") String tags,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("sort_by") String sortBy
    );

    @GET("media/{id}")
    Call<MediaDetailResponse> getMediaDetail(@Path("id") int id);

    /**
     * Gson writes the JsonObject as given, so only the keys the caller put in it are sent.
     */
    @PUT("media/{id}")
    Call<CommonResponse> updateMedia(
            @Path("id") int id,
            @Body JsonObject updatePayload
    );

    /**
     * Like resendOTP, the path starts with Api/, so its full path depends on which base it
     * resolves against.
     */
    @GET("Api/GetStates")
    Call<StatesResponse> getStates();

    @GET("Api/GetDistricts")
    Call<DistrictsResponse> getDistricts(@Query("stateId") int stateId);

    /**
     * A GET has no body, so Retrofit sends the declared Content-Type as a plain request header.
     */
    @Headers("Content-Type:application/json")
    @GET("GetAllContacts")
    Call<DownloadContactResponse> getAllContactsFromServer(@Query("ClientId") int ClientId, @Query("UserId") int UserId, @Query("RoleId") int RoleId);


    /**
     * Sends the caller-built JsonObject as the JSON body and parses the reply as ContactResponse,
     * the same bean getAllMasterData returns.
     */
    @POST("CreateContact")
    Call<ContactResponse> uploadContacts(@Body JsonObject contactData);

    @Headers("Content-Type:application/json")
    @GET("DownloadContactByMobile")
    Call<ContactResponseNew> getContactsPresentOrNot(@Query("MobileNoHash") String MobileNoHash, @Query("ClientId") int ClientId);

    @POST("UpdateContactById")
    Call<ContactResponse> updateContacts(@Body JsonObject contactData);

    /**
     * Returns BaseResponse, where the document note calls return CommonResponse. As there, the
     * overload below drops the file part.
     */
    @Multipart
    @POST("InsertTaskNote")
    Call<BaseResponse> insertTaskNote(
            @Part("task_id") RequestBody taskId,
            @Part("action_description") RequestBody actionDescription,
            @Part("status_id") RequestBody statusId,
            @Part("user_id") RequestBody userId,
            @Part("is_active") RequestBody isActive,
            @Part MultipartBody.Part file
    );
    @GET("GetContactetailsById")
    Call<DownloadContactByIdResponse> getContactsFromServer
            (@Query("ClientId") int ClientId, @Query("Contactid") int Contactid);
    @Multipart
    @POST("InsertTaskNote")
    Call<BaseResponse> insertTaskNote(
            @Part("task_id") RequestBody taskId,
            @Part("action_description") RequestBody actionDescription,
            @Part("status_id") RequestBody statusId,
            @Part("user_id") RequestBody userId,
            @Part("is_active") RequestBody isActive
    );

    /**
     * The Authorization value comes from the caller, and null makes Retrofit skip the header. On a
     * client from getClientWithAuth or getClientWithAuth2 with a stored token, that client's
     * interceptor replaces this value. The reply stays a raw ResponseBody for the caller to read
     * and close.
     */
    @GET("TestTokenNew")
    Call<ResponseBody> validateToken(@Header("Authorization") String Authorization);

    /**
     * Meeting, Event and Appointment are ints, so all three are always in the query. The reply is
     * a raw JsonObject.
     */
    @GET("GetProposeScheduleData")
    Call<JsonObject> getProposedScheduleData(@Query("startDate") String startDate,
                                               @Query("endDate") String endDate,
                                               @Query("ClientId") int clientId,
                                               @Query("UserId") int userId,
                                               @Query("Meeting") int meeting,
                                               @Query("Event") int event,
                                               @Query("Appointment") int appointment);

    @GET("IsAuthenticate")
    Call<AuthBean> checkAuthentication(@Query("MobileHash") String MobileHash,@Query("ClientId") int ClientId);
}
