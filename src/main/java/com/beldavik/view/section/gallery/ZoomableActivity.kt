/*
 * Full-screen pager over the slides and start index passed in the intent extras through the
 * generated ZoomableActivityArgs. The adapter receives this activity as its OnChangeText and is
 * also registered for page changes; the onTitleText and onMessageText callbacks write into the two
 * text views.
 */
package com.beldavik.view.section.gallery

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.beldavik.R

class ZoomableActivity : AppCompatActivity(), ZoomablePagerAdapter.OnChangeText {

    private lateinit var viewPager: ViewPager
    private lateinit var textContainer: View
    private lateinit var titleTextView: TextView
    private lateinit var messageTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_zoomable)
        super.onCreate(savedInstanceState)
        viewPager = findViewById(R.id.viewPagerZoomable)
        textContainer = findViewById(R.id.linearLayoutZoomableContainer)
        titleTextView = findViewById(R.id.textViewZoomableTitle)
        messageTextView = findViewById(R.id.textViewZoomableMessage)
        setUpImage()
    }

    private fun setUpImage() {
        // The extras must be present, or the non-null assertion throws; the slide array is handed
        // to the adapter as a list.
        val adapter = ZoomablePagerAdapter(this, ZoomableActivityArgs.fromBundle(intent.extras!!).slides.toList(), this)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(adapter)
        val count = ZoomableActivityArgs.fromBundle(intent.extras!!).index
        // Set after the adapter is attached, so the pager opens on the slide that was tapped.
        viewPager.currentItem = count
    }

    override fun onTitleText(title: String?) {
        titleTextView.text = title
    }

    override fun onMessageText(message: String?) {
        messageTextView.text = message
    }

}
