/*
 * Renders one tutorial page whose title, description and illustration are chosen by the page index
 * given at creation. newInstance stores the index in the arguments bundle, and onCreate reads it
 * back. onViewCreated builds resource names from the index and resolves them at runtime with
 * getIdentifier. The title is colored with the repository's default primary color.
 */
package com.beldavik.view.section.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.beldavik.R
import com.beldavik.model.repo.ThemeRepository

class TutorialPageFragment : Fragment() {

    companion object {
        private const val ARG_INDEX = "ARG_INDEX"

        /**
         * index must not be null; a null value throws at index!! before the fragment is built.
         */
        fun newInstance(index: Int?): TutorialPageFragment {
            val args = Bundle()
            args.putInt(ARG_INDEX, index!!)
            val fragment = TutorialPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null when the fragment has no arguments, and then the index!! calls in onViewCreated
     * throw.
     */
    private var index: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getInt returns 0 if the key is absent from the bundle.
            index = arguments!!.getInt(ARG_INDEX)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial_page, container, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // Page resources are looked up by name, suffixed with the page index
        val titleId = resources.getIdentifier("tutorial_title_${index!!}", "string", context!!.packageName)
        // getIdentifier returns 0 when no resource has that name, and getString(0) then throws;
        // for example, index 3 would need tutorial_title_3.
        v.findViewById<TextView>(R.id.textViewTutorialPageTitle).text = getString(titleId)
        v.findViewById<TextView>(R.id.textViewTutorialPageTitle).setTextColor(ThemeRepository.defaultPrimary)

        val subtitleId = resources.getIdentifier("tutorial_description_${index!!}", "string", context!!.packageName)
        v.findViewById<TextView>(R.id.textViewTutorialPageSubtitle).text = getString(subtitleId)

        // For index 1 this looks up the drawable ilustration_tutorial_1; the name must match the
        // file's spelling exactly.
        val imageId = resources.getIdentifier("ilustration_tutorial_${index!!}", "drawable", context!!.packageName)
        v.findViewById<ImageView>(R.id.imageViewTutorialPage).setImageResource(imageId)
    }
}
