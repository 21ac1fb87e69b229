package us.net.veltevio;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

import us.net.sdwis.AdditionalSampleIndicatorDataType;
import us.net.sdwis.DataQualityCodeDataType;
import us.net.sdwis.SampleCollectionTypeCodeDataType;
import us.net.sdwis.SampleMonitoringTypeCodeDataType;
import us.net.sdwis.SampleRepeatLocationCodeDataType;
import us.net.sdwis.SampleRuleCodeDataType;

@XmlRegistry
public class ObjectFactory
{
	
	private final static QName _BatchQCType_QNAME = new QName("urn:us:net:veltevio", "BatchQCType");
        /**
         * The namespace string is repeated in every constant and in every annotation below.
         * Changing it in one place only splits the declarations across two namespaces. Elements
         * written under one namespace would then not be found under the other, because QName
         * equality compares namespace and local part exactly.
         */
        private final static QName _SequestrantType_QNAME = new QName("urn:us:net:veltevio", "SequestrantType");
        private final static QName _NonCommunitySeasonBegin_QNAME = new QName("urn:us:net:veltevio", "NonCommunitySeasonBegin");
        private final static QName _PreparationType_QNAME = new QName("urn:us:net:veltevio", "PreparationType");
        private final static QName _TotalReportedInspections_QNAME = new QName("urn:us:net:veltevio", "TotalReportedInspections");
        private final static QName _SourceCode_QNAME = new QName("urn:us:net:veltevio", "SourceCode");
        private final static QName _MonomerLevel_QNAME = new QName("urn:us:net:veltevio", "MonomerLevel");
        private final static QName _TreatmentCode_QNAME = new QName("urn:us:net:veltevio", "TreatmentCode");
        private final static QName _AcceptedDate_QNAME = new QName("urn:us:net:veltevio", "AcceptedDate");
        private final static QName _ActivityIndicator_QNAME = new QName("urn:us:net:veltevio", "ActivityIndicator");
        private final static QName _SourceTreatmentCode_QNAME = new QName("urn:us:net:veltevio", "SourceTreatmentCode");
        private final static QName _MethodName_QNAME = new QName("urn:us:net:veltevio", "MethodName");
        private final static QName _ReviewerName_QNAME = new QName("urn:us:net:veltevio", "ReviewerName");
        private final static QName _Availability_QNAME = new QName("urn:us:net:veltevio", "Availability");
        private final static QName _FilteredSampleCode_QNAME = new QName("urn:us:net:veltevio", "FilteredSampleCode");
        private final static QName _SchemaLastUpdatedByName_QNAME = new QName("urn:us:net:veltevio", "SchemaLastUpdatedByName");
        private final static QName _ReportedBackflowTesting_QNAME = new QName("urn:us:net:veltevio", "ReportedBackflowTesting");
        private final static QName _AgencyInstructions_QNAME = new QName("urn:us:net:veltevio", "AgencyInstructions");
        private final static QName _MonitoringEndDate_QNAME = new QName("urn:us:net:veltevio", "MonitoringEndDate");
        private final static QName _BuildingPlumbingMaterialCode_QNAME = new QName("urn:us:net:veltevio", "BuildingPlumbingMaterialCode");
        private final static QName _WaterLevelTakenDate_QNAME = new QName("urn:us:net:veltevio", "WaterLevelTakenDate");
        /**
         * RevisionIndicator is bound to RevisionIndicatorDataType from this same package, not to a
         * String.
         */
        private final static QName _RevisionIndicator_QNAME = new QName("urn:us:net:veltevio", "RevisionIndicator");
        private final static QName _NonCommunitySeasonEnd_QNAME = new QName("urn:us:net:veltevio", "NonCommunitySeasonEnd");
        private final static QName _AnalysisStartDate_QNAME = new QName("urn:us:net:veltevio", "AnalysisStartDate");
        private final static QName _MinimumCTCreditAchieved_QNAME = new QName("urn:us:net:veltevio", "MinimumCTCreditAchieved");
        private final static QName _AnalysisEndTime_QNAME = new QName("urn:us:net:veltevio", "AnalysisEndTime");
        private final static QName _QuarterSection_QNAME = new QName("urn:us:net:veltevio", "QuarterSection");
        private final static QName _DisplaySequenceNumeric_QNAME = new QName("urn:us:net:veltevio", "DisplaySequenceNumeric");
        private final static QName _SubContractedLabSampleIdentifier_QNAME = new QName("urn:us:net:veltevio", "SubContractedLabSampleIdentifier");
        private final static QName _TotalMeasurementsBelowLimit_QNAME = new QName("urn:us:net:veltevio", "TotalMeasurementsBelowLimit");
        private final static QName _LabTypeCode_QNAME = new QName("urn:us:net:veltevio", "LabTypeCode");
        private final static QName _RiverReach_QNAME = new QName("urn:us:net:veltevio", "RiverReach");
        private final static QName _SamplePurpose_QNAME = new QName("urn:us:net:veltevio", "SamplePurpose");
        private final static QName _TierCode_QNAME = new QName("urn:us:net:veltevio", "TierCode");
        private final static QName _MonomerName_QNAME = new QName("urn:us:net:veltevio", "MonomerName");
        private final static QName _ReviewerTitleText_QNAME = new QName("urn:us:net:veltevio", "ReviewerTitleText");
        private final static QName _SampleLocationName_QNAME = new QName("urn:us:net:veltevio", "SampleLocationName");
        private final static QName _AnalyticalBias_QNAME = new QName("urn:us:net:veltevio", "AnalyticalBias");
        private final static QName _ConcentrationHourDuration_QNAME = new QName("urn:us:net:veltevio", "ConcentrationHourDuration");
        private final static QName _PreparationEndTime_QNAME = new QName("urn:us:net:veltevio", "PreparationEndTime");
        private final static QName _TotalMeasurementsAboveLimit_QNAME = new QName("urn:us:net:veltevio", "TotalMeasurementsAboveLimit");
        private final static QName _SampleRejectionReasonCode_QNAME = new QName("urn:us:net:veltevio", "SampleRejectionReasonCode");
        private final static QName _SchemaVersionIdentifier_QNAME = new QName("urn:us:net:veltevio", "SchemaVersionIdentifier");
        private final static QName _AdminRegion_QNAME = new QName("urn:us:net:veltevio", "AdminRegion");
        private final static QName _AverageDailyProductionValue_QNAME = new QName("urn:us:net:veltevio", "AverageDailyProductionValue");
        private final static QName _SourceEntityName_QNAME = new QName("urn:us:net:veltevio", "SourceEntityName");
        private final static QName _ResultStateNotificationDate_QNAME = new QName("urn:us:net:veltevio", "ResultStateNotificationDate");
        private final static QName _LabName_QNAME = new QName("urn:us:net:veltevio", "LabName");
        /**
         * The local name is the element name on the wire. It must stay spelled exactly as here, in
         * the annotation, and in documents exchanged with other parties, since a QName matches
         * only on identical characters.
         */
        private final static QName _PreparationContactIdentifer_QNAME = new QName("urn:us:net:veltevio", "PreparationContactIdentifer");
        private final static QName _ReportFrequencyCode_QNAME = new QName("urn:us:net:veltevio", "ReportFrequencyCode");
        private final static QName _MeridianName_QNAME = new QName("urn:us:net:veltevio", "MeridianName");
        private final static QName _MeasurementsAboveRangeNumeric_QNAME = new QName("urn:us:net:veltevio", "MeasurementsAboveRangeNumeric");
        /**
         * Comments, CommentType, FormCommentText and TreatmentCommentText are separate elements.
         * Only the local name tells them apart, and each is built through its own factory method.
         */
        private final static QName _Comments_QNAME = new QName("urn:us:net:veltevio", "Comments");
        private final static QName _ReportEndDate_QNAME = new QName("urn:us:net:veltevio", "ReportEndDate");
        private final static QName _DilutionFactorNumeric_QNAME = new QName("urn:us:net:veltevio", "DilutionFactorNumeric");
        private final static QName _MeasurementQualifier_QNAME = new QName("urn:us:net:veltevio", "MeasurementQualifier");
        private final static QName _DueDate_QNAME = new QName("urn:us:net:veltevio", "DueDate");
        private final static QName _ReachMiles_QNAME = new QName("urn:us:net:veltevio", "ReachMiles");
        private final static QName _SampleCollectionEndTime_QNAME = new QName("urn:us:net:veltevio", "SampleCollectionEndTime");
        private final static QName _LabSampleCompositeDate_QNAME = new QName("urn:us:net:veltevio", "LabSampleCompositeDate");
        private final static QName _Routing_QNAME = new QName("urn:us:net:veltevio", "Routing");
        private final static QName _SystemType_QNAME = new QName("urn:us:net:veltevio", "SystemType");
        private final static QName _OperatorCertificationNumber_QNAME = new QName("urn:us:net:veltevio", "OperatorCertificationNumber");
        private final static QName _StatisticalBaseCode_QNAME = new QName("urn:us:net:veltevio", "StatisticalBaseCode");
        private final static QName _TotalInspectionsSinceProgStart_QNAME = new QName("urn:us:net:veltevio", "TotalInspectionsSinceProgStart");
        private final static QName _DataQualityRejectText_QNAME = new QName("urn:us:net:veltevio", "DataQualityRejectText");
        private final static QName _LabAccreditationIdentifier_QNAME = new QName("urn:us:net:veltevio", "LabAccreditationIdentifier");
        private final static QName _LabAnalysisIdentifier_QNAME = new QName("urn:us:net:veltevio", "LabAnalysisIdentifier");
        private final static QName _QualityAssuranceSampleLocation_QNAME = new QName("urn:us:net:veltevio", "QualityAssuranceSampleLocation");
        private final static QName _CertificationDate_QNAME = new QName("urn:us:net:veltevio", "CertificationDate");
        private final static QName _PWSNotificationDate_QNAME = new QName("urn:us:net:veltevio", "PWSNotificationDate");
        private final static QName _MicrobialResultCountTypeCode_QNAME = new QName("urn:us:net:veltevio", "MicrobialResultCountTypeCode");
        private final static QName _ReplacedReportReferenceCode_QNAME = new QName("urn:us:net:veltevio", "ReplacedReportReferenceCode");
        private final static QName _SchemaCreatedByName_QNAME = new QName("urn:us:net:veltevio", "SchemaCreatedByName");
        /**
         * As with the other local names, this spelling is part of the element name. Changing the
         * constant's text alone breaks both reading and writing of documents that use the current
         * name.
         */
        private final static QName _MinimumTotalInactivitionRatio_QNAME = new QName("urn:us:net:veltevio", "MinimumTotalInactivitionRatio");
        private final static QName _FluoridePurity_QNAME = new QName("urn:us:net:veltevio", "FluoridePurity");
        private final static QName _SubContractedLabIndicator_QNAME = new QName("urn:us:net:veltevio", "SubContractedLabIndicator");
        private final static QName _MinimumPumpageDate_QNAME = new QName("urn:us:net:veltevio", "MinimumPumpageDate");
        private final static QName _SpecializedMeasurementTypeCode_QNAME = new QName("urn:us:net:veltevio", "SpecializedMeasurementTypeCode");
        private final static QName _PreparationBatchIdentifier_QNAME = new QName("urn:us:net:veltevio", "PreparationBatchIdentifier");
        private final static QName _AnalysisContact_QNAME = new QName("urn:us:net:veltevio", "AnalysisContact");
        private final static QName _MaximumPumpageDate_QNAME = new QName("urn:us:net:veltevio", "MaximumPumpageDate");
        private final static QName _SampleCollectionStartDate_QNAME = new QName("urn:us:net:veltevio", "SampleCollectionStartDate");
        private final static QName _RateName_QNAME = new QName("urn:us:net:veltevio", "RateName");
        private final static QName _LastReportedDate_QNAME = new QName("urn:us:net:veltevio", "LastReportedDate");
        /**
         * Pumping and PumpingValue are distinct local names. Merging them would change which
         * element a value is written under, and documents using the other name would no longer
         * bind.
         */
        private final static QName _Pumping_QNAME = new QName("urn:us:net:veltevio", "Pumping");
        private final static QName _FormIdentifier_QNAME = new QName("urn:us:net:veltevio", "FormIdentifier");
        private final static QName _OriginalSampleIdentifier_QNAME = new QName("urn:us:net:veltevio", "OriginalSampleIdentifier");
        private final static QName _Range_QNAME = new QName("urn:us:net:veltevio", "Range");
        private final static QName _SampleSourceText_QNAME = new QName("urn:us:net:veltevio", "SampleSourceText");
        private final static QName _MonitoringEndTime_QNAME = new QName("urn:us:net:veltevio", "MonitoringEndTime");
        private final static QName _CASRegistryNumber_QNAME = new QName("urn:us:net:veltevio", "CASRegistryNumber");
        private final static QName _SampleLocationTypeCode_QNAME = new QName("urn:us:net:veltevio", "SampleLocationTypeCode");
        private final static QName _ContaminantGroupName_QNAME = new QName("urn:us:net:veltevio", "ContaminantGroupName");
        private final static QName _AnalyteCode_QNAME = new QName("urn:us:net:veltevio", "AnalyteCode");
        private final static QName _SellerSourceTreatmentCode_QNAME = new QName("urn:us:net:veltevio", "SellerSourceTreatmentCode");
        private final static QName _PreparationStartTime_QNAME = new QName("urn:us:net:veltevio", "PreparationStartTime");
        private final static QName _SurfacePercent_QNAME = new QName("urn:us:net:veltevio", "SurfacePercent");
        private final static QName _PrevMonthDisinfPerformance_QNAME = new QName("urn:us:net:veltevio", "PrevMonthDisinfPerformance");
        private final static QName _AnalysisBatchIdentifier_QNAME = new QName("urn:us:net:veltevio", "AnalysisBatchIdentifier");
        private final static QName _DetectionLevelIndicator_QNAME = new QName("urn:us:net:veltevio", "DetectionLevelIndicator");
        private final static QName _CertifierTitleText_QNAME = new QName("urn:us:net:veltevio", "CertifierTitleText");
        private final static QName _EntryPointIdentifier_QNAME = new QName("urn:us:net:veltevio", "EntryPointIdentifier");
        private final static QName _BrandName_QNAME = new QName("urn:us:net:veltevio", "BrandName");
        private final static QName _ContaminantGroupCode_QNAME = new QName("urn:us:net:veltevio", "ContaminantGroupCode");
        private final static QName _ReportStartDate_QNAME = new QName("urn:us:net:veltevio", "ReportStartDate");
        private final static QName _CertifiedPhysicalFileName_QNAME = new QName("urn:us:net:veltevio", "CertifiedPhysicalFileName");
        private final static QName _LabSampleIdentifier_QNAME = new QName("urn:us:net:veltevio", "LabSampleIdentifier");
        private final static QName _ReportToAgencyDate_QNAME = new QName("urn:us:net:veltevio", "ReportToAgencyDate");
        private final static QName _AdminDistrict_QNAME = new QName("urn:us:net:veltevio", "AdminDistrict");
        private final static QName _DisinfectantPerformance_QNAME = new QName("urn:us:net:veltevio", "DisinfectantPerformance");
        private final static QName _ContaminantGroupPartialIndicator_QNAME = new QName("urn:us:net:veltevio", "ContaminantGroupPartialIndicator");
        private final static QName _SchemaIdentificationText_QNAME = new QName("urn:us:net:veltevio", "SchemaIdentificationText");
        private final static QName _MeasurementValue_QNAME = new QName("urn:us:net:veltevio", "MeasurementValue");
        /**
         * Static and StaticValue are distinct elements, both strings. QName comparison is exact,
         * so one is never read as the other.
         */
        private final static QName _Static_QNAME = new QName("urn:us:net:veltevio", "Static");
        private final static QName _QualityAssuranceSampleNumber_QNAME = new QName("urn:us:net:veltevio", "QualityAssuranceSampleNumber");
        private final static QName _SampleCollectionEndDate_QNAME = new QName("urn:us:net:veltevio", "SampleCollectionEndDate");
        private final static QName _RemarksText_QNAME = new QName("urn:us:net:veltevio", "RemarksText");
        private final static QName _PurchasedGroundPercent_QNAME = new QName("urn:us:net:veltevio", "PurchasedGroundPercent");
        private final static QName _SampleLaboratoryReceiptTime_QNAME = new QName("urn:us:net:veltevio", "SampleLaboratoryReceiptTime");
        private final static QName _PreparationStartDate_QNAME = new QName("urn:us:net:veltevio", "PreparationStartDate");
        private final static QName _OperatorClass_QNAME = new QName("urn:us:net:veltevio", "OperatorClass");
        private final static QName _TestResultTypeCode_QNAME = new QName("urn:us:net:veltevio", "TestResultTypeCode");
        private final static QName _PlantResidualDisinfectant_QNAME = new QName("urn:us:net:veltevio", "PlantResidualDisinfectant");
        private final static QName _CertifierName_QNAME = new QName("urn:us:net:veltevio", "CertifierName");
        private final static QName _AnalyteExpirationDate_QNAME = new QName("urn:us:net:veltevio", "AnalyteExpirationDate");
        private final static QName _PWSFacilityName_QNAME = new QName("urn:us:net:veltevio", "PWSFacilityName");
        private final static QName _StateSampleIdentifier_QNAME = new QName("urn:us:net:veltevio", "StateSampleIdentifier");
        private final static QName _SampleTreatmentStatusCode_QNAME = new QName("urn:us:net:veltevio", "SampleTreatmentStatusCode");
        private final static QName _AnalyticalPrecision_QNAME = new QName("urn:us:net:veltevio", "AnalyticalPrecision");
        private final static QName _PercentChemicalConcentration_QNAME = new QName("urn:us:net:veltevio", "PercentChemicalConcentration");
        private final static QName _LabAccreditationAuthorityName_QNAME = new QName("urn:us:net:veltevio", "LabAccreditationAuthorityName");
        private final static QName _MonitoringEquipConnStatus_QNAME = new QName("urn:us:net:veltevio", "MonitoringEquipConnStatus");
        private final static QName _MonitoringStartTime_QNAME = new QName("urn:us:net:veltevio", "MonitoringStartTime");
        private final static QName _CertifiedIndicator_QNAME = new QName("urn:us:net:veltevio", "CertifiedIndicator");
        private final static QName _RankNumeric_QNAME = new QName("urn:us:net:veltevio", "RankNumeric");
        private final static QName _ReportingDetectionLimitType_QNAME = new QName("urn:us:net:veltevio", "ReportingDetectionLimitType");
        private final static QName _FiltrationType_QNAME = new QName("urn:us:net:veltevio", "FiltrationType");
        private final static QName _PermittedMaximumCapacityUnit_QNAME = new QName("urn:us:net:veltevio", "PermittedMaximumCapacityUnit");
        private final static QName _AccountsInCompliance_QNAME = new QName("urn:us:net:veltevio", "AccountsInCompliance");
        private final static QName _ServiceLineMaterialCode_QNAME = new QName("urn:us:net:veltevio", "ServiceLineMaterialCode");
        private final static QName _ServiceConnectionsQuantity_QNAME = new QName("urn:us:net:veltevio", "ServiceConnectionsQuantity");
        private final static QName _SourceEntityType_QNAME = new QName("urn:us:net:veltevio", "SourceEntityType");
        private final static QName _RouteCode_QNAME = new QName("urn:us:net:veltevio", "RouteCode");
        private final static QName _WorkSchedule_QNAME = new QName("urn:us:net:veltevio", "WorkSchedule");
        /**
         * This local name, the annotation and the method name all share the same spelling.
         * Altering only one of them leaves the element unreadable through this factory.
         */
        private final static QName _MontoringEquipmentOffline_QNAME = new QName("urn:us:net:veltevio", "MontoringEquipmentOffline");
        private final static QName _FilteredWaterTurbidityLimit_QNAME = new QName("urn:us:net:veltevio", "FilteredWaterTurbidityLimit");
        private final static QName _MaximumHours_QNAME = new QName("urn:us:net:veltevio", "MaximumHours");
        private final static QName _AnalysisStartTime_QNAME = new QName("urn:us:net:veltevio", "AnalysisStartTime");
        /**
         * Day shares its value type with Date and DayOfMonth. Only the local name separates them.
         */
        private final static QName _Day_QNAME = new QName("urn:us:net:veltevio", "Day");
        private final static QName _MonitoringStartDate_QNAME = new QName("urn:us:net:veltevio", "MonitoringStartDate");
        private final static QName _EmergencyProductionMeasure_QNAME = new QName("urn:us:net:veltevio", "EmergencyProductionMeasure");
        private final static QName _MeasurementSignificantDigit_QNAME = new QName("urn:us:net:veltevio", "MeasurementSignificantDigit");
        private final static QName _SourceEntityCode_QNAME = new QName("urn:us:net:veltevio", "SourceEntityCode");
        private final static QName _UpperControlLimit_QNAME = new QName("urn:us:net:veltevio", "UpperControlLimit");
        /**
         * This element sits in this namespace even though its value class is imported from
         * us.net.sdwis.
         */
        private final static QName _SampleCollectionTypeCode_QNAME = new QName("urn:us:net:veltevio", "SampleCollectionTypeCode");
        private final static QName _CrossConnSinceProgStart_QNAME = new QName("urn:us:net:veltevio", "CrossConnSinceProgStart");
        private final static QName _SourceType_QNAME = new QName("urn:us:net:veltevio", "SourceType");
        private final static QName _CertificationIdentifier_QNAME = new QName("urn:us:net:veltevio", "CertificationIdentifier");
        private final static QName _DilutionRatio_QNAME = new QName("urn:us:net:veltevio", "DilutionRatio");
        private final static QName _Township_QNAME = new QName("urn:us:net:veltevio", "Township");
        private final static QName _StorageCapacityMeasure_QNAME = new QName("urn:us:net:veltevio", "StorageCapacityMeasure");
        private final static QName _MethodDeviationsText_QNAME = new QName("urn:us:net:veltevio", "MethodDeviationsText");
        private final static QName _SampleInterferenceReasonCode_QNAME = new QName("urn:us:net:veltevio", "SampleInterferenceReasonCode");
        /**
         * StaticValue is separate from Static. A value written through one factory method appears
         * only under that element's name.
         */
        private final static QName _StaticValue_QNAME = new QName("urn:us:net:veltevio", "StaticValue");
        private final static QName _SchemaDescriptionText_QNAME = new QName("urn:us:net:veltevio", "SchemaDescriptionText");
        private final static QName _SchemaContactText_QNAME = new QName("urn:us:net:veltevio", "SchemaContactText");
        private final static QName _Section_QNAME = new QName("urn:us:net:veltevio", "Section");
        private final static QName _FluorideType_QNAME = new QName("urn:us:net:veltevio", "FluorideType");
        private final static QName _DisinfBelowLimitIndicator_QNAME = new QName("urn:us:net:veltevio", "DisinfBelowLimitIndicator");
        private final static QName _BypassedWaterPercentage_QNAME = new QName("urn:us:net:veltevio", "BypassedWaterPercentage");
        private final static QName _InnovativeTreatmentIndicator_QNAME = new QName("urn:us:net:veltevio", "InnovativeTreatmentIndicator");
        private final static QName _AnalysisEquipmentUsed_QNAME = new QName("urn:us:net:veltevio", "AnalysisEquipmentUsed");
        private final static QName _SampleLocationCollectionAddress_QNAME = new QName("urn:us:net:veltevio", "SampleLocationCollectionAddress");
        private final static QName _LabSampleCompositeNumber_QNAME = new QName("urn:us:net:veltevio", "LabSampleCompositeNumber");
        private final static QName _DeactivationDate_QNAME = new QName("urn:us:net:veltevio", "DeactivationDate");
        private final static QName _VirusRemovalMethod_QNAME = new QName("urn:us:net:veltevio", "VirusRemovalMethod");
        private final static QName _SampleRuleCode_QNAME = new QName("urn:us:net:veltevio", "SampleRuleCode");
        private final static QName _AnalyteName_QNAME = new QName("urn:us:net:veltevio", "AnalyteName");
        private final static QName _QuarterQuarterSection_QNAME = new QName("urn:us:net:veltevio", "QuarterQuarterSection");
        private final static QName _FormRevisionDate_QNAME = new QName("urn:us:net:veltevio", "FormRevisionDate");
        private final static QName _OperatorTitle_QNAME = new QName("urn:us:net:veltevio", "OperatorTitle");
        /**
         * AnalyteCodeContext is its own element, not a qualifier attached to AnalyteCode. Each is
         * wrapped and written separately.
         */
        private final static QName _AnalyteCodeContext_QNAME = new QName("urn:us:net:veltevio", "AnalyteCodeContext");
        private final static QName _SystemOwnerName_QNAME = new QName("urn:us:net:veltevio", "SystemOwnerName");
        private final static QName _PrimaryServiceIndicator_QNAME = new QName("urn:us:net:veltevio", "PrimaryServiceIndicator");
        private final static QName _ReportedReinspections_QNAME = new QName("urn:us:net:veltevio", "ReportedReinspections");
        private final static QName _MethodIdentifier_QNAME = new QName("urn:us:net:veltevio", "MethodIdentifier");
        /**
         * AnalyteNameContext likewise stands apart from AnalyteName. Neither factory method refers
         * to the other.
         */
        private final static QName _AnalyteNameContext_QNAME = new QName("urn:us:net:veltevio", "AnalyteNameContext");
        private final static QName _ProgramStartYear_QNAME = new QName("urn:us:net:veltevio", "ProgramStartYear");
        private final static QName _MeasurementUnit_QNAME = new QName("urn:us:net:veltevio", "MeasurementUnit");
        private final static QName _RequiredReinspections_QNAME = new QName("urn:us:net:veltevio", "RequiredReinspections");
        private final static QName _SchemaLastUpdatedDate_QNAME = new QName("urn:us:net:veltevio", "SchemaLastUpdatedDate");
        private final static QName _DetectionLimitTypeCode_QNAME = new QName("urn:us:net:veltevio", "DetectionLimitTypeCode");
        private final static QName _EstimatedSupplyDays_QNAME = new QName("urn:us:net:veltevio", "EstimatedSupplyDays");
        private final static QName _ReportReferenceCode_QNAME = new QName("urn:us:net:veltevio", "ReportReferenceCode");
        private final static QName _HoursRest_QNAME = new QName("urn:us:net:veltevio", "HoursRest");
        private final static QName _DayOfMonth_QNAME = new QName("urn:us:net:veltevio", "DayOfMonth");
        /**
         * PumpingValue is bound to String like Pumping. Only the local name distinguishes the two
         * on the wire.
         */
        private final static QName _PumpingValue_QNAME = new QName("urn:us:net:veltevio", "PumpingValue");
        private final static QName _OriginalSampleCollectionDate_QNAME = new QName("urn:us:net:veltevio", "OriginalSampleCollectionDate");
        private final static QName _SampleLocationIdentifier_QNAME = new QName("urn:us:net:veltevio", "SampleLocationIdentifier");
        private final static QName _RadiologicalResultCountError_QNAME = new QName("urn:us:net:veltevio", "RadiologicalResultCountError");
        private final static QName _SellerPWSID_QNAME = new QName("urn:us:net:veltevio", "SellerPWSID");
        private final static QName _FormInstructionText_QNAME = new QName("urn:us:net:veltevio", "FormInstructionText");
        private final static QName _PWSFacilityIdentifier_QNAME = new QName("urn:us:net:veltevio", "PWSFacilityIdentifier");
        private final static QName _PermittedMaximumCapacity_QNAME = new QName("urn:us:net:veltevio", "PermittedMaximumCapacity");
        private final static QName _StateClassificationCode_QNAME = new QName("urn:us:net:veltevio", "StateClassificationCode");
        private final static QName _ExtractionTime_QNAME = new QName("urn:us:net:veltevio", "ExtractionTime");
        private final static QName _CertificationStatementText_QNAME = new QName("urn:us:net:veltevio", "CertificationStatementText");
        private final static QName _ServiceAreaType_QNAME = new QName("urn:us:net:veltevio", "ServiceAreaType");
        private final static QName _RequiredBackflowTesting_QNAME = new QName("urn:us:net:veltevio", "RequiredBackflowTesting");
        private final static QName _SampleFrequencyCode_QNAME = new QName("urn:us:net:veltevio", "SampleFrequencyCode");
        private final static QName _TurbidityMeasurementLocation_QNAME = new QName("urn:us:net:veltevio", "TurbidityMeasurementLocation");
        private final static QName _OperatorName_QNAME = new QName("urn:us:net:veltevio", "OperatorName");
        private final static QName _TreatmentCommentText_QNAME = new QName("urn:us:net:veltevio", "TreatmentCommentText");
        private final static QName _PercentageBelowLimit_QNAME = new QName("urn:us:net:veltevio", "PercentageBelowLimit");
        private final static QName _SampleMonitoringTypeCode_QNAME = new QName("urn:us:net:veltevio", "SampleMonitoringTypeCode");
        private final static QName _DataQualityCode_QNAME = new QName("urn:us:net:veltevio", "DataQualityCode");
        private final static QName _MinimumHours_QNAME = new QName("urn:us:net:veltevio", "MinimumHours");
        private final static QName _SystemName_QNAME = new QName("urn:us:net:veltevio", "SystemName");
        private final static QName _PercentageAboveLimit_QNAME = new QName("urn:us:net:veltevio", "PercentageAboveLimit");
        private final static QName _TotalMeasurementsTaken_QNAME = new QName("urn:us:net:veltevio", "TotalMeasurementsTaken");
        private final static QName _ChemicalSupplyWeight_QNAME = new QName("urn:us:net:veltevio", "ChemicalSupplyWeight");
        private final static QName _SystemOwnerType_QNAME = new QName("urn:us:net:veltevio", "SystemOwnerType");
        private final static QName _AnalyteEffectiveDate_QNAME = new QName("urn:us:net:veltevio", "AnalyteEffectiveDate");
        private final static QName _SchemaPurposeText_QNAME = new QName("urn:us:net:veltevio", "SchemaPurposeText");
        private final static QName _PreparationEndDate_QNAME = new QName("urn:us:net:veltevio", "PreparationEndDate");
        private final static QName _GroundPercent_QNAME = new QName("urn:us:net:veltevio", "GroundPercent");
        private final static QName _AverageHours_QNAME = new QName("urn:us:net:veltevio", "AverageHours");
        private final static QName _FormCommentText_QNAME = new QName("urn:us:net:veltevio", "FormCommentText");
        private final static QName _SchemaCreatedDate_QNAME = new QName("urn:us:net:veltevio", "SchemaCreatedDate");
        private final static QName _CommentType_QNAME = new QName("urn:us:net:veltevio", "CommentType");
        private final static QName _QAOfficerName_QNAME = new QName("urn:us:net:veltevio", "QAOfficerName");
        private final static QName _TreatmentProcess_QNAME = new QName("urn:us:net:veltevio", "TreatmentProcess");
        private final static QName _PWSDataSourceName_QNAME = new QName("urn:us:net:veltevio", "PWSDataSourceName");
        private final static QName _AnalysisMatrix_QNAME = new QName("urn:us:net:veltevio", "AnalysisMatrix");
        private final static QName _CorrectiveActions_QNAME = new QName("urn:us:net:veltevio", "CorrectiveActions");
        private final static QName _ChemicalName_QNAME = new QName("urn:us:net:veltevio", "ChemicalName");
        private final static QName _SampleCollectionStartTime_QNAME = new QName("urn:us:net:veltevio", "SampleCollectionStartTime");
        /**
         * Date, Day and DayOfMonth are three distinct elements, all bound to XMLGregorianCalendar.
         * The same calendar passed to each prints the same text, since the form depends on the
         * calendar's fields, not on which element carries it.
         */
        private final static QName _Date_QNAME = new QName("urn:us:net:veltevio", "Date");
        private final static QName _MethodDescriptionText_QNAME = new QName("urn:us:net:veltevio", "MethodDescriptionText");
        private final static QName _SampleRepeatLocationCode_QNAME = new QName("urn:us:net:veltevio", "SampleRepeatLocationCode");
        private final static QName _AdditionalSampleIndicator_QNAME = new QName("urn:us:net:veltevio", "AdditionalSampleIndicator");
        private final static QName _ExtractionDate_QNAME = new QName("urn:us:net:veltevio", "ExtractionDate");
        private final static QName _WellIdentifier_QNAME = new QName("urn:us:net:veltevio", "WellIdentifier");
        private final static QName _ReviewDate_QNAME = new QName("urn:us:net:veltevio", "ReviewDate");
        private final static QName _DesignCapacityValue_QNAME = new QName("urn:us:net:veltevio", "DesignCapacityValue");
        private final static QName _LowerControlLimit_QNAME = new QName("urn:us:net:veltevio", "LowerControlLimit");
        private final static QName _PurchasedSurfacePercent_QNAME = new QName("urn:us:net:veltevio", "PurchasedSurfacePercent");
        private final static QName _LabIdentifier_QNAME = new QName("urn:us:net:veltevio", "LabIdentifier");
        private final static QName _SampleLaboratoryReceiptDate_QNAME = new QName("urn:us:net:veltevio", "SampleLaboratoryReceiptDate");
        private final static QName _TreatmentObjective_QNAME = new QName("urn:us:net:veltevio", "TreatmentObjective");
        private final static QName _ReportTypeCode_QNAME = new QName("urn:us:net:veltevio", "ReportTypeCode");
        private final static QName _LabManagerName_QNAME = new QName("urn:us:net:veltevio", "LabManagerName");
        private final static QName _PWSIdentifier_QNAME = new QName("urn:us:net:veltevio", "PWSIdentifier");
        private final static QName _RoutineInspectionAccounts_QNAME = new QName("urn:us:net:veltevio", "RoutineInspectionAccounts");
        private final static QName _OnReach_QNAME = new QName("urn:us:net:veltevio", "OnReach");
        private final static QName _DataQualityRejectCode_QNAME = new QName("urn:us:net:veltevio", "DataQualityRejectCode");
        private final static QName _MethodReferenceText_QNAME = new QName("urn:us:net:veltevio", "MethodReferenceText");
        private final static QName _SourceEntityID_QNAME = new QName("urn:us:net:veltevio", "SourceEntityID");
        private final static QName _AnalysisEndDate_QNAME = new QName("urn:us:net:veltevio", "AnalysisEndDate");
	
    /**
    * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: us.net.veltevio
    * 
    */
    public ObjectFactory() {
    }

    /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
    * 
       */
       @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "BatchQCType")
        public JAXBElement<String> createBatchQCType(String value) {
           // Passing null as the scope makes JAXBElement record global scope, so the element is
           // treated as a top-level declaration of the namespace rather than one local to a
           // containing class. A null value is accepted; the element then reports itself as nil
           // and is written with xsi:nil instead of being left out. Every call builds a new
           // JAXBElement. Because JAXBElement can be changed through setValue and setNil, one
           // returned instance should not be attached to two parents.
           return new JAXBElement<String>(_BatchQCType_QNAME, String.class, null, value);
       }
       
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SequestrantType")
         public JAXBElement<String> createSequestrantType(String value) {
            // The declared type String.class means the value is written as plain text content. No
            // parsing, trimming or length check happens here. Any string the caller passes is
            // wrapped unchanged, and any limit on its content or length lies with the schema or
            // the caller.
            return new JAXBElement<String>(_SequestrantType_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "NonCommunitySeasonBegin")
         public JAXBElement<XMLGregorianCalendar> createNonCommunitySeasonBegin(XMLGregorianCalendar value) {
            // The output form follows the calendar's defined fields, not the element. With year,
            // month and day set and the time fields left as DatatypeConstants.FIELD_UNDEFINED,
            // toXMLFormat gives the YYYY-MM-DD pattern. Setting hour, minute and second as well
            // gives a full dateTime. This method checks neither case, so the caller must build the
            // calendar with exactly the fields the element's schema type calls for.
            return new JAXBElement<XMLGregorianCalendar>(_NonCommunitySeasonBegin_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PreparationType")
         public JAXBElement<String> createPreparationType(String value) {
            return new JAXBElement<String>(_PreparationType_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "TotalReportedInspections")
         public JAXBElement<String> createTotalReportedInspections(String value) {
            // TotalReportedInspections is bound to String, so a count is passed as text. "12" and
            // "012" are different values here, and non-numeric text is wrapped just as readily,
            // since nothing parses it.
            return new JAXBElement<String>(_TotalReportedInspections_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SourceCode")
         public JAXBElement<String> createSourceCode(String value) {
            return new JAXBElement<String>(_SourceCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MonomerLevel")
         public JAXBElement<String> createMonomerLevel(String value) {
            return new JAXBElement<String>(_MonomerLevel_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "TreatmentCode")
         public JAXBElement<String> createTreatmentCode(String value) {
            return new JAXBElement<String>(_TreatmentCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AcceptedDate")
         public JAXBElement<XMLGregorianCalendar> createAcceptedDate(XMLGregorianCalendar value) {
            // An undefined timezone is written with no offset, and a defined one is appended. For
            // example, a timezone of -300 minutes prints as -05:00. Two calendars for the same
            // instant in different zones therefore write different text, and a calendar with no
            // zone says nothing about which zone was meant.
            return new JAXBElement<XMLGregorianCalendar>(_AcceptedDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ActivityIndicator")
         public JAXBElement<String> createActivityIndicator(String value) {
            // ActivityIndicator is bound to String, so any text is accepted. No fixed set of
            // indicator values is enforced at this level.
            return new JAXBElement<String>(_ActivityIndicator_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SourceTreatmentCode")
         public JAXBElement<String> createSourceTreatmentCode(String value) {
            return new JAXBElement<String>(_SourceTreatmentCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MethodName")
         public JAXBElement<String> createMethodName(String value) {
            return new JAXBElement<String>(_MethodName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReviewerName")
         public JAXBElement<String> createReviewerName(String value) {
            return new JAXBElement<String>(_ReviewerName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "Availability")
         public JAXBElement<String> createAvailability(String value) {
            return new JAXBElement<String>(_Availability_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "FilteredSampleCode")
         public JAXBElement<String> createFilteredSampleCode(String value) {
            return new JAXBElement<String>(_FilteredSampleCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SchemaLastUpdatedByName", defaultValue="Lab to State Drinking Water IPT")
         public JAXBElement<String> createSchemaLastUpdatedByName(String value) {
            // The defaultValue on the annotation is declaration metadata, and this method never
            // reads it. The value passed is wrapped as given, so a null value yields a nil
            // element, not the default text. To emit the default, the caller must pass that text
            // explicitly.
            return new JAXBElement<String>(_SchemaLastUpdatedByName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReportedBackflowTesting")
         public JAXBElement<String> createReportedBackflowTesting(String value) {
            return new JAXBElement<String>(_ReportedBackflowTesting_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AgencyInstructions")
         public JAXBElement<String> createAgencyInstructions(String value) {
            return new JAXBElement<String>(_AgencyInstructions_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MonitoringEndDate")
         public JAXBElement<XMLGregorianCalendar> createMonitoringEndDate(XMLGregorianCalendar value) {
            // MonitoringEndDate and MonitoringEndTime are separate elements. A calendar passed
            // here with time fields defined would be written as a dateTime. Date elements should
            // therefore get calendars whose time fields are undefined.
            return new JAXBElement<XMLGregorianCalendar>(_MonitoringEndDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "BuildingPlumbingMaterialCode")
         public JAXBElement<String> createBuildingPlumbingMaterialCode(String value) {
            return new JAXBElement<String>(_BuildingPlumbingMaterialCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "WaterLevelTakenDate")
         public JAXBElement<XMLGregorianCalendar> createWaterLevelTakenDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_WaterLevelTakenDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RevisionIndicatorDataType }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "RevisionIndicator")
         public JAXBElement<RevisionIndicatorDataType> createRevisionIndicator(RevisionIndicatorDataType value) {
            // RevisionIndicatorDataType.class is the declared type. If the value passed is an
            // instance of a subclass, the marshaller adds an xsi:type attribute naming the actual
            // class's type. An instance of exactly the declared class is written without one.
            return new JAXBElement<RevisionIndicatorDataType>(_RevisionIndicator_QNAME, RevisionIndicatorDataType.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "NonCommunitySeasonEnd")
         public JAXBElement<XMLGregorianCalendar> createNonCommunitySeasonEnd(XMLGregorianCalendar value) {
            // NonCommunitySeasonEnd and NonCommunitySeasonBegin are independent. A season whose
            // end precedes its begin is wrapped without complaint.
            return new JAXBElement<XMLGregorianCalendar>(_NonCommunitySeasonEnd_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalysisStartDate")
         public JAXBElement<XMLGregorianCalendar> createAnalysisStartDate(XMLGregorianCalendar value) {
            // The start of an analysis is split across AnalysisStartDate and AnalysisStartTime,
            // each built from its own calendar. Nothing here checks that the start comes before
            // AnalysisEndDate and AnalysisEndTime, and reversed values are wrapped without
            // complaint.
            return new JAXBElement<XMLGregorianCalendar>(_AnalysisStartDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MinimumCTCreditAchieved")
         public JAXBElement<String> createMinimumCTCreditAchieved(String value) {
            return new JAXBElement<String>(_MinimumCTCreditAchieved_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalysisEndTime")
         public JAXBElement<XMLGregorianCalendar> createAnalysisEndTime(XMLGregorianCalendar value) {
            // For the time elements, a calendar with only hour, minute and second defined prints
            // as a time, for example 14:30:00. Leaving year, month or day defined turns the text
            // into a dateTime instead. Whether that form is accepted is decided by the element's
            // schema type, which this method does not consult.
            return new JAXBElement<XMLGregorianCalendar>(_AnalysisEndTime_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "QuarterSection")
         public JAXBElement<String> createQuarterSection(String value) {
            return new JAXBElement<String>(_QuarterSection_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Double }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DisplaySequenceNumeric")
         public JAXBElement<Double> createDisplaySequenceNumeric(Double value) {
            // A Double holds a binary fraction. 0.1 is stored as the nearest binary value, and 0.1
            // + 0.2 gives 0.30000000000000004. This is the only element in the class bound to
            // Double. The boxed type lets null through, and null becomes a nil element.
            return new JAXBElement<Double>(_DisplaySequenceNumeric_QNAME, Double.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SubContractedLabSampleIdentifier")
         public JAXBElement<String> createSubContractedLabSampleIdentifier(String value) {
            return new JAXBElement<String>(_SubContractedLabSampleIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "TotalMeasurementsBelowLimit")
         public JAXBElement<String> createTotalMeasurementsBelowLimit(String value) {
            return new JAXBElement<String>(_TotalMeasurementsBelowLimit_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "LabTypeCode")
         public JAXBElement<String> createLabTypeCode(String value) {
            return new JAXBElement<String>(_LabTypeCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "RiverReach")
         public JAXBElement<String> createRiverReach(String value) {
            return new JAXBElement<String>(_RiverReach_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SamplePurpose")
         public JAXBElement<String> createSamplePurpose(String value) {
            return new JAXBElement<String>(_SamplePurpose_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "TierCode")
         public JAXBElement<String> createTierCode(String value) {
            return new JAXBElement<String>(_TierCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MonomerName")
         public JAXBElement<String> createMonomerName(String value) {
            return new JAXBElement<String>(_MonomerName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReviewerTitleText")
         public JAXBElement<String> createReviewerTitleText(String value) {
            return new JAXBElement<String>(_ReviewerTitleText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleLocationName")
         public JAXBElement<String> createSampleLocationName(String value) {
            return new JAXBElement<String>(_SampleLocationName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalyticalBias")
         public JAXBElement<String> createAnalyticalBias(String value) {
            return new JAXBElement<String>(_AnalyticalBias_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ConcentrationHourDuration")
         public JAXBElement<String> createConcentrationHourDuration(String value) {
            return new JAXBElement<String>(_ConcentrationHourDuration_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PreparationEndTime")
         public JAXBElement<XMLGregorianCalendar> createPreparationEndTime(XMLGregorianCalendar value) {
            // PreparationStartTime and PreparationEndTime are independent elements. An end earlier
            // than the start is wrapped just as readily as a later one.
            return new JAXBElement<XMLGregorianCalendar>(_PreparationEndTime_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "TotalMeasurementsAboveLimit")
         public JAXBElement<String> createTotalMeasurementsAboveLimit(String value) {
            // TotalMeasurementsAboveLimit is text, not a number. Nothing here checks it against
            // TotalMeasurementsTaken; an above-limit count larger than the total is wrapped as
            // given.
            return new JAXBElement<String>(_TotalMeasurementsAboveLimit_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleRejectionReasonCode")
         public JAXBElement<String> createSampleRejectionReasonCode(String value) {
            return new JAXBElement<String>(_SampleRejectionReasonCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SchemaVersionIdentifier", defaultValue="2.2")
         public JAXBElement<String> createSchemaVersionIdentifier(String value) {
            // The default is declared as a String, like the value type, and this method does not
            // apply it. Editing the default in the annotation does not change what existing
            // callers write, since every caller supplies its own value.
            return new JAXBElement<String>(_SchemaVersionIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AdminRegion")
         public JAXBElement<String> createAdminRegion(String value) {
            return new JAXBElement<String>(_AdminRegion_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AverageDailyProductionValue")
         public JAXBElement<String> createAverageDailyProductionValue(String value) {
            return new JAXBElement<String>(_AverageDailyProductionValue_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SourceEntityName")
         public JAXBElement<String> createSourceEntityName(String value) {
            return new JAXBElement<String>(_SourceEntityName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ResultStateNotificationDate")
         public JAXBElement<XMLGregorianCalendar> createResultStateNotificationDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_ResultStateNotificationDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "LabName")
         public JAXBElement<String> createLabName(String value) {
            return new JAXBElement<String>(_LabName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PreparationContactIdentifer")
         public JAXBElement<String> createPreparationContactIdentifer(String value) {
            // The method name repeats the local name's spelling exactly. Renaming the method alone
            // is harmless, but the QName and the annotation must keep the same string.
            return new JAXBElement<String>(_PreparationContactIdentifer_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReportFrequencyCode")
         public JAXBElement<String> createReportFrequencyCode(String value) {
            return new JAXBElement<String>(_ReportFrequencyCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MeridianName")
         public JAXBElement<String> createMeridianName(String value) {
            return new JAXBElement<String>(_MeridianName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MeasurementsAboveRangeNumeric")
         public JAXBElement<String> createMeasurementsAboveRangeNumeric(String value) {
            // Despite the Numeric suffix in the local name, the value is a String. No number check
            // happens, so "1.0" and "1" remain different texts.
            return new JAXBElement<String>(_MeasurementsAboveRangeNumeric_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "Comments")
         public JAXBElement<String> createComments(String value) {
            return new JAXBElement<String>(_Comments_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReportEndDate")
         public JAXBElement<XMLGregorianCalendar> createReportEndDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_ReportEndDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DilutionFactorNumeric")
         public JAXBElement<String> createDilutionFactorNumeric(String value) {
            // DilutionFactorNumeric is a String, so a factor is stored as the exact characters
            // given, whatever notation the caller uses.
            return new JAXBElement<String>(_DilutionFactorNumeric_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MeasurementQualifier")
         public JAXBElement<String> createMeasurementQualifier(String value) {
            // MeasurementQualifier is free text and independent of MeasurementValue. A qualifier
            // can be written with or without a value.
            return new JAXBElement<String>(_MeasurementQualifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DueDate")
         public JAXBElement<XMLGregorianCalendar> createDueDate(XMLGregorianCalendar value) {
            // DueDate is not compared with LastReportedDate or any other date. A due date in the
            // past is wrapped like any other.
            return new JAXBElement<XMLGregorianCalendar>(_DueDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReachMiles")
         public JAXBElement<String> createReachMiles(String value) {
            return new JAXBElement<String>(_ReachMiles_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleCollectionEndTime")
         public JAXBElement<XMLGregorianCalendar> createSampleCollectionEndTime(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_SampleCollectionEndTime_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "LabSampleCompositeDate")
         public JAXBElement<XMLGregorianCalendar> createLabSampleCompositeDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_LabSampleCompositeDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "Routing")
         public JAXBElement<String> createRouting(String value) {
            return new JAXBElement<String>(_Routing_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SystemType")
         public JAXBElement<String> createSystemType(String value) {
            return new JAXBElement<String>(_SystemType_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "OperatorCertificationNumber")
         public JAXBElement<String> createOperatorCertificationNumber(String value) {
            return new JAXBElement<String>(_OperatorCertificationNumber_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "StatisticalBaseCode")
         public JAXBElement<String> createStatisticalBaseCode(String value) {
            return new JAXBElement<String>(_StatisticalBaseCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "TotalInspectionsSinceProgStart")
         public JAXBElement<XMLGregorianCalendar> createTotalInspectionsSinceProgStart(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_TotalInspectionsSinceProgStart_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DataQualityRejectText")
         public JAXBElement<String> createDataQualityRejectText(String value) {
            return new JAXBElement<String>(_DataQualityRejectText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "LabAccreditationIdentifier")
         public JAXBElement<String> createLabAccreditationIdentifier(String value) {
            return new JAXBElement<String>(_LabAccreditationIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "LabAnalysisIdentifier")
         public JAXBElement<String> createLabAnalysisIdentifier(String value) {
            return new JAXBElement<String>(_LabAnalysisIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "QualityAssuranceSampleLocation")
         public JAXBElement<String> createQualityAssuranceSampleLocation(String value) {
            return new JAXBElement<String>(_QualityAssuranceSampleLocation_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "CertificationDate")
         public JAXBElement<XMLGregorianCalendar> createCertificationDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_CertificationDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PWSNotificationDate")
         public JAXBElement<XMLGregorianCalendar> createPWSNotificationDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_PWSNotificationDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MicrobialResultCountTypeCode")
         public JAXBElement<String> createMicrobialResultCountTypeCode(String value) {
            return new JAXBElement<String>(_MicrobialResultCountTypeCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReplacedReportReferenceCode")
         public JAXBElement<String> createReplacedReportReferenceCode(String value) {
            return new JAXBElement<String>(_ReplacedReportReferenceCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SchemaCreatedByName", defaultValue="Lab to State Drinking Water IPT")
         public JAXBElement<String> createSchemaCreatedByName(String value) {
            // As with SchemaLastUpdatedByName, the declared default lives only in the annotation.
            // A null argument is wrapped as a nil element rather than replaced by that default.
            return new JAXBElement<String>(_SchemaCreatedByName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MinimumTotalInactivitionRatio")
         public JAXBElement<String> createMinimumTotalInactivitionRatio(String value) {
            return new JAXBElement<String>(_MinimumTotalInactivitionRatio_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "FluoridePurity")
         public JAXBElement<String> createFluoridePurity(String value) {
            return new JAXBElement<String>(_FluoridePurity_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SubContractedLabIndicator")
         public JAXBElement<String> createSubContractedLabIndicator(String value) {
            // SubContractedLabIndicator is plain text. Whether it agrees with
            // SubContractedLabSampleIdentifier being present is not checked here.
            return new JAXBElement<String>(_SubContractedLabIndicator_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MinimumPumpageDate")
         public JAXBElement<XMLGregorianCalendar> createMinimumPumpageDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_MinimumPumpageDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SpecializedMeasurementTypeCode")
         public JAXBElement<String> createSpecializedMeasurementTypeCode(String value) {
            return new JAXBElement<String>(_SpecializedMeasurementTypeCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PreparationBatchIdentifier")
         public JAXBElement<String> createPreparationBatchIdentifier(String value) {
            return new JAXBElement<String>(_PreparationBatchIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalysisContact")
         public JAXBElement<String> createAnalysisContact(String value) {
            return new JAXBElement<String>(_AnalysisContact_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MaximumPumpageDate")
         public JAXBElement<XMLGregorianCalendar> createMaximumPumpageDate(XMLGregorianCalendar value) {
            // MaximumPumpageDate and MinimumPumpageDate are independent calendars. Nothing here
            // orders them or ties them to a pumpage value.
            return new JAXBElement<XMLGregorianCalendar>(_MaximumPumpageDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleCollectionStartDate")
         public JAXBElement<XMLGregorianCalendar> createSampleCollectionStartDate(XMLGregorianCalendar value) {
            // SampleCollectionStartDate and SampleCollectionEndDate are separate elements, each
            // taking its own calendar. The start and end are not compared.
            return new JAXBElement<XMLGregorianCalendar>(_SampleCollectionStartDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "RateName")
         public JAXBElement<String> createRateName(String value) {
            return new JAXBElement<String>(_RateName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "LastReportedDate")
         public JAXBElement<XMLGregorianCalendar> createLastReportedDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_LastReportedDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "Pumping")
         public JAXBElement<String> createPumping(String value) {
            return new JAXBElement<String>(_Pumping_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "FormIdentifier")
         public JAXBElement<String> createFormIdentifier(String value) {
            return new JAXBElement<String>(_FormIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "OriginalSampleIdentifier")
         public JAXBElement<String> createOriginalSampleIdentifier(String value) {
            return new JAXBElement<String>(_OriginalSampleIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "Range")
         public JAXBElement<String> createRange(String value) {
            return new JAXBElement<String>(_Range_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleSourceText")
         public JAXBElement<String> createSampleSourceText(String value) {
            return new JAXBElement<String>(_SampleSourceText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MonitoringEndTime")
         public JAXBElement<XMLGregorianCalendar> createMonitoringEndTime(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_MonitoringEndTime_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "CASRegistryNumber")
         public JAXBElement<String> createCASRegistryNumber(String value) {
            // The registry number is held as text, so its hyphens and digits are written exactly
            // as passed. No check-digit validation happens here.
            return new JAXBElement<String>(_CASRegistryNumber_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleLocationTypeCode")
         public JAXBElement<String> createSampleLocationTypeCode(String value) {
            return new JAXBElement<String>(_SampleLocationTypeCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ContaminantGroupName")
         public JAXBElement<String> createContaminantGroupName(String value) {
            return new JAXBElement<String>(_ContaminantGroupName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalyteCode")
         public JAXBElement<String> createAnalyteCode(String value) {
            return new JAXBElement<String>(_AnalyteCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SellerSourceTreatmentCode")
         public JAXBElement<String> createSellerSourceTreatmentCode(String value) {
            return new JAXBElement<String>(_SellerSourceTreatmentCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PreparationStartTime")
         public JAXBElement<XMLGregorianCalendar> createPreparationStartTime(XMLGregorianCalendar value) {
            // PreparationStartTime takes a calendar whose time fields should be defined and whose
            // date fields should be undefined for the output to be a plain time.
            return new JAXBElement<XMLGregorianCalendar>(_PreparationStartTime_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SurfacePercent")
         public JAXBElement<BigInteger> createSurfacePercent(BigInteger value) {
            // BigInteger has no upper bound, and this method checks no range. 150 or -5 is wrapped
            // as readily as 40. Any limit on a percentage lies outside this method.
            return new JAXBElement<BigInteger>(_SurfacePercent_QNAME, BigInteger.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PrevMonthDisinfPerformance")
         public JAXBElement<String> createPrevMonthDisinfPerformance(String value) {
            return new JAXBElement<String>(_PrevMonthDisinfPerformance_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalysisBatchIdentifier")
         public JAXBElement<String> createAnalysisBatchIdentifier(String value) {
            return new JAXBElement<String>(_AnalysisBatchIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DetectionLevelIndicator")
         public JAXBElement<String> createDetectionLevelIndicator(String value) {
            return new JAXBElement<String>(_DetectionLevelIndicator_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "CertifierTitleText")
         public JAXBElement<String> createCertifierTitleText(String value) {
            return new JAXBElement<String>(_CertifierTitleText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "EntryPointIdentifier")
         public JAXBElement<String> createEntryPointIdentifier(String value) {
            return new JAXBElement<String>(_EntryPointIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "BrandName")
         public JAXBElement<String> createBrandName(String value) {
            return new JAXBElement<String>(_BrandName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ContaminantGroupCode")
         public JAXBElement<String> createContaminantGroupCode(String value) {
            return new JAXBElement<String>(_ContaminantGroupCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReportStartDate")
         public JAXBElement<XMLGregorianCalendar> createReportStartDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_ReportStartDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "CertifiedPhysicalFileName")
         public JAXBElement<String> createCertifiedPhysicalFileName(String value) {
            return new JAXBElement<String>(_CertifiedPhysicalFileName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "LabSampleIdentifier")
         public JAXBElement<String> createLabSampleIdentifier(String value) {
            return new JAXBElement<String>(_LabSampleIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReportToAgencyDate")
         public JAXBElement<XMLGregorianCalendar> createReportToAgencyDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_ReportToAgencyDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AdminDistrict")
         public JAXBElement<String> createAdminDistrict(String value) {
            return new JAXBElement<String>(_AdminDistrict_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DisinfectantPerformance")
         public JAXBElement<String> createDisinfectantPerformance(String value) {
            return new JAXBElement<String>(_DisinfectantPerformance_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ContaminantGroupPartialIndicator")
         public JAXBElement<String> createContaminantGroupPartialIndicator(String value) {
            return new JAXBElement<String>(_ContaminantGroupPartialIndicator_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SchemaIdentificationText", defaultValue="e-DWR Schema Version 2.2")
         public JAXBElement<String> createSchemaIdentificationText(String value) {
            // The declared default text is not substituted here. This element,
            // SchemaDescriptionText and SchemaVersionIdentifier each carry their own default
            // string, and nothing in this class keeps them consistent with one another. Editing
            // one default leaves the others as they are.
            return new JAXBElement<String>(_SchemaIdentificationText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MeasurementValue")
         public JAXBElement<BigDecimal> createMeasurementValue(BigDecimal value) {
            // BigDecimal keeps decimal digits exactly, including scale. new BigDecimal("1.50") has
            // scale 2 and is not equals() to new BigDecimal("1.5"), though compareTo returns 0.
            // Build values from strings or BigDecimal.valueOf, not from a double literal: new
            // BigDecimal(0.1) holds 0.1000000000000000055511151231257827021181583404541015625.
            return new JAXBElement<BigDecimal>(_MeasurementValue_QNAME, BigDecimal.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "Static")
         public JAXBElement<String> createStatic(String value) {
            // The element name Static becomes part of a method name without conflict, because Java
            // keywords are lowercase; createStatic compiles where a member named static would not.
            return new JAXBElement<String>(_Static_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "QualityAssuranceSampleNumber")
         public JAXBElement<String> createQualityAssuranceSampleNumber(String value) {
            return new JAXBElement<String>(_QualityAssuranceSampleNumber_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleCollectionEndDate")
         public JAXBElement<XMLGregorianCalendar> createSampleCollectionEndDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_SampleCollectionEndDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "RemarksText")
         public JAXBElement<String> createRemarksText(String value) {
            return new JAXBElement<String>(_RemarksText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PurchasedGroundPercent")
         public JAXBElement<BigInteger> createPurchasedGroundPercent(BigInteger value) {
            // Nothing here relates PurchasedGroundPercent to GroundPercent, SurfacePercent or
            // PurchasedSurfacePercent. For example, values of 60, 30, 20 and 0, totalling 110, are
            // each wrapped without complaint.
            return new JAXBElement<BigInteger>(_PurchasedGroundPercent_QNAME, BigInteger.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleLaboratoryReceiptTime")
         public JAXBElement<XMLGregorianCalendar> createSampleLaboratoryReceiptTime(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_SampleLaboratoryReceiptTime_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PreparationStartDate")
         public JAXBElement<XMLGregorianCalendar> createPreparationStartDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_PreparationStartDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "OperatorClass")
         public JAXBElement<String> createOperatorClass(String value) {
            return new JAXBElement<String>(_OperatorClass_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "TestResultTypeCode")
         public JAXBElement<String> createTestResultTypeCode(String value) {
            return new JAXBElement<String>(_TestResultTypeCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PlantResidualDisinfectant")
         public JAXBElement<String> createPlantResidualDisinfectant(String value) {
            return new JAXBElement<String>(_PlantResidualDisinfectant_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "CertifierName")
         public JAXBElement<String> createCertifierName(String value) {
            return new JAXBElement<String>(_CertifierName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalyteExpirationDate")
         public JAXBElement<XMLGregorianCalendar> createAnalyteExpirationDate(XMLGregorianCalendar value) {
            // AnalyteExpirationDate and AnalyteEffectiveDate are separate calendars. Nothing here
            // checks that expiry comes after the effective date.
            return new JAXBElement<XMLGregorianCalendar>(_AnalyteExpirationDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PWSFacilityName")
         public JAXBElement<String> createPWSFacilityName(String value) {
            return new JAXBElement<String>(_PWSFacilityName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "StateSampleIdentifier")
         public JAXBElement<String> createStateSampleIdentifier(String value) {
            return new JAXBElement<String>(_StateSampleIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleTreatmentStatusCode")
         public JAXBElement<String> createSampleTreatmentStatusCode(String value) {
            return new JAXBElement<String>(_SampleTreatmentStatusCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalyticalPrecision")
         public JAXBElement<String> createAnalyticalPrecision(String value) {
            return new JAXBElement<String>(_AnalyticalPrecision_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PercentChemicalConcentration")
         public JAXBElement<String> createPercentChemicalConcentration(String value) {
            return new JAXBElement<String>(_PercentChemicalConcentration_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "LabAccreditationAuthorityName")
         public JAXBElement<String> createLabAccreditationAuthorityName(String value) {
            return new JAXBElement<String>(_LabAccreditationAuthorityName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MonitoringEquipConnStatus")
         public JAXBElement<String> createMonitoringEquipConnStatus(String value) {
            return new JAXBElement<String>(_MonitoringEquipConnStatus_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MonitoringStartTime")
         public JAXBElement<XMLGregorianCalendar> createMonitoringStartTime(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_MonitoringStartTime_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "CertifiedIndicator")
         public JAXBElement<String> createCertifiedIndicator(String value) {
            return new JAXBElement<String>(_CertifiedIndicator_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "RankNumeric")
         public JAXBElement<String> createRankNumeric(String value) {
            // RankNumeric is also bound to String. Ordering such values as text puts "10" before
            // "9", so any ranking must parse them first.
            return new JAXBElement<String>(_RankNumeric_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReportingDetectionLimitType")
         public JAXBElement<String> createReportingDetectionLimitType(String value) {
            return new JAXBElement<String>(_ReportingDetectionLimitType_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "FiltrationType")
         public JAXBElement<String> createFiltrationType(String value) {
            return new JAXBElement<String>(_FiltrationType_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PermittedMaximumCapacityUnit", defaultValue="gpd")
         public JAXBElement<String> createPermittedMaximumCapacityUnit(String value) {
            // The unit has a declared default, but this method does not apply it, so a null unit
            // is written as nil. The capacity itself is a separate element bound to Long with no
            // unit attached. The unit therefore travels only as this separate element.
            return new JAXBElement<String>(_PermittedMaximumCapacityUnit_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AccountsInCompliance")
         public JAXBElement<XMLGregorianCalendar> createAccountsInCompliance(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_AccountsInCompliance_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ServiceLineMaterialCode")
         public JAXBElement<String> createServiceLineMaterialCode(String value) {
            return new JAXBElement<String>(_ServiceLineMaterialCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ServiceConnectionsQuantity")
         public JAXBElement<Long> createServiceConnectionsQuantity(Long value) {
            // Long reaches 9223372036854775807 at the top and checks neither sign nor size here. A
            // count of -1 is therefore wrapped as given. No unboxing takes place, so a null Long
            // passes through to a nil element instead of throwing.
            return new JAXBElement<Long>(_ServiceConnectionsQuantity_QNAME, Long.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SourceEntityType")
         public JAXBElement<String> createSourceEntityType(String value) {
            return new JAXBElement<String>(_SourceEntityType_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "RouteCode")
         public JAXBElement<String> createRouteCode(String value) {
            return new JAXBElement<String>(_RouteCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "WorkSchedule")
         public JAXBElement<String> createWorkSchedule(String value) {
            return new JAXBElement<String>(_WorkSchedule_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MontoringEquipmentOffline")
         public JAXBElement<String> createMontoringEquipmentOffline(String value) {
            return new JAXBElement<String>(_MontoringEquipmentOffline_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "FilteredWaterTurbidityLimit")
         public JAXBElement<String> createFilteredWaterTurbidityLimit(String value) {
            return new JAXBElement<String>(_FilteredWaterTurbidityLimit_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MaximumHours")
         public JAXBElement<String> createMaximumHours(String value) {
            return new JAXBElement<String>(_MaximumHours_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalysisStartTime")
         public JAXBElement<XMLGregorianCalendar> createAnalysisStartTime(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_AnalysisStartTime_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "Day")
         public JAXBElement<XMLGregorianCalendar> createDay(XMLGregorianCalendar value) {
            // Day takes a calendar just like the full dates. With only the day field defined,
            // toXMLFormat prints the gDay form, so day 15 becomes ---15. A calendar with year,
            // month and day prints a full date instead. Which form appears depends only on the
            // fields the caller set.
            return new JAXBElement<XMLGregorianCalendar>(_Day_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MonitoringStartDate")
         public JAXBElement<XMLGregorianCalendar> createMonitoringStartDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_MonitoringStartDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "EmergencyProductionMeasure")
         public JAXBElement<String> createEmergencyProductionMeasure(String value) {
            return new JAXBElement<String>(_EmergencyProductionMeasure_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MeasurementSignificantDigit")
         public JAXBElement<Integer> createMeasurementSignificantDigit(Integer value) {
            // The Integer range runs from -2147483648 to 2147483647. A digit count of 0 or a
            // negative number is wrapped as given. An int literal autoboxes, so
            // createMeasurementSignificantDigit(3) compiles directly.
            return new JAXBElement<Integer>(_MeasurementSignificantDigit_QNAME, Integer.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SourceEntityCode")
         public JAXBElement<String> createSourceEntityCode(String value) {
            return new JAXBElement<String>(_SourceEntityCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "UpperControlLimit")
         public JAXBElement<String> createUpperControlLimit(String value) {
            return new JAXBElement<String>(_UpperControlLimit_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SampleCollectionTypeCodeDataType }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleCollectionTypeCode")
         public JAXBElement<SampleCollectionTypeCodeDataType> createSampleCollectionTypeCode(SampleCollectionTypeCodeDataType value) {
            // The value's class comes from the us.net.sdwis package, yet the element's QName lies
            // in this class's namespace. The element name and the origin of its value type are
            // independent, so moving one does not move the other.
            return new JAXBElement<SampleCollectionTypeCodeDataType>(_SampleCollectionTypeCode_QNAME, SampleCollectionTypeCodeDataType.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "CrossConnSinceProgStart")
         public JAXBElement<String> createCrossConnSinceProgStart(String value) {
            return new JAXBElement<String>(_CrossConnSinceProgStart_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SourceType")
         public JAXBElement<String> createSourceType(String value) {
            return new JAXBElement<String>(_SourceType_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "CertificationIdentifier")
         public JAXBElement<String> createCertificationIdentifier(String value) {
            return new JAXBElement<String>(_CertificationIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DilutionRatio")
         public JAXBElement<String> createDilutionRatio(String value) {
            return new JAXBElement<String>(_DilutionRatio_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "Township")
         public JAXBElement<String> createTownship(String value) {
            return new JAXBElement<String>(_Township_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "StorageCapacityMeasure")
         public JAXBElement<String> createStorageCapacityMeasure(String value) {
            return new JAXBElement<String>(_StorageCapacityMeasure_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MethodDeviationsText")
         public JAXBElement<String> createMethodDeviationsText(String value) {
            return new JAXBElement<String>(_MethodDeviationsText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleInterferenceReasonCode")
         public JAXBElement<String> createSampleInterferenceReasonCode(String value) {
            return new JAXBElement<String>(_SampleInterferenceReasonCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "StaticValue")
         public JAXBElement<String> createStaticValue(String value) {
            return new JAXBElement<String>(_StaticValue_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SchemaDescriptionText", defaultValue="e-DWR Work Group Schema version 2.2")
         public JAXBElement<String> createSchemaDescriptionText(String value) {
            // The default is held in the annotation only. A null value passed here is wrapped as
            // nil, not replaced by the default text.
            return new JAXBElement<String>(_SchemaDescriptionText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SchemaContactText")
         public JAXBElement<String> createSchemaContactText(String value) {
            return new JAXBElement<String>(_SchemaContactText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "Section")
         public JAXBElement<String> createSection(String value) {
            return new JAXBElement<String>(_Section_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "FluorideType")
         public JAXBElement<String> createFluorideType(String value) {
            return new JAXBElement<String>(_FluorideType_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DisinfBelowLimitIndicator")
         public JAXBElement<String> createDisinfBelowLimitIndicator(String value) {
            return new JAXBElement<String>(_DisinfBelowLimitIndicator_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "BypassedWaterPercentage")
         public JAXBElement<String> createBypassedWaterPercentage(String value) {
            return new JAXBElement<String>(_BypassedWaterPercentage_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "InnovativeTreatmentIndicator")
         public JAXBElement<String> createInnovativeTreatmentIndicator(String value) {
            return new JAXBElement<String>(_InnovativeTreatmentIndicator_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalysisEquipmentUsed")
         public JAXBElement<String> createAnalysisEquipmentUsed(String value) {
            return new JAXBElement<String>(_AnalysisEquipmentUsed_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleLocationCollectionAddress")
         public JAXBElement<String> createSampleLocationCollectionAddress(String value) {
            return new JAXBElement<String>(_SampleLocationCollectionAddress_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "LabSampleCompositeNumber")
         public JAXBElement<String> createLabSampleCompositeNumber(String value) {
            return new JAXBElement<String>(_LabSampleCompositeNumber_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DeactivationDate")
         public JAXBElement<XMLGregorianCalendar> createDeactivationDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_DeactivationDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "VirusRemovalMethod")
         public JAXBElement<String> createVirusRemovalMethod(String value) {
            return new JAXBElement<String>(_VirusRemovalMethod_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SampleRuleCodeDataType }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleRuleCode")
         public JAXBElement<SampleRuleCodeDataType> createSampleRuleCode(SampleRuleCodeDataType value) {
            // SampleRuleCode wraps a value typed by us.net.sdwis under this namespace's element
            // name. The generic type, the class literal and the parameter type must all name the
            // same class for the JAXBElement to be consistent.
            return new JAXBElement<SampleRuleCodeDataType>(_SampleRuleCode_QNAME, SampleRuleCodeDataType.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalyteName")
         public JAXBElement<String> createAnalyteName(String value) {
            return new JAXBElement<String>(_AnalyteName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "QuarterQuarterSection")
         public JAXBElement<String> createQuarterQuarterSection(String value) {
            return new JAXBElement<String>(_QuarterQuarterSection_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "FormRevisionDate")
         public JAXBElement<XMLGregorianCalendar> createFormRevisionDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_FormRevisionDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "OperatorTitle")
         public JAXBElement<String> createOperatorTitle(String value) {
            return new JAXBElement<String>(_OperatorTitle_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalyteCodeContext")
         public JAXBElement<String> createAnalyteCodeContext(String value) {
            return new JAXBElement<String>(_AnalyteCodeContext_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SystemOwnerName")
         public JAXBElement<String> createSystemOwnerName(String value) {
            return new JAXBElement<String>(_SystemOwnerName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PrimaryServiceIndicator")
         public JAXBElement<String> createPrimaryServiceIndicator(String value) {
            return new JAXBElement<String>(_PrimaryServiceIndicator_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReportedReinspections")
         public JAXBElement<String> createReportedReinspections(String value) {
            return new JAXBElement<String>(_ReportedReinspections_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MethodIdentifier")
         public JAXBElement<String> createMethodIdentifier(String value) {
            return new JAXBElement<String>(_MethodIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalyteNameContext")
         public JAXBElement<String> createAnalyteNameContext(String value) {
            return new JAXBElement<String>(_AnalyteNameContext_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ProgramStartYear")
         public JAXBElement<XMLGregorianCalendar> createProgramStartYear(XMLGregorianCalendar value) {
            // With only the year defined, toXMLFormat writes just the year digits in gYear form.
            // Defining month and day as well writes a full date. The calendar's set fields
            // therefore decide whether this reads as a year.
            return new JAXBElement<XMLGregorianCalendar>(_ProgramStartYear_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MeasurementUnit")
         public JAXBElement<String> createMeasurementUnit(String value) {
            // MeasurementUnit is a separate string element. Nothing binds it to a particular
            // MeasurementValue; pairing them is up to the caller.
            return new JAXBElement<String>(_MeasurementUnit_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "RequiredReinspections")
         public JAXBElement<String> createRequiredReinspections(String value) {
            return new JAXBElement<String>(_RequiredReinspections_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SchemaLastUpdatedDate", defaultValue="2005-10-14")
         public JAXBElement<XMLGregorianCalendar> createSchemaLastUpdatedDate(XMLGregorianCalendar value) {
            // The element is bound to XMLGregorianCalendar, while the annotation's default is a
            // string in date lexical form. This method does not use that default: the caller must
            // pass a calendar, and null yields a nil element.
            return new JAXBElement<XMLGregorianCalendar>(_SchemaLastUpdatedDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DetectionLimitTypeCode")
         public JAXBElement<String> createDetectionLimitTypeCode(String value) {
            return new JAXBElement<String>(_DetectionLimitTypeCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "EstimatedSupplyDays")
         public JAXBElement<String> createEstimatedSupplyDays(String value) {
            return new JAXBElement<String>(_EstimatedSupplyDays_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReportReferenceCode")
         public JAXBElement<String> createReportReferenceCode(String value) {
            return new JAXBElement<String>(_ReportReferenceCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "HoursRest")
         public JAXBElement<String> createHoursRest(String value) {
            return new JAXBElement<String>(_HoursRest_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DayOfMonth")
         public JAXBElement<XMLGregorianCalendar> createDayOfMonth(XMLGregorianCalendar value) {
            // With only the day field defined, the calendar prints in gDay form: day 7 becomes
            // ---07. With month also set, it prints in the --MM-DD gMonthDay form. The element
            // name does not choose between them; the calendar's defined fields do.
            return new JAXBElement<XMLGregorianCalendar>(_DayOfMonth_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PumpingValue")
         public JAXBElement<String> createPumpingValue(String value) {
            return new JAXBElement<String>(_PumpingValue_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "OriginalSampleCollectionDate")
         public JAXBElement<XMLGregorianCalendar> createOriginalSampleCollectionDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_OriginalSampleCollectionDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleLocationIdentifier")
         public JAXBElement<String> createSampleLocationIdentifier(String value) {
            return new JAXBElement<String>(_SampleLocationIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "RadiologicalResultCountError")
         public JAXBElement<BigDecimal> createRadiologicalResultCountError(BigDecimal value) {
            // Like MeasurementValue, this is a BigDecimal, so the error figure keeps exactly the
            // digits the caller supplied. Nothing here checks the sign, so a negative error such
            // as -0.3 is wrapped as given.
            return new JAXBElement<BigDecimal>(_RadiologicalResultCountError_QNAME, BigDecimal.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SellerPWSID")
         public JAXBElement<String> createSellerPWSID(String value) {
            // SellerPWSID is text like PWSIdentifier. Nothing here requires it to differ from, or
            // to match, any PWSIdentifier in the same document.
            return new JAXBElement<String>(_SellerPWSID_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "FormInstructionText")
         public JAXBElement<String> createFormInstructionText(String value) {
            return new JAXBElement<String>(_FormInstructionText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PWSFacilityIdentifier")
         public JAXBElement<String> createPWSFacilityIdentifier(String value) {
            return new JAXBElement<String>(_PWSFacilityIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PermittedMaximumCapacity")
         public JAXBElement<Long> createPermittedMaximumCapacity(Long value) {
            // The capacity is a bare Long with no unit; the unit travels in
            // PermittedMaximumCapacityUnit. Passing a primitive long autoboxes. Passing a null
            // Long does not throw here.
            return new JAXBElement<Long>(_PermittedMaximumCapacity_QNAME, Long.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "StateClassificationCode")
         public JAXBElement<String> createStateClassificationCode(String value) {
            return new JAXBElement<String>(_StateClassificationCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ExtractionTime")
         public JAXBElement<XMLGregorianCalendar> createExtractionTime(XMLGregorianCalendar value) {
            // ExtractionTime and ExtractionDate are separate elements. A single calendar holding
            // both date and time would print as a dateTime under either of them.
            return new JAXBElement<XMLGregorianCalendar>(_ExtractionTime_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "CertificationStatementText", defaultValue="I, the undersigned lead/chief operator of the water treatment plant listed in Part I of this form, certify that, to the best of my knowledge and belief, the information provided in this report is true and accurate. Also, I certify that the following additional operations records for the plant listed in Part I of this form were prepared each day that a certified operator staffed or visited the plant during the month indicated above: records of amounts of chemicals used and chemical feed rates; and appropriate treatment process performance records. Furthermore, I agree to retain these additional operations records at the plant site for at least five years and to make them available for review upon request.")
         public JAXBElement<String> createCertificationStatementText(String value) {
            // The default statement is stored verbatim in a single annotation string, including
            // its spacing and punctuation. Any edit to that string changes the declared default.
            // The method does not insert the statement, so callers who want it in the output must
            // pass the text themselves.
            return new JAXBElement<String>(_CertificationStatementText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ServiceAreaType")
         public JAXBElement<String> createServiceAreaType(String value) {
            return new JAXBElement<String>(_ServiceAreaType_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "RequiredBackflowTesting")
         public JAXBElement<String> createRequiredBackflowTesting(String value) {
            return new JAXBElement<String>(_RequiredBackflowTesting_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleFrequencyCode")
         public JAXBElement<String> createSampleFrequencyCode(String value) {
            return new JAXBElement<String>(_SampleFrequencyCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "TurbidityMeasurementLocation")
         public JAXBElement<String> createTurbidityMeasurementLocation(String value) {
            return new JAXBElement<String>(_TurbidityMeasurementLocation_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "OperatorName")
         public JAXBElement<String> createOperatorName(String value) {
            return new JAXBElement<String>(_OperatorName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "TreatmentCommentText")
         public JAXBElement<String> createTreatmentCommentText(String value) {
            return new JAXBElement<String>(_TreatmentCommentText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PercentageBelowLimit")
         public JAXBElement<String> createPercentageBelowLimit(String value) {
            return new JAXBElement<String>(_PercentageBelowLimit_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SampleMonitoringTypeCodeDataType }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleMonitoringTypeCode")
         public JAXBElement<SampleMonitoringTypeCodeDataType> createSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType value) {
            // SampleMonitoringTypeCode, like SampleCollectionTypeCode and SampleRuleCode, takes a
            // typed value from us.net.sdwis rather than a String. That restricts what can be
            // passed at compile time, which the plain-string elements here do not.
            return new JAXBElement<SampleMonitoringTypeCodeDataType>(_SampleMonitoringTypeCode_QNAME, SampleMonitoringTypeCodeDataType.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DataQualityCodeDataType }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DataQualityCode")
         public JAXBElement<DataQualityCodeDataType> createDataQualityCode(DataQualityCodeDataType value) {
            // DataQualityCode wraps a typed value, while DataQualityRejectCode and
            // DataQualityRejectText are plain strings. Of the three, only this one is constrained
            // by its Java type.
            return new JAXBElement<DataQualityCodeDataType>(_DataQualityCode_QNAME, DataQualityCodeDataType.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MinimumHours")
         public JAXBElement<String> createMinimumHours(String value) {
            return new JAXBElement<String>(_MinimumHours_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SystemName")
         public JAXBElement<String> createSystemName(String value) {
            return new JAXBElement<String>(_SystemName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PercentageAboveLimit")
         public JAXBElement<String> createPercentageAboveLimit(String value) {
            // The percentage is a String, so "5" and "5%" are both accepted unchanged.
            // PercentageBelowLimit is independent, and nothing makes the two add up to 100.
            return new JAXBElement<String>(_PercentageAboveLimit_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "TotalMeasurementsTaken")
         public JAXBElement<String> createTotalMeasurementsTaken(String value) {
            // Nothing here derives PercentageAboveLimit from the totals. With 12 measurements
            // taken and 3 above the limit, the caller must compute 3 / 12 × 100 = 25 and pass it
            // as text.
            return new JAXBElement<String>(_TotalMeasurementsTaken_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ChemicalSupplyWeight")
         public JAXBElement<String> createChemicalSupplyWeight(String value) {
            return new JAXBElement<String>(_ChemicalSupplyWeight_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SystemOwnerType")
         public JAXBElement<String> createSystemOwnerType(String value) {
            return new JAXBElement<String>(_SystemOwnerType_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalyteEffectiveDate")
         public JAXBElement<XMLGregorianCalendar> createAnalyteEffectiveDate(XMLGregorianCalendar value) {
            // The effective date is wrapped without reference to AnalyteExpirationDate. Both
            // accept any calendar, including one with only some fields defined.
            return new JAXBElement<XMLGregorianCalendar>(_AnalyteEffectiveDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SchemaPurposeText", defaultValue="Electronic Drinking Water Report submissions")
         public JAXBElement<String> createSchemaPurposeText(String value) {
            // The purpose text default is annotation metadata only. The value passed, including
            // null, is wrapped unchanged.
            return new JAXBElement<String>(_SchemaPurposeText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PreparationEndDate")
         public JAXBElement<XMLGregorianCalendar> createPreparationEndDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_PreparationEndDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "GroundPercent")
         public JAXBElement<BigInteger> createGroundPercent(BigInteger value) {
            // Only whole numbers fit a BigInteger, so a share such as 33.5 percent cannot be
            // passed directly. The caller must round first. For example, new
            // BigDecimal("33.5").setScale(0, RoundingMode.HALF_UP) gives 34, and toBigInteger()
            // then yields the value to pass.
            return new JAXBElement<BigInteger>(_GroundPercent_QNAME, BigInteger.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AverageHours")
         public JAXBElement<String> createAverageHours(String value) {
            return new JAXBElement<String>(_AverageHours_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "FormCommentText")
         public JAXBElement<String> createFormCommentText(String value) {
            return new JAXBElement<String>(_FormCommentText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SchemaCreatedDate", defaultValue="2002-04-12")
         public JAXBElement<XMLGregorianCalendar> createSchemaCreatedDate(XMLGregorianCalendar value) {
            // As with SchemaLastUpdatedDate, a string default sits on a calendar-typed element and
            // is never applied here. A null argument yields a nil element.
            return new JAXBElement<XMLGregorianCalendar>(_SchemaCreatedDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "CommentType")
         public JAXBElement<String> createCommentType(String value) {
            return new JAXBElement<String>(_CommentType_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "QAOfficerName")
         public JAXBElement<String> createQAOfficerName(String value) {
            return new JAXBElement<String>(_QAOfficerName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "TreatmentProcess")
         public JAXBElement<String> createTreatmentProcess(String value) {
            return new JAXBElement<String>(_TreatmentProcess_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PWSDataSourceName")
         public JAXBElement<String> createPWSDataSourceName(String value) {
            return new JAXBElement<String>(_PWSDataSourceName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalysisMatrix")
         public JAXBElement<String> createAnalysisMatrix(String value) {
            return new JAXBElement<String>(_AnalysisMatrix_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "CorrectiveActions")
         public JAXBElement<String> createCorrectiveActions(String value) {
            return new JAXBElement<String>(_CorrectiveActions_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ChemicalName")
         public JAXBElement<String> createChemicalName(String value) {
            return new JAXBElement<String>(_ChemicalName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleCollectionStartTime")
         public JAXBElement<XMLGregorianCalendar> createSampleCollectionStartTime(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_SampleCollectionStartTime_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "Date")
         public JAXBElement<XMLGregorianCalendar> createDate(XMLGregorianCalendar value) {
            // Date uses the same calendar type as every other temporal element. Its printed form
            // is fixed by the fields set on the calendar passed, not by this method.
            return new JAXBElement<XMLGregorianCalendar>(_Date_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MethodDescriptionText")
         public JAXBElement<String> createMethodDescriptionText(String value) {
            return new JAXBElement<String>(_MethodDescriptionText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SampleRepeatLocationCodeDataType }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleRepeatLocationCode")
         public JAXBElement<SampleRepeatLocationCodeDataType> createSampleRepeatLocationCode(SampleRepeatLocationCodeDataType value) {
            // SampleRepeatLocationCode takes a typed value from us.net.sdwis. Null is allowed and
            // writes a nil element, which a reader sees as present but empty, not as absent.
            return new JAXBElement<SampleRepeatLocationCodeDataType>(_SampleRepeatLocationCode_QNAME, SampleRepeatLocationCodeDataType.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AdditionalSampleIndicatorDataType }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AdditionalSampleIndicator")
         public JAXBElement<AdditionalSampleIndicatorDataType> createAdditionalSampleIndicator(AdditionalSampleIndicatorDataType value) {
            // AdditionalSampleIndicator is typed. Many other indicators here, such as
            // ActivityIndicator, CertifiedIndicator and SubContractedLabIndicator, are plain
            // strings with no fixed set of values at the Java level.
            return new JAXBElement<AdditionalSampleIndicatorDataType>(_AdditionalSampleIndicator_QNAME, AdditionalSampleIndicatorDataType.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ExtractionDate")
         public JAXBElement<XMLGregorianCalendar> createExtractionDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_ExtractionDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "WellIdentifier")
         public JAXBElement<String> createWellIdentifier(String value) {
            return new JAXBElement<String>(_WellIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReviewDate")
         public JAXBElement<XMLGregorianCalendar> createReviewDate(XMLGregorianCalendar value) {
            return new JAXBElement<XMLGregorianCalendar>(_ReviewDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DesignCapacityValue")
         public JAXBElement<String> createDesignCapacityValue(String value) {
            return new JAXBElement<String>(_DesignCapacityValue_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "LowerControlLimit")
         public JAXBElement<String> createLowerControlLimit(String value) {
            return new JAXBElement<String>(_LowerControlLimit_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PurchasedSurfacePercent")
         public JAXBElement<BigInteger> createPurchasedSurfacePercent(BigInteger value) {
            // This is the same unbounded BigInteger as the other percent elements. Null is
            // accepted and written as nil.
            return new JAXBElement<BigInteger>(_PurchasedSurfacePercent_QNAME, BigInteger.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "LabIdentifier")
         public JAXBElement<String> createLabIdentifier(String value) {
            return new JAXBElement<String>(_LabIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SampleLaboratoryReceiptDate")
         public JAXBElement<XMLGregorianCalendar> createSampleLaboratoryReceiptDate(XMLGregorianCalendar value) {
            // The laboratory receipt date is not checked against the collection dates. A receipt
            // before collection is wrapped as given.
            return new JAXBElement<XMLGregorianCalendar>(_SampleLaboratoryReceiptDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "TreatmentObjective")
         public JAXBElement<String> createTreatmentObjective(String value) {
            return new JAXBElement<String>(_TreatmentObjective_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "ReportTypeCode")
         public JAXBElement<String> createReportTypeCode(String value) {
            return new JAXBElement<String>(_ReportTypeCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "LabManagerName")
         public JAXBElement<String> createLabManagerName(String value) {
            return new JAXBElement<String>(_LabManagerName_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "PWSIdentifier")
         public JAXBElement<String> createPWSIdentifier(String value) {
            // The identifier is kept as text, so leading zeros survive: "001" stays "001", where a
            // numeric type would write 1. No format or length check is made.
            return new JAXBElement<String>(_PWSIdentifier_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "RoutineInspectionAccounts")
         public JAXBElement<String> createRoutineInspectionAccounts(String value) {
            return new JAXBElement<String>(_RoutineInspectionAccounts_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "OnReach")
         public JAXBElement<String> createOnReach(String value) {
            return new JAXBElement<String>(_OnReach_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "DataQualityRejectCode")
         public JAXBElement<String> createDataQualityRejectCode(String value) {
            return new JAXBElement<String>(_DataQualityRejectCode_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "MethodReferenceText")
         public JAXBElement<String> createMethodReferenceText(String value) {
            return new JAXBElement<String>(_MethodReferenceText_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "SourceEntityID")
         public JAXBElement<String> createSourceEntityID(String value) {
            return new JAXBElement<String>(_SourceEntityID_QNAME, String.class, null, value);
        }
        
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
        */
        @XmlElementDecl(namespace = "urn:us:net:veltevio", name = "AnalysisEndDate")
         public JAXBElement<XMLGregorianCalendar> createAnalysisEndDate(XMLGregorianCalendar value) {
            // Like every factory method here, this reads only a final static QName and allocates a
            // new object. Concurrent calls from several threads therefore need no synchronization.
            return new JAXBElement<XMLGregorianCalendar>(_AnalysisEndDate_QNAME, XMLGregorianCalendar.class, null, value);
        }
}
