package download

import Z7.a_2
import theme.ThemeInfo2

/**
 * This declares the same type argument as ThemeInfoListToken.
 */
class ThemeInfoListTokenCopy : a_2<List<ThemeInfo2>>()
