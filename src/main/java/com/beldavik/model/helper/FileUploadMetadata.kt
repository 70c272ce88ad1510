/*
 * Carries the fields for a signed form POST upload, named after the S3 POST policy form fields.
 * The setters are private, so the values are filled only by Moshi reading JSON, and callers can
 * only read them.
 */
package com.beldavik.model.helper

import com.squareup.moshi.Json

class FileUploadMetadata {
	@Json(name = "acl")
	var acl: String? = null
		private set
	@Json(name = "Content-Type")
	var contentType: String? = null
		private set
	@Json(name = "key")
	var key: String? = null
		private set
	@Json(name = "policy")
	var policy: String? = null
		private set
	@Json(name = "success_action_status")
	var successActionStatus: String? = null
		private set
	@Json(name = "url")
	var url: String? = null
		private set
	@Json(name = "X-Amz-Algorithm")
	var xAmzAlgorithm: String? = null
		private set
	@Json(name = "X-Amz-Credential")
	var xAmzCredential: String? = null
		private set
	@Json(name = "X-Amz-Date")
	var xAmzDate: String? = null
		private set
	@Json(name = "X-Amz-Signature")
	var xAmzSignature: String? = null
		private set
}
