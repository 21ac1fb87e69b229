/*
 * Declares the operations of a signing and Cor storage service: getting a security token, creating
 * an activity, storing a Cor, signing and storing a Cor, and downloading a Cor. Each takes the
 * connection Properties and reports failures as SharedCromerServiceException.
 */
package gov.zenleza.cmdp.service.main.auth.scs;

import gov.zenleza.cmdp.service.main.common.SharedCromerServiceException;

import java.util.Properties;

import net.veltevio.schema.sharedcromerr._1.CreateActivity;
import net.veltevio.schema.sharedcromerr._1.DownloadCor;
import net.veltevio.schema.sharedcromerr._1.DownloadCorResponse;
import net.veltevio.schema.sharedcromerr._1.SignAndStoreCor;
import net.veltevio.schema.sharedcromerr._1.SignAndStoreCorResponse;
import net.veltevio.schema.sharedcromerr._1.StoreCor;
import net.veltevio.schema.sharedcromerr._1.StoreCorResponse;

public interface SignAndCoreService {
    String authenticate(Properties prop) throws SharedCromerServiceException;
    /**
     * Returns only an activity identifier, not the full response object as the Cor operations do.
     */
    String createActivity(CreateActivity createActivity, Properties prop) throws SharedCromerServiceException;
    StoreCorResponse storeCor(StoreCor storeCor,Properties prop) throws SharedCromerServiceException;
    SignAndStoreCorResponse signAndStoreCor(SignAndStoreCor signstoreCorInfo, Properties prop) throws SharedCromerServiceException;
    DownloadCorResponse downloadCor(DownloadCor storeCor, Properties prop) throws SharedCromerServiceException;
}
