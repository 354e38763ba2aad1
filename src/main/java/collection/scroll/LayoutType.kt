package collection.scroll

/** How a CollectionView lays out its items. */
enum class LayoutType {
    LINEARLAYOUT_VERTICAL,
    LINEARLAYOUT_HORIZONTAL,
    GRIDLAYOUT_VERTICAL,
    GRIDLAYOUT_HORIZONTAL,
    STAGGERED_VERTICAL,
}
