// Stand-in for the app-invite add-on of the dynamic-links SDK
// (com.google.firebase.appinvite.FirebaseAppInvite), which no package registry serves. It reads the
// invitation id from the extensions Bundle of the received PendingDynamicLinkData (key
// INVITATION_ID_KEY); with no such id there is no invitation and getInvitation returns null.
package com.google.firebase.appinvite

import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class FirebaseAppInvite private constructor(val invitationId: String) {

    companion object {
        const val INVITATION_ID_KEY = "invitationId"

        @JvmStatic
        fun getInvitation(data: PendingDynamicLinkData?): FirebaseAppInvite? {
            val invitationId = data?.extensions?.getString(INVITATION_ID_KEY)
            return if (invitationId.isNullOrEmpty()) null else FirebaseAppInvite(invitationId)
        }
    }
}
