// Stand-in for React Native's CatalystInstance (the React Native runtime is a host that is not
// rebuilt; no JS runs): holds the native modules of one React instance, and keeps each call that
// native code makes to a JS module (an emitted event, a view event) in order, where tests read
// what JS would have received.
package com.facebook.react.bridge;

import com.facebook.react.uimanager.UIManagerModule;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CatalystInstance {

    /** One call from native code to a JS module. */
    public static final class JSCall {
        public final Class<? extends JavaScriptModule> module;
        public final String method;
        public final Object[] args;

        JSCall(Class<? extends JavaScriptModule> module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args == null ? new Object[0] : args;
        }
    }

    private final Map<Class<?>, NativeModule> nativeModules = new LinkedHashMap<>();
    private final Map<Class<?>, JavaScriptModule> jsModules = new HashMap<>();
    private final List<JSCall> jsCalls = Collections.synchronizedList(new ArrayList<JSCall>());

    public CatalystInstance(ReactApplicationContext context) {
        registerNativeModule(new UIManagerModule(context));
    }

    public void registerNativeModule(NativeModule module) {
        nativeModules.put(module.getClass(), module);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        NativeModule module = nativeModules.get(nativeModuleInterface);
        if (module == null) {
            for (NativeModule candidate : nativeModules.values()) {
                if (nativeModuleInterface.isInstance(candidate)) {
                    module = candidate;
                    break;
                }
            }
        }
        return nativeModuleInterface.cast(module);
    }

    public NativeModule getNativeModule(String moduleName) {
        for (NativeModule module : nativeModules.values()) {
            if (module.getName().equals(moduleName)) {
                return module;
            }
        }
        return null;
    }

    public synchronized <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        JavaScriptModule module = jsModules.get(jsInterface);
        if (module == null) {
            module = (JavaScriptModule) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class[]{jsInterface},
                    (proxy, method, args) -> {
                        if (method.getDeclaringClass() == Object.class) {
                            return invokeObjectMethod(proxy, method, args);
                        }
                        jsCalls.add(new JSCall(jsInterface, method.getName(), args));
                        return null;
                    });
            jsModules.put(jsInterface, module);
        }
        return jsInterface.cast(module);
    }

    /** The calls made to JS modules so far, oldest first. */
    public List<JSCall> getJSCalls() {
        synchronized (jsCalls) {
            return new ArrayList<>(jsCalls);
        }
    }

    private static Object invokeObjectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return proxy.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
        }
    }
}
