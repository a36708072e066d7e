package app.bridge

/** Holds one value for AdapterBridge.getValue. */
class ValueHolder(@JvmField var value: Any?)
