package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.beldavik.model.database.model.Professional
import com.beldavik.model.database.model.ProfessionalBio
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.NetworkCacheResource
import com.beldavik.model.manager.Resource
import retrofit2.Call

/**
 * Every query here goes through appDatabase and api from BaseRepository; fetched professionals and
 * bios are written to their DAOs so later loads can read them from the database.
 */
object ProfessionalRepository : BaseRepository() {

    /**
     * Obtiene el Profesional con el identificador especificado. Si se proporciona un ResourseHelper
     * se realiza un test para confirmar que la consulta para el identificador en cuestión no esté siendo
     * ejecutada.
     * @param professionalId El identificador único del Profesional que se quiere obtener.
     * @param repositoryHelper Un RepositoryHelper, puede ser nulo.
     * @return El LiveData con el Profesional.
     */
    fun get(professionalId: String, repositoryHelper: RepositoryHelper<Professional>?): LiveData<Resource<Professional>> {
        // Without a helper, each call builds a new resource, so two callers asking for the same id
        // each start their own load.
        if (repositoryHelper != null) {
            // The helper keeps the first LiveData registered for this id and hands it back to
            // later callers, so they share one load.
            val liveData = repositoryHelper.instance(professionalId, get(professionalId))

            if (liveData != null) {
                return liveData
            }
        }

        return get(professionalId)
    }

    /**
     * Obtiene un Profesional con el identificador especificado.
     * @param professionalId El identificador único del Profesional que se quiere obtener.
     * @return El LiveData que encapsula el Profesional obtenido.
     */
    fun get(professionalId: String): LiveData<Resource<Professional>> {
        return object : NetworkBoundResource<Professional>() {

            override fun saveCallResult(item: Professional) {
                appDatabase.professionalDao().insert(item)
            }

            /**
             * The loaded value is ignored; whether to call the service rests only on
             * isCacheInvalid.
             */
            override fun shouldFetch(data: Professional?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }

            override fun loadFromDb(): LiveData<Professional?> {
                return appDatabase.professionalDao().load(professionalId)
            }

            override fun createCall(): Call<Professional> {
                return api.getProfessionalById(professionalId)
            }
        }.asLiveData()
    }

    /**
     * Obtiene los profesionales que pueden proveer las actividades contenidas en el grupo de actividades especificado.
     * @param activityGroupId El grupo de actividades a consultar.
     * @return El LiveData con la lista de objetos [Professional].
     */
    fun getByActivityGroup(activityGroupId: String): LiveData<Resource<List<Professional>>> {
        // No database query is given here, so the activity group id is used only for the service
        // call, while each returned professional is still saved.
        return object : NetworkCacheResource<List<Professional>>() {

            override fun saveCallResult(item: List<Professional>) {
                appDatabase.professionalDao().insert(item)
            }

            override fun createCall(): Call<List<Professional>> {
                return api.getProfessionalsByActivityGroup(activityGroupId)
            }
        }.asLiveData()
    }

    /**
     * Same caching rules as get, but bios go to their own table and are loaded by the professional
     * id.
     */
    fun getProfessionalBio(professionalId: String): LiveData<Resource<ProfessionalBio>> {
        return object : NetworkBoundResource<ProfessionalBio>() {

            override fun saveCallResult(item: ProfessionalBio) {
                appDatabase.professionalBioDao().insert(item)
            }

            override fun shouldFetch(data: ProfessionalBio?, isCacheInvalid: Boolean): Boolean {
                return isCacheInvalid
            }

            override fun loadFromDb(): LiveData<ProfessionalBio?> {
                return appDatabase.professionalBioDao().load(professionalId)
            }

            override fun createCall(): Call<ProfessionalBio> {
                return api.getProfessionalBio(professionalId)
            }
        }.asLiveData()
    }

}
