/*
 * Turns an incoming Intent into one typed deep-link object held in a singleton, and lets those
 * objects rebuild app URIs. setup(Intent) asks Firebase Dynamic Links to resolve the intent
 * asynchronously, and falls back to the intent's own data Uri when nothing is resolved or the
 * lookup fails. The chosen Uri is tested against each class in supportedDeepLinks through its
 * companion's regex. The first match is constructed, and its base init hands the path segments and
 * query values to setupParameters. Each subclass exposes a NavDirections for its nav graph, which
 * callers can check first with navGraphId or isNavigable; currentDeepLink stays set until
 * clearCurrenDeepLink runs or a later setup replaces it.
 */
package com.beldavik.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDirections
import com.google.firebase.appinvite.FirebaseAppInvite
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.beldavik.NavGraphLoginDirections
import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.config.ResourceType
import com.beldavik.model.database.model.AccessToken
import kotlin.reflect.KClass
import kotlin.reflect.full.companionObjectInstance

object DeepLinkManager {

    /**
     * Only setup and clearCurrenDeepLink change it. A null Uri leaves the old value in place,
     * while a non-null Uri that matches no pattern sets it to null, because create returns null.
     */
    var currentDeepLink: DeepLink? = null
        private set

    /**
     * The Firebase lookup completes later, so currentDeepLink is not updated when this returns. It
     * changes only once one of the listeners runs, and callers must read it after that.
     */
    fun setup(intent: Intent) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { data ->
                if (data == null) {
                    // Success with no dynamic-link data means the intent was a plain link, so its
                    // own data Uri is parsed instead.
                    setup(intent.data)
                } else {
                    FirebaseAppInvite.getInvitation(data)?.invitationId
                    setup(data.link)
                }
            }
            .addOnFailureListener { setup(intent.data) }
    }

    private fun setup(uri: Uri?) {
        // A non-null Uri always overwrites the current link, even when the result is null because
        // no pattern matched.
        uri?.let { currentDeepLink = DeepLink.create(it) }
    }

    fun clearCurrenDeepLink() {
        currentDeepLink = null
    }

    /**
     * Every subclass needs a companion object that implements DeepLinkCompanion. The reflective
     * getters below and create depend on it to reach pattern, buildUri, navGraphId and action.
     */
    abstract class DeepLink(uri: Uri? = null) {

        init {
            // The query map holds one value per parameter name. For a name that appears twice,
            // such as "?a=1&a=2", getQueryParameter gives the first value, "1".
            val query = HashMap<String, String?>()
            uri?.queryParameterNames?.forEach { query[it] = uri.getQueryParameter(it) }
            // setupParameters is only called when a Uri is given. An instance built with no Uri,
            // like those from the ticketId constructors, skips parsing entirely.
            uri?.let { setupParameters(it.pathSegments, query) }
        }

        companion object {
            /**
             * The order of this list is the match priority, since create takes the first class
             * whose pattern matches. Each pattern must match the whole path, so
             * "/tickets/7/cancel" matches CancelTicket but not ShowTicket.
             */
            private val supportedDeepLinks: MutableList<KClass<out DeepLink>> = mutableListOf(
                ConfirmAttendanceTicket::class,
                ConfirmFromQueueTicket::class,
                CancelTicket::class,
                ShowTicket::class,
                ShowNotification::class,
                ShowLeaderboard::class,
                ShowBranchBuilding::class,
                VerifyEmailUser::class,
                ResetPasswordUser::class,
                LoginUser::class
            )

            // Builds the first supported deep link whose pattern matches the uri path
            @Suppress("UNCHECKED_CAST")
            fun <T : DeepLink> create(uri: Uri): T? =
                supportedDeepLinks.firstOrNull { clase ->
                    (clase.companionObjectInstance as DeepLinkCompanion?)?.match(uri) == true
                }?.let { clase ->
                    (clase.companionObjectInstance as DeepLinkCompanion?)?.create(uri)
                }

            /**
             * This is true only when the link is non-null and its graph equals the given one. With
             * a null link or a null graph it gives false, so a ShowTicket tested against
             * nav_graph_login is false.
             */
            fun isNavigable(deepLink: DeepLink?, graph: Int?): Boolean =
                deepLink?.navGraphId?.let { it == graph } ?: false
        }

        /**
         * This runs from the base init block, so it executes before the subclass's own property
         * initializers. path holds the decoded path segments, so for "/tickets/7" it is [tickets,
         * 7].
         */
        protected abstract fun setupParameters(path: List<String>?, query: HashMap<String, String?>?)

        abstract val navDirection: NavDirections?
        protected abstract val intentUri: String
        /**
         * These four getters look up the companion by reflection on every access. The cast is
         * non-null, so a subclass without a DeepLinkCompanion companion throws here instead of
         * returning null.
         */
        val buildUri: String get() = (this::class.companionObjectInstance as DeepLinkCompanion).buildUri
        val navGraphId: Int get() = (this::class.companionObjectInstance as DeepLinkCompanion).navGraphId
        val pattern: String get() = (this::class.companionObjectInstance as DeepLinkCompanion).pattern
        val action: String get() = (this::class.companionObjectInstance as DeepLinkCompanion).action

        /**
         * This delegates to the companion's isNavigable with this instance, so the rule is the
         * same: a null graph gives false.
         */
        fun isNavigable(graph: Int?) =
            isNavigable(this, graph)

        /**
         * The scheme and authority come from string resources, and the authority is formatted with
         * app_slug. The path is the subclass's intentUri, so the result depends on the fields that
         * are set when it is called.
         */
        fun getUri(context: Context) =
            Uri.Builder()
                .scheme(context.getString(R.string.deep_link_scheme))
                .authority(context.getString(R.string.deep_link_authority, context.getString(R.string.app_slug)))
                .path(intentUri)
                .build()
    }

    interface DeepLinkCompanion {

        /**
         * This regex-matches the whole of uri.path, rebuilding the Regex on each call. A null Uri
         * or a null path gives false.
         */
        fun match(uri: Uri?): Boolean =
            uri?.path?.let { pattern.toRegex().matches(it) } ?: false

        /**
         * Each companion builds its own subclass and casts it to T without a check. A caller that
         * asks for the wrong subclass fails only where the value is used.
         */
        fun <T : DeepLink> create(uri: Uri): T

        /**
         * This is a regex tested with a whole-string match against the Uri path, including its
         * leading slash.
         */
        val pattern: String
        /**
         * This is a format string whose %s slots are filled in order by the subclass's intentUri.
         */
        val buildUri: String
        val navGraphId: Int
        val action: String
    }

    class ShowNotification(uri: Uri? = null) : DeepLink(uri) {

        companion object : DeepLinkCompanion {
            /**
             * Only the exact path "/my_notifications" matches, and there are no parameters to
             * read.
             */
            override val pattern = "^\\/(my_notifications)$"
            override val buildUri = "my_notifications"
            override val navGraphId = R.navigation.nav_graph_main
            override val action = "show"

            @Suppress("UNCHECKED_CAST")
            override fun <T : DeepLink> create(uri: Uri): T =
                ShowNotification(uri) as T
        }

        override val navDirection
            get() = NavGraphMainDirections.actionGlobalNotificationListFragment()

        override val intentUri get() = buildUri

        override fun setupParameters(path: List<String>?, query: HashMap<String, String?>?) = Unit
    }

    class VerifyEmailUser(uri: Uri? = null) : DeepLink(uri) {

        companion object : DeepLinkCompanion {
            /**
             * The id segment may be empty, and the whole path must end at "/perform".
             * "/verify_my_email_requests/42/perform" matches, but the same path with anything
             * after "/perform" does not.
             */
            override val pattern = "^\\/(verify_my_email_requests\\/[a-zA-Z0-9]*\\/perform)"
            override val buildUri = "verify_my_email_requests/%s/perform"
            override val navGraphId = R.navigation.nav_graph_login
            override val action = "verify_email"

            @Suppress("UNCHECKED_CAST")
            override fun <T : DeepLink> create(uri: Uri): T =
                VerifyEmailUser(uri) as T
        }

        var userId: String? = null
        var email: String? = null
        var token: String? = null
        var isUserDataRequired: Boolean = false

        /**
         * This gives no direction unless both email and token are non-null. A link without either
         * query parameter cannot navigate.
         */
        override val navDirection
            get() = if (email != null && token != null) {
                NavGraphLoginDirections.actionGlobalSessionStepVerifyFragment()
                    .setIdentifier(email!!)
                    .setToken(token!!)
                    .setIsUserDataRequired(isUserDataRequired)
            } else null

        override fun setupParameters(path: List<String>?, query: HashMap<String, String?>?) {
            userId = path?.getOrNull(1)
            email = query?.get("email")
            token = query?.get("token")
            isUserDataRequired = query?.get("first_email") == true.toString()
        }

        /**
         * String.format writes a null argument as the text "null". With no userId the result is
         * "verify_my_email_requests/null/perform".
         */
        override val intentUri
            get() = String.format(buildUri, userId)
    }

    class ResetPasswordUser(uri: Uri? = null) : DeepLink(uri) {

        companion object : DeepLinkCompanion {
            /**
             * All the data comes from the query string, so the path must be exactly
             * "/sessions/reset_password".
             */
            override val pattern = "^\\/(sessions\\/reset_password)"
            override val buildUri = "reset_password?auth=%s&email=%s&token=%s"
            override val navGraphId = R.navigation.nav_graph_login
            override val action = "reset_password"

            @Suppress("UNCHECKED_CAST")
            override fun <T : DeepLink> create(uri: Uri): T =
                ResetPasswordUser(uri) as T
        }

        var auth: String? = null
        var email: String? = null
        var token: String? = null

        /**
         * Same target as email verification, but a password is always required and user data never
         * is.
         */
        override val navDirection
            get() = if (email != null && token != null) {
                NavGraphLoginDirections.actionGlobalSessionStepVerifyFragment()
                    .setIdentifier(email!!)
                    .setToken(token!!)
                    .setIsPasswordRequired(true)
                    .setIsUserDataRequired(false)
            } else null

        override fun setupParameters(path: List<String>?, query: HashMap<String, String?>?) {
            auth = query?.get("auth")
            email = query?.get("email")
            token = query?.get("token")
        }

        /**
         * The arguments must stay in the order auth, email, token to fill the three %s slots of
         * buildUri.
         */
        override val intentUri
            get() = String.format(buildUri, auth, email, token)
    }

    class LoginUser(uri: Uri? = null) : DeepLink(uri) {

        companion object : DeepLinkCompanion {
            /**
             * The character class allows '/', so any number of segments after "login_by_mail/"
             * match, including none.
             */
            override val pattern = "^\\/(sessions\\/login_by_mail\\/[a-zA-Z0-9\\/]*)"
            override val buildUri = "sessions/login_by_mail/%s"
            override val navGraphId = R.navigation.nav_graph_login
            override val action = "login_by_mail"

            @Suppress("UNCHECKED_CAST")
            override fun <T : DeepLink> create(uri: Uri): T =
                LoginUser(uri) as T
        }

        var accessToken: AccessToken? = null

        /**
         * Unlike the other login links this never gives null. A missing token is passed as a null
         * accessToken.
         */
        override val navDirection
            get() = NavGraphLoginDirections.actionGlobalLoginFragment()
                .setAccessToken(accessToken)

        // Token parts are taken from the path segments after "sessions/login_by_mail"
        override fun setupParameters(path: List<String>?, query: HashMap<String, String?>?) {
            // Segments are indexed from the start of the path. For "/sessions/login_by_mail/a/b/c"
            // the list is [sessions, login_by_mail, a, b, c], which gives AccessToken("b", "c",
            // "a", null, null, null, null). A shorter path gives no token.
            accessToken = path?.getOrNull(4)
                ?.let { AccessToken(path[3], it, path[2], null, null, null, null) }
        }

        /**
         * %s formats the AccessToken through its toString, or as "null" when there is none.
         */
        override val intentUri
            get() = String.format(buildUri, accessToken)
    }

    class ShowLeaderboard(uri: Uri? = null) : DeepLink(uri) {

        companion object : DeepLinkCompanion {
            /**
             * Both ids need at least one character and the path must end there.
             * "/branch_buildings/5/leaderboards/9" gives segments [branch_buildings, 5,
             * leaderboards, 9].
             */
            override val pattern = "^\\/(branch_buildings)\\/[a-zA-Z0-9]+\\/(leaderboards)\\/[a-zA-Z0-9]+$"
            override val buildUri = "branch_buildings/%s/leaderboards/%s"
            override val navGraphId = R.navigation.nav_graph_main
            override val action = "show"

            @Suppress("UNCHECKED_CAST")
            override fun <T : DeepLink> create(uri: Uri): T =
                ShowLeaderboard(uri) as T
        }

        var branchBuildingId: String? = null
        var leaderboardId: String? = null

        override val navDirection
            get() = if (branchBuildingId != null && leaderboardId != null) {
                NavGraphMainDirections.actionGlobalLeaderboardFragment(branchBuildingId!!, leaderboardId!!)
            } else null

        /**
         * Indices 1 and 3 are the two id positions in the matched pattern. With the example above
         * this gives branchBuildingId "5" and leaderboardId "9".
         */
        override fun setupParameters(path: List<String>?, query: HashMap<String, String?>?) {
            branchBuildingId = path?.getOrNull(1)
            leaderboardId = path?.getOrNull(3)
        }

        override val intentUri
            get() = String.format(buildUri, branchBuildingId, leaderboardId)
    }

    class ShowBranchBuilding(uri: Uri? = null) : DeepLink(uri) {

        companion object : DeepLinkCompanion {
            /**
             * The '$' anchor and '+' mean exactly one non-empty id.
             * "/branch_buildings/5/leaderboards/9" is therefore left to ShowLeaderboard.
             */
            override val pattern = "^\\/(branch_buildings)\\/[a-zA-Z0-9]+$"
            override val buildUri = "branch_buildings/%s"
            override val navGraphId = R.navigation.nav_graph_main
            override val action = "show"

            @Suppress("UNCHECKED_CAST")
            override fun <T : DeepLink> create(uri: Uri): T =
                ShowBranchBuilding(uri) as T
        }

        var branchBuildingId: String? = null

        /**
         * With no branchBuildingId there is no direction.
         */
        override val navDirection
            get() = branchBuildingId?.let {
                NavGraphMainDirections.actionGlobalBranchBuildingFragment(it)
            }

        override fun setupParameters(path: List<String>?, query: HashMap<String, String?>?) {
            branchBuildingId = path?.getOrNull(1)
        }

        override val intentUri
            get() = String.format(buildUri, branchBuildingId)
    }

    class ShowTicket(uri: Uri? = null) : DeepLink(uri) {

        companion object : DeepLinkCompanion {
            /**
             * The id may be empty, so "/tickets/" matches. Its segments are only [tickets], so
             * getOrNull(1) gives a null ticketId.
             */
            override val pattern = "^\\/(tickets\\/[a-zA-Z0-9]*)"
            override val buildUri = "tickets/%s"
            override val navGraphId = R.navigation.nav_graph_main
            override val action = "show"

            @Suppress("UNCHECKED_CAST")
            override fun <T : DeepLink> create(uri: Uri): T =
                ShowTicket(uri) as T
        }

        var ticketId: String? = null

        /**
         * This always opens the notification list and never returns null. It passes the ticket id,
         * which may be null, together with the ticket resource type and the action "show".
         */
        override val navDirection
            get() = NavGraphMainDirections.actionGlobalNotificationListFragment()
                .setResourceId(ticketId)
                .setResourceType(ResourceType.TICKET.key)
                .setAction("show")

        override fun setupParameters(path: List<String>?, query: HashMap<String, String?>?) {
            ticketId = path?.getOrNull(1)
        }

        override val intentUri
            get() = String.format(buildUri, ticketId)
    }

    class CancelTicket(uri: Uri? = null) : DeepLink(uri) {

        companion object : DeepLinkCompanion {
            override val pattern = "^\\/(tickets\\/[a-zA-Z0-9]*\\/cancel)"
            override val buildUri = "tickets/%s/cancel"
            override val navGraphId = R.navigation.nav_graph_main
            override val action = "cancel"

            @Suppress("UNCHECKED_CAST")
            override fun <T : DeepLink> create(uri: Uri): T =
                CancelTicket(uri) as T
        }
        
        var ticketId: String? = null

        /**
         * This builds a link without a Uri, so no parsing happens, and then sets the id. It lets
         * code produce a URI, for example CancelTicket("7").intentUri gives "tickets/7/cancel".
         */
        constructor(ticketId: String?) : this() {
            this.ticketId = ticketId
        }

        /**
         * This navigates the same way as ShowTicket, but with the action "cancel".
         */
        override val navDirection
            get() = NavGraphMainDirections.actionGlobalNotificationListFragment()
                .setResourceId(ticketId)
                .setResourceType(ResourceType.TICKET.key)
                .setAction("cancel")

        override fun setupParameters(path: List<String>?, query: HashMap<String, String?>?) {
            ticketId = path?.getOrNull(1)
        }

        override val intentUri
            get() = String.format(buildUri, ticketId)
    }

    class ConfirmFromQueueTicket(uri: Uri? = null) : DeepLink(uri) {

        companion object : DeepLinkCompanion {
            override val pattern = "^\\/(tickets\\/[a-zA-Z0-9]*\\/accept_from_queue)"
            override val buildUri = "tickets/%s/accept_from_queue"
            override val navGraphId = R.navigation.nav_graph_main
            override val action = "accept_queue"

            @Suppress("UNCHECKED_CAST")
            override fun <T : DeepLink> create(uri: Uri): T =
                ConfirmFromQueueTicket(uri) as T
        }

        var ticketId: String? = null

        /**
         * This builds a link without a Uri and then sets the id, so getUri gives
         * "tickets/<id>/accept_from_queue".
         */
        constructor(ticketId: String?) : this() {
            this.ticketId = ticketId
        }

        /**
         * The action passed to navigation is "acceptFromQueue", which is separate from the
         * companion's action value "accept_queue".
         */
        override val navDirection: NavDirections?
            get() = NavGraphMainDirections.actionGlobalNotificationListFragment()
                .setResourceId(ticketId)
                .setResourceType(ResourceType.TICKET.key)
                .setAction("acceptFromQueue")

        override fun setupParameters(path: List<String>?, query: HashMap<String, String?>?) {
            ticketId = path?.getOrNull(1)
        }

        override val intentUri
            get() = String.format(buildUri, ticketId)
    }

    class ConfirmAttendanceTicket(uri: Uri? = null) : DeepLink(uri) {

        companion object : DeepLinkCompanion {
            override val pattern = "^\\/(tickets\\/[a-zA-Z0-9]*\\/confirm_attendance)"
            override val buildUri = "tickets/%s/confirm_attendance"
            override val navGraphId = R.navigation.nav_graph_main
            override val action = "confirmAttendance"

            @Suppress("UNCHECKED_CAST")
            override fun <T : DeepLink> create(uri: Uri): T =
                ConfirmAttendanceTicket(uri) as T
        }

        var ticketId: String? = null

        /**
         * This builds a link without a Uri and then sets the id, so getUri gives
         * "tickets/<id>/confirm_attendance".
         */
        constructor(ticketId: String?) : this() {
            this.ticketId = ticketId
        }

        /**
         * The navigation action is "confirm", while the companion's action is "confirmAttendance".
         */
        override val navDirection: NavDirections?
            get() = NavGraphMainDirections.actionGlobalNotificationListFragment()
                .setResourceId(ticketId)
                .setResourceType(ResourceType.TICKET.key)
                .setAction("confirm")

        override fun setupParameters(path: List<String>?, query: HashMap<String, String?>?) {
            ticketId = path?.getOrNull(1)
        }

        override val intentUri
            get() = String.format(buildUri, ticketId)
    }
}
