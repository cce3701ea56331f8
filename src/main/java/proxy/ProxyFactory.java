/*
 * Wraps an InvocationHandler in a JDK dynamic proxy that implements one interface and sends each
 * call to the handler.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class ProxyFactory {

    public static <T> T createProxy(Class<T> iface, InvocationHandler handler) {
        // This class's loader is used, so iface must be visible to it; a non-interface type throws
        // IllegalArgumentException.
        return iface.cast(Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class<?>[]{iface}, handler));
    }
}
