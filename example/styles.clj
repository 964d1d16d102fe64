;; Registers two stylesheets and reads each back from its URL string, as a UI toolkit would.
(require '[jalsaren.css.registry :as registry])

(doseq [[name css] [["app.css" "body { font-family: sans-serif; margin: 0; }"]
                    ["theme.css" ".button { background: #336699; color: white; }"]]]
  (let [url (registry/register name css)]
    (println url)
    (println (slurp (java.net.URL. url)))))
