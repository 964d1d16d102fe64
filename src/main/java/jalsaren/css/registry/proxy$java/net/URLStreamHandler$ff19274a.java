/*
 * Wraps a URLStreamHandler so that its overridable methods can be replaced by functions taken from
 * a map keyed by method name and looked up on every call. The map has no initial value:
 * __initClojureFnMappings installs it, and __updateClojureFnMappings merges entries into it, so
 * init must come first. Overloads share keys: both equals methods, both hashCode methods, both
 * setURL methods and both openConnection methods each use one name. Each such function must
 * therefore handle every arity it can be called with. Functions receive the handler first, then
 * the arguments, with ints boxed as Integer.
 */
package jalsaren.css.registry.proxy$java.net;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;
import clojure.lang.Util;

import java.net.InetAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

// Each method calls the function stored under its name in the proxy map, or the inherited one if absent.
public class URLStreamHandler$ff19274a extends URLStreamHandler implements IProxy {

    /**
     * Volatile, so a map replaced by one thread is visible to calls on other threads.
     */
    private volatile IPersistentMap __clojureFnMap;

    public void __initClojureFnMappings(final IPersistentMap m) {
        this.__clojureFnMap = m;
    }

    public void __updateClojureFnMappings(final IPersistentMap m) {
        // Entries in m override same-named ones. Calling this before init throws
        // NullPointerException, because the field is still null.
        this.__clojureFnMap = ((IPersistentMap) this.__clojureFnMap.cons(m));
    }

    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }

    public void parseURL(final URL arg0, final String arg1, final int arg2, final int arg3) {
        final IFn f = (IFn) RT.get(__clojureFnMap, "parseURL");
        if (f != null) {
            // The two int bounds are boxed as Integer, and the function's return value is dropped.
            f.invoke(this, arg0, arg1, Integer.valueOf(arg2), Integer.valueOf(arg3));
        } else {
            super.parseURL(arg0, arg1, arg2, arg3);
        }
    }

    public void setURL(final URL arg0, final String arg1, final String arg2, final int arg3, final String arg4, final String arg5) {
        final IFn f = (IFn) RT.get(__clojureFnMap, "setURL");
        if (f != null) {
            f.invoke(this, arg0, arg1, arg2, Integer.valueOf(arg3), arg4, arg5);
        } else {
            super.setURL(arg0, arg1, arg2, arg3, arg4, arg5);
        }
    }

    public boolean hostsEqual(final URL arg0, final URL arg1) {
        final IFn f = (IFn) RT.get(__clojureFnMap, "hostsEqual");
        return (((Boolean) ((f != null) ? f.invoke(this, arg0, arg1) : Boolean.valueOf(super.hostsEqual(arg0, arg1)))).booleanValue());
    }

    public boolean equals(final Object arg0) {
        final IFn f = (IFn) RT.get(__clojureFnMap, "equals");
        return (((Boolean) ((f != null) ? f.invoke(this, arg0) : Boolean.valueOf(super.equals(arg0)))).booleanValue());
    }

    public boolean equals(final URL arg0, final URL arg1) {
        final IFn f = (IFn) RT.get(__clojureFnMap, "equals");
        // Shares the equals key with equals(Object), so the function is called with either one or
        // two arguments after this.
        return (((Boolean) ((f != null) ? f.invoke(this, arg0, arg1) : Boolean.valueOf(super.equals(arg0, arg1)))).booleanValue());
    }

    public URLConnection openConnection(final URL arg0, final Proxy arg1) {
        try {
            final IFn f = (IFn) RT.get(__clojureFnMap, "openConnection");
            // This overload declares IOException, so the try lets it escape through sneakyThrow.
            // With no function, the inherited version runs.
            return ((URLConnection) ((f != null) ? f.invoke(this, arg0, arg1) : super.openConnection(arg0, arg1)));
        } catch (Throwable ex) {
            throw Util.sneakyThrow(ex);
        }
    }

    public void setURL(final URL arg0, final String arg1, final String arg2, final int arg3, final String arg4, final String arg5, final String arg6, final String arg7, final String arg8) {
        final IFn f = (IFn) RT.get(__clojureFnMap, "setURL");
        if (f != null) {
            // Shares the setURL key with the six-argument overload, so the function may be called
            // with six or nine arguments after this.
            f.invoke(this, arg0, arg1, arg2, Integer.valueOf(arg3), arg4, arg5, arg6, arg7, arg8);
        } else {
            super.setURL(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
        }
    }

    public Object clone() {
        try {
            final IFn f = (IFn) RT.get(__clojureFnMap, "clone");
            return ((f != null) ? f.invoke(this) : super.clone());
        } catch (Throwable ex) {
            throw Util.sneakyThrow(ex);
        }
    }

    public int getDefaultPort() {
        final IFn f = (IFn) RT.get(__clojureFnMap, "getDefaultPort");
        return (((Number) ((f != null) ? f.invoke(this) : Integer.valueOf(super.getDefaultPort()))).intValue());
    }

    public boolean sameFile(final URL arg0, final URL arg1) {
        final IFn f = (IFn) RT.get(__clojureFnMap, "sameFile");
        return (((Boolean) ((f != null) ? f.invoke(this, arg0, arg1) : Boolean.valueOf(super.sameFile(arg0, arg1)))).booleanValue());
    }

    public InetAddress getHostAddress(final URL arg0) {
        final IFn f = (IFn) RT.get(__clojureFnMap, "getHostAddress");
        return ((InetAddress) ((f != null) ? f.invoke(this, arg0) : super.getHostAddress(arg0)));
    }

    public String toString() {
        final IFn f = (IFn) RT.get(__clojureFnMap, "toString");
        return ((String) ((f != null) ? f.invoke(this) : super.toString()));
    }

    public int hashCode() {
        final IFn f = (IFn) RT.get(__clojureFnMap, "hashCode");
        return (((Number) ((f != null) ? f.invoke(this) : Integer.valueOf(super.hashCode()))).intValue());
    }

    public String toExternalForm(final URL arg0) {
        final IFn f = (IFn) RT.get(__clojureFnMap, "toExternalForm");
        return ((String) ((f != null) ? f.invoke(this, arg0) : super.toExternalForm(arg0)));
    }

    public int hashCode(final URL arg0) {
        final IFn f = (IFn) RT.get(__clojureFnMap, "hashCode");
        // Shares the hashCode key with hashCode(), so the function is called either with only this
        // or with this and a URL.
        return (((Number) ((f != null) ? f.invoke(this, arg0) : Integer.valueOf(super.hashCode(arg0)))).intValue());
    }

    public URLConnection openConnection(final URL arg0) {
        final IFn f = (IFn) RT.get(__clojureFnMap, "openConnection");
        if (f != null) {
            return ((URLConnection) f.invoke(this, arg0));
        }
        // The inherited openConnection(URL) is abstract, so with no entry the call fails. The same
        // openConnection function also serves the Proxy overload, so it must accept both arities.
        throw new UnsupportedOperationException("openConnection");
    }
}
