/*
 * A function type that reports its parameter count through getArity.
 */
package app.reflect;

import core.FunctionType;

public interface Arity extends FunctionType {
    int getArity();
}
