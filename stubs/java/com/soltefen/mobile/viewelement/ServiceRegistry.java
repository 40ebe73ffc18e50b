// Stand-in (session-recording SDK core, not served): the recorder's registry of its services, handed to
// the parts that ask for them.
package com.soltefen.mobile.viewelement;

public interface ServiceRegistry {
    /** The service that the recorder registered under this id, or null. */
    <T> T getService(int id);
}
