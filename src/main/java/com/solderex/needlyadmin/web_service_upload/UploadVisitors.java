/*
 * Sends a single visitor record, as a JSON part plus an optional image part, to either a create or
 * an update endpoint and writes the server's answer into the local database. Both public methods
 * run in the same order: show the shared non-cancelable spinner, build a fresh authenticated
 * service, assemble the multipart parts, enqueue the call, and dismiss the spinner when a callback
 * arrives. A 2xx HTTP response with body status 200 stores the returned values through
 * DatabaseHelper and calls onUploadVisitorSuccess with an empty string. Anything else calls
 * onUploadVisitorFailure with a message naming the code or the network error.
 */
package com.solderex.needlyadmin.web_service_upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.bean.UploadVisitorResponseModel;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.google.gson.JsonObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadVisitors {


    ServiceInterface apiInterface;
    /**
     * Created in the constructor and used by the callbacks to store the visitor id and document
     * link the server returns.
     */
    DatabaseHelper databaseHelper;
    private final Context context;
    private final UploadVisitorListener listener;
    private ProgressDialog progressDialog;


    /**
     * In this class the success string is always empty. Failure carries "Server error: " plus a
     * code, or "Network error: " plus the exception message.
     */
    public interface UploadVisitorListener {
        void onUploadVisitorSuccess(String response);
        void onUploadVisitorFailure(String error);
    }

    public UploadVisitors(Context context, UploadVisitorListener listener) {
        this.context = context;
        this.listener = listener;
        this.databaseHelper = new DatabaseHelper(context);
        initProgressDialog();
    }

    /**
     * Built once and shared by uploads and updates. Since it cannot be cancelled, only a
     * callback's dismissProgressDialog closes it.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait while uploading data...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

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

    public void uploadSingleVisitor(JsonObject jsonObject, File imageFile) {
        showProgressDialog();

        ServiceInterface apiService = Api.getClientWithAuth(context).create(ServiceInterface.class);

        RequestBody dataBody = RequestBody.create(
                jsonObject.toString(),
                MediaType.parse("application/json")
        );

        MultipartBody.Part filePart = null;
        if (imageFile != null && imageFile.exists()) {

            RequestBody fileBody = RequestBody.create(imageFile, MediaType.parse("image/*"));
            filePart = MultipartBody.Part.createFormData("File", imageFile.getName(), fileBody);
        }

        Call<UploadVisitorResponseModel> call = apiService.uploadVisitor(filePart, dataBody);
        call.enqueue(new Callback<UploadVisitorResponseModel>() {
            @Override
            public void onResponse(Call<UploadVisitorResponseModel> call, Response<UploadVisitorResponseModel> response) {
                dismissProgressDialog();
                // Two levels are checked: HTTP 2xx first, then the body's own status code. For
                // example, HTTP 200 with body status 409 leads to "Server error: 409".
                if (response.isSuccessful()) {
                    Log.d("VisitorUpload", "Success");
                    int code = response.body().getStatusCode();
                    if (code==200){
                        // Passes the local id, the server visitor id and the document link to
                        // updateVisitor in that order, before the listener is told of success.
                        databaseHelper.updateVisitor(response.body().getResponse().getLocalid(),
                                response.body().getResponse().getVisitorId(),
                                response.body().getResponse().getDocumentLink());
                        listener.onUploadVisitorSuccess("");
                    } else {
                        listener.onUploadVisitorFailure("Server error: " + code);
                    }

                } else {
                    // A non-2xx HTTP response reports its numeric code in the same wording as a
                    // body-status failure, so HTTP 500 and body status 500 both reach the listener
                    // as "Server error: 500".
                    Log.e("VisitorUpload", "Server error: " + response.code());
                    listener.onUploadVisitorFailure("Server error: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<UploadVisitorResponseModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e("VisitorUpload", "Network error: " + t.getMessage());
                // No response exists here, and the "Network error: " prefix tells this case apart
                // from the server-code messages.
                listener.onUploadVisitorFailure("Network error: " + t.getMessage());
            }
        });
    }

    /**
     * Works like uploadSingleVisitor but calls the update endpoint. The reply's local id is not
     * read, and updateVisitorbyId receives only the visitor id and the document link.
     */
    public void updateSingleVisitor(JsonObject jsonObject, File imageFile) {
        showProgressDialog();

        ServiceInterface apiService = Api.getClientWithAuth(context).create(ServiceInterface.class);

        RequestBody dataBody = RequestBody.create(
                jsonObject.toString(),
                MediaType.parse("application/json")
        );

        MultipartBody.Part filePart = null;
        if (imageFile != null && imageFile.exists()) {

            RequestBody fileBody = RequestBody.create(imageFile, MediaType.parse("image/*"));
            filePart = MultipartBody.Part.createFormData("File", imageFile.getName(), fileBody);
        }

        Call<UploadVisitorResponseModel> call = apiService.updateVisitor(filePart, dataBody);
        call.enqueue(new Callback<UploadVisitorResponseModel>() {
            @Override
            public void onResponse(Call<UploadVisitorResponseModel> call, Response<UploadVisitorResponseModel> response) {
                // The dialog is dismissed before any database write or listener call, so it closes
                // whichever branch follows.
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("VisitorUpload", "Success");
                    int code = response.body().getStatusCode();
                    if (code==200){
                        // Only a body status of 200 writes to the database. Any other body status
                        // leaves local data unchanged and reports the code.
                        databaseHelper.updateVisitorbyId(response.body().getResponse().getVisitorId(),
                                response.body().getResponse().getDocumentLink());
                        listener.onUploadVisitorSuccess("");
                    } else {
                        listener.onUploadVisitorFailure("Server error: " + code);
                    }

                } else {
                    Log.e("VisitorUpload", "Server error: " + response.code());
                    listener.onUploadVisitorFailure("Server error: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<UploadVisitorResponseModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e("VisitorUpload", "Network error: " + t.getMessage());
                listener.onUploadVisitorFailure("Network error: " + t.getMessage());
            }
        });
    }



}
