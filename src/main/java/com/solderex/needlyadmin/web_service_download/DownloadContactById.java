/*
 * Downloads contact records for a client, user, role and contact id with an authorised Volley GET
 * and stores each record in the local database. A progress dialog is shown while the request runs.
 * The body's own StatusCode picks the outcome: 200 inserts every element of the "Response" array
 * and reports success, and any other value reports no data. A parse exception reports failure, and
 * an HTTP error reports failure, preceded by a separate callback when the status is 409. The
 * owning activity should call onDestroy so the dialog is closed.
 */
package com.solderex.needlyadmin.web_service_download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.solderex.needlyadmin.Api.URLHelper;
import com.solderex.needlyadmin.bean.ContactModel;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.registration.Constants;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadContactById {
    private DatabaseHelper db;
    private Activity activity;
    private OnContactDownloaded listener;
    private ProgressDialog progressDialog;
    /**
     * Label ids from every parsed contact are appended here. The list is created on first use and
     * never cleared, so it grows across contacts and across calls on the same instance.
     */
    private List<Integer> contactLabel;

    public DownloadContactById(Activity activity, OnContactDownloaded listener) {
        this.db = new DatabaseHelper(activity);
        this.activity = activity;
        this.listener = listener;
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage("Downloading contact details...");
        // Non-cancelable, so only dismissProgressDialog closes it.
        this.progressDialog.setCancelable(false);
    }

    public void getContactById(int clientId, int user, int role, int contactId, String date) {
        // Showing a dialog for a finishing activity can throw a window error, so it is skipped
        // then.
        if (!activity.isFinishing()) {
            progressDialog.show();
        }

        // The client id is appended directly to the base URL and the other values follow as
        // name=value pairs. For example, ids 5, 7, 2 and 40 give base +
        // "5&UserId=7&RoleId=2&contactid=40&datetime=" followed by the date string.
        String url = URLHelper.URL_DOWNLOAD_CONTACTS + clientId +
                "&UserId=" + user +
                "&RoleId=" + role +
                "&contactid=" + contactId +
                "&datetime=" + date;

        System.out.println("Downloading contact details => " + url);

        // A new queue is made for each call and stopped in both callbacks once its single request
        // has completed.
        final RequestQueue requestQueue = Volley.newRequestQueue(activity);
        StringRequest strReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The request runs asynchronously; getContactById has already returned by
                        // the time this callback runs on the main thread.
                        requestQueue.stop();
                        try {
                            Log.d("DownloadContactId", response);
                            JSONObject root = new JSONObject(response);

                            // This is the status in the JSON body, not the HTTP status. A missing
                            // field gives 0, which takes the no-data branch.
                            int statusCode = root.optInt("StatusCode", 0);
                            if (statusCode == 200) {
                                // Throws if "Response" is missing, which lands in the catch below.
                                // Contacts already inserted before a failing element stay in the
                                // database.
                                JSONArray responseArray = root.getJSONArray("Response");
                                for (int i = 0; i < responseArray.length(); i++) {
                                    JSONObject object = responseArray.getJSONObject(i);
                                    ContactModel contact = new ContactModel();
                                    contact.setContact_id(object.optInt("contact_id"));
                                    contact.setUserId(object.optInt("added_by"));
                                    contact.setAssemblyId(object.optInt("assembly_id"));
                                    contact.setIsUpdated("1");
                                    contact.setClientId(object.optInt("client_id"));

                                    // Handle labels
                                    if (contactLabel == null) contactLabel = new ArrayList<>();
                                    String labelsString = object.optString("labels");
                                    // Skips a missing key, which optString returns as "", and a
                                    // JSON null, which it returns as the text "null". A labels
                                    // value that is not a JSON array is only printed, and the
                                    // contact is still saved.
                                    if (labelsString != null && !labelsString.equals("null") && !labelsString.isEmpty()) {
                                        try {
                                            JSONArray tags = new JSONArray(labelsString);
                                            for (int j = 0; j < tags.length(); j++) {
                                                // A non-numeric entry becomes 0.
                                                contactLabel.add(tags.optInt(j));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    contact.setHonorificId(object.optInt("honorific_id"));
                                    // isNull is true for both a missing key and a JSON null, so
                                    // either becomes "" rather than the text "null".
                                    contact.setGender(object.isNull("gender") ? "" : object.optString("gender"));
                                    contact.setFirstName(object.isNull("first_name") ? "" : object.optString("first_name"));
                                    contact.setMiddleName(object.isNull("middle_name") ? "" : object.optString("middle_name"));
                                    contact.setLastName(object.isNull("last_name") ? "" : object.optString("last_name"));
                                    contact.setMobileNo(object.isNull("mobile_number") ? "" : object.optString("mobile_number"));
                                    contact.setMobileNoHash(object.isNull("mobile_hash") ? "" : object.optString("mobile_hash"));
                                    contact.setAlt_mobile_number(object.isNull("alt_mobile_number") ? "" : object.optString("alt_mobile_number"));
                                    contact.setAlternateMobileNoHash(object.isNull("alt_mobile_hash") ? "" : object.optString("alt_mobile_hash"));
                                    contact.setTelephoneNo(object.isNull("telephone_number") ? "" : object.optString("telephone_number"));
                                    contact.setAlternateTelephoneNo(object.isNull("alt_telephone_number") ? "" : object.optString("alt_telephone_number"));
                                    contact.setEmail(object.isNull("email") ? "" : object.optString("email"));
                                    contact.setBirthDate(object.isNull("birth_date") ? "" : object.optString("birth_date"));
                                    contact.setAnniversaryDate(object.isNull("anniversary_date") ? "" : object.optString("anniversary_date"));
                                    contact.setAddress(object.isNull("address") ? "" : object.optString("address"));
                                    contact.setReference(object.isNull("reference") ? "" : object.optString("reference"));
                                    contact.setWebsite(object.isNull("website") ? "" : object.optString("website"));
                                    contact.setDesignation(object.isNull("designation") ? "" : object.optString("designation"));
                                    contact.setOrganization(object.isNull("organization") ? "" : object.optString("organization"));
                                    contact.setDepartment(object.isNull("department") ? "" : object.optString("department"));
                                    // The raw labels JSON text is stored as it came, separately
                                    // from the parsed ids collected above.
                                    contact.setLabels(!object.isNull("labels") ? object.optString("labels") : "");

                                    // Inserted one at a time in array order.
                                    db.insertContacts(contact);
                                }
                                dismissProgressDialog();
                                // Reported only after every element is inserted; an empty array
                                // still counts as a successful download.
                                listener.onContactDownloaded();
                            } else {
                                dismissProgressDialog();
                                listener.onContactNoData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                            listener.onContactDownloadFailed();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        // networkResponse is null for timeouts or a lost connection, in which case
                        // only the failure callback runs.
                        if (error.networkResponse != null) {
                            int statusCode = error.networkResponse.statusCode;
                            // A 409 calls onContactNODownload and then onContactDownloadFailed
                            // below, so the listener receives two callbacks for the same error.
                            if (statusCode == 409) {
                                listener.onContactNODownload();
                            }
                            Log.e("VolleyError", "HTTP Status Code: " + statusCode);
                        }
                        Log.e("DocDownloadError", error.toString());
                        dismissProgressDialog();
                        listener.onContactDownloadFailed();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                // Get Token from SharedPreferences
                SharedPreferences prefs = activity.getSharedPreferences(Constants.Login_Columns.PREF_NAME, Context.MODE_PRIVATE);

                String token = prefs.getString(Constants.Login_Columns.KEY_TOKEN, null);
                if (token == null || token.isEmpty()) {
                    Log.e("AuthHeader", "Token is missing!");
                } else {
                    headers.put("Authorization", "Bearer " + token);
                }

                headers.put("Accept", "application/json");

                return headers;
            }
        };

        requestQueue.add(strReq);
    }

    private void dismissProgressDialog() {
        // The null and isShowing checks make repeated calls harmless, for example from both a
        // callback and onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Closes the dialog so it does not outlive the activity; a response arriving later still
     * invokes the listener.
     */
    public void onDestroy() {
        dismissProgressDialog();
    }

    /**
     * Exactly one of the first three methods ends each call, except on HTTP 409, where
     * onContactNODownload is followed by onContactDownloadFailed.
     */
    public interface OnContactDownloaded {
        void onContactDownloaded();
        void onContactDownloadFailed();
        void onContactNoData();
        void onContactNODownload();
    }
}
