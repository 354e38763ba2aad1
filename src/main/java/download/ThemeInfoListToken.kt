package download

import Z7.a_2
import theme.ThemeInfo2

/**
 * Subclassing keeps List<ThemeInfo2> as a superclass type argument, which reflection can read
 * despite erasure.
 */
class ThemeInfoListToken: a_2<List<ThemeInfo2>>()
