/*
 * Drives HomeActivity under Robolectric against a stub server that setUp signs the application in
 * to before any activity is built. The first test seeds server collections dated yesterday and
 * today, then checks the dashboard counts, the chart and the master tables the activity copies
 * into the local database. The second test clicks every card, bottom-bar item, add button and
 * sidebar entry, reading the intent each click starts, then answers a result to show the counts
 * are fetched again. The third test drives two sign-out paths through the shared signsOut check.
 */
package com.solderex.needlyadmin.Activities;

import static com.solderex.needlyadmin.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.TestSupport;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.registration.ActivityLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import stubserver.StubServer;
import stubserver.Util;

/** The dashboard against the replacement server: session check, masters, counts, chart, navigation, expiry. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private StubServer server;
    /**
     * Read once per test instance, so the fixture dates and the expected axis label all use the
     * same day.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() {
        // Each test uses the server returned here and signs the application in against it before
        // home() builds the activity.
        server = TestSupport.server();
        TestSupport.signIn(RuntimeEnvironment.getApplication(), server);
    }

    private HomeActivity home() {
        // setup() runs the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private void add(String collection, String idField, Object... fields) {
        // Fields alternate key and value, as in add("visitors", "visitor_id", "client_id", 1,
        // "date", t); idField names the collection's id key.
        server.store().add(collection, idField, Util.obj(fields));
    }

    @Test
    public void dashboardChecksTheSessionStoresTheMastersAndShowsWhatTheServerCounts() {
        // Documents give one received yesterday, one received today and one closed today; visitors
        // give one on each day; the other collections get one record each.
        String t = today.toString(), y = today.minusDays(1).toString();
        add("documents", "document_id", "client_id", 1, "document_date", y, "closed_date", t);
        add("documents", "document_id", "client_id", 1, "document_date", t);
        add("visitors", "visitor_id", "client_id", 1, "date", t);
        add("visitors", "visitor_id", "client_id", 1, "date", y);
        add("contacts", "contact_id", "client_id", 1);
        add("meetings", "id", "client_id", 1);
        add("tasks", "task_id", "client_id", 1);

        HomeActivity a = home();
        CombinedChart chart = a.findViewById(R.id.chart);
        TestSupport.waitFor(() -> chart.getData() != null);
        // Documents count both records while visitors count only one of their two, so the two
        // cards do not count over the same dates.
        assertEquals("2", text(a, R.id.tvDocumentCount));
        assertEquals("1", text(a, R.id.tvVisitorCount));
        assertEquals("1", text(a, R.id.tvContactCount));
        assertEquals("1", text(a, R.id.tvMeetingCount));
        assertEquals("1", text(a, R.id.tvTaskCount));

        // Index 1 of each data set is today, as the axis formatter check below shows: the bar
        // holds the one document received today, and the line goes from 0 closed at index 0 to 1
        // closed today, from the document whose closed_date is today.
        CombinedData data = chart.getData();
        assertEquals("Received", data.getBarData().getDataSets().get(0).getLabel());
        assertEquals(1f, data.getBarData().getDataSets().get(0).getValues().get(1).getY(), 0);
        assertEquals(0f, data.getLineData().getDataSets().get(0).getValues().get(0).getY(), 0);
        assertEquals(1f, data.getLineData().getDataSets().get(0).getValues().get(1).getY(), 0);
        assertEquals(today.format(DateTimeFormatter.ofPattern("d MMM", Locale.getDefault())),
                chart.getXAxis().getValueFormatter().getFormattedValue(1));

        // The session check reports itself through this toast; waiting for it keeps the master
        // checks after that step.
        TestSupport.waitFor(() -> "User is authenticated".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        DatabaseHelper db = new DatabaseHelper(a);
        // The masters may still be arriving, so this waits until the two lists it checks hold as
        // many rows as the server's collections before the rest are read.
        TestSupport.waitFor(() -> db.getAllStatesAsPlacesBeans().size() == server.store().count("states")
                && db.getAllDocPurpose().size() == server.store().count("document_purposes"));
        // These fixed counts come from data the server holds without this test adding it; the
        // lines after compare with the server's own collection counts instead.
        assertEquals(2, db.getAllOffices().size());
        assertEquals(3, db.getAllContactLabels().size());
        assertEquals(3, db.getAllAssemblies().size());
        assertEquals(4, db.getAllHonorifics().size());
        assertEquals(server.store().count("priorities"), db.getAllPriorities().size());
        assertEquals(1, db.getAllUsers().size());
        assertEquals(server.store().count("tags"), db.getAllTags().size());
        assertEquals(server.store().count("document_statuses"), db.getAllDocumentStatus().size());
        assertEquals(server.store().count("task_statuses"), db.getAllTaskStatus().size());
        assertEquals(server.store().count("purposes"), db.getAllPurpose().size());
    }

    private static String opened(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each check sees only what the
        // latest click started; null means nothing was started.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private static void clickOpens(HomeActivity a, int id, Class<?> screen) {
        a.findViewById(id).performClick();
        // The view's resource entry name is the failure message, so a wrong mapping names the
        // control that caused it.
        assertEquals(a.getResources().getResourceEntryName(id), screen.getName(), opened(a));
    }

    @Test
    public void cardsBarAddButtonsAndSidebarOpenTheirScreensAndComingBackRefreshes() {
        HomeActivity a = home();
        // Waits for the opening load, a contact count of 0 and the graph request, before any
        // navigation starts.
        TestSupport.waitFor(() -> "0".equals(text(a, R.id.tvContactCount)) && !server.received("api/Api/GetDashboardDocumentGraphData").isEmpty());
        clickOpens(a, R.id.btn_contact, ContactListActivity.class);
        clickOpens(a, R.id.meeting, ActivityMeetingList.class);
        clickOpens(a, R.id.btn_visitor, VisitorListActivity.class);
        clickOpens(a, R.id.btn_document, ActivityDocumentList.class);
        clickOpens(a, R.id.btn_task, TaskListActivity.class);

        BottomNavigationView bar = a.findViewById(R.id.bottom_navigation);
        // items and screens are parallel arrays: selecting items[i] must start screens[i].
        int[] items = {R.id.nav_visitors, R.id.nav_documents, R.id.nav_contacts, R.id.nav_tasks};
        Class<?>[] screens = {VisitorListActivity.class, ActivityDocumentList.class, ContactListActivity.class, TaskListActivity.class};
        for (int i = 0; i < items.length; i++) {
            bar.setSelectedItemId(items[i]);
            assertEquals(screens[i].getName(), opened(a));
        }

        // fab_main toggles the add container: this click shows it, and the second click below
        // hides it again.
        a.findViewById(R.id.fab_main).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.container_add_document).getVisibility());
        clickOpens(a, R.id.fab_add_contact, ActivityAddContacts.class);
        clickOpens(a, R.id.fab_add_visitor, ActivityAddVisitors.class);
        clickOpens(a, R.id.fab_add_document, ActivityAddDocuments.class);
        clickOpens(a, R.id.add_contact, ActivityAddContacts.class);
        clickOpens(a, R.id.add_visitor, ActivityAddVisitors.class);
        clickOpens(a, R.id.add_document, ActivityAddDocuments.class);
        a.findViewById(R.id.fab_main).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.container_add_document).getVisibility());

        // The menu icon opens the sidebar, and admin management must show submenu_admin before the
        // loop below clicks its entries.
        a.findViewById(R.id.ib_menu_icon).performClick();
        a.findViewById(R.id.menu_admin_management).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.submenu_admin).getVisibility());
        // menu and opens are parallel arrays of 18 entries each; some entries share a screen, such
        // as all and today's visitors, or all and new tasks.
        int[] menu = {R.id.menu_all_documents, R.id.menu_new_document, R.id.menu_all_visitors, R.id.menu_new_visitor,
                R.id.menu_today_visitor, R.id.menu_all_contacts, R.id.menu_new_contact, R.id.menu_all_meetings,
                R.id.menu_all_tasks, R.id.menu_new_task, R.id.menu_all_media, R.id.menu_media_tags,
                R.id.menu_user_management, R.id.menu_office_master, R.id.menu_doc_tag_master,
                R.id.menu_priority_master, R.id.menu_visitor_master, R.id.menu_doc_purpose};
        Class<?>[] opens = {ActivityDocumentList.class, ActivityAddDocuments.class, VisitorListActivity.class,
                ActivityAddVisitors.class, VisitorListActivity.class, ContactListActivity.class, ActivityAddContacts.class,
                ActivityMeetingList.class, TaskListActivity.class, TaskListActivity.class, MediaListActivity.class,
                ActivityMediaTag.class, ActivityUserList.class, ActivityOfficeList.class, ActivityTagList.class,
                ActivityPriorityList.class, ActivityPurposeList.class, ActivityDocPurposeList.class};
        for (int i = 0; i < menu.length; i++) clickOpens(a, menu[i], opens[i]);

        // Back from a screen opened for a result: the counts are fetched again.
        a.findViewById(R.id.btn_contact).performClick();
        // Taking the intent here clears it from the queue and gives receiveResult the request to
        // answer.
        Intent contacts = shadowOf(a).getNextStartedActivity();
        // The contact is added after the screen opens, so the count can only reach 1 through a new
        // fetch; RESULT_CANCELED shows that fetch happens even when nothing is returned.
        add("contacts", "contact_id", "client_id", 1);
        shadowOf(a).receiveResult(contacts, Activity.RESULT_CANCELED, null);
        TestSupport.waitFor(() -> "1".equals(text(a, R.id.tvContactCount)));
    }

    private void signsOut(HomeActivity a) {
        // The expiry dialog may come only after the server answers, so this waits for it first.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Session Expired", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button posted before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        // The login intent must clear the task so the dashboard is not left under it, and
        // LoginPrefs must be left empty.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void aRefusedTokenOrSessionSignsOutToLogin() {
        // With every token revoked the session check is refused, and the dashboard must sign out.
        server.revokeTokens();
        signsOut(home());

        // A live token whose user no longer matches the stored number: 401 in the body.
        ShadowAlertDialog.reset();
        // The dialog record was reset just above, so the next signsOut waits for a new dialog
        // instead of finding the first one.
        TestSupport.signIn(RuntimeEnvironment.getApplication(), server);
        // commit() writes synchronously, so the changed number is stored before the activity reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE)
                .edit().putString("mobile", "9000000000").commit();
        signsOut(home());
    }
}
