/*
 * Captures List<SplashConfigModel> as a Gson type token for list deserialization.
 */
package app.ads3

import app.splash.SplashConfigModel
import com.google.gson.reflect.TypeToken

class IconListType : TypeToken<List<SplashConfigModel>>()
