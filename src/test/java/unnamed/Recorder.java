package unnamed;

import android.os.RemoteException;

import java.lang.reflect.Proxy;
import java.util.List;

/** Listener of any interface that records its calls ("name arg..."), or fails each call remotely. */
final class Recorder {
    static <T> T failing(Class<T> type) {
        return of(type, null, null);
    }

    static <T> T of(Class<T> type, List<String> calls) {
        return of(type, calls, null);
    }

    /** Calls that return a type the result has are answered with it. */
    static <T> T of(Class<T> type, List<String> calls, Object result) {
        // Object methods are answered locally, so proxies compare by identity. Their toString() is
        // the simple interface name, which is what calls record as arguments.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? proxy == args[0]
                        : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            // Without a list, every interface call throws. If the method does not declare
            // RemoteException, the proxy rethrows it as UndeclaredThrowableException.
            if (calls == null) {
                throw new RemoteException("gone");
            }
            StringBuilder call = new StringBuilder(m.getName());
            // args is null for methods without parameters.
            for (Object arg : args == null ? new Object[0] : args) {
                call.append(' ').append(arg);
            }
            calls.add(call.toString());
            // A boolean return gives false, because returning null for a primitive return type
            // makes the proxy throw NullPointerException.
            return m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType().isInstance(result) ? result : null;
        }));
    }
}
