/*
 * Ties each resource kind to its string key and looks keys back up as constants.
 */
package com.beldavik.config

enum class ResourceType(val key: String) {

    CENTER("Center"), CENTER_STORY("CenterStory"), BRANCH_BUILDING("BranchBuilding"),
    ACTIVITY("Activity"), ACTIVITY_GROUP("ActivityGroup"), ADMIN("Admin"), PROFESSIONAL("Professional"),
    INBOX_MESSAGE("InboxMessage"), SUSCRIPTION("Suscription"), TICKET("Ticket"), SUSCRIPTION_PAYMENT("SuscriptionPayment"),
    PURCHASE("Purchase"), ADMISSION("Admission"), USER("User"), AUTO_TICKET("AutoTicket"), NOTIFICATION("Notification"),
    CENTER_ITEM("CenterItem"), AGREEMENT("Agreement");

    companion object {

        /**
         * Returns null for a null code or when no key matches exactly and case-sensitively, so
         * "Ticket" gives TICKET but "ticket" gives null.
         */
        fun getResourceType(code: String?): ResourceType? {
            return if (code != null) {
                ResourceType.values().firstOrNull {
                    it.key == code
                }
            } else null
        }

        /**
         * Compares keys rather than constants, so a null key always gives false.
         */
        fun equals(resourceType: ResourceType, key: String?) =
            resourceType.key == key
    }
}
