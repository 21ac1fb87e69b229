// Stand-in for the outside Shared CROMERR (SCS) client.
package org.cmd.epa.gov.services.auth.common;

import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.veltevio.schema.sharedcromerr._1.Authenticate;
import net.veltevio.schema.sharedcromerr._1.AuthenticateResponse;
import net.veltevio.schema.sharedcromerr._1.CreateActivity;
import net.veltevio.schema.sharedcromerr._1.CreateActivityResponse;
import net.veltevio.schema.sharedcromerr._1.DocumentType;
import net.veltevio.schema.sharedcromerr._1.DownloadCor;
import net.veltevio.schema.sharedcromerr._1.DownloadCorResponse;
import net.veltevio.schema.sharedcromerr._1.SignAndStoreCor;
import net.veltevio.schema.sharedcromerr._1.SignAndStoreCorResponse;
import net.veltevio.schema.sharedcromerr._1.StoreCor;
import net.veltevio.schema.sharedcromerr._1.StoreCorResponse;
import net.veltevio.wsdl.sharedcromerr.signandcor._1.SharedCromerrException;
import net.veltevio.wsdl.sharedcromerr.signandcor._1.SharedCromerrException.Code;
import net.veltevio.wsdl.sharedcromerr.signandcor._1.SignAndCor;

/**
 * Gives the sign and Copy of Record port. The port answers from memory, and
 * every caller gets the same one, so the documents it was given are kept
 * between calls.
 */
public class SignAndCoreServiceStub {

    private static final SignAndCor PORT = new InMemorySignAndCor();

    public static SignAndCor getSignAndCoreService(Properties prop) {
        return PORT;
    }

    private static class InMemorySignAndCor implements SignAndCor {

        private final Map<String, DocumentType> documents = new ConcurrentHashMap<>();

        @Override
        public AuthenticateResponse authenticate(Authenticate request) {
            AuthenticateResponse response = new AuthenticateResponse();
            response.setSecurityToken(UUID.randomUUID().toString());
            return response;
        }

        @Override
        public CreateActivityResponse createActivity(CreateActivity request) {
            CreateActivityResponse response = new CreateActivityResponse();
            response.setActivityId(UUID.randomUUID().toString());
            return response;
        }

        @Override
        public StoreCorResponse storeCor(StoreCor request) throws SharedCromerrException {
            StoreCorResponse response = new StoreCorResponse();
            response.setDocumentId(keep(request.getDocument()));
            return response;
        }

        @Override
        public SignAndStoreCorResponse signAndStoreCor(SignAndStoreCor request) throws SharedCromerrException {
            SignAndStoreCorResponse response = new SignAndStoreCorResponse();
            response.setDocumentId(keep(request.getDocument()));
            return response;
        }

        @Override
        public DownloadCorResponse downloadCor(DownloadCor request) throws SharedCromerrException {
            String documentId = request.getDocumentId();
            DocumentType document = documentId == null ? null : documents.get(documentId);
            if (document == null) {
                throw new SharedCromerrException(Code.NOT_FOUND, "Unknown document: " + documentId);
            }
            DownloadCorResponse response = new DownloadCorResponse();
            response.setDocument(document);
            return response;
        }

        /**
         * Keeps the document under a new document id, and answers the id.
         */
        private String keep(DocumentType document) throws SharedCromerrException {
            if (document == null) {
                throw new SharedCromerrException(Code.INVALID_REQUEST, "Document is required");
            }
            String documentId = UUID.randomUUID().toString();
            documents.put(documentId, document);
            return documentId;
        }
    }
}
