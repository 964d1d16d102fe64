/*
 * Wraps a URLConnection so that functions kept in a map can replace its public methods at run
 * time. The map is keyed by method-name strings and is read afresh on every call.
 * __initClojureFnMappings sets it, and __updateClojureFnMappings later merges more entries into
 * it. Overloads that share a name, such as the two getContent and two getHeaderField methods,
 * share one key, so their function must accept each arity. Primitive arguments are boxed before
 * the call and results are cast back. Checked exceptions from the inherited methods pass out
 * unchanged through Util.sneakyThrow.
 */
package jalsaren.css.registry.proxy$java.net;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.Permission;
import java.util.Map;

// Each method calls the function stored under its name in the proxy map, or the inherited one if absent.
public class URLConnection$ff19274a extends URLConnection implements IProxy {
    /**
     * Volatile, so a map installed or replaced by one thread is seen by the next call on another
     * thread. Each method reads it once per call.
     */
    private volatile IPersistentMap __clojureFnMap;

    public URLConnection$ff19274a(final URL url) {
        // The URL goes to the base class, so with no getURL entry in the map, getURL returns this
        // value.
        super(url);
    }

    public void __initClojureFnMappings(final IPersistentMap m) {
        // Replaces the whole map, discarding any entries set earlier.
        this.__clojureFnMap = m;
    }

    public void __updateClojureFnMappings(final IPersistentMap m) {
        // cons adds every entry of m to the current map and stores the result, so a key in m
        // overrides the same key already present. For example, a new connect function replaces the
        // old one while an existing getContentType entry is kept. Fails with NullPointerException
        // if init has never set the field.
        this.__clojureFnMap = ((IPersistentMap) this.__clojureFnMap.cons(m));
    }

    public IPersistentMap __getClojureFnMappings() {
        // Returns the map currently in use, as last set by init or update.
        return this.__clojureFnMap;
    }

    /**
     * Shares the getContent key with the no-argument overload further down. The stored function is
     * therefore called as either (this) or (this, classes) and must handle both. The inherited
     * call can throw IOException, which the catch rethrows as is.
     */
    public Object getContent(final Class[] arg0) {
        try {
            final String ps = "getContent";
            final IFn f = (IFn) RT.get(__clojureFnMap, ps);
            return ((f != null) ? f.invoke(this, arg0) : super.getContent(arg0));
        } catch (Throwable ex) {
            throw Util.sneakyThrow(ex);
        }
    }

    public URL getURL() {
        final String ps = "getURL";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return ((URL) ((f != null) ? f.invoke(this) : super.getURL()));
    }

    public boolean getUseCaches() {
        final String ps = "getUseCaches";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        // The function must return a Boolean: the cast and booleanValue turn a nil result into
        // NullPointerException and any other type into ClassCastException. The inherited value is
        // boxed only so both branches share one type.
        return (((Boolean) ((f != null) ? f.invoke(this) : Boolean.valueOf(super.getUseCaches()))).booleanValue());
    }

    public boolean getDoInput() {
        final String ps = "getDoInput";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return (((Boolean) ((f != null) ? f.invoke(this) : Boolean.valueOf(super.getDoInput()))).booleanValue());
    }

    public InputStream getInputStream() {
        try {
            final String ps = "getInputStream";
            final IFn f = (IFn) RT.get(__clojureFnMap, ps);
            // super.getInputStream declares IOException, which this method does not, so the catch
            // passes it up through sneakyThrow. A function stored under this key may throw it the
            // same way.
            return ((InputStream) ((f != null) ? f.invoke(this) : super.getInputStream()));
        } catch (Throwable ex) {
            throw Util.sneakyThrow(ex);
        }
    }

    public boolean equals(final Object arg0) {
        final String ps = "equals";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return (((Boolean) ((f != null) ? f.invoke(this, arg0) : Boolean.valueOf(super.equals(arg0)))).booleanValue());
    }

    public int getHeaderFieldInt(final String arg0, final int arg1) {
        final String ps = "getHeaderFieldInt";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        // The default is boxed as an Integer before the call, and any Number the function returns
        // is narrowed with intValue. A Long 42 becomes 42, while a Long 4294967297 becomes 1.
        return (((Number) ((f != null) ? f.invoke(this, arg0, Integer.valueOf(arg1)) : Integer.valueOf(super.getHeaderFieldInt(arg0, arg1)))).intValue());
    }

    public void addRequestProperty(final String arg0, final String arg1) {
        final String ps = "addRequestProperty";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        if (f != null) {
            // The function's return value is ignored, since this method is void.
            f.invoke(this, arg0, arg1);
        } else {
            super.addRequestProperty(arg0, arg1);
        }
    }

    public Map getHeaderFields() {
        final String ps = "getHeaderFields";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return ((Map) ((f != null) ? f.invoke(this) : super.getHeaderFields()));
    }

    public void setRequestProperty(final String arg0, final String arg1) {
        final String ps = "setRequestProperty";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        if (f != null) {
            f.invoke(this, arg0, arg1);
        } else {
            super.setRequestProperty(arg0, arg1);
        }
    }

    public void setDoOutput(final boolean arg0) {
        final String ps = "setDoOutput";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        if (f != null) {
            // The boolean is passed as the shared Boolean.TRUE or Boolean.FALSE instance.
            f.invoke(this, arg0 ? Boolean.TRUE : Boolean.FALSE);
        } else {
            super.setDoOutput(arg0);
        }
    }

    public long getLastModified() {
        final String ps = "getLastModified";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        // The result crosses as a Number and comes back through longValue, so an Integer or a Long
        // both work. A Double result is truncated, for example 1.9 becomes 1.
        return (((Number) ((f != null) ? f.invoke(this) : Long.valueOf(super.getLastModified()))).longValue());
    }

    public long getHeaderFieldLong(final String arg0, final long arg1) {
        final String ps = "getHeaderFieldLong";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return (((Number) ((f != null) ? f.invoke(this, arg0, Long.valueOf(arg1)) : Long.valueOf(super.getHeaderFieldLong(arg0, arg1)))).longValue());
    }

    public long getContentLengthLong() {
        final String ps = "getContentLengthLong";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return (((Number) ((f != null) ? f.invoke(this) : Long.valueOf(super.getContentLengthLong()))).longValue());
    }

    public void setUseCaches(final boolean arg0) {
        final String ps = "setUseCaches";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        if (f != null) {
            f.invoke(this, arg0 ? Boolean.TRUE : Boolean.FALSE);
        } else {
            super.setUseCaches(arg0);
        }
    }

    public String getContentEncoding() {
        final String ps = "getContentEncoding";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return ((String) ((f != null) ? f.invoke(this) : super.getContentEncoding()));
    }

    public OutputStream getOutputStream() {
        try {
            final String ps = "getOutputStream";
            final IFn f = (IFn) RT.get(__clojureFnMap, ps);
            // As with getInputStream, a checked IOException from either branch leaves through
            // sneakyThrow without being wrapped.
            return ((OutputStream) ((f != null) ? f.invoke(this) : super.getOutputStream()));
        } catch (Throwable ex) {
            throw Util.sneakyThrow(ex);
        }
    }

    public int getReadTimeout() {
        final String ps = "getReadTimeout";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        // With no function, the inherited timeout is boxed and then unboxed again. A function
        // returning the Long 30000 yields 30000 through intValue.
        return (((Number) ((f != null) ? f.invoke(this) : Integer.valueOf(super.getReadTimeout()))).intValue());
    }

    public Object clone() {
        try {
            final String ps = "clone";
            final IFn f = (IFn) RT.get(__clojureFnMap, ps);
            // Any checked exception from super.clone, such as CloneNotSupportedException, is
            // rethrown as is through sneakyThrow.
            return ((f != null) ? f.invoke(this) : super.clone());
        } catch (Throwable ex) {
            throw Util.sneakyThrow(ex);
        }
    }

    public void setReadTimeout(final int arg0) {
        final String ps = "setReadTimeout";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        if (f != null) {
            // The int is boxed as an Integer, the same type getReadTimeout's inherited branch
            // produces.
            f.invoke(this, Integer.valueOf(arg0));
        } else {
            super.setReadTimeout(arg0);
        }
    }

    public void setDefaultUseCaches(final boolean arg0) {
        final String ps = "setDefaultUseCaches";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        if (f != null) {
            f.invoke(this, arg0 ? Boolean.TRUE : Boolean.FALSE);
        } else {
            super.setDefaultUseCaches(arg0);
        }
    }

    public boolean getDefaultUseCaches() {
        final String ps = "getDefaultUseCaches";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return (((Boolean) ((f != null) ? f.invoke(this) : Boolean.valueOf(super.getDefaultUseCaches()))).booleanValue());
    }

    public void setConnectTimeout(final int arg0) {
        final String ps = "setConnectTimeout";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        if (f != null) {
            f.invoke(this, Integer.valueOf(arg0));
        } else {
            super.setConnectTimeout(arg0);
        }
    }

    public void setAllowUserInteraction(final boolean arg0) {
        final String ps = "setAllowUserInteraction";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        if (f != null) {
            f.invoke(this, arg0 ? Boolean.TRUE : Boolean.FALSE);
        } else {
            super.setAllowUserInteraction(arg0);
        }
    }

    public long getExpiration() {
        final String ps = "getExpiration";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return (((Number) ((f != null) ? f.invoke(this) : Long.valueOf(super.getExpiration()))).longValue());
    }

    public void setIfModifiedSince(final long arg0) {
        final String ps = "setIfModifiedSince";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        if (f != null) {
            // The long is boxed as a Long before the call.
            f.invoke(this, Long.valueOf(arg0));
        } else {
            super.setIfModifiedSince(arg0);
        }
    }

    public String getHeaderFieldKey(final int arg0) {
        final String ps = "getHeaderFieldKey";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        // The index is boxed as an Integer. This key is distinct from getHeaderField, so the two
        // int-indexed lookups can be replaced separately.
        return ((String) ((f != null) ? f.invoke(this, Integer.valueOf(arg0)) : super.getHeaderFieldKey(arg0)));
    }

    public String getContentType() {
        final String ps = "getContentType";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return ((String) ((f != null) ? f.invoke(this) : super.getContentType()));
    }

    public Map getRequestProperties() {
        final String ps = "getRequestProperties";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return ((Map) ((f != null) ? f.invoke(this) : super.getRequestProperties()));
    }

    public String getRequestProperty(final String arg0) {
        final String ps = "getRequestProperty";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return ((String) ((f != null) ? f.invoke(this, arg0) : super.getRequestProperty(arg0)));
    }

    public Permission getPermission() {
        try {
            final String ps = "getPermission";
            final IFn f = (IFn) RT.get(__clojureFnMap, ps);
            // The inherited getPermission declares IOException, hence the try around both
            // branches.
            return ((Permission) ((f != null) ? f.invoke(this) : super.getPermission()));
        } catch (Throwable ex) {
            throw Util.sneakyThrow(ex);
        }
    }

    public void setDoInput(final boolean arg0) {
        final String ps = "setDoInput";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        if (f != null) {
            f.invoke(this, arg0 ? Boolean.TRUE : Boolean.FALSE);
        } else {
            super.setDoInput(arg0);
        }
    }

    public String toString() {
        final String ps = "toString";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return ((String) ((f != null) ? f.invoke(this) : super.toString()));
    }

    public int hashCode() {
        final String ps = "hashCode";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        // Uses a separate key from equals, so replacing only one of the two changes only that
        // method.
        return (((Number) ((f != null) ? f.invoke(this) : Integer.valueOf(super.hashCode()))).intValue());
    }

    public int getConnectTimeout() {
        final String ps = "getConnectTimeout";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return (((Number) ((f != null) ? f.invoke(this) : Integer.valueOf(super.getConnectTimeout()))).intValue());
    }

    public String getHeaderField(final int arg0) {
        final String ps = "getHeaderField";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        // Shares the getHeaderField key with the String overload further down. The function tells
        // the calls apart by argument type: an Integer index here, a String name there.
        return ((String) ((f != null) ? f.invoke(this, Integer.valueOf(arg0)) : super.getHeaderField(arg0)));
    }

    public long getIfModifiedSince() {
        final String ps = "getIfModifiedSince";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return (((Number) ((f != null) ? f.invoke(this) : Long.valueOf(super.getIfModifiedSince()))).longValue());
    }

    public long getHeaderFieldDate(final String arg0, final long arg1) {
        final String ps = "getHeaderFieldDate";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return (((Number) ((f != null) ? f.invoke(this, arg0, Long.valueOf(arg1)) : Long.valueOf(super.getHeaderFieldDate(arg0, arg1)))).longValue());
    }

    public long getDate() {
        final String ps = "getDate";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return (((Number) ((f != null) ? f.invoke(this) : Long.valueOf(super.getDate()))).longValue());
    }

    public Object getContent() {
        try {
            final String ps = "getContent";
            final IFn f = (IFn) RT.get(__clojureFnMap, ps);
            // Same key as getContent(Class[]), called here with only this.
            return ((f != null) ? f.invoke(this) : super.getContent());
        } catch (Throwable ex) {
            throw Util.sneakyThrow(ex);
        }
    }

    public String getHeaderField(final String arg0) {
        final String ps = "getHeaderField";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return ((String) ((f != null) ? f.invoke(this, arg0) : super.getHeaderField(arg0)));
    }

    public boolean getDoOutput() {
        final String ps = "getDoOutput";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return (((Boolean) ((f != null) ? f.invoke(this) : Boolean.valueOf(super.getDoOutput()))).booleanValue());
    }

    public int getContentLength() {
        final String ps = "getContentLength";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        // A result outside int range wraps through intValue, as in getHeaderFieldInt.
        return (((Number) ((f != null) ? f.invoke(this) : Integer.valueOf(super.getContentLength()))).intValue());
    }

    public boolean getAllowUserInteraction() {
        final String ps = "getAllowUserInteraction";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        return (((Boolean) ((f != null) ? f.invoke(this) : Boolean.valueOf(super.getAllowUserInteraction()))).booleanValue());
    }

    public void connect() {
        final String ps = "connect";
        final IFn f = (IFn) RT.get(__clojureFnMap, ps);
        if (f != null) {
            f.invoke(this);
        } else {
            // URLConnection.connect has no inherited body to fall back to. Without a connect
            // entry, the call fails with UnsupportedOperationException carrying the method name,
            // so a connect function must be installed before any code connects.
            throw new UnsupportedOperationException(ps);
        }
    }
}
