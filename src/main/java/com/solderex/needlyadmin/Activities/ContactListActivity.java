/*
 * Shows the locally stored contacts in a searchable list and opens the add, edit, view, call,
 * message and email actions for them. At start the list is read from DatabaseHelper; if it is
 * empty, a download begins from contact id 0 and the results are shown once DownloadContactById
 * reports back through onContactDownloaded. The refresh menu item asks only for contacts after the
 * last inserted id, using the fetch time stored under "ContactDateTime" in the "LoginPrefs"
 * preferences. Selecting a row's call action stores its decrypted number in Mobile before the
 * bottom sheet opens, and onButtonClicked later reads that field.
 */
package com.solderex.needlyadmin.Activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.Adapter.AdapterContacts;
import com.solderex.needlyadmin.Adapter.OnRecyclerItemClicked;
import com.solderex.needlyadmin.Api.Api;
import com.solderex.needlyadmin.Api.ServiceInterface;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.ContactModel;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.other.BottomSheetDialogCallActions;
import com.solderex.needlyadmin.other.EncryptionUtils;
import com.solderex.needlyadmin.other.OtherConstants;
import com.solderex.needlyadmin.other.PreferenceHelper;
import com.solderex.needlyadmin.other.Utilities;
import com.solderex.needlyadmin.web_service_download.DownloadContactById;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Retrofit;

/**
 * Acts as its own listener for three callbacks: bottom-sheet button clicks, adapter row actions
 * and download results.
 */
public class ContactListActivity extends AppCompatActivity implements BottomSheetDialogCallActions.BottomSheetListenerNumberActions, OnRecyclerItemClicked, DownloadContactById.OnContactDownloaded {
    EditText etSearch;
    RecyclerView recyclerContacts;
    FloatingActionButton fabAdd;
    ArrayList<ContactModel> list;
    DatabaseHelper databaseHelper;
    String secretKey = "YOUR_SECRET_KEY";
    /**
     * Decrypted number of the contact whose call action was chosen last; it is set in
     * onRecyclerItemClicked before the sheet is shown and read by onButtonClicked.
     */
    String Mobile;
    /**
     * Number received from the launching intent and passed on unchanged to every
     * ActivityAddContacts start.
     */
    String mobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_contact_list);
        // Read before initView, so it is already set when any click handler forwards it.
        mobileNo= getIntent().getStringExtra("mobileNo");
        addActionBar();
        initView();
         // initView must run first, because it creates databaseHelper; an empty filter returns
         // every stored contact.
         list=databaseHelper.getAllContacts("");
        if(list.isEmpty()) {
            // On a first, empty load the current time is saved and then read back at once, so
            // dateTime is the present moment and the download starts from id 0.
            saveLastFetchDate();
            String dateTime = getLastFetchDate();

            downloadContacts(0, dateTime);
        }
        else{
            setAdapter("");
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String enteredText = s.toString();
                // Exactly ten digits, e.g. "9876543210", are hashed with SHA-256 and the hash
                // becomes the query term; "98765" or "Ravi" is queried as typed.
                if (enteredText.length() == 10 && enteredText.matches("\\d{10}")) {
                    // Hash the number before using it in query
                    String encryptedNumber = EncryptionUtils.hashSHA256(enteredText);
                    System.out.println("encryptedNumber" + encryptedNumber);
                    setAdapter(encryptedNumber);
                } else {
                    setAdapter(enteredText);
                }

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }
        });

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ContactListActivity.this, ActivityAddContacts.class);
                intent.putExtra("mobileNo",mobileNo);
                startActivityForResult(intent, OtherConstants.ADD_DATA);
            }
        });
    }

    /**
     * Each keystroke or reload re-queries the database with the given filter, replaces list and
     * attaches a new adapter and layout manager.
     */
    private void setAdapter(String data){
        list=databaseHelper.getAllContacts(data);
        System.out.println(list.size()+"HHHH");
        AdapterContacts adapter=new AdapterContacts(list,ContactListActivity.this,recyclerContacts.getId(),ContactListActivity.this);
        recyclerContacts.setAdapter(adapter);
        recyclerContacts.setLayoutManager(new LinearLayoutManager(ContactListActivity.this));
    }

    /**
     * Creates databaseHelper, which the code after it in onCreate relies on at once.
     */
    private void initView() {
        databaseHelper=new DatabaseHelper(this);
        recyclerContacts=findViewById(R.id.recyclerContacts);
        fabAdd=findViewById(R.id.fabAdd);
        etSearch=findViewById(R.id.etSearch);
        list=new ArrayList<>();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu from XML
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Neither branch consumes the event; both fall through to the superclass return.
        if (id == android.R.id.home) {
            onBackPressed();

        } else if (id == R.id.action_refresh) {
         // An incremental refresh asks only for contacts after the highest stored id. The search
         // box is then cleared so the full list can show again.
         int lastId=   databaseHelper.getLastInsertedContactId();
            String dateTime = getLastFetchDate();

            downloadContacts(lastId,dateTime);
            etSearch.setText("");

        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Any exception here, such as when no action bar exists, is ignored, and the screen then shows
     * without a title or up arrow.
     */
    public void addActionBar(){

        try{
            getSupportActionBar().setTitle(getString(R.string.contact_list)); // set the top title
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch(Exception e){

        }
    }


    /**
     * Action 1 opens the contact for editing, 2 opens it read-only through the extra is_view flag,
     * 3 offers call, SMS or WhatsApp, and 4 starts an email. Any other value does nothing.
     */
    public void onRecyclerItemClicked(int actionType, Object selected_object, int position){
        if(actionType== 1) {
            ContactModel bean=(ContactModel) selected_object;
            Intent intent = new Intent(this, ActivityAddContacts.class);
            intent.putExtra("contact_id", bean.getContact_id());
            intent.putExtra("client_id",bean.getClientId());
            intent.putExtra("is_edit",true);
            intent.putExtra("mobileNo",mobileNo);
            startActivityForResult(intent, OtherConstants.ADD_DATA);

        }else if(actionType==2){
            ContactModel bean=(ContactModel) selected_object;
            Intent intent = new Intent(this, ActivityAddContacts.class);
            intent.putExtra("contact_id", bean.getContact_id());
            intent.putExtra("client_id",bean.getClientId());
            intent.putExtra("is_edit",true);
            intent.putExtra("is_view",true);
            intent.putExtra("mobileNo",mobileNo);
            startActivityForResult(intent, OtherConstants.ADD_DATA);
        }else if(actionType== 3){
            ContactModel bean=(ContactModel) selected_object;

            // The number is decrypted now and kept in a field, because the sheet's button callback
            // receives only a view id, not the contact.
            Mobile= EncryptionUtils.decryptText(bean.getMobileNo(), secretKey);
            BottomSheetDialogCallActions callActions=BottomSheetDialogCallActions.getInstance();
            callActions.show(getSupportFragmentManager(),"BOTTOM_SHEET");

        }else if(actionType== 4) {
            ContactModel bean = (ContactModel) selected_object;
            sendEmail(ContactListActivity.this, "", "", bean.getEmail());

        }
    }


    /**
     * The client id comes from PreferenceHelper, while the user and role ids come from
     * "LoginPrefs" and default to 0 when missing.
     */
    private void downloadContacts(int last_contact_id,String dateTime) {
        Retrofit retrofit = Api.getClientWithAuth(this);

        ServiceInterface si = retrofit.create(ServiceInterface.class);

        SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        int clientId = PreferenceHelper.getClientId(this);
        int userId = sharedPreferences.getInt("userId",0);
        int roleId = sharedPreferences.getInt("roleId",0);
        downloadContactById(clientId,  userId,roleId, last_contact_id, dateTime);


    }


    private void downloadContactById(int clientId,  int userId,int roleId, int last_contact_id, String dateTime) {

        // Results arrive asynchronously through the OnContactDownloaded methods of this activity.
        DownloadContactById downloadContactById = new DownloadContactById(ContactListActivity.this, this);
        downloadContactById.getContactById(clientId,  userId,roleId,last_contact_id,dateTime);
    }




    /**
     * Uses the "message/rfc822" type and a chooser so that only email-capable apps are offered.
     * With no such app a toast is shown; any other exception is only printed.
     */
    public static void sendEmail(Context context, String msg, String body, String email_id) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{email_id});
            i.putExtra(Intent.EXTRA_SUBJECT, msg);
            i.putExtra(Intent.EXTRA_TEXT, body);
            context.startActivity(Intent.createChooser(i, "Choose Email Client"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No email client installed", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The sheet's buttons are told apart by view id; any id other than call, message or WhatsApp
     * shows the "no number available" toast.
     */
    @Override
    public void onButtonClicked(int view_id) {

        if (view_id == R.id.layout_call) {

            Utilities.dial_a_call(ContactListActivity.this, Mobile);
        } else if (view_id == R.id.layout_message) {
            Utilities.sendTextMessage(ContactListActivity.this, Mobile, "");
        } else if (view_id == R.id.layout_whatsapp_msg) {
            String mobile_with_country_code = "";
            if (Utilities.isValidMobileNo(Mobile)) {
                // The +91 prefix is added only when isValidMobileNo accepts the number, e.g.
                // "9876543210" becomes "+919876543210". Otherwise the toast is shown and no
                // message is started.
                mobile_with_country_code = "+91" + Mobile;
            } else {
                Toast.makeText(this, getResources().getString(R.string.invalid_mob), Toast.LENGTH_SHORT).show();
                return;
            }
            Utilities.sendWhatsAppMessage(ContactListActivity.this, mobile_with_country_code, "");
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_num_avail), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * A successful download reloads the unfiltered list; the stored fetch time is not updated on
     * this path.
     */
    @Override
    public void onContactDownloaded() {

setAdapter("");

    }

    @Override
    public void onContactDownloadFailed() {

    }

    /**
     * When the server has nothing new, the current time is saved as the next fetch point.
     */
    @Override
    public void onContactNODownload() {
        Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
        saveLastFetchDate();
    }

    @Override
    public void onContactNoData() {

    }

    /**
     * Any result code for ADD_DATA, including a cancel, clears the search and reloads every
     * contact.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == OtherConstants.ADD_DATA) {
            etSearch.setText("");
            setAdapter("");
        }
    }

    /**
     * Stored in the device's local time zone; Locale.US keeps the digits ASCII whatever the device
     * language.
     */
    private void saveLastFetchDate() {
        // Get the current date and time in the required format
        String currentDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());

        // Save it to SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ContactDateTime", currentDateTime);
        editor.apply();
    }
    /**
     * Returns null when no time has been saved yet, and the refresh path passes that null on to
     * the download.
     */
    private String getLastFetchDate() {
        SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        return sharedPreferences.getString("ContactDateTime", null); // Default is null
    }


}
