/*
 * Fetches one document's details from the server by ID, saves them in the local database and
 * reports the result through the OnDocumentDownloaded callback. getDocumentById shows a blocking
 * progress dialog and builds a GET URL from the caller's IDs and timestamp. It sends the request
 * on a fresh Volley queue with a bearer-token header read from shared preferences. The success
 * handler reads the JSON envelope, inserts each returned record through DatabaseHelper and passes
 * it to the listener, while parse and network errors lead to failure callbacks. The dialog is
 * dismissed before each listener call, and onDestroy lets the host close it during teardown.
 */
package com.solderex.needlyadmin.web_service_download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.solderex.needlyadmin.bean.DocumentModel;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.other.URLHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadDocById {

    /**
     * Used to build the dialog and database helper, to read preferences, and to check isFinishing
     * before showing or dismissing the dialog.
     */
    private Activity activity;
    private DatabaseHelper databaseHelper;
    /**
     * Volley queues from Volley.newRequestQueue deliver responses on the main thread, so these
     * callbacks run there and may touch UI.
     */
    private OnDocumentDownloaded listener;
    /**
     * The dialog cannot be cancelled, so the user cannot back out while the request is in flight.
     * getDocumentById, dismissProgressDialog and onDestroy all share it.
     */
    private ProgressDialog progressDialog;

    /**
     * onDocumentDownloaded fires once per parsed record. onDocumentNoData fires for an empty,
     * missing or null Response, or a body status other than 200 or 409. onDocumentNoContact fires
     * for status 409, and onDocumentDownloadFailed for exceptions and Volley errors.
     */
    public interface OnDocumentDownloaded {
        void onDocumentDownloaded(DocumentModel documentModel);

        void onDocumentNoData();

        void onDocumentNoContact();

        void onDocumentDownloadFailed();
    }

    public DownloadDocById(Activity activity, OnDocumentDownloaded listener) {
        this.activity = activity;
        this.listener = listener;
        databaseHelper = new DatabaseHelper(activity);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading document details...");
        progressDialog.setCancelable(false);
    }

    /**
     * Returns at once, and results arrive later through the listener. Values go into the URL as
     * given, without URL encoding, and office, priority and status are fixed at 0. Example:
     * clientId 5, userId 7, roleId 2, documentId 42 give
     * base+"5&UserId=7&RoleId=2&office=0&priority=0&status=0&documentid=42&datetime="+dateTime.
     */
    public void getDocumentById(int clientId, int userId, int roleId, int documentId, String dateTime) {
        // Showing a dialog for a finishing activity can throw, so it is skipped then, but the
        // request is still sent.
        if (!activity.isFinishing()) {
            progressDialog.show();
        }

        // clientId is appended directly to URLHelper.URL_DOWNLOAD_DOCUMENTS, so that constant must
        // end exactly where the client value belongs.
        String url = URLHelper.URL_DOWNLOAD_DOCUMENTS + clientId +
                "&UserId=" + userId +
                "&RoleId=" + roleId +
                "&office=0&priority=0&status=0" +
                "&documentid=" + documentId +
                "&datetime=" + dateTime;

        Log.d("DownloadDoc", "URL => " + url);

        // A new queue is made for each call, and both handlers stop it once this single request
        // completes, so its threads do not linger.
        final com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
        StringRequest strReq = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A missing or non-numeric StatusCode reads as 0 and therefore falls
                            // to the final no-data branch.
                            int statusCode = obj.optInt("StatusCode", 0);

                            if (statusCode == 200 && obj.has("Response") && !obj.isNull("Response")) {
                                JSONArray responseArray = obj.getJSONArray("Response");

                                // With an empty array the listener gets onDocumentNoData, and the
                                // loop below runs zero times.
                                if (responseArray.length() == 0) {
                                    dismissProgressDialog();
                                    listener.onDocumentNoData();
                                }

                                // Each element is parsed, stored and reported on its own. Three
                                // records give three inserts and three onDocumentDownloaded calls,
                                // and repeated dismissProgressDialog calls do nothing once the
                                // dialog is gone.
                                for (int i = 0; i < responseArray.length(); i++) {
                                    JSONObject doc = responseArray.getJSONObject(i);
                                    DocumentModel docModel = new DocumentModel();

                                    // Parse fields
                                    docModel.setDocumentId(doc.optInt("document_id", 0));
                                    docModel.setHonorifics(doc.optInt("honorific_id", 0));
                                    docModel.setClientId(doc.optInt("client_id", 0));
                                    // The numeric office ID is stored as its decimal string, so 3
                                    // becomes "3".
                                    docModel.setOfficeLocation(String.valueOf(doc.optInt("office_id", 0)));
                                    docModel.setPriority(doc.optInt("priority_id", 0));
                                    docModel.setPriorityName(doc.optString("priority_name", ""));
                                    docModel.setDocsTitle(doc.optString("document_title", ""));
                                    docModel.setDocumentLink(doc.optString("file_paths", ""));
                                    docModel.setStatusName(doc.optString("statusName", ""));
                                    docModel.setDocsDesc(doc.optString("document_description", ""));
                                    docModel.setFirstName(doc.optString("contactsfirstname", ""));
                                    docModel.setMiddleName(doc.optString("contactsmiddlename", ""));
                                    docModel.setLastName(doc.optString("contactslastname", ""));
                                    docModel.setMobileNoEncrypt(doc.optString("mobile_number", ""));
                                    docModel.setDate(doc.optString("document_date", ""));
                                    docModel.setTag_ids(doc.optString("tag_ids", ""));
                                    docModel.setPurpose(doc.optString("Purpose", ""));
                                    docModel.setOtherPurpose(doc.optString("OtherPurpose", ""));
                                    // Every record downloaded here is flagged "1".
                                    docModel.setIsUpdate("1");
                                    docModel.setReceivedBy(doc.optString("receivedeby", ""));

                                    // The row is written before the listener is told, so a
                                    // listener that reads the database finds it.
                                    databaseHelper.insertDocument(docModel);

                                    dismissProgressDialog();
                                    listener.onDocumentDownloaded(docModel);
                                }

                            } else if (statusCode == 409) {

                                System.out.println("40556");

                                dismissProgressDialog();
                                listener.onDocumentNoContact();

                            } else {
                                dismissProgressDialog();
                                listener.onDocumentNoData();
                            }


                        } catch (Exception e) {
                            // Malformed JSON, a Response that is not an array, and exceptions
                            // thrown by the insert or by the listener all end up here.
                            Log.e("DocParseError", "Error parsing response: " + e.getMessage());
                            e.printStackTrace();
                            dismissProgressDialog();
                            listener.onDocumentDownloadFailed();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        // networkResponse is null for errors with no HTTP reply, such as timeouts
                        // or no connection, and then only the failure callback runs.
                        if (error.networkResponse != null) {
                            int statusCode = error.networkResponse.statusCode;
                            if (statusCode == 409) {

                                listener.onDocumentNoContact();
                            }
                            Log.e("VolleyError", "HTTP Status Code: " + statusCode);
                        }
                        Log.e("DocDownloadError", error.toString());
                        dismissProgressDialog();
                        listener.onDocumentDownloadFailed();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                SharedPreferences prefs = activity.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                String token = prefs.getString("token", null);

                // With no stored token the request is still sent, just without an Authorization
                // header.
                if (token != null && !token.isEmpty()) {
                    headers.put("Authorization", "Bearer " + token);
                } else {
                    Log.e("AuthHeader", "Missing token!");
                }

                headers.put("Accept", "application/json");
                return headers;
            }
        };

        requestQueue.add(strReq);
    }

    /**
     * Does nothing once the activity is finishing, and onDestroy covers that case.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * For the host's teardown; dismisses the dialog even while the activity is finishing.
     */
    public void onDestroy() {
        // Unlike dismissProgressDialog, this does not check isFinishing, so it works during
        // teardown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
