/*
 * Models one feed entry parsed from JSON by Moshi: a type string plus optional payloads such as
 * gallery images, map coordinates with contact details, webview entries, activity groups, a center
 * story, center items and a leaderboard. All properties are mutable and nullable. equals and
 * hashCode are written by hand over every property, and the companion's COMPARATOR builds on them
 * so a RecyclerView list can be diffed with type as identity and equals for content.
 */
package com.beldavik.model.database.model

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import java.io.Serializable

class FeedItem : Serializable {
    /**
     * COMPARATOR uses this as the item identity, so two entries with equal type strings, including
     * both null, count as the same list item.
     */
    @Json(name = "type")
    var type: String? = null

    @Json(name = "caption")
    var caption: String? = null

    @Json(name = "images")
    var images: List<Image>? = null

    @Json(name = "latitude")
    var latitude: Double? = null

    @Json(name = "longitude")
    var longitude: Double? = null

    @Json(name = "address")
    var address: String? = null

    @Json(name = "static_map_variants")
    var staticMap: Avatar? = null

    @Json(name = "phone")
    var phone: String? = null

    @Json(name = "email")
    var email: String? = null

    @Json(name = "website")
    var website: String? = null

    @Json(name = "webviews")
    var customHolders: List<CustomHolder>? = null

    @Json(name = "activities_groups")
    var activityGroups: List<ActivityGroup>? = null

    @Json(name = "center_story")
    var centerStory: CenterStory? = null

    @Json(name = "center_items")
    var centerItems: List<CenterItem>? = null

    @Json(name = "leader_boards")
    var leaderboard: Leaderboard? = null

    /**
     * A webview entry; it does not override equals, so when FeedItem.equals compares customHolders
     * lists, their elements match only if they are the same instances.
     */
    class CustomHolder {
        @Json(name = "url")
        var url: String? = null

        @Json(name = "description")
        var description: String? = null

        @Json(name = "name")
        var title: String? = null

        @Json(name = "image")
        var imageUrl: Uri? = null
    }

    companion object {
        const val LEADERBOARD = "leaderboards"
        const val GALLERY = "gallery"
        const val CUSTOM_CONTENT = "custom_webviews"
        const val CENTER_STORY = "center_stories"
        const val SERVICE = "activities"
        const val CONTACT = "map"
        const val STORE = "center_items"

		/**
		 * DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame already matched,
		 * so identity is the type string and change detection is the full property comparison in
		 * equals.
		 */
		val COMPARATOR = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
                // Uses the overridden equals rather than reference identity, so a freshly parsed
                // entry with identical values is not reported as changed.
                return oldItem == newItem
            }
        }
    }

    /**
     * Compares all fifteen properties in declaration order with Kotlin ==, which is null-safe, so
     * two nulls match; the javaClass check means an instance of a subclass never equals a plain
     * FeedItem.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val feedItem = other as FeedItem
        if (type != feedItem.type) return false
        if (caption != feedItem.caption) return false
        if (images != feedItem.images) return false
        if (latitude != feedItem.latitude) return false
        if (longitude != feedItem.longitude) return false
        if (address != feedItem.address) return false
        if (staticMap != feedItem.staticMap) return false
        if (phone != feedItem.phone) return false
        if (email != feedItem.email) return false
        if (website != feedItem.website) return false
        if (customHolders != feedItem.customHolders) return false
        if (activityGroups != feedItem.activityGroups) return false
        if (centerStory != feedItem.centerStory) return false
        if (centerItems != feedItem.centerItems) return false
        if (leaderboard != feedItem.leaderboard) return false
        return true
    }

    /**
     * Folds the same fifteen properties with multiplier 31, with a null contributing 0, so objects
     * equal under equals hash alike; for example, with only type set, the result is
     * type.hashCode() times 31 to the fourteenth power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + if (caption != null) caption.hashCode() else 0
        result = 31 * result + if (images != null) images.hashCode() else 0
        result = 31 * result + if (latitude != null) latitude.hashCode() else 0
        result = 31 * result + if (longitude != null) longitude.hashCode() else 0
        result = 31 * result + if (address != null) address.hashCode() else 0
        result = 31 * result + if (staticMap != null) staticMap.hashCode() else 0
        result = 31 * result + if (phone != null) phone.hashCode() else 0
        result = 31 * result + if (email != null) email.hashCode() else 0
        result = 31 * result + if (website != null) website.hashCode() else 0
        result = 31 * result + if (customHolders != null) customHolders.hashCode() else 0
        result = 31 * result + if (activityGroups != null) activityGroups.hashCode() else 0
        result = 31 * result + if (centerStory != null) centerStory.hashCode() else 0
        result = 31 * result + if (centerItems != null) centerItems.hashCode() else 0
        result = 31 * result + if (leaderboard != null) leaderboard.hashCode() else 0
        return result
    }
}
