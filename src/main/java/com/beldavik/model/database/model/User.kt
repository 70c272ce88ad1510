/*
 * Models a user account parsed by Moshi, with a required id string and nullable profile fields. As
 * a BaseEntity it supplies a cache key and lifetime, and as a Person it exposes name parts and
 * avatar URIs read from the avatar variants.
 */
package com.beldavik.model.database.model

import android.net.Uri

import com.squareup.moshi.Json
import com.beldavik.model.helper.Person
import com.beldavik.model.network.typeconverter.StringId
import com.beldavik.util.NameUtils

import org.joda.time.LocalDate

data class User (
        @Json(name = "id") @StringId var id: String
        , @Json(name = "name") override var name: String? = null
        , @Json(name = "surname") override var surname: String? = null
        , @Json(name = "email") var email: String? = null
        , @Json(name = "phone") var phone: String? = null
        , @Json(name = "avatar_variants") var avatar: Avatar? = null
        , @Json(name = "tos_signed") var tosSigned: Boolean? = null
        , @Json(name = "tos_signed_at") var tosSignedAt: String? = null
        , @Json(name = "gender") var gender: String? = null
        , @Json(name = "birthday") var birthday: LocalDate? = null
        , @Json(name = "email_verified") var emailVerified: Boolean? = null
): BaseEntity(), Person {

    override fun getItemId(): String = id

    /**
     * Cache lifetime in minutes: 10 * 60 = 600, which is ten hours.
     */
    override fun getMaxCacheMins(): Int = 10 * 60

    fun fullName() = NameUtils.getName(name, surname, NameUtils.Type.FULL)

    /**
     * Both avatar URIs are null when no avatar variants were parsed.
     */
    override val avatarUrl: Uri?
        get() = avatar?.large
    override val avatarIcon: Uri?
        get() = avatar?.icon

    /**
     * True if any argument differs from the stored field; != uses equals, so a null matches only a
     * null.
     */
    fun hasChanges(name: String?, surname: String?, email: String?, phone: String?,
                   birthday: LocalDate?, gender: String?, avatar: Avatar?): Boolean = name != this.name
                    || surname != this.surname || email != this.email || phone != this.phone
                    || birthday != this.birthday || gender != this.gender || avatar != this.avatar
}
