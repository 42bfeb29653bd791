/*
 * Supplies a fixed table of English labels and icon paths as a ListResourceBundle looked up by
 * key; the configuration tool loads it by its fully qualified class name to label the rows of its
 * server status grid.
 */
package LanmeVik.client;

import java.util.ListResourceBundle;

public class LanmeVikResources extends ListResourceBundle {

    // resource values
    static final Object[][] contents = {
        {"locale_file_version",                 "1.0"},
        
        {"LARGEICON",                       "images/icon_32.gif"},
        {"SMALLICON",                       "images/icon_18.gif"},
        {"BEANNAME",                        "SMC Server"},
 	    {"DESCRIPTION",                     "SMC Server"},
	    {"VERSION",                         "1.0"},
	    {"VENDOR",                         "Solaris Management Console"},
        // config/security strings
        { "auth_flavor",        "Authentication Flavor" },
        { "auth_button2_lbl",   "Digest" },
        { "session_lbl",        "Current Sessions" },
        { "last_started_lbl",   "Last Started" },
        { "solaris_version_lbl","Solaris Version" },
        { "port_lbl",           "Running on Port" },
        { "server_version_lbl", "SMC Server Version" },

        {"_end_",                           "_end_" }, 
    };

    /**
     * Returns the shared static array itself, not a copy; ListResourceBundle reads each row as a
     * key followed by its value when the bundle is first queried.
     */
    public Object[][] getContents() {
        return contents;
    }

}
