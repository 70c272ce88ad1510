/*
 * Holds one inbox message as Moshi maps it from JSON, and derives display values and the sender
 * from its fields. It extends BaseEntity, which supplies createdAt and reads the item id and cache
 * lifetime from the overrides here. The sender property picks AdminRepository or
 * ProfessionalRepository by fromResourceType and rewraps that repository's Resource stream as
 * Resource<Person?> through a MediatorLiveData. Equality, hashing and toString are written by hand
 * over the fourteen constructor properties.
 */
package com.beldavik.model.database.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.config.ResourceType
import com.beldavik.model.helper.Person
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.network.typeconverter.StringId
import com.beldavik.model.repo.AdminRepository
import com.beldavik.model.repo.ProfessionalRepository
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.util.DateUtils
import org.joda.time.DateTime

data class InboxMessage(
    @Json(name = "id") @StringId var id: String,
    @Json(name = "from_resource_id") @StringId var fromResourceId: String? = null,
    @Json(name = "from_resource_type") var fromResourceType: String? = null,
    @Json(name = "to_resource_id") @StringId var toResourceId: String? = null,
    @Json(name = "to_resource_type") var toResourceType: String? = null,
    @Json(name = "center_id") @StringId var centerId: String? = null,
    @Json(name = "until_date") var untilDate: String? = null,
    @Json(name = "title") var title: String? = null,
    @Json(name = "message") var message: String? = null,
    @Json(name = "removed") var removed: Boolean? = null,
    @Json(name = "read_at") var readAt: DateTime? = null,
    @Json(name = "is_favorite") var pinUp: Boolean? = null,
    @Json(name = "modifier") var modifier: Int? = null,
    @Json(name = "uploaded_files") var attachments: List<Attachment>? = null,
) : BaseEntity() {
    companion object {
        /**
         * DiffUtil matches list rows by id alone, so an edited message with the same id keeps its
         * row.
         */
        var COMPARATOR: DiffUtil.ItemCallback<InboxMessage> = object : DiffUtil.ItemCallback<InboxMessage>() {
            override fun areItemsTheSame(oldItem: InboxMessage, newItem: InboxMessage): Boolean {
                return oldItem.id == newItem.id
            }

            // Because this always returns false, DiffUtil treats every matched pair as changed,
            // and each such row is rebound on every list update.
            override fun areContentsTheSame(oldItem: InboxMessage, newItem: InboxMessage): Boolean {
                return false
            }
        }
    }

    override fun getItemId(): String {
        return id
    }

    /**
     * 60 * 5 evaluates to 300, the value handed to BaseEntity as this entity's cache lifetime.
     */
    override fun getMaxCacheMins(): Int = 60 * 5

    /**
     * createdAt comes from BaseEntity, and the text is whatever DateUtils.getShortTimeBy returns
     * for it.
     */
    val date: String? get() {
        return DateUtils.getShortTimeBy(createdAt)
    }

    fun getLongDate(): String? {
        return DateUtils.getLongDateBy(createdAt)
    }

    /**
     * The !! throws a NullPointerException when toResourceType is null, so read this only on
     * messages that have a recipient type.
     */
    val isCenter: Boolean
        get() = ResourceType.equals(
            ResourceType.BRANCH_BUILDING,
            toResourceType!!
        )

    val isRead: Boolean
        get() = readAt != null

    /**
     * Each read builds a fresh MediatorLiveData with its own repository source, so observe the
     * returned instance instead of reading the property again. When fromResourceType is neither
     * ADMIN nor PROFESSIONAL, no source is added and the result never emits. Both fromResourceType
     * and fromResourceId must be non-null.
     */
    val sender: LiveData<Resource<Person?>?> get() {
        val sender = MediatorLiveData<Resource<Person?>?>()
        if (ResourceType.equals(
                ResourceType.ADMIN,
                fromResourceType!!
            )
        ) {
            sender.addSource(
                AdminRepository.get(
                    fromResourceId!!
                ),
                Observer { resource: Resource<Admin>? ->
                    if (resource == null) return@Observer
                    // Each status is copied across unchanged, and only the payload's declared type
                    // widens from Admin to Person?, so callers see loading, success and error in
                    // the same order the repository sends them.
                    if (resource.status === Status.LOADING)
                        sender.value = Resource.loading<Person?>(resource.data)
                    else if (resource.status === Status.SUCCESS)
                        sender.value = Resource.success<Person?>(resource.data)
                    else if (resource.status === Status.ERROR)
                        // On ERROR, resourceError must be non-null or the !! throws inside the
                        // observer.
                        sender.value =
                            Resource.error<Person?>(resource.data, resource.resourceError!!)
                }
            )
        } else if (ResourceType.equals(
                ResourceType.PROFESSIONAL,
                fromResourceType!!
            )
        ) {
            // Mirrors the admin branch, but the source is the professional with the same
            // fromResourceId.
            sender.addSource(
                ProfessionalRepository.get(
                    fromResourceId!!
                ),
                Observer { resource: Resource<Professional>? ->
                    if (resource == null) return@Observer
                    if (resource.status === Status.LOADING)
                        sender.value = Resource.loading<Person?>(resource.data)
                    else if (resource.status === Status.SUCCESS)
                        sender.value = Resource.success<Person?>(resource.data)
                    else if (resource.status === Status.ERROR)
                        sender.value =
                            Resource.error<Person?>(resource.data, resource.resourceError!!)
                }
            )
        }
        return sender
    }

    /**
     * Unlike sender, this does not check fromResourceType; it looks up fromResourceId as an admin
     * through the helper the caller passes in.
     */
    fun getSenderAdmin(adminRepositoryHelper: RepositoryHelper<Admin>): LiveData<Resource<Admin>> =
        AdminRepository.get(fromResourceId!!, adminRepositoryHelper)

    fun getSenderProfessional(professionalRepositoryHelper: RepositoryHelper<Professional>): LiveData<Resource<Professional>> =
        ProfessionalRepository.get(fromResourceId!!, professionalRepositoryHelper)

    /**
     * Compares only the constructor properties, so createdAt and any other BaseEntity state are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxMessage) return false

        if (id != other.id) return false
        if (fromResourceId != other.fromResourceId) return false
        if (fromResourceType != other.fromResourceType) return false
        if (toResourceId != other.toResourceId) return false
        if (toResourceType != other.toResourceType) return false
        if (centerId != other.centerId) return false
        if (untilDate != other.untilDate) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (removed != other.removed) return false
        if (readAt != other.readAt) return false
        if (pinUp != other.pinUp) return false
        if (modifier != other.modifier) return false
        return attachments == other.attachments
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields that equals compares, so equal
     * messages hash alike. Null fields add 0, and modifier adds its own Int value.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (fromResourceId?.hashCode() ?: 0)
        result = 31 * result + (fromResourceType?.hashCode() ?: 0)
        result = 31 * result + (toResourceId?.hashCode() ?: 0)
        result = 31 * result + (toResourceType?.hashCode() ?: 0)
        result = 31 * result + (centerId?.hashCode() ?: 0)
        result = 31 * result + (untilDate?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (removed?.hashCode() ?: 0)
        result = 31 * result + (readAt?.hashCode() ?: 0)
        result = 31 * result + (pinUp?.hashCode() ?: 0)
        result = 31 * result + (modifier ?: 0)
        result = 31 * result + (attachments?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same fields as equals, which makes logged messages easy to compare by eye.
     */
    override fun toString(): String {
        return "InboxMessage(id=$id, fromResourceId=$fromResourceId, fromResourceType=$fromResourceType, toResourceId=$toResourceId, toResourceType=$toResourceType, centerId=$centerId, untilDate=$untilDate, title=$title, message=$message, removed=$removed, readAt=$readAt, pinUp=$pinUp, modifier=$modifier, attachments=$attachments)"
    }

}
