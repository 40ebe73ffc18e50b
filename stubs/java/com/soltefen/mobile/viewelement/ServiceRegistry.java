// Stand-in (session-recording SDK core, not served): the recorder's registry of its services, handed to
// the parts that ask for them.
package com.soltefen.mobile.viewelement;

public interface ServiceRegistry {
}
