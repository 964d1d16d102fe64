(ns jalsaren.css.registry-test
  (:require [clojure.test :refer [deftest is]]
            [jalsaren.css.registry :as registry])
  (:import (java.io FileNotFoundException)
           (java.net URL)
           (jalsaren.css.registry StreamHandlerProvider)))

(deftest registered-css-is-read-back-from-its-url
  (let [app (registry/register "app.css" "body { margin: 0; }")
        theme (registry/register "theme.css" ".dark { color: white; }")]
    (is (= "jalsaren-css:app.css" app))
    (is (= "body { margin: 0; }" (slurp (URL. app))))
    (is (= ".dark { color: white; }" (slurp (URL. theme))))
    (registry/register "app.css" "body { margin: 1em; }")
    (is (= "body { margin: 1em; }" (slurp (URL. app))))))

(deftest unregistered-name-is-not-found
  (is (thrown? FileNotFoundException (slurp (URL. "jalsaren-css:missing.css")))))

(deftest provider-serves-only-its-own-protocol
  (let [provider (StreamHandlerProvider.)]
    (is (nil? (.createURLStreamHandler provider "http")))
    (is (some? (.createURLStreamHandler provider "jalsaren-css")))))
