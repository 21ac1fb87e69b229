package gov.zenleza.sdwis;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the gov.zenleza.sdwis package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _SubmissionJobID_QNAME = new QName("http://www.zenleza.gov/sdwis", "SubmissionJobID");
    private final static QName _SampleLaboratoryReceiptDate_QNAME = new QName("http://www.zenleza.gov/sdwis", "SampleLaboratoryReceiptDate");
    private final static QName _PWSIdentifier_QNAME = new QName("http://www.zenleza.gov/sdwis", "PWSIdentifier");
    private final static QName _ReportedDate_QNAME = new QName("http://www.zenleza.gov/sdwis", "ReportedDate");
    private final static QName _IFTEquipmentFailureIndicator_QNAME = new QName("http://www.zenleza.gov/sdwis", "IFTEquipmentFailureIndicator");
    private final static QName _PWSFacilityIdentifier_QNAME = new QName("http://www.zenleza.gov/sdwis", "PWSFacilityIdentifier");
    private final static QName _SubmissionPhysicalFileNameText_QNAME = new QName("http://www.zenleza.gov/sdwis", "SubmissionPhysicalFileNameText");
    private final static QName _SampleLocationIdentifier_QNAME = new QName("http://www.zenleza.gov/sdwis", "SampleLocationIdentifier");
    /**
     * This local name differs from the one in
     * _IFTGreaterThan1In2ConsecutiveMeasurementIndicator_QNAME only by its trailing "in3Month"
     * part. Swapping the two constants writes the other element with no error at build time, since
     * both wrap a String.
     */
    private final static QName _IFTGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator_QNAME = new QName("http://www.zenleza.gov/sdwis", "IFTGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator");
    private final static QName _IFTGreaterThan05In2ConsecutiveMeasurementIndicator_QNAME = new QName("http://www.zenleza.gov/sdwis", "IFTGreaterThan05In2ConsecutiveMeasurementIndicator");
    private final static QName _LaboratoryStateIdentifier_QNAME = new QName("http://www.zenleza.gov/sdwis", "LaboratoryStateIdentifier");
    private final static QName _IFTRecordedEveryFifteenMinuteIndicator_QNAME = new QName("http://www.zenleza.gov/sdwis", "IFTRecordedEveryFifteenMinuteIndicator");
    private final static QName _RecordID_QNAME = new QName("http://www.zenleza.gov/sdwis", "RecordID");
    private final static QName _SubmissionCertificationUserIDText_QNAME = new QName("http://www.zenleza.gov/sdwis", "SubmissionCertificationUserIDText");
    private final static QName _MeasurementUnit_QNAME = new QName("http://www.zenleza.gov/sdwis", "MeasurementUnit");
    private final static QName _MonitoringPeriodEndDate_QNAME = new QName("http://www.zenleza.gov/sdwis", "MonitoringPeriodEndDate");
    private final static QName _MonitoringPeriodAverage_QNAME = new QName("http://www.zenleza.gov/sdwis", "MonitoringPeriodAverage");
    private final static QName _MDBPSummaries_QNAME = new QName("http://www.zenleza.gov/sdwis", "MDBPSummaries");
    private final static QName _AnalystLastName_QNAME = new QName("http://www.zenleza.gov/sdwis", "AnalystLastName");
    private final static QName _MeasurementValue_QNAME = new QName("http://www.zenleza.gov/sdwis", "MeasurementValue");
    private final static QName _SubmissionUserIDText_QNAME = new QName("http://www.zenleza.gov/sdwis", "SubmissionUserIDText");
    private final static QName _IFTMonitoredIndicator_QNAME = new QName("http://www.zenleza.gov/sdwis", "IFTMonitoredIndicator");
    private final static QName _AnalystMailStopText_QNAME = new QName("http://www.zenleza.gov/sdwis", "AnalystMailStopText");
    private final static QName _AnalystFirstName_QNAME = new QName("http://www.zenleza.gov/sdwis", "AnalystFirstName");
    private final static QName _SubmissionTrackingDetails_QNAME = new QName("http://www.zenleza.gov/sdwis", "SubmissionTrackingDetails");
    /**
     * This is the variant without a month suffix. Keep it distinct from the "in3Month" constant
     * above and from the "in2Month" one used by the GreaterThan2 element.
     */
    private final static QName _IFTGreaterThan1In2ConsecutiveMeasurementIndicator_QNAME = new QName("http://www.zenleza.gov/sdwis", "IFTGreaterThan1In2ConsecutiveMeasurementIndicator");
    private final static QName _SampleCollectionDate_QNAME = new QName("http://www.zenleza.gov/sdwis", "SampleCollectionDate");
    private final static QName _AnalystIdentifier_QNAME = new QName("http://www.zenleza.gov/sdwis", "AnalystIdentifier");
    private final static QName _SubmissionDate_QNAME = new QName("http://www.zenleza.gov/sdwis", "SubmissionDate");
    private final static QName _SampleComplianceIndicator_QNAME = new QName("http://www.zenleza.gov/sdwis", "SampleComplianceIndicator");
    private final static QName _SampleCompositeDate_QNAME = new QName("http://www.zenleza.gov/sdwis", "SampleCompositeDate");
    private final static QName _AnalyteCode_QNAME = new QName("http://www.zenleza.gov/sdwis", "AnalyteCode");
    private final static QName _MonitoringRequirementComplianceIndicator_QNAME = new QName("http://www.zenleza.gov/sdwis", "MonitoringRequirementComplianceIndicator");
    private final static QName _SamplesBeyondMeasureLevelPercentage_QNAME = new QName("http://www.zenleza.gov/sdwis", "SamplesBeyondMeasureLevelPercentage");
    private final static QName _RunningAnnualAverage_QNAME = new QName("http://www.zenleza.gov/sdwis", "RunningAnnualAverage");
    private final static QName _SamplesBeyondMeasureLevelQuantity_QNAME = new QName("http://www.zenleza.gov/sdwis", "SamplesBeyondMeasureLevelQuantity");
    private final static QName _SubmissionCertificationPhysicalFileNameText_QNAME = new QName("http://www.zenleza.gov/sdwis", "SubmissionCertificationPhysicalFileNameText");
    private final static QName _SummaryTypeCode_QNAME = new QName("http://www.zenleza.gov/sdwis", "SummaryTypeCode");
    private final static QName _AnalystDetails_QNAME = new QName("http://www.zenleza.gov/sdwis", "AnalystDetails");
    private final static QName _Comments_QNAME = new QName("http://www.zenleza.gov/sdwis", "Comments");
    private final static QName _AnalystOrganizationName_QNAME = new QName("http://www.zenleza.gov/sdwis", "AnalystOrganizationName");
    private final static QName _HighestMeasureValue_QNAME = new QName("http://www.zenleza.gov/sdwis", "HighestMeasureValue");
    private final static QName _SubmissionCertificationDate_QNAME = new QName("http://www.zenleza.gov/sdwis", "SubmissionCertificationDate");
    private final static QName _MonitoringPeriodBeginDate_QNAME = new QName("http://www.zenleza.gov/sdwis", "MonitoringPeriodBeginDate");
    private final static QName _LabAccreditation_QNAME = new QName("http://www.zenleza.gov/sdwis", "LabAccreditation");
    private final static QName _SamplesCollectedQuantity_QNAME = new QName("http://www.zenleza.gov/sdwis", "SamplesCollectedQuantity");
    private final static QName _LaboratoryFederalIdentifier_QNAME = new QName("http://www.zenleza.gov/sdwis", "LaboratoryFederalIdentifier");
    private final static QName _IFTGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator_QNAME = new QName("http://www.zenleza.gov/sdwis", "IFTGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator");
    private final static QName _MDBPSummaryDetails_QNAME = new QName("http://www.zenleza.gov/sdwis", "MDBPSummaryDetails");
    private final static QName _LevelComplianceIndicator_QNAME = new QName("http://www.zenleza.gov/sdwis", "LevelComplianceIndicator");
    private final static QName _SamplesRequiredQuantity_QNAME = new QName("http://www.zenleza.gov/sdwis", "SamplesRequiredQuantity");
    private final static QName _SampleLocationName_QNAME = new QName("http://www.zenleza.gov/sdwis", "SampleLocationName");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: gov.zenleza.sdwis
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AnalystDetailsDataType }
     * 
     */
    public AnalystDetailsDataType createAnalystDetailsDataType() {
        // Returns a new, empty instance with no fields set. It has to be filled before being
        // wrapped by createAnalystDetails and marshalled.
        return new AnalystDetailsDataType();
    }

    /**
     * Create an instance of {@link SubmissionTrackingDetailsType }
     * 
     */
    public SubmissionTrackingDetailsType createSubmissionTrackingDetailsType() {
        // Each call returns a fresh object, so two callers never share one tracking record through
        // this factory.
        return new SubmissionTrackingDetailsType();
    }

    /**
     * Create an instance of {@link LabAccreditationCommonDataType }
     * 
     */
    public LabAccreditationCommonDataType createLabAccreditationCommonDataType() {
        // Empty on creation. It is wrapped for output by createLabAccreditation, which takes the
        // same type.
        return new LabAccreditationCommonDataType();
    }

    /**
     * Create an instance of {@link MDBPSummaryDetailsType }
     * 
     */
    public MDBPSummaryDetailsType createMDBPSummaryDetailsType() {
        // Empty on creation. It is wrapped for output by createMDBPSummaryDetails, which takes the
        // same type.
        return new MDBPSummaryDetailsType();
    }

    /**
     * Create an instance of {@link MonitoringPeriodAverageDataType }
     * 
     */
    public MonitoringPeriodAverageDataType createMonitoringPeriodAverageDataType() {
        // Empty on creation. It is wrapped for output by createMonitoringPeriodAverage, which
        // takes the same type.
        return new MonitoringPeriodAverageDataType();
    }

    /**
     * Create an instance of {@link MDBPSummariesType }
     * 
     */
    public MDBPSummariesType createMDBPSummariesType() {
        // Empty on creation. It is wrapped for output by createMDBPSummaries, which takes the same
        // type.
        return new MDBPSummariesType();
    }

    /**
     * Create an instance of {@link RunningAnnualAverageDataType }
     * 
     */
    public RunningAnnualAverageDataType createRunningAnnualAverageDataType() {
        // Empty on creation. It is wrapped for output by createRunningAnnualAverage, which takes
        // the same type.
        return new RunningAnnualAverageDataType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SubmissionJobID")
    public JAXBElement<String> createSubmissionJobID(String value) {
        // The QName here must carry the same namespace and local name as the @XmlElementDecl just
        // above. If the two drift apart, marshalling writes one tag while the context maps
        // another, and the value no longer round-trips. The null scope is taken by JAXBElement as
        // the global scope, which matches a top-level element declaration.
        return new JAXBElement<String>(_SubmissionJobID_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SampleLaboratoryReceiptDate")
    public JAXBElement<XMLGregorianCalendar> createSampleLaboratoryReceiptDate(XMLGregorianCalendar value) {
        // XMLGregorianCalendar writes only the fields that are set. A value with no time and no
        // timezone comes out as a bare year-month-day with no offset. Setting a timezone adds the
        // offset to the text, which changes how the date compares with others.
        return new JAXBElement<XMLGregorianCalendar>(_SampleLaboratoryReceiptDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "PWSIdentifier")
    public JAXBElement<String> createPWSIdentifier(String value) {
        // Free text with no length or pattern check in this factory. Any format rule for the
        // identifier must be enforced elsewhere, or through schema validation.
        return new JAXBElement<String>(_PWSIdentifier_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "ReportedDate")
    public JAXBElement<XMLGregorianCalendar> createReportedDate(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_ReportedDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "IFTEquipmentFailureIndicator")
    public JAXBElement<String> createIFTEquipmentFailureIndicator(String value) {
        // The indicator is typed as free text. Nothing in this factory limits it to a fixed set of
        // codes, so any check on allowed values has to happen before this call or through schema
        // validation.
        return new JAXBElement<String>(_IFTEquipmentFailureIndicator_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "PWSFacilityIdentifier")
    public JAXBElement<String> createPWSFacilityIdentifier(String value) {
        // Stored as a String, so leading zeros in the identifier are kept as written.
        return new JAXBElement<String>(_PWSFacilityIdentifier_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SubmissionPhysicalFileNameText")
    public JAXBElement<String> createSubmissionPhysicalFileNameText(String value) {
        return new JAXBElement<String>(_SubmissionPhysicalFileNameText_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SampleLocationIdentifier")
    public JAXBElement<String> createSampleLocationIdentifier(String value) {
        return new JAXBElement<String>(_SampleLocationIdentifier_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "IFTGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator")
    public JAXBElement<String> createIFTGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator(String value) {
        return new JAXBElement<String>(_IFTGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "IFTGreaterThan05In2ConsecutiveMeasurementIndicator")
    public JAXBElement<String> createIFTGreaterThan05In2ConsecutiveMeasurementIndicator(String value) {
        return new JAXBElement<String>(_IFTGreaterThan05In2ConsecutiveMeasurementIndicator_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "LaboratoryStateIdentifier")
    public JAXBElement<String> createLaboratoryStateIdentifier(String value) {
        // Kept as a String rather than a number, so any leading zeros or letters pass through
        // unchanged.
        return new JAXBElement<String>(_LaboratoryStateIdentifier_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "IFTRecordedEveryFifteenMinuteIndicator")
    public JAXBElement<String> createIFTRecordedEveryFifteenMinuteIndicator(String value) {
        return new JAXBElement<String>(_IFTRecordedEveryFifteenMinuteIndicator_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "RecordID")
    public JAXBElement<Integer> createRecordID(Integer value) {
        // Integer holds only 32-bit signed values, so anything above 2147483647 cannot reach this
        // element. The parameter is boxed, so null is accepted and yields a wrapper whose isNil()
        // is true.
        return new JAXBElement<Integer>(_RecordID_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SubmissionCertificationUserIDText")
    public JAXBElement<String> createSubmissionCertificationUserIDText(String value) {
        return new JAXBElement<String>(_SubmissionCertificationUserIDText_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "MeasurementUnit")
    public JAXBElement<String> createMeasurementUnit(String value) {
        // The unit is free text and is not tied to MeasurementValue by this factory. A value and
        // its unit are wrapped independently.
        return new JAXBElement<String>(_MeasurementUnit_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "MonitoringPeriodEndDate")
    public JAXBElement<XMLGregorianCalendar> createMonitoringPeriodEndDate(XMLGregorianCalendar value) {
        // The end date is not compared with MonitoringPeriodBeginDate here. An end before the
        // begin is passed through unchanged.
        return new JAXBElement<XMLGregorianCalendar>(_MonitoringPeriodEndDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitoringPeriodAverageDataType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "MonitoringPeriodAverage")
    public JAXBElement<MonitoringPeriodAverageDataType> createMonitoringPeriodAverage(MonitoringPeriodAverageDataType value) {
        // The wrapper supplies the element name. The same MonitoringPeriodAverageDataType instance
        // is written under the MonitoringPeriodAverage tag only when it goes through this method.
        // The declared type passed in is what marshalling compares with the runtime class when
        // deciding whether an xsi:type attribute is needed.
        return new JAXBElement<MonitoringPeriodAverageDataType>(_MonitoringPeriodAverage_QNAME, MonitoringPeriodAverageDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MDBPSummariesType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "MDBPSummaries")
    public JAXBElement<MDBPSummariesType> createMDBPSummaries(MDBPSummariesType value) {
        // Each call builds a new wrapper. Calling twice with the same value yields two distinct
        // JAXBElement objects that both refer to that value.
        return new JAXBElement<MDBPSummariesType>(_MDBPSummaries_QNAME, MDBPSummariesType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "AnalystLastName")
    public JAXBElement<String> createAnalystLastName(String value) {
        return new JAXBElement<String>(_AnalystLastName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "MeasurementValue")
    public JAXBElement<BigDecimal> createMeasurementValue(BigDecimal value) {
        // BigDecimal keeps the scale it was built with, so 0.050 and 0.05 marshal to different
        // text even though compareTo treats them as equal. Build the value from a String rather
        // than a double. new BigDecimal(0.1) carries the binary expansion
        // 0.1000000000000000055511151231257827... into the document. A null value makes isNil() on
        // the wrapper return true.
        return new JAXBElement<BigDecimal>(_MeasurementValue_QNAME, BigDecimal.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SubmissionUserIDText")
    public JAXBElement<String> createSubmissionUserIDText(String value) {
        return new JAXBElement<String>(_SubmissionUserIDText_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "IFTMonitoredIndicator")
    public JAXBElement<String> createIFTMonitoredIndicator(String value) {
        return new JAXBElement<String>(_IFTMonitoredIndicator_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "AnalystMailStopText")
    public JAXBElement<String> createAnalystMailStopText(String value) {
        return new JAXBElement<String>(_AnalystMailStopText_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "AnalystFirstName")
    public JAXBElement<String> createAnalystFirstName(String value) {
        return new JAXBElement<String>(_AnalystFirstName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubmissionTrackingDetailsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SubmissionTrackingDetails")
    public JAXBElement<SubmissionTrackingDetailsType> createSubmissionTrackingDetails(SubmissionTrackingDetailsType value) {
        // The declared type here is SubmissionTrackingDetailsType. If a subclass instance is
        // passed, the marshaller may add an xsi:type attribute to say so.
        return new JAXBElement<SubmissionTrackingDetailsType>(_SubmissionTrackingDetails_QNAME, SubmissionTrackingDetailsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "IFTGreaterThan1In2ConsecutiveMeasurementIndicator")
    public JAXBElement<String> createIFTGreaterThan1In2ConsecutiveMeasurementIndicator(String value) {
        return new JAXBElement<String>(_IFTGreaterThan1In2ConsecutiveMeasurementIndicator_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SampleCollectionDate")
    public JAXBElement<XMLGregorianCalendar> createSampleCollectionDate(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_SampleCollectionDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "AnalystIdentifier")
    public JAXBElement<String> createAnalystIdentifier(String value) {
        return new JAXBElement<String>(_AnalystIdentifier_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SubmissionDate")
    public JAXBElement<XMLGregorianCalendar> createSubmissionDate(XMLGregorianCalendar value) {
        // The value is wrapped as given. A calendar with unset fields is written with those parts
        // left out.
        return new JAXBElement<XMLGregorianCalendar>(_SubmissionDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SampleComplianceIndicatorDataType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SampleComplianceIndicator")
    public JAXBElement<SampleComplianceIndicatorDataType> createSampleComplianceIndicator(SampleComplianceIndicatorDataType value) {
        // Unlike the other indicator elements, which take a plain String, this one is typed by
        // SampleComplianceIndicatorDataType. A caller cannot pass raw text here and has to build
        // that type first.
        return new JAXBElement<SampleComplianceIndicatorDataType>(_SampleComplianceIndicator_QNAME, SampleComplianceIndicatorDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SampleCompositeDate")
    public JAXBElement<XMLGregorianCalendar> createSampleCompositeDate(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_SampleCompositeDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "AnalyteCode")
    public JAXBElement<String> createAnalyteCode(String value) {
        // The code is passed through as text. It is not checked against any list of known codes
        // here.
        return new JAXBElement<String>(_AnalyteCode_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "MonitoringRequirementComplianceIndicator")
    public JAXBElement<String> createMonitoringRequirementComplianceIndicator(String value) {
        return new JAXBElement<String>(_MonitoringRequirementComplianceIndicator_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SamplesBeyondMeasureLevelPercentage")
    public JAXBElement<BigDecimal> createSamplesBeyondMeasureLevelPercentage(BigDecimal value) {
        // No range check is made here. Nothing ties this percentage to
        // SamplesBeyondMeasureLevelQuantity or SamplesCollectedQuantity; any consistency between
        // the three is up to the caller.
        return new JAXBElement<BigDecimal>(_SamplesBeyondMeasureLevelPercentage_QNAME, BigDecimal.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RunningAnnualAverageDataType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "RunningAnnualAverage")
    public JAXBElement<RunningAnnualAverageDataType> createRunningAnnualAverage(RunningAnnualAverageDataType value) {
        return new JAXBElement<RunningAnnualAverageDataType>(_RunningAnnualAverage_QNAME, RunningAnnualAverageDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SamplesBeyondMeasureLevelQuantity")
    public JAXBElement<Integer> createSamplesBeyondMeasureLevelQuantity(Integer value) {
        // The count is taken as given. Negative values or a count larger than
        // SamplesCollectedQuantity are not rejected here.
        return new JAXBElement<Integer>(_SamplesBeyondMeasureLevelQuantity_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SubmissionCertificationPhysicalFileNameText")
    public JAXBElement<String> createSubmissionCertificationPhysicalFileNameText(String value) {
        return new JAXBElement<String>(_SubmissionCertificationPhysicalFileNameText_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SummaryTypeCode")
    public JAXBElement<String> createSummaryTypeCode(String value) {
        return new JAXBElement<String>(_SummaryTypeCode_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AnalystDetailsDataType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "AnalystDetails")
    public JAXBElement<AnalystDetailsDataType> createAnalystDetails(AnalystDetailsDataType value) {
        return new JAXBElement<AnalystDetailsDataType>(_AnalystDetails_QNAME, AnalystDetailsDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "Comments")
    public JAXBElement<String> createComments(String value) {
        // Free text. An empty string produces an empty element, while null produces a wrapper
        // whose isNil() is true.
        return new JAXBElement<String>(_Comments_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "AnalystOrganizationName")
    public JAXBElement<String> createAnalystOrganizationName(String value) {
        return new JAXBElement<String>(_AnalystOrganizationName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "HighestMeasureValue")
    public JAXBElement<BigDecimal> createHighestMeasureValue(BigDecimal value) {
        // Same scale rule as MeasurementValue: 1.0 and 1.00 produce different element text.
        return new JAXBElement<BigDecimal>(_HighestMeasureValue_QNAME, BigDecimal.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SubmissionCertificationDate")
    public JAXBElement<XMLGregorianCalendar> createSubmissionCertificationDate(XMLGregorianCalendar value) {
        // Like the other date elements, this one is typed XMLGregorianCalendar rather than a
        // string, so the text form depends on which calendar fields are set.
        return new JAXBElement<XMLGregorianCalendar>(_SubmissionCertificationDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "MonitoringPeriodBeginDate")
    public JAXBElement<XMLGregorianCalendar> createMonitoringPeriodBeginDate(XMLGregorianCalendar value) {
        // No ordering against MonitoringPeriodEndDate is enforced by this factory.
        return new JAXBElement<XMLGregorianCalendar>(_MonitoringPeriodBeginDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LabAccreditationCommonDataType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "LabAccreditation")
    public JAXBElement<LabAccreditationCommonDataType> createLabAccreditation(LabAccreditationCommonDataType value) {
        return new JAXBElement<LabAccreditationCommonDataType>(_LabAccreditation_QNAME, LabAccreditationCommonDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SamplesCollectedQuantity")
    public JAXBElement<Integer> createSamplesCollectedQuantity(Integer value) {
        // Same 32-bit limit and null handling as the other Integer elements.
        return new JAXBElement<Integer>(_SamplesCollectedQuantity_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "LaboratoryFederalIdentifier")
    public JAXBElement<String> createLaboratoryFederalIdentifier(String value) {
        // Kept as a String rather than a number, so any leading zeros or letters pass through
        // unchanged.
        return new JAXBElement<String>(_LaboratoryFederalIdentifier_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "IFTGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator")
    public JAXBElement<String> createIFTGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator(String value) {
        return new JAXBElement<String>(_IFTGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MDBPSummaryDetailsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "MDBPSummaryDetails")
    public JAXBElement<MDBPSummaryDetailsType> createMDBPSummaryDetails(MDBPSummaryDetailsType value) {
        return new JAXBElement<MDBPSummaryDetailsType>(_MDBPSummaryDetails_QNAME, MDBPSummaryDetailsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "LevelComplianceIndicator")
    public JAXBElement<String> createLevelComplianceIndicator(String value) {
        return new JAXBElement<String>(_LevelComplianceIndicator_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SamplesRequiredQuantity")
    public JAXBElement<Integer> createSamplesRequiredQuantity(Integer value) {
        // The required count is not compared with SamplesCollectedQuantity here. A shortfall is
        // not flagged by this factory.
        return new JAXBElement<Integer>(_SamplesRequiredQuantity_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/sdwis", name = "SampleLocationName")
    public JAXBElement<String> createSampleLocationName(String value) {
        // Free text. An empty string produces an empty element, while null produces a wrapper
        // whose isNil() is true.
        return new JAXBElement<String>(_SampleLocationName_QNAME, String.class, null, value);
    }

}
