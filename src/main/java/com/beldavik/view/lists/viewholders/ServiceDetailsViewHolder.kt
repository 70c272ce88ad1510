/*
 * Shows a small card row with a title and an image. Both views are looked up once when the holder
 * is built. Callers fill them through the three-argument bind, which sets the text and then starts
 * the image load.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.beldavik.R
import com.beldavik.util.ImageUtils
import com.beldavik.view.lists.BaseRecyclerViewHolder

class ServiceDetailsViewHolder(itemView: View) : BaseRecyclerViewHolder<Any>(itemView) {

    companion object {
        val layoutId = R.layout.row_simple_small_card
    }

    private var imageView: ImageView
    private var textViewTitle: TextView

    init {
        imageView = itemView.findViewById(R.id.imageViewRowSimpleSmallCard)
        textViewTitle = itemView.findViewById(R.id.textViewRowSimpleSmallCard)
    }

    fun bind(context: Context, title: String?, imageUrl: Uri?) {
        textViewTitle.text = title

        // The builder is given the context first, then the URI, then the target view, and load is
        // called last.
        ImageUtils.init(context)
                .from(imageUrl)
                .on(imageView)
                .load()
    }

    override fun bind(context: Context, item: Any, position: Int) {
    }
}
