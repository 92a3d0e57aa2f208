/*
 * Sends one meeting or event record to the server, either as a multipart upload with an attached
 * file or as a plain field call when no file path is given. Both paths map the model's fields to
 * request parameters. In both, the flag id decides whether the meeting type or the assembly id is
 * filled, and the other is sent blank. Both parse the same JSON reply, holding statusCode, message
 * and an optional response.fileLink. Results arrive asynchronously through ApiResponseListener,
 * and the Retrofit service built once in the constructor is reused by every call.
 */
package com.solderex.needlyadmin.Activities;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.bean.MeetingEventModel;
import com.google.gson.JsonObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetingEventApiService {
    private static final String TAG = "MeetingEventApiService";
    private Context context;
    /**
     * Retrofit-generated service built on the authenticated client; both submit paths enqueue
     * their calls on this one instance.
     */
    private ServiceInterface apiService;

    /**
     * onSuccess is used whenever the HTTP reply is 2xx with a body, and its boolean is true only
     * when the body's statusCode is 200 and a response object is present. onError receives a text
     * prefixed with the stage that failed.
     */
    public interface ApiResponseListener {
        void onSuccess(boolean success, String message, String fileLink);
        void onError(String error);
    }

    public MeetingEventApiService(Context context) {
        this.context = context;
        // Use authenticated client
        this.apiService = Api.getClientWithAuth(context).create(ServiceInterface.class);
    }

    /**
     * A null or empty filePath selects the no-file path. Exceptions thrown while building the
     * request come back through onError; they are not rethrown.
     */
    public void submitMeetingEvent(MeetingEventModel model, String filePath, ApiResponseListener listener) {
        try {
            if (filePath != null && !filePath.isEmpty()) {
                // Submit with the file at the given path
                submitWithFile(model, filePath, listener);
            } else {
                // Submit without file
                submitWithoutFile(model, listener);
            }
        } catch (Exception e) {
            // Only exceptions thrown before a call is enqueued reach this point; submitWithFile
            // catches its own, so this mainly covers building the call in submitWithoutFile.
            listener.onError("Error preparing request: " + e.getMessage());
        }
    }

    private void submitWithFile(MeetingEventModel model, String filePath, ApiResponseListener listener) {
        try {
            File file = new File(filePath);
            // A path that does not exist is reported through onError and no request is sent.
            if (!file.exists()) {
                listener.onError("File does not exist");
                return;
            }

            // Create request bodies
            RequestBody requestFile = RequestBody.create(MediaType.parse(getMimeType(filePath)), file);
            // The file travels under the form field formdataFile, with the file's own name taken
            // from the last segment of the path.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("formdataFile", file.getName(), requestFile);

            // Every text part goes through createRequestBody, so null strings become empty parts
            // rather than missing ones; numbers are stringified, e.g. flag id 1 becomes "1".
            RequestBody flagIdBody = createRequestBody(String.valueOf(model.getFlagId()));
            RequestBody clientIdBody = createRequestBody(String.valueOf(model.getClientId()));
            RequestBody honorificIdBody = createRequestBody(String.valueOf(model.getHonorificId()));
            RequestBody firstNameBody = createRequestBody(model.getFirstName());
            RequestBody middleNameBody = createRequestBody(model.getMiddleName());
            RequestBody lastNameBody = createRequestBody(model.getLastName());
            RequestBody addressBody = createRequestBody(model.getAddress());
            RequestBody genderBody = createRequestBody(String.valueOf(model.getGender()));
            RequestBody mobileNoEncryptBody = createRequestBody(model.getMobileNoEncrypt());
            RequestBody mobileNoHashBody = createRequestBody(model.getMobileNoHash());
            RequestBody emailBody = createRequestBody(model.getEmail());
            RequestBody dateBody = createRequestBody(model.getDate());
            RequestBody startTimeBody = createRequestBody(model.getStartTime());
            RequestBody endTimeBody = createRequestBody(model.getEndTime());
            RequestBody flagTitleBody = createRequestBody(model.getFlagTitle());
            RequestBody flagDetailsBody = createRequestBody(model.getFlagDetails());
            RequestBody flagAddressBody = createRequestBody(model.getFlagAddress());
            RequestBody purposeBody=createRequestBody(model.getPurpose());
            RequestBody meetingTypeBody;
            RequestBody assemblyIdBody;
            // Flag id 1 sends the meeting type and a blank assembly id; any other flag id, e.g. 2
            // with assembly id 7, sends meetingType "" and assemblyId "7".
            if(model.getFlagId()==1){
                 meetingTypeBody = createRequestBody(model.getMeetingType());
                 assemblyIdBody = createRequestBody("");
            }else{
                 meetingTypeBody=createRequestBody("");
                 assemblyIdBody = createRequestBody(String.valueOf(model.getAssemblyId()));
            }
            RequestBody createdByBody = createRequestBody(String.valueOf(model.getCreatedBy()));

            // Service call for file upload
            Call<JsonObject> call = apiService.uploadMeetingEvent(
                    filePart,
                    flagIdBody,
                    clientIdBody,
                    honorificIdBody,
                    firstNameBody,
                    middleNameBody,
                    lastNameBody,
                    addressBody,
                    genderBody,
                    mobileNoEncryptBody,
                    mobileNoHashBody,
                    emailBody,
                    dateBody,
                    startTimeBody,
                    endTimeBody,
                    flagTitleBody,
                    flagDetailsBody,
                    flagAddressBody,
                    meetingTypeBody,
                    assemblyIdBody,
                    createdByBody,
                    purposeBody
            );

            // Retrofit on Android delivers these callbacks on the main thread, so the listener may
            // update views directly.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        JsonObject responseObj = response.body();
                        int statusCode = responseObj.get("statusCode").getAsInt();
                        String message = responseObj.get("message").getAsString();

                        // A 2xx reply whose statusCode is not 200, or that has no response object,
                        // still goes to onSuccess, but with false and a null link.
                        if (statusCode == 200 && responseObj.has("response")) {
                            JsonObject responseData = responseObj.getAsJsonObject("response");
                            String fileLink = null;
                            // A fileLink that is absent or JSON null leaves the link null even on
                            // success.
                            if (responseData.has("fileLink") && !responseData.get("fileLink").isJsonNull()) {
                                fileLink = responseData.get("fileLink").getAsString();
                            }
                            listener.onSuccess(true, message, fileLink);
                        } else {
                            listener.onSuccess(false, message, null);
                        }
                    } else {
                        // Non-2xx replies or an empty body land here; e.g. HTTP 500 gives "Error
                        // response: 500 " followed by the reason phrase.
                        listener.onError("Error response: " + response.code() + " " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Transport-level failures such as no connection or a timeout arrive here
                    // instead of onResponse.
                    listener.onError("Network error: " + t.getMessage());
                }
            });

        } catch (Exception e) {
            listener.onError("Error processing file: " + e.getMessage());
        }
    }

    /**
     * Sends the same fields as separate parameters through insertMeetingEvent. Only middle name,
     * address, email, flag details and flag address are swapped for "" when null; other strings
     * and the numeric ids are passed as they are.
     */
    private void submitWithoutFile(MeetingEventModel model, ApiResponseListener listener) {
        String meetingType ="";
        String assemblyId="";
        // Same flag rule as the multipart path: flag id 1 fills meetingType, any other value fills
        // assemblyId, and the unused one stays "".
        if(model.getFlagId()==1){
            meetingType= model.getMeetingType();
        }else{
                 assemblyId=String.valueOf(model.getAssemblyId());
        }

        Call<JsonObject> call = apiService.insertMeetingEvent(
                model.getFlagId(),
                model.getClientId(),
                model.getHonorificId(),
                model.getFirstName(),
                model.getMiddleName() != null ? model.getMiddleName() : "",
                model.getLastName(),

                model.getAddress() != null ? model.getAddress() : "",
                model.getGender(),
                model.getMobileNoEncrypt(),
                model.getMobileNoHash(),
                model.getEmail() != null ? model.getEmail() : "",
                model.getDate(),

                model.getStartTime(),


                model.getEndTime(),

                model.getFlagTitle(),
                model.getFlagDetails() != null ? model.getFlagDetails() : "",
                model.getFlagAddress() != null ? model.getFlagAddress() : "",
                meetingType,
                assemblyId,


                model.getCreatedBy(),
                model.getPurpose()
        );

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    JsonObject responseObj = response.body();
                    int statusCode = responseObj.get("statusCode").getAsInt();
                    String message = responseObj.get("message").getAsString();

                    // Declared before the branch so it stays null whenever the status check fails.
                    String fileLink = null;
                    if (statusCode == 200 && responseObj.has("response")) {
                        JsonObject responseData = responseObj.getAsJsonObject("response");
                        if (responseData.has("fileLink") && !responseData.get("fileLink").isJsonNull()) {
                            fileLink = responseData.get("fileLink").getAsString();
                        }
                        listener.onSuccess(true, message, fileLink);
                    } else {
                        listener.onSuccess(false, message, null);
                    }
                } else {
                    listener.onError("Error response: " + response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onError("Network error: " + t.getMessage());
            }
        });
    }

    /**
     * Wraps a value as a text/plain part, turning null into "" so every multipart field is always
     * present.
     */
    private RequestBody createRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value != null ? value : "");
    }

    private String getMimeType(String filePath) {
        String type = "*/*";
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            if (type == null) {
                type = "*/*";
            }
        }
        return type;
    }
}
