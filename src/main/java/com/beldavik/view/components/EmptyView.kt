/*
 * Shows a placeholder with an icon, title and message, tinted by an optional color scheme. Values
 * come from XML attributes or from setupData and are first stored in fields. onDraw then copies
 * those fields into the inflated child views, so every draw pass applies them again. The
 * context-only constructor reads no attributes, so icon stays null until setupData is called and
 * the logo keeps what the layout gives it.
 */
package com.beldavik.view.components

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.beldavik.R
import com.beldavik.view.helper.SectionScheme

class EmptyView : LinearLayout {
    private var title: String? = null
    private var subtitle: String? = null
    private var icon: Int? = null

    private var containerView: ImageView? = null

    private var logoImageView: ImageView? = null
    private var titleTextView: TextView? = null
    private var messageTextView: TextView? = null

    /**
     * Only the container and the logo are tinted with the primary color. Setting null keeps
     * whatever filter is already applied.
     */
    var colorScheme: SectionScheme.ColorScheme? = null
        set(value) {
            field = value

            if (value != null) {
                val primary = value.primary
                containerView?.setColorFilter(primary)
                logoImageView?.setColorFilter(primary)
            }
        }

    constructor(context: Context) : super(context) {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.setAttributes(attrs)
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.setAttributes(attrs)
        this.init()
    }

    private fun setAttributes(attrs: AttributeSet) {
        val conf = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0)

        // Index 0 falls back to the warning drawable when unset. Unset text entries give null,
        // which clears the matching TextView on the next draw.
        icon = conf.getResourceId(0, R.drawable.ic2_outline_warning_24)
        title = conf.getString(2)
        subtitle = conf.getString(1)

        // recycle must come after every read, because the TypedArray cannot be used once it has
        // been released.
        conf.recycle()
    }

    fun setupData(icon: Int, title: Int, subtitle: Int) {
        // The resource ids are resolved to strings here, and the String overload does the actual
        // work. An unknown id throws from getString.
        val title = context.getString(title)
        val subtitle = context.getString(subtitle)

        setupData(icon, title, subtitle)
    }

    fun setupData(icon: Int, title: String, subtitle: String) {
        this.icon = icon
        this.title = title
        this.subtitle = subtitle

        // The new values reach the child views only the next time onDraw runs, which invalidate
        // asks for even when the size stays the same.
        requestLayout()
        invalidate()
    }

    private fun init() {
        // A ViewGroup skips onDraw by default, and onDraw is the only place the stored values
        // reach the children.
        setWillNotDraw(false)

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewGroup = layoutInflater.inflate(R.layout.view_empty, this, true)

        containerView = viewGroup.findViewById(R.id.imageViewEmptyImageContainer)
        logoImageView = viewGroup.findViewById(R.id.imageViewEmptyView)
        titleTextView = viewGroup.findViewById(R.id.textViewEmptyViewTitle)
        messageTextView = viewGroup.findViewById(R.id.textViewEmptyViewMessage)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A null icon leaves the logo's current image untouched, while title and message are
        // always overwritten, even with null.
        if (icon != null) {
            logoImageView?.setImageResource(icon!!)
        }

        titleTextView?.text = title
        messageTextView?.text = subtitle
    }
}
