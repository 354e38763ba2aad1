package home

/** The home list loaders' name for Home's view model. */
typealias HomeViewModel = vn.fenvomex.battery5.presenter.home.HomeViewModel
