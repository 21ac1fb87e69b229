/*
 * Calls the remote signing service, looking the service up through SignAndCoreServiceStub with the
 * given Properties on every call instead of keeping it in a field. Only authenticate builds its
 * own request, using the injected request builder; the other methods pass the caller's request
 * object through unchanged and add no token, so any token must already be set on it by the caller.
 * Every method catches SharedCromerrException, logs it and hands it to the shared handler, which
 * always throws a SharedCromerServiceException. A null response from the service is passed on as a
 * null result, never as an error.
 */
package gov.zenleza.cmdp.service.main.auth.scs;

import gov.zenleza.cmdp.service.main.common.SharedCromerServiceException;

import java.util.Properties;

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
import net.veltevio.wsdl.sharedcromerr.signandcor._1.SharedCromerrException;

import org.cmd.epa.gov.services.auth.common.SignAndCoreServiceRequest;
import org.cmd.epa.gov.services.auth.common.SignAndCoreServiceStub;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SignAndCoreServiceImpl implements SignAndCoreService{

    /**
     * Injected request builder; only authenticate uses it.
     */
    @Autowired
    private SignAndCoreServiceRequest  signAndCoreRequest;
    
    /** Initiate the Slf4j Logger */
    private static Logger logger = LoggerFactory.getLogger(SignAndCoreServiceImpl.class);
    
    @Override
    public String authenticate(Properties prop) throws SharedCromerServiceException {
        String token = null;
        try {
            // The Authenticate request is filled from prop by the builder, so the credentials come
            // from the same Properties that pick the service.
            Authenticate auth = signAndCoreRequest.getAuthenticateRequest(prop);
            AuthenticateResponse response = SignAndCoreServiceStub.getSignAndCoreService(prop).authenticate(auth);
            // A null response leaves the token null with no exception, so callers must check for
            // null before using it.
            if(response!=null) token = response.getSecurityToken();
         }catch(SharedCromerrException ex){
             logger.error("Exception occured authenticate", ex);
             // The handler always throws, so the return below runs only on success or a null
             // response.
             handleSharedCromerrException(ex);
         }
        return token;
    }

    @Override
    public String createActivity(CreateActivity createActivity, Properties prop)
            throws SharedCromerServiceException {
        String activityId = null;
        try {
            CreateActivityResponse response = SignAndCoreServiceStub.getSignAndCoreService(prop).createActivity(createActivity);
            // Only the activity id is kept; the rest of the response is dropped, and a null
            // response gives a null id.
            if(response!=null) activityId = response.getActivityId();
         }catch(SharedCromerrException ex){
             logger.error("Exception occured createActivity", ex);
             handleSharedCromerrException(ex);
         }
        return activityId;
    }

    @Override
    public StoreCorResponse storeCor(StoreCor storeCor, Properties prop)
            throws SharedCromerServiceException {
        StoreCorResponse response = null;
        try {
            // The response is returned as received and may be null.
            response = SignAndCoreServiceStub.getSignAndCoreService(prop).storeCor(storeCor);
         }catch(SharedCromerrException ex){
             logger.error("Exception occured storeCor", ex);
             handleSharedCromerrException(ex);
         }
        return response;
    }
    
    @Override
    public SignAndStoreCorResponse signAndStoreCor(
            SignAndStoreCor signstoreCorInfo, Properties prop)
            throws SharedCromerServiceException {
        SignAndStoreCorResponse response = null;
        try {
            // Both signing and storing happen in this one remote call; nothing is signed locally.
            response = SignAndCoreServiceStub.getSignAndCoreService(prop).signAndStoreCor(signstoreCorInfo);
         }catch(SharedCromerrException ex){
             logger.error("Exception occured signAndStoreCor", ex);
             handleSharedCromerrException(ex);
         }
        return response;
    }
    
    @Override
    public DownloadCorResponse downloadCor(DownloadCor storeCor, Properties prop)
            throws SharedCromerServiceException {
        DownloadCorResponse response = null;
        try {
            // The parameter name is storeCor, but the object is a DownloadCor request passed
            // straight to the service.
            response = SignAndCoreServiceStub.getSignAndCoreService(prop).downloadCor(storeCor);
         }catch(SharedCromerrException ex){
             logger.error("Exception occured downloadCor", ex);
             handleSharedCromerrException(ex);
         }
        return response;
    }

    /**
     * handleSharedCromerrException is used to handle the #SharedCromerrException and throws, as
     * #SharedCromerServiceException
     * @param exe the SharedCromerrException
     */
    static void handleSharedCromerrException(SharedCromerrException exe)
            throws SharedCromerServiceException {
        StringBuilder sResult = new StringBuilder(); // for the string creation
        String sErrorString = null; // the error string
        // The code stays "0" and the description null when the fault carries no fault info.
        String sErrorCode = "0"; // error code
        String sStackTrace = exe.getMessage(); // holds the stack trace
        
        // Example: with no fault info and the exception message "boom", the text becomes "Error:
        // [0] null", a blank line, then "Stack Trace: boom", because appending a null String adds
        // "null".
        if(exe.getFaultInfo()!=null){
            /**When the exception is not null then get the error code and error string*/
            sErrorCode = exe.getFaultInfo().getErrorCode().value();
            sErrorString = exe.getFaultInfo().getDescription();
        }
        sResult.append("Error: [").append(sErrorCode).append("] ").append(sErrorString)
        .append("\n").append("\n").append("Stack Trace: ").append(sStackTrace);
        // The original exception is kept as the cause, so its fault details stay reachable.
        throw new SharedCromerServiceException(sResult.toString(),exe);
    }
}
