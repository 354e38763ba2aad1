/*
 * A compound view that inflates a row with an icon, an info text and a title, taking their
 * starting values from the ItemBatteryInfo XML attributes. The constructor stores the attributes
 * and onFinishInflate pushes them onto the views. After that, only info writes through to its view
 * when it is reassigned.
 */
package vn.fenvomex.battery5.utils

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.batterycharger.artcharginganimation.themebatteryscreen.R

class ItemBatteryInfo : LinearLayout {
    /**
     * Holds the icon view, the info text view and the title text view, in that order.
     */
    val binding: Triple<ImageView, TextView, TextView>
    var title = ""
    var info = ""
        set(value) {
            field = value
            binding.second.text = value
        }
    var icon = -1

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        // The row is inflated without attaching and then added as a child of this layout. A
        // missing child ID throws with the resource name.
        val view = LayoutInflater.from(context).inflate(R.layout.item_battery_info, this, false)
        addView(view)
        val iconView = ViewBindings.findChildViewById<View>(view, R.id.icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
        val infoView = ViewBindings.findChildViewById<View>(view, R.id.infomation) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.infomation))
        val titleView = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        // This must be set before info is assigned below, because the info setter writes into it.
        binding = Triple(iconView, infoView, titleView)

        // Attribute indices: 0 = icon, 1 = info, 2 = title
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ItemBatteryInfo)
        title = attributes.getString(2).orEmpty()
        info = attributes.getString(1).orEmpty()
        icon = attributes.getResourceId(0, -1)
        attributes.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // icon stays -1 when the attribute is absent, so the image is then left as the layout
        // defines it.
        if (icon > 0) {
            binding.first.setImageResource(icon)
        }
        binding.third.text = title
        binding.second.text = info
    }
}
