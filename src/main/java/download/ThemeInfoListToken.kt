package download

import com.google.gson.reflect.TypeToken
import theme.ThemeInfoDTO

/**
 * Subclassing keeps List<ThemeInfoDTO> as a superclass type argument, which reflection can read
 * despite erasure.
 */
class ThemeInfoListToken: TypeToken<List<ThemeInfoDTO>>()
