/*
 * Draws pulsing ripples by stacking rippleCount RippleView children at the centre, then animating
 * each one's scale from 1 to scaleFactor and its alpha from 1 to 0. All ripples share the same
 * duration, but their start delays are staggered. Colour, radii, timing, count, scale and fill or
 * stroke style come from the RippleBackground attributes, with the defaults shown. Every animator
 * is held in a single AnimatorSet. Attaching to a window starts it, and detaching cancels it.
 */
package vn.fenvomex.battery5.presenter.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import app.ui.widget.RippleView

class RippleBackground @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
  private var rippleColor = 0
  var minRadius = 0f
  private var maxRadius = 0f
  private var duration = 0
  private var rippleCount = 0
  private var scaleFactor = 0f
  private var style = 0
  private var animationDelay = 0
  var paint = Paint()
  private var layoutParams: LayoutParams? = null
  private val animatorSet: AnimatorSet = AnimatorSet()
  private val animatorList = ArrayList<Animator>()
  private val rippleViewList = ArrayList<RippleView>()

  /**
   * The labelled run lets edit mode return early, so the layout preview gets no children and no
   * animators.
   */
  init { run setup@{
    if (isInEditMode) {
      return@setup
    }
    if (attrs == null) {
      throw IllegalArgumentException("Attributes should be provided to this view,")
    }
     val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground)
    rippleColor = typedArray.getColor(
      R.styleable.RippleBackground_rb_color,
      resources.getColor(R.color.blue_10)
    )
    // The stroke-width attribute is stored as minRadius and adds to the child size below; fill
    // style later resets it to 0.
    minRadius = typedArray.getDimension(
      R.styleable.RippleBackground_rb_strokeWidth,
      resources.getDimension(R.dimen.fbase_corner_2)
    )
    maxRadius = typedArray.getDimension(
      R.styleable.RippleBackground_rb_radius,
      resources.getDimension(R.dimen.fbase_corner_64)
    )
    duration = typedArray.getInt(R.styleable.RippleBackground_rb_duration, 3000)
    rippleCount = typedArray.getInt(R.styleable.RippleBackground_rb_rippleAmount, 6)
    scaleFactor = typedArray.getFloat(R.styleable.RippleBackground_rb_scale, 6.0f)
    style = typedArray.getInt(R.styleable.RippleBackground_rb_type, 0)
    typedArray.recycle()
    // Defaults give 3000 / 6 = 500 ms between ripple starts; an rb_rippleAmount of 0 throws here,
    // because integer division by zero throws.
    animationDelay = duration / rippleCount
    paint.isAntiAlias = true
    if (style == 0) {
      minRadius = 0f
      paint.style = Paint.Style.FILL
    } else {
      paint.style = Paint.Style.STROKE
    }
    paint.color = rippleColor
    // Each child is a square of twice (maxRadius + minRadius); for example, a 64 px radius and a 2
    // px stroke give 132 px, and centre gravity stacks all children on one point.
    val size = ((maxRadius + minRadius) * 2).toInt()
    layoutParams = LayoutParams(size, size)
    layoutParams?.gravity = Gravity.CENTER
    animatorSet.interpolator = AccelerateDecelerateInterpolator()
    // Ripple i waits i * animationDelay before its first cycle; with the defaults, ripple 0 starts
    // at once and ripple 5 at 2500 ms, and then each repeats from the start forever.
    for (i in 0 until rippleCount) {
      val rippleView = RippleView(this, context)
      addView(rippleView, layoutParams)
      rippleViewList.add(rippleView)
      var scaleXAnimator =
        ObjectAnimator.ofFloat(rippleView, "ScaleX", 1f, scaleFactor)
      scaleXAnimator.repeatCount = ValueAnimator.INFINITE
      scaleXAnimator.repeatMode = ValueAnimator.RESTART
      scaleXAnimator.startDelay = (i * animationDelay).toLong()
      scaleXAnimator.duration = duration.toLong()
      animatorList.add(scaleXAnimator)
      var scaleYAnimator =
        ObjectAnimator.ofFloat(rippleView, "ScaleY", 1f, scaleFactor)
      scaleYAnimator.repeatCount = ValueAnimator.INFINITE
      scaleYAnimator.repeatMode = ValueAnimator.RESTART
      scaleYAnimator.startDelay = (i * animationDelay).toLong()
      scaleYAnimator.duration = duration.toLong()
      animatorList.add(scaleYAnimator)
      var alphaAnimator =
        ObjectAnimator.ofFloat(rippleView, "Alpha", 1f, 0f)
      alphaAnimator.repeatCount = ValueAnimator.INFINITE
      alphaAnimator.repeatMode = ValueAnimator.RESTART
      alphaAnimator.startDelay = (i * animationDelay).toLong()
      alphaAnimator.duration = duration.toLong()
      animatorList.add(alphaAnimator)
    }
    // Playing everything in one set lets a single start or cancel drive every ripple, and the
    // set's interpolator is passed down to each child animator.
    animatorSet.playTogether(animatorList)
  } }

  // The ripples show and run while the view is on screen.
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    rippleViewList.forEach { it.visibility = VISIBLE }
    animatorSet.start()
  }

  override fun onDetachedFromWindow() {
    // The animators repeat forever, so cancelling here stops them from running off-screen;
    // re-attaching starts the set again.
    animatorSet.cancel()
    super.onDetachedFromWindow()
  }
}
