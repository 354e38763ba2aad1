package databinding

/** The apply screen's binding (unlock_fragment). */
typealias UnlockFragmentBinding = app.binding.PreviewBaseBinding
