package selection

/** The gallery fragment's name for the gallery's select mode. */
typealias SelectMode = app.gallery.model.SelectMode
