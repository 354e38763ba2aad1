package onboarding

import android.view.View

/**
 * Click listener of [NativeAdPageFragment]; every [kind] calls [NativeAdPageFragment.nextPage].
 */
internal class PageClickListener(
    private val fragment: NativeAdPageFragment,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Kind is ignored; every listener advances the page.
     */
    override fun onClick(v: View) = fragment.nextPage()
}
