// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr._1;

public class DownloadCorResponse {

    private DocumentType document;

    public DocumentType getDocument() {
        return document;
    }

    public void setDocument(DocumentType document) {
        this.document = document;
    }
}
