/*
 * One holder class for several row kinds. Each constructor fixes viewType, keeps the binding and
 * wires the click or animation for its kind. bind then switches on viewType and casts both the
 * item and the binding to the types of that kind, so a wrong pairing throws a ClassCastException.
 * Only the welcome kind applies partial payload updates.
 */
package app.recycler

import actions.ItemClickAction
import android.graphics.PorterDuff
import android.util.Log
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import app.binding.BaseImageTextBinding
import app.binding.CategoryBinding
import app.binding.EmptyStateBindingBase
import app.binding.HeaderBaseBinding
import app.binding.ProgressBindingBase
import app.binding.TwoImageBinding
import app.util.AppUtils
import clicks.ClickListenerWrapper
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import home.CategoryClickHandler
import home.HomeAdapter
import home.ThemeClickHandler
import androidx.viewbinding.ViewBinding
import vn.fenvomex.battery5.domain.model.CategoryInfo
import vn.fenvomex.battery5.domain.model.ThemeInfo
import vn.fenvomex.battery5.domain.model.WelcomeInfo
import welcome.WelcomeAdapter
import welcome.WelcomeItemHandler

class ItemViewHolder : BaseViewHolder {
    // selects which kind of item this holder binds
    val viewType: Int
    /**
     * Nullable because the generic constructor keeps the binding only when its type fits the row
     * kind.
     */
    val binding: ViewBinding?

    constructor(adapter: WelcomeAdapter, binding: BaseImageTextBinding) : super(binding) {
        this.viewType = 5
        this.binding = binding
        AppUtils.setDebouncedClickListener(binding.root, WelcomeItemHandler(adapter, this, 0))
    }

    constructor(adapter: HomeAdapter, binding: TwoImageBinding) : super(binding) {
        this.viewType = 4
        this.binding = binding
        val onClick = ItemClickAction(adapter, 3, this)
        binding.root.setOnClickListener(ClickListenerWrapper(0, onClick))
    }

    constructor(adapter: HomeAdapter, binding: CategoryBinding) : super(binding) {
        this.viewType = 3
        this.binding = binding
        binding.categoryView.setOnclickTabCategory(
            CategoryClickHandler(adapter)
        )
    }

    constructor(adapter: HomeAdapter, binding: HeaderBaseBinding) : super(binding) {
        this.viewType = 2
        this.binding = binding
        AppUtils.setDebouncedClickListener(binding.batteryInfoBanner, ThemeClickHandler(adapter, 0))
        binding.label.apply {
            // The bounce starts once when the holder is created, not on each bind.
            startAnimation(AnimationUtils.loadAnimation(binding.root.context, R.anim.bounce))
        }
    }

    constructor(viewType: Int, binding: ViewBinding) : super(binding) {
        this.viewType = viewType
        // Type 1 keeps a ProgressBindingBase and every other type an EmptyStateBindingBase; a
        // binding of another class becomes null, and bind then skips the row.
        this.binding = when (viewType) {
            1 -> binding as? ProgressBindingBase
            else -> binding as? EmptyStateBindingBase
        }
    }

    override fun bind(data: Any?) {
        when (viewType) {
            0 -> {
                data as EmptyState
                val binding = this.binding as EmptyStateBindingBase?
                binding?.run {
                    emptyIcon.setImageDrawable(data.placeholder)
                    emptyMessage.text = data.message
                }
            }

            1 -> {
                data as LoadMoreState
                (binding as ProgressBindingBase?)?.run {
                    progressLabel.apply {
                        text = data.title
                        setTextColor(data.titleColor)
                    }
                    // SRC_IN recolours the spinner with iconTint while keeping its shape.
                    progressBar.indeterminateDrawable.setColorFilter(
                        data.iconTint,
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }

            2 -> {
                data as String
                (binding as HeaderBaseBinding).includedBattery.batteryText
                    .apply {
                        // For data "80" the text reads "80 %".
                        text = "$data %"
                    }
            }

            3 -> {
                data as List<CategoryInfo>
                val categoryView = (this.binding as CategoryBinding).categoryView
                categoryView.apply {
                    // An empty category list hides the view.
                    isVisible = data.isNotEmpty()
                    submitCategories(data)
                }
                Log.d("HomeAdapter", "onBind: $data")
            }

            4 -> {
                data as ThemeInfo
                (this.binding as TwoImageBinding).apply {
                    // The VIP badge is visible only when the theme is marked VIP.
                    imvIcVip.isVisible = data.isVip
                    AppUtils.loadImage(
                        thumbnail1, data.thumbUrl, AppUtils.getDrawableRes(R.drawable.background_placeholder)
                    )
                }
            }

            else -> {
                // Handles type 5 and any type not matched above.
                data as WelcomeInfo
                (binding as BaseImageTextBinding).apply {
                    data.src?.let {
                        // src is parsed as a resource id, so a non-numeric string throws
                        // NumberFormatException.
                        leftImage.setImageResource(it.toInt())
                    }
                    messageText.text = data.title
                    ivSelected.isVisible = data.isSelected
                }
            }
        }
    }

    /**
     * For type 5 the first payload must be a list, and an "IS_SELECTED" entry refreshes only the
     * selection mark. Other types fall to the empty base method, so a payload update leaves their
     * row unchanged.
     */
    override fun bindWithPayloads(data: Any?, payloads: MutableList<Any>) {
        when (viewType) {
            5 -> {
                data as WelcomeInfo
                (payloads.firstOrNull() as? List<*>)?.forEach { value ->
                    if (value == "IS_SELECTED") {
                        (binding as BaseImageTextBinding).ivSelected.isVisible = data.isSelected
                    }
                }
            }

            else -> super.bindWithPayloads(data, payloads)


        }
    }
}
