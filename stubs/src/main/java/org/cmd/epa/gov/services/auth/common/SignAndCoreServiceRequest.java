// Stand-in for the outside Shared CROMERR (SCS) client.
package org.cmd.epa.gov.services.auth.common;

import java.util.Properties;

import net.veltevio.schema.sharedcromerr._1.Authenticate;

/**
 * Builds the sign and Copy of Record requests from their arguments.
 */
public class SignAndCoreServiceRequest {

    public Authenticate getAuthenticateRequest(Properties prop) {
        return new Authenticate();
    }
}
