/*
 * Carries List<CategoryInfo> as a superclass type argument for Gson.
 */
package download

import com.google.gson.reflect.TypeToken
import vn.fenvomex.battery5.domain.model.CategoryInfo

class CategoryListType : TypeToken<List<CategoryInfo>>()
