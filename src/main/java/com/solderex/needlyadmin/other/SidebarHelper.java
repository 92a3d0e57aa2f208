/*
 * Wires up a navigation drawer for the app's screens. The constructor stores the context, drawer
 * and sidebar view, then binds click handlers on views found inside the sidebar. Section headers
 * show or hide their submenu and swap the arrow icon. Leaf items close the drawer and start an
 * activity, and some of them pass a show_today extra. openDrawer slides the same sidebar view in.
 * Every id looked up here must exist in the sidebar layout, because findViewById results are used
 * with no null check.
 */
package com.solderex.needlyadmin.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.solderex.needlyadmin.Activities.ActivityAddContacts;
import com.solderex.needlyadmin.Activities.ActivityAddDocuments;
import com.solderex.needlyadmin.Activities.ActivityAddVisitors;
import com.solderex.needlyadmin.Activities.ActivityDocPurposeList;
import com.solderex.needlyadmin.Activities.ActivityDocumentList;
import com.solderex.needlyadmin.Activities.ActivityMediaTag;
import com.solderex.needlyadmin.Activities.ActivityMeetingList;
import com.solderex.needlyadmin.Activities.ActivityOfficeList;
import com.solderex.needlyadmin.Activities.ActivityPriorityList;
import com.solderex.needlyadmin.Activities.ActivityPurposeList;
import com.solderex.needlyadmin.Activities.ActivityTagList;
import com.solderex.needlyadmin.Activities.ActivityUserList;
import com.solderex.needlyadmin.Activities.ContactListActivity;
import com.solderex.needlyadmin.Activities.MediaListActivity;
import com.solderex.needlyadmin.Activities.TaskListActivity;
import com.solderex.needlyadmin.Activities.VisitorListActivity;
import com.solderex.needlyadmin.R;

public class SidebarHelper {
    /**
     * Used to build every Intent and to call startActivity for the leaf menu items.
     */
    private final Context context;
    private final DrawerLayout drawerLayout;
    /**
     * Root view for all findViewById lookups, and also the view passed to openDrawer.
     */
    private final View sidebarView;

    /**
     * Each submenu is paired with the arrow of the same section declared below, and toggleSubmenu
     * keeps the two in step.
     */
    private LinearLayout submenuDocument, submenuVisitor, submenuContact;
    private LinearLayout submenuSchedule,submenuTask,submenuMedia,submenuAdmin;
    private ImageView arrowDocument, arrowVisitor, arrowContact;
    private ImageView arrowSchedule,arrowTask,arrowMedia,arrowAdmin;

    /**
     * initSidebar runs at once, so every listener is bound when the helper is built. Building a
     * second helper on the same view replaces those listeners, because setOnClickListener keeps
     * only the latest one.
     */
    public SidebarHelper(Context context, DrawerLayout drawerLayout, View sidebarView) {
        this.context = context;
        this.drawerLayout = drawerLayout;
        this.sidebarView = sidebarView;

        initSidebar();
    }

    /**
     * Submenus and arrows are cached in fields so each header listener can hand its matching pair
     * to toggleSubmenu.
     */
    private void initSidebar() {
        // Find submenus
        submenuDocument = sidebarView.findViewById(R.id.submenu_document);
        submenuVisitor = sidebarView.findViewById(R.id.submenu_visitor);
        submenuContact = sidebarView.findViewById(R.id.submenu_contact);
        submenuSchedule=sidebarView.findViewById(R.id.submenu_schedule);
        submenuTask=sidebarView.findViewById(R.id.submenu_task);
        submenuMedia=sidebarView.findViewById(R.id.submenu_media);
        submenuAdmin=sidebarView.findViewById(R.id.submenu_admin);

        // Find arrows
        arrowDocument = sidebarView.findViewById(R.id.arrow_document);
        arrowVisitor = sidebarView.findViewById(R.id.arrow_visitor);
        arrowContact = sidebarView.findViewById(R.id.arrow_contact);
        arrowSchedule=sidebarView.findViewById(R.id.arrow_schedule);
        arrowTask=sidebarView.findViewById(R.id.arrow_task);
        arrowMedia=sidebarView.findViewById(R.id.arrow_media);
        arrowAdmin=sidebarView.findViewById(R.id.arrow_admin);

        // Close button
        sidebarView.findViewById(R.id.btn_close_sidebar).setOnClickListener(v ->
                drawerLayout.closeDrawers());

        // Headers toggle on their own: expanding one section leaves the other sections as they
        // are.
        sidebarView.findViewById(R.id.menu_document_management).setOnClickListener(v ->
                toggleSubmenu(submenuDocument, arrowDocument));

        sidebarView.findViewById(R.id.menu_visitor_management).setOnClickListener(v ->
                toggleSubmenu(submenuVisitor, arrowVisitor));

        sidebarView.findViewById(R.id.menu_contact_management).setOnClickListener(v ->
                toggleSubmenu(submenuContact, arrowContact));

        sidebarView.findViewById(R.id.menu_daily_schedule).setOnClickListener(v ->
                toggleSubmenu(submenuSchedule, arrowSchedule));

        sidebarView.findViewById(R.id.menu_task_management).setOnClickListener(v ->
                toggleSubmenu(submenuTask, arrowTask));

        sidebarView.findViewById(R.id.menu_media_management).setOnClickListener(v ->
                toggleSubmenu(submenuMedia, arrowMedia));

        // Dashboard only closes the drawer and starts no activity, so the current screen stays in
        // front.
        sidebarView.findViewById(R.id.menu_dashboard).setOnClickListener(v ->
                drawerLayout.closeDrawers());
        sidebarView.findViewById(R.id.menu_admin_management).setOnClickListener(v ->
                toggleSubmenu(submenuAdmin, arrowAdmin));

        // Document items
        sidebarView.findViewById(R.id.menu_all_documents).setOnClickListener(v -> {
            // The drawer is closed before the new activity starts, so it is not left open on this
            // screen behind it.
            drawerLayout.closeDrawers();
            context.startActivity(new Intent(context, ActivityDocumentList.class));
        });

        sidebarView.findViewById(R.id.menu_new_document).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            context.startActivity(new Intent(context, ActivityAddDocuments.class));
        });

        // Visitor items
        sidebarView.findViewById(R.id.menu_all_visitors).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            // The same VisitorListActivity serves both "all visitors" and "today's visitors". Only
            // the show_today extra differs: false here and true in the today item below.
            Intent intent = new Intent(context, VisitorListActivity.class);
            intent.putExtra("show_today", false);
            context.startActivity(intent);
        });

        sidebarView.findViewById(R.id.menu_new_visitor).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            context.startActivity(new Intent(context, ActivityAddVisitors.class));
        });
        sidebarView.findViewById(R.id.menu_today_visitor).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            Intent intent = new Intent(context, VisitorListActivity.class);
            // Passing true here is the only difference from the all-visitors item above.
            intent.putExtra("show_today", true);
            context.startActivity(intent);
        });

        // Contact items
        sidebarView.findViewById(R.id.menu_all_contacts).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            context.startActivity(new Intent(context, ContactListActivity.class));
        });

        sidebarView.findViewById(R.id.menu_new_contact).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            context.startActivity(new Intent(context, ActivityAddContacts.class));
        });
        sidebarView.findViewById(R.id.menu_all_meetings).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            context.startActivity(new Intent(context, ActivityMeetingList.class));
        });
        sidebarView.findViewById(R.id.menu_all_tasks).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            // Passes show_today as false, the same flag the visitor list uses for its full view.
            Intent intent = new Intent(context, TaskListActivity.class);
            intent.putExtra("show_today", false);
            context.startActivity(intent);
        });
        sidebarView.findViewById(R.id.menu_new_task).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            // Opens the same TaskListActivity as the all-tasks item but sets no show_today extra.
            context.startActivity(new Intent(context, TaskListActivity.class));
        });
        sidebarView.findViewById(R.id.menu_all_media).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            context.startActivity(new Intent(context, MediaListActivity.class));
        });
        sidebarView.findViewById(R.id.menu_media_tags).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            context.startActivity(new Intent(context, ActivityMediaTag.class));
        });
        sidebarView.findViewById(R.id.menu_user_management).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            context.startActivity(new Intent(context, ActivityUserList.class));
        });
        sidebarView.findViewById(R.id.menu_office_master).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            context.startActivity(new Intent(context, ActivityOfficeList.class));
        });
        sidebarView.findViewById(R.id.menu_doc_tag_master).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            context.startActivity(new Intent(context, ActivityTagList.class));
        });
        sidebarView.findViewById(R.id.menu_priority_master).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            context.startActivity(new Intent(context, ActivityPriorityList.class));
        });
        sidebarView.findViewById(R.id.menu_visitor_master).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            // The visitor-master entry opens the purpose list, while the document-purpose entry
            // below opens a separate list.
            context.startActivity(new Intent(context, ActivityPurposeList.class));
        });
        sidebarView.findViewById(R.id.menu_doc_purpose).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            context.startActivity(new Intent(context, ActivityDocPurposeList.class));
        });

    }

    /**
     * Any state other than VISIBLE (GONE or INVISIBLE) counts as collapsed. For example, a submenu
     * that starts GONE in the layout becomes VISIBLE with the down arrow on the first click, then
     * returns to GONE with the forward arrow on the second click.
     */
    private void toggleSubmenu(LinearLayout submenu, ImageView arrow) {
        if (submenu.getVisibility() == View.VISIBLE) {
            submenu.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.ic_arrow_forward); // collapsed
        } else {
            submenu.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.outline_keyboard_arrow_down_24); // expanded
        }
    }

    /**
     * DrawerLayout throws IllegalArgumentException if sidebarView is not one of its sliding drawer
     * children, so the layout must give it a drawer gravity.
     */
    public void openDrawer() {
        drawerLayout.openDrawer(sidebarView);
    }
}
