package listeners

/** The screens' context-ready step, under the name the charging and exclusive screens import. */
typealias ActivityResultHelper = helper.ActivityResultHelper
