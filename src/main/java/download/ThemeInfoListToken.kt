package download

import com.google.gson.reflect.TypeToken
import theme.ThemeInfo2

/**
 * Subclassing keeps List<ThemeInfo2> as a superclass type argument, which reflection can read
 * despite erasure.
 */
class ThemeInfoListToken: TypeToken<List<ThemeInfo2>>()
