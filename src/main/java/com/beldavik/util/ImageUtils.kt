/*
 * Wraps a Glide RequestManager in a fluent builder that loads a Uri into an ImageView. Setter
 * calls only record options in fields, and load() then turns them into Glide request options and
 * starts the request, so on() must be called before load(). When placeholder text is given, a
 * letter tile made from its first character shows while loading, on error and for a null Uri.
 * Fields are never reset, so a reused instance keeps its earlier settings.
 */
package com.beldavik.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.config.GlideApp

import java.util.Locale

class ImageUtils private constructor(private val glide: RequestManager) {

    companion object {
        /**
         * Each overload ties the Glide requests to the lifecycle of the object passed in.
         */
        fun init(context: Context) = ImageUtils(GlideApp.with(context))
        fun init(activity: Activity) = ImageUtils(GlideApp.with(activity))
        fun init(activity: FragmentActivity) = ImageUtils(GlideApp.with(activity))
        fun init(fragment: Fragment) = ImageUtils(GlideApp.with(fragment))
        fun init(view: View) = ImageUtils(GlideApp.with(view))

        private val colorGenerator = ColorGenerator.MATERIAL

        /**
         * Builds the letter tile from the upper-cased first character of text. The background is
         * transparent, or a color that the material generator picks from that character, and the
         * tile is round or square to match the image crop.
         */
        private fun getDefaultText(text: String?, round: Boolean, clearBackground: Boolean = false): TextDrawable {
            // A null or empty text falls back to a space, so substring always has one character to take.
            val initial = (text?.takeIf { it.isNotEmpty() } ?: " ").substring(0, 1).uppercase(Locale.getDefault())

            val color = if (clearBackground) {
                ContextCompat.getColor(Timp.context, R.color.transparent)
            } else {
                colorGenerator.getColor(initial)
            }

            return if (round) {
                TextDrawable.builder()
                    .buildRound(
                        initial,
                        color
                    )
            } else {
                TextDrawable.builder()
                    .buildRect(
                        initial,
                        color
                    )
            }

        }
    }

    private var url: Uri? = null
    private var defaultText: String? = null
    private var defaultClearBackground = false
    private var round = false
    private var centerInside = false
    private var imageView: ImageView? = null
    private var listener: RequestListener<Drawable>? = null

    fun from(url: Uri?): ImageUtils {
        this.url = url
        return this
    }

    /**
     * A null name keeps any text that was set before.
     */
    fun placeholder(name: String?): ImageUtils {
        name?.let {
            defaultText = it
        }
        return this
    }

    fun placeholder(name: String?, clearBackground: Boolean): ImageUtils {
        name?.let {
            defaultText = it
        }
        defaultClearBackground = clearBackground
        return this
    }

    fun round(): ImageUtils {
        round = true
        return this
    }

    fun centerInside(): ImageUtils {
        centerInside = true
        return this
    }

    fun on(imageView: ImageView): ImageUtils {
        this.imageView = imageView
        return this
    }

    /**
     * The listener stays stored on this instance, so later load() calls on it report to the same
     * listener.
     */
    fun load(listener: RequestListener<Drawable>) {
        this.listener = listener
        load()
    }

    fun load() {
        // round takes precedence over centerInside; with neither set, the image is center-cropped.
        var options = RequestOptions()
            .run {
                when {
                    round -> circleCrop()
                    centerInside -> optionalCenterInside()
                    else -> centerCrop()
                }
            }

        // Add placeholder, fallback and error drawable
        defaultText?.let {
            val drawable = getDefaultText(it, round, defaultClearBackground)
            options = options
                .placeholder(drawable)
                .fallback(drawable)
                .error(drawable)
        }
        var builder = glide
            .load(url)
            .thumbnail(0.1f)
            .apply(options)

        listener?.let {
            builder = builder.addListener(it)
        }


        // Throws if on() was never called on this instance.
        builder.into(imageView!!)

    }

    fun clear(imageView: ImageView) {
        // A NullPointerException from either call is caught and ignored.
        try{
            glide.clear(imageView)
            // Remove placeholder, fallback and error drawable
            imageView.setImageDrawable(null)
        } catch (e: NullPointerException) {

        }

    }
}
