package listener

import androidx.fragment.app.Fragment

/** The screen that hosts a home list adapter; its click handlers act on this fragment. */
class HomeListHost(val fragment: Fragment)
