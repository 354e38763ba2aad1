package app.query

/** The exclusive screen's name for the theme use case's query. */
typealias CategoriesQuery = request.RequestParams
