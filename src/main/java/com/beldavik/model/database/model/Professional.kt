/*
 * Maps a professional from JSON into a BaseEntity that also serves as a Person, exposing the
 * avatar's large and icon URIs and a short name built by NameUtils; COMPARATOR keys list rows by
 * id and treats a row as changed only when updatedAt differs.
 */
package com.beldavik.model.database.model

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.model.helper.Person
import com.beldavik.model.network.typeconverter.StringId
import com.beldavik.util.NameUtils

/**
 * Object represent "professionals"
 */
data class Professional(
    @StringId @Json(name = "id") var id: String,
    @Json(name = "name") override var name: String? = null,
    @Json(name = "surname") override var surname: String? = null,
    @Json(name = "avatar_variants") var avatar: Avatar? = null
) : BaseEntity(), Person {
    companion object {
        var COMPARATOR: DiffUtil.ItemCallback<Professional> =
            object : DiffUtil.ItemCallback<Professional>() {
                override fun areItemsTheSame(oldItem: Professional, newItem: Professional): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: Professional,
                    newItem: Professional
                ): Boolean {
                    // Only updatedAt is compared, so a name or avatar change that keeps the same
                    // updatedAt is not dispatched as a content change.
                    return oldItem.updatedAt == newItem.updatedAt
                }
            }
    }

    override fun getItemId(): String {
        return id
    }

    /**
     * Both avatar URIs are null when no avatar_variants came in.
     */
    override val avatarUrl: Uri? get() {
        return avatar?.large
    }

    override val avatarIcon: Uri? get() {
        return avatar?.icon
    }

    val shortName: String
        get() {
            return NameUtils.getName(name, surname, NameUtils.Type.FULL_SHORT)
        }

    /**
     * Returns 600, ten times the 60 that ProfessionalBio returns from the same override.
     */
    override fun getMaxCacheMins(): Int = 10 * 60
}
