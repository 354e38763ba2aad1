/*
 * Abstract unchecked exception that carries the Fragment the reported violation concerns.
 */
package policy

import androidx.fragment.app.Fragment

abstract class FragmentViolation(
    fragment: Fragment,
    message: String?
) : RuntimeException(message) {
    @JvmField
    val fragment: Fragment = fragment
}
