/*
 * Binds the sidebar layout to typed fields. inflate parses R.layout.layout_sidebar, adds the
 * result to a parent if asked, and passes the root to bind. bind looks up each required child by
 * id and builds the binding in one pass, so callers reach the arrow icons, the close button, the
 * menu rows and the submenu containers without further findViewById calls. Lookups run in a fixed
 * order and stop at the first absent id, which becomes a NullPointerException naming that id. The
 * root must be a LinearLayout, and it is stored twice, as rootView and as sidebarRoot.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

/**
 * Instances exist only through bind, because the constructor is private. This means a binding is
 * never built with some views missing.
 */
public final class LayoutSidebarBinding implements ViewBinding {
  /**
   * This is the inflated or supplied root view, returned by getRoot. It is the same object as
   * sidebarRoot, because bind casts the root once for each field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The arrow ImageViews are found by their arrow_* ids anywhere below the root. Each holds
   * whatever view instance the layout produced, and it stays valid for as long as that view tree
   * is in use.
   */
  @NonNull
  public final ImageView arrowAdmin;

  @NonNull
  public final ImageView arrowContact;

  @NonNull
  public final ImageView arrowDocument;

  @NonNull
  public final ImageView arrowMedia;

  @NonNull
  public final ImageView arrowSchedule;

  @NonNull
  public final ImageView arrowTask;

  @NonNull
  public final ImageView arrowVisitor;

  /**
   * This is the ImageView with id btn_close_sidebar. The binding only exposes it; any click
   * handling has to be attached by the caller.
   */
  @NonNull
  public final ImageView btnCloseSidebar;

  /**
   * The menu_* rows are LinearLayouts, not buttons. Any listener or visibility change is applied
   * to these containers directly.
   */
  @NonNull
  public final LinearLayout menuAdminManagement;

  @NonNull
  public final LinearLayout menuAllContacts;

  @NonNull
  public final LinearLayout menuAllDocuments;

  @NonNull
  public final LinearLayout menuAllMedia;

  @NonNull
  public final LinearLayout menuAllMeetings;

  @NonNull
  public final LinearLayout menuAllTasks;

  @NonNull
  public final LinearLayout menuAllVisitors;

  @NonNull
  public final LinearLayout menuContactManagement;

  @NonNull
  public final LinearLayout menuDailySchedule;

  @NonNull
  public final LinearLayout menuDashboard;

  @NonNull
  public final LinearLayout menuDocPurpose;

  @NonNull
  public final LinearLayout menuDocTagMaster;

  @NonNull
  public final LinearLayout menuDocumentManagement;

  @NonNull
  public final LinearLayout menuMediaManagement;

  @NonNull
  public final LinearLayout menuMediaTags;

  @NonNull
  public final LinearLayout menuNewContact;

  @NonNull
  public final LinearLayout menuNewDocument;

  @NonNull
  public final LinearLayout menuNewTask;

  @NonNull
  public final LinearLayout menuNewVisitor;

  @NonNull
  public final LinearLayout menuOfficeMaster;

  @NonNull
  public final LinearLayout menuPriorityMaster;

  @NonNull
  public final LinearLayout menuTaskManagement;

  @NonNull
  public final LinearLayout menuTodayVisitor;

  @NonNull
  public final LinearLayout menuUserManagement;

  @NonNull
  public final LinearLayout menuVisitorManagement;

  @NonNull
  public final LinearLayout menuVisitorMaster;

  /**
   * This field is not looked up by id. It is the root view itself, cast to LinearLayout, so
   * changing it affects the whole sidebar.
   */
  @NonNull
  public final LinearLayout sidebarRoot;

  /**
   * The submenu_* LinearLayouts are looked up after the root is assigned to sidebarRoot. If one is
   * missing, the error names that submenu even though every menu row was already found.
   */
  @NonNull
  public final LinearLayout submenuAdmin;

  @NonNull
  public final LinearLayout submenuContact;

  @NonNull
  public final LinearLayout submenuDocument;

  @NonNull
  public final LinearLayout submenuMedia;

  @NonNull
  public final LinearLayout submenuSchedule;

  @NonNull
  public final LinearLayout submenuTask;

  @NonNull
  public final LinearLayout submenuVisitor;

  /**
   * The constructor only stores references and does no checking. bind has already made sure that
   * no argument is null before calling it.
   */
  private LayoutSidebarBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowAdmin,
      @NonNull ImageView arrowContact, @NonNull ImageView arrowDocument,
      @NonNull ImageView arrowMedia, @NonNull ImageView arrowSchedule,
      @NonNull ImageView arrowTask, @NonNull ImageView arrowVisitor,
      @NonNull ImageView btnCloseSidebar, @NonNull LinearLayout menuAdminManagement,
      @NonNull LinearLayout menuAllContacts, @NonNull LinearLayout menuAllDocuments,
      @NonNull LinearLayout menuAllMedia, @NonNull LinearLayout menuAllMeetings,
      @NonNull LinearLayout menuAllTasks, @NonNull LinearLayout menuAllVisitors,
      @NonNull LinearLayout menuContactManagement, @NonNull LinearLayout menuDailySchedule,
      @NonNull LinearLayout menuDashboard, @NonNull LinearLayout menuDocPurpose,
      @NonNull LinearLayout menuDocTagMaster, @NonNull LinearLayout menuDocumentManagement,
      @NonNull LinearLayout menuMediaManagement, @NonNull LinearLayout menuMediaTags,
      @NonNull LinearLayout menuNewContact, @NonNull LinearLayout menuNewDocument,
      @NonNull LinearLayout menuNewTask, @NonNull LinearLayout menuNewVisitor,
      @NonNull LinearLayout menuOfficeMaster, @NonNull LinearLayout menuPriorityMaster,
      @NonNull LinearLayout menuTaskManagement, @NonNull LinearLayout menuTodayVisitor,
      @NonNull LinearLayout menuUserManagement, @NonNull LinearLayout menuVisitorManagement,
      @NonNull LinearLayout menuVisitorMaster, @NonNull LinearLayout sidebarRoot,
      @NonNull LinearLayout submenuAdmin, @NonNull LinearLayout submenuContact,
      @NonNull LinearLayout submenuDocument, @NonNull LinearLayout submenuMedia,
      @NonNull LinearLayout submenuSchedule, @NonNull LinearLayout submenuTask,
      @NonNull LinearLayout submenuVisitor) {
    this.rootView = rootView;
    this.arrowAdmin = arrowAdmin;
    this.arrowContact = arrowContact;
    this.arrowDocument = arrowDocument;
    this.arrowMedia = arrowMedia;
    this.arrowSchedule = arrowSchedule;
    this.arrowTask = arrowTask;
    this.arrowVisitor = arrowVisitor;
    this.btnCloseSidebar = btnCloseSidebar;
    this.menuAdminManagement = menuAdminManagement;
    this.menuAllContacts = menuAllContacts;
    this.menuAllDocuments = menuAllDocuments;
    this.menuAllMedia = menuAllMedia;
    this.menuAllMeetings = menuAllMeetings;
    this.menuAllTasks = menuAllTasks;
    this.menuAllVisitors = menuAllVisitors;
    this.menuContactManagement = menuContactManagement;
    this.menuDailySchedule = menuDailySchedule;
    this.menuDashboard = menuDashboard;
    this.menuDocPurpose = menuDocPurpose;
    this.menuDocTagMaster = menuDocTagMaster;
    this.menuDocumentManagement = menuDocumentManagement;
    this.menuMediaManagement = menuMediaManagement;
    this.menuMediaTags = menuMediaTags;
    this.menuNewContact = menuNewContact;
    this.menuNewDocument = menuNewDocument;
    this.menuNewTask = menuNewTask;
    this.menuNewVisitor = menuNewVisitor;
    this.menuOfficeMaster = menuOfficeMaster;
    this.menuPriorityMaster = menuPriorityMaster;
    this.menuTaskManagement = menuTaskManagement;
    this.menuTodayVisitor = menuTodayVisitor;
    this.menuUserManagement = menuUserManagement;
    this.menuVisitorManagement = menuVisitorManagement;
    this.menuVisitorMaster = menuVisitorMaster;
    this.sidebarRoot = sidebarRoot;
    this.submenuAdmin = submenuAdmin;
    this.submenuContact = submenuContact;
    this.submenuDocument = submenuDocument;
    this.submenuMedia = submenuMedia;
    this.submenuSchedule = submenuSchedule;
    this.submenuTask = submenuTask;
    this.submenuVisitor = submenuVisitor;
  }

  /**
   * getRoot returns the LinearLayout root, which satisfies the ViewBinding contract with a
   * narrower return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false, so the returned root is attached to nothing. Its
   * layout parameters are not taken from any container.
   */
  @NonNull
  public static LayoutSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used for resolving layout parameters. The attachToParent flag
   * decides whether the root is also added to that parent.
   */
  @NonNull
  public static LayoutSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens separately below, so the same
    // root can then be passed to bind in either case.
    View root = inflater.inflate(R.layout.layout_sidebar, parent, false);
    // With attachToParent true, the view is added at the end of the parent's children, after
    // inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here. They therefore fail in the same way as a direct bind call
    // when the layout is missing a required id.
    return bind(root);
  }

  /**
   * bind accepts any view, but it expects a LinearLayout whose descendants carry every id listed
   * below. If the root has a different type, the cast at the end throws ClassCastException.
   */
  @NonNull
  public static LayoutSidebarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early always means a lookup returned null. The code after the
    // block therefore only runs on failure, and it reads the id of the failed lookup.
    missingId: {
      // Each id is assigned before its lookup. That way id still holds the failing value when the
      // block is left.
      id = R.id.arrow_admin;
      ImageView arrowAdmin = ViewBindings.findChildViewById(rootView, id);
      if (arrowAdmin == null) {
        // A break skips every later lookup, so only the first missing id in this order is
        // reported. For example, if arrow_admin is present and arrow_contact is absent, id equals
        // R.id.arrow_contact at the break. The message then ends with the full resource name, such
        // as the package followed by ":id/arrow_contact".
        break missingId;
      }

      id = R.id.arrow_contact;
      ImageView arrowContact = ViewBindings.findChildViewById(rootView, id);
      if (arrowContact == null) {
        break missingId;
      }

      id = R.id.arrow_document;
      ImageView arrowDocument = ViewBindings.findChildViewById(rootView, id);
      if (arrowDocument == null) {
        break missingId;
      }

      id = R.id.arrow_media;
      ImageView arrowMedia = ViewBindings.findChildViewById(rootView, id);
      if (arrowMedia == null) {
        break missingId;
      }

      id = R.id.arrow_schedule;
      ImageView arrowSchedule = ViewBindings.findChildViewById(rootView, id);
      if (arrowSchedule == null) {
        break missingId;
      }

      id = R.id.arrow_task;
      ImageView arrowTask = ViewBindings.findChildViewById(rootView, id);
      if (arrowTask == null) {
        break missingId;
      }

      id = R.id.arrow_visitor;
      ImageView arrowVisitor = ViewBindings.findChildViewById(rootView, id);
      if (arrowVisitor == null) {
        break missingId;
      }

      id = R.id.btn_close_sidebar;
      ImageView btnCloseSidebar = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSidebar == null) {
        break missingId;
      }

      // From here on the lookups are typed as LinearLayout. A view with a matching id but a
      // different class fails on the assignment rather than being reported as missing.
      id = R.id.menu_admin_management;
      LinearLayout menuAdminManagement = ViewBindings.findChildViewById(rootView, id);
      if (menuAdminManagement == null) {
        break missingId;
      }

      id = R.id.menu_all_contacts;
      LinearLayout menuAllContacts = ViewBindings.findChildViewById(rootView, id);
      if (menuAllContacts == null) {
        break missingId;
      }

      id = R.id.menu_all_documents;
      LinearLayout menuAllDocuments = ViewBindings.findChildViewById(rootView, id);
      if (menuAllDocuments == null) {
        break missingId;
      }

      id = R.id.menu_all_media;
      LinearLayout menuAllMedia = ViewBindings.findChildViewById(rootView, id);
      if (menuAllMedia == null) {
        break missingId;
      }

      id = R.id.menu_all_meetings;
      LinearLayout menuAllMeetings = ViewBindings.findChildViewById(rootView, id);
      if (menuAllMeetings == null) {
        break missingId;
      }

      id = R.id.menu_all_tasks;
      LinearLayout menuAllTasks = ViewBindings.findChildViewById(rootView, id);
      if (menuAllTasks == null) {
        break missingId;
      }

      id = R.id.menu_all_visitors;
      LinearLayout menuAllVisitors = ViewBindings.findChildViewById(rootView, id);
      if (menuAllVisitors == null) {
        break missingId;
      }

      id = R.id.menu_contact_management;
      LinearLayout menuContactManagement = ViewBindings.findChildViewById(rootView, id);
      if (menuContactManagement == null) {
        break missingId;
      }

      id = R.id.menu_daily_schedule;
      LinearLayout menuDailySchedule = ViewBindings.findChildViewById(rootView, id);
      if (menuDailySchedule == null) {
        break missingId;
      }

      id = R.id.menu_dashboard;
      LinearLayout menuDashboard = ViewBindings.findChildViewById(rootView, id);
      if (menuDashboard == null) {
        break missingId;
      }

      id = R.id.menu_doc_purpose;
      LinearLayout menuDocPurpose = ViewBindings.findChildViewById(rootView, id);
      if (menuDocPurpose == null) {
        break missingId;
      }

      id = R.id.menu_doc_tag_master;
      LinearLayout menuDocTagMaster = ViewBindings.findChildViewById(rootView, id);
      if (menuDocTagMaster == null) {
        break missingId;
      }

      id = R.id.menu_document_management;
      LinearLayout menuDocumentManagement = ViewBindings.findChildViewById(rootView, id);
      if (menuDocumentManagement == null) {
        break missingId;
      }

      id = R.id.menu_media_management;
      LinearLayout menuMediaManagement = ViewBindings.findChildViewById(rootView, id);
      if (menuMediaManagement == null) {
        break missingId;
      }

      id = R.id.menu_media_tags;
      LinearLayout menuMediaTags = ViewBindings.findChildViewById(rootView, id);
      if (menuMediaTags == null) {
        break missingId;
      }

      id = R.id.menu_new_contact;
      LinearLayout menuNewContact = ViewBindings.findChildViewById(rootView, id);
      if (menuNewContact == null) {
        break missingId;
      }

      id = R.id.menu_new_document;
      LinearLayout menuNewDocument = ViewBindings.findChildViewById(rootView, id);
      if (menuNewDocument == null) {
        break missingId;
      }

      id = R.id.menu_new_task;
      LinearLayout menuNewTask = ViewBindings.findChildViewById(rootView, id);
      if (menuNewTask == null) {
        break missingId;
      }

      id = R.id.menu_new_visitor;
      LinearLayout menuNewVisitor = ViewBindings.findChildViewById(rootView, id);
      if (menuNewVisitor == null) {
        break missingId;
      }

      id = R.id.menu_office_master;
      LinearLayout menuOfficeMaster = ViewBindings.findChildViewById(rootView, id);
      if (menuOfficeMaster == null) {
        break missingId;
      }

      id = R.id.menu_priority_master;
      LinearLayout menuPriorityMaster = ViewBindings.findChildViewById(rootView, id);
      if (menuPriorityMaster == null) {
        break missingId;
      }

      id = R.id.menu_task_management;
      LinearLayout menuTaskManagement = ViewBindings.findChildViewById(rootView, id);
      if (menuTaskManagement == null) {
        break missingId;
      }

      id = R.id.menu_today_visitor;
      LinearLayout menuTodayVisitor = ViewBindings.findChildViewById(rootView, id);
      if (menuTodayVisitor == null) {
        break missingId;
      }

      id = R.id.menu_user_management;
      LinearLayout menuUserManagement = ViewBindings.findChildViewById(rootView, id);
      if (menuUserManagement == null) {
        break missingId;
      }

      id = R.id.menu_visitor_management;
      LinearLayout menuVisitorManagement = ViewBindings.findChildViewById(rootView, id);
      if (menuVisitorManagement == null) {
        break missingId;
      }

      id = R.id.menu_visitor_master;
      LinearLayout menuVisitorMaster = ViewBindings.findChildViewById(rootView, id);
      if (menuVisitorMaster == null) {
        break missingId;
      }

      // This reuses rootView instead of looking it up. No id check is needed for it, and there is
      // no break on this step.
      LinearLayout sidebarRoot = (LinearLayout) rootView;

      // The seven submenu lookups share the same pattern. Each one returns a LinearLayout found
      // below the root, or null, which leads to the break.
      id = R.id.submenu_admin;
      LinearLayout submenuAdmin = ViewBindings.findChildViewById(rootView, id);
      if (submenuAdmin == null) {
        break missingId;
      }

      id = R.id.submenu_contact;
      LinearLayout submenuContact = ViewBindings.findChildViewById(rootView, id);
      if (submenuContact == null) {
        break missingId;
      }

      id = R.id.submenu_document;
      LinearLayout submenuDocument = ViewBindings.findChildViewById(rootView, id);
      if (submenuDocument == null) {
        break missingId;
      }

      id = R.id.submenu_media;
      LinearLayout submenuMedia = ViewBindings.findChildViewById(rootView, id);
      if (submenuMedia == null) {
        break missingId;
      }

      id = R.id.submenu_schedule;
      LinearLayout submenuSchedule = ViewBindings.findChildViewById(rootView, id);
      if (submenuSchedule == null) {
        break missingId;
      }

      id = R.id.submenu_task;
      LinearLayout submenuTask = ViewBindings.findChildViewById(rootView, id);
      if (submenuTask == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every required view was found.
      id = R.id.submenu_visitor;
      LinearLayout submenuVisitor = ViewBindings.findChildViewById(rootView, id);
      if (submenuVisitor == null) {
        break missingId;
      }

      // The constructor call is reached only when every lookup above succeeded. The cast here is
      // the same one used for sidebarRoot, which is why both fields refer to a single object.
      return new LayoutSidebarBinding((LinearLayout) rootView, arrowAdmin, arrowContact,
          arrowDocument, arrowMedia, arrowSchedule, arrowTask, arrowVisitor, btnCloseSidebar,
          menuAdminManagement, menuAllContacts, menuAllDocuments, menuAllMedia, menuAllMeetings,
          menuAllTasks, menuAllVisitors, menuContactManagement, menuDailySchedule, menuDashboard,
          menuDocPurpose, menuDocTagMaster, menuDocumentManagement, menuMediaManagement,
          menuMediaTags, menuNewContact, menuNewDocument, menuNewTask, menuNewVisitor,
          menuOfficeMaster, menuPriorityMaster, menuTaskManagement, menuTodayVisitor,
          menuUserManagement, menuVisitorManagement, menuVisitorMaster, sidebarRoot, submenuAdmin,
          submenuContact, submenuDocument, submenuMedia, submenuSchedule, submenuTask,
          submenuVisitor);
    }
    // Code after the block runs only after a break. getResourceName turns the numeric id into its
    // package-qualified name, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null. Callers therefore never get a
    // binding with missing views, and any inflate call fails the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
