package com.beldavik.config

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module. Its presence is what gives the generated API (GlideApp, GlideRequests,
 * GlideRequest) in this package; it changes none of Glide's defaults.
 */
@GlideModule
class MyAppGlideModule : AppGlideModule()
