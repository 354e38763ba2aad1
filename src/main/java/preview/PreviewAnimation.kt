package preview

import android.view.animation.Animation

/**
 * A plain animation for the preview screen's fragment transitions; its duration is set by the caller.
 */
class PreviewAnimation : Animation()
