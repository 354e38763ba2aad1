package vn.fenvomex.battery5.presenter.preview

import preview.PreviewFragmentBase

/**
 * Declares no members; all behaviour comes from PreviewFragmentBase.
 */
class PreviewDupFragment : PreviewFragmentBase()
