/*
 * Shows documents from the local database, filtered by office, priority and a search keyword, and
 * fetches new documents from the server through DownloadDocById. The three filter values live in
 * fields; each spinner or text change updates one of them through setAdapter, which queries the
 * database with all three and rebuilds the list adapter. Spinner choices come from offices and
 * priorities stored locally, each list headed by a placeholder at index 0 that clears its filter.
 * Server fetches send the highest local document id and a fetch time kept in the LoginPrefs
 * preferences, and a successful download resets the filters and reloads from the database. Tapping
 * a document or the add button opens another screen for a result, and returning from it reloads
 * the list unfiltered.
 */
package com.solderex.needlyadmin.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solderex.needlyadmin.Adapter.AdapterSpinner;
import com.solderex.needlyadmin.Adapter.DocumentAdapter;
import com.solderex.needlyadmin.Adapter.OnRecyclerItemClicked;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.DocumentModel;
import com.solderex.needlyadmin.bean.Office;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.Priority;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.databinding.ActivityDocumentListBinding;
import com.solderex.needlyadmin.other.OtherConstants;
import com.solderex.needlyadmin.other.PreferenceHelper;
import com.solderex.needlyadmin.web_service_download.DownloadDocById;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ActivityDocumentList extends AppCompatActivity implements OnRecyclerItemClicked, DownloadDocById.OnDocumentDownloaded {
    ActivityDocumentListBinding binding;
    ArrayList<DocumentModel> list;
    DocumentAdapter documentAdapter;
    /**
     * al_office and al_priority hold the raw database rows. The *_list fields hold the same
     * entries as PlacesBean with the placeholder first, so spinner positions index them directly.
     */
    ArrayList<Office> al_office;
    ArrayList<PlacesBean> al_office_list;
    ArrayList<Priority> al_priority;
    ArrayList<PlacesBean> al_priority_list;

    DatabaseHelper databaseHelper;
    /**
     * Read from the launching intent and passed unchanged to the add and view screens.
     */
    String mobileNo;
    
    // Filter state
    private String currentOfficeFilter = "";
    private String currentPriorityFilter = "";
    private String currentSearchKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding= ActivityDocumentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mobileNo=getIntent().getStringExtra("mobileNo");
        addActionBar();
        list=new ArrayList<>();
        al_office=new ArrayList<>();
        al_priority_list=new ArrayList<>();
        al_office_list=new ArrayList<>();
        al_priority=new ArrayList<>();
        databaseHelper=new DatabaseHelper(this);
        // Both spinner adapters are built from the local office and priority tables before any
        // document is shown.
        setOffice();
        setPriority();
        // The empty keyword acts as a probe: an empty local table triggers a full download
        // starting from id 0.
        list = databaseHelper.getAllDocByKeyword("");
        if (list.isEmpty()) {
            // The current time is stored first, so the fetch below sends that time with id 0.
            // apply updates the in-memory preferences at once, so getLastFetchDate already returns
            // the new value.
            saveLastFetchDate();
            int lastId = 0;
            String dateTime = getLastFetchDate();
            fetchDocumentsFromServer(lastId, dateTime);
        } else {
            // Type 0 with an empty value and keyword clears both spinner filters before the first
            // query.
            setAdapter(0, currentOfficeFilter, currentSearchKeyword);
        }
        binding.spinnerOffice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the Select Office placeholder, mapped to an empty filter.
                if (position == 0) {
                    currentOfficeFilter = "";
                } else {
                    // The office filter is the office id as text, because setOffice stored
                    // getOffice_id in place_id.
                    currentOfficeFilter = al_office_list.get(position).getPlace_id();
                }
                setAdapter(1, currentOfficeFilter, currentSearchKeyword);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.spinnerPriority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    currentPriorityFilter = "";
                } else {
                    // Unlike the office spinner, the priority filter is the priority name
                    // (place_name), not its id.
                    currentPriorityFilter = al_priority_list.get(position).getPlace_name();
                }
                setAdapter(2, currentPriorityFilter, currentSearchKeyword);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentSearchKeyword = s.toString();
                // Re-applies the current office filter so clearing the text keeps both spinner
                // filters in place.
                setAdapter(1, currentOfficeFilter, currentSearchKeyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ActivityDocumentList.this, ActivityAddDocuments.class);
                intent.putExtra("mobileNo",mobileNo);
                // Whatever the result code, returning from this screen reaches onActivityResult
                // with ADD_DATA, which reloads the list.
                startActivityForResult(intent, OtherConstants.ADD_DATA);
            }
        });
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }else if (id == R.id.action_refresh) {
            // The filters and search text are reset first, and setting the text runs the search
            // watcher. The fetch then sends the highest local document id and the stored fetch
            // time.
            binding.spinnerOffice.setSelection(0);
            binding.spinnerPriority.setSelection(0);
            binding.etSearch.setText("");
            int lastId = databaseHelper.getLastDocumentId();
            String dateTime = getLastFetchDate();
            fetchDocumentsFromServer(lastId, dateTime);
        }
        return super.onOptionsItemSelected(item);
    }

    public void addActionBar(){
        try {
            getSupportActionBar().setTitle(getString(R.string.document_list));
           getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
        }
    }

    /**
     * Updates the filter named by type, then queries with all three filters at once. Type 1 sets
     * the office and type 2 sets the priority; type 0 with an empty value and keyword clears both,
     * and type 0 with anything else changes only the keyword. A null search keeps the previous
     * keyword. For example, if priority "High" is stored and setAdapter(1, "3", "tax") runs, the
     * query uses office 3, priority High and keyword tax.
     */
    private void setAdapter(int type, String filterValue, String search) {
        if (search != null) {
            currentSearchKeyword = search;
        }

        if (type == 1) {
            currentOfficeFilter = filterValue;
        } else if (type == 2) {
            currentPriorityFilter = filterValue;
        } else if (type == 0 && filterValue.isEmpty() && (search == null || search.isEmpty())) {
            currentOfficeFilter = "";
            currentPriorityFilter = "";
        }
        
        // A new adapter and layout manager are built on every call instead of updating the old
        // adapter, so each requery shows the list from its top.
        list = databaseHelper.getDocumentsByMultipleFilters(currentOfficeFilter, currentPriorityFilter, currentSearchKeyword);
        documentAdapter = new DocumentAdapter(list, this, this);
        binding.recyclerDoc.setAdapter(documentAdapter);
        binding.recyclerDoc.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setOffice(){
        al_office_list.clear();
        al_office.clear();
        al_office=databaseHelper.getAllOffices();

        // The placeholder, with id "0", sits at position 0, which the spinner listener treats as
        // no office.
        PlacesBean placesBean = new PlacesBean("0","Select Office");
        al_office_list.add(placesBean);
        for(int i=0;i<al_office.size();i++){
            // Office ids are converted to text because PlacesBean takes string ids.
            PlacesBean placesBean1 = new PlacesBean(String.valueOf(al_office.get(i).getOffice_id()), al_office.get(i).getOffice_name());
            al_office_list.add(placesBean1);
        }
        AdapterSpinner postAdapter = new AdapterSpinner(this, al_office_list);
        binding.spinnerOffice.setAdapter(postAdapter);
    }

    private void setPriority(){
        al_priority_list.clear();
        al_priority.clear();
        al_priority=databaseHelper.getAllPriorities();
        PlacesBean placesBean = new PlacesBean("0","Select Priority");
        al_priority_list.add(placesBean);
        for(int i=0;i<al_priority.size();i++){
            PlacesBean placesBean1 = new PlacesBean(String.valueOf(al_priority.get(i).getPriority_id()), al_priority.get(i).getPriority_name());
            al_priority_list.add(placesBean1);
        }
        AdapterSpinner postAdapter = new AdapterSpinner(this, al_priority_list);
        binding.spinnerPriority.setAdapter(postAdapter);
    }

    @Override
    public void onRecyclerItemClicked(int actionType, Object bean,int position) {
        // Only action type 1 opens a document; other action types from the adapter are ignored.
        if(actionType==1){
            DocumentModel documentModel=(DocumentModel) bean;
            Intent intent = new Intent(this,ActivityViewDocument.class);
            // The view screen is opened with is_edit set and, like the add screen, uses request
            // code ADD_DATA, so returning from it reloads the list.
            intent.putExtra("doc_id",documentModel.getDocumentId());
            intent.putExtra("is_edit",true);
            intent.putExtra("mobileNo",mobileNo);
            startActivityForResult(intent, OtherConstants.ADD_DATA);
        }
    }

    private void fetchDocumentsFromServer(int documentId, String dateTime) {
        // The client id comes from PreferenceHelper, while the user and role ids come from
        // LoginPrefs and default to 0 when absent.
        SharedPreferences sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        int clientId = PreferenceHelper.getClientId(this);
        int userId = sharedPreferences.getInt("userId", 0);
        int roleId = sharedPreferences.getInt("roleId", 0);
        sharedPreferences.getString("token", null);
        downloadDocId(clientId, userId, roleId, documentId, dateTime);
    }

    private void downloadDocId(int clientId, int userId, int roleId, int documentId, String dateTime) {
        // This activity serves as both the context and the result listener, so the outcome arrives
        // in the onDocument callbacks below.
        DownloadDocById downloadDocById = new DownloadDocById(this, this);
        downloadDocById.getDocumentById(clientId, userId, roleId, documentId, dateTime);
    }

    // ================= ACTIVITY RESULT =================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen started with ADD_DATA, add or view, clears all filters and reloads every
        // local document on return.
        if (requestCode == OtherConstants.ADD_DATA) {
            binding.spinnerOffice.setSelection(0);
            binding.spinnerPriority.setSelection(0);
            binding.etSearch.setText("");
            setAdapter(0, "", "");
        }
    }

    // ================= DOWNLOAD CALLBACK =================

    @Override
    public void onDocumentDownloaded(DocumentModel document) {
        // The fetch time is stored only here and in onDocumentNoContact. A failed download or the
        // no-data case keeps the older time, so the next refresh sends it again.
        saveLastFetchDate();
        binding.spinnerOffice.setSelection(0);
        binding.spinnerPriority.setSelection(0);
        binding.etSearch.setText("");
        setAdapter(0, "", "");
    }

    @Override
    public void onDocumentDownloadFailed() {}

    @Override
    public void onDocumentNoContact() {
        Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
        saveLastFetchDate();
    }

    @Override
    public void onDocumentNoData() {}

    // ================= PREFS HELPERS =================

    private void saveLastFetchDate() {
        // Local time with second precision and no zone offset, formatted with ASCII digits.
        String currentDateTime = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());

        SharedPreferences sharedPreferences =
                getSharedPreferences("LoginPrefs", MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("DocumentsDateTime", currentDateTime);
        editor.apply();
    }

    /**
     * Returns null until a fetch time has been stored; the refresh path passes that value straight
     * to the download.
     */
    private String getLastFetchDate() {
        SharedPreferences sharedPreferences =
                getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        return sharedPreferences.getString("DocumentsDateTime", null);
    }
}
