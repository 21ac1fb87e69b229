// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr._1;

public class DownloadCor {

    private String documentId;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }
}
