package config

/** A dialog's window settings under the name RatingDialog uses. */
typealias DialogConfiguration = DialogConfig
