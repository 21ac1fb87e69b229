// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr._1;

/**
 * Same content as {@link StoreCor}; the document is signed before it is kept.
 */
public class SignAndStoreCor extends StoreCor {
}
