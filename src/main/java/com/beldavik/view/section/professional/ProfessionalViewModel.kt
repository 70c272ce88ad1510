/*
 * Exposes one professional's display fields as LiveData for a screen. init sets professionalId,
 * which drives two repository lookups through switchMap: one for the professional record and one
 * for the bio. Each public field maps one of those lookup results down to a single value, so the
 * screen observes plain fields rather than resources.
 */
package com.beldavik.view.section.professional

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.beldavik.model.database.model.Avatar
import com.beldavik.model.helper.SocialNetwork
import com.beldavik.model.repo.ProfessionalRepository
import com.beldavik.util.NameUtils
import com.beldavik.view.helper.BaseViewModel

class ProfessionalViewModel : BaseViewModel() {
    private val professionalId = MutableLiveData<String>()
    /**
     * When switchMap's function returns null, the result has no source, so professional emits
     * nothing until a non-null id arrives.
     */
    private val professional = Transformations.switchMap(professionalId) { id ->
        if (id != null) ProfessionalRepository.get(id) else null }
    private val professionalBio = Transformations.switchMap(professionalId) { id ->
        ProfessionalRepository.getProfessionalBio(id) }

    val title: LiveData<String?> = Transformations.map(professional) {
        it?.data?.let { professional -> NameUtils.getName(professional, NameUtils.Type.FULL) } }
    val avatar: LiveData<Avatar?> = Transformations.map(professional) { professional -> professional.data?.avatar }
    val imageUrl: LiveData<Uri?> = Transformations.map(professional) { professional -> professional?.data?.avatarUrl }
    val bio: LiveData<String?> = Transformations.map(professionalBio) { professionalBio -> professionalBio?.data?.bio }
    val position: LiveData<String?> = Transformations.map(professionalBio) { professionalBio -> professionalBio?.data?.position }
    val socialNetworks: LiveData<List<SocialNetwork>?> = Transformations.map(professionalBio) { professionalBio -> professionalBio.data?.let { SocialNetwork.create(it) } }

    /**
     * Must be called before any field produces a value, because setting the id is what starts both
     * lookups; setValue means it has to run on the main thread.
     */
    fun init(professionalId: String) {
        this.professionalId.value = professionalId
    }
}
