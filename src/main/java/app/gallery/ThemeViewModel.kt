package app.gallery

/** The gallery fragment's name for the gallery's view model. */
typealias ThemeViewModel = GalleryViewModel
