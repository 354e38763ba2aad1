/*
 * A second Gson token for List<ThemeInfoDTO>, the same type ThemeInfoListToken captures.
 */
package download

import com.google.gson.reflect.TypeToken
import theme.ThemeInfoDTO

class ThemeInfoListTokenCopy : TypeToken<List<ThemeInfoDTO>>()
