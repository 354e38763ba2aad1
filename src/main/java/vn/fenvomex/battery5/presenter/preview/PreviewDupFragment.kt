package vn.fenvomex.battery5.presenter.preview

/**
 * Declares no members; all behaviour comes from PreviewFragment.
 */
class PreviewDupFragment : PreviewFragment()
