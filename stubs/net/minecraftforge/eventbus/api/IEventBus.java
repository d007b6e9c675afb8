// Stand-in for Forge's event bus: each listener gets the posted events of its type (and generic type).
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private record Listener(Class<?> type, Class<?> generic, Consumer<Event> consumer) {}

    private final List<Listener> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Consumer<T> listener) {
        add(null, listener);
    }

    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> generic, Consumer<T> listener) {
        add(generic, listener);
    }

    @SuppressWarnings("unchecked")
    private void add(Class<?> generic, Consumer<? extends Event> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        listeners.add(new Listener(type, generic, (Consumer<Event>) listener));
    }

    public void post(Event event) {
        for (Listener listener : listeners) {
            // A listener added without a generic type gets every generic event here; Forge will
            // not register such a listener.
            if (listener.type.isInstance(event) && (listener.generic == null
                    || event instanceof GenericEvent<?> generic && generic.getGenericType() == listener.generic)) {
                listener.consumer.accept(event);
            }
        }
    }
}
