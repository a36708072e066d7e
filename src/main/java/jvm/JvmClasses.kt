package jvm

import reflect.KotlinClass

/** The Java class of a Kotlin class reference. */
object JvmClasses {
    @JvmStatic
    fun javaClassOf(kClass: KotlinClass): Class<*> = kClass.jClass
}
