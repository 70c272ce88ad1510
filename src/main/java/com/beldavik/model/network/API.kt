/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so each method only describes a
 * request and returns an unexecuted Call whose body the configured converter turns into a model
 * type. Relative paths resolve against the client's base URL, while the avatar upload takes a full
 * URL and overrides that base. Paged list calls share one scheme: a nullable pivot id and page
 * size, both dropped from the query string when null. Nullable form fields work the same way, so
 * most update methods send only the values the caller supplies. The companion reads two values
 * from app resources the first time it is touched, so the application context must exist by then.
 */
package com.beldavik.model.network

import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.model.AccessToken
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.ActivityGroup
import com.beldavik.model.database.model.Admin
import com.beldavik.model.database.model.Admission
import com.beldavik.model.database.model.Agreement
import com.beldavik.model.database.model.AppConfig
import com.beldavik.model.database.model.AutoTicket
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.database.model.Center
import com.beldavik.model.database.model.CenterItem
import com.beldavik.model.database.model.CenterItemCategory
import com.beldavik.model.database.model.CenterStory
import com.beldavik.model.database.model.CreditCard
import com.beldavik.model.database.model.Device
import com.beldavik.model.database.model.FeedItem
import com.beldavik.model.database.model.InboxMessage
import com.beldavik.model.database.model.Leaderboard
import com.beldavik.model.database.model.LeaderboardRow
import com.beldavik.model.database.model.Notification
import com.beldavik.model.database.model.NotificationSettings
import com.beldavik.model.database.model.Professional
import com.beldavik.model.database.model.ProfessionalBio
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.database.model.ScheduleBlock
import com.beldavik.model.database.model.Suscription
import com.beldavik.model.database.model.SuscriptionPayment
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.database.model.User
import com.beldavik.model.helper.AccountFeed
import com.beldavik.model.helper.FileUploadMetadata
import com.beldavik.model.helper.SuscriptionCalendar
import com.beldavik.model.helper.TicketPredestroyResponse
import com.beldavik.model.helper.WebObject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime from the annotations, so the HTTP verb, path and
 * parameter names here are the whole contract; renaming a Kotlin parameter changes nothing, but
 * editing an annotation string changes the request sent.
 */
interface API {
    companion object {
        //No modify
        const val ACCEPT_LANGUAGE = "Accept-Language"
        /**
         * HTTP header names are case-insensitive, so this upper-case spelling still names the
         * standard Accept header.
         */
        const val ACCEPT = "ACCEPT"
        /**
         * Read from string resources through Timp.context when the companion is first initialized.
         * If the context is not yet set at that moment, initialization fails and later access to
         * the companion fails too.
         */
        val URL: String = Timp.context.getString(R.string.api_url)
        /**
         * Loaded the same way as URL and from the same context, so it has the same
         * initialization-order requirement.
         */
        val ACCES_KEY: String = Timp.context.getString(R.string.api_access_key)
        /**
         * A media-type-shaped string that names API version v4. It is a compile-time constant, so
         * a change takes effect only after callers are recompiled.
         */
        const val API_VERSION_CODE = "application/timp.v4"
        /**
         * Unlike the other header names here, this one uses underscores. Some servers and proxies
         * drop headers that contain underscores.
         */
        const val ACCESS_TOKEN_SERIAL = "ACCESS_TOKEN_SERIAL"
        /**
         * A header name, as are API_ACCESS_KEY and ACCEPT_LANGUAGE; the values sent under these
         * names are not set anywhere in this interface.
         */
        const val APP_VERSION = "APP-VERSION"
        const val API_ACCESS_KEY = "API-ACCESS-KEY"
    }

    //---------------------------------------
    // Files Upload
    //---------------------------------------

    @GET("images/direct_upload_fields")
    fun getFileUploadMetadata(@Query("content_type") contentType: String): Call<FileUploadMetadata>


    @POST
    @Multipart
    fun uploadUserAvatar(
        @Url url: String,
        @Part("policy") policy: RequestBody,
        @Part("key") key: RequestBody,
        @Part("X-Amz-Algorithm") xAmzAlgorithm: RequestBody,
        @Part("X-Amz-Credential") xAmzCredential: RequestBody,
        @Part("X-Amz-Date") xAmzDate: RequestBody,
        @Part("X-Amz-Signature") xAmzSignature: RequestBody,
        @Part("acl") acl: RequestBody,
        @Part("Content-Type") contentType: RequestBody,
        @Part("success_action_status") sucessActionStatus: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<Void>

    //---------------------------------------
    // App Constants
    //---------------------------------------

    @GET("sessions/app_settings")
    fun getAppConfig(): Call<AppConfig>

    //---------------------------------------
    // Device management
    //---------------------------------------

    @POST("devices")
    @FormUrlEncoded
    fun setDeviceToken(
        @Field("device[platform]") platform: String,
        @Field("device[token]") token: String,
        @Field("device[agent_string]") deviceInfo: String
    ): Call<Device>

    @DELETE("sessions")
    fun removeSession(@Query("device[id]") deviceId: String?): Call<Void>

    //---------------------------------------
    // Session management
    //---------------------------------------

    @POST("sessions")
    @FormUrlEncoded
    fun getSession(
        @Field("email") email: String,
        @Field("password") password: String
    ): Call<AccessToken>

    /**
     * Overloads the email/password getSession. Kotlin picks the version by argument count, and
     * both return an AccessToken, so callers handle the result the same way.
     */
    @POST("sessions/login_with_google")
    @FormUrlEncoded
    fun getSession(@Field("google_token") googleToken: String): Call<AccessToken>

    /**
     * Reads the calendar token for a subscription. createCalendarIntegration uses the same path
     * with POST, so only the verb separates reading from creating.
     */
    @GET("suscriptions/{id}/ical_tokens")
    fun getCalendarIntegration(@Path("id") suscriptionId: String): Call<SuscriptionCalendar>

    /**
     * Takes no body, so the path id alone decides which subscription gets a token.
     */
    @POST("suscriptions/{id}/ical_tokens")
    fun createCalendarIntegration(@Path("id") suscriptionId: String): Call<SuscriptionCalendar>

    /**
     * Deletes by the token's own id, not the subscription id used by the two calls above, so the
     * caller must keep the id returned in SuscriptionCalendar.
     */
    @DELETE("ical_tokens/{id}")
    fun removeCalendarIntegration(@Path("id") icalTokenId: String): Call<Void>

    /**
     * Returns Void, so success is known only from the HTTP status.
     */
    @POST("sessions/reset_password_request")
    @FormUrlEncoded
    fun requestRecover(@Field("email") email: String): Call<Void>

    /**
     * Sends the email and code under the verify_email_request namespace and returns an
     * AccessToken, so a correct code signs the user in just as getSession does.
     */
    @PUT("sessions/verify_email")
    @FormUrlEncoded
    fun getSessionByRecoverCode(
        @Field("verify_email_request[email]") email: String,
        @Field("verify_email_request[token]") code: String
    ): Call<AccessToken>

    /**
     * Uses the same sessions path as getSession but with PUT, so the verb alone keeps this call
     * apart from logging in.
     */
    @PUT("sessions")
    @FormUrlEncoded
    fun requestCode(@Field("identifier") identifier: String): Call<Boolean>

    //---------------------------------------
    // Current User management
    //---------------------------------------

    @GET("users/{id}")
    fun getUser(@Path("id") id: String): Call<User>

    /**
     * Returns an AccountFeed instead of the User that getUser returns for the same id.
     */
    @GET("users/{id}/profile_feed")
    fun getUserFeed(@Path("id") id: String): Call<AccountFeed>

    /**
     * Creates a user from an email alone; the richer overload below registers with a Google token.
     */
    @POST("users")
    @FormUrlEncoded
    fun addUser(@Field("user[email]") email: String): Call<User>

    /**
     * Only tokenId and name are required. Each null optional field is left out of the form, so for
     * example a null phone sends no user[phone] key at all, rather than an empty one.
     */
    @POST("users")
    @FormUrlEncoded
    fun addUser(
        @Field("user[google_token]") tokenId: String,
        @Field("user[name]") name: String,
        @Field("user[surname]") surname: String?,
        @Field("user[email]") email: String?,
        @Field("user[phone]") phone: String?,
        @Field("user[remote_avatar_url]") photoUrl: String?,
        @Field("user[gender]") gender: String?,
        @Field("user[birthday]") birthday: String?
    ): Call<User>

    /**
     * Name is always sent. A null optional value omits its field, so the server gets only the keys
     * the caller supplied.
     */
    @PUT("users/{id}")
    @FormUrlEncoded
    fun setUserData(
        @Path("id") id: String,
        @Field("user[name]") name: String,
        @Field("user[surname]") surname: String?,
        @Field("user[email]") email: String?,
        @Field("user[phone]") phone: String?,
        @Field("user[gender]") gender: String?,
        @Field("user[birthday]") birthday: String?
    ): Call<User>

    /**
     * Sends the same request as setUserAvatar; the only difference is that the key here cannot be
     * null.
     */
    @Deprecated("")
    @PUT("users/{id}")
    @FormUrlEncoded
    fun setDeprecatedUserAvatar(
        @Path("id") id: String,
        @Field("user[avatar_direct_upload_key]") avatarKey: String
    ): Call<User>

    /**
     * A null avatarKey sends no avatar field at all, not an empty value.
     */
    @PUT("users/{id}")
    @FormUrlEncoded
    fun setUserAvatar(
        @Path("id") id: String,
        @Field("user[avatar_direct_upload_key]") avatarKey: String?
    ): Call<User>

    /**
     * Shares the users/{id} PUT endpoint with setUserData. The field names alone tell the server
     * this is a password change that includes the current password.
     */
    @PUT("users/{id}")
    @FormUrlEncoded
    fun setUserPassword(
        @Path("id") id: String,
        @Field("user[password_current]") currentPassword: String,
        @Field("user[password]") newPassword: String,
        @Field("user[password_confirmation]") newPasswordAgain: String
    ): Call<User>

    /**
     * Overload without the current password. Both overloads take Strings, so the argument count
     * decides which one is compiled.
     */
    @PUT("users/{id}")
    @FormUrlEncoded
    fun setUserPassword(
        @Path("id") id: String,
        @Field("user[password]") newPassword: String,
        @Field("user[password_confirmation]") newPasswordAgain: String
    ): Call<User>

    /**
     * Cursor-style paging: pass the id of the last item seen and a page size. For example, (null,
     * 20) requests notifications?per_page=20, and a later call adds pivot_id with the last id from
     * that page.
     */
    @GET("notifications")
    fun getAllNotifications(
        @Query("pivot_id") lastId: String?, @Query("per_page") pageSize: Int?
    ): Call<List<Notification>>

    /**
     * Marks notifications as seen up to the given id, which goes in the form body under last_id.
     */
    @PATCH("notifications/seen_all")
    @FormUrlEncoded
    fun seenAllNotifications(@Field("last_id") notificationId: String): Call<Void>

    @DELETE("notifications/hide_all")
    fun setAllNotificationsHidden(@Query("last_id") notificationId: String): Call<Void>

    /**
     * Returns the updated Notification, unlike the bulk hide above, which returns no body.
     */
    @DELETE("notifications/{id}")
    fun setNotificationHidden(@Path("id") notificationId: String): Call<Notification>

    //---------------------------------------
    // Notification Settings management
    //---------------------------------------

    @GET("suscriptions/{id}/notifications_settings")
    fun getSuscriptionNotificationSettings(@Path("id") suscriptionId: String): Call<NotificationSettings>

    /**
     * Every flag is nullable and null flags are omitted. For example, passing only promoPush=false
     * sends a single field, notifications_setting[promo_push]=false. Retrofit writes Booleans as
     * the strings "true" and "false".
     */
    @PUT("notifications_settings/{id}")
    @FormUrlEncoded
    fun setNotificationSettings(
        @Path("id") notificationSettingsId: String,
        @Field("notifications_setting[purchase_confirm_push]") purchaseConfirmPush: Boolean?,
        @Field("notifications_setting[purchase_confirm_email]") purchaseConfirmEmail: Boolean?,
        @Field("notifications_setting[queue_alert_push]") queueAlertPush: Boolean?,
        @Field("notifications_setting[queue_alert_email]") queueAlertEmail: Boolean?,
        @Field("notifications_setting[cancelation_alert_push]") cancelationAlertPush: Boolean?,
        @Field("notifications_setting[cancelation_alert_email]") cancelationAlertEmail: Boolean?,
        @Field("notifications_setting[promo_push]") promoPush: Boolean?,
        @Field("notifications_setting[promo_email]") promoEmail: Boolean?
    ): Call<NotificationSettings>

    //---------------------------------------
    // Leaderboard management
    //---------------------------------------

    @GET("branch_buildings/{id}/leaderboards")
    fun getAllLeaderboards(@Path("id") branchBuildingId: String): Call<List<Leaderboard>>

    /**
     * Fetches one leaderboard by its own id, not by the branch building id used in
     * getAllLeaderboards.
     */
    @GET("leaderboards/{id}")
    fun getLeaderboard(@Path("id") leaderboardsId: String): Call<Leaderboard>

    /**
     * The query string is required here; for example ("7", "abc") sends
     * leaderboards/7/leaderboard_rows?query=abc.
     */
    @GET("leaderboards/{id}/leaderboard_rows")
    fun getLeaderboardRows(
        @Path("id") leaderboardsId: String,
        @Query("query") query: String
    ): Call<List<LeaderboardRow>>

    /**
     * All row data goes in one form field named values, so the caller must build that string in
     * the format the server expects.
     */
    @POST("leaderboards/{id}/leaderboard_rows")
    @FormUrlEncoded
    fun setLeaderboardRow(
        @Path("id") leaderboardId: String,
        @Field("values") values: String
    ): Call<LeaderboardRow>

    //---------------------------------------
    // Message Inbox management
    //---------------------------------------

    @GET("inbox_messages/{id}")
    fun getInboxMessage(@Path("id") inboxMessageId: String): Call<InboxMessage>

    /**
     * Uses the same pivot_id and per_page paging as the notification list.
     */
    @GET("inbox_messages")
    fun getUserInboxMessages(@Query("pivot_id") lastId: String?,@Query("per_page") pageSize:Int?): Call<List<InboxMessage>>

    /**
     * Takes no body; the path alone names the action, and the response returns the updated
     * message.
     */
    @PUT("inbox_messages/{id}/mark_as_read")
    fun setInboxMessageRead(@Path("id") inboxMessageId: String): Call<InboxMessage>

    /**
     * No desired state is sent, so calling this twice sends two identical requests.
     */
    @PUT("inbox_messages/{id}/toggle_favorite")
    fun setInboxMessageStarred(@Path("id") inboxMessageId: String): Call<InboxMessage>

    //---------------------------------------
    // Center management
    //---------------------------------------

    @GET("centers/{id}")
    fun getCenter(@Path("id") id: String): Call<Center>

    /**
     * Returns the current user's subscription for a center, so the same center id can give a
     * different result for each signed-in user.
     */
    @GET("centers/{id}/my_suscription")
    fun getSuscriptionByCenter(@Path("id") centerId: String): Call<Suscription>

    /**
     * Lists the branch buildings of one center; the other branch lookups below search by text or
     * page through every building.
     */
    @GET("centers/{id}/branch_buildings")
    fun listBranchBuildingByCenter(@Path("id") centerId: String): Call<List<BranchBuilding>>

    //---------------------------------------
    // BranchBuilding management
    //---------------------------------------

    @GET("branch_buildings/{id}")
    fun getBranchBuildingById(@Path("id") id: String): Call<BranchBuilding>

    /**
     * Free text goes in the filter parameter, and Retrofit percent-encodes it.
     */
    @GET("branch_buildings/search")
    fun listBranchBuidingByQuery(@Query("filter") query: String): Call<List<BranchBuilding>>

    /**
     * Returns a plain list without paging parameters, unlike listCenterStoriesByBranchBuilding.
     */
    @GET("branch_buildings/{id}/feed")
    fun getFeed(@Path("id") id: String): Call<List<FeedItem>>

    /**
     * Lists all branch buildings, one page at a time, through pivot_id and per_page.
     */
    @GET("branch_buildings")
    fun listBranchBuildingAll(
        @Query("pivot_id") lastId: String?, @Query("per_page") pageSize: Int?
    ): Call<List<BranchBuilding>>

    /**
     * Overloads the global getTos() further down; this one is scoped to a branch building. The
     * String body needs a converter that can produce a String.
     */
    @GET("branch_buildings/{id}/tos")
    fun getTos(@Path("id") id: String): Call<String>

    //---------------------------------------
    // Schedule management
    //---------------------------------------

    @GET("branch_buildings/{id}/current_schedule")
    fun getSchedule(
        @Path("id") branchBuildingId: String, @Query("date") date: String
    ): Call<List<ScheduleBlock>>

    //---------------------------------------
    // Activities and ActivityGroup management
    //---------------------------------------

    @GET("branch_buildings/{id}/activities_groups")
    fun listActivityGroupByBranchBuilding(@Path("id") branchBuildingId: String): Call<List<ActivityGroup>>

    /**
     * Path values are percent-encoded by default, so an id containing a slash is sent as %2F and
     * does not add a path segment.
     */
    @GET("activities_groups/{id}")
    fun getActivityGroupById(@Path("id") id: String): Call<ActivityGroup>

    /**
     * Returns child groups of a group, so callers can walk a tree of groups starting from
     * listActivityGroupByBranchBuilding.
     */
    @GET("activities_groups/{id}/activities_groups")
    fun listActivityGroupByActivityGroup(@Path("id") activityGroupId: String): Call<List<ActivityGroup>>

    /**
     * Lists the activities inside one group, while listActivityByBranchBuilding lists them for a
     * whole building.
     */
    @GET("activities_groups/{id}/activities")
    fun listActivityByActivityGroup(@Path("id") activityGroupId: String): Call<List<Activity>>

    /**
     * Skips the group level and lists a building's activities directly.
     */
    @GET("branch_buildings/{id}/activities")
    fun listActivityByBranchBuilding(@Path("id") branchBuildingId: String): Call<List<Activity>>

    /**
     * Fetches a single activity; its admissions and tickets come from the two calls that follow.
     */
    @GET("activities/{id}")
    fun getActivityById(@Path("id") id: String): Call<Activity>

    /**
     * The date is sent as given, with no formatting by this interface, so the caller must use the
     * format the server parses.
     */
    @GET("activities/{id}/admissions")
    fun getActivityAdmissions(
        @Path("id") activityId: String, @Query("date") date: String
    ): Call<List<Admission>>

    /**
     * Fetches a single admission; createTicketByAdmission uses this same id.
     */
    @GET("admissions/{id}")
    fun getAdmissionById(@Path("id") admissionId: String): Call<Admission>

    /**
     * Both bounds are required query values, such as tickets?from_date=...&to_date=..., and their
     * format is up to the caller.
     */
    @GET("activities/{id}/tickets")
    fun getTicketsByActivityId(
        @Path("id") id: String, @Query("from_date") fromDate: String, @Query("to_date") toDate: String
    ): Call<List<Ticket>>

    //---------------------------------------
    // Professionals management
    //---------------------------------------

    @GET("professionals/{id}")
    fun getProfessionalById(@Path("id") professionalId: String): Call<Professional>

    /**
     * Returns a ProfessionalBio, a separate model from the Professional returned by
     * getProfessionalById for the same id.
     */
    @GET("professionals/{id}/professional_bio")
    fun getProfessionalBio(@Path("id") professionalId: String): Call<ProfessionalBio>

    /**
     * Filters through a query parameter, not a nested path, so the request goes to
     * professionals?activities_group_id=....
     */
    @GET("professionals")
    fun getProfessionalsByActivityGroup(@Query("activities_group_id") activityGroupId: String): Call<List<Professional>>

    //---------------------------------------
    // Admins management
    //---------------------------------------

    @GET("admins/{id}")
    fun getAdminById(@Path("id") id: String): Call<Admin>

    //---------------------------------------
    // Tickets management
    //---------------------------------------

    @GET("tickets/{id}")
    fun getTicket(@Path("id") ticketId: String): Call<Ticket>

    /**
     * Returns the deleted Ticket body. getTicketPredestroy reads the same ticket's pre-delete
     * details first if a caller wants them.
     */
    @DELETE("tickets/{id}")
    fun removeTicket(@Path("id") ticketId: String): Call<Ticket>

    /**
     * A PUT with no body; the path names the action.
     */
    @PUT("tickets/{id}/confirm_attendance")
    fun setTicketConfirmed(@Path("id") ticketId: String): Call<Ticket>

    /**
     * Returns a list of tickets, not one. A null force omits the field, so the request does not
     * say whether to force.
     */
    @PUT("tickets/{id}/get_admission_from_queue")
    @FormUrlEncoded
    fun setTicketConfirmedFromQueue(
        @Path("id") ticketId: String, @Field("force") force: Boolean?
    ): Call<List<Ticket>>

    /**
     * A GET, so asking for pre-delete details does not change the ticket; removeTicket does the
     * actual delete.
     */
    @GET("tickets/{id}/pre_destroy")
    fun getTicketPredestroy(@Path("id") ticketId: String): Call<TicketPredestroyResponse>

    /**
     * A null comment, auto-purchase flag or force flag leaves that field out. The response is a
     * list of tickets.
     */
    @POST("admissions/{id}/tickets")
    @FormUrlEncoded
    fun createTicketByAdmission(
        @Path("id") admissionId: String,
        @Field("ticket[user_details]") comment: String?,
        @Field("ticket[create_auto_purchase_setting]") enableAutoPurchase: Boolean?,
        @Field("force") force: Boolean?
    ): Call<List<Ticket>>

    //---------------------------------------
    // Purchases management
    //---------------------------------------

    @GET("purchases/{id}")
    fun getPurchase(@Path("id") id: String): Call<Purchase>

    /**
     * The voucher is in the path and the admission in the form, so both ids are needed to buy.
     */
    @POST("vouchers/{id}/purchase")
    @FormUrlEncoded
    fun setVoucherBought(
        @Path("id") voucherId: String,
        @Field("admission_id") admissionId: String
    ): Call<Purchase>

    //---------------------------------------
    // Suscription management
    //---------------------------------------

    @GET("suscriptions/{id}")
    fun getSuscriptionById(@Path("id") suscriptionId: String): Call<Suscription>

    /**
     * Profile values go under the suscription namespace, but the avatar key goes under user, so it
     * is sent as user[avatar_direct_upload_key]. Name is the only required field.
     */
    @POST("branch_buildings/{id}/suscriptions")
    @FormUrlEncoded
    fun createSuscription(
        @Path("id") branchBuildingId: String,
        @Field("suscription[name]") name: String,
        @Field("suscription[surname]") surname: String?,
        @Field("suscription[email]") email: String?,
        @Field("suscription[phone]") phone: String?,
        @Field("suscription[gender]") gender: String?,
        @Field("suscription[birthday]") birthDate: String?,
        @Field("suscription[signup_details]") comment: String?,
        @Field("user[avatar_direct_upload_key]") avatarkey: String?
    ): Call<Suscription>

    /**
     * Looks up the payment from its purchase; getSuscriptionPaymentById below looks it up by the
     * payment's own id.
     */
    @GET("purchases/{id}/suscription_payment")
    fun getSuscriptionPaymentByPurchaseId(@Path("id") purchaseId: String): Call<SuscriptionPayment>

    //---------------------------------------
    // Subscription Agreement management
    //---------------------------------------

    @GET("suscriptions/{id}/subscription_agreements")
    fun getSuscriptionAgreements(@Path("id") suscriptionId: String): Call<List<Agreement>>

    /**
     * Fetches one agreement by its own id, not by the subscription id used in the list call above.
     */
    @GET("subscription_agreements/{id}")
    fun getSuscriptionAgreement(@Path("id") suscriptionAgreementId: String): Call<Agreement>

    //---------------------------------------
    // Purchase List management
    //---------------------------------------

    @GET("suscriptions/{id}/purchases")
    fun listPurchasesBySuscription(
        @Path("id") id: String,
        @Query("pivot_id") lastId: String?,
        @Query("per_page") pageSize: Int?,
        @Query("payment_method") paymentMehtodId: String?
    ): Call<List<Purchase>>

    /**
     * Same paging as listPurchasesBySuscription but with no payment-method filter.
     */
    @GET("suscriptions/{id}/purchases/others_pending")
    fun listOtherPurchasesBySuscription(
        @Path("id") id: String,
        @Query("pivot_id") lastId: String?,
        @Query("per_page") pageSize: Int?
    ): Call<List<Purchase>>

    /**
     * Paged the same way, under the debits subpath.
     */
    @GET("suscriptions/{id}/purchases/debits")
    fun listDebitysBySuscription(
        @Path("id") id: String,
        @Query("pivot_id") lastId: String?,
        @Query("per_page") pageSize: Int?
    ): Call<List<Purchase>>

    /**
     * Lists purchases under the autopurchases subpath, while the delete below targets
     * auto_purchase_settings by an AutoTicket id.
     */
    @GET("suscriptions/{id}/purchases/autopurchases")
    fun listAutoPurchasesBySuscription(
        @Path("id") id: String,
        @Query("pivot_id") lastId: String?,
        @Query("per_page") pageSize: Int?
    ): Call<List<Purchase>>

    /**
     * The parameter is named autoTicketId and goes into the auto_purchase_settings path. The
     * response is the AutoTicket.
     */
    @DELETE("auto_purchase_settings/{id}")
    fun removeAutoPurchases(@Path("id") autoTicketId: String): Call<AutoTicket>

    //---------------------------------------
    // Ticket Purchase management
    //---------------------------------------

    @GET("suscriptions/{id}/tickets/valid")
    fun getPendingTickets(
        @Path("id") id: String, @Query("pivot_id") lastId: String?, @Query("per_page") pageSize: Int?
    ): Call<List<Ticket>>

    /**
     * Same paging as getPendingTickets; only the subpath differs, history instead of valid.
     */
    @GET("suscriptions/{id}/tickets/history")
    fun getHistoryTickets(
        @Path("id") id: String, @Query("pivot_id") lastId: String?, @Query("per_page") pageSize: Int?
    ): Call<List<Ticket>>

    /**
     * Returns AutoTicket models from the auto_purchase_settings path, with the same paging
     * parameters as the ticket lists.
     */
    @GET("suscriptions/{id}/auto_purchase_settings")
    fun getAutoTickets(
        @Path("id") id: String, @Query("pivot_id") lastId: String?, @Query("per_page") pageSize: Int?
    ): Call<List<AutoTicket>>

    //---------------------------------------
    // CenterStories management
    //---------------------------------------

    @GET("center_stories/{id}")
    fun getCenterStoryById(@Path("id") id: String): Call<CenterStory>

    /**
     * Paged by pivot_id and per_page, like the other branch-building lists that accept paging.
     */
    @GET("branch_buildings/{id}/center_stories")
    fun listCenterStoriesByBranchBuilding(
        @Path("id") branchBuildingId: String, @Query("pivot_id") lastId: String?, @Query("per_page") pageSize: Int?
    ): Call<List<CenterStory>>

    //---------------------------------------
    // Notifications management
    //---------------------------------------

    @GET("suscription_payments/{id}")
    fun getSuscriptionPaymentById(@Path("id") suscriptionPaymentId: String): Call<SuscriptionPayment>

    /**
     * A PUT with no body that returns the updated payment.
     */
    @PUT("suscription_payments/{id}/accept_in_app")
    fun setSuscriptionPaymentAcceptInApp(@Path("id") suscriptionPaymentId: String): Call<SuscriptionPayment>

    /**
     * Returns Void, unlike accept, so the caller does not get the changed payment back.
     */
    @PUT("suscription_payments/{id}/dismiss_in_app")
    fun setSuscriptionPaymentDismissInApp(@Path("id") suscriptionPaymentId: String): Call<Void>

    //---------------------------------------
    // Contract management
    //---------------------------------------

    @PUT("sign_tos")
    fun setTosSigned(): Call<User>

    /**
     * The global terms, with no id, next to setTosSigned, which records acceptance for the current
     * user.
     */
    @GET("tos")
    fun getTos(): Call<String>

    //---------------------------------------
    // Credit Card management
    //---------------------------------------

    @GET("suscriptions/{id}/payment_method")
    fun getPaymentMethod(@Path("id") suscriptionId: String): Call<CreditCard>

    /**
     * The card token goes in payment_method[card_object]. If it is null, the form carries no
     * fields.
     */
    @POST("suscriptions/{id}/payment_methods")
    @FormUrlEncoded
    fun setPaymentMethod(
        @Path("id") suscriptionId: String, @Field("payment_method[card_object]") token: String?
    ): Call<CreditCard>

    /**
     * Deletes by the payment method's own id. The parameter is named paymentMehtodId, the same
     * spelling as the purchase filter.
     */
    @DELETE("payment_methods/{id}")
    fun deletePaymentMethods(@Path("id") paymentMehtodId: String): Call<CreditCard>

    //---------------------------------------
    // Purchases List management
    //---------------------------------------

    @GET("suscriptions/{id}/purchases/available_or_in_use")
    fun listPurchasesAvailableOrInUseBySuscription(@Path("id") suscriptionId: String): Call<List<Purchase>>

    /**
     * Returns a WebObject, not a Purchase, so the receipt is handled apart from the purchase
     * itself.
     */
    @GET("purchases/{id}/receipt")
    fun getPurchaseReceipt(@Path("id") id: String): Call<WebObject>

    //---------------------------------------
    // Suscription payments management
    //---------------------------------------

    @GET("suscriptions/{id}/suscription_payments")
    fun listSuscriptionPaymentsBySuscription(
        @Path("id") id: String,
        @Query("pivot_id") lastId: String?,
        @Query("per_page") pageSize: Int?
    ): Call<List<SuscriptionPayment>>

    //---------------------------------------
    // Center Items management
    //---------------------------------------

    @GET("center_items/{id}")
    fun getCenterItem(@Path("id") centerItemId: String): Call<CenterItem>

    /**
     * Paged by pivot_id and per_page; getCenterItemsByCategoryId pages the same way within one
     * category.
     */
    @GET("branch_buildings/{id}/center_items")
    fun getCenterItems(
        @Path("id") branchBuildingId: String,
        @Query("pivot_id") lastId: String?,
        @Query("per_page") pageSize: Int?
    ): Call<List<CenterItem>>

    /**
     * Returns the full category list, with no paging parameters.
     */
    @GET("branch_buildings/{id}/center_item_categories")
    fun getCenterItemCategories(@Path("id") branchBuildingId: String): Call<List<CenterItemCategory>>

    /**
     * Fetches one category by its own id, which getCenterItemsByCategoryId takes as its path
     * value.
     */
    @GET("center_item_categories/{id}")
    fun getCenterItemCategory(@Path("id") centerItemCategoryId: String): Call<CenterItemCategory>

    /**
     * Same paging as getCenterItems, but rooted at the category, not the branch building.
     */
    @GET("center_item_categories/{id}/center_items")
    fun getCenterItemsByCategoryId(
        @Path("id") centerItemCategoryId: String,
        @Query("pivot_id") lastId: String?,
        @Query("per_page") pageSize: Int?
    ): Call<List<CenterItem>>

    /**
     * A POST with no body or form fields; the item id in the path is all that is sent, and the
     * result is a Purchase.
     */
    @POST("center_items/{id}/purchase")
    fun postCenterItemPurchase(@Path("id") centerItemId: String): Call<Purchase>
}
