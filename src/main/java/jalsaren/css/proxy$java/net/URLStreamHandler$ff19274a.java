/*
 * Subclasses URLStreamHandler so that each overridable method can be supplied at runtime by a
 * Clojure function. A persistent map from method name to function is installed through the IProxy
 * methods. Each override looks up its name in that map on every call and invokes the function it
 * finds, passing this followed by the original arguments; otherwise it falls back to the inherited
 * behaviour. Replacing the map changes behaviour without creating a new instance.
 */
package jalsaren.css.proxy$java.net;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.net.InetAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class URLStreamHandler$ff19274a extends URLStreamHandler implements IProxy {

    public URLStreamHandler$ff19274a() {
    }

    /**
     * Volatile so that a map installed by one thread is seen by calls on other threads; the map is
     * immutable and only the reference changes.
     */
    private volatile IPersistentMap fnMap;


    public void __initClojureFnMappings(IPersistentMap m) {
         this.fnMap = m;
    }


    public void __updateClojureFnMappings(IPersistentMap m) {
         // Merges the given entries over the current ones, so a key present in both maps gets the
         // new function; the result replaces the field in a single write.
         this.fnMap = (IPersistentMap)this.fnMap.cons(m);
    }


    public IPersistentMap __getClojureFnMappings() {
         return this.fnMap;
    }


    public void parseURL(URL u, String spec, int start, int limit){
        Object f = RT.get(this.fnMap, "parseURL");

        if(f != null) {
            ((IFn)f).invoke(this, u, spec, Integer.valueOf(start), Integer.valueOf(limit));
        } else {
            super.parseURL(u, spec, start, limit);
        }
    }


    public void setURL(URL u, String protocol, String host, int port, String file, String ref){
        // Overloads share one key: both setURL forms look up "setURL", so one function must accept
        // either 6 or 9 arguments (this plus 5 or 8); equals, hashCode and openConnection work the
        // same way.
        Object f = RT.get(this.fnMap, "setURL");

        if(f != null) {
            ((IFn)f).invoke(this, u, protocol, host, Integer.valueOf(port), file, ref);
        } else {
            super.setURL(u, protocol, host, port, file, ref);
        }
    }


    public boolean hostsEqual(URL u1, URL u2){
        Object f = RT.get(this.fnMap, "hostsEqual");

        if(f != null) {
            // The result is cast to Boolean and unboxed, so the function must return a Boolean;
            // nil throws NullPointerException and any other type throws ClassCastException.
            return ((Boolean)((IFn)f).invoke(this, u1, u2)).booleanValue();
        } else {
            return super.hostsEqual(u1, u2);
        }
    }


    public boolean equals(Object obj){
        Object f = RT.get(this.fnMap, "equals");

        if(f != null) {
            return ((Boolean)((IFn)f).invoke(this, obj)).booleanValue();
        } else {
            return super.equals(obj);
        }
    }


    public boolean equals(URL u1, URL u2){
        Object f = RT.get(this.fnMap, "equals");

        if(f != null) {
            return ((Boolean)((IFn)f).invoke(this, u1, u2)).booleanValue();
        } else {
            return super.equals(u1, u2);
        }
    }


    public void setURL(URL u, String protocol, String host, int port, String authority, String userInfo, String path, String query, String ref){
        Object f = RT.get(this.fnMap, "setURL");

        if(f != null) {
            ((IFn)f).invoke(this, u, protocol, host, Integer.valueOf(port), authority, userInfo, path, query, ref);
        } else {
            super.setURL(u, protocol, host, port, authority, userInfo, path, query, ref);
        }
    }


    public InetAddress getHostAddress(URL u){
        Object f = RT.get(this.fnMap, "getHostAddress");

        if(f != null) {
            return (InetAddress)((IFn)f).invoke(this, u);
        } else {
            return super.getHostAddress(u);
        }
    }


    public Object clone(){
        // The try covers both branches because super.clone declares CloneNotSupportedException,
        // which this signature does not; the catch rethrows it unchecked through sneakyThrow.
        try {
            Object f = RT.get(this.fnMap, "clone");

            if(f != null) {
                return ((IFn)f).invoke(this);
            } else {
                return super.clone();
            }
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }


    public int getDefaultPort(){
        Object f = RT.get(this.fnMap, "getDefaultPort");

        if(f != null) {
            // Any Number is accepted and narrowed with intValue, so a Clojure Long of 8080 becomes
            // the int 8080.
            return ((Number)((IFn)f).invoke(this)).intValue();
        } else {
            return super.getDefaultPort();
        }
    }


    public boolean sameFile(URL u1, URL u2){
        Object f = RT.get(this.fnMap, "sameFile");

        if(f != null) {
            return ((Boolean)((IFn)f).invoke(this, u1, u2)).booleanValue();
        } else {
            return super.sameFile(u1, u2);
        }
    }


    public String toString(){
        Object f = RT.get(this.fnMap, "toString");

        if(f != null) {
            return (String)((IFn)f).invoke(this);
        } else {
            return super.toString();
        }
    }


    public int hashCode(){
        Object f = RT.get(this.fnMap, "hashCode");

        if(f != null) {
            return ((Number)((IFn)f).invoke(this)).intValue();
        } else {
            return super.hashCode();
        }
    }


    public URLConnection openConnection(URL u, Proxy proxy){
        try {
            Object f = RT.get(this.fnMap, "openConnection");

            if(f != null) {
                return (URLConnection)((IFn)f).invoke(this, u, proxy);
            } else {
                return super.openConnection(u, proxy);
            }
        } catch(Throwable e) {
            // Lets the IOException that super.openConnection(u, proxy) declares escape, even
            // though this override declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }


    public String toExternalForm(URL u){
        Object f = RT.get(this.fnMap, "toExternalForm");

        if(f != null) {
            return (String)((IFn)f).invoke(this, u);
        } else {
            return super.toExternalForm(u);
        }
    }


    public int hashCode(URL u){
        Object f = RT.get(this.fnMap, "hashCode");

        if(f != null) {
            return ((Number)((IFn)f).invoke(this, u)).intValue();
        } else {
            return super.hashCode(u);
        }
    }


    public URLConnection openConnection(URL u){
        Object f = RT.get(this.fnMap, "openConnection");

        if(f != null) {
            return (URLConnection)((IFn)f).invoke(this, u);
        } else {
            // URLStreamHandler declares openConnection(URL) abstract, so there is no inherited
            // version to fall back on, and an unmapped call throws instead.
            throw new UnsupportedOperationException("openConnection");
        }
    }


    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
         // The cast to T is unchecked and erases to Throwable, so the original exception
         // propagates unchanged; the RuntimeException return type only lets callers write throw
         // sneakyThrow(e).
         throw (T)t;
     }


}
