package app.transport

import app.inject.InstanceProvider

/** A transport part handed to the factory. */
open class TransportComponent

/** The module the transport parts come from. */
open class ComponentModule

/** The transport built from its providers, parts and module. */
class TransportFactory(
    @JvmField val first: InstanceProvider, @JvmField val second: InstanceProvider, @JvmField val third: InstanceProvider,
    @JvmField val fourth: InstanceProvider, @JvmField val fifth: TransportComponent, @JvmField val sixth: TransportComponent,
    @JvmField val module: ComponentModule
)
