// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr._1;

public class Authenticate {
}
