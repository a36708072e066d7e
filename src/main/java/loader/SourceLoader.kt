package loader

/** Loads a stream source's data. */
interface SourceLoader
