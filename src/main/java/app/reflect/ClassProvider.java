/*
 * A declaration container that can return its underlying Java class.
 */
package app.reflect;

import meta.DeclarationContainer;

public interface ClassProvider extends DeclarationContainer {
    Class getJavaClass();
}
