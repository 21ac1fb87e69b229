// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.wsdl.sharedcromerr.signandcor._1;

import net.veltevio.schema.sharedcromerr._1.Authenticate;
import net.veltevio.schema.sharedcromerr._1.AuthenticateResponse;
import net.veltevio.schema.sharedcromerr._1.CreateActivity;
import net.veltevio.schema.sharedcromerr._1.CreateActivityResponse;
import net.veltevio.schema.sharedcromerr._1.DownloadCor;
import net.veltevio.schema.sharedcromerr._1.DownloadCorResponse;
import net.veltevio.schema.sharedcromerr._1.SignAndStoreCor;
import net.veltevio.schema.sharedcromerr._1.SignAndStoreCorResponse;
import net.veltevio.schema.sharedcromerr._1.StoreCor;
import net.veltevio.schema.sharedcromerr._1.StoreCorResponse;

/**
 * The sign and Copy of Record port.
 */
public interface SignAndCor {

    AuthenticateResponse authenticate(Authenticate request) throws SharedCromerrException;

    CreateActivityResponse createActivity(CreateActivity request) throws SharedCromerrException;

    StoreCorResponse storeCor(StoreCor request) throws SharedCromerrException;

    SignAndStoreCorResponse signAndStoreCor(SignAndStoreCor request) throws SharedCromerrException;

    DownloadCorResponse downloadCor(DownloadCor request) throws SharedCromerrException;
}
