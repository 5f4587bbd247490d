// Stand-in for the hplus "tendon" task router: holds a page's services by type and its tasks. A
// registered task gets its @TaskField fields filled from the services (by assignable type) and its
// @TaskMethod methods called, in order, for each task signal whose route is "/<task name>/<method
// name>" (a method may take the TaskSignal or nothing); a public method without the annotation is
// routed by its own name, and a route without its leading "/" is taken as if it had one.
package com.meituan.android.hplus.tendon.router;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.router.annotation.TaskField;
import com.meituan.android.hplus.tendon.router.annotation.TaskMethod;
import com.meituan.android.hplus.tendon.router.annotation.TaskName;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaskRouter {

    private final PageModel model;
    private final Map<Class<?>, Object> services = new LinkedHashMap<>();
    private final Map<String, List<Object[]>> routes = new LinkedHashMap<>();
    private final List<Object> tasks = new ArrayList<>();

    public TaskRouter(PageModel model) {
        this.model = model;
        if (model != null) {
            model.observe(TaskSignal.KEY, TaskSignal.class, this::route);
        }
    }

    public void registerService(Class<?> type, Object service) {
        services.put(type, service);
    }

    private Object serviceFor(Class<?> type) {
        Object exact = services.get(type);
        if (exact != null) {
            return exact;
        }
        for (Map.Entry<Class<?>, Object> entry : services.entrySet()) {
            if (type.isAssignableFrom(entry.getKey()) || (entry.getValue() != null && type.isInstance(entry.getValue()))) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** Makes the task, fills its fields and routes its methods; the task is returned. */
    public <T> T registerTask(Class<T> taskClass) {
        T task;
        try {
            java.lang.reflect.Constructor<T> constructor = taskClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            task = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot make task " + taskClass.getName(), e);
        }
        TaskName name = taskClass.getAnnotation(TaskName.class);
        String prefix = "/" + (name != null ? name.value() : taskClass.getSimpleName()) + "/";
        for (Class<?> c = taskClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(TaskField.class) && !Modifier.isStatic(field.getModifiers())) {
                    Object service = serviceFor(field.getType());
                    if (service != null) {
                        field.setAccessible(true);
                        try {
                            field.set(task, service);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
        // a plain method is routed once, from its lowest class (a superclass's declaration of the
        // same method would call the override a second time), and not where an annotated method
        // takes its route (ListTask.refresh is called by RecyclerListTask's "refresh" already)
        Set<String> plainNames = new HashSet<>();
        for (Class<?> c = taskClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(TaskMethod.class)) {
                    plainNames.add(method.getAnnotation(TaskMethod.class).value());
                }
            }
        }
        for (Class<?> c = taskClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                TaskMethod taskMethod = method.getAnnotation(TaskMethod.class);
                boolean plain = taskMethod == null && Modifier.isPublic(method.getModifiers())
                        && !Modifier.isStatic(method.getModifiers()) && method.getParameterTypes().length == 0
                        && plainNames.add(method.getName());
                if (taskMethod == null && !plain) {
                    continue;
                }
                method.setAccessible(true);
                String route = prefix + (plain ? method.getName() : taskMethod.value());
                List<Object[]> list = routes.get(route);
                if (list == null) {
                    list = new ArrayList<>();
                    routes.put(route, list);
                }
                list.add(new Object[]{task, method});
            }
        }
        tasks.add(task);
        if (task instanceof TaskBase) {
            ((TaskBase) task).onAttached();
        }
        return task;
    }

    /** Calls the task methods routed for the signal. */
    public void route(TaskSignal signal) {
        if (signal == null || signal.routePath == null) {
            return;
        }
        List<Object[]> list = routes.get(signal.routePath.startsWith("/") ? signal.routePath : "/" + signal.routePath);
        if (list == null) {
            return;
        }
        for (Object[] target : new ArrayList<>(list)) {
            Method method = (Method) target[1];
            try {
                if (method.getParameterTypes().length == 0) {
                    method.invoke(target[0]);
                } else {
                    method.invoke(target[0], signal);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }

    public PageModel getModel() {
        return model;
    }
}
