(ns jalsaren.css.registry
  "CSS text registered at run time, served through the jalsaren-css URL protocol."
  ;; Without AOT this has no effect: src/main/java holds the class, and the JDK finds it
  ;; through META-INF/services.
  (:gen-class
   :name jalsaren.css.registry.StreamHandlerProvider
   :extends java.net.spi.URLStreamHandlerProvider)
  (:import (java.io ByteArrayInputStream FileNotFoundException)
           (java.net URL URLConnection URLStreamHandler)))

(def ^:private protocol "jalsaren-css")

;; defonce: the provider's static block loads this namespace again, which must keep what is registered.
(defonce ^:private sheets (atom {}))

(defn register
  "Keeps css under name, replacing any earlier text, and returns the URL string that serves it."
  [name css]
  (swap! sheets assoc name css)
  (str protocol ":" name))

(defn- css-of [^URL url]
  (or (get @sheets (.getPath url))
      (throw (FileNotFoundException. (str url)))))

(defn- -createURLStreamHandler [_ protocol-name]
  (when (= protocol protocol-name)
    (proxy [URLStreamHandler] []
      (openConnection [url]
        (proxy [URLConnection] [url]
          (connect [] (css-of url))
          (getInputStream []
            (ByteArrayInputStream. (.getBytes ^String (css-of url) "UTF-8"))))))))
