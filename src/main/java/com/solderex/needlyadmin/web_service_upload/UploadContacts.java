/*
 * Sends contact JSON to the server through an authenticated Retrofit client and records the
 * outcome in the local database and a listener. uploadContacts and updateContacts each show a
 * shared, non-cancelable spinner and enqueue an asynchronous call, and whichever callback arrives
 * dismisses the spinner. When the HTTP response is 2xx with a body whose status is 200, the server
 * ids are written through DatabaseHelper, deleteUnUploadedContacts is called and onUploadSuccess
 * receives the body. Every other outcome reaches onUploadFailure with a text message. One dialog
 * serves all calls on an instance, so the first callback to arrive dismisses it even if another
 * call is still pending.
 */
package com.solderex.needlyadmin.web_service_upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.bean.ContactResponse;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadContacts {

    /**
     * Created in the constructor and used from the callbacks to record the server ids after a 200
     * status.
     */
    DatabaseHelper databaseHelper;
    private final Context context;
    private final UploadContactListener listener;
    private ProgressDialog progressDialog;
    /**
     * Reassigned on every upload or update call from Api.getClientWithAuth, so each request builds
     * its own service.
     */
    ServiceInterface apiInterface;

    public UploadContacts(Context context, UploadContactListener listener) {
        this.context = context;
        this.listener = listener;
        this.databaseHelper = new DatabaseHelper(context);
        setupProgressDialog(); // Initialize in constructor
    }

    /**
     * Configures the single spinner that both request methods reuse. Because of
     * setCancelable(false), the user cannot close it, and only dismissProgressDialog in a callback
     * hides it.
     */
    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Uploading contact data...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * The isShowing check makes repeated calls harmless: a second request started while the first
     * is pending leaves the one dialog as it is.
     */
    private void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // Update the progress message while the dialog is showing
    public void updateProgressMessage(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        }
    }


    /**
     * Exactly one of these runs per request. Success runs only for a 2xx response with a body
     * whose status code is 200; failure runs for everything else, including network errors.
     */
    public interface UploadContactListener {
        void onUploadSuccess(ContactResponse response);

        void onUploadFailure(String errorMessage);
    }


    /**
     * Uploads new contacts. The local id and contact id from the reply are passed together to
     * updateContactId.
     */
    public void uploadContacts(JsonObject contactJson) {
        showProgressDialog();

        apiInterface = Api.getClientWithAuth(context).create(ServiceInterface.class);

        Call<ContactResponse> call = apiInterface.uploadContacts(contactJson);
        call.enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful() && response.body() != null) {

                    // Two status levels are checked: the HTTP response must be 2xx with a body,
                    // and then the body's own status code must be 200. For example, HTTP 200
                    // carrying body status 500 ends in onUploadFailure with "Server error: 500".
                    int code = response.body().getStatusCode();
                    int contact_id=response.body().getResponse().getContact_id();
                    int local_id=response.body().getResponse().getLocalid();

                    if (code==200){
                        databaseHelper.updateContactId(local_id, contact_id);
                    }

                    // Runs after the id update, only when the body status code is 200.
                    if (code==200) databaseHelper.deleteUnUploadedContacts();
                    Log.d("UploadContacts", "Success: " + response.body().toString());
                    if (code==200) listener.onUploadSuccess(response.body());
                    else listener.onUploadFailure("Server error: " + code);
                } else {
                    // Reached for a non-2xx HTTP code or an empty body. response.message() is the
                    // HTTP reason phrase, so a 401 typically yields "Failed to upload contacts:
                    // Unauthorized".
                    String errorMsg = "Failed to upload contacts: " + response.message();
                    Log.e("UploadContacts", errorMsg);
                    listener.onUploadFailure(errorMsg);
                }
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                // Network or conversion failures land here with no HTTP response, and the dialog
                // is dismissed before the listener is told.
                dismissProgressDialog();
                String errorMsg = "Upload failed: " + t.getMessage();
                Log.e("UploadContacts", "Failure: ", t);
                listener.onUploadFailure(errorMsg);
            }
        });
    }

    /**
     * Follows the same flow as uploadContacts but calls the update endpoint, and passes only the
     * returned contact id, to updateContactIdNew. The message set here stays on the shared dialog,
     * so a later uploadContacts on the same instance also shows "Updating contact data...".
     */
    public void updateContacts(JsonObject contactJson) {
        // Switch the dialog message before showing it
        if (progressDialog != null) {
            progressDialog.setMessage("Updating contact data...");
        }
        showProgressDialog();



        apiInterface = Api.getClientWithAuth(context).create(ServiceInterface.class);

        Call<ContactResponse> call = apiInterface.updateContacts(contactJson);

        call.enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful() && response.body() != null) {

                    int code = response.body().getStatusCode();
                    int contact_id=response.body().getResponse().getContact_id();
                    response.body().getResponse().getLocalid();

                    if (code==200){
                        databaseHelper.updateContactIdNew(contact_id);
                    }

                    // Uses the same 200 gating as the upload path, so deleteUnUploadedContacts
                    // runs only after updateContactIdNew has been called.
                    if (code==200) databaseHelper.deleteUnUploadedContacts();
                    Log.d("UploadContacts", "Success: " + response.body().toString());
                    if (code==200) listener.onUploadSuccess(response.body());
                    else listener.onUploadFailure("Server error: " + code);
                } else {
                    String errorMsg = "Failed to upload contacts: " + response.message();
                    Log.e("UploadContacts", errorMsg);
                    listener.onUploadFailure(errorMsg);
                }
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                dismissProgressDialog();
                String errorMsg = "Upload failed: " + t.getMessage();
                Log.e("UploadContacts", "Failure: ", t);
                listener.onUploadFailure(errorMsg);
            }
        });
    }


}
