/*
 * Fixed set of audit log categories, each pairing a constant with a display label.
 */
package gov.zenleza.cmdp.shared.constants;

/**
 * Categories of audit log entries.
 */
public enum AuditLogCategory {

    JobFileCreated("Job File Created"),
    JobFileRemoved("Job File Removed"),
    JobRejected("Job Rejected"),
    JobSentToReviewer("Job Sent to Reviewer"),
    JobSentToCertifier("Job Sent to Certifier"),
    JobCertified("Job Certified"),
    Microbial("Microbial"),
    ChemsRads("Chem/Radionuclides"),
    Cryptosporidium("Cryptosporidium"),
    Composite("Composite"),
    /**
     * The operational data constants all carry labels that start with Operational Data - followed
     * by the sample type.
     */
    SampleOpDataGST("Operational Data - Generic Sample Type"),
    SampleOpDataCFE("Operational Data - Turbidity CFE"),
    SampleOpDataIFE("Operational Data - Turbidity IFE"),
    SampleOpDataCDC("Operational Data - Chlorine Dioxide/Chlorite"),
    SampleOpDataCCP("Operational Data - Chlorine/Chloramine POE"),
    SampleOpDataCCM("Operational Data - Chlorine/Chloramine DS"),
    SampleOpDataLCR("Operational Data - LCR WQP"),
    SampleOpDataTOC("Operational Data - TOC"),
    SampleOpDataBROMATE("Operational Data - Bromate"),
    SampleOpDataTTHMHAA5("Operational Data - TTHM/HAA5"),
    SampleOpDataTTHM("Operational Data - TTHM"),
    SampleOpDataHAA5("Operational Data - HAA5");

    /**
     * Final and set once in the constructor, so labels cannot change at run time.
     */
    private final String category;

    AuditLogCategory(String category) {
        this.category = category;
    }

    /**
     * Returns the label, not the constant name: ChemsRads.getCategory() gives Chem/Radionuclides
     * while ChemsRads.name() gives ChemsRads.
     */
    public String getCategory() {
        return category;
    }
}
