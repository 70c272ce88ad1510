/*
 * Draws a horizontal bar of three labelled segments whose widths follow each count's share of
 * their sum. init inflates the layout into this view and keeps its three TextViews. setValues
 * later resizes those views through layout weights and relabels them.
 */
package com.beldavik.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.beldavik.R

class BarsView : LinearLayout {
    private var firstTextView: TextView? = null
    private var secondTextView: TextView? = null
    private var thirdTextView: TextView? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, inflate returns this view itself. The cast therefore holds, and
        // the lookups search the newly inflated children.
        val viewGroup = layoutInflater.inflate(R.layout.view_bars, this, true) as LinearLayout

        firstTextView = viewGroup.findViewById(R.id.firstViewBarsTextView)
        secondTextView = viewGroup.findViewById(R.id.secondViewBarsTextView)
        thirdTextView = viewGroup.findViewById(R.id.thirdViewBarsTextView)
    }

    /**
     * Each weight is the count's percentage of the total; for example 1, 1 and 2 give a total of 4
     * and weights 25, 25 and 50. LinearLayout splits only the space left after each label's own
     * width by these weights, so a zero count still shows its label.
     */
    fun setValues(first: Int, second: Int, third: Int) {
        val total = first + second + third

        // A total of zero or less would divide by zero or give meaningless shares, so the bar
        // falls back to three equal thirds.
        if (total > 0) {
            val firstPercent = first.toFloat() / total.toFloat()
            val secondPercent = second.toFloat() / total.toFloat()
            val thirdPercent = third.toFloat() / total.toFloat()

            firstTextView!!.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT,
                100 * firstPercent
            )
            secondTextView!!.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT,
                100 * secondPercent
            )
            thirdTextView!!.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT,
                100 * thirdPercent
            )
        } else {
            firstTextView!!.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT,
                33.33f
            )
            secondTextView!!.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT,
                33.33f
            )
            thirdTextView!!.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT,
                33.33f
            )
        }

        thirdTextView!!.text = third.toString()
        secondTextView!!.text = second.toString()
        firstTextView!!.text = first.toString()

        // New layout params take effect only after a fresh measure and layout pass.
        requestLayout()
    }
}
