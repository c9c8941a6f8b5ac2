/*
 * Resolves LocalLifecycleOwner once, when the class loads. It loads
 * AndroidCompositionLocals_androidKt through the class loader of t_2 and calls its static
 * getLocalLifecycleOwner by reflection. The result is kept only when it is a u1_2. A throwable, a
 * c_2-annotated getter or a result of another type leaves no value, and a new v2_2 built from
 * b0.b_2(29) is used in its place.
 */
package app.compose2;

import androidx.lifecycle.t_2;

import d9.c_2;
import d9.n_2;

import i0.u1_2;
import i0.v2_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import s9.i_2;

public abstract class LifecycleOwnerLocal {
    public static final u1_2 LocalLifecycleOwner;

    static {
        Object result;
        try {
            ClassLoader classLoader = t_2.class.getClassLoader();
            i_2.b(classLoader);
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", new Class[0]);
            // A getter carrying the c_2 annotation is not used
            boolean annotated = false;
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof c_2) {
                    annotated = true;
                    break;
                }
            }
            result = null;
            if (!annotated) {
                Object local = method.invoke(null, new Object[0]);
                if (local instanceof u1_2) {
                    result = local;
                }
            }
        } catch (Throwable th) {
            // The caught throwable goes through d9.a_2.b, and a result that is an n_2 counts as no
            // value below.
            result = d9.a_2.b(th);
        }
        // A null from the reflective path reaches the fallback the same way as a failure does.
        u1_2 owner = (u1_2) (result instanceof n_2 ? null : result);
        if (owner == null) {
            owner = new v2_2(new b0.b_2(29));
        }
        LocalLifecycleOwner = owner;
    }
}
