package ar

/**
 * Adapter the AR screen keeps in its companion; this version only resets it to null.
 */
class CityAdapter
