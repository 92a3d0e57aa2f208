/*
 * Uploads one document as a multipart request, made of a JSON data part and an optional file part,
 * and stores the server's reply in the local database. The Retrofit service is built once in the
 * constructor and reused for every upload. uploadSingleDocument shows a non-cancelable spinner,
 * enqueues the call and dismisses the spinner in either callback. A 2xx response whose body status
 * is 200 updates the document row through DatabaseHelper.updateDocId and calls the success
 * listener. Any other outcome, including a network error, goes to the failure listener with a
 * message.
 */
package com.solderex.needlyadmin.web_service_upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.bean.DocumentUploadResponse;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.google.gson.JsonObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadDocument {
    /**
     * Created once in the constructor, so every upload from this instance shares the same
     * authenticated service.
     */
    private final ServiceInterface apiService;
    private final DatabaseHelper databaseHelper;
    private final Context context;
    private final UploadDocumentListener listener;
    private ProgressDialog progressDialog;
    public interface UploadDocumentListener {
        void onUploadDocumentSuccess(String response);
        void onUploadDocumentFailure(String error);
    }

    public UploadDocument(Context context, UploadDocumentListener listener) {
        this.context = context;
        this.listener = listener;
        this.databaseHelper = new DatabaseHelper(context);
        this.apiService = Api.getClientWithAuth(context).create(ServiceInterface.class);
        setupProgressDialog();
    }

    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Uploading document...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * The JSON is sent as its own application/json part. A file part is added only for a non-null
     * file that exists on disk; otherwise filePart stays null and is passed on as is.
     */
    public void uploadSingleDocument(JsonObject jsonObject, File documentFile) {
        showProgressDialog();

        System.out.println(jsonObject.toString());
        RequestBody dataBody = RequestBody.create(
                jsonObject.toString(),
                MediaType.parse("application/json")
        );

        // Prepare file part
        MultipartBody.Part filePart = null;
        if (documentFile != null && documentFile.exists()) {
            String fileName = documentFile.getName();
            // The extension is the text after the last dot, lowercased, so "Report.PDF" gives
            // "pdf". For a name without a dot, lastIndexOf returns -1, so substring(0) keeps the
            // whole lowercased name, which then falls to the default type.
            String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
            String mimeType;

            switch (extension) {
                case "pdf":
                    mimeType = "application/pdf";
                    break;
                case "jpg":
                case "png":
                    mimeType = "image/*";
                    break;
                default:
                    mimeType = "application/octet-stream";
            }

            RequestBody fileBody = RequestBody.create(documentFile, MediaType.parse(mimeType));
            // The part is sent under the form field name "File" with the file's own name.
            filePart = MultipartBody.Part.createFormData("File", fileName, fileBody);
        }

        // Upload document
        Call<DocumentUploadResponse> call = apiService.uploadDocument(filePart, dataBody);
        call.enqueue(new Callback<DocumentUploadResponse>() {
            @Override
            public void onResponse(Call<DocumentUploadResponse> call, Response<DocumentUploadResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
                    int code = response.body().getStatusCode();
                    // Only a body status of 200 carries and writes the server values and calls the
                    // success callback; any other body status goes to the failure callback.
                    Log.d("UploadContacts", "Success: " + response.body().toString());
                    if (code==200){
                        // The values are passed to updateDocId in the order local id, document id,
                        // link, end date, before the success callback runs.
                        int document_id=response.body().getResponse().getDocumentId();
                        int local_id=response.body().getResponse().getLocalid();
                        String date=response.body().getResponse().getEndDate();
                        String link=response.body().getResponse().getDocumentLink();
                        databaseHelper.updateDocId(local_id, document_id,link,date);
                        listener.onUploadDocumentSuccess("Document uploaded successfully");
                    } else {
                        listener.onUploadDocumentFailure("Server error: " + code);
                    }
                } else {
                    // The log keeps the HTTP reason phrase, but the listener gets only the numeric
                    // HTTP code, for example "Server error: 404".
                    String errorMsg = "Failed to upload contacts: " + response.message();
                    Log.e("UploadContacts", errorMsg);
                    listener.onUploadDocumentFailure("Server error: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<DocumentUploadResponse> call, Throwable t) {
                dismissProgressDialog();
                // No HTTP response exists here. If t.getMessage() is null, string concatenation
                // renders it as "null" in both the log and the listener text.
                Log.e("DocumentUpload", "Upload failed: " + t.getMessage());
                listener.onUploadDocumentFailure("Upload failed: " + t.getMessage());
            }
        });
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

    /**
     * Changes the text only while the dialog is visible, so a call before show or after dismiss
     * has no effect and the next show keeps the old message.
     */
    public void updateProgressMessage(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        }
    }
}
