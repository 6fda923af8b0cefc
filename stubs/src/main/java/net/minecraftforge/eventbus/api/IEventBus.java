// Stand-in for Forge's event bus: an instance registers its non-static handlers, a class its static ones.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    boolean post(Event event);

    static IEventBus create() {
        return new IEventBus() {
            private final List<Consumer<Event>> listeners = new ArrayList<>();

            @Override
            public void register(Object target) {
                boolean isClass = target instanceof Class;
                Class<?> type = isClass ? (Class<?>) target : target.getClass();
                for (Method method : type.getDeclaredMethods()) {
                    // Takes the first parameter's type without Forge's check that a handler has
                    // exactly one Event parameter.
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                        Class<?> eventType = method.getParameterTypes()[0];
                        method.setAccessible(true);
                        listeners.add(event -> {
                            if (eventType.isInstance(event)) {
                                try { method.invoke(isClass ? null : target, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause() != null ? e.getCause() : e); }
                            }
                        });
                    }
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T extends Event> void addListener(Consumer<T> consumer) {
                // Forge reads T from the lambda; here an event of another type fails the lambda's own cast,
                // and events of that class are not offered to it again.
                Set<Class<?>> refused = new HashSet<>();
                listeners.add(event -> {
                    if (refused.contains(event.getClass())) { return; }
                    try { ((Consumer<Event>) consumer).accept(event); } catch (ClassCastException e) {
                        StackTraceElement[] trace = e.getStackTrace();
                        if (trace.length > 0 && !trace[0].getClassName().startsWith(IEventBus.class.getName())) { throw e; }
                        refused.add(event.getClass());
                    }
                });
            }

            @Override
            public boolean post(Event event) {
                for (Consumer<Event> listener : new ArrayList<>(listeners)) { listener.accept(event); }
                return false;
            }
        };
    }
}
