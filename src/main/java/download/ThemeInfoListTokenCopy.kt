package download

import com.google.gson.reflect.TypeToken
import theme.ThemeInfo2

/**
 * This declares the same type argument as ThemeInfoListToken.
 */
class ThemeInfoListTokenCopy : TypeToken<List<ThemeInfo2>>()
