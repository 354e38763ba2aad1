package download

import Z7.a_2
import vn.fenvomex.battery5.domain.model.CategoryInfo

/**
 * Subclassing keeps List<CategoryInfo> as a superclass type argument, which reflection can read
 * despite erasure.
 */
class CategoryListType : a_2<List<CategoryInfo>>()
