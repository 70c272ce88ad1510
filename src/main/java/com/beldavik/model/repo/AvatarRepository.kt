/*
 * Uploads an avatar image in three chained steps and reports the resulting key through one
 * MediatorLiveData. uploadImage first requests upload metadata for the image's MIME type, then
 * resolves the Uri to a File, either directly for file-scheme Uris or through a Glide file load,
 * and finally posts the file as multipart form data together with the metadata's signed fields.
 * Each stage's LiveData is added as a source only after the previous stage succeeds, and it is
 * removed once it reaches a final status. An error at any stage ends the chain with an error
 * Resource.
 */
package com.beldavik.model.repo

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.beldavik.Timp
import com.beldavik.config.GlideApp
import com.beldavik.model.helper.FileUploadMetadata
import com.beldavik.model.manager.NetworkCacheResource
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.util.MimeUtils
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

object AvatarRepository : BaseRepository() {

    /**
     * Observers first see loading, then either success with the uploaded key or an error. The
     * mediator only listens to its sources while it is observed, so the chain advances only while
     * something observes the returned LiveData.
     */
    fun uploadImage(uri: Uri): LiveData<Resource<String?>> {
        val accountAvatarUrl = MediatorLiveData<Resource<String?>>()
        accountAvatarUrl.value = Resource.loading(null)
        val mimeType = MimeUtils.getMimeType(uri)

        val fileUploadMetadataLiveData = getFileUploadMetadata(mimeType)
        accountAvatarUrl.addSource(fileUploadMetadataLiveData) { fileUploadMetadataResource ->

            if (fileUploadMetadataResource.status == Status.SUCCESS) {

                // Detached at once so that a repeated SUCCESS emission from the metadata source
                // cannot start a second file load and upload.
                accountAvatarUrl.removeSource(fileUploadMetadataLiveData)

                val fileLiveData = getFile(uri)
                // The file source yields a single value, either a File or null, so it is detached
                // on the first emission.
                accountAvatarUrl.addSource(fileLiveData) { file ->

                    accountAvatarUrl.removeSource(fileLiveData)
                    // Null means the Glide load reported failure.
                    if (file == null) {
                        accountAvatarUrl.value =
                            Resource.error(null, fileUploadMetadataResource.resourceError)
                        return@addSource
                    }


                    val fileUploadLiveData =
                        uploadToS3(file, fileUploadMetadataResource.data, mimeType)
                    accountAvatarUrl.addSource(fileUploadLiveData) { fileUploadResource ->

                        if (fileUploadResource.status == Status.SUCCESS) {
                            // Loading emissions are ignored, and only SUCCESS or ERROR detach the
                            // upload source. For example, a key of avatars/${filename} and a file
                            // named photo.jpg give avatars/photo.jpg.
                            accountAvatarUrl.removeSource(fileUploadLiveData)
                            // The uploaded key contains a "${filename}" placeholder for the file name
                            accountAvatarUrl.value =
                                Resource.success(fileUploadMetadataResource.data!!.key!!.replace("\${filename}", file.name))

                        } else if (fileUploadResource.status == Status.ERROR) {
                            accountAvatarUrl.removeSource(fileUploadLiveData)
                            accountAvatarUrl.value =
                                Resource.error(null, fileUploadResource.resourceError)
                        }
                    }
                }
            } else if (fileUploadMetadataResource.status == Status.ERROR) {
                accountAvatarUrl.removeSource(fileUploadMetadataLiveData)
                accountAvatarUrl.value =
                    Resource.error(null, fileUploadMetadataResource.resourceError)
            }
        }

        return accountAvatarUrl
    }

    /**
     * For file-scheme Uris the path is wrapped synchronously, so the LiveData already holds its
     * value when it is returned. Any other Uri goes through Glide, which resolves the content to a
     * File, and the value arrives later as that File or as null on failure.
     */
    private fun getFile(imageUri: Uri?): LiveData<File> {

        val fileLiveData = MutableLiveData<File>()
        val scheme = imageUri?.scheme
        if (imageUri != null && scheme != null && scheme.startsWith("file")) {
            val path = imageUri.path!!
            fileLiveData.value = File(path)
        } else {
            GlideApp.with(Timp.context)
                .asFile()
                .load(imageUri)
                .into(object : CustomTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        fileLiveData.value = resource
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        fileLiveData.value = null
                    }

                    override fun onLoadCleared(placeholderDrawable: Drawable?) {

                    }
                })
        }

        return fileLiveData
    }

    /**
     * The image becomes a multipart part named file, typed with the given MIME type. It is sent
     * with each metadata field as its own form part. saveCallResult stores nothing, and the Void
     * body carries no data, so only the call's status reaches uploadImage.
     */
    private fun uploadToS3(
        file: File,
        fileUploadMetadata: FileUploadMetadata?,
        mimeType: String?
    ): LiveData<Resource<Void>> {
        val requestBody: RequestBody = RequestBody.create(MediaType.parse(mimeType!!), file)
        val part =
            MultipartBody.Part.createFormData("file", file.name, requestBody)
        return object : NetworkCacheResource<Void>() {
            override fun saveCallResult(item: Void) {
            }

            override fun createCall(): Call<Void> {

                // The request goes to the URL supplied by the metadata rather than to a fixed
                // endpoint.
                val url = fileUploadMetadata!!.url!!
                val policy = RequestBody.create(MultipartBody.FORM, fileUploadMetadata.policy!!)
                val key = RequestBody.create(MultipartBody.FORM, fileUploadMetadata.key!!)
                val algorithm = RequestBody.create(MultipartBody.FORM, fileUploadMetadata.xAmzAlgorithm!!)
                val xCredential = RequestBody.create(MultipartBody.FORM, fileUploadMetadata.xAmzCredential!!)
                val date = RequestBody.create(MultipartBody.FORM, fileUploadMetadata.xAmzDate!!)
                val signature = RequestBody.create(MultipartBody.FORM, fileUploadMetadata.xAmzSignature!!)
                val acl = RequestBody.create(MultipartBody.FORM, fileUploadMetadata.acl!!)
                val contentType = RequestBody.create(MultipartBody.FORM, fileUploadMetadata.contentType!!)
                val successActionStatus =
                    RequestBody.create(MultipartBody.FORM, fileUploadMetadata.successActionStatus!!)

                return api.uploadUserAvatar(
                    url,
                    policy,
                    key,
                    algorithm,
                    xCredential,
                    date,
                    signature,
                    acl,
                    contentType,
                    successActionStatus,
                    part
                )
            }

        }.asLiveData()
    }

    /**
     * Requests the upload URL, key and signed form fields for the given MIME type. The result is
     * handed on to uploadToS3 and is not stored, because saveCallResult is empty.
     */
    private fun getFileUploadMetadata(mimeType: String?): LiveData<Resource<FileUploadMetadata>> {
        return object : NetworkCacheResource<FileUploadMetadata>() {
            override fun saveCallResult(item: FileUploadMetadata) {
            }

            override fun createCall(): Call<FileUploadMetadata> {
                return api.getFileUploadMetadata(mimeType!!)
            }
        }.asLiveData()
    }

}
