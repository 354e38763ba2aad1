package config

/** Where a dialog sits: centred (it grows in), at the top, or at the bottom (it slides up). */
enum class DialogPosition { CENTER, TOP, BOTTOM }
