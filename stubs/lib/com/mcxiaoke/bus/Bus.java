// Stand-in for com.mcxiaoke.bus.Bus: post(event) calls, on the main thread, every registered object's @BusReceiver methods that accept the event.
package com.mcxiaoke.bus;

import android.os.Handler;
import android.os.Looper;

import com.mcxiaoke.bus.annotation.BusReceiver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Bus {
    private static final Bus DEFAULT = new Bus();
    private final List<Object> receivers = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<Method>> methodCache = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Bus getDefault() {
        return DEFAULT;
    }

    public void register(Object target) {
        for (Object receiver : receivers) {
            if (receiver == target) {
                return;
            }
        }
        receivers.add(target);
    }

    public void unregister(Object target) {
        for (Object receiver : receivers) {
            if (receiver == target) {
                receivers.remove(receiver);
            }
        }
    }

    public void post(Object event) {
        // Delivery always ends on the main thread here; the library's receivers can also ask to
        // run on the posting thread or on a background thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mainHandler.post(() -> deliver(event));
        }
    }

    private void deliver(Object event) {
        for (Object receiver : receivers) {
            if (!receivers.contains(receiver)) {
                continue;
            }
            for (Method method : receiverMethods(receiver.getClass())) {
                if (method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                    try {
                        method.invoke(receiver, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    private List<Method> receiverMethods(Class<?> type) {
        List<Method> methods = methodCache.get(type);
        if (methods != null) {
            return methods;
        }
        methods = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null && !c.getName().startsWith("android") && !c.getName().startsWith("java"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(BusReceiver.class) && method.getParameterTypes().length == 1
                        && seen.add(method.getName() + method.getParameterTypes()[0].getName())) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        methodCache.put(type, methods);
        return methods;
    }
}
