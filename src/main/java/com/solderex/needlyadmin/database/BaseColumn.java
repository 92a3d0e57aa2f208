/*
 * Defines fixed string keys that other code names by constant rather than by literal. The keys are
 * grouped into nested classes, one group per kind of record. Every field is a public static final
 * String set from a literal, so the groups hold no state and need no call order. Many groups reuse
 * the same strings, such as "id", "server_id", "created_by" and "is_active". Because each field is
 * a compile-time constant, javac copies its value into every class that reads it, so a changed
 * value takes effect only in classes compiled again afterwards.
 */
package com.solderex.needlyadmin.database;

/**
 * The outer class has no fields or methods of its own and only scopes the groups, so callers write
 * BaseColumn.Group.KEY. Because each group is its own scope, two groups can both declare a
 * constant such as ID without a clash.
 */
public class BaseColumn {
    /**
     * Apart from MOBILE_NO, every value in this group is the lowercase snake_case form of its
     * constant name. MOBILE_NO holds the shorter "mobile", so a key spelled out from the constant
     * name would not equal it.
     */
    public static class Notification_Details
    {
        public static final String ID="id";
        public static final String SERVER_ID="server_id";
        /**
         * "is_updated" is also the value of JobPost_Cols.IS_UPDATED and of ContactBean.IsUpload,
         * so these constants compare equal even though their names differ.
         */
        public static final String IS_UPDATED="is_updated";
        public static final String MOBILE_NO="mobile";
        public static final String APP_VERSION_CODE="app_version_code";
        public static final String APP_VERSION_NAME="app_version_name";
        public static final String APP_KEYWORD="app_keyword";
        /**
         * CALL_DATE_TIME is a separate key from DATE and TIME below, so a record can hold the
         * combined value and the split values under three different keys.
         */
        public static final String CALL_DATE_TIME="call_date_time";
        public static final String DURATION="duration";
        public static final String MESSAGE="message";
        public static final String DATE="date";
        public static final String TIME="time";
        public static final String REPORTID="reportid";
        public static final String TEMPLATE_ID="template_id";
        public static final String CSV_RECORD="csv_record";
        public static final String ASSIGN_TO="assign_to";
        public static final String TITLE="title";
    }

    /**
     * This group uses mixed-case constant names, yet its values are snake_case. Id, LocalId and
     * ServerId give three distinct identifier keys: "id", "local_id" and "server_id".
     */
    public static class Social_Media

    {
        public static final String Id = "id";
        public static final String LocalId = "local_id";
        public static final String ServerId = "server_id";
        public static final String FacebookLink = "facebook_link";
        /**
         * The value is "insta_link", not a snake_case form of InstagramLink, so any lookup must go
         * through this constant.
         */
        public static final String InstagramLink = "insta_link";
        public static final String LinkedinLink = "linkedin_link";
        public static final String TwitterLink = "twitter_link";
        public static final String YoutubeLink = "youtube_link";
        public static final String PinterestLink = "pinterest_link";
        /**
         * The five video keys differ only in their last digit, 1 to 5, and no key exists beyond 5.
         * A further video slot therefore needs a new constant here and in every place that reads
         * these keys.
         */
        public static final String YoutubeVideoLink1 = "youtube_link_video1";
        public static final String YoutubeVideoLink2 = "youtube_link_video2";
        public static final String YoutubeVideoLink3 = "youtube_link_video3";
        public static final String YoutubeVideoLink4 = "youtube_link_video4";
        public static final String YoutubeVideoLink5 = "youtube_link_video5";
        public static final String CreatedBy = "created_by";

    }

    /**
     * This is the largest group. Its values mix camelCase ("firstName"), PascalCase ("District",
     * "State") and snake_case ("middle_name"). String.equals is case-sensitive, so "District" and
     * "district" are different keys, and a value copied from a neighbouring constant can end up in
     * the wrong case.
     */
    public static class AppReg_Cols
    {
        public static final String ID="id";
        /**
         * The value "ServerId" is not equal to "server_id", which the SERVER_ID constants of
         * several other groups hold, so the two cannot stand in for each other.
         */
        public static final String SERVER_ID="ServerId";
        public static final String FIRST_NAME="firstName";
        public static final String MIDDLE_NAME = "middle_name";
        public static final String LAST_NAME="lastName";
        public static final String GENDER="gender";
        /**
         * "mobileNo" here differs from Notification_Details.MOBILE_NO ("mobile") and from
         * Shop_Dtls_Cols.MOBILE_NO ("mobile_no"), although all three constants share one name.
         */
        public static final String MOBILE_NO="mobileNo";
        public static final String REF_MOBILE="RefMobileNo";
        /**
         * The value is "LadlineNo" exactly as written. Any other spelling, including one built
         * from the constant name, is a different key.
         */
        public static final String LANDLINE="LadlineNo";
        public static final String DOB="dob";
        public static final String ADDRESS="address";
        public static final String DISTRICT="District";
        public static final String TALUKA="Taluka";
        public static final String VILLAGE="Village";
        public static final String PINCODE="pincode";
        public static final String STATE="State";
        public static final String EMAIL_ID="eMailId";
        public static final String FIRM_NAME="firmName";
        public static final String TYPE_OF_USE_ID="typeOfUse_Id";
        /**
         * The value is "shreadsheet_url" as written. Code that spells the key out instead of using
         * this constant must match those letters exactly.
         */
        public static final String SPREAD_SHEET_URL="shreadsheet_url";
        public static final String SHORT_URL="short_url";
        public static final String LATITUDE="latitude";
        public static final String LONGITUDE="longitude";
        public static final String ENTRY_DATE="EntryDate";
        public static final String UDISE_CODE="UdiseCode";
        /**
         * The constant name and its value "Spatialization" differ in spelling, so callers should
         * read the value from here rather than derive it from the name.
         */
        public static final String SPECIALASATION="Spatialization";
        public static final String QUALIFICATION="Qualification";
        public static final String ABOUT="about";
        public static final String PROFILE_PIC_URL = "profile_pic_url";
        public static final String DEVICE_ID = "strDevId";
        public static final String SIM_SERIAL_NO = "strSimSerialNo";
        public static final String USER_TYPE = "usertype";
        public static final String PASSCODE = "passcode";
        public static final String KEYWORD = "keyword";
        public static final String ROLE_ID = "RoleID";
        public static final String USER_ROLE = "user_role";
        public static final String INTEREST = "interest";
        public static final String FAVORITE = "Favorite";
        /**
         * WIGHT, HEIGHT and CHEAST hold "waight", "height" and "cheast"; only these exact strings
         * match.
         */
        public static final String WIGHT = "waight";
        public static final String HEIGHT = "height";
        public static final String CHEAST = "cheast";
        /**
         * Here ADDRESS_LINE_1 and ADDRESS_LINE_2 hold "line_1" and "line_2". Shop_Dtls_Cols uses
         * the same constant names for "address_line_1" and "address_line_2", so the two groups'
         * keys are not equal.
         */
        public static final String ADDRESS_LINE_1 = "line_1";
        public static final String ADDRESS_LINE_2 = "line_2";
        public static final String FROM_TIME = "from_time";
        public static final String TO_TIME = "to_time";
        public static final String ALTERNATE_MOBILE = "alternate_mobile";
        /**
         * The value is the singular "delivery_charge", the same as
         * Shop_Dtls_Cols.DELIVERY_CHARGES. MINIMUM_ORDER_AMOUNT below likewise matches
         * Shop_Dtls_Cols with "min_order_amt".
         */
        public static final String DELIVERY_CHARGES = "delivery_charge";
        public static final String DOM = "dom";
        public static final String ISMARRIED = "ismarried";
        public static final String AADHAR_NO = "aadhar_no";
        public static final String PAN_NO = "pan_no";
        public static final String LANDMARK = "landmark";
        public static final String MINIMUM_ORDER_AMOUNT = "min_order_amt";
        public static final String SHOP_TYPE = "shop_type";
        public static final String AREA = "area";
        public static final String SERVICES_PROVIDED = "services_provided";
        public static final String GSTIN_NO = "gstin_no";
        public static final String WIFI_ROUTER = "wifi_router";
        public static final String OTP_STATUS="otp_status";
        /**
         * The value is "telgram_token" as written, so lookups must use this constant.
         */
        public static final String TELEGRAM_TOKEN="telgram_token";
        /**
         * "UserId" here is not equal to UserBean.UserId or UserLocal.USER_ID, which both hold
         * "user_id".
         */
        public static final String USER_ID = "UserId";
        public static final String JOINUNDER = "join_under";
    }

    /**
     * Most values from SERVERID to TASK_STATUS are PascalCase, with exceptions such as
     * "complaint_id" and "createdBy_name". From PARENTID onward the values are lowercase. Each
     * value must be kept in its own case when used.
     */
    public static class Assign_task_Cols
    {
        public static final String ID="id";
        public static final String SERVERID="ServerId";
        /**
         * ID, SERVERID and LOCALID are three separate identifier keys: "id", "ServerId" and
         * "LocalId".
         */
        public static final String LOCALID="LocalId";
        public static final String MOBILENO="MobileNo";
        public static final String STAFF_MOBILE="Staff_Mobile";
        public static final String TASK_CATEGORY="Task_Category";
        public static final String FROM_DATE="FromDate";
        public static final String TO_DATE="ToDate";
        public static final String REMARK="Remark";
        public static final String TASK_DESCRIPTION="TaskDescription";
        public static final String MODIFYBY="ModifyBy";
        /**
         * The value is "ispdate" as written, and it equals no other update-flag key in this class,
         * such as "is_updated" or "is_update".
         */
        public static final String ISUPDATE="ispdate";
        public static final String CREATEDBY="CreatedBy";
        public static final String STAFF_NAME="Staff_Name";
        public static final String STAFF_REAL_NAME="Staff_Real_Name";
        public static final String SHOP_TYPE="Shop_Type";
        public static final String SHOP_OWNER_NUMBER ="Shop_Owner_No";
        public static final String SPECIFIC_DATE="Specific_date";
        /**
         * TASK_TYPE, TASK_STATUS, TASK_PRIORITY and TASK are four distinct keys, and TASK_ID
         * ("Task_id") is yet another, so none of them can be used in place of another.
         */
        public static final String TASK_TYPE ="TaskType";
        public static final String COMPLAINTID="complaint_id";
        public static final String TASK_ID="Task_id";
        public static final String PROJECT_NAME="Project_name";
        public static final String OFFICE_NAME="Office_Name";
        public static final String DEPARTMENT_NAME="Departname_Name";
        public static final String POST_NAME= "Post_Name";
        public static final String CREATEDBY_NAME="createdBy_name";
        public static final String TASK_STATUS="TaskStatus";
        public static final String PARENTID = "parent_id";
        public static final String TASK = "task";
        public static final String RELATED_PROJECT = "related_project";
        public static final String TASK_PRIORITY = "task_priority";
        /**
         * "latitute" and "longitute" below are not equal to the "latitude" and "longitude" keys of
         * AppReg_Cols and Shop_Dtls_Cols.
         */
        public static final String LATITUTE="latitute";
        public static final String LONGITUTE="longitute";
        public static final String TASKSTATUSCHANGEDATE="task_status_changedate";
    }

    /**
     * DISTRICT holds "dist" here, which is shorter than "District" in AppReg_Cols and "district"
     * in AddComplaint. The value must be used as is when keys are matched across groups.
     */
    public static class JobPost_Cols
    {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        /**
         * The extra space before "IS_UPDATED" is only whitespace and does not change the constant
         * or its value.
         */
        public static final String  IS_UPDATED = "is_updated";
        public static final String JOB_CATEGORY = "job_category";
        public static final String JOB_DESCRIPTION = "job_description";
        public static final String BUSINESS_NAME = "business_name";
        public static final String LANDMARK = "landmark";
        public static final String ADDRESS = "address";
        public static final String CONTACT_NAME = "contact_name";
        public static final String CONTACT_NUMBER = "contact_number";
        public static final String WHATSAPP_NUMBER = "whatsapp_number";
        public static final String TALUKA = "taluka";
        public static final String DISTRICT = "dist";
        public static final String STATE = "state";
        public static final String JOB_TYPE = "job_type";
        public static final String JOB_TITLE = "job_title";
        public static final String SALARY = "salary";
        public static final String STATUS = "status";
        public static final String CREATED_DATE = "created_date";
        public static final String CREATED_BY = "created_by";
        /**
         * MODIFY_DATE holds "modified_date" and MODIFIED_BY holds "modified_by". JobApply_Cols and
         * AddItemMasterCols declare the same pair with the same values, so all three groups agree
         * on these keys.
         */
        public static final String MODIFY_DATE = "modified_date";
        public static final String MODIFIED_BY = "modified_by";
    }

    /**
     * The four audit keys created_date, created_by, modified_date and modified_by hold the same
     * values as in JobPost_Cols. ID, SERVER_ID and IS_UPDATED also match that group.
     */
    public static class JobApply_Cols
    {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String IS_UPDATED = "is_updated";
        public static final String JOB_ID = "job_id";
        public static final String APPLICANT_NAME = "applicant_name";
        public static final String APPLICANT_NUMBER = "applicant_number";
        public static final String QUALIFICATION = "qualification";
        public static final String EXPERIENCE = "experience";
        /**
         * The value's word order, "file_path_pdf", does not follow the constant name, so it cannot
         * be derived from PDF_PATH.
         */
        public static final String PDF_PATH = "file_path_pdf";
        public static final String PERSONAL_DETAILS = "personal_details";
        public static final String SHORT_DESC = "short_description";
        public static final String CREATED_DATE = "created_date";
        public static final String CREATED_BY = "created_by";
        public static final String MODIFY_DATE = "modified_date";
        public static final String MODIFIED_BY = "modified_by";
    }

    /**
     * Most values are snake_case forms of their constant names. The exceptions include
     * SERVICES_PROVIDES ("services_provided"), SHOP_RATING ("rating") and
     * DISTANCE_FROM_CURRENT_LOC ("distance_from_cur_loc").
     */
    public static class Shop_Dtls_Cols
    {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String IS_UPDATED = "is_updated";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String MOBILE_NO = "mobile_no";
        public static final String LANDLINE_NO = "landline_no";
        public static final String ALTERNATE_MOBILE_NO = "alternate_mobile_no";
        public static final String EMAIL_ID = "email_id";
        public static final String GCM_REG_ID = "gcm_reg_id";
        public static final String FIRM_NAME = "firm_name";
        public static final String ADDRESS_LINE_1 = "address_line_1";
        public static final String ADDRESS_LINE_2 = "address_line_2";
        public static final String SHOP_IMAGE_URL = "shop_image_url";
        public static final String SHOP_IMAGE_WIDE_URL = "shop_image_wide_url";
        public static final String SHOP_OWNER_IMAGE_URL = "shop_owner_image_url";
        /**
         * The value "services_provided" equals AppReg_Cols.SERVICES_PROVIDED, even though this
         * constant is spelled SERVICES_PROVIDES.
         */
        public static final String SERVICES_PROVIDES = "services_provided";
        public static final String OPEN_TIME = "open_time";
        public static final String CLOSE_TIME = "close_time";
        public static final String DELIVERY_CHARGES = "delivery_charge";
        public static final String MINIMUM_ORDER_AMOUNT = "min_order_amt";
        public static final String PIN_CODE = "pin_code";
        public static final String LANDMARK = "landmark";
        public static final String SHOP_TYPE = "shop_type";
        public static final String AREA = "area";
        public static final String DISTRICT_ID = "district_id";
        public static final String ABOUT = "about";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String SHOP_RATING = "rating";
        public static final String DISTANCE_FROM_CURRENT_LOC = "distance_from_cur_loc";

        /**
         * Together with DISTRICT_ID above, STATE_ID and TALUKA_ID give three separate id keys.
         * DistrictBean.StateId and StateBean.StateId hold the same "state_id" value as STATE_ID.
         */
        public static final String STATE_ID = "state_id";
        public static final String TALUKA_ID = "taluka_id";

    }

    /**
     * IS_UPDATE holds the singular "is_update", which differs from the "is_updated" used by
     * several other groups. TimeSlotCols and DocumentModuleBean share "is_update".
     */
    public static class AppointMentBookingCols
    {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String IS_UPDATE = "is_update";
        /**
         * BASIC_ID holds "basic_id", while the TimeSlotCols constant BASIC_TABLE_ID holds
         * "basic_table_id", so these are two different keys.
         */
        public static final String BASIC_ID = "basic_id";
        public static final String REG_ID = "reg_id";
        public static final String USER_NAME = "user_name";
        public static final String GENDER = "gender";
        public static final String MOBILE_NO = "mobile_no";
        public static final String ALTERNATE_MOBILE_NO = "alternate_mobile_no";
        public static final String EMAIL = "email";
        public static final String DATE = "date";
        public static final String DAY = "day";
        public static final String START_TIME = "start_time";
        public static final String CLOSE_TIME = "close_time";
        public static final String SHOP_MOBILE_NO = "shop_mobile_no";
        public static final String SHOP_NAME = "shop_name";
        public static final String SHOP_ADDRESS = "shop_address";
        public static final String BOOKED_FOR_NAME = "booked_for_name";
        public static final String BOOKED_FOR_MOBILE = "booked_for_mobile";
        public static final String SHIFT = "shift";
        public static final String CREATED_DATE = "created_date";
        public static final String CREATED_BY = "created_by";
        /**
         * TIME_SLOT_ID and TIME_SLOT_NO are separate keys. TIME_SLOT_NO has the same value,
         * "time_slot_no", as TimeSlotCols.TIME_SLOT_NO.
         */
        public static final String TIME_SLOT_ID = "time_slot_id";
        public static final String TIME_SLOT_NO = "time_slot_no";
        public static final String IS_ATTENDED = "is_attended";
        public static final String REASON = "reason";
        /**
         * There are four fixed answer keys, ANS_ONE to ANS_FOUR. A fifth answer needs a new
         * constant, because none of the values is built from a number.
         */
        public static final String ANS_ONE = "ans_one";
        public static final String ANS_TWO = "ans_two";
        public static final String ANS_THREE = "ans_three";
        public static final String ANS_FOUR = "ans_four";

    }

    /**
     * START_TIME, CLOSE_TIME, SHIFT, REG_ID, CREATED_DATE and CREATED_BY hold the same values as
     * their namesakes in AppointMentBookingCols. This group also has SPECIAL_NOTE and the two
     * counters NO_OF_BOOKINGS and BOOKINGS_DONE, which that group lacks.
     */
    public static class TimeSlotCols
    {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String IS_UPDATE = "is_update";
        public static final String BASIC_TABLE_ID = "basic_table_id";
        public static final String DAY_ID = "day_id";
        public static final String REG_ID = "reg_id";
        public static final String TIME_SLOT_NO = "time_slot_no";
        public static final String START_TIME = "start_time";
        public static final String CLOSE_TIME = "close_time";
        public static final String SPECIAL_NOTE = "special_note";
        public static final String CREATED_DATE = "created_date";
        public static final String CREATED_BY = "created_by";
        /**
         * NO_OF_BOOKINGS and BOOKINGS_DONE are two distinct keys, "no_of_bookings" and
         * "bookings_done".
         */
        public static final String NO_OF_BOOKINGS = "no_of_bookings";
        public static final String BOOKINGS_DONE = "bookings_done";
        public static final String SHIFT = "shift";
    }

    /**
     * SUBITEM ("subitem"), IMEI and HSN_NO are single-word or short keys. PROJECT_DESCRPTION holds
     * "project_desc", so this value cannot be derived from the constant name either.
     */
    public static class AddItemMasterCols
    {
        public static final String ID="id";
        public static final String SERVER_ID = "server_id";
        public static final String IS_UPDATED = "is_updated";
        public static final String CATEGORY_TYPE = "category_type";
        public static final String ITEM_NAME = "item_name";
        public static final String SUBITEM = "subitem";
        public static final String IMEI = "imei";
        public static final String HSN_NO = "hsn_no";
        public static final String START_DATE = "start_date";
        public static final String END_DATE = "end_date";
        public static final String ITEM_RATE = "item_rate";
        public static final String STATUS = "status";
        public static final String UNIT = "unit";
        public static final String CREATED_DATE = "created_date";
        public static final String CREATED_BY = "created_by";
        public static final String MODIFY_DATE = "modified_date";
        public static final String MODIFIED_BY = "modified_by";
        public static final String PROJECT_NAME = "project_name";
        public static final String PROJECT_DESCRPTION = "project_desc";
    }

    /**
     * This class is declared without static, so it is an inner class. Each field here is still a
     * static constant variable, which Java permits in inner classes, and can be read as
     * BaseColumn.VisitorBean.X without any instance.
     */
    public class VisitorBean
    {
        public static final String Id="id";
        /**
         * CLIENT_ID ("ClientId") and USER_ID ("Userid") differ in case from the "client_id" and
         * "user_id" keys used by UserBean, ContactBean and others.
         */
        public static final String CLIENT_ID="ClientId";
        public static final String USER_ID="Userid";
        public static final String VISITOR_ID="visitorId";
        public static final String HONORIFICS="Honorifics";
        public static final String DATE="Date";
        public static final String FIRST_NAME="FirstName";
        public static final String MIDDLE_NAME="MiddleName";
        public static final String LAST_NAME="LastName";
        public static final String GENDER="gender";
        /**
         * MOBILE_NO_ENCRYPT and MOBILE_NO_HASH hold PascalCase values. ContactBean and
         * MeetingEvent use snake_case for the same idea ("mobile_no_encrypt", "mobile_no_hash"),
         * so these keys are not equal to theirs.
         */
        public static final String MOBILE_NO_ENCRYPT="MobileNoEncrypt";
        public static final String MOBILE_NO_HASH="MobileNoHash";
        public static final String CREATED_BY="CreatedBy";
        public static final String PURPOSE="Purpose";
        public static final String DOCUMENT_LINK="DocumentLink";
        public static final String OFFICE_LOCATION="OfficeLocation";
        public static final String CONTACT_WAS_FOUND="ContactWasFound";
        /**
         * "is_upload" also appears as AddTask.IS_UPLOAD, while ContactBean.IsUpload holds
         * "is_updated".
         */
        public static final String IS_UPLOAD="is_upload";
        public static final String CONTACT_ID="contact_id";
        public static final String EMAIL="email";
        public static final String ASSEMBLY="Assembly";
        public static final String ASSEMBLY_ID="assembly_id";
        public static final String DEPARTMENT="department";
        public static final String DESIGNATION="designation";
        public static final String ORGANISATION="organisation";
    }
    /**
     * The values overlap UserLocal except that MobileNumber holds "mobile_number" where
     * UserLocal.MOBILE_NO holds "mobile_no". UserBean also has MobileHash and LastLogin, which
     * UserLocal lacks, while UserLocal adds HONORIFICS.
     */
    public static class UserBean
    {
        public static final String Id="id";
        public static final String ClientId="client_id";
        public static final String RoleId="role_id";
        public static final String PrimaryOfficeId="primary_office_id";
        public static final String UserId="user_id";
        public static final String FullName="full_name";
        public static final String FirstName="first_name";
        public static final String MiddleName="middle_name";
        public static final String LastName="last_name";
        public static final String Gender="gender";
        public static final String MobileNumber="mobile_number";
        public static final String Email="email";
        public static final String MobileHash="mobile_hash";
        public static final String IsActive="is_active";
        public static final String LastLogin="last_login";
    }

    /**
     * The constant names here are camelCase while the values are snake_case. Four mobile-related
     * keys exist: the hash, the encrypted form, the hidden encrypted form and the plain
     * "mobile_no".
     */
    public static class ContactBean
    {
        public static final String ID = "id";
        /**
         * IsUpload holds "is_updated", not "is_upload", so it matches IS_UPDATED of other groups
         * rather than VisitorBean.IS_UPLOAD.
         */
        public static final String IsUpload = "is_updated";
        public static final String IsActive="is_active";
        public static final String ClientId="client_id";
        public static final String ContactId="contact_id";
        public static final String UserId="user_id";
        public static final String HonorificId="honorific_id";
        public static final String FirstName="first_name";
        public static final String MiddleName="middle_name";
        public static final String LastName="last_name";
        public static final String MobileNoHash= "mobile_no_hash";
        public static final String MobileNoEncrypt="mobile_no_encrypt";
        public static final String HiddenMobileEncrypt="hidden_mobile_encrypt";
        public static final String MobileNo="mobile_no";
        public static final String AlternateMobileNoHash="alternate_mobile_no_hash";
        public static final String AlternateMobileNoEncrypt="alternate_mobile_no_encrypt";
        /**
         * The plain alternate number key is "alt_mobile_number", shorter than the
         * "alternate_mobile_no_hash" and "alternate_mobile_no_encrypt" keys above it.
         */
        public static final String AlternateMobile="alt_mobile_number";
        public static final String TelephoneNo="telephone_no";
        public static final String AlternateTelephoneNo="alternate_telephone_no";
        public static final String Organization="organization";
        public static final String Department="department";
        public static final String Designation="designation";
        public static final String Email="email";
        public static final String Gender="gender";
        public static final String AssemblyId="assembly_id";
        public static final String Reference="reference";
        public static final String BirthDate="birth_date";
        public static final String AnniversaryDate="anniversary_date";
        public static final String Address="address";
        public static final String Website="website";
        public static final String ContactLabel="contact_label";

    }

    /**
     * Purpose and DocPurpose declare the same six constants with identical values. Java interns
     * equal string literals, so Purpose.Name == DocPurpose.Name is true, and both groups read from
     * the same keys.
     */
    public static class Purpose
    {
        public static final String ID="id";
        public static final String PurposeId="purpose_id";
        public static final String ClientId="client_id";
        public static final String Name="purpose_name";
        public static final String IsActive="is_active";
        public static final String AddedBy="added_by";
    }

    public static class DocPurpose
    {
        public static final String ID="id";
        public static final String PurposeId="purpose_id";
        public static final String ClientId="client_id";
        public static final String Name="purpose_name";
        public static final String IsActive="is_active";
        public static final String AddedBy="added_by";
    }

    /**
     * DocumentStatus and TaskStatus hold identical values for all eight constants. StatusOrder is
     * a separate key from the priority order in PriorityBean ("priority_order").
     */
    public static class DocumentStatus
    {
        public static final String ID="id";
        public static final String StatusId="status_id";
        public static final String ClientId="client_id";
        public static final String StatusColor="status_color";
        public static final String StatusName="status_name";
        public static final String StatusOrder="status_order";
        public static final String IsActive="is_active";
        public static final String IsAssignedTo="is_assigned_to";
    }

    public static class TaskStatus
    {
        public static final String ID="id";
        public static final String StatusId="status_id";
        public static final String ClientId="client_id";
        public static final String StatusColor="status_color";
        public static final String StatusName="status_name";
        public static final String StatusOrder="status_order";
        public static final String IsActive="is_active";
        public static final String IsAssignedTo="is_assigned_to";
    }

    /**
     * Code and Name hold the prefixed values "office_code" and "office_name". HiddenEncryptPhone
     * is the one camelCase value here ("hiddenEncryptphone"), and its case must be kept exactly.
     */
    public static class Office
    {
        public static final String ID="id";
        public static final String OfficeId="office_id";
        public static final String ClientId="client_id";
        public static final String StateCode="state_code";
        public static final String Code="office_code";
        public static final String Name="office_name";
        public static final String IsHeadOffice="is_head_office";
        public static final String Phone="phone";
        public static final String HiddenEncryptPhone="hiddenEncryptphone";
        public static final String Pincode="pincode";
        public static final String City="city";
        public static final String Address="address";
        public static final String Email="email";
        public static final String IsActive="is_active";
        public static final String AddedBy="added_by";
    }

    /**
     * ContactLabel, Assembly and Honorific share the same shape: an "id", a prefixed id key,
     * "is_active" and a prefixed name key. ContactLabel adds a fifth key, Color ("label_color").
     */
    public static class ContactLabel
    {
        public static final String Id="id";
        public static final String LabelId="label_id";
        public static final String IsActive="is_active";
        public static final String Name="label_name";
        public static final String Color="label_color";
    }

    public static class Assembly
    {
        public static final String Id="id";
        public static final String AssemblyId="assembly_id";
        public static final String IsActive="is_active";
        /**
         * Name holds "assembly_name", while VisitorBean.ASSEMBLY holds "Assembly", so the two keys
         * are not equal.
         */
        public static final String Name="assembly_name";
    }

    public static class Honorific
    {
        public static final String Id="id";
        public static final String HonorificId="honorific_id";
        public static final String IsActive="is_active";
        public static final String Name="honorific_name";
    }

    /**
     * ISUPDATE holds camelCase "isUpdate" and Image holds "Image". Both differ in case from the
     * flag and image keys of other groups, so they cannot be used in place of them.
     */
    public static class AddComplaint {

        public static final String Address="address";
        public static final String State="state";
        public static final String TALUKA="taluka";
        public static final String DISTRICT="district";
        public static final String PINCODE="pincode";
        public static final String Document="documents";
        public static final String Type= "type";
        /**
         * ComplaintNo, ComplaintFrom and ComplaintTo are three separate keys.
         * Assign_task_Cols.COMPLAINTID ("complaint_id") is a different string from ComplaintNo.
         */
        public static final String ComplaintNo="complaint_no";
        public static final String ComplaintFrom="complaint_from";
        public static final String ComplaintTo="complaint_to";
        public static final String Image="Image";
        public static final String ShortNote="short_note";
        public static final String DetailedMsg="detailed_msg";
        public static final String ComplaintType="complaint_type";
        public static final String ComplaintDate="complaint_date";
        public static final String ComplaintTime="complaint_time";
        public static final String Visibility="visibility";
        public static final String ComplaintStatus="complaint_status";
        public static final String ServerId="server_id";
        public static final String ISUPDATE="isUpdate";
        public static final String ID="id";

        /**
         * DoorNo, StreetName and WardNo are address keys kept apart from Address ("address"), so
         * one record can carry the full address and its parts under separate keys.
         */
        public static final String DoorNo="door_no";
        public static final String StreetName="street_name";
        public static final String WardNo="ward_no";
    }

    /**
     * The id and name keys come in pairs: STATUS_ID with STATUS_NAME, PRIORITY_ID with
     * PRIORITY_NAME, and ASSIGNED_TO_USER_ID with ASSIGNED_TO_USER. Each member of a pair is a
     * separate key. The extra spaces in ADDED_BY do not affect its value.
     */
    public static class AddTask{
        public static final String Id="id";
        public static final String CLIENT_ID="client_id";
        public static final String LOCAL_ID="local_id";
        public static final String TASK_ID="task_id";
        public static final String DOCUMENT_ID="document_id";
        public static final String TASK_TITLE="task_title";
        public static final String TASK_DESCRIPTION="task_description";
        public static final String TASK_FILE_LINK="task_file_link";
        public static final String DUE_DATE="due_date";
        public static final String PRIORITY_ID="priority_id";
        public static final String STATUS_ID="status_id";
        public static final String ASSIGNED_TO_USER_ID="assigned_to_user_id";
        public static final String ASSIGNED_TO_USER="assigned_to_user";
        public static final String STATUS_NAME="status_name";
        public static final String PRIORITY_NAME="priority_name";
        public static final String ADDED_BY  ="added_by";
        public static final String IS_ACTIVE="is_active";
        public static final String IS_UPLOAD="is_upload";
        public static final String UPDATED_ON="updated_on";
        public static final String CREATED_DATE="created_date";

    }

    /**
     * The upper-case constant names here hold the same values as the camelCase names in UserBean
     * for id, user_id, client_id, role_id, primary_office_id, the name parts, gender, email and
     * is_active.
     */
    public  static  class UserLocal
    {
        public static final String ID = "id";
        public static final String USER_ID = "user_id";
        public static final String CLIENT_ID = "client_id";
        public static final String ROLE_ID = "role_id";
        public static final String PRIMARY_OFFICE_ID = "primary_office_id";
        public static final String FULL_NAME = "full_name";
        public static final String FIRST_NAME = "first_name";
        public static final String MIDDLE_NAME = "middle_name";
        public static final String LAST_NAME = "last_name";
        public static final String HONORIFICS = "honorifics";
        public static final String GENDER = "gender";
        public static final String MOBILE_NO = "mobile_no";
        public static final String EMAIL = "email";
        public static final String IS_ACTIVE = "is_active";
    }

    /**
     * PriorityBean has the same shape as DocumentStatus, with priority in place of status, except
     * that its eighth key is AddedBy ("added_by") where DocumentStatus has IsAssignedTo.
     */
    public static class PriorityBean
    {
        public static final String ID="id";
        public static final String PriorityId="priority_id";
        public static final String ClientId="client_id";
        public static final String PriorityColor="priority_color";
        public static final String PriorityName="priority_name";
        public static final String PriorityOrder="priority_order";
        public static final String IsActive="is_active";
        public static final String AddedBy="added_by";

    }

    /**
     * TagName holds "tag_name", the same value as MediaTagBean.NAME and MediaUploadBean.TAG_NAME.
     * TagCategory has no counterpart in MediaTagBean.
     */
    public static class TagBean
    {
        public static final String ID="id";
        public static final String TagId="tag_id";
        public static final String ClientId="client_id";
        public static final String TagColor="tag_color";
        public static final String TagName="tag_name";
        public static final String TagCategory="tag_category";
        public static final String IsActive="is_active";

    }

    /**
     * Priority ("priority") and PriorityName ("priority_name") are distinct keys. IsUpdate holds
     * "is_update", which matches AppointMentBookingCols rather than the "is_updated" groups.
     */
    public static class DocumentModuleBean
    {
        public static final String ID="id";
        public static final String DocsTitle = "docs_title";
        public static final String DocsDesc = "docs_desc";
        public static final String Priority = "priority";
        public static final String PriorityName = "priority_name";
        public static final String PriorityColor = "priority_color";
        public static final String StatusName = "status_name";
        public static final String DocumentLink = "document_link";
        public static final String Tags = "tags";
        public static final String Date = "date";
        public static final String IsUpdate = "is_update";
        public static final String MobileNoHash = "mobile_no_hash";
        public static final String MobileNoEncrypt = "mobile_no_encrypt";
        public static final String FirstName = "first_name";
        public static final String MiddleName = "middle_name";
        public static final String LastName = "last_name";
        public static final String Honorifics = "honorifics";
        public static final String Gender = "gender";
        public static final String OfficeLocation = "office_location";
        public static final String ReceivedBy = "received_by";
        public static final String CreatedBy = "created_by";
        public static final String Purpose = "purpose";
        public static final String OtherPurpose = "other_purpose";
        public static final String DocumentId = "document_id";
        public static final String UserId = "user_id";
        public static final String ClientId = "client_id";
    }

    public static class StateBean
    {
        public static final String ID = "id";
        public static final String StateId = "state_id";
        public static final String StateName = "state_name";
    }

    /**
     * StateId here has the same value, "state_id", as StateBean.StateId, so the two groups share
     * that key.
     */
    public static class DistrictBean
    {
        public static final String ID = "id";
        public static final String StateId = "state_id";
        public static final String DistrictId = "district_id";
        public static final String DistrictName = "district_name";
    }


    /**
     * LeaderDetail holds "leader_details", the same value as Leader_Details.Leader_Details.
     */
    public static class AddLifeJourney {
        public static final String Id="id";
        public static final String FromDate="from_date";
        public static final String ToDate="to_date";
        public static final String Designation="designation";
        public static final String LeaderDetail="leader_details";
        public static final String CreatedBy="created_by";
    }

    /**
     * START_TIME, END_TIME and DATE are three separate keys. The FLAG_ID, FLAG_ADDRESS, FLAG_TITLE
     * and FLAG_DETAILS keys are distinct from ADDRESS, PURPOSE and the other non-prefixed keys.
     */
    public static class MeetingEvent {
        public static final String ID = "id";
        public static final String FLAG_ID = "flag_id";
        public static final String START_TIME = "start_time";
        public static final String DATE = "date";
        public static final String CONTACT_ID = "contact_id";
        public static final String MOBILE_NO_ENCRYPT = "mobile_no_encrypt";
        public static final String MOBILE_NO_HASH = "mobile_no_hash";
        public static final String FIRST_NAME = "first_name";
        public static final String MIDDLE_NAME = "middle_name";
        public static final String LAST_NAME = "last_name";
        public static final String HONORIFIC_ID = "honorific_id";
        public static final String FILE_LINK = "file_link";
        public static final String PURPOSE = "purpose";
        public static final String FLAG_ADDRESS = "flag_address";
        public static final String END_TIME = "end_time";
        public static final String EMAIL = "email";
        public static final String GENDER = "gender";
        public static final String CREATED_BY = "created_by";
        public static final String ADDRESS = "address";
        public static final String CLIENT_ID = "client_id";
        public static final String CREATED_DATE = "created_date";
        public static final String MODIFIED_DATE = "modified_date";
        public static final String MODIFIED_BY = "modified_by";
        public static final String IS_UPDATED = "is_updated";
        public static final String ASSEMBLY_ID = "assembly_id";
        public static final String MEETING_TYPE = "meeting_type";
        public static final String FLAG_TITLE = "flag_title";
        public static final String FLAG_DETAILS = "flag_details";
    }

    /**
     * The values here match TagBean for "id", "tag_id", "client_id", "tag_name" and "is_active".
     * This group also adds the audit keys added_by, added_on, updated_by and updated_on.
     */
    public static class MediaTagBean {
        public static final String ID = "id";
        public static final String TAG_ID = "tag_id";
        public static final String CLIENT_ID = "client_id";
        public static final String NAME = "tag_name";
        public static final String ADDED_BY = "added_by";
        public static final String IS_ACTIVE = "is_active";
        public static final String ADDED_ON = "added_on";
        public static final String UPDATED_BY = "updated_by";
        public static final String UPDATED_ON = "updated_on";
    }

    /**
     * MEETING_ID ("meeting_id") and EVENT_ID ("event_id") are two separate keys, and so are TAG_ID
     * and TAG_NAME.
     */
    public static class MediaUploadBean {
        public static final String ID = "id";
        public static final String MEDIA_ID = "media_id";
        public static final String CLIENT_ID = "client_id";
        public static final String USER_ID = "user_id";
        public static final String MEETING_ID = "meeting_id";
        public static final String TAG_ID = "tag_id";
        public static final String TAG_NAME = "tag_name";
        public static final String FILE_TYPE = "file_type";
        public static final String IS_PUBLIC = "is_public";
        public static final String FILE_NAME = "file_name";
        public static final String DESCRIPTION = "description";
        public static final String UPLOAD_DATE = "upload_date";
        public static final String EVENT_ID = "event_id";
        public static final String THUMBNAIL_URL = "thumbnail_url";
        public static final String STATUS = "status";

    }

    /**
     * Among the Projects_ groups, only this one has no created_date or modified_* keys. Its audit
     * key is Created_By ("created_by") alone.
     */
    public static class Projects_Constituency {
        public static final String Id = "id";
        public static final String State = "state";
        public static final String District = "district";
        public static final String Taluka = "taluka";
        public static final String Local_Body_Name = "local_body_name";
        public static final String Ls_Constituency = "ls_constituency";
        public static final String Incumbents = "incumbents";
        public static final String Party_Name = "party_name";
        public static final String Elected_Year = "elected_year";
        public static final String Total_Electors = "total_electors";
        public static final String Mayor_Name = "mayor_name";
        public static final String Commissioner_Name = "commissioner_name";
        public static final String Sub_Collector_Name = "sub_collector_name";
        public static final String Description = "description";
        public static final String Image = "image";
        public static final String Created_By = "created_by";
    }

    /**
     * GoogleDriveLink holds "drive_link". The image keys stop at Program_Image3, so a fourth image
     * needs a new constant.
     */
    public static class Projects_Gallery {
        public static final String Id = "id";
        public static final String Event_Name = "event_name";
        public static final String Event_Date = "event_date";
        public static final String Description = "description";
        public static final String GoogleDriveLink = "drive_link";
        public static final String Program_Image1 = "program_image1";
        public static final String Program_Image2 = "program_image2";
        public static final String Program_Image3 = "program_image3";
        public static final String CreatedBy = "created_by";
        public static final String CreatedDate = "created_date";
        public static final String ModifyBy = "modified_by";
        public static final String ModifiedDate = "modified_date";
    }

    /**
     * Release_Date and Release_Time are separate keys, unlike a single combined date-time key such
     * as Notification_Details.CALL_DATE_TIME.
     */
    public static class Projects_News {
        public static final String Id = "id";
        public static final String News_Title = "news_title";
        public static final String News_Description = "news_description";
        public static final String News_URL = "news_url";
        public static final String Channel_Name = "channel_name";
        public static final String Release_Date = "release_date";
        public static final String Release_Time = "release_time";
        public static final String CreatedBy = "created_by";
        public static final String CreatedDate = "created_date";
        public static final String ModifyBy = "modified_by";
        public static final String ModifiedDate = "modified_date";
    }

    /**
     * The constant names use underscores where Projects_Gallery and Projects_News use camelCase.
     * Even so, the four audit values ("created_by", "created_date", "modified_by",
     * "modified_date") are identical across these groups.
     */
    public static class Projects_Ideas {
        public static final String Id = "id";
        public static final String Idea = "idea";
        public static final String Description = "description";
        public static final String Usage = "usage";
        public static final String Image = "image";
        public static final String Created_By = "created_by";
        public static final String Created_Date = "created_date";
        public static final String Modify_By = "modified_by";
        public static final String Modified_Date = "modified_date";
    }

    /**
     * ProjectId holds "project_id", while Leader_Projects identifies its records by ID ("id").
     * ReceivedFrom and GivenTo are separate keys.
     */
    public static class Projects_Fund {
        public static final String Id = "id";
        public static final String ProjectId = "project_id";
        public static final String FundAmount = "fund_amount";
        public static final String FundStatus = "fund_status";
        public static final String ReceivedFrom = "received_from";
        public static final String GivenTo = "given_to";
        public static final String ActivityDate = "activity_date";
        public static final String CreatedBy = "created_by";
        public static final String CreatedDate = "created_date";
        public static final String ModifyBy = "modified_by";
        public static final String ModifiedDate = "modified_date";
    }

    /**
     * Image1 to Image5 hold the short values "img1" to "img5", not words like "image", so they
     * cannot be derived from the constant names.
     */
    public static class Leader_Projects {
        public static final String ID = "id";
        public static final String Project_Name = "project_name";
        public static final String Project_Description = "project_description";
        public static final String Project_Location = "project_location";
        public static final String Project_Start_Date = "project_start_date";
        public static final String Est_End_Date = "est_end_date";
        public static final String Fund_Alloted = "fund_alloted";
        public static final String Contractor_Name = "contractor_name";
        public static final String Image1 = "img1";
        public static final String Image2 = "img2";
        public static final String Image3 = "img3";
        public static final String Image4 = "img4";
        public static final String Image5 = "img5";
        public static final String Created_By = "created_by";
        public static final String Created_Date = "created_date";
        public static final String Modify_By = "modified_by";
        public static final String Modified_Date = "modified_date";
    }

    public static class Leader_Schedules {
        public static final String ID = "id";
        public static final String Schedule_Title = "schedule_title";
        public static final String Schedule_Description = "schedule_description";
        public static final String Schedule_Date = "schedule_date";
        public static final String Location = "location";
        public static final String Created_By = "created_by";
        public static final String Created_Date = "created_date";
        public static final String Modify_By = "modified_by";
        public static final String Modified_Date = "modified_date";
    }

    public static class Leader_Achievements {
        public static final String ID = "id";
        /**
         * Achievement_Heading and Achievement_Sub_Heading hold "achievement_title" and
         * "achievement_subtitle", so their values cannot be derived from the constant names.
         */
        public static final String Achievement_Heading = "achievement_title";
        public static final String Achievement_Sub_Heading = "achievement_subtitle";
        public static final String Achievement_Description = "achievement_description";
        public static final String Achievement_Date = "achievement_date";
        public static final String Achievement_Image = "achievement_image";
        public static final String Created_By = "created_by";
        public static final String Created_Date = "created_date";
        public static final String Modify_By = "modified_by";
        public static final String Modified_Date = "modified_date";
    }

    /**
     * Modify_By holds "modify_by" here, while the other Leader_ groups hold "modified_by".
     * Package_Name holds "Package_name" with a capital P. Both must be used exactly as written.
     */
    public static class Leader_Details {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String Leader_Name = "leader_name";
        public static final String Leader_Mobile_No = "leader_mobile_no";
        public static final String Office_Mob_No = "office_no";
        public static final String Leader_Mail_Id = "mail_id";
        public static final String Date_of_Birth = "date_of_birth";
        public static final String Educational_Details = "education_details";
        public static final String Languages = "languages";
        public static final String Detail_Address = "detail_address";
        public static final String State = "state";
        public static final String District = "district";
        public static final String Taluka = "taluka";
        public static final String Role = "role";
        public static final String Leader_Role_Name = "role_name";
        public static final String Role_Description = "role_description";
        public static final String From_Date = "from_date";
        public static final String To_Date = "to_date";
        /**
         * A field may share its enclosing class's name in Java, so this constant is read as
         * BaseColumn.Leader_Details.Leader_Details. Its value is "leader_details".
         */
        public static final String Leader_Details = "leader_details";
        public static final String Image = "img_leader";
        public static final String Package_Name = "Package_name";
        public static final String Created_By = "created_by";
        public static final String Created_Date = "created_date";
        public static final String Modify_By = "modify_by";
        public static final String Modified_Date = "modified_date";
    }
}
