package app.bitmap

/**
 * Thrown when a failed result carries no exception (the icon loaders check this before falling back).
 */
class MissingResultException : IllegalStateException("A failed result holds no exception")
