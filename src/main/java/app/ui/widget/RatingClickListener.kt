/*
 * Handles a tap on one star of a CustomRatingBar: the tapped index sets the rating to index + 1,
 * and the stars are redrawn. Only when the bar has a rating change listener does it go further. It
 * then reports the change as made by the user, finds the RatingDialog fragment that hosts the bar,
 * and restyles that dialog's image, title, content, button text and note to match the star count.
 */
package app.ui.widget

import android.view.View
import app.util.AppUtils
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import androidx.fragment.app.FragmentManager
import dialogs.RatingDialog
import vn.fenvomex.battery5.presenter.widget.CustomRatingBar

class RatingClickListener(
    private val ratingBar: CustomRatingBar,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The index is zero-based, so the first star gives rating 1.
        ratingBar.rating = index + 1
        ratingBar.refreshStars()
        val listener = ratingBar.ratingChangeListener
        // Without a listener, the tap still updates the stars but leaves the dialog unchanged.
        if (listener != null) {
            val rating = ratingBar.rating
            // The dialog that holds this bar hears the new rating through its listener.
            val dialog = FragmentManager.findFragment<RatingDialog>(ratingBar)
            // The listener runs before the dialog is restyled, and true marks the change as made
            // by the user.
            listener.onRatingChanged(rating, true)
            // Throws a NullPointerException if the dialog's binding is null.
            val binding = dialog.binding!!

            // Image and texts of the rating dialog follow the chosen star count
            when (rating) {
                0 -> {
                    binding.ivStar.setImageResource(R.drawable.ic_rate_0_star)
                    binding.tvTitle.text = AppUtils.getStringOrEmpty(R.string.title_rate_0, dialog.context)
                    binding.tvContent.text = AppUtils.getStringOrEmpty(R.string.content_rate_0, dialog.context)
                    binding.tvRate.text = AppUtils.getStringOrEmpty(R.string.rate_us_1, dialog.context)
                    AppUtils.hide(binding.tvNote)
                    AppUtils.hide(binding.ivArrowUpright)
                }

                1 -> {
                    binding.ivStar.setImageResource(R.drawable.ic_rate_1_star)
                    binding.tvTitle.text = AppUtils.getStringOrEmpty(R.string.title_rate_1, dialog.context)
                    binding.tvContent.text = AppUtils.getStringOrEmpty(R.string.content_rate_1, dialog.context)
                    binding.tvRate.text = AppUtils.getStringOrEmpty(R.string.rate_us_1, dialog.context)
                    AppUtils.hide(binding.tvNote)
                    AppUtils.hide(binding.ivArrowUpright)
                }

                2 -> {
                    binding.ivStar.setImageResource(R.drawable.ic_rate_2_star)
                    binding.tvTitle.text = AppUtils.getStringOrEmpty(R.string.title_rate_2, dialog.context)
                    binding.tvContent.text = AppUtils.getStringOrEmpty(R.string.content_rate_2, dialog.context)
                    binding.tvRate.text = AppUtils.getStringOrEmpty(R.string.rate_us_1, dialog.context)
                    AppUtils.hide(binding.tvNote)
                    AppUtils.hide(binding.ivArrowUpright)
                }

                3 -> {
                    binding.ivStar.setImageResource(R.drawable.ic_rate_3_star)
                    binding.tvTitle.text = AppUtils.getStringOrEmpty(R.string.title_rate_3, dialog.context)
                    binding.tvContent.text = AppUtils.getStringOrEmpty(R.string.content_rate_3, dialog.context)
                    binding.tvRate.text = AppUtils.getStringOrEmpty(R.string.rate_us_1, dialog.context)
                    AppUtils.hide(binding.tvNote)
                    AppUtils.hide(binding.ivArrowUpright)
                }

                4 -> {
                    binding.ivStar.setImageResource(R.drawable.ic_rate_4_star)
                    binding.tvTitle.text = AppUtils.getStringOrEmpty(R.string.title_rate_4, dialog.context)
                    binding.tvContent.text = AppUtils.getStringOrEmpty(R.string.content_rate_4, dialog.context)
                    binding.tvRate.text = AppUtils.getStringOrEmpty(R.string.rate_on_google_play, dialog.context)
                    // tvNote and ivArrowUpright are hidden for ratings 0 to 3. Showing them here
                    // means that moving from a low rating to a high one brings them back.
                    AppUtils.show(binding.tvNote)
                    AppUtils.show(binding.ivArrowUpright)
                }

                else -> {
                    // Every rating above 4, not just 5, lands here and gets the five-star image
                    // and texts.
                    binding.ivStar.setImageResource(R.drawable.ic_rate_5_star)
                    binding.tvTitle.text = AppUtils.getStringOrEmpty(R.string.title_rate_5, dialog.context)
                    binding.tvContent.text = AppUtils.getStringOrEmpty(R.string.content_rate_5, dialog.context)
                    binding.tvRate.text = AppUtils.getStringOrEmpty(R.string.rate_on_google_play, dialog.context)
                    AppUtils.show(binding.tvNote)
                    AppUtils.show(binding.ivArrowUpright)
                }
            }
        }
    }
}
