/*
 * Builds a dialog window and its content separately. onCreateDialog makes a HostedDialog that
 * holds an empty full-size RelativeLayout, with no title and a transparent background, and takes
 * its width, height and gravity from dialogConfig. onCreateView inflates layoutResId through data
 * binding and keeps the root in viewRoot. onViewCreated then animates that root according to the
 * position, wires dismissButtonId to dismiss, and only then calls setupContent. show adds the
 * fragment with commitAllowingStateLoss instead of the default commit.
 */
package app.ui.base

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import common.HostedDialog
import config.DialogConfig
import config.DialogPosition

abstract class BaseDialogFragment<T : ViewDataBinding>(val layoutResId: Int) : DialogFragment() {

    lateinit var viewRoot: View
    /**
     * Null until onCreateDialog has run; it is the dialog's window, or null if the dialog has
     * none.
     */
    var dialogWindow: Window? = null
    /**
     * Made from the context's LAYOUT_INFLATER_SERVICE on the first onCreateView and reused for
     * later views of this fragment.
     */
    lateinit var myInflater: LayoutInflater
    /**
     * Null until onCreateView binds the inflated layout.
     */
    var binding: T? = null

    /**
     * onCreateDialog and onViewCreated read this directly on each access, while config caches only
     * the first value read.
     */
    abstract val dialogConfig: DialogConfig

    val config by lazy {
        dialogConfig
    }

    /**
     * Must name a view in the inflated layout; if none is found, the non-null assertion in
     * onViewCreated throws.
     */
    abstract val dismissButtonId: Int

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var root = RelativeLayout(requireContext())

        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog: Dialog = HostedDialog(this, requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        // With no window, none of the size, background or gravity settings apply.
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = it.attributes
            // A false flag leaves the window's default size, and any position other than BOTTOM
            // keeps the default gravity.
            if (dialogConfig.fullWidth) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (dialogConfig.fullHeight) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (dialogConfig.position == DialogPosition.BOTTOM) {
                layoutParams.gravity = Gravity.BOTTOM
            }
        }
        dialog.setCanceledOnTouchOutside(dialogConfig.cancelableOnTouchOutside)
        dialogWindow = dialog.window

        return dialog
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Allowing state loss lets the dialog be added even after the host saved its state;
            // any exception is printed and swallowed, so the dialog just does not appear.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The isInitialized check keeps one inflater per fragment instance across view
        // recreations.
        if (!::myInflater.isInitialized) {
            this.myInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        // Inflated without attaching to container, since the dialog host places the view itself;
        // the binder then wraps that root for this layout.
        binding = DataBindingUtil.mapper.getDataBinder(layoutResId, this.myInflater.inflate(layoutResId, container, false)) as T
        // Uses the view's lifecycle, so bindings stop updating when the view is destroyed even if
        // the fragment lives on.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        viewRoot = binding!!.root
        return viewRoot
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (viewRoot as? ViewGroup)?.let { viewRoot ->
            when (dialogConfig.position) {
                DialogPosition.CENTER -> {
                    // CENTER grows the root from 70% to full size on both axes at once, e.g. 0.7
                    // to 1.0, with a bounce at the end.
                    val growX = ObjectAnimator.ofFloat(viewRoot, View.SCALE_X, 0.7f, 1f)
                    val growY = ObjectAnimator.ofFloat(viewRoot, View.SCALE_Y, 0.7f, 1f)
                    // Milliseconds, converted to Long for the AnimatorSet.
                    val duration = 500
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(growX, growY)
                    animatorSet.interpolator = BounceInterpolator()
                    animatorSet.duration = duration.toLong()
                    animatorSet.start()
                }

                // BOTTOM slides the root in with a view animation rather than an animator; other
                // positions show no entry animation.
                DialogPosition.BOTTOM -> {
                    viewRoot.startAnimation(
                        AnimationUtils.loadAnimation(
                            this.context,
                            R.anim.slide_enter_bottom_to_top
                        )
                    )
                }

                else -> {}
            }
        }

        super.onViewCreated(view, savedInstanceState)

        // Wired after super so the view tree is complete; tapping it dismisses this dialog.
        view.findViewById<View>(dismissButtonId)!!.setOnClickListener {
            dismiss()
        }

        // Runs last, after the animation has started and dismissal is wired, so subclasses see a
        // fully set-up view.
        setupContent()
    }

    abstract fun setupContent()
}
