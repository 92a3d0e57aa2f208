/*
 * Downloads one visitor's details by ID, saves them through DatabaseHelper and reports the result
 * through the OnVisitorDownloaded callback. getVisitorById shows a non-cancelable progress dialog
 * and builds a GET URL from the client, user and visitor IDs. It sends the request on a new Volley
 * queue with a bearer-token header taken from shared preferences. The response handler maps each
 * JSON element onto a VisitorDetails, inserts it and notifies the listener. Parse errors and
 * network errors lead to the failure callback, and the dialog is dismissed before each listener
 * call.
 */
package com.solderex.needlyadmin.web_service_download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.solderex.needlyadmin.bean.VisitorDetails;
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

public class DownloadVisitorById {

    /**
     * Provides the context for the dialog, database helper and preferences, and is checked with
     * isFinishing before the dialog is shown.
     */
    private Activity activity;
    private DatabaseHelper databaseHelper;
    private OnVisitorDownloaded listener;
    private ProgressDialog progressDialog;

    /**
     * onVisitorDownloaded fires once per record, and onVisitorNoData fires for an empty array or a
     * body status other than 200. onVisitorNoDownload fires for an HTTP 409 error response, and
     * onVisitorDownloadFailed fires for exceptions and Volley errors.
     */
    public interface OnVisitorDownloaded {
        void onVisitorDownloaded(VisitorDetails visitorDetails);

        void onVisitorNoDownload();

        void onVisitorNoData();

        void onVisitorDownloadFailed();
    }

    public DownloadVisitorById(Activity activity, OnVisitorDownloaded listener) {
        this.activity = activity;
        this.listener = listener;
        databaseHelper = new DatabaseHelper(activity);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading visitor details...");
        progressDialog.setCancelable(false);
    }

    /**
     * Returns at once, and results come through the listener. Example: clientId 5, userId 7,
     * visitorId 90 give URL_DOWNLOAD_VISITORS+"5&UserId=7&visitorId=90", with clientId appended
     * straight onto the base.
     */
    public void getVisitorById(int clientId, int userId, int visitorId) {
        // Showing a dialog for a finishing activity can throw, so it is skipped, but the request
        // is still sent.
        if (!activity.isFinishing()) {
            progressDialog.show();
        }

        String url = URLHelper.URL_DOWNLOAD_VISITORS + clientId + "&UserId=" + userId + "&visitorId=" + visitorId;

        Log.d("DownloadVisitor", "URL => " + url);

        // A new queue is made for each call, and both handlers stop it after this one request so
        // its threads end.
        com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
        StringRequest strReq = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A missing StatusCode reads as 0 and leads to onVisitorNoData, as
                            // long as Response is present.
                            int statusCode = obj.optInt("StatusCode", 0);
                            // This runs before the status check, so a body without a Response
                            // array throws into the catch and reports onVisitorDownloadFailed
                            // whatever StatusCode says.
                            JSONArray responseArray = obj.getJSONArray("Response");
                            if (statusCode == 200) {
                                // Each element is stored and reported on its own, so two visitors
                                // give two inserts and two onVisitorDownloaded calls.
                                for (int i = 0; i < responseArray.length(); i++) {
                                    JSONObject dataObj = responseArray.getJSONObject(i);
                                    VisitorDetails visitorDetails = new VisitorDetails();

                                    // isNull is true for both an absent key and a JSON null, so
                                    // either case gives the default 0, false or "". For example,
                                    // "clientId": null gives 0.
                                    visitorDetails.setClient_id(dataObj.isNull("clientId") ? 0 : dataObj.optInt("clientId"));
                                    visitorDetails.setVisitor_id(dataObj.isNull("visitorId") ? 0 : dataObj.optInt("visitorId"));
                                    visitorDetails.setUser_id(dataObj.isNull("userid") ? 0 : dataObj.optInt("userid"));
                                    visitorDetails.setContact_id(dataObj.isNull("contact_id") ? 0 : dataObj.optInt("contact_id"));
                                    // optBoolean also accepts the strings "true" and "false", and
                                    // any other value gives false.
                                    visitorDetails.setContact_was_found(dataObj.isNull("contactWasFound") ? false : dataObj.optBoolean("contactWasFound"));
                                    visitorDetails.setHonorifics(dataObj.isNull("honorifics") ? 0 : dataObj.optInt("honorifics"));
                                    visitorDetails.setAssembly(dataObj.isNull("assembly") ? 0 : dataObj.optInt("assembly"));
                                    visitorDetails.setFirst_name(dataObj.isNull("firstName") ? "" : dataObj.optString("firstName"));
                                    visitorDetails.setMiddle_name(dataObj.isNull("middleName") ? "" : dataObj.optString("middleName"));
                                    visitorDetails.setLast_name(dataObj.isNull("lastName") ? "" : dataObj.optString("lastName"));
                                    visitorDetails.setMobile_no_encrypt(dataObj.isNull("mobileNoEncrypt") ? "" : dataObj.optString("mobileNoEncrypt"));
                                    visitorDetails.setMobile_no_hash(dataObj.isNull("mobileNoHash") ? "" : dataObj.optString("mobileNoHash"));
                                    visitorDetails.setEmail(dataObj.isNull("email") ? "" : dataObj.optString("email"));
                                    visitorDetails.setGender(dataObj.isNull("gender") ? "" : dataObj.optString("gender"));
                                    visitorDetails.setOrganisation(dataObj.isNull("organization") ? "" : dataObj.optString("organization"));
                                    visitorDetails.setDepartment(dataObj.isNull("department") ? "" : dataObj.optString("department"));
                                    visitorDetails.setDesignation(dataObj.isNull("designation") ? "" : dataObj.optString("designation"));
                                    visitorDetails.setOffice_location(dataObj.isNull("officeLocation") ? "" : dataObj.optString("officeLocation"));
                                    visitorDetails.setPurpose(dataObj.isNull("purpose") ? "" : dataObj.optString("purpose"));
                                    visitorDetails.setAssembly_id(dataObj.isNull("assembly_id") ? 0 : dataObj.optInt("assembly_id"));
                                    visitorDetails.setDate(dataObj.isNull("date") ? "" : dataObj.optString("date"));
                                    // The photoname field is stored as the visitor's document
                                    // link.
                                    visitorDetails.setDocument_link(dataObj.isNull("photoname") ? "" : dataObj.optString("photoname"));
                                    // Every visitor saved from this download is flagged "1".
                                    visitorDetails.setIsUpdated("1");

                                    // The row is inserted before the listener runs, so the
                                    // listener can read it back from the database.
                                    databaseHelper.insertVisitor(visitorDetails);

                                    dismissProgressDialog();
                                    listener.onVisitorDownloaded(visitorDetails);
                                }
                                // This is checked after the loop, which ran zero times, so an
                                // empty array gives exactly one onVisitorNoData.
                                if (responseArray.length() == 0) {
                                    dismissProgressDialog();
                                    listener.onVisitorNoData();
                                }
                            } else {
                                dismissProgressDialog();
                                listener.onVisitorNoData();
                            }
                        } catch (Exception e) {
                            // Exceptions thrown by the insert or by the listener also land here
                            // and are reported as a failed download.
                            e.printStackTrace();
                            dismissProgressDialog();
                            listener.onVisitorDownloadFailed();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        // networkResponse is null when no HTTP reply arrived, such as on a timeout
                        // or with no connection.
                        if (error.networkResponse != null) {
                            int statusCode = error.networkResponse.statusCode;
                            if (statusCode == 409) {
                                listener.onVisitorNoDownload();

                            }
                            Log.e("VolleyError", "HTTP Status Code: " + statusCode);
                        }

                        Log.e("DocDownloadError", error.toString());
                        dismissProgressDialog();
                        listener.onVisitorDownloadFailed();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley builds the headers when it sends the request, so the token is read from
                // LoginPrefs at that moment.
                Map<String, String> headers = new HashMap<>();
                SharedPreferences prefs = activity.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                String token = prefs.getString("token", null);

                // If the token is missing or empty, only a log entry is written, and the request
                // goes out without Authorization.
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
     * This checks only whether the dialog is showing and not whether the activity is finishing, so
     * onDestroy can reuse it during teardown.
     */
    private void dismissProgressDialog() {
        // The checks let this run again after the dialog is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * For the host's teardown; dismisses the dialog even while the activity is finishing.
     */
    public void onDestroy() {
        dismissProgressDialog();
    }
}
