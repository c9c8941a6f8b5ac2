/*
 * Base for lambda classes that stores a fixed arity. toString renders the lambda through
 * Reflection.IMPL.renderLambdaToString and passes the result through Intrinsics.checkResult.
 */
package app.reflect;

import java.io.Serializable;

public abstract class LambdaClass implements Arity, Serializable {
    public final int arity;

    public LambdaClass(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String renderLambdaToString = Reflection.IMPL.renderLambdaToString(this);
        Intrinsics.checkResult(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }
}
