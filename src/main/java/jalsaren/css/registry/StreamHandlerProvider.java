/*
 * Lets functions in the jalsaren.css.registry namespace supply the behaviour of a URL stream
 * handler provider. Loading the class first loads that namespace. After that, each method looks up
 * its own private var, such as -createURLStreamHandler for createURLStreamHandler. It calls the
 * function with this instance first, followed by the Java arguments. The var is re-read on every
 * call, so redefining one in the namespace changes existing instances without recreating them.
 */
package jalsaren.css.registry;

import clojure.lang.IFn;
import clojure.lang.Util;
import clojure.lang.Var;

import java.net.URLStreamHandler;
import java.net.spi.URLStreamHandlerProvider;

// Each method delegates to the matching private var in jalsaren.css.registry when it holds a function.
public class StreamHandlerProvider extends URLStreamHandlerProvider {
    static {
        try {
            // The namespace must be loaded before any var below is read. Otherwise the vars would
            // be unbound, so equals, hashCode, toString and clone would take their inherited
            // branch and createURLStreamHandler would throw.
            Util.loadWithClass("/jalsaren/css/registry", StreamHandlerProvider.class);
        } catch (Throwable e) {
            // A load failure is rethrown unchanged, so the class fails to initialize instead of
            // running with unbound vars.
            throw Util.sneakyThrow(e);
        }
    }

    private final static Var equalsVar = Var.internPrivate("jalsaren.css.registry", "-equals");

    public boolean equals(Object arg1){
        Object fn = equalsVar.isBound()? equalsVar.get() : null;
        return fn != null? ((Boolean)((IFn)fn).invoke(this,arg1)).booleanValue() : super.equals(arg1);
    }

    private final static Var toStringVar = Var.internPrivate("jalsaren.css.registry", "-toString");

    public String toString(){
        Object fn = toStringVar.isBound()? toStringVar.get() : null;
        return fn != null? (String)((IFn)fn).invoke(this) : super.toString();
    }

    private final static Var hashCodeVar = Var.internPrivate("jalsaren.css.registry", "-hashCode");

    public int hashCode(){
        Object fn = hashCodeVar.isBound()? hashCodeVar.get() : null;
        return fn != null? ((Number)((IFn)fn).invoke(this)).intValue() : super.hashCode();
    }

    private final static Var createURLStreamHandlerVar = Var.internPrivate("jalsaren.css.registry", "-createURLStreamHandler");

    public URLStreamHandler createURLStreamHandler(String protocol){
        Object fn = createURLStreamHandlerVar.isBound()? createURLStreamHandlerVar.get() : null;
        if (fn != null) {
            // The result is cast to URLStreamHandler, so the function must return a handler or
            // nil. Under the provider contract, null means this provider has no handler for that
            // protocol.
            return (URLStreamHandler)((IFn)fn).invoke(this,protocol);
        }
        // the inherited method is abstract, so there is nothing to fall back to
        throw new AbstractMethodError("createURLStreamHandler");
    }

    private final static Var cloneVar = Var.internPrivate("jalsaren.css.registry", "-clone");

    public Object clone(){
        try{
            Object fn = cloneVar.isBound()? cloneVar.get() : null;
            return fn != null? ((IFn)fn).invoke(this) : super.clone();
        } catch (Throwable e) {
            throw Util.sneakyThrow(e);
        }
    }

}
