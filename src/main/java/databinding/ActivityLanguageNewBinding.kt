package databinding

/** The second language layout's binding under the name its screen uses. */
typealias ActivityLanguageNewBinding = app.binding.GalleryPickerBindingBase
