/*
 * Lifecycle states a Resource reports: finished, failed or still in progress.
 */
package com.beldavik.model.manager

enum class Status {SUCCESS, ERROR, LOADING}
