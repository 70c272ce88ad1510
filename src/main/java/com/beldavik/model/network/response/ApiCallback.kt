package com.beldavik.model.network.response

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that wraps every outcome in an ApiResponse. Any 2xx is a success, even with a
 * null body (Void, a JSON null or 204); other statuses and thrown failures go to onFailure.
 */
abstract class ApiCallback<T> : Callback<T> {

    abstract fun onSuccess(response: ApiResponse<T>)

    abstract fun onFailure(response: ApiResponse<T>)

    final override fun onResponse(call: Call<T>, response: Response<T>) {
        val apiResponse = ApiResponse(response)
        if (apiResponse.isSuccessful) onSuccess(apiResponse) else onFailure(apiResponse)
    }

    /**
     * IO and JSON failures arrive here; ApiResponse records them as code 500 with a ResourceError.
     */
    final override fun onFailure(call: Call<T>, t: Throwable) {
        onFailure(ApiResponse<T>(t))
    }
}
