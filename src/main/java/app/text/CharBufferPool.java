package app.text;

import c9.d_2;

public abstract class CharBufferPool {

    public static final d_2 pool;

    static {
        // Pooling can be switched off through a system property.
        String property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        // Unset or not "true" means pooling, with capacity 4096.
        pool = (property != null ? Boolean.parseBoolean(property) : false)
                ? new CharBufferFactory()
                : new c9.a_2(4096, 3);
    }
}
