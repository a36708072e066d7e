package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import proxy.ProxyInvocationHandler;

public final class g_2 {
    public Method a;
    public final ProxyInvocationHandler b = new ProxyInvocationHandler(this, 1);

    // Creates a proxy of the given interface whose calls go to the handler in b.
    public final Object a(Class clazz) {
        // Throws IllegalArgumentException if clazz is not an interface visible to
        // DynamicLoaderFallback's class loader.
        return clazz.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{clazz}, b));
    }
}
