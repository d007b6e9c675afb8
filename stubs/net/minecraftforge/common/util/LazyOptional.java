// Stand-in for Forge's lazy optional.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public final class LazyOptional<T> {
    private final Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return new LazyOptional<>(null);
    }

    public boolean isPresent() {
        return supplier != null;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public <X extends Throwable> T orElseThrow(Supplier<? extends X> exception) throws X {
        if (supplier == null) throw exception.get();
        // Runs the supplier on every call; Forge's resolves it once and caches the value.
        return supplier.get();
    }
}
