// Stand-in for React Native's ViewManager (the React Native runtime is a host that is not
// rebuilt): makes the native view for a JS component, sets the props JS gives it through the
// manager's @ReactProp/@ReactPropGroup setters, takes commands, and exports its event names.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.annotations.ReactPropGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** Makes the view and adds its event emitters, as the runtime does for each JS component. */
    public final T createView(ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        addEventEmitters(reactContext, view);
        return view;
    }

    protected void addEventEmitters(ThemedReactContext reactContext, T view) {
    }

    public void onDropViewInstance(T view) {
    }

    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public void receiveCommand(T root, int commandId, ReadableArray args) {
    }

    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }

    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    /** Sets each prop of the map on the view through the setter that names it. */
    public void updateProperties(T view, ReactStylesDiffMap props) {
        // Setters are looked up by reflection on every call here, whereas React Native caches them
        // once per manager class; the customType of a ReactProp or ReactPropGroup is also ignored
        // here, while React Native picks its value converter by it, for example for "Color".
        Map<String, Method> single = new HashMap<>();
        Map<String, Method> grouped = new HashMap<>();
        Map<String, Integer> groupIndex = new HashMap<>();
        for (Method method : getClass().getMethods()) {
            ReactProp prop = method.getAnnotation(ReactProp.class);
            if (prop != null) {
                single.put(prop.name(), method);
            }
            ReactPropGroup group = method.getAnnotation(ReactPropGroup.class);
            if (group != null) {
                for (int i = 0; i < group.names().length; i++) {
                    grouped.put(group.names()[i], method);
                    groupIndex.put(group.names()[i], i);
                }
            }
        }
        Map<String, Object> values = props.backingMap.toHashMap();
        ReadableMapKeySetIterator keys = props.backingMap.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            Object value = values.get(key);
            try {
                Method setter = single.get(key);
                if (setter != null) {
                    ReactProp prop = setter.getAnnotation(ReactProp.class);
                    setter.invoke(this, view, convert(value, setter.getParameterTypes()[1],
                            prop.defaultBoolean(), prop.defaultInt(), prop.defaultFloat(), prop.defaultDouble()));
                    continue;
                }
                setter = grouped.get(key);
                if (setter != null) {
                    ReactPropGroup group = setter.getAnnotation(ReactPropGroup.class);
                    setter.invoke(this, view, groupIndex.get(key), convert(value, setter.getParameterTypes()[2],
                            false, group.defaultInt(), group.defaultFloat(), group.defaultDouble()));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot set prop " + key + " on " + getName(), e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Error while updating prop " + key + " on " + getName(), e.getCause());
            }
        }
    }

    private static Object convert(Object value, Class<?> type, boolean defaultBoolean, int defaultInt,
                                  float defaultFloat, double defaultDouble) {
        if (type == boolean.class) {
            return value == null ? defaultBoolean : (Boolean) value;
        } else if (type == int.class) {
            return value == null ? defaultInt : ((Number) value).intValue();
        } else if (type == float.class) {
            return value == null ? defaultFloat : ((Number) value).floatValue();
        } else if (type == double.class) {
            return value == null ? defaultDouble : ((Number) value).doubleValue();
        } else if (type == Integer.class) {
            return value == null ? null : ((Number) value).intValue();
        } else if (type == Float.class) {
            return value == null ? null : ((Number) value).floatValue();
        } else if (type == Double.class) {
            return value == null ? null : ((Number) value).doubleValue();
        }
        return value;
    }
}
