/*
 * Wraps a Java class as a class container. Equality and the hash code follow the wrapped class,
 * and toString notes that full reflection is not available.
 */
package app.reflect;

public final class ClassReference implements ClassProvider {
    public final Class jClass;

    public ClassReference(Class jClass) {
        Intrinsics.checkParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another ClassReference for the same Java class compares equal. Any other type, and
        // null, gives false.
        if (other instanceof ClassReference) {
            Class otherClass = ((ClassReference) other).jClass;
            if (Intrinsics.areEqual(this.jClass, otherClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Class klass = this.jClass;
        return klass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
