package compass

/** A compass bearing in degrees, as the AR screen's direction arrow takes it (ActionHandler kind 4). */
class QiblaDirection(val angle: Float)
